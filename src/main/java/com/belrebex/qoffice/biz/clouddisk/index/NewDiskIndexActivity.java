/*
 * Shows the cloud-disk home for the current organization: storage usage for the personal and
 * organization disks, entry points into each disk and search, and a list of recently used files
 * filtered by a type tab. onCreate reads the organization id, builds the tabs and list, and asks
 * the presenter for disk stats. Each onResume and each tab change asks the presenter for recent
 * files, which come back through showRecentFiles and are filtered by the tab index kept in
 * currentTabIndex. The presenter answers removal requests through onRecentRemoved, and leaving the
 * screen posts an update event before finishing.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventUpdateWorkCloudDisk;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.qoffice.biz.clouddisk.DiskTaskManager;
import com.belrebex.qoffice.biz.clouddisk.download.PreviewActivity;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileListActivity;
import com.belrebex.qoffice.biz.clouddisk.index.presenter.RecentFilePresenter;
import com.belrebex.qoffice.biz.clouddisk.index.presenter.RecentFileView;
import com.belrebex.qoffice.biz.clouddisk.model.DiskStatInfo;
import com.belrebex.qoffice.biz.clouddisk.model.RecentFileInfo;
import com.belrebex.qoffice.biz.clouddisk.search.DiskSearchActivity;
import com.belrebex.qoffice.biz.clouddisk.sharefilelist.ShareFileListActivity;
import com.belrebex.qoffice.biz.clouddisk.ui.RecentFileAdapter;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.uban.UrlConfig;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NewDiskIndexActivity extends AppBaseActivity<RecentFilePresenter> implements TabLayout.OnTabSelectedListener, RecentFileAdapter.RecentFileListener, RecentFileView {

    @BindView(R.id.title_bar)
    TitleTopBar titleBar;
    @BindView(R.id.search)
    FontIcon search;
    @BindView(R.id.tv_search_hint)
    TextView tvSearchHint;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.item_my_disk)
    View itemMyDisk;
    @BindView(R.id.item_org_disk)
    View itemOrgDisk;
    @BindView(R.id.item_public_disk)
    View itemPublicDisk;
    @BindView(R.id.welcome_layout)
    FrameLayout welcomeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_disk_size)
    TextView tvDiskSize;
    @BindView(R.id.tv_my_disk_size)
    TextView tvMyDiskSize;
    @BindView(R.id.more_url)
    View btnMoreUrl;
    @BindView(R.id.empty_view)
    View emptyView;

    /**
     * Despite its name, this holds the current organization id read in onCreate; it is passed to
     * search, the organization disk, the share list and the role lookup.
     */
    private long userId;
    private RecentFileAdapter recentAdapter;
    /**
     * The same list instance is handed to the adapter in initView, so it is changed in place
     * through clear, addAll and remove and is never reassigned.
     */
    private List<RecentFileInfo> recentFiles = new ArrayList<>();
    private ListDialog fileMenuDialog;

    /**
     * Position of the selected type tab, from 0 to 6 in the order the tabs are added in initView;
     * it is passed to CloudDiskUtils.filterByType.
     */
    private int currentTabIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.adaptScreenDensity(this, YbApplication.getInstance());
        // Must be set before initView, whose role lookup in refreshMoreUrlVisibility reads userId.
        userId = AccountManager.getInstance().getCurrentOrgId();
        initView();
        getPresenter().loadDiskStat(userId);
        DiskTaskManager.getInstance().loadUploadList();
    }

    private void refreshMoreUrlVisibility() {
        // Fetches the user's role types for the organization and adds the subscription to
        // disposables.
        disposables.add(AppDataManager.getInstance().getContactsDataSource().getRoleTypes(userId)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(res -> {
                    // The link is shown only when the list is non-empty and contains role 0 or 5;
                    // a null or empty result hides it, and an error is swallowed, leaving the
                    // visibility as it was.
                    if (CollectionUtils.isNotEmpty(res) && (res.contains(0) || res.contains(5))) {
                        btnMoreUrl.setVisibility(View.VISIBLE);
                    } else {
                        btnMoreUrl.setVisibility(View.GONE);
                    }
                }, throwable -> {
                }));
    }

    /**
     * A single handler for all six clickable views, dispatched by view id.
     */
    @OnClick({R.id.back, R.id.search_layout, R.id.item_my_disk, R.id.item_org_disk, R.id.item_public_disk, R.id.btn_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.search_layout:
                DiskSearchActivity.start(this, userId);
                break;
            case R.id.btn_start:
                welcomeLayout.setVisibility(View.GONE);
                // Storing false keeps the welcome layout hidden on later visits, since initView
                // shows it only while this flag is true, and it defaults to true.
                PrefsHelper.getInstance().putBoolean2("EXTRA_DISK_INDEX_TIP", false);
                break;
            case R.id.item_my_disk:
                // Opens the personal disk and reports the click for analytics; the organization
                // and shared cases follow the same pattern with their own event ids.
                NewDiskIndexNewActivity.startShared(this);
                DotClickReporter.report(EventIds.cloudstorageMycloudClick);
                break;
            case R.id.item_org_disk:
                NewDiskIndexNewActivity.startWithOrg(this, userId);
                DotClickReporter.report(EventIds.cloudstorageBusinesscloudPublicClick);
                break;
            case R.id.item_public_disk:
                ShareFileListActivity.startShareFileList(this, userId, "", 0L, 0, 1000, null);
                DotClickReporter.report(EventIds.cloudstorageBusinesscloudShareClick);
                break;
            default:
                break;
        }
    }

    private void initView() {
        if (PrefsHelper.getInstance().getBooleanWithDefault("EXTRA_DISK_INDEX_TIP", true)) {
            welcomeLayout.setVisibility(View.VISIBLE);
        }
        recentAdapter = new RecentFileAdapter(this, recentFiles, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recentAdapter);
        // Tabs are added in a fixed order, and each tab's position becomes the type index used by
        // showRecentFiles; for example, the tab added third gets index 2.
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(R.string.disk_file_index_all);
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText(R.string.disk_file_index_word);
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText(R.string.disk_file_index_pic);
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText(R.string.disk_file_index_zip);
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText(R.string.disk_file_index_video);
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText(R.string.disk_file_index_audio);
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText(R.string.disk_file_index_other);
        tabLayout.addTab(tab);

        // The listener is registered only after all seven tabs exist, so any selection made while
        // they are added does not reach onTabSelected.
        tabLayout.addOnTabSelectedListener(this);
        tvOrgName.setText(AccountManager.getInstance().getCurrentOrgName());

        // On other app types the link is hidden without any role lookup.
        if (CommonUtils.isFirstAppType()) {
            refreshMoreUrlVisibility();
        } else {
            btnMoreUrl.setVisibility(View.GONE);
        }

        btnMoreUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonWebViewActivity.start(NewDiskIndexActivity.this, UrlConfig.extraUrl20);
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions 0 to 6 map to the same index; any other position leaves currentTabIndex
        // unchanged, and the reload below still runs with the previous filter.
        switch (tab.getPosition()) {
            case 0:
                currentTabIndex = 0;
                break;
            case 1:
                currentTabIndex = 1;
                break;
            case 2:
                currentTabIndex = 2;
                break;
            case 3:
                currentTabIndex = 3;
                break;
            case 4:
                currentTabIndex = 4;
                break;
            case 5:
                currentTabIndex = 5;
                break;
            case 6:
                currentTabIndex = 6;
                break;
            default:
                break;
        }

        // Results arrive in showRecentFiles, which applies the new index.
        getPresenter().loadRecentFiles(false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate; it passes true where a tab
        // change passes false.
        getPresenter().loadRecentFiles(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_disk_index;
    }

    @Override
    public RecentFilePresenter createPresenter() {
        return new RecentFilePresenter();
    }

    @Override
    public void showRecentFiles(List<RecentFileInfo> fileInfos) {
        // Clearing first means a null or empty result leaves the list empty and shows the empty
        // view. For example, with currentTabIndex 2 and five files of which two match, only those
        // two are kept.
        recentFiles.clear();
        if (CollectionUtils.isNotEmpty(fileInfos)) {
            recentFiles.addAll(CloudDiskUtils.filterByType(fileInfos, currentTabIndex));
        }
        if (CollectionUtils.isNotEmpty(recentFiles)) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        recentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecentFileInfo fileInfo) {
        // Opens the preview with the file's organization, share id and share type, using 1000 as
        // the request code.
        PreviewActivity.startForResult(this, fileInfo.getOrgId(), fileInfo.getShareId(), fileInfo.getShareType(), fileInfo, 1000);
    }

    @Override
    public void onMoreClick(RecentFileInfo fileInfo) {
        // A new dialog is built for each tap and kept in a field so that its own item listener can
        // dismiss it after either choice.
        fileMenuDialog = new ListDialog(this, new String[]{"打开所在目录", "删除记录"}, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        FileListActivity.start(NewDiskIndexActivity.this, fileInfo.orgId, fileInfo.dirId, fileInfo.shareId, fileInfo.shareType, true);
                        break;
                    case 1:
                        // The list is not changed here; the entry is dropped only when the
                        // presenter calls onRecentRemoved.
                        getPresenter().removeRecent(fileInfo);
                        break;
                }
                fileMenuDialog.dismiss();
            }
        });
        fileMenuDialog.show();
    }

    @Override
    public void onRecentRemoved(RecentFileInfo fileInfo) {
        showToastRes(R.string.disk_del_success);
        // List.remove finds the entry through the file object's equals.
        recentFiles.remove(fileInfo);
        recentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDiskStat(DiskStatInfo info, DiskStatInfo info2) {
        // The first stat fills the personal disk label and the second fills the overall disk size
        // label; a null stat shows empty text.
        tvMyDiskSize.setText(formatDiskSize(info));
        tvDiskSize.setText(formatDiskSize(info2));
    }

    private String formatDiskSize(DiskStatInfo diskInfo) {
        if (diskInfo == null) {
            return "";
        }
        String totalSizeShow;
        // A negative total means no limit. For example, a total of -1 gives the formatted used
        // size, a slash and the unlimited string, while a non-negative total is formatted the same
        // way as the used size.
        if (diskInfo.totalSize < 0) {
            totalSizeShow = getString(R.string.unlimited);
        } else {
            totalSizeShow = FileHelper.formatFileSize(diskInfo.totalSize);
        }
        return FileHelper.formatFileSize(diskInfo.useSize) + "/" + totalSizeShow;
    }

    @Override
    public void onBackPressed() {
        // Both the back view and the system back button reach this method, so every exit through
        // back posts the update event before finishing.
        EventBus.getDefault().post(new EventUpdateWorkCloudDisk());
        finish();
    }
}
