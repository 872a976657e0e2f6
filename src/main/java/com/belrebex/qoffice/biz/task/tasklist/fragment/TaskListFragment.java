/*
 * Shows one list of tasks in a RecyclerView and sends user actions on it to TaskListPresenter. The
 * host screen drives the list through reloadTasks, applyStatus, applySort and loadTasks. These
 * store queryMode and statusFilter and ask presenter1 for data. The presenter answers through the
 * TaskListView callbacks, which replace or extend taskVoList, the list given to the adapter.
 * onCreate reads the arguments from newInstance into listType, partyId and hasAdd before
 * onCreateView binds the views and builds the adapter. Delete events in onEventMainThread prune
 * taskVoList locally. A successful status toggle removes the item and re-queries after one second.
 */
package com.belrebex.qoffice.biz.task.tasklist.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.BaseEventFragment;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.widget.animator.ListItemAnimator;
import com.belrebex.core.eventbus.EventTaskMessage;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.biz.task.tasklist.TaskListActivity;
import com.belrebex.qoffice.biz.task.tasklist.TaskListPresenter;
import com.belrebex.qoffice.biz.task.tasklist.TaskListView;
import com.belrebex.qoffice.biz.task.tasklist.adapter.TaskListAdapter;
import com.belrebex.qoffice.biz.task.tasklist.other.WrapContentLinearLayoutManager;
import com.belrebex.qoffice.task.TaskNavigator;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class TaskListFragment extends BaseEventFragment implements TaskListActivity.TaskFragmentHost, TaskListAdapter.TaskActionListener, TaskListView {

    @BindView(R.id.task_list)
    RecyclerView taskList;
    @BindView(R.id.emptyview)
    StandardEmptyView emptyview;

    private Unbinder unbinder2;
    /**
     * Stays 101 when there are no arguments or TYPE is -1. It is sent with every presenter request
     * and picks the extra analytics code in onItemClick.
     */
    private int listType = 101;
    private TaskListAdapter adapter;

    TaskListPresenter presenter1;
    /**
     * Refilled in place and never reassigned, so the instance handed to TaskListAdapter stays the
     * same object.
     */
    private List<TaskVO> taskVoList = new ArrayList<>();
    private Activity activity;
    /**
     * Set from reloadTasks' sortType or from applySort, and passed as the first argument of
     * queryTasks in mode 0 and in the delayed re-query.
     */
    private int statusFilter = 0;
    /**
     * Selects the request in requestTasks: 0 queries tasks, 1 loads task maps, 2 loads tasks under
     * rootTaskId. It also decides whether onTasksQueried applies its result and which toast and
     * analytics event a status toggle uses.
     */
    private int queryMode = 0;
    private long rootTaskId = 0;
    /**
     * Taken from the has_add argument; false hides the empty view's main button and subtitle.
     */
    private boolean hasAdd;
    private long partyId;

    /**
     * Needs taskList and emptyview already bound, so it runs from onCreateView after
     * ButterKnife.bind. The empty view's main button opens the add-task screen for partyId.
     */
    private void initView() {
        emptyview.setMainButtonClickListener((View v) -> TaskNavigator.getInstance().startAddTask(activity, null, partyId));
        adapter = new TaskListAdapter(activity, taskVoList, emptyview, this);
        taskList.setLayoutManager(new LinearLayoutManager(activity));
        // Replaces the plain LinearLayoutManager set on the previous line; only this one stays
        // attached.
        taskList.setLayoutManager(new WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        taskList.setAdapter(adapter);
        taskList.setItemAnimator(new ListItemAnimator());
        if (!hasAdd) {
            emptyview.setMainButtonVisibility(View.GONE);
            emptyview.setSubTitleVisable(View.GONE);
        }
    }

    /**
     * Stores the values under TYPE, party_id and has_add, which onCreate and loadTasks read back.
     * A type of -1 keeps the default listType of 101.
     */
    public static TaskListFragment newInstance(int type, long partyId, boolean hasAdd) {
        TaskListFragment fragment = new TaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        bundle.putLong("party_id", partyId);
        bundle.putBoolean("has_add", hasAdd);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void reloadTasks( int queryMode, int sortType,boolean isSwipe) {
        this.queryMode = queryMode;
        statusFilter = sortType;
        requestTasks(isSwipe);
    }

    @Override
    public void applyStatus(int status) {
        queryMode = status;
        requestTasks(false);
    }

    @Override
    public void applySort(int sort) {
        statusFilter = sort;
        requestTasks(false);
    }


    private void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void updateTaskItem(TaskVO vo) {
        adapter.removeItem(vo);
    }

    /**
     * Clears before adding so each result replaces the old list; an empty result still notifies
     * the adapter and leaves the list empty.
     */
    private void replaceTaskList(List<TaskVO> tasks) {
        taskVoList.clear();
        taskVoList.addAll(tasks);
        refreshAdapter();
    }

    public boolean isAllMode() {
        return queryMode == 0;
    }

    public int getListType() {
        return listType;
    }

    @Override
    public void showLoading() {
        showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onTasksQueried(List<TaskVO> taskList) {
        if (queryMode == 0) {
            replaceTaskList(taskList);
        }
    }


    @Override
    public void onTaskMapsLoaded(List<TaskVO> taskList, boolean hasMore) {
        adapter.setHasMore(hasMore);
        replaceTaskList(taskList);
    }

    @Override
    public void onMoreTaskMapsLoaded(List<TaskVO> taskList, boolean hasMore) {
        taskVoList.addAll(taskList);
        if (adapter != null) {
            adapter.setHasMore(hasMore);
            adapter.updateData(false, taskVoList);
        }
    }

    @Override
    public void onTasksLoaded(List<TaskVO> taskList, boolean hasMore) {
        adapter.setHasMore(hasMore);
        replaceTaskList(taskList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            if (getArguments().getInt("TYPE") != -1) {
                listType = getArguments().getInt("TYPE");
            }
            partyId = getArguments().getLong("party_id");
            hasAdd = getArguments().getBoolean("has_add");
        }

        activity = getHostActivity();

        presenter1 = new TaskListPresenter(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_list, null);

        unbinder2 = ButterKnife.bind(this, view);

        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, taskList and emptyview are null, while adapter and presenter1 stay set.
        unbinder2.unbind();
    }

    @Override
    public void onItemClick(TaskVO vo) {
        DotClickReporter.report(UsageEvents.taskTasklistTaskClick);
        TaskNavigator.getInstance().openTaskDetailForResult(this, vo, partyId);
        if (listType == 101) {
            DotClickReporter.report(CodeTable.searchTools);
        } else if (listType == 100) {
            DotClickReporter.report(CodeTable.searchPersonnelCaiyunCard);
        } else if (listType == 102) {
            DotClickReporter.report(CodeTable.searchPersonnelPhoneCard);
        } else if (listType == 104) {
            DotClickReporter.report(CodeTable.searchChatMore);
        } else if (listType == 1) {
            DotClickReporter.report(CodeTable.searchOthers);
        }
    }

    @Override
    public void onItemLongClick(TaskVO t) {

    }

    @Override
    public void onCheckClick(TaskVO taskVO) {
        finishTask(taskVO);
    }


    @Override
    public void onPromote(TaskVO t) {
        DotClickReporter.report(UsageEvents.taskTasklistTaskPushClick);
        presenter1.sendPrompt(t, new DataCallback2<Void>(activity) {
            @Override
            public void onDataSuccess(Void v) {
                TaskListFragment.this.showToast(R.string.send_prompt_success);
                TaskListFragment.this.refreshAdapter();
            }

            @Override
            public void onException(int errno, String errmsg) {
                TaskListFragment.this.showToast(R.string.send_prompt_failed);
            }
        });
    }

    @Override
    public void onPermissionDenied() {
        showToast(R.string.error_higher_level_is_finished);
    }

    @Override
    public void onTaskStatusUpdated(TaskVO task, boolean isSuc) {
        if (isSuc) {
            if (queryMode == 1) {
                showToast(R.string.task_status_un_done);
            } else {
                showToast(R.string.task_status_done);
            }
            updateTaskItem(task);
            Handler handler = new Handler();
            // After 1000 ms the list is re-queried with queryTasks and the loading flag set, even
            // when queryMode is 1 or 2.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter1.queryTasks(statusFilter, listType, true, partyId);
                }
            }, 1000);
        } else {
            refreshAdapter();
        }
    }


    /**
     * In mode 1 the task is toggled at once. Otherwise a task with subtasks asks for confirmation
     * first, and only the dialog's confirm toggles it. For example, a task with 3 subtasks shows
     * the dialog, while one with 0 toggles straight away.
     */
    private void finishTask(final TaskVO task) {
        if (queryMode == 1) {
            DotClickReporter.report(UsageEvents.taskTasklistTaskUnfinishClick);
            presenter1.toggleTaskStatus(task);
        } else {
            DotClickReporter.report(UsageEvents.taskTasklistTaskFinishClick);
            if (task.getSubTaskCounts() > 0) {
                CommonDialog dialog = new CommonDialog(activity, new CommonDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        presenter1.toggleTaskStatus(task);
                    }
                });
                dialog.setTitleText(getString(R.string.finish_task_title));
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_text_view, null);
                // The cast holds only while the root of dialog_text_view is a TextView.
                TextView contentView = (TextView) dialogView;
                contentView.setText(getString(R.string.finish_task_content));
                dialog.setCustomView(dialogView);
                dialog.show();
            } else {
                presenter1.toggleTaskStatus(task);
            }
        }
    }

    @Override
    public void onLoadMore(TaskVO t) {
        presenter1.loadMoreTaskMaps(adapter.getLastItem().getTaskId(), listType, partyId);
    }

    /**
     * Does nothing while presenter1 is null or when queryMode is outside 0 to 2. showLoading only
     * affects mode 0.
     */
    private void requestTasks(boolean showLoading) {
        if (presenter1 == null) {
            return;
        }

        switch (queryMode) {
            case 0:
                presenter1.queryTasks(statusFilter, listType, showLoading, partyId);
                break;
            case 1:
                presenter1.loadTaskMaps(rootTaskId, listType, partyId);
                break;
            case 2:
                presenter1.loadTasks(rootTaskId, listType, partyId);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadTasks(int i, int listType, boolean isSwipe) {
        if (presenter1 == null) {
            presenter1 = new TaskListPresenter(this);
        }
        if (partyId == 0 && getArguments()!=null) {
            partyId = getArguments().getLong("party_id");
        }
        presenter1.queryTasks(i, listType, isSwipe, partyId);
    }

    /**
     * Collects the task with parentTaskId, if present, plus every descendant in taskVoList, by
     * recursing on each child's own id. With A (id 1), B (id 2, parent 1) and C (id 3, parent 2),
     * collecting 1 adds A, then recursing on 2 adds B, and recursing on 3 adds C.
     */
    private ArrayList<TaskVO> collectSubTasks(long parentTaskId) {
        ArrayList<TaskVO> taskVOs = new ArrayList<>();
        for (TaskVO vo : taskVoList) {
            if (vo.getTaskId() == parentTaskId) {
                taskVOs.add(vo);
            } else if (vo.getParentId() == parentTaskId) {
                taskVOs.addAll(collectSubTasks(vo.getTaskId()));
            }
        }
        return taskVOs;
    }

    public void onEventMainThread(EventTaskMessage message) {
        if (taskVoList == null) {
            return;
        }
        // Only operType -1 removes tasks. Type 2 drops the task with all its descendants; any
        // other type drops just that task. removeAll matches entries by TaskVO.equals.
        if (message.operType == -1) {
            List<TaskVO> delTaskVOs = new ArrayList<>();
            if (message.type == 2) {
                delTaskVOs.addAll(collectSubTasks(message.taskVo.getTaskId()));
            } else {
                delTaskVOs.add(message.taskVo);
            }
            taskVoList.removeAll(delTaskVOs);
            refreshAdapter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
