/*
 * Hosts a swipe-back screen with a tab bar over a ViewPager, using ReportPresenter as its
 * presenter. The pages come from ReportFormPagerAdapter, and the tabs are tied to the pager when
 * the screen is created. launch starts the screen from any Context and passes no extras.
 */
package com.belrebex.qoffice.biz.reportform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.reportform.adapter.ReportFormPagerAdapter;
import com.belrebex.qoffice.biz.reportform.presenter.ReportPresenter;
import com.belrebex.sdcy.R;

public class ReportFormActivity extends SwipeBackActivity<ReportPresenter> {

    /**
     * Starts the activity with a plain Intent, so the screen needs no arguments to open.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ReportFormActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tab_layout_container)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager_container)
    ViewPager mViewPager;

    @Override
    public ReportPresenter createPresenter() {
        return new ReportPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_form;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // mTabLayout and mViewPager are filled only by view binding, so they must be bound during
        // super.onCreate; otherwise initViewPager hits null fields.
        initViewPager();
    }

    private void initViewPager() {
        // Keeps up to two pages on each side of the current one alive, so nearby tabs are not
        // rebuilt on every swipe.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);//将TabLayout和ViewPager关联起来。
        ReportFormPagerAdapter adapter = new ReportFormPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
    }
}
