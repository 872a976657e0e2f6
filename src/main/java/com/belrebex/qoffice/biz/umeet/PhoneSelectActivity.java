/*
 * Lets the user assemble a list of call participants and then choose a short, phone, business or
 * group call. onCreate builds the member list with the current user at position 0, so position 1
 * is the other party in the two-person case. onCreate also starts three async lookups: per-member
 * person details, the current user's virtual code, and the members' number and colleague status.
 * Each result updates shared state and calls refreshState, which greys out all four call options
 * and re-enables those that the member count and flags allow. Picks from the select-person screen
 * come back on request code 80, are appended, and are checked again.
 */
package com.belrebex.qoffice.biz.umeet;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.utils.ValuePair;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.businesscall.R;
import com.belrebex.businesscall.R2;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.orderphonemeeting.OrderPhoneHelper;
import com.belrebex.qoffice.biz.umeet.adapter.PhoneSelectAdapter;
import com.belrebex.qoffice.biz.umeet.data.impl.UmeetMeetingRepository;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;
import com.belrebex.qoffice.callerror.CallErrorMessages;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.launch.SelectPersonRouter;
import com.belrebex.router.service.OrgApi;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhoneSelectActivity extends SwipeBackActivity {
    @BindView(R2.id.choice_desc_tv)
    TextView                choiceDescTv;
    @BindView(R2.id.recycler_view)
    RecyclerView            recyclerView;
    @BindView(R2.id.business_call_icon)
    FontIcon                businessCallIcon;
    @BindView(R2.id.business_call_tv)
    TextView                businessCallTv;
    @BindView(R2.id.business_call_layout)
    LinearLayout            businessCallLayout;
    @BindView(R2.id.group_call_icon)
    FontIcon                groupCallIcon;
    @BindView(R2.id.group_call_tv)
    TextView                groupCallTv;
    @BindView(R2.id.group_call_layout)
    LinearLayout            groupCallLayout;
    @BindView(R2.id.phone_call_icon)
    FontIcon                phoneCallIcon;
    @BindView(R2.id.phone_call_tv)
    TextView                phoneCallTv;
    @BindView(R2.id.phone_call_layout)
    LinearLayout            phoneCallLayout;
    @BindView(R2.id.short_call_icon)
    FontIcon                shortCallIcon;
    @BindView(R2.id.short_call_tv)
    TextView                shortCallTv;
    @BindView(R2.id.short_call_layout)
    LinearLayout            shortCallLayout;
    @BindView(R2.id.quit_tv)
    TextView                quitTv;

    /**
     * Assigned in onCreate only after the async lookups have been started, so their callbacks
     * check it for null.
     */
    private PhoneSelectAdapter adapter;
    /**
     * Shared with the adapter as the same list instance, so in-place changes appear after
     * notifyDataSetChanged.
     */
    private List<PhoneMemberVo> members = new ArrayList<>();
    /**
     * Stays empty until loadVirtualCode delivers a value. While it is empty, isVirtualMember
     * cannot match any member that has a non-empty code.
     */
    private String virtualCode = "";

    private Unbinder unbinder;

    /**
     * Each highlight helper colours the icon and label as active and makes the layout clickable.
     * refreshState calls them only after the matching disable helper has run.
     */
    private void highlightBusinessCall() {
        businessCallIcon.setTextColor(getResources().getColor(R.color.c_a_green));
        businessCallTv.setTextColor(getResources().getColor(R.color.c_gray4));
        businessCallLayout.setClickable(true);
    }

    private void highlightGroupCall() {
        groupCallIcon.setTextColor(getResources().getColor(R.color.c_a_green));
        groupCallTv.setTextColor(getResources().getColor(R.color.c_gray4));
        groupCallLayout.setClickable(true);
    }

    private void highlightPhoneCall() {
        phoneCallIcon.setTextColor(getResources().getColor(R.color.c_a_green));
        phoneCallTv.setTextColor(getResources().getColor(R.color.c_gray4));
        phoneCallLayout.setClickable(true);
    }

    private void highlightShortCall() {
        shortCallIcon.setTextColor(getResources().getColor(R.color.c_a_green));
        shortCallTv.setTextColor(getResources().getColor(R.color.c_gray4));
        shortCallLayout.setClickable(true);
    }

    /**
     * 确保当前用户位于第一位（先移除列表中与当前用户相同的成员，再插入开头）
     */
    private List<PhoneMemberVo> prependSelf(List<PhoneMemberVo> incoming) {
        // Copying into a new list leaves the caller's list untouched and turns null or empty input
        // into an empty list.
        List<PhoneMemberVo> result = new ArrayList<>();
        if (!CollectionUtils.isEmptyCollection(incoming)) result.addAll(incoming);
        PhoneMemberVo self = new PhoneMemberVo();
        self.setUserId(UserSession.getInstance().getUserId());
        self.setPhone(UserSession.getInstance().getPhone());
        self.setName(UserSession.getInstance().getMyName());
        // remove relies on PhoneMemberVo.equals and drops only the first matching entry. For
        // example, incoming [A, self, B] becomes [self, A, B].
        result.remove(self);
        result.add(0, self);
        return result;
    }

    /**
     * Starts at index 1, so the entry at position 0 is never counted. For [self, A, B] with only B
     * flagged as both zj mobile and colleague, the result is 1.
     */
    private int countZjColleagues() {
        int count = 0;
        for (int i = 1; i < members.size(); i++) {
            PhoneMemberVo m = members.get(i);
            if (m.getIsZjMobile() && m.getIsColleague()) count++;
        }
        return count;
    }

    /**
     * Sends the whole member list with the current org id to the repository, which answers with a
     * pair of member lists.
     */
    private void checkMemberStatus() {
        disposables.add(
                UmeetMeetingRepository.getInstance()
                        .prepareCreateMeetingFromPhoneMembers(OrderPhoneHelper.getCurrentOrgId2(), members)
                        .compose(RxSchedulers.applyIoMainObservable())
                        .subscribeWith(new DisposableObserver<ValuePair<List<PhoneMemberVo>, List<PhoneMemberVo>>>() {
                            @Override
                            public void onNext(ValuePair<List<PhoneMemberVo>, List<PhoneMemberVo>> pair) {
                                List<PhoneMemberVo> nonZj    = pair.getFirst();
                                List<PhoneMemberVo> internal  = pair.getSecond();
                                // A member absent from the first list is flagged as zj mobile, and
                                // one absent from the second list is flagged as colleague. Both
                                // contains checks rely on PhoneMemberVo.equals.
                                for (PhoneMemberVo m : members) {
                                    m.setIsZjMobile(!nonZj.contains(m));
                                    m.setIsColleague(!internal.contains(m));
                                }
                                if (adapter != null) adapter.notifyDataSetChanged();
                                refreshState();
                            }

                            @Override
                            public void onError(Throwable t) {
                                // On failure the error is only shown as a toast, and every member
                                // keeps its previous flags.
                                CallErrorMessages.handleMeetingError(t, (code, msg) -> showToast(msg));
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
    }

    /**
     * Requires a non-empty virtual code on the member that equals the current user's virtualCode,
     * plus a non-empty virtual cell phone.
     */
    private boolean isVirtualMember(PhoneMemberVo m) {
        return !TextUtils.isEmpty(m.getVirtualCode())
                && m.getVirtualCode().equals(virtualCode)
                && !TextUtils.isEmpty(m.getVirtualCellPhone());
    }

    private void fetchPersonDetail(PhoneMemberVo member) {
        // Falls back to the virtual cell phone when the member has no phone, so a member known
        // only by a virtual number can still be looked up.
        String phone = !TextUtils.isEmpty(member.getPhone())
                ? member.getPhone()
                : member.getVirtualCellPhone();
        disposables.add(
                Router.getService(OrgApi.class, "app")
                        .getPersonDetail(member.getUserId(), phone)
                        .compose(RxSchedulers.applyIoMainObservable())
                        .subscribe(list -> {
                            if (!CollectionUtils.isEmptyCollection(list)) {
                                // Every returned user overwrites the same fields, so with several
                                // results the last one wins. A userId of 0 or less becomes an
                                // empty id and clears the colleague flag. Virtual code and virtual
                                // cell phone are filled only while they are still empty.
                                for (IUserVo user : list) {
                                    member.setName(user.getName());
                                    member.setPhone(user.getMobile());
                                    member.setUserId(user.getUserId() > 0
                                            ? String.valueOf(user.getUserId()) : "");
                                    member.setIsColleague(user.getUserId() > 0);
                                    if (TextUtils.isEmpty(member.getVirtualCode()))
                                        member.setVirtualCode(user.getVirtualCode());
                                    if (TextUtils.isEmpty(member.getVirtualCellPhone()))
                                        member.setVirtualCellPhone(user.getVirtualCellPhone());
                                }
                            } else {
                                // With no match, the id and colleague flag are cleared but the
                                // name and phone are kept.
                                member.setUserId("");
                                member.setIsColleague(false);
                            }
                            if (adapter != null) adapter.notifyDataSetChanged();
                            refreshState();
                        }));
    }

    private void fetchAllPersonDetails() {
        // Starts one lookup per member from index 1, skipping position 0. The lookups finish in
        // any order, and each one refreshes the list and the options.
        for (int i = 1; i < members.size(); i++) {
            fetchPersonDetail(members.get(i));
        }
    }

    /**
     * Each disable helper greys both icon and label and makes the layout unclickable. refreshState
     * runs all four before deciding what to re-enable.
     */
    private void disableBusinessCall() {
        businessCallIcon.setTextColor(getResources().getColor(R.color.c_gray5));
        businessCallTv.setTextColor(getResources().getColor(R.color.c_gray5));
        businessCallLayout.setClickable(false);
    }

    private void disableGroupCall() {
        groupCallIcon.setTextColor(getResources().getColor(R.color.c_gray5));
        groupCallTv.setTextColor(getResources().getColor(R.color.c_gray5));
        groupCallLayout.setClickable(false);
    }

    private void disablePhoneCall() {
        phoneCallIcon.setTextColor(getResources().getColor(R.color.c_gray5));
        phoneCallTv.setTextColor(getResources().getColor(R.color.c_gray5));
        phoneCallLayout.setClickable(false);
    }

    private void disableShortCall() {
        shortCallIcon.setTextColor(getResources().getColor(R.color.c_gray5));
        shortCallTv.setTextColor(getResources().getColor(R.color.c_gray5));
        shortCallLayout.setClickable(false);
    }

    private void callWithPermission(String phone, String name, String userId) {
        // The lock check is skipped while the permission dialog is up and restored on both grant
        // and denial. The call is placed through OrgApi, and the screen closed, only when both
        // CALL_PHONE and READ_PHONE_STATE are granted.
        setSkipLockCheck(true);
        CommonUtils.requestPermissions(this,
                getString(com.belrebex.base.R.string.app_name) + "想获取您的拨打电话权限",
                "用于拨打电话", new DataCallback() {
                    @Override
                    public void onDataReceived(Object obj) {
                        setSkipLockCheck(false);
                        Router.getService(OrgApi.class, "app")
                                .doAPhoneCall(PhoneSelectActivity.this, phone, name, userId);
                        finish();
                    }

                    @Override
                    public void onException(int code, String msg) {
                        setSkipLockCheck(false);
                        ToastUtils.showTextToast(PhoneSelectActivity.this,
                                "请到系统设置中打开拨打电话的权限");
                    }
                },
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE);
    }

    private void loadVirtualCode() {
        disposables.add(
                Observable.<String>create(e -> {
                    String uid = UserSession.getInstance().getUserId();
                    List<IUserVo> users =
                            Router.getService(OrgApi.class, "app").queryUsersByUid(Long.valueOf(uid));
                    String code = "";
                    if (!CollectionUtils.isEmptyCollection(users)) {
                        for (IUserVo user : users) {
                            // Keeps the first non-empty virtual code. If none is non-empty, code
                            // ends as the last user's value; with no users it stays "".
                            if (!TextUtils.isEmpty(code)) break;
                            code = user.getVirtualCode();
                        }
                    }
                    e.onNext(code);
                    e.onComplete();
                })
                        .compose(RxSchedulers.applyIoMainObservable())
                        .subscribe(code -> {
                            // Also pushed into the adapter, and refreshState runs again because
                            // isVirtualMember depends on this value.
                            virtualCode = code;
                            if (adapter != null) adapter.setVirtualCode(code);
                            refreshState();
                        }));
    }

    public static void startWithMember(Context context, PhoneMemberVo member) {
        Intent intent = new Intent(context, PhoneSelectActivity.class);
        // Wrapping the member in an ArrayList makes the extra Serializable. onCreate reads it back
        // under the same "members" key.
        ArrayList<PhoneMemberVo> list = new ArrayList<>(1);
        list.add(member);
        intent.putExtra("members", list);
        context.startActivity(intent);
    }

    public static void startWithMembers(Context context, List<PhoneMemberVo> members) {
        Intent intent = new Intent(context, PhoneSelectActivity.class);
        // The cast requires the given list to be Serializable, otherwise it throws
        // ClassCastException here.
        intent.putExtra("members", (Serializable) members);
        context.startActivity(intent);
    }

    public static void startWithUsers(Context context, List<IUserVo> users) {
        startWithMembers(context, PhoneMeetUtils.convertUsersToMembersDeduped(users, false));
    }

    /**
     * Always starts from all four options disabled, so an option enabled earlier cannot stay
     * enabled. With fewer than two members, only the hint is shown. With more than two, only group
     * call can be enabled, and the text depends on whether every member after position 0 is a zj
     * colleague. For example, [self, A, B, C] with A and C flagged gives zj = 2, so group call is
     * enabled and, since 2 < 3, the phone_select_group_2 text is shown.
     */
    private void refreshState() {
        disableShortCall();
        disablePhoneCall();
        disableBusinessCall();
        disableGroupCall();
        if (members.size() < 2) {
            choiceDescTv.setText(R.string.phone_select_hint);
        } else if (members.size() > 2) {
            int zj = countZjColleagues();
            if (zj > 0) highlightGroupCall();
            if (zj < members.size() - 1) {
                choiceDescTv.setText(getString(R.string.phone_select_group_2, members.size()));
            } else {
                choiceDescTv.setText(getString(R.string.phone_select_group, members.size()));
            }
        } else {
            choiceDescTv.setText(R.string.phone_select_hint);
            // Exactly two members: the options follow the single member at position 1. Short call
            // needs the shared virtual code, phone call needs a non-empty phone, and business and
            // group call need that member to be a zj colleague.
            PhoneMemberVo member = members.get(1);
            if (isVirtualMember(member)) highlightShortCall();
            if (!TextUtils.isEmpty(member.getPhone())) highlightPhoneCall();
            if (countZjColleagues() > 0) {
                highlightBusinessCall();
                highlightGroupCall();
            }
        }
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.c_dark);
    }

    @OnClick(R2.id.business_call_layout)
    public void businessCall() {
        // Reads position 1, and refreshState leaves this option clickable only when the list holds
        // exactly two members.
        PhoneMemberVo member = members.get(1);
        SinglePhoneCallActivity.start(this, member.getUserId(), member.getName(), member.getPhone());
        finish();
    }

    @OnClick(R2.id.group_call_layout)
    public void groupCall() {
        List<PhoneMemberVo> zjMembers = new ArrayList<>();
        // Unlike countZjColleagues, this loop starts at index 0, so the entry at position 0 is
        // included when both of its flags are set.
        for (PhoneMemberVo m : members) {
            if (m.getIsZjMobile() && m.getIsColleague()) zjMembers.add(m);
        }
        GroupPhoneCallActivity.startCall(this, zjMembers);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 80：选人页面返回
        if (requestCode == 80 && data != null) {
            List<IUserVo> selected = (List<IUserVo>) IntentWrapper.getExtra(data, "ret_data");
            // The picks are converted with duplicates removed. If nothing remains, the method
            // returns before reaching super.onActivityResult.
            List<PhoneMemberVo> newMembers = PhoneMeetUtils.convertUsersToMembersDeduped(selected, false);
            if (CollectionUtils.isEmptyCollection(newMembers)) return;
            // Picks already in the list are removed first, by equals, so re-picking someone adds
            // nothing.
            newMembers.removeAll(members);
            members.addAll(newMembers);
            adapter.notifyDataSetChanged();
            // Scrolls to the last item so the appended members are visible, then rechecks status
            // for the whole list.
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            refreshState();
            checkMemberStatus();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_select);
        // Must run before anything touches the views, since refreshState and all async callbacks
        // use them.
        unbinder = ButterKnife.bind(this);

        @SuppressWarnings("unchecked")
        List<PhoneMemberVo> incoming =
                (List<PhoneMemberVo>) getIntent().getSerializableExtra("members");
        // incoming is null when the extra is absent, and prependSelf turns that into a list
        // holding only the current user.
        members.addAll(prependSelf(incoming));

        fetchAllPersonDetails();
        loadVirtualCode();
        checkMemberStatus();

        // The adapter receives the same members list, so additions and removals made here show
        // after notifyDataSetChanged.
        adapter = new PhoneSelectAdapter(this, members, new PhoneSelectAdapter.OptionListener() {
            @Override
            public void onAddOptionClick(View v) {
                ArrayList<IUserVo> currentUsers = PhoneMeetUtils.convertMembersToUsers(members);
                // The current members are passed as preselected users, and 80 is the request code
                // that onActivityResult handles.
                SelectPersonRouter.openSelectPersonWithDefault(
                        PhoneSelectActivity.this,
                        1,
                        128,
                        20,
                        1,
                        CommonUtils.getAppCode(),
                        currentUsers,
                        0,
                        80);
            }

            @Override
            public void onDeleteOptionClick(View v) {
                // Toggles the adapter between modes 1 and 2.
                if (adapter.getMode() == 1) {
                    adapter.setMode(2);
                } else {
                    adapter.setMode(1);
                }
            }

            @Override
            public void onMemberDeleteClick(View v) {
                // The member is taken from the tapped view's tag and removed by equals.
                // refreshState then re-evaluates the options for the shorter list.
                PhoneMemberVo member = (PhoneMemberVo) v.getTag();
                members.remove(member);
                adapter.notifyDataSetChanged();
                refreshState();
            }
        });
        adapter.notifyDataSetChanged();

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // A touch on empty space, where no child is found, resets the adapter to mode 1
                // and is consumed, so it does not reach the list.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child == null) {
                    adapter.setMode(1);
                    return true;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }
        });
        // Posted so the scroll runs after the RecyclerView has been laid out with the adapter.
        recyclerView.post(() -> recyclerView.scrollToPosition(adapter.getItemCount() - 1));
        // Sets the options and text from the initial list before any async lookup returns.
        refreshState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is destroyed.
        unbinder.unbind();
    }

    @OnClick(R2.id.phone_call_layout)
    public void phoneCall() {
        // get(1) throws on a list of fewer than two members, and the null check only covers a null
        // entry. This option is made clickable only when the list has exactly two members.
        PhoneMemberVo member = members.get(1);
        if (member == null) return;
        // The call goes ahead only if OrgApi.isShowPhone allows this member's phone; otherwise a
        // toast is shown.
        if (Router.getService(OrgApi.class, "app").isShowPhone(member.getUserId())) {
            callWithPermission(member.getPhone(), member.getName(), member.getUserId());
        } else {
            showToastRes(R.string.phone_call_hide_phone);
        }
    }

    @OnClick(R2.id.quit_tv)
    public void quit() {
        destroyListeners();
        finish();
    }

    @OnClick(R2.id.short_call_layout)
    public void shortCall() {
        // Dials the virtual cell phone of the member at position 1. refreshState enables this
        // option only when isVirtualMember holds for that member.
        callWithPermission(
                members.get(1).getVirtualCellPhone(),
                members.get(1).getName(),
                members.get(1).getUserId());
    }
}
