package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.ArrayList;

/**
 * View for the user selection list. Both list callbacks carry a refresh flag alongside the users.
 */
public interface UserSelectView extends BaseView{
    void showUsers(ArrayList<UserVo> userList,boolean refresh);
    void appendUsers(ArrayList<UserVo> userList,boolean refresh);

    void showSelectedCount(int count);
    void showUserCount(int count);
}
