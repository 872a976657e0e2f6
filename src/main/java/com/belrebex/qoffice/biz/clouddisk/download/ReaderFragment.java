/*
 * Shows a downloaded or local file inside a host activity: it picks a reader child fragment by the
 * file's extension and builds a bottom action bar whose entries depend on the file's source object
 * and its permissions. One of the static factories stores the arguments, and onCreate reads them.
 * onCreateView then binds the views and calls initBottomMenu, which opens the reader and fills the
 * action list. Actions include forwarding to chat, saving to cloud storage through a directory
 * picker that reports back to onActivityResult, printing, mail, owner rename, move and delete, and
 * online editing. When a "type" argument is present, the edit button instead drives renaming a
 * local PDF and uploading it, either by a plain HTTP post or by the cloud-disk prepare-and-upload
 * chain, after which the host activity finishes.
 */
package com.belrebex.qoffice.biz.clouddisk.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseEventFragment;
import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.model.UploadInfo;
import com.belrebex.base.core.utils.OKHttpUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.common.BaseWebFragment;
import com.belrebex.core.common.BindingWebViewFragment;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.CropperEvent;
import com.belrebex.core.eventbus.IntelligentEvent;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.qoffice.biz.Intelligentphoto.cloud.CloudFileRepository;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.qoffice.biz.clouddisk.CreateOrRenameActivity;
import com.belrebex.qoffice.biz.clouddisk.DiskTaskManager;
import com.belrebex.qoffice.biz.clouddisk.index.DiskIndexActivity;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.clouddisk.model.RecentFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.mapper.CloudDiskMapper;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskService;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.clouddisk.upload.UploadCallback;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.file.data.CloudDiskFileService;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.office.ImageReaderFragment;
import com.belrebex.qoffice.biz.office.NewOfficeReaderFragment;
import com.belrebex.qoffice.biz.office.NewPdfReaderFragment;
import com.belrebex.qoffice.biz.office.OfficeReaderFragment;
import com.belrebex.qoffice.biz.office.VideoReaderFragment;
import com.belrebex.qoffice.biz.office.print.FilePrinter;
import com.belrebex.qoffice.biz.selectfile.ChoiceopenFileAppActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.enterprise.app.badge.AppBadgeManager;
import com.belrebex.router.service.AccountApi;
import com.belrebex.router.service.MailApi;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import app.avatar.AppUtils;
import app.avatar.ErrorMessages;

import de.greenrobot.event.EventBus;

import com.annimon.stream.function.BiConsumer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Also acts as the host's activity-result listener: results for request code 114, the
 * save-directory picker started from this fragment, arrive in onActivityResult. isOwner and
 * addGroupMenus cast the host to DownloadFileActivity, so the host must be one for those paths.
 */
public class ReaderFragment extends BaseEventFragment implements AppBaseActivity.ActivityResultListener {

    /**
     * Watermark overlay. initBottomMenu shows it for safe cloud files (safeOptType 1) and for a
     * DiskVo with isShowMask set, and hides it otherwise.
     */
    @BindView(R.id.water)
    ChatBgView water;
    @BindView(R.id.title_layout)
    TitleTopBar mTxtTitle;

    private Unbinder unbinder;

    /**
     * Hidden until initBottomMenu shows it. Depending on whether a "type" argument exists, a click
     * either opens online editing or acts as a done button that starts the rename-and-upload flow.
     */
    @BindView(R.id.btn_edit_online)
    View btnEditOnline;

    /**
     * Remote URL, read from the arguments only when neither diskVo nor fileInfo was passed;
     * forwardToIm forwards it directly instead of uploading.
     */
    private String fileUrl;
    /**
     * Display name, taken from diskVo, fileInfo or the "fileName" argument in that order;
     * updateFileName replaces it.
     */
    private String currentFileName;
    /**
     * Local path of the shown file; the reader fragments, print, mail, other-app open and
     * save-to-downloads all work on this path.
     */
    private String filePath;
    /**
     * Size in bytes. When the source gives zero or less, onCreate falls back to the length of the
     * local file.
     */
    private long fileSize;
    @BindView(R.id.file_info_layout)
    LinearLayout fileInfoLayout;
    @BindView(R.id.content_layout)
    LinearLayout bottomContent;
    @BindView(R.id.file_type)
    FileIcon fileType;
    @BindView(R.id.file_name)
    TextView fileName;
    @BindView(R.id.tip_tv)
    TextView tipTv;

    /**
     * Cloud-disk or group-space file description from the "diskFileInfoVo" argument. Its runtime
     * subtype chooses owner menus (DiskFileInfoVo) or group menus (GroupSpaceFileVo), and a
     * RecentFileInfo makes the view read-only.
     */
    private BaseFileInfo fileInfo;
    private String groupToken;
    private long groupId;

    private CloudDiskService diskService;
    /**
     * Chat-message file descriptor from the "diskVo" argument; when present it takes precedence
     * over fileInfo for name, size, forwarding and saving.
     */
    private DiskVo diskVo;

    /**
     * Read only by initBottomMenu, which runs from onCreateView, so the flag has to be set before
     * the view is created to hide the action bar.
     */
    private boolean disableOperations;
    /**
     * Despite the name, openByType sets this only for image extensions; when true, the
     * save-to-downloads action is added.
     */
    private boolean isOfficeFile = false;
    /**
     * Actions collected by addMenuItem in insertion order; cleared at the start of initBottomMenu
     * and then laid out as buttons or inside the More popup.
     */
    private ArrayList<BottomMenuItem> menuItems = new ArrayList<>();

    @BindView(R.id.ll_container)
    View container_view;
    /**
     * orgId, shareType and shareId come from the share factory or the url-type factory and feed
     * rename, move, copy and the upload chain; absent keys read as zero.
     */
    private long orgId;
    private int shareType;
    private long shareId;
    /**
     * PDF handled by the "type" flows. onCreate points it at filePath for type 101, otherwise at a
     * fixed file name in the app PDF directory (type 102) or the shared PDF directory;
     * showRenameDialog moves the file and repoints this field.
     */
    private File localFile;

