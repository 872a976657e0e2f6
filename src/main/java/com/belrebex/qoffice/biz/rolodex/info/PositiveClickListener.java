/*
 * Debounced click handler for a SlideDialog button: it stores the owning RolodexInfoFragment and
 * the dialog, and each click forwards the dialog and the clicked view to the fragment's
 * shareAsMessage.
 */
package com.belrebex.qoffice.biz.rolodex.info;

import android.view.View;

import com.belrebex.base.core.widget.dialog.SlideDialog;
import com.belrebex.component.util.DebouncedClickListener;

public final class PositiveClickListener
implements DebouncedClickListener {
   public final RolodexInfoFragment owner;
   public final SlideDialog dialog;

   public PositiveClickListener(RolodexInfoFragment rolodexInfoFragment, SlideDialog slideDialog) {
      this.owner = rolodexInfoFragment;
      this.dialog = slideDialog;
   }

   @Override
   public void viewClick(View view) {
      this.owner.shareAsMessage(this.dialog, view);
   }
}
