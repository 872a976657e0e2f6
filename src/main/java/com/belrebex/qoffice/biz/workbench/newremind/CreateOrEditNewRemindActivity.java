/*
 * Creates or edits a team reminder held in one TeamRemindVo and sends it through
 * CreateTeamRemindPresenter. The static start methods pass a mode in the "type" extra (1 create, 2
 * edit), an optional remind and a fromH5 flag; onCreate reads them, wires the listeners, prepares
 * the remind for the mode and then copies it into the views. From then on the editing listeners
 * write changes straight into remind, picker screens return through onActivityResult with request
 * codes 30000 (members) and 30001 (repeat), and submit validates the content before calling create
 * or edit. The presenter's success callbacks set the result for the caller and finish.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.meetremind.BaseUploadAttachmentActivity;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.personalnote.RemindFrequencyActivity;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.qoffice.widget.NotifyWayItemView;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

import java.util.ArrayList;
import java.util.List;

public class CreateOrEditNewRemindActivity extends BaseUploadAttachmentActivity<CreateTeamRemindPresenter> implements CreateTeamRemindView {

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(butterknife.R.id.title)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.content_et)
    SmileEditText contentEt;
    @BindView(R.id.text_limit_tv)
    TextView textLimitTv;
    @BindView(R.id.remind_time_layout)
    CommonItemView remindTimeLayout;
    @BindView(R.id.remind_type_layout)
    NotifyWayItemView remindTypeLayout;
    @BindView(R.id.repeat_layout)
    CommonItemView repeatLayout;
    @BindView(R.id.members_layout)
    SelectMemberView membersLayout;
    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(R.id.member_tag_tv)
    TextView memberTagTv;

    @BindView(R.id.remind_repeat)
    View vRepeatShow;
    @BindView(R.id.remind_member)
    View vMemberShow;
    @BindView(R.id.remind_attach)
    View vAttachShow;
    /**
     * The reminder being built; view changes are written into it and it is what create or edit
     * sends.
     */
    private TeamRemindVo remind;
    /**
     * Snapshot taken when editing starts; onActivityResult reads its members to carry over their
     * state when members are picked again.
     */
    private TeamRemindVo originalRemind;
    /**
     * 1 for create, 2 for edit; any other value from the intent finishes the screen at once.
     */
    private int mode;
    /**
     * Set only by startFromH5ForResult; it changes the result extras on success and on leaving.
     */
    private boolean fromH5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_new_remind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DotClickReporter.report(CodeTable.CREATE_REMIND_OPEN);

        // Missing extras give a null remind, mode 0 and fromH5 false.
        remind = (TeamRemindVo) getIntent().getSerializableExtra("remindVo");
        mode = getIntent().getIntExtra("type", 0);
        fromH5 = getIntent().getBooleanExtra("fromH5", false);
        rightTv.setText(R.string.complete);
        // Listeners are wired before the mode setup because initEditMode clicks the show rows,
        // whose tags and handlers are installed here.
        bindAddAttachClick();
        switch (mode) {
            case 1:
                initCreateMode();
                break;
            case 2:
                initEditMode();
                break;
            default:
                finish();
                // Returns so bindRemindToViews is not run for an unknown mode.
                return;
        }
        bindRemindToViews();
    }

    /**
     * in create mode ,set content if from mail
     */
    private void initCreateMode() {
        titleTv.setText(R.string.remind_create);
        if (remind == null) {
            remind = new TeamRemindVo();
        }
        // Every remind made here gets type 5, replacing whatever type the passed remind had.
        remind.setType(5);
        // A time of zero or below counts as unset, so callers such as startWithTime keep their own
        // positive time.
        if (remind.getRemindTime() <= 0) {
            remind.setRemindTime(DateUtils.getCurrentTime() * 1000);
        }
        // Done once, before the text reaches the editor, so the wrapped text is what the user sees
        // and edits.
        if (remind.getFromSource() == 1) {
            remind.setContent(getString(R.string.label_from_mail, remind.getContent()));
        }
    }

    /**
     * in edit mode,show attachments
     */
    private void initEditMode() {
        titleTv.setText(R.string.remind_edit);
        if (remind == null) {
            finish();
            return;
        }
        originalRemind = remind.clone();
        // Each click hides a show row and reveals its section, so an edited remind opens with the
        // repeat, member and attachment sections visible.
        vRepeatShow.performClick();
        vMemberShow.performClick();
        vAttachShow.performClick();
    }

    /**
     * Create mode with a prefilled remind; no result is expected back.
     */
    public static void startWithRemind(Activity activity, TeamRemindVo remindVo) {
        Intent intent = new Intent(activity, CreateOrEditNewRemindActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("remindVo", remindVo);
        activity.startActivity(intent);
    }

    public static void startNew(Context activity) {
        Intent intent = new Intent(activity, CreateOrEditNewRemindActivity.class);
        intent.putExtra("type", 1);
        activity.startActivity(intent);
    }

    /**
     * Create mode starting at the given time, returning a result for request code req.
     */
    public static void startWithTime(Activity activity, long time, int req) {
        TeamRemindVo teamRemindVo = new TeamRemindVo();
        teamRemindVo.setRemindTime(time);
        startForResult(activity, teamRemindVo, req);
    }

    public static void startForResult(Activity activity, TeamRemindVo remindVo, int req) {
        Intent intent = new Intent(activity, CreateOrEditNewRemindActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("remindVo", remindVo);
        activity.startActivityForResult(intent, req);
    }

    /**
     * On success the caller gets isComplete true instead of createTime; on leaving it gets
     * isComplete false.
     */
    public static void startFromH5ForResult(Activity activity, TeamRemindVo remindVo, int req) {
        Intent intent = new Intent(activity, CreateOrEditNewRemindActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("fromH5", true);
        intent.putExtra("remindVo", remindVo);
        activity.startActivityForResult(intent, req);
    }

    /**
     * Edit mode needs a non-null remindVo, otherwise initEditMode finishes the screen.
     */
    public static void startEditForResult(Activity activity, TeamRemindVo remindVo, int req) {
        Intent intent = new Intent(activity, CreateOrEditNewRemindActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("remindVo", remindVo);
        activity.startActivityForResult(intent, req);
    }

    /**
     * Maps frequencyType to the repeat row's text: 1 to 5 and 7 each pick a fixed string resource,
     * 6 formats memo_day_interval with dayInterval, and 0 or any other value shows
     * memo_never_repeat. Example: type 6 with dayInterval 3 passes 3 into memo_day_interval.
     */
    private void updateRepeatText() {
        switch (remind.getFrequencyType()) {
            case 1:
                String content = getString(R.string.memo_repeat_everyday);
                repeatLayout.setTitleContent(getString(R.string.memo_repeat), content);
                break;
            case 2:
                String repeat_everyweek = getString(R.string.memo_repeat_everyweek);
                repeatLayout.setTitleContent(getString(R.string.memo_repeat), repeat_everyweek);
                break;
            case 3:
                String repeat_everymonth = getString(R.string.memo_repeat_everymonth);
                repeatLayout.setTitleContent(getString(R.string.memo_repeat), repeat_everymonth);
                break;
            case 4:
                String weekday = getString(R.string.memo_each_weekday);
                repeatLayout.setTitleContent(getString(R.string.memo_repeat), weekday);
                break;
            case 5:
                String yearly = getString(R.string.memo_repeat_everyyear);
                repeatLayout.setTitleContent(getString(R.string.memo_repeat), yearly);
                break;
            case 6:
                String interval = getString(R.string.memo_day_interval, remind.getDayInterval());
                repeatLayout.setTitleContent(getString(R.string.memo_repeat), interval);
                break;
            case 7:
                String everyFading = getString(R.string.memo_repeat_everyfading);
                repeatLayout.setTitleContent(getString(R.string.memo_repeat), everyFading);
                break;
            default:
                repeatLayout.setTitleContent(getString(R.string.memo_repeat), getString(R.string.memo_never_repeat));
        }
    }

    /**
     * Copies remind into the views once from onCreate; later edits update single views directly
     * instead of calling this again.
     */
    private void bindRemindToViews() {
        if (!TextUtils.isEmpty(remind.getContent())) {
            contentEt.setText(EmojiTextUtils.toEmojiText(this, remind.getContent()));
            // The cursor goes to the end, measured by the length of the stored content.
            contentEt.setSelection(remind.getContent().length());
        } else {
            contentEt.setText("");
        }
        // Shows the attachments the base class reads through getAttachments.
        refreshAttachments();
        remindTimeLayout.setContent(DateUtils.formatDateAndTime(remind.getRemindTime()));
        //update remind type
        remindTypeLayout.setRemindStates(remind.isMsgRemind(), remind.getIsVoiceRemind());
        updateRepeatText();
        membersLayout.setMemberAbles(remind.getMembers());
    }


    @Override
    protected List<AttachmentVO> getAttachments() {
        return remind.getAttachments();
    }

    @Override
    protected void setAttachments(List attachmentVos) {
        remind.setAttachments(attachmentVos);
    }

    @Override
    protected void bindAddAttachClick() {
        super.bindAddAttachClick();
        // Any scroll hides the soft keyboard.
        scrollView.setOnScrollListener(this::hideKeyboard);
        backFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });
        // The keyboard is hidden first, then two analytics events are reported, then submit
        // validates and sends.
        setDebouncedClick(rightTv, v -> {
            hideKeyboard();
            DotClickReporter.report(UsageEvents.REMIND_CREATE_SUBMIT);
            DotClickReporter.report(CodeTable.CREATE_REMIND_COMPLETE);
            submit();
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
                // Example: 980 characters shows the counter in c_dark, 1005 switches it to
                // c_caution, and below 970 the counter is hidden. colorSplit gets the digit count
                // of the current length, for instance 4 for 1005.
                String targetStr = getString(R.string.hint_content_length, s.length(), 1000);
                String lengthStr = s.length() + "";
                if (s.length() > 1000) {
                    CharSequence spannableString = TextUtil.colorSplit(targetStr, lengthStr.length(), getResources().getColor(R.color.c_caution), getResources().getColor(R.color.c_gray4));
                    textLimitTv.setText(spannableString);
                } else {
                    CharSequence spannableString = TextUtil.colorSplit(targetStr, lengthStr.length(), getResources().getColor(R.color.c_dark), getResources().getColor(R.color.c_gray4));
                    textLimitTv.setText(spannableString);
                }
                if (s.length() < 970) {
                    textLimitTv.setVisibility(View.GONE);
                } else {
                    textLimitTv.setVisibility(View.VISIBLE);
                }
                // The text is stored on every change, so remind holds what submit and
                // onBackPressed check.
                remind.setContent(s.toString());
            }
        });

        setDebouncedClick(remindTimeLayout, (v) -> {
            // The picked string is parsed back into a time, shown as picked, and the repeat text
            // is refreshed.
            DateTimePickerDialog pickerDialog = new DateTimePickerDialog(this, timeFormat -> {
                long time = DateUtils.parseTime(timeFormat);
                remind.setRemindTime(time);
                remindTimeLayout.setContent(timeFormat);
                updateRepeatText();
            });

            pickerDialog.show();
            // The dialog opens on the remind's current time.
            pickerDialog.setTime(remind.getRemindTime());
            DotClickReporter.report(CodeTable.CREATE_REMIND_TIME);
        });
        remindTypeLayout.setRemindCallbacks(isChecked -> {
            DotClickReporter.report(CodeTable.CREATE_REMIND_MESSAGE);
            // Message reminding is stored as remindType 1 or 0 and voice reminding as a boolean;
            // both callbacks return true.
            remind.setRemindType(isChecked ? 1 : 0);
            return true;
        }, isChecked -> {
            DotClickReporter.report(CodeTable.CREATE_REMIND_VOICE);
            remind.setIsVoiceRemind(isChecked);
            return true;
        });
        setDebouncedClick(repeatLayout, v -> {
            DotClickReporter.report(CodeTable.CREATE_REMIND_REPEAT);
            // Request 30001 brings frequencyType and dayInterval back to onActivityResult.
            RemindFrequencyActivity.start(CreateOrEditNewRemindActivity.this, remind.getFrequencyType(), remind.getDayInterval(), 30001);
        });
        // Opens the person picker with the current selection; the result comes back under request
        // 30000.
        setDebouncedClick(memberTagTv, v -> SelectPersonActivity.launchBasic(this, 1, 1, 2000, 1, 256, membersLayout.getSelectMember(), 1, 30000));
        setDebouncedClick(membersLayout, v -> {
            DotClickReporter.report(CodeTable.CREATE_REMIND_MEMBERS);
            // With members chosen the receiver screen opens on them; with none the plain person
            // picker opens, both returning to request 30000.
            if (CollectionUtils.isNotEmptyCollection(membersLayout.getSelectMember())) {
                SelectReceiverActivity.launchSimple(this, 1, 2000, 1, 433, membersLayout.getSelectMember(), 30000);
            } else {
                SelectPersonActivity.launchPlain(this, 1, 2000, 1, 433, 30000);
            }
        });
        // each "show" row hides itself and reveals the view stored in its tag
        View.OnClickListener onClickListener = v -> {
            v.setVisibility(View.GONE);
            View target = (View) v.getTag();
            target.setVisibility(View.VISIBLE);
        };
        // The member and attachment rows reveal the parent container of their label view rather
        // than the label alone.
        vRepeatShow.setTag(repeatLayout);
        vMemberShow.setTag(memberTagTv.getParent());
        vAttachShow.setTag(addAttachTv.getParent());
        setDebouncedClick(vRepeatShow, onClickListener);
        setDebouncedClick(vMemberShow, onClickListener);
        setDebouncedClick(vAttachShow, onClickListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers or missing data leave remind untouched.
        if (Activity.RESULT_OK != resultCode || data == null) {
            return;
        }
        switch (requestCode) {
            case 30000:
                List<UserVo> userList = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                if (remind.getMembers() == null) {
                    remind.setMembers(new ArrayList<>());
                }
                // The member list is rebuilt from the picker's result, so members left out of the
                // new pick are dropped.
                remind.getMembers().clear();
                if (!CollectionUtils.isEmptyCollection(userList)) {
                    for (UserVo userVo : userList) {
                        String uid = userVo.uid + "";
                        // The current user is skipped, compared as a string uid.
                        if (uid.equals(AccountManager.getInstance().getUid())) {
                            continue;
                        }
                        TeamRemindMemberVo teamRemindMemberVo = new TeamRemindMemberVo();
                        teamRemindMemberVo.setUid(userVo.uid + "");
                        // contains and indexOf go through TeamRemindMemberVo.equals on an object
                        // with only its uid set. Example: original members A and B, picked B and
                        // C: B keeps its name, status and reply from the original, C gets the
                        // defaults, and A is removed.
                        if (mode == 2 && originalRemind != null && !CollectionUtils.isEmptyCollection(originalRemind.getMembers())) {
                            if (originalRemind.getMembers().contains(teamRemindMemberVo)) {
                                // keep the state of an existing member
                                int index = originalRemind.getMembers().indexOf(teamRemindMemberVo);
                                TeamRemindMemberVo vo = originalRemind.getMembers().get(index);
                                teamRemindMemberVo.setName(vo.getName());
                                teamRemindMemberVo.setRemind(vo.isRemind());
                                teamRemindMemberVo.setDelete(vo.isDelete());
                                teamRemindMemberVo.setStatus(vo.getStatus());
                                teamRemindMemberVo.setBindingMail(vo.isBindingMail());
                                teamRemindMemberVo.setGmtReply(vo.getGmtReply());
                                teamRemindMemberVo.setReply(vo.getReply());
                            } else {
                                teamRemindMemberVo.setName(userVo.name);
                                teamRemindMemberVo.setRemind(true);
                                teamRemindMemberVo.setDelete(false);
                                teamRemindMemberVo.setStatus(0);
                                teamRemindMemberVo.setBindingMail(false);
                                teamRemindMemberVo.setGmtReply(0);
                                teamRemindMemberVo.setReply(null);
                            }
                        } else {
                            // In create mode every picked member gets these defaults.
                            teamRemindMemberVo.setName(userVo.name);
                            teamRemindMemberVo.setRemind(true);
                            teamRemindMemberVo.setDelete(false);
                            teamRemindMemberVo.setStatus(0);
                            teamRemindMemberVo.setBindingMail(false);
                            teamRemindMemberVo.setGmtReply(0);
                            teamRemindMemberVo.setReply(null);
                        }
                        remind.getMembers().add(teamRemindMemberVo);
                    }
                }
                //refresh select members
                membersLayout.setSelectMember((ArrayList) userList);
                break;
            case 30001:
                // Missing extras give 0, which updateRepeatText shows as never repeat.
                int frequencyType = data.getIntExtra("frequencyType", 0);
                int dayInterval = data.getIntExtra("dayInterval", 0);
                remind.setFrequencyType(frequencyType);
                remind.setDayInterval(dayInterval);
                updateRepeatText();
                break;

            default:
                break;
        }
    }

    @Override
    public CreateTeamRemindPresenter createPresenter() {
        return new CreateTeamRemindPresenter();
    }

    private void submit() {
        // Blank content stops the submission before the length check.
        if (TextUtil.isBlank(remind.getContent())) {
            showToast(getString(R.string.remind_content_check));
            return;
        }

        // The limit is inclusive: 1000 characters pass and 1001 are rejected, the same point where
        // the watcher switches to the caution colour.
        if (remind.getContent().length() > 1000) {
            showToast(getString(R.string.meet_invite_content_exceed, 1000));
            return;
        }

        if (mode == 1) {
            getPresenter().create(remind);
        } else {
            // Editing asks for confirmation first; creating submits at once.
            DialogUtils.showMessageWithCallback(this, getText(R.string.dialog_confirm_edit_remind), () -> getPresenter().edit(remind));
        }
    }

    @Override
    public void onCreateSuccess() {
        showToast(getString(R.string.create_successful));
        Intent createIntent = new Intent();
        // H5 callers receive only the completion flag; others get the remind time under
        // createTime.
        if (fromH5) {
            createIntent.putExtra("isComplete", true);
        } else {
            createIntent.putExtra("createTime", remind.getRemindTime());
        }
        setResult(Activity.RESULT_OK, createIntent);
        finish();
    }

    @Override
    public void onEditSuccess() {
        showToast(getString(R.string.edit_successful));
        Intent editIntent = new Intent();
        // Returns the edited remind under edit_remindVo through IntentWrapper.
        IntentWrapper.putExtra(editIntent, "edit_remindVo", remind);
        setResult(Activity.RESULT_OK, editIntent);
        finish();
    }

    private void finishWithResult() {
        // Only H5 callers get RESULT_OK with isComplete false; others just finish.
        if (fromH5) {
            Intent intent = new Intent();
            intent.putExtra("isComplete", false);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Edit mode always asks before leaving; create mode asks only when there is content or at
        // least one member.
        if (mode == 2) {
            DialogUtils.showMessageWithCallback(this, getText(R.string.not_finish_content), () -> finishWithResult());
        } else {
            if (TextUtil.isBlank(remind.getContent()) && CollectionUtils.isEmptyCollection(remind.getMembers())) {
                finishWithResult();
            } else {
                DialogUtils.showMessageWithCallback(this, getText(R.string.remind_create_give_up), () -> finishWithResult());
            }
        }
    }
}
