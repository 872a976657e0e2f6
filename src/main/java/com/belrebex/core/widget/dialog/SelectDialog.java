/*
 * Presents a list of strings to pick from and reports the picks through ConfirmListener. In mode
 * 0, a row tap replaces the selection with that one item and confirms at once. In mode 1, row taps
 * toggle items in and out of the selection, and the header's confirm button reports it. The dialog
 * fills its own item and selection lists in the constructor and hands its selection list to the
 * listener. Taps on either background view or on cancel dismiss without reporting.
 */
package com.belrebex.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.widget.dialog.adapter.SelectDialogAdapter;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class SelectDialog extends Dialog implements View.OnClickListener {

	@BindView(R.id.bg_1_view)
	View         bg1View;
	@BindView(R.id.bg_2_view)
	View         bg2View;
	@BindView(R.id.cancel_tv)
	TextView     cancelTv;
	@BindView(R.id.title_tv)
	TextView     titleTv;
	@BindView(R.id.confirm_tv)
	TextView     confirmTv;
	@BindView(R.id.header_layout)
	RelativeLayout headerLayout;
	@BindView(R.id.recycler_view)
	RecyclerView   recyclerView;
	@BindView(R.id.container_layout)
	LinearLayout   containerLayout;

	private SelectDialogAdapter adapter;
	/**
	 * Both lists are created here and only filled by addAll, so later toggling never changes the
	 * caller's lists.
	 */
	private           List<String> items         = new ArrayList<>();
	private           List<String> selectedItems = new ArrayList<>();
	private int mode = 0;

	private ConfirmListener confirmListener;
	private String title;

	public SelectDialog(@NonNull Context context, String title, List<String> items, List<String> selectedItems, int mode, ConfirmListener confirmListener) {
		super(context, R.style.dialog_transparent2);
		// This runs in the constructor, before any content is set, so the window flags are in
		// place when the dialog first lays out.
		setupWindow();
		this.confirmListener = confirmListener;
		this.mode = mode;
		this.title = title;
		if (CollectionUtils.isNotEmptyCollection(items)) {
			this.items.addAll(items);
		}
		if (CollectionUtils.isNotEmptyCollection(selectedItems)) {
			this.selectedItems.addAll(selectedItems);
		}
	}

	private void confirm() {
		if (confirmListener != null) {
			// The listener receives the dialog's own list, not a copy; in mode 0 it holds exactly
			// one item.
			confirmListener.onConfirm(selectedItems);
		}
		dismiss();
	}

	// Lays the dialog out behind a transparent status bar
	private void setupWindow() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = this.getWindow();
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		} else {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bg_1_view:
			case R.id.bg_2_view:
				dismiss();
				break;
			case R.id.cancel_tv:
				dismiss();
				break;
			case R.id.confirm_tv:
				confirm();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getWindow() != null) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		}
		setContentView(R.layout.selector);
		ButterKnife.bind(this);
		bg1View.setOnClickListener(this);
		bg2View.setOnClickListener(this);
		// Mode 1 always shows the header with cancel and confirm, hiding only an empty title.
		// Other modes show a title-only header when a title exists and no header otherwise.
		// Outside mode 1, cancel and confirm get no click listener.
		if (mode == 1) {
			headerLayout.setVisibility(View.VISIBLE);
			cancelTv.setVisibility(View.VISIBLE);
			confirmTv.setVisibility(View.VISIBLE);
			cancelTv.setOnClickListener(this);
			confirmTv.setOnClickListener(this);
			if (!TextUtils.isEmpty(title)) {
				titleTv.setVisibility(View.VISIBLE);
				titleTv.setText(title);
			} else {
				titleTv.setVisibility(View.GONE);
			}
		} else {
			if (!TextUtils.isEmpty(title)) {
				headerLayout.setVisibility(View.VISIBLE);
				titleTv.setVisibility(View.VISIBLE);
				titleTv.setText(title);
				cancelTv.setVisibility(View.GONE);
				confirmTv.setVisibility(View.GONE);
			} else {
				headerLayout.setVisibility(View.GONE);
			}
		}
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(layoutManager);
		adapter = new SelectDialogAdapter(getContext(), items, selectedItems, mode, v -> {
			// The row's item string travels in the clicked view's tag, and a tag that is not a
			// String fails the cast.
			String value = (String) v.getTag();
			// Single choice confirms immediately; multiple choice toggles the item
			if (mode == 0) {
				selectedItems.clear();
				selectedItems.add(value);
				confirm();
			} else {
				if (selectedItems.contains(value)) {
					selectedItems.remove(value);
				} else {
					selectedItems.add(value);
				}
				adapter.notifyDataSetChanged();
			}
		});
		recyclerView.setAdapter(adapter);
	}

	public interface ConfirmListener {
		void onConfirm(List<String> items);
	}
}
