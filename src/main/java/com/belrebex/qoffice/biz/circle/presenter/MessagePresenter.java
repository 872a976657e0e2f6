/*
 * Loads circle messages, sorts them newest first, hands them to the view, and then marks
 * everything read on the repository. Marking read happens only after a successful load and after
 * showMessages has returned.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.RxPresenter;
import com.belrebex.qoffice.biz.circle.data.CircleRepositoryImpl;
import com.belrebex.qoffice.biz.circle.data.WorkCircleDataSource;
import com.belrebex.qoffice.biz.circle.model.MessageVO;

import app.avatar.ErrorMessages;

import java.util.Collections;
import java.util.List;

public class MessagePresenter extends RxPresenter<MessageListView> {
    private WorkCircleDataSource repo = CircleRepositoryImpl.getInstance();

    public void loadMessages() {
        subscribeObservable(
                repo.loadMessages(),
                new Callback2<List<MessageVO>>() {
                    @Override
                    public void onSuccess(List<MessageVO> vos) {
                        // Sorts the returned list in place; comparing o2 with o1 reverses the
                        // order, so times 5, 9, 7 become 9, 7, 5.
                        Collections.sort(vos, (o1, o2) -> Long.compare(o2.getTime(), o1.getTime()));

                        getView().showMessages(vos);
                        CircleRepositoryImpl.getInstance().markAllRead();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        ErrorMessages.handleCircleError(e, (code, message) -> getView().showMessage(message));
                    }
                }
        );
    }
}
