/*
 * Carries out the app's file transfers over HTTP and through the cert and email-share clients:
 * uploads of files, bitmaps and avatars, avatar deletion, image-change checks and downloads. The
 * callback-style methods run their request on BackgroundExecutor and pass results to DataCallback
 * on the UI thread. The Observable methods do their blocking work inside Observable.create, on
 * whatever thread subscribes. postFile and postBitmap share one contract: they return the
 * "fileUrl" field of the JSON reply, or an empty string on any failure. A cert upload chains
 * prepareUpload, UploadConfirmFunc and confirmUpload, and FileIdConfirmFunc closes the path that
 * sends the file first.
 */
package com.belrebex.qoffice.upload;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.protocol.cloudcert.CertFileInfo;
import com.belrebex.protocol.cloudcert.CloudCertClient;
import com.belrebex.protocol.emailshare.EmailInfo;
import com.belrebex.protocol.emailshare.EmailShareClient;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.clouddisk.model.mapper.CloudDiskMapper;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.mail.MailCertService;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.StreamResetException;

import org.json.JSONObject;

import com.belrebex.uban.UrlConfig;

public class FileTransferRepo extends NetworkChecker implements MailCertService {

    /**
     * A new client is built for every request, so no client state is shared between calls. Its
     * connect, read and write timeouts are each 1800 seconds (30 minutes), which lets slow, large
     * transfers run for a long time.
     */
    private OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder().connectTimeout(1800L, TimeUnit.SECONDS)
                .readTimeout(1800L, TimeUnit.SECONDS).writeTimeout(1800L, TimeUnit.SECONDS).build();
    }

    // Registers the file with the cert service and fills in its id, upload address and upload id.
    private Observable<DiskUploadVo> prepareUpload(final long orgId, final String filePath) {
        return Observable.create(new ObservableOnSubscribe<DiskUploadVo>() {
            @Override
            public void subscribe(ObservableEmitter<DiskUploadVo> e) throws Exception {

                // The rest of the body runs only when isThereInternetConnection(e) returns true.
                // The emitter is handed to that check, and this method emits nothing itself in the
                // other case.
                if (isThereInternetConnection(e)) {

                    ArrayList<FileUploadBaseInfo> infos = new ArrayList<>();
                    final ArrayList<FileUploadInfo> uploadFileInfos = new ArrayList<>();
                    File file = new File(filePath);
                    DiskUploadVo vo = new DiskUploadVo(file);
                    // The file is mapped to the protocol type and sent as a one-element list.
                    FileUploadBaseInfo info = CloudDiskMapper.INSTANCE.DiskUploadVo2Ace(vo);
                    infos.add(info);
                    // readyUpload fills uploadFileInfos as an out-parameter and returns 0 on
                    // success. Any other code becomes an AceException that carries it.
                    int result = CloudCertClient.get().readyUpload(orgId, infos, uploadFileInfos);
                    if (result == 0) {
                        // Only one file was sent, so only the first entry is read. Its uploadUrl
                        // may be empty, and UploadConfirmFunc uses that case to skip the actual
                        // send.
                        FileUploadInfo info1 = uploadFileInfos.get(0);
                        vo.fileId = info1.getFileId();
                        vo.uploadUrl = info1.getUploadUrl();
                        vo.uploadId = info1.getUploadId();
                        e.onNext(vo);
                        e.onComplete();
                    } else {
                        e.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * Reports a failed request to the callback. A null response, as when execute() threw before
     * returning, gives code 0 and the server_error string. Otherwise the HTTP status code and
     * reason phrase are used, and the response is closed here.
     */
    private void dispatchError(Response response, final DataCallback callback) {
        final int errorCode;
        final String errorMsg;
        if (response == null) {
            errorCode = 0;
            errorMsg = YbApplication.getInstance().getString(R.string.server_error);
        } else {
            errorCode = response.code();
            errorMsg = response.message();
            response.close();
        }
        // The callback runs on the UI thread, and a null callback is skipped.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onException(errorCode, errorMsg);
                }
            }
        });
    }

    // A body containing "200" counts as success; otherwise the "msg" field is reported.
    private void dispatchJsonResult(Response response, final DataCallback callback) throws Throwable {
        // The body can be read only once. A non-JSON body that lacks "200" makes the JSONObject
        // constructor throw, and that exception goes to the caller.
        String str = response.body().string();
        // The match is on the raw text, so "200" anywhere in the body counts, not only in a status
        // field.
        if (str.contains("200")) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onDataReceived(null);
                    }
                }
            });
        } else {
            JSONObject jsonObject = new JSONObject(str);
            // optString gives an empty string when "msg" is missing, so the callback may get code
            // 0 with an empty message.
            final String msg = jsonObject.optString("msg");
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onException(0, msg);
                    }
                }
            });
        }
    }

    /**
     * Sends the bitmap as a PNG-encoded POST body and returns "fileUrl" from the JSON reply,
     * blocking the calling thread. It returns an empty string for a non-2xx status, a missing
     * "fileUrl" (getString throws), or any I/O or parse error.
     */
    private String postBitmap(Bitmap bitmap, String url) {
        final String fileUrl = "";
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the output. The whole
        // encoded image is held in memory as one byte array.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), outputStream.toByteArray());
        Request request = new Request.Builder().url(url).post(requestBody).build();
        OkHttpClient httpClient = createHttpClient();
        Call call = httpClient.newCall(request);
        try {
            Response response = call.execute();
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                String result = new String(responseBody.bytes(), "utf-8");
                JSONObject object = new JSONObject(result);
                return object.getString("fileUrl");
            }
            // A non-successful response is closed before the method falls back to the empty
            // result.
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileUrl;
    }

    /**
     * Same contract as postBitmap, except that the body streams the file at filePath, with a MIME
     * type taken from its path.
     */
    private String postFile(String filePath, String url) {
        final String fileUrl = "";
        final RequestBody requestBody = RequestBody.create(MediaType.parse(FileUtils.getMimeType(filePath)), new File(filePath));
        Request request = new Request.Builder().url(url).post(requestBody).build();
        OkHttpClient httpClient = createHttpClient();
        Call call = httpClient.newCall(request);
        try {
            Response response = call.execute();
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                String result = new String(responseBody.bytes(), "utf-8");
                JSONObject object = new JSONObject(result);
                return object.getString("fileUrl");
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileUrl;
    }

    /**
     * Tells the cert service that the file is fully uploaded. uploadEnd fills certFileInfo as an
     * out-parameter. A result of 0 emits it once and completes; any other result becomes an
     * AceException with that code.
     */
    final Observable<CertFileInfo> confirmUpload(final long orgId, final long fileId, final boolean isImage) {
        return Observable.create(new ObservableOnSubscribe<CertFileInfo>() {
            @Override
            public void subscribe(ObservableEmitter<CertFileInfo> e) throws Exception {
                if (isThereInternetConnection(e)) {
                    CertFileInfo certFileInfo = new CertFileInfo();
                    int result = CloudCertClient.get().uploadEnd(orgId, fileId, isImage, certFileInfo);
                    if (result == 0) {
                        e.onNext(certFileInfo);
                        e.onComplete();
                    } else {
                        e.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * Shares an email through EmailShareClient. On result 0 it emits the string that the call
     * stored in the holder; otherwise it emits an AceException with the code.
     */
    @Override
    public Observable shareEmail(EmailInfo emailInfo) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                StringHolder stringHolder = new StringHolder();
                int result = EmailShareClient.get().shareMailV613(emailInfo, stringHolder);
                if (result == 0) {
                    e.onNext(stringHolder.getValue());
                    e.onComplete();
                } else {
                    e.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * Two-step cert upload: prepareUpload registers the file, then UploadConfirmFunc either
     * confirms it directly or uploads it and then confirms. An error from any step ends the
     * stream.
     */
    @Override
    public Observable<CertFileInfo> uploadCertFile(long orgId, String filePath) {
        return prepareUpload(orgId, filePath).flatMap(new UploadConfirmFunc(this, orgId));
    }

    @Override
    public void uploadAvatar(final String filePath, final DataCallback<Void> callback) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The local file path gives both the MIME type and the body.
                final RequestBody requestBody = RequestBody.create(MediaType.parse(FileUtils.getMimeType(filePath)), new File(filePath));
                Request.Builder builder = new Request.Builder();
                // The account query is appended to the fixed avatar path.
                Request request = builder.url(UrlConfig.fileBaseUrl + "sfs/upload/avatar" + AccountManager.getInstance().buildUrlQuery()).post(requestBody).build();
                OkHttpClient httpClient = createHttpClient();
                Call call = httpClient.newCall(request);
                Response response = null;
                try {
                    response = call.execute();
                    // Only a 2xx reply reaches dispatchJsonResult. A non-2xx status, or an
                    // exception from execute() or from parsing the body, falls through to
                    // dispatchError.
                    if (response.isSuccessful()) {
                        dispatchJsonResult(response, callback);
                        // This return keeps dispatchError from also firing after a reply has been
                        // handled.
                        return;
                    }
                } catch (Throwable t) {

                }
                // If the failure came from dispatchJsonResult, response is still set, so the
                // callback gets the 2xx code and reason phrase rather than the server_error
                // string.
                dispatchError(response, callback);
            }
        });
    }

    @Override
    public void checkImageChanged(final String url, final String digest, final DataCallback<Boolean> callback) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Request.Builder builder = new Request.Builder();
                Response response = null;
                try {
                    // The digest is appended with '&', so url must already carry a query string.
                    // For example, a url ending in ?id=5 with digest abc requests
                    // ?id=5&digest=abc.
                    response = createHttpClient().newCall(builder.url(url + "&digest=" + digest).get().build()).execute();
                    if (response.isSuccessful()) {
                        byte[] bytes = response.body().bytes();
                        // Any non-empty body gives true and an empty body gives false. The bytes
                        // themselves are not inspected.
                        if (bytes != null && bytes.length > 0) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onDataReceived(true);
                                    }
                                }
                            });
                        } else {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onDataReceived(false);
                                    }
                                }
                            });
                        }
                        return;
                    }
                } catch (Throwable t) {

                }
                // A non-2xx status or any thrown error ends here, with a null response if
                // execute() never returned.
                dispatchError(response, callback);
            }
        });
    }

    @Override
    public void downloadFile(final String uri, final String toSavePath, final DataCallback<String> callback) {
        // Auth parameters are added once, on the calling thread, and the worker only uses the
        // result.
        String finalUrl = AppUtils.appendAuthParams(uri);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder().url(finalUrl).build();
                OkHttpClient httpClient = createHttpClient();
                Call call = httpClient.newCall(request);
                InputStream is = null;
                RandomAccessFile accessFile = null;
                try {
                    Response response = call.execute();
                    if (response != null && response.isSuccessful()) {
                        final File toSaveFile = new File(toSavePath);
                        // RandomAccessFile does not truncate an existing file. The older file is
                        // therefore deleted first, so that a longer previous download cannot leave
                        // trailing bytes after the new content.
                        if (toSaveFile.exists()) {
                            toSaveFile.delete();
                        }
                        // Mode "rwd" writes each change to the file's content synchronously to
                        // storage, and that applies to every 2048-byte chunk written below.
                        accessFile = new RandomAccessFile(toSaveFile, "rwd");
                        is = response.body().byteStream();
                        int len;
                        byte[] buf = new byte[2048];
                        while ((len = is.read(buf)) != -1) {
                            // A cancelled call becomes a StreamResetException, which the catch
                            // below swallows. The failure callback then runs after the finally
                            // block has closed both streams.
                            if (call.isCanceled()) {
                                throw new StreamResetException(ErrorCode.CANCEL);
                            }
                            accessFile.write(buf, 0, len);
                        }
                        if (callback != null) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onDataReceived(toSaveFile.getAbsolutePath());
                                }
                            });
                        }
                        // The finally block still runs on this return, closing the stream and the
                        // file after the success callback has been posted.
                        return;
                    }
                    if (response != null) {
                        response.close();
                    }
                } catch (Exception e) {

                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (accessFile != null) {
                            accessFile.close();
                        }
                    } catch (Exception e) {

                    }
                }

                // Reached after a non-2xx response or any exception. The callback gets code 0 and
                // a fixed failure message.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onException(0, "文件下载失败");
                    }
                });

            }
        });
    }

    @Override
    public void uploadFileInBackground(final String filePath, final boolean needOri, final DataCallback<String> callback) {
        // needOri adds imageSizeType=2 after the account query; otherwise nothing is appended.
        final String ori = needOri ? "&imageSizeType=2" : "";
        final String url = UrlConfig.fileBaseUrl + "sfs/upload/file" + AccountManager.getInstance().buildUrlQuery() + ori;
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // postFile blocks, which is why it runs on the background executor. Only the
                // delivery of the result moves to the UI thread.
                final String uploadedUrl = postFile(filePath, url);
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty result stands for every kind of postFile failure. It is
                        // reported as code 1 with the disk_upload_error string, so callers cannot
                        // tell the causes apart.
                        if (!TextUtils.isEmpty(uploadedUrl)) {
                            callback.onDataReceived(uploadedUrl);
                        } else {
                            callback.onException(1, YbApplication.getInstance().getString(R.string.disk_upload_error));
                        }
                    }
                });
            }
        });
    }

    @Override
    public Observable<String> uploadAvatarBitmap(final Bitmap bitmap) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                // Uses the same avatar upload path as uploadAvatar, but sends the bitmap as
                // PNG bytes.
                final String url = UrlConfig.fileBaseUrl + "sfs/upload/avatar" + AccountManager.getInstance().buildUrlQuery();
                // postBitmap runs on whichever thread subscribes, so subscribing on the UI thread
                // would run the network request there.
                String uploadedUrl = postBitmap(bitmap, url);
                if (!TextUtils.isEmpty(uploadedUrl)) {
                    e.onNext(uploadedUrl);
                    e.onComplete();
                } else {
                    // Every postBitmap failure maps to one AceException built from the
                    // disk_upload_error message.
                    e.onError(new AceException(YbApplication.getInstance().getString(R.string.disk_upload_error)));
                }
            }
        });
    }

    @Override
    public void uploadFileToUrl(String url, final String filePath, final boolean sync, final DataCallback<String> callback) {
        final String finalUrl;
        // The account query is added only when url has no '?'. A url ending in /upload gains the
        // query, while one ending in /upload?k=v is used unchanged and gets no account query.
        if (!url.contains("?"))
            finalUrl = url + AccountManager.getInstance().buildUrlQuery();
        else
            finalUrl = url;
        // With sync set to true, postFile blocks the calling thread and the callback is still
        // posted to the UI thread. With false, the request moves to BackgroundExecutor. Both
        // branches handle the result the same way.
        if (sync) {
            final String uploadedUrl = postFile(filePath, finalUrl);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(uploadedUrl)) {
                        callback.onDataReceived(uploadedUrl);
                    } else {
                        callback.onException(1, YbApplication.getInstance().getString(R.string.disk_upload_error));
                    }
                }
            });
        } else {
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final String uploadedUrl = postFile(filePath, finalUrl);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(uploadedUrl)) {
                                callback.onDataReceived(uploadedUrl);
                            } else {
                                callback.onException(1, YbApplication.getInstance().getString(R.string.disk_upload_error));
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void downloadToDir(String uri, final String pathDir, final DataCallback<String> callback) {
        // Auth parameters are added on the calling thread, but the file name below is derived from
        // the uri as it was passed in.
        final String finalUrl = AppUtils.appendAuthParams(uri);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder().url(finalUrl).build();
                OkHttpClient httpClient = createHttpClient();
                Call call = httpClient.newCall(request);
                InputStream is = null;
                RandomAccessFile accessFile = null;
                // The saved name is the MD5 of uri before auth parameters are added, so the same
                // uri always maps to the same file in pathDir, and a new download replaces it.
                final String name = Md5Utils.stringMd5(uri);
                try {
                    Response response = call.execute();
                    if (response != null && response.isSuccessful()) {
                        final File toSaveFile = new File(pathDir, name);
                        if (toSaveFile.exists()) {
                            toSaveFile.delete();
                        }
                        accessFile = new RandomAccessFile(toSaveFile, "rwd");
                        is = response.body().byteStream();
                        int len;
                        byte[] buf = new byte[2048];
                        while ((len = is.read(buf)) != -1) {
                            if (call.isCanceled()) {
                                throw new StreamResetException(ErrorCode.CANCEL);
                            }
                            accessFile.write(buf, 0, len);
                        }
                        if (callback != null) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onDataReceived(toSaveFile.getAbsolutePath());
                                }
                            });
                        }
                        return;
                    }
                    if (response != null) {
                        response.close();
                    }
                } catch (Exception e) {
                    // The error is only printed. As in the non-2xx case, control falls through to
                    // the failure callback after the finally block has run.
                    e.printStackTrace();
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (accessFile != null) {
                            accessFile.close();
                        }
                    } catch (Exception e) {

                    }
                }

                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onException(0, "文件下载失败");
                    }
                });

            }
        });
    }

    @Override
    public void deleteAvatar(final DataCallback<Void> callback) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Request.Builder builder = new Request.Builder();
                Response response = null;
                try {
                    // A DELETE with no body against the avatar path. The reply is handled exactly
                    // as in uploadAvatar.
                    response = createHttpClient()
                            .newCall(builder.url(UrlConfig.fileBaseUrl + "sfs/delete/avatar" + AccountManager.getInstance().buildUrlQuery())
                                    .delete().build()).execute();
                    // A 2xx reply is judged by its body in dispatchJsonResult. Everything else,
                    // including thrown errors, ends in dispatchError.
                    if (response.isSuccessful()) {
                        dispatchJsonResult(response, callback);
                        return;
                    }
                } catch (Throwable t) {

                }
                dispatchError(response, callback);
            }
        });
    }

    @Override
    public Observable<String> uploadFile(final String filePath, final boolean needOri) {
        // Same request as uploadFileInBackground, but results are delivered through the emitter instead
        // of a callback.
        return Observable.create(e -> {
            // The request runs synchronously inside subscribe, on the subscribing thread.
            if (isThereInternetConnection(e)) {
                final String ori = needOri ? "&imageSizeType=2" : "";
                final String url = UrlConfig.fileBaseUrl + "sfs/upload/file" + AccountManager.getInstance().buildUrlQuery() + ori;
                String uploadedUrl = postFile(filePath, url);
                // An empty result from postFile covers every failure and becomes an AceException
                // with the disk_upload_error message.
                if (!TextUtils.isEmpty(uploadedUrl)) {
                    e.onNext(uploadedUrl);
                    e.onComplete();
                } else {
                    e.onError(new AceException(YbApplication.getInstance().getString(R.string.disk_upload_error)));
                }
            }
        });
    }

    @Override
    public Observable<String> uploadBitmap(final Bitmap bitmap, final boolean needOri) {
        return Observable.create(e -> {
            // This is the bitmap counterpart of uploadFile, with the same URL and needOri flag.
            // The body is the PNG bytes sent by postBitmap.
            if (isThereInternetConnection(e)) {
                final String ori = needOri ? "&imageSizeType=2" : "";
                final String url = UrlConfig.fileBaseUrl + "sfs/upload/file" + AccountManager.getInstance().buildUrlQuery() + ori;
                String uploadedUrl = postBitmap(bitmap, url);
                if (!TextUtils.isEmpty(uploadedUrl)) {
                    e.onNext(uploadedUrl);
                    e.onComplete();
                } else {
                    e.onError(new AceException(YbApplication.getInstance().getString(R.string.disk_upload_error)));
                }
            }
        });
    }
}
