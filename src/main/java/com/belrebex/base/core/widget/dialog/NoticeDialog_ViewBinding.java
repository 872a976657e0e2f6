/*
 * Butter Knife binding for NoticeDialog. The constructor finds each required view under the root
 * by id, stores it in the dialog's fields and attaches debounced click listeners that call close
 * and confirm. unbind reverses this once, nulling the fields and detaching the listeners.
 */
package com.belrebex.base.core.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.R;

public class NoticeDialog_ViewBinding implements Unbinder {
    private NoticeDialog target;

    private View cancelView;
    private View confirmView;

    public NoticeDialog_ViewBinding(final NoticeDialog target, View view) {
        this.target = target;

        // findRequiredViewAsType throws when the view is missing or of another type, so the layout
        // must contain every id.
        target.mTitleView = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitleView'", TextView.class);
        target.mContentView = Utils.findRequiredViewAsType(view, R.id.content, "field 'mContentView'", TextView.class);
        target.mTitleText = Utils.findRequiredViewAsType(view, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mTitleIcon = Utils.findRequiredViewAsType(view, R.id.title_icon, "field 'mTitleIcon'", TextView.class);
        target.mTimeView = Utils.findRequiredViewAsType(view, R.id.time, "field 'mTimeView'", TextView.class);
        View view2;
        view2 = Utils.findRequiredView(view, R.id.cancel_tv, "field 'mCancelView' and method 'close'");
        target.mCancelView = Utils.castView(view2, R.id.cancel_tv, "field 'mCancelView'", TextView.class);
        // Kept so unbind can detach the listener later.
        cancelView = view2;
        // The debouncing listener drops repeat taps that arrive before it re-enables itself, so a
        // quick double tap calls close once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.close();
            }
        });

        view2 = Utils.findRequiredView(view, R.id.confirm_tv, "field 'mConformView' and method 'confirm'");
        target.mConformView = Utils.castView(view2, R.id.confirm_tv, "field 'mConformView'", TextView.class);
        confirmView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.confirm();
            }
        });

    }

    @Override
    public void unbind() {
        NoticeDialog target = this.target;
        if (target == null) {
            // A second unbind is rejected, since target was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleView = null;
        target.mContentView = null;
        target.mTitleText = null;
        target.mTitleIcon = null;
        target.mTimeView = null;
        target.mCancelView = null;
        target.mConformView = null;

        // Detaching the listeners drops their reference to the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
