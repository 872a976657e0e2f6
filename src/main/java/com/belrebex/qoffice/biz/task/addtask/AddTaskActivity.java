/*
 * Runs the screen for composing a new task, or a sub-task when a parent task id is passed in. The
 * user types content, toggles a star, and picks a charger, attenders and notifiers through
 * SelectReceiverActivity. A deadline comes from a date picker and a reminder from a screen opened
 * by TaskNavigator, and onActivityResult writes each pick into the activity's fields.
 * AddTaskPresenter loads the parent task and saves the result, and reports back through the
 * TaskView methods at the bottom. onFinishClick checks the fields, builds one TaskVO from them and
 * hands it to the presenter; onTaskSaved then finishes the screen.
 */
package com.belrebex.qoffice.biz.task.addtask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.task.TaskNavigator;
import com.belrebex.qoffice.module.task.comment.converter.TaskConverter;
import com.belrebex.qoffice.task.remind.TaskRemindUtils;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddTaskActivity extends SwipeBackActivity implements TaskView {

    @BindView(R.id.edit_task)
    EditText             mEditTask;
    @BindView(R.id.icon_star)
    FontIcon             mIconStar;

    @BindView(butterknife.R.id.title)
    TextView             tittleTV;

    @BindView(R.id.img_head_user)
    AvatarImageView mImgHeadUser;

    @BindView(R.id.img_attender1)
    AvatarImageView mImgAttender1;

    @BindView(R.id.img_attender2)
    AvatarImageView mImgAttender2;

    @BindView(R.id.img_attender3)
    AvatarImageView mImgAttender3;
    @BindView(R.id.tv_ellipsis)
    TextView             mTvEllipsis;
    @BindView(R.id.smv_notifier)
    SelectMemberView     mSmvNotifier;

    @BindView(R.id.tv_remind_time)
    TextView             mTvRemindTime;

    @BindView(R.id.rl_remind_time)
    RelativeLayout       mRlRemindTime;

    @BindView(R.id.tv_attender_count)
    TextView             mTvAttenderCount;
    @BindView(R.id.tv_deadline)
    TextView             mTvDeadline;
    @BindView(R.id.tv_parent_task)
    TextView             mTvParentTask;
    @BindView(R.id.text_count)
    TextView             mTextCount;
    /**
     * Shown while a deadline is set; setDeadlineVisible swaps it with mArrowDeadline, so exactly
     * one of the two is visible.
     */
    @BindView(R.id.icon_arrow_layout)
    View                 mNoneDeadline;
    @BindView(R.id.icon_arrow_deadline)
    View                 mArrowDeadline;
    AddTaskPresenter     presenter;

    /**
     * Stays 0 when no taskId extra was given, which also makes onFinishClick skip the sub-task
     * usage event.
     */
    private long             parentId;
    private String             fromPage;
    /**
     * Holds only 0 or 1, flipped by onClickStar, and is saved as the task level.
     */
    private int              starLevel;
    /**
     * End-of-day time in epoch millis; 0 means no deadline, and onFinishClick skips its past-time
     * check in that case.
     */
    private long             deadline;
    private TaskUserVO       creator;
    private TaskUserVO       charger;
    /**
     * Attenders sent with the task; onMembersPicked and showCharger keep the current charger out
     * of it.
     */
    private List<TaskUserVO> members       = new ArrayList<>();
    /**
     * Rebuilt from the notifier picker result, leaving out the charger.
     */
    private List<TaskUserVO> notifiers     = new ArrayList<>();

    /**
     * Tracks the keyboard state locally rather than querying the system, so every path that hides
     * the keyboard also resets it to false.
     */
    private boolean          keyboardVisible = false;
    /**
     * Time of the last accepted submit, used by onFinishClick to drop taps that come within 500 ms
     * of each other.
     */
    private long             lastSubmitTime;
    /**
     * 0 means no reminder; a reminder result with a frequency other than -1 sets it to 4.
     */
    private int              remindType;
    /**
     * -1 means no reminder; refreshRemindTimeText shows the "none" text for it, and
     * onDeadlineSelected compares only frequency 0 against the deadline.
     */
    private int              remindFrequency = -1;
    private String           remindTime;
    private DateTimePickerDialog deadlinePicker;
    /**
     * Copied from the parent task in onTaskLoaded and saved unchanged; stays 0 for a top-level
     * task.
     */
    private long firstId;
    private long partyId =0;

    /**
     * A null taskId adds no extra, so onCreate treats the screen as a new top-level task; partyId
     * is always added.
     */
    public static Intent createIntent(Context context, Long taskId,long partyId) {
        Intent intent = new Intent(context, AddTaskActivity.class);
        if (taskId != null) {
            intent.putExtra("taskId", taskId);
        }
        intent.putExtra("party_id", partyId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_task);
        // Must run before anything below touches the bound view fields, including the presenter
        // calls.
        ButterKnife.bind(this);
        if (getIntent().hasExtra("fromPage")) {
            fromPage = getIntent().getStringExtra("fromPage");
        }

        if (getIntent().hasExtra("taskId")) {
            // The extra's presence, not its value, decides between the sub-task and task titles.
            parentId = getIntent().getLongExtra("taskId", 0);
            tittleTV.setText(getString(R.string.title_add_sub_task));
        } else {
            tittleTV.setText(getString(R.string.title_add_task));
        }

        partyId = getIntent().getLongExtra("party_id",0);

        presenter = new AddTaskPresenter(this);
        mEditTask.addTextChangedListener(textWatcher);
        presenter.setTaskId(parentId);
        // The current user is the creator and is offered as the first charger; onTaskLoaded later
        // sets the charger to the current user again.
        creator = presenter.buildCurrentUser();
        presenter.chooseCharger(creator);
        presenter.refreshTask();

        initDeadlinePicker();
        DotClickReporter.report(CodeTable.addTaskOpen);

    }

    /**
     * Counts the raw, untrimmed length and turns the counter red above 1000 characters, the same
     * limit onFinishClick enforces; 1000 characters stay gray and 1001 turn red.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            int length = editable.length();
            if (length > 1000) {
                mTextCount.setTextColor(getResources().getColor(R.color.c_a_red));
            } else {
                mTextCount.setTextColor(getResources().getColor(R.color.c_gray4));
            }
            mTextCount.setText("" + length);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    /**
     * Creates the picker only once; onCreate and onSelectDeadline both call this, and the null
     * check keeps one shared instance. It picks dates only ("yyyy-MM-dd") and starts at the
     * current time.
     */
    private void initDeadlinePicker() {
        if (deadlinePicker == null) {
            deadlinePicker = new DateTimePickerDialog(this, "yyyy-MM-dd",
                    this::onDeadlineSelected, Calendar.getInstance());
            deadlinePicker.setSeparatorStyle(Calendar.YEAR);
        }
    }

    private void onDeadlineSelected(String s) {
        // The picker returns a bare date, so a fixed time of day is appended before the string is
        // turned into an end-of-day time.
        s += " 23:59";

        if (TextUtils.isEmpty(s)) {
            deadline = 0;
            mTvDeadline.setText("");
        } else {

            // Only a frequency-0 reminder is checked against the deadline; any other frequency is
            // kept as is.
            if (remindFrequency == 0) {
                TaskRemindUtils.RemindSetting setting = TaskRemindUtils.buildRemindSetting(remindFrequency, remindTime);

                // A reminder later than the new deadline is reset
                if (DateUtils.toSortableTime(setting.time) > DateUtils.toSortableTime(TaskRemindUtils.toEndOfDayTime(s))) {
                    ToastUtils.showResToast(this, R.string.error_create_task_timer_after_remind);
                    // Resets all three reminder fields to the "none" state (type 0, frequency -1,
                    // empty time) so refreshRemindTimeText shows no reminder.
                    remindType = 0;
                    remindFrequency = -1;
                    remindTime = "";
                    refreshRemindTimeText();
                }
            }

            // Stored as millis so onFinishClick can compare it with System.currentTimeMillis().
            deadline = DateUtils.toMillis(TaskRemindUtils.toEndOfDayTime(s));
            mTvDeadline.setText(DateUtils.formatDate(deadline));
            setDeadlineVisible(true);
        }
    }

    /**
     * A null user, which onActivityResult passes when the picker returns an empty list, leaves the
     * current charger unchanged.
     */
    private void onSingleUserPicked(UserVo user) {
        if (user != null) {
            TaskUserVO userVo = new TaskUserVO();
            userVo.setUid(String.valueOf(user.uid));
            userVo.setName(user.name);
            showCharger(userVo);
        }
    }

    /**
     * Replaces the whole attender list with the new selection, so a null or empty result clears
     * it. Each user whose uid string equals the charger's is skipped, which requires charger to be
     * set already.
     */
    private void onMembersPicked(List<UserVo> memberVoList) {

        members.clear();

        if (memberVoList != null && memberVoList.size() != 0) {
            for (UserVo userVo : memberVoList) {
                if (charger.getUid().equals(String.valueOf(userVo.uid))) {
                    continue;
                }
                TaskUserVO taskUserVO = new TaskUserVO();
                taskUserVO.setUid(String.valueOf(userVo.uid));
                taskUserVO.setName(userVo.name);
                members.add(taskUserVO);
            }
        }

        showAttenders(members);
    }

    private void setDeadlineVisible(boolean visible) {
        if (visible) {
            mNoneDeadline.setVisibility(View.VISIBLE);
            mArrowDeadline.setVisibility(View.GONE);
        } else {
            mNoneDeadline.setVisibility(View.GONE);
            mArrowDeadline.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any text, even only spaces, asks for confirmation, because the raw untrimmed length is
     * checked.
     */
    @OnClick(R.id.back_btn)
    public void onBackClick() {
        if (mEditTask.getText().length() > 0) {
            showExitConfirm();
        } else {
            keyboardVisible = false;
            CommonUtils.hideKeyboard(AddTaskActivity.this, mEditTask);
            finish();
        }
    }

    /**
     * Same rule as the back button, but an empty form falls through to the default back handling
     * instead of hiding the keyboard first.
     */
    @Override
    public void onBackPressed() {
        if (mEditTask.getText().length() > 0) {
            showExitConfirm();
        } else {
            super.onBackPressed();
        }
    }

    private void showExitConfirm() {
        // The inflated root is cast straight to TextView, so dialog_text_view must have a TextView
        // as its root.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_text_view, null);
        TextView textView = (TextView) view;
        textView.setText(getText(R.string.not_finish_content));

        CommonDialog dialog = new CommonDialog(AddTaskActivity.this,
                new CommonDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {

                        keyboardVisible = false;
                        CommonUtils.hideKeyboard(AddTaskActivity.this, mEditTask);
                        AddTaskActivity.this.finish();
                    }
                });
        dialog.setCustomView(view);
        dialog.show();
    }

    @OnClick(R.id.input_keyboard)
    public void handleKeyBoard() {
        DotClickReporter.report(UsageEvents.taskAddtaskInputClick);
        // The choice rests on the local flag, so a keyboard closed outside this class can make the
        // next tap call showKeyboard again.
        if (!keyboardVisible) {
            keyboardVisible = true;
            CommonUtils.showKeyboard(AddTaskActivity.this, mEditTask);
        } else {
            keyboardVisible = false;
            CommonUtils.hideKeyboard(AddTaskActivity.this, mEditTask);
        }
    }

    @OnClick(R.id.icon_star)
    public void onClickStar() {
        DotClickReporter.report(CodeTable.addTaskStar);

        // Toggles between 0 and 1; each direction reports its own usage event besides the shared
        // star event.
        if (starLevel == 0) {
            DotClickReporter.report(UsageEvents.taskAddtaskStarClick);
            starLevel = 1;
            mIconStar.setText(R.string.icon_font_xingbiaoxuanzhong);
            mIconStar.setTextColor(getResources().getColor(R.color.c_a_yellow));
        } else {
            DotClickReporter.report(UsageEvents.taskAddtaskUnstarClick);
            starLevel = 0;
            mIconStar.setText(R.string.icon_font_xingbiao);
            mIconStar.setTextColor(getResources().getColor(R.color.c_gray4));
        }
    }

    @OnClick(R.id.finish_btn)
    public void onFinishClick() {
        DotClickReporter.report(CodeTable.addTaskFinish);
        DotClickReporter.report(UsageEvents.taskAddtaskFinishClick);
        // Trimmed, so input made only of whitespace counts as empty.
        String content = mEditTask.getText().toString().trim();

        if (content.length() == 0) {
            showToast(getString(R.string.error_task_content_empty));
            return;
        } else if (mEditTask.getText().length() > 1000) {
            showToast(getString(R.string.error_task_content_exceed));
            return;
        } else if (deadline != 0 && deadline < System.currentTimeMillis()) {
            showToast(getString(R.string.error_task_deadline));
            return;
        }

        long current = System.currentTimeMillis();
        // The debounce runs only after the checks above pass, so a rejected submit does not stamp
        // the time. With a stamp at t, a tap at t+300 ms is ignored and one at t+600 ms goes
        // through.
        if (lastSubmitTime != 0 && current - lastSubmitTime <= 500) {
            return;
        }
        lastSubmitTime = current;

        // This check comes after the stamp, so retrying within 500 ms of this toast is ignored.
        if (remindType != 0) {
            if (TextUtils.isEmpty(remindTime)) {
                showToast(getString(R.string.error_task_remind_time));
                return;
            }
        }

        TaskVO taskVO = new TaskVO();
        taskVO.setParentId(parentId);
        taskVO.setFirstId(firstId);
        taskVO.setContent(mEditTask.getText().toString().trim());
        taskVO.setDeadline(deadline);
        taskVO.setLevel(starLevel);
        taskVO.setCreator(creator);
        taskVO.setCharger(charger);
        taskVO.setMembers(members);
        taskVO.setNotifiers(notifiers);
        taskVO.setRemindType(remindType);
        taskVO.setRemindFrequency(remindFrequency);
        taskVO.setRemindTime(remindTime);
        taskVO.setCreateTime(System.currentTimeMillis());
        // The modify time is copied from the create time so both values are identical on a new
        // task.
        taskVO.setModifyTime(taskVO.getCreateTime());
        // The contains test builds a TaskUserVO from the current uid alone, so it matches only as
        // far as TaskUserVO equality compares uids. If the current user is a notifier the filter
        // type is 103; otherwise it comes from the creator and charger relation.
        if (!CollectionUtils.isEmptyCollection(taskVO.getNotifiers())
                && taskVO.getNotifiers()
                    .contains(new TaskUserVO(AccountManager.getInstance().getUid()))) {
            taskVO.setFilterType(103);
        } else {
            taskVO.setFilterType(TaskRemindUtils.getUserRelation(taskVO.getCreator()
                    .getUid(), taskVO.getCharger()
                    .getUid()).intValue());
        }
        presenter.saveTask(taskVO,partyId);

        // Reported right after the save call, whatever the save's outcome.
        if (parentId != 0) {
            DotClickReporter.report(UsageEvents.taskAddtaskSontaskFinishClick);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the debounce so coming back from another screen never blocks the first submit.
        lastSubmitTime = 0;
    }

    @OnClick(R.id.icon_head)
    public void onSelectHead() {
        DotClickReporter.report(CodeTable.addTaskChooseOwner);
        DotClickReporter.report(UsageEvents.taskAddtaskOwnerchooseClick);
        keyboardVisible = false;
        CommonUtils.hideKeyboard(AddTaskActivity.this, mEditTask);

        // Passes the current attenders and notifiers to the picker; the result returns under
        // request code 1001 and its first user becomes the charger.
        ArrayList<UserVo> data = TaskConverter.getInstance().buildUserList(null, members, notifiers);
        SelectReceiverActivity.launchByAdminRole(this, partyId, 1, 1, 0, 49, data, 1001);
    }

    @OnClick(R.id.select_attenders)
    public void onSelectAttenders() {
        DotClickReporter.report(CodeTable.addTaskChoosePartner);
        DotClickReporter.report(UsageEvents.taskAddtaskPartnerchooseClick);
        keyboardVisible = false;
        CommonUtils.hideKeyboard(AddTaskActivity.this, mEditTask);

        // Passes the charger and notifiers; the result returns under 1002 and replaces the
        // attender list.
        ArrayList<UserVo> data = TaskConverter.getInstance().buildUserList(charger, null, notifiers);
        SelectReceiverActivity.launchByAdminRole(this, partyId, 1, 500, 0, 49, data, 1002);

    }

    @OnClick(R.id.group_notifier)
    public void onSelectNotifier() {
        DotClickReporter.report(CodeTable.addTaskChooseNotifier);
        keyboardVisible = false;
        CommonUtils.hideKeyboard(AddTaskActivity.this, mEditTask);

        ArrayList<UserVo> data = TaskConverter.getInstance().buildUserList(charger, members, null);
        ArrayList<UserVo> data2 = new ArrayList<>();
        if (!CollectionUtils.isEmptyCollection(notifiers)) {
            for (TaskUserVO taskUserVO : notifiers) {
                UserVo userVo = new UserVo();
                // Long.valueOf throws NumberFormatException if a stored uid is not numeric.
                userVo.uid = Long.valueOf(taskUserVO.getUid());
                userVo.name = taskUserVO.getName();
                data2.add(userVo);
            }
        }
        // The current notifiers go in as a separate second list; the result returns under 1003.
        SelectReceiverActivity.launchByAdminRoleUnable(this, partyId, 1, 500, 0, 49, data, data2, 1003);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
        case 1001: {
            List<UserVo> userList = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
            // A null or empty list maps to null, which onSingleUserPicked ignores.
            onSingleUserPicked(userList != null && userList.size() > 0 ? userList.get(0) : null);
            break;
        }
        case 1002: {
            DotClickReporter.report(UsageEvents.taskAddtaskPartnerchooseFinishClick);
            List<UserVo> users = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
            onMembersPicked(users);
            break;
        }
        case 1003: {
            ArrayList<UserVo> users = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
            // The selection view gets the full returned list, while notifiers below leaves out any
            // user matching the charger.
            mSmvNotifier.setSelectMember(users);
            notifiers.clear();
            // The returned list is iterated without a null check, so this case needs the picker to
            // always return a list.
            for (UserVo user : users) {
                if (charger.getUid().equals(String.valueOf(user.uid))) {
                    continue;
                } else {
                    TaskUserVO taskUserVO = new TaskUserVO(String.valueOf(user.getUserId()), user.getName());
                    notifiers.add(taskUserVO);
                }
            }
            break;
        }
        case 2002: {
            // Any frequency other than -1 marks a reminder as set (type 4); -1 clears it to type
            // 0.
            this.remindFrequency = data.getIntExtra("type", -1);
            this.remindTime = data.getStringExtra("remindTime");

            if(this.remindFrequency == -1){
                this.remindType = 0;
            }else {
                this.remindType  = 4;
            }
            refreshRemindTimeText();
            break;
        }
        }
    }

    @OnClick(R.id.icon_arrow_deadline)
    public void onSelectDeadline() {
        DotClickReporter.report(CodeTable.addTaskChooseDeadline);
        DotClickReporter.report(UsageEvents.taskAddtaskDeadlinechooseClick);
        // Safe to call again because initDeadlinePicker creates the dialog only the first time.
        initDeadlinePicker();
        deadlinePicker.show();
    }

    @OnClick(R.id.icon_delete_deadline)
    public void onClearDeadline() {
        setDeadlineVisible(false);
        // Back to 0, so onFinishClick skips the past-deadline check.
        deadline = 0;
        mTvDeadline.setText("");
    }

    @OnClick(R.id.rl_remind_time)
    public void onSelectRemindTime() {
        DotClickReporter.report(CodeTable.addTaskChooseRemindTime);
        DotClickReporter.report(UsageEvents.taskAddtaskPushtimechooseClick);
        // Passes the current reminder settings and the deadline text as shown, which is empty when
        // no deadline is set.
        TaskNavigator.getInstance().openReminderTime(this,remindFrequency,remindTime,mTvDeadline.getText().toString());
    }

    /**
     * Frequency -1 shows the "none" text; any other value shows the setting's label and time
     * joined by one space.
     */
    public void refreshRemindTimeText() {
        if (remindFrequency == -1) {
            mTvRemindTime.setText(R.string.none_time);
        } else {
            TaskRemindUtils.RemindSetting setting = TaskRemindUtils.buildRemindSetting(remindFrequency, remindTime);
            mTvRemindTime.setText(setting.label+" "+setting.time);
        }
    }

    /**
     * Called by the presenter and by onSingleUserPicked and onTaskLoaded. members.remove relies on
     * TaskUserVO equality, and the attender row is redrawn only when members is non-empty.
     */
    @Override
    public void showCharger(TaskUserVO charger) {
        this.charger = charger;
        mImgHeadUser.setAvatarByUser(charger.getName(), String.valueOf(this.charger.getUid()));
        if (members != null && !members.isEmpty()) {
            members.remove(charger);
            showAttenders(members);
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Shows up to three avatars in list order; with four or more the ellipsis and a total count
     * appear too. For five members, the first three avatars show and the count text gets "5".
     */
    public void showAttenders(List<TaskUserVO> mems) {
        if (mems == null || mems.isEmpty()) {
            mImgAttender1.setVisibility(View.GONE);
            mImgAttender2.setVisibility(View.GONE);
            mImgAttender3.setVisibility(View.GONE);
            mTvEllipsis.setVisibility(View.GONE);
            mTvAttenderCount.setVisibility(View.GONE);
            return;
        }

        if (mems.size() == 1) {
            mImgAttender1.setVisibility(View.VISIBLE);
            mImgAttender2.setVisibility(View.GONE);
            mImgAttender3.setVisibility(View.GONE);
            mTvEllipsis.setVisibility(View.GONE);
            mTvAttenderCount.setVisibility(View.GONE);
            mImgAttender1.setAvatarByUser(mems.get(0).getName(), String.valueOf(mems.get(0).getUid()));
        } else if (mems.size() == 2) {
            mImgAttender1.setVisibility(View.VISIBLE);
            mImgAttender2.setVisibility(View.VISIBLE);
            mImgAttender3.setVisibility(View.GONE);
            mTvEllipsis.setVisibility(View.GONE);
            mTvAttenderCount.setVisibility(View.GONE);
            mImgAttender1.setAvatarByUser(mems.get(0).getName(), String.valueOf(mems.get(0).getUid()));
            mImgAttender2.setAvatarByUser(mems.get(1).getName(), String.valueOf(mems.get(1).getUid()));
        } else if (mems.size() == 3) {
            mImgAttender1.setVisibility(View.VISIBLE);
            mImgAttender2.setVisibility(View.VISIBLE);
            mImgAttender3.setVisibility(View.VISIBLE);
            mTvEllipsis.setVisibility(View.GONE);
            mTvAttenderCount.setVisibility(View.GONE);
            mImgAttender1.setAvatarByUser(mems.get(0).getName(), String.valueOf(mems.get(0).getUid()));
            mImgAttender2.setAvatarByUser(mems.get(1).getName(), String.valueOf(mems.get(1).getUid()));
            mImgAttender3.setAvatarByUser(mems.get(2).getName(), String.valueOf(mems.get(2).getUid()));
        } else {
            mImgAttender1.setVisibility(View.VISIBLE);
            mImgAttender2.setVisibility(View.VISIBLE);
            mImgAttender3.setVisibility(View.VISIBLE);
            mTvEllipsis.setVisibility(View.VISIBLE);
            mTvAttenderCount.setVisibility(View.VISIBLE);
            mImgAttender1.setAvatarByUser(mems.get(0).getName(), String.valueOf(mems.get(0).getUid()));
            mImgAttender2.setAvatarByUser(mems.get(1).getName(), String.valueOf(mems.get(1).getUid()));
            mImgAttender3.setAvatarByUser(mems.get(2).getName(), String.valueOf(mems.get(2).getUid()));
            mTvAttenderCount.setText(getString(R.string.task_attender_count, mems.size() + ""));
        }
    }

    /**
     * Hides the keyboard and shows a generic server error toast; the form stays filled so the user
     * can submit again.
     */
    @Override
    public void showSaveError() {
        keyboardVisible = false;
        CommonUtils.hideKeyboard(AddTaskActivity.this, mEditTask);
        showToast(getString(R.string.server_error));
    }

    /**
     * Same flow as showSaveError, but with the permission toast.
     */
    @Override
    public void showNoPermission() {
        keyboardVisible = false;
        CommonUtils.hideKeyboard(AddTaskActivity.this, mEditTask);
        showToast(getString(R.string.error_create_task_timer));
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    /**
     * When opened with fromPage "index", the screen opens the task list; otherwise it returns the
     * saved TaskVO to the caller as the result. Both paths finish the screen.
     */
    @Override
    public void onTaskSaved(TaskVO taskVo) {
        keyboardVisible = false;
        CommonUtils.hideKeyboard(AddTaskActivity.this, mEditTask);
        showToast(getString(R.string.create_successful));
        if ("index".equals(fromPage)) {
            TaskNavigator.getInstance().openTaskList(this,partyId);
        } else {
            Intent intent = new Intent();
            intent.putExtra("taskVo", taskVo);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Fills the sub-task form from the loaded parent: the charger is set back to the current user,
     * and the parent's charger and members, minus the current user, are appended to members
     * without clearing it first.
     */
    @Override
    public void onTaskLoaded(TaskVO taskVo) {
        firstId = taskVo.getFirstId();
        mTvParentTask.setVisibility(View.VISIBLE);
        mTvParentTask.setText(getString(R.string.parent_task, taskVo.getContent()));

        charger = (presenter.buildCurrentUser());
        showCharger(charger);
        //负责人+参与者
        List<TaskUserVO> users = new ArrayList<>();
        users.add(taskVo.getCharger());
        List<TaskUserVO> list = taskVo.getMembers();
        if (list != null) {
            users.addAll(list);
        }
        String currentUid = AccountManager.getInstance().getUid();
        for (TaskUserVO user : users) {
            if(user.getUid().equals(currentUid)){
                continue;
            }

            members.add(user);
        }
        showAttenders(members);
        //时间安排
        deadline = taskVo.getDeadline();
        remindType = taskVo.getRemindType();
        remindFrequency = taskVo.getRemindFrequency();
        remindTime = taskVo.getRemindTime();
        if (deadline > 0) {
            mTvDeadline.setText(DateUtils.formatDate(deadline));
            setDeadlineVisible(true);
        }
        // Unlike refreshRemindTimeText, this branch tests remindType rather than remindFrequency,
        // and it leaves the text untouched when the type is 0.
        if (remindType != 0) {
            TaskRemindUtils.RemindSetting setting = TaskRemindUtils.buildRemindSetting(remindFrequency, remindTime);
            mTvRemindTime.setText(setting.label+" "+setting.time);
        }

    }
}
