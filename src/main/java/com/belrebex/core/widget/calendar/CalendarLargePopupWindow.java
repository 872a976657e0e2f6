/*
 * Popup that spans the screen width at 220 dp high and lists WorkbenchDetailVo items through
 * WorkbenchRecyclerListAdapter. The items list also backs the touch listener, so a tapped position
 * maps to the item shown there and is passed to the ItemClickCallback. When shown as a drop-down,
 * it shows the up or down arrow depending on whether it landed above the anchor. It then slides
 * that arrow under the anchor's center.
 */
package com.belrebex.core.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.RecyclerItemClickListener;
import com.belrebex.qoffice.biz.workbench.main.adapter.WorkbenchRecyclerListAdapter;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;

public class CalendarLargePopupWindow extends PopupWindow {

    private View dropUpArrow;
    private View dropDownArrow;
    private RecyclerView recyclerView;
    private ArrayList<WorkbenchDetailVo> items = new ArrayList<>();
    private WorkbenchRecyclerListAdapter adapter;
    private ItemClickCallback<WorkbenchDetailVo> itemClickCallback;

    /**
     * The chained constructor first builds the adapter around the empty list; non-empty data then
     * replaces both items and the adapter contents, while null or empty data keeps the empty list.
     */
    public CalendarLargePopupWindow(Context context, ArrayList<WorkbenchDetailVo> data) {
        this(context, (AttributeSet) null);
        if (CollectionUtils.isNotEmptyCollection(data)) {
            items = data;
            adapter.setItems(data);
        }
    }

    public CalendarLargePopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarLargePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);

    }

    public CalendarLargePopupWindow(Context context, AttributeSet attrs, int defStyleAttr,
                                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        setWidth(context.getResources().getDisplayMetrics().widthPixels);
        setHeight(CommonUtils.dpToPx(220f));
        // Focusable and outside-touchable, so the popup takes input and also receives touches
        // outside its bounds.
        setFocusable(true);
        setOutsideTouchable(true);

        View view = LayoutInflater.from(context).inflate(R.layout.view_calendar_large, null);
        dropUpArrow = view.findViewById(R.id.calendar_drop_up);
        dropDownArrow = view.findViewById(R.id.calendar_drop_down);
        recyclerView = view.findViewById(R.id.calendar_recycler);

        setContentView(view);

        adapter = new WorkbenchRecyclerListAdapter(items, context);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, (view1, position) -> {
            // Ignores taps when no callback is set or the position is past the end of items, so
            // taps before data arrives do nothing.
            if (itemClickCallback != null && CollectionUtils.isNotEmptyCollection(items) && position < items.size()) {
                WorkbenchDetailVo itemData = items.get(position);
                itemClickCallback.apply(itemData);
            }
        }));
    }

    public void setOnItemSelectListener(ItemClickCallback<WorkbenchDetailVo> itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);

        // isAboveAnchor only reflects the placement after super has positioned the window, so the
        // arrows are switched after that call.
        dropUpArrow.setVisibility(isAboveAnchor() ? View.GONE : View.VISIBLE);
        dropDownArrow.setVisibility(isAboveAnchor() ? View.VISIBLE : View.GONE);

        // The arrow x is the anchor center minus half of 30 dp; for example, left 100 px and width
        // 80 px at 3x density give 100 + 40 - 45 = 95 px. getLeft is measured relative to the
        // anchor's parent.
        int offsetX = anchor.getLeft() + anchor.getWidth() / 2 - CommonUtils.dpToPx(30f) / 2;
        dropUpArrow.setTranslationX(offsetX);
        dropDownArrow.setTranslationX(offsetX);
    }

    public interface ItemClickCallback<R> {
        void apply(R r);
    }

}
