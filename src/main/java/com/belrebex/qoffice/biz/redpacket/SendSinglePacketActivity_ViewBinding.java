/*
 * Binds the single-packet screen's views to its fields and connects the save view to saveMoney
 * through ButterKnife's debouncing listener. The base binding sets up the help icon first. unbind
 * sets every field to null, removes the save listener, and then lets the base class clear the help
 * icon.
 */
package com.belrebex.qoffice.biz.redpacket;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TipBar;
import com.belrebex.sdcy.R;

public class SendSinglePacketActivity_ViewBinding extends SendBasePacketActivity_ViewBinding {
  private SendSinglePacketActivity target;

  private View saveView;

  public SendSinglePacketActivity_ViewBinding(final SendSinglePacketActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.mCautionView = Utils.findRequiredViewAsType(source, R.id.caution, "field 'mCautionView'", TipBar.class);
    target.mMoneyView = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoneyView'", EditText.class);
    target.mTotalMoneyView = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'mTotalMoneyView'", TextView.class);
    target.mYuanView = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'mYuanView'", TextView.class);
    target.mDescView = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescView'", EditText.class);
    target.mBigCountView = Utils.findRequiredViewAsType(source, R.id.big_count, "field 'mBigCountView'", TextView.class);
    // The save view is stored both in the activity field and in saveView, so unbind can still
    // remove its listener after the field has been set to null.
    view = Utils.findRequiredView(source, R.id.save, "field 'mSaveView' and method 'saveMoney'");
    target.mSaveView = view;
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveMoney();
      }
    });
  }

  @Override
  public void unbind() {
    SendSinglePacketActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCautionView = null;
    target.mMoneyView = null;
    target.mTotalMoneyView = null;
    target.mYuanView = null;
    target.mDescView = null;
    target.mBigCountView = null;
    target.mSaveView = null;

    saveView.setOnClickListener(null);
    saveView = null;

    super.unbind();
  }
}
