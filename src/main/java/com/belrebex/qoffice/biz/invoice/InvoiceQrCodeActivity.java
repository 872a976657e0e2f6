/*
 * Shows a QR code for the string passed through start under "code_info". onCreate renders it once
 * into a bitmap sized to the screen width minus 80dp and sets it on the image view.
 */
package com.belrebex.qoffice.biz.invoice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.sdcy.R;

public class InvoiceQrCodeActivity extends AppBaseActivity {
    @BindView(R.id.iv_code)
    ImageView mIvCode;

    public static void start(Context startingContext, String codeInfo) {
        Intent intent = new Intent(startingContext, InvoiceQrCodeActivity.class);
        intent.putExtra("code_info", codeInfo);
        startingContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_qr_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();
        // A missing extra yields null, which is handed to createQrCode as is.
        String codeInfo = getIntent().getStringExtra("code_info");
        // The side length in pixels is the screen width less 80dp converted to pixels, leaving a
        // margin around the code.
        Bitmap bitmap = CommonUtils.createQrCode(codeInfo,
                CommonUtils.getScreenWidth(this) - CommonUtils.dpToPxDefault(80));
        mIvCode.setImageBitmap(bitmap);
    }
}
