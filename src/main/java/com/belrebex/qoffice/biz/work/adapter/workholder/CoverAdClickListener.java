/*
 * Click handler for a cover advertisement item: each debounced click is forwarded to the cover
 * adapter's onAdvClick, along with the advertisement this listener was built for and the clicked
 * view.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;

import com.belrebex.base.core.db.generator.CustomAdvEntity;
import com.belrebex.component.util.DebouncedClickListener;

public final class CoverAdClickListener implements DebouncedClickListener {
    public final EnterpriseCoverHolder.CoverAdapter coverHolder;
    public final CustomAdvEntity adv;

    public CoverAdClickListener(EnterpriseCoverHolder.CoverAdapter coverHolder, CustomAdvEntity customAdvEntity) {
        this.coverHolder = coverHolder;
        this.adv = customAdvEntity;
    }

    @Override
    public final void viewClick(View view) {
        // The adapter and the advertisement are fixed at construction, so one listener instance
        // serves exactly one advertisement.
        this.coverHolder.onAdvClick(this.adv, view);
    }
}
