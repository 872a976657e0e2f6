/*
 * Contract for the screen that receives each page of UserVo built by UserListPresenter.
 */
package com.belrebex.qoffice.biz.contacts.userlist;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.List;

public interface UserListView extends BaseView {

    void showUsers(List<UserVo> userVos);
}
