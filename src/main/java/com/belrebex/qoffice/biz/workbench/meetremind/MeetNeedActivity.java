/*
 * Lets the user edit the meeting-need settings of a meeting invite passed in the intent: a need
 * switch, a device selection, a remark, staff members, and the leave-approval and
 * permit-other-sign switches. onCreate reads the invite, clones it, wires the listeners, draws the
 * screen and asks the presenter to load devices and staff for an organisation id. The presenter
 * answers through showMeetNeeds, which stores the device list and redraws. Every edit touches only
 * the clone. saveAndFinish copies the settings back onto the object read from the intent and
 * returns RESULT_OK, while back finishes without copying. Staff picking goes through
 * contact-picker screens under request code 30000 and returns in onActivityResult.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.MeetNeedPresenter;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.MeetNeedView;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetNeedVO;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

import java.util.ArrayList;
import java.util.List;

public class MeetNeedActivity extends SwipeBackActivity<MeetNeedPresenter> implements
        MeetNeedView {

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(butterknife.R.id.title)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.need_sbtn)
    SwitchButton needSbtn;
    @BindView(R.id.need_layout)
    RelativeLayout needLayout;
    @BindView(R.id.device_list)
    FlowLayoutTagView<Device> deviceList;
    @BindView(R.id.mark_et)
    SmileEditText markEt;
    @BindView(R.id.text_limit_tv)
    TextView textLimitTv;
    @BindView(R.id.open_need_layout)
    LinearLayout openNeedLayout;
    @BindView(R.id.approve_sbtn)
    SwitchButton approveSbtn;
    @BindView(R.id.approve_layout)
    RelativeLayout approveLayout;
    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(R.id.select_person_title_tv)
    TextView selectPersonTitleTv;
    @BindView(R.id.member1_avatar_view)
    AvatarImageView member1AvatarView;
    @BindView(R.id.member2_avatar_view)
    AvatarImageView member2AvatarView;
    @BindView(R.id.member3_avatar_view)
    AvatarImageView member3AvatarView;
    @BindView(R.id.members_count_tv)
    TextView membersCountTv;
    @BindView(R.id.members_layout)
    LinearLayout mStaffView;
    @BindView(R.id.add_member_fi)
    FontIcon addMemberFi;
    @BindView(R.id.permit_sign_sbtn)
    SwitchButton permitSignSbtn;
    @BindView(R.id.permit_sign_layout)
    RelativeLayout permitSignLayout;

    /**
     * Object read from the intent. It is written only in saveAndFinish, so cancelled edits never
     * reach it.
     */
    private MeetInviteVo originalMeetInviteVo;
    /**
     * Working clone that every listener and refreshUi read and write. onCreate ensures it has a
     * non-null MeetNeedVO before any listener can fire.
     */
    private MeetInviteVo meetInviteVo;
    /**
     * Read from the intent with a default of 1, so launch() always runs in mode 1. In mode 1,
     * showMeetNeeds may seed the staff list from the presenter.
     */
    private int typeMode;
    /**
     * A value of 1 hides the permit-sign row.
     */
    private int subType = 0;
    /**
     * Devices from the presenter. It stays null until showMeetNeeds runs, and it feeds both the
     * tag view and the pruning on save.
     */
    private List<Device> allDevices;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_meetneed;
    }

    /**
     * Runs only when the right text view is tapped. It may show a hint and return without saving.
     * Otherwise it writes the result onto originalMeetInviteVo and finishes.
     */
    private void saveAndFinish() {
        if (meetInviteVo.getMeetNeed()) {
            // Drop selected devices that are no longer available
            if (meetInviteVo.getMeetNeedVO() != null
                    && !CollectionUtils.isEmptyCollection(meetInviteVo.getMeetNeedVO().getDevices())) {
                List<Device> devices = meetInviteVo.getMeetNeedVO().getDevices();
                if (CollectionUtils.isEmptyCollection(allDevices)) {
                    devices.clear();
                } else {
                    // Walks backwards so that remove(i) cannot shift an element that has not been
                    // checked yet. For example, devices [A,B,C] with allDevices [A,C] checks C
                    // (kept), then B (removed), then A (kept), leaving [A,C].
                    for (int i = devices.size() - 1; i >= 0; i--) {
                        if (!allDevices.contains(devices.get(i))) {
                            devices.remove(i);
                        }
                    }
                }
            }

            // Refuses to save an enabled need that has no remark, no stored devices and no device
            // in the tag view. A need that is switched off skips this check entirely.
            if (TextUtils.isEmpty(meetInviteVo.getMeetNeedVO().getRemark())
                    && CollectionUtils.isEmptyCollection(meetInviteVo.getMeetNeedVO().getDevices())
                    && CollectionUtils.isEmptyCollection(deviceList.getData())) {
                showMessage(getString(R.string.meet_need_no_hint));
                return;
            }
        }


        // Whatever was pruned above, the stored device list becomes the tag view's current data.
        meetInviteVo.getMeetNeedVO().setDevices(deviceList.getData());
        // Once this flag is set on the saved need, a later visit in mode 1 keeps the user's staff
        // list and does not replace it with the presenter's.
        meetInviteVo.getMeetNeedVO().setUpdated(true);

        originalMeetInviteVo.setMeetNeed(meetInviteVo.getMeetNeed());
        // If the need is switched off, the original gets a fresh empty MeetNeedVO. The remark,
        // devices and staff edited on this screen are then dropped.
        originalMeetInviteVo.setMeetNeedVO(meetInviteVo.getMeetNeed() ? meetInviteVo.getMeetNeedVO() : new MeetNeedVO());
        originalMeetInviteVo.setOpenLeaveApprove(meetInviteVo.getOpenLeaveApprove());
        originalMeetInviteVo.setIsPermitOtherSign(meetInviteVo.getIsPermitOtherSign());
        // The result intent is empty. The caller's data travels only through the fields set on
        // originalMeetInviteVo.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private void initListeners() {
        setDebouncedClick(backFi, v -> MeetNeedActivity.this.onBackPressed());
        setDebouncedClick(rightTv, v -> saveAndFinish());
        // Toggling the need redraws the whole screen, which shows or hides the section holding
        // devices, remark and staff.
        needSbtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            meetInviteVo.setMeetNeed(isChecked);
            refreshUi();
        });

        markEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Builds the counter from the current length and the limit of 128. Typing past the
                // limit is not blocked; it only changes the colour.
                String limitHint = getString(R.string.hint_content_length, s.length(), 128);
                String wordNum = s.length() + "";
                if (s.length() > 128) {
                    // The split point is the number of digits in the length. At 130 characters,
                    // "130" gives 3, so the first three characters take the caution colour.
                    CharSequence colorText = TextUtil.colorSplit(limitHint, wordNum.length(), getResources().getColor(R.color.c_caution), getResources().getColor(R.color.c_gray4));
                    textLimitTv.setText(colorText);
                } else {
                    CharSequence colorText2 = TextUtil.colorSplit(limitHint, wordNum.length(), getResources().getColor(R.color.c_dark), getResources().getColor(R.color.c_gray4));
                    textLimitTv.setText(colorText2);
                }

                // Runs on every change, including refreshUi's own setText. The clone's remark
                // therefore always matches the field.
                meetInviteVo.getMeetNeedVO().setRemark(s.toString());
            }
        });

        // The current staff are converted to UserVo and passed as the preselection. A non-empty
        // list opens the receiver picker; an empty one opens the department picker. Both use
        // request code 30000, which onActivityResult handles.
        setDebouncedClick(mStaffView, v -> {
            List<MeetInviteMemberVo> memberVos = meetInviteVo.getMeetNeedVO().getStaffList();

            ArrayList<UserVo> userList = new ArrayList<>();
            if (!CollectionUtils.isEmptyCollection(memberVos)) {
                for (MeetInviteMemberVo memberVo : memberVos) {
                    UserVo userVo = new UserVo(memberVo);
                    userList.add(userVo);
                }
                SelectReceiverActivity.launchForOrg(this, 1,
                        100, 0, AccountManager.getInstance().getCurrentOrgId(), AccountManager.getInstance().getCurrentOrgName(), 1,
                        userList,
                        30000);
            } else {
                SelectPersonActivity.launchForDepartmentSelected(this, AccountManager.getInstance().getCurrentOrgId(), AccountManager.getInstance().getCurrentOrgName(),
                        null, 1, 100, 0, 1, userList,
                        30000);
            }
        });

        approveSbtn.setOnCheckedChangeListener((buttonView, isChecked) -> meetInviteVo.setOpenLeaveApprove(isChecked));

        // Stored as an int, 1 or 0. refreshUi treats only 1 as checked.
        permitSignSbtn.setOnCheckedChangeListener((buttonView, isChecked) -> meetInviteVo.setIsPermitOtherSign(isChecked ? 1 : 0));
    }

    /**
     * Hides every avatar and the count first, so that a shorter list clears stale slots. It then
     * fills up to three avatars in list order. Four or more also show the count text with the full
     * size; 5 members give three avatars plus a count formatted with 5. A null or empty list
     * leaves everything hidden.
     */
    private void refreshMembers() {
        membersCountTv.setVisibility(View.GONE);
        member1AvatarView.setVisibility(View.GONE);
        member2AvatarView.setVisibility(View.GONE);
        member3AvatarView.setVisibility(View.GONE);
        List<MeetInviteMemberVo> memberVos = meetInviteVo.getMeetNeedVO().getStaffList();
        if (!CollectionUtils.isEmptyCollection(memberVos)) {
            switch (memberVos.size()) {
                case 1:
                    member1AvatarView.setAvatarByUser(memberVos.get(0).getName(), memberVos.get(0).getUid());
                    member1AvatarView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    member1AvatarView.setAvatarByUser(memberVos.get(0).getName(), memberVos.get(0).getUid());
                    member2AvatarView.setAvatarByUser(memberVos.get(1).getName(), memberVos.get(1).getUid());
                    member1AvatarView.setVisibility(View.VISIBLE);
                    member2AvatarView.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    member1AvatarView.setAvatarByUser(memberVos.get(0).getName(), memberVos.get(0).getUid());
                    member2AvatarView.setAvatarByUser(memberVos.get(1).getName(), memberVos.get(1).getUid());
                    member3AvatarView.setAvatarByUser(memberVos.get(2).getName(), memberVos.get(2).getUid());
                    member1AvatarView.setVisibility(View.VISIBLE);
                    member2AvatarView.setVisibility(View.VISIBLE);
                    member3AvatarView.setVisibility(View.VISIBLE);
                    break;
                default:
                    member1AvatarView.setAvatarByUser(memberVos.get(0).getName(), memberVos.get(0).getUid());
                    member2AvatarView.setAvatarByUser(memberVos.get(1).getName(), memberVos.get(1).getUid());
                    member3AvatarView.setAvatarByUser(memberVos.get(2).getName(), memberVos.get(2).getUid());
                    membersCountTv.setText(String.format(getString(R.string.task_member_more), memberVos.size()));
                    member1AvatarView.setVisibility(View.VISIBLE);
                    member2AvatarView.setVisibility(View.VISIBLE);
                    member3AvatarView.setVisibility(View.VISIBLE);
                    membersCountTv.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }


    /**
     * Sends no mode or subtype, so onCreate falls back to mode 1 and subtype 0.
     */
    public static void launch(Activity context, MeetInviteVo meetInviteVo, int requestCode) {
        Intent intent = new Intent(context, MeetNeedActivity.class);
        IntentWrapper.putExtra(intent, "mMeetInviteVo", meetInviteVo);
        context.startActivityForResult(intent, requestCode);
    }

    public static void launchWithType(Activity context, MeetInviteVo meetInviteVo, int typeMode, int subType, int requestCode) {
        Intent intent = new Intent(context, MeetNeedActivity.class);
        IntentWrapper.putExtra(intent, "mMeetInviteVo", meetInviteVo);
        intent.putExtra("mTypeMode", typeMode);
        intent.putExtra("subType", subType);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public MeetNeedPresenter createPresenter() {
        return new MeetNeedPresenter();
    }

    @Override
    public void showMeetNeeds(List<Device> devices, List<MeetInviteMemberVo> staffs) {
        this.allDevices = devices;
        if (typeMode == 1) {
            if (!meetInviteVo.getMeetNeedVO().isUpdated()) {
                meetInviteVo.getMeetNeedVO().setStaffList(staffs);
            }
        }

        refreshUi();
    }

    /**
     * Pushes the clone's state into the widgets. When the need is off, it only hides the section
     * and leaves the devices, remark and members as they were drawn. The device tags stay hidden
     * until the presenter has delivered a non-empty list, so the first call from onCreate never
     * shows them.
     */
    private void refreshUi() {
        selectPersonTitleTv.setText(R.string.meet_need_staff);
        needSbtn.setCheckedImmediatelyNoEvent(meetInviteVo.getMeetNeed());
        if (meetInviteVo.getMeetNeed()) {
            openNeedLayout.setVisibility(View.VISIBLE);
            if (CollectionUtils.isNotEmptyCollection(allDevices)) {
                deviceList.setVisibility(View.VISIBLE);
                deviceList.setDataWithSelection(allDevices, meetInviteVo.getMeetNeedVO().getDevices());
            } else {
                deviceList.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(meetInviteVo.getMeetNeedVO().getRemark())) {
                // Setting the text fires the TextWatcher, which writes the remark back into the
                // clone and redraws the counter.
                markEt.setText(EmojiTextUtils.parseEmoji(this, meetInviteVo.getMeetNeedVO().getRemark()));
                markEt.setSelection(meetInviteVo.getMeetNeedVO().getRemark().length());
            } else {
                markEt.setText("");
            }
            refreshMembers();
        } else {
            openNeedLayout.setVisibility(View.GONE);
        }

        approveSbtn.setCheckedImmediatelyNoEvent(meetInviteVo.getOpenLeaveApprove());
        permitSignSbtn.setCheckedImmediatelyNoEvent(meetInviteVo.getIsPermitOtherSign() == 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return under request code 30000 is handled. Other results leave the
        // staff untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 30000) {
                List<UserVo> userVos = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                List<MeetInviteMemberVo> memberVos = new ArrayList<>();
                if (!CollectionUtils.isEmptyCollection(userVos)) {
                    for (UserVo userVo : userVos) {
                        MeetInviteMemberVo meetInviteMemberVo = new MeetInviteMemberVo(userVo);
                        memberVos.add(meetInviteMemberVo);
                    }
                }
                // Replaces the staff list as a whole. A null or empty user list clears it, and
                // only the members row is redrawn.
                meetInviteVo.getMeetNeedVO().setStaffList(memberVos);
                refreshMembers();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without setResult, so the clone is discarded and the original stays unchanged.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, ahead of the base class's own setup.
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);


        // Edits go to a copy; the original is only updated on save
        originalMeetInviteVo = (MeetInviteVo) IntentWrapper.getExtra(getIntent(), "mMeetInviteVo");
        // Edits go to this clone until save copies them back. The cast and the clone call assume
        // the extra is present.
        meetInviteVo = originalMeetInviteVo.clone();
        subType = this.getIntent().getIntExtra("subType", 0);
        typeMode = this.getIntent().getIntExtra("mTypeMode", 1);
        // Listeners and refreshUi call getMeetNeedVO() with no null check, so this must happen
        // before either runs.
        if (meetInviteVo.getMeetNeedVO() == null) {
            meetInviteVo.setMeetNeedVO(new MeetNeedVO());
        }
        initListeners();

        refreshUi();

        if (subType == 1) {
            permitSignLayout.setVisibility(View.GONE);
        }

        // Uses the room's organisation when its id is positive; otherwise it uses the current
        // account's organisation. The loaded devices and staff belong to that id.
        long roomOrgId = 0L;
        if (meetInviteVo.getRoomOrgId() > 0) {
            roomOrgId = meetInviteVo.getRoomOrgId();
        } else {
            roomOrgId = AccountManager.getInstance().getCurrentOrgId();
        }

        getPresenter().loadMeetNeeds(roomOrgId);
    }
}
