/*
 * Fetches and deletes tag groups for the organisation currently selected in AccountManager and
 * returns the results to the attached TagListView. Both calls subscribe through RxPresenter
 * helpers. On success the view gets the list or the deleted id; on failure ErrorHandler turns the
 * error into a message that the view shows.
 */
package com.belrebex.qoffice.biz.tag.list.mvp;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.qoffice.biz.contacts.data.impl.TagGroupRepository;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import java.util.List;

public class TagListPresenter extends RxPresenter<TagListView> {

    public void loadTags(){
        subscribeObservable(TagGroupRepository.getInstance().loadTagGroups(AccountManager.getInstance().getCurrentOrgId())
                .compose(RxSchedulers.applyIoMainObservable()), new Callback2<List<TagGroupVO>>() {
            @Override
            public void onError2(Throwable e) {
                // The error code is ignored; only the message reaches the view.
                ErrorHandler.dispatchError(e, (code, message) -> getView().showMessage(message));
            }

            @Override
            public void onSuccess(List<TagGroupVO> tagGroupVOS) {
                getView().showTagList(tagGroupVOS);
            }
        });
    }

    public void deleteTag(long tagId) {
        subscribeCompletable(TagGroupRepository.getInstance().deleteTagGroup(AccountManager.getInstance().getCurrentOrgId(), tagId), new Callback2<Void>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, (code, message) -> getView().showMessage(message));
            }

            @Override
            public void onSuccess(Void response) {
                // The view receives just the deleted id, not a fresh list.
                getView().onTagDeleted(tagId);
            }
        });
    }
}
