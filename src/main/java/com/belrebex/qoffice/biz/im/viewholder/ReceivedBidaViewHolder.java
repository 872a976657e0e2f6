/*
 * Received text message row with an optional translation panel. The parent binds the common
 * received parts and a BidaViewBinder binds the message body. The holder then drives the
 * translation panel from the message's TextVo.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.model.TextVo;
import com.belrebex.sdcy.R;

public class ReceivedBidaViewHolder extends ReceiveMessageHolder {
	BidaViewBinder bidaBinder = new BidaViewBinder();
	private View translateLayout;
	private View progressView;
	private TextView translateText;
	private View translateDesc;

	public ReceivedBidaViewHolder(Context context) {
		super(context);
	}

	@Override
	protected void bindContent(final int position, final MessageVo message) {
		super.bindContent(position, message);
		// The final false is the only argument that differs from SendBidaViewHolder, which passes
		// true.
		bidaBinder.bind(message, position, total, this, textClickListener, longClickListener, false);

		if (message instanceof TextMessageVo) {
			TextMessageVo temp = (TextMessageVo) message;
			TextVo textVo = temp.textVo;
			// The panel shows only when a TextVo exists and isShow is set. While isProgress holds,
			// only the progress view is visible; afterwards the translated text and description
			// replace it.
			if (textVo != null && textVo.isShow()) {
				translateLayout.setVisibility(View.VISIBLE);
				if (textVo.isProgress()) {
					progressView.setVisibility(View.VISIBLE);
					translateText.setVisibility(View.GONE);
					translateDesc.setVisibility(View.GONE);
					// Cleared so a reused layout does not keep the long-press of an earlier,
					// finished translation; the finished branch restores it and tags the message.
					translateLayout.setOnLongClickListener(null);
				} else {
					progressView.setVisibility(View.GONE);
					translateText.setVisibility(View.VISIBLE);
					translateText.setText(textVo.getTranslatedContent());
					translateDesc.setVisibility(View.VISIBLE);
					translateLayout.setOnLongClickListener(longClickListener);
					translateLayout.setTag(message);
				}
			} else {
				translateLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public View createView() {
		View view = View.inflate(context, R.layout.chat_received_bida, null);
		initViews(view);
		bidaBinder.initViews(view);
		translateLayout = view.findViewById(R.id.translate_text_layout);
		progressView = view.findViewById(R.id.progress);
		translateText = (TextView) view.findViewById(R.id.tv_translate);
		translateDesc = view.findViewById(R.id.translate_desc);
		return view;
	}

}
