/*
 * Lists a group's robots and lets the user switch each one on or off. The intent carries the
 * organisation id, group id and edit mode. The presenter loads the robots, keeping only open ones
 * outside edit mode, and hands them back through showRobots. Switch changes go to the presenter,
 * and closing a robot needs confirmation in a dialog first. The result comes back through
 * onRobotOpenChanged, which updates the matching rows, re-sorts them and refreshes the adapter.
 */
package com.belrebex.qoffice.biz.im.robot;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.im.model.GroupRobotVo;
import com.belrebex.qoffice.biz.im.robot.list.GroupRobotAdapter;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 编辑群机器人列表
 */
public class RobotListActivity extends SwipeBackActivity<RobotListPresenter> implements RobotListView, GroupRobotAdapter.ItemActionListener {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    private boolean editMode = false;
    private long orgId;
    private long groupId;
    /**
     * Backing list handed to the adapter. It is changed in place, followed by
     * notifyDataSetChanged, and never replaced.
     */
    private List<GroupRobotVo> robots = new ArrayList<GroupRobotVo>();
    private GroupRobotAdapter adapter;
    private CommonDialog confirmDialog;

    public static void start(Context context, long orgId, long groupId, boolean isEditMode) {
        Intent intent = new Intent(context, RobotListActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("isEditMode", isEditMode);
        context.startActivity(intent);
    }
    @Override
    public RobotListPresenter createPresenter() {
        return new RobotListPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // -1 marks a missing id; if either id is missing, the screen closes before the list is set
        // up or loaded.
        orgId = getIntent().getLongExtra("orgId", -1);
        groupId = getIntent().getLongExtra("groupId", -1);
        editMode = getIntent().getBooleanExtra("isEditMode", false);
        if (orgId == -1 || groupId == -1) {
            finish();
            return;
        }
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupRobotAdapter(this, robots, editMode, this);
        recycleView.setAdapter(adapter);

        getPresenter().loadRobotList(orgId, groupId, editMode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_robot_list;
    }

    @Override
    public void onItemClick(GroupRobotVo robot) {
        RobotDetailActivity.start(this, robot.getRobotId());
    }

    @Override
    public void onSwitchChanged(GroupRobotVo robot, boolean isOpen) {
        if (isOpen) {
            getPresenter().setRobotOpen(orgId, groupId, robot, isOpen);
        } else {
            showCloseConfirm(robot, isOpen);
        }
    }

    private void showCloseConfirm(final GroupRobotVo robot, final boolean isOpen) {
        confirmDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                getPresenter().setRobotOpen(orgId, groupId, robot, isOpen);
            }
        });
        // Rows are refreshed on every dismissal, whether confirmed or cancelled, so each switch is
        // redrawn from the list data.
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                adapter.notifyDataSetChanged();
            }
        });
        confirmDialog.setDescText(getString(R.string.robot_close_confirm, robot.getName()));
        confirmDialog.show();
    }

    @Override
    public void showRobots(List<GroupRobotVo> robotList) {
        // A null or empty result leaves the list empty instead of keeping the previous robots.
        robots.clear();
        if (CollectionUtils.isNotEmptyCollection(robotList)) {
            robots.addAll(robotList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRobotOpenChanged(GroupRobotVo robot, boolean isOpen, boolean result) {
        // 仅修改状态开状态
        if (CollectionUtils.isNotEmptyCollection(robots)) {
            for (GroupRobotVo robotVo : robots) {
                // Every robot with the same id is updated; the loop does not stop at the first
                // match.
                if (robotVo.getRobotId().equals(robot.getRobotId())) {
                    if (result) {
                        robotVo.setOpen(isOpen);
                        if (isOpen) {
                            // Stamping the open time with the current clock puts this robot first
                            // among open robots when sorted below, because open robots sort by
                            // newest openTime.
                            robotVo.setOpenTime(System.currentTimeMillis());
                        }
                    } else {
                        // 如果失败，状态取反
                        robotVo.setOpen(!isOpen);
                    }
                }
            }
            if (result) {
                // 让界面移动到合适的位置
                getPresenter().sortRobots(robots);
            }
            adapter.notifyDataSetChanged();

        }
        // Only a successful open shows a message; failures are reported by the presenter's error
        // toast.
        if (isOpen && result) {
            showMessage(getString(R.string.robot_open_success, robot.getName()));
        }
    }
}
