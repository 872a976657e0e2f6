/*
 * Shows one cloud-disk file, gets a download URL for it from one of several backends, downloads it
 * with a progress bar and hands the local path to a DownloadListener2. onCreate reads the file
 * from the arguments as either a BaseFileInfo or a DiskVo. updateView, called from onCreateView in
 * single mode or from loadData, runs startDownload at once on Wi-Fi or for files up to 10 MB, and
 * otherwise shows a download button. startDownload builds an Observable of DownLoadFileInfo, and
 * its onNext picks between a cached preview, an existing save path and downloadFile. The static
 * downloadUrl is shared by all instances, so setCurrentUrl cancels the call that any instance
 * started last before it records a new one.
 */
package com.belrebex.qoffice.biz.clouddisk.download;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.clouddisk.DiskFileDownloader;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.qoffice.biz.clouddisk.DiskTaskManager;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DownLoadFileInfo;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskService;
import com.belrebex.qoffice.biz.im.file.data.CloudDiskFileService;
import com.belrebex.qoffice.biz.im.file.data.GroupSpaceFileApi;
import com.belrebex.qoffice.biz.im.file.data.GroupSpaceFileManager2;
import com.belrebex.qoffice.widget.BaseLazyFragment;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.net.SocketException;

import okhttp3.internal.http2.StreamResetException;

public class DownloadFragment extends BaseLazyFragment {
    /**
     * Comes from ButterKnife.bind in onCreateView and is released in onDestroyView, after which
     * every bound view field is null.
     */
    private Unbinder unbinder;

