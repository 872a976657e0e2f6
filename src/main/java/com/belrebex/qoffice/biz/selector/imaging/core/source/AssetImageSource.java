/*
 * Decodes a bitmap from the app's assets, with the asset named by the Uri's path. Decode options
 * pass straight through to BitmapFactory, and an asset that cannot be opened gives null.
 */
package com.belrebex.qoffice.biz.selector.imaging.core.source;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an image from the app's assets; the Uri's path (without its leading slash) names the
 * asset.
 */
public class AssetImageSource implements ImageSource2 {
    private final Context context;
    private final Uri uri;

    public AssetImageSource(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public Bitmap decode(BitmapFactory.Options options) {
        String path = uri.getPath();
        if (path.startsWith("/")) {
            // Asset names are relative to the assets root, so a path such as "/img/a.png" becomes
            // "img/a.png".
            path = path.substring(1);
        }
        // The stream is closed by try-with-resources whether the decode succeeds or not.
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
