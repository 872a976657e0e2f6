/*
 * Callbacks the robot list presenter uses to push sorted lists, open-state results and error
 * messages to the screen.
 */
package com.belrebex.qoffice.biz.im.robot;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.im.model.GroupRobotVo;

import java.util.List;

interface RobotListView extends BaseView {
    void onRobotOpenChanged(GroupRobotVo robot, boolean isOpen, boolean result);

    void showRobots(List<GroupRobotVo> data);

    /** Shows an error message (AppBaseActivity's toast). */
    void showToast(String message);
}
