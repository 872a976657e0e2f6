/*
 * Binds QrcodeActivity's webUrl, barcodeView and mCodeView to views found in the source view, and
 * routes clicks through debounced listeners: erwei_code to clickCode, my_album to clickAlbum. The
 * my_album view is not stored on the activity; it is held here only so unbind can detach its
 * listener. unbind clears the activity's fields and both listeners, and a second call throws
 * IllegalStateException.
 */
package com.belrebex.qoffice.biz.qrcode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.belrebex.sdcy.R;

public class QrcodeActivity_ViewBinding implements Unbinder {
   private QrcodeActivity target;
   private View erweiCodeView;
   private View myAlbumView;

   public QrcodeActivity_ViewBinding(final QrcodeActivity target, View source) {
      this.target = target;
      target.webUrl = Utils.findRequiredViewAsType(source, R.id.web_url, "field 'webUrl'", TextView.class);
      target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcode_scanner, "field 'barcodeView'", CompoundBarcodeView.class);
      View view = Utils.findRequiredView(source, R.id.erwei_code, "field 'mCodeView' and method 'clickCode'");
      target.mCodeView = view;
      this.erweiCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.clickCode();
         }
      });
      // The local view variable is reused, since the erwei_code view is already saved in
      // erweiCodeView.
      view = Utils.findRequiredView(source, R.id.my_album, "method 'clickAlbum'");
      this.myAlbumView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.clickAlbum();
         }
      });
   }

   @Override
   public void unbind() {
      QrcodeActivity target = this.target;
      // A null target means unbind already ran, so that case falls through to the exception.
      if (target != null) {
         this.target = null;
         target.webUrl = null;
         target.barcodeView = null;
         target.mCodeView = null;
         this.erweiCodeView.setOnClickListener(null);
         this.erweiCodeView = null;
         this.myAlbumView.setOnClickListener(null);
         this.myAlbumView = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
