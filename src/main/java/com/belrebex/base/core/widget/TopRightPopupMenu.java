/*
 * Builds a popup menu of rows from a list of MenuItem and shows it next to an anchor view. Every
 * show call runs buildContent, which fills the rows again and creates a new PopupWindow. Items,
 * selected index and listeners set beforehand therefore take effect on the next show. All rows
 * share one click listener and carry their index as the view tag. The show methods briefly make
 * the window unfocusable while the given activity refreshes its status bar, then make it focusable
 * again.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.belrebex.base.R;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionUtils;

import java.util.List;

public class TopRightPopupMenu {
    private Context context;
    private List<MenuItem> items;
    private ViewGroup contentContainer;
    private LinearLayout container;
    private PopupWindow popupWindow;

    private View.OnClickListener itemClickListener;
    PopupWindow.OnDismissListener dismissListener;
    /**
     * -1 means no row is highlighted; buildContent compares each row index against it.
     */
    private int selectedIndex = -1;

    /**
     * Turns a popup dimension into a MeasureSpec. WRAP_CONTENT becomes UNSPECIFIED so the content
     * picks its own size, and a fixed value such as 390 px becomes EXACTLY 390.
     */
    private static int measureSpecOf(int layoutParam) {
        int mode = layoutParam == ViewGroup.LayoutParams.WRAP_CONTENT
                ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(layoutParam), mode);
    }

    /**
     * 构建菜单内容并计算弹窗宽度
     *
     */
    private void buildContent() {
        // The outer layout is inflated only once and reused, so clearing the row container on each
        // build keeps rows from piling up across shows.
        if (contentContainer == null) {
            contentContainer = (ViewGroup) LayoutInflater.from(context)
                    .inflate(R.layout.top_right_pop_layout, null);
            container = contentContainer.findViewById(R.id.ll_container);
        }
        container.removeAllViews();

        // Width starts at a 130 dp floor and only grows to fit the widest row.
        int width = CommonUtils.dipToPx(context, 130);
        if (CollectionUtils.isNotEmptyCollection(items)) {
            for (int i = 0; i < items.size(); i++) {
                MenuItem menuItem = items.get(i);
                View itemView = LayoutInflater.from(context)
                        .inflate(R.layout.top_right_pop_item, null);

                // The first row hides its divider, so dividers appear only between rows.
                if (i == 0) {
                    itemView.findViewById(R.id.divide).setVisibility(View.GONE);
                }

                TextView iconView = itemView.findViewById(R.id.popupview_icon);
                TextView contentView = itemView.findViewById(R.id.popupview_content);
                AvatarImageView avatarImageView = itemView.findViewById(R.id.popupview_avatar);
                // The selected row's brand colour wins over the item's own textColor, and a
                // textColor of 0 falls back to the default gray icon and dark text.
                if (i == selectedIndex) {
                    iconView.setTextColor(context.getResources().getColor(R.color.c_brand));
                    contentView.setTextColor(context.getResources().getColor(R.color.c_brand));
                } else {
                    if (menuItem.textColor != 0) {
                        iconView.setTextColor(menuItem.textColor);
                        contentView.setTextColor(menuItem.textColor);
                    } else {
                        iconView.setTextColor(context.getResources().getColor(R.color.c_gray5));
                        contentView.setTextColor(context.getResources().getColor(R.color.c_dark));
                    }
                }

                if (TextUtils.isEmpty(menuItem.iconText)) {
                    iconView.setVisibility(View.GONE);
                } else {
                    iconView.setText(menuItem.iconText);
                }
                // An avatar URL replaces the icon text with an avatar image, and iconText is still
                // passed to the avatar view.
                if (!TextUtils.isEmpty(menuItem.avatarUrl)) {
                    avatarImageView.setVisibility(View.VISIBLE);
                    avatarImageView.setRadius(0);
                    iconView.setVisibility(View.GONE);
                    avatarImageView.setAvatarByUser(menuItem.avatarUrl, menuItem.iconText);
                }
                contentView.setText(menuItem.content);

                // Estimated row width is the text width plus 60 dp without an icon or 95 dp with
                // one. At density 2 the floor is 260 px; 100 px of text gives 220 px alone (floor
                // kept) or 290 px with an icon (new width).
                int current = CommonUtils.measureTextWidth(contentView, menuItem.content) + (TextUtils.isEmpty(menuItem.iconText) ? CommonUtils.dipToPx(context, 60) : CommonUtils.dipToPx(context, 95));

                if (current > width) {
                    width = current;
                }
                // measure(0, 0) passes UNSPECIFIED specs, giving the row's natural width;
                // whichever is larger, this or the estimate, is kept.
                itemView.measure(0, 0);
                if (itemView.getMeasuredWidth() > width) {
                    width = itemView.getMeasuredWidth();
                }

                // The shared click listener can read the row index back from getTag.
                itemView.setTag(i);
                itemView.setOnClickListener(itemClickListener);

                container.addView(itemView);
            }
        }
        // All rows sit in a container forced to the final width, so every row has the same width.
        container.getLayoutParams().width = width;

        // A new window replaces the previous reference on each build, and the old one is not
        // dismissed here.
        popupWindow = new PopupWindow(contentContainer, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(contentContainer);

        if (dismissListener != null) {
            popupWindow.setOnDismissListener(dismissListener);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        if(popupWindow!=null){
            return popupWindow.isShowing();
        }
        return false;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Negative values are ignored, so this cannot reset the selection to -1. The stored index
     * applies on the next build. Existing views are recoloured only when the index is below
     * contentContainer's child count, and that recolouring uses the default colours, not each
     * item's textColor.
     */
    public void setSelectedIndex(int selectedIndex) {
        if (selectedIndex < 0) {
            return;
        }
        this.selectedIndex = selectedIndex;

        if (contentContainer != null && contentContainer.getChildCount() > 0
                && selectedIndex < contentContainer.getChildCount()) {
            for (int i = 0; i < contentContainer.getChildCount(); i++) {
                View itemView = contentContainer.getChildAt(i);
                TextView iconView = itemView.findViewById(R.id.popupview_icon);
                TextView contentView = itemView.findViewById(R.id.popupview_content);
                if (i == this.selectedIndex) {
                    iconView.setTextColor(context.getResources().getColor(R.color.c_brand));
                    contentView.setTextColor(context.getResources().getColor(R.color.c_brand));
                } else {
                    iconView.setTextColor(context.getResources().getColor(R.color.c_gray5));
                    contentView.setTextColor(context.getResources().getColor(R.color.c_dark));
                }
            }
        }
    }

    public void setItems(List<MenuItem> items) {
        this.items = items;
    }

    /**
     * A textColor of 0 means use the default colours; avatarUrl, when set, replaces the icon.
     */
    public static class MenuItem {
        public String iconText;
        public String content;
        public int textColor;
        public String avatarUrl;

        public MenuItem() {
        }

        public MenuItem(String iconText, String content) {
            this.iconText = iconText;
            this.content = content;
        }

        public MenuItem(String content) {
            this.content = content;
        }

        public MenuItem(String iconText, String content, int textColor) {
            this.iconText = iconText;
            this.content = content;
            this.textColor = textColor;
        }

        /**
         * Equality and hash depend only on content, so two items with the same text but different
         * icons or colours are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || MenuItem.class != o.getClass()) return false;

            MenuItem menuItem = (MenuItem) o;

            return content != null ? content.equals(menuItem.content) : menuItem.content == null;
        }

        @Override
        public int hashCode() {
            return content != null ? content.hashCode() : 0;
        }
    }

    public TopRightPopupMenu(Context context, List<MenuItem> items) {
        this.context = context;
        this.items = items;
    }

    public TopRightPopupMenu(Context context, List<MenuItem> items, View.OnClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = clickListener;
    }

    /**
     * 支持有icon和纯文本的混排
     * 在anchor上方显示
     *
     * @param anchor 锚点视图
     */
    public void showAsDropDown(View anchor, AppBaseActivity activity) {
        // An empty or null list returns before buildContent, so popupWindow may still be null
        // afterwards.
        if (CollectionUtils.isEmptyCollection(items)) {
            return;
        }
        buildContent();

        // The content is measured before showing so the offsets below can use its size.
        popupWindow.getContentView().measure(measureSpecOf(popupWindow.getWidth()), measureSpecOf(popupWindow.getHeight()));

        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.update();

        // The x offset aligns the popup's right edge with the anchor's: content 300 px and anchor
        // 100 px give -200. The y offset lifts the popup by its height plus the anchor's from
        // below the anchor: 400 and 100 give -500, so the popup ends at the anchor's top.
        int offset_p_x = -(popupWindow.getContentView().getMeasuredWidth() - anchor.getWidth());
        int offset_p_y = -(popupWindow.getContentView().getMeasuredHeight() + anchor.getHeight());
        PopupWindowCompat.showAsDropDown(popupWindow, anchor, offset_p_x, offset_p_y, Gravity.START);

        activity.refreshStatusBar();
        popupWindow.setFocusable(true);
        popupWindow.update();
    }

    public void showAtOffset(View anchor, int offset_x, int offset_y, AppBaseActivity activity) {
        if (CollectionUtils.isEmptyCollection(items)) {
            return;
        }
        buildContent();

        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.update();
        // Both offsets are negated, so a positive offset_x moves the popup left and a positive
        // offset_y moves it up. No measurement is taken first.
        PopupWindowCompat.showAsDropDown(popupWindow, anchor, -offset_x, -offset_y, Gravity.NO_GRAVITY);
        activity.refreshStatusBar();
        popupWindow.setFocusable(true);
        popupWindow.update();
    }

    /**
     * offset_x is screen width minus parent X minus anchor X, for example 1080 - 0 - 980 = 100 px,
     * and the popup is also raised 8 dp.
     */
    public void showAlignedEnd(View anchor, AppBaseActivity activity) {
        float anchorX = anchor.getX();
        float parentX = ((View) anchor.getParent()).getX();
        showAtOffset(anchor, (int) (context.getResources().getDisplayMetrics().widthPixels - parentX - anchorX), CommonUtils.dipToPx(context, 8), activity);
    }
}
