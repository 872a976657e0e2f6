/*
 * Shows one team schedule in detail and lets permitted users edit or delete it. onCreate puts the
 * intent's scheduleId into an otherwise empty TeamScheduleVo and passes it to
 * TeamScheduleDetailPresenter, which answers through the TeamScheduleDetailView callbacks.
 * showSchedule stores the loaded schedule and calls refreshUi, which fills the date header,
 * bindInfo and the two member grids. The more menu lists edit and delete only for the creator, an
 * owner, a leader or a secretary as judged by WorkbenchScheduleUtils. An edit comes back through
 * onActivityResult with request code 10001, and the edited flag makes leaving report RESULT_OK.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.scrollview.NoScrollGridView;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;
import com.belrebex.qoffice.biz.workbench.teamschedule.adapter.MemberGridAdapter;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

import java.util.ArrayList;
import java.util.List;

public class TeamScheduleDetailActivity extends SwipeBackActivity implements TeamScheduleDetailView {


    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.more_fi)
    FontIcon moreFi;
    @BindView(R.id.date_month_tv)
    TextView dateMonthTv;
    @BindView(R.id.date_day_tv)
    TextView dateDayTv;
    @BindView(R.id.weekday_tv)
    TextView weekdayTv;
    @BindView(R.id.body_scroll_view)
    CustomScrollView bodyScrollView;
    @BindView(R.id.leader_members_layout)
    LinearLayout leaderMembersLayout;
    @BindView(R.id.leader_members_tv)
    TextView leaderMembersTv;
    @BindView(R.id.leader_members_gridview)
    NoScrollGridView leaderMembersGridview;
    @BindView(R.id.normal_members_layout)
    LinearLayout normalMembersLayout;
    @BindView(R.id.normal_members_tv)
    TextView normalMembersTv;
    @BindView(R.id.normal_members_gridview)
    NoScrollGridView normalMembersGridview;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.remark_tv)
    TextView remarkTv;
    @BindView(R.id.remark_layout)
    LinearLayout remarkLayout;
    @BindView(R.id.time_period_tv)
    TextView timePeriodTv;
    @BindView(R.id.time_count_tv)
    TextView timeCountTv;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.owner_members_tv)
    TextView ownerMembersTv;
    @BindView(R.id.owner_members_layout)
    LinearLayout ownerMembersLayout;
    @BindView(R.id.alert_time_layout)
    LinearLayout alertTimeLayout;
    @BindView(R.id.department_tv)
    TextView departmentTv;
    @BindView(R.id.department_layout)
    LinearLayout departmentLayout;
    @BindView(R.id.location_layout)
    LinearLayout locationLayout;
    @BindView(R.id.alert_time_tv)
    TextView alertTimeTv;
    @BindView(R.id.msg_remind_fi)
    FontIcon msgRemindFi;
    @BindView(R.id.msg_remind_tv)
    TextView msgRemindTv;
    @BindView(R.id.app_remind_fi)
    FontIcon appRemindFi;
    @BindView(R.id.app_remind_tv)
    TextView appRemindTv;
    @BindView(R.id.msg_mail_layout)
    LinearLayout msgMailLayout;

    private Unbinder unbinder;

    private TeamScheduleDetailPresenter presenter;

    /**
     * Starts as a placeholder holding only the id. It is replaced by showSchedule or by an edit
     * result, and every bind method reads it.
     */
    private TeamScheduleVo scheduleVo;

    /**
     * The same list is handed to the popup when it is built and is then cleared and refilled on
     * each showMoreMenu call. The click handler indexes into it.
     */
    private List<TopRightPopupMenu.MenuItem> menuItems = new ArrayList<>();
    private TopRightPopupMenu moreMenu;

    private MemberGridAdapter leaderAdapter;
    private MemberGridAdapter normalAdapter;

    /**
     * Set once an edit has been saved, so that leaving by back or by the system back key returns
     * RESULT_OK.
     */
    private boolean edited = false;

    private void dismissMoreMenu() {
        if (moreMenu != null && moreMenu.isShowing()) {
            moreMenu.dismiss();
        }
    }

    private void initViews() {
        titleTv.setText(getString(R.string.team_schedule_title));
        // The edit action lives in the more menu, so this text view stays hidden. The more icon
        // stays hidden until refreshUi confirms permission.
        rightTv.setVisibility(View.GONE);
        rightTv.setText(R.string.team_schedule_edit);
        moreFi.setVisibility(View.GONE);
        leaderAdapter = new MemberGridAdapter(this);
        leaderMembersGridview.setAdapter(leaderAdapter);
        normalAdapter = new MemberGridAdapter(this);
        normalMembersGridview.setAdapter(normalAdapter);
        // Loading starts only after both grid adapters exist, because showSchedule may fill them.
        presenter.loadSchedule(scheduleVo);
    }

    private void setListeners() {
        // A long press copies the shown text, including any prefix the string resource adds to the
        // address, and returns true so no normal click follows.
        contentTv.setOnLongClickListener(v -> {
            DeviceUtils.copyToClipboard(contentTv.getText().toString());
            showToast(getString(R.string.copy_success));
            return true;
        });
        locationTv.setOnLongClickListener(v -> {
            DeviceUtils.copyToClipboard(locationTv.getText().toString());
            showToast(getString(R.string.copy_success));
            return true;
        });

        // A null item is skipped. Otherwise the tapped member's name and uid open their person
        // detail page.
        leaderMembersGridview.setOnItemClickListener((parent, view, position, id) -> {
            MemberVo member = leaderAdapter.getItem(position);
            if (member != null) {
                PersonDetailActivity.startWithPhone(this, member.getName(), member.getUid(), "", SourceEnum.SOURCE_NULL);
            }
        });
        normalMembersGridview.setOnItemClickListener((parent, view, position, id) -> {
            MemberVo member = normalAdapter.getItem(position);
            if (member != null) {
                PersonDetailActivity.startWithPhone(this, member.getName(), member.getUid(), "", SourceEnum.SOURCE_NULL);
            }
        });
    }

    private void showDeleteConfirm() {
        TextView contentView = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        contentView.setText(getText(R.string.dialog_delete_team_schedule));

        // The presenter's deleteSchedule runs only from the dialog's confirm callback. Success
        // comes back through onDeleted.
        CommonDialog dlg = new CommonDialog(this, () -> {
            presenter.deleteSchedule(scheduleVo);
        });
        dlg.setCustomView(contentView);
        dlg.show();

    }

    private void showMoreMenu(View view) {
        // The list is rebuilt on every open, so the items always reflect the current schedule and
        // user.
        menuItems.clear();

        // A probe holding only the current uid. The contains checks below compare it with list
        // entries through MemberVo's equals.
        MemberVo memberVo = new MemberVo();
        memberVo.setUid(AccountManager.getInstance().getUid());

        // This is the same permission test refreshUi uses to show the more icon, so the two must
        // change together.
        if (AccountManager.getInstance().getUid().equals(scheduleVo.getCreatorUid())
                || (!CollectionUtils.isEmptyCollection(scheduleVo.getForCreators()) && scheduleVo.getForCreators().contains(memberVo))
                || (!CollectionUtils.isEmptyCollection(scheduleVo.getLeaders()) && scheduleVo.getLeaders().contains(memberVo))
                || WorkbenchScheduleUtils.isSecretary(scheduleVo)) {
            menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.edit_meetinvite)));
            menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.delete), getResources().getColor(R.color.c_a_red)));
        }

        if (CollectionUtils.isNotEmptyCollection(menuItems)) {
            ensureMoreMenu();
            moreMenu.showAlignedEnd(view, this);
        } else {
            // With no permitted items there is nothing to show. refreshUi reruns the check and
            // hides the more icon.
            refreshUi();
        }
    }

    /**
     * The caller gets RESULT_OK back under requestCode when the schedule was deleted or edited.
     */
    public static void start(Activity activity, long scheduleId, int requestCode) {
        Intent intent = new Intent(activity, TeamScheduleDetailActivity.class);
        intent.putExtra("scheduleId", scheduleId);
        activity.startActivityForResult(intent, requestCode);
    }

    private void bindTime() {

        long beginTime = scheduleVo.getBeginTime();
        long endTime = scheduleVo.getEndTime();
        // If the schedule starts and ends on the same day, only a time range is shown and the day
        // count is hidden. Otherwise the begin date's period name is shown with a day count from
        // DateUtils.getDaysBetween.
        if (DateUtils.isSameDay(scheduleVo.getBeginTime(), scheduleVo.getEndTime())) {
            timeCountTv.setVisibility(View.GONE);
            // For timeType 0 the start and end times are joined with a hyphen. Any other type is
            // reduced by computeTimeType to the label used by getPeriodLabel.
            if(scheduleVo.getTimeType() == 0){
                String startTimeStr = DateUtils.formatHourMinute(beginTime);
                String endTimeStr = DateUtils.formatHourMinute(endTime);
                timePeriodTv.setText(startTimeStr + "-" + endTimeStr);
            } else {
                int computeType = WorkbenchScheduleUtils.computeTimeType(beginTime, endTime, scheduleVo.getTimeType());
                timePeriodTv.setText(WorkbenchScheduleUtils.getPeriodLabel(beginTime,endTime, computeType));
            }
        } else {
            timePeriodTv.setText(TeamScheduleTimeUtils.getPeriodName(beginTime));
            timeCountTv.setVisibility(View.VISIBLE);
            timeCountTv.setText(getString(R.string.days_count, DateUtils.getDaysBetween(beginTime, endTime)));
        }
    }

    private void bindInfo() {
        // Each optional field hides its whole row when empty, so stale text from an earlier
        // schedule never stays visible.
        if (!TextUtils.isEmpty(scheduleVo.getContent())) {
            contentTv.setText(EmojiTextUtils.toSpannable(this, scheduleVo.getContent()));
            contentTv.setVisibility(View.VISIBLE);
        } else {
            contentTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(scheduleVo.getRemark())) {
            remarkLayout.setVisibility(View.VISIBLE);
            remarkTv.setText(getString(R.string.team_schedule_remark, scheduleVo.getRemark()));
        } else {
            remarkLayout.setVisibility(View.GONE);
        }

        bindTime();

        if (!TextUtils.isEmpty(scheduleVo.getAddress())) {
            locationLayout.setVisibility(View.VISIBLE);
            locationTv.setText(getString(R.string.team_schedule_address, scheduleVo.getAddress()));
        } else {
            locationLayout.setVisibility(View.GONE);
        }

        List<MemberVo> creators = scheduleVo.getForCreators();
        if(!CollectionUtils.isEmptyCollection(creators)){
            ownerMembersLayout.setVisibility(View.VISIBLE);
            StringBuilder ownerMembersStr = new StringBuilder();
            for (int i = 0; i < creators.size(); i++) {
                String memberName = TeamScheduleTimeUtils.getDisplayName(creators.get(i));
                // Names are joined with "、" and no separator after the last one, so owners A, B
                // and C produce "A、B、C".
                if(i == creators.size() - 1){
                    ownerMembersStr.append(memberName);
                } else {
                    ownerMembersStr.append(memberName).append("、");
                }
            }
            ownerMembersTv.setText(getString(R.string.team_schedule_owners, ownerMembersStr));
        } else {
            ownerMembersLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(scheduleVo.getDepartment())) {
            departmentLayout.setVisibility(View.VISIBLE);
            departmentTv.setText(getString(R.string.team_schedule_department, scheduleVo.getDepartment()));
        } else {
            departmentLayout.setVisibility(View.GONE);
        }

        // Every remindType except 2 shows an alert time, derived by
        // TeamScheduleTimeUtils.minusMinutes from the begin time and remindMin, followed by the
        // remind label.
        if (scheduleVo.getRemindType() != 2) {
            alertTimeLayout.setVisibility(View.VISIBLE);
            long remindTime = TeamScheduleTimeUtils.minusMinutes(scheduleVo.getBeginTime(), scheduleVo.getRemindMin());
            alertTimeTv.setText(DateUtils.formatDateAndTime(remindTime) + getString(R.string.remind));
        } else {
            alertTimeLayout.setVisibility(View.GONE);
        }

        // Type 0 shows only the app icon and text, type 1 only the msg ones, and type 3 both. Type
        // 2 and any unknown value hide the whole row.
        if (scheduleVo.getRemindType() == 0) {
            msgMailLayout.setVisibility(View.VISIBLE);
            msgRemindFi.setVisibility(View.GONE);
            msgRemindTv.setVisibility(View.GONE);
            appRemindFi.setVisibility(View.VISIBLE);
            appRemindTv.setVisibility(View.VISIBLE);
        } else if (scheduleVo.getRemindType() == 1) {
            msgMailLayout.setVisibility(View.VISIBLE);
            msgRemindFi.setVisibility(View.VISIBLE);
            msgRemindTv.setVisibility(View.VISIBLE);
            appRemindFi.setVisibility(View.GONE);
            appRemindTv.setVisibility(View.GONE);
        } else if (scheduleVo.getRemindType() == 3) {
            msgMailLayout.setVisibility(View.VISIBLE);
            msgRemindFi.setVisibility(View.VISIBLE);
            msgRemindTv.setVisibility(View.VISIBLE);
            appRemindFi.setVisibility(View.VISIBLE);
            appRemindTv.setVisibility(View.VISIBLE);
        } else {
            msgMailLayout.setVisibility(View.GONE);
        }
    }

    private void refreshUi() {

        // Until the presenter delivers a schedule with content, the body and the more icon stay
        // hidden. This covers onStart, which calls this method with the id-only placeholder.
        if (TextUtil.isBlank(scheduleVo.getContent())) {
            bodyScrollView.setVisibility(View.GONE);
            moreFi.setVisibility(View.GONE);
            return;
        }
        bodyScrollView.setVisibility(View.VISIBLE);
        dateMonthTv.setText(DateTimeUtils.formatDayLabelShort(scheduleVo.getBeginTime()));
        dateDayTv.setText(DateTimeUtils.formatDayOfMonth(scheduleVo.getBeginTime()));
        weekdayTv.setText(DateTimeUtils.formatWeekday(scheduleVo.getBeginTime()));

        bindInfo();
        // When the schedule covers all leaders, the grid is hidden and only the "all" label shows.
        // Otherwise the label carries the leader count and the grid lists them.
        if (!scheduleVo.includeAllLeader()) {
            List<MemberVo> leaders = scheduleVo.getLeaders();
            if (!CollectionUtils.isEmptyCollection(leaders)) {
                leaderMembersLayout.setVisibility(View.VISIBLE);
                leaderMembersGridview.setVisibility(View.VISIBLE);
                leaderMembersTv.setText(getString(R.string.team_schedule_leaders_num, leaders.size()));
                leaderAdapter.setMembers(leaders);
            } else {
                leaderMembersLayout.setVisibility(View.GONE);
                leaderMembersGridview.setVisibility(View.GONE);
            }
        } else {
            leaderMembersLayout.setVisibility(View.VISIBLE);
            leaderMembersGridview.setVisibility(View.GONE);
            leaderMembersTv.setText(getString(R.string.team_schedule_leaders_all));
        }

        List<MemberVo> members = scheduleVo.getMembers();
        if (!CollectionUtils.isEmptyCollection(members)) {
            normalMembersLayout.setVisibility(View.VISIBLE);
            normalMembersGridview.setVisibility(View.VISIBLE);
            normalMembersTv.setText(getString(R.string.team_schedule_normal_members_num, members.size()));
            normalAdapter.setMembers(members);
        } else {
            normalMembersLayout.setVisibility(View.GONE);
            normalMembersGridview.setVisibility(View.GONE);
        }

        MemberVo memberVo = new MemberVo();
        memberVo.setUid(AccountManager.getInstance().getUid());

        // The more button is shown only to the creator, owners, leaders, or when WorkbenchScheduleUtils allows it
        if (AccountManager.getInstance().getUid().equals(scheduleVo.getCreatorUid())
                || (!CollectionUtils.isEmptyCollection(scheduleVo.getForCreators()) && scheduleVo.getForCreators().contains(memberVo))
                || (!CollectionUtils.isEmptyCollection(scheduleVo.getLeaders()) && scheduleVo.getLeaders().contains(memberVo))
                || WorkbenchScheduleUtils.isSecretary(scheduleVo)) {
            moreFi.setVisibility(View.VISIBLE);
        } else {
            moreFi.setVisibility(View.GONE);
        }
    }

    /**
     * The popup is built only once, and it reads the shared menuItems list each time it is shown.
     */
    public void ensureMoreMenu() {
        if (moreMenu == null) {
            moreMenu = new TopRightPopupMenu(this, menuItems, v -> {
                // The tag holds the row's position in menuItems as refilled by the latest
                // showMoreMenu.
                int index = (int) v.getTag();
                String content = menuItems.get(index).content;
                // Items are told apart by their displayed text, so these strings must match the
                // labels added in showMoreMenu.
                if (content.equals(getString(R.string.edit_meetinvite))) {
                    DotClickReporter.report(UsageEvents.workbenchAssistantviewEditClick);
                    DotClickReporter.report(CodeTable.editMeetinviteCode);
                    // 10001 is the request code onActivityResult checks for the edit result.
                    CreateTeamScheduleActivity.startEdit(this, scheduleVo,10001);
                } else if (content.equals(getString(R.string.delete))) {
                    showDeleteConfirm();
                    DotClickReporter.report(CodeTable.deleteCode);
                }
                // The menu is dismissed after any item is chosen, including delete, whose dialog
                // is already open.
                dismissMoreMenu();
            });
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void showError(int code, String error) {
        showToast(error);
        // Only error code 1003 closes the screen with RESULT_OK so the caller reloads. Every other
        // code just shows the toast.
        if (code == 1003) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showSchedule(TeamScheduleVo vo) {
        // This replaces the placeholder, so later reads of scheduleVo see the loaded data.
        this.scheduleVo = vo;
        refreshUi();
    }

    @Override
    public void onDeleted() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @OnClick(R.id.back)
    public void back() {
        // Without an edit, the result stays at its default, so the caller does not reload.
        if (edited) {
            setResult(Activity.RESULT_OK);
        }
        hideKeyboard();
        finish();
    }

    @OnClick(R.id.more_fi)
    public void clickMore() {
        // A tap on the more icon while the popup is open closes it instead of rebuilding it.
        if (moreMenu != null && moreMenu.isShowing()) {
            dismissMoreMenu();
        } else {
            showMoreMenu(moreFi);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 10001) {
            // The edit screen can also delete the schedule, in which case this screen closes the
            // same way as a direct delete.
            if (data.getBooleanExtra("isDelete", false)) {
                onDeleted();
            } else {
                // The edit screen returns the updated schedule, which is shown directly without
                // asking the presenter to reload.
                scheduleVo = (TeamScheduleVo) data.getSerializableExtra("teamScheduleVo");
                refreshUi();
                edited = true;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // This matches back() so the system back key also reports a saved edit.
        if (edited) {
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_schedule_detail);
        DotClickReporter.report(CodeTable.teamScheduleDetailPage);
        unbinder = ButterKnife.bind(this);
        presenter = new TeamScheduleDetailPresenter(this);
        long scheduleId = getIntent().getLongExtra("scheduleId", -1);
        // There is no return after finish, so a missing id still runs setup with -1 as the
        // schedule id.
        if (scheduleId == -1) {
            finish();
        }
        // A fresh activity has no schedule yet, so a placeholder carrying only the id is created
        // for the presenter.
        if (scheduleVo == null) scheduleVo = new TeamScheduleVo();
        scheduleVo.setScheduleId(scheduleId);

        initViews();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The views are unbound and the presenter detached so that late presenter callbacks do not
        // reach a destroyed screen.
        unbinder.unbind();
        presenter.detach();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This redraws on every return to the screen; before the first load finishes it only hides
        // the body.
        refreshUi();
    }
}
