/*
 * Renders an assistant message card with a title, optional body text and optional banner image
 * inside a chat list row. createView inflates the layout, caches the child views and fixes the
 * image height once per holder. bindContent then fills those cached views for each message it is
 * given, so createView must run before any bind.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.qoffice.biz.im.model.AssistantMessageVo;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

public class AssistantViewHolder2 extends MessageViewHolder {
    TextView titleText;
    TextView contentText;
    SimpleDraweeView imageView;
    View rootView;


    public AssistantViewHolder2(Context context) {
        super(context);
    }

    /**
     * The tag and listeners are attached for every message, but the views are filled only for an
     * AssistantMessageVo with a non-null assistantVo. In every other case the text, visibility and
     * image stay as the previous bind left them.
     */
    @Override
    protected void bindContent(int position, MessageVo message) {
        rootView.setTag(message);
        rootView.setOnClickListener(this);
        rootView.setOnLongClickListener(longClickListener);
        if (message instanceof AssistantMessageVo) {
            AssistantVo assistantVo = ((AssistantMessageVo) message).assistantVo;
            if (assistantVo != null) {
                setTextOrGone(titleText, assistantVo.getTitle());
                if (!TextUtils.isEmpty(assistantVo.getContent())) {
                    setTextOrGone(contentText, assistantVo.getContent());
                } else {
                    contentText.setVisibility(View.GONE);
                }

                String url = assistantVo.getImage();
                // Visibility is set in both branches because the row view is reused, so an image
                // shown for one message is hidden for the next one that has no URL.
                if (!TextUtils.isEmpty(url)) {
                    imageView.setVisibility(View.VISIBLE);
                    loadImageUrl(url, imageView);
                } else {
                    imageView.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override public View createView() {
        View messageView = View.inflate(context, R.layout.chat_assistant, null);
        bindViews(messageView);
        titleText = messageView.findViewById(R.id.chat_assistant_title);
        contentText = messageView.findViewById(R.id.chat_assistant_content);
        imageView = messageView.findViewById((R.id.chat_assistant_image));
        rootView = messageView.findViewById(R.id.chat_assistant_root);

        // The image width is the screen width less 20dp, and the height keeps a 300:610 ratio. For
        // example, on a 1080 px screen where 20dp comes to 60 px, the height is 1020 * 300 / 610 =
        // 501 after integer division. Multiplying before dividing keeps the result from truncating
        // early.
        int width = context.getResources().getDisplayMetrics().widthPixels- CommonUtils.dipToPx(context,20);
        int height = width * 300/610;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);

        return messageView;
    }
}
