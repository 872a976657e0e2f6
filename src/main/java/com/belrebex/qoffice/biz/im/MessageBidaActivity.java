/*
 * Shows two BidaMessageListFragment pages in a ViewPager under a TabLayout, with a floating button
 * that opens person selection. onCreate binds the views before initTabs runs, because initTabs
 * uses the bound tab layout, pager and button. titles and fragments are passed together to
 * TitledFragmentPagerAdapter, which builds the pages.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.widget.adapter.TitledFragmentPagerAdapter;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class MessageBidaActivity extends SwipeBackActivity {
    @BindView(R.id.tab_layout)
    TabLayout               tabLayout;
    @BindView(R.id.view_pager)
    ViewPager               mViewPager;
    @BindView(R.id.fab_add)
    FloatingActionButton    fab_add;
    /**
     * fragments and titles are parallel lists: the title at index i labels the fragment at index
     * i, so both must be filled in the same order.
     */
    private List<Fragment> fragments = new ArrayList<>(2);
    private List<String>   titles    = new ArrayList<>();
    private TitledFragmentPagerAdapter pagerAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageBidaActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_bida);
        ButterKnife.bind(this);
        initBack();
        initTabs();
    }


    private void initTabs() {
        titles.add(getResources().getString(R.string.bida_receive_title));
        titles.add(getResources().getString(R.string.bida_send_title));

        // The fragment created with 2 pairs with the first title and the one created with 1 pairs
        // with the second.
        fragments.add(BidaMessageListFragment.newInstance(2));
        fragments.add(BidaMessageListFragment.newInstance(1));

        pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        // With only two pages, a limit of 1 keeps the page that is not showing alive as well.
        mViewPager.setOffscreenPageLimit(1);
        fab_add.setOnClickListener(view -> SelectPersonActivity.launchSelectMe(MessageBidaActivity.this, 22,1,371));
    }
}
