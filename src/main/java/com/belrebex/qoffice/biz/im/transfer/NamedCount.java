package com.belrebex.qoffice.biz.im.transfer;

/**
 * An entry of a popup menu: its title and the icon font string id it shows (count).
 */
public class NamedCount {
    public String name;
    public int count;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
