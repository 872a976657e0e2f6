package com.belrebex.qoffice.biz.work.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * One card of the tool lists: the card's name, then a row per shortcut with its icon and name.
 * In mode 1 (editing) each shortcut that is not chosen yet carries an add button; the button's
 * tag is the shortcut, and a tap on it goes to the add listener. With dots, a new shortcut shows
 * a "new" mark.
 */
public class ToolGroupView extends LinearLayout {

    public static final int MODE_SHOW = 0;
    public static final int MODE_EDIT = 1;

    private OnClickListener addClickListener;

    public ToolGroupView(Context context) {
        this(context, null);
    }

    public ToolGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Whether chosen shortcuts carry a button too, that takes them out again. */
    protected boolean togglesChosen() {
        return false;
    }

    public void setOnAddClickListener(OnClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    /** Shows the card's shortcuts whose names hold the keyword (all of them for an empty one). */
    public void setData(HomeCardVo card, String keyword, int mode, List<Shortcut> chosen) {
        bind(card, keyword, mode, chosen, false);
    }

    /** As {@link #setData}, with the "new" mark on new shortcuts. */
    public void setDataWithDots(HomeCardVo card, String keyword, int mode, List<Shortcut> chosen) {
        bind(card, keyword, mode, chosen, true);
    }

    private void bind(HomeCardVo card, String keyword, int mode, List<Shortcut> chosen, boolean dots) {
        removeAllViews();
        TextView title = new TextView(getContext());
        title.setText(card.getName());
        addView(title);
        List<Shortcut> shortcuts = card.getShortCuts();
        if (shortcuts == null) {
            return;
        }
        for (Shortcut shortcut : shortcuts) {
            if (!TextUtils.isEmpty(keyword) && (shortcut.getName() == null || !shortcut.getName().contains(keyword))) {
                continue;
            }
            addView(row(shortcut, mode, chosen, dots));
        }
    }

    private View row(Shortcut shortcut, int mode, List<Shortcut> chosen, boolean dots) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTag(shortcut);
        SimpleDraweeView icon = new SimpleDraweeView(getContext());
        if (!TextUtils.isEmpty(shortcut.getIcon())) {
            icon.setImageURI(shortcut.getIcon());
        }
        row.addView(icon, new LayoutParams(64, 64));
        TextView name = new TextView(getContext());
        name.setText(shortcut.getName());
        row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (dots && shortcut.getIsNew() == 1) {
            TextView dot = new TextView(getContext());
            dot.setText("NEW");
            row.addView(dot);
        }
        boolean isChosen = chosen != null && chosen.contains(shortcut);
        if (mode == MODE_EDIT && (!isChosen || togglesChosen())) {
            TextView add = new TextView(getContext());
            add.setText(isChosen ? "-" : "+");
            add.setTag(shortcut);
            add.setOnClickListener(v -> {
                if (addClickListener != null) {
                    addClickListener.onClick(v);
                }
            });
            row.addView(add);
        }
        return row;
    }
}
