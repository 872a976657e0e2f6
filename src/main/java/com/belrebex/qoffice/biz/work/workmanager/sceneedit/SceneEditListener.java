/*
 * Callbacks for adding or removing a HomeCardVo card during scene editing, and for ending the
 * edit.
 */
package com.belrebex.qoffice.biz.work.workmanager.sceneedit;

import com.belrebex.qoffice.biz.work.model.HomeCardVo;

public interface SceneEditListener {

    void onCardRemoved(HomeCardVo card);

    void onCardAdded(HomeCardVo card);

    void onEditFinished();

}
