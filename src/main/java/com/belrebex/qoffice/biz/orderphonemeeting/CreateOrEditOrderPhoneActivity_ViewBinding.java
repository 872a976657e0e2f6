/*
 * Connects the activity's view fields to the inflated layout and routes taps on the back icon and
 * the subject field to its onClick. The constructor finds each required view, casts it and assigns
 * it to the activity's package-visible field. unbind reverses this by nulling every field and
 * removing the two click listeners. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.belrebex.qoffice.biz.orderphonemeeting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.businesscall.R;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;

public class CreateOrEditOrderPhoneActivity_ViewBinding implements Unbinder {
  private CreateOrEditOrderPhoneActivity target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view2800;

  /**
   * Holds the subject view so unbind can remove its click listener.
   */
  private View view3509;

  public CreateOrEditOrderPhoneActivity_ViewBinding(final CreateOrEditOrderPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, with a message that names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'onClick'");
    target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
    view2800 = view;
    // The debouncing listener drops rapid repeat taps and passes the click on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.memberStatueTv = Utils.findRequiredViewAsType(source, R.id.member_statue_tv, "field 'memberStatueTv'", TextView.class);
    target.memberLayout = Utils.findRequiredViewAsType(source, R.id.member_layout, "field 'memberLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.subject_et, "field 'subjectEt' and method 'onClick'");
    target.subjectEt = Utils.castView(view, R.id.subject_et, "field 'subjectEt'", SmileEditText.class);
    view3509 = view;
    // Same forwarding for the subject field, whose tap opens the keyboard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.orderTimeLayout = Utils.findRequiredViewAsType(source, R.id.order_time_layout, "field 'orderTimeLayout'", RelativeLayout.class);
    target.remindTimeTv = Utils.findRequiredViewAsType(source, R.id.remind_time_tv, "field 'remindTimeTv'", TextView.class);
    target.remindTimeLayout = Utils.findRequiredViewAsType(source, R.id.remind_time_layout, "field 'remindTimeLayout'", RelativeLayout.class);
    target.msgSbtn = Utils.findRequiredViewAsType(source, R.id.msg_sbtn, "field 'msgSbtn'", SwitchButton.class);
    target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msg_layout, "field 'msgLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateOrEditOrderPhoneActivity target = this.target;
    // Clearing target first makes any later unbind fail instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backFi = null;
    target.titleTv = null;
    target.rightTv = null;
    target.memberStatueTv = null;
    target.memberLayout = null;
    target.subjectEt = null;
    target.orderTimeTv = null;
    target.orderTimeLayout = null;
    target.remindTimeTv = null;
    target.remindTimeLayout = null;
    target.msgSbtn = null;
    target.msgLayout = null;
    target.scrollView = null;
    target.confirmTv = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from calling back into the released activity.
    view2800.setOnClickListener(null);
    view2800 = null;
    view3509.setOnClickListener(null);
    view3509 = null;
  }
}
