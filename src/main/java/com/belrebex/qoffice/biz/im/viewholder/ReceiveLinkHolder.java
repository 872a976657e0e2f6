/*
 * Renders a received link card from an AssistantMessageVo, with a title from the message text and
 * an image, summary and optional source row from its AssistantVo. createView inflates the layout
 * and looks up the views once. bindContent needs createView to have run; it first lets
 * ReceiveMessageHolder fill the avatar and name, then fills the card. The card root carries the
 * message as its tag, sends taps to this holder and sends long presses to the shared long-click
 * listener.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.qoffice.biz.im.model.AssistantMessageVo;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

public class ReceiveLinkHolder extends ReceiveMessageHolder {
    private SimpleDraweeView imageView;
    private TextView titleView;
    private TextView contentView;
    private TextView fromView;
    private SimpleDraweeView fromIconView;
    private View rootView;
    private View fromLayout;

    public ReceiveLinkHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo data) {
        super.bindContent(position, data);
        // Messages of any other class get only the sender binding from the base class, and the
        // card views keep whatever they showed before.
        if (data instanceof AssistantMessageVo) {
            final AssistantMessageVo message = (AssistantMessageVo) data;
            titleView.setText(message.content);
            AssistantVo assistantVo = message.assistantVo;
            // Hidden on every bind so a recycled row never keeps the previous message's source. It
            // reappears only when the source text is non-empty.
            fromLayout.setVisibility(View.GONE);
            if (assistantVo != null) {
                if (!TextUtils.isEmpty(assistantVo.getImage())) {
                    CommonUtils.setImagePath(imageView, assistantVo.getImage());
                } else {
                    // Clears the picture explicitly, because a reused view would otherwise still
                    // show the last card's image.
                    imageView.setImageURI((Uri) null);
                }
                if (!TextUtils.isEmpty(assistantVo.getContent())) {
                    contentView.setText(assistantVo.getContent());
                } else {
                    contentView.setText(null);
                }
                if (!TextUtils.isEmpty(assistantVo.getFrom())) {
                    fromLayout.setVisibility(View.VISIBLE);
                    fromView.setText(assistantVo.getFrom());
                    // An empty icon string hides only the icon and leaves the source text visible.
                    if (!TextUtils.isEmpty(assistantVo.getFromIcon())) {
                        fromIconView.setVisibility(View.VISIBLE);
                        fromIconView.setImageURI(Uri.parse(assistantVo.getFromIcon()));
                    }else {
                        fromIconView.setVisibility(View.GONE);
                    }
                }
            }

            // The tag lets this holder's click handler read back which message the card belongs
            // to.
            rootView.setTag(message);
            rootView.setOnClickListener(this);
            rootView.setOnLongClickListener(longClickListener);
            setOtherBubbleBackground(rootView, data.isNeedBack);
        }
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_receive_link, null);
        // Must run before the lookups below so that the shared avatar, name and tag views are
        // bound as well.
        initViews(view);
        imageView = (SimpleDraweeView) view.findViewById(R.id.chat_link_image);
        titleView = (TextView) view.findViewById(R.id.chat_link_title);
        contentView = (TextView) view.findViewById(R.id.chat_link_content);
        fromView = (TextView) view.findViewById(R.id.chat_link_from);
        fromIconView = (SimpleDraweeView) view.findViewById(R.id.chat_link_from_icon);
        fromLayout = view.findViewById(R.id.chat_link_from_layout);
        rootView = view.findViewById(R.id.message_link_root);
        return view;
    }
}
