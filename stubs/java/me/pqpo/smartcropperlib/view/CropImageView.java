/*
 * Stand-in for the smart cropper library's view, which no registry here serves. Own code, written
 * from this project's calls: it shows the picture and crops to the whole picture, since the
 * library's edge detection (native code) isn't here.
 */
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    private Bitmap image;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageToCrop(Bitmap bitmap) {
        image = bitmap;
        setImageBitmap(bitmap);
    }

    /** Whether the crop points make a usable shape: here, whether there is a picture. */
    public boolean canRightCrop() {
        return image != null;
    }

    /** The picture inside the crop points: here, a copy of the whole picture. */
    public Bitmap crop() {
        return image == null ? null : image.copy(image.getConfig() != null ? image.getConfig() : Bitmap.Config.ARGB_8888, false);
    }
}
