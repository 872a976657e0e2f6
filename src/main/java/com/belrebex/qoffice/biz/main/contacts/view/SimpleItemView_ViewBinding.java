/*
 * Wires each of the fourteen annotated fields of a SimpleItemView to the child with the matching
 * id under a source view, and clears them again on unbind. The constructor does every lookup at
 * once, so a missing or wrongly typed child fails construction instead of showing up later as a
 * null field. unbind detaches the target first, so a second call throws.
 */
package com.belrebex.qoffice.biz.main.contacts.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class SimpleItemView_ViewBinding implements Unbinder {
  private SimpleItemView target;

  public SimpleItemView_ViewBinding(SimpleItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted string names the field in that message.
    target.orgIcon = Utils.findRequiredViewAsType(source, R.id.org_icon, "field 'orgIcon'", SimpleDraweeView.class);
    target.iconLayout = Utils.findRequiredViewAsType(source, R.id.icon_layout, "field 'iconLayout'", RelativeLayout.class);
    target.sizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'sizeTv'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", FontIcon.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    // The id org_name_tv feeds the field titleTv, so renaming either side must keep this pairing.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.org_name_tv, "field 'titleTv'", TextView.class);
    // line, managerBtn, groupTv and vLine are fetched as plain View with no type check, matching
    // their declared View type.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.deptIcon = Utils.findRequiredViewAsType(source, R.id.dept_icon, "field 'deptIcon'", ImageView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    target.managerBtn = Utils.findRequiredView(source, R.id.manager_btn, "field 'managerBtn'");
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.groupTv = Utils.findRequiredView(source, R.id.group_tv, "field 'groupTv'");
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SimpleItemView target = this.target;
    // A null target means unbind already ran; throwing instead of returning makes a double unbind
    // visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the view references held by the target.
    target.orgIcon = null;
    target.iconLayout = null;
    target.sizeTv = null;
    target.arrow = null;
    target.rightLayout = null;
    target.titleTv = null;
    target.line = null;
    target.deptIcon = null;
    target.statusImg = null;
    target.managerBtn = null;
    target.typeTv = null;
    target.groupTv = null;
    target.vLine = null;
    target.titleLayout = null;
  }
}
