/*
 * Base for setting screens: it fetches the shared PrefsHelper in onCreate and, only while an
 * account is logged in, has the subclass reload its state on every resume and save it on every
 * pause.
 */
package com.belrebex.qoffice.biz.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;

public abstract class BasicSettingActivity extends SwipeBackActivity {
	
	protected PrefsHelper settingManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		settingManager = PrefsHelper.getInstance();
	}

	protected abstract void saveSettingState();
	
	protected abstract void refreshSettingState();
	
	/**
	 * Fills the view only when it shows no text, so text the user typed or the system restored is
	 * kept.
	 */
	protected void setTextIfEmpty(TextView tv, String text){
		if(TextUtils.isEmpty(tv.getText())){
			tv.setText(text);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(AccountManager.getInstance().isLoggedIn()){
			saveSettingState();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(AccountManager.getInstance().isLoggedIn()){
			refreshSettingState();
		}
	}

}
