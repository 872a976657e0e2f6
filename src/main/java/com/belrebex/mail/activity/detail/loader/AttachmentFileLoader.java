/*
 * Copies an attachment's content URI into a temporary file in the app cache directory on a
 * background thread. On success it stores the file path and marks the attachment COMPLETE; on an
 * I/O failure it clears the path and marks it CANCELLED. onStartLoading hands back an already
 * copied attachment at once. It starts a copy only after a content change or when the attachment
 * has reached the METADATA state.
 */
package com.belrebex.mail.activity.detail.loader;

import android.content.AsyncTaskLoader;
import android.content.Context;

import com.belrebex.mail.vo.Attachment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class AttachmentFileLoader extends AsyncTaskLoader<Attachment> {

    private final Attachment attachment;

    public AttachmentFileLoader(Context context, Attachment attachment) {
        super(context);
        this.attachment = attachment;
    }

    @Override
    public Attachment loadInBackground() {
        Context context = getContext();
        try {
            // A null suffix gives the file the default ".tmp" ending, and the name is unique
            // within the cache directory.
            File file = File.createTempFile("attachment", null, context.getCacheDir());
            // The copy is removed only when the JVM exits normally, so it can outlive this loader.
            file.deleteOnExit();

            InputStream in = context.getContentResolver().openInputStream(attachment.uri);
            // The nested finally blocks close the output stream before the input. The input is
            // still closed if opening the output fails.
            try {
                FileOutputStream out = new FileOutputStream(file);
                try {
                    IOUtils.copy(in, out);
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }

            attachment.filename = file.getAbsolutePath();
            attachment.state = Attachment.LoadingState.COMPLETE;
        } catch (IOException e) {
            e.printStackTrace();
            attachment.filename = null;
            attachment.state = Attachment.LoadingState.CANCELLED;
        }

        return attachment;
    }

    @Override
    protected void onStartLoading() {
        // A COMPLETE attachment is delivered from memory and is not copied again unless the
        // content changed.
        if (attachment.state == Attachment.LoadingState.COMPLETE) {
            deliverResult(attachment);
        }

        // An attachment still at URI_ONLY is never copied here; it needs its metadata loaded
        // first.
        if (takeContentChanged() || attachment.state == Attachment.LoadingState.METADATA) {
            forceLoad();
        }
    }
}
