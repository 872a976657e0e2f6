/*
 * Abstract contract for rendering graffiti. It takes a colour, stroke width, working bitmap,
 * background, layer and frame, can be cleared, and hands back its bitmap; setColor alone is
 * package-private.
 */
package com.belrebex.base.core.widget.graffitiview;

import android.graphics.Bitmap;

public abstract class GraffitiPainter {
    abstract void setColor(int color);

    public abstract void setBitmap(Bitmap bitmap);

    public abstract void setBackground(Bitmap bitmap);

    public abstract void setStrokeWidth(float width);

    public abstract void setLayer(GraffitiLayer layer);

    public abstract void setFrame(GraffitiFrame frame);

    public abstract void clear();

    public abstract Bitmap getBitmap();
}
