/*
 * Sends a local file to a server in fixed-size chunks, one multipart POST per chunk on a
 * background thread, with each chunk's byte offset in an "off" header. start hands doUpload to the
 * executor. The loop skips chunks already covered by startOffset, sends the rest in order, and
 * stops early when cancel sets canceled. Progress, completion and failure are posted to the main
 * thread and reported to both the UploadJob listener and the UploadCallback; the callback gets
 * onCancel for a canceled upload. getState derives the job's state from the canceled and finished
 * flags and the current call.
 */
package com.belrebex.qoffice.biz.clouddisk.upload;

import android.os.Handler;
import android.os.Looper;

import com.belrebex.component.util.FileUtils;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.qoffice.biz.clouddisk.ProgressRequestBody;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FileUploadTask implements UploadJob {

    /**
     * Each task owns its own pool, and start submits one runnable to it.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * All listener and callback notifications go through this handler, so they run on the main
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Bytes counted as sent, starting at the resumed chunk boundary; progress reporting reads it.
     */
    private long uploadedSize = 0;
    /**
     * Last whole percent reported, used to limit progress callbacks to one per percent point.
     */
    private int lastPercent = 0;
    private String url;
    private String fullUrl;
    private String localPath;
    private long startOffset;
    private Listener listener;
    private UploadCallback callback;
    /**
     * The request in flight, replaced for every chunk; cancel uses it to abort the current send.
     */
    private Call call;


    /**
     * Package-visible so subclasses in this package can read them. canceled is set by cancel, and
     * finished by the main-thread completion runnable.
     */
    boolean canceled = false;
    boolean finished = false;

    public FileUploadTask(String url, String localPath, long startOffset) {
        // The timestamp and token are fixed here, so a task started later still signs with the
        // construction time.
        final long serverTime = AccountManager.getInstance().getServerTime();
        this.url = url;
        // getUrl returns url without these appended parameters, while every chunk request uses
        // fullUrl.
        this.fullUrl = url + "&uid=" + AccountManager.getInstance().getUid() + "&ts=" + serverTime + "&token=" + AccountManager.getInstance().getSignToken(serverTime);
        this.localPath = localPath;
        this.startOffset = startOffset;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void cancel() {
        // Aborting the in-flight call makes call.execute throw in the worker, and start routes
        // that to notifyError, which reports onCancel because canceled is set. Between chunks, the
        // loop condition sees canceled and stops.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        canceled = true;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Order matters here. canceled wins over finished, and no call yet means WAITING. Any executed
     * call, whether it finished or failed, counts as START until one of the flags is set.
     */
    public int getState() {
        if (canceled) {
            return DiskFileState.STOPPED.value();
        }
        if (finished) {
            return DiskFileState.FINISHED.value();
        }
        if (this.call == null) {
            return DiskFileState.WAITING.value();
        }
        if (this.call.isExecuted()) {
            return DiskFileState.START.value();
        }
        // Reached only in the short window after a call is created and before execute runs.
        return DiskFileState.STOPPED.value();
    }

    public long getUploadedSize() {
        return uploadedSize;
    }

    /**
     * The listener always gets onError. The callback gets onCancel instead when cancel was
     * requested, so an aborted request is not reported as a failure.
     */
    public void notifyError(final Throwable throwable) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(FileUploadTask.this, throwable);
                }
                if (callback != null) {
                    if (canceled) {
                        callback.onCancel();
                    } else {
                        callback.onError(throwable);
                    }
                }
            }
        });
    }

    protected void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * Same as start: the upload runs asynchronously, and errors arrive through notifyError rather
     * than through this throws clause.
     */
    public void begin() throws Throwable {
        start();
    }

    /**
     * Runs on the executor thread and blocks on each chunk request in turn; any failure is thrown
     * out to start.
     */
    public void doUpload(String fullUrl) throws Throwable {
        File file = new File(localPath);
        if (!file.exists()) {
            throw new FileNotFoundException();
        }

        long fileSize = file.length();
        // Chunks are 1 MiB for files up to 10 MiB, and 10 MiB above that.
        int perByteCount = 1024 * 1024;
        if (fileSize > 10 * 1024 * 1024) {//10M
            perByteCount = 10 * 1024 * 1024;
        }
        // A 25 MiB file uses 10 MiB chunks and ceil(2.5) = 3 requests. A 500 KiB file, or an empty
        // one, makes a single request.
        int totalTimes = file
                .length() < perByteCount ? 1 : (int) Math
                .ceil(file.length() * 1.0 / perByteCount);
        int currentTimes = 0;
        // Resume rounds startOffset down to a chunk boundary. With 1 MiB chunks, 2.5 MiB gives
        // currentTimes 2 and uploadedSize 2 MiB, so the half-sent chunk is sent again. An offset
        // of 0, or one at least the file size, starts from the first chunk.
        if (startOffset > 0 && startOffset < fileSize) {
            currentTimes = (int) Math.floor(startOffset * 1.0 / perByteCount);
            uploadedSize = (long) currentTimes * perByteCount;
        }
        final long fileLenght = fileSize;
        // canceled is checked only between chunks; a chunk in flight is stopped by cancel aborting
        // call.
        while (currentTimes < totalTimes && !canceled) {
            // Byte offset of this chunk in the file, used both to read the chunk and in the "off"
            // header.
            int offset = currentTimes * perByteCount;
            byte[] fileBuf = CloudDiskUtils.readFileChunk(offset, file, perByteCount);

            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);

            RequestBody fileBody = RequestBody.create(MediaType.parse(FileUtils.getMimeType(localPath)), fileBuf);
            builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), new ProgressRequestBody(fileBody, new ProgressRequestBody.ProgressListener() {
                @Override
                public void onProgress(long len, long total) {
                    uploadedSize += len;
                    // Percent of the whole file, not of the chunk: 3.2 MiB sent of a 10 MiB file
                    // gives 32. A callback is posted only when this rises by at least one point
                    // over lastPercent.
                    int currentPercent = (int) (uploadedSize * 100.0 / fileLenght);
                    if (currentPercent - lastPercent >= 1) {
                        lastPercent = currentPercent;
                        // The runnable reads uploadedSize when it runs, so it can report more
                        // bytes than at the moment that triggered it.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onProgress(uploadedSize);
                                }
                            }
                        });
                    }
                }
            })));
            Request request = new Request.Builder()
                    .url(fullUrl)
                    .post(builder.build())
                    .header("off", String.valueOf(offset))
                    .build();

            // A new client with 60-second connect, read and write timeouts is built for every
            // chunk.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            // Stored before execute so that cancel, called from another thread, can abort this
            // request.
            call = okHttpClient.newCall(request);
            Response response = call.execute();
            try {
                // Only a successful response advances to the next chunk. Any other status ends the
                // upload with an IOException, and the response is closed in both cases.
                if (response.isSuccessful()) {
                    currentTimes++;
                } else {
                    throw new IOException("Chunk upload failed with HTTP " + response.code());
                }
            } finally {
                response.close();
            }
        }
        // Reached when all chunks are sent or canceled has stopped the loop. finished is set only
        // when not canceled, on the main thread and before onComplete, so the callback already
        // sees FINISHED from getState. The listener gets onFinished in both cases.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFinished(FileUploadTask.this);
                }
                if (callback != null) {
                    if (canceled) {
                        callback.onCancel();
                    } else {
                        finished = true;
                        callback.onComplete();
                    }
                }
            }
        });


    }

    @Override
    public void start() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any throwable is logged and passed to notifyError: FileNotFoundException for
                    // a missing file, an HTTP failure or an aborted call.
                    doUpload(fullUrl);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    notifyError(throwable);
                }
            }
        });
    }
}
