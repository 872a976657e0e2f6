/*
 * Receives admin management results: loading state, added admins, removed uids, the ordered admin
 * list, team changes, and text toasts.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;

import java.util.ArrayList;
import java.util.List;

public interface AdminListView extends BaseView {
    void showAddedAdmins(List<AdminInfo> adminInfos);

    void showRemovedAdmins(ArrayList<String> uids);

    void showAdminList(List<AdminInfo> sortedAdmins);

    void onTeamModified();

    void showToast(String msg);
}
