/*
 * A row holder that looks up each child view by id once and caches it. It offers chained setters
 * for text and visibility and a whole-row click handler.
 */
package com.belrebex.shinemocommon.recycler;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CommonViewHolder extends RecyclerView.ViewHolder {

    private View rootView;
    private final SparseArray<View> viewCache = new SparseArray<View>();

    public CommonViewHolder(View itemView, int viewType) {
        super(itemView);
        this.rootView = itemView;
        // Tagging the item view with its holder lets code that has only the view get the holder
        // back through getTag.
        itemView.setTag(this);
    }

    public <T extends View> T findView(int viewId) {
        // The first lookup of an id runs findViewById and stores the result; later lookups come
        // from the SparseArray. The cast is unchecked, so asking for the wrong view type fails
        // with a ClassCastException at the caller.
        View childView = viewCache.get(viewId);
        if (childView == null) {
            childView = rootView.findViewById(viewId);
            viewCache.put(viewId, childView);
        }
        return (T) childView;
    }

    public void setOnItemClickListener(final ClickCallback callback) {
        // Replaces any earlier click listener on the row. The callback gets no view or position.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.call();
            }
        });
    }


    public CommonViewHolder setText(int viewId, String text) {
        TextView tv = this.findView(viewId);
        // Null and empty text both set the view to an empty string.
        if (TextUtils.isEmpty(text)) {
            tv.setText("");
        } else {
            tv.setText(text);
        }
        return this;
    }

    public CommonViewHolder setVisible(int viewId, boolean state) {
        if (state) {
            this.findView(viewId).setVisibility(View.VISIBLE);
        } else {
            // Uses GONE rather than INVISIBLE, so a hidden view also gives up its space in the
            // layout.
            this.findView(viewId).setVisibility(View.GONE);
        }
        return this;
    }

}
