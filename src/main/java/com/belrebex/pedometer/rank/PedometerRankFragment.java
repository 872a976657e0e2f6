/*
 * Shows step rankings as two ViewPager tabs, each a RankFragment, department at position 0 and
 * company at position 1. The type argument picks the daily layout (type 1, with a month button and
 * an optional date) or the monthly layout (any other type, month button hidden, monthly title).
 * EventBus links it to other screens: a sticky PedometerPageEvent selects a tab and may locate a
 * user, and an EmptyMarker sets a flag so the next page switch in the daily layout refreshes the
 * selected tab. Clicks, page switches and the screen display each report analytics events.
 */
package com.belrebex.pedometer.rank;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.tab.TabPagerAdapter;
import com.belrebex.pedometer.R;
import com.belrebex.pedometer.R2;
import com.belrebex.pedometer.data.EmptyMarker;
import com.belrebex.pedometer.data.PedometerPageEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class PedometerRankFragment extends BaseFragment {

    @BindView(R2.id.back)
    FontIcon back;
    @BindView(R2.id.month)
    TextView month;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R2.id.viewpager)
    ViewPager viewPager;

    /**
     * Page order in this list matches ViewPager positions, which handleTabSelection and
     * onPageSelected rely on when they index it.
     */
    private ArrayList<RankFragment> rankFragments = new ArrayList<>();
    private Context context;
    private TabPagerAdapter pagerAdapter;
    /**
     * Type 1 and date -1 are the defaults that stay in effect when no arguments bundle was set.
     */
    private int rankType = 1;
    private long rankDate = -1;

    /**
     * Set by an EmptyMarker event and consumed by the next daily-layout page selection, which
     * refreshes that one tab.
     */
    private boolean refreshPending;


    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    private Unbinder unbinder6;

    /**
     * Values go through the arguments Bundle so they survive fragment recreation; onCreate copies
     * them back into rankType and rankDate.
     */
    public static PedometerRankFragment newInstance(int rankType, long date) {
        PedometerRankFragment fragment = new PedometerRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", rankType);
        bundle.putLong("date", date);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void handleTabSelection(String tabType, String uid) {
        if (!TextUtils.isEmpty(tabType)) {
            // The tab type has the form "<name>.<tab index>"
            String[] tabTypes = tabType.split("\\.");
            if (tabTypes.length == 2) {
                // Integer.parseInt throws NumberFormatException when the part after the dot is not
                // a number.
                int selectedTabIndex = Integer.parseInt(tabTypes[1]);
                // Only index 1 passes this range. Example: "rank.1" splits into two parts, index 1
                // is accepted and the pager moves to the company tab; "rank.0" or a string without
                // exactly one dot leaves the pager as it was.
                if (selectedTabIndex > 0 && selectedTabIndex < 2) {
                    viewPager.setCurrentItem(selectedTabIndex);
                    // Locating a user happens only on the company tab of the daily layout and only
                    // when a uid is given.
                    if (!TextUtils.isEmpty(uid) && selectedTabIndex == 1 && rankType == 1) {
                        rankFragments.get(1).locateUser(uid);
                    }
                }
            }
        }
    }

    @Override
    public boolean isLazyLoadEnabled() {
        if (1 == rankType) {
            return true;
        }
        getActivity().finish();
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Clicks arrive through the binding class; month reports analytics both before and after
     * opening MonthRankActivity, while back just finishes the host.
     */
    @OnClick({R2.id.back, R2.id.month})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            getActivity().finish();
        } else if (view.getId() == R.id.month) {
            DotClickReporter.report(CodeTable.pedometerMonthRankClick);
            MonthRankActivity.start(getActivity());
            DotClickReporter.report(UsageEvents.todaylistMonthlistClick);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field defaults (type 1, date -1) remain.
        if (getArguments() != null) {
            rankType = getArguments().getInt("type");
            rankDate = getArguments().getLong("date");
        }
        // The activity is kept as the context so TabPagerAdapter can receive it in onCreateView.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pedometer_rank, container, false);
        unbinder6 = ButterKnife.bind(this, view);
        // Type 1 builds daily tabs that receive rankDate; any other type builds tabs flagged true
        // with date -1.
        if (rankType == 1) {
            RankFragment rankDepartmentFragment = RankFragment.newInstance(2, false, rankDate);
            RankFragment rankCompanyFragment = RankFragment.newInstance(1, false, rankDate);
            rankFragments.add(rankDepartmentFragment);
            rankFragments.add(rankCompanyFragment);
            // The title resources are listed in the same order as rankFragments, so each tab label
            // matches its page.
            pagerAdapter = new TabPagerAdapter(getFragmentManager(), context, rankFragments, new int[]{R.string.pedometer_rank_title_department, R.string.pedometer_rank_title_company});
        } else {
            month.setVisibility(View.GONE);
            title.setText(R.string.month_rank);
            rankFragments.add(RankFragment.newInstance(2, true, -1));
            rankFragments.add(RankFragment.newInstance(1, true, -1));
            pagerAdapter = new TabPagerAdapter(getFragmentManager(), context, rankFragments, new int[]{R.string.pedometer_rank_title_department, R.string.pedometer_rank_title_company});
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The title tells whether this is the monthly ranking
                if (title.getText().equals(getString(R.string.month_rank))) {
                    if (position == 0) {
                        DotClickReporter.report(UsageEvents.monthlistDepartmentrankClick);
                    } else {
                        DotClickReporter.report(UsageEvents.monthlistCompanyrankClick);
                    }
                } else {
                    if (position == 0) {
                        DotClickReporter.report(UsageEvents.todaylistDepartmentrankClick);
                    } else {
                        DotClickReporter.report(UsageEvents.todaylistCompanyrankClick);
                    }
                    RankFragment tabFragment = rankFragments.get(position);
                    // The pending refresh is consumed by the first daily-layout selection only;
                    // later switches do not refresh again until another EmptyMarker arrives.
                    if (tabFragment != null && refreshPending) {
                        refreshPending = false;
                        tabFragment.refresh();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setupWithViewPager builds tabs from the adapter's titles; the next call sets them once
        // more from the same adapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);

        // A specific date replaces the daily title with step_rank and hides the month button,
        // after the layout branch above has run.
        if (rankDate != -1) {
            month.setVisibility(View.GONE);
            title.setText(R.string.step_rank);
        }
        // registerSticky also delivers a PedometerPageEvent posted before this view existed, so a
        // tab request made before opening the screen still applies; it runs after the pager and
        // rankFragments are set up, which handleTabSelection needs.
        EventBus.getDefault().registerSticky(this);
        DotClickReporter.report(CodeTable.pedometerRankShow);
        return view;
    }

    @Override
    public void onDestroy() {
        if (unbinder6 != null) {
            unbinder6.unbind();
        }
        // Unregistering here pairs with the sticky registration in onCreateView and stops event
        // delivery to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * EventBus dispatches to this by the onEventMainThread name and event type, on the main
     * thread, so the flag is only touched there.
     */
    public void onEventMainThread(EmptyMarker emptyMarker) {
        refreshPending = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onEventMainThread(PedometerPageEvent pedometerPageEvent) {
        handleTabSelection(pedometerPageEvent.getTabType(), pedometerPageEvent.getUid());
        // Removing the sticky event after handling stops the same tab request from being replayed
        // the next time the fragment registers.
        EventBus.getDefault().removeStickyEvent(pedometerPageEvent);
    }
}