    @BindView(R.id.file_type)
    FileIcon fileType;
    @BindView(R.id.file_name)
    TextView fileName;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.file_size)
    TextView fileSize;
    @BindView(R.id.status_layout)
    LinearLayout statusLayout;
    @BindView(R.id.download_tv)
    CustomizedButton downloadTv;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.stop_tv)
    CustomizedButton stopTv;
    @BindView(R.id.cancle_tv)
    CustomizedButton cancleTv;
    @BindView(R.id.download_layout)
    LinearLayout downloadLayout;

    /**
     * fileInfo takes precedence over diskVo in both startDownload and updateView; when both are
     * null startDownload only hides the stop and cancel buttons.
     */
    private BaseFileInfo fileInfo;
    private DiskVo diskVo;
    private CloudDiskService diskService;
    private String groupToken;
    private long groupId;
    private GroupSpaceFileApi fileUrlService;
    /**
     * onCreate overwrites this with the argument, or false when absent, so fragments from
     * newInstanceWithDiskVo run in single mode.
     */
    private boolean isMulti = true;
    /**
     * Static and so shared by every instance: the URL of the download started last by any of them,
     * used for cancelling and for filtering progress events.
     */
    private static String downloadUrl;
    /** The URL of the call this instance started last. */
    private String ownDownloadUrl;
    private DownloadListener2 listener;

    /**
     * fId is 0 for DiskVo sources; filePath is an absolute local path.
     */
    interface DownloadListener2 {
        void onDownloadReady(long fId, String filePath, String fileName, long size);
    }

    public static DownloadFragment newInstanceWithDiskVo(String groupToken, long groupId, DiskVo diskVo) {
        DownloadFragment fragment = new DownloadFragment();
        Bundle bundle = new Bundle();
        // Stored as Serializable but read back with getString and getLong in onCreate, which works
        // because the boxed values are a String and a Long.
        bundle.putSerializable("groupToken", groupToken);
        bundle.putSerializable("groupId", groupId);
        bundle.putParcelable("diskVo", diskVo);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static DownloadFragment newInstanceWithFileInfo(String groupToken,long groupId, BaseFileInfo baseFileInfo, boolean isMulti) {
        DownloadFragment fragment = new DownloadFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("groupToken", groupToken);
        bundle.putSerializable("groupId", groupId);
        bundle.putSerializable("data", baseFileInfo);
        bundle.putSerializable("isMulti", isMulti);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * On the io scheduler, appends the type reported by FileHelper.getFileType as an extension, so
     * "/cache/ab12" of type "pdf" becomes "/cache/ab12.pdf", then reports the new path on the main
     * thread.
     */
    private void renameAndNotify(long fId, File file, String name, long fileSize) {
        Observable.just(file)
                .map(new Function<File, File>() {
                    @Override
                    public File apply(File file) throws Exception {
                        String exe = FileHelper.getFileType(file);
                        File newFile = new File(file.getAbsolutePath() + "." + exe);
                        try {
                            file.renameTo(newFile);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        return newFile;
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File newFile) throws Exception {
                        notifyDownloadReady(fId, newFile.getAbsolutePath(), name, fileSize);
                    }
                });
    }

    /**
     * Drops the result when the host activity is gone or finishing.
     */
    private void notifyDownloadReady(long fId, String filePath, String fileName, long fileSize) {
        if (getHostActivity() == null || getHostActivity().isFinishing()) {
            return;
        }
        // in multi-file mode only the page visible to the user reports
        if (isMulti && (!isMulti || !isVisibleToUser)) {
            return;
        }

        if (listener != null) {
            listener.onDownloadReady(fId, filePath, fileName, fileSize);
        }
    }

    /**
     * Each call replaces the listener; the debounced click hides the button and restarts the whole
     * startDownload flow.
     */
    private void showDownloadButton() {
        downloadTv.setVisibility(View.VISIBLE);
        downloadTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                downloadTv.setVisibility(View.GONE);
                startDownload();
            }
        });
    }

    private void startDownload() {
        if (fileInfo == null && diskVo == null) {
            stopTv.setVisibility(View.GONE);
            cancleTv.setVisibility(View.GONE);
        } else {
            Observable<DownLoadFileInfo> observable;
            if (fileInfo != null) {
                if (fileInfo instanceof DiskFileInfoVo) {
                    DiskFileInfoVo fileVo = (DiskFileInfoVo) fileInfo;

                    // For any shareType other than 1 a preview-info request comes first, and its
                    // optType and fileSafeOptType are written onto fileVo before the URL request
                    // is made.
                    if (fileVo.shareType != 1) {
                        observable = diskService.getPreviewInfo(fileVo.orgId, fileVo.shareType, fileVo.shareId, fileInfo.id).flatMap(previewVo -> {
                            fileVo.optType = previewVo.optType;
                            int optType = previewVo.fileSafeOptType;
                            fileVo.safeOptType = optType;
                            // safe option type: 1 preview link, 2 and 3 not previewable, otherwise download link
                            switch (optType) {
                                case 1:
                                    optType = 1;
                                    break;
                                case 0:
                                    optType = 2;
                                    break;
                                case 2:
                                    // Thrown inside flatMap, so it reaches onError, which shows
                                    // the message in tipTv and hides both download controls
                                    // instead of restoring the button.
                                    throw new DownloadException("文件大小超过限制，无法预览");
                                case 3:
                                    throw new DownloadException("文件类型不支持预览");
                                default:
                                    optType = 2;
                            }
                            // The request uses the remapped optType while fileType keeps the raw
                            // fileSafeOptType; for example raw 0 requests type 2 and gives
                            // fileType 0, so onNext downloads, and only raw 1 opens a cached
                            // preview.
                            return diskService.getDownloadUrl(fileVo.orgId, fileVo.shareType, fileVo.shareId, fileInfo.id, optType).map(s -> {
                                DownLoadFileInfo fileInfo1 = new DownLoadFileInfo(fileInfo.id, fileInfo.name, fileInfo.fileSize, fileInfo.hashval, s);
                                fileInfo1.fileType = previewVo.fileSafeOptType;
                                return fileInfo1;
                            });
                        });
                    } else {
                        // shareType 1 skips the preview request, always asks for type 2, and marks
                        // optType 1 once the URL arrives.
                        observable = diskService.getDownloadUrl(fileVo.orgId, fileVo.shareType, fileVo.shareId, fileInfo.id, 2)
                                .map(s -> {
                                    DownLoadFileInfo downLoadFileInfo = buildDownloadInfo(fileInfo, s);
                                    fileVo.optType = 1;
                                    return downLoadFileInfo;
                                });
                    }
                } else {
                    // Other BaseFileInfo kinds get their URL from the group space by groupId and
                    // groupToken.
                    observable = fileUrlService.getDownloadUrl(groupId, groupToken, fileInfo.id)
                            .map(url -> buildDownloadInfo(fileInfo, url));
                }
            } else {
                // A URL is fetched only for a nonzero type with no URL; type 0, or any DiskVo that
                // already carries a URL, takes the branch that uses it directly.
                if (diskVo.getType() != 0
                        && TextUtils.isEmpty(diskVo.getDownloadUrl())) {
                    if (diskVo.getType() == 1) {
                        observable = new CloudDiskFileService().getDownUrlForCopy(diskVo.getUserId(),
                                diskVo.getFileName(), diskVo.getCode())
                                .map(url -> {
                                    DownLoadFileInfo downLoadFileInfo = new DownLoadFileInfo(0, diskVo.getFileName(), diskVo.getFileSize(), diskVo.getMd5(), url);
                                    return downLoadFileInfo;
                                });

                    } else if (diskVo.getType() == 2) {
                        observable = fileUrlService.getDownloadUrl(groupId, groupToken, diskVo.getLongFileId())
                                .map(url -> {
                                    DownLoadFileInfo downLoadFileInfo = new DownLoadFileInfo(0, diskVo.getFileName(), diskVo.getFileSize(), diskVo.getMd5(), url);
                                    return downLoadFileInfo;
                                });
                    } else {
                        // An empty org id is sent as 0.
                        long orgId = 0;
                        if (!TextUtils.isEmpty(diskVo.getOrgId())) {
                            orgId = Long.valueOf(diskVo.getOrgId());
                        }
                        try {
                            // A non-numeric file id ends with a toast and the download button, with
                            // no request made.
                            long fileId = Long.valueOf(diskVo.getFileId());
                            observable = diskService.getOtherDownloadUrl(diskVo.getUserId(), orgId,
                                    fileId, 2, diskVo.getCode())
                                    .map(url -> {
                                        DownLoadFileInfo downLoadFileInfo = new DownLoadFileInfo(0, diskVo.getFileName(), diskVo.getFileSize(), diskVo.getMd5(), url);
                                        return downLoadFileInfo;
                                    });
                        } catch (NumberFormatException e) {
                            showToast(R.string.disk_download_error);
                            e.printStackTrace();
                            resetDownloadButton();
                            return;
                        }

                    }
                } else {
                    // The save path is derived from the name and URL, so if that file is already
                    // on disk onNext reports it without any network call.
                    observable = Observable.just(diskVo)
                            .map(diskVo -> {
                                DownLoadFileInfo downLoadFileInfo = new DownLoadFileInfo(0, diskVo.getFileName(), diskVo.getFileSize(), diskVo.getMd5(), diskVo.getDownloadUrl());
                                downLoadFileInfo.setSavePath(CloudDiskUtils
                                        .getCacheFilePathFromUrl(diskVo.getFileName(), diskVo.getDownloadUrl()));
                                return downLoadFileInfo;
                            });
                }
            }
            DisposableObserver<DownLoadFileInfo> observer = new DisposableObserver<DownLoadFileInfo>() {

                @Override
                public void onError(Throwable e) {
                    // DownloadException leaves a permanent tip, other errors restore the download
                    // button.
                    if (e instanceof DownloadException) {
                        tipTv.setVisibility(View.VISIBLE);
                        downloadTv.setVisibility(View.GONE);
                        downloadLayout.setVisibility(View.GONE);
                        tipTv.setText(((DownloadException) e).message);
                    } else if (!(e instanceof SocketException) && !(e instanceof IOException)) {
                        ErrorMessages.handleDiskError(e, (i, error) -> showToastSafely(error));
                        resetDownloadButton();
                    } else {
                        resetDownloadButton();
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(DownLoadFileInfo downLoadFileInfo) {
                    // fileType 1 opens a cached preview; no save path means a fresh download; an
                    // existing save path is reported with fileInfo's id, or 0 for DiskVo, and a
                    // missing one is downloaded to that path.
                    if (downLoadFileInfo.fileType == 1) {
                        openCachedFile(downLoadFileInfo);
                    } else if (downLoadFileInfo == null || TextUtils.isEmpty(downLoadFileInfo.savePath)) {
                        downloadFile(downLoadFileInfo);
                    } else {
                        File file = new File(downLoadFileInfo.savePath);
                        if (file.exists()) {
                            notifyDownloadReady(fileInfo != null ? fileInfo.id : 0, downLoadFileInfo.savePath, downLoadFileInfo.name, downLoadFileInfo.fileSize);
                        } else {
                            downloadFile(downLoadFileInfo);
                        }
                    }
                }
            };
            // The URL requests run on the io scheduler and the observer on the main thread, which
            // onNext needs because it changes views.
            observable.compose(RxSchedulers.applyIoMainObservable()).subscribe(observer);
            // Added to the inherited disposables so this request can be disposed together with the
            // fragment's other subscriptions.
            disposables.add(observer);
        }
    }

    /**
     * The save path comes from the fileInfo field, not the parameter; when it is empty savePath
     * stays unset and onNext downloads afresh.
     */
    private DownLoadFileInfo buildDownloadInfo(BaseFileInfo fileInfo, String url) {
        DownLoadFileInfo downLoadFileInfo = new DownLoadFileInfo(fileInfo.id, fileInfo.name, fileInfo.fileSize, fileInfo.hashval, url);
        String localPath = this.fileInfo.getFilePath();
        if (!TextUtils.isEmpty(localPath)) {
            downLoadFileInfo.setSavePath(localPath);
        }
        return downLoadFileInfo;
    }

    /**
     * The previous URL must be cancelled before it is overwritten, since afterwards it can no
     * longer be named to DiskTaskManager.
     */
    private void setCurrentUrl(String url) {
        if (!TextUtils.isEmpty(downloadUrl)) {
            dismissLoading();
            DiskTaskManager.getInstance().cancelCall(downloadUrl);
        }
        downloadUrl = url;
        ownDownloadUrl = url;
    }

    private void openCachedFile(DownLoadFileInfo info) {
        String url = info.url.split("\\?")[0];
        String filePrefix = Md5Utils.stringMd5(url);
        String cachePath = FileUtils.getCachePath(AppContext.getApplication());
        // The unsuffixed path that retryDownload writes to; renameAndNotify then adds the
        // extension so the prefix filter finds it next time.
        File tempFile = new File(cachePath, filePrefix);
        Observable.just(cachePath)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        File directory = new File(cachePath);
                        // listFiles gives null when the directory cannot be listed, which is
                        // treated like no match.
                        File[] files = directory.listFiles(new CacheFileFilter(filePrefix));
                        if (files != null && files.length > 0) {
                            String preFile = files[0].getAbsolutePath();
                            // A first match ending in ".yb" throws and so leads to retryDownload.
                            if (!TextUtils.isEmpty(preFile) && !preFile.endsWith(".yb")) {
                                String fileDescription = files[0].getAbsolutePath() + "  " + info.name + "  " + info.hashval;
                                return files[0].getAbsolutePath();
                            } else {
                                throw new Exception("");
                            }
                        }
                        // RxJava 2 rejects a null from map as an error, so no match also ends in
                        // retryDownload rather than a report.
                        return null;
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        notifyDownloadReady(info.fId, path, info.name, info.fileSize);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        retryDownload(tempFile, info);
                    }
                });
    }

    /**
     * Shows the progress layout and registers the URL, cancelling any earlier call, then streams
     * DiskFileDownloader events to the progress bar; this subscription is not added to
     * disposables.
     */
    private void downloadFile(DownLoadFileInfo info) {
        downloadLayout.setVisibility(View.VISIBLE);
        setCurrentUrl(info.url);
        downloadTv.setVisibility(View.GONE);
        Observable<DownLoadFileInfo> fileInfoObservable =
                Observable.create(new DiskFileDownloader(info.url, info.savePath))
                        .compose(RxSchedulers.applyIoMainObservable());
        fileInfoObservable
                .subscribeWith(new DisposableObserver<DownLoadFileInfo>() {


                    @Override
                    public void onError(Throwable e) {
                        resetDownloadButton();
                    }

                    @Override
                    public void onNext(DownLoadFileInfo downLoadFileInfo) {
                        // Events for a URL that is no longer the shared downloadUrl are ignored,
                        // which happens once any instance has started another download.
                        if (!downloadUrl.equals(downLoadFileInfo.url)) {
                            return;
                        }
                        // Null once the views are unbound, so late events are dropped.
                        if (progressBar == null) {
                            return;
                        }
                        int cur = downLoadFileInfo.currentProgress;
                        if (cur != progressBar.getProgress()) {
                            progressBar.setProgress(cur);
                        }
                        String text = FileHelper.formatFileSize(downLoadFileInfo.currentSize);
                        // A total of 0 is treated as unknown, so only the current size is shown.
                        if (downLoadFileInfo.fileSize != 0) {
                            text += "/" + FileHelper.formatFileSize(downLoadFileInfo.fileSize);
                        }
                        fileSize.setText(text);
                    }

                    @Override
                    public void onComplete() {
                        // Reports savePath unchanged, with no extension added, unlike
                        // retryDownload.
                        notifyDownloadReady(info.fId, info.savePath, info.name, info.fileSize);
                    }
                });
    }

    /**
     * Uses a modal loading indicator instead of the progress bar, writes to the unsuffixed cache
     * file, then renames it with its type extension before reporting.
     */
    private void retryDownload(final File file, final DownLoadFileInfo info) {
        setCurrentUrl(info.url);
        showDefaultLoading();
        Observable<DownLoadFileInfo> fileInfoObservable =
                Observable.create(new DiskFileDownloader(info.url, file.getAbsolutePath()))
                        .compose(RxSchedulers.applyIoMainObservable());
        fileInfoObservable.subscribeWith(new DisposableObserver<DownLoadFileInfo>() {

            @Override
            public void onComplete() {
                dismissLoading();
                renameAndNotify(info.fId, file, info.name, info.fileSize);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                // StreamResetException is itself an IOException, so only non-I/O errors get a
                // toast; the download button is not restored on any error here.
                if (!(e instanceof StreamResetException) && !(e instanceof IOException)) {
                    ErrorMessages.handleDiskError(e, new com.annimon.stream.function.BiConsumer<Integer, String>() {
                        @Override
                        public void accept(Integer code, String message) {
                            ToastUtils.showTextToast(getHostActivity(), message);
                        }
                    });
                }
            }

            @Override
            public void onNext(DownLoadFileInfo downLoadFileInfo) {

            }
        });
    }

    /**
     * The null check covers calls that arrive after onDestroyView has unbound the views.
     */
    private void resetDownloadButton() {
        if (downloadTv == null) {
            return;
        }
        downloadTv.setText(R.string.disk_file_download);
        showDownloadButton();
        downloadLayout.setVisibility(View.GONE);
    }

    /**
     * Name and size come from fileInfo, else diskVo; the method returns before starting anything
     * if the views are not bound.
     */
    private void updateView() {
        String name = "";
        long size = 0;
        if (fileInfo != null) {
            name = fileInfo.name;
            size = fileInfo.getFileSize();
        } else if (diskVo != null) {
            name = diskVo.getFileName();
            size = diskVo.getFileSize();
        }

        if (fileName == null) {
            return;
        }

        fileName.setText(name);
        FileIconUtils.setFileIcon(fileType, name, "");

        if (CommonUtils.isNetworkAvailable()) {
            if (CommonUtils.isWifiConnected()) {
                startDownload();
            } else {
                // 10 * 1024 * 1024 is 10,485,760 bytes and the test is strict: on mobile data a 12
                // MB file waits for a tap, while a file of exactly 10 MB starts at once.
                if (size > 10 * 1024 * 1024) {
                    downloadLayout.setVisibility(View.GONE);
                    showDownloadButton();
                } else {
                    startDownload();
                }
            }
        } else {
            showToast(R.string.net_not_work);
            showDownloadButton();
        }
    }

    public void setListener(DownloadListener2 listener) {
        this.listener = listener;
    }

    /**
     * In multi mode this lazy-load hook is the only caller of updateView.
     */
    @Override
    public void loadData() {
        updateView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            return;
        }
        if (getArguments().getSerializable("data") != null) {
            fileInfo = (BaseFileInfo) (getArguments().getSerializable("data"));
        }

        if (getArguments().getParcelable("diskVo") != null) {
            diskVo = getArguments().getParcelable("diskVo");
        }

        groupToken = getArguments().getString("groupToken");
        groupId = getArguments().getLong("groupId");
        isMulti = getArguments().getBoolean("isMulti", false);
    }

    /**
     * The two services are created here and startDownload needs them, so updateView must not run
     * before this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_download, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        diskService = new CloudDiskRepositoryImpl();
        fileUrlService = new GroupSpaceFileManager2();

        if (!isMulti) {
            updateView();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancels only while the shared URL is still this instance's own, so destroying one page
        // does not cancel a download another page started later.
        if (!TextUtils.isEmpty(downloadUrl) && downloadUrl.equals(ownDownloadUrl)) {
            DiskTaskManager.getInstance().cancelCall(downloadUrl);
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Stop and cancel behave the same: they cancel the shared downloadUrl, whichever instance set
     * it, and restore the download button.
     */
    @OnClick({R.id.back, R.id.cancle_tv, R.id.stop_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back: {
                getHostActivity().finish();
                break;
            }
            case R.id.stop_tv:
            case R.id.cancle_tv: {
                if (!TextUtils.isEmpty(downloadUrl)) {
                    DiskTaskManager.getInstance().cancelCall(downloadUrl);
                }
                resetDownloadButton();
            }
            break;
        }

    }

    /**
     * Accepts only names made of the prefix, a dot and more text: for prefix "ab12", "ab12.pdf"
     * passes but the unsuffixed "ab12" from an unfinished retry does not.
     */
    public class CacheFileFilter implements FileFilter {

        String fileNamePrefix;

        CacheFileFilter(String prefix) {
            fileNamePrefix = prefix;
        }

        @Override
        public boolean accept(File file) {
            if (file.getName().startsWith(fileNamePrefix + ".")) {
                return true;
            }
            return false;
        }
    }

    /**
     * Keeps its text in its own field, read directly by onError; getMessage is not overridden.
     */
    class DownloadException extends Exception {
        private String message;

        DownloadException(String message) {
            this.message = message;
        }
    }

}
