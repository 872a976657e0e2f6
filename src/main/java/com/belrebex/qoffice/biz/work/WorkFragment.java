/*
 * Runs the work tab: on view creation it registers on the event bus, records the current org id
 * and name, builds the list and header, then shows either a no-team personal view or the work
 * list. The work list is filled in steps: fetchAdminType reads the admin role, the presenter loads
 * cards, and showPage turns the page into list rows, navigation group names and a navigation
 * header index through WorkMapper. A tab strip mirrors the groups below that header: scrolling the
 * list selects tabs and shows or hides the pinned navigation bar, while selecting a tab scrolls
 * the list. Event bus callbacks and activity results trigger reloads, org switches and single-row
 * redraws, found by row type in listData. Shortcut edits change the local list, are saved through
 * the repository, and then either reload the cards or roll back.
 */
package com.belrebex.qoffice.biz.work;

import com.belrebex.base.analytics.event.EventIds;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.flexbox.FlexboxLayout;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.base.core.widget.TipBar;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.recyclerview.layoutmanager.SlowScrollLinearLayoutManager;
import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.eventbus.EventAdminInfo;
import com.belrebex.core.eventbus.EventCustomize;
import com.belrebex.core.eventbus.EventDidiStatus;
import com.belrebex.core.eventbus.EventNetworkChanged;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.core.eventbus.EventOrgUpdated;
import com.belrebex.core.eventbus.EventTrailRecord;
import com.belrebex.core.eventbus.EventUpdateCardData;
import com.belrebex.core.eventbus.EventUpdateTools;
import com.belrebex.core.eventbus.EventUpdateWork;
import com.belrebex.core.eventbus.EventUpdateWorkCloudDisk;
import com.belrebex.core.eventbus.EventUpdateWorkManager;
import com.belrebex.core.eventbus.EventWebLogin;
import com.belrebex.core.eventbus.EventWorkDataChanged;
import com.belrebex.core.widget.pullrv.PullRecycleView;
import com.belrebex.core.widget.pullrv.PullFinishListener;
import com.belrebex.protocol.entpay.CurrentCarOrderVO;
import com.belrebex.protocol.templatecentre.RecommendData;
import com.belrebex.qoffice.biz.clouddisk.model.RecentFileInfo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.search.SearchActivity;
import com.belrebex.qoffice.biz.im.ImCheckNetHelpActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.SelectOrgActivity;
import com.belrebex.qoffice.biz.main.adapter.BannerLoopPagerAdapter;
import com.belrebex.qoffice.biz.open.ui.CreateTeamActivity;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.biz.trail.TrailService;
import com.belrebex.qoffice.biz.trail.presenter.TrailActivity;
import com.belrebex.qoffice.biz.work.adapter.WorkAdapter;
import com.belrebex.qoffice.biz.work.adapter.workholder.GridAppHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.ShortcutViewHolder;
import com.belrebex.qoffice.biz.work.cache.WorkCache;
import com.belrebex.qoffice.biz.work.homepage.HomepageRepository;
import com.belrebex.qoffice.biz.work.model.GenWorkResult;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.model.WorkCloudDoc;
import com.belrebex.qoffice.biz.work.model.WorkData;
import com.belrebex.qoffice.biz.work.model.WorkMapper;
import com.belrebex.qoffice.biz.work.model.WorkPageVo;
import com.belrebex.qoffice.biz.work.model.worklist.WorkListData;
import com.belrebex.qoffice.biz.work.model.worklist.WorkPersonal;
import com.belrebex.qoffice.biz.work.presenter.HomePresenter;
import com.belrebex.qoffice.biz.work.presenter.HomeView;
import com.belrebex.qoffice.biz.work.ui.RefreshHeaderAnimator;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.sdcy.R;
import app.core.service.locator.ServiceLocator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台
 *
 */
