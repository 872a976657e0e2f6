/*
 * Shows one task's detail screen: a list of the task and its comments filled by
 * TaskDetailPresenter through TaskDetailListAdapter, a bottom bar of prompt, comment, phone and
 * mail actions, a progress picker, and an overflow menu for finish, close, delete, subtask and
 * alarm actions. onCreate reads the task ids from the intent, then asks the presenter to load the
 * task and its comments. The presenter calls back through the TaskDetailView methods to fill the
 * adapter, enable or dim the action bar and show the progress bar. Edits go out through
 * presenter.submitTaskEdit, and screens opened for a result come back through onActivityResult,
 * keyed by request code. The task is read from three places: the task field, which is set only
 * from the intent, presenter.getTask() and listAdapter.getTask().
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.CommonUtils;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.task.SectionSeekBar;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.EventTaskMessage;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.comment.activity.AddCommentActivity;
import com.belrebex.qoffice.biz.comment.model.CommentMapper;
import com.belrebex.qoffice.biz.comment.model.CommentObject;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.task.model.CommentListVo;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.EditTaskType;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.biz.task.taskdetail.adapter.TaskDetailListAdapter;
import com.belrebex.qoffice.taskcomment.TaskUserCallback;
import com.belrebex.qoffice.task.TaskNavigator;
import com.belrebex.router.service.MailApi;
import com.belrebex.router.service.PhoneCallApi;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for TaskDetailPresenter, as the SectionSeekBar listener for the progress
 * picker, and as the TaskUserCallback the adapter uses to report a picked reply user or a deleted
 * comment.
 */
public class TaskDetailActivity extends SwipeBackActivity implements TaskDetailView, SectionSeekBar.Listener, TaskUserCallback {

    @BindView(R.id.btn_more)
    View btnMore;

    @BindView(R.id.list_task_detail)
    ListView mListTaskDetail;

    @BindView(R.id.fi_prompt)
    FontIcon fiPrompt;

    @BindView(R.id.fi_comment)
    FontIcon fiComment;

    @BindView(R.id.fi_phone)
    FontIcon fiPhone;

    @BindView(R.id.fi_mail)
    FontIcon fiMail;

    @BindView(R.id.tv_prompt)
    TextView mTvPrompt;

    @BindView(R.id.tv_comment)
    TextView mTvComment;

    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @BindView(R.id.tv_mail)
    TextView mTvMail;

