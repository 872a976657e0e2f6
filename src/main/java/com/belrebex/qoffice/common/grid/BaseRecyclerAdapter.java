/*
 * Adapts a list into RecyclerView rows, adding one placeholder row when the list is null or empty
 * and an optional footer row after the data. getItemCount and getItemViewType decide how many
 * positions exist and which type each one gets. onCreateViewHolder inflates a layout for each
 * type, and onBindViewHolder passes only real data positions to the subclass's convert. Holder
 * caches child-view lookups so convert can set text and images without searching the row again.
 */
package com.belrebex.qoffice.common.grid;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.sdcy.R;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.Holder> {

    private boolean loadMore;
    private boolean emptyVisible;
    private boolean loading;
    /**
     * Maps a view type to the layout resource inflated for it; the -2 entry holds the layout for
     * normal data rows.
     */
    private SparseIntArray viewTypes;
    private List<T> items;

    protected BaseRecyclerAdapter(int layoutId, boolean loadMore, boolean emptyVisible) {
        this(layoutId, loadMore, emptyVisible, null);
    }

    /**
     * When a custom type map is given, layoutId is ignored, so that map must contain a -2 entry
     * for normal rows to inflate.
     */
    protected BaseRecyclerAdapter(int layoutId, boolean loadMore, boolean emptyVisible, SparseIntArray viewTypes) {
        if (viewTypes == null) {
            viewTypes = new SparseIntArray();
            viewTypes.put(-2, layoutId);
        }
        this.loading = false;
        this.loadMore = loadMore;
        this.emptyVisible = emptyVisible;
        this.viewTypes = viewTypes;
    }

    private boolean isDataEmpty() {
        return items == null || items.isEmpty();
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one position for the placeholder row; with 3 items and
        // loadMore on, positions 0–2 are data and position 3 is the footer, giving 4.
        return isDataEmpty()
                ?
                1
                :
                items.size() + (loadMore ? 1 : 0);
    }

    // -1：无数据，-3：末尾的加载更多条目，-2：普通条目
    @Override
    public int getItemViewType(int position) {
        if (this.loading) {
            return -4;
        }
        if (isDataEmpty()) {
            return -1;
        }
        // A position equal to the item count is the single extra slot that getItemCount adds when
        // loadMore is on.
        if (this.loadMore && position == items.size()) {
            return -3;
        }
        return -2;
    }

    public void attachTo(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.Holder holder, int position) {
        if (this.loading) {
            this.loading = false;
        }

        if (isDataEmpty()) {
            boolean show = emptyVisible;
        } else if (position < items.size()) {
            convert(holder, items.get(position));
        }
    }

    public abstract void convert(BaseRecyclerAdapter.Holder holder, T item);

    public static class Holder extends RecyclerView.ViewHolder {
        private SparseArray<View> views;

        public Holder(View view) {
            super(view);
            this.views = new SparseArray<>();
        }

        /**
         * Lookups are cached per resource id, so repeated binds of a recycled row search its
         * hierarchy once per id that was found.
         */
        public View findView(int resId) {
            View view = this.views.get(resId);
            if (view == null) {
                view = this.itemView.findViewById(resId);
                this.views.put(resId, view);
            }
            return view;
        }

        public Holder setImage(int resId, Drawable drawable) {
            // The id must name an ImageView, otherwise the cast throws ClassCastException.
            ImageView imageView = (ImageView) findView(resId);
            imageView.setImageDrawable(drawable);
            return this;
        }

        public Holder setTextOrDefault(int resId, String text) {
            return setText4(resId, text, "--");
        }

        /**
         * Shows def when text is null or empty; for example setTextOrDefault(id, "") displays
         * "--".
         */
        public Holder setText4(int resId, String text, String def) {
            TextView textView = (TextView) findView(resId);
            if (TextUtils.isEmpty(text)) {
                textView.setText(def);
            } else {
                textView.setText(text);
            }
            return this;
        }
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The empty-list placeholder and the footer share the no-more-data layout; every other
        // type is resolved through viewTypes.
        if (viewType == -3 || viewType == -1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more_data, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(this.viewTypes.get(viewType), parent, false);
        }
        Holder holder = new Holder(view);
        return holder;
    }

    /**
     * Stores the list reference as given and does not notify the RecyclerView, so the caller must
     * call a notify method afterwards for the change to show.
     */
    public void setData(List<T> list) {
        items = list;
    }
}
