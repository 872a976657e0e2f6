/*
 * Renders each tab row with its icon, label and a button, and lets the user mark one row as the
 * default tab. The default is kept as a row index in the "def_tab_position" preference; the
 * constructor reads it once, and a button click writes it and rebinds every row so the old default
 * goes back to a settable button.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.sdcy.R;

import java.util.List;

public class TabSettingAdapter extends BaseRecyclerAdapter<TabSettingAdapter.TabItem> {
    private int defaultTabPosition;

    private Context context;

    public TabSettingAdapter(Context context, List<TabItem> modelList) {
        super(context, R.layout.tab_setting_item, modelList);
        this.context = context;
        // -1 when nothing has been saved, which matches no row, so every row starts with an
        // enabled set-default button.
        defaultTabPosition = PrefsHelper.getInstance().getIntWithDefault("def_tab_position", -1);
    }

    /**
     * Left empty; rows are filled in bindData, which receives the position that the default is
     * compared with.
     */
    @Override
    protected void onBindItem(BaseViewHolder baseViewHolder, TabItem modelData) {
    }

    @Override
    public void bindData(BaseViewHolder baseViewHolder, TabItem item, int i) {
        FontIcon iconFontView = (FontIcon) baseViewHolder.findView(R.id.icon_view);
        iconFontView.setText(item.iconResId);

        TextView textView = (TextView) baseViewHolder.findView(R.id.name_tv);
        textView.setText(item.textResId);

        CustomizedButton button = (CustomizedButton) baseViewHolder.findView(R.id.button);
        // The default row gets a disabled button with no listener, so it cannot be picked again.
        if (i == defaultTabPosition) {
            button.setText(R.string.def_tab);
            button.setBtnType(2);
            button.setEnabled(false);
            button.setOnClickListener(null);
        } else {
            button.setText(R.string.set_def_tab);
            button.setEnabled(true);
            button.setBtnType(1);
            button.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Example: with row 0 the default, tapping row 3 saves 3 and rebinds all rows,
                    // so row 0 turns back into an enabled button and row 3 becomes disabled.
                    defaultTabPosition = i;
                    PrefsHelper.getInstance().putInt2("def_tab_position", defaultTabPosition);
                    notifyDataSetChanged();
                    ToastUtils.showResToast(context, R.string.setting_success);
                }
            });
        }

        // Called last, after the text, type and enabled state have all been set.
        button.refresh();
    }


    /**
     * Holds two resource ids: a string used as the font icon's glyph text, and the label string.
     */
    static class TabItem {
        public int iconResId;
        public int textResId;

        public TabItem(int iconResId, int textResId) {
            this.iconResId = iconResId;
            this.textResId = textResId;
        }
    }
}
