/*
 * Org or group disk home with two tabs: shared files (YunSharedFileFragment) and all files
 * (YunAllFileFragment), switched by hide and show. newInstance opens on the all-files tab and
 * newGroupInstance on the shared tab, each passing its own arguments to the matching child.
 * initViews registers on EventBus, resolves orgId, asks RecentFilePresenter for usage (shown in
 * the title by showDiskStat) and builds the tabs. showTab also switches the header controls and
 * the host activity's search, so the host must be a NewDiskIndexNewActivity. An EventFileAllPerson
 * event decides whether the setting button appears on the all-files tab.
 */
package com.belrebex.qoffice.biz.clouddisk.index.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventFileAllPerson;
import com.belrebex.qoffice.biz.clouddisk.index.NewDiskIndexNewActivity;
import com.belrebex.qoffice.biz.clouddisk.index.SpaceSetting;
import com.belrebex.qoffice.biz.clouddisk.index.presenter.RecentFilePresenter;
import com.belrebex.qoffice.biz.clouddisk.index.presenter.RecentFileView;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskStatInfo;
import com.belrebex.qoffice.biz.clouddisk.model.RecentFileInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class YunOrgnizationHomeFragment extends BaseFragment<RecentFilePresenter>
        implements RecentFileView, TabLayout.OnTabSelectedListener {

    @BindView(R.id.tv_dsc_title)
    TextView dscTitle;
    @BindView(R.id.action_more)
    FontIcon actionMore;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_setting)
    TextView tvSetting;

    /**
     * Indexed by tab position: 0 is the shared-files child and 1 the all-files child.
     */
    private Fragment[] fragments = new Fragment[2];
    private int currentTab = 0;
    private long orgId;
    private long groupId;
    private String groupToken;
    private int selectType;
    private ArrayList<DiskFileInfoVo> diskFileInfos;
    private long shareId, dirId;
    private boolean fromNewIndex;
    /**
     * Last value from EventFileAllPerson; showTab reads it when switching to tab 1.
     */
    private boolean updateOrgnization = false;


    /**
     * A null info gives an empty string, and a negative total prints the unlimited text in place
     * of a size.
     */
    private String formatStatText(DiskStatInfo info) {
        if (info == null) {
            return "";
        }
        String total = info.totalSize < 0 ? getString(R.string.unlimited) : FileHelper.formatFileSize(info.totalSize);
        String used = FileHelper.formatFileSize(info.useSize);
        return used + "/" + total;
    }

    private void initFragments() {
        // Built from the group arguments. After newInstance these are absent, so groupToken and
        // diskFileInfos are null and groupId and selectType are 0.
        YunSharedFileFragment sharedFragment = YunSharedFileFragment.newInstance(orgId, groupToken, groupId, selectType, diskFileInfos);
        fragments[0] = sharedFragment;

        // After newGroupInstance no shareId, dirId or fromNewIndex were put, so this child gets 0,
        // 0 and false.
        YunAllFileFragment allFileFragment = YunAllFileFragment.newInstance(orgId, 2, shareId, dirId, fromNewIndex);
        fragments[1] = allFileFragment;
        showTab(currentTab);
    }

    private void readArguments() {
        if (getArguments() != null) {
            long orgId1 = getArguments().getLong("orgId", 0);
            if (orgId1 != 0) {
                orgId = orgId1;
            }
            groupToken = getArguments().getString("groupToken");
            groupId = getArguments().getLong("groupId", 0);
            selectType = getArguments().getInt("selectType", 0);
            // getSerializable returns null when the key is absent, as it is for newInstance.
            diskFileInfos = (ArrayList<DiskFileInfoVo>) getArguments().getSerializable("diskFileInfoVos");

            getArguments().getInt("shareType", 0);
            shareId = getArguments().getLong("shareId", 0);
            dirId = getArguments().getLong("dirId", 0);
            fromNewIndex =getArguments().getBoolean("fromNewIndex",false);
        }

        // The start tab comes from this instance's arguments (1 from newInstance, 0 from
        // newGroupInstance).
        int startTab = getArguments() != null ? getArguments().getInt("defaultTab", defaultTab) : defaultTab;
        // Only 0 and 1 set currentTab; any other value leaves the initial 0.
        switch (startTab) {
            case 0:
                currentTab = 0;
                break;
            case 1:
                currentTab = 1;
                break;
            default:
                break;
        }
    }

    private void initTabs() {
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(R.string.disk_file_shared_file);
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText(R.string.disk_file_all_file);
        tabLayout.addTab(tab);
        // The second tab is selected before the listener is added, so this selection does not call
        // showTab. initFragments then shows currentTab itself.
        if (currentTab == 1) {
            tab.select();
        }
        tabLayout.addOnTabSelectedListener(this);
        initFragments();
    }

    /**
     * Static and written by both factories; readArguments falls back to it only when the fragment
     * has no arguments.
     */
    private static int defaultTab = 0;

    public static YunOrgnizationHomeFragment newInstance(long orgId, long dirId, long shareId, int shareType,boolean fromNewIndex) {
        defaultTab = 1;
        YunOrgnizationHomeFragment fragment = new YunOrgnizationHomeFragment();
        Bundle b = new Bundle();
        b.putLong("orgId", orgId);
        b.putLong("dirId", dirId);
        b.putLong("shareId", shareId);
        b.putInt("shareType", shareType);
        b.putBoolean("fromNewIndex",fromNewIndex);
        b.putInt("defaultTab", 1);
        fragment.setArguments(b);
        return fragment;
    }

    //进入群组的首页
    public static YunOrgnizationHomeFragment newGroupInstance(long orgId, String groupToken, long groupId, int selectType, ArrayList<DiskFileInfoVo> diskFileInfoVos) {
        defaultTab = 0;
        YunOrgnizationHomeFragment fragment = new YunOrgnizationHomeFragment();
        Bundle b = new Bundle();
        b.putLong("orgId", orgId);
        b.putString("groupToken", groupToken);
        b.putLong("groupId", groupId);
        b.putInt("selectType", selectType);
        b.putSerializable("diskFileInfoVos", diskFileInfoVos);
        b.putInt("defaultTab", 0);
        fragment.setArguments(b);
        return fragment;
    }


    private void showTab(int position) {

        switch (position) {
            case 0:
                tvSetting.setVisibility(View.GONE);
                actionMore.setVisibility(View.VISIBLE);
                ((NewDiskIndexNewActivity)getHostActivity()).setSearchVisible(false);
                break;
            case 1:
                // Shows the setting button only if the last EventFileAllPerson event allowed it.
                tvSetting.setVisibility(updateOrgnization ? View.VISIBLE : View.GONE);
                actionMore.setVisibility(View.GONE);
                ((NewDiskIndexNewActivity)getHostActivity()).setSearchVisible(true);
                break;
            default:
                break;
        }

        // The child is added only when the fragment manager has no fragments or lacks this child,
        // so each child is added once.
        if (CollectionUtils.isEmptyCollection(getFragmentManager().getFragments())
                || (CollectionUtils.isNotEmptyCollection(getFragmentManager().getFragments()) && !getFragmentManager().getFragments().contains(fragments[position]))) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.f_content, fragments[position], fragments[position].getClass().getSimpleName());
            fragmentTransaction.commit();
        }

        // On the first call position equals currentTab, so the one child is hidden and shown again
        // and stays visible. Later calls hide the previous child and show the new one.
        FragmentTransaction t2 = getFragmentManager().beginTransaction();
        t2.hide(fragments[currentTab]);
        t2.show(fragments[position]);
        t2.commit();
        // Set after the hide, which still needs the previous index.
        currentTab = position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yunpan_orgnization;
    }

    @Override
    public RecentFilePresenter createPresenter() {
        return new RecentFilePresenter();
    }


    public int getCurrentTab() {
        return currentTab;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Paired with the unregister in onDestroyView; the two must stay together.
        EventBus.getDefault().register(this);
        orgId = AccountManager.getInstance().getCurrentOrgId();
        readArguments();
        // Uses the orgId that readArguments may have replaced.
        getPresenter().loadDiskStat(orgId);
        initTabs();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only once initFragments has built fragments[1].
        if(fragments.length>0&&fragments[1]!=null) {
            ((YunAllFileFragment)fragments[1]).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showDiskStat(DiskStatInfo personalStatInfo, DiskStatInfo orgStatInfo) {
        // Only the org stats are shown, under the name of orgId's org.
        dscTitle.setText(AccountManager.getInstance().getOrgName(orgId) + " (" + formatStatText(orgStatInfo) + ")");
    }

    @Override
    public void showRecentFiles(List<RecentFileInfo> recentInfos) {
    }

    @Override
    public void onRecentRemoved(RecentFileInfo recentFileInfo) {
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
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

    public void onEventMainThread(EventFileAllPerson personInfo) {
        // Runs on the main thread by EventBus's onEventMainThread convention. If the event allows
        // the setting while tab 0 shows, the button stays hidden but the flag is stored, so a
        // later switch to tab 1 shows it.
        if (personInfo.updateOrgnization && currentTab == 1) {
            tvSetting.setVisibility(View.VISIBLE);
        }else {
            tvSetting.setVisibility(View.GONE);
        }
        // Stored after the visibility change; showTab reads it on later tab switches.
        updateOrgnization = personInfo.updateOrgnization;
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    @OnClick({R.id.action_more, R.id.tv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_more:
                // The sort menu belongs to the shared-files child; the button is visible only on
                // tab 0.
                if (fragments.length > 0 && fragments[0] != null) {
                    ((YunSharedFileFragment) fragments[0]).showSortMenu(view);
                }
                break;
            case R.id.tv_setting:
                // Opens space settings for this fragment's orgId.
                SpaceSetting.start(getHostActivity(), orgId, 0);
                break;
            default:
                break;
        }
    }
}
