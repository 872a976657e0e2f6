/*
 * Connects a FontSizeActivity to its inflated layout with ButterKnife. The constructor looks up
 * each required view under the source root, stores it in the activity's fields, and wires six
 * click targets to the activity's handlers. The five font rows share one handler that receives the
 * tapped row, while the back button calls a handler without arguments. Clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners and release every
 * reference, and unbind may run only once.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class FontSizeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the binding as cleared.
     */
    private FontSizeActivity target;

    /**
     * Kept only so that unbind can remove the listeners. The listeners capture the activity, so
     * leaving them attached would keep it reachable from the views.
     */
    private View fontView0;
    private View fontView1;
    private View fontView2;
    private View fontView3;
    private View fontView4;
    private View backView;

    public FontSizeActivity_ViewBinding(final FontSizeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception carrying the quoted description when the id is
        // absent from source, so a layout without any of these ids cannot bind.
        target.fi0 = Utils.findRequiredView(source, R.id.fi_0, "field 'fi0'");
        target.fi1 = Utils.findRequiredView(source, R.id.fi_1, "field 'fi1'");
        target.fi2 = Utils.findRequiredView(source, R.id.fi_2, "field 'fi2'");
        target.fi3 = Utils.findRequiredView(source, R.id.fi_3, "field 'fi3'");
        target.fi4 = Utils.findRequiredView(source, R.id.fi_4, "field 'fi4'");
        target.mAvatarHeader = Utils.findRequiredViewAsType(source, R.id.aiv_header, "field 'mAvatarHeader'", AvatarImageView.class);
        target.mSdvHeader = Utils.findRequiredViewAsType(source, R.id.sdv_header, "field 'mSdvHeader'", SimpleDraweeView.class);
        target.txtPreview = Utils.findRequiredViewAsType(source, R.id.txt_preview, "field 'txtPreview'", TextView.class);
        target.txtPreview1 = Utils.findRequiredViewAsType(source, R.id.txt_preview1, "field 'txtPreview1'", TextView.class);
        // All five rows call the same onFontSelected with the clicked view, so the activity must
        // tell the rows apart from that view, for example by its id.
        view = Utils.findRequiredView(source, R.id.ll_font_0, "method 'onFontSelected'");
        fontView0 = view;
        // ButterKnife's debouncing listener ignores a tap that comes in right after a previous
        // one, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFontSelected(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_font_1, "method 'onFontSelected'");
        fontView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFontSelected(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_font_2, "method 'onFontSelected'");
        fontView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFontSelected(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_font_3, "method 'onFontSelected'");
        fontView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFontSelected(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_font_4, "method 'onFontSelected'");
        fontView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFontSelected(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        FontSizeActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields, so any later use of them inside the activity sees
        // null.
        target.fi0 = null;
        target.fi1 = null;
        target.fi2 = null;
        target.fi3 = null;
        target.fi4 = null;
        target.mAvatarHeader = null;
        target.mSdvHeader = null;
        target.txtPreview = null;
        target.txtPreview1 = null;

        // Each listener is removed before its reference is dropped, which breaks the link from the
        // view back to the activity.
        fontView0.setOnClickListener(null);
        fontView0 = null;
        fontView1.setOnClickListener(null);
        fontView1 = null;
        fontView2.setOnClickListener(null);
        fontView2 = null;
        fontView3.setOnClickListener(null);
        fontView3 = null;
        fontView4.setOnClickListener(null);
        fontView4 = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
