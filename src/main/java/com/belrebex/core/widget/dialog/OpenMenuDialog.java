/*
 * Popup that lists AccountMenu entries. onCreate sets the keyboard mode and then calls buildMenu.
 * buildMenu inflates one row per menu. Tapping a row passes the source and that menu to
 * AppUtils.handleAccountMenu and then dismisses, and tapping the background only dismisses. The
 * content block is then placed by combining anchor with anchorAlign.
 */
package com.belrebex.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import app.avatar.AppUtils;

import com.belrebex.qoffice.biz.openaccount.model.AccountMenu;
import com.belrebex.sdcy.R;

import java.util.List;

/**
 * 开放平台 open menu
 *
 */
public class OpenMenuDialog extends Dialog {

    private Context context;
    private List<AccountMenu> menus;
    private LinearLayout contentLayout;
    private View backgroundView;
    private String source;
    /**
     * Selects the placement mode: 0 adds no rule, 1 centers horizontally, 2 uses applyAnchorAlign
     * and 3 uses applyHorizontalAlign.
     */
    private int anchor;
    /**
     * How the value is read depends on anchor. Under anchor 3, values 0, 1 and 2 mean left, center
     * and right. Under anchor 2, 0 means left, 1 means right, and other values add no rule.
     */
    private int anchorAlign;//0 left 1 center 2 right

    public OpenMenuDialog(Context context, String source, List<AccountMenu> menus, int anchor, int anchorAlign) {
        super(context, R.style.dialog_transparent2);
        this.context = context;
        this.menus = menus;
        this.anchor = anchor;
        this.anchorAlign = anchorAlign;
        this.source = source;
    }

    /**
     * Used by anchor 3: 0 left, 1 center, 2 right, and anything else leaves the params unchanged.
     */
    private void applyHorizontalAlign(RelativeLayout.LayoutParams lp) {
        switch (anchorAlign) {
            case 0:
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                break;
            case 1:
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                break;
            case 2:
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                break;
            default:
                break;
        }
    }

    /**
     * Used by anchor 2, where 1 maps to right rather than center.
     */
    private void applyAnchorAlign(RelativeLayout.LayoutParams lp) {
        switch (anchorAlign) {
            case 0:
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                break;
            case 1:
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                break;
            default:
                break;
        }
    }

    private void buildMenu() {
        setContentView(R.layout.open_menu_dialog);
        setCanceledOnTouchOutside(true);
        backgroundView = findViewById(R.id.dialog_bg);
        backgroundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                OpenMenuDialog.this.dismiss();
            }
        });

        contentLayout = findViewById(R.id.content);
        for (int i = 0; i < menus.size(); i++) {
            AccountMenu menu = menus.get(i);
            LinearLayout ll = (LinearLayout) View.inflate(context, R.layout.open_menu_item, null);
            TextView itemTextView = ll.findViewById(R.id.pop_item_textView);
            View line = ll.findViewById(R.id.pop_item_line);

            // Hides the divider on the last row only. Example: with 3 menus, rows 0 and 1 keep
            // their line and row 2 hides it.
            if (i + 1 == menus.size()) {
                line.setVisibility(View.GONE);
            }
            itemTextView.setText(menu.getName());

            // Each listener captures the menu entry of its own iteration.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.handleAccountMenu(getContext(), source, menu);
                    OpenMenuDialog.this.dismiss();
                }
            });

            contentLayout.addView(ll);
        }

        // These new params replace any the content block got from the layout, wrapping its content
        // in both directions.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Example: anchor 2 with anchorAlign 1 aligns right, while anchor 3 with anchorAlign 1
        // centers.
        switch (anchor) {
            case 0:
                break;
            case 1:
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                break;
            case 2:
                applyAnchorAlign(lp);
                break;
            case 3:
                applyHorizontalAlign(lp);
                break;
            default:
                break;
        }
        contentLayout.setLayoutParams(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on open and resizes the window for it. This is set before the
        // content is built.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        buildMenu();
    }
}
