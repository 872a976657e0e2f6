/*
 * Connects VisitorPurposeActivity's recyclerView field to its view. It also routes taps on the add
 * layout to addWord and taps on the back control to clickBack. Both click listeners are debounced,
 * so rapid repeat taps are dropped. unbind clears the field and both listeners and may run only
 * once.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class VisitorPurposeActivity_ViewBinding implements Unbinder {
    private VisitorPurposeActivity target;

    private View addLayoutView;
    private View backView;

    public VisitorPurposeActivity_ViewBinding(final VisitorPurposeActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the root view, with the description naming what needed
        // it.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.word_list, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.add_layout, "method 'addWord'");
        addLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addWord();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'clickBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
        VisitorPurposeActivity target = this.target;
        // Calling unbind a second time fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Detaching the listeners drops their references to the activity.
        addLayoutView.setOnClickListener(null);
        addLayoutView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
