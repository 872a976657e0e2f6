/*
 * Shows a placeholder bubble for a received message type that cannot be rendered. It fills fixed
 * tip texts, and a tap fires a VIEW intent for UrlConfig.shareBaseUrl.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

public class ReceiveUnknownViewHolder extends ReceiveMessageHolder {

    private TipHelper tipHelper = new TipHelper();
    private View unknownLayout;

    public ReceiveUnknownViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, final MessageVo message) {
        super.bindContent(position, message);
        unknownLayout.setBackgroundResource(R.drawable.xx_qp_wz);
        // Passing highlight false gives the name line the main text colour instead of the brand
        // colour.
        tipHelper.bindTips(context.getString(R.string.msg_not_support), context.getString(R.string.install_new),
                context.getString(R.string.click_up), false);
        // A new debounced listener replaces the previous one on every bind. ButterKnife's
        // DebouncingOnClickListener ignores further clicks until the next frame.
        unknownLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // try open in browser
                try {
                    // Any failure to start the activity, such as no app handling the URL, is
                    // swallowed, and the tap then does nothing.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(UrlConfig.shareBaseUrl);
                    intent.setData(content_url);
                    context.startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public View createView() {
        View messageView = View.inflate(context, R.layout.chat_receive_unknow, null);
        super.initViews(messageView);


        unknownLayout = messageView.findViewById(R.id.message_receive_unknow);
        tipHelper.initViews(messageView);

        return messageView;
    }
}
