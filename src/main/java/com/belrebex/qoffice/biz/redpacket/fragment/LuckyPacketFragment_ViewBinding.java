/*
 * Wires the lucky-packet fragment's extra views and its save click after the base binding has
 * filled the shared fields, and undoes both in unbind.
 */
package com.belrebex.qoffice.biz.redpacket.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class LuckyPacketFragment_ViewBinding extends PacketBaseFragment_ViewBinding {
  private LuckyPacketFragment target;

  private View saveView;

  public LuckyPacketFragment_ViewBinding(final LuckyPacketFragment target, View source) {
    // The base constructor runs first, so the shared money, caution and save fields are set before
    // the count fields. The save view is looked up again here to attach the click handler.
    super(target, source);

    this.target = target;

    target.mCountView = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCountView'", EditText.class);
    target.mTotalCountView = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'mTotalCountView'", TextView.class);
    target.mGeView = Utils.findRequiredViewAsType(source, R.id.ge, "field 'mGeView'", TextView.class);
    target.mGourpCountView = Utils.findRequiredViewAsType(source, R.id.group_count, "field 'mGourpCountView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    saveView = view;
    // The debouncing listener drops rapid repeat taps before calling save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    LuckyPacketFragment target = this.target;
    // A second unbind throws. The count fields and the click listener are cleared before the base
    // unbind clears the shared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountView = null;
    target.mTotalCountView = null;
    target.mGeView = null;
    target.mGourpCountView = null;

    saveView.setOnClickListener(null);
    saveView = null;

    super.unbind();
  }
}
