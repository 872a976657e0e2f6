/*
 * Shows a two-tab screen that hosts an approval fragment and a later-deal fragment. onCreate reads
 * the approval count from the launch intent and shows a one-time welcome overlay. It then builds
 * the pager, reusing fragments the FragmentManager restored so that none are duplicated. Tab
 * titles carry the two counts and live in one list shared with the pager adapter, which is updated
 * in place once the adapter exists. A single right-hand button changes role with currentTab, and
 * the back key leaves batch mode before it closes the screen.
 */
package com.belrebex.qoffice.biz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.NoScrollViewPager;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.activity.adapter.FragmentTabAdapter;
import com.belrebex.qoffice.biz.fragment.ApprovalFragment;
import com.belrebex.qoffice.biz.fragment.LaterDealFragment;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class ToDealAllActivity extends SwipeBackActivity {

    @BindView(R.id.tab_layout_schedule)
    TabLayout mTabLayout;
    @BindView(R.id.vp_container)
    NoScrollViewPager mViewPager;
    @BindView(R.id.btn_all)
    public TextView rightBtn;
    @BindView(R.id.welcome_layout)
    FrameLayout welcomeLayout;
    @BindView(R.id.btn_start)
    CustomizedButton btnStart;

    private FragmentTabAdapter pagerAdapter;
    private FragmentManager fragmentManager;
    private int currentTab = 0;
    private ApprovalFragment approvalFragment = null; // 审批界面
    private LaterDealFragment laterDealFragment = null; // 稍后处理界面
    public int approvNum = 0;
    /**
     * Holds exactly two titles once filled: index 0 for the approval tab and 1 for the later-deal
     * tab, matching the fragment order in setupViewPager. The adapter receives this same list.
     */
    private final List<String> tabTitles = new ArrayList<>(2);

    public static int backExitsActivity; // 非0时返回键走 back()，带结果关闭页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // Must run before initWelcome, whose setupViewPager builds the first tab title from
        // approvNum.
        readIntentExtras();
        initWelcome(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_to_deal_all;
    }

    private void readIntentExtras() {
        approvNum = getIntent().getIntExtra("approvNum", 0);
        getIntent().getIntExtra("toDealNum", 0);
    }

    private void setupViewPager() {
        // A limit of 4 exceeds the two pages, so both pages stay alive when the user moves between
        // them.
        mViewPager.setOffscreenPageLimit(4);

        mTabLayout.setupWithViewPager(mViewPager);

        List<Fragment> fragmentList = new ArrayList<>();
        // Null unless initWelcome found a restored instance; creating one only when absent avoids
        // a second copy beside the restored one.
        if (null == approvalFragment) {
            approvalFragment = ApprovalFragment.newInstance();
        }
        fragmentList.add(approvalFragment);
        if (null == laterDealFragment) {
            laterDealFragment = LaterDealFragment.newInstance();
        }
        fragmentList.add(laterDealFragment);
        fragmentManager = getSupportFragmentManager();
        // Runs while pagerAdapter is still null, so setTabTitles builds both titles from scratch
        // before the adapter reads them.
        refreshTabTitles(approvNum);

        pagerAdapter = new FragmentTabAdapter(fragmentManager, fragmentList, tabTitles);
        mViewPager.setAdapter(pagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                // On the approval page the button shows only when the account has at least one
                // organization, and it gets the company-selection label.
                if (0 == position) {
                    updateRightButton();
                    rightBtn.setText(getResources().getString(R.string.select_company));
                } else {
                    // On the later-deal page the button is hidden while there are no deal
                    // messages; its label is not changed here.
                    if (CollectionUtils.isEmptyCollection(laterDealFragment.dealMessages)) {
                        rightBtn.setVisibility(View.GONE);
                    } else {
                        rightBtn.setVisibility(View.VISIBLE);
                    }
                    // Passes the fragment's current batch flag back to it unchanged, so the mode
                    // is kept while the fragment reapplies it.
                    laterDealFragment.setBatchMode(laterDealFragment.isBatchMode());
                }
            }
        });
        // currentTab is not saved in the state bundle and is still 0 here, so the approval page is
        // selected first, even after recreation.
        mViewPager.setCurrentItem(currentTab);
    }

    private void initWelcome(Bundle savedInstanceState) {

        // The flag defaults to false, so the overlay appears until the start button has been
        // tapped once; that tap stores true and hides the overlay.
        if (!PrefsHelper.getCache()
                .getBoolean("has_close_deal_welcome", false)) {
            welcomeLayout.setVisibility(View.VISIBLE);
        }

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefsHelper.getCache().putBoolean("has_close_deal_welcome", true);
                welcomeLayout.setVisibility(View.GONE);
            }
        });

        // After recreation the FragmentManager has already restored the pager's fragments;
        // matching them by class lets setupViewPager reuse them instead of adding fresh ones.
        if (null != savedInstanceState) {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof ApprovalFragment) {
                    approvalFragment = (ApprovalFragment) fragment;
                } else if (fragment instanceof LaterDealFragment) {
                    laterDealFragment = (LaterDealFragment) fragment;
                }
            }
        }
        setupViewPager();
    }

    private void updateRightButton() {
        if (AccountManager.getInstance().getOrganizations().size() >= 1) {
            rightBtn.setVisibility(View.VISIBLE);
        } else {
            rightBtn.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_all)
    void onMyClick() {
        // The same button does different work per page; on the approval page it opens the
        // organization switcher.
        if (0 == currentTab) {
            if (null != approvalFragment) {
                approvalFragment.openOrgSwitcher();
            }
        } else if (1 == currentTab) {

            if (null != laterDealFragment) {
                // In batch mode the button toggles selection. With 3 messages and 1 selected it
                // selects all; with 3 of 3 selected it clears the selection. Outside batch mode it
                // enters batch mode, but only when at least one message exists.
                if (laterDealFragment.batchMode) {
                    if (laterDealFragment.selectedIds.size() < laterDealFragment.dealMessages.size()) {
                        DotClickReporter.report(EventIds.LATER_DEAL_SELECT_ALL);
                        laterDealFragment.adapter.selectAll(true);
                    } else {
                        DotClickReporter.report(EventIds.LATER_DEAL_UNSELECT_ALL);
                        laterDealFragment.adapter.selectAll(false);
                    }
                } else {
                    if (CollectionUtils.isNotEmptyCollection(laterDealFragment.dealMessages)) {
                        DotClickReporter.report(EventIds.LATER_DEAL_BATCH);
                        laterDealFragment.setBatchMode(true);
                    }
                }
            }
        }
    }

    public static void launch(Activity context, int approvNum, int messageNum) {
        Intent intent = new Intent(context, ToDealAllActivity.class);
        intent.putExtra("approvNum", approvNum);
        intent.putExtra("toDealNum", messageNum);
        context.startActivity(intent);
    }

    public void setTabTitles(int approvNum, int dealCount) {
        // Before the adapter exists, the list is rebuilt with exactly two entries. Afterwards both
        // entries are replaced in place and pushed to the adapter, so set always finds indexes 0
        // and 1.
        if (null == pagerAdapter) {
            tabTitles.clear();
            for (int i = 0; i < 2; i++) {
                switch (i) {
                    case 0: {
                        // The approval count appears in brackets only when positive and is capped
                        // as text. 5 gives (5) and 150 gives (99+). 0 gives the bare title,
                        // because that format has no placeholder and the argument is ignored. The
                        // later-deal count below has no cap, so 120 shows as (120).
                        tabTitles.add(String
                                .format(approvNum > 0 ? "待我审批(%s)" : "待我审批", approvNum > 99 ? "99+" : ("" + (approvNum))));
                    }
                    break;
                    case 1: {
                        tabTitles.add(String
                                .format(dealCount > 0 ? "稍后处理(%s)" : "稍后处理", (dealCount)));
                    }
                    break;
                    default:
                        break;
                }
            }
        } else {
            tabTitles.set(0, String.format(approvNum > 0 ? "待我审批(%s)" : "待我审批",
                    approvNum > 99 ? "99+" : ("" + (approvNum))));
            tabTitles.set(1, String.format(dealCount > 0 ? "稍后处理(%s)" : "稍后处理", (dealCount)));
            pagerAdapter.setTitles(tabTitles);
        }
    }

    public void refreshTabTitles(int approvNum) {
        // The later-deal count comes from the shared deal message store at call time, not from the
        // launch intent.
        int dealCount = ServiceLocator.getInstance().getDealMessageStore().getDealMessages().size();
        setTabTitles(approvNum, dealCount);
    }

    @OnClick(R.id.back)
    void back() {
        // Closing through here always reports RESULT_OK to the caller.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the approval fragment first, when it exists, and then to the default
        // handling; the later-deal fragment is not called here.
        if (null != approvalFragment) {
            approvalFragment.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // On the later-deal page, back first leaves batch mode and consumes the key; a second
        // press then goes on to close the screen.
        if (1 == currentTab && null != laterDealFragment) {
            if (laterDealFragment.isBatchMode()) {
                laterDealFragment.setBatchMode(false);
                return;
            }
        }

        // backExitsActivity is static, so its value is shared by every instance of this screen in
        // the process.
        if (0 != backExitsActivity) {
            back();
        } else {
            super.onBackPressed();
        }
    }
}
