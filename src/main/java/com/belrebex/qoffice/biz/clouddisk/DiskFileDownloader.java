/*
 * Downloads one URL into a local path as an RxJava source, resuming from a ".yb" temporary file by
 * sending a byte Range header and writing at the offset where the temp file ends. Each request
 * carries session cookies built fresh from AccountManager and the router's AccountApi. The Call is
 * registered in DiskTaskManager under the URL: cancelCall there stops the copy loop, and progress
 * is emitted only while the call is still registered. Progress is reported by re-emitting one
 * shared DownLoadFileInfo whenever the whole-number percentage changes. A finished download is
 * renamed to the final path, and an existing final file completes at once without a request.
 */
package com.belrebex.qoffice.biz.clouddisk;

import android.os.Build;

import com.sankuai.waimai.router.Router;
import com.belrebex.qoffice.biz.clouddisk.model.DownLoadFileInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.router.service.AccountApi;
import com.belrebex.uban.UrlConfig;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.StreamResetException;

public class DiskFileDownloader implements ObservableOnSubscribe<DownLoadFileInfo> {

  private String url;
  private String localPath;
  /**
   * Bytes already in the temp file, used as the Range start and the write offset, then advanced as
   * chunks arrive.
   */
  private long downloadedSize = 0;
  /**
   * Last emitted percentage, so onNext fires only when the integer value changes.
   */
  private int lastProgress = 0;

  /**
   * One instance is mutated and re-emitted for every progress step, so subscribers see the latest
   * values, not snapshots.
   */
  private DownLoadFileInfo fileInfo = new DownLoadFileInfo();

  public DiskFileDownloader(String url, String localPath) {
    this.url = url;
    this.localPath = localPath;
    fileInfo.url = url;
  }

  /**
   * Called by the cookie jar for each request, so the token and timestamp are recomputed on each
   * call. Every cookie is host-only for the request's host.
   */
  private ArrayList<Cookie> buildCookies(HttpUrl url) {
    AccountManager accountManager = AccountManager.getInstance();

    ArrayList<Cookie> list = new ArrayList<>();
    list.add(new Cookie.Builder()
            .hostOnlyDomain(url.host()).name("userId")
            .value(accountManager.getUid())
            .build());

    // The token is derived from this same timeStamp, which is also sent in its own cookie so the
    // two stay paired.
    long timeStamp = Router.getService(AccountApi.class, "app").getNowTime();
    String token = Router.getService(AccountApi.class, "app").getHttpToken(timeStamp);

    list.add(new Cookie.Builder()
            .hostOnlyDomain(url.host())
            .name("token")
            .value(token)
            .build());
    list.add(new Cookie.Builder().hostOnlyDomain(url.host())
            .name("timeStamp")
            .value(String.valueOf(timeStamp)).build());

    list.add(new Cookie.Builder()
            .hostOnlyDomain(url.host())
            .name("orgId")
            .value(String.valueOf(Router.getService(AccountApi.class, "app").getCurrentOrgId())).build());

    list.add(new Cookie.Builder()
            .hostOnlyDomain(url.host())
            .name("appversion")
            .value("Android_2.1.0").build());

    list.add(new Cookie.Builder()
            .hostOnlyDomain(url.host())
            .name("sysversion")
            .value(Build.VERSION.RELEASE).build());

    list.add(new Cookie.Builder()
            .hostOnlyDomain(url.host())
            .name("orgType")
            .value(String.valueOf(UrlConfig.appType)).build());
    return list;
  }

