/*
 * Row for a custom tools card in the manager list, shown in editing mode. bindCard passes the
 * card's shortcuts to the base holder and sets the title. It also installs an edit listener that
 * reports a click event and opens EditCustomActivity for that card.
 */
package com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder;

import com.belrebex.base.analytics.event.EventIds;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.qoffice.biz.work.adapter.workholder.BaseShortcutHolder;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.workmanager.EditCustomActivity;
import com.belrebex.sdcy.R;

public class CustomToolsHolder extends BaseShortcutHolder {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_edit)
    LinearLayout mLlEdit;

    /**
     * The Activity passed to the constructor, kept as a Context for starting EditCustomActivity.
     */
    private Context context;

    public CustomToolsHolder(View v, Activity activity, RecyclerView.Adapter adapter) {
        super(v, activity, adapter);
        setEditing(true);
        this.context = activity;
    }

    public void bindCard(HomeCardVo card) {
        bindShortcuts(card.getShortCuts(), null);
        // Unlike CommonToolsHolder, this listener is replaced on every bind and captures the card
        // itself, so a recycled row edits the card it shows now.
        mLlEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DotClickReporter.report(EventIds.CLICK_EDIT_CUSTOM_TOOL);
                EditCustomActivity.start(context, card);
            }
        });
        mTvTitle.setText(card.getName());
    }
}
