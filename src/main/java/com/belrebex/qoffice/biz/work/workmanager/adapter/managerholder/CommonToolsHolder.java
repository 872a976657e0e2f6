/*
 * Row for the common tools card in the manager list, shown in editing mode. bindCard records the
 * card, sets its title and hands its shortcuts to the base holder. The edit button then reports a
 * click event and opens EditToolActivity for the recorded card.
 */
package com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder;

import com.belrebex.base.analytics.event.EventIds;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.qoffice.biz.work.EditToolActivity;
import com.belrebex.qoffice.biz.work.adapter.workholder.BaseShortcutHolder;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.sdcy.R;

public class CommonToolsHolder extends BaseShortcutHolder {
    @BindView(R.id.ll_edit)
    LinearLayout mLlEdit;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Null until bindCard runs, so taps on edit before that are ignored.
     */
    private HomeCardVo card = null;

    public CommonToolsHolder(View v, Activity activity, RecyclerView.Adapter adapter) {
        super(v, activity, adapter);
        setEditing(true);

        // The listener is created once and reads card when tapped, so it always edits the most
        // recently bound card.
        mLlEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (card != null) {
                    DotClickReporter.report(EventIds.CLICK_EDIT_COMMON_TOOL);
                    EditToolActivity.launchWithCommonTools(activity, card);
                }
            }
        });
    }

    public void bindCard(HomeCardVo card) {
        this.card = card;
        mTvTitle.setText(card.getName());
        bindShortcuts(card.getShortCuts(), null);
    }
}
