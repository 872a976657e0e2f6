package com.belrebex.qoffice.biz.rolodex.info;

import android.view.View;

import com.belrebex.base.core.widget.dialog.SlideDialog;
import com.belrebex.component.util.DebouncedClickListener;

/**
 * Holds no fragment reference. The click goes to RolodexInfoFragment.cancelDialog, which cancels
 * the bound dialog.
 */
public final class CloseClickListener
implements DebouncedClickListener {
   public final SlideDialog dialog;

   public CloseClickListener(SlideDialog slideDialog) {
      this.dialog = slideDialog;
   }

   @Override
   public void viewClick(View view) {
      RolodexInfoFragment.cancelDialog(this.dialog, view);
   }
}
