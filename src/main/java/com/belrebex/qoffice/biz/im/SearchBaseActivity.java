/*
 * Base screen for searchable selection lists, with a title bar that switches to a search field, a
 * no-result hint, and a bottom strip holding a selection list and a confirm button. Entering
 * search mode runs the subclass's doSearch at once, and exitSearchMode clears the field, hides the
 * keyboard and restores the title. Both the back button and the system back key leave search mode
 * first, and close the screen only on a press made outside it. initSearchViews works on the bound
 * fields, so it needs the views bound first.
 */
package com.belrebex.qoffice.biz.im;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.sdcy.R;

public abstract class SearchBaseActivity extends SwipeBackActivity {
    @BindView(butterknife.R.id.title)
    protected TextView mTitleView;
    @BindView(R.id.et_search)
    protected EditText mSearchTextView;
    @BindView(R.id.img_delete)
    protected ImageView mSearchCloseView;
    @BindView(R.id.search)
    protected View mSearchView;
    @BindView(R.id.et_search_layout)
    protected View mSearchLayout;
    @BindView(R.id.no_result_view)
    protected View noResultView;
    @BindView(R.id.tv_no_result)
    protected TextView noResultTV;
    @BindView(R.id.recycler_view)
    protected RecyclerView mSelectRecyclerView;
    @BindView(R.id.btn_confirm)
    protected TextView mCompleteView;
    @BindView(R.id.select_bottom_layout)
    protected View mBottomView;
    @BindView(R.id.choose_contact)
    protected View mShowTextView;
    /**
     * showNoResult reads this when building its hint, and shows nothing new while it is empty.
     */
    protected String keyword;

    /**
     * For example, (3, 10) gives the formatted "selected" text with both numbers, a hidden
     * choose-contact view and an enabled confirm button. (0, 0) gives the plain "complete" text, a
     * visible choose-contact view and a disabled button.
     */
    protected void updateSelectCount(int listSize, int selectAllCount) {
        if (selectAllCount == 0) {
            mCompleteView.setText(getString(R.string.complete));
        } else {
            mCompleteView.setText(
                    getString(R.string.selected, listSize, selectAllCount));
        }
        if (listSize > 0) {
            mShowTextView.setVisibility(View.GONE);
            mCompleteView.setEnabled(true);
        } else {
            mShowTextView.setVisibility(View.VISIBLE);
            mCompleteView.setEnabled(false);
        }
    }

    protected abstract void doSearch();

    protected void initSearchViews() {
        mSearchTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter released over non-empty text hides the keyboard. Returning false
                // leaves every key to the field's own handling as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP && !mSearchTextView.getText().toString().equals("")) {
                        hideKeyboard();
                    }
                }
                return false;
            }
        });

        mSearchCloseView = findViewById(R.id.img_delete);
        mSearchCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mSearchTextView.setText("");
            }
        });

        mSelectRecyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mSelectRecyclerView.getContext(), 0, false);
        layoutManager.setInitialPrefetchItemCount(2);
        mSelectRecyclerView.setLayoutManager(layoutManager);
        // The strip width is 65% of the screen width, for example 702 px on a screen 1080 px wide.
        int bottomRecyclerMaxWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.65f);
        mSelectRecyclerView.getLayoutParams().width = bottomRecyclerMaxWidth;
    }

    protected void showNoResult(boolean noData) {
        if (noData) {
            // With no keyword the view is left as it was, neither shown nor hidden.
            if (!TextUtils.isEmpty(keyword)) {
                noResultView.setVisibility(View.VISIBLE);
                int color = getResources().getColor(R.color.c_brand);
                SpannableString ss = new SpannableString(getString(R.string.no_result_hint, keyword));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                // The colored span starts at fixed offset 4 of the formatted hint and covers
                // keyword.length() characters. For example, "abc" colors characters 4 to 6, so the
                // hint string must place the keyword at that offset.
                ss.setSpan(colorSpan, 4, 4 + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                noResultTV.setText(ss);

            }
        } else {
            noResultView.setVisibility(View.GONE);
        }
    }

    protected void exitSearchMode() {
        mTitleView.setVisibility(View.VISIBLE);
        mSearchLayout.setVisibility(View.GONE);
        mSearchView.setVisibility(View.VISIBLE);
        noResultView.setVisibility(View.GONE);
        mSearchTextView.setText("");
        hideKeyboard();
    }

    protected void enterSearchMode() {
        mTitleView.setVisibility(View.GONE);
        mSearchLayout.setVisibility(View.VISIBLE);
        mSearchView.setVisibility(View.GONE);
        // doSearch runs immediately with whatever keyword and field text are current at that
        // moment.
        doSearch();
    }

    @OnClick(R.id.search)
    protected void clickSearch() {
        enterSearchMode();
        CommonUtils.showKeyboard(this, mSearchTextView);
    }

    @OnClick(R.id.back)
    void onBack() {
        // While the search field is shown, back only leaves search mode.
        if (mSearchLayout.getVisibility() == View.VISIBLE) {
            exitSearchMode();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }
}
