/*
 * Renders assistant cards for two message kinds, AppMessageVo and ApproveMessageVo. createView
 * inflates the layout, lets the parent bind its common views and fills the fields below. The
 * public bindContent resets the optional views and wires the root, then passes fields from the
 * matching value object to the private bindContent. That method sets the texts, button, icon and
 * clickable look, and uses setDetail for the detail line. Any other message type gets only the
 * reset and the time.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.qoffice.biz.im.model.AppMessageVo;
import com.belrebex.qoffice.biz.im.model.AppMsgVo;
import com.belrebex.qoffice.biz.im.model.ApproveMessageVo;
import com.belrebex.qoffice.biz.im.model.ApproveVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import java.util.List;

public class AssistantViewHolder extends MessageViewHolder {
	TextView titleView;
	TextView contentView;
	TextView arrowView;
	TextView detailView;
	TextView timeView2;
	View attachView;
	TextView attachmentCountView;
	SimpleDraweeView imageView;
	
	View rootView;
	Button actionButton;
	View titleImageLayout;
	View pressFlagView;
	View arrowIconView;
	SimpleDraweeView titleImage;


	public AssistantViewHolder(Context context) {
		super(context);
	}

	/**
	 * Each branch sets visibility, so a reused view never keeps an old detail. A non-empty source
	 * wins. Otherwise, with org ids [1, 2] and a name for 2, orgId 2 shows that name; a null list,
	 * a one-id list or an empty name hides the line.
	 */
	private void setDetail(long orgId, String source) {
		if(!TextUtils.isEmpty(source)) {
			detailView.setVisibility(View.VISIBLE);
			detailView.setText(source);
		} else {
			// show the organisation name only when the user belongs to several organisations
			List<Long> orgIds = AccountManager.getInstance().getOrgIdList();
			if(orgIds != null && orgIds.size() > 1) {
				String currentOrgName = AccountManager.getInstance().getOrgName(orgId);
				if(!TextUtils.isEmpty(currentOrgName)) {
					detailView.setVisibility(View.VISIBLE);
					detailView.setText(currentOrgName);
				} else {
					detailView.setVisibility(View.GONE);
				}
			} else {
				detailView.setVisibility(View.GONE);
			}
		}
	}
	
    /**
     * canClick only changes the look. True shows the arrow icon and press flag and colours all six
     * texts gray3. False hides both and uses dark for title and content and gray4 for the rest. A
     * shown button carries actionTag as its tag and this holder as its click listener.
     */
    private void bindContent(boolean canClick, long orgId, String source, String title, String content,
    		String icon, String actionText, String actionTag) {
    	setTextOrGone(titleView, title);
		if (!TextUtils.isEmpty(content)) {
			// Runs of CR and LF collapse into one space, e.g. "a\r\n\nb" becomes "a b", so line
			// breaks never reach the preview.
			content = content.replaceAll("(\\r|\\n)+", " ");
			setTextOrGone(contentView, content);
		} else {
			contentView.setVisibility(View.GONE);
		}
    	setDetail(orgId, source);
    	if (!TextUtil.isNullText(actionText)) {    		
    		actionButton.setVisibility(View.VISIBLE);
    		actionButton.setText(actionText);
    		actionButton.setTag(actionTag);
    		actionButton.setOnClickListener(this);
    	} else {
    		actionButton.setVisibility(View.GONE);
    	}
		
		// Only an icon starting with "http" is loaded; anything else hides the whole title image
		// layout.
		if (!TextUtil.isNullText(icon) && icon.startsWith("http")) {
			titleImageLayout.setVisibility(View.VISIBLE);
			titleImage.setImageURI(icon);
		} else {
			titleImageLayout.setVisibility(View.GONE);
		}

		if (canClick) {
			arrowIconView.setVisibility(View.VISIBLE);
			pressFlagView.setVisibility(View.VISIBLE);
			titleView.setTextColor(context.getResources().getColor(R.color.c_gray3));
			contentView.setTextColor(context.getResources().getColor(R.color.c_gray3));
			timeView2.setTextColor(context.getResources().getColor(R.color.c_gray3));
			arrowView.setTextColor(context.getResources().getColor(R.color.c_gray3));
			detailView.setTextColor(context.getResources().getColor(R.color.c_gray3));
			attachmentCountView.setTextColor(context.getResources().getColor(R.color.c_gray3));
		} else {
			arrowIconView.setVisibility(View.GONE);
			pressFlagView.setVisibility(View.GONE);
			titleView.setTextColor(context.getResources().getColor(R.color.c_dark));
			contentView.setTextColor(context.getResources().getColor(R.color.c_dark));
			arrowView.setTextColor(context.getResources().getColor(R.color.c_gray4));
			timeView2.setTextColor(context.getResources().getColor(R.color.c_gray4));
			detailView.setTextColor(context.getResources().getColor(R.color.c_gray4));
			attachmentCountView.setTextColor(context.getResources().getColor(R.color.c_gray4));
		}
    }

	@Override
	protected void bindContent(final int position, final MessageVo message) {
		// The holder is reused across messages, so each optional view is hidden here and shown
		// again only by the branch below that needs it.
		timeView.setVisibility(View.GONE);
		attachView.setVisibility(View.GONE);
		timeView2.setVisibility(View.VISIBLE);
		detailView.setVisibility(View.GONE);
		actionButton.setVisibility(View.GONE);
		arrowView.setVisibility(View.GONE);
		timeView2.setText(DateTimeUtils.formatShortDateTime(message.sendTime));
		rootView.setTag(message);
		rootView.setOnClickListener(this);
		rootView.setOnLongClickListener(longClickListener);
		imageView.setVisibility(View.GONE);
		attachView.setVisibility(View.GONE);

		if (message instanceof AppMessageVo) {
			AppMessageVo tmp = (AppMessageVo) message;
			AppMsgVo appMsgVO = tmp.appMsgVo;
			if (appMsgVO != null) {
				// An app message is clickable only when its state is non-zero and it has an
				// action, e.g. state 1 with action "" is not clickable; the same action check
				// drives arrowView below.
				bindContent(appMsgVO.getState() == 0 ? false
						: !TextUtils.isEmpty(appMsgVO.getAction()), appMsgVO.getOrgId(),
						appMsgVO.getSource(), appMsgVO.getTitle(), appMsgVO.getContent(), appMsgVO.getIcon(),
						appMsgVO.getBtnText(), appMsgVO.getBtnAction());

				if (appMsgVO.getCount() > 0) {
					attachView.setVisibility(View.VISIBLE);
					attachmentCountView.setText(context.getString(R.string.anno_attachment_count,
							String.valueOf(appMsgVO.getCount())));
				}
				if (!TextUtils.isEmpty(appMsgVO.getAction())) {
					arrowView.setVisibility(View.VISIBLE);
				} else {
					arrowView.setVisibility(View.GONE);
				}

				// The picture shows for a non-empty image URL. When the URL is empty but the cid
				// equals "10108", it shows the bundled ann_bg drawable instead. Otherwise it stays
				// hidden from the reset.
				if (!TextUtils.isEmpty(appMsgVO.getImage()) || message.cid.equals("10108")) {
					imageView.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(appMsgVO.getImage())) {
						imageView.setImageURI(appMsgVO.getImage());
					} else {
						imageView.setImageResource(R.drawable.ann_bg);
					}
				}
			}
		}

		if (message instanceof ApproveMessageVo) {
			ApproveMessageVo tmp = (ApproveMessageVo) message;
			ApproveVo appMsgVO = tmp.approveVo;
			if (appMsgVO != null) {
				// Approve messages are clickable whenever state is non-zero, with no action check.
				// Source and icon are passed empty, so the detail line falls back to the org name
				// rule and the title image stays hidden.
				bindContent(appMsgVO.getState() == 0 ? false : true, appMsgVO.getOrgId(), "",
						appMsgVO.getApplyDesc(), appMsgVO.getApplyReasonV2(), "", "", "");
			}
		}
    }

	@Override
	public View createView() {
		// The fields stay null until this runs, so bindContent needs createView first.
		View view = View.inflate(context, R.layout.chat_assistant_new, null);
		bindViews(view);
		titleView = (TextView) view.findViewById(R.id.chat_assistant_title);
		timeView2 = (TextView) view.findViewById(R.id.chat_assistant_time);
		contentView = (TextView) view.findViewById(R.id.chat_assistant_content);
		arrowView = (TextView) view.findViewById(R.id.new_arrow);
		rootView = view.findViewById(R.id.chat_assistant_root);
		detailView = (TextView) view.findViewById(R.id.detail_text);
		actionButton = (Button) view.findViewById(R.id.action_button);
		titleImageLayout = view.findViewById(R.id.title_imagely);
		pressFlagView = view.findViewById(R.id.title_image_pressflag);
		arrowIconView = view.findViewById(R.id.arrow_v);
		titleImage = (SimpleDraweeView) view.findViewById(R.id.title_image);
		attachmentCountView = (TextView) view.findViewById(R.id.attachment_count);
		attachView = view.findViewById(R.id.attach_view);
		imageView = (SimpleDraweeView) view.findViewById(R.id.image);
		return view;
	}

}
