/*
 * Connects the activity's bound fields and click handlers to the views of its layout. The
 * constructor looks up each view by id, stores it in the activity and, for the four clickable
 * views, installs a debouncing listener that calls the activity's handler. A missing view fails
 * with a message naming the field. unbind reverses this once by nulling the fields and detaching
 * the listeners.
 */
package com.belrebex.qoffice.biz.contacts;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.sdcy.R;

public class SelectDepartActivity_ViewBinding implements Unbinder {
    private SelectDepartActivity target;

    /**
     * Clickable views are kept here so unbind can remove their listeners; the back view has no
     * field in the activity.
     */
    private View confirmButton;
    private View clearButton;
    private View searchButton;
    private View backButton;

    public SelectDepartActivity_ViewBinding(SelectDepartActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the description text when the id is absent, so a layout
        // without the view breaks at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmBtn' and method 'confirm'");
        target.mConfirmBtn = Utils.castView(view, R.id.btn_confirm, "field 'mConfirmBtn'", CustomizedButton.class);
        confirmButton = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so one quick
        // double tap cannot confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        target.mTitleView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitleView'", TextView.class);
        target.mSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
                "field 'mSelectRecyclerView'", RecyclerView.class);
        target.mSearchTextView = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchTextView'",
                EditText.class);
        view = Utils.findRequiredView(source, R.id.img_delete, "field 'mSearchCloseView' and method 'onClearText'");
        target.mSearchCloseView = Utils.castView(view, R.id.img_delete, "field 'mSearchCloseView'", ImageView.class);
        clearButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearText();
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "field 'mSearchView' and method 'onSearch'");
        // Stored without a cast because the activity field is declared as View.
        target.mSearchView = view;
        searchButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearch();
            }
        });
        target.mSearchLayout = Utils.findRequiredView(source, R.id.et_search_layout, "field 'mSearchLayout'");
        // The back view only gets a listener and is not stored in the activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        SelectDepartActivity target = this.target;
        // A second unbind throws instead of silently doing nothing; target is cleared first so the
        // check works on the next call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mConfirmBtn = null;
        target.mTitleView = null;
        target.mSelectRecyclerView = null;
        target.mSearchTextView = null;
        target.mSearchCloseView = null;
        target.mSearchView = null;
        target.mSearchLayout = null;

        // Listeners are detached so the views no longer reference the activity through them.
        confirmButton.setOnClickListener(null);
        confirmButton = null;
        clearButton.setOnClickListener(null);
        clearButton = null;
        searchButton.setOnClickListener(null);
        searchButton = null;
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
