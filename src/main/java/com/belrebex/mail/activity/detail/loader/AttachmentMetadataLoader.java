package com.belrebex.mail.activity.detail.loader;

import android.content.AsyncTaskLoader;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.fsck.k9.mail.internet.MimeUtility;
import com.belrebex.mail.vo.Attachment;

import java.io.File;

public class AttachmentMetadataLoader extends AsyncTaskLoader<Attachment> {
    private final Attachment attachment;

    public AttachmentMetadataLoader(Context context, Attachment attachment) {
        super(context);
        this.attachment = attachment;
    }

    @Override
    public Attachment loadInBackground() {
        Uri uri = attachment.uri;
        String type = attachment.contentType;
        // -1 marks the size as unknown until a source supplies one.
        long size = -1;
        String name = null;

        ContentResolver contentResolver = getContext().getContentResolver();
        Cursor metadataCursor = contentResolver.query(
                uri,
                new String[] { OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE },
                null, null, null);
        if (metadataCursor != null) {
            try {
                // Only the first row is read. An empty cursor leaves name null and size -1.
                if (metadataCursor.moveToFirst()) {
                    // The column indexes follow the projection order: 0 is the display name and 1
                    // is the size.
                    name = metadataCursor.getString(0);
                    size = metadataCursor.getInt(1);
                }
            } finally {
                metadataCursor.close();
            }
        }

        if (name == null) {
            name = uri.getLastPathSegment();
        }

        String resolverType = contentResolver.getType(uri);
        if (resolverType != null || type == null || type.indexOf('*') == -1) {
            type = resolverType;
        }
        if (type == null) {
            type = MimeUtility.getMimeTypeByExtension(name);
        }

        if (size <= 0) {
            String uriString = uri.toString();
            if (uriString.startsWith("file://")) {
                size = new File(uriString.substring(7)).length();
            }
        }

        attachment.contentType = type;
        // A name already set on the attachment wins; the detected name only fills a null or empty
        // one.
        if (TextUtils.isEmpty(attachment.name)) {
            attachment.name = name;
        }
        // The size is always overwritten, even when it is still -1.
        attachment.size = size;

        attachment.state = Attachment.LoadingState.METADATA;
        return attachment;
    }

    @Override
    protected void onStartLoading() {
        if (attachment.state == Attachment.LoadingState.METADATA) {
            deliverResult(attachment);
        }

        if (takeContentChanged() || attachment.state == Attachment.LoadingState.URI_ONLY) {
            forceLoad();
        }
    }
}
