/*
 * Renders a list of icon-and-name items as inflated child views inside a FlowLayout and reports
 * taps by item index. setData copies the given items into the items list and rebuilds every child
 * through renderItems, so the views mirror the last data set. Clicks go to whichever listener is
 * set at click time, because each child's handler reads the field instead of capturing it.
 */
package com.belrebex.core.widget.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图标标签列表视图
 */
public class FlowLayoutIconView<T extends IconTextItem> extends FlowLayout {

    protected Context context;

    protected List<T> items = new ArrayList<>();

    private OnItemClickListener itemClickListener;

    public FlowLayoutIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayoutIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Clears all children before rebuilding, so an empty list leaves the layout empty. Each item
     * gets its own inflated view; the icon is hidden when its URL is blank and loaded into the
     * image view otherwise.
     */
    private void renderItems() {
        removeAllViews();

        if (CollectionUtils.isEmptyCollection(items)) {
            return;
        }

        View tagItem;
        SimpleDraweeView appIconView;
        TextView appTextView;
        for (int index = 0; index < items.size(); ++index) {
            // Inflating with attachToRoot false gives the view layout params from this layout;
            // addView attaches it afterwards.
            tagItem = LayoutInflater.from(context).inflate(R.layout.icon_text_flow_item, this, false);
            appIconView = tagItem.findViewById(R.id.app_icon);
            appTextView = tagItem.findViewById(R.id.app_text);

            String icon = items.get(index).getIcon();
            String name = items.get(index).getName();

            if (TextUtil.isBlank(icon)) {
                appIconView.setVisibility(GONE);
            } else {
                appIconView.setVisibility(VISIBLE);
                appIconView.setImageURI(icon);
            }
            appTextView.setText(name);

            // Copied into a final local so each click lambda reports its own index; for example,
            // the third child reports 2.
            final int position = index;
            tagItem.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            });

            addView(tagItem);
        }
    }
    /**
     * Exposes the lines field of the FlowLayout parent as it stands.
     */
    public List<List<View>>  getLines(){
       return lines;
    }

    public void setData(List<T> items) {
        // Copies the items into the owned list, so later changes to the caller's list do not
        // affect it; null or empty input yields no children.
        this.items.clear();
        if (CollectionUtils.isNotEmptyCollection(items)) {
            this.items.addAll(items);
        }
        renderItems();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
