/*
 * Binds the views of a SearchBaseActivity by id and wires two clicks: the search view calls
 * clickSearch and the back view calls onBack. Each required lookup throws during binding if its id
 * is missing from the layout or has the wrong type. The title id comes from the imported library R
 * class, and the others from the app's R. unbind clears all eleven fields, then detaches both
 * listeners through the searchView and backView references kept for that purpose.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchBaseActivity_ViewBinding implements Unbinder {
    private SearchBaseActivity target;

    private View searchView;
    private View backView;

    public SearchBaseActivity_ViewBinding(final SearchBaseActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
        target.mSearchTextView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.et_search, "field 'mSearchTextView'", EditText.class);

        target.mSearchCloseView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.img_delete, "field 'mSearchCloseView'", ImageView.class);

        // The search view is both a field and a click target, so it is also kept in searchView for
        // unbind to reach.
        View search = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.search, "field 'mSearchView' and method 'clickSearch'");
        target.mSearchView = search;
        searchView = search;
        // Debouncing drops a quick repeat click, so a double tap enters search mode and shows the
        // keyboard only once.
        search.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSearch();
            }
        });

        target.mSearchLayout = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.et_search_layout, "field 'mSearchLayout'");
        target.noResultView = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.no_result_view, "field 'noResultView'");
        target.noResultTV = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.tv_no_result, "field 'noResultTV'", TextView.class);
        target.mSelectRecyclerView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.recycler_view, "field 'mSelectRecyclerView'", RecyclerView.class);
        target.mCompleteView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.btn_confirm, "field 'mCompleteView'", TextView.class);
        target.mBottomView = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.select_bottom_layout, "field 'mBottomView'");
        target.mShowTextView = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.choose_contact, "field 'mShowTextView'");

        // The back view gets only a click listener and no field in the activity.
        View back = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.back, "method 'onBack'");
        backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });

    }

    @Override
    public void unbind() {
        SearchBaseActivity target = this.target;
        // Guards against a second unbind: target is null after the first call, so this call throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mSearchTextView = null;
        target.mSearchCloseView = null;
        target.mSearchView = null;
        target.mSearchLayout = null;
        target.noResultView = null;
        target.noResultTV = null;
        target.mSelectRecyclerView = null;
        target.mCompleteView = null;
        target.mBottomView = null;
        target.mShowTextView = null;

        // Listeners are cleared after the fields so that the views stop referencing the activity
        // through target.
        searchView.setOnClickListener(null);
        searchView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
