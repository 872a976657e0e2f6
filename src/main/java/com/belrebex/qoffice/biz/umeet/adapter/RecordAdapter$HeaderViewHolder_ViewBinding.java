/*
 * Fills the view fields of a RecordAdapter.HeaderViewHolder from its inflated header layout, and
 * clears them again on unbind. The constructor looks up each view by id under the given root and
 * stores it straight into the holder's fields, so the holder can use them as soon as construction
 * returns. unbind then drops those references and the link to the holder. A binding is created for
 * one target, used, and unbound a single time.
 */
package com.belrebex.qoffice.biz.umeet.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.businesscall.R;

public class RecordAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder. The first unbind sets it to null, which is how a
   * second call is detected.
   */
  private RecordAdapter.HeaderViewHolder target;

  public RecordAdapter$HeaderViewHolder_ViewBinding(RecordAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. A missing
    // view fails construction at once, and the quoted text names the field in that error.
    target.leftTimeTv = Utils.findRequiredViewAsType(source, R.id.left_time_tv, "field 'leftTimeTv'", TextView.class);
    target.leftTimeLayout = Utils.findRequiredViewAsType(source, R.id.left_time_layout, "field 'leftTimeLayout'", RelativeLayout.class);
    target.avatar0View = Utils.findRequiredViewAsType(source, R.id.avatar0_view, "field 'avatar0View'", AvatarImageView.class);
    target.name0Tv = Utils.findRequiredViewAsType(source, R.id.name0_tv, "field 'name0Tv'", TextView.class);
    target.avatar0Layout = Utils.findRequiredViewAsType(source, R.id.avatar0_layout, "field 'avatar0Layout'", LinearLayout.class);
    target.avatar1View = Utils.findRequiredViewAsType(source, R.id.avatar1_view, "field 'avatar1View'", AvatarImageView.class);
    target.name1Tv = Utils.findRequiredViewAsType(source, R.id.name1_tv, "field 'name1Tv'", TextView.class);
    target.avatar1Layout = Utils.findRequiredViewAsType(source, R.id.avatar1_layout, "field 'avatar1Layout'", LinearLayout.class);
    target.avatar2View = Utils.findRequiredViewAsType(source, R.id.avatar2_view, "field 'avatar2View'", AvatarImageView.class);
    target.name2Tv = Utils.findRequiredViewAsType(source, R.id.name2_tv, "field 'name2Tv'", TextView.class);
    target.avatar2Layout = Utils.findRequiredViewAsType(source, R.id.avatar2_layout, "field 'avatar2Layout'", LinearLayout.class);
    target.avatar3View = Utils.findRequiredViewAsType(source, R.id.avatar3_view, "field 'avatar3View'", AvatarImageView.class);
    target.name3Tv = Utils.findRequiredViewAsType(source, R.id.name3_tv, "field 'name3Tv'", TextView.class);
    target.avatar3Layout = Utils.findRequiredViewAsType(source, R.id.avatar3_layout, "field 'avatar3Layout'", LinearLayout.class);
    target.avatar4View = Utils.findRequiredViewAsType(source, R.id.avatar4_view, "field 'avatar4View'", AvatarImageView.class);
    target.name4Tv = Utils.findRequiredViewAsType(source, R.id.name4_tv, "field 'name4Tv'", TextView.class);
    target.avatar4Layout = Utils.findRequiredViewAsType(source, R.id.avatar4_layout, "field 'avatar4Layout'", LinearLayout.class);
    // contactLayout is the one field whose name differs from its id, so a layout change must keep
    // the frequence_contact_layout id.
    target.contactLayout = Utils.findRequiredViewAsType(source, R.id.frequence_contact_layout, "field 'contactLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local and clears this.target before nulling the fields. Any later
    // call then finds null and throws rather than clearing twice.
    RecordAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer refers to any view of the old layout, though the holder
    // object itself may still be reachable.
    target.leftTimeTv = null;
    target.leftTimeLayout = null;
    target.avatar0View = null;
    target.name0Tv = null;
    target.avatar0Layout = null;
    target.avatar1View = null;
    target.name1Tv = null;
    target.avatar1Layout = null;
    target.avatar2View = null;
    target.name2Tv = null;
    target.avatar2Layout = null;
    target.avatar3View = null;
    target.name3Tv = null;
    target.avatar3Layout = null;
    target.avatar4View = null;
    target.name4Tv = null;
    target.avatar4Layout = null;
    target.contactLayout = null;
  }
}
