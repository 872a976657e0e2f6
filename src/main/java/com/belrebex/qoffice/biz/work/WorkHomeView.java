package com.belrebex.qoffice.biz.work;

import com.belrebex.qoffice.biz.work.adapter.workholder.GridAppHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.ShortcutViewHolder;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;

import java.util.List;

/**
 * What the work page's cards ask of the page: card numbers, saving the shortcut order, common
 * shortcuts, recent files and the navigation tabs.
 */
public interface WorkHomeView {
    void requestWorkNum(int position, HomeCardVo data);
    void saveGridAppOrder(List<Shortcut> items, GridAppHolder.GridAppAdapter adapter);
    void saveShortcutOrder(List<Shortcut> items, ShortcutViewHolder.ShortcutAdapter adapter);
    void toggleShortcut(boolean isAdded, Shortcut shortcut);
    List<Shortcut> getShortcuts();
    void markRecentFilesDirty();
    void openNaviGroups();
    void showTabAt(int position);
}
