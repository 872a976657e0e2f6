/*
 * Renders a system message line. When the line refers to one of the current user's own revoked
 * plain-text messages that is still inside the edit window, it appends a clickable suffix.
 * Clicking the suffix posts the revoked text on the default EventBus.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.belrebex.core.eventbus.EventRevokeText;
import com.belrebex.core.widget.TextLinkHelper;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.model.TextVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

public class SystemMessageViewHolder extends MessageViewHolder {

    private TextView systemText;

    public SystemMessageViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo message) {
        // For example, for a message revoked at server time T, binding at T + 179999 ms shows the
        // link and binding at T + 180000 ms shows plain text. The check runs only at bind time, so
        // a link stays visible after the window passes until the row is bound again.
        if (message instanceof TextMessageVo) {
            TextMessageVo textMessageVo = (TextMessageVo) message;
            final TextVo textVo = textMessageVo.textVo;
            // own revoked text messages can be re-edited within 3 minutes
            if (!TextUtils.isEmpty(textMessageVo.sendId) && textMessageVo.sendId.equals(AccountManager.getInstance().getUid()) &&
                    textVo != null && textVo.getRevokeTime() > 0 && !TextUtils.isEmpty(textVo.getRevokeText()) && !textVo.isRichMsg() && (AccountManager.getInstance().getServerTime() - textVo.getRevokeTime() < 180000L)) {
                // The suffix is a full-width comma and four characters, and the span covers only
                // the characters after the comma. For example, content of length 3 gives an
                // 8-character string with the span over [4, 8).
                final String content = message.content + "，点击编辑";
                // LinkMovementMethod makes the TextView deliver taps to the span.
                systemText.setMovementMethod(LinkMovementMethod.getInstance());
                SpannableString spannableString = new SpannableString(content);
                TextLinkHelper.LinkSpan httpLink = new TextLinkHelper.LinkSpan(false) {
                    @Override
                    public void onClick(View widget) {
                        EventBus.getDefault().post(new EventRevokeText(textVo.getRevokeText()));
                    }
                };
                spannableString.setSpan(httpLink, message.content.length() + 1, content.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                systemText.setText(spannableString);
                // Returning early skips showAtNamesPopup for the editable line.
                return;
            }
        }
        // Any movement method set by the link branch stays on a recycled TextView.
        systemText.setText(message.content);
        showAtNamesPopup(systemText, message, false, false);
    }

    @Override
    public View createView() {
        View messageView = View.inflate(context, R.layout.chat_system, null);
        bindViews(messageView);
        systemText = messageView.findViewById(R.id.chat_system_text);
        return messageView;
    }
}
