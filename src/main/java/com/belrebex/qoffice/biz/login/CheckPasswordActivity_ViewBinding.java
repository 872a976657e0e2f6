/*
 * Connects CheckPasswordActivity's view fields and click handling to a given root view, and later
 * undoes that. The constructor looks up each required view by id and casts it into the matching
 * activity field. Four clickable views each get a debouncing listener that forwards to the
 * activity's single onViewClicked(View) method. Those four views are also kept here so unbind()
 * can detach their listeners, and unbind() may run only once per binding.
 */
package com.belrebex.qoffice.biz.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.sdcy.R;

public class CheckPasswordActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind() sets it to null, and that null is how a second unbind() call is
     * detected.
     */
    private CheckPasswordActivity activity;
    /**
     * Kept only so unbind() can clear the listener; the activity's clearPhoneNumber field points
     * at the same view.
     */
    private View clearPhoneNumberButton;
    private View nextStepButton;
    private View getCheckcodeButton;
    private View switchBtnView;

    public CheckPasswordActivity_ViewBinding(CheckPasswordActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
        // EditText, so the layout must contain every id used here.
        activity.tvPasswd = Utils.findRequiredViewAsType(view, R.id.tvPasswd, "field 'tvPasswd'", EditText.class);
        View view1 = Utils.findRequiredView(view, R.id.clear_phone_number, "field 'clearPhoneNumber' and method 'onViewClicked'");
        activity.clearPhoneNumber = Utils.castView(view1, R.id.clear_phone_number, "field 'clearPhoneNumber'", ImageView.class);
        clearPhoneNumberButton = view1;
        // All four clickable views route to the same onViewClicked(View), and the activity tells
        // them apart by view id. The debouncing wrapper drops extra clicks that arrive before the
        // library re-enables clicking on the main thread.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
        activity.nextStep = Utils.castView(view2, R.id.next_step, "field 'nextStep'", CustomizedButton.class);
        nextStepButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // titleBar and editCheckCode are field-only bindings with no listener.
        activity.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleTopBar.class);
        activity.editCheckCode = Utils.findRequiredViewAsType(view, R.id.edit_check_code, "field 'editCheckCode'", EditText.class);
        // Looked up once with findRequiredView because the same view is both a field and a click
        // target; the cast to CustomizedButton is done separately.
        View view3 = Utils.findRequiredView(view, R.id.get_checkcode, "field 'getCheckcode' and method 'onViewClicked'");
        activity.getCheckcode = Utils.castView(view3, R.id.get_checkcode, "field 'getCheckcode'", CustomizedButton.class);
        getCheckcodeButton = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.switch_btn, "field 'switchBtn' and method 'onViewClicked'");
        activity.switchBtn = Utils.castView(view4, R.id.switch_btn, "field 'switchBtn'", TextView.class);
        switchBtnView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.canNotGetText = Utils.findRequiredViewAsType(view, R.id.can_not_get_text, "field 'canNotGetText'", TextView.class);
        activity.currentPhone = Utils.findRequiredViewAsType(view, R.id.current_phone, "field 'currentPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        // The activity is copied to a local before the field is nulled, so its view fields can
        // still be cleared below.
        CheckPasswordActivity activity = this.activity;
        if (activity == null) {
            // Reached on a second unbind(), because the first call nulled this.activity.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.tvPasswd = null;
            activity.clearPhoneNumber = null;
            activity.nextStep = null;
            activity.titleBar = null;
            activity.editCheckCode = null;
            activity.getCheckcode = null;
            activity.switchBtn = null;
            activity.canNotGetText = null;
            activity.currentPhone = null;
            // Each anonymous listener captures the activity, so removing it stops these views from
            // keeping the activity reachable.
            this.clearPhoneNumberButton.setOnClickListener(null);
            this.clearPhoneNumberButton = null;
            this.nextStepButton.setOnClickListener(null);
            this.nextStepButton = null;
            this.getCheckcodeButton.setOnClickListener(null);
            this.getCheckcodeButton = null;
            this.switchBtnView.setOnClickListener(null);
            this.switchBtnView = null;
        }
    }
}
