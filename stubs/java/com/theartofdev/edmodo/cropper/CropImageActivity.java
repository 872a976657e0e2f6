/*
 * Stand-in for the image cropping library com.theartofdev.edmodo.cropper (see CropImage): crops
 * the source picture to the asked aspect ratio about its centre, saves it as a JPEG in the cache
 * folder and finishes with its Uri. With no aspect ratio the whole picture is kept.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike the library's activity, this one shows no screen and finishes in onCreate; it decodes the
 * source halving by powers of two until the longer side is at most 2048 (a 5000 px side gives
 * sample size 4, so 1250), and any failure finishes with RESULT_CANCELED and no intent.
 */
public class CropImageActivity extends Activity {
    private static final int MAX_SIDE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try {
            Bitmap source = decode((Uri) intent.getParcelableExtra(CropImage.EXTRA_SOURCE));
            Bitmap cropped = crop(source, intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 0),
                    intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0));
            File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(out)));
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = open(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IOException("Not an image: " + uri);
            }
            return bitmap;
        }
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = uri == null ? null : getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    static Bitmap crop(Bitmap source, int aspectX, int aspectY) {
        if (aspectX <= 0 || aspectY <= 0) {
            return source;
        }
        int width = source.getWidth();
        int height = Math.round(width * aspectY / (float) aspectX);
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = Math.round(height * aspectX / (float) aspectY);
        }
        return Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
    }
}
