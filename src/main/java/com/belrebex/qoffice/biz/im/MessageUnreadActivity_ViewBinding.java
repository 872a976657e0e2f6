/*
 * Wires a MessageUnreadActivity to its layout. The constructor looks up the tab strip and the view
 * pager by id and stores them in the activity's fields, and unbind clears them again.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.sdcy.R;

public class MessageUnreadActivity_ViewBinding implements Unbinder {
    private MessageUnreadActivity target;

    public MessageUnreadActivity_ViewBinding(MessageUnreadActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MessageUnreadActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.mViewPager = null;
    }
}
