/*
 * Looks up the activity's three views by id and routes clicks on the image, the close button and
 * the root layout to its onClick. ButterKnife's Utils lookups throw when a required view is
 * missing. The constructor keeps the clicked views so that unbind can detach their listeners.
 * unbind also clears the activity's view fields and may run only once.
 */
package com.belrebex.core.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class BannerDialogActivity_ViewBinding implements Unbinder {
    private BannerDialogActivity target;

    private View viewIntroImage;
    private View viewCloseBtn;
    private View viewRootLayout;

    public BannerDialogActivity_ViewBinding(final BannerDialogActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.intro_image_view, "field 'introImageView' and method 'onClick'");
        target.introImageView = Utils.castView(view, R.id.intro_image_view, "field 'introImageView'", SimpleDraweeView.class);
        viewIntroImage = view;
        // DebouncingOnClickListener ignores a click that follows right after another one, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTvCloseTime = Utils.findRequiredViewAsType(source, R.id.close_time, "field 'mTvCloseTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.close_btn, "field 'mCloseBtn' and method 'onClick'");
        target.mCloseBtn = view;
        viewCloseBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The root layout is not stored on the activity; only its listener is set, and its clicks
        // also go to onClick.
        view = Utils.findRequiredView(source, R.id.root_layout, "method 'onClick'");
        viewRootLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BannerDialogActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.introImageView = null;
        target.mTvCloseTime = null;
        target.mCloseBtn = null;

        // Listeners are removed so the views no longer call into the activity after unbinding.
        viewIntroImage.setOnClickListener(null);
        viewIntroImage = null;
        viewCloseBtn.setOnClickListener(null);
        viewCloseBtn = null;
        viewRootLayout.setOnClickListener(null);
        viewRootLayout = null;
    }
}
