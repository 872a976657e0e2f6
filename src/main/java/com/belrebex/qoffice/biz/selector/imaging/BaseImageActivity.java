/*
 * Base for an image-editing screen. onCreate asks the subclass for a bitmap through loadBitmap.
 * When one comes back, it sets up the views, shows the bitmap in imageView and calls onImageReady;
 * when none does, the activity finishes. Color choices from the color group go to the subclass's
 * setColor. Showing a dialog hides the switcher, and dismissing it shows the switcher again.
 */
package com.belrebex.qoffice.biz.selector.imaging;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ViewSwitcher;

import com.belrebex.qoffice.biz.selector.imaging.view.IMGColorGroup;
import com.belrebex.qoffice.biz.selector.imaging.view.IMGView;

abstract class BaseImageActivity extends Activity implements
        View.OnClickListener, TextInputDialog.OnTextEnteredListener,
        RadioGroup.OnCheckedChangeListener,
        DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    private ViewSwitcher switcher;
    private IMGColorGroup colorGroup;
    protected IMGView imageView;

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // The group's checked color is read when the change happens, so the subclass gets the
        // newly selected color.
        setColor(colorGroup.getCheckColor());
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bitmap bitmap = loadBitmap();

        if (bitmap != null) {
            setupViews();
            imageView.setImageBitmap(bitmap);
            onImageReady();
        } else {
            finish();
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        switcher.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShow(final DialogInterface dialog) {
        switcher.setVisibility(View.GONE);
    }

    private void setupViews() {
    }

    @Override
    public void onClick(final View v) {

    }

    /**
     * Called from onCreate before any view setup; returning null ends the activity without showing
     * anything.
     */
    public abstract Bitmap loadBitmap();

    public abstract void setColor(int color);

    /**
     * Runs once, after the decoded bitmap has been set on imageView. It does nothing by default.
     */
    public void onImageReady() {

    }
}
