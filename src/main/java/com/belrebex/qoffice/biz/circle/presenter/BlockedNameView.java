package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.BaseView;

import java.util.List;

/**
 * Callbacks for the blocked-name screen; add and remove receive the same string the presenter
 * sent.
 */
public interface BlockedNameView extends BaseView {
    void showBlockedNames(List<String> items);

    void onBlockedNameAdded(String item);

    void onBlockedNameRemoved(String item);
}
