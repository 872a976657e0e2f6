/*
 * Shows a recycle screen with two tabs, personal files and organisation files, each backed by a
 * YunFileRecycleFragment. The fragments and titles are built as parallel lists, so the tab at
 * index i shows fragment i. They are handed to a TabPagerAdapter on a NoScrollViewPager linked to
 * the tab layout.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.NoScrollViewPager;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.clouddisk.index.adapter.TabPagerAdapter;
import com.belrebex.qoffice.biz.clouddisk.index.fragment.YunFileRecycleFragment;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class DiskRecycleActivity extends SwipeBackActivity {

    @BindView(R.id.tab_layout_schedule)
    TabLayout mTabLayout;
    @BindView(R.id.vp_container)
    NoScrollViewPager mViewPager;

    private TabPagerAdapter pagerAdapter;
    private FragmentManager fragmentManager;

    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Each fragment gets 0L and its tab index, 0 for the first tab and 1 for the second,
        // matching the title order below.
        for (int i = 0; i < 2; ++i) {
            fragments.add(YunFileRecycleFragment.newInstance(0L, i));
        }
        return fragments;
    }

    private List<String> createTitles() {
        List<String> titles = new ArrayList<>();
        // The order here must match createFragments, since the adapter pairs titles and fragments
        // by position.
        titles.add("个人文件");
        titles.add("组织文件");
        return titles;
    }

    private void initViewPager() {
        // The limit of 4 is above the two pages, so both fragments stay alive when switching tabs.
        mViewPager.setOffscreenPageLimit(4);
        mTabLayout.setupWithViewPager(mViewPager);
        List<Fragment> listDatas = createFragments();
        List<String> titles = createTitles();

        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new TabPagerAdapter(fragmentManager, listDatas, titles);

        mViewPager.setAdapter(pagerAdapter);

        mViewPager
                .addOnPageChangeListener(
                        new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrollStateChanged(int arg0) {
                            }

                            @Override
                            public void onPageScrolled(
                                    int arg0, float arg1, int arg2) {
                            }

                            @Override
                            public void onPageSelected(int pos) {
                            }
                        });
    }

    /**
     * A plain start; this screen returns no result.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, DiskRecycleActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disk_recycle);
        // Views must be bound before initViewPager uses mTabLayout and mViewPager.
        ButterKnife.bind(this);
        initBackButton();
        initViewPager();
    }
}
