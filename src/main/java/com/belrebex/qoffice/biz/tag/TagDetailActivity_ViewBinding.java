/*
 * Connects TagDetailActivity's title bar and recycler view fields to the views in its layout and
 * routes clicks on the more icon to onViewClicked. The click goes through
 * DebouncingOnClickListener, which ignores rapid repeat taps, so the action dialog is not opened
 * twice. The icon view is kept so unbind can detach its listener.
 */
package com.belrebex.qoffice.biz.tag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.sdcy.R;

public class TagDetailActivity_ViewBinding implements Unbinder {
    private TagDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener; the activity has no field for this view.
     */
    private View moreIconView;

    public TagDetailActivity_ViewBinding(final TagDetailActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleTopBar.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.more_icon, "method 'onViewClicked'");
        moreIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TagDetailActivity target = this.target;
        // A second unbind throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recycleView = null;

        // Detaching the listener drops its reference to the activity held through the captured
        // target.
        moreIconView.setOnClickListener(null);
        moreIconView = null;
    }
}
