package com.belrebex.mail.extract;

import android.net.Uri;

import com.fsck.k9.mail.Part;

/** An attachment of a stored message as the screens show it: where to read it, its name, type and size. */
public class AttachmentInfo2 {
    public Part part;
    public Uri uri;
    public String name;
    public String fileName;
    public String mimeType;
    public long size;
    public String contentId;
}
