/*
 * Fills the title and a preview of up to four forwarded messages for a merged-forward chat bubble.
 * initViews must be called on the inflated layout before bind, since bind writes into the cached
 * views.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.view.View;
import android.widget.TextView;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MultiMessageVo;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

/**
 * 多条消息共用体
 */

public class MultiMessageHelper {
    private TextView titleText;
    private TextView contentText;

    public void initViews(View messageView) {
        titleText = (TextView) messageView.findViewById(R.id.chat_multi_title);
        contentText = (TextView) messageView.findViewById(R.id.chat_multi_content);
    }

    public void bind(MultiMessageVo multi) {
        titleText.setText(multi.content);

        // Each preview line is the name, a colon and the conversation text, ended by CRLF. The
        // loop stops after the fourth line, so a list of six messages shows four lines.
        if (multi.list != null && multi.list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            //前4行数据
            int i = 0;
            for (MessageVo message : multi.list) {
                sb.append(message.name);
                sb.append(": ");
                sb.append(AppUtils.getConversationText(message.type, message.content));
                sb.append("\r\n");
                i++;
                if (i >= 4) {
                    break;
                }
            }
            // Strips the final CRLF. The index always lies past the colon and space appended
            // before it, so the substring branch runs whenever a line was appended.
            int index = sb.lastIndexOf("\r\n");
            String content;
            if (index > 0) {
                content = sb.substring(0, index);
            } else {
                content = sb.toString();
            }
            contentText.setText(content);
        } else {
            contentText.setText("");
        }
    }
}
