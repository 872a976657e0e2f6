/*
 * Adds InputCodeActivity's title bar, next button and caution text to the shared code-entry
 * bindings of CodeBaseActivity_ViewBinding. Debounced clicks on the button call next. unbind
 * clears these fields and then the superclass bindings.
 */
package com.belrebex.qoffice.biz.login;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.sdcy.R;

public class InputCodeActivity_ViewBinding extends CodeBaseActivity_ViewBinding{
    private InputCodeActivity target;

    private View viewNextStep;

    public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
        // The superclass binds the shared code-entry views first, so the inherited fields exist
        // before this class adds its own.
        super(target, source);

        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title'", TitleTopBar.class);
        // One lookup serves both the mNextBtn field and the click handler, and the cast to
        // CustomizedButton fails at bind time if the layout uses another view class.
        view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextBtn' and method 'next'");
        target.mNextBtn = Utils.castView(view, R.id.next_step, "field 'mNextBtn'", CustomizedButton.class);
        viewNextStep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
        // caution is bound for every type, so the layout must always contain it even though only
        // type 6 makes it visible.
        target.caution = Utils.findRequiredViewAsType(source, R.id.caution, "field 'caution'", TextView.class);
    }

    @Override
    public void unbind() {
        InputCodeActivity target = this.target;
        // A second unbind throws here, before the superclass is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.mNextBtn = null;
        target.caution = null;

        // The button listener is removed, so the retained view no longer refers back to the
        // activity.
        viewNextStep.setOnClickListener(null);
        viewNextStep = null;

        super.unbind();
    }
}
