/*
 * Lists the user's recent cloud-disk files and lets them preview a file, view its details, open
 * its folder or delete the record. Loading and removal go through RecentFilePresenter. Results
 * come back through the RecentFileView callbacks showRecentFiles and onRecentRemoved, which edit
 * the recentList shared with the adapter in place. A reload is requested on every resume and
 * whenever the fragment is un-hidden. initViews sets up the adapter, so it has to run before any
 * callback touches the adapter.
 */
package com.belrebex.qoffice.biz.clouddisk.index.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.qoffice.biz.clouddisk.download.PreviewActivity;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileListActivity;
import com.belrebex.qoffice.biz.clouddisk.index.YunFileDetailActivity;
import com.belrebex.qoffice.biz.clouddisk.index.presenter.RecentFilePresenter;
import com.belrebex.qoffice.biz.clouddisk.index.presenter.RecentFileView;
import com.belrebex.qoffice.biz.clouddisk.model.DiskStatInfo;
import com.belrebex.qoffice.biz.clouddisk.model.RecentFileInfo;
import com.belrebex.qoffice.biz.clouddisk.ui.RecentFileAdapter;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter lifecycle is owned by BaseFragment, with createPresenter supplying the instance that
 * getPresenter returns.
 */
public class YunFileHomeFragment extends BaseFragment<RecentFilePresenter> implements RecentFileView,
        RecentFileAdapter.RecentFileListener {

    @BindView(R.id.empty_view)
    StandardEmptyView emptyView;

    @BindView(R.id.recycler_view)
    RecyclerView rvList;

    private RecentFileAdapter adapter;
    /**
     * Shared by reference with RecentFileAdapter, so it is only cleared, filled or trimmed, never
     * reassigned.
     */
    private List<RecentFileInfo> recentList = new ArrayList<>();

    private ListDialog menuDialog;


    @Override
    public void showDiskStat(DiskStatInfo diskStatInfo, DiskStatInfo totalDiskStatInfo) {

    }

    /**
     * Passed to CloudDiskUtils.filterByType on each refresh; nothing in this class changes it from
     * 0.
     */
    private int filterType = 0;

    private void setupList() {
        adapter = new RecentFileAdapter(getHostActivity(), recentList, this);
        rvList.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rvList.setAdapter(adapter);
    }

    // Reads the org id argument; the result is currently unused.
    private void initOrgId() {
        AccountManager.getInstance().getCurrentOrgId();
        if (getArguments() != null) {
            long orgId = getArguments().getLong("orgId", 0);
            int orgSign = orgId < 0 ? -1 : orgId == 0 ? 0 : 1;
        }
    }

    public static YunFileHomeFragment newInstance(long orgId) {
        YunFileHomeFragment f = new YunFileHomeFragment();

        Bundle args = new Bundle();
        args.putLong("orgId", orgId);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yunpan_home;
    }

    @Override
    public void onRecentRemoved(RecentFileInfo file) {
        showToast(getResources().getString(R.string.disk_del_success));
        recentList.remove(file);
        adapter.notifyDataSetChanged();
    }

    @Override
    public RecentFilePresenter createPresenter() {
        return new RecentFilePresenter();
    }

    @Override
    public void initViews() {
        // setupList depends on rvList being bound, so it has to come after super.initViews.
        super.initViews();
        initOrgId();
        setupList();
    }

    /**
     * 显示最近文件列表
     *
     * @param files 最近文件列表
     */
    @Override
    public void showRecentFiles(List<RecentFileInfo> files) {
        // Clearing first means a null or empty result leaves the list empty and shows the empty
        // view. Filtering is applied only to a non-empty input.
        recentList.clear();
        if (CollectionUtils.isNotEmptyCollection(files)) {
            List<RecentFileInfo> filtered =
                    CloudDiskUtils.filterByType(files, filterType);
            recentList.addAll(filtered);
        }
        if (CollectionUtils.isNotEmptyCollection(recentList)) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMoreClick(final RecentFileInfo fileInfo) {
        // Directory records get two actions, open folder and delete record; files get the detail
        // entry as well, placed first.
        String[] items = new String[]{"打开所在目录",
                "删除记录"};
        if (!fileInfo.isDir) {

            items = new String[]{getString(R.string.disk_menu_file_detail),
                    "打开所在目录",
                    "删除记录"};

        }

        final String[] finalItems = items;
        menuDialog = new ListDialog(getHostActivity(), items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The switch matches label text, and the "文件信息" case only runs if it equals the
                // disk_menu_file_detail string resource used when building the menu; a mismatch
                // makes the detail item just close the dialog.
                switch (finalItems[i]) {
                    case "文件信息":
                        YunFileDetailActivity.start(getHostActivity(), fileInfo.orgId, fileInfo.shareType, fileInfo.shareId, fileInfo.id);
                        break;
                    case "打开所在目录":
                        FileListActivity.start(getHostActivity(), fileInfo.orgId, fileInfo.dirId, fileInfo.shareId, fileInfo.shareType, true);
                        break;

                    case "删除记录":
                        // Only asks the presenter; the visible list changes later in
                        // onRecentRemoved.
                        getPresenter().removeRecent(fileInfo);
                        break;
                }
                menuDialog.dismiss();
            }
        });
        menuDialog.show();
    }

    @Override
    public void onItemClick(RecentFileInfo fileInfo) {
        // Uses the host activity with request code 1000, so any result is delivered to that
        // activity rather than to this fragment.
        PreviewActivity.startForResult(getHostActivity(),
                fileInfo.getOrgId(),
                fileInfo.getShareId(),
                fileInfo.getShareType(), fileInfo, 1000);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Needed because show/hide transitions do not trigger onResume.
            getPresenter().loadRecentFiles(true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so deletions or previews done elsewhere are reflected; a resume
        // and an un-hide in a row request two loads.
        getPresenter().loadRecentFiles(true);
    }

}
