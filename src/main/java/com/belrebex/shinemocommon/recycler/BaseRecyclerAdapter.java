/*
 * A RecyclerView adapter over a list of T that inflates one item layout for every row and hands
 * each row's model to the subclass's bindItem. An optional header view takes position 0 with view
 * type 0; when it is present, every data row moves down one position and has type 1. getItemCount,
 * getItemViewType, onCreateViewHolder and onBindViewHolder all apply the same one-slot offset, so
 * a change to it must be made in all four.
 */
package com.belrebex.shinemocommon.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    private View headerView;
    protected List<T> data = new ArrayList<>();
    protected Context context;

    protected final int layoutId;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutId) {
        super();
        this.context = context;
        // A null list leaves the empty ArrayList in place, so size and get never see null. A
        // non-null list is stored as given, not copied.
        if (data != null) {
            this.data = data;
        }
        this.layoutId = layoutId;

    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the header and type 1 every data row. With no header, every position is
        // type 1.
        return headerView == null ? 1 : (position == 0 ? 0 : 1);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        int localPosition = position;
        int type = getItemViewType(localPosition);
        // The header needs no binding, so the method returns early. Otherwise the header slot is
        // subtracted: with a header, position 3 reads data index 2; without one, position 3 reads
        // index 3.
        if (type == 0) {
            return;
        } else {
            localPosition -= (headerView == null ? 0 : 1);
        }
        final T model = data.get(localPosition);
        bindItem(holder, model, localPosition);
    }

    /**
     * Binds the item's data to the given holder.
     */
    public abstract void bindItem(CommonViewHolder holder, T model, int position);


    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonViewHolder holder;
        if (headerView != null && viewType == 0) {
            // The header holder wraps the one headerView instance rather than inflating a new
            // view.
            holder = new CommonViewHolder(headerView, 0);
        } else {
            // Inflating against parent with attachToRoot false gives the row the parent's layout
            // params and leaves the RecyclerView to attach it.
            View rootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new CommonViewHolder(rootView, 1);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // Adds one extra slot for the header, matching the offset in onBindViewHolder.
        return data.size() + (headerView == null ? 0 : 1);
    }
}
