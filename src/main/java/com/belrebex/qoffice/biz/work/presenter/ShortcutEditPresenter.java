/*
 * Edits the home shortcuts against the locally cached work data. getShortcuts reads the cache,
 * keeps it in workVo, and removes one pinned shortcut so it is not offered for editing.
 * saveShortcuts appends that shortcut again, saves through the repository and, on success, writes
 * the new list into the cached data. getShortcuts must run before saveShortcuts for the pinned
 * shortcut and the cache update to apply.
 */
package com.belrebex.qoffice.biz.work.presenter;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.work.cache.WorkCache;
import com.belrebex.qoffice.biz.work.homepage.HomepageRepository;
import com.belrebex.qoffice.biz.work.homepage.WorkDataSource;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.model.ShortcutGroup;
import com.belrebex.qoffice.biz.work.model.WorkCardVo;
import com.belrebex.qoffice.biz.work.model.WorkVo;

import java.util.ArrayList;
import java.util.List;

public class ShortcutEditPresenter extends RxPresenter<ShortcutEditView> {

    private WorkDataSource repository = HomepageRepository.getInstance();
    /**
     * Cache snapshot loaded by getShortcuts and changed in place after a successful save.
     */
    private WorkVo workVo;

    public void loadHomeCards() {
        subscribeObservable(repository.getHomeCards(), new Callback2<List<HomeCardVo>>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, ((code, message) -> getView().showMessage(message)));
            }

            @Override
            public void onSuccess(List<HomeCardVo> cards) {
                getView().showCards(cards);
            }
        });
    }

    public void saveShortcuts(List<Shortcut> shortcuts) {
        // Copies the input so that appending the pinned shortcut does not change the caller's
        // list.
        List<Shortcut> result = new ArrayList<>(shortcuts);
        if (pinnedShortcut != null) {
            result.add(pinnedShortcut);
        }
        subscribeCompletable(repository.saveShortcuts(result), new Callback2<Void>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, ((code, message) -> getView().showMessage(message)));
            }

            @Override
            public void onSuccess(Void aVoid) {
                getView().onSaved();
                // 同步更新本地缓存中的应用列表
                if (workVo == null || workVo.getCards() == null) {
                    return;
                }
                // Only the first card with card type 1 whose group has type 2 is updated; its
                // shortcut list is created if null, then replaced by the saved list, which
                // includes the pinned entry.
                for (WorkCardVo workCardVo : workVo.getCards()) {
                    ShortcutGroup group = workCardVo.getGroup();
                    if (workCardVo.getCardType() == 1 && group.getType() == 2) {
                        if (group.getShortCuts() == null) {
                            group.setShortCuts(new ArrayList<>());
                        }
                        group.getShortCuts().clear();
                        group.getShortCuts().addAll(result);
                        break;
                    }
                }
                // The cache is written back even when no matching card was found.
                WorkCache.saveWorkData(workVo);
            }
        });
    }

    /**
     * Set by getShortcuts; stays null until a matching shortcut has been found.
     */
    private Shortcut pinnedShortcut;

    public List<Shortcut> getShortcuts() {
        List<Shortcut> shortcuts = new ArrayList<>();
        workVo = WorkCache.getWorkData();
        if (workVo == null || workVo.getCards() == null) {
            return shortcuts;
        }
        // Collects the shortcuts of the first card with card type 1 whose group has type 2 and a
        // non-empty list; any later cards are skipped.
        for (WorkCardVo workCardVo : workVo.getCards()) {
            ShortcutGroup group = workCardVo.getGroup();
            if (workCardVo.getCardType() == 1 && group.getType() == 2 && !CollectionUtils.isEmptyCollection(group.getShortCuts())) {
                shortcuts.addAll(group.getShortCuts());
                break;
            }
        }

        // Takes the first shortcut with this app id and type 1 as the pinned one.
        for (Shortcut shortcut : shortcuts) {
            if ("90368174".equals(shortcut.getAppId()) && 1 == shortcut.getType()) {
                pinnedShortcut = shortcut;
                break;
            }
        }
        if (pinnedShortcut != null) {
            // Removed from the returned copy only; the cached group still holds it.
            shortcuts.remove(pinnedShortcut);
        }
        return shortcuts;
    }
}
