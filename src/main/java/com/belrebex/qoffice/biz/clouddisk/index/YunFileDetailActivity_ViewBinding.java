/*
 * Looks up each of YunFileDetailActivity's eleven annotated view fields by id in the source view,
 * casts it to the declared type and assigns it. No click listeners are attached, so unbind only
 * has to null those fields. Any required id missing from the layout makes the constructor throw,
 * and the message names the field.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class YunFileDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind is rejected.
   */
  private YunFileDetailActivity target;

  public YunFileDetailActivity_ViewBinding(YunFileDetailActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FontIcon.class);
    // This id comes from ButterKnife's own R class, not the app's R used for the other fields.
    target.iconFlag = Utils.findRequiredViewAsType(source, butterknife.R.id.icon, "field 'iconFlag'", FileIcon.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'subTitle'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.createName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'createName'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'createTime'", TextView.class);
    target.upDatePerson = Utils.findRequiredViewAsType(source, R.id.tv_update_person, "field 'upDatePerson'", TextView.class);
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'updateTime'", TextView.class);
    target.checkNum = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'checkNum'", TextView.class);
    target.downloadNum = Utils.findRequiredViewAsType(source, R.id.tv_download_num, "field 'downloadNum'", TextView.class);
    target.forwardNum = Utils.findRequiredViewAsType(source, R.id.tv_forward_num, "field 'forwardNum'", TextView.class);
  }

  @Override
  public void unbind() {
    YunFileDetailActivity target = this.target;
    // unbind may run only once per instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after release.
    target.back = null;
    target.iconFlag = null;
    target.subTitle = null;
    target.tvSize = null;
    target.createName = null;
    target.createTime = null;
    target.upDatePerson = null;
    target.updateTime = null;
    target.checkNum = null;
    target.downloadNum = null;
    target.forwardNum = null;
  }
}
