/*
 * Connects MoreToolsActivity to its layout. The search icon and the complete text are each bound
 * both as a field, cast to FontIcon or TextView, and as a debounced click source routed to
 * search(v) and save(v). Back only routes clicks to back(), while the list and title bar are plain
 * required views. The three click views are kept so unbind can remove their listeners after
 * clearing the four fields. A second unbind throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.work;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class MoreToolsActivity_ViewBinding implements Unbinder {
    private MoreToolsActivity target;

    private View searchView;
    private View completeView;
    private View backView;

    public MoreToolsActivity_ViewBinding(final MoreToolsActivity target, View source) {
        this.target = target;

        View view;
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        // One lookup serves both the field and the click binding; castView then checks the view's
        // type.
        view = Utils.findRequiredView(source, R.id.search_fi, "field 'mFiSearch' and method 'search'");
        target.mFiSearch = Utils.castView(view, R.id.search_fi, "field 'mFiSearch'", FontIcon.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.search(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'save'");
        target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.save(v);
            }
        });
        target.mTitleTopBar = Utils.findRequiredViewAsType(source, R.id.ttb_title, "field 'mTitleTopBar'", TitleTopBar.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        MoreToolsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mFiSearch = null;
        target.mTvComplete = null;
        target.mTitleTopBar = null;

        // Listeners are detached after the fields are nulled, using the views saved in the
        // constructor.
        searchView.setOnClickListener(null);
        searchView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