public class WorkFragment extends BaseFragment<HomePresenter> implements PullFinishListener, AppBaseActivity.ActivityResultListener, HomeView, WorkHomeView {

    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.ll_switch)
    View mLlSwitch;
    /**
     * Pinned navigation bar holding mTabLayout; updateNaviVisibility shows it while the group rows
     * are near the top of the list.
     */
    @BindView(R.id.ll_navi_container)
    View mLlNaviContainer;
    @BindView(R.id.fi_cloud_mall)
    FontIconTextView mFiCloudMall;
    @BindView(R.id.fl_title)
    FlexboxLayout mFlTitle;
    @BindView(R.id.prv_work_list)
    PullRecycleView mRecycleView;
    /**
     * The car order bar and the trail bar share one slot: showCarOrder hides the trail bar, and
     * bindStatusView updates the trail bar only while this one is gone.
     */
    @BindView(R.id.tb_didi_status)
    TipBar mTbDidi;
    @BindView(R.id.tb_trail_status)
    TipBar mTbTrail;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_shadow)
    View mViewShadow;
    @BindView(R.id.fi_all)
    FontIcon mFiAll;
    @BindView(R.id.rl_loading_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.fi_scan)
    FontIconTextView mFiScan;
    @BindView(R.id.fi_search)
    FontIconTextView mFiSearch;
    /**
     * No-team view that showPersonalView swaps in for mRecycleView; showWorkList swaps them back.
     */
    @BindView(R.id.sv_personal_container)
    View mPersonalView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_demo_1)
    ImageView mIvDemo1;
    @BindView(R.id.banner_view)
    RollPagerView mRollPagerView;
    @BindView(R.id.iv_demo_2)
    ImageView mIvDemo2;
    /**
     * Drives the pull-to-refresh header animation; it is the list's pull listener and gets this
     * fragment as its refresh listener.
     */
    private RefreshHeaderAnimator loadingHelper;
    private WorkAdapter listAdapter;
    /**
     * Bar inside headerView; tapping it switches to the remembered org of the other industry type,
     * as chosen by inNormalOrg.
     */
    private TipBar eduSwitchBar;
    /**
     * headerView is inflated once and handed to WorkAdapter; bindStatusView shows it only when
     * offline or when the switch bar is shown.
     */
    private View headerView, netChangeText;
    private LinearLayoutManager layoutManager;
    /**
     * inNormalOrg is set by bindStatusView: true when the current org's industryType is not 0, so
     * the switch bar then targets latest_normal_org_id. statusBound turns true once bindStatusView
     * gets past its org checks.
     */
    private boolean inNormalOrg = false, statusBound = false;

    /**
     * Last page kept by showPage's full branch; a later type-3 page regenerates from this stored
     * page. onOrgSwitched clears it so a new org's first page is taken whole.
     */
    private WorkPageVo pageVo;

    /**
     * Set when a type-4 page arrives, so that handleOrgChange reloads the content even if the org
     * id is unchanged.
     */
    private boolean personalPending = false;

    /**
     * Receives the role from fetchAdminType: the fetched value when it is non-zero, or 3 when the
     * request fails.
     */
    public interface AdminTypeCallback{
        void onAdminType(int type);
    }

    private int adminType;

    /**
     * onResume uses this flag. The first resume only sets it to true. Later resumes reload the
     * approve number. Any action that has just reloaded the cards clears it, which skips that
     * reload once.
     */
    private boolean needRefresh = false;

    /**
     * Set by markRecentFilesDirty and consumed by the next onResume, which reloads the recent
     * files.
     */
    private boolean pendingRefresh = false;

    /**
     * Org id the content was last built for; handleOrgChange compares the account's current org id
     * against it to decide whether to reload.
     */
    private long currentOrgId = 0L;

    private String currentOrgName = "";

    /**
     * Rows from the last generated page. The by-type lookups use their indexes as adapter
     * positions. The placeholder rows set in showPage are not stored here.
     */
    private List<WorkListData> listData = new ArrayList<>();

    /**
     * Group names shown as tabs; tab i maps to list position naviHeaderIndex + i + 1.
     */
    private ArrayList<String> naviNames = new ArrayList<>();

    /**
     * 44dp in pixels. It is the y at which the list is probed for the current row. It is also the
     * offset a group row is given when scrolled to the top by tab selection.
     */
    private int headerOffset = CommonUtils.dpToPxDefault(44);
    /**
     * Position of the navigation header row, or -1 before any page; scroll tracking runs only when
     * it is greater than 1.
     */
    private int naviHeaderIndex = -1;
    /**
     * sortMode and applyCount are passed into every generateWorkListData call; applyCount is
     * updated by showApproveNumber, and an org switch (request 1003) resets both to 0.
     */
    private int sortMode = 0;
    private int applyCount = 0;
    /**
     * Redirect target of the cloud mall icon, taken from the last generated page.
     */
    private String cloudMallTarget = "";
    // set before a programmatic scroll so the next scroll callback is ignored
    private boolean skipScroll = false;
    /**
     * Show flag from the last full page; only the value 1 shows the search icon.
     */
    private int showFlag = 0;
    /**
     * Shortcuts from the first type-4 row; the list may end with a "more_icon" entry, which each
     * save strips before sending.
     */
    private List<Shortcut> shortcuts = new ArrayList<>();

    /**
     * When scrolling down (dy > 0), the method probes the top row. Positions from naviHeaderIndex
     * to naviHeaderIndex + names show the bar, later ones hide it, and earlier ones leave it as it
     * is. Example: index 3 with 4 names shows it for rows 3..7 and hides it from 8. When scrolling
     * up, it probes at headerOffset. Rows up to the header hide the bar and redraw the header row,
     * and rows 4..7 show it again. An untagged or missing child (-1) is ignored.
     */
    private void updateNaviVisibility(int dy) {
        if (dy > 0) {
            int position = getPositionAt(0);
            if (position < naviHeaderIndex) {
                // still above the navigation header: nothing to change
            } else if (position > naviHeaderIndex + naviNames.size()) {
                if (mLlNaviContainer.getVisibility() == View.VISIBLE) {
                    mLlNaviContainer.setVisibility(View.GONE);
                }
            } else {
                if (mLlNaviContainer.getVisibility() == View.GONE) {
                    mLlNaviContainer.setVisibility(View.VISIBLE);
                }
            }
        } else {
            int position = getPositionAt(headerOffset);
            if (position == -1) {
                return;
            }
            if (position <= naviHeaderIndex) {
                if (mLlNaviContainer.getVisibility() == View.VISIBLE) {
                    mLlNaviContainer.setVisibility(View.GONE);
                    listAdapter.notifyItemChanged(naviHeaderIndex);
                }
            } else if (position <= naviHeaderIndex + naviNames.size()) {
                if (mLlNaviContainer.getVisibility() == View.GONE) {
                    mLlNaviContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Order matters here. netChangeText and eduSwitchBar must be found in headerView before
     * bindStatusView reads them. headerView must exist before WorkAdapter receives it.
     */
    private void setupViews() {
        loadingHelper = new RefreshHeaderAnimator(getContext(), mIvLoading, mRlContainer);
        loadingHelper.setRefreshListener(this);

        headerView = LayoutInflater.from(getContext()).inflate(R.layout.tab_work_header, null, false);

        netChangeText = headerView.findViewById(R.id.net_change_text);
        netChangeText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ImCheckNetHelpActivity.start(getContext());
            }
        });
        eduSwitchBar = headerView.findViewById(R.id.edu_switch);
        eduSwitchBar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The bar jumps to the remembered org of the other industry type: inNormalOrg true
                // means the current org is not type 0, so the latest normal org is chosen.
                long orgId = inNormalOrg ? PrefsHelper.getInstance().getLong("latest_normal_org_id") : PrefsHelper.getInstance().getLong("latest_edu_org_id");
                AccountManager.getInstance().setCurrentOrgId(orgId);
                // The switch is only reflected on screen once the role is refetched; a role of 0
                // never reaches the callback, so onOrgSwitched does not run then.
                fetchAdminType((type)->{
                    onOrgSwitched(type);
                });
            }
        });

        mTbTrail.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DotClickReporter.report(EventIds.TRAIL_STATUS_CLICK);
                TrailActivity.startTrail(getContext());
            }
        });
        // Binds the status bars before the adapter is created, using the views found above.
        bindStatusView();
        listAdapter = new WorkAdapter(getBaseActivity(), new ArrayList<>(), headerView, this);
        layoutManager = new SlowScrollLinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.resetItemAnimatorDurations();
        mRecycleView.setAdapter(listAdapter);
        mRecycleView.setPullListener(loadingHelper);
        // Change animations are zeroed and then the item animator is removed altogether, so row
        // updates redraw without animation.
        mRecycleView.getItemAnimator().setChangeDuration(0);
        mRecycleView.setItemAnimator(null);
        mRecycleView.setItemViewCacheSize(30);
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A programmatic scroll from showTabAt sets skipScroll; the first callback after
                // it is dropped so tab sync does not override the tab just chosen.
                if (skipScroll) {
                    skipScroll = false;
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // Navigation tracking only runs once a page has set a navigation header index
                // above 1.
                if (naviHeaderIndex > 1) {
                    updateNaviVisibility(dy);
                    syncNaviTab(dy);
                }

            }
        });
        // Loads the current car order once the views exist; the result reaches showCarOrder.
        getPresenter().loadCurrentCarOrder();
    }

    /**
     * Maps the row at headerOffset to a tab. Example: naviHeaderIndex 3 with 4 names gives rows up
     * to 4 tab 0, rows 5..7 tabs 1..3 (position - 4), and rows 8 and beyond the last tab, 3. A -1
     * probe leaves the tab as it is.
     */
    private void syncNaviTab(int dy) {
        int position = getPositionAt(headerOffset);
        if (position == -1) {
            return;
        }
        if (position <= naviHeaderIndex + 1) {
            selectTab(0);
        } else if (position < naviHeaderIndex + naviNames.size() + 1) {
            selectTab(position - naviHeaderIndex - 1);
        } else {
            selectTab(naviNames.size() - 1);
        }
    }

    /**
     * Takes the shortcut list from the first type-4 row. When no such row exists, the previous
     * list is kept. getShortcuts covers the case where the card returns null.
     */
    private void loadShortcuts() {
        for (WorkListData item : listData) {
            if (item.getType() == 4) {
                HomeCardVo shortcutData = (HomeCardVo) item.getData();
                shortcuts = shortcutData.getShortCuts();
                break;
            }
        }
    }

    /**
     * Height is the screen width times scale, truncated. Example: a 1080 px wide screen with scale
     * 0.938 gives 1013 px.
     */
    private void setDemoImage(ImageView ivDemo, int resId, float scale){
        Drawable drawable = getResources().getDrawable(resId);
        ivDemo.setImageDrawable(drawable);
        int width = CommonUtils.getScreenWidth(getBaseActivity());
        int height = (int) (width * scale);
        ivDemo.getLayoutParams().height = height;
        ivDemo.requestLayout();
    }

    /**
     * The org switcher is shown, and the title made clickable, only when the account has more than
     * one org id. The null checks skip the update while the views are unbound.
     */
    private void updateSwitchVisibility() {
        if (mLlSwitch != null && mFlTitle != null) {
            List<Long> orgIdList = AccountManager.getInstance().getOrgIdList();
            if (orgIdList.size() <= 1) {
                mLlSwitch.setVisibility(View.GONE);
               mFlTitle.setClickable(false);
            } else {
                mLlSwitch.setVisibility(View.VISIBLE);
                mFlTitle.setClickable(true);
            }
        }
    }

    /**
     * An empty name keeps the title's previous text, but the switcher visibility is still updated.
     */
    private void refreshOrgName() {
        if (!TextUtils.isEmpty(currentOrgName) ) {
            mTvOrgName.setText(currentOrgName);
        }
        updateSwitchVisibility();
    }

    /**
     * getTabAt gives null for an out-of-range index, which is then ignored; an already selected
     * tab is not selected again.
     */
    private void selectTab(int position) {
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }

    /**
     * Swaps the list for the no-team view, sizes the two demo images from the screen width, greets
     * the user with a truncated name, and fills the banner from unshown adverts. The title shows
     * the no-team text with the switcher hidden and not clickable.
     */
    private void showPersonalView() {
        mPersonalView.setVisibility(View.VISIBLE);
        mRecycleView.setVisibility(View.GONE);
        setDemoImage(mIvDemo1, R.drawable.home_noenterprise1, 0.938f);
        setDemoImage(mIvDemo2, R.drawable.home_noenterprise2, 2.989f);

        String userName = AccountManager.getInstance().getUserName();
        mTvName.setText(getString(R.string.hello_user, CommonUtils.truncateToFive(userName)));

        BannerLoopPagerAdapter mHomeVpAdapter = new BannerLoopPagerAdapter(mRollPagerView, getContext(), 4, new BannerLoopPagerAdapter.AdvClickListener() {
            @Override
            public void onEmpty() {

            }

            @Override
            public void onClick() {

            }
        });
        mHomeVpAdapter.setAspectRatio(3.83f);
        mRollPagerView.setAdapter(mHomeVpAdapter);
        mHomeVpAdapter.setAdvEntities(
                AppDataManager.getInstance().getAdvertSource().getUnshownAdvs(4L));


        mTvOrgName.setText(R.string.work_no_team);
        mLlSwitch.setVisibility(View.GONE);
        mFlTitle.setClickable(false);
    }

    /**
     * The personal view is used when WorkCache.hasNoOrgs() is true and no edu org exists. In every
     * other case the work list is shown.
     */
    private void loadContent() {
        if (WorkCache.hasNoOrgs() && !OrgTypeManager.getInstance().hasEduOrg()) {
            showPersonalView();
        } else {
            showWorkList();
        }
    }

    /**
     * Returns early while no activity is attached. If the org list is empty or there is no current
     * org, it returns after the network and trail bars. In that case statusBound stays false and
     * the switch bar and header keep their state.
     */
    private void bindStatusView() {

        if (getBaseActivity() == null) {
            return;
        }
        boolean hasNet = WifiUtils.isNetworkConnected(getContext());

        // The trail bar reflects whether TrailService is currently running.
        boolean isHasRecord = CommonUtils.isServiceRunningByName(getContext(),
                TrailService.class.getName());

        netChangeText.setVisibility(hasNet ? View.GONE : View.VISIBLE);
        if (mTbDidi.getVisibility() == View.GONE) {
            mTbTrail.setVisibility(isHasRecord?View.VISIBLE:View.GONE);
        }
        List<OrganizationVo> organizations = AccountManager.getInstance().loadOrganizations();
        OrganizationVo currentOrganization = AccountManager.getInstance().getCurrentOrganization();

        if (CollectionUtils.isEmptyCollection(organizations) || currentOrganization == null) {
            return;
        }

        // Records the current org first, so it wins the pref slot for its industry type when that
        // slot is still empty.
        saveLatestOrg(currentOrganization);
        // the switch bar is shown only when the user has orgs of different industry types
        boolean switchShowEdu = false;
        int lastIndustry = 0;
        // The first org sets the reference industry type. The loop stops at the first org of a
        // different type and records that org too. Example: types [0, 0, 1] make index 2 show the
        // switch bar and fill the edu slot if it was empty.
        for (int i = 0; i < organizations.size(); i++) {
            if (i == 0) {
                lastIndustry = organizations.get(i).industryType;
                saveLatestOrg(organizations.get(0));
            } else if (lastIndustry != organizations.get(i).industryType) {
                switchShowEdu = true;
                saveLatestOrg(organizations.get(i));
                break;
            }
        }


        statusBound = true;
        if (switchShowEdu) {
            String switchTxt;
            // From a type-0 org, the bar offers the remembered edu org by name, or an empty name
            // if that org is not found. From any other type, it offers a return to the normal org.
            if (currentOrganization.industryType == 0) {
                long latestEduOrgId = PrefsHelper.getInstance().getLong("latest_edu_org_id");
                OrganizationVo latestEduOrg = AccountManager.getInstance().findOrganization(latestEduOrgId);
                switchTxt = getString(R.string.go_caiyun_edu, latestEduOrg != null ? latestEduOrg.name : "");
                inNormalOrg = false;
            } else {
                switchTxt = getString(R.string.back_caiyun_normal);
                inNormalOrg = true;
            }
            eduSwitchBar.setVisibility(View.VISIBLE);
            eduSwitchBar.setText(switchTxt);

        } else {
            eduSwitchBar.setVisibility(View.GONE);
        }

        // The header is kept visible while either of its two parts has something to show.
        if (!hasNet || switchShowEdu) {
            headerView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.GONE);
        }
    }

    /**
     * Also rebinds the status views, so a new page refreshes the header and bars together.
     */
    private void updateSearchIcon() {
        if (showFlag == 1) {
            mFiSearch.setVisibility(View.VISIBLE);
        } else {
            mFiSearch.setVisibility(View.GONE);
        }
        bindStatusView();
    }

    /**
     * Existing listeners are cleared before the tabs are rebuilt. The new listener is added only
     * after tab 0 is selected and the strip is scrolled back, so the rebuild itself does not
     * scroll the list. More than five groups show the "all" icon and its shadow.
     */
    private void setupTabs() {
        mTabLayout.clearOnTabSelectedListeners();
        mTabLayout.removeAllTabs();
        for (String name : naviNames) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(name);
            mTabLayout.addTab(tab);
        }
        if (naviNames.size() > 5) {
            mFiAll.setVisibility(View.VISIBLE);
            mViewShadow.setVisibility(View.VISIBLE);
        } else {
            mFiAll.setVisibility(View.GONE);
            mViewShadow.setVisibility(View.GONE);
        }
        TabLayout.Tab tab = mTabLayout.getTabAt(0);
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
        mTabLayout.scrollTo(0, 0);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Scrolls the group row for this tab to headerOffset from the top, one past the
                // navigation header.
                layoutManager.scrollToPositionWithOffset(naviHeaderIndex + tab.getPosition() + 1, headerOffset);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Shows the list and then refetches the role, which ends in loadCards through applyAdminType.
     */
    private void showWorkList() {
        mPersonalView.setVisibility(View.GONE);
        mRecycleView.setVisibility(View.VISIBLE);
        refreshOrgName();
        refreshAdminType();
    }

    /**
     * The content is reloaded when the account's org id differs from currentOrgId or a personal
     * page is pending. Otherwise only a missing org name is filled in. Example: same id, non-empty
     * name and statusBound already true leave only the switcher update. An unbound status view is
     * always rebound here.
     */
    private void handleOrgChange() {
        long orgId = AccountManager.getInstance().getCurrentOrgIdOrDefault();
        LogUtils.debug("tag", "#### EventOrgLoaded" + "  currentOrgName : " + AccountManager.getInstance().getCurrentOrgName() + "  orgId : " + orgId + "  mCurrentOrgId : " + currentOrgId);
        if (orgId != currentOrgId || personalPending) {
            currentOrgId = orgId;
            currentOrgName = AccountManager.getInstance().getCurrentOrgName();
            LogUtils.debug("tag", "#### EventOrgLoaded" + " orgId:" + orgId + " mCurrentOrgId : " + currentOrgId);
            loadContent();
            bindStatusView();
        } else if (TextUtils.isEmpty(currentOrgName)) {
            LogUtils.debug("tag", "#### EventOrgLoaded" + " mCurrentOrgName isEmpty");
            currentOrgName = AccountManager.getInstance().getCurrentOrgName();
            refreshOrgName();
        }
        if (!statusBound) {
            LogUtils.debug("tag", "#### EventOrgLoaded" + " bindStatusView");
            bindStatusView();
        }
        updateSwitchVisibility();
    }

    private void applyAdminType(int type) {
        adminType = type;
        getPresenter().loadCards();
    }

    /**
     * Takes the child under point (0, y) and reads its rv_position tag; returns -1 when no child
     * is there or it carries no tag.
     */
    private int getPositionAt(int y) {
        View subView = mRecycleView.findChildViewUnder(0, y);
        if (subView == null) {
            return -1;
        }
        if (subView.getTag(R.id.rv_position) == null) {
            return -1;
        }
        return (int) subView.getTag(R.id.rv_position);
    }

    /**
     * Refetches the role, then stores it and loads the cards.
     */
    private void refreshAdminType() {
        fetchAdminType((type)->{
            applyAdminType(type);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work;
    }

    /**
     * Keeps only the first org seen per industry type: a stored value of 0 counts as unset, and
     * once a slot is set later orgs do not overwrite it. Industry types other than 0 and 1 are not
     * recorded.
     */
    private void saveLatestOrg(OrganizationVo vo) {
        if (vo == null) {
            return;
        }
        if (vo.industryType == 0) {
            long orgId = PrefsHelper.getInstance().getLongWithDefault("latest_normal_org_id", 0L);
            if (orgId == 0) {
                PrefsHelper.getInstance().putLong2("latest_normal_org_id", vo.id);
            }
        } else if (vo.industryType == 1) {
            long orgId = PrefsHelper.getInstance().getLongWithDefault("latest_edu_org_id", 0L);
            if (orgId == 0) {
                PrefsHelper.getInstance().putLong2("latest_edu_org_id", vo.id);
            }
        }
    }

    /**
     * Resets the state for the newly selected org. pageVo is dropped so the next page is taken
     * whole. Cards and app badges reload, and the title and status views are rebound. The switch
     * bar stays unclickable until showPage for a type 2 or 3 page, or finishRefresh, enables it
     * again.
     */
    private void onOrgSwitched(int type) {

        adminType = type;
        pageVo = null;
        if (getPresenter() != null) {
            getPresenter().loadCards();
        }
        AppDataManager.getInstance().getAppBadgeSource().loadApps();
        currentOrgId = AccountManager.getInstance().getCurrentOrgIdOrDefault();
        currentOrgName = AccountManager.getInstance().getCurrentOrgName();
        refreshOrgName();
        bindStatusView();
        eduSwitchBar.setClickable(false);
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * After a pull, the method refetches the role and then calls reloadCards rather than
     * loadCards, rebinding the status views as well.
     */
    @Override
    public void onPullFinish() {
        fetchAdminType((type)->{
            adminType = type;
            getPresenter().reloadCards();
            bindStatusView();
        });

    }

    /**
     * The subscription is held in disposables. A role of 0 is dropped without calling back. A
     * non-zero role is cached in WorkCache.roleMode before the callback. An error calls back with
     * 3 without caching it.
     */
    public void fetchAdminType(AdminTypeCallback callback) {
        disposables.add(HomepageRepository.getInstance().getAdminRole()
                .compose(RxSchedulers.applyIoMainObservableCopy())
                .subscribe((integer) -> {
                    if (integer == 0) {
                        return;
                    }
                    WorkCache.roleMode = integer;
                    callback.onAdminType(integer);

                }, (e) -> {
                    callback.onAdminType(3);
                }));
    }

    @Override
    public void showPage(WorkPageVo page) {
        // A null or type-4 page shows three placeholder rows: personal, type 2 and type 12.
        // listData, the tabs and the navigation state are left untouched, and only a type-4 page
        // marks personal content as pending.
        if (page == null || page.getType() == 4) {
            List<WorkListData> list = new ArrayList<>();
            list.add(WorkMapper.INSTANCE.getWorkPersonal(adminType, 0,0));
            list.add(new WorkListData(2));
            list.add(new WorkListData(12));
            listAdapter.setItems(list);
            if (page != null && page.getType() == 4) {
                personalPending = true;
            }
            return;
        }
        personalPending = false;
        // A type-3 page with a stored page regenerates from the stored page, retyped to 3, instead
        // of the incoming one. It always loads the approve number, recommendations, notices, news
        // and recent files, and enables the switch bar.
        if (page.getType() == 3 && pageVo != null) {
            pageVo.setType(3);
            GenWorkResult model = WorkMapper.INSTANCE.generateWorkListData(pageVo, adminType, sortMode,applyCount);
            listData = model.getListData();
            naviNames = model.getNaviNames();
            naviHeaderIndex = model.getNaviHeaderIndex();
            listAdapter.setItems(listData);
            setupTabs();
            loadShortcuts();
            getPresenter().loadApproveNumber();
            getPresenter().loadRecommend();
            getPresenter().loadNotice();
            getPresenter().loadYidongNews();
            getPresenter().loadRecentFiles();
            eduSwitchBar.setClickable(true);
            // The cloud mall icon is only ever made visible here; a page without it leaves the
            // icon as it was.
            if (model.isHasCloudMall()) {
                mFiCloudMall.setVisibility(View.VISIBLE);
                mFiCloudMall.setOnlyText(model.getCloudMallName());
            }
            cloudMallTarget = model.getCloudMallTarget();
        } else {
            // Every other page becomes the stored page. A type-3 page arriving with no stored page
            // lands here too: it enables the switch bar but loads no extra data, which only type 2
            // does.
            showFlag = page.getShowFlag();
            updateSearchIcon();
            pageVo = page;
            GenWorkResult model = WorkMapper.INSTANCE.generateWorkListData(pageVo, adminType, sortMode,applyCount);
            listData = model.getListData();
            naviNames = model.getNaviNames();
            naviHeaderIndex = model.getNaviHeaderIndex();
            listAdapter.setItems(listData);
            setupTabs();
            loadShortcuts();
            if (model.isHasCloudMall()) {
                mFiCloudMall.setVisibility(View.VISIBLE);
                mFiCloudMall.setOnlyText(model.getCloudMallName());
            }
            cloudMallTarget = model.getCloudMallTarget();
            if (pageVo.getType() == 2) {
                getPresenter().loadApproveNumber();
                getPresenter().loadRecommend();
                getPresenter().loadNotice();
                getPresenter().loadYidongNews();
                getPresenter().loadRecentFiles();
            }
            if (pageVo.getType() == 2 || pageVo.getType() == 3) {
                eduSwitchBar.setClickable(true);
            }

        }
    }

    @Override
    public void showApproveNumber(Integer number) {
        // The count is kept for the next list generation even when there are no rows yet; row 0 is
        // redrawn only when it is a personal row (type 1).
        applyCount = number;
        if(CollectionUtils.isEmptyCollection(listData)) {
            return;
        }
        WorkListData workListData = listData.get(0);
        if (workListData.getType() == 1) {
            WorkPersonal data = (WorkPersonal) workListData.getData();
            data.setApplyCount(number);
            listAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void markRecentFilesDirty(){
        pendingRefresh = true;
    }

    @Override
    public void showCarOrder(CurrentCarOrderVO currentCarOrderVO) {
        // An active car order takes over the slot from the trail bar; tapping it redirects to the
        // order's action.
        if (currentCarOrderVO.getCount() > 0) {
            if (mTbTrail.isShown()) {
                mTbTrail.setVisibility(View.GONE);
            }
            mTbDidi.setVisibility(View.VISIBLE);
            mTbDidi.setText(currentCarOrderVO.getTitle());
            mTbDidi.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    CommonRedirectActivity.start2(getContext(), currentCarOrderVO.getAction());
                }
            });
        } else {
            mTbDidi.setVisibility(View.GONE);
        }
    }

    @Override
    public List<Shortcut> getShortcuts() {
        // Never returns null: a null list from the card is replaced by an empty one on first
        // request.
        if (shortcuts == null) {
            shortcuts = new ArrayList<>();
        }
        return shortcuts;
    }

    @Override
    public void showRecommend(List<RecommendData> recommends) {
        // Only the first type-18 row receives the recommendations.
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getType() == 18) {
                listAdapter.updateRecommends(recommends, i);
                break;
            }
        }
    }

    public void scrollToTop() {
        mRecycleView.smoothScrollToPosition(0);
    }

    @Override
    public void saveShortcutOrder(List<Shortcut> items, ShortcutViewHolder.ShortcutAdapter adapter) {
        // A trailing "more_icon" entry is removed from the caller's list before saving. On
        // success, the method clears needRefresh and reloads the cards. On failure, the adapter
        // restores its snapshot and the error message is toasted.
        showLoading();
        if (items.size() > 0) {
            if ("more_icon".equals(items.get(items.size() - 1).getIcon())) {
                items.remove(items.size() - 1);
            }
            disposables.add(HomepageRepository.getInstance().saveShortcutList(items)
                    .compose(RxSchedulers.applyIoCompletable())
                    .subscribe(() -> {
                        hideLoading();
                        needRefresh = false;
                        getPresenter().reloadCards();
                    }, (e) -> {
                        hideLoading();
                        adapter.restoreSnapshot();
                        ErrorHandler.dispatchError(e, (code, msg) -> ToastUtils.showTextToast(getContext(), msg));
                    }));
        }
    }

    @Override
    public void stopLoadingAnimation() {
        loadingHelper.playScaleDownAnimation();
    }

    @Override
    public void finishRefresh(boolean isHasRecord) {

        // The flag passed in decides whether the switch bar accepts taps.
        eduSwitchBar.setClickable(isHasRecord);
    }

    @Override
    public void showRecentFiles(List<RecentFileInfo> recentFiles) {
        // Only the first type-28 row gets the files and is redrawn.
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getType() == 28) {
                WorkCloudDoc data = (WorkCloudDoc) listData.get(i).getData();
                data.setRecentFileInfoList(recentFiles);
                listAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void requestWorkNum(int position, HomeCardVo data) {
        getPresenter().loadWorkNum(position, data);
    }

    @Override
    public void saveGridAppOrder(List<Shortcut> items, GridAppHolder.GridAppAdapter adapter) {
        // Same save flow as saveShortcutOrder; on failure the grid adapter restores its shortcuts.
        showLoading();
        if (items.size() > 0) {
            if ("more_icon".equals(items.get(items.size() - 1).getIcon())) {
                items.remove(items.size() - 1);
            }
            disposables.add(HomepageRepository.getInstance().saveShortcutList(items)
                    .compose(RxSchedulers.applyIoCompletable())
                    .subscribe(() -> {
                        hideLoading();
                        needRefresh = false;
                        getPresenter().reloadCards();
                    }, (e) -> {
                        hideLoading();
                        adapter.restoreShortcuts();
                        ErrorHandler.dispatchError(e, (code, msg) -> ToastUtils.showTextToast(getContext(), msg));
                    }));
        }
    }

    @Override
    public void toggleShortcut(boolean isAdded, Shortcut shortcut) {
        // isAdded true means the shortcut is present and gets removed; its old index is kept for
        // the rollback. Example: [A, B, C, more] toggling B loses "more" and then B, giving [A,
        // C]. A failed save puts B back at 1, giving [A, B, C]. An added shortcut is appended and
        // removed again on failure. The stripped "more_icon" is not put back.
        showLoading();
        if (shortcuts.size() > 0) {
            if ("more_icon".equals(shortcuts.get(shortcuts.size() - 1).getIcon())) {
                shortcuts.remove(shortcuts.size() - 1);
            }
        }
        int index = -1;
        if (isAdded) {
            index = shortcuts.indexOf(shortcut);
            shortcuts.remove(shortcut);
        } else {
            shortcuts.add(shortcut);
        }
        int finalIndex = index;
        disposables.add(HomepageRepository.getInstance().saveShortcutList(shortcuts)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(() -> {
                    hideLoading();
                    needRefresh = false;
                    getPresenter().reloadCards();
                }, (e) -> {
                    hideLoading();
                    // roll back the local change
                    if (finalIndex != -1) {
                        shortcuts.add(finalIndex, shortcut);
                    } else {
                        shortcuts.remove(shortcut);
                    }
                    ErrorHandler.dispatchError(e, (code, msg) -> ToastUtils.showTextToast(getContext(), msg));
                }));
    }

    @OnClick(R.id.ll_switch)
    void changeOrg() {
        DotClickReporter.report(EventIds.WORK_CHANGE_ORG);
        // The org picker returns through request code 1003, handled in onActivityResult.
        SelectOrgActivity.start(getBaseActivity(), 1003);
    }

    @OnClick(R.id.fi_cloud_mall)
    public void goCloudMall() {
        CommonRedirectActivity.start2(getContext(), cloudMallTarget);
    }

    @Override
    public void showTabAt(int position) {
        // The method shows the bar and then posts the work, so tab selection and scrolling run
        // after layout. skipScroll makes the scroll listener ignore the resulting callback.
        if (layoutManager != null) {
            mLlNaviContainer.setVisibility(View.VISIBLE);
            mLlNaviContainer.post(() -> {
                TabLayout.Tab tab = mTabLayout.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
                skipScroll = true;
                layoutManager.scrollToPositionWithOffset(naviHeaderIndex + position + 1, headerOffset);
            });

        }
    }

    @Override
    public void openNaviGroups() {
        if (CollectionUtils.isNotEmptyCollection(naviNames)) {
            // The group picker returns the chosen position through request code 1005.
            ShortcutGroupNaviActivity.startForResult(getBaseActivity(), naviNames, mTabLayout.getSelectedTabPosition(), 1005);
        }
    }

    @Override
    public void showNotice() {
        // Redraws the first type-24 row.
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getType() == 24) {
                listAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void showYidongNews() {
        // Redraws the first type-25 row.
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getType() == 25) {
                listAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void updateCardNumber(int position) {
        listAdapter.notifyItemChanged(position);
    }

    public void refreshPersonalItem() {
        // Needs at least two rows; redraws row 1 only when it is of type 2.
        if (listData == null || listData.size() < 2) {
            return;
        }
        if (listData.get(1).getType() == 2) {
            listAdapter.notifyItemChanged(1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Codes 1002 and 1004 reload the cards. Code 1003
        // resets sorting, the approve count and the navigation bar and jumps to the top before the
        // org switch. Code 1005 opens the returned tab, where the default -1 is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    needRefresh = false;
                    getPresenter().reloadCards();
                    break;
                case 1003:
                    needRefresh = false;
                    sortMode = 0;
                    applyCount = 0;
                    mLlNaviContainer.setVisibility(View.GONE);
                    layoutManager.scrollToPositionWithOffset(0,0);
                    fetchAdminType((type)->{
                        onOrgSwitched(type);
                    });
                    break;
                case 1004:
                    needRefresh = false;
                    getPresenter().reloadCards();
                    break;
                case 1005:
                    int position = data.getIntExtra("position",-1);
                    if (position > -1) {
                        showTabAt(position);
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.iv_add_group)
    void onCreateTeam() {
        CreateTeamActivity.start(getContext());
    }

    @OnClick({R.id.tv_empty_title, R.id.tv_empty_desc, R.id.tv_btn_1, R.id.tv_btn_2})
    void onCreateTeamDialog() {
        DialogUtils.showMessageWithButton(getContext(), getString(R.string.work_create_team_tips_1), getString(R.string.create_team), () -> CreateTeamActivity.start(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers on the bus and records the current org before the content loads. A later
        // EventOrgLoaded for the same org then leaves the content as it is.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        currentOrgId = AccountManager.getInstance().getCurrentOrgIdOrDefault();
        currentOrgName = AccountManager.getInstance().getCurrentOrgName();
        setupViews();
        loadContent();
        DotClickReporter.report(EventIds.WORK_SHOW);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the bus subscription made in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * An org load and an org update both go through handleOrgChange.
     */
    public void onEventMainThread(EventOrgLoaded event) {
        LogUtils.debug("tag", "#### EventOrgLoaded");
        handleOrgChange();
    }

    @OnClick({R.id.fi_scan})
    public void onItemClick(View v) {
        if (v.getId() == R.id.fi_scan) {
            DotClickReporter.report(EventIds.WORK_SCAN);
            QrcodeActivity.openCameraWithPermission(getBaseActivity());
            DotClickReporter.report(EventIds.SCAN_CLICK);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume only arms the flag; later resumes reload the approve number unless a
        // card reload has just cleared it.
        if (needRefresh) {
            getPresenter().loadApproveNumber();
        } else {
            needRefresh = true;
        }
        if (pendingRefresh) {
            pendingRefresh = false;
            getPresenter().loadRecentFiles();
        }
    }

    @OnClick({R.id.fi_all})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.fi_all:
                if (CollectionUtils.isNotEmptyCollection(naviNames)) {
                    ShortcutGroupNaviActivity.startForResult(getBaseActivity(), naviNames, mTabLayout.getSelectedTabPosition(), 1005);
                }
                break;
        }
    }

    @OnClick({R.id.fi_search, R.id.tv_search_bar})
    void search() {
        DotClickReporter.report(EventIds.WORK_SEARCH);
        SearchActivity.start(getContext());
    }

    public void onEventMainThread(EventOrgUpdated event) {
        LogUtils.debug("tag", "#### EventOrgUpdated");
        handleOrgChange();
    }

    /**
     * Updates the car order bar first, so the rebind then sees its visibility when deciding the
     * trail bar.
     */
    public void onEventMainThread(EventDidiStatus event) {
        showCarOrder(event.getCurrentCarOrderVO());
        bindStatusView();
    }

    public void onEventMainThread(EventNetworkChanged event) {
        bindStatusView();
    }

    public void onEventMainThread(EventWebLogin event) {
        bindStatusView();
    }

    public void onEventMainThread(EventTrailRecord event) {
        bindStatusView();
    }

    public void onEventMainThread(EventUpdateWork event) {
        // Clears the cached work page before refetching the role and reloading the cards.
        WorkCache.resetWorkPage();
        refreshAdminType();
    }

    public void onEventMainThread(EventUpdateCardData event) {
        // Only card type 24 triggers a recommendation reload; other card types are ignored.
        if (event.getCardType() == 24) {
            getPresenter().loadRecommend();
        }
    }

    public void onEventMainThread(EventUpdateTools event) {
        refreshAdminType();
    }

    public void onEventMainThread(EventUpdateWorkManager event) {
        refreshAdminType();
    }

    public void onEventMainThread(EventWorkDataChanged event) {
        LogUtils.logTrace("shenpi", "===onEventMainThread");
        // Changes for other orgs are ignored.
        if (event.getOrgId() != AccountManager.getInstance().getCurrentOrgId()) {
            return;
        }
        LogUtils.logTrace("shenpi", "===getCurrentOrgId");
        int i = 0;
        // Each row of type 8, 10 or 15 whose first data item has the changed id gets a refresh.
        // Type 15 uses refreshCardNumber and the others use loadWorkNum. i tracks the row's
        // position, and all matching rows are refreshed, not just the first.
        for (WorkListData data : listData) {
            if ((data.getType() == 8 || data.getType() == 10 || data.getType() == 15) && data.getData() instanceof HomeCardVo) {
                HomeCardVo model = (HomeCardVo) data.getData();
                List<WorkData> workData = model.getDatas();
                if (!CollectionUtils.isEmptyCollection(workData) && workData.get(0).getDataId() == event.getDataId()) {
                    if (data.getType() == 15) {
                        getPresenter().refreshCardNumber(i, model);
                    } else {
                        getPresenter().loadWorkNum(i, model);
                    }
                }
            }
            i++;
        }
    }

    public void onEventMainThread(EventAdminInfo event) {
        fetchAdminType((type)->{
                if (CollectionUtils.isEmptyCollection(listData)) {
                    return;
                }
                // The personal row is redrawn only when the role actually changed and row 0 is of
                // type 1; a role of 0 never reaches this callback.
                if (adminType != type) {
                    adminType = type;
                    WorkListData workListData = listData.get(0);
                    if (workListData.getType() == 1) {
                        WorkPersonal data = (WorkPersonal) workListData.getData();
                        data.setAdminType(type);
                        listAdapter.notifyItemChanged(0);
                    }
                }

        });
    }

    public void onEventMainThread(EventCustomize event) {
        int position = 0;
        // Redraws every row of type 5, 23 or 33.
        for (WorkListData data : listData) {
            if (data.getType() == 5 || data.getType() == 23 || data.getType() == 33) {
                listAdapter.notifyItemChanged(position);
            }
            position++;
        }
    }

    public void onEventMainThread(EventUpdateWorkCloudDisk event) {
        for (int i = 0; i < listData.size(); i++) {
            WorkListData workListData = listData.get(i);
            if (workListData.getType() == 28) {
                // Replaces the first type-28 row's data with a new WorkCloudDoc built from the
                // cloud disk repository's recent files.
                WorkCloudDoc recentJob = new WorkCloudDoc(ServiceLocator.getInstance().getCloudDiskRepository().getRecentFiles());
                workListData.setData(recentJob);
                listAdapter.notifyItemChanged(i);
                break;
            }
        }
    }
}
