/*
 * Shows a message's title and text, cuts the text to 500 dp with a "more" button when it is
 * taller, and expands it on tap. The text with emoji spans is built by EmojiTextUtils into a
 * SpanHolder cached per message id in a map owned by the caller. That holder also keeps the
 * expanded flag, so expansion survives rebinding. Call bindMessage before bindContent, because the
 * ready callback sets text only when the content view's tag is a message with the same id.
 */
package com.belrebex.qoffice.biz.im.view;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

import java.util.Map;

public class MoreTextView extends RelativeLayout {

    private TextView contentView;
    private TextView titleView;

    private View moreButton;

    /**
     * The content view's own LayoutParams, changed in place and then set back on the view.
     */
    private ViewGroup.LayoutParams originalParams;
    /**
     * The holder of the message currently bound to this view.
     */
    private SpanHolder spanHolder;
    private Context context;

    public MoreTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The text is measured at most as wide as the screen, so a long paragraph wraps into lines; the
     * height is not limited.
     */
    private void updateCollapse() {
        contentView.measure(MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, MeasureSpec.AT_MOST), 0);
        int measuredHeight = contentView.getMeasuredHeight();
        originalParams = contentView.getLayoutParams();

        // Example: text measuring 620 dp tall on a holder that is not expanded is cut to 500 dp
        // and the button is shown. A tap sets expanded on the shared holder, so binding the same
        // message again leaves it fully open.
        int maxHeight = CommonUtils.dpToPx(500f);
        if (measuredHeight > maxHeight && !spanHolder.expanded) {
            originalParams.height = maxHeight;
            contentView.setLayoutParams(originalParams);
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    spanHolder.expanded = true;
                    originalParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    contentView.setLayoutParams(originalParams);
                    moreButton.setVisibility(View.GONE);
                }
            });
        } else {
            // The height and the button listener are reset because a view reused for a short
            // message may still carry a fixed height and a listener from a long one.
            originalParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            contentView.setLayoutParams(originalParams);
            moreButton.setVisibility(View.GONE);
            moreButton.setOnClickListener(null);
        }
    }

    public void bindMessage(MessageVo msgVo, OnLongClickListener listener) {
        // The message is set as the tag on the root, content and title views, so the long-press
        // listener can read it from whichever view was pressed.
        setTag(msgVo);
        setOnLongClickListener(listener);
        contentView.setTag(msgVo);
        contentView.setOnLongClickListener(listener);
        titleView.setTag(msgVo);
        titleView.setOnLongClickListener(listener);
    }

    public void bindContent(long id, String content, Map<Long, SpanHolder> spanHolderMap) {
        // The callback may fire after this view has been bound to another message; the tag check
        // drops spannables that belong to a different id.
        SpanHolder.SpanReadyListener listener = new SpanHolder.SpanReadyListener() {
            @Override
            public void onSpannableReady(long id, Spannable spannable) {
                MessageVo tag = (MessageVo) contentView.getTag();
                if (tag != null && tag.messageId == id) {
                    contentView.setText(spannable);
                }
            }
        };
        // A cached holder takes over the new listener, so this view receives any later update. The
        // view shows whatever spannable the holder has now, which may still be null.
        if (CollectionUtils.isNotEmptyMap(spanHolderMap) && spanHolderMap.get(id) != null) {
            spanHolder = spanHolderMap.get(id);
            spanHolder.setListener(listener);
            contentView.setText(spanHolder.getSpannable());
        } else {
            // A new holder is handed to buildSpannable, whose result arrives through setSpannable
            // and its listener. The holder is then stored under the id so later binds reuse it.
            spanHolder = new SpanHolder();
            spanHolder.messageId = id;
            spanHolder.setListener(listener);
            EmojiTextUtils.buildSpannable(context, id, content, spanHolder);
            spanHolderMap.put(id, spanHolder);
        }
        updateCollapse();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleVisibility(boolean visibility) {
        titleView.setVisibility(visibility ? VISIBLE : GONE);
    }

    public MoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout.inflate(context, R.layout.more_text_view, this);
        contentView = (TextView) findViewById(R.id.tv_content);
        // The shared movement method is what makes image spans in the content clickable.
        contentView.setMovementMethod(ImageSpanMovementMethod.getInstance());
        titleView = (TextView) findViewById(R.id.tv_title);
        moreButton = findViewById(R.id.btn_more);

        this.context = context;
    }
}
