/*
 * Shows a horizontal strip of emoji icons. setResIds fills it with one clickable image per
 * resource, each tagged with its index. A tap marks that index as selected, restyles every item,
 * scrolls the strip and reports the index to the listener. setCurSelectedItem can also be called
 * directly, which selects an item without notifying the listener.
 */
package com.belrebex.core.widget.inputbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.sdcy.R;

import java.util.List;

/**
 * Description: 表情控制条(底部控制条移动到选中的表情项)
 */
public class SmileBar extends LinearLayout implements View.OnClickListener {

	public interface OnSmileSelectListener {
		void onSmileSelected(int position);
	}

	private LinearLayout itemContainer;
	/**
	 * -1 means no item has been selected yet.
	 */
	private int curPosition = -1;
	private OnSmileSelectListener listener;
	private HorizontalScrollView scrollView;
	private Context context;

	public SmileBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		LayoutInflater.from(context).inflate(R.layout.smile_bar, this);
		itemContainer = (LinearLayout)findViewById(R.id.smileItemContainer);
		scrollView = (HorizontalScrollView)findViewById(R.id.root);
	}

	public int getmCurPosition() {
		return curPosition;
	}

	@Override
	public void onClick(View v) {
		// The tag is the index set in setResIds. Tapping the item that is already selected does
		// nothing and sends no callback.
		int position = (Integer)v.getTag();
		if (position == curPosition) {
			return;
		}
		setCurSelectedItem(position);
		if (listener != null) {
			listener.onSmileSelected(position);
		}
	}

	/**
	 * 设置选中的item
	 */
	public void setCurSelectedItem(int position) {
		curPosition = position;
		int childCount = itemContainer.getChildCount();
		for (int i = 0; i < childCount; i++) {
			ImageView item = (ImageView)itemContainer.getChildAt(i);
			if (i == position) {
				item.setBackgroundResource(R.color.c_gray3);
			} else {
				item.setBackgroundResource(R.drawable.smile_item_selector);
			}
		}

		// 平滑滚动
		final int itemWidth = CommonUtils.dipToPx(getContext(), 46.0F);
		int startPos = itemWidth * (position + 2);
		int dw = getContext().getResources().getDisplayMetrics().widthPixels;
		if (startPos > dw) {
			scrollView.smoothScrollTo(startPos - dw, 0);
		} else {
			scrollView.smoothScrollTo(0, 0);
		}
	}

	public void setResIds(List<Integer> resIds) {
		// The old icons are removed, but curPosition keeps its value. The new icons keep the
		// smile_item layout's background until setCurSelectedItem runs.
		itemContainer.removeAllViews();
		for (int i = 0; i < resIds.size(); i++) {
			ImageView iv = (ImageView)inflate(getContext(), R.layout.smile_item, null);
			iv.setOnClickListener(this);
			iv.setTag(i);
			iv.setImageResource(resIds.get(i));
			itemContainer.addView(iv);
		}
	}

	public void setSmileSelectListener(OnSmileSelectListener listener) {
		this.listener = listener;
	}
}
