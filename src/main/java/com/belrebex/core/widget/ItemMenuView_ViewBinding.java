/*
 * Wires ItemMenuView's annotated fields to the children of the inflated item_menu layout and
 * clears them again. The constructor, reached through ButterKnife.bind, looks up each view by id.
 * unbind nulls the same fields and can succeed only once per binding instance.
 */
package com.belrebex.core.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.component.widget.switchbutton.SwitchButton;

public class ItemMenuView_ViewBinding implements Unbinder {
  private ItemMenuView target;

  /**
   * Each required lookup throws if the id is absent from source or the view is not of the
   * requested class, so a layout change that drops or retypes one of these ids fails while the row
   * is being constructed.
   */
  public ItemMenuView_ViewBinding(ItemMenuView target, View source) {
    this.target = target;

    // The same id as the field's @BindView.
    target.icon = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.icon, "field 'icon'", FontIconWidget.class);
    target.titleTv = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.tv_title, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.tv_sub_title, "field 'subTitleTv'", TextView.class);
    // line and iconLayout are declared as plain View, so they are fetched without a type check.
    target.line = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.line, "field 'line'");
    target.rootLayout = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.item_switch_btn, "field 'switchBtn'", SwitchButton.class);
    target.moreIcon = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.more_icon, "field 'moreIcon'", FontIcon.class);
    target.rightTv = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.right_tv, "field 'rightTv'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.editText, "field 'editText'", EditText.class);
    target.iconLayout = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.icon_layout, "field 'iconLayout'");
    target.imgView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.image_view, "field 'imgView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ItemMenuView target = this.target;
    // Clearing target before nulling the fields means a second unbind call throws
    // IllegalStateException instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.titleTv = null;
    target.subTitleTv = null;
    target.line = null;
    target.rootLayout = null;
    target.switchBtn = null;
    target.moreIcon = null;
    target.rightTv = null;
    target.editText = null;
    target.iconLayout = null;
    target.imgView = null;
  }
}
