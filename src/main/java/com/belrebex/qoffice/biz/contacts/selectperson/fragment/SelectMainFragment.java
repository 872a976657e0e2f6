/*
 * Builds the top selection screen: a tabbed ViewPager of three child SelectCommonFragment lists
 * (types 13, 14 and 15) under a header of rows that open other selection screens. initFragments
 * creates the children and their titles once. setupViewPager attaches them through
 * MainPagerAdapter and keeps the ScrollableLayout's scroll target in step with the selected tab.
 * refreshData passes down to each child. All children share this fragment's ruleVo and callback,
 * so their selections reach the same SelectCallback.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.belrebex.component.widget.viewpagerheader.ScrollableLayout;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectCallbackVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class SelectMainFragment extends BaseSelectFragment {

    @BindView(R.id.subordinate_layout)
    LinearLayout subordinateLayout;
    @BindView(R.id.common_contact_layout)
    LinearLayout commonContactLayout;
    @BindView(R.id.my_group_layout)
    LinearLayout myGroupLayout;
    @BindView(R.id.common_group_layout)
    LinearLayout commonGroupLayout;
    @BindView(R.id.head_layout)
    LinearLayout headLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;


    /**
     * These stay null until initFragments runs, which is why refreshData checks each one.
     */
    private SelectCommonFragment companyFragment;
    private SelectCommonFragment branchFragment;
    private SelectCommonFragment subCompanyFragment;

    /**
     * Index i in this list, index i in titles and pager position i all refer to the same tab.
     */
    private List<SelectCommonFragment> fragments = new ArrayList<>(3);
    private List<String> titles = new ArrayList<>(3);
    /**
     * onCreateView runs again whenever the view is recreated; without this flag each list would
     * grow to 6 entries and the pager would show duplicate tabs.
     */
    private boolean initialized = false;

    public static SelectMainFragment newInstance(SelectFragmentVO fragmentVO, SelectRuleVO ruleVO, SelectCallback callback) {
        SelectMainFragment fragment = new SelectMainFragment();
        fragment.setArguments(fragmentVO, ruleVO, callback);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initFragments();
        setupViewPager();
        refreshTabs();
        return view;
    }

    @Override
    public void refreshData() {
        refreshTabs();
        if (companyFragment != null) {
            companyFragment.refreshData();
        }
        if (subCompanyFragment != null) {
            subCompanyFragment.refreshData();
        }
        if (branchFragment != null) {
            branchFragment.refreshData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_main_new;
    }

    protected void initFragments() {
        if (initialized) {
            return;
        }
        titles.add(getString(R.string.company));
        titles.add(getString(R.string.branch_org));
        titles.add(getString(R.string.sub_company));

        // Each child gets its own SelectFragmentVO built from a type number, but the same ruleVo
        // and callback as this fragment.
        companyFragment = SelectCommonFragment.newInstance(new SelectFragmentVO(13), ruleVo, callback);
        branchFragment = SelectCommonFragment.newInstance(new SelectFragmentVO(14), ruleVo, callback);
        subCompanyFragment = SelectCommonFragment.newInstance(new SelectFragmentVO(15), ruleVo, callback);


        fragments.add(companyFragment);
        fragments.add(branchFragment);
        fragments.add(subCompanyFragment);
        initialized = true;
    }

    private void setupViewPager() {

        // getChildFragmentManager nests the tab fragments in this fragment's own fragment manager
        // rather than the activity's.
        viewPager.setAdapter(new MainPagerAdapter(getChildFragmentManager()));
        // Tab 0 is shown first, so its RecyclerView starts as the ScrollHelper's scroll target
        // before any tab event fires.
        scrollableLayout.getHelper().setViewProvider(fragments.get(0));



        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int i = tab.getPosition();
                // Switches the header's scroll target to the RecyclerView of the newly shown tab;
                // for example, position 2 gives the type-15 list.
                scrollableLayout.getHelper().setViewProvider(fragments.get(i));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setThrottledClickListener(subordinateLayout, v -> {
        });
        setThrottledClickListener(commonContactLayout, v -> {
            // Sends a nextRequest carrying a new SelectFragmentVO of type 2 up to the callback
            // instead of opening anything here; the two group rows below do the same with types 3
            // and 7.
            notifyCallback(SelectCallbackVo.nextRequest(new SelectFragmentVO(2, getString(R.string.frequent_contacts))));
        });
        setThrottledClickListener(myGroupLayout, v -> {
            notifyCallback(SelectCallbackVo.nextRequest(new SelectFragmentVO(3, getString(R.string.contacts_tab_my_group))));
        });
        setThrottledClickListener(commonGroupLayout, v -> {
            notifyCallback(SelectCallbackVo.nextRequest(new SelectFragmentVO(7, getString(R.string.common_group))));
        });
    }

    private void refreshTabs() {
    }

    private class MainPagerAdapter extends FragmentPagerAdapter {

        MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Always 3 once initFragments has run, since the list is filled only there and only
            // once.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
