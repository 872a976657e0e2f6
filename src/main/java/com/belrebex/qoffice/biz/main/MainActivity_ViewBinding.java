/*
 * Binds `MainActivity`'s tab-bar views to its fields and releases them again. The constructor
 * looks up each view by id in the given root and writes it into the activity's fields. `unbind`
 * nulls the same fields. The constructor must run after the activity's layout is inflated, because
 * every lookup is required. `unbind` may run only once per binding.
 */
package com.belrebex.qoffice.biz.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.FragmentTabHost;
import com.belrebex.qoffice.biz.workbench.main.view.FloatActionLayout;
import com.belrebex.sdcy.R;

/**
 * Holds the target activity only between construction and `unbind`, which is how a second `unbind`
 * is detected.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity activity;

    /**
     * `findRequiredViewAsType` throws if an id is absent or the view has a different class, and
     * the quoted text names the field in that error. As a result, a layout missing any of these
     * ids fails here, not later with a null field.
     */
    public MainActivity_ViewBinding(MainActivity activity, View view) {
        this.activity = activity;
        activity.tabMessageIcon = Utils.findRequiredViewAsType(view, R.id.tab_message_icon, "field 'tabMessageIcon'", ImageView.class);
        activity.tabAgendaIcon = Utils.findRequiredViewAsType(view, R.id.tab_agenda_icon, "field 'tabAgendaIcon'", ImageView.class);
        activity.tabAgendaTv = Utils.findRequiredViewAsType(view, R.id.tab_agenda_tv, "field 'tabAgendaTv'", TextView.class);
        activity.tabAgendaNum = Utils.findRequiredViewAsType(view, R.id.tab_agenda_num, "field 'tabAgendaNum'", TextView.class);
        // The work tab icon is a Fresco `SimpleDraweeView`, not an `ImageView` like the other tab
        // icons.
        activity.tabWorkIcon = Utils.findRequiredViewAsType(view, R.id.tab_work_icon, "field 'tabWorkIcon'", SimpleDraweeView.class);
        activity.tabContactsIcon = Utils.findRequiredViewAsType(view, R.id.tab_contacts_icon, "field 'tabContactsIcon'", ImageView.class);
        activity.tabServiceIcon = Utils.findRequiredViewAsType(view, R.id.tab_service_icon, "field 'tabServiceIcon'", ImageView.class);
        // Uses the framework id `android.R.id.tabhost` rather than an app id, so the layout must
        // declare the tab host with that id.
        activity.mTabHost = Utils.findRequiredViewAsType(view, android.R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
        // These tab containers are bound as plain `View`s with no type check.
        activity.mMessageView = Utils.findRequiredView(view, R.id.tab_message, "field 'mMessageView'");
        activity.mAgendaView = Utils.findRequiredView(view, R.id.tab_agenda, "field 'mAgendaView'");
        activity.mWorkView = Utils.findRequiredView(view, R.id.tab_work, "field 'mWorkView'");
        activity.mContactsView = Utils.findRequiredView(view, R.id.tab_contacts, "field 'mContactsView'");
        activity.mServiceView = Utils.findRequiredView(view, R.id.tab_service, "field 'mServiceView'");
        activity.mMessageDotView = Utils.findRequiredViewAsType(view, R.id.tab_message_dot, "field 'mMessageDotView'", TextView.class);
        activity.mServiceDotView = Utils.findRequiredViewAsType(view, R.id.tab_service_dot, "field 'mServiceDotView'", TextView.class);
        activity.tabContactsDot = Utils.findRequiredViewAsType(view, R.id.tab_contacts_dot, "field 'tabContactsDot'", TextView.class);
        activity.tabWorkText = Utils.findRequiredView(view, R.id.tab_work_text, "field 'tabWorkText'");
        activity.floatActionLayout = Utils.findRequiredViewAsType(view, R.id.float_action_layout, "field 'floatActionLayout'", FloatActionLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = activity;
        // Clearing the reference first makes a repeated `unbind` throw instead of silently nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        // Nulls every field set in the constructor so the views are not kept alive through the
        // activity after unbinding.
        target.tabMessageIcon = null;
        target.tabAgendaIcon = null;
        target.tabAgendaTv = null;
        target.tabAgendaNum = null;
        target.tabWorkIcon = null;
        target.tabContactsIcon = null;
        target.tabServiceIcon = null;
        target.mTabHost = null;
        target.mMessageView = null;
        target.mAgendaView = null;
        target.mWorkView = null;
        target.mContactsView = null;
        target.mServiceView = null;
        target.mMessageDotView = null;
        target.mServiceDotView = null;
        target.tabContactsDot = null;
        target.tabWorkText = null;
        target.floatActionLayout = null;
    }
}
