package com.belrebex.mail.vo;

import android.net.Uri;

/**
 * A file being attached to a message being written: where it comes from, what the loaders found
 * out about it and how far they got.
 */
public class Attachment {
    public enum LoadingState {
        URI_ONLY, METADATA, COMPLETE, CANCELLED
    }

    public LoadingState state;
    public int loaderId;
    public Uri uri;
    public String contentType;
    public String name;
    public long size;
    public String filename;
}