    @Override
    @OnClick({R.id.back, R.id.btn_more, R.id.btn_prompt, R.id.btn_comment,
            R.id.btn_phone, R.id.btn_mail})
    public void onClick(View v) {

        TaskVO task = presenter.getTask();

        switch (v.getId()) {
            case R.id.back:

                // Back refuses to leave while the adapter reports an edit in progress, or while a
                // remind type is set without a remind time. For example, remindType 1 with an
                // empty remindTime shows the remind-time error and the screen stays open.
                if (listAdapter.isEditable()) {
                    showToastMessage(getString(R.string.error_task_content_exceed));
                    return;
                } else {
                    TaskVO tempTask = presenter.getTask();
                    if (tempTask.getRemindType() != 0 && TextUtils.isEmpty(tempTask.getRemindTime())) {
                        showToastMessage(getString(R.string.error_task_remind_time));
                        return;
                    }
                }
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btn_more:
                DotClickReporter.report(UsageEvents.taskTaskdetailMoreClick);
                // Role 4 on a finished task (status 1) gets no menu at all. Every other case
                // builds the menu, which may still end up empty and then shows nothing.
                if (TaskPermissions.getRole(task) == 4 && task.getStatus() == 1) {
                    //什么都不做
                } else {
                    showMoreMenu(v);
                }

                break;
            case R.id.btn_prompt:
                if (task != null) {
                    if (task.getParentId() == 0) {
                        DotClickReporter.report(CodeTable.taskPromptClick);
                    } else {
                        DotClickReporter.report(CodeTable.subtaskPromptClick);
                    }
                }
                DotClickReporter.report(UsageEvents.taskTaskdetailPushClick);
                long selfId = listAdapter.getTask().getTaskId();

                // Allows one prompt per task per day. The time stored under sendPrompt_ plus the
                // task id is compared with today, and a match only shows a tip. Otherwise
                // permission 17 is checked, with its last argument true, before the presenter
                // sends.
                if (CommonUtils.isSameDay(PrefsHelper.getInstance().getLong("sendPrompt_" + selfId))) {
                    ToastUtils.showResToast(this, R.string.task_send_prompt_tip);
                } else {
                    if (TaskPermissions.checkPermissionForTask(17, presenter.getTask(), true))
                        presenter.sendPrompt(selfId, listAdapter.getTask().getFirstId());
                }
                break;
            case R.id.btn_comment:
                if (task != null) {
                    if (task.getParentId() == 0) {
                        DotClickReporter.report(CodeTable.taskCommentClick);
                    } else {
                        DotClickReporter.report(CodeTable.subtaskCommentClick);
                    }
                }
                // Clearing replyUser makes the next comment a top-level one rather than a reply.
                // Request code 1003 brings the edited CommentObject back to onActivityResult.
                replyUser = null;
                AddCommentActivity.start(TaskDetailActivity.this, commentObject, 1003);
                break;
            case R.id.btn_set_progress:
                DotClickReporter.report(UsageEvents.taskTaskdetailProgresschooseClick);
                // progressValue is the last value from onProgressStopped, or the value seeded by
                // showToast. The task is sent as edit type 3, and showEditType hides the progress
                // bar when a result with sub type 3 and result 0 comes back.
                TaskVO tempTask = presenter.getTask();
                tempTask.setProgress(progressValue);
                presenter.submitTaskEdit(tempTask, new EditTaskType(3), false);
                break;
            case R.id.btn_phone:
                if (task != null) {
                    if (task.getParentId() == 0) {
                        DotClickReporter.report(CodeTable.taskPhoneClick);
                    } else {
                        DotClickReporter.report(CodeTable.subtaskPhoneClick);
                    }
                }
                DotClickReporter.report(UsageEvents.taskTaskdetailTelClick);
                TaskVO taskVO = listAdapter.getTask();
                // The call list starts with the charger and the creator, then takes members until
                // it holds 20 ids. With 30 members, only the first 18 are added. Uids are stored
                // as strings and parsed to longs here, and duplicates are kept.
                List<Long> ids = new ArrayList<Long>();
                ids.add(Long.parseLong(taskVO.getCharger().getUid()));
                ids.add(Long.parseLong(taskVO.getCreator().getUid()));

                if (taskVO.getMembers() != null) {
                    for (TaskUserVO taskUserVO : taskVO.getMembers()) {

                        ids.add(Long.parseLong(taskUserVO.getUid()));
                        if (ids.size() >= 20) {
                            break;
                        }
                    }
                }

                // The phone service is looked up under the name businesscall, and the call step is
                // skipped when no implementation is registered.
                if (Router.getService(PhoneCallApi.class, "businesscall") != null) {
                    Router.getService(PhoneCallApi.class, "businesscall")
                    .startChoseAndCallForIds2PhoneUtils(this, ids
                    );
                }

                break;
            case R.id.btn_mail:

                if (task != null) {
                    if (task.getParentId() == 0) {
                        DotClickReporter.report(CodeTable.taskMailClick);
                    } else {
                        DotClickReporter.report(CodeTable.subtaskMailClick);
                    }
                }
                DotClickReporter.report(UsageEvents.emailDetailpageForwardbuttonClick);
                TaskVO taskVO2 = listAdapter.getTask();
                // Recipients are the charger, the creator and every member, minus the current
                // user. The same uid can appear more than once, for example when the creator is
                // also the charger.
                ArrayList<String> toUids = new ArrayList<>();
                String selfUid = AccountManager.getInstance().getUid();

                //负责人
                addIfChanged(toUids, taskVO2.getCharger().getUid(), selfUid);

                //创建者
                addIfChanged(toUids, taskVO2.getCreator().getUid(), selfUid);

                //成员
                if (taskVO2.getMembers() != null) {
                    for (TaskUserVO taskUserVO : taskVO2.getMembers()) {
                        addIfChanged(toUids, taskUserVO.getUid(), selfUid);
                    }

                }
                // With no registered mail service, the button does nothing after the analytics
                // reports.
                MailApi mailApi = Router.getService(MailApi.class, "mail");
                if (mailApi != null) {
                    mailApi.startMailWriteActivityWithUid(this, toUids);
                }


                break;
        }
    }


