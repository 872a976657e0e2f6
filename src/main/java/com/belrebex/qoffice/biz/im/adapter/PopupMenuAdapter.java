/*
 * Recycler adapter for a popup menu: each row shows an item's name and a font icon set from its
 * count, and a tap reports the name to the listener.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.qoffice.biz.im.transfer.NamedCount;
import com.belrebex.sdcy.R;

import java.util.List;

/**
 * 弹出菜单adapter
 */

public class PopupMenuAdapter extends BaseRecyclerAdapter<NamedCount> {

    /**
     * May be null; taps are then ignored.
     */
    private OnMenuItemClickListener listener;


    public PopupMenuAdapter(Context context, List list, OnMenuItemClickListener listener) {
        super(context, R.layout.popup_menu_item, list);
        this.listener = listener;
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, final NamedCount item) {

        TextView title = (TextView) holder.findView(R.id.title_tv);
        title.setText(item.name);

        FontIcon icon = (FontIcon) holder.findView(R.id.icon);
        icon.setText(item.count);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Only the name is reported, so handlers tell items apart by name, and two
                    // items sharing a name look the same.
                    listener.onMenuItemClick(item.name);
                }
            }
        });
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(String name);
    }
}
