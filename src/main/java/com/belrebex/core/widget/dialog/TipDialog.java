/*
 * Shows a single image, loaded by resource id, that closes when tapped. Taps on the close button
 * or on the surrounding root layout close it too. Back is disabled by setCancelable(false), so one
 * of these taps is the only way out.
 */
package com.belrebex.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class TipDialog extends Dialog {

	@BindView(R.id.intro_image_view)
	SimpleDraweeView introImageView;
	@BindView(R.id.close_btn)
	View             closeBtn;
	private int imageRes;

	public TipDialog(Context context, int imageRes) {
		super(context, R.style.AppBaseTheme_Dialog);
		this.imageRes = imageRes;
	}

	@OnClick({R.id.intro_image_view, R.id.close_btn, R.id.root_layout})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.intro_image_view:
			case R.id.close_btn:
			case R.id.root_layout:
				dismiss();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.tip_dialog);
		setCancelable(false);
		ButterKnife.bind(this);
		introImageView.setImageURI("res:///" + imageRes);
	}
}
