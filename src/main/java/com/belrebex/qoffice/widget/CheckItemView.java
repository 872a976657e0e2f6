/*
 * Draws one checkable row: a text, optional top and bottom divider lines, and a status icon whose
 * glyph and colour follow the checked flag. The three values come from XML attributes once in
 * init, and refresh pushes all of them onto the inflated child views. After that, setCheck is the
 * only way to change the state.
 */
package com.belrebex.qoffice.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class CheckItemView extends RelativeLayout {

    private String text;
    private int lineStyle;
    private boolean checked;

    private View topLine, bottomLine;
    private TextView contentTv;
    private FontIcon statusIcon;


    public CheckItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public CheckItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Inflates check_item_view into this layout first, because the child lookups below depend on
     * it. Without attributes, text stays null, lineStyle 0 and checked false.
     */
    private void init(AttributeSet attrs) {
        RelativeLayout.inflate(getContext(), R.layout.check_item_view, this);

        topLine = (View) findViewById(R.id.top_line);
        bottomLine = (View) findViewById(R.id.bottom_line);
        contentTv = (TextView) findViewById(R.id.content_tv);
        statusIcon = (FontIcon) findViewById(R.id.status_fi);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CheckItemView);
            // Attributes are read by position in the CheckItemView styleable: 0 is checked, 1 is
            // the text, and 2 is the line style, which defaults to 0.
            text = a.getString(1);

            lineStyle = a.getInt(2, 0);
            checked = a.getBoolean(0, false);
            a.recycle();
        }

        refresh();
    }

    private void refresh() {
        if (!TextUtils.isEmpty(text)) {
            contentTv.setText(text);
        } else {
            contentTv.setText("");
        }

        // 0 hides both lines, 1 shows only the top, 2 only the bottom and 3 both. Any other value
        // leaves the lines as the layout inflated them.
        switch (lineStyle) {
            case 0:
                topLine.setVisibility(GONE);
                bottomLine.setVisibility(GONE);
                break;
            case 1:
                topLine.setVisibility(VISIBLE);
                bottomLine.setVisibility(GONE);
                break;
            case 2:
                topLine.setVisibility(GONE);
                bottomLine.setVisibility(VISIBLE);
                break;
            case 3:
                topLine.setVisibility(VISIBLE);
                bottomLine.setVisibility(VISIBLE);
                break;
        }

        if (checked) {
            statusIcon.setTextColor(getContext().getResources().getColor(R.color.c_brand));
            statusIcon.setText(R.string.icon_font_duigou11);
        } else {
            statusIcon.setTextColor(getContext().getResources().getColor(R.color.c_gray3));
            statusIcon.setText(R.string.icon_font_weixuanzhong);
        }

    }

    public void setCheck(boolean check) {
        this.checked = check;
        refresh();
    }

}
