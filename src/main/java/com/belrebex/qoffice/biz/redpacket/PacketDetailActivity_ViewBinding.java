/*
 * Connects PacketDetailActivity's three view fields and its back view to the inflated layout, and
 * undoes this on unbind. Each required lookup fails when the id is missing or the view has another
 * type.
 */
package com.belrebex.qoffice.biz.redpacket;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.sdcy.R;

public class PacketDetailActivity_ViewBinding implements Unbinder {

    private PacketDetailActivity target;
    private View backView;

    public PacketDetailActivity_ViewBinding(PacketDetailActivity target, View source) {
        this.target = target;

        target.titleTopBar = Utils.findRequiredViewAsType(source, R.id.head_title_bar, "field 'titleTopBar'", TitleTopBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);

        backView = Utils.findRequiredView(source, R.id.back, "method 'onClickBack'");
        // Back taps go through a debouncing listener to onClickBack, which runs the same expiry
        // check as the system back key.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    public void unbind() {
        PacketDetailActivity target = this.target;
        // Unbinding twice throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTopBar = null;
        target.recyclerView = null;
        target.rightTv = null;

        // Removing the listener drops the back view's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
