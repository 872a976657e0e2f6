/*
 * View callbacks for a bonus screen: filtered recipients, excluded recipients, and the give id
 * after a successful send.
 */
package com.belrebex.qoffice.biz.bonus.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.List;

public interface BonusView extends BaseView {

    void onValidUsersLoaded(List<UserVo> users);

    void onUnvalidUsersLoaded(List<UserVo> users);

    void onSendSuccess(long giveId);
}
