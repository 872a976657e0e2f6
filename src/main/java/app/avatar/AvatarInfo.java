package app.avatar;

/**
 * Plain holder of five public string fields, each null until assigned.
 */
public class AvatarInfo {
    public String valueA;
    public String valueB;
    public String valueC;
    public String valueD;
    public String valueE;
}
