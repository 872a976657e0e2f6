/*
 * Shows a table handed over through the static sharedTable as a grid with a frozen top header, a
 * frozen left column and a scrolling body. onCreate sets the title from the intent, links each
 * frozen strip's scrolling to the body in both directions, then calls fillTable. fillTable swaps
 * rows and columns: the first row's cells after the corner become the left labels, the first
 * column's cells become the top header, and each body row is built from one column of the source.
 * Cell heights are measured per row so each label lines up with its row.
 */
package com.belrebex.qoffice.biz.reportform.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.observablescrollview.ObservableHorizontalScrollView;
import com.belrebex.base.core.widget.observablescrollview.ObservableScrollView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class OriginalFormActivity extends SwipeBackActivity {

	/**
	 * 80dp in pixels, passed to measureTextHeight as the width each cell's text is measured at.
	 */
	private static final int minWidth = CommonUtils.dpToPxDefault(80);

	/**
	 * Static hand-off from the caller, which sets this before start(). It is cleared in onDestroy
	 * once the screen finishes, so every launch must set it again.
	 */
	public static List<List<String>> sharedTable;

	@BindView(R.id.ohs_content)
	ObservableHorizontalScrollView mOhsContent;

	@BindView(R.id.osv_content)
	ObservableScrollView mOsvContent;

	@BindView(R.id.ohs_head)
	ObservableHorizontalScrollView mOhsHead;

	@BindView(R.id.osv_column)
	ObservableScrollView mOsvColumn;

	@BindView(R.id.tv_anchor)
	TextView mTvAnchor;

	@BindView(R.id.ll_data_container)
	LinearLayout mDataContainer;

	@BindView(R.id.tv_form_title)
	TextView mTvFormTitle;

	/**
	 * Writes straight into the existing layout params, so the view must already have them; views
	 * inflated here against a parent get them from inflate.
	 */
	private void setViewHeight(View view, int height) {
		view.getLayoutParams().height = height;
	}

	/**
	 * Returns without adding anything when the table or its first row is empty. Example:
	 * [["A","Q1","Q2"],["East","1","2"],["West","3","4"]] gives corner A, top header East and
	 * West, left labels Q1 and Q2, and body rows 1, 3 and 2, 4.
	 */
	private void fillTable() {
		if (CollectionUtils.isEmptyCollection(sharedTable)) {
			return;
		}
		List<String> firstRow = sharedTable.get(0);
		if (CollectionUtils.isEmptyCollection(firstRow)) {
			return;
		}
		//左上锚点
		String anchor = firstRow.get(0);
		mTvAnchor.setText(anchor);

		List<String> columnNames = new ArrayList<>();
		// A view of the first row, not a copy; entry i labels body row i.
		List<String> rowNames = firstRow.subList(1, firstRow.size());

		//去掉第一列，保存数据部分
		List<List<String>> data = new ArrayList<>();

		// x counts source rows and y counts cells within a row; first-row cells open one empty
		// list per column, and later cells append to list y - 1, so every row must have no more
		// cells than the first row has.
		int x = 0;
		for (List singleRowStringList : sharedTable) {
			int y = 0;
			for (Object value : singleRowStringList) {
				//x，y都为0，表示是左上角锚点部分
				if (y != 0 || x != 0) {
					//y = 0，表示是第一列的标题部分
					if (y == 0) {
						columnNames.add((String) value);
					} else if (x == 0) {
						//x = 0，表示第一行的标题部分
						data.add(new ArrayList());
					} else {
						data.get(y - 1).add((String) value);
					}
				}
				y++;
			}
			x++;
		}

		LinearLayout ll_row_head = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.original_row_container, null);
		// Tallest top-header cell; the corner cell is given this height so the corner and the
		// header strip line up.
		int maxTopHeight = 0;
		for (String rowName : columnNames) {
			View row_head = LayoutInflater.from(this).inflate(R.layout.original_data_text, ll_row_head, false);
			TextView dataText = row_head.findViewById(R.id.tv_data);
			dataText.setText(rowName);
			dataText.setBackgroundColor(getResources().getColor(R.color.c_gray1));
			int h1 = CommonUtils.measureTextHeight(dataText, minWidth);
			if (maxTopHeight < h1) {
				maxTopHeight = h1;
			}
			ll_row_head.addView(dataText);
		}
		mOhsHead.addView(ll_row_head);
		setViewHeight(mTvAnchor, maxTopHeight);

		LinearLayout ll_column_head = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.original_column_container, mOsvColumn, false);
		int rowCount = 0;
		// One pass per source column; the data index matches the rowNames index, so rowNames needs
		// as many entries as data has lists.
		for (List rowStringList : data) {
			View column_name = LayoutInflater.from(this).inflate(R.layout.original_data_text, ll_column_head, false);
			TextView nameText = column_name.findViewById(R.id.tv_data);
			nameText.setText(rowNames.get(rowCount));
			nameText.setBackgroundColor(getResources().getColor(R.color.c_gray1));
			int nameTextHeight = CommonUtils.measureTextHeight(nameText, minWidth);

			LinearLayout ll_row_container = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.original_row_container, mDataContainer, false);
			LinearLayout rowData = ll_row_container.findViewById(R.id.ll_row_container);
			int maxLineHeight = 0;

			for (Object value : rowStringList) {
				View data_cell = LayoutInflater.from(this).inflate(R.layout.original_data_text, rowData, false);
				TextView textView = data_cell.findViewById(R.id.tv_data);
				textView.setText((String) value);

				int h = CommonUtils.measureTextHeight(textView, minWidth);
				if (maxLineHeight < h) {
					maxLineHeight = h;
				}
				rowData.addView(textView);
			}

			// Whichever side is shorter is stretched: a label taller than every cell in its row
			// raises the row, and a taller cell raises the label; equal heights change nothing.
			if (maxLineHeight > nameTextHeight) {
				setViewHeight(nameText, maxLineHeight);
			} else if (maxLineHeight < nameTextHeight) {
				setViewHeight(rowData, nameTextHeight);
			}
			mDataContainer.addView(rowData);
			ll_column_head.addView(nameText);
			rowCount++;
		}
		mOsvColumn.addView(ll_column_head);
	}

	public static void start(Context context, String title) {
		Intent intent = new Intent(context, OriginalFormActivity.class);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_original_form;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBack();

		mTvFormTitle.setText(getIntent().getStringExtra("title"));

		// Four listeners pair body vertical with the left column and body horizontal with the top
		// header, so dragging either side of a pair moves the other.
		mOsvContent.setScrollChangedListener(y -> {
			mOsvColumn.syncScroll(y);
		});

		mOsvColumn.setScrollChangedListener(y -> {
			mOsvContent.syncScroll(y);
		});

		mOhsContent.setScrollChangedListener(x -> {
			mOhsHead.syncScroll(x);
		});

		mOhsHead.setScrollChangedListener(x -> {
			mOhsContent.syncScroll(x);
		});

		// Runs last, after the bound views and listeners are in place; it reads sharedTable, which
		// the caller must have set before start.
		fillTable();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Releases the shared table when the screen closes; a screen recreated by a rotation reads it again.
		if (isFinishing()) {
			sharedTable = null;
		}
	}
}
