/*
 * Connects `SelectOrgActivity`'s fields and click handler to its layout. The constructor looks up
 * each required view, assigns the fields, and routes clicks on the search entry, clear button,
 * both back buttons and title to `activity.onClick`. Clickable views are also kept in this object
 * so that `unbind` can detach their listeners before dropping the references.
 */
package com.belrebex.qoffice.biz.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.sdcy.R;

public class SelectOrgActivity_ViewBinding implements Unbinder {
    private SelectOrgActivity activity;
    /**
     * These references exist only so `unbind` can remove the click listeners; `back`, `back2` and
     * `title` have no field in the activity.
     */
    private View searchViewLayoutView;
    private View imgDeleteView;
    private View backView;
    private View back2View;
    private View titleView;

    public SelectOrgActivity_ViewBinding(final SelectOrgActivity activity, View view) {
        this.activity = activity;
        activity.selectList = Utils.findRequiredViewAsType(view, R.id.select_list, "field 'selectList'", ListView.class);
        activity.editText = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'editText'", EditText.class);
        activity.noResultView = Utils.findRequiredView(view, R.id.linear_no_result, "field 'noResultView'");
        // One lookup serves both the field and the click listener, and the quoted text names both
        // in the error if the id is missing.
        View view1 = Utils.findRequiredView(view, R.id.search_view_layout, "field 'searchViewLayout' and method 'onClick'");
        activity.searchViewLayout = view1;
        searchViewLayoutView = view1;
        // `DebouncingOnClickListener` drops a click that comes within its debounce window after
        // another, so rapid double taps reach `onClick` once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        activity.searchLayout = Utils.findRequiredView(view, R.id.search_layout, "field 'searchLayout'");
        View view2 = Utils.findRequiredView(view, R.id.img_delete, "field 'imgDelete' and method 'onClick'");
        activity.imgDelete = view2;
        imgDeleteView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        activity.titleTopBar = Utils.findRequiredViewAsType(view, R.id.select_title, "field 'titleTopBar'", TitleTopBar.class);
        // Bound only for its click; the activity has no field for this view.
        View view3 = Utils.findRequiredView(view, R.id.back, "method 'onClick'");
        backView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.back2, "method 'onClick'");
        back2View = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.title, "method 'onClick'");
        titleView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectOrgActivity target = activity;
        // Clearing `activity` first makes a second `unbind` throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.selectList = null;
        target.editText = null;
        target.noResultView = null;
        target.searchViewLayout = null;
        target.searchLayout = null;
        target.imgDelete = null;
        target.titleTopBar = null;

        // Listeners are removed before the references are dropped so that the views no longer hold
        // handlers that point back into the activity.
        searchViewLayoutView.setOnClickListener(null);
        searchViewLayoutView = null;
        imgDeleteView.setOnClickListener(null);
        imgDeleteView = null;
        backView.setOnClickListener(null);
        backView = null;
        back2View.setOnClickListener(null);
        back2View = null;
        titleView.setOnClickListener(null);
        titleView = null;
    }
}
