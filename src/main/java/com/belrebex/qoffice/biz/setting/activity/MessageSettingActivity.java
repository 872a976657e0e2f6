/*
 * Lets the user pick one of two message options, the shot row or the long row, stored as 0 or 1
 * under the "MessageKey" preference. Each row click changes the in-memory selectedType and
 * repaints both rows at once. The base class hooks refreshSettingState and saveSettingState load
 * and persist that value, so in this code the choice reaches preferences only when the save hook
 * runs. Each row click also reports two analytics events.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.setting.BasicSettingActivity;
import com.belrebex.sdcy.R;

public class MessageSettingActivity extends BasicSettingActivity {

	private View shotView;
	private View longView;
	private TextView shotText;
	private TextView longText;
	private FontIcon shotIcon;
	private FontIcon longIcon;
	/**
	 * The current choice, 0 for the shot row and 1 for the long row, which holds unsaved clicks
	 * until saveSettingState writes it.
	 */
	private int selectedType;

	/**
	 * Must run after setContentView, because findViewById finds nothing before the layout is
	 * inflated; both rows send their clicks to this activity's onClick.
	 */
	private void bindViews() {
		shotView = findViewById(R.id.message_shot);
		longView = findViewById(R.id.message_long);
		shotText = (TextView) findViewById(R.id.message_shottext);
		longText = (TextView) findViewById(R.id.message_longtext);
		shotIcon = (FontIcon) findViewById(R.id.message_shoticon);
		longIcon = (FontIcon) findViewById(R.id.message_longicon);

		shotView.setOnClickListener(this);
		longView.setOnClickListener(this);
	}

	/**
	 * Any value other than 0 paints the long row as selected, so an unexpected stored value such
	 * as 2 shows long. The chosen row gets the brand color and a visible icon, and the other row
	 * gets the main text color and a gone icon.
	 */
	private void updateSelection(int messageSettingType) {
		if (messageSettingType == 0) {
			shotText.setTextColor(getResources().getColor(R.color.c_brand));
			shotIcon.setVisibility(View.VISIBLE);
			shotIcon.setTextColor(getResources().getColor(R.color.c_brand));
			longText.setTextColor(getResources().getColor(R.color.s_text_main_color));
			longIcon.setVisibility(View.GONE);
		} else {
			shotText.setTextColor(getResources().getColor(R.color.s_text_main_color));
			shotIcon.setVisibility(View.GONE);
			longText.setTextColor(getResources().getColor(R.color.c_brand));
			longIcon.setVisibility(View.VISIBLE);
			longIcon.setTextColor(getResources().getColor(R.color.c_brand));
		}
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, MessageSettingActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void refreshSettingState() {
		// Falls back to 0, the shot row, when nothing is stored.
		selectedType = PrefsHelper.getInstance().getIntWithDefault("MessageKey", 0);
		updateSelection(selectedType);
	}

	@Override
	protected void saveSettingState() {
		PrefsHelper.getInstance().putInt2("MessageKey", selectedType);
	}

	@Override
	public void onClick(View v) {
		// Lets the base class handle its own clicks before the two rows are matched by id.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.message_shot:
			DotClickReporter.report(CodeTable.MESSAGE_SETTING_SHORT);
			DotClickReporter.report(UsageEvents.messagesettingsCornet);
			selectedType = 0;
			updateSelection(0);
			break;
		case R.id.message_long:
			DotClickReporter.report(CodeTable.MESSAGE_SETTING_LONG);
			DotClickReporter.report(UsageEvents.messagesettingsTrombone);
			selectedType = 1;
			updateSelection(1);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		CommonUtils.applyPushAnimationTheme(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message);
		initBackButton();
		bindViews();

		DotClickReporter.report(CodeTable.MESSAGE_SETTING_ENTER);
	}

}
