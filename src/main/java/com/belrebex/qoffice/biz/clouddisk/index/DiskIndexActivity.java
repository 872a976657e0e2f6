/*
 * Shows the cloud disk home screen with three entries (my files, the organisation's public space
 * and shared files), the organisation name and storage usage figures. It runs in browse mode when
 * selectType is 0 and in select mode when it is greater than 0; the static start helpers put
 * selectType and the other values into the launch intent. In select mode, entry taps open
 * selection screens with request code 1000, and a successful result is passed back to this
 * screen's caller. Usage and space state are fetched again on every onResume through RxJava calls
 * added to disposables. Each menu item's enabled state depends on selectType together with the
 * space's openSafe flag.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.biz.clouddisk.DiskTaskManager;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileListActivity;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskIndexInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskStatInfo;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskService;
import com.belrebex.qoffice.biz.clouddisk.search.DiskSearchActivity;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.clouddisk.sharefilelist.ShareFileListActivity;
import com.belrebex.qoffice.biz.clouddisk.widget.BaseItemMenu;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class DiskIndexActivity extends SwipeBackActivity {
    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.action_search)
    View searchBtn;
    @BindView(R.id.my_file_item)
    BaseItemMenu myFileItem;
    @BindView(R.id.title_bar)
    TitleTopBar titleTopBar;
    @BindView(R.id.public_item)
    BaseItemMenu publicItem;
    @BindView(R.id.share_item)
    BaseItemMenu shareItem;
    @BindView(R.id.banner_view)
    View bannerView;
    @BindView(R.id.close_btn)
    View closeBtn;
    @BindView(R.id.all_size_view)
    TextView allSizeView;
    @BindView(R.id.org_name_title)
    TextView orgNameTitle;
    @BindView(R.id.web_url)
    TextView webUrl;
    @BindView(R.id.more_btn)
    View moreBtn;
    private long orgId;
    private long groupId;
    private CloudDiskService diskService;
    private String groupToken;
    /**
     * 0 means browse mode; any positive value switches to select mode and is passed on to the
     * selection screens.
     */
    private int selectType = 0;
    /**
     * Set only when the launch intent carries "diskFileInfoVos", as startWithFile does; otherwise
     * null.
     */
    private ArrayList<DiskFileInfoVo> selectedFiles;

    private void initMenuItems() {
        myFileItem.setIcon(R.drawable.icon_yun_share_changgui);
        myFileItem.setTitle(R.string.disk_my_file);

        publicItem.setIcon(R.drawable.icon_yun_orgnization);
        publicItem.setSubTitle(getString(R.string.disk_public_sub_title));

        shareItem.setIcon(R.drawable.icon_yun_share_dir);
        shareItem.setSubTitle(getString(R.string.disk_share_sub_title));
    }

    /**
     * Requests index info for this one organisation. The overall stats fill the my-files size, and
     * every non-null entry in orgInfos is written to allSizeView in turn, so with several entries
     * the last one in map order remains. Errors are ignored and leave the views unchanged.
     */
    private void loadDiskStats() {
        ArrayList<Long> orgIds = new ArrayList<>();
        orgIds.add(orgId);
        disposables.add(diskService.getIndexInfo(orgIds)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<DiskIndexInfoVo>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DiskIndexInfoVo indexInfoVo) {
                        myFileItem.setSizeTv(formatSizeText(indexInfoVo.mDiskStatInfo));

                        if (indexInfoVo.orgInfos != null && !indexInfoVo.orgInfos.isEmpty()) {
                            for (Long orgId : indexInfoVo.orgInfos.keySet()) {
                                DiskStatInfo diskStatInfo = indexInfoVo.orgInfos.get(orgId);
                                if (diskStatInfo != null) {
                                    allSizeView.setText(formatSizeText(diskStatInfo));
                                }
                            }
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * A negative totalSize means no limit, so the text becomes the formatted used size, then "/",
     * then the unlimited string; otherwise both sides are formatted sizes.
     */
    private String formatSizeText(DiskStatInfo diskStatInfo) {
        long totalSize = diskStatInfo.totalSize;
        String totalSizeText;
        if (totalSize < 0) {
            totalSizeText = getString(R.string.unlimited);
        } else {
            totalSizeText = FileHelper.formatFileSize(totalSize);
        }

        return FileHelper.formatFileSize(diskStatInfo.useSize) + "/" + totalSizeText;
    }

    /**
     * Only the second value of the pair is used, to refresh the public-space menu item; the
     * Boolean is ignored, and so are errors.
     */
    private void loadSpaceInfo() {
        disposables.add(diskService.getSpaceInfo(orgId)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<Pair<Boolean, CloudDiskSpaceVo>>() {
                    @Override
                    public void onNext(final Pair<Boolean, CloudDiskSpaceVo> booleanCloudDiskSpaceVoPair) {
                        updateMenuState(publicItem, booleanCloudDiskSpaceVoPair.second);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void hideBanner() {
        bannerView.setVisibility(View.GONE);
    }

    /**
     * A disabled item loses its click background, drops to half alpha and stops taking clicks;
     * enabling restores all three.
     */
    private void setMenuEnabled(BaseItemMenu menuItem, boolean enabled) {
        if (enabled) {
            menuItem.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.white_item_click));
        } else {
            menuItem.setBackgroundDrawable(null);
        }
        menuItem.setAlpha(enabled ? 1.0f : 0.5f);
        menuItem.setClickable(enabled);
    }

    /**
     * The setting button appears only in browse mode when optType is 2, and it opens SpaceSetting
     * for the space's own orgId. In select mode a safe space is enabled only for selectType 4; for
     * example, selectType 1 with openSafe true gives a dimmed, unclickable item. Spaces that are
     * not safe, and browse mode, are always enabled.
     */
    private void updateMenuState(BaseItemMenu menuItem, final CloudDiskSpaceVo spaceVo) {
        if (spaceVo.openSafe) {
            menuItem.getSecureIcon().setVisibility(View.VISIBLE);
        } else {
            menuItem.getSecureIcon().setVisibility(View.GONE);
        }

        if (selectType == 0 && spaceVo.optType == 2) {
            menuItem.getSettingBtn().setVisibility(View.VISIBLE);
            menuItem.getSettingBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SpaceSetting.start(DiskIndexActivity.this, spaceVo.orgId, 0L);
                }
            });
        } else {
            menuItem.getSettingBtn().setVisibility(View.GONE);
        }

        if (selectType > 0) {
            if (spaceVo.openSafe) {
                switch (selectType) {
                    case 1:
                    case 3:
                        setMenuEnabled(menuItem, false);
                        break;
                    case 4:
                        setMenuEnabled(menuItem, true);
                        break;
                    default:
                        setMenuEnabled(menuItem, false);
                        break;
                }
            } else {
                setMenuEnabled(menuItem, true);
            }
        } else {
            setMenuEnabled(menuItem, true);
        }

    }

    /**
     * Wraps the one file in a list and replaces an orgId of zero or less with the current
     * organisation. It opens the screen in select mode 6 as a plain start, so no result comes
     * back.
     */
    public static void startWithFile(Context context, long orgId, DiskFileInfoVo fileInfo) {
        ArrayList<DiskFileInfoVo> fileInfos = new ArrayList<>();
        fileInfos.add(fileInfo);

        Intent intent = new Intent(context, DiskIndexActivity.class);
        if (orgId <= 0) {
            orgId = AccountManager.getInstance().getCurrentOrgId();
        }

        intent.putExtra("orgId", orgId);
        intent.putExtra("diskFileInfoVos", fileInfos);
        intent.putExtra("selectType", 6);
        context.startActivity(intent);
    }

    public static void startForSelect(Activity context, long orgId, int selectType, int requestCode) {
        Intent intent = new Intent(context, DiskIndexActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("selectType", selectType);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The cid argument travels under the "groupToken" extra, which onCreate reads into groupToken.
     */
    public static void startForGroupSelect(Activity context, long orgId, String cid, long groupId, int selectType, int requestCode) {
        Intent intent = new Intent(context, DiskIndexActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("groupToken", cid);
        intent.putExtra("groupId", groupId);
        intent.putExtra("selectType", selectType);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Only RESULT_OK is handled. Request 1000 passes the returned intent on as this screen's
     * result and closes it; if data is null it closes without setting a result. Request 6 just
     * closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 6:
                    finish();
                    break;
                case 1000:
                    if (data != null) {
                        setResult(RESULT_OK, data);
                    }
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disk_index);
        ButterKnife.bind(this);
        initBackButton();
        // With no "orgId" extra, the current organisation is used, and the title shows that
        // organisation's name.
        orgId = getIntent().getLongExtra("orgId", AccountManager.getInstance().getCurrentOrgId());
        orgNameTitle.setText(AccountManager.getInstance().getOrgName(orgId));
        selectType = getIntent().getIntExtra("selectType", 0);
        groupToken = getIntent().getStringExtra("groupToken");
        groupId = getIntent().getLongExtra("groupId", 0);
        // An unchecked cast of the serialised extra; it is null when the extra is absent.
        selectedFiles = (ArrayList<DiskFileInfoVo>) getIntent().getSerializableExtra("diskFileInfoVos");
        diskService = new CloudDiskRepositoryImpl();
        webUrl.setText(getString(R.string.disk_index_banner_tip, UrlConfig.webHost));

        // The banner stays only in select mode; browse mode hides it, while select mode hides
        // search and the help icon instead.
        if (selectType > 0) {
            searchBtn.setVisibility(View.GONE);
            titleTopBar.getHelpIv().setVisibility(View.GONE);
        } else {
            hideBanner();
        }

        initMenuItems();
        // Starts loading the upload list in the shared task manager each time this screen is
        // created.
        DiskTaskManager.getInstance().loadUploadList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both requests run on every resume, so the figures refresh after returning from any child
        // screen.
        loadDiskStats();
        loadSpaceInfo();
    }

    @OnClick({R.id.action_search, R.id.my_file_item, R.id.public_item, R.id.share_item, R.id.close_btn, R.id.more_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_search:
                DiskSearchActivity.start(DiskIndexActivity.this, orgId);
                break;
            case R.id.my_file_item:
                // In select mode, both the my-files and public items open the same selection
                // screen for request 1000, differing only in the argument passed as 1 here and 2
                // below; in browse mode each opens its file list and reports a click event.
                if (selectType > 0) {
                    DiskSelectDirOrFileActivity.startSelectFileForResult(this, selectType,
                            orgId, groupToken, groupId, 1, 0L, -1L, selectedFiles, 1000);
                } else {
                    FileListActivity.startShareList(this);
                    DotClickReporter.report(EventIds.cloudstorageMycloudClick);
                }
                break;
            case R.id.public_item:
                if (selectType > 0) {
                    DiskSelectDirOrFileActivity.startSelectFileForResult(this, selectType,
                            orgId,groupToken, groupId, 2,
                            0L, -1L, selectedFiles, 1000);
                } else {
                    FileListActivity.startOrgShare(this, orgId);
                    DotClickReporter.report(EventIds.cloudstorageBusinesscloudPublicClick);
                }
                break;
            case R.id.share_item:
                // Opens the shared list in both modes, passing selectType and request code 1000 so
                // a selection made there comes back through onActivityResult.
                ShareFileListActivity.startShareFileList(this, orgId, groupToken, groupId, selectType, 1000, selectedFiles);
                DotClickReporter.report(EventIds.cloudstorageBusinesscloudShareClick);
                break;
            case R.id.close_btn:
                bannerView.setVisibility(View.GONE);
                // Hides the banner and stores false under the "disk_index_banner" preference key.
                PrefsHelper.getInstance().putBoolean2("disk_index_banner", false);
                break;
            case R.id.more_btn:
                CommonWebViewActivity.start(this, UrlConfig.extraUrl20);
                break;
            default:
                break;
        }
    }
}
