/*
 * Adapter for a load-more list whose rows use data binding. Each item's view type is also the
 * layout resource that gets inflated, and each holder pushes the item and its position into that
 * layout's binding. The empty-state icon and text come either from a fixed ViewTypeInfo or, when
 * none is given, from EmptyViewHelper.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 使用databinding方式绑定item
 */
public class DataBindingAdapter<T extends BaseLoadMoreAdapter.ListItem> extends BaseLoadMoreAdapter<T> {

    /**
     * When null, both empty-state getters defer to EmptyViewHelper. Otherwise viewType is returned
     * as-is as the icon resource and typeName as the text.
     */
    private final ViewTypeInfo typeInfo;

    public DataBindingAdapter(LoadMoreListener callback) {
        this(null, callback);
    }

    public DataBindingAdapter(ViewTypeInfo typeInfo, LoadMoreListener callback) {
        super(callback);
        this.typeInfo = typeInfo;
    }

    @Override
    public int getEmptyIconRes() {
        return typeInfo == null ? EmptyViewHelper.getEmptyIconRes(this) : typeInfo.viewType;
    }

    @Override
    public String getEmptyText() {
        return typeInfo == null ? EmptyViewHelper.getEmptyText(this) : typeInfo.typeName;
    }

    @Override
    protected int getViewType(int position) {
        T item = getItem(position);
        // Items that don't implement ItemViewTyped all share type 0.
        return item instanceof ItemViewTyped ? ((ItemViewTyped) item).getItemViewType() : 0;
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int layoutId) {
        // layoutId is the value getViewType returned and is inflated directly, so an ItemViewTyped
        // item must report a layout resource id.
        return new BindingViewHolder<>(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }


    public static final class BindingViewHolder<T> extends BaseViewHolder<T> {

        private ViewDataBinding binding;

        public BindingViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        void bindItem(T item) {
            // generated binding variable ids
            binding.setVariable(2, item);
            binding.setVariable(3, getAdapterPosition());
            // Applies the binding now, so the row shows the new item before it is measured and
            // drawn.
            binding.executePendingBindings();
        }

        /**
         * The caller picks the binding type, and a wrong choice fails with ClassCastException
         * where the result is assigned.
         */
        @SuppressWarnings("unchecked")
        public <DataBinding> DataBinding getBinding() {
            return (DataBinding) binding;
        }
    }

    /**
     * 动态设置 空view 的文案和 显示icon
     */
    public static class ViewTypeInfo {
        private final int viewType;
        private final String typeName;

        public ViewTypeInfo(int viewType, String typeName) {
            this.viewType = viewType;
            this.typeName = typeName;
        }
    }

    /**
     * item view type 接口
     */
    public interface ItemViewTyped extends ListItem {
        int getItemViewType();
    }
}
