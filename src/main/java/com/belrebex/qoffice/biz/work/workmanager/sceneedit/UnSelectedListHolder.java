package com.belrebex.qoffice.biz.work.workmanager.sceneedit;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.sdcy.R;

/**
 * The scenes that can be added, one row each with a button that adds the scene.
 */
public class UnSelectedListHolder extends SelectedListHolder {

    public UnSelectedListHolder(Context context, View itemView, SceneEditListener listener) {
        super(context, itemView, listener);
    }

    @Override
    protected String actionText() {
        return context.getString(R.string.scene_edit_add);
    }

    @Override
    protected void onAction(HomeCardVo card) {
        listener.onCardAdded(card);
    }
}
