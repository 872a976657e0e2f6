/*
 * Binds SmileManagerActivity's views by id: it fills the right and frameContainer fields and
 * routes debounced clicks on the right view to onViewClicked. unbind clears both fields and the
 * click listener, and throws if called a second time.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SmileManagerActivity_ViewBinding implements Unbinder {
    private SmileManagerActivity target;

    private View rightView;

    public SmileManagerActivity_ViewBinding(SmileManagerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent from the source
        // view.
        view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
        target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'frameContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SmileManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here is what makes a second unbind hit the exception above.
        this.target = null;

        target.right = null;
        target.frameContainer = null;

        rightView.setOnClickListener(null);
        rightView = null;
    }
}
