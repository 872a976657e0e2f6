package app.avatar;

/**
 * What a web page tells about itself for a link preview. Each field is null until assigned.
 */
public class AvatarInfo {
    public String title;
    public String image;
    public String url;
    public String description;
    public String author;
}
