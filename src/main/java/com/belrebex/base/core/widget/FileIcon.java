/*
 * Fresco image view for file icons, driven through setImageRes to show a drawable by resource id.
 * The constructor resolves colors, a string and the FileIcon attributes but keeps none of them, so
 * those layout attributes do not change the view.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.R;

public class FileIcon extends SimpleDraweeView {
    private Context context;

    public FileIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // the resolved values below are read but not used
        ContextCompat.getColor(context, R.color.c_a_blue);
        ContextCompat.getColor(context, R.color.c_white);
        this.context.getString(R.string.icon_font_jiazai);
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FileIcon);
            a.getString(R.styleable.FileIcon_file_icon);
            a.getColor(R.styleable.FileIcon_file_icon_bg, ContextCompat.getColor(context, R.color.c_a_blue));
            a.getBoolean(R.styleable.FileIcon_file_icon_have_bg, false);
            a.recycle();
        }
    }

    /**
     * Builds a URI with the res scheme and the numeric id as its path, which Fresco resolves to a
     * local resource; for example, id 42 gives the path "42".
     */
    public void setImageRes(int resId) {
        setImageURI(new Uri.Builder().scheme("res")
                .path(String.valueOf(resId))
                .build());
    }
}
