/*
 * Shows group selection as two tabs: a SelectCommonFragment of type 4 titled public_group and one
 * of type 5 titled private_group. initFragments builds the children and titles once.
 * setupViewPager hands them to GroupPagerAdapter and links the TabLayout. refreshData forwards to
 * both children. The children share this fragment's ruleVo and callback, so picks from either tab
 * reach the same SelectCallback.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class SelectMyGroupFragment extends BaseSelectFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_divider)
    View viewDivider;

    private SelectCommonFragment publicGroupFragment;
    private SelectCommonFragment privateGroupFragment;

    /**
     * Position 0 is the type-4 list and position 1 the type-5 list, matching titles by index.
     */
    private List<SelectCommonFragment> fragments = new ArrayList<>(2);
    private List<String> titles = new ArrayList<>(2);
    /**
     * Stops the lists from being filled again when onCreateView reruns; without it the pager would
     * get 4 tabs.
     */
    private boolean initialized = false;

    public static SelectMyGroupFragment newInstance(SelectFragmentVO fragmentVO, SelectRuleVO ruleVO, SelectCallback callback) {
        SelectMyGroupFragment fragment = new SelectMyGroupFragment();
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
        // Both checks matter because refreshData may be called before initFragments has created
        // the children.
        if (publicGroupFragment != null) {
            publicGroupFragment.refreshData();
        }
        if (privateGroupFragment != null) {
            privateGroupFragment.refreshData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_my_group;
    }

    protected void initFragments() {
        if (initialized) {
            return;
        }
        titles.add(getString(R.string.public_group));
        titles.add(getString(R.string.private_group));

        publicGroupFragment = SelectCommonFragment.newInstance(new SelectFragmentVO(4), ruleVo, callback);
        privateGroupFragment = SelectCommonFragment.newInstance(new SelectFragmentVO(5), ruleVo, callback);


        fragments.add(publicGroupFragment);
        fragments.add(privateGroupFragment);
        initialized = true;
    }

    private void setupViewPager() {

        // The child fragment manager keeps the tab fragments nested in this fragment;
        // setupWithViewPager then takes the tab labels from getPageTitle.
        viewPager.setAdapter(new GroupPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    private void refreshTabs() {
    }

    private class GroupPagerAdapter extends FragmentPagerAdapter {

        GroupPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // This is 2 after initFragments, since nothing else adds to the list.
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
