package com.belrebex.mail.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import com.fsck.k9.mail.MessagingException;
import com.belrebex.component.AppContext;
import com.belrebex.mail.Account;
import com.belrebex.mail.extract.LocalStore;
import com.belrebex.mail.manager.MailManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.openintents.openpgp.util.ParcelFileDescriptorUtil;

/**
 * Attachment provider backed by local store.
 */

public class AttachmentProvider extends ContentProvider {

    /**
     * Used by query when the caller passes a null projection.
     */
    private static final String[] DEFAULT_PROJECTION = new String[]{
            "_id",
            "_data"};

    // the cached base URI for exported attachments
    private static Uri cachedBaseUri;

    private InputStream openAttachmentStream(String account, String uidFromDatabase) throws
            MessagingException {

        Account mAccount = MailManager.getInstance().getAccountByUuid(account);
        return LocalStore.getInstance(mAccount).getAttachmentInputStream(uidFromDatabase);
    }

    public static Uri buildUri(String account, long attachmentId) {
        if (cachedBaseUri == null) {
            cachedBaseUri = Uri.parse("content://" + AppContext.getApplication().getPackageName() + "" +
                    ".attachmentprovider");
        }

        return cachedBaseUri.buildUpon()
                .appendPath(account)
                .appendPath(Long.toString(attachmentId))
                .build();
    }

    /**
     * An override from the URI wins over stored metadata; with no override and no metadata the
     * result is null. If the LocalStore lookup throws, the result becomes
     * application/octet-stream, even when an override was given.
     */
    private String resolveMimeType(String account, String uidFromDatabase, String mimeType) {
        Account mAccount = MailManager.getInstance().getAccountByUuid(account);
        try {
            LocalStore.AttachmentMeta meta = LocalStore.getInstance(mAccount).getAttachmentMeta(uidFromDatabase);
            // if mime type is not overridden, try to get it from local store
            if (mimeType == null && meta != null) {
                mimeType = meta.mimeType;
            }
        } catch (MessagingException e) {
            mimeType = "application/octet-stream";
        }

        return mimeType;
    }

    /**
     * Any store or pipe failure yields null, so openFile returns null instead of throwing
     * FileNotFoundException.
     */
    private ParcelFileDescriptor openFileDescriptor(String account, String uidFromDatabase) {
        try {
            InputStream is = openAttachmentStream(account, uidFromDatabase);
            return ParcelFileDescriptorUtil.pipeFrom(is, null);
        } catch (MessagingException | IOException e) {
            return null;
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Expects at least two path segments (account and id); a third segment, when present, is
     * passed on as the MIME override.
     */
    @Override
    public String getType(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String account = segments.get(0);
        String uidFromDatabase = segments.get(1);
        String mimeType = (segments.size() < 3) ? null : segments.get(2);
        return resolveMimeType(account, uidFromDatabase, mimeType);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        String account = segments.get(0);
        String uidFromDatabase = segments.get(1);

        return openFileDescriptor(account, uidFromDatabase);
    }

    /**
     * Returns null when the attachment has no metadata or the store throws; otherwise it returns a
     * cursor with exactly one row. Columns other than _id, _data, display name and size are left
     * null in that row.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {

        if (projection == null) {
            projection = DEFAULT_PROJECTION;
        }

        // We use the attachment ID given us when we created the URI as our _ID field
        List<String> segments = uri.getPathSegments();
        String account = segments.get(0);
        String uidFromDatabase = segments.get(1);

        MatrixCursor ret = null;

        try {
            // Fetch attachment meta data, returning null if there is none.
            Account mAccount = MailManager.getInstance().getAccountByUuid(account);
            LocalStore.AttachmentMeta attachmentMeta = LocalStore.getInstance(mAccount).getAttachmentMeta(uidFromDatabase);
            if (attachmentMeta == null) {
                return null;
            }

            ret = new MatrixCursor(projection);
            Object[] values = new Object[projection.length];
            for (int i = 0, count = projection.length; i < count; i++) {
                String column = projection[i];
                if ("_id".equals(column)) {
                    // _id is the id string taken from the URI, not a number.
                    values[i] = uidFromDatabase;
                } else if ("_data".equals(column)) {
                    // _data holds the content URI itself, so clients reading this column get back
                    // the same URI they queried.
                    values[i] = uri.toString();
                } else if (OpenableColumns.DISPLAY_NAME.equals(column)) {
                    values[i] = attachmentMeta.displayName;
                } else if (OpenableColumns.SIZE.equals(column)) {
                    values[i] = attachmentMeta.size;
                }
            }

            ret.addRow(values);
        } catch (MessagingException e) {
        }
        return ret;
    }
}
