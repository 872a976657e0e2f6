/*
 * Looks up the views of the create-or-edit activity screen in a given root view and stores each
 * one in a field of the target activity, failing right away if a required id is missing or has the
 * wrong type. The back, right-hand and add-attachment views are also wired to the target's onClick
 * through debouncing listeners. Those three views are kept here so their listeners can be removed
 * later. The constructor must run before the target uses its fields, and unbind then clears every
 * field and listener and may be called only once.
 */
package com.belrebex.qoffice.biz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.sdcy.R;

/**
 * Holds the target between binding and unbinding; a null target marks the binding as already
 * cleared.
 */
public class CreateOrEditActivityActivity_ViewBinding implements Unbinder {
  private CreateOrEditActivityActivity target;

  /**
   * The three clickable views, kept apart from the target's fields so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View backView;
  private View rightView;
  private View addAttachView;

  /**
   * Each findRequiredView or findRequiredViewAsType call throws an exception built from its
   * description string when the id is absent from source, and the cast throws when the view is not
   * of the given class. A layout change that drops or retypes a view therefore fails here at bind
   * time, not later.
   */
  public CreateOrEditActivityActivity_ViewBinding(CreateOrEditActivityActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then used both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'onClick'");
    target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
    backView = view;
    // DebouncingOnClickListener drops further clicks on any bound view until the current click has
    // been handled and the main thread runs its posted reset, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share one handler, which receives the clicked view and so can
        // tell them apart by id.
        target.onClick(p0);
      }
    });
    // Views without a click handler are fetched and cast in one step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.typeTitleTv = Utils.findRequiredViewAsType(source, R.id.type_title_tv, "field 'typeTitleTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.typeArrowIv = Utils.findRequiredViewAsType(source, R.id.type_arrow_iv, "field 'typeArrowIv'", FontIcon.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", RelativeLayout.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", EditText.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", SmileEditText.class);
    view = Utils.findRequiredView(source, R.id.add_attach_tv, "field 'addAttachTv' and method 'onClick'");
    target.addAttachTv = Utils.castView(view, R.id.add_attach_tv, "field 'addAttachTv'", TextView.class);
    addAttachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
    target.attachFileLayout = Utils.findRequiredViewAsType(source, R.id.attach_file_layout, "field 'attachFileLayout'", LinearLayout.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.startTimeLayout = Utils.findRequiredViewAsType(source, R.id.start_time_layout, "field 'startTimeLayout'", LinearLayout.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.endTimeLayout = Utils.findRequiredViewAsType(source, R.id.end_time_layout, "field 'endTimeLayout'", LinearLayout.class);
    target.signTimeTv = Utils.findRequiredViewAsType(source, R.id.sign_time_tv, "field 'signTimeTv'", TextView.class);
    target.signTimeLayout = Utils.findRequiredViewAsType(source, R.id.sign_time_layout, "field 'signTimeLayout'", LinearLayout.class);
    target.departmentTv = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'departmentTv'", TextView.class);
    target.departmentLayout = Utils.findRequiredViewAsType(source, R.id.department_layout, "field 'departmentLayout'", LinearLayout.class);
    // Custom widgets are checked against these classes, so the layout must declare views of these
    // types or their subclasses, or binding fails.
    target.recorderView = Utils.findRequiredViewAsType(source, R.id.recorder_view, "field 'recorderView'", SelectMemberView.class);
    target.personLimitEt = Utils.findRequiredViewAsType(source, R.id.person_limit_et, "field 'personLimitEt'", EditText.class);
    target.personLimitLayout = Utils.findRequiredViewAsType(source, R.id.person_limit_layout, "field 'personLimitLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'locationLayout'", CommonItemView.class);
    target.departmentNumTv = Utils.findRequiredViewAsType(source, R.id.department_num_tv, "field 'departmentNumTv'", TextView.class);
    target.locationSignLayout = Utils.findRequiredViewAsType(source, R.id.location_sign_layout, "field 'locationSignLayout'", RelativeLayout.class);
    target.locationSignSbtn = Utils.findRequiredViewAsType(source, R.id.location_sign_sbtn, "field 'locationSignSbtn'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything else, so a second
    // call finds null and throws instead of touching released views.
    CreateOrEditActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected while the target object lives on.
    target.backFi = null;
    target.titleTv = null;
    target.rightTv = null;
    target.typeTitleTv = null;
    target.typeTv = null;
    target.typeArrowIv = null;
    target.typeLayout = null;
    target.titleEt = null;
    target.titleLayout = null;
    target.contentEt = null;
    target.addAttachTv = null;
    target.inputLayout = null;
    target.attachFileLayout = null;
    target.startTimeTv = null;
    target.startTimeLayout = null;
    target.endTimeTv = null;
    target.endTimeLayout = null;
    target.signTimeTv = null;
    target.signTimeLayout = null;
    target.departmentTv = null;
    target.departmentLayout = null;
    target.recorderView = null;
    target.personLimitEt = null;
    target.personLimitLayout = null;
    target.scrollView = null;
    target.locationLayout = null;
    target.departmentNumTv = null;
    target.locationSignLayout = null;
    target.locationSignSbtn = null;

    // Listeners are removed through the stored views because the target's fields for them were
    // just set to null.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    addAttachView.setOnClickListener(null);
    addAttachView = null;
  }
}
