/*
 * Shows a fixed security notice of four text lines, with the message time hidden. The message
 * object itself is not read. The text depends only on chatMode, which picks between two sets of
 * four string resources.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

public class SecuritySystemViewHolder extends MessageViewHolder {

    private TextView securityText1;
    private TextView securityText2;
    private TextView securityText3;
    private TextView securityText4;
    
    public SecuritySystemViewHolder(Context ctx) {
        super(ctx);
    }

    @Override
    protected void bindContent(int position, MessageVo vo) {
        timeView.setVisibility(View.GONE);
        // A chatMode of 3 selects the alternate string set, and any other value uses the base set.
        if(chatMode == 3) {
            securityText1.setText(context.getString(R.string.security_content11));
            securityText2.setText(context.getString(R.string.security_content22));
            securityText3.setText(context.getString(R.string.security_content33));
            securityText4.setText(context.getString(R.string.security_content44));
        } else {
            securityText1.setText(context.getString(R.string.security_content1));
            securityText2.setText(context.getString(R.string.security_content2));
            securityText3.setText(context.getString(R.string.security_content3));
            securityText4.setText(context.getString(R.string.security_content4));
        }
    }

    @Override
    public View createView() {
        View v = View.inflate(context, R.layout.chat_system_security, null);
        // bindViews is given the inflated view before the four lines are looked up. bindContent
        // later writes to these fields and to the inherited timeView.
        bindViews(v);
        securityText1 = (TextView)v.findViewById(R.id.security1);
        securityText2 = (TextView)v.findViewById(R.id.security2);
        securityText3 = (TextView)v.findViewById(R.id.security3);
        securityText4 = (TextView)v.findViewById(R.id.security4);

        return v;
    }

}
