/*
 * Binds TopicSearchActivity's views by id in the given root view and wires the clear icon to
 * textClear and the search view to search. It keeps those two clickable views so unbind can detach
 * their listeners before nulling every bound field.
 */
package com.belrebex.qoffice.biz.reportform;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class TopicSearchActivity_ViewBinding implements Unbinder {
    private TopicSearchActivity target;

    /**
     * Kept only so unbind can remove the click listeners it installed.
     */
    private View viewImgDelete;
    private View viewSearch;

    public TopicSearchActivity_ViewBinding(final TopicSearchActivity target, View source) {
        this.target = target;

        View view;
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_delete, "field 'mClearView' and method 'textClear'");
        target.mClearView = view;
        viewImgDelete = view;
        // DebouncingOnClickListener drops a rapid repeat click, so a quick double tap on the clear
        // icon runs textClear once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.textClear();
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "field 'mSearchView' and method 'search'");
        target.mSearchView = view;
        viewSearch = view;
        // The search view gets the same debouncing, which keeps a double tap from starting two
        // searches at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
        target.mNoResultView = Utils.findRequiredView(source, R.id.no_result_view, "field 'mNoResultView'");
        target.mNoResultTextView = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'mNoResultTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        TopicSearchActivity target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditText = null;
        target.mClearView = null;
        target.mSearchView = null;
        target.mListView = null;
        target.mNoResultView = null;
        target.mNoResultTextView = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it after unbind.
        viewImgDelete.setOnClickListener(null);
        viewImgDelete = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
