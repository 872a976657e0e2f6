/*
 * Collects analytics events in a shared in-memory list while the user is logged in and sends them
 * in batches through DotSrvClient, either when 30 events have built up or when upload() is called.
 * When there is no network, or the async send reports a nonzero code, the batch is appended as
 * JSON lines to a file in a per-user cache directory. uploadToServer later reads every file in the
 * current user's directory on a background thread, sends all parsed events in one synchronous
 * call, and deletes the files when that call returns 0 or when no event could be parsed.
 */
package com.belrebex.dotclick;

import android.text.TextUtils;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.component.AppContext;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.FileUtils;
import com.belrebex.protocol.dotsrv.DotByClientCallback;
import com.belrebex.protocol.dotsrv.DotSrvClient;
import com.belrebex.protocol.dotsrv.EventInfo2;
import com.belrebex.router.service.AccountApi;
import com.belrebex.router.service.EventUploader;
import com.belrebex.uban.UrlConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

@RouterService
public class EventReporter implements EventUploader {
    /**
     * Prefix of the cache directory name; the user id is appended, so each account's unsent events
     * sit in a separate directory.
     */
    public static final String DATA_NAME = "yb_new_data_";

    /**
     * Static buffer of pending events shared by every instance: onEvent adds to it and upload
     * drains it.
     */
    public static List<EventInfo2> mEventList = new ArrayList<>();