    /**
     * Flips between finished (1) and not finished (0). Any other status, such as 2, which
     * confirmClose sets, becomes 1. The change is written into the adapter's task before it is
     * sent as edit type 100.
     */
    private void toggleFinished() {
        TaskVO taskVO = listAdapter.getTask();
        int status = taskVO.getStatus() == 1 ? 0 : 1;
        taskVO.setStatus(status);
        presenter.submitTaskEdit(taskVO, new EditTaskType(100), false);
    }


    /**
     * Passes the edit result to the adapter first. Type 1 posts an EventTaskMessage with code 1
     * carrying the task field read from the intent. For other types, a sub type of 3 with result 0
     * hides the progress bar.
     */
    @Override
    public void showEditType(EditTaskType type) {
        listAdapter.onEditTaskResult(type);
        if (type.getType() == 1) {
            EventBus.getDefault().post(new EventTaskMessage(1, task));
        } else {
            if (type.getTypeSub() == 3 && type.getResult()
                    == 0) {
                rlProgressContainer.setVisibility(View.GONE);

            }
        }

    }

    /**
     * Created in onCreate before the adapter, which takes it as an argument. Most handlers read
     * the current task from it.
     */
    TaskDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        // Views must be bound before the adapter, seek bar and button are touched. readIntentData
        // must run before loadTask because it fills the task field and partyId.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. The catch-all onEvent below gives the bus
        // a subscriber method to find.
        EventBus.getDefault().register(this);

        presenter = new TaskDetailPresenter(this);
        listAdapter = new TaskDetailListAdapter(new ArrayList<>(0), presenter, this, this);
        mListTaskDetail.setAdapter(listAdapter);

