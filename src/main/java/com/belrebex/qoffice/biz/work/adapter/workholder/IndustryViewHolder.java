/*
 * Shows a card's title and hands its shortcut list to a ShortcutAdapter, whose subclasses decide
 * how the list is stored and drawn. The nested ViewHolder declares the cell's icon, two badge
 * views and name label for binding by id.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class IndustryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private ShortcutAdapter adapter;
    private HomeCardVo card;

    public void bind(HomeCardVo card) {
        this.card = card;
        mTvTitle.setText(card.getName());
        // When isEmptyCollection reports the list empty, a fresh empty list is passed instead, so
        // setShortcuts still receives a list.
        ArrayList<Shortcut> list = card.getShortCuts();
        if (!CollectionUtils.isEmptyCollection(list)) {
            adapter.setShortcuts(list);
        } else {
            adapter.setShortcuts(new ArrayList<>());
        }

    }

    protected IndustryViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * ShortcutAdapter is an inner, non-static class, so each instance belongs to an enclosing
     * IndustryViewHolder.
     */
    public abstract class ShortcutAdapter extends RecyclerView.Adapter<ShortcutAdapter.ViewHolder> {
        public abstract void setShortcuts(List<Shortcut> shortcuts);

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(butterknife.R.id.icon)
            SimpleDraweeView mIcon;
            @BindView(R.id.app_dot)
            ImageView mAppDot;
            @BindView(R.id.app_dot_new)
            TextView mAppDotNew;
            @BindView(R.id.txt_name)
            TextView mTxtName;

            protected ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