    /**
     * True when the host activity reports itself hidden; otherwise true only when fileInfo exists
     * and its uid matches the signed-in user. Gates the group actions.
     */
    private boolean isOwner() {
        if (((DownloadFileActivity) getHostActivity()).isHidden()) {
            return true;
        }
        return fileInfo != null && AccountManager.getInstance().getUid().equals(fileInfo.uid);
    }

    /**
     * One action. iconRes is a font-icon string resource and textRes a label resource, both
     * resolved when a button or popup row is built; listener runs on click.
     */
    class BottomMenuItem {
        public int iconRes;
        public int textRes;
        public View.OnClickListener listener;
    }

    /**
     * Chooses how to send the file to a chat. A DiskVo is forwarded as is: message type 5 if it
     * has a download URL, otherwise 43 for disk types 1 or 2 and 37 for any other. A fileInfo goes
     * to the chat picker unchanged. With neither, a new DiskVo is built, and if no URL is known,
     * filePath is uploaded first to obtain one.
     */
    private void forwardToIm() {

        if (diskVo != null) {
            if (!TextUtils.isEmpty(diskVo.getDownloadUrl())) {
                sendForward(diskVo, 5);
            } else {
                if (diskVo.getType() == 1 || diskVo.getType() == 2) {
                    sendForward(diskVo, 43);
                } else {
                    sendForward(diskVo, 37);
                }
            }
        } else if (fileInfo != null) {
            DotClickReporter.report(UsageEvents.cloudstorageOperateTransmitClick);
            SelectChatActivity.startWithFileInfo(getHostActivity(), fileInfo);
        } else {
            // Built from the name and size that onCreate read from the URL factory arguments; type
            // 0 keeps it out of the 1-or-2 case above.
            DiskVo diskVo = new DiskVo();
            diskVo.setFileName(currentFileName);
            diskVo.setFileSize(fileSize);
            diskVo.setType(0);

            if (!TextUtils.isEmpty(fileUrl)) {
                diskVo.setDownloadUrl(fileUrl);
                sendForward(diskVo, 5);
            } else {
                // Loading stays up while the upload runs. On success the returned string becomes
                // the download URL and the forward goes out as type 5. On failure loading is
                // dismissed and the base callback handles the error.
                showDefaultLoading();
                AppDataManager.getInstance().getFileTransferSource().uploadFileInBackground(filePath, false, new DataCallback2<String>(getHostActivity()) {
                    @Override
                    public void onException(int code, String errMsg) {
                        super.onException(code, errMsg);
                        dismissLoading();
                    }

                    @Override
                    protected void onDataSuccess(String object) {
                        dismissLoading();
                        diskVo.setDownloadUrl(object);
                        sendForward(diskVo, 5);
                    }
                });
            }
        }
    }

