/*
 * Adds this activity's next-step button and tap-to-focus row to the bindings made by
 * CodeBaseActivity_ViewBinding. Debounced clicks go to next and touchCode. unbind clears these
 * fields first and then delegates to the superclass.
 */
package com.belrebex.qoffice.biz.login;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class GuardDevicesCheckCodeActivity_ViewBinding extends CodeBaseActivity_ViewBinding{
    private GuardDevicesCheckCodeActivity target;

    private View viewNextStep;
    private View viewTvLinear;

    public GuardDevicesCheckCodeActivity_ViewBinding(final GuardDevicesCheckCodeActivity target, View source) {
        // The superclass binds the shared code-entry views first, so the fields inherited from
        // CodeBaseActivity are set before this class adds its own.
        super(target, source);

        this.target = target;

        View view;
        // One lookup serves both the mNextStep field and the click handler, so the button is
        // stored once and its listener can be cleared in unbind.
        view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextStep' and method 'next'");
        target.mNextStep = Utils.castView(view, R.id.next_step, "field 'mNextStep'", Button.class);
        viewNextStep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
        // The row only gets a click handler and no field, so touchCode is the only code that
        // reacts to it.
        view = Utils.findRequiredView(source, R.id.tvLinear, "method 'touchCode'");
        viewTvLinear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.touchCode();
            }
        });
    }

    @Override
    public void unbind() {
        GuardDevicesCheckCodeActivity target = this.target;
        // This check runs before super.unbind, so a second call throws without reaching the
        // superclass.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNextStep = null;

        viewNextStep.setOnClickListener(null);
        viewNextStep = null;
        viewTvLinear.setOnClickListener(null);
        viewTvLinear = null;

        // The superclass is unbound last, after this class has dropped its own references.
        super.unbind();
    }
}
