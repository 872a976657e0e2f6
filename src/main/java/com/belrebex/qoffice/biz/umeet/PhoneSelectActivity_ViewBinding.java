/*
 * Connects a PhoneSelectActivity to the views inside a given layout root. The constructor looks up
 * each required view by id, stores it in the activity's fields, and wires five clickable views to
 * the activity's quit and call methods through debouncing click listeners. unbind reverses this
 * once, nulling the activity's fields and detaching the listeners from the views it kept; a second
 * unbind throws.
 */
package com.belrebex.qoffice.biz.umeet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.businesscall.R;

public class PhoneSelectActivity_ViewBinding implements Unbinder {
    private PhoneSelectActivity target;
    /**
     * Clickable views are also kept here, apart from the activity's fields, so unbind can still
     * detach their listeners after clearing the target's fields.
     */
    private View quitTvView;
    private View shortCallLayoutView;
    private View phoneCallLayoutView;
    private View businessCallLayoutView;
    private View groupCallLayoutView;

    /**
     * source is the root searched for each id; a missing id or a view of the wrong class makes
     * Utils throw, and the quoted description names the field and method in that error.
     */
    public PhoneSelectActivity_ViewBinding(final PhoneSelectActivity target, View source) {
        this.target = target;

        View view;
        // The local view is reused for each clickable view: found once, cast into the field,
        // remembered for unbind, then given its listener.
        view = Utils.findRequiredView(source, R.id.quit_tv, "field 'quitTv' and method 'quit'");
        target.quitTv = Utils.castView(view, R.id.quit_tv, "field 'quitTv'", TextView.class);
        quitTvView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a quick double tap normally calls quit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.quit();
            }
        });
        // Views without click handlers are found and cast in one call and are not remembered here,
        // because unbind only has to null their fields.
        target.choiceDescTv = Utils.findRequiredViewAsType(source, R.id.choice_desc_tv, "field 'choiceDescTv'", TextView.class);
        target.shortCallIcon = Utils.findRequiredViewAsType(source, R.id.short_call_icon, "field 'shortCallIcon'", FontIcon.class);
        target.shortCallTv = Utils.findRequiredViewAsType(source, R.id.short_call_tv, "field 'shortCallTv'", TextView.class);
        // The same pattern repeats for the four call options, each layout sending its click to the
        // matching method on the target.
        view = Utils.findRequiredView(source, R.id.short_call_layout, "field 'shortCallLayout' and method 'shortCall'");
        target.shortCallLayout = Utils.castView(view, R.id.short_call_layout, "field 'shortCallLayout'", LinearLayout.class);
        shortCallLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shortCall();
            }
        });
        target.phoneCallIcon = Utils.findRequiredViewAsType(source, R.id.phone_call_icon, "field 'phoneCallIcon'", FontIcon.class);
        target.phoneCallTv = Utils.findRequiredViewAsType(source, R.id.phone_call_tv, "field 'phoneCallTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.phone_call_layout, "field 'phoneCallLayout' and method 'phoneCall'");
        target.phoneCallLayout = Utils.castView(view, R.id.phone_call_layout, "field 'phoneCallLayout'", LinearLayout.class);
        phoneCallLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.phoneCall();
            }
        });
        target.businessCallIcon = Utils.findRequiredViewAsType(source, R.id.business_call_icon, "field 'businessCallIcon'", FontIcon.class);
        target.businessCallTv = Utils.findRequiredViewAsType(source, R.id.business_call_tv, "field 'businessCallTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.business_call_layout, "field 'businessCallLayout' and method 'businessCall'");
        target.businessCallLayout = Utils.castView(view, R.id.business_call_layout, "field 'businessCallLayout'", LinearLayout.class);
        businessCallLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.businessCall();
            }
        });
        target.groupCallIcon = Utils.findRequiredViewAsType(source, R.id.group_call_icon, "field 'groupCallIcon'", FontIcon.class);
        target.groupCallTv = Utils.findRequiredViewAsType(source, R.id.group_call_tv, "field 'groupCallTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.group_call_layout, "field 'groupCallLayout' and method 'groupCall'");
        target.groupCallLayout = Utils.castView(view, R.id.group_call_layout, "field 'groupCallLayout'", LinearLayout.class);
        groupCallLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.groupCall();
            }
        });
        // recyclerView is bound only as a field and gets no listener.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind fail the
        // check below and throw instead of clearing again.
        PhoneSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets it drop every view bound above.
        target.quitTv = null;
        target.choiceDescTv = null;
        target.shortCallIcon = null;
        target.shortCallTv = null;
        target.shortCallLayout = null;
        target.phoneCallIcon = null;
        target.phoneCallTv = null;
        target.phoneCallLayout = null;
        target.businessCallIcon = null;
        target.businessCallTv = null;
        target.businessCallLayout = null;
        target.groupCallIcon = null;
        target.groupCallTv = null;
        target.groupCallLayout = null;
        target.recyclerView = null;

        // Each listener is removed so the views no longer call into the activity, and then the
        // kept reference is dropped.
        quitTvView.setOnClickListener(null);
        quitTvView = null;
        shortCallLayoutView.setOnClickListener(null);
        shortCallLayoutView = null;
        phoneCallLayoutView.setOnClickListener(null);
        phoneCallLayoutView = null;
        businessCallLayoutView.setOnClickListener(null);
        businessCallLayoutView = null;
        groupCallLayoutView.setOnClickListener(null);
        groupCallLayoutView = null;
    }
}
