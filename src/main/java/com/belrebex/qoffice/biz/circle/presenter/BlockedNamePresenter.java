/*
 * Adds, removes and lists the organisation's blocked names through OrgSettingsRepository and
 * reports each result to a BlockedNameView. The calls are independent of one another. On success
 * the view gets either the name that was sent or the list returned. On failure
 * ErrorMessages.handleCircleError receives a callback that shows the message.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.RxPresenter;
import com.belrebex.qoffice.biz.circle.data.OrgSettingsRepository;

import app.avatar.ErrorMessages;

import java.util.List;

public class BlockedNamePresenter extends RxPresenter<BlockedNameView> {
    public void addBlockedName(String name) {
        subscribeCompletable(OrgSettingsRepository.getInstance()
                .addSensitiveWord(name), new Callback2() {
            @Override
            public void onSuccess(Object o) {
                // The argument itself is echoed back, because the completable yields no value to
                // report.
                getView().onBlockedNameAdded(name);
            }

            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleCircleError(e, (code, message) -> getView().showMessage(message));
            }
        });
    }

    public void removeBlockedName(String name) {
        subscribeCompletable(OrgSettingsRepository.getInstance()
                .deleteSensitiveWord(name), new Callback2() {
            @Override
            public void onSuccess(Object o) {
                getView().onBlockedNameRemoved(name);
            }

            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleCircleError(e, (code, message) -> getView().showMessage(message));
            }
        });
    }

    public void loadBlockedNames() {
        subscribeObservable(OrgSettingsRepository.getInstance()
                .getSensitiveWords(), new Callback2<List<String>>() {
            @Override
            public void onSuccess(List<String> list) {
                // The list is passed on exactly as the repository returned it, with no copying or
                // sorting here.
                getView().showBlockedNames(list);
            }

            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleCircleError(e, (code, message) -> getView().showMessage(message));
            }
        });
    }
}
