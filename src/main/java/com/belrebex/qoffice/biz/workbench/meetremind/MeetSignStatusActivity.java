/*
 * Shows, in two tabs, who has and has not signed in to a meeting or an activity, and lets the user
 * close signing. onCreate fills two titles and two MemberStatusFragment pages with zero counts,
 * then asks RemindMemberPresenter to load members. showMemberLists passes the results to
 * updateMemberLists, which rewrites both titles and pages. The titles list, the fragments list and
 * the pager adapter share indices: 0 is signed, 1 is unsigned. Closing signing goes through a
 * dialog to the presenter, which reports back through onSignInClosed.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.model.SignMemberVo;
import com.belrebex.base.ui.memberstatus.MemberStatusFragment;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.RemindMemberPresenter;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.RemindMemberView;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.router.model.MemberAble;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class MeetSignStatusActivity extends SwipeBackActivity implements RemindMemberView {
    private ActivityVO activityVo;
    @BindView(R.id.back)
    FontIcon backFi;
    /**
     * onCreate fills both lists before the adapter is attached. updateMemberLists calls set on
     * indices 0 and 1, so each list must already hold two entries by then.
     */
    private List<MemberStatusFragment> fragments = new ArrayList<>(2);
    @BindView(R.id.right_tv)
    TextView rightTv;
    private RemindMemberPresenter presenter;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(butterknife.R.id.title)
    TextView titleTv;
    private Unbinder unbinder;
    private List<String> titles = new ArrayList<>(2);
    private MeetInviteVo meetInviteVo;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @OnClick({R.id.back})
    public void onClick() {
        hideKeyboard();
        finish();
    }

    /**
     * The adapter keeps no data of its own and reads the activity's lists on every call, so page
     * count and titles follow their current contents.
     */
    private class SignPagerAdapter extends FragmentPagerAdapter {
        public SignPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return MeetSignStatusActivity.this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return MeetSignStatusActivity.this.titles.get(i);
        }

        @Override
        public Fragment getItem(int i) {
            return MeetSignStatusActivity.this.fragments.get(i);
        }
    }

    // Moves the meeting creator to the front of the sign member list.
    private void sortCreatorFirst() {
        MeetInviteVo meetInviteVo = this.meetInviteVo;
        if (meetInviteVo == null) {
            return;
        }
        List<SignMemberVo> signMemberList = meetInviteVo.getSignMemberList();
        if (CollectionUtils.isEmptyCollection(signMemberList)) {
            return;
        }
        // For [A, B, C] with creator C, at i = 2 C is removed and reinserted at 0, giving [C, A,
        // B]. With an empty creator uid nothing moves. The invite's list is reordered in place.
        for (int i = 0; i < signMemberList.size(); i++) {
            if (!TextUtils.isEmpty(this.meetInviteVo.getCreatorUid()) && this.meetInviteVo.getCreatorUid().equals(signMemberList.get(i).getUid())) {
                signMemberList.add(0, signMemberList.remove(i));
            }
        }
    }

    private String getCreatorUid() {
        MeetInviteVo meetInviteVo = this.meetInviteVo;
        // Falls back to activityVo without a null check. This relies on onCreate having finished
        // the screen when both are null.
        return meetInviteVo != null ? meetInviteVo.getCreatorUid() : this.activityVo.getSponsorUid();
    }

    private boolean isSignClosed() {
        MeetInviteVo meetInviteVo = this.meetInviteVo;
        // For an activity, signing also counts as closed when the activity is cancelled or
        // invalid, so the close button starts disabled in that case too.
        return meetInviteVo != null ? meetInviteVo.isSignClosed() : this.activityVo.isSignClosed() || this.activityVo.isCancelOrInvalid();
    }

    private void initViewPager() {
        this.titleTv.setText(R.string.meet_sign_status);
        this.tabLayout.setTabMode(1);
        this.viewPager.setAdapter(new SignPagerAdapter(getSupportFragmentManager()));
        // With an offscreen limit of 1 and only two pages, both fragments stay created while the
        // user switches tabs.
        this.viewPager.setOffscreenPageLimit(1);
    }

    private void updateMemberLists(List<MemberAble> signedMembers, List<MemberAble> unsignedMembers) {
        // A null or empty list counts as 0. For example, 3 signed members and a null unsigned list
        // give titles built from sign_num with 3 and unsign_num with 0.
        this.titles.set(0, getString(R.string.sign_num, CollectionUtils.isEmptyCollection(signedMembers) ? 0 : signedMembers.size()));
        this.titles.set(1, getString(R.string.unsign_num, CollectionUtils.isEmptyCollection(unsignedMembers) ? 0 : unsignedMembers.size()));
        sortCreatorFirst();
        // Only the signed page receives the creator's uid.
        this.fragments.get(0).updateStatus(getCreatorUid());
        this.fragments.get(0).setMembers(signedMembers);
        this.fragments.get(1).setMembers(unsignedMembers);
        // Re-attaching after the titles change lets the tab layout read the updated counts from
        // the adapter's getPageTitle.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    public static void startWithActivity(Context context, ActivityVO activityVO) {
        Intent intent = new Intent(context, MeetSignStatusActivity.class);
        IntentWrapper.putExtra(intent, "activityVO", activityVO);
        context.startActivity(intent);
    }

    public static void startWithMeetInvite(Context context, MeetInviteVo meetInviteVo) {
        Intent intent = new Intent(context, MeetSignStatusActivity.class);
        // This starter stores the invite as a Serializable extra, and onCreate reads it back with
        // getSerializableExtra. The activity extra goes through IntentWrapper on both sides, so
        // each pair must stay matched.
        intent.putExtra("meetInviteVo", meetInviteVo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetremind_sign_status);
        this.unbinder = ButterKnife.bind(this);
        this.presenter = new RemindMemberPresenter(this);
        this.meetInviteVo = (MeetInviteVo) getIntent().getSerializableExtra("meetInviteVo");
        this.activityVo = (ActivityVO) IntentWrapper.getExtra(getIntent(), "activityVO");
        if (this.meetInviteVo == null && this.activityVo == null) {
            finish();
            return;
        }
        // The placeholder titles and both fragments must exist before initViewPager attaches the
        // adapter, which reads the list sizes.
        this.titles.add(getString(R.string.sign_num, 0));
        this.titles.add(getString(R.string.unsign_num, 0));
        MemberStatusFragment newInstance = MemberStatusFragment.newInstance();
        this.fragments.add(newInstance);
        this.fragments.add(MemberStatusFragment.newInstance());
        initViewPager();
        // The close button is configured once, from the state at start. When signing is already
        // closed, it stays disabled and never gets a listener.
        if (isSignClosed()) {
            this.rightTv.setText(R.string.meet_sign_be_closed_1);
            this.rightTv.setEnabled(false);
            this.rightTv.setTextColor(getResources().getColor(R.color.c_gray3));
        } else {
            this.rightTv.setText(R.string.meet_close_sign_detail);
            this.rightTv.setTextColor(getResources().getColor(R.color.title_text_color_select));
            this.rightTv.setEnabled(true);
            this.rightTv.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    MeetSignStatusActivity.this.showCloseSignDialog();
                }
            });
        }
        // Showing zero counts first gives the tabs labels before the presenter's load returns.
        updateMemberLists(null, null);
        if (this.meetInviteVo != null) {
            this.presenter.loadMeetMembers(this.meetInviteVo);
        } else {
            this.presenter.loadActivityMembers(this.activityVo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the unbinder and the presenter are created before the early finish in onCreate, so
        // this teardown behaves the same when the screen closes immediately.
        this.unbinder.unbind();
        this.presenter.detach();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showMessage(String error) {
        showToast(error);
    }

    @Override
    public void showMemberLists(List<MemberAble> signMemberDtos, List<MemberAble> unSignMemberDtos) {
        updateMemberLists(signMemberDtos, unSignMemberDtos);
    }

    @Override
    public void onSignInClosed() {
        showToast(getString(R.string.meet_sign_be_closed_1));
        // Puts the button into the same closed state onCreate uses, turning it off after a
        // successful close.
        this.rightTv.setText(R.string.meet_sign_be_closed_1);
        this.rightTv.setEnabled(false);
        this.rightTv.setTextColor(getResources().getColor(R.color.c_gray3));
    }

    private void showCloseSignDialog() {
        // Closing signing closes the meeting's sign-in when present and otherwise the activity's.
        CommonDialog commonDialog = new CommonDialog(this, () -> {
            MeetInviteVo vo = this.meetInviteVo;
            if (vo != null) {
                this.presenter.closeMeetingSignIn(vo);
            } else {
                this.presenter.closeActivitySignIn(this.activityVo);
            }
        });
        commonDialog.setTitleAndDesc(getString(R.string.meet_sign_close_title), getString(R.string.meet_sign_close_hint));
        commonDialog.show();
    }
}
