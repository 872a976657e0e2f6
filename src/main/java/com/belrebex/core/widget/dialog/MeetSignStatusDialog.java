/*
 * Reports the result of a meeting sign-in. Status 1 shows the repeat-sign image and title, with
 * the time embedded in a formatted string. Any other status shows the success image and title with
 * the bare formatted time. The dialog cannot be cancelled with back, so only the know button
 * closes it.
 */
package com.belrebex.core.widget.dialog;

import com.belrebex.component.util.DateUtils;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.sdcy.R;

public class MeetSignStatusDialog extends Dialog{

	@BindView(R.id.status_iv)
	ImageView statusIv;
	@BindView(R.id.sign_title_tv)
	TextView signTitleTv;
	@BindView(R.id.sign_time_tv)
	TextView signTimeTv;
	@BindView(R.id.know_tv)
	TextView knowTv;

	private int status;
	private long signTime;

	public MeetSignStatusDialog(@NonNull Context context, int status, long signTime) {
		super(context, R.style.AppBaseTheme_Dialog);
		this.status = status;
		this.signTime = signTime;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.dialog_meet_sign_status);
		setCancelable(false);
		// This must follow setContentView so the bound views exist before they are filled in
		// below.
		ButterKnife.bind(this);
		if (status == 1) {
			statusIv.setImageResource(R.drawable.meet_sign_again);
			signTitleTv.setText(R.string.had_sign);
			signTimeTv.setText(getContext().getString(R.string.sign_time, DateUtils.formatSignTime(signTime)));
		} else {
			statusIv.setImageResource(R.drawable.meet_sign_success);
			signTitleTv.setText(R.string.sign_success);
			signTimeTv.setText(DateUtils.formatSignTime(signTime));
		}

		// This listener is set here rather than through the binding class, which only looks up
		// fields. It still debounces rapid repeat taps, so a double tap dismisses only once.
		knowTv.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				dismiss();
			}
		});

	}
}
