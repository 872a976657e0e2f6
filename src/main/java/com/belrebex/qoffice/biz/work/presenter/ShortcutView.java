/*
 * Declares the view callback that receives the loaded shortcut list.
 */
package com.belrebex.qoffice.biz.work.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.work.model.Shortcut;

import java.util.List;

public interface ShortcutView extends BaseView {
    void showShortcuts(List<Shortcut> shortcuts);
}
