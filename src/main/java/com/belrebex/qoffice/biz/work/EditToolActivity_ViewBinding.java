/*
 * Connects EditToolActivity to its inflated layout. The constructor looks up the label and both
 * RecyclerViews as required views of the expected types. It routes clicks on right_tv to save and
 * on back to back, through debouncing listeners. The two click views are kept so unbind can detach
 * their listeners. unbind may run once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.belrebex.qoffice.biz.work;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class EditToolActivity_ViewBinding implements Unbinder {
    private EditToolActivity target;

    private View backView;
    private View saveView;

    public EditToolActivity_ViewBinding(final EditToolActivity target, View source) {
        this.target = target;

        View view;
        target.vTips = Utils.findRequiredViewAsType(source, R.id.select_tips, "field 'vTips'", TextView.class);
        target.selectRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_recycler, "field 'selectRecyclerView'", RecyclerView.class);
        target.recycler2View = Utils.findRequiredViewAsType(source, R.id.recycler2_view, "field 'recycler2View'", RecyclerView.class);
        // right_tv has no field; only its click is bound, so the view is held in saveView for
        // unbind.
        view = Utils.findRequiredView(source, R.id.right_tv, "method 'save'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.save();
            }
        });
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
        EditToolActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTips = null;
        target.selectRecyclerView = null;
        target.recycler2View = null;

        saveView.setOnClickListener(null);
        saveView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
