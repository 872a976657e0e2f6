/*
 * Connects CreateOrEditNewRemindActivity's view fields to the views of its layout and releases
 * them. The constructor runs the base-class binding first and then looks up this class's fourteen
 * fields. Each lookup is required, so a layout missing any id fails while binding instead of
 * leaving a null field. unbind reverses the order, clearing this class's fields and then
 * delegating to the base unbind.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.qoffice.biz.workbench.meetremind.BaseUploadAttachmentActivity_ViewBinding;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.qoffice.widget.NotifyWayItemView;
import com.belrebex.sdcy.R;

public class CreateOrEditNewRemindActivity_ViewBinding extends BaseUploadAttachmentActivity_ViewBinding {
  private CreateOrEditNewRemindActivity target;

  public CreateOrEditNewRemindActivity_ViewBinding(CreateOrEditNewRemindActivity target,
      View source) {
    super(target, source);
    this.target = target;

    target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
    // The title id comes from butterknife's own R class rather than the app's, matching the
    // field's @BindView.
    target.titleTv = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", SmileEditText.class);
    target.textLimitTv = Utils.findRequiredViewAsType(source, R.id.text_limit_tv, "field 'textLimitTv'", TextView.class);
    target.remindTimeLayout = Utils.findRequiredViewAsType(source, R.id.remind_time_layout, "field 'remindTimeLayout'", CommonItemView.class);
    target.remindTypeLayout = Utils.findRequiredViewAsType(source, R.id.remind_type_layout, "field 'remindTypeLayout'", NotifyWayItemView.class);
    target.repeatLayout = Utils.findRequiredViewAsType(source, R.id.repeat_layout, "field 'repeatLayout'", CommonItemView.class);
    target.membersLayout = Utils.findRequiredViewAsType(source, R.id.members_layout, "field 'membersLayout'", SelectMemberView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    target.memberTagTv = Utils.findRequiredViewAsType(source, R.id.member_tag_tv, "field 'memberTagTv'", TextView.class);
    // These three are looked up as plain View because only their visibility, tags and clicks are
    // used.
    target.vRepeatShow = Utils.findRequiredView(source, R.id.remind_repeat, "field 'vRepeatShow'");
    target.vMemberShow = Utils.findRequiredView(source, R.id.remind_member, "field 'vMemberShow'");
    target.vAttachShow = Utils.findRequiredView(source, R.id.remind_attach, "field 'vAttachShow'");
  }

  @Override
  public void unbind() {
    CreateOrEditNewRemindActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind is caught here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backFi = null;
    target.titleTv = null;
    target.rightTv = null;
    target.contentEt = null;
    target.textLimitTv = null;
    target.remindTimeLayout = null;
    target.remindTypeLayout = null;
    target.repeatLayout = null;
    target.membersLayout = null;
    target.scrollView = null;
    target.memberTagTv = null;
    target.vRepeatShow = null;
    target.vMemberShow = null;
    target.vAttachShow = null;

    // Called last, so the base class clears its own fields after this class's.
    super.unbind();
  }
}