  @Override
  public void subscribe(ObservableEmitter<DownLoadFileInfo> emitter) throws Exception {
    // An existing final file counts as done: the stream completes without emitting progress.
    File destFile = new File(localPath);
    if (destFile.exists()){
      emitter.onComplete();
      return;
    }

    // Partial data lives beside the target with a ".yb" suffix, and its length decides where the
    // download resumes.
    File tempFile = new File(localPath + ".yb");
    if (tempFile.exists()) {
      downloadedSize = tempFile.length();
    } else {
      downloadedSize = 0;
    }

    Request.Builder request = new Request.Builder();
    // Asks for the bytes from the resume offset to the end, for example "bytes=4096-" after 4096
    // saved bytes, or "bytes=0-" on a fresh start.
    request.addHeader("RANGE", "bytes=" + downloadedSize + "-");
    request = request.url(url);
    Request ok3Request = request.build();

    // The cookie jar ignores cookies from responses and supplies buildCookies for each request.
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
        .cookieJar(new CookieJar() {
          @Override
          public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
          }

          @Override
          public List<Cookie> loadForRequest(HttpUrl url) {
            return buildCookies(url);
          }
        })
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build();
    Call call = okHttpClient.newCall(ok3Request);

    // Registered before executing so cancelCall can reach the call while it blocks or streams.
    DiskTaskManager.getInstance().putCall(url, call);

    Response response = null;
    // Default error text, replaced only when the request fails with an SSLException. Other
    // exceptions from execute propagate out of subscribe.
    String message = "下载失败";
    try {
      response = call.execute();
    } catch (SSLException e) {
      e.printStackTrace();
      message = "请检查代理设置";
    }
    if (response != null && response.isSuccessful()) {
      // 206 means the server honoured the range. The total size is the part after "/" in
      // Content-Range, so "bytes 4096-9999/10000" gives 10000.
      if (response.code() == 206) {
        try {
          String range = response.header("Content-Range");
          fileInfo.fileSize = Long.valueOf(range.split("\\/")[1]);
        } catch (Exception e) {
          // An unparsable Content-Range resets the write offset to 0, and fileSize keeps its
          // earlier value.
          downloadedSize = 0;
        }
      } else if (response.code() == 200) {
        // A 200 sends the whole body, so writing restarts at offset 0 over the temp file.
        fileInfo.fileSize = response.body().contentLength();
        downloadedSize = 0;
      }
      InputStream is = null;
      RandomAccessFile randomAccessFile = null;
      try {
        // Mode "rwd" writes content synchronously to the device, so data on disk matches
        // downloadedSize if the process dies mid-download.
        randomAccessFile = new RandomAccessFile(tempFile, "rwd");
        randomAccessFile.seek(downloadedSize);
        is = response.body().byteStream();
        byte[] buff = new byte[2048];
        int len;
        while ((len = is.read(buff)) != -1) {
          // A cancel through DiskTaskManager surfaces as a StreamResetException, and the temp file
          // is kept for a later resume.
          if (call.isCanceled()){
            throw new StreamResetException(ErrorCode.CANCEL);
          }
          randomAccessFile.write(buff, 0, len);
          downloadedSize += len;
          // Progress is skipped once the URL is no longer registered or when the total size is
          // unknown, which avoids dividing by zero.
          Call taskCall = DiskTaskManager.getInstance().getCall(url);
          if (taskCall != null && fileInfo.fileSize > 0) {
            // For example, 5050 of 10000 bytes gives 50, and the next emission waits until the
            // value reaches 51.
            int currentProgress = (int) ((downloadedSize * 100.0) / fileInfo.fileSize);
            if (lastProgress != currentProgress) {
              lastProgress = currentProgress;
              fileInfo.currentSize = downloadedSize;
              fileInfo.currentProgress = lastProgress;
              emitter.onNext(fileInfo);
            }
          }
        }
        randomAccessFile.close();
      } finally {
        if (randomAccessFile != null) randomAccessFile.close();
        if (is != null) is.close();
      }

      // The rename result is not checked, and the call is unregistered only on this success path.
      tempFile.renameTo(new File(localPath));
      DiskTaskManager.getInstance().removeCall(url);
      emitter.onComplete();
    } else {
      // A non-success response is closed before the error is emitted, and its status code is not
      // included in the message.
      if (response != null) response.close();
      emitter.onError(new Throwable(message));
    }
  }
}
