/*
 * Links the TextViews of DataTranslateActivity to its layout and routes debounced save-button
 * clicks to onViewClicked. unbind must run once, after which the target's view fields are null.
 */
package com.belrebex.qoffice.biz.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class DataTranslateActivity_ViewBinding implements Unbinder{
    private DataTranslateActivity target;

    private View viewSaveBtn;

    public DataTranslateActivity_ViewBinding(final DataTranslateActivity target, View source) {
        this.target = target;

        View view;
        // A findRequiredView lookup throws if the layout lacks the id, so a missing view fails at
        // bind time rather than later with a null.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.inputPhoneText3 = Utils.findRequiredViewAsType(source, R.id.input_phone_text3, "field 'inputPhoneText3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.save_btn, "method 'onViewClicked'");
        viewSaveBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DataTranslateActivity target = this.target;
        // A second unbind fails here because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.inputPhoneText3 = null;

        // The listener is removed so the retained button no longer refers back to the activity
        // through the anonymous click handler.
        viewSaveBtn.setOnClickListener(null);
        viewSaveBtn = null;
    }
}
