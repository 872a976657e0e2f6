/*
 * Caps a data-binding list of shortcuts at a slot count derived from the screen width. It also
 * replaces the last visible slot with an entry that carries only a fixed icon.
 */
package com.belrebex.qoffice.biz.work.adapter;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.circle.adapter.DataBindingAdapter;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.sdcy.R;

public class LimitedShortcutAdapter extends DataBindingAdapter<Shortcut> {

    public int maxCount = 9;

    public LimitedShortcutAdapter() {
        super(null);
        // Slots are (screen width minus 145dp) divided by 29dp, capped at 9. If 145dp and 29dp
        // come to 435px and 87px, a 1080px-wide screen gives 645 / 87 = 7 slots.
        maxCount = Math.min((YbApplication.getInstance().getResources().getDisplayMetrics().widthPixels - CommonUtils.dpToPxDefault(145)) / CommonUtils.dpToPxDefault(29), 9);
    }

    @Override
    public int getItemCount() {
        // Shows at most maxCount rows even when the backing list is longer.
        return Math.min(super.getItemCount(), maxCount);
    }

    @Override
    protected int getViewType(int position) {
        return R.layout.activity_edit_tool_select_item;
    }

    @Override
    protected Shortcut getItem(int position) {
        // the last visible slot shows a fixed drawable resource instead of a shortcut
        if (position == maxCount - 1) {
            Shortcut addShortcut = new Shortcut();
            // Only the icon is set here, as a resource URI built from the app's package name.
            addShortcut.setIcon("android.resource://" + YbApplication.getInstance().getPackageName() + "/2131231353");
            return addShortcut;
        }
        return super.getItem(position);
    }
}
