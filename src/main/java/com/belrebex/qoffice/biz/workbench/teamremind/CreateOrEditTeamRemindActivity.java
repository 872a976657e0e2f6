/*
 * Screen for creating or editing a team remind, keeping the form state in one TeamRemindVo that
 * every listener writes into directly. onCreate reads the remind and mode from the intent, runs
 * the create or edit setup, wires the listeners and then draws the form from the model with
 * refreshView. The contact picker, the voice recorder, the content watcher, the timing switch and
 * the send-time picker all update teamRemind. submitRemind checks that model and hands it to
 * TeamRemindEditPresenter. The presenter reports back through the TeamRemindEditView callbacks,
 * which set RESULT_OK and finish. In edit mode a clone taken before any change (originalRemind) is
 * used to keep member data and is passed with the edited copy to the update call.
 */
package com.belrebex.qoffice.biz.workbench.teamremind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.meetremind.BaseUploadAttachmentActivity;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.router.service.MailApi;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CreateOrEditTeamRemindActivity extends BaseUploadAttachmentActivity implements TeamRemindEditView {
    /**
     * Shared by all three contact-picker launches; onActivityResult only acts when the result has
     * this code and RESULT_OK.
     */
    private static final int REQUEST_CODE_CONTACTS = 30000;

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(butterknife.R.id.title)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(R.id.team_app_remind_tv)
    TextView teamAppRemindTv;
    @BindView(R.id.team_phone_remind_tv)
    TextView teamPhoneRemindTv;
    @BindView(R.id.team_msg_remind_tv)
    TextView teamMsgRemindTv;
    @BindView(R.id.record_view)
    RecordProgressView recordView;
    @BindView(R.id.from_layout)
    RelativeLayout fromLayout;
    @BindView(R.id.from_icon_view)
    SimpleDraweeView fromIconView;
    @BindView(R.id.from_title_tv)
    TextView fromTitleTv;
    @BindView(R.id.from_content_tv)
    FontIcon fromContentTv;
    @BindView(R.id.text_input_layout)
    LinearLayout textInputLayout;
    @BindView(R.id.content_et)
    SmileEditText contentEt;
    @BindView(R.id.text_limit_tv)
    TextView textLimitTv;

    @BindView(R.id.team_part_layout)
    LinearLayout teamPartLayout;
    @BindView(R.id.members_layout)
    LinearLayout membersLayout;
    @BindView(R.id.member_tag_tv)
    TextView memberTagTv;
    @BindView(R.id.member1_avatar_view)
    AvatarImageView member1AvatarView;
    @BindView(R.id.member2_avatar_view)
    AvatarImageView member2AvatarView;
    @BindView(R.id.member3_avatar_view)
    AvatarImageView member3AvatarView;
    @BindView(R.id.members_count_tv)
    TextView membersCountTv;
    @BindView(R.id.add_member_fi)
    FontIcon addMemberFi;

    @BindView(R.id.timing_send_layout)
    RelativeLayout timingSendLayout;
    @BindView(R.id.timing_send_sbtn)
    SwitchButton timingSendSbtn;
    @BindView(R.id.send_time_layout)
    RelativeLayout sendTimeLayout;
    @BindView(R.id.send_time_tv)
    TextView sendTimeTv;
    @BindView(R.id.send_time_arrow_iv)
    FontIcon sendTimeArrowIv;

    /**
     * Comes from ButterKnife.bind in onCreate and is released in onDestroy.
     */
    private Unbinder unbinder;

    /**
     * Read from the "typeMode" extra with a default of 0; any value other than 1 or 2 makes
     * onCreate call finish().
     */
    private int typeMode;//1：创建 2：编辑

    /**
     * Built the first time the send-time row is tapped and reused after that, so its callback
     * stays the same for the life of the screen.
     */
    private DateTimePickerDialog sendTimePicker;

    /**
     * Working copy that every handler writes to; in create mode a null extra is replaced with a
     * new instance.
     */
    private TeamRemindVo teamRemind;
    /**
     * Set only by initEditMode, so it stays null in create mode; used for member merging, the
     * cancel-timing tip and as the baseline passed to updateRemind.
     */
    private TeamRemindVo originalRemind;

    private TeamRemindEditPresenter presenter;

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        // After the toast the whole form is redrawn from teamRemind, so anything the model holds
        // overwrites what the views show.
        showToast(message);
        refreshView();
    }

    @Override
    public void onRemindCreated(long createTime) {
        showToast(getString(R.string.create_successful));
        Intent intent = new Intent();
        intent.putExtra("createTime", teamRemind.getSendTime());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRemindUpdated() {
        showToast(getString(R.string.edit_successful));
        Intent intent = new Intent();
        // The caller gets the whole edited model back under "edit_teamRemindVo".
        intent.putExtra("edit_teamRemindVo", teamRemind);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Opens the screen in create mode with the given remind, without asking for a result.
     */
    public static void launch(Context ctx, TeamRemindVo vo) {
        Intent intent = new Intent(ctx, CreateOrEditTeamRemindActivity.class);
        intent.putExtra("typeMode", 1);
        intent.putExtra("teamRemindVo", vo);
        ctx.startActivity(intent);
    }

    /**
     * Starts create mode from an empty remind and asks for a result with the given request code.
     */
    public static void startCreate(Activity activity, long targetBid, int requestCode) {
        TeamRemindVo teamRemindVo = new TeamRemindVo();
        startCreateWithVo(activity, teamRemindVo, requestCode);
    }

    public static void startCreateWithVo(Activity activity, TeamRemindVo vo, int requestCode) {
        Intent intent = new Intent(activity, CreateOrEditTeamRemindActivity.class);
        intent.putExtra("typeMode", 1);
        intent.putExtra("teamRemindVo", vo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Edit mode needs a non-null vo; initEditMode finishes the screen when the extra is missing.
     */
    public static void startEdit(Activity activity, TeamRemindVo vo, int requestCode) {
        Intent intent = new Intent(activity, CreateOrEditTeamRemindActivity.class);
        intent.putExtra("typeMode", 2);
        intent.putExtra("teamRemindVo", vo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Whatever the incoming vo holds, create mode forces type 2, timed sending off, remindTime 0
     * and remindType 0, so the message-remind toggle always starts off.
     */
    private void initCreateMode() {
        titleTv.setText(R.string.create_team_remind);
        contentEt.setHint(R.string.create_team_remind_hint);
        if (teamRemind == null) {
            teamRemind = new TeamRemindVo();
        }
        teamRemind.setType(2);
        teamRemind.setIsTimingSend(false);
        teamRemind.setRemindTime(0L);
        teamRemind.setRemindType(0);
        // A remind with fromSource 1 has its content replaced by the label_from_mail string, with
        // the old content as the format argument.
        if (teamRemind.getFromSource() == 1) {
            teamRemind.setContent(getString(R.string.label_from_mail, teamRemind.getContent()));
        }
    }

    private void initEditMode() {

        if (teamRemind == null) {
            finish();
            return;
        }
        titleTv.setText(getString(R.string.edit_team_remind));
        contentEt.setHint(R.string.edit_team_remind);
        // The clone is taken before any listener runs, so it keeps the remind exactly as it was
        // loaded.
        originalRemind = teamRemind.clone();
        // If the "mail" router service is missing or reports zero local accounts, pushMail is
        // turned off for this edit.
        MailApi routerApi = Router.getService(MailApi.class, "mail");
        int accountSize = 0;
        if (null != routerApi) {
            accountSize = routerApi.getLoaclAccountSize();
        }
        if (accountSize == 0) {
            teamRemind.setPushMail(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CONTACTS) {
            List<UserVo> userList = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
            if (teamRemind.getMembers() == null) {
                teamRemind.setMembers(new ArrayList<>());
            }
            // The list is rebuilt from the picker result each time, so members left out of the new
            // selection are dropped.
            teamRemind.getMembers().clear();
            if (userList != null) {
                for (UserVo userVo : userList) {
                    // The current user is skipped by comparing the uid as a string, e.g. uid 42
                    // becomes "42" and is checked against AccountManager's uid.
                    if (("" + userVo.uid).equals(AccountManager.getInstance().getUid())) {
                        continue;
                    }
                    TeamRemindMemberVo memberVo = new TeamRemindMemberVo();
                    memberVo.setUid(String.valueOf(userVo.uid));
                    // In edit mode, a member who was already in the original list keeps its stored
                    // name, reply and status fields. The match is found with contains and indexOf,
                    // so it depends on TeamRemindMemberVo's equals.
                    if (typeMode == 2
                            && originalRemind != null && !CollectionUtils.isEmptyCollection(originalRemind.getMembers())
                            && originalRemind.getMembers().contains(memberVo)) {
                        int index = originalRemind.getMembers().indexOf(memberVo);
                        TeamRemindMemberVo originMemberVo = (TeamRemindMemberVo) originalRemind.getMembers().get(index);

                        memberVo.setName(originMemberVo.getName());
                        memberVo.setRemind(originMemberVo.isRemind());
                        memberVo.setDelete(originMemberVo.isDelete());
                        memberVo.setStatus(originMemberVo.getStatus());
                        memberVo.setBindingMail(originMemberVo.isBindingMail());
                        memberVo.setGmtReply(originMemberVo.getGmtReply());
                        memberVo.setReply(originMemberVo.getReply());
                    } else {
                        // New members start with remind on, no status, no reply and no bound
                        // mailbox.
                        memberVo.setName(userVo.name);
                        memberVo.setRemind(true);
                        memberVo.setDelete(false);
                        memberVo.setStatus(0);
                        memberVo.setBindingMail(false);//默认都是没有绑定邮箱
                        memberVo.setGmtReply(0L);
                        memberVo.setReply(null);
                    }
                    teamRemind.getMembers().add(memberVo);
                }
            }
            refreshMemberAvatars();
        }
    }

    /**
     * All avatar views and the count are hidden first, then up to three avatars are shown in list
     * order. With four or more, the count label also appears with the full size; for example 5
     * members shows the first three avatars and a count formatted with 5.
     */
    private void refreshMemberAvatars() {
        membersCountTv.setVisibility(View.GONE);
        member1AvatarView.setVisibility(View.GONE);
        member2AvatarView.setVisibility(View.GONE);
        member3AvatarView.setVisibility(View.GONE);
        List<TeamRemindMemberVo> members = teamRemind.getMembers();

        if (CollectionUtils.isEmptyCollection(members)) {
            addMemberFi.setText(R.string.icon_font_xiayibu);

        } else {
            addMemberFi.setText(R.string.icon_font_xiayibu);

            int memberSize = members.size();
            if (memberSize == 1) {
                member1AvatarView.setAvatarByUser(members.get(0).getName(), members.get(0).getUid());
                member1AvatarView.setVisibility(View.VISIBLE);
            } else if (memberSize == 2) {
                member1AvatarView.setAvatarByUser(members.get(0).getName(), members.get(0).getUid());
                member2AvatarView.setAvatarByUser(members.get(1).getName(), members.get(1).getUid());
                member1AvatarView.setVisibility(View.VISIBLE);
                member2AvatarView.setVisibility(View.VISIBLE);
            } else if (memberSize == 3) {
                member1AvatarView.setAvatarByUser(members.get(0).getName(), members.get(0).getUid());
                member2AvatarView.setAvatarByUser(members.get(1).getName(), members.get(1).getUid());
                member3AvatarView.setAvatarByUser(members.get(2).getName(), members.get(2).getUid());
                member1AvatarView.setVisibility(View.VISIBLE);
                member2AvatarView.setVisibility(View.VISIBLE);
                member3AvatarView.setVisibility(View.VISIBLE);
            } else {
                member1AvatarView.setAvatarByUser(members.get(0).getName(), members.get(0).getUid());
                member2AvatarView.setAvatarByUser(members.get(1).getName(), members.get(1).getUid());
                member3AvatarView.setAvatarByUser(members.get(2).getName(), members.get(2).getUid());
                membersCountTv.setText(String.format(getString(R.string.task_member_more), members.size()));
                member1AvatarView.setVisibility(View.VISIBLE);
                member2AvatarView.setVisibility(View.VISIBLE);
                member3AvatarView.setVisibility(View.VISIBLE);
                membersCountTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Attachment hooks for the base upload activity; attachments are stored only on teamRemind, so
     * they travel with the model to the presenter.
     */
    @Override
    protected List<AttachmentVO> getAttachments() {
        return teamRemind.getAttachments();
    }

    @Override
    protected void setAttachments(List attachments) {
        teamRemind.setAttachments(attachments);
    }

    /**
     * Confirming the dialog finishes the screen without saving; only the message text depends on
     * the mode.
     */
    private void showExitDialog() {
        TextView tv = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        if (typeMode == 2) {
            tv.setText(getText(R.string.not_finish_content));
        } else {
            tv.setText(getText(R.string.dialog_cancel_create_team_remind));
        }
        CommonDialog dialog = new CommonDialog(this, this::finish);
        dialog.setCustomView(tv);
        dialog.show();
    }

    /**
     * The edited copy and the original snapshot are sent only after the user confirms this dialog.
     */
    private void showEditConfirmDialog() {
        TextView tv = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        tv.setText(getString(R.string.dialog_confirm_edit_team_remind));
        CommonDialog dialog = new CommonDialog(this, () -> presenter.updateRemind(teamRemind, originalRemind));
        dialog.setCustomView(tv);
        dialog.show();
    }

    /**
     * Edit mode always asks before leaving. Create mode asks only when there is non-blank text or
     * a recorded voice, and otherwise closes at once.
     */
    @Override
    public void onBackPressed() {
        if (typeMode == 2) {
            showExitDialog();
        } else {
            if (!TextUtil.isBlank(teamRemind.getContent()) || !TextUtil.isBlank(teamRemind.getVoiceUrl())) {
                showExitDialog();
            } else {
                finish();
            }
        }
    }

    @OnClick({R.id.back, R.id.right_tv, R.id.team_phone_remind_tv, R.id.team_msg_remind_tv, R.id.team_app_remind_tv, R.id.members_layout, R.id.member_tag_tv, R.id.send_time_layout})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.members_layout:
                CommonUtils.hideKeyboard(this, contentEt);
                // With no members the plain selector opens. Otherwise the receiver selector opens,
                // preloaded with the current members turned into UserVo. Member uids must be
                // numeric strings, because Long.valueOf parses them.
                if (teamRemind.getMembers() == null || teamRemind.getMembers().isEmpty()) {
                    SelectPersonActivity.launchPlain(this,
                            1,
                            2000,
                            1,
                            433,
                            REQUEST_CODE_CONTACTS);
                } else {
                    ArrayList<UserVo> userResults = new ArrayList<>();
                    for (TeamRemindMemberVo meetInviteMemberVo : teamRemind.getMembers()) {
                        UserVo userVo = new UserVo();
                        userVo.uid = Long.valueOf(meetInviteMemberVo.getUid());
                        userVo.name = meetInviteMemberVo.getName();
                        userResults.add(userVo);
                    }
                    SelectReceiverActivity.launchSimple(this,
                            1,
                            2000,
                            1,
                            433,
                            userResults,
                            REQUEST_CODE_CONTACTS);
                }
                break;
            case R.id.right_tv:
                // The send event is reported after submitRemind returns, so it is also recorded
                // when validation stops the submit.
                hideKeyboard();
                submitRemind();
                DotClickReporter.report(UsageEvents.TEAM_REMIND_SEND);
                break;
            case R.id.team_phone_remind_tv:
                // On and off are shown as white text on bg_3 and black text on bg_4; refreshView
                // uses the same mapping when it redraws.
                if (teamRemind.getIsVoiceRemind()) {
                    teamRemind.setIsVoiceRemind(false);
                    teamPhoneRemindTv.setTextColor(getResources().getColor(R.color.c_black));
                    teamPhoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
                } else {
                    teamRemind.setIsVoiceRemind(true);
                    teamPhoneRemindTv.setTextColor(getResources().getColor(R.color.c_white));
                    teamPhoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
                }
                DotClickReporter.report(UsageEvents.TEAM_REMIND_PHONE);
                break;

            case R.id.team_msg_remind_tv:
                // remindType 1 means the message remind is on and 0 means it is off.
                if (teamRemind.getRemindType() == 1) {
                    teamRemind.setRemindType(0);
                    teamMsgRemindTv.setTextColor(getResources().getColor(R.color.c_black));
                    teamMsgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
                } else {
                    teamRemind.setRemindType(1);
                    teamMsgRemindTv.setTextColor(getResources().getColor(R.color.c_white));
                    teamMsgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
                }
                DotClickReporter.report(UsageEvents.TEAM_REMIND_MSG);
                break;

            case R.id.team_app_remind_tv:
                // This option cannot be toggled; tapping it only shows a hint.
                showToast(getString(R.string.meet_app_remind_hint_2));
                break;
            case R.id.member_tag_tv:
                //选人
                ArrayList<UserVo> userResults = new ArrayList<>();
                if (CollectionUtils.isNotEmptyCollection(teamRemind.getMembers())) {
                    for (TeamRemindMemberVo meetInviteMemberVo : teamRemind.getMembers()) {
                        UserVo userVo = new UserVo();
                        userVo.uid = Long.valueOf(meetInviteMemberVo.getUid());
                        userVo.name = meetInviteMemberVo.getName();
                        userResults.add(userVo);
                    }
                }
                SelectPersonActivity.launchBasic(this,
                        1,
                        1,
                        2000,
                        1,
                        256,
                        userResults,
                        1,
                        REQUEST_CODE_CONTACTS);
                DotClickReporter.report(UsageEvents.TEAM_REMIND_ADD_MEMBER);
                break;

            case R.id.send_time_layout:
                // The callback rejects a time in the past and leaves sendTime unchanged; otherwise
                // it stores the parsed millis and shows the picker's string as given.
                if (sendTimePicker == null) {
                    sendTimePicker = new DateTimePickerDialog(this, timeStr -> {
                        long sendTime = DateUtils.parseDateTime(timeStr);
                        if (DateTimeUtils.isBeforeNow(sendTime)) {
                            showToast(getString(R.string.remind_send_time_overdue));
                            return;
                        }
                        teamRemind.setSendTime(sendTime);
                        sendTimeTv.setText(timeStr);
                    });
                    sendTimePicker.show();
                } else {
                    sendTimePicker.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void bindAddAttachClick() {
        super.bindAddAttachClick();
        // Scrolling the form hides the soft keyboard.
        scrollView.setOnScrollListener(this::hideKeyboard);

        // Clearing all three voice fields makes the submit check and the back-press check see that
        // there is no voice content.
        recordView.setDeleteClickListener(() -> {
            teamRemind.setVoiceUrl(null);
            teamRemind.setVoiceLength(0);
            teamRemind.setVoiceWave(null);
        });

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // lengthText is the count as text, so its length is the number of digits, e.g. 1005
                // characters gives 4. The count is shown in the caution color above 1000.
                String hint = getString(R.string.hint_content_length, s.length(), 1000);
                String lengthText = "" + s.length();
                if (s.length() > 1000) {
                    CharSequence charSequence = TextUtil.colorSplit(hint, lengthText.length(), getResources().getColor(R.color.c_caution), getResources().getColor(R.color.c_gray4));
                    textLimitTv.setText(charSequence);
                } else {
                    CharSequence charSequence = TextUtil.colorSplit(hint, lengthText.length(), getResources().getColor(R.color.c_dark), getResources().getColor(R.color.c_gray4));
                    textLimitTv.setText(charSequence);
                }
                // The counter stays hidden below 970 characters and appears from 970 on, so 969
                // hides it and 970 shows it.
                if (s.length() < 970) {
                    textLimitTv.setVisibility(View.GONE);
                } else {
                    textLimitTv.setVisibility(View.VISIBLE);
                }
                // The model is updated from the editor on every change; this is the only way typed
                // text reaches teamRemind.content.
                teamRemind.setContent(s.toString());
            }
        });

        timingSendSbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // 取消定时发送的提示只显示一次
            boolean cancelTipShown = false;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The model follows the switch at once, and the send-time row is shown only while
                // the switch is on.
                teamRemind.setIsTimingSend(isChecked);
                if (isChecked) {
                    sendTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    sendTimeLayout.setVisibility(View.GONE);
                }

                // The typeMode check comes first, so originalRemind, which is set only in edit
                // mode, is read only then. The tip shows once, when a remind that was loaded with
                // timed sending is switched off.
                if (!cancelTipShown && typeMode == 2 && originalRemind.getIsTimingSend()
                        && !teamRemind.getIsTimingSend()) {
                    showToast(getString(R.string.team_remind_cancel_timing_send));
                    cancelTipShown = true;
                }

                DotClickReporter.report(UsageEvents.TEAM_REMIND_TIMING);
            }
        });
    }

    /**
     * Draws the whole form from teamRemind; it is called at the end of onCreate and again after
     * each presenter message.
     */
    private void refreshView() {

        if (!TextUtils.isEmpty(teamRemind.getVoiceUrl())) {
            recordView.setRecord(teamRemind.getVoiceUrl(), teamRemind.getVoiceLength(), teamRemind.getVoiceWave());
            recordView.setVisibility(View.VISIBLE);
        } else {
            recordView.setVisibility(View.GONE);
        }
        // Empty content leaves the editor's existing text as it is rather than clearing it.
        if (!TextUtils.isEmpty(teamRemind.getContent())) {
            contentEt.setText(EmojiTextUtils.parseEmoji(this, teamRemind.getContent()));
            contentEt.setSelection(teamRemind.getContent().length());
        }

        refreshAttachments();

        try {
            // Only fromSource 4 with a non-empty extra shows the source card. The extra must be
            // JSON with the keys iconurl, title and subtitle; a parse error or a missing key
            // throws, and the catch hides the card.
            if (teamRemind.getFromSource() == 4 && !TextUtils.isEmpty(teamRemind.getExtra())) {
                fromLayout.setVisibility(View.VISIBLE);
                JSONObject mailJsonObject = new JSONObject(teamRemind.getExtra());
                String mailIcon = mailJsonObject.getString("iconurl");
                String mailTitle = mailJsonObject.getString("title");
                String mailContent = mailJsonObject.getString("subtitle");
                fromIconView.setImageURI(mailIcon);
                fromTitleTv.setText(mailTitle);
                fromContentTv.setText(mailContent);
            } else {
                fromLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            fromLayout.setVisibility(View.GONE);
        }

        refreshMemberAvatars();

        // The member section is always made visible here.
        teamPartLayout.setVisibility(View.VISIBLE);

        if (teamRemind.getRemindType() == 1) {
            teamMsgRemindTv.setTextColor(getResources().getColor(R.color.c_white));
            teamMsgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
        } else {
            teamMsgRemindTv.setTextColor(getResources().getColor(R.color.c_black));
            teamMsgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
        }

        if (teamRemind.getIsVoiceRemind()) {
            teamPhoneRemindTv.setTextColor(getResources().getColor(R.color.c_white));
            teamPhoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
        } else {
            teamPhoneRemindTv.setTextColor(getResources().getColor(R.color.c_black));
            teamPhoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
        }

        // While timed sending is on, a sendTime of 0 or less shows an empty time rather than a
        // formatted date.
        if (teamRemind.getIsTimingSend()) {
            timingSendSbtn.setChecked(true);
            sendTimeLayout.setVisibility(View.VISIBLE);
            if (teamRemind.getSendTime() > 0L) {
                sendTimeTv.setText(DateUtils.formatDateTime(teamRemind.getSendTime()));
            } else {
                sendTimeTv.setText("");
            }
        } else {
            timingSendSbtn.setChecked(false);
            sendTimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in order and stop at the first failure. There must be text or voice. Text may be
     * up to 1000 characters, so 1000 passes and 1001 is rejected. There must be at least one
     * member. A timed send needs a set time that is not in the past. The time is checked again
     * here because it may have passed since it was picked.
     */
    private void submitRemind() {
        if (TextUtil.isBlank(teamRemind.getContent()) && TextUtil.isBlank(teamRemind.getVoiceUrl())) {
            showToast(getString(R.string.team_remind_content_check));
            return;
        }

        if (teamRemind.getContent() != null && teamRemind.getContent().length() > 1000) {
            showToast(getString(R.string.meet_invite_content_exceed, 1000));
            return;
        }

        if (CollectionUtils.isEmptyCollection(teamRemind.getMembers())) {
            showToast(getString(R.string.team_remind_memebers_check));
            return;
        }

        if (teamRemind.getIsTimingSend() && teamRemind.getSendTime() <= 0) {
            showToast(getString(R.string.team_remind_send_time_check));
            return;
        }

        if (teamRemind.getIsTimingSend() && teamRemind.getSendTime() < System.currentTimeMillis()) {
            showToast(getString(R.string.remind_send_time_overdue));
            return;
        }

        // An untimed remind always goes out with sendTime 0, even if a time was picked before the
        // switch was turned off.
        if (!teamRemind.getIsTimingSend()) {
            teamRemind.setSendTime(0L);
        }

        // Create mode goes straight to the presenter and reports an event by type: type 2 and type
        // 5 each have their own code, and other types report nothing.
        if (typeMode == 1) {
            presenter.createRemind(teamRemind);
            if (teamRemind.getType() == 2) {
                DotClickReporter.report(CodeTable.CREATE_TEAM_REMIND);
            } else if (teamRemind.getType() == 5) {
                DotClickReporter.report(CodeTable.CREATE_REMIND_TYPE_FIVE);
            }
        } else if (typeMode == 2) {
            // Edit mode does not call the presenter here; the update runs only from the confirm
            // dialog.
            showEditConfirmDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The push-animation theme is applied before super.onCreate, so it is in place before the
        // window is set up.
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_teamremind);

        DotClickReporter.report(UsageEvents.TEAM_REMIND_ENTER);

        // Views must be bound before the mode setup, because both init methods set the title and
        // hint.
        unbinder = ButterKnife.bind(this);
        presenter = new TeamRemindEditPresenter(this);

        // Both extras are read before the mode switch, since each init method depends on
        // teamRemind.
        teamRemind = (TeamRemindVo) getIntent().getSerializableExtra("teamRemindVo");
        typeMode = getIntent().getIntExtra("typeMode", 0);

        switch (typeMode) {
            case 1:
                initCreateMode();
                break;
            case 2:
                initEditMode();
                break;
            default:
                finish();
                break;
        }

        // Listeners are wired before refreshView, so the text the form is filled with also goes
        // through the content watcher.
        bindAddAttachClick();

        refreshView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound and the presenter is released, so presenter callbacks should not touch
        // this screen after destroy.
        unbinder.unbind();
        presenter.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Voice playback stops when the screen pauses, but only if the record view is showing and
        // has a recorded path.
        if (recordView.isShown() && !TextUtil.isBlank(recordView.getmRecordPath())) {
            recordView.stopPlay();
        }
    }
}
