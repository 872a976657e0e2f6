/*
 * Loads an organization's users from EntAdminRepository's listInactiveUsers in pages of 50. Each
 * ClientUser becomes a UserVo, and each page goes to the view. A failed load is shown as a
 * message.
 */
package com.belrebex.qoffice.biz.contacts.userlist;

import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.entsrv.ClientUser;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.enterprise.admin.EntAdminRepository;

import app.avatar.ErrorMessages;

import java.util.ArrayList;
import java.util.List;

public class UserListPresenter extends RxPresenter<UserListView> {

    /**
     * Start index of the next page. It grows by 50 after each success and is never reset here, so
     * one presenter always continues where it stopped.
     */
    int offset = 0;

    /**
     * Null or empty input gives an empty list. Each string uid goes through parseLongSafe to
     * become the long id.
     */
    private List<UserVo> convertToUserVos(List<ClientUser> userList) {
        List<UserVo> userVos = new ArrayList<>();
        if (!CollectionUtils.isEmptyCollection(userList)) {
            for (ClientUser clientUser : userList) {
                UserVo v = new UserVo(CommonUtils.parseLongSafe(clientUser.getUid()), clientUser.getUserName(), clientUser.getMobile());
                v.title = clientUser.getTitle();
                userVos.add(v);
            }
        }
        return userVos;
    }

    public void loadUserPage(long orgId, boolean showLoading) {
        subscribeObservableFlagged(EntAdminRepository.getInstance().listInactiveUsers(orgId, offset, 50), new Callback2<List<ClientUser>>() {
            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleCommonError(e, (code,msg)->getView().showMessage(msg));
            }

            @Override
            public void onSuccess(List<ClientUser> clientUsers) {
                List<UserVo> userVos = convertToUserVos(clientUsers);
                getView().showUsers(userVos);
                // Advanced only after a success, so a failed call asks for the same page again
                // next time. Example: after two successes, the next request uses offset 100.
                offset += 50;
            }
        }, showLoading);
    }
}
