/*
 * Shows a money system notice in the chat list: title, description, amount, send time, a list of
 * key and value rows, and an arrow. createView inflates the layout, passes it to bindViews and
 * caches the child views. bindContent then fills those views for each message the holder is reused
 * for, reading everything from the MoneySystemVo carried by a MoneySystemMessageVo.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.qoffice.biz.im.model.DataVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MoneySystemMessageVo;
import com.belrebex.qoffice.biz.im.model.MoneySystemVo;
import com.belrebex.sdcy.R;

public class MoneySystemViewHolder extends MessageViewHolder {

    private ViewGroup moneyRoot;
    private TextView titleText;
    private TextView descText;
    private TextView timeText;
    private TextView moneyText;
    /**
     * Holds one inflated row per DataVo entry and is emptied at the start of every bind.
     */
    private ViewGroup itemsLayout;
    private View arrowView;

    public MoneySystemViewHolder(Context ctx) {
        super(ctx);
    }

    @Override
    protected void bindContent(int position, MessageVo vo) {
        // The holder's own time line is hidden, and the send time is shown in timeText instead.
        timeView.setVisibility(View.GONE);
        // Without this, rows from the previous message bound to this reused holder would stay, so
        // a message with two entries shown after one with three would show five rows.
        itemsLayout.removeAllViews();

        moneyRoot.setTag(vo);
        moneyRoot.setOnClickListener(this);
        moneyRoot.setOnLongClickListener(longClickListener);

        if(vo instanceof MoneySystemMessageVo) {
            MoneySystemVo systemVo = ((MoneySystemMessageVo)vo).systemVo;
            if (systemVo != null) {
                titleText.setText(systemVo.getTitle());
                descText.setText(systemVo.getDesc());
                moneyText.setText(systemVo.getMoney());
                timeText.setText(DateTimeUtils.formatShortDateTime(vo.sendTime));
                if(systemVo.getData() != null && systemVo.getData().size() > 0) {
                    for (DataVo data : systemVo.getData()) {
                        // Each entry gets a fresh row. An entry with an empty key shows only its
                        // value, with the key view hidden.
                        View item = View.inflate(context, R.layout.chat_money_system_item, null);
                        TextView keyText = (TextView)item.findViewById(R.id.key);
                        if(TextUtils.isEmpty(data.key)) {
                            keyText.setVisibility(View.GONE);
                        } else {
                            keyText.setVisibility(View.VISIBLE);
                            keyText.setText(data.key);
                        }
                        TextView valueText = (TextView)item.findViewById(R.id.value);
                        valueText.setText(data.value);
                        itemsLayout.addView(item);
                    }
                }

                // The arrow is visible only when the notice has a non-empty action.
                if(TextUtils.isEmpty(systemVo.getAction())) {
                    arrowView.setVisibility(View.GONE);
                } else {
                    arrowView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public View createView() {
        View v = View.inflate(context, R.layout.chat_money_system, null);
        bindViews(v);

        moneyRoot = (ViewGroup)v.findViewById(R.id.money_system_root);
        titleText = (TextView)v.findViewById(R.id.title);
        descText = (TextView)v.findViewById(R.id.desc_tv);
        timeText = (TextView)v.findViewById(R.id.time);
        moneyText = (TextView)v.findViewById(R.id.money);
        itemsLayout = (ViewGroup)v.findViewById(R.id.desc_layout);
        arrowView = v.findViewById(R.id.arrow);

        return v;
    }

}
