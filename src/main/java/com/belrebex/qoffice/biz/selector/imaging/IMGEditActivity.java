/*
 * Editor screen that decodes the image named by the "IMAGE_URI" intent extra. It picks a source by
 * the URI scheme, "asset" or "file", and downsamples large images. Entered text becomes a text
 * item on imageView, and color choices become the pen color.
 */
package com.belrebex.qoffice.biz.selector.imaging;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.belrebex.qoffice.biz.selector.imaging.core.GraffitiItem;
import com.belrebex.qoffice.biz.selector.imaging.core.source.AssetImageSource;
import com.belrebex.qoffice.biz.selector.imaging.core.source.FileImageSource;
import com.belrebex.qoffice.biz.selector.imaging.core.source.ImageSource2;
import com.belrebex.qoffice.biz.selector.imaging.core.util.SampleSizeUtil;

public class IMGEditActivity extends BaseImageActivity {

    @Override
    public void onImageReady() {
    }

    @Override
    public void onTextEntered(GraffitiItem text) {
        imageView.addTextItem(text);
    }

    @Override
    public Bitmap loadBitmap() {
        final Intent intent = getIntent();
        // Any null returned here makes the base class finish the activity.
        if (intent == null) {
            return null;
        }
        final Uri uri = intent.getParcelableExtra("IMAGE_URI");
        if (uri == null) {
            return null;
        }
        final ImageSource2 source;
        // The URI needs both a non-empty path and a scheme. A scheme other than "asset" or "file"
        // leaves no source, so the activity finishes.
        if (!TextUtils.isEmpty(uri.getPath()) && uri.getScheme() != null) {
            switch (uri.getScheme()) {
                case "asset":
                    source = new AssetImageSource(this, uri);
                    break;
                case "file":
                    source = new FileImageSource(uri);
                    break;
                default:
                    source = null;
                    break;
            }
        } else {
            source = null;
        }
        if (source == null) {
            return null;
        }
        BitmapFactory.Options opts =new BitmapFactory.Options();
        opts.inSampleSize = 1;
        // first pass only reads the bounds to pick a sample size
        opts.inJustDecodeBounds = true;
        source.decode(opts);
        final int width = opts.outWidth;
        // Example: a width of 3000 gives 3000 / 1024 ≈ 2.93, which rounds to 3 and is passed to
        // SampleSizeUtil.toSampleSize. Widths of 1024 or less keep the sample size at 1.
        if (width > 1024 ) {
            opts.inSampleSize = SampleSizeUtil.toSampleSize(Math.round(width * 1f / 1024));
        }
        final int height = opts.outHeight;
        if (height > 1024) {
            // The larger of the width and height sample sizes wins, so both dimensions are reduced
            // at least as much as each one needs.
            opts.inSampleSize = Math.max(opts.inSampleSize, SampleSizeUtil.toSampleSize(Math.round(height * 1f / 1024)));
        }
        // The second pass decodes the pixels at the chosen sample size. A null result here also
        // finishes the activity.
        opts.inJustDecodeBounds = false;
        final Bitmap bitmap = source.decode(opts);

        if (bitmap == null){
            return null;
        } else {
            return bitmap;
        }
    }

    @Override
    public void setColor(int color) {
        imageView.setPenColor(color);
    }

}
