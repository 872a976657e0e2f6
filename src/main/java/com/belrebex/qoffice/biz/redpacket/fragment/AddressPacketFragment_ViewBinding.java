/*
 * Connects AddressPacketFragment to its inflated layout for ButterKnife. The super constructor
 * binds the base fields first, then this class fills the five view fields and attaches debounced
 * click listeners that call selectAddress and save. unbind undoes this in reverse, clearing this
 * level before calling super.unbind.
 */
package com.belrebex.qoffice.biz.redpacket.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class AddressPacketFragment_ViewBinding extends PacketBaseFragment_ViewBinding {
  private AddressPacketFragment target;

  private View addressLayoutView;

  private View saveView;

  public AddressPacketFragment_ViewBinding(final AddressPacketFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails immediately, naming the field, if the layout lacks the id or the view has
    // the wrong type.
    target.mCountView = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCountView'", EditText.class);
    target.mTotalCountView = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'mTotalCountView'", TextView.class);
    target.mGeView = Utils.findRequiredViewAsType(source, R.id.ge, "field 'mGeView'", TextView.class);
    target.mGourpCountView = Utils.findRequiredViewAsType(source, R.id.group_count, "field 'mGourpCountView'", TextView.class);
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddressView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'selectAddress'");
    addressLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so save is not run twice for one double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind throws instead of running on nulled fields.
    AddressPacketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountView = null;
    target.mTotalCountView = null;
    target.mGeView = null;
    target.mGourpCountView = null;
    target.mAddressView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment after unbinding.
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    super.unbind();
  }
}
