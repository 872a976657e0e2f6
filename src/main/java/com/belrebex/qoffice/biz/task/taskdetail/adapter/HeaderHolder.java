/*
 * Drives the header of a task-detail screen: it shows one task's content, creator, deadline,
 * charger, progress, members, notifiers, star level, reminder and sub-tasks, and turns taps on
 * those views into task edits. createView inflates the layout and binds the view fields, bindTask
 * fills them, and every user action then changes the live task and hands it to
 * presenter.submitTaskEdit with a numeric edit sub-type. Before most changes the previous value is
 * copied into taskBackup. onTaskUpdated then reads the outcome: on result 1 it restores the copied
 * value for that sub-type, and on result 0 it runs follow-up steps.
 */
package com.belrebex.qoffice.biz.task.taskdetail.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.task.model.EditTaskType;
import com.belrebex.qoffice.biz.task.model.SimpleTaskVO;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.biz.task.taskdetail.TaskEditView;
import com.belrebex.qoffice.biz.task.taskdetail.TaskPermissions;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.task.TaskNavigator;
import com.belrebex.qoffice.module.task.comment.converter.TaskConverter;
import com.belrebex.qoffice.task.remind.TaskRemindUtils;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HeaderHolder implements View.OnClickListener {
    @BindView(R.id.contentEdit)
    EditText mContentEdit;
    @BindView(R.id.text_count)
    TextView mTextCount;
    @BindView(R.id.txt_creator_prompt)
    TextView mTxtCreatorPrompt;
    @BindView(R.id.txt_end_time)
    TextView mTxtEndTime;
    @BindView(R.id.sdv_charge)
    AvatarImageView mSdvCharge;
    @BindView(R.id.txt_progress)
    TextView mTxtProgress;
    @BindView(R.id.sdv_member_1)
    AvatarImageView mSdvMember1;
    @BindView(R.id.sdv_member_2)
    AvatarImageView mSdvMember2;
    @BindView(R.id.sdv_member_3)
    AvatarImageView mSdvMember3;
    @BindView(R.id.txt_members)
    TextView mTxtMembers;
    @BindView(R.id.btn_switch)
    FontIcon btnSwitch;
    @BindView(R.id.ll_charger)
    LinearLayout llCharger;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.ll_deadline)
    LinearLayout llDeadline;
    @BindView(R.id.ll_members)
    LinearLayout llMembers;
    @BindView(R.id.ll_star)
    LinearLayout llStar;
    @BindView(R.id.checkbox)
    FontIcon mCheckbox;
    @BindView(R.id.ll_sub_task_list)
    LinearLayout mLlSubTaskList;
    @BindView(R.id.smv_notifier)
    SelectMemberView mSmvNotifier;
    @BindView(R.id.ll_remind_time)
    LinearLayout mLlRemindTime;
    @BindView(R.id.rl_remind_time)
    RelativeLayout mRlRemindTime;
    @BindView(R.id.tv_remind_time)
    TextView mTvRemindTime;
    @BindView(R.id.ll_detail_container)
    View llContainer;
    @BindView(R.id.ll_sub_task_divider)
    LinearLayout llSubTaskDivider;
    @BindView(R.id.tv_parent_task)
    TextView txtParentTask;
    @BindView(R.id.fi_star)
    FontIcon mFiStar;
    @BindView(R.id.icon_none_deadline)
    View mNoneDeadline;
    @BindView(R.id.icon_arrow_deadline)
    View mArrowDeadline;
    /**
     * Receives every edit through submitTaskEdit, plus the hideLoading and showToast calls.
     */
    private TaskEditView presenter;
    private Context context;
    /**
     * The task currently shown; edits change this object in place before it is submitted.
     */
    private TaskVO task;
    private CommonDialog confirmDialog;
    /**
     * The sub-task whose checkbox was tapped last. toggleSubTaskStatus and the failure branch for
     * sub-type 106 both read it, so it must be set before either runs.
     */
    private SimpleTaskVO currentSubTask;
    /**
     * Tracks whether llContainer is shown. collapse() is the only place that resets it besides
     * toggleExpand.
     */
    private boolean expanded = false;
    private DateTimePickerDialog datePicker;
    /**
     * Clone taken in setTask that holds pre-edit values. Setters copy the old value into it before
     * changing task, so a failed edit can be rolled back field by field.
     */
    private TaskVO taskBackup;
    /**
     * Text the user typed that differs from the stored content, or null when nothing is pending.
     * bindTask prefers it over the server text so a rebind does not wipe an unsaved edit.
     */
    private String editedContent;

    /**
     * Only stores collaborators. Views stay null until createView binds them, and task stays null
     * until setTask or bindTask runs.
     */
    public HeaderHolder(TaskEditView presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    /**
     * Only level 1 gets the filled yellow star. Any other value, including values above 1, is
     * drawn as the grey outline.
     */
    private void updateStarIcon(int level, Resources resources) {
        if (level == 1) {
            mFiStar.setTextColor(resources.getColor(R.color.c_a_yellow));
            mFiStar.setText(resources.getString(R.string.icon_font_xingbiaoxuanzhong));
        } else {
            mFiStar.setTextColor(resources.getColor(R.color.c_gray4));
            mFiStar.setText(resources.getString(R.string.icon_font_xingbiao));
        }
    }

    /**
     * Posted to mTxtMembers rather than run at once, so the "more members" label becomes visible
     * on a later pass of the UI message loop.
     */
    private Runnable showMoreMembersRunnable = new Runnable() {
        @Override
        public void run() {
            mTxtMembers.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Builds a minimal TaskVO carrying only id, content, flipped status and the root's firstId, so
     * the edit touches just that sub-task. The local sub-task is flipped at the same time. If
     * sub-type 106 later fails, onTaskUpdated flips it back; for example, status 0 becomes 1 here
     * and returns to 0 on failure.
     */
    private void toggleSubTaskStatus() {
        TaskVO taskVO = new TaskVO();
        taskVO.setTaskId(currentSubTask.getTaskId());
        taskVO.setContent(currentSubTask.getContent());
        // Any status other than 1 becomes 1, so a status of 2 is also sent as 1.
        taskVO.setStatus(currentSubTask.getStatus() == 1 ? 0 : 1);
        taskVO.setFirstId(task.getFirstId());
        EditTaskType editTaskType = new EditTaskType(106);
        currentSubTask.setStatus(currentSubTask.getStatus() == 1 ? 0 : 1);
        presenter.submitTaskEdit(taskVO, editTaskType, false);
    }

    /**
     * Creates the picker once and reuses it. Its callback calls applyDeadline, which reads the
     * task field when it runs, so a later bindTask with another task still updates the right one.
     */
    private void showDatePicker() {
        if (datePicker == null) {
            datePicker = new DateTimePickerDialog(context, "yyyy-MM-dd", s -> applyDeadline(s),
                    Calendar.getInstance());
            datePicker.setSeparatorStyle(1);
        }

        datePicker.show();
    }

    /**
     * Expanding shows llContainer and switches the icon. Collapsing goes through collapse() so
     * that reset path matches the one bindTask uses.
     */
    private void toggleExpand() {
        if (expanded) {
            DotClickReporter.report(UsageEvents.taskTaskdetailDetailopenClick);
            collapse();
        } else {
            DotClickReporter.report(UsageEvents.taskTaskdetailDetailcloseClick);
            expanded = true;
            llContainer.setVisibility(View.VISIBLE);
            btnSwitch.setText(btnSwitch.getResources().getString(R.string.icon_font_shouyeshouqi));
        }
    }

    /**
     * Used both by the toggle and by bindTask when the task says it is collapsed.
     */
    private void collapse() {
        expanded = false;
        llContainer.setVisibility(View.GONE);
        btnSwitch.setText(btnSwitch.getResources().getString(R.string.icon_font_shouyezhankai));
    }

    /**
     * Flips between 0 and 1 only: level 0 becomes 1, and any other level becomes 0. The old value
     * goes to taskBackup so a failed sub-type 1 edit restores it.
     */
    private void toggleLevel() {
        int level = task.getLevel();
        taskBackup.setLevel(level);
        if (level == 0) {
            DotClickReporter.report(UsageEvents.taskTaskdetailStarClick);
            task.setLevel(1);
        } else {
            DotClickReporter.report(UsageEvents.taskTaskdetailUnstarClick);
            task.setLevel(0);
        }
        EditTaskType editTaskType = new EditTaskType(1);
        presenter.submitTaskEdit(task, editTaskType, false);
    }

    /**
     * Flips the main task between 1 and anything else, with no backup copy. Recovery relies on
     * onTaskUpdated flipping it again for a failed sub-type 100, and a success marks every
     * sub-task as status 1.
     */
    private void toggleTaskStatus() {
        task.setStatus(task.getStatus() == 1 ? 0 : 1);
        EditTaskType editTaskType = new EditTaskType(100);
        presenter.submitTaskEdit(task, editTaskType, false);
    }

    /**
     * Returns whatever the deadline label shows, which is "" when bindTask found no deadline.
     */
    private String getEndTimeText() {
        return mTxtEndTime.getText().toString();
    }

    /**
     * Receives only a date from the picker and turns it into a deadline at the end of that day.
     */
    private void applyDeadline(String formatTime) {
        // A picked day D becomes "D 23:59", so the same string can be compared with the stored
        // reminder time.
        formatTime = formatTime + " 23:59";
        if (!TextUtils.isEmpty(task.getRemindTime())) {
            // When the new deadline falls before an existing reminder, the reminder is cleared
            // through setRemind. That submits its own sub-type 9 edit before the deadline edit
            // below.
            if (DateUtils.parseDateTime(formatTime) < DateUtils.parseDateTime(task.getRemindTime())) {
                ToastUtils.showResToast(context, R.string.modify_task_deadline_timer);
                //截止时间早于提醒时间 取消提醒设置
                setRemind(-1, "");
            }
        }
        // Saved even though the ll_deadline click already saved it, so the rollback value is also
        // right when applyDeadline is reached another way.
        taskBackup.setDeadline(task.getDeadline());
        task.setDeadline(DateUtils.toMillis(TaskRemindUtils.toEndOfDayTime(formatTime)));
        presenter.submitTaskEdit(task, new EditTaskType(11), false);
        // Shows the clear-deadline icon and hides the arrow, matching how bindTask shows a task
        // that has a deadline.
        setDeadlineVisible(true);
    }

    /**
     * Each check can only disable a view, never re-enable it. bindTask therefore runs this after
     * updateEditableState, so a denied permission wins over the status-based enabling.
     */
    private void refreshPermissions() {
        if (!checkEnabledByPermission(mCheckbox, 15)) {
            //权限不够  改成灰色
            mCheckbox.setTextColor(mCheckbox.getResources().getColor(R.color.c_gray2));
        }
        // Without permission 2, the content box stops taking focus and long-press copies the text
        // instead.
        checkContentEditable(2);
        checkEnabledByPermission(llStar, 1);
        // For a denied field, the last child of its row is hidden too, so the row no longer looks
        // tappable.
        boolean enabledByPermission = checkEnabledByPermission(llProgress, 3);
        if (!enabledByPermission) {
            setLastChildVisible(llProgress, enabledByPermission);
        }
        enabledByPermission = checkEnabledByPermission(llDeadline, 11);
        if (!enabledByPermission) {
            setLastChildVisible(llDeadline, enabledByPermission);
        }
        enabledByPermission = checkEnabledByPermission(mRlRemindTime, 9);
        if (!enabledByPermission) {
            setLastChildVisible(mRlRemindTime, enabledByPermission);
        }
    }

    /**
     * Status 1 and 2 lock the editable rows. Every other status unlocks them, and
     * refreshPermissions may then lock some again.
     */
    private void updateEditableState(int status) {
        if (status == 1 || status == 2) {
            //禁掉编辑框等可点击事件;
            setFieldsEnabled(false);
        } else {
            //打开可点击事件;
            setFieldsEnabled(true);
        }
    }

    /**
     * Status 1 draws the checked icon in grey2. Every other status draws the empty box in grey4.
     */
    private void updateCheckbox(FontIcon checkBox, int status) {
        Resources resources = checkBox.getResources();
        if (status == 1) {
            checkBox.setText(resources.getString(R.string.icon_font_fangxuanzhong));
            checkBox.setTextColor(resources.getColor(R.color.c_gray2));
        } else {
            checkBox.setText(resources.getString(R.string.icon_font_fangxuankuang));
            checkBox.setTextColor(resources.getColor(R.color.c_gray4));
        }
    }

    /**
     * Enables or disables the editable rows, and shows or hides the last child of four of them.
     */
    private void setFieldsEnabled(boolean enable) {
        mContentEdit.setEnabled(enable);
        llProgress.setEnabled(enable);
        llDeadline.setEnabled(enable);
        llMembers.setEnabled(enable);
        llStar.setEnabled(enable);
        mLlRemindTime.setEnabled(enable);
        mRlRemindTime.setEnabled(enable);
        // The last child is made INVISIBLE rather than GONE, so the row keeps its width.
        setLastChildVisible(llProgress, enable);
        setLastChildVisible(llDeadline, enable);
        setLastChildVisible(llMembers, enable);
        setLastChildVisible(mRlRemindTime, enable);
    }

    /**
     * Returns whether permission is granted for the current task. It disables the view only on
     * denial and leaves it unchanged otherwise.
     */
    private boolean checkEnabledByPermission(View view, int permission) {
        if (!TaskPermissions.checkPermissionForTask(permission, task, false)) {
            view.setEnabled(false);
            return false;
        }
        return true;
    }

    /**
     * On denial, copying replaces editing. Returns whether editing is allowed.
     */
    private boolean checkContentEditable(int permission) {
        if (!TaskPermissions.checkPermissionForTask(permission, task, false)) {
            mContentEdit.setFocusable(false);
            // Copies the whole text when it is non-empty and shows a toast; an empty box copies
            // nothing.
            mContentEdit.setOnLongClickListener(v -> {
                String content = mContentEdit.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    DeviceUtils.copyToClipboard(content);
                    ToastUtils.showResToast(context, R.string.copy_task_content);
                }
                // Returning false leaves the long-press unconsumed, so the view's normal
                // long-press handling still runs.
                return false;
            });
            return false;
        }
        return true;
    }

    /**
     * Acts on the parent's last child. The parent must have at least one child, since
     * getChildAt(-1) returns null and the call on it would throw.
     */
    private void setLastChildVisible(ViewGroup parent, boolean visible) {
        if (visible) {
            parent.getChildAt(parent.getChildCount() - 1).setVisibility(View.VISIBLE);
        } else {
            parent.getChildAt(parent.getChildCount() - 1).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces the notifier list and submits sub-type 107. A failure puts the copied list back.
     */
    public void setNotifiers(List<TaskUserVO> notifiers) {
        taskBackup.setNotifiers(task.getNotifiers());
        task.setNotifiers(notifiers);

        presenter.submitTaskEdit(task, new EditTaskType(107), false);
    }

    /**
     * Frequency -1 means no reminder: the label is reset and remind type becomes 0. Any other
     * frequency sets remind type 4. Nothing is copied to taskBackup here; a successful sub-type 9
     * copies the new values there instead, so a failure rolls back to the last saved reminder.
     */
    public void setRemind(int remindFrequency, String remindTime) {
        if (remindFrequency == -1) {
            mTvRemindTime.setText(R.string.none_time);
            task.setRemindType(0);
        } else {
            task.setRemindType(4);
        }
        // Stored whatever the frequency, so clearing also writes the passed time, such as the ""
        // from applyDeadline.
        task.setRemindFrequency(remindFrequency);
        task.setRemindTime(remindTime);

        presenter.submitTaskEdit(task, new EditTaskType(9), false);
    }

    /**
     * Must run before any setter or toggle, since they all write into taskBackup.
     */
    public void setTask(TaskVO task) {
        this.task = task;
        // The clone gives the rollback values a separate object from the live task.
        taskBackup = task.clone();
    }

    /**
     * true shows the clear-deadline icon and hides the arrow; false does the reverse.
     */
    public void setDeadlineVisible(boolean isVisible) {
        if (isVisible) {
            mNoneDeadline.setVisibility(View.VISIBLE);
            mArrowDeadline.setVisibility(View.GONE);
        } else {
            mNoneDeadline.setVisibility(View.GONE);
            mArrowDeadline.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills every header view from the task. It expects createView to have bound the views and is
     * safe to call again on refresh.
     */
    public void bindTask(TaskVO task) {
        setTask(task);
        Context context = mCheckbox.getContext();
        final Resources resources = mCheckbox.getResources();
        updateCheckbox(mCheckbox, task.getStatus());

        // The parent line appears only for a sub-task (parent id not 0) whose parent text is
        // non-empty.
        if (task.getParentId() != 0 && !TextUtils.isEmpty(task.getParentContent())) {
            txtParentTask.setText(resources.getString(R.string.parent_task, task.getParentContent()));
            txtParentTask.setVisibility(View.VISIBLE);
        } else {
            txtParentTask.setVisibility(View.GONE);
        }
        if (task.getContent() != null) {
            // A pending edit takes priority over the server text, and the counter counts the text
            // shown. For example, server content "  a b " with no edit shows "a b" and count 3.
            String mContent = editedContent == null ? task.getContent().trim() : editedContent;
            mTextCount.setText(mContent.length() + "");
            // Status 1 draws the whole content struck through, the same rule the sub-task rows
            // use.
            if (this.task.getStatus() == 1) {
                SpannableString spanText = new SpannableString(mContent);
                spanText.setSpan(new StrikethroughSpan(), 0, mContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mContentEdit.setText(spanText);
            } else {
                mContentEdit.setText(mContent);
            }
        }
        // The watcher is attached after the first setText, so the first bind's text is not treated
        // as typing.
        mContentEdit.addTextChangedListener(contentWatcher);
        TaskUserVO creator = task.getCreator();
        if (creator != null) {
            mTxtCreatorPrompt.setText(resources.getString(R.string.task_detail_create_prompt, TaskRemindUtils.abbreviateTitle(creator.getName()), DateUtils.formatDateTime(task.getCreateTime())));
            // The deadline label is refreshed only inside the creator check, so a task without a
            // creator keeps the previous label. A deadline already past is drawn in the brand
            // color.
            if (task.getDeadline() != 0) {
                setDeadlineVisible(true);
                mTxtEndTime.setText(DateUtils.formatDate(task.getDeadline()));
                if (task.getDeadline() < System.currentTimeMillis()) {
                    mTxtEndTime.setTextColor(resources.getColor(R.color.c_brand));
                } else {
                    mTxtEndTime.setTextColor(resources.getColor(R.color.c_gray4));
                }
            } else {
                mTxtEndTime.setText("");
                setDeadlineVisible(false);
            }
        }

        // Without a charger, the previous avatar stays in place.
        TaskUserVO chargerVo = task.getCharger();
        if (chargerVo != null) {
            mSdvCharge.setAvatarByUser(chargerVo.getName(), chargerVo.getUid());
        }

        mTxtProgress.setText(task.getProgress() + "%");
        // The progress row is disabled only for status 1; updateEditableState below may still
        // change it.
        if (task.getStatus() == 1) {
            llProgress.setEnabled(false);
        } else {
            llProgress.setEnabled(true);
        }

        // A null member list leaves the avatars and label as the previous bind set them.
        final List<TaskUserVO> memberVos = task.getMembers();
        if (memberVos != null) {
            // Filled from the end, so the first member goes into mSdvMember3. With 2 members,
            // Member3 and Member2 show and the loop below hides Member1 (i=3 hides index 2). With
            // 0 members, all three are hidden.
            AvatarImageView[] sdvMembers = {mSdvMember3, mSdvMember2, mSdvMember1};
            int count = memberVos.size();
            for (int i = 0; i < (count < 3 ? count : 3); ++i) {
                TaskUserVO member = memberVos.get(i);
                sdvMembers[i].setAvatarByUser(member.getName(), member.getUid());
                sdvMembers[i].setVisibility(View.VISIBLE);
            }
            // Above three members only the first three are drawn, and the label shows the full
            // count, such as 5.
            if (count > 3) {
                // Dropping an earlier post first keeps only one pending runnable when bindTask
                // runs repeatedly.
                mTxtMembers.removeCallbacks(showMoreMembersRunnable);
                mTxtMembers.post(showMoreMembersRunnable);
                mTxtMembers.setText(resources.getString(R.string.task_member_more, count));
            } else {
                // With exactly 3 members, the label hides and all three avatars stay visible.
                mTxtMembers.setVisibility(View.GONE);
                if (count < 3) {
                    for (int i = 3; i > count; --i) {
                        sdvMembers[i - 1].setVisibility(View.INVISIBLE);
                    }
                }

            }
        }
        // Each notifier uid is parsed as a long, so uids must be numeric strings or parseLong
        // throws. A null or empty list clears the view.
        List<TaskUserVO> notifiers = task.getNotifiers();
        if (!CollectionUtils.isEmptyCollection(notifiers)) {
            ArrayList<UserVo> list = new ArrayList<>();
            for (TaskUserVO vo : notifiers) {
                list.add(new UserVo(Long.parseLong(vo.getUid()), vo.getName()));
            }
            mSmvNotifier.setSelectMember(list);
        } else {
            mSmvNotifier.setSelectMember(new ArrayList<UserVo>());
        }
        updateStarIcon(task.getLevel(), resources);

        // The rows are rebuilt from scratch on each bind, so old sub-task rows never pile up.
        mLlSubTaskList.removeAllViews();
        List<SimpleTaskVO> subTasks = task.getSubTasks();
        if (subTasks != null && subTasks.size() > 0) {
            int i = 0;
            for (final SimpleTaskVO subTask : subTasks) {
                View item = LayoutInflater.from(context).inflate(R.layout.item_task_detail_subtask, mLlSubTaskList, false);
                TextView content = (TextView) item.findViewById(R.id.txt_sub_task_content);
                String subMContent = subTask.getContent().trim();
                if (subTask.getStatus() == 1) {
                    SpannableString spanText = new SpannableString(subMContent);
                    spanText.setSpan(new StrikethroughSpan(), 0, subMContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.setText(spanText);
                } else {
                    content.setText(subMContent);
                }
                FontIcon checkBox = (FontIcon) item.findViewById(R.id.sub_checkbox);
                updateCheckbox(checkBox, subTask.getStatus());
                // The tag carries the sub-task into onClick, which stores it as currentSubTask.
                checkBox.setOnClickListener(this);
                checkBox.setTag(subTask);
                // Without permission 15 on the sub-task, its checkbox is disabled and greyed, but
                // the row stays clickable.
                if (!TaskPermissions.checkPermission(15, subTask, false)) {
                    checkBox.setEnabled(false);
                    checkBox.setTextColor(mCheckbox.getResources().getColor(R.color.c_gray2));
                }
                // Only the first row keeps its mark; later rows hide it as INVISIBLE and keep the
                // space.
                if (i > 0) {
                    View mark = item.findViewById(R.id.fi_sub_mark);
                    mark.setVisibility(View.INVISIBLE);
                }
                ++i;
                mLlSubTaskList.addView(item);
                // The debouncing listener ignores quick repeat taps, and the click is reported as
                // either a root-task or sub-task event.
                item.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        DotClickReporter.report(UsageEvents.taskTaskdetailSubtaskClick);
                        if (task.getParentId() == 0) {
                            DotClickReporter.report(CodeTable.taskDetailSubTaskClick);
                        } else {
                            DotClickReporter.report(CodeTable.subTaskDetailSubTaskClick);
                        }
                        // Opens the sub-task's detail with the root's firstId, for result with
                        // request code 1005.
                        TaskNavigator.getInstance().openTaskDetail(v.getContext(), subTask.getTaskId(), HeaderHolder.this.task.getFirstId(), 1005);
                    }
                });
            }
            llSubTaskDivider.setVisibility(View.VISIBLE);
        } else {
            llSubTaskDivider.setVisibility(View.GONE);
        }
        task.getRemindType();
        // The label is written only when a reminder is set. Otherwise it keeps its previous text,
        // which setRemind(-1, ...) sets to the none text.
        if (task.getRemindFrequency() != -1 && task.getRemindTime() != null) {
            TaskRemindUtils.RemindSetting remindSetting = TaskRemindUtils.buildRemindSetting(task.getRemindFrequency(), task.getRemindTime());
            mTvRemindTime.setText(remindSetting.label + " " + remindSetting.time);
        }
        // The task's collapse flag forces the collapsed state; onTaskUpdated clears that flag
        // after any edit result.
        if (task.isCollapse()) {
            collapse();
        }
        // Status 2 locks the main checkbox as well as the fields.
        if (task.getStatus() == 2) {
            mCheckbox.setEnabled(false);
            mCheckbox.setTextColor(mCheckbox.getResources().getColor(R.color.c_gray2));
        }
        // Status locking first, then permission locking, because permission checks only ever
        // disable.
        updateEditableState(task.getStatus());
        // Called last so its disabling is not undone by anything above.
        refreshPermissions();
        presenter.hideLoading();
    }

    /**
     * Updates the counter on every change and tracks whether the text is a pending edit.
     */
    private TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text equal to the stored content clears any pending edit. Setting the server text on
            // bind therefore does not mark it as edited, unless trimming changed it.
            mTextCount.setText(s.length() + "");
            if (s.toString().equals(task.getContent())) {
                editedContent = null;
                return;
            }
            // More than 1000 characters turns the counter red. isContentInvalid uses the same
            // limit.
            if (s.length() > 1000) {
                mTextCount.setTextColor(AppContext.getApplication().getResources().getColor(R.color.c_a_red));
            } else {
                mTextCount.setTextColor(AppContext.getApplication().getResources().getColor(R.color.c_gray4));
            }
            // Kept so a rebind shows the user's text instead of the server's.
            editedContent = s.toString();
        }
    };

    /**
     * Invalid when over 1000 characters or blank after trimming; for example "   " counts as
     * empty.
     */
    public boolean isContentInvalid() {
        return (mContentEdit.getText().length() > 1000 || mContentEdit.getText().toString().trim().length() == 0);
    }

    /**
     * Submits only when the text differs from the stored content, so an unchanged box sends
     * nothing.
     */
    public void saveContent() {
        String content = mContentEdit.getText().toString();
        // The raw, untrimmed text is compared and stored.
        if (task != null && task.getContent() != null && !content.equals(task.getContent())) {
            DotClickReporter.report(UsageEvents.taskTaskdetailContentEdit);
            task.setContent(content);
            // The only edit here submitted with true as the third argument.
            presenter.submitTaskEdit(task, new EditTaskType(2), true);
        }
    }

    public void hideKeyboard() {
        CommonUtils.hideKeyboard(context, mContentEdit);
    }

    /**
     * Must run before bindTask or any click, since it binds every view field used elsewhere.
     */
    public View createView() {
        View view = View.inflate(context, R.layout.header_task_detail, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sub-task checkboxes also arrive here through setOnClickListener(this), although their id is
     * not listed.
     */
    @OnClick({R.id.btn_switch, R.id.checkbox, R.id.ll_charger, R.id.ll_members, R.id.ll_star, R.id.ll_deadline,
            R.id.ll_progress, R.id.icon_none_deadline, R.id.smv_notifier})
    @Override
    public void onClick(final View v) {
        // Hidden first, so each tap closes the keyboard before any picker or dialog opens.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.btn_switch: {
                toggleExpand();
                break;
            }
            case R.id.checkbox:
                // Without permission 15, the tap does nothing.
                if (!TaskPermissions.checkPermissionForTask(15, task, false)) {
                    return;
                }
                // A status-1 task cannot be flipped back while its parent also has status 1; a
                // toast explains why.
                if (task.getStatus() == 1) {
                    if (task.getParentStatus() == 1) {
                        ToastUtils.showResToast(AppContext.getApplication(), R.string.error_higher_level_is_finished);
                        return;
                    }
                    DotClickReporter.report(UsageEvents.taskTaskdetailUnfinishClick);
                    toggleTaskStatus();
                } else {
                    DotClickReporter.report(UsageEvents.taskTaskdetailFinishClick);
                    // A task without sub-tasks flips at once. Otherwise the flip waits for the
                    // user to confirm the dialog.
                    if (task.getSubTasks() == null || task.getSubTasks().size() == 0) {
                        toggleTaskStatus();
                    } else {
                        // Reassigned on each tap; the dialog's callback runs toggleTaskStatus only
                        // on confirm.
                        confirmDialog = new CommonDialog(v.getContext(), () -> toggleTaskStatus());
                        Resources resources = v.getResources();
                        confirmDialog.setTitleText(resources.getString(R.string.finish_task_title));
                        TextView view1 = (TextView) LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_text_view, null);
                        view1.setText(resources.getString(R.string.finish_task_content));
                        confirmDialog.setCustomView(view1);
                        confirmDialog.show();
                    }
                }
                break;
            case R.id.ll_charger:

                if (task.getParentId() == 0) {
                    DotClickReporter.report(CodeTable.taskDetailChargerClick);
                } else {
                    DotClickReporter.report(CodeTable.subTaskDetailChargerClick);
                }
                DotClickReporter.report(UsageEvents.taskTaskdetailChargerClick);
                // Without permission 5, the tap opens the charger's person page instead of a
                // picker, or does nothing when there is no charger.
                if (!TaskPermissions.checkPermissionForTask(5, task, false)) {
                    //没有修改负责人权限时跳到人员详情
                    TaskUserVO charger = task.getCharger();
                    if (charger != null) {
                        PersonDetailActivity.startWithPhone(context, charger.getName(), charger.getUid(), null, SourceEnum.SOURCE_CONTACTS);
                    }
                    return;
                }
                // The list built from members and notifiers is passed to the picker, started for
                // result with request code 1001.
                ArrayList<UserVo> vos = TaskConverter.getInstance().buildUserList(null, task.getMembers(), task.getNotifiers());
                SelectPersonActivity.launchWithUnable((Activity) v.getContext(), 1, 1, 0, 49, vos, 1001);
                break;
            // Only reports the tap and passes the current progress to presenter.showToast.
            case R.id.ll_progress:
                if (task.getParentId() == 0) {
                    DotClickReporter.report(CodeTable.taskDetailProgressClick);
                } else {
                    DotClickReporter.report(CodeTable.subTaskDetailProgressClick);
                }
                // Row enablement decides whether this can be reached; there is no permission check
                // in this case.
                presenter.showToast(task.getProgress());
                break;
            case R.id.ll_star:
                if (task.getParentId() == 0) {
                    DotClickReporter.report(CodeTable.taskDetailStarClick);
                } else {
                    DotClickReporter.report(CodeTable.subTaskDetailStarClick);
                }
                // Without permission 1, the star tap is ignored after the tap is reported.
                if (!TaskPermissions.checkPermissionForTask(1, task, false)) {
                    return;
                }
                toggleLevel();
                break;
            // Reads the tapped sub-task from the tag set in bindTask.
            case R.id.sub_checkbox: {
                currentSubTask = (SimpleTaskVO) v.getTag();
                if (null != currentSubTask) {
                    if (currentSubTask.getStatus() == 1) {
                        if (task.getStatus() == 1) {
                            ToastUtils.showResToast(AppContext.getApplication(), R.string.error_higher_level_is_finished);
                            return;
                        }
                        DotClickReporter.report(UsageEvents.taskTaskdetailSubtaskUnfinishClick);
                        toggleSubTaskStatus();
                    } else {
                        DotClickReporter.report(UsageEvents.taskTaskdetailSubtaskFinishClick);
                        // A sub-task with no sub-tasks of its own flips at once; otherwise it
                        // waits for the confirm dialog.
                        if (currentSubTask.getSubTaskCount() == 0) {
                            toggleSubTaskStatus();
                        } else {
                            confirmDialog = new CommonDialog(v.getContext(), new CommonDialog.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    toggleSubTaskStatus();
                                }
                            });
                            Resources resources = v.getResources();
                            confirmDialog.setTitleText(resources.getString(R.string.finish_task_title));
                            TextView view1 = (TextView) LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_text_view, null);
                            view1.setText(resources.getString(R.string.finish_task_content));
                            confirmDialog.setCustomView(view1);
                            confirmDialog.show();
                        }
                    }
                }
                break;
            }
            case R.id.ll_deadline:
                if (task.getParentId() == 0) {
                    DotClickReporter.report(CodeTable.taskDetailDeadlineClick);
                } else {
                    DotClickReporter.report(CodeTable.subTaskDetailDeadlineClick);
                }
                DotClickReporter.report(UsageEvents.taskTaskdetailDeadlineClick);
                if (!TaskPermissions.checkPermissionForTask(11, task, false)) {
                    return;
                }
                // The old deadline is copied before the picker opens, so a failed sub-type 11 edit
                // can restore it.
                taskBackup.setDeadline(task.getDeadline());
                showDatePicker();
                break;
            case R.id.smv_notifier:
                if (task.getParentId() == 0) {
                    DotClickReporter.report(CodeTable.taskDetailNotifierClick);
                } else {
                    DotClickReporter.report(CodeTable.subTaskDetailNotifierClick);
                }
                // Without permission 20, notifiers cannot be changed.
                if (!TaskPermissions.checkPermissionForTask(20, task, false)) {
                    return;
                }
                //添加过滤条件, 过滤掉负责人和团队成员
                ArrayList<UserVo> filterList = TaskConverter.getInstance().buildUserList(task.getCharger(), task.getMembers(), null);
                // With no current notifiers, a plain picker opens. Otherwise the receiver picker
                // gets the current notifiers, with uids parsed as longs, plus a flag that is 1
                // exactly when permission 7 is denied. Both start for result with request code
                // 1006.
                if (CollectionUtils.isEmptyCollection(task.getNotifiers())) {
                    SelectPersonActivity.launchWithUnable((Activity) v.getContext(), 1, 500, 0, 49, filterList, 1006);
                } else {
                    ArrayList<UserVo> uvs = new ArrayList<>();
                    for (TaskUserVO vo : task.getNotifiers()) {
                        UserVo vo1 = new UserVo();
                        vo1.uid = Long.valueOf(vo.getUid());
                        vo1.name = vo.getName();
                        uvs.add(vo1);
                    }
                    boolean b = TaskPermissions.checkPermissionForTask(7, task, false);
                    SelectReceiverActivity.launchWithUnable((Activity) v.getContext(), 1, 500, 0, 49, filterList, uvs, !b ? 1 : 0, 1006);
                }
                break;
            case R.id.ll_members:
                if (task.getParentId() == 0) {
                    DotClickReporter.report(CodeTable.taskDetailMembersClick);
                } else {
                    DotClickReporter.report(CodeTable.subTaskDetailMembersClick);
                }
                // Without permission 18, the member list cannot be changed.
                if (!TaskPermissions.checkPermissionForTask(18, task, false)) {
                    return;
                }
                DotClickReporter.report(UsageEvents.taskTaskdetailMemberClick);
                //添加过滤条件, 过滤掉负责人、被通知人
                ArrayList<UserVo> filterList1 = TaskConverter.getInstance().buildUserList(task.getCharger(), null, task.getNotifiers());
                // Same split as notifiers: the plain picker when there are no members, otherwise
                // the receiver picker with the current members. The filter list holds the charger
                // and notifiers, and both start for result with request code 1002.
                if (task.getMembers() == null || task.getMembers().isEmpty()) {
                    SelectPersonActivity.launchWithUnable((Activity) v.getContext(), 1, 500, 0, 49, filterList1, 1002);
                } else {
                    ArrayList<UserVo> uvs = new ArrayList<>();
                    for (TaskUserVO vo : task.getMembers()) {
                        UserVo vo1 = new UserVo();
                        vo1.uid = Long.valueOf(vo.getUid());
                        vo1.name = vo.getName();
                        uvs.add(vo1);
                    }
                    boolean b = TaskPermissions.checkPermissionForTask(7, task, false);
                    SelectReceiverActivity.launchWithUnable((Activity) v.getContext(), 1, 500, 0, 49, filterList1, uvs, !b ? 1 : 0, 1002);
                }

                break;
            // Clears the deadline by submitting 0 under sub-type 11 and switches back to the arrow
            // icon.
            case R.id.icon_none_deadline:
                task.setDeadline(0);
                presenter.submitTaskEdit(task, new EditTaskType(11), false);
                setDeadlineVisible(false);
                break;

        }

    }

    /**
     * Not routed through onClick, so the hideKeyboard call is repeated here.
     */
    @OnClick(R.id.rl_remind_time)
    public void onSelectRemindTime(View v) {
        if (task.getParentId() == 0) {
            DotClickReporter.report(CodeTable.taskDetailRemindClick);
        } else {
            DotClickReporter.report(CodeTable.subTaskDetailRemindClick);
        }
        hideKeyboard();
        // Passes the deadline label text, not the stored millis, so the reminder picker gets ""
        // when no deadline is shown.
        TaskNavigator.getInstance().selectRemindTime((Activity) v.getContext(), task.getRemindFrequency(), task.getRemindTime(), getEndTimeText());
    }

    /**
     * Handles the outcome of an edit by sub-type. Result 1 restores the pre-edit value and shows a
     * toast, result 0 runs follow-up steps, and any other result only clears the collapse flag.
     */
    public void onTaskUpdated(EditTaskType editTaskType) {
        // Cleared after any edit so a later bindTask does not collapse the header again.
        if (task.isCollapse()) {
            task.setCollapse(false);
        }
        // Sub-types not listed below are not restored, but the failure toast still shows.
        if (editTaskType.getResult() == 1) {
            //更新失败 恢复修改前的值
            switch (editTaskType.getTypeSub()) {

                // Each case puts back what the matching setter or toggle copied into taskBackup.
                case 107:
                    task.setNotifiers(taskBackup.getNotifiers());
                    break;
                case 103:
                    task.setMembers(taskBackup.getMembers());
                    break;
                case 102:
                    task.setCharger(taskBackup.getCharger());
                    break;
                case 9:
                    task.setRemindFrequency(taskBackup.getRemindFrequency());
                    task.setRemindTime(taskBackup.getRemindTime());
                    break;
                case 11:
                    task.setDeadline(taskBackup.getDeadline());
                    break;
                case 1:
                    task.setLevel(taskBackup.getLevel());
                    break;
                case 8:
                    task.setRemindType(taskBackup.getRemindType());
                    break;
                case 106:
                    // Flips the sub-task back, which relies on currentSubTask still being the one
                    // toggleSubTaskStatus changed.
                    currentSubTask.setStatus(currentSubTask.getStatus() == 1 ? 0 : 1);
                    break;
                case 100:
                    task.setStatus(task.getStatus() == 1 ? 0 : 1);
                    break;
            }
            Context context = AppContext.getApplication();
            ToastUtils.showTextToast(context, context.getResources().getString(R.string.update_task_failed_prompt));
        } else if (editTaskType.getResult() == 0) {
            switch (editTaskType.getTypeSub()) {


                // Makes the saved reminder the new rollback point, since setRemind copies nothing
                // itself.
                case 9:
                    taskBackup.setRemindFrequency(task.getRemindFrequency());
                    taskBackup.setRemindTime(task.getRemindTime());
                    break;
                // After a remind-type success with no remind time, a task with a deadline gets a
                // reminder at the deadline through setRemind(0, ...), which submits sub-type 9.
                case 8:
                    if (TextUtils.isEmpty(task.getRemindTime())) {
                        if (task.getDeadline() > 0) {
                            setRemind(0, DateUtils.formatDateAndTime(task.getDeadline()));
                        }
                    }
                    break;
                // After the charger changes, a non-empty member list is submitted again as
                // sub-type 103.
                case 102:
                    List<TaskUserVO> members = task.getMembers();
                    if (members != null && members.size() > 0) {
                        TaskUserVO charger = task.getCharger();
                        // Uses the list's contains, so it depends on TaskUserVO equality. When the
                        // charger is a member, the old list is copied for rollback and the charger
                        // is removed from the live list.
                        if (members.contains(charger)) {
                            taskBackup.setMembers(task.getMembers());
                            members.remove(charger);
                        }
                        // Submitted whenever members exist, even if the charger was not among
                        // them.
                        presenter.submitTaskEdit(task, new EditTaskType(103), false);
                    }
                    break;
                case 3:
                    // The stored progress is shown as a percentage, as bindTask writes it.
                    String progress = task.getProgress() + "%";
                    mTxtProgress.setText(progress);
                    break;
                // On a successful status flip, every loaded sub-task is set to status 1, whichever
                // way the main task went.
                case 100:
                    List<SimpleTaskVO> subTasks = task.getSubTasks();
                    if (subTasks != null) {
                        for (SimpleTaskVO simpleTaskVO : subTasks) {
                            simpleTaskVO.setStatus(1);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Copies the old charger for rollback and submits sub-type 102, whose success may also trigger
     * a members edit.
     */
    public void setCharger(TaskUserVO charger) {
        taskBackup.setCharger(task.getCharger());
        task.setCharger(charger);
        presenter.submitTaskEdit(task, new EditTaskType(102), false);
    }

    /**
     * Copies the old member list and submits sub-type 103; a failure puts the copied list back.
     */
    public void setMembers(List<TaskUserVO> members) {
        taskBackup.setMembers(task.getMembers());
        task.setMembers(members);
        presenter.submitTaskEdit(task, new EditTaskType(103), false);
    }
}
