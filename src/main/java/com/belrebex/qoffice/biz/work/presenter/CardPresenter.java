/*
 * Loads the home card list from the shared homepage repository and passes it to the view, and
 * saves a new shortcut order. Each call subscribes through the RxPresenter helpers, and
 * ErrorHandler turns any error into a message on the view.
 */
package com.belrebex.qoffice.biz.work.presenter;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.qoffice.biz.work.homepage.HomepageRepository;
import com.belrebex.qoffice.biz.work.homepage.WorkDataSource;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.ui.WorkHomeCardListView;

import java.util.List;

public class CardPresenter extends RxPresenter<WorkHomeCardListView> {

    /**
     * Singleton repository; the other presenters here use the same instance.
     */
    private WorkDataSource repository = HomepageRepository.getInstance();

    public void loadCards() {
        subscribeObservable(repository.getHomeCards(), new Callback2<List<HomeCardVo>>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, ((code, message) -> getView().showMessage(message)));
            }

            @Override
            public void onSuccess(List<HomeCardVo> homeCardVos) {
                getView().showCards(homeCardVos);
            }
        });
    }

    public void saveShortcuts(List<Shortcut> shortcuts) {
        subscribeCompletable(repository.saveShortcutOrder(shortcuts), new Callback2<Void>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, ((code, message) -> getView().showMessage(message)));
            }

            @Override
            public void onSuccess(Void aVoid) {
                // After a successful save the view is only told to clear its cards; the saved list
                // is not sent back.
                getView().clearCards();
            }
        });
    }
}
