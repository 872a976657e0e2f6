package com.belrebex.qoffice.biz.workbench.teamremind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.base.ui.memberstatus.MemberStatusFragment;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.router.model.MemberAble;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class TeamMembersStatusActivity extends SwipeBackActivity {
	@BindView(R.id.back)
	FontIcon backFi;
	@BindView(butterknife.R.id.title)
	TextView titleTv;
	@BindView(R.id.tab_layout)
	TabLayout tabLayout;
	@BindView(R.id.view_pager)
	ViewPager viewPager;
	@BindView(R.id.prompt_layout)
	LinearLayout promptLayout;

	private Unbinder unbinder;
	private List<MemberAble> members;
	private List<MemberStatusFragment> fragments = new ArrayList<>(2);
	private MemberStatusPagerAdapter pagerAdapter;
	private List<String> tabTitles = new ArrayList<>();

	private void setupViewPager() {
		titleTv.setText(getString(R.string.receive_members));
		tabLayout.setTabMode(1);
		pagerAdapter = new MemberStatusPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		tabLayout.setTabsFromPagerAdapter(pagerAdapter);
		viewPager.setOffscreenPageLimit(1);
		viewPager.setCurrentItem(getIntent().getIntExtra("item", 0));
	}

	private void bindMembers() {
		showMembers(members);
	}

	private void showMembers(List<MemberAble> members) {
		splitMembersByStatus(members);
		tabLayout.setupWithViewPager(viewPager);
	}

	private void splitMembersByStatus(List<MemberAble> members) {
		if (members == null || members.size() == 0) {
			return;
		}
		List<MemberAble> unreadMembers = new ArrayList<>();
		List<MemberAble> readMembers = new ArrayList<>();
		for (MemberAble memberAble : members) {
			TeamRemindMemberVo memberVo = (TeamRemindMemberVo)memberAble;
			if (memberVo.getStatus() == 0) {
				unreadMembers.add(memberAble);
			} else {
				readMembers.add(memberAble);
			}
		}
		fragments.get(0).setMembers(unreadMembers);
		fragments.get(1).setMembers(readMembers);
		tabTitles.set(0, getString(R.string.unread_member_num, unreadMembers.size()));
		tabTitles.set(1, getString(R.string.read_member_num, readMembers.size()));
	}

	public static void start(Context context, ArrayList<TeamRemindMemberVo> members) {
		Intent intent = new Intent(context, TeamMembersStatusActivity.class);
		IntentWrapper.putExtra(intent, "members", members);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meetremind_member_status);
		unbinder = ButterKnife.bind(this);
		promptLayout.setVisibility(View.GONE);
		members = (List<MemberAble>)IntentWrapper.getExtra(getIntent(), "members");
		if (members == null) {
			finish();
			return;
		}
		tabTitles.add(getString(R.string.unread_member_num, 0));
		tabTitles.add(getString(R.string.read_member_num, 0));
		MemberStatusFragment unreadMembersFragment = MemberStatusFragment.newInstance();
		fragments.add(unreadMembersFragment);
		MemberStatusFragment readMembersFragment = MemberStatusFragment.newInstance();
		fragments.add(readMembersFragment);
		setupViewPager();
		bindMembers();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
	}

	@OnClick(R.id.back)
	public void onClick() {
		hideSoftInput();
		finish();
	}

	private class MemberStatusPagerAdapter extends FragmentPagerAdapter {
		public MemberStatusPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabTitles.get(position);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}
	}
}
