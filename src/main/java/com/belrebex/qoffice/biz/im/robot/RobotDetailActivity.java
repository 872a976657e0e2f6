/*
 * Shows one robot's avatar, name and description, looked up by the robot id passed in the
 * launching intent. start puts the id under the "robotId" extra that onCreate reads. If the id is
 * empty or the group robot cache returns no robot, the screen closes before any view is filled.
 * The chat button appears only for an open robot and opens a chat with it.
 */
package com.belrebex.qoffice.biz.im.robot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.model.GroupRobotVo;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

/**
 * @Description 机器人详情
 */
public class RobotDetailActivity extends SwipeBackActivity {
    @BindView(R.id.header_view)
    AvatarImageView headerView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.chat_btn)
    View chatBtn;

    private GroupRobotVo robot;

    public static void start(Context context, String robot) {
        Intent intent = new Intent(context, RobotDetailActivity.class);
        intent.putExtra("robotId", robot);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();

        String robotId = getIntent().getStringExtra("robotId");
        if (!TextUtils.isEmpty(robotId)) {
            // The lookup goes through getOpenRobot on the group robot cache; a null result
            // finishes the activity just below.
            robot = ServiceLocator.getInstance().getGroupRobotCache().getOpenRobot(robotId);
        }
        if (robot == null) {
            finish();
            return;
        }
        headerView.setAvatarUrl(robot.getAvatar());
        nameTv.setText(robot.getName());
        descTv.setText(robot.getDescribe());
        chatBtn.setVisibility(robot.isOpen() ? View.VISIBLE : View.GONE);
    }


    @OnClick(R.id.chat_btn)
    public void onViewClicked() {
        // Opens the chat with the robot's id and name as the chat target.
        ChatDetailActivity.openChatOrSingleBox(this, robot.getRobotId(), robot.getName(), 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_robot_detail;
    }
}