    /**
     * Appends rather than overwrites, so earlier batches written to the same file are kept; on
     * failure the stack trace is printed and the content is lost.
     */
    private void appendToFile(File file, String content) {
        RandomAccessFile raf = null;
        try {
            // 打开一个随机访问文件流，按读写方式
            raf = new RandomAccessFile(file, "rw");
            // 文件长度，字节数
            long fileLength = raf.length();
            //将写文件指针移到文件尾。
            raf.seek(fileLength);
            // Encoded as UTF-8 to match the UTF-8 reader in uploadToServer.
            raf.write(content.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Persists one failed or offline batch; an empty or null list writes nothing.
     */
    private void writeToCache(List<EventInfo2> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // The first event's operation time names the file, so two batches whose first events share
        // a time are appended to the same file.
        long time = list.get(0).getOperationTime();
        AccountApi accountApi = com.sankuai.waimai.router.Router.getService(AccountApi.class, "app");
        String dataName = DATA_NAME + accountApi.getUserId();
        String dataPath = FileUtils.getCachePath(AppContext.getApplication()) + File.separator + dataName;
        File fileDir = new File(dataPath);
        if (!fileDir.exists()) {
            // mkdir creates only the last directory level, so the cache path itself must already
            // exist.
            fileDir.mkdir();
        }
        String content = "";
        for (EventInfo2 eventInfo : list) {
            // One JSON object per line, ended by CRLF, which readLine in uploadToServer splits
            // back into single events.
            content += CommonUtils.toJson(eventInfo) + "\r\n";
        }
        appendToFile(new File(fileDir, String.valueOf(time)), content);
    }

    /**
     * 打点入口
     */
    @Override
    public boolean onEvent(String key, String itemId, String alias, String eData, int type) {
        // Returns true when the event is dropped because nobody is logged in or when it triggered
        // an upload, and false when it was only buffered.
        AccountApi accountApi = com.sankuai.waimai.router.Router.getService(AccountApi.class, "app");
        if (accountApi == null || !accountApi.isLogin()) {
            return true;
        }
        // Integer division truncates, e.g. 12345 becomes 12.
        long nowTime = accountApi.getNowTime() / 1000L;
        EventInfo2 eventInfo = new EventInfo2();
        eventInfo.setId(itemId);
        eventInfo.setEId(alias);
        // Null and empty eData are both stored as "", so GId is never null.
        if (!TextUtils.isEmpty(eData)) {
            eventInfo.setGId(eData);
        } else {
            eventInfo.setGId("");
        }
        eventInfo.setOperationTime(nowTime);
        eventInfo.setXId(type);
        mEventList.add(eventInfo);
        // The 30th buffered event triggers an upload of all 30.
        if (mEventList.size() >= 30) {
            upload();
            return true;
        }
        return false;
    }

    /**
     * 打点上报，需要登录
     */
    @Override
    public void upload() {
        // Nothing is sent or cached when the buffer is empty or no user is logged in; the events
        // stay buffered in the latter case.
        if (mEventList == null || mEventList.size() == 0) {
            return;
        }
        AccountApi accountApi = com.sankuai.waimai.router.Router.getService(AccountApi.class, "app");
        if (accountApi == null || !accountApi.isLogin()) {
            return;
        }
        // The batch is copied and the shared list cleared before sending, so events added while
        // the send is pending start a new batch and the callback keeps its own list.
        final ArrayList<EventInfo2> eventInfos = new ArrayList<>();
        eventInfos.addAll(mEventList);
        mEventList.clear();
        if (eventInfos.size() > 0) {
            // 如果连接网络，上传服务器，否则写本地文件
            if (WifiUtils.isNetworkConnected(AppContext.getApplication())) {
                // On a nonzero result code the batch is cached for uploadToServer; on code 0 it is
                // discarded.
                DotSrvClient.get().async_DotByClient(UrlConfig.appType, "android", "2.1.0", eventInfos, new DotByClientCallback() {
                    @Override
                    protected void process(int code) {
                        if (code != 0) {
                            writeToCache(eventInfos);
                        }

                    }
                });
            } else {
                // Offline batches go straight to the cache file.
                writeToCache(eventInfos);
            }
        }
    }

    /**
     * 单独上传到上传，前提必须登陆,本地存储的用户名跟登陆的用户名相同
     * 全部上传整个目录，目录下每个文件按行读取，读取失败直接忽略，论为无效
     */
    @Override
    public void uploadToServer() {
        // Login is checked on the calling thread; the background task fetches the account again to
        // build the user's directory path.
        AccountApi accountApi = com.sankuai.waimai.router.Router.getService(AccountApi.class, "app");
        if (accountApi == null || !accountApi.isLogin()) {
            return;
        }
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AccountApi accountApi = com.sankuai.waimai.router.Router.getService(AccountApi.class, "app");
                String dataName = DATA_NAME + accountApi.getUserId();
                String dataPath = FileUtils.getCachePath(AppContext.getApplication()) + File.separator + dataName;
                File fileDir = new File(dataPath);
                if (!fileDir.exists()) {
                    return;
                }
                File[] files = fileDir.listFiles();
                if (files != null && files.length > 0) {
                    ArrayList<EventInfo2> list = new ArrayList<>();
                    for (File file : files) {
                        BufferedReader bufferedReader = null;
                        try {
                            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
                            String line = "";
                            // Reading stops at end of file or at the first empty line, so lines
                            // after a blank line are not read.
                            while (!TextUtils.isEmpty((line = bufferedReader.readLine()))) {
                                // Lines that parse to null are skipped.
                                EventInfo2 eventInfo = CommonUtils.fromJsonClass(line, EventInfo2.class);
                                if (eventInfo != null) {
                                    list.add(eventInfo);
                                }
                            }
                        } catch (Exception e) {
                            // unreadable files are skipped
                        } finally {
                            if (bufferedReader != null) {
                                try {
                                    bufferedReader.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }

                    if (list.size() > 0) {
                        if (WifiUtils.isNetworkConnected(AppContext.getApplication())) {
                            // Blocking call, run on the background thread; events from all files
                            // go in one request.
                            int ret = DotSrvClient.get().DotByClient(UrlConfig.appType, "android", "2.1.0", list);
                            // Files are deleted only when the server returns 0; otherwise, or when
                            // offline, they remain for a later call.
                            if (ret == 0) {
                                for (File file : files) {
                                    FileUtils.deleteFile(file.getAbsolutePath());
                                }
                            }
                        }
                    } else {
                        // When no event could be parsed, the files hold nothing usable and are
                        // deleted.
                        for (File file : files) {
                            FileUtils.deleteFile(file.getAbsolutePath());
                        }
                    }
                }
            }
        });
    }

}
