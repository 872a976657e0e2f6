/*
 * Shows several named lists of members as tabs, one MemberStatusFragment per list. start packs the
 * creator id, title, tab titles, member lists and first tab into the Intent. onCreate unpacks
 * them, closes the screen if the lists are missing or of unequal length, then builds the fragments
 * and the pager. The adapter reads the activity's lists by the same position index.
 */
package com.belrebex.qoffice.biz.orderphonemeeting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.ui.memberstatus.MemberStatusFragment;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.router.model.MemberAble;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class CommonMembersStatusActivity extends SwipeBackActivity {

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(butterknife.R.id.title)
    TextView titleTv;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * One fragment per member list, at the same index as its title and members.
     */
    private List<MemberStatusFragment> tabFragments = new ArrayList<>();
    private List<String> titles;
    private List<List<MemberAble>> memberLists;
    private String creatorUid;

    public static void start(Context context, String creatorUid, String title, List<String> titles, List<List<MemberAble>> members, int currentItem) {
        Intent intent = new Intent(context, CommonMembersStatusActivity.class);
        intent.putExtra("creatorUid", creatorUid);
        intent.putExtra("title", title);
        // The lists go through IntentWrapper rather than plain extras, and onCreate reads them
        // back through the same helper.
        IntentWrapper.putExtra(intent, "titles", titles);
        IntentWrapper.putExtra(intent, "members", members);
        intent.putExtra("currentItem", currentItem);
        context.startActivity(intent);
    }

    public static void startWithoutCreator(Context context, List<String> titles, List<List<MemberAble>> members, int currentItem) {
        // An empty title makes onCreate fall back to the default string, and an empty creator id
        // is passed on to each fragment.
        start(context, "", "", titles, members, currentItem);
    }

    @OnClick(R.id.back)
    public void onClick() {
        trackBack();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderphone_member_status);
        ButterKnife.bind(this);
        creatorUid = getIntent().getStringExtra("creatorUid");
        memberLists = (List<List<MemberAble>>) IntentWrapper.getExtra(getIntent(), "members");
        titles = (List<String>) IntentWrapper.getExtra(getIntent(), "titles");
        String title = getIntent().getStringExtra("title");
        // Missing currentItem opens the first tab.
        int currentItem = getIntent().getIntExtra("currentItem", 0);
        // Titles and member lists are paired by index, so both must be non-empty and the same
        // size. For example, 3 titles with 2 member lists close the screen before any view is
        // filled.
        if (CollectionUtils.isEmptyCollection(memberLists) || CollectionUtils.isEmptyCollection(titles) || memberLists.size() != titles.size()) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        } else {
            titleTv.setText(R.string.order_phone_member);
        }
        for (int i = 0; i < memberLists.size(); i++)
            tabFragments.add(MemberStatusFragment.newInstance());

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
        // Called after the adapter is attached. ViewPager clamps an index outside 0 to count-1.
        viewPager.setCurrentItem(currentItem);
    }

    /**
     * Page count comes from tabFragments, while titles and members are read from the activity's
     * lists, which onCreate checked to be the same length.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return tabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * FragmentPagerAdapter calls this only when the fragment for a position is not yet in the
         * manager. The members and creator status are pushed in at that point, before the fragment
         * is returned.
         */
        @Override
        public Fragment getItem(int position) {
            MemberStatusFragment fragment = tabFragments.get(position);
            fragment.setMembers(memberLists.get(position));
            fragment.updateStatus(creatorUid);
            return fragment;
        }

    }
}
