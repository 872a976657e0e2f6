/*
 * Drives a form for creating or editing a team schedule, then hands it to
 * TeamScheduleConflictPresenter for saving. onCreate binds the views, installs the listeners, and
 * then either starts a blank TeamScheduleVo or fills the form from the one passed in the intent,
 * which also switches on edit mode. Widget listeners and onActivityResult write user choices into
 * the shared teamScheduleVo as they happen. saveSchedule copies the remaining fields, checks them
 * and calls the presenter. The presenter answers through showConflict, where null means success
 * and a conflict offers a retry that ignores conflicts.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.base.core.widget.timepicker.SingleStringPickerDialog;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.widget.LimitEditText;
import com.belrebex.protocol.remindstruct.ConflictInfo;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.mapper.WorkbenchMapper;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.biz.workbench.widget.SelectStringView;
import com.belrebex.qoffice.biz.workbench.widget.SelectTimeView;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CreateTeamScheduleActivity extends SwipeBackActivity implements TeamScheduleMembersView {

    /**
     * Shared model written by every listener and picker result; it is set in onCreate only after
     * initListeners, so listeners read it lazily when they fire.
     */
    TeamScheduleVo teamScheduleVo;

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.select_tiem_view)
    SelectTimeView selectTimeView;
    @BindView(R.id.member_view)
    SelectMemberView memberView;
    @BindView(R.id.leader_view)
    SelectMemberView leaderView;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.remind_time_tv)
    TextView remindTimeTv;
    @BindView(R.id.remind_time_layout)
    RelativeLayout remindTimeLayout;
    @BindView(R.id.address_et)
    EditText addressEt;
    @BindView(R.id.content_et)
    LimitEditText contentEt; //内容
    @BindView(R.id.remark_et)
    LimitEditText remarkEt; //备注
    @BindView(R.id.remind_type_layout)
    SelectStringView remindTypeLayout;
    @BindView(R.id.remind_switch_btn)
    SwitchButton remindSwitchBtn;
    @BindView(R.id.remind_layout)
    LinearLayout remindLayout;
    /**
     * Not bound by annotation: onCreate picks the department picker field or the free-text field,
     * depending on whether the team has department names.
     */
    private EditText departmentEt;   //部门

    @BindView(R.id.select_dept)
    View selectDept;
    @BindView(R.id.dept_layout)
    View deptLayout;
    @BindView(R.id.select_dept_layout)
    View selectDeptLayout;
    @BindView(R.id.show_content_switch_btn)
    SwitchButton showContentSwitchBtn;

    private DateTimePickerDialog remindTimePicker;
    private SingleStringPickerDialog remindTypePicker;

    /**
     * Becomes true once the user confirms the conflict dialog and stays true for every later save
     * from this screen.
     */
    private boolean ignoreConflict = false; //是否忽略冲突
    /**
     * Set when a leader selection comes back from SelectMemberActivity, so that onBackPressed asks
     * before leaving.
     */
    private boolean membersChanged = false; //成员是否变更
    /**
     * Set only by fillEditData; it selects modify instead of add, the edit wording in dialogs, and
     * the save toast.
     */
    private boolean editMode = false; //是否编辑模式

    private TeamScheduleConflictPresenter presenter;

    private TeamMemberDetailVo teamMemberDetail; //团队成员信息
    private CommonDialog confirmDialog;

    /**
     * The schedule is passed under "teamScheduleVo", the same key onCreate reads; its presence is
     * what puts the screen into edit mode.
     */
    public static void startEdit(Activity activity, TeamScheduleVo vo, int requestCode) {
        Intent intent = new Intent(activity, CreateTeamScheduleActivity.class);
        intent.putExtra("teamScheduleVo", vo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Passes no schedule, so onCreate builds a new one for the current user and team.
     */
    public static void startCreate(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CreateTeamScheduleActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Must run before fillEditData, which replaces the title set here and calls setTime on
     * remindTimePicker, created below.
     */
    private void initListeners() {
        titleTv.setText(R.string.teamremind_create_team_remind);
        // 1004 and 1005 are the request codes the member view uses; onActivityResult handles both.
        memberView.setMemberClickAction(this, 1004, 1005);
        leaderView.setMyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DotClickReporter.report(UsageEvents.TEAM_REMIND_LEADERS);
                DotClickReporter.report(CodeTable.SCHEDULE_LEADERS_CLICK);

                // Passes a copy of the current leaders, or null when there are none, along with
                // the all-in flag so the picker can restore the prior choice.
                SelectMemberActivity.start(CreateTeamScheduleActivity.this, teamScheduleVo.getTeamId(), CollectionUtils.isEmpty(teamScheduleVo.getLeaders()) ? null : new ArrayList<>(teamScheduleVo.getLeaders()), teamScheduleVo.isAllIn());
            }
        });
        remindSwitchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Proposes a default reminder when the switch turns on. With time type 0 it is 30
                // minutes (1,800,000 ms) before the begin time, so a 14:00 start gives 13:30. Any
                // other type uses the start of the period that contains the begin time.
                if (isChecked) {
                    long beginTime = selectTimeView.getBeginTime();
                    long remindTime;
                    if (selectTimeView.getTimeType() == 0) {
                        remindTime = beginTime - 30 * 60 * 1000; // 提前30分钟
                    } else {
                        remindTime = TeamScheduleTimeUtils.getStartOfPeriod(selectTimeView.getBeginTime(), selectTimeView.getmBeginCustomTime());
                    }
                    remindLayout.setVisibility(View.VISIBLE);
                    remindTimeTv.setText(DateUtils.formatDateAndTime(remindTime));
                    teamScheduleVo.setRemindTime(remindTime);
                } else {
                    remindLayout.setVisibility(View.GONE);
                }
                DotClickReporter.report(CodeTable.SCHEDULE_REMIND_SWITCH);
            }
        });
        remindTimePicker = new DateTimePickerDialog(this, new DateTimePickerDialog.FormattedCallback() {
            @Override
            public void onFormattedSelected(String time) {
                // The picker returns a formatted string, which is parsed back to milliseconds
                // before it is stored on the model.
                long remindTime = DateUtils.parseTime(time);
                if (!TextUtils.isEmpty(time)) {
                    remindTimeTv.setText(time);
                    teamScheduleVo.setRemindTime(remindTime);
                }
            }
        });
        remindTimeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                DotClickReporter.report(UsageEvents.TEAM_REMIND_TIME);
                remindTimePicker.show();
                remindTimePicker.setTime(teamScheduleVo.getRemindTime());
            }
        });
        String[] strings = getResources().getStringArray(R.array.teamremind_type);
        List<String> types = Arrays.asList(strings);
        // The first entry of the reminder-type array is the picker's initial choice; saveSchedule
        // later maps the chosen text back to a code.
        remindTypePicker = new SingleStringPickerDialog(this, types, strings[0],
                new SingleStringPickerDialog.OnSingleSelectListener() {
                    @Override
                    public void onSelect(String s) {
                        remindTypeLayout.setContent(s);
                    }
                });
        remindTypeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                remindTypePicker.show();
                remindTypePicker.setTitle(getString(R.string.teamremind_type));
            }
        });

        contentEt.setTolongHint(R.string.teamremind_remind_content_too_long);
        remarkEt.setTolongHint(R.string.teamremind_remark_content_too_long);
        contentEt.setEmptyHint(R.string.teamremind_remind_content_empty);
        remarkEt.setEmptyHint(R.string.teamremind_remark_content_empty);
        selectTimeView.setMoreAction(new SelectTimeView.TimeChangeListener() {

            @Override
            public void onTimeChanged(long time, int type) {
                // Keeps the stored reminder tied to the schedule time while reminders are on,
                // using the same 30-minute or period-start rule as the switch listener.
                if(remindSwitchBtn.isChecked()){
                    long remindTime;
                    if (type == 0) {
                        remindTime = time - 30 * 60 * 1000; // 提前30分钟
                    } else {
                        remindTime = TeamScheduleTimeUtils.getStartOfPeriod(selectTimeView.getBeginTime(), selectTimeView.getmBeginCustomTime());
                    }
                    remindTimeTv.setText(DateUtils.formatDateAndTime(remindTime));
                    remindTimePicker.setTime(time);
                    teamScheduleVo.setRemindTime(remindTime);
                }
                DotClickReporter.report(CodeTable.SCHEDULE_TIME_CHANGE);
            }
        });

        // Writes the visibility flag straight to the model, so it also fires when fillEditData
        // sets the switch.
        showContentSwitchBtn.setOnCheckedChangeListener(((buttonView, isChecked) -> teamScheduleVo.setIsShow(isChecked)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_create_team_schedule);
        DotClickReporter.report(CodeTable.SCHEDULE_CREATE_OPEN);
        // Binds all annotated fields and the back and save click handlers; every view use below
        // depends on this running first.
        ButterKnife.bind(this);

        // The presenter calls back into this activity through the TeamScheduleMembersView methods
        // below.
        presenter = new TeamScheduleConflictPresenter(this);

        initListeners();

        // A null extra means create mode. The new schedule takes the logged-in user as creator and
        // the current team's id.
        teamScheduleVo = (TeamScheduleVo) getIntent().getSerializableExtra("teamScheduleVo");
        if (teamScheduleVo == null) {
            teamScheduleVo = new TeamScheduleVo();
            teamScheduleVo.setCreatorName(AccountManager.getInstance().getUserName());
            teamScheduleVo.setCreatorUid(AccountManager.getInstance().getUid());

            teamMemberDetail = WorkbenchScheduleUtils.getCurrentTeamDetail();
            teamScheduleVo.setTeamId(teamMemberDetail.getTeamId());
        } else {
            teamMemberDetail = WorkbenchScheduleUtils.getTeamMemberDetail(teamScheduleVo.getTeamId());
            fillEditData();
        }

        // Teams that have department names get a read-only field opened by a picker, with the
        // field itself and selectDept both launching SelectDepartmentActivity. Other teams get a
        // free-text field.
        if (teamMemberDetail != null && !CollectionUtils.isEmpty(teamMemberDetail.getDepartmentNames())) {
            departmentEt = (EditText) findViewById(R.id.department_et);
            selectDeptLayout.setVisibility(View.VISIBLE);
            View.OnClickListener selectDeptListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectDepartmentActivity.start(CreateTeamScheduleActivity.this, teamScheduleVo.getTeamId(), teamScheduleVo.getDepartment());
                }
            };
            // Without focus or a key listener the field cannot be typed into, so the picker is the
            // only way to change it.
            departmentEt.setFocusableInTouchMode(false);
            departmentEt.setKeyListener(null);
            departmentEt.setOnClickListener(selectDeptListener);

            selectDept.setOnClickListener(selectDeptListener);
        } else {
            deptLayout.setVisibility(View.VISIBLE);
            departmentEt = (EditText) findViewById(R.id.dept_et);
        }
        // Keeps the model's department in step with the field on every change, for both the picker
        // and the free-text variants.
        departmentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                teamScheduleVo.setDepartment(s.toString());
            }
        });
        // Runs after the watcher is attached, so an empty field writes the department back through
        // afterTextChanged.
        departmentEt.setText(teamScheduleVo.getDepartment());
    }

    @OnClick({R.id.back, R.id.right_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.right_tv:
                DotClickReporter.report(UsageEvents.TEAM_REMIND_SAVE);
                DotClickReporter.report(CodeTable.SCHEDULE_SAVE_CLICK);
                saveSchedule();
                break;
        }
    }

    /**
     * 保存日程
     */
    private void saveSchedule() {
        // Begin and end times, members and address are written before validation, so a failed
        // check still leaves them on the model.
        teamScheduleVo.setBeginTime(selectTimeView.getBeginTime());
        teamScheduleVo.setEndTime(selectTimeView.getEndTime());
        int timeType = selectTimeView.getTimeType();
        // Any non-zero time type is replaced by a period code derived from the begin time; type 0
        // is kept as it is.
        if (timeType != 0) {
            int type = TeamScheduleTimeUtils.getPeriodCode(teamScheduleVo.getBeginTime());
            teamScheduleVo.setTimeType(type);
        }else{
            teamScheduleVo.setTimeType(timeType);
        }

        teamScheduleVo.setMembers(WorkbenchMapper.INSTANCE.userVotoMemberVos(memberView.getSelectMember()));
        if (addressEt.getText() != null && !TextUtils.isEmpty(addressEt.getText().toString().trim())) {
            teamScheduleVo.setAddress(addressEt.getText().toString().trim());
        } else {
            teamScheduleVo.setAddress("");
        }

        String content = contentEt.getContent();
        // The true argument lets the field show its own hint, set in initListeners, before the
        // save is abandoned.
        if (contentEt.isContentEmpty(true)) {
            return;
        }
        if (contentEt.isContentTooLong(true)) {
            return;
        }
        teamScheduleVo.setContent(content);

        ArrayList<UserVo> leaders = leaderView.getSelectMember();
        // A save needs at least one leader unless the all-in flag is set; otherwise it stops here
        // with a toast.
        if(CollectionUtils.isEmpty(leaders) && !teamScheduleVo.isAllIn()){
            ToastUtils.show(this, R.string.teamremind_remind_leaders_empty);
            return;
        }

        String remark = remarkEt.getContent();
        if (remarkEt.isContentTooLong(true)) {
            return;
        }
        teamScheduleVo.setRemark(!TextUtils.isEmpty(remark) ? remark : "");

        teamScheduleVo.setLeaders(WorkbenchMapper.INSTANCE.userVotoMemberVos(leaders));

        // With reminders on, the offset is kept as minutes between begin and remind time, and
        // fillEditData reverses it with minusMinutes. With reminders off, the type is 2, which
        // fillEditData reads back as no reminder.
        if (remindSwitchBtn.isChecked()) {
            String remindType = remindTypeLayout.getContent();
            teamScheduleVo.setRemindType(TeamScheduleTimeUtils.getRemindTypeCode(remindType));
            teamScheduleVo.setRemindMin(TeamScheduleTimeUtils.getMinutesBetween(teamScheduleVo.getBeginTime(), teamScheduleVo.getRemindTime()));
        } else {
            teamScheduleVo.setRemindType(2);
        }
        // ignoreConflict is false on the first attempt, so the presenter may report conflicts;
        // showConflictDialog re-runs this method with it set to true.
        if (editMode) {
            presenter.modifyTeamSchedule(teamScheduleVo, ignoreConflict);
        } else {
            presenter.addTeamSchedule(teamScheduleVo, ignoreConflict);
        }
    }

    /**
     * 填充数据
     */
    private void fillEditData() {
        // Called from onCreate only after initListeners, so the title and save text set here
        // replace the create-mode ones.
        editMode = true;
        rightTv.setText(R.string.save);
        titleTv.setText(R.string.teamremind_edit_team_remind);

        leaderView.setSelectMember(WorkbenchMapper.INSTANCE.memberVoToUserVos(teamScheduleVo.getLeaders()));
        // When all-in is set, the count label shows the all-leaders text instead of a number.
        if(teamScheduleVo.isAllIn()){
            leaderView.setCountTv(getString(R.string.teamremind_select_all_leader));
        }
        memberView.setSelectMember(WorkbenchMapper.INSTANCE.memberVoToUserVos(teamScheduleVo.getMembers()));
        if(!TextUtils.isEmpty(teamScheduleVo.getContent())){
            contentEt.setContent(teamScheduleVo.getContent());
            contentEt.setSelection(teamScheduleVo.getContent().length());
        }
        addressEt.setText(teamScheduleVo.getAddress());
        remarkEt.setContent(teamScheduleVo.getRemark());

        // Type 2 means no reminder; the remind time still gets a value from the period start, so
        // it is ready if the user turns reminders on.
        if (teamScheduleVo.getRemindType() == 2) {
            remindLayout.setVisibility(View.GONE);
            teamScheduleVo.setRemindTime(TeamScheduleTimeUtils.getPeriodStart(teamScheduleVo.getBeginTime()));
        } else {
            remindTypeLayout.setContent(TeamScheduleTimeUtils.getRemindTypeName(teamScheduleVo.getRemindType()));
            remindLayout.setVisibility(View.VISIBLE);
            // setChecked fires the switch listener, which stores a remind time taken from the time
            // view before setTimeRange fills it; the assignment below replaces it with begin time
            // minus the saved minutes.
            remindSwitchBtn.setChecked(true);
            teamScheduleVo.setRemindTime(TeamScheduleTimeUtils.minusMinutes(teamScheduleVo.getBeginTime(), teamScheduleVo.getRemindMin()));
        }

        long remindTime = teamScheduleVo.getRemindTime();
        remindTimeTv.setText(DateUtils.formatDateTime(remindTime));
        remindTimePicker.setTime(remindTime);
        // Restores the time view last, after the reminder fields have been filled.
        selectTimeView.setTimeRange(teamScheduleVo.getBeginTime(),teamScheduleVo.getEndTime(),teamScheduleVo.getTimeType());

        showContentSwitchBtn.setChecked(teamScheduleVo.getIsShow());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return without a result code of OK and are ignored.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<MemberVo> memberVos;
            ArrayList<UserVo> selects = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
            if (requestCode == 1004) {
                memberView.setSelectMember(selects);
            }else if(requestCode == 1005){
                memberView.setSelectMember(selects);
                DotClickReporter.report(CodeTable.SCHEDULE_MEMBERS_SELECTED);
            }else if (requestCode == SelectMemberActivity.requestCode) {
                membersChanged = true;
                // An all-in answer takes the whole member list of the team from the cached team
                // details. If the cache has no entry for this team, leaders are stored as null and
                // only the count label changes.
                boolean isAll = data.getBooleanExtra("ISALL", false);
                teamScheduleVo.setAllIn(isAll);
                if(isAll){
                    memberVos = null;

                    Map<Long, TeamMemberDetailVo> map = AppDataManager.getInstance().getTeamScheduleSource().getTeamMemberDetails();
                    if(map != null && map.size() > 0){
                        TeamMemberDetailVo vo = map.get(teamScheduleVo.getTeamId());
                        if(vo != null){
                            memberVos = vo.getMembers();
                            leaderView.setSelectMember(WorkbenchMapper.INSTANCE.memberVoToUserVos(memberVos));
                        }
                    }
                    leaderView.setCountTv(getString(R.string.teamremind_select_all_leader));
                }else{
                    memberVos = (ArrayList<MemberVo>) data.getSerializableExtra("memberVos");
                    leaderView.setSelectMember(WorkbenchMapper.INSTANCE.memberVoToUserVos(memberVos));
                }

                teamScheduleVo.setLeaders(memberVos);
            }else if (requestCode == 1001) {
                String dept = data.getStringExtra("data");
                teamScheduleVo.setDepartment(dept);
                departmentEt.setText(dept);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Edit mode always asks before leaving. In create mode it asks only if a leader, a member,
        // the content, the address or the department has been filled in, or the leaders were
        // changed.
        if (editMode) {
            showExitDialog();
        } else if (membersChanged) {
            showExitDialog();
        } else if (leaderView.hasSelectedMembers()) { //参与人
            showExitDialog();
        } else if (memberView.hasSelectedMembers()) { //成员
            showExitDialog();
        } else if (!contentEt.isContentEmpty(false)) {  //要做的事
            showExitDialog();
        } else if (addressEt.getText() != null && !TextUtil.isBlank(addressEt.getText().toString())) { //地点
            showExitDialog();
        } else if (!TextUtils.isEmpty(teamScheduleVo.getDepartment())) { //部门
            showExitDialog();
        }  else {
            super.onBackPressed();
        }
    }

    private void showExitDialog() {
        TextView content = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        // Only the message differs between modes; confirming the dialog finishes without saving.
        if (editMode) {
            content.setText(getText(R.string.not_finish_content));
        } else {
            content.setText((getText(R.string.dialog_cancel_create_teamremind)));
        }

        CommonDialog dialog = new CommonDialog(CreateTeamScheduleActivity.this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
               finish();
            }
        });
        dialog.setCustomView(content);
        dialog.show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Reports back through the result extra "isDelete", so the caller can drop a schedule that no
     * longer exists.
     */
    @Override
    public void onScheduleNotFound() {
        Intent intent = new Intent();
        intent.putExtra("isDelete", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showConflict(ConflictInfo conflictInfo) {
        // A non-null conflict lists at most three names. Five users A to E give "A、B、C..." and
        // three give "A、B、C". Null means the save went through: the saved model is returned under
        // "teamScheduleVo" and the screen closes.
        if (conflictInfo != null) {
            String names = "";
            if (CollectionUtils.isNotEmpty(conflictInfo.getUserList())) {
                for (int i = 0; i < conflictInfo.getUserList().size(); i++) {
                    TeamScheduleUser user = conflictInfo.getUserList().get(i);
                    String name = user.getName();
                    if (i == conflictInfo.getUserList().size() - 1) {
                        names += name;
                    } else if (i >= 2) {
                        names += (name + "...");
                        break;
                    } else {
                        names += (name + "、");
                    }
                }

            }
            showConflictDialog(names);
        } else {
            if (editMode) {
                ToastUtils.show(this, R.string.save_success);
            } else {
                ToastUtils.show(this, R.string.create_successful);
            }

            Intent intent = new Intent();
            intent.putExtra("teamScheduleVo", teamScheduleVo);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showMembers(ArrayList<MemberVo> memberVos) {

    }

    /**
     * Confirming sets ignoreConflict and saves again with the current form state; the isShowing
     * check guards the show call on the dialog created here.
     */
    public void showConflictDialog(String names) {
        confirmDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                ignoreConflict = true;
                saveSchedule();
            }
        });

        confirmDialog.setTitleAndDesc("", getString(editMode ? R.string.teamremind_can_not_edit_remind : R.string.teamremind_can_not_create_remind, names));
        if (!confirmDialog.isShowing())
            confirmDialog.show();
    }

    @Override
    public void showMessage(String msg) {

    }
}
