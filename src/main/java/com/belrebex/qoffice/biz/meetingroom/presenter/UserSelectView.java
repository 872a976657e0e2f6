package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.ArrayList;

/**
 * View for the user selection list. Both list callbacks carry a jump flag (open the picker) alongside the users.
 */
public interface UserSelectView extends BaseView{
    void showExemptApprovers(ArrayList<UserVo> userList,boolean jump);
    void showStaff(ArrayList<UserVo> userList,boolean jump);

    void onStaffSaved(int count);
    void onExemptApproversSaved(int count);
}