        mListTaskDetail.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When the user starts dragging the list, whatever view has focus in the window
                // loses it.
                if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                    View currentFocus = getCurrentFocus();
                    if (currentFocus != null) {
                        currentFocus.clearFocus();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

            }
        });

        readIntentData();

        presenter.loadTask(task);
        // Comments load right after the task, with null and true. onCommentSent later reloads with
        // null and false.
        presenter.loadComments(null, true);

        mSeekBar.setListener(this);

        // Routes the progress button into onClick's btn_set_progress case, which the @OnClick list
        // does not cover.
        mBtnSetProgress.setOnClickListener(this);
    }

    @Override
    public void onProgressStopped(int newProgress) {
        // Only the value at release is kept; the set-progress button sends it later.
        progressValue = newProgress;
    }

    @Override
    public void onProgressChanged(int newProgress) {
        // The label follows the thumb while it moves, so dragging to 35 shows 35%.
        mTxtProgress.setText(newProgress + "%");


    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching a screen that is going away, and the
        // loading dialog is dismissed so it does not outlive the window.
        EventBus.getDefault().unregister(this);
        dismissLoadingDialog();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Uses the same checks as the back button in onClick. Returning false here skips super, so
        // the key press does not close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listAdapter.isEditable()) {
                showToastMessage(getString(R.string.error_task_content_exceed));
                return false;
            } else {
                TaskVO tempTask = presenter.getTask();
                if (tempTask.getRemindType() != 0 && TextUtils.isEmpty(tempTask.getRemindTime())) {
                    showToastMessage(getString(R.string.error_task_remind_time));
                    return false;
                }
            }
            setResult(RESULT_OK);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (listAdapter != null) {
            listAdapter.refreshHeader();
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        showLoadingWithFlag(false);
    }

    @Override
    public void showComments(List<CommentListVo> commentListVos) {
        listAdapter.setCommentList(commentListVos);
        // Scrolls to the last row after every comment load.
        mListTaskDetail.setSelection(listAdapter.getCount() - 1);
    }

    @Override
    public void showTask(TaskVO task) {
        // Only posts an EventTaskMessage with code 2 carrying the loaded task.
        EventBus.getDefault().post(new EventTaskMessage(2, task));
    }

    /**
     * The argument is used as a progress percentage. It seeds progressValue, moves the bar to the
     * matching 0 to 1 fraction, updates the label and shows the container. For example, 40 sets
     * the bar to 0.4 and the label to 40%, so pressing set without dragging resubmits 40.
     */
    @Override
    public void showToast(int errorType) {
        progressValue = errorType;
        float temp = (float) (errorType * 0.01);
        mSeekBar.setProgress(temp, false);
        mTxtProgress.setText(errorType + "%");
        rlProgressContainer.setVisibility(View.VISIBLE);

    }

    @Override
    public void showEmptyState() {
        // Closes with RESULT_OK as soon as the presenter reports nothing to show.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showErrorMessage(int messagerId) {
        ToastUtils.showTextToast(this, getString(messagerId));
    }

    @Override
    public void onCommentSent() {
        // A fresh CommentObject drops the sent text and any reply placeholder, and the reply
        // target is cleared, before the comments reload.
        commentObject = new CommentObject();
        replyUser = null;
        presenter.loadComments(null, false);
    }

    @Override
    public void hideLoading2() {

        // Refreshes the action bar from the presenter's task: all four actions by status first,
        // then the prompt by permission 17. The order matters, because updatePromptState can only
        // disable.
        TaskVO task = presenter.getTask();
        updateActionsEnabled(task.getStatus());
        updatePromptState(task);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Never re-enables anything, so a task that passes permission 17 keeps whatever
     * updateActionsEnabled set. The gray icon color is applied on top of the half-opacity dimming.
     */
    private void updatePromptState(TaskVO task) {
        if (!TaskPermissions.checkPermissionForTask(17, task, false)) {
            llPrompt.setEnabled(false);
            fiPrompt.setTextColor(getResources().getColor(R.color.c_gray4));
            setActionEnabled(llPrompt, fiPrompt, mTvPrompt, false);
        }
    }

    /**
     * Status 1 disables and dims all four actions. Every other status, including 2, enables them
     * all.
     */
    private void updateActionsEnabled(int status) {
        if (status == 1) {
            setActionEnabled(llPrompt, fiPrompt, mTvPrompt, false);
            setActionEnabled(llComment, fiComment, mTvComment, false);
            setActionEnabled(llPhone, fiPhone, mTvPhone, false);
            setActionEnabled(llMail, fiMail, mTvMail, false);
        } else {
            setActionEnabled(llPrompt, fiPrompt, mTvPrompt, true);
            setActionEnabled(llComment, fiComment, mTvComment, true);
            setActionEnabled(llPhone, fiPhone, mTvPhone, true);
            setActionEnabled(llMail, fiMail, mTvMail, true);
        }
    }

    private void updateUser(TaskUserVO taskUserVO) {
        listAdapter.onUserUpdated(taskUserVO);
    }

    /**
     * Disabled actions draw both icon and label at half opacity; enabled ones at full opacity.
     */
    private void setActionEnabled(View btn, FontIcon fi, TextView tv, boolean enabled) {
        btn.setEnabled(enabled);

        if (enabled) {
            fi.setAlpha(1.0f);
            tv.setAlpha(1.0f);
        } else {
            fi.setAlpha(0.5f);
            tv.setAlpha(0.5f);
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result is ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1001:
                // Only the first picked user is used. An empty or missing list returns without
                // touching the adapter.
                List<UserVo> userVos = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                UserVo userVo = null;
                if (userVos != null && userVos.size() > 0)
                    userVo = userVos.get(0);


                if (userVo == null) {
                    return;
                }
                TaskUserVO taskUserVO = new TaskUserVO();
                taskUserVO.setUid(String.valueOf(userVo.uid));
                taskUserVO.setName(userVo.name);

                updateUser(taskUserVO);
                break;
            case 2002:
                // A missing type arrives as -1 and is passed to the adapter as is, together with
                // the remind time, which may be null.
                int type = data.getIntExtra("type", -1);
                String remindTime = data.getStringExtra("remindTime");
                listAdapter.updateAttachment(type, remindTime);
                break;
            case 1002:

                //如果点击返回，则返回
                DotClickReporter.report(UsageEvents.taskTaskdetailPartnerchooseFinishClick);
                // The analytics event fires even when the picker returns with isBack set, which
                // leaves members unchanged. Otherwise, each picked user other than the charger
                // becomes a new TaskUserVO holding uid and name, and the list goes to the adapter
                // as added members.
                if (data.getBooleanExtra("isBack", false)) {
                } else {
                    List<UserVo> userVoList = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                    List<TaskUserVO> taskUserVos = new ArrayList<>();
                    TaskVO task = presenter.getTask();
                    TaskUserVO charger = task.getCharger();
                    if (userVoList != null && userVoList.size() > 0) {
                        for (UserVo pickedUser : userVoList) {
                            if (!(String.valueOf(pickedUser.uid)).equals(charger.getUid())) {
                                TaskUserVO member = new TaskUserVO();
                                member.setUid(String.valueOf(pickedUser.uid));
                                member.setName(pickedUser.name);
                                taskUserVos.add(member);
                            }
                        }

                    }
                    addMembers(taskUserVos);
                }

                break;
            case 1006:
                //如果点击返回，则返回
                if (data.getBooleanExtra("isBack", false)) {
                } else {
                    // Converts the picked users the same way as request 1002, charger excluded,
                    // but hands them to the adapter as members to remove.
                    List<UserVo> userVoList = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                    List<TaskUserVO> taskUserVos = new ArrayList<>();
                    TaskVO task = presenter.getTask();
                    TaskUserVO charger = task.getCharger();
                    if (userVoList != null && userVoList.size() > 0) {
                        for (UserVo pickedUser : userVoList) {
                            if (!(String.valueOf(pickedUser.uid)).equals(charger.getUid())) {
                                TaskUserVO member = new TaskUserVO();
                                member.setUid(String.valueOf(pickedUser.uid));
                                member.setName(pickedUser.name);
                                taskUserVos.add(member);
                            }
                        }

                    }
                    removeMembers(taskUserVos);
                }
                break;
            case 1003:

                // The returned CommentObject replaces the draft field. Only when it is flagged for
                // sending is it converted into a CommentVO, addressed to replyUser if one is set,
                // and posted under the task field's task id and first id.
                commentObject = (CommentObject) data.getSerializableExtra("commentObject");
                if (commentObject.isSendComment()) {
                    CommentVO commentVO = CommentMapper.INSTANCE.convertToTaskComment(commentObject, replyUser, task.getTaskId());
                    presenter.addComment(commentVO, task.getFirstId());
                }
                break;
            case 1004:
            case 1005:
                // Request 1004, add subtask from the menu, and request 1005 both reload the task
                // using the adapter's task.
                presenter.loadTask(listAdapter.getTask());
                break;
        }


    }

    private void addMembers(List<TaskUserVO> list) {
        listAdapter.onMembersAdded(list);
    }

    private void removeMembers(List<TaskUserVO> list) {
        listAdapter.onMembersRemoved(list);
    }

    /**
     * Adds s unless it equals b. s must not be null, since equals is called on it, while a null b
     * simply never matches.
     */
    private void addIfChanged(List<String> toUids, String s, String b) {
        if (!s.equals(b)) {
            toUids.add(s);
        }
    }


    /**
     * Each dialog is built on first use and kept, so its title, body text and confirm callback are
     * set only once.
     */
    private CommonDialog deleteDialog;
    private CommonDialog finishDialog;

    private void showMoreMenu(View v) {
        // Each menu entry is added only when its own check passes. The finish toggle needs
        // permission 15 and a status other than 2. Add subtask needs a status that is neither 1
        // nor 2, and the alarm toggle also needs a non-zero remind type. Remove needs permission
        // 4, and close needs permission 19 and a status other than 2. For example, a status 0 task
        // with every permission and remindType 0 shows mark finished, add subtask, remove and
        // close.
        final TaskVO task2 = presenter.getTask();
        if (task2 == null) return;

        List<TopRightPopupMenu.MenuItem> menuItems = new ArrayList<>();

        if (TaskPermissions.checkPermissionForTask(15, task2, false))
            if (task2.getStatus() != 2) {
                if (task2.getStatus() == 1) {
                    menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.task_mark_unfinished)));
                } else {
                    menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.task_mark_finished)));
                }
            }

        if (task2.getStatus() != 1 &&
                task2.getStatus() != 2) {
            menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.task_add_sub)));
        }

        if (task2.getStatus() != 1 &&
                task2.getRemindType() != 0 && task2.getStatus() != 2) {
            if (task2.isRemind()) {
                menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.task_close_alarm)));
            } else {
                menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.task_open_alarm)));
            }
        }
        if (TaskPermissions.checkPermissionForTask(4, task2, false))
            menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.task_remove)));

        if (TaskPermissions.checkPermissionForTask(19, task2, false))
            if (task2.getStatus() != 2) {
                menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.task_op_close)));
            }
        if (menuItems.size() > 0) {
            TopRightPopupMenu menu = new TopRightPopupMenu(this, menuItems);
            menu.setItemClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Items are told apart by their displayed text, so each branch compares
                    // content with the same string resource used when the item was added. The
                    // view's tag carries the item's index in menuItems.
                    int position = (int) v.getTag();
                    String content = menuItems.get(position).content;
                    if (content.equals(getString(R.string.task_mark_unfinished))
                            || content.equals(getString(R.string.task_mark_finished))) {

                        if (content.equals(getString(R.string.task_mark_finished))) {
                            if (task2.getParentId() == 0) {
                                DotClickReporter.report(CodeTable.taskMarkFinishedClick);
                            } else {
                                DotClickReporter.report(CodeTable.subtaskMarkFinishedClick);
                            }
                        }

                        // Analytics fire only for mark finished; both texts lead to confirmFinish,
                        // which picks the direction from the current status.
                        confirmFinish();

                    } else if (content.equals(getString(R.string.task_remove))) {
                        if (task2.getParentId() == 0) {
                            DotClickReporter.report(CodeTable.taskRemoveClick);
                        } else {
                            DotClickReporter.report(CodeTable.subtaskRemoveClick);
                        }

                        confirmDelete();
                    } else if (content.equals(getString(R.string.task_add_sub))) {
                        if (task2.getParentId() == 0) {
                            DotClickReporter.report(CodeTable.taskAddSubClick);
                        } else {
                            DotClickReporter.report(CodeTable.subtaskAddSubClick);
                        }

                        // Opens add subtask for this task's id with partyId. Request 1004 reloads
                        // the task when that screen returns OK.
                        TaskNavigator.getInstance().startAddTaskForResult(TaskDetailActivity.this, listAdapter.getTask().getTaskId(), partyId, 1004);

                    } else if (content.equals(getString(R.string.task_close_alarm))
                            || content.equals(getString(R.string.task_open_alarm))) {
                        toggleRemind();
                    } else if (content.equals(getString(R.string.task_op_close))) {
                        if (task2.getParentId() == 0) {
                            DotClickReporter.report(CodeTable.taskCloseClick);
                        } else {
                            DotClickReporter.report(CodeTable.subtaskCloseClick);
                        }

                        confirmClose();
                    }


                    // The menu closes after any click, including one that matched no branch.
                    menu.dismiss();
                }
            });
            menu.showAlignedEnd(v, this);
        }

    }

    private void confirmClose() {

        // Permission 19 is checked again, this time with its last argument true, before asking. On
        // confirm, the adapter's task is set to status 2 and sent as edit type 100.
        if (!TaskPermissions.checkPermissionForTask(19, presenter.getTask(), true)) {
            return;
        }

        DialogUtils.showConfirm(this, getString(R.string.close_task_confirm), () -> {
            TaskVO taskVO = listAdapter.getTask();
            taskVO.setStatus(2);
            presenter.submitTaskEdit(taskVO, new EditTaskType(100), false);
        });
    }

    private void confirmFinish() {
        if (!TaskPermissions.checkPermissionForTask(15, presenter.getTask(), true)) {
            return;
        }
        TaskVO task2 = presenter.getTask();

        // A finished task cannot be reopened while its parent is also finished (parent status 1);
        // that case only shows an error. Otherwise the task is reopened at once, without a dialog.
        if (task2.getStatus() == 1) {
            if (task2.getParentStatus() == 1) {
                DotClickReporter.report(UsageEvents.taskTaskdetailMoreUnfinishClick);
                ToastUtils.showResToast(this, R.string.error_higher_level_is_finished);
            } else {
                DotClickReporter.report(UsageEvents.taskTaskdetailMoreMarkdoneClick);

                toggleFinished();
            }
        } else {
            // An unfinished task with subtasks asks for confirmation first. With a null or empty
            // subtask list, it is finished at once.
            if (task2.getSubTasks() != null && task2.getSubTasks().size() != 0) {
                if (finishDialog == null) {
                    finishDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            toggleFinished();
                        }
                    });

                    finishDialog.setTitleText(getString(R.string.finish_task_title));
                    TextView title = (TextView) LayoutInflater.from(this).inflate(
                            R.layout.dialog_text_view, null);
                    title.setText(getString(R.string.finish_task_content));
                    finishDialog.setCustomView(title);
                }
                finishDialog.show();
            } else {
                toggleFinished();
            }

        }
    }

    private void confirmDelete() {
        if (!TaskPermissions.checkPermissionForTask(4, presenter.getTask(), true))
            return;

        if (deleteDialog == null) {
            deleteDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    presenter.deleteTask();
                }
            });

            deleteDialog.setTitleText(getString(R.string.delete_task_title));
            TextView title = (TextView) LayoutInflater.from(this).inflate(R.layout.dialog_text_view,
                    null);
            title.setText(getString(R.string.delete_task_content));
            deleteDialog.setCustomView(title);
        }
        deleteDialog.show();

    }

    private long partyId;

    /**
     * Starts the screen from ids alone: the TaskVO carries only the task id and first id, and
     * partyId travels separately as party_id.
     */
    public static Intent buildIntent(Context c, long tid, long fid, long partyId) {
        TaskVO task = new TaskVO();
        task.setTaskId(tid);
        task.setFirstId(fid);

        return buildIntentWithTask(c, task, partyId);
    }

    public static Intent buildIntentWithTask(Context c, TaskVO task, long partyId) {
        Intent in = new Intent(c, TaskDetailActivity.class);
        in.putExtra("taskVo", task);
        in.putExtra("party_id", partyId);
        return in;
    }

    /**
     * A serialized TaskVO under taskVo is used when present. Without it, the string extras taskId
     * and fpid are parsed into a bare TaskVO, so the intent needs one of the two forms. partyId
     * defaults to 0 when missing.
     */
    private void readIntentData() {
        Intent intent = getIntent();
        task = (TaskVO) getIntent().getSerializableExtra("taskVo");

        if (task == null) {
            String taskId = intent.getStringExtra("taskId");
            String fpid = intent.getStringExtra("fpid");

            task = new TaskVO();
            task.setTaskId(Long.valueOf(taskId));
            task.setFirstId(Long.valueOf(fpid));

        }
        partyId = intent.getLongExtra("party_id", 0);

    }

    /**
     * The current remind flag picks the request: true uses closeRemind, false uses
     * openRemind. The local flag flips only on success. Loading is hidden on both the
     * success and failure paths.
     */
    private void toggleRemind() {
        showLoading();
        // The adapter's task and its current remind flag are captured before the request, so
        // either callback flips the flag on that same object based on the state at call time.
        TaskVO task = listAdapter.getTask();
        boolean oldRemind = task.isRemind();
        if (oldRemind) {
            presenter.closeRemind(task.getTaskId(), task.getFirstId(), new DataCallback2<Void>(null) {
                @Override
                public void onDataSuccess(Void result) {

                    task.setRemind(!oldRemind);
                    hideLoading();
                }

                @Override
                public void onException(int errorCode, String errorMessage) {
                    hideLoading();
                    ToastUtils.showTextToast(TaskDetailActivity.this, getString(R.string.task_modify_remind_failed));
                }

            });

        } else {

            presenter.openRemind(task.getTaskId(), task.getFirstId(), new DataCallback2<Void>(null) {
                @Override
                public void onDataSuccess(Void result) {

                    task.setRemind(!oldRemind);
                    hideLoading();
                }

                @Override
                public void onException(int errorCode, String errorMessage) {
                    hideLoading();
                    ToastUtils.showTextToast(TaskDetailActivity.this, getString(R.string.task_modify_remind_failed));
                }
            });
        }

    }


    /**
     * EventBus 2 looks for methods named onEvent when register is called in onCreate. This empty
     * catch-all supplies one, and events delivered to it are dropped.
     */
    public void onEvent(Object event) {

    }
    @BindView(R.id.ssb_progress)
    SectionSeekBar mSeekBar;

    @BindView(R.id.btn_comment)
    LinearLayout llComment;

    @BindView(R.id.btn_prompt)
    LinearLayout llPrompt;

    @BindView(R.id.btn_phone)
    LinearLayout llPhone;

    @BindView(R.id.btn_mail)
    LinearLayout llMail;

    /**
     * Filled by readIntentData. Sent comments and the type-1 event in showEditType use this field
     * rather than the presenter's task.
     */
    private TaskVO task;

    @BindView(R.id.rl_progress_container)
    RelativeLayout rlProgressContainer;

    @BindView(R.id.btn_set_progress)
    Button mBtnSetProgress;

    @BindView(R.id.txt_progress)
    TextView mTxtProgress;

    /**
     * Last progress percentage chosen on the bar or seeded by showToast; the set-progress button
     * sends it.
     */
    private int progressValue;

    /**
     * Draft passed to AddCommentActivity and replaced by whatever that screen returns.
     * onCommentSent resets it to a new object.
     */
    private CommentObject commentObject = new CommentObject();

    /**
     * Set by onTaskUserSelected and cleared by the comment button and by onCommentSent. The next
     * sent comment is addressed to this user.
     */
    private TaskUserVO replyUser = null;

    private TaskDetailListAdapter listAdapter;

    @Override
    public void onTaskUserSelected(TaskUserVO taskUserVO) {
        replyUser = taskUserVO;
        // Puts a reply placeholder with the user's name on the shared draft and opens the editor.
        // The result comes back under request 1003, where replyUser becomes the comment's target.
        commentObject.setPlaceholder(getString(R.string.comment_replay_user,taskUserVO.getName()));
        AddCommentActivity.start(TaskDetailActivity.this, commentObject, 1003);
    }

    @Override
    public void onCommentDeleted(CommentVO commentVO) {
        listAdapter.removeComment(commentVO);
    }
}
