/*
 * Base activity for the mail screens. It remembers the newest background executor started under
 * each string code so that cancelTask can stop it, and it keeps one toast shared by every
 * instance. It also has attachment helpers that run as background tasks and report to SaveCallback
 * or DownloadCallback. onCreate registers the activity with the default EventBus and points
 * BinaryTempFileBody at the cache directory. onDestroy undoes the registration, so the two calls
 * stay paired over the activity's life.
 */
package com.belrebex.mail.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.fsck.k9.mail.internet.BinaryTempFileBody;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.thread.task.BackgroundTask;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.extract.AttachmentInfo2;
import com.belrebex.mail.extract.AttachmentPart;
import com.belrebex.mail.extract.MailMessage;
import com.belrebex.mail.helper.MailUtils;
import com.belrebex.mail.manager.MailManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MailBaseActivity extends SwipeBackActivity {

    /**
     * Static, so every activity shares one toast. showToast builds it from the application
     * context, not from an activity.
     */
    private static Toast toast;

    /** The last executor started under each code, for cancelTask. */
    private final Map<String, BackgroundExecutor<?>> tasks = new HashMap<>();

    @Override
    public BackgroundExecutor createRequestWithCode(String code, int requestCode, BackgroundTask requestTask) {
        BackgroundExecutor executor = super.createRequestWithCode(code, requestCode, requestTask);
        // put replaces any executor already stored under this code. If two "save" tasks are
        // started, only the second stays reachable by cancelTask, and the first runs on untracked.
        tasks.put(code, executor);
        return executor;
    }

    @Override
    public BackgroundExecutor createRequestWithTitle(String code, String task, int requestCode, BackgroundTask requestTask) {
        // Same bookkeeping as createRequestWithCode: the newest executor under a code wins.
        BackgroundExecutor executor = super.createRequestWithTitle(code, task, requestCode, requestTask);
        tasks.put(code, executor);
        return executor;
    }

    /** Cancels the task last started under code, where it is cancelable. */
    protected void cancelTask(String code) {
        // remove, not get, so a second cancelTask for the same code finds nothing and does
        // nothing.
        BackgroundExecutor<?> executor = tasks.remove(code);
        if (executor != null) {
            executor.cancel();
        }
    }

    /** Wires the back button where the layout has one. */
    protected void setupBaseViews() {
        // Layouts without an R.id.back view are allowed; initBackButton is skipped for them.
        if (findViewById(R.id.back) != null) {
            initBackButton();
        }
    }

    public interface SaveCallback {
        void onSaved(File file);

        void onException(Throwable throwable);
    }

    public interface DownloadCallback {
        void onDownloaded(Void Void);

        void onException(Throwable throwable);
    }

    private File saveAttachmentFile(File dir, AttachmentInfo2 attachment) throws IOException {
        // Every character outside word characters, space and the listed punctuation becomes '_'.
        // For example, "a/b:c.pdf" becomes "a_b_c.pdf" before MailUtils.uniqueFile picks the file
        // in dir.
        File file = MailUtils.uniqueFile(dir, attachment.name.replaceAll("[^\\w !#$%&'()\\-@\\^`{}~.,]", "_"));
        MailUtils.saveAttachment(MailBaseActivity.this, file, attachment);
        return file;
    }
    /**
     * The first call creates the toast with the given context's application context. Later calls reuse it and only
     * change its text and duration.
     */
    public static void showToast(Context context, String msg, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        } else {
            toast.setText(msg);
            toast.setDuration(duration);
        }

        toast.show();
    }

    protected void saveAttachment(final AttachmentInfo2 attachment, final SaveCallback callback) {

        // Registered under code "save" with request code 2, so cancelTask("save") reaches only the
        // latest save.
        createRequestWithCode("save", 2, new BackgroundTask<Void>() {

            // Set by doInBackground and read later in onComplete. It stays null if saving never
            // assigned it.
            File file = null;

            @Override
            public void onStart() {
                super.onStart();

            }


            @Override
            public Void doInBackground() throws Exception {

                // The target folder is under the external storage root. mkdirs creates it along
                // with any missing parents, and leaves an existing folder as it is.
                String filePath = Environment.getExternalStorageDirectory().toString() + "/YB_ATT_TEMP";
                File dir = new File(filePath);
                dir.mkdirs();
                // Errors from saving are printed here and rethrown, so they go to onException.
                try {
                    file = saveAttachmentFile(dir, attachment);

                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
                return super.doInBackground();
            }

            @Override

            public void onComplete(Void Void) {
                // onSaved is called only when a file with a non-empty path was produced. Otherwise
                // a successful run calls neither callback method.
                if (file != null && !TextUtils.isEmpty(file.getPath())) {
                    callback.onSaved(file);
                }
                super.onComplete(Void);
            }

            @Override
            public void onException(Throwable e) {
                // The caller's callback runs before the base task's own exception handling.
                callback.onException(e);
                super.onException(e);
            }
        });
    }

    protected void downloadAttachment(final Account account, final AttachmentInfo2 attachment, final DownloadCallback callback) {

        // When the local part is not empty, nothing runs in the background.
        if (MailUtils.isEmptyLocalPart(attachment)) {//需要网络下载

            // Precondition: attachment.part must be an AttachmentPart. Any other type throws
            // ClassCastException here, before any task is created.
            final MailMessage message = ((AttachmentPart) attachment.part).getMessage();
            createRequestWithCode("download", 2, new BackgroundTask<Void>() {
                @Override
                public Void doInBackground() throws Exception {

                    // The task passes itself as the last argument of fetchAttachmentPart.
                    MailManager.getInstance().fetchAttachmentPart(account, message, attachment.part, this);
                    return super.doInBackground();
                }

                @Override
                public void onComplete(Void Void) {
                    callback.onDownloaded(Void);
                    super.onComplete(Void);
                }

                @Override
                public void onException(Throwable e) {
                    callback.onException(e);
                    super.onException(e);
                }
            });

        } else {

            // For this branch, the callback runs at once on the calling thread, with null as its
            // argument.
            callback.onDownloaded(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Runs on every create and points BinaryTempFileBody's temp files at this activity's cache
        // directory.
        BinaryTempFileBody.setTempDirectory(getCacheDir());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Empty handler that gives EventBus, which looks for onEvent methods, something to find when
     * register runs in onCreate. Subclasses can override it to react to posted events.
     */
    public void onEvent(Object event) {

    }

    public void showResToast(int res) {
        showToast(this, getString(res), Toast.LENGTH_SHORT);
    }

    public void showTextToast(String message) {
        showToast(this, message, Toast.LENGTH_SHORT);
    }
}
