/*
 * Fills one LinearLayout with a row per card, each showing the card's name and one action button.
 * The button's text and click come from the protected hooks actionText and onAction, which here
 * mean removal through the SceneEditListener; a subclass overrides both to reuse the row building
 * for another action.
 */
package com.belrebex.qoffice.biz.work.workmanager.sceneedit;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.sdcy.R;

import java.util.List;

/**
 * The scenes that the work page shows, one row each with a button that removes the scene.
 */
public class SelectedListHolder extends RecyclerView.ViewHolder {

    protected final Context context;
    protected final SceneEditListener listener;
    private final LinearLayout container;

    public SelectedListHolder(Context context, View itemView, SceneEditListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        this.container = itemView.findViewById(R.id.ll_container);
    }

    public void setItems(List<HomeCardVo> cards) {
        // Clearing first lets setItems run again on rebind without piling up rows; a null list
        // leaves the container empty.
        container.removeAllViews();
        if (cards == null) {
            return;
        }
        for (HomeCardVo card : cards) {
            View row = View.inflate(context, R.layout.item_scene_edit_row, null);
            ((TextView) row.findViewById(R.id.name_tv)).setText(card.getName());
            TextView action = row.findViewById(R.id.action_tv);
            action.setText(actionText());
            // Each lambda captures its own card, so a click reports the card of that row.
            action.setOnClickListener(v -> onAction(card));
            container.addView(row);
        }
    }

    protected String actionText() {
        return context.getString(R.string.scene_edit_remove);
    }

    protected void onAction(HomeCardVo card) {
        listener.onCardRemoved(card);
    }
}
