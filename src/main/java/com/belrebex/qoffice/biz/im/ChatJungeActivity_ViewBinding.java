/*
 * Connects ChatJungeActivity's annotated fields and click methods to views inside a given root.
 * The constructor looks up each id, requires it to exist with the field's type and stores it on
 * the target; the five option rows and the submit view also get DebouncingOnClickListener
 * instances that forward to the matching handler. References to those clickable views are kept
 * here so unbind can detach their listeners. unbind works only once: it nulls each bound field,
 * drops the target and throws if the bindings were already cleared.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class ChatJungeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null check detects a second unbind.
     */
    private ChatJungeActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View junge1View;
    private View junge2View;
    private View junge3View;
    private View junge4View;
    private View junge5View;
    private View submitView;

    public ChatJungeActivity_ViewBinding(final ChatJungeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view has another type; the
        // description string names the field in that error.
        target.junge1Duigou = Utils.findRequiredViewAsType(source, R.id.junge1_duigou, "field 'junge1Duigou'", FontIcon.class);
        target.junge2Duigou = Utils.findRequiredViewAsType(source, R.id.junge2_duigou, "field 'junge2Duigou'", FontIcon.class);
        target.junge3Duigou = Utils.findRequiredViewAsType(source, R.id.junge3_duigou, "field 'junge3Duigou'", FontIcon.class);
        target.junge4Duigou = Utils.findRequiredViewAsType(source, R.id.junge4_duigou, "field 'junge4Duigou'", FontIcon.class);
        target.junge5Duigou = Utils.findRequiredViewAsType(source, R.id.junge5_duigou, "field 'junge5Duigou'", FontIcon.class);
        // Each clickable view is fetched once, cast for the field, and the same instance gets the
        // listener, so field and handler refer to one view.
        view = Utils.findRequiredView(source, R.id.junge1, "field 'mJunge1' and method 'onJunge1Click'");
        target.mJunge1 = Utils.castView(view, R.id.junge1, "field 'mJunge1'", TextView.class);
        junge1View = view;
        // Forwards taps to onJunge1Click while the debouncing base class suppresses rapid repeated
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJunge1Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.junge2, "field 'mJunge2' and method 'onJunge2Click'");
        target.mJunge2 = Utils.castView(view, R.id.junge2, "field 'mJunge2'", TextView.class);
        junge2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJunge2Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.junge3, "field 'mJunge3' and method 'onJunge3Click'");
        target.mJunge3 = Utils.castView(view, R.id.junge3, "field 'mJunge3'", TextView.class);
        junge3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJunge3Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.junge4, "field 'mJunge4' and method 'onJunge4Click'");
        target.mJunge4 = Utils.castView(view, R.id.junge4, "field 'mJunge4'", TextView.class);
        junge4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJunge4Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.junge5, "field 'mJunge5' and method 'onJunge5Click'");
        target.mJunge5 = Utils.castView(view, R.id.junge5, "field 'mJunge5'", TextView.class);
        junge5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJunge5Click();
            }
        });
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.junge_content, "field 'mEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.junge_submit, "field 'mSubmitView' and method 'onSubmit'");
        // mSubmitView is a plain View, so no cast is needed.
        target.mSubmitView = view;
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        ChatJungeActivity target = this.target;
        // A second unbind fails fast instead of working on references already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping the views after unbind.
        target.junge1Duigou = null;
        target.junge2Duigou = null;
        target.junge3Duigou = null;
        target.junge4Duigou = null;
        target.junge5Duigou = null;
        target.mJunge1 = null;
        target.mJunge2 = null;
        target.mJunge3 = null;
        target.mJunge4 = null;
        target.mJunge5 = null;
        target.mEditText = null;
        target.mSubmitView = null;

        // Listeners are removed before the references are dropped, because each listener holds the
        // target activity.
        junge1View.setOnClickListener(null);
        junge1View = null;
        junge2View.setOnClickListener(null);
        junge2View = null;
        junge3View.setOnClickListener(null);
        junge3View = null;
        junge4View.setOnClickListener(null);
        junge4View = null;
        junge5View.setOnClickListener(null);
        junge5View = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
