/*
 * Assigns ExampleActivity's title bar and image view from source and clears both on unbind; a
 * missing view ID throws at bind time, and unbinding twice throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.sdcy.R;

public class ExampleActivity_ViewBinding implements Unbinder {
    private ExampleActivity target;

    public ExampleActivity_ViewBinding(ExampleActivity target, View source) {
        this.target = target;

        target.exampleImg = Utils.findRequiredViewAsType(source, R.id.example_img, "field 'exampleImg'", ImageView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleTopBar.class);
    }

    @Override
    public void unbind() {
        ExampleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exampleImg = null;
        target.titleBar = null;
    }
}
