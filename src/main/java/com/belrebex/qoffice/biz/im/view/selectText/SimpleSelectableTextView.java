/*
 * Text view that, on a long press, pops up a one-button bar that copies its whole text to the
 * clipboard. showPopup builds a new PopupWindow each time and measures it. It then places the
 * popup above the view's visible area, or below or inside it, using the same one-fifth screen
 * bands as the selection bar, and flips a small arrow to match. The button dismisses the popup and
 * then calls copyText.
 */
package com.belrebex.qoffice.biz.im.view.selectText;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.belrebex.sdcy.R;

public class SimpleSelectableTextView extends TextView {

	private PopupWindow popupWindow;

	public SimpleSelectableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SimpleSelectableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// Built-in selection stays off so long presses reach the listener below, and returning
		// true consumes the press.
		setTextIsSelectable(false);
		setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				showPopup();
				return true;
			}
		});
	}

	private void showPopup() {

		// The field is overwritten on every long press, so the button's dismiss acts on the most
		// recent popup.
		popupWindow = new PopupWindow(SimpleSelectableTextView.this);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout operationLayout = new LinearLayout(getContext());
		operationLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		operationLayout.setOrientation(LinearLayout.HORIZONTAL);
		operationLayout.setBackgroundResource(R.drawable.bg_operation);
		operationLayout.setPadding(20, 10, 20, 10);
		TextView textView = new TextView(getContext());
		textView.setText("\u590d\u5236\u5168\u90e8");
		textView.setTextColor(Color.WHITE);
		textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		operationLayout.addView(textView);
		layout.addView(operationLayout);

		textView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				copyText();
			}
		});

		View arrowView = new View(getContext());
		arrowView.setBackgroundResource(R.drawable.triangle_down);
		arrowView.setLayoutParams(new LinearLayout.LayoutParams(17, 17));
		layout.addView(arrowView);
		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
				.LayoutParams.WRAP_CONTENT));
		popupWindow.setContentView(layout);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);

		// Measuring with spec 0 (unspecified) gives the content's natural height before it is
		// shown, which is needed to place it above the view.
		layout.measure(0, 0);

		int popupHeight = popupWindow.getContentView().getMeasuredHeight();
		// The cast requires an Activity context, and any other context throws ClassCastException.
		WindowManager windowManager = ((Activity) getContext()).getWindowManager();
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		int screenHeight = metrics.heightPixels;
		int[] location = new int[2];
		Rect rect = new Rect();
		// Uses the on-screen visible rectangle, so a view that is partly scrolled off is
		// positioned by its visible part.
		getGlobalVisibleRect(rect);
		location[0] = rect.left;
		location[1] = rect.top;
		int timeViewHeight = rect.bottom - rect.top;
		int fixHeight = 20;

		boolean isArrow2Bottom = true;
		int x = location[0];
		// The popup is left-aligned with the view, and a negative left edge is replaced by a 20px
		// margin.
		x = x < 0 ? 20 : x;
		int y = location[1] - fixHeight - popupHeight;

		// With screenHeight 2000 and popup height 100, a view whose top is at 450 gives y 330,
		// which is under 400, so the popup moves below the view.
		if (y < screenHeight / 5) {
			// 操作框显示位置超过了指定高度，则显示到文字选择部分的底部
			y = location[1] + fixHeight + timeViewHeight;
			isArrow2Bottom = false;
		}
		if (y > screenHeight / 5 * 4) {
			// 操作框显示位置超过了底部的百分之二十,则显示在文字顶部
			y = location[1] - fixHeight - popupHeight;
			if (y < screenHeight / 5) {
				// 上下都放不下时,操作框显示在文字区域内靠上的位置
				y = location[1] + fixHeight;
				isArrow2Bottom = false;
			} else {
				isArrow2Bottom = true;
			}
		}

		// Re-adding the arrow with these params gives it a 20px left inset at either end of the
		// layout.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(17, 17);
		layoutParams.setMargins(20, 0, 0, 0);
		if (isArrow2Bottom) {
			arrowView.setBackgroundResource(R.drawable.triangle_down);
			layout.removeView(arrowView);
			layout.addView(arrowView,layoutParams);
		} else {
			arrowView.setBackgroundResource(R.drawable.triangle_up);
			layout.removeView(arrowView);
			layout.addView(arrowView, 0,layoutParams);
		}

		popupWindow.showAtLocation(SimpleSelectableTextView.this, Gravity.NO_GRAVITY, x, y);
	}

	/**
	 * Shows the full text in a toast and places it on the clipboard.
	 */
	protected void copyText() {
		Toast.makeText(getContext(), getText(), Toast.LENGTH_SHORT).show();
		ClipboardManager systemService = (ClipboardManager) getContext().getSystemService(Context
				.CLIPBOARD_SERVICE);
		systemService.setText(getText());
	}
}
