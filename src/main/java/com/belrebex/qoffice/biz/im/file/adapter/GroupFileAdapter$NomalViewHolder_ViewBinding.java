/*
 * Connects a file-row holder to its layout. The constructor finds each required view by id in the
 * inflated row and stores it in the matching holder field. unbind releases the holder and nulls
 * every field. Utils.findRequiredViewAsType throws when an id is missing or the view has a
 * different class, so the row layout must contain every id listed here with the stated type. The
 * holder's own ButterKnife.bind call in its constructor is what leads here.
 */
package com.belrebex.qoffice.biz.im.file.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class GroupFileAdapter$NomalViewHolder_ViewBinding implements Unbinder {
  private GroupFileAdapter.NomalViewHolder target;

  public GroupFileAdapter$NomalViewHolder_ViewBinding(GroupFileAdapter.NomalViewHolder target,
      View source) {
    // The holder is kept only so that unbind can clear the same object.
    this.target = target;

    target.itemCb = Utils.findRequiredViewAsType(source, R.id.item_cb, "field 'itemCb'", CheckBox.class);
    // This id is read from butterknife.R, not the app's R, which matches the @BindView on the
    // holder's icon field.
    target.icon = Utils.findRequiredViewAsType(source, butterknife.R.id.icon, "field 'icon'", FileIcon.class);
    target.reUpload = Utils.findRequiredViewAsType(source, R.id.re_upload, "field 'reUpload'", TextView.class);
    target.startBtn = Utils.findRequiredViewAsType(source, R.id.start_btn, "field 'startBtn'", FontIcon.class);
    target.stopBtn = Utils.findRequiredViewAsType(source, R.id.stop_btn, "field 'stopBtn'", FontIcon.class);
    target.delBtn = Utils.findRequiredViewAsType(source, R.id.del_btn, "field 'delBtn'", FontIcon.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", LinearLayout.class);
    target.moreIcon = Utils.findRequiredViewAsType(source, R.id.more_icon, "field 'moreIcon'", FontIcon.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.bottomTv1 = Utils.findRequiredViewAsType(source, R.id.bottom_tv1, "field 'bottomTv1'", TextView.class);
    target.bottomTv2 = Utils.findRequiredViewAsType(source, R.id.bottom_tv2, "field 'bottomTv2'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // line is a plain View field, so findRequiredView is used without a type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GroupFileAdapter.NomalViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from referencing this row's views.
    target.itemCb = null;
    target.icon = null;
    target.reUpload = null;
    target.startBtn = null;
    target.stopBtn = null;
    target.delBtn = null;
    target.menuLayout = null;
    target.moreIcon = null;
    target.rightLayout = null;
    target.titleTv = null;
    target.progressbar = null;
    target.statusTv = null;
    target.bottomTv1 = null;
    target.bottomTv2 = null;
    target.bottomLayout = null;
    target.line = null;
    target.rootLayout = null;
  }
}
