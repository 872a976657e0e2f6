package com.belrebex.qoffice.biz.work;

import com.belrebex.qoffice.biz.work.adapter.workholder.GridAppHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.ShortcutViewHolder;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;

import java.util.List;

/**
 * View operations for the work home page: card updates, shortcut and grid binding, scrolling and
 * reloads.
 */
public interface WorkHomeView {
    void updateCard(int position, HomeCardVo cardVo);
    void bindGridApps(List<Shortcut> shortcuts, GridAppHolder.GridAppAdapter adapter);
    void bindShortcuts(List<Shortcut> shortcuts, ShortcutViewHolder.ShortcutAdapter adapter);
    void refreshView();
    void scrollToCard(int card);
    void reloadData();
    void onShortcutChanged(boolean shortcut, Shortcut item);
    List<Shortcut> getShortcuts();
}
