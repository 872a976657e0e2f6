/*
 * Disk index screen with two tabs whose child fragments are switched by hide and show, plus the
 * user's and the org's storage usage. initViews sets orgId and the start tab, asks
 * RecentFilePresenter for usage (answered in showDiskStat) and then builds the tabs. initTabs
 * creates both children and shows the current one. Tab clicks arrive through onTabSelected and go
 * to showTab, which adds a child the first time and then hides the old tab's child and shows the
 * new one.
 */
package com.belrebex.qoffice.biz.clouddisk.index.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.clouddisk.index.presenter.RecentFilePresenter;
import com.belrebex.qoffice.biz.clouddisk.index.presenter.RecentFileView;
import com.belrebex.qoffice.biz.clouddisk.model.DiskStatInfo;
import com.belrebex.qoffice.biz.clouddisk.model.RecentFileInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import java.util.List;

public class YunIndexFragment extends BaseFragment<RecentFilePresenter> implements TabLayout.OnTabSelectedListener, RecentFileView {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;


    /**
     * Indexed by tab position: 0 holds the YunFileHomeFragment child and 1 the CollectionFragment
     * child.
     */
    private Fragment[] fragments = new Fragment[2];
    private int currentTab = 0;
    private long orgId;
    /**
     * Static, so it is shared by every instance; newInstance resets it to 0.
     */
    private static int selectedTab = 0;

    private void initFragments() {
        YunFileHomeFragment yunHomeFragment = YunFileHomeFragment.newInstance(orgId);
        fragments[0] = yunHomeFragment;

        CollectionFragment collectionFragment = CollectionFragment.newInstance(orgId);
        fragments[1] = collectionFragment;
        // Both children must exist before this call, because showTab reads fragments[currentTab]
        // as well as fragments[position].
        showTab(currentTab);
    }

    private void readArguments() {
        if (getArguments() != null) {
            long orgId1 = getArguments().getLong("orgId", 0);
            if (orgId1 != 0) {
                orgId = orgId1;
            }
        }
        // Only 0 and 1 change currentTab; any other value leaves it as it was.
        switch (selectedTab){
            case 0 :
                currentTab = 0;
                break;
            case 1 :
                currentTab = 1;
                break;
        }
    }

    private void initTabs() {
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText("最近使用");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("我的收藏");
        tabLayout.addTab(tab);
        // The listener is added only after both tabs exist, and initFragments then shows
        // currentTab by calling showTab directly.
        tabLayout.addOnTabSelectedListener(this);
        initFragments();
    }

    public static YunIndexFragment newInstance(long orgId) {
        // Each new instance therefore starts on tab 0 in readArguments.
        selectedTab = 0;
        YunIndexFragment fragment = new YunIndexFragment();
        Bundle b = new Bundle();
        b.putLong("orgId", orgId);
        fragment.setArguments(b);
        return fragment;
    }

    private void showTab(int position) {
        // The child is added only if the fragment manager has no fragments or lacks this one. The
        // first showTab(0) adds child 0 and then hides and shows it in one transaction, leaving it
        // visible. A later showTab(1) adds child 1, hides child 0 and shows child 1. The add is
        // committed before the hide/show transaction, so it is applied first.
        if (CollectionUtils.isEmptyCollection(getFragmentManager().getFragments())
                || (CollectionUtils.isNotEmptyCollection(getFragmentManager().getFragments()) && !getFragmentManager().getFragments().contains(fragments[position]))) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.index_content, fragments[position], fragments[position].getClass().getSimpleName());
            fragmentTransaction.commit();
        }
        FragmentTransaction t2 = getFragmentManager().beginTransaction();
        t2.hide(fragments[currentTab]);
        t2.show(fragments[position]);
        t2.commit();
        // Updated only after the hide, which needs the previous tab's index.
        currentTab = position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yunpan_index;
    }

    @Override
    public RecentFilePresenter createPresenter() {
        return new RecentFilePresenter();
    }


    /**
     * Reloads only while the collection tab is showing; on tab 0 the call does nothing.
     */
    public void  refreshCollection() {
        if (fragments[currentTab] instanceof CollectionFragment) {
            ((CollectionFragment) fragments[currentTab]).loadCollections();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The current org is the default, and readArguments replaces it with a nonzero argument.
        orgId = AccountManager.getInstance().getCurrentOrgId();
        // Must come before loadDiskStat and initTabs, since the usage is asked for orgId and the
        // child fragments are created from orgId and currentTab.
        readArguments();
        // Needs orgId, so it must follow readArguments.
        getPresenter().loadDiskStat(orgId);
        initTabs();
    }


    /** Shows the usage that loadDiskStat asked for: the user's own disk and the org's, each used/total. */
    @Override
    public void showDiskStat(DiskStatInfo diskStatInfo, DiskStatInfo organStatinfo) {
        ((TextView) getView().findViewById(R.id.tv_my_disk_size)).setText(usage(diskStatInfo));
        ((TextView) getView().findViewById(R.id.tv_disk_size)).setText(usage(organStatinfo));
    }

    /** "used/total", with the unlimited text for a negative total; empty for no stats. */
    private String usage(DiskStatInfo info) {
        // A null info gives an empty string, so one missing stat does not block the other text
        // view.
        return info == null ? "" : FileHelper.formatFileSize(info.useSize) + "/"
                + (info.totalSize < 0 ? getString(R.string.unlimited) : FileHelper.formatFileSize(info.totalSize));
    }

    @Override
    public void showRecentFiles(List<RecentFileInfo> files) {
    }

    @Override
    public void onRecentRemoved(RecentFileInfo file) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only positions 0 and 1 switch children; any other position is ignored.
        switch (tab.getPosition()) {
            case 0:
                showTab(0);
                break;
            case 1:
                showTab(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


}
