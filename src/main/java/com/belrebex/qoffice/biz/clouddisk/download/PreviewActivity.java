/*
 * Shows one cloud-disk or group-space file received through the launching Intent, either as an
 * embedded web preview or as a local download with progress, and offers share, open, print and
 * editing actions on it. onCreate reads the file object and ids, derives the local path, and calls
 * fetchAndDownload(false), which for a DiskFileInfoVo resolves a server URL and shows it in a web
 * fragment; the download button calls it again with true, and startDownload then streams the file
 * to disk. The server's replies also update optType and safeOptType on the shared file object,
 * which the later permission and read-only checks read. Each request ends by calling
 * refreshButtons, which rebuilds the overflow menu through buildMenus and toggles the bars from
 * the local file's presence, the read-only rules and the edit permission. All subscriptions go
 * into the inherited disposables container, and the running download's own Disposable is also kept
 * so the stop button can end it.
 */
package com.belrebex.qoffice.biz.clouddisk.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.core.common.BaseWebFragment;
import com.belrebex.core.common.BindingWebViewFragment;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventFileEdit;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.qoffice.biz.clouddisk.CreateOrRenameActivity;
import com.belrebex.qoffice.biz.clouddisk.DiskFileDownloader;
import com.belrebex.qoffice.biz.clouddisk.DiskTaskManager;
import com.belrebex.qoffice.biz.clouddisk.index.DiskIndexActivity;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.BottomMenu;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.PreViewFileVO;
import com.belrebex.qoffice.biz.clouddisk.model.DownLoadFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.RecentFileInfo;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskService;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.office.print.FilePrinter;
import com.belrebex.qoffice.biz.selectfile.ChoiceopenFileAppActivity;
import com.belrebex.qoffice.enterprise.app.badge.AppBadgeManager;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import app.avatar.ErrorMessages;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends SwipeBackActivity {
    /**
     * Set by buildMenus from the extension of filePath, or of the title when the path is empty;
     * decides whether the save-picture entry is offered.
     */
    private boolean isPicture;
    @BindView(R.id.title_layout)
    TitleTopBar mTxtTitle;
    @BindView(R.id.more_icon)
    View moreIcon;
    @BindView(R.id.downloading_layout)
    View downloadLayout;
    @BindView(R.id.download_tv)
    TextView downloadTv;
    @BindView(R.id.dowload_btn)
    View dowloadBtn;
    @BindView(R.id.open_btn)
    View openBtn;
    @BindView(R.id.share_btn)
    View shareBtn;
    @BindView(R.id.size_tv)
    TextView sizeTv;
    @BindView(R.id.normal_layout)
    View normalLayout;
    @BindView(R.id.btn_edit_online)
    View btnEditOnline;

    @BindView(R.id.ll_container)
    View container_view;
    @BindView(R.id.water)
    ChatBgView water;

    /**
     * Entries for the overflow popup; buildMenus clears and refills it on every refreshButtons,
     * and a popup item's position indexes straight into it, so the order of additions is the
     * display order.
     */
    private ArrayList<BottomMenu> bottomMenus = new ArrayList<>();
    /**
     * The file being shown, deserialized from the "diskFileInfoVo" extra; its runtime subtype
     * (DiskFileInfoVo, GroupSpaceFileVo, RecentFileInfo) selects which actions, checks and server
     * calls apply.
     */
    private BaseFileInfo fileInfo;
    private String title;
    /**
     * Local path of the file: the object's own path, or a cache path built from name and hash when
     * that is empty; it is the target for download, open, print and save-picture.
     */
    private String filePath;
    /**
     * URL of the last started download, kept so the stop button can cancel that call through
     * DiskTaskManager.
     */
    private String downloadUrl;
    /**
     * Subscription of the running download only, captured in doOnSubscribe so stop can dispose it
     * without touching the other requests in disposables.
     */
    private Disposable disposable;
    private long orgId;
    @BindView(R.id.comment_icon)
    View commentIcon;
    @BindView(R.id.comment_dot)
    TextView commentDot;
    private long shareId;
    private int shareType;
    private CloudDiskService diskService;
    private boolean blocked;
    /**
     * Written by the fetch callbacks (true on error, false on success) and read in the doFinally
     * that runs after them to choose the layout.
     */
    private boolean loadFailed;

    /**
     * Appends one entry; icon and text are string resource ids, because showPopupMenu resolves
     * both with getString.
     */
    private void addBottomMenu(int icon, int text, View.OnClickListener clickListener) {
        BottomMenu menu = new BottomMenu();
        menu.icon = icon;
        menu.text = text;
        menu.clickListener = clickListener;
        bottomMenus.add(menu);
    }

    /**
     * Recomputes every action from current state: rebuilds the menu first so the more icon sees
     * the fresh list, then hides or configures the action bars, and finally chooses download
     * versus open by whether filePath exists. Called after each fetch, each download end and the
     * stop button.
     */
    private void refreshButtons() {
        buildMenus();
        // A read-only file hides the more icon and both bars, whatever the download state.
        if (isReadOnly() || blocked) {
            moreIcon.setVisibility(View.GONE);
            downloadLayout.setVisibility(View.GONE);
            normalLayout.setVisibility(View.GONE);
        } else {
            // The more icon needs at least one menu entry and is never shown for shared-link
            // files.
            if (CollectionUtils.isNotEmptyCollection(bottomMenus) && !fileInfo.shareFileUrl) {
                moreIcon.setVisibility(View.VISIBLE);
            } else {
                moreIcon.setVisibility(View.GONE);
            }

            if (!fileExists(filePath)) {
                // a ".yb" file is left behind by an unfinished download
                if (fileExists(filePath + ".yb")) {
                    downloadTv.setText("继续下载");
                } else {
                    downloadTv.setText("下载");
                }
            }

            // Online edit starts hidden and is shown only for the listed app variants, and only
            // for a DiskFileInfoVo that is not a directory, passes canWpsEdit, is not marked safe
            // and passes canEditOnline.
            btnEditOnline.setVisibility(View.GONE);
            if (CommonUtils.isHenanApp() || CommonUtils.isFirstAppType() || CommonUtils.isGuangxiApp() || CommonUtils.isJiangxiApp()) {
                if (fileInfo instanceof DiskFileInfoVo) {
                    DiskFileInfoVo fileInfoVo = (DiskFileInfoVo) fileInfo;
                    if (!(fileInfoVo.isDir || !fileInfoVo.canWpsEdit() || fileInfoVo.isSafe) && canEditOnline()) {
                        btnEditOnline.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // This block runs for read-only files too: shared-link files lose share, download and
        // open; otherwise share is shown and download or open is picked by whether the local file
        // exists.
        if (fileInfo.shareFileUrl) {
            shareBtn.setVisibility(View.GONE);
            dowloadBtn.setVisibility(View.GONE);
            openBtn.setVisibility(View.GONE);
        } else {
            shareBtn.setVisibility(View.VISIBLE);
            if (fileExists(filePath)) {
                dowloadBtn.setVisibility(View.GONE);
                openBtn.setVisibility(View.VISIBLE);
            } else {
                dowloadBtn.setVisibility(View.VISIBLE);
                openBtn.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Wraps the server URL with the given file's id, name, size and hash. The save path follows
     * the same rule onCreate uses for filePath (own path, else cache path from name and hash), so
     * the finished download lands where fileExists later looks.
     */
    private DownLoadFileInfo buildDownloadInfo(BaseFileInfo fileInfo, String url) {
        DownLoadFileInfo downLoadFileInfo = new DownLoadFileInfo(fileInfo.id, fileInfo.name, fileInfo.fileSize, fileInfo.hashval, url);
        String filePath = this.fileInfo.getFilePath();
        downLoadFileInfo.setSavePath(TextUtils.isEmpty(filePath) ? CloudDiskUtils.getCacheFilePath(fileInfo.name, fileInfo.hashval) : filePath);
        return downLoadFileInfo;
    }

    /**
     * Adds rename, delete, move and copy, in that popup order. Delete makes no server call here:
     * it hands the id back to the launching screen under "del_fileid" with RESULT_OK and closes
     * this page.
     */
    private void addEditMenus() {
        addBottomMenu(R.string.icon_font_gongzuobianji, R.string.disk_re_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DotClickReporter.report(EventIds.cloudstorageOperateRenameClick);
                CreateOrRenameActivity.startRename(PreviewActivity.this, orgId, shareType, shareId, fileInfo.id,
                        fileInfo.isDir, fileInfo.name, false);
            }
        });
        addBottomMenu(R.string.icon_font_yishanchu, R.string.disk_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DotClickReporter.report(EventIds.cloudstorageOperateDeleteClick);
                Intent intent = new Intent();
                intent.putExtra("del_fileid", fileInfo.id);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        addBottomMenu(R.string.icon_font_yidong1, R.string.disk_move, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DotClickReporter.report(EventIds.cloudstorageOperateMoveClick);
                ArrayList<BaseFileInfo> selectFiles = new ArrayList<>();
                selectFiles.add(fileInfo);
                DiskSelectDirOrFileActivity.startSelectForMove(PreviewActivity.this, orgId, shareType, shareId, fileInfo.dirId, selectFiles);
            }
        });
        addBottomMenu(R.string.icon_font_fuzhi, R.string.disk_copy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast holds because addEditMenus is only reached from buildMenus when
                // fileInfo is a DiskFileInfoVo.
                DiskIndexActivity.startWithFile(PreviewActivity.this, orgId, (DiskFileInfoVo) fileInfo);
            }
        });
    }

    /**
     * Rebuilds bottomMenus from scratch, in the order save to disk, save picture, edit entries,
     * print; entries that depend on the local copy appear only once it exists.
     */
    private void buildMenus() {
        String extension;
        if (!TextUtils.isEmpty(filePath)) {
            extension = FileUtils.getExtensionName(filePath);
        } else {
            extension = FileUtils.getExtensionName(title);
        }

        isPicture = FileIconUtils.imageExtensions.contains(extension);

        bottomMenus.clear();
        AppBadgeManager appBadgeManager = new AppBadgeManager();
        // Save-to-disk is offered only for files that are not already DiskFileInfoVo, and only
        // when the badge manager reports app "1".
        if (!(fileInfo instanceof DiskFileInfoVo) && appBadgeManager.hasApp("1")) {
            addBottomMenu(R.string.icon_font_youcun, R.string.save_to_disk, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectSaveDir();
                }
            });
        }
        // Picture saving and printing need the downloaded file, so they are absent while only the
        // web preview is shown.
        if (isPicture && fileExists(filePath)) {
            addBottomMenu(R.string.icon_font_xiazai2, R.string.operation_save_pic, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CloudDiskUtils.saveFileToDownloads(PreviewActivity.this, filePath);
                }
            });
        }
        if (fileInfo != null) {
            // Edit entries depend on canEditOnline, whose optType may have been overwritten by the
            // preview response, so they can appear only after fetchAndDownload finishes.
            if (fileInfo instanceof DiskFileInfoVo && canEditOnline()) {
                addEditMenus();
            } else if (fileInfo instanceof GroupSpaceFileVo) {
                canManage();
            }
        }

        if (FilePrinter.isPrintable(filePath) && fileExists(filePath)) {
            addBottomMenu(R.string.icon_font_dayin, R.string.operation_print, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DotClickReporter.report(EventIds.cloudstorageOperatePrintClick);
                    printFile();
                }
            });
        }
    }

    /**
     * Non-disk files are checked with optType 1 against their owner uid; disk files use their
     * current optType. For a shareType 1 disk file, fetchAndDownload sets optType to 1 before the
     * next refresh, so both kinds end up checked the same way.
     */
    private boolean canEditOnline() {
        int optType;
        if (fileInfo instanceof DiskFileInfoVo) {
            optType = ((DiskFileInfoVo) fileInfo).optType;
        } else {
            optType = 1;
        }
        return CloudDiskUtils.canManage(optType, fileInfo.uid);
    }

    /**
     * True when the current account's uid equals the file owner's uid; isSpecialUser returns
     * false, so that early branch does not change the result.
     */
    private boolean canManage() {
        if (isSpecialUser()) {
            return true;
        }

        if (fileInfo != null && AccountManager.getInstance().getUid().equals(fileInfo.uid)) {
            return true;
        }

        return false;
    }

    private boolean isSpecialUser() {
        return false;
    }

    /**
     * One handler for every bound button, dispatched on the view id.
     */
    @OnClick({R.id.stop_btn, R.id.dowload_btn, R.id.share_btn, R.id.open_btn, R.id.more_icon, R.id.back, R.id.comment_icon, R.id.btn_edit_online})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_icon:
                showMoreMenu(view);
                break;
            case R.id.back:
                onBackPressed();
                break;
            // Stop cancels the network call by URL and disposes the subscription; disposing also
            // fires startDownload's doFinally, which repeats the same layout restore and refresh.
            case R.id.stop_btn:
                DiskTaskManager.getInstance().cancelCall(downloadUrl);
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                downloadLayout.setVisibility(View.GONE);
                normalLayout.setVisibility(View.VISIBLE);
                refreshButtons();
                break;
            case R.id.dowload_btn:
                fetchAndDownload(true);
                break;
            case R.id.share_btn:
                shareFile();
                break;
            case R.id.open_btn:
                DotClickReporter.report(EventIds.cloudstorageOperateOtheropenClick);
                ChoiceopenFileAppActivity.start(PreviewActivity.this, filePath);
                break;
            case R.id.comment_icon:
                // FILE_COMMENT_URL is a format string filled with the file id.
                CommonWebViewActivity.start(this, String.format(UrlConfig.FILE_COMMENT_URL, fileInfo.id));
                break;
            case R.id.btn_edit_online:
                if (fileInfo instanceof DiskFileInfoVo) {
                    openOnlineEdit((DiskFileInfoVo) fileInfo);
                }
                break;
        }
    }

    /**
     * Runs DiskFileDownloader as an Observable through the io-to-main schedulers; each emission is
     * a progress snapshot shown in sizeTv. doFinally runs on completion, error or dispose,
     * swapping back to the normal bar and refreshing so open replaces download once the file
     * exists.
     */
    private void startDownload(final DownLoadFileInfo fileInfo) {
        downloadUrl = fileInfo.url;
        Observable<DownLoadFileInfo> observable = Observable.create(new DiskFileDownloader(fileInfo.url, fileInfo.savePath));
        disposables.add(observable.compose(RxSchedulers.<DownLoadFileInfo>applyIoMainObservable()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                PreviewActivity.this.disposable = disposable;
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                downloadLayout.setVisibility(View.GONE);
                normalLayout.setVisibility(View.VISIBLE);
                refreshButtons();
            }
        }).subscribe(new Consumer<DownLoadFileInfo>() {
            @Override
            public void accept(DownLoadFileInfo fileInfo) throws Exception {
                String string = FileHelper.formatFileSize(fileInfo.currentSize);
                // When fileSize is 0 only the received amount is shown; otherwise both sizes are
                // joined as received/total.
                if (fileInfo.fileSize != 0) {
                    string += "/" + FileHelper.formatFileSize(fileInfo.fileSize);
                }

                sizeTv.setText("下载中…（" + string + "）");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showToastText("下载失败，请重试");
            }
        }));
    }


    /**
     * True only when something exists at the path; refreshButtons also calls it with the ".yb"
     * suffix to detect a leftover partial download.
     */
    private boolean fileExists(String path) {
        File file = new File(path);
        if (file.exists()) {
            return true;
        }

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The four extras are the ones written by start and startForResult; when fileInfo is null,
        // title and filePath stay null.
        fileInfo = (BaseFileInfo) getIntent().getSerializableExtra("diskFileInfoVo");
        shareId = getIntent().getLongExtra("shareId", 0);
        orgId = getIntent().getLongExtra("orgId", 0);
        shareType = getIntent().getIntExtra("shareType", 0);

        if (fileInfo != null) {
            title = fileInfo.getName();
            mTxtTitle.setTitle(title);
            filePath = fileInfo.getFilePath();
            if (TextUtils.isEmpty(filePath)) {
                filePath = CloudDiskUtils.getCacheFilePath(fileInfo.getName(), fileInfo.getHashval());
            }
        }

        diskService = new CloudDiskRepositoryImpl();

        // The watermark is shown up front when a disk file already carries a safeOptType above 0;
        // the preview response can change it later through WaterVisibilityTask.
        if (fileInfo != null && fileInfo instanceof DiskFileInfoVo && ((DiskFileInfoVo) fileInfo).safeOptType > 0) {
            water.setVisibility(View.VISIBLE);
        } else {
            water.setVisibility(View.GONE);
        }

        // Loads the web preview at once; a real download only starts from the download button.
        fetchAndDownload(false);
        // This checks the file object's own shareType, not the shareType extra; onResume loads the
        // count only while this icon is visible.
        if (fileInfo instanceof DiskFileInfoVo && ((DiskFileInfoVo) fileInfo).shareType != 1) {
            commentIcon.setVisibility(View.VISIBLE);
        } else {
            commentIcon.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first and the return from the comment page, so the
        // badge follows new comments.
        if (commentIcon.getVisibility() == View.VISIBLE) {
            loadCommentCount(fileInfo.id);
        }
    }

    /**
     * A count of 0 or less hides the badge; errors are only printed, leaving the previous badge as
     * it was.
     */
    private void loadCommentCount(long fileId) {
        disposables.add(diskService.getCommentCount(fileId)
                .compose(RxSchedulers.<Integer>applyIoMainObservable())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer count) throws Exception {
                        if (count > 0) {
                            commentDot.setText(String.valueOf(count));
                            commentDot.setVisibility(View.VISIBLE);
                        } else {
                            commentDot.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Fetches an edit URL behind a loading dialog and opens it in a web page with request code
     * 1004; onActivityResult posts EventFileEdit when that page returns.
     */
    private void openOnlineEdit(final DiskFileInfoVo fileInfo) {
        disposables.add(diskService.getFileInitUrl(fileInfo)
                .compose(RxSchedulers.<String>applyIoMainObservable())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        PreviewActivity.this.dismissLoadingDialog();
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String url) throws Exception {
                        CommonWebViewActivity.startForResultWithTitle(PreviewActivity.this, url, fileInfo.name, false, 1004);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorMessages.handleDiskError(throwable, (code, message) -> showToastText(message));
                    }
                }));
    }

    /**
     * Resolves a server URL for the current disk file, then either embeds it as a preview
     * (download false) or passes it to startDownload (download true). Non-disk files make no
     * request and return early, so no refreshButtons runs for them here.
     */
    private void fetchAndDownload(boolean download) {
        Observable<DownLoadFileInfo> observable = null;
        if (fileInfo instanceof DiskFileInfoVo) {
            DiskFileInfoVo fileInfoVo = (DiskFileInfoVo) fileInfo;
            // url type 2 is for downloading, 3 for previewing
            if (fileInfoVo.shareType == 1) {
                observable = diskService.getDownloadUrl(fileInfoVo.orgId, fileInfoVo.shareType, fileInfoVo.shareId, fileInfo.id, download ? 2 : 3)
                        .map(new Function<String, DownLoadFileInfo>() {
                            @Override
                            public DownLoadFileInfo apply(String url) throws Exception {
                                DownLoadFileInfo downLoadFileInfo = buildDownloadInfo(fileInfo, url);
                                // Forcing optType to 1 changes what canEditOnline and isReadOnly
                                // report on the following refreshButtons.
                                fileInfoVo.optType = 1;
                                return downLoadFileInfo;
                            }
                        });
            } else {
                // Two chained requests: the preview info first writes optType and safeOptType onto
                // the shared file object and posts the watermark update to the UI thread through
                // ThreadUtils, then the URL request runs and its result carries fileSafeOptType as
                // fileType.
                observable = diskService.getPreviewInfo(fileInfoVo.orgId, fileInfoVo.shareType, fileInfoVo.shareId, fileInfo.id)
                        .flatMap(new Function<PreViewFileVO, Observable<DownLoadFileInfo>>() {
                            @Override
                            public Observable<DownLoadFileInfo> apply(final PreViewFileVO vo) throws Exception {
                                fileInfoVo.optType = vo.optType;
                                fileInfoVo.safeOptType = vo.fileSafeOptType;
                                ThreadUtils.runOnUiThread(new WaterVisibilityTask(PreviewActivity.this, vo));
                                return diskService.getDownloadUrl(fileInfoVo.orgId, fileInfoVo.shareType, fileInfoVo.shareId, fileInfo.id, download ? 2 : 3)
                                        .map(new Function<String, DownLoadFileInfo>() {
                                            @Override
                                            public DownLoadFileInfo apply(String url) throws Exception {
                                                DownLoadFileInfo downLoadFileInfo = buildDownloadInfo(fileInfo, url);
                                                downLoadFileInfo.fileType = vo.fileSafeOptType;
                                                return downLoadFileInfo;
                                            }
                                        });
                            }
                        });
            }
        }

        if (observable == null) {
            return;
        }

        // doFinally runs after the result or error callback, so loadFailed is already set when it
        // picks the layout: success shows the normal bar for a preview or the progress bar for a
        // download, failure hides the normal bar.
        disposables.add(observable.compose(RxSchedulers.<DownLoadFileInfo>applyIoMainObservable())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        PreviewActivity.this.dismissLoadingDialog();
                        if (!loadFailed) {
                            if (!download) {
                                normalLayout.setVisibility(View.VISIBLE);
                                downloadLayout.setVisibility(View.GONE);
                            } else {
                                normalLayout.setVisibility(View.GONE);
                                downloadLayout.setVisibility(View.VISIBLE);
                            }

                            refreshButtons();
                        } else {
                            normalLayout.setVisibility(View.GONE);
                        }
                    }
                })
                .subscribe(new Consumer<DownLoadFileInfo>() {
                    @Override
                    public void accept(final DownLoadFileInfo downLoadFileInfo) throws Exception {
                        loadFailed = false;
                        // Preview mode embeds the URL in a web fragment that cannot navigate back;
                        // download mode hands the info to startDownload.
                        if (!download) {
                            BaseWebFragment fragment = BindingWebViewFragment.newInstance(downLoadFileInfo.url);
                            fragment.setCanGoBack(false);
                            showFragment(fragment);
                        } else {
                            startDownload(downLoadFileInfo);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is shown as a toast, then the page is closed 3000 ms later.
                        loadFailed = true;
                        ErrorMessages.handleDiskError(throwable, (code, message) -> showToastText(message));

                        // close the page shortly after the file could not be loaded
                        try {
                            ThreadUtils.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isFinishing() || !isActivityDestroyed()) {
                                        finish();
                                    }
                                }
                            }, 3000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Recent files are always read-only. Disk files are read-only when shareType 4 comes with
     * optType 5, or shareType 2 with any safeOptType above 0; for example shareType 2 with
     * safeOptType 1 makes refreshButtons hide the whole action area.
     */
    private boolean isReadOnly() {
        if (fileInfo instanceof RecentFileInfo) {
            return true;
        }

        if (fileInfo instanceof DiskFileInfoVo) {
            if (((DiskFileInfoVo) fileInfo).shareType == 4 && ((DiskFileInfoVo) fileInfo).optType == 5) {
                return true;
            }

            if (((DiskFileInfoVo) fileInfo).shareType == 2 && ((DiskFileInfoVo) fileInfo).safeOptType > 0) {
                return true;
            }
        }

        return false;
    }

    private void printFile() {
        FilePrinter.printFile(this, filePath);
    }

    /**
     * Replaces whatever fragment is in fl_container, so a later preview load swaps out the earlier
     * one.
     */
    private void showFragment(Fragment showFragment) {
        if (showFragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fl_container, showFragment);
            ft.commit();
        }
    }

    private void selectSaveDir() {
        DiskSelectDirOrFileActivity.startSelectDirPicker(this, 114);
    }

    private void shareFile() {
        if (fileInfo != null) {
            DotClickReporter.report(EventIds.cloudstorageOperateTransmitClick);
            SelectChatActivity.startWithFileInfo(this, fileInfo);
        }
    }

    private void showMoreMenu(View view) {
        showPopupMenu(view, bottomMenus);
    }

    /**
     * Builds popup items in list order and reads the clicked view's tag as an int index into
     * menus, so the items and menus must stay in the same order. The debouncing listener ignores
     * rapid repeat taps, and the popup is dismissed after the chosen action runs.
     */
    private void showPopupMenu(View view, final List<BottomMenu> menus) {
        List<TopRightPopupMenu.MenuItem> items = new ArrayList<>();
        for (BottomMenu bottomMenu : menus) {
            items.add(new TopRightPopupMenu.MenuItem(getString(bottomMenu.icon), getString(bottomMenu.text)));
        }

        TopRightPopupMenu popupMenu = new TopRightPopupMenu(this, items);
        final TopRightPopupMenu popupMenu1 = popupMenu;
        popupMenu.setItemClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                int position = (int) v.getTag();
                menus.get(position).clickListener.onClick(v);
                popupMenu1.dismiss();
            }
        });
        popupMenu.showAsDropDown(view, this);
    }

    /**
     * Both starters write the same four extras that onCreate reads; the file object travels as a
     * serializable extra.
     */
    public static void startForResult(Activity activity, long orgId, long shareId, int shareType, BaseFileInfo fileInfo, int requestCode) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareId", shareId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("diskFileInfoVo", fileInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Context context, long orgId, long shareId, int shareType, BaseFileInfo fileInfo) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareId", shareId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("diskFileInfoVo", fileInfo);
        context.startActivity(intent);
    }

    /**
     * For 113 the returned file's id becomes this file's dirId and RESULT_OK is set; for 995 and
     * 998 the returned name replaces the title and the data is passed back to the caller.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 113:
                    BaseFileInfo fileInfo = (BaseFileInfo) data.getSerializableExtra("diskFileInfoVo");
                    if (this.fileInfo != null && fileInfo != null) {
                        this.fileInfo.dirId = fileInfo.id;
                    }
                    setResult(Activity.RESULT_OK);
                    break;
                case 995:
                case 998:
                    this.title = ((BaseFileInfo) data.getSerializableExtra("diskFileInfoVo")).name;
                    mTxtTitle.setTitle(title);
                    setResult(RESULT_OK, data);
                    break;
            }
        }

        // This check sits outside the RESULT_OK test, so EventFileEdit is posted whatever result
        // the edit page returned.
        if (requestCode == 1004) {
            EventBus.getDefault().post(new EventFileEdit());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_disk_preview;
    }
}
