/*
 * ButterKnife view binding for AddWorkShortCutAdapter.FirstViewHolder. The constructor finds the
 * icon, name, selection marker, divider and root views in whichever item layout was inflated and
 * stores them on the holder. unbind nulls them again.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

/**
 * The first-level and second-level item layouts both go through this binding, so both layouts must
 * contain all five ids.
 */
public class AddWorkShortCutAdapter$FirstViewHolder_ViewBinding implements Unbinder {
  private AddWorkShortCutAdapter.FirstViewHolder target;

  public AddWorkShortCutAdapter$FirstViewHolder_ViewBinding(AddWorkShortCutAdapter.FirstViewHolder target,
      View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.mIvSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'mIvSelected'", ImageView.class);
    // dividerView and mLlRoot are bound as plain Views. No type cast is checked for them.
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    target.mLlRoot = Utils.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
  }

  @Override
  public void unbind() {
    AddWorkShortCutAdapter.FirstViewHolder target = this.target;
    // A second unbind call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a later unbind call fails fast.
    this.target = null;

    target.iconView = null;
    target.nameTv = null;
    target.mIvSelected = null;
    target.dividerView = null;
    target.mLlRoot = null;
  }
}
