/*
 * Builds a feature-introduction card from values set before it is first shown. It shows an image
 * loaded from a URL with an optional placeholder, a title, and one inflated row per non-empty
 * content string. mode chooses between a single acknowledgement button (1) and an acknowledgement
 * plus a learn-more button (any other value). Both buttons dismiss first and then notify their
 * listener if one is set. The dialog is not cancelable, so back does not close it and only the
 * buttons do.
 */
package com.belrebex.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class FuncIntroDialogV2 extends Dialog {

	@BindView(R.id.intro_image_view)
	SimpleDraweeView introImageView;
	@BindView(R.id.intro_title_tv)
	TextView         introTitleTv;
	@BindView(R.id.content_layout)
	LinearLayout     contentLayout;
	@BindView(R.id.know_tv)
	TextView  knowTv;
	@BindView(R.id.btn_divider_view)
	View      btnDividerView;
	@BindView(R.id.learn_more_tv)
	TextView  learnMoreTv;
	private LearnMoreClickListener learnMoreListener;
	private KnowClickListener      knowListener;
	private String imageUrl;
	private String[] contents;
	private String   title;
	/**
	 * A value of 1 hides the learn-more button and its divider; every other value shows both.
	 */
	private int mode          = 0;
	/**
	 * This is a resource id. The default of 0, or any negative value, keeps whatever placeholder
	 * the layout defines.
	 */
	private int placeholderRes;
	private String learnMoreText;

	public FuncIntroDialogV2(Context context) {
		super(context, R.style.AppBaseTheme_Dialog);
	}

	public FuncIntroDialogV2(Context context, LearnMoreClickListener learnMoreListener) {
		super(context, R.style.AppBaseTheme_Dialog);
		this.learnMoreListener = learnMoreListener;
	}

	/**
	 * Like the other setters, this only takes effect if called before the dialog's first show,
	 * because onCreate reads the fields once.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setPlaceholderRes(int placeholderRes) {
		this.placeholderRes = placeholderRes;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setContents(String[] contents) {
		this.contents = contents;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@OnClick({R.id.learn_more_tv, R.id.know_tv})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.know_tv:
				// Dismissing before the callback means a listener that opens another screen or
				// dialog starts from an already closed card.
				dismiss();
				if (knowListener != null) {
					knowListener.onCkicked(view);
				}
				break;
			case R.id.learn_more_tv:
				dismiss();
				if (learnMoreListener != null) {
					learnMoreListener.onCkicked(view);
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.dialog_item_intro_v2);
		this.setCancelable(false);
		ButterKnife.bind(this);
		if (!TextUtils.isEmpty(imageUrl)) {
			introImageView.setImageURI(Uri.parse(imageUrl));
		}
		if (placeholderRes > 0) {
			introImageView.getHierarchy().setPlaceholderImage(placeholderRes);
		}
		if (!TextUtils.isEmpty(title)) {
			introTitleTv.setText(title);
		}

		if (!TextUtils.isEmpty(learnMoreText)) {
			learnMoreTv.setText(learnMoreText);
		}

		// A null or empty array adds no rows. Null and empty strings inside the array are skipped,
		// but their indexes still count, so only the entry at index 0 has its top margin reset.
		if (contents != null && contents.length > 0) {
			for (int i = 0; i < contents.length; i++) {
				if (!TextUtils.isEmpty(contents[i])) {
					View itemView = View.inflate(getContext(), R.layout.dialog_intro_v2_content_item, null);
					RelativeLayout subLayout = itemView.findViewById(R.id.each_content_layout);
					// The first item has no top margin
					if (i == 0) {
						FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
						params.topMargin = 0;
						subLayout.setLayoutParams(params);
					}
					TextView contentTv = itemView.findViewById(R.id.each_content_tv);
					contentTv.setText(contents[i]);
					contentLayout.addView(itemView);
				}
			}
		}
		if (mode == 1) {
			btnDividerView.setVisibility(View.GONE);
			learnMoreTv.setVisibility(View.GONE);
			// In single-button mode the remaining button takes the brand color; with two buttons
			// it is gray.
			knowTv.setTextColor(getContext().getResources().getColor(R.color.c_brand));
		} else {
			btnDividerView.setVisibility(View.VISIBLE);
			learnMoreTv.setVisibility(View.VISIBLE);
			knowTv.setTextColor(getContext().getResources().getColor(R.color.c_gray4));
		}
	}

	public interface LearnMoreClickListener {
		void onCkicked(View view);
	}

	public interface KnowClickListener {
		void onCkicked(View view);
	}
}
