/*
 * Holds the three tip text views of a bubble and fills them. The name line is coloured with the
 * brand colour or the main text colour.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.view.View;
import android.widget.TextView;

import com.belrebex.component.AppContext;
import com.belrebex.sdcy.R;

public class TipHelper {
    private TextView titleText;
    private TextView descText;
    private TextView nameText;

    /**
     * Must run before bindTips, which writes into these fields.
     */
    public void initViews(View messageView) {
        nameText = messageView.findViewById(R.id.chat_qp_name);
        descText = messageView.findViewById(R.id.chat_qp_desc);
        titleText = messageView.findViewById(R.id.chat_qp_title);
    }

    public void bindTips(String name, String desc, String title, boolean highlight) {
        nameText.setText(name);
        descText.setText(desc);
        titleText.setText(title);
        // The colour is set in both branches so a reused view never keeps the other colour.
        if (highlight) {
            nameText.setTextColor(AppContext.getApplication().getResources().getColor(R.color.c_brand));
        } else {
            nameText.setTextColor(AppContext.getApplication().getResources().getColor(R.color.s_text_main_color));
        }
    }
}
