/*
 * Sends a tag group create or update for the current organization through TagGroupRepository. Each
 * call subscribes to a completable; on success it calls the matching success method on the view,
 * and on failure it passes the error message to showMessage. The org id is read from
 * AccountManager when each call is made.
 */
package com.belrebex.qoffice.biz.tag.edit;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.qoffice.biz.contacts.data.impl.TagGroupRepository;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.login.session.AccountManager;

public class TagEditPresenter extends RxPresenter<TagEditView> {
    public void addTag(TagGroupVO tagGroup) {
        subscribeCompletable(TagGroupRepository.getInstance().addTagGroup2(AccountManager.getInstance().getCurrentOrgId(), tagGroup), new Callback2() {
            @Override
            public void onSuccess(Object o) {
                getView().onAddSuccess();
            }

            @Override
            public void onError2(Throwable e) {
                // Of the code and message that ErrorHandler hands back, only the message is shown.
                ErrorHandler.dispatchError(e, (code, s) -> getView().showMessage(s));
            }
        });
    }

    public void updateTag(TagGroupVO tagGroup) {
        subscribeCompletable(TagGroupRepository.getInstance().modifyTagGroup(AccountManager.getInstance().getCurrentOrgId(), tagGroup), new Callback2() {
            @Override
            public void onSuccess(Object o) {
                getView().onUpdateSuccess();
            }

            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, (code, s) -> getView().showMessage(s));
            }
        });
    }
}
