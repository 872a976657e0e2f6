/*
 * Binds a sent bonus message. The bubble root carries the message as its tag and sends clicks to
 * this holder. The text shows the bonus title when bonus details are present, and otherwise the
 * message content.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.qoffice.biz.im.model.BonusMessageVo;
import com.belrebex.qoffice.biz.im.model.BonusVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

/**
 * Holder for a sent bonus bubble; it shows the same views as the received one. Only a click
 * listener is set; there is no long-press.
 */
public class SendBonusViewHolder extends SendMessageHolder {

    private View bonusRoot;
    private TextView bonusText;

    public SendBonusViewHolder(Context ctx) {
        super(ctx);
    }

    @Override
    protected void bindContent(int position, MessageVo vo) {
        super.bindContent(position, vo);
        if(vo instanceof BonusMessageVo) {
            BonusMessageVo bonusMessageVo = (BonusMessageVo)vo;
            bonusRoot.setTag(bonusMessageVo);
            bonusRoot.setOnClickListener(this);

            // Content is set first as the fallback; when bonus details exist, their title
            // overwrites it on the next call.
            setTextOrGone(bonusText, bonusMessageVo.content);

            BonusVo bonusVo = bonusMessageVo.bonus;
            if(bonusVo != null) {
                setTextOrGone(bonusText, bonusVo.getTitle());
            }
        }
    }

    @Override
    public View createView() {
        // Reuses the received-bonus layout, so the ids looked up below come from that layout.
        View v = View.inflate(context, R.layout.chat_receive_bonus, null);
        initViews(v);

        bonusRoot = v.findViewById(R.id.message_receive_bonus);
        bonusText = (TextView)v.findViewById(R.id.bonus_text);

        return v;
    }

}
