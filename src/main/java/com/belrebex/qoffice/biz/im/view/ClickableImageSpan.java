/*
 * An ImageSpan drawn from a bitmap, which subclasses make tappable by implementing onClick;
 * ImageSpanMovementMethod calls onClick on a short tap.
 */
package com.belrebex.qoffice.biz.im.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;
import android.view.View;

public abstract class ClickableImageSpan extends ImageSpan {

    public ClickableImageSpan(final Context context, final Bitmap bitmap) {
        super(context, bitmap);
    }

    public abstract void onClick(View widget);

}
