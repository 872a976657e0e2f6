/*
 * Connects the base send-packet screen's help icon to clickHelp through ButterKnife's debouncing
 * listener, and removes that listener on unbind. Subclass bindings call this constructor first and
 * call super.unbind last.
 */
package com.belrebex.qoffice.biz.redpacket;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SendBasePacketActivity_ViewBinding implements Unbinder {
  private SendBasePacketActivity target;

  private View helpView;

  public SendBasePacketActivity_ViewBinding(final SendBasePacketActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.help_iv, "method 'clickHelp'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHelp();
      }
    });
  }

  @Override
  public void unbind() {
    SendBasePacketActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    helpView.setOnClickListener(null);
    helpView = null;
  }
}
