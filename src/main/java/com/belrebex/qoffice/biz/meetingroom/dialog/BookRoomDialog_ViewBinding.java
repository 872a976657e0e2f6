/*
 * Assigns the dialog's twelve annotated view fields from the given source view and nulls them all
 * again on unbind. Every lookup is required, so a layout missing any of these ids fails when the
 * binding is built rather than later on first use.
 */
package com.belrebex.qoffice.biz.meetingroom.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class BookRoomDialog_ViewBinding implements Unbinder {
  private BookRoomDialog target;

  public BookRoomDialog_ViewBinding(BookRoomDialog target, View source) {
    this.target = target;

    // findRequiredView returns a plain View with no cast, which is enough for the background and
    // the two divider lines.
    target.dialogBg = Utils.findRequiredView(source, R.id.dialog_bg, "field 'dialogBg'");
    // The typed lookups cast to the given class and fail with the quoted field name if the view
    // has another type.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.departmentTv = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'departmentTv'", FontIcon.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
    target.knowTv = Utils.findRequiredViewAsType(source, R.id.know_tv, "field 'knowTv'", TextView.class);
    target.contactTv = Utils.findRequiredViewAsType(source, R.id.contact_tv, "field 'contactTv'", TextView.class);
    target.reasonLayout = Utils.findRequiredViewAsType(source, R.id.reason_layout, "field 'reasonLayout'", LinearLayout.class);
    target.line1View = Utils.findRequiredView(source, R.id.line1_view, "field 'line1View'");
    target.line2View = Utils.findRequiredView(source, R.id.line2_view, "field 'line2View'");
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BookRoomDialog target = this.target;
    // Unbinding twice throws, and the target reference is cleared before the fields so this
    // binding no longer holds the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the dialog's references to its views even if the dialog object
    // itself stays alive.
    target.dialogBg = null;
    target.avatarView = null;
    target.nameTv = null;
    target.departmentTv = null;
    target.timeTv = null;
    target.reasonTv = null;
    target.knowTv = null;
    target.contactTv = null;
    target.reasonLayout = null;
    target.line1View = null;
    target.line2View = null;
    target.cancelTv = null;
  }
}
