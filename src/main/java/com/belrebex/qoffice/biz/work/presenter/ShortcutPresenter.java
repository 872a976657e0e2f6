/*
 * Loads the shortcut list from the shared homepage repository and shows it, or shows the error
 * message through ErrorHandler.
 */
package com.belrebex.qoffice.biz.work.presenter;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.qoffice.biz.work.homepage.HomepageRepository;
import com.belrebex.qoffice.biz.work.homepage.WorkDataSource;
import com.belrebex.qoffice.biz.work.model.Shortcut;

import java.util.List;

public class ShortcutPresenter extends RxPresenter<ShortcutView> {

    private WorkDataSource repository = HomepageRepository.getInstance();

    /**
     * Each call starts a new subscription, and the list goes to showShortcuts unchanged.
     */
    public void loadShortcuts() {
        subscribeObservable(repository.getShortcuts(), new Callback2<List<Shortcut>>() {

            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, ((code, message) -> getView().showMessage(message)));
            }

            @Override
            public void onSuccess(List<Shortcut> shortcuts) {
                getView().showShortcuts(shortcuts);
            }
        });
    }

}
