/*
 * Assigns eleven required views from SelectPersonNewActivity's layout to its fields and nulls them
 * in unbind. Every lookup is typed, so a missing id or a view of the wrong class throws
 * IllegalStateException at bind time, naming the field. No click listeners are set here, so unbind
 * only clears fields. The target reference is the guard that makes a second unbind throw.
 */
package com.belrebex.qoffice.biz.contacts.selectperson;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.textview.NestedEditText;
import com.belrebex.sdcy.R;

public class SelectPersonNewActivity_ViewBinding implements Unbinder {
  private SelectPersonNewActivity target;

  public SelectPersonNewActivity_ViewBinding(SelectPersonNewActivity target, View source) {
    this.target = target;

    // back and searchFi are both FontIcon, so swapping their ids in the layout would still pass
    // the type check and bind the wrong views.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FontIcon.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", NestedEditText.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.searchFi = Utils.findRequiredViewAsType(source, R.id.search_fi, "field 'searchFi'", FontIcon.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
    target.selectContentLayout = Utils.findRequiredViewAsType(source, R.id.select_content_layout, "field 'selectContentLayout'", LinearLayout.class);
    target.chooseTv = Utils.findRequiredViewAsType(source, R.id.choose_tv, "field 'chooseTv'", TextView.class);
    // The view with this id must be a CustomizedButton; any other view class fails the cast.
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", CustomizedButton.class);
    target.selectBottomLayout = Utils.findRequiredViewAsType(source, R.id.select_bottom_layout, "field 'selectBottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectPersonNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's fields are null, so code that runs after unbind must not
    // rely on them.
    target.back = null;
    target.titleTv = null;
    target.searchEt = null;
    target.deleteIv = null;
    target.searchLayout = null;
    target.searchFi = null;
    target.headerLayout = null;
    target.selectContentLayout = null;
    target.chooseTv = null;
    target.confirmBtn = null;
    target.selectBottomLayout = null;
  }
}
