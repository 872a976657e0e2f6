/*
 * Sends changes to the organisation's gag list, and a request for that list, to the shared
 * OrgSettingsRepository, then reports each outcome to the attached GagUserView. Each public method
 * subscribes to a repository stream through the base presenter's subscribe helpers and hands the
 * user or the list to a view callback on success. Any failure goes through
 * ErrorHandler.dispatchError, so only the resolved message text reaches showMessage.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.protocol.workcirclestruct.WQGagUserInfo;
import com.belrebex.qoffice.biz.circle.data.OrgSettingsRepository;

import java.util.List;

public class GagUserPresenter extends RxPresenter<GagUserView> {

    public void gagUser(WQGagUserInfo userInfo) {
        subscribeCompletable(OrgSettingsRepository.getInstance().setGagUser(userInfo), new Callback2() {
            @Override
            public void onSuccess(Object o) {
                getView().onGagUserRemoved(userInfo);
            }

            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, (integer, s) -> getView().showMessage(s));
            }
        });
    }

    public void ungagUser(WQGagUserInfo userInfo) {
        // The removal is keyed by uid alone, while the whole userInfo object is kept for the
        // success callback.
        subscribeCompletable(OrgSettingsRepository.getInstance().deleteGagUser(userInfo.getUid()), new Callback2() {
            @Override
            public void onSuccess(Object o) {
                getView().onGagUserAdded(userInfo);
            }

            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, (integer, s) -> getView().showMessage(s));
            }
        });
    }

    public void loadGagUsers() {
        // The repository's list goes to the view as it arrives. On an error the view gets only a
        // message, not a new list.
        subscribeObservable(OrgSettingsRepository.getInstance().getGagList(), new Callback2<List<WQGagUserInfo>>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, (integer, s) -> getView().showMessage(s));
            }

            @Override
            public void onSuccess(List<WQGagUserInfo> list) {
                getView().showGagUsers(list);
            }
        });
    }
}
