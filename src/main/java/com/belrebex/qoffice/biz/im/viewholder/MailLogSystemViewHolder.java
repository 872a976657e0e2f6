/*
 * Fills one card layout from one of three message kinds: mail, log or new-system. It is not a
 * holder subclass; it borrows the host MessageViewHolder's click and long-click listeners, context
 * and setTextOrGone. The constructor caches the child views, and bindMessage applies common click
 * wiring and background before the kind-specific branches. Each branch is its own instanceof
 * check, so a message that matches none keeps only the common setup.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.im.model.LogMessageVo;
import com.belrebex.qoffice.biz.im.model.LogVo;
import com.belrebex.qoffice.biz.im.model.MailMessageVo;
import com.belrebex.qoffice.biz.im.model.MailVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.NewSystemMessageVo;
import com.belrebex.qoffice.biz.im.model.NewSystemVo;
import com.belrebex.sdcy.R;

public class MailLogSystemViewHolder {
    private View rootView;
    private TextView typeText;
    private TextView titleText;
    private TextView fromText;
    private TextView dateText;
    private LinearLayout contentLayout;
    private View dividerView, detailView, bottomView;
    private TextView contentText;


    /**
     * The given view must contain every id looked up here, since each result is stored and used
     * later without null checks.
     */
    public MailLogSystemViewHolder(View view) {
        rootView = view.findViewById(R.id.message_mail_root);
        typeText = (TextView) view.findViewById(R.id.message_type);
        titleText = (TextView) view.findViewById(R.id.email_title);
        fromText = (TextView) view.findViewById(R.id.email_from);
        contentLayout = (LinearLayout) view.findViewById(R.id.message_content);
        dateText = (TextView) view.findViewById(R.id.email_date);
        contentText = (TextView) view.findViewById(R.id.email_content);
        dividerView = view.findViewById(R.id.divide);
        detailView = view.findViewById(R.id.look_detail);
        bottomView = view.findViewById(R.id.bottom);
    }

    protected void bindMessage(MessageVo message, MessageViewHolder holder) {
        // The message is stored as the tag so the host's click handlers can read it from the
        // clicked view.
        rootView.setTag(message);
        rootView.setOnClickListener(holder);
        rootView.setOnLongClickListener(holder.longClickListener);
        rootView.setBackgroundResource(R.drawable.chat_bar_shape);

        if (message instanceof MailMessageVo) {
            MailMessageVo mailMessage = (MailMessageVo) message;

            typeText.setText(rootView.getResources().getString(R.string.mail));

            // The mail title comes from the message content, not from MailVo.
            titleText.setText(mailMessage.getContent());
            MailVo mailVo = mailMessage.mMailVo;
            if (mailVo != null) {
                // The body line is shown only for non-empty mail content.
                if (!TextUtils.isEmpty(mailVo.getContent())) {
                    contentText.setVisibility(View.VISIBLE);
                    contentText.setText(mailVo.getContent());
                } else {
                    contentText.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mailVo.getSender())) {
                    fromText.setText(mailVo.getSender());
                } else {
                    // A missing sender sets empty text instead of leaving the earlier text in the
                    // view.
                    fromText.setText("");
                }
                String time = DateUtils.formatDateAndTime(mailVo.getSendTime());
                dateText.setText(time);
            }
        }

        if (message instanceof LogMessageVo) {
            // Log messages never use contentText; their lines go into contentLayout as separate
            // rows.
            contentText.setVisibility(View.GONE);
            LogMessageVo messageVO = (LogMessageVo) message;
            // Old rows are removed first so rows from an earlier bind do not pile up with the new
            // ones.
            contentLayout.removeAllViews();
            LogVo logVO = messageVO.logVo;
            if (logVO != null) {
                if (!TextUtils.isEmpty(logVO.getColor())) {
                    // The cast requires the type label's background to be a GradientDrawable.
                    // mutate() gives this view its own drawable state so recoloring does not
                    // change other views using the same resource. Color.parseColor throws
                    // IllegalArgumentException on a string it cannot parse.
                    GradientDrawable drawable = (GradientDrawable) typeText.getBackground().mutate();
                    drawable.setColor(Color.parseColor(messageVO.logVo.getColor()));
                }
                holder.setTextOrGone(titleText, messageVO.logVo.getTitle());
                holder.setTextOrGone(fromText, messageVO.logVo.getName());

                // Each string becomes one inflated chat_map_item row, in list order. A null or
                // empty list hides the whole container.
                if (messageVO.logVo.getContent() != null && messageVO.logVo.getContent().size() > 0) {
                    contentLayout.setVisibility(View.VISIBLE);
                    for (String info : messageVO.logVo.getContent()) {
                        View view = View.inflate(holder.context,
                                R.layout.chat_map_item, null);
                        TextView itemView = (TextView) view.findViewById(R.id.chat_textview);
                        itemView.setText(info);
                        contentLayout.addView(view);
                    }
                } else {
                    contentLayout.setVisibility(View.GONE);
                }

                String time = DateUtils.formatDateAndTime(messageVO.logVo.getTime());
                holder.setTextOrGone(dateText, time);
                // For logs, the type label shows bizName instead of the mail string.
                typeText.setText(messageVO.logVo.getBizName());
            }
        }

        if (message instanceof NewSystemMessageVo) {
            // Only the new-system branch hides bottomView; nothing in this class shows it again.
            bottomView.setVisibility(View.GONE);
            NewSystemVo newSystemVo = ((NewSystemMessageVo) message).systemVo;
            contentLayout.removeAllViews();
            if (newSystemVo != null) {
                if (!TextUtils.isEmpty(newSystemVo.getColor())) {
                    GradientDrawable drawable = (GradientDrawable) typeText.getBackground().mutate();
                    drawable.setColor(Color.parseColor(newSystemVo.getColor()));
                }
                // Only messages with an action are clickable and show the detail entry
                if (TextUtils.isEmpty(newSystemVo.getAction())) {
                    // This drops the listener set at the top of bindMessage, so the card ignores
                    // taps. Long-click remains.
                    rootView.setOnClickListener(null);
                    dividerView.setVisibility(View.GONE);
                    detailView.setVisibility(View.GONE);
                } else {
                    rootView.setOnClickListener(holder);
                    dividerView.setVisibility(View.VISIBLE);
                    detailView.setVisibility(View.VISIBLE);
                }
                ViewGroup.LayoutParams vlp = typeText.getLayoutParams();
                // The label height is fixed at 15 dp, converted to pixels for this view's context.
                vlp.height = CommonUtils.dipToPx(typeText.getContext(), 15);
                typeText.setLayoutParams(vlp);
                holder.setTextOrGone(titleText, newSystemVo.getTitle());
                holder.setTextOrGone(contentText, newSystemVo.getContent());
                // The body is shown in gray with no line limit, because Integer.MAX_VALUE removes
                // any maxLines cap.
                contentText.setTextColor(rootView.getResources().getColor(R.color.c_gray4));
                contentText.setMaxLines(Integer.MAX_VALUE);

                // Desc strings are laid out as rows the same way as log content. Null or empty
                // hides the container.
                if (newSystemVo.getDesc() != null && newSystemVo.getDesc().size() > 0) {
                    contentLayout.setVisibility(View.VISIBLE);
                    for (String info : newSystemVo.getDesc()) {
                        View view = View.inflate(holder.context,
                                R.layout.chat_map_item, null);
                        TextView itemView = (TextView) view.findViewById(R.id.chat_textview);
                        itemView.setText(info);
                        contentLayout.addView(view);
                    }
                } else {
                    contentLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
