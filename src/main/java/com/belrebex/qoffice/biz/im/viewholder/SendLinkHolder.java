/*
 * Renders an outgoing link card from an AssistantMessageVo on top of the sender row from
 * SendMessageHolder. The title comes from the message text, and the image, summary and optional
 * source row come from its AssistantVo. Unlike the receive side, the summary and image are cleared
 * on every bind before being refilled, so an AssistantVo with empty fields leaves them blank.
 * createView must run first, because it looks up every view used here.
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

public class SendLinkHolder extends SendMessageHolder {

    private SimpleDraweeView imageView;
    private TextView titleView;
    private TextView contentView;
    private TextView fromView;
    private SimpleDraweeView fromIconView;
    private View rootView;
    private View fromLayout;
    public SendLinkHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo data) {
        super.bindContent(position, data);
        if (data instanceof AssistantMessageVo) {
            final AssistantMessageVo message = (AssistantMessageVo) data;
            titleView.setText(message.content);
            AssistantVo assistantVo = message.assistantVo;
            fromLayout.setVisibility(View.GONE);
            contentView.setText("");
            imageView.setImageURI((Uri) null);
            if (assistantVo != null) {
                // Called even for an empty image path; CommonUtils.setImagePath decides how that
                // case is handled.
                CommonUtils.setImagePath(imageView, assistantVo.getImage());
                if (!TextUtils.isEmpty(assistantVo.getContent())) {
                    contentView.setText(assistantVo.getContent());
                }
                // The source row stays hidden unless the source text is non-empty, and an empty
                // icon string hides only the icon.
                if (!TextUtils.isEmpty(assistantVo.getFrom())) {
                    fromLayout.setVisibility(View.VISIBLE);
                    fromView.setText(assistantVo.getFrom());
                    if (!TextUtils.isEmpty(assistantVo.getFromIcon())) {
                        fromIconView.setVisibility(View.VISIBLE);
                        fromIconView.setImageURI(Uri.parse(assistantVo.getFromIcon()));
                    }else {
                        fromIconView.setVisibility(View.GONE);
                    }
                }
            }
            // The message tag tells this holder's click handler which card was tapped, and the
            // bubble background follows data.isNeedBack.
            rootView.setTag(message);
            rootView.setOnClickListener(this);
            rootView.setOnLongClickListener(longClickListener);
            setOtherBubbleBackground(rootView, data.isNeedBack);
        }
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_send_link, null);
        // Runs first so that the shared status, spinner and avatar views are bound.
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
