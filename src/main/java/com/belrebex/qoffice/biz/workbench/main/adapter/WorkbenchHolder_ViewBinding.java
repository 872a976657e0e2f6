/*
 * Links each WorkbenchHolder view field to its view in the row layout by resource id, and sets
 * those fields back to null on unbind. The constructor fills all thirteen fields from source, so
 * every id must exist in the inflated layout. unbind can run once per instance.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.sdcy.R;

public class WorkbenchHolder_ViewBinding implements Unbinder {
    private WorkbenchHolder target;

    public WorkbenchHolder_ViewBinding(WorkbenchHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts to the given class; the quoted string names the field
        // in the error raised when the id is absent.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txtStartTime'", TextView.class);
        target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
        target.txtHasVoice = Utils.findRequiredViewAsType(source, R.id.txt_has_voice, "field 'txtHasVoice'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtSender = Utils.findRequiredViewAsType(source, R.id.txt_sender, "field 'txtSender'", TextView.class);
        target.txtSenderPerson = Utils.findRequiredViewAsType(source, R.id.txt_sender_person, "field 'txtSenderPerson'", FontIcon.class);
        target.txtFromType = Utils.findRequiredViewAsType(source, R.id.txt_from_type, "field 'txtFromType'", TextView.class);
        // vUpdate, txtConflict and vDivider are bound as plain Views, without a cast.
        target.vUpdate = Utils.findRequiredView(source, R.id.txt_update, "field 'vUpdate'");
        target.txtStates = Utils.findRequiredViewAsType(source, R.id.txt_states, "field 'txtStates'", TextView.class);
        target.txtConflict = Utils.findRequiredView(source, R.id.tv_conflict, "field 'txtConflict'");
        target.fitvLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'fitvLocation'", FontIconTextView.class);
        target.vDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'vDivider'");
    }

    @Override
    public void unbind() {
        WorkbenchHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRoot = null;
        target.txtStartTime = null;
        target.txtEndTime = null;
        target.txtHasVoice = null;
        target.txtTitle = null;
        target.txtSender = null;
        target.txtSenderPerson = null;
        target.txtFromType = null;
        target.vUpdate = null;
        target.txtStates = null;
        target.txtConflict = null;
        target.fitvLocation = null;
        target.vDivider = null;
    }
}
