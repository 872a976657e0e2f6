/*
 * Binds a received open-card message: an optional title row with icon, a subject, a summary, an
 * image, a list of key/value rows, an attachment line and a view-detail footer. Each part is shown
 * only when its source field is non-empty and is set GONE otherwise. The card root carries the
 * message as its tag and routes click and long-click to the holder's handlers. createView inflates
 * the layout, runs the base setup and then ButterKnife, and it must run before bindContent.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.qoffice.biz.im.model.DataVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.OpenMessageVo;
import com.belrebex.qoffice.biz.im.model.OpenVo;
import com.belrebex.sdcy.R;

public class OpenReceiveHolder extends ReceiveMessageHolder {

    @BindView(R.id.icon)
    SimpleDraweeView icon;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.title_layout)
    LinearLayout titleLayout;

    @BindView(R.id.subject)
    TextView subject;

    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.image)
    SimpleDraweeView image;

    @BindView(R.id.desc_layout)
    LinearLayout descLayout;

    @BindView(R.id.attachment_text)
    TextView attachmentText;

    @BindView(R.id.attachment_layout)
    LinearLayout attachmentLayout;

    @BindView(R.id.divide)
    View divide;

    @BindView(R.id.look_detail)
    TextView lookDetail;

    @BindView(R.id.open_root)
    LinearLayout openRoot;

    public OpenReceiveHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo msgVo) {
        // Base-class binding runs first; then the root's tag and listeners are set for every
        // message type, including ones that are not OpenMessageVo.
        super.bindContent(position, msgVo);
        openRoot.setTag(msgVo);
        openRoot.setOnClickListener(this);
        openRoot.setOnLongClickListener(longClickListener);
        if (msgVo instanceof OpenMessageVo) {
            OpenMessageVo temMsgVo = (OpenMessageVo) msgVo;
            OpenVo openVo = temMsgVo.openVo;
            // Without a card payload the card views are hidden before returning, so nothing from
            // the previous message stays visible.
            if (openVo == null) {
                titleLayout.setVisibility(View.GONE);
                subject.setVisibility(View.GONE);
                content.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                descLayout.setVisibility(View.GONE);
                attachmentLayout.setVisibility(View.GONE);
                divide.setVisibility(View.GONE);
                lookDetail.setVisibility(View.GONE);
                return;
            }
            if (!TextUtils.isEmpty(openVo.getTitle())) {
                titleLayout.setVisibility(View.VISIBLE);
                title.setText(temMsgVo.openVo.getTitle());
                // The icon loads only for addresses starting with "http", which also admits https;
                // otherwise it is hidden inside the visible title row.
                if (!TextUtils.isEmpty(temMsgVo.openVo.getIcon()) && temMsgVo.openVo.getIcon().startsWith("http")) {
                    icon.setVisibility(View.VISIBLE);
                    icon.setImageURI(temMsgVo.openVo.getIcon());
                } else {
                    icon.setVisibility(View.GONE);
                }
            } else {
                titleLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(temMsgVo.openVo.getSubject())) {
                subject.setVisibility(View.VISIBLE);
                subject.setText(temMsgVo.openVo.getSubject());
            } else {
                subject.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(temMsgVo.openVo.getSummary())) {
                content.setVisibility(View.VISIBLE);
                content.setText(temMsgVo.openVo.getSummary());
            } else {
                content.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(temMsgVo.openVo.getImage())) {
                image.setVisibility(View.VISIBLE);
                // An exception from setImageURI is caught and ignored, and the view stays visible
                // while binding continues.
                try {
                    image.setImageURI(temMsgVo.openVo.getImage());
                } catch (Exception e) {
                }
            } else {
                image.setVisibility(View.GONE);
            }

            // Rows from the previous bind are removed first; otherwise each rebind of a recycled
            // view would add rows to the old ones.
            descLayout.removeAllViews();
            if (temMsgVo.openVo.getProperties() != null && temMsgVo.openVo.getProperties().size() > 0) {
                descLayout.setVisibility(View.VISIBLE);
                // One row is inflated per property, and its key and value are hidden separately
                // when empty, so a property with both empty still adds a blank row.
                for (DataVo vo : temMsgVo.openVo.getProperties()) {
                    View v = View.inflate(context, R.layout.chat_open_system_item, null);
                    TextView key = (TextView) v.findViewById(R.id.key);
                    if (TextUtils.isEmpty(vo.key)) {
                        key.setVisibility(View.GONE);
                    } else {
                        key.setVisibility(View.VISIBLE);
                        key.setText(vo.key);
                    }
                    TextView value = (TextView) v.findViewById(R.id.value);
                    if (TextUtils.isEmpty(vo.value)) {
                        value.setVisibility(View.GONE);
                    } else {
                        value.setVisibility(View.VISIBLE);
                        value.setText(vo.value);
                    }
                    descLayout.addView(v);
                }
            } else {
                descLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(temMsgVo.openVo.getAttachment())) {
                attachmentLayout.setVisibility(View.VISIBLE);
                attachmentText.setText(temMsgVo.openVo.getAttachment());
            } else {
                attachmentLayout.setVisibility(View.GONE);
            }

            // A non-empty action only reveals the divider and the view-detail text here; the tap
            // itself reaches the holder's click handler through openRoot.
            if (!TextUtils.isEmpty(temMsgVo.openVo.getAction())) {
                divide.setVisibility(View.VISIBLE);
                lookDetail.setVisibility(View.VISIBLE);
            } else {
                divide.setVisibility(View.GONE);
                lookDetail.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View createView() {
        View v = View.inflate(context, R.layout.chat_receive_open, null);
        // initViews sets up the base-class views before ButterKnife fills this class's fields.
        super.initViews(v);
        ButterKnife.bind(this, v);
        return v;
    }
}
