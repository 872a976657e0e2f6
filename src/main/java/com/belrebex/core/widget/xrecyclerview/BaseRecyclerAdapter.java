package com.belrebex.core.widget.xrecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose rows all use one layout; subclasses fill a row from dataList.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerViewHolder> extends RecyclerView.Adapter<VH> {

    protected final Context context;
    protected final int layoutId;
    protected List<T> dataList = new ArrayList<>();

    public BaseRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public abstract void bindData(VH holder, int position);

    /** The holder of a new row; override when VH is a subclass. */
    @SuppressWarnings("unchecked")
    protected VH createHolder(View itemView) {
        return (VH) new RecyclerViewHolder(itemView);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindData(holder, position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /** The rows themselves, so a caller's change shows after notifyDataSetChanged. */
    public List<T> getData() {
        return dataList;
    }

    /** Replaces the rows. */
    public void setData(List<T> data) {
        dataList = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /** Adds rows at the end. */
    public void addData(List<T> data) {
        if (data != null) {
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }
}