    /**
     * Type 2 saves into the app PDF directory with a 100-character name limit and uploads through
     * renameAndOpen. Any other value uses the shared PDF directory, a 20-character limit, an
     * overwrite confirmation when the name exists, and uploadFile.
     */
    private void showRenameDialog(final int type) {
        View customView = View.inflate(getHostActivity(), R.layout.dialog_create_dialog, null);
        final EditText createGroupEdit = (EditText) customView.findViewById(R.id.create_group_name);

        if (type == 2) {
            createGroupEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        } else {
            createGroupEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }


        // The confirm callback validates the typed name and performs the move and upload; an empty
        // field only shows a toast.
        CommonDialog dialog = new CommonDialog(getHostActivity(), true);
        dialog.setConfirmListener(new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {

                if (TextUtils.isEmpty(createGroupEdit.getText().toString())) {
                    ToastUtils.showTextToast(getHostActivity(), "请输入文件名称");
                    return;
                }
                // The typed extension is dropped and ".pdf" appended, so "report.docx" is saved as
                // "report.pdf" whatever the user chose.
                String name = FileUtils.getFileNameNoEx(createGroupEdit.getText().toString().trim());
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showTextToast(getHostActivity(), "请输入正确文件名");
                    return;
                }
                String newName = name + ".pdf";

                if (type == 2) {
                    // An existing file with the target name is deleted first so the rename can
                    // take its place. It is skipped when localFile already has that name, because
                    // deleting it would remove the file being renamed.
                    if (FileUtils.findIsAPPPdfExist(getHostActivity(), newName)) {
                        File desFile = new File(FileUtils.getAppPDFPath(getHostActivity()), newName);
                        if (desFile.exists()) {
                            if (!localFile.getName().equals(newName)) {
                                desFile.delete();
                            }
                        }
                        File file = new File(FileUtils.getAppPDFPath(getHostActivity()), newName);
                        if (localFile.exists()) {
                            // localFile is repointed to the target path before uploading, so the
                            // upload and any later rename start from the new name.
                            localFile.renameTo(file);
                            localFile = file;
                            renameAndOpen(localFile.getAbsolutePath());

                        }
                    } else {
                        // No clash in the app PDF directory: the file moves straight to the new
                        // name and goes to the cloud upload chain.
                        File file = new File(FileUtils.getAppPDFPath(getHostActivity()), newName);
                        if (localFile.exists()) {
                            localFile.renameTo(file);
                            localFile = file;
                            renameAndOpen(localFile.getAbsolutePath());
                        }
                    }
                } else {
                    // In the shared PDF directory a clash needs the user's confirmation; the
                    // lambda repeats the delete-then-rename steps and then uses the plain HTTP
                    // uploader.
                    if (FileUtils.findIsPdfExist(getHostActivity(), newName)) {
                        CommonDialog commonDialog = new CommonDialog(getHostActivity());
                        commonDialog.setTitleText("已经存在相同的文件名，是否要覆盖之前文件");
                        commonDialog.setConfirmListener(() -> {
                            File desFile = new File(FileUtils.getPDFPath(getHostActivity()), newName);
                            if (desFile.exists()) {
                                if (!localFile.getName().equals(newName)) {
                                    desFile.delete();
                                }
                            }
                            File file = new File(FileUtils.getPDFPath(getHostActivity()), newName);
                            if (localFile.exists()) {
                                localFile.renameTo(file);
                                localFile = file;
                                uploadFile(localFile.getAbsolutePath());
                            }
                        });
                        commonDialog.setKeepOpenOnConfirm(false);
                        commonDialog.setCancelable(false);
                        commonDialog.show();

                    } else {
                        // No clash: rename and upload without asking.
                        File file = new File(FileUtils.getPDFPath(getHostActivity()), newName);
                        if (localFile.exists()) {
                            localFile.renameTo(file);
                            localFile = file;
                            uploadFile(localFile.getAbsolutePath());
                        }
                    }
                }
            }
        });
        dialog.setKeepOpenOnConfirm(false);
        dialog.setTitleText("文件名称");

        dialog.setCustomView(customView);
        dialog.setCancelable(true);
        dialog.show();

        // For type 101 localFile is the caller's own file, so its current name prefills the field,
        // unless it still carries the fixed default name.
        if (getArguments().getInt("type") == 101 && !localFile.getName().equals("shamo123.pdf")) {

            createGroupEdit.setText(localFile.getName());
        }

        // The 100 ms delay lets the dialog window attach before focus and the keyboard are
        // requested.
        ThreadUtils.runDelayed(() -> {
            createGroupEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(createGroupEdit, InputMethodManager.SHOW_IMPLICIT);
        }, 100);

    }

    /**
     * Builds popup rows from the same resources as the bottom buttons. Each row's view tag carries
     * its position in infos, which is the sub-list after the fourth action, so popup row 0 maps to
     * menuItems index 4.
     */
    private void showMoreMenu(View parent, final List<BottomMenuItem> infos) {
        List<TopRightPopupMenu.MenuItem> items = new ArrayList<>();
        for (BottomMenuItem info : infos) {
            items.add(new TopRightPopupMenu.MenuItem(getString(info.iconRes), getString(info.textRes)));
        }

        final TopRightPopupMenu topRightPopupMenu = new TopRightPopupMenu(getHostActivity(), items);
        topRightPopupMenu.setItemClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                int pos = (int) view.getTag();
                BottomMenuItem item = infos.get(pos);
                item.listener.onClick(view);
                topRightPopupMenu.dismiss();
            }
        });
        topRightPopupMenu.showAsDropDown(parent, (AppBaseActivity) getHostActivity());
    }

    private void setThumbUrl(CloudDiskFileEntity file, String localPath) {
        String ext = FileUtils.getExtensionName(file.getName());
        List<String> imageExt = Arrays.asList("jpg", "jpeg", "bmp", "png");
        if (imageExt.contains(ext)) {
            StringBuilder s = new StringBuilder();
            s.append("file:///");
            s.append(localPath);
            file.thumbUrl = s.toString();
        }
    }

    /**
     * Fetches the online editing URL and opens it in a web page with request code 1004. Loading
     * is shown on subscribe and cleared by the Action that follows. Errors become a toast through
     * handleDiskError.
     */
    private void editOnline(DiskFileInfoVo diskFileInfo) {
        diskService.getFileInitUrl(diskFileInfo)
                .compose(RxSchedulers.applyIoMainObservable())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDefaultLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String url) throws Exception {
                        // Started with request code 1004; this fragment's onActivityResult reacts
                        // only to 114, so it takes no action when the page returns.
                        CommonWebViewActivity.startForResultWithTitle(getHostActivity(), url, diskFileInfo.name, false, 1004);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        ErrorMessages.handleDiskError(error, new BiConsumer<Integer, String>() {
                            @Override
                            public void accept(Integer code, String msg) {
                                showToastSafely(msg);
                            }
                        });
                    }
                });

    }

    /**
     * Called once from onCreateView after binding. It opens the reader first, because openByType
     * also sets isOfficeFile, which the action list reads. It then sets the watermark, and finally
     * either hides the action bar or collects actions in a fixed order and lays them out.
     */
    private void initBottomMenu() {
        fileInfoLayout.setVisibility(View.VISIBLE);
        FileIconUtils.setFileIcon(fileType, currentFileName, "");
        fileName.setText(currentFileName);
        mTxtTitle.setTitle("预览");
        bottomContent.removeAllViews();
        menuItems.clear();
        openByType();
        if (fileInfo instanceof DiskFileInfoVo) {
            // safeOptType 1 marks a file that shows the watermark; any other value, or a non-disk
            // source, hides it.
            if (((DiskFileInfoVo) fileInfo).safeOptType == 1) {
                water.setVisibility(View.VISIBLE);
            } else {
                water.setVisibility(View.GONE);
            }
        } else {
            water.setVisibility(View.GONE);
        }

        // Read-only files and disabled operations get no action bar, and the edit button keeps its
        // hidden state.
        if (isReadOnlyFile() || disableOperations) {
            container_view.setVisibility(View.GONE);
        } else {
            // A masked DiskVo shows only the watermark and offers no actions.
            if (diskVo != null && diskVo.isShowMask) {
                container_view.setVisibility(View.GONE);
                water.setVisibility(View.VISIBLE);
            } else {
                addMenuItem(R.string.icon_font_zhuanfa, R.string.disk_menu_send_im, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        forwardToIm();
                    }
                });
                AppBadgeManager appBadgeManager = new AppBadgeManager();
                // Saving to disk is offered only for sources that are not already cloud-disk
                // files, and only when the badge manager has app "1".
                if (!(fileInfo instanceof DiskFileInfoVo) && appBadgeManager.hasApp("1")) {
                    addMenuItem(R.string.icon_font_youcun, R.string.save_to_disk, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectSaveDir();
                        }
                    });
                }
                // Only set for images, so only images get the save-to-downloads action.
                if (isOfficeFile) {
                    addMenuItem(R.string.icon_font_xiazai2, R.string.operation_save_pic, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CloudDiskUtils.saveFileToDownloads(getHostActivity(), filePath);
                        }
                    });
                }
                if (appBadgeManager.hasApp("16")) {
                    addMenuItem(R.string.icon_font_fayoujian, R.string.operation_send_mail, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DotClickReporter.report(UsageEvents.cloudstorageOperateMailClick);
                            MailApi mailApi = Router.getService(MailApi.class, "mail");
                            if (mailApi != null) {
                                mailApi.sendMail(getContext(), filePath, currentFileName);
                            }
                        }
                    });
                }

                // Owner actions need a cloud-disk file with edit permission; group actions need a
                // group-space file owned by the user. Any other source gets neither.
                if (fileInfo != null) {
                    if (fileInfo instanceof DiskFileInfoVo && hasEditPermission()) {
                        addOwnerMenus();
                    } else if (fileInfo instanceof GroupSpaceFileVo && isOwner()) {
                        addGroupMenus();
                    }
                }
                // Print appears only for file types FilePrinter accepts; the open-in-other-app
                // action that follows is added in every case.
                if (FilePrinter.isPrintable(filePath)) {
                    addMenuItem(R.string.icon_font_dayin, R.string.operation_print, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DotClickReporter.report(UsageEvents.cloudstorageOperatePrintClick);
                            print();
                        }
                    });
                }
                addMenuItem(R.string.icon_font_qitayingyongdakai, R.string.other_app_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DotClickReporter.report(UsageEvents.cloudstorageOperateOtheropenClick);
                        ChoiceopenFileAppActivity.start(getHostActivity(), filePath);
                    }
                });

                // More than five actions gives four buttons plus a More button that opens a popup
                // with the rest. With seven actions, items 0 to 3 become buttons and items 4 to 6
                // go to the popup; with exactly five, all five are buttons.
                if (menuItems.size() > 5) {
                    for (int i = 0; i < 4; ++i) {
                        addBottomButton(menuItems.get(i));
                    }
                    final View moreView = LayoutInflater.from(getContext()).inflate(R.layout.item_bottom_btn, bottomContent, false);
                    ((FontIcon) moreView.findViewById(R.id.bottom_icon)).setText(R.string.icon_font_gengduo2);
                    ((TextView) moreView.findViewById(R.id.bottom_text)).setText(R.string.more);
                    moreView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showMoreMenu(moreView, menuItems.subList(4, menuItems.size()));
                        }
                    });

                    bottomContent.addView(moreView);
                } else {
                    for (int i = 0; i < menuItems.size(); ++i) {
                        addBottomButton(menuItems.get(i));
                    }
                }

                // Online editing is limited to these app builds and to non-directory,
                // WPS-editable, non-safe cloud files the user may manage.
                if ((CommonUtils.isHenanApp() || CommonUtils.isFirstAppType() || CommonUtils.isGuangxiApp() || CommonUtils.isJiangxiApp())) {
                    if (fileInfo instanceof DiskFileInfoVo) {
                        DiskFileInfoVo file = (DiskFileInfoVo) fileInfo;
                        if (!file.isDir && file.canWpsEdit() && !file.isSafe && hasEditPermission()) {
                            btnEditOnline.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // For types 100, 101 and 102 the edit button is relabeled as a done button and the
                // regular action bar is hidden, whatever the check above decided.
                if (getArguments() != null && (getArguments().getInt("type") == 101 || getArguments().getInt("type") == 100 || getArguments().getInt("type") == 102)) {
                    btnEditOnline.setVisibility(View.VISIBLE);
                    ((TextView) btnEditOnline).setText("完成");
                    bottomContent.setVisibility(View.GONE);
                }
                // Type 103 keeps the action bar but hides the edit button, overriding the
                // online-edit check.
                if (getArguments().getInt("type") == 103) {
                    btnEditOnline.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Recent-file entries are always read-only. A cloud-disk file is read-only for shareType 4
     * with optType 5, or for shareType 2 with safeOptType 1. Everything else, including a null
     * fileInfo, gets the action bar.
     */
    private boolean isReadOnlyFile() {
        if (fileInfo instanceof RecentFileInfo) {
            return true;
        }

        if (fileInfo instanceof DiskFileInfoVo) {
            if (((DiskFileInfoVo) fileInfo).shareType == 4 && ((DiskFileInfoVo) fileInfo).optType == 5) {
                return true;
            }
            if (((DiskFileInfoVo) fileInfo).shareType == 2 && ((DiskFileInfoVo) fileInfo).safeOptType == 1) {
                return true;
            }
        }

        return false;
    }

    /**
     * Matches the extension against the icon helper's text, presentation, document, spreadsheet
     * and PDF sets; openByType tests "pdf" before calling this, so here PDFs matter only for other
     * spellings the set holds.
     */
    private boolean isOfficeExtension(String extension) {
        return FileIconUtils.textExtensions.contains(extension)
                || FileIconUtils.presentationExtensions.contains(extension)
                || FileIconUtils.docExtensions.contains(extension)
                || FileIconUtils.spreadsheetExtensions.contains(extension)
                || FileIconUtils.pdfExtensions.contains(extension);
    }


    /**
     * Uses the extension of filePath when a path exists, else of the display name. Images, PDFs,
     * office documents and videos get a reader fragment, and HTML opens in a web fragment with
     * back navigation off. Anything else is handed to the APK installer or to the app chooser, and
     * the host finishes.
     */
    private void openByType() {
        isOfficeFile = false;
        Fragment fragment = null;
        String extension;
        if (!TextUtils.isEmpty(filePath)) {
            extension = FileUtils.getExtensionName(filePath);
        } else {
            extension = FileUtils.getExtensionName(currentFileName);
        }
        if (FileIconUtils.imageExtensions.contains(extension)) {
            isOfficeFile = true;
            fragment = ImageReaderFragment.newInstance(filePath);
        } else if (("pdf".equals(extension))) {
            // PDFs and office files use the newer office reader when AppUtils reports the
            // extension as supported; otherwise each falls back to its own older reader.
            fragment = (AppUtils.isSupportedDocExt(getHostActivity(), extension)) ? NewOfficeReaderFragment.newInstance(filePath) : NewPdfReaderFragment.newInstance(filePath);
        } else if (isOfficeExtension(extension)) {
            fragment = (AppUtils.isSupportedDocExt(getHostActivity(), extension)) ? NewOfficeReaderFragment.newInstance(filePath) : OfficeReaderFragment.newInstance(filePath);
        } else if (FileIconUtils.videoExtensions.contains(extension)) {
            fragment = VideoReaderFragment.newInstance(filePath);
        } else if ("html".contains(extension)){
            BaseWebFragment webFragment = BindingWebViewFragment.newInstance("file://"+filePath);
            webFragment.setCanGoBack(false);
            showFragment(webFragment);
            return;
        } else {
            // fragment is still null on this path, so the showFragment call below does nothing.
            if (filePath.endsWith(".apk")) {
                AppUtils.installApk(getHostActivity(), new File(filePath));
            } else {
                ChoiceopenFileAppActivity.start(getHostActivity(), filePath);
            }
            getHostActivity().finish();
        }
        showFragment(fragment);
    }

    /**
     * For files from chat messages: stores filePath, diskVo and group keys, so onCreate takes name
     * and size from diskVo. No "type" key is stored, so the edit button means online editing.
     */
    public static ReaderFragment newInstanceWithDisk(long groupId, String groupToken, String filePath, DiskVo diskVo) {
        ReaderFragment fragment = new ReaderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        bundle.putParcelable("diskVo", diskVo);
        bundle.putSerializable("groupToken", groupToken);
        bundle.putSerializable("groupId", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Posts the single file to the file server with the account's HTTP token appended to the URL.
     * OkHttp calls back on a worker thread, so toasts and the finish run through runOnUiThread.
     * Success needs code 200 and a non-empty file URL; then a DiskVo with size, MD5, name, URL,
     * org and user is posted as a CropperEvent and the host finishes. An empty body only dismisses
     * loading.
     */
    private void uploadFile(String filePath) {
        List<String> paths = new ArrayList<>();
        paths.add(filePath);
        showDefaultLoading();
        OKHttpUtils.doPostSingRequest(getHostActivity(),
                UrlConfig.fileBaseUrl + "sfs/upload/file" + Router.getService(AccountApi.class, "app").getHttpToken(),
                paths, null, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        getHostActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                Toast.makeText(getHostActivity(), "上传失败,请重新上传", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String body = response.body().string();
                        dismissLoading();
                        if (!TextUtils.isEmpty(body)) {
                            Gson gson = new Gson();
                            UploadInfo uploadInfo;
                            try {
                                uploadInfo = gson.fromJson(body, UploadInfo.class);
                            } catch (Exception e) {
                                // Toasts must be shown on the main thread
                                getHostActivity().runOnUiThread(() ->
                                        Toast.makeText(getHostActivity(), "上传失败,请重新上传" + e.getMessage(), Toast.LENGTH_SHORT).show());
                                return;
                            }
                            if (uploadInfo.getCode() != 200 || TextUtils.isEmpty(uploadInfo.getFileUrl())) {
                                getHostActivity().runOnUiThread(() ->
                                        Toast.makeText(getHostActivity(), "上传失败,请重新上传", Toast.LENGTH_SHORT).show());
                            } else {
                                getHostActivity().runOnUiThread(() -> {
                                    // Size and MD5 are read from the renamed file at this point,
                                    // on the main thread.
                                    DiskVo diskVo = new DiskVo();

                                    File file = new File(filePath);
                                    diskVo.setFileSize(file.length());
                                    diskVo.setMd5(Md5Utils.fileMd5(file.getAbsolutePath()));
                                    diskVo.setFileName(file.getName());
                                    diskVo.setDownloadUrl(uploadInfo.getFileUrl());
                                    diskVo.setUrl(uploadInfo.getFileUrl());
                                    diskVo.setOrgId(AccountManager.getInstance().getCurrentOrgId() + "");
                                    diskVo.setUserId(AccountManager.getInstance().getUid());
                                    CropperEvent cropperEvent = new CropperEvent();
                                    cropperEvent.setDiskVo(diskVo);
                                    EventBus.getDefault().post(cropperEvent);
                                    Toast.makeText(getHostActivity(), "上传成功", Toast.LENGTH_SHORT).show();
                                    getHostActivity().finish();
                                });

                            }
                        }
                    }
                });
    }


    /**
     * For cloud-disk or group files: the file object is stored as "diskFileInfoVo" together with
     * the share coordinates that rename, move and copy use.
     */
    public static ReaderFragment newInstanceForShare(String groupToken, long groupId, long orgId, int shareType, long shareId,
                                                     String filePath, BaseFileInfo diskFileInfoVo) {
        ReaderFragment fragment = new ReaderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        bundle.putSerializable("diskFileInfoVo", diskFileInfoVo);
        bundle.putSerializable("groupToken", groupToken);
        bundle.putSerializable("groupId", groupId);
        bundle.putSerializable("orgId", orgId);
        bundle.putSerializable("shareType", shareType);
        bundle.putSerializable("shareId", shareId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * For a plain URL or local file with no disk object; onCreate reads fileUrl, fileName and
     * fileSize only in this case.
     */
    public static ReaderFragment newInstanceForUrl(String url, String filePath, String fileName, long fileSize) {
        ReaderFragment fragment = new ReaderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fileUrl", url);
        bundle.putString("filePath", filePath);
        bundle.putString("fileName", fileName);
        bundle.putLong("fileSize", fileSize);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Same as newInstanceForUrl plus "type" and "orgId". The presence of "type" switches the edit
     * button to the rename-and-upload flow, and orgId is unboxed by putLong, so it must not be
     * null.
     */
    public static ReaderFragment newInstanceForUrlType(String url, String filePath, String fileName, long fileSize, Long orgId, int type) {
        ReaderFragment fragment = new ReaderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fileUrl", url);
        bundle.putString("filePath", filePath);
        bundle.putString("fileName", fileName);
        bundle.putLong("fileSize", fileSize);
        bundle.putInt("type", type);
        bundle.putLong("orgId", orgId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs buildUploadObservable on IO, then gives the prepared file list to the task manager's
     * uploader with the argument 2. Only after the upload completes and the storage upload is
     * marked finished does finishWithResult close the host. Any error in the prepare chain shows
     * the duplicate-name toast.
     */
    private void renameAndOpen(String filePath) {
        showDefaultLoading();
        CompositeDisposable disposables = new CompositeDisposable();
        Observable<List<DiskFileInfoVo>> rxObservable = buildUploadObservable(getArguments().getLong("orgId"), shareType, shareId, filePath)
                .compose(RxSchedulers.applyIoMainObservable());
        DisposableObserver<List<DiskFileInfoVo>> observer = new DisposableObserver<List<DiskFileInfoVo>>() {
            @Override
            public void onError(Throwable e) {
                dismissLoading();
                showToastSafely("不允许文件重名");
            }

            @Override
            public void onNext(List<DiskFileInfoVo> diskFiles) {
                DiskTaskManager.getInstance().addUploadTasksWithCallback(diskFiles, 2, new UploadCallback() {
                    @Override
                    public void onProgress(long progress) {
                        Log.e("e111", "ee");
                    }

                    @Override
                    public void onError(Throwable t) {
                        getHostActivity().runOnUiThread(() -> {
                            dismissLoading();
                            showToastSafely("网络错误，请重新上传");
                            Log.e("e111", "ee");
                        });

                    }

                    @Override
                    public void onCancel() {
                        getHostActivity().runOnUiThread(() -> {
                            dismissLoading();
                            Log.e("e111", "ee");
                        });
                    }

                    @Override
                    public void onComplete() {
                        // Only the first returned file's upload is ended in cloud storage. The
                        // chain starts from a single file, and the list must not be empty.
                        new CloudDiskRepositoryImpl().finishStorageUpload(diskFiles.get(0).orgId, diskFiles.get(0).id, true).
                                compose(RxSchedulers.applyIoCompletable())
                                .subscribe(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        getHostActivity().runOnUiThread(() -> {
                                            dismissLoading();
                                            finishWithResult();
                                        });

                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // A failed upload-end call is routed into this callback's
                                        // onError, which shows the network-error toast.
                                        onError(throwable);
                                    }
                                });
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        };
        rxObservable.subscribe(observer);
        disposables.add(observer);

    }

    /**
     * The upload descriptor (name, MD5, MIME type, size) is computed when this method is called,
     * on the caller's thread, not inside the stream. The stream then checks that the file exists
     * and is not empty, asks the repository to prepare the upload, and maps each prepared item to
     * a CloudDiskFileEntity converted to DiskFileInfoVo.
     */
    public Observable<List<DiskFileInfoVo>> buildUploadObservable(long orgId, int shareType, long shareId, String file) {
        ArrayList<FileUploadBaseInfo> fileInfos = new ArrayList<>();
        FileUploadBaseInfo fileInfo = new FileUploadBaseInfo();
        File srcFile = new File(file);
        fileInfo.setName(srcFile.getName());
        fileInfo.setHashval(Md5Utils.fileMd5(file));
        fileInfo.setMimeType(FileUtils.getMimeType(file));
        fileInfo.setFileSize(srcFile.length());
        fileInfos.add(fileInfo);

        List<DiskUploadVo> uploadVos = new ArrayList<>();
        // prepareUpload receives this one-element list of an empty DiskUploadVo; the list built in
        // the first map step is not passed on, because the prepare function ignores its argument.
        uploadVos.add(new DiskUploadVo());

        Function<List<DiskUploadVo>, ObservableSource<List<DiskUploadVo>>> prepare = uploads ->
                CloudFileRepository.getInstance().prepareUpload(orgId, fileInfos, uploadVos);

        // Failed checks throw inside map and so reach the subscriber's onError; in renameAndOpen
        // that shows its toast.
        return Observable.just(file).map(new Function<String, List<DiskUploadVo>>() {
            @Override
            public List<DiskUploadVo> apply(String path) throws Exception {
                List<DiskUploadVo> uploadFileVos = new ArrayList<>();
                File target = new File(file);
                if (!target.exists()) {
                    throw new FileNotFoundException(target.getName());
                }
                //判断文件是否为空
                if (target.length() == 0) {
                    throw new AceException(AppContext.getApplication()
                            .getBaseContext().getString(R.string.disk_upload_file_size_is_0));
                }
                DiskUploadVo uploadVo = new DiskUploadVo(target);
                uploadFileVos.add(uploadVo);
                return uploadFileVos;
            }
        }).flatMap(prepare).map(new Function<List<DiskUploadVo>, List<DiskFileInfoVo>>() {
            @Override
            public List<DiskFileInfoVo> apply(List<DiskUploadVo> list) throws Exception {
                List<CloudDiskFileEntity> fileEntities = new ArrayList<>(list.size());
                for (DiskUploadVo uploadFileVo : list) {
                    CloudDiskFileEntity entity = new CloudDiskFileEntity();
                    entity.isDir = false;
                    entity.fileId = uploadFileVo.fileId;
                    entity.total = uploadFileVo.fileSize;
                    entity.localPath = file;
                    entity.shareId = shareId;
                    entity.md5 = uploadFileVo.getHashval();
                    entity.shareType = shareType;
                    entity.name = uploadFileVo.name;
                    entity.time = System.currentTimeMillis();
                    // A positive uploadId takes precedence and is stored as text in uploadUrl;
                    // otherwise the server's upload URL is kept.
                    if (uploadFileVo.uploadId > 0) {
                        entity.uploadUrl = String.valueOf(uploadFileVo.uploadId);
                    } else {
                        entity.uploadUrl = uploadFileVo.uploadUrl;
                    }
                    entity.mimeType = uploadFileVo.mimeType;
                    entity.orgId = orgId;
                    entity.isSafe = false;
                    entity.uid = AccountManager.getInstance().getUid();
                    setThumbUrl(entity, uploadFileVo.localPath);
                    // Status follows the server's uploadUrl, not the value stored above: a
                    // non-empty URL means waiting, an empty one finished. For example uploadId 7
                    // with an empty uploadUrl gives uploadUrl "7" but status FINISHED.
                    if (!TextUtils.isEmpty(uploadFileVo.uploadUrl)) {
                        entity.status = DiskFileState.WAITING.value();
                    } else {
                        entity.status = DiskFileState.FINISHED.value();
                    }
                    fileEntities.add(entity);
                }
                return CloudDiskMapper.INSTANCE.entity2CloudDiskFileInfos(fileEntities);
            }
        });
    }


    /**
     * Only records the action; nothing is drawn until initBottomMenu lays out menuItems.
     */
    private void addMenuItem(int iconRes, int textRes, View.OnClickListener listener) {
        BottomMenuItem item = new BottomMenuItem();
        item.iconRes = iconRes;
        item.textRes = textRes;
        item.listener = listener;
        menuItems.add(item);
    }

    private void print() {
        FilePrinter.printFile(getHostActivity(), filePath);
    }

    /**
     * Inflates the button without attaching it at inflate time, then adds it, so buttons appear in
     * the order they are added.
     */
    private void addBottomButton(BottomMenuItem menuItem) {
        LayoutInflater li = LayoutInflater.from(getContext());
        final View view = li.inflate(R.layout.item_bottom_btn, bottomContent, false);
        ((FontIcon) view.findViewById(R.id.bottom_icon)).setText(menuItem.iconRes);
        ((TextView) view.findViewById(R.id.bottom_text)).setText(menuItem.textRes);
        view.setOnClickListener(menuItem.listener);
        bottomContent.addView(view);
    }

    /**
     * Delete does not delete anything here. It returns RESULT_OK with "del_fileid" to the
     * caller and finishes.
     */
    private void addOwnerMenus() {

        addMenuItem(R.string.icon_font_gongzuobianji, R.string.disk_re_name, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DotClickReporter.report(UsageEvents.cloudstorageOperateRenameClick);
                CreateOrRenameActivity.startRename(getHostActivity(), orgId, shareType,
                        shareId, fileInfo.id, fileInfo.isDir, fileInfo.name, false);
            }
        });

        addMenuItem(R.string.icon_font_yishanchu, R.string.disk_del, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DotClickReporter.report(UsageEvents.cloudstorageOperateDeleteClick);
                Intent intent = new Intent();
                intent.putExtra("del_fileid", fileInfo.id);
                getHostActivity().setResult(Activity.RESULT_OK, intent);
                getHostActivity().finish();
            }
        });

        addMenuItem(R.string.icon_font_yidong1, R.string.disk_move, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DotClickReporter.report(UsageEvents.cloudstorageOperateMoveClick);
                ArrayList selectedFiles = new ArrayList<>();
                selectedFiles.add(fileInfo);
                DiskSelectDirOrFileActivity.startSelectForMove(getHostActivity(), orgId, shareType,
                        shareId, fileInfo.dirId, selectedFiles);
            }
        });

        // The cast holds because this method is only called when fileInfo is a DiskFileInfoVo.
        addMenuItem(R.string.icon_font_fuzhi, R.string.disk_copy, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DiskIndexActivity.startWithFile(getHostActivity(), orgId, (DiskFileInfoVo) fileInfo);
            }
        });
    }

    /**
     * A null fragment is ignored. Otherwise the file-info placeholder is hidden and the reader
     * replaces whatever is in fl_container through the child fragment manager.
     */
    private void showFragment(Fragment fragment) {
        if (fragment != null) {
            fileInfoLayout.setVisibility(View.GONE);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fl_container, fragment);
            transaction.commit();
        }
    }

    /**
     * Group counterpart of the owner actions with rename, delete and move. Delete likewise only
     * returns "del_fileid" and finishes, and the rename cast holds because this runs only for a
     * GroupSpaceFileVo.
     */
    private void addGroupMenus() {
        addMenuItem(R.string.icon_font_gongzuobianji, R.string.disk_re_name, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateOrRenameActivity.startGroupRename(getHostActivity(), groupToken, groupId,
                        (GroupSpaceFileVo) fileInfo, false);
            }
        });

        addMenuItem(R.string.icon_font_yishanchu, R.string.disk_del, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("del_fileid", fileInfo.id);
                getHostActivity().setResult(Activity.RESULT_OK, intent);
                getHostActivity().finish();
            }
        });

        addMenuItem(R.string.icon_font_yidong1, R.string.disk_move, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList selectedFiles = new ArrayList<>();
                selectedFiles.add(fileInfo);
                DiskSelectDirOrFileActivity.startSelectGroupFiles(getHostActivity(), groupToken, groupId,
                        fileInfo.dirId, selectedFiles, ((DownloadFileActivity) getHostActivity()).isHidden());
            }
        });
    }

    /**
     * Request code 114 is matched in onActivityResult to save the file into the chosen directory.
     */
    private void selectSaveDir() {
        DiskSelectDirOrFileActivity.startSelectFromFragment(this, 114);
    }

    /**
     * Cloud-disk files pass their optType and other sources pass 1; fileInfo must be non-null
     * because its uid is read.
     */
    private boolean hasEditPermission() {
        return CloudDiskUtils.canManage(fileInfo instanceof DiskFileInfoVo ? ((DiskFileInfoVo) fileInfo).optType : 1, fileInfo.uid);
    }

    /**
     * Opens the chat picker with the file wrapped as a forward message whose content is the file
     * name; groupId is zero when no group key was given.
     */
    private void sendForward(DiskVo diskVo, int type) {
        ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
        forwardMessageVo.setType(type);
        forwardMessageVo.setContent(diskVo.getFileName());
        forwardMessageVo.setDisk(diskVo);
        SelectChatActivity.startWithMessageAndGroup(getHostActivity(), groupId, forwardMessageVo);

    }

    /**
     * Copies a chat file already on the server into the chosen cloud directory using the message's
     * download token. It shows a success toast or the disk error message.
     */
    public void saveToDisk(long orgId, int shareType, long shareId, long fileId, String downloadToken, String fileName) {
        showLoading();
        Completable completable = new CloudDiskFileService().copyFileToCDisk(orgId, shareType, shareId,
                fileId, downloadToken, fileName)
                .compose(RxSchedulers.applyIoCompletable());
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                hideLoading();
                showToast(R.string.disk_save_success);
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                ErrorMessages.handleDiskError(throwable, (integer, s) -> showToastSafely(s));
            }

        };
        completable.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Copies a group-space file into the chosen cloud directory; fileId is the source file, while
     * diskFileInfoVo supplies the target directory's org, share and id.
     */
    public void saveGroupFile(long groupId, String groupToken, long fileId, DiskFileInfoVo diskFileInfoVo) {
        showLoading();
        Completable completable = new CloudDiskFileService().copyGroupSpaceFileToCDisk(diskFileInfoVo.orgId, diskFileInfoVo.shareType, diskFileInfoVo.shareId,
                diskFileInfoVo.id, fileId, groupId, groupToken)
                .compose(RxSchedulers.applyIoCompletable());
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                hideLoading();
                showToast(R.string.disk_save_success);
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                ErrorMessages.handleDiskError(throwable, (integer, s) -> showToastSafely(s));
            }

        };
        completable.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * The title stays the fixed preview text. The new name is written to diskVo if present, else
     * to fileInfo, matching the precedence used in onCreate.
     */
    public void updateFileName(String fileName) {
        this.currentFileName = fileName;
        mTxtTitle.setTitle("预览");
        if (diskVo != null) {
            diskVo.setFileName(fileName);
        } else if (fileInfo != null) {
            fileInfo.name = fileName;
        }
    }

    /**
     * Reached after the cloud upload in renameAndOpen has been marked finished; the event is
     * posted before the host closes.
     */
    public void finishWithResult() {
        dismissLoading();
        EventBus.getDefault().post(new IntelligentEvent());
        getHostActivity().finish();
    }

    /**
     * Acts only on request 114 with RESULT_OK, and only when the picked item is a DiskFileInfoVo,
     * the target directory. A group-space source is copied from its group. A DiskVo of type 1 is
     * copied with its download code, type 2 from its group if found, and any other type is
     * uploaded from filePath. A plain local file is uploaded too.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 114) {
            // save to disk
            BaseFileInfo fileVo = (BaseFileInfo) data.getSerializableExtra("diskFileInfoVo");
            if (fileVo instanceof DiskFileInfoVo) {
                DiskFileInfoVo diskFileInfoVo = (DiskFileInfoVo) fileVo;
                if (fileInfo != null && fileInfo instanceof GroupSpaceFileVo) {
                    GroupSpaceFileVo groupSpaceFileVo = (GroupSpaceFileVo) fileInfo;
                    saveGroupFile(groupSpaceFileVo.groupId, groupSpaceFileVo.groupToken, groupSpaceFileVo.id, diskFileInfoVo);
                } else if (diskVo != null) {
                    if (diskVo.getType() == 1) {
                        saveToDisk(diskFileInfoVo.orgId, diskFileInfoVo.shareType, diskFileInfoVo.shareId,
                                diskFileInfoVo.id, diskVo.getCode(), currentFileName);
                    } else if (diskVo.getType() == 2) {
                        // If the group is not in the group source, nothing is saved and no message
                        // is shown.
                        GroupVo group = AppDataManager.getInstance().getGroupSource().getGroupById(groupId);
                        if (group != null) {
                            saveGroupFile(group.cid, group.groupToken, diskVo.getLongFileId(), diskFileInfoVo);
                        }
                    } else {
                        DiskTaskManager.getInstance().createAndUpload(diskFileInfoVo.orgId, diskFileInfoVo.shareType,
                                diskFileInfoVo.shareId, diskFileInfoVo.id, currentFileName, filePath, diskFileInfoVo.isSafe);
                        ToastUtils.showResToast(getHostActivity(), R.string.file_uploading);
                    }
                } else {
                    DiskTaskManager.getInstance().createAndUpload(diskFileInfoVo.orgId, diskFileInfoVo.shareType,
                            diskFileInfoVo.shareId, diskFileInfoVo.id, currentFileName, filePath, diskFileInfoVo.isSafe);
                    ToastUtils.showResToast(getHostActivity(), R.string.file_uploading);
                }
            }

        }
    }

    /**
     * Reads everything the factories stored; keys a factory did not set read as 0 or null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            return;
        }
        filePath = getArguments().getString("filePath");

        // localFile depends on "type": 101 uses the given path, 102 a fixed name in the app PDF
        // directory, anything else (including no type, read as 0) the same name in the shared PDF
        // directory.
        if (getArguments().getInt("type") == 101) {
            localFile = new File(filePath);
        } else if (getArguments().getInt("type") == 102) {
            localFile = new File(FileUtils.getAppPDFPath(getHostActivity()), "shamo123.pdf");
        } else {
            localFile = new File(FileUtils.getPDFPath(getHostActivity()), "shamo123.pdf");
        }
        fileInfo = (BaseFileInfo) getArguments().getSerializable("diskFileInfoVo");
        diskVo = getArguments().getParcelable("diskVo");
        groupToken = getArguments().getString("groupToken");
        groupId = getArguments().getLong("groupId");
        shareId = getArguments().getLong("shareId");
        orgId = getArguments().getLong("orgId");
        shareType = getArguments().getInt("shareType");
        // Name and size come from the first present source: diskVo, then fileInfo, then the URL
        // arguments.
        if (diskVo != null) {
            currentFileName = diskVo.getFileName();
            fileSize = diskVo.getFileSize();
        } else if (fileInfo != null) {
            currentFileName = fileInfo.getName();
            fileSize = fileInfo.fileSize;
        } else {
            fileUrl = getArguments().getString("fileUrl");
            currentFileName = getArguments().getString("fileName");
            fileSize = getArguments().getLong("fileSize", 0);
        }

        // If the source reports size 0 and the local file exists with 2048 bytes, fileSize becomes
        // 2048; a missing file leaves it at 0.
        if (fileSize <= 0 && !TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                fileSize = file.length();
            }
        }
        // Used only by editOnline to fetch the edit URL.
        diskService = new CloudDiskRepositoryImpl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to come before initBottomMenu, which reads the bound views.
        View root = inflater.inflate(R.layout.fragment_reader, container, false);
        unbinder = ButterKnife.bind(this, root);
        initBottomMenu();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Back delegates to the host. The edit button's meaning depends on whether a "type" key
     * exists, and only newInstanceForUrlType stores one.
     */
    @OnClick({R.id.back, R.id.btn_edit_online})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                getHostActivity().onBackPressed();
                break;
            case R.id.btn_edit_online:
                if (getArguments() != null && getArguments().containsKey("type")) {

                    // The 20 MB limit is checked on localFile before any rename dialog opens; a 25
                    // MB file stops here with a toast.
                    if (!FileUtils.checkFileSizeIsLimit(localFile.length(), 20, "M")) {
                        ToastUtils.showTextToast(getHostActivity(), "上传文件不能大于20M,请重新合成");
                        return;
                    }
                    // Types 100 and 101 use the shared PDF directory dialog and 102 the app PDF
                    // directory; any other type passes the size check and opens nothing.
                    if (getArguments().getInt("type") == 101 || getArguments().getInt("type") == 100) {
                        showRenameDialog(1);

                    } else if (getArguments().getInt("type") == 102) {
                        showRenameDialog(2);

                    }
                } else if (fileInfo instanceof DiskFileInfoVo) {
                    editOnline((DiskFileInfoVo) fileInfo);

                }
                break;
        }
    }

    public void setDisableOperations(boolean disableOperations) {
        this.disableOperations = disableOperations;
    }
}
