/*
 * Floating action bar for text selection: a vertical container holding a horizontal row of three
 * clickable labels with thin white dividers between them, plus a small triangle arrow view. A
 * click on a label passes that label's OperationItem to the registered OperationClickListener.
 * updatePosition centres the bar over the selection, places it above or below the text, then calls
 * updateArrow to move the arrow to the matching edge and under the selection midpoint. Positioning
 * uses the view's own width and height, so it needs the view to have been laid out first.
 */
package com.belrebex.qoffice.biz.im.view.selectText;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class OperationView extends LinearLayout {

    private final String TAG = OperationView.class.getSimpleName();

    /**
     * Filled once in initView with actions 1, 2 and 3; the labels are built from this list, so
     * list order is on-screen order.
     */
    private List<OperationItem> items = new ArrayList<>();
    private LinearLayout itemsLayout;
    private View arrowView;
    private int screenWidth;
    private int screenHeight;

    private OperationClickListener clickListener;

    public interface OperationClickListener {
        void onOperationClick(OperationItem item);
    }

    public void setOperationClickListener(OperationClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Vertical gap in pixels that updatePosition keeps between the bar and the selected text.
     */
    private final int fixHeight;

    public OperationView(Context context) {
        super(context);
        fixHeight = SelectTextUtil.getFixHeight();
        initView(context);
    }

    public OperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fixHeight = SelectTextUtil.getFixHeight();
        initView(context);
    }

    public OperationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        fixHeight = SelectTextUtil.getFixHeight();
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        OperationItem item1 = new OperationItem();
        item1.action = 1;
        item1.name = "\u590d\u5236";
        OperationItem item2 = new OperationItem();
        item2.action = 2;
        item2.name = "\u5168\u9009";
        OperationItem item3 = new OperationItem();
        item3.action = 3;
        item3.name = "\u53d6\u6d88";
        items.add(item1);
        items.add(item2);
        items.add(item3);

        this.setBackgroundColor(Color.TRANSPARENT);

        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
        itemsLayout.setBackgroundResource(R.drawable.bg_operation);
        itemsLayout.setPadding(20, 10, 20, 10);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        itemsLayout.setLayoutParams(layoutParams);
        for (int i = 0; i < items.size(); i++) {
            final OperationItem item = items.get(i);
            TextView textView = new TextView(context);
            textView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setTextColor(Color.WHITE);
            textView.setText(item.name);
            // Each listener captures its own item, and clicks do nothing while no listener is set.
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onOperationClick(item);
                    }
                }
            });
            itemsLayout.addView(textView);
            // Dividers go only between labels, so three items give two 1px-wide lines, each with
            // 20px side margins.
            if (i != items.size() - 1) {
                View line = new View(context);
                line.setBackgroundColor(Color.WHITE);
                int horizontalMargin = 20;
                int verticalMargin = 0;
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(1,
                        LayoutParams.MATCH_PARENT);
                layoutParams1.setMargins(horizontalMargin, verticalMargin, horizontalMargin,
                        verticalMargin);
                line.setLayoutParams(layoutParams1);
                itemsLayout.addView(line);
            }
        }
        arrowView = new View(context);
        arrowView.setBackgroundResource(R.drawable.triangle_down);
        RelativeLayout.LayoutParams layoutParams3 = new
                RelativeLayout.LayoutParams(17, 17);
        arrowView.setLayoutParams(layoutParams3);
        this.addView(itemsLayout);
        this.addView(arrowView);
        // Screen size is read once here and reused by every updatePosition call, both for edge
        // clamping and for the one-fifth height bands.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * true puts the down triangle last, below the item row, and false puts the up triangle first,
     * above it. The arrow is removed before it is re-added because a view cannot be added to a
     * parent twice. The x value is relative to this container.
     */
    public void updateArrow(boolean isArrow2Top, int arrowPositonX) {
        if (isArrow2Top) {
            arrowView.setBackgroundResource(R.drawable.triangle_down);
            this.removeView(arrowView);
            this.addView(arrowView);
        } else {
            arrowView.setBackgroundResource(R.drawable.triangle_up);
            this.removeView(arrowView);
            this.addView(arrowView, 0);
        }
        arrowView.setX(arrowPositonX);
        this.invalidate();
    }

    /**
     * getWidth and getHeight are zero before the first layout, so an earlier call centres a
     * zero-size box.
     */
    public void updatePosition(Point startPos, Point endPos) {
        String msg = "update:" + startPos + "  " + endPos;
        int midPositionX = (startPos.x + endPos.x) / 2;
        // When the selection ends left of its start, as across lines (start.x 600, end.x 200), the
        // midpoint 400 is raised to 600 so the bar stays over the start.
        midPositionX = midPositionX < startPos.x ? startPos.x : midPositionX;
        int selectStartLineHeight = 0;
        // The bar is centred on the midpoint, then kept 20px from both edges. With screenWidth
        // 1080 and width 400, midpoint 500 gives 300, and midpoint 1000 gives 800, which overruns
        // 1060 and becomes 660.
        int startPositionX = midPositionX - (this.getWidth() / 2);
        if (startPositionX + getWidth() > screenWidth - 20) {
            startPositionX = screenWidth - 20 - getWidth();
        } else {
            startPositionX = startPositionX < 20 ? 20 : startPositionX;
        }

        int startPositionY = startPos.y - selectStartLineHeight
                - fixHeight - this.getHeight();
        boolean isArrow2Bottom = true;// 判断箭头是否向下

        // With screenHeight 2000 the bands are below 400 and above 1600.
        if (startPositionY < screenHeight / 5) {
            // 操作框显示位置超过了指定高度，则显示到文字选择部分的底部
            startPositionY = endPos.y + selectStartLineHeight + fixHeight;
            isArrow2Bottom = false;
        }
        // If the below position lands in the bottom band, the bar is placed above again. If that
        // also hits the top band, it drops to the vertical midpoint of start and end.
        if (startPositionY > screenHeight / 5 * 4) {
            // 操作框显示位置超过了底部的百分之二十,则显示到文字选择部分的顶部
            startPositionY = startPos.y-fixHeight
                    - this.getHeight();

            if (startPositionY < screenHeight / 5) {
                // 当且仅当选择的文字在页面中间的两侧,操作框显示到选择文字的中间位置
                startPositionY = (startPos.y + endPos.y) / 2;
                isArrow2Bottom = false;
            } else {
                isArrow2Bottom = true;
            }
        }
        this.setX(startPositionX);
        this.setY(startPositionY);
        // The offset is measured from the clamped left edge, so midpoint 1000 minus 660 gives 340
        // and the arrow still points at the selection centre.
        int arrowX = (int) (midPositionX - this.getX());
        updateArrow(isArrow2Bottom, arrowX);
    }
}
