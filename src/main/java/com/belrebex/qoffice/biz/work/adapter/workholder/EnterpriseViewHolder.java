/*
 * Shows a home-screen card whose shortcut area the user can hide or show again, with the choice
 * kept in preferences per organization. The show tap and the hide dialog both write one boolean
 * under "enterprise_custom_is_show" plus the current organization id, then ask the adapter to
 * redraw this item. bindData reads the same key, defaulting to shown, and switches between the
 * full card and a single show-again text.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.persondetail.dialog.CallOptionDialogs;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.sdcy.R;

/**
 * 自定义卡片
 *
 */
public class EnterpriseViewHolder extends BaseShortcutHolder {

    @BindView(R.id.tv_show)
    TextView mTvShow;
    @BindView(R.id.fi_opt)
    FontIcon mFiOpt;
    @BindView(R.id.view_divider)
    View mViewDivider;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    public EnterpriseViewHolder(View itemView, Activity activity, RecyclerView.Adapter adapter) {
        // The listeners set below use mLlRoot, mTvShow and mFiOpt right away, so these views must
        // already be bound when super returns.
        super(itemView, activity, adapter);

        // Returning false leaves the long press unconsumed after the hide dialog is opened.
        mLlRoot.setOnLongClickListener(v -> {
            confirmHide(); return false;
        });
        mTvShow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Writing true and then notifying the adapter makes it rebind this row, so
                // bindData hides this text and brings back the shortcuts.
                PrefsHelper.getInstance().putBoolean2("enterprise_custom_is_show" + AccountManager.getInstance().getCurrentOrgId(), true);
                EnterpriseViewHolder.this.adapter.notifyItemChanged(getAdapterPosition());
            }
        });
        mFiOpt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                confirmHide();
            }
        });

    }

    private void confirmHide() {
        // The dialog listener ignores which item was picked: any selection stores false for the
        // current organization and redraws this row.
        CallOptionDialogs.showItemDialog(activity, (parent, view, position, id) -> {
            PrefsHelper.getInstance().putBoolean2("enterprise_custom_is_show" + AccountManager.getInstance().getCurrentOrgId(), false);
            adapter.notifyItemChanged(getAdapterPosition());
        }, R.string.hide_enterprise_custom);
    }

    public void bindData(HomeCardVo vo) {
        // A missing key reads as true, so an organization with no stored choice sees the card
        // expanded; since the key includes the organization id, each organization keeps its own
        // setting.
        boolean show = PrefsHelper.getInstance().getBooleanWithDefault("enterprise_custom_is_show" + AccountManager.getInstance().getCurrentOrgId(), true);
        if (show) {
            mTvShow.setVisibility(View.GONE);
            mViewDivider.setVisibility(View.VISIBLE);
            mFiOpt.setVisibility(View.VISIBLE);
            mLlShortcutContainer.setVisibility(View.VISIBLE);

            // The callback handed to bindShortcuts opens the same hide dialog.
            bindShortcuts(vo.getShortCuts(), ()-> confirmHide());
        } else {
            mTvShow.setVisibility(View.VISIBLE);
            mViewDivider.setVisibility(View.GONE);
            mFiOpt.setVisibility(View.GONE);
            mLlShortcutContainer.setVisibility(View.GONE);
        }
    }

    public interface Callback2 {
        void run();
    }
}
