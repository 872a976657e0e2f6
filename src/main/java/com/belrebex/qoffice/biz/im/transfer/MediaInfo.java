package com.belrebex.qoffice.biz.im.transfer;

import java.io.Serializable;

/**
 * A span in a message's text, such as an @mention: its text in path, the id it stands for in
 * thumbPath, its start (width) and end (height) offsets, and whether it names a robot (original).
 * TextVo parcels lists of these with Java serialization.
 */
public class MediaInfo implements Serializable {
    public String path;
    public String thumbPath;
    public int width;
    public int height;
    public boolean original;
}
