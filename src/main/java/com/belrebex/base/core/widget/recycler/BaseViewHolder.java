/*
 * A ViewHolder that wraps one item view and caches child lookups by id in a SparseArray, so
 * repeated binds of a recycled holder do not search the view tree again.
 */
package com.belrebex.base.core.widget.recycler;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private View rootView;

    private SparseArray<View> views;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.rootView = itemView; //一个holder只有一个itemView
        views = new SparseArray<>(); //存储 view 防止重复调用 findviewbyid
    }

    public static BaseViewHolder create(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView attaches the item itself; parent only
        // supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseViewHolder(context, itemView);
    }

    public View getItemView() {
        return rootView;
    }

    public <T extends View> T findView(int viewId) {
        // A missing id stores null, so that lookup runs findViewById again on every call. The cast
        // is unchecked, so a wrong type fails with ClassCastException in the caller.
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Despite its name, textId is the CharSequence to show, not a resource id.
     */
    public BaseViewHolder setText2(int viewId, CharSequence textId) {
        TextView view = findView(viewId);
        view.setText(textId);
        return this;
    }

}
