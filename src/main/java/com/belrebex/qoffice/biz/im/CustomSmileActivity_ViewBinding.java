/*
 * Connects CustomSmileActivity's view fields and click methods to the views found under a source
 * view, and undoes this in unbind. The constructor looks up each required view by id and casts it
 * where the field is a TextView or RecyclerView. Clicks on the edit, left and right texts go to
 * swithMode, setFront and delete through debouncing listeners. The three clickable views are kept
 * in fields so unbind can remove their listeners.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class CustomSmileActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null, so a second call throws
     * IllegalStateException.
     */
    private CustomSmileActivity target;

    private View editView;
    private View frontView;
    private View deleteView;

    public CustomSmileActivity_ViewBinding(final CustomSmileActivity target, View source) {
        this.target = target;

        View view;
        // The description string only names the field and method in the error raised when the view
        // is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.edit, "field 'mEditTv' and method 'swithMode'");
        target.mEditTv = Utils.castView(view, R.id.edit, "field 'mEditTv'", TextView.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.swithMode();
            }
        });
        target.mTopTv = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTopTv'", TextView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleView'", RecyclerView.class);
        target.mBottomView = Utils.findRequiredView(source, R.id.bottom, "field 'mBottomView'");
        view = Utils.findRequiredView(source, R.id.lefttext, "field 'mFrontView' and method 'setFront'");
        target.mFrontView = Utils.castView(view, R.id.lefttext, "field 'mFrontView'", TextView.class);
        frontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setFront();
            }
        });
        view = Utils.findRequiredView(source, R.id.righttext, "field 'mDeleteTv' and method 'delete'");
        target.mDeleteTv = Utils.castView(view, R.id.righttext, "field 'mDeleteTv'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete();
            }
        });
    }

    @Override
    public void unbind() {
        // Nulls the activity's view fields and clears the three click listeners, so the views no
        // longer point back at the activity.
        CustomSmileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditTv = null;
        target.mTopTv = null;
        target.mRecycleView = null;
        target.mBottomView = null;
        target.mFrontView = null;
        target.mDeleteTv = null;

        editView.setOnClickListener(null);
        editView = null;
        frontView.setOnClickListener(null);
        frontView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
