/*
 * Gesture-lock screen that checks a drawn pattern against the one saved under the lock_key
 * preference. The fromWhere mode passed by start() decides what a correct pattern does and which
 * controls show. Wrong patterns raise a static failure count, and the fifth opens a dialog that
 * cannot be dismissed, whose confirm clears the saved lock and logs out through MainActivity.
 */
package com.belrebex.qoffice.biz.setting.handlock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.core.widget.dialog.ConfirmOnlyDialog;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.sdcy.R;

import java.util.List;

public class LockActivity extends AppBaseActivity implements LockPatternView.OnPatternListener, View.OnClickListener {

    /**
     * Static, so the count outlives a single activity instance; it resets on the loading, close
     * and change exits and after the forced logout, but not on cancel or an unknown mode.
     */
    private static int failedAttempts = 0;

    private CommonDialog dialog;
    private List<LockPatternView.Cell> correctPattern;
    private LockPatternView patternView;
    private TextView titleText;
    private Button operationButton;
    private View cancelView;
    private AvatarImageView headImage;
    private String fromWhere; // change 手势锁修改  loading :加载时 close : 关闭

    private void readFromWhere() {
        fromWhere = getIntent().getStringExtra("fromWhere");
    }

    public static void start(Activity activity, String fromWhere) {
        Intent intent = new Intent(activity, LockActivity.class);
        intent.putExtra("fromWhere", fromWhere);
        activity.startActivity(intent);
    }

    /**
     * Erases the saved pattern and its flag before logging out, then brings MainActivity to the
     * top with isLogout, the given mode and the phone number read before clearAndLogout runs.
     */
    private void clearLockAndLogout(String fromWhere) {

        PrefsHelper.getInstance().putString2("lock_key", "");
        PrefsHelper.getInstance().putBoolean2("HasGesture", false);

        String phone = AccountManager.getInstance().getPhone();

        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.putExtra("isLogout", true);
        mainIntent.putExtra("fromWhere", fromWhere);
        mainIntent.putExtra("phone", phone);
        startActivity(mainIntent);
        AccountManager.getInstance().clearAndLogout(true);
        this.finish();
    }

    /**
     * Called on a correct pattern: loading just closes, close also erases the saved pattern so the
     * lock is off, change opens setup for a new pattern, and any other mode closes without
     * resetting the count.
     */
    public void exitByMode() {
        if ("loading".equals(fromWhere)) {
            failedAttempts = 0;
            finish();

        } else if ("close".equals(fromWhere)) {

            PrefsHelper.getInstance().putString2("lock_key", "");
            PrefsHelper.getInstance().putBoolean2("HasGesture", false);
            failedAttempts = 0;
            finish();

        } else if ("change".equals(fromWhere)) {
            LockSetupActivity.startSetupFrom(this, fromWhere);
            failedAttempts = 0;
            finish();

        } else {
            finish();
        }
    }

    @Override
    protected int getStatusBarColor() {
        return this.getResources().getColor(R.color.c_dark);
    }

    @Override
    public void onPatternStart(List<LockPatternView.Cell> pattern) {

    }

    @Override
    public void onPatternCleared() {

    }

    @Override
    public void onPatternProgress() {

    }

    @Override
    public void onPatternComplete(List<LockPatternView.Cell> pattern) {
        // List equality compares cells in order, so the same cells drawn in another order count as
        // wrong.
        if (pattern.equals(correctPattern)) {
            exitByMode();
        } else {
            patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            // The remaining count is shown before the increment: the first miss shows 4 and sets
            // the count to 1, and the fifth shows 0, sets it to 5 and opens the dialog.
            titleText.setText(getString(R.string.lockpattern_error)+  (4 - failedAttempts) + "次以后将重新登录");
            titleText.setTextColor(getResources().getColor(R.color.c_gray2));
            ++failedAttempts;
            if (failedAttempts >= 5) {

                dialog = new ConfirmOnlyDialog(this, new CommonDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // The close mode is passed on as is; every other mode reaches MainActivity
                        // as handLock.
                        if ("close".equals(fromWhere)) {
                            clearLockAndLogout("close");
                        } else {
                            clearLockAndLogout("handLock");
                        }
                        failedAttempts = 0;
                        finish();
                    }
                });

                dialog.setTitleText(getString(R.string.too_many_error_counts));
                dialog.show();
                // Not cancelable, so the user must confirm and be logged out.
                dialog.setCancelable(false);
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.operation:
                // The operation button, hidden in change and close modes, asks for confirmation
                // before clearing the lock and logging out.
                dialog = new CommonDialog(v.getContext(), () -> clearLockAndLogout("handLock"));
                dialog.setTitleText(getString(R.string.logout_reset_handlock));
                dialog.show();
                dialog.setCancelable(false);
                break;
            case R.id.cancel:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 禁止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        String recordedPattern = PrefsHelper.getInstance().getString("lock_key");
        // With no saved pattern there is nothing to check, so the activity closes; returning skips
        // the layout and listener setup below.
        if (recordedPattern == null || recordedPattern.equals("")) {
            finish();
            return;
        }

        correctPattern = LockPatternView.stringToPattern(recordedPattern);

        setContentView(R.layout.activity_lock);

        patternView = (LockPatternView) findViewById(R.id.lock_pattern);
        titleText = (TextView) findViewById(R.id.handlock_title);
        operationButton = (Button) findViewById(R.id.operation);
        cancelView = findViewById(R.id.cancel);
        headImage = (AvatarImageView) findViewById(R.id.head_image);
        headImage.setAvatarByUser(AccountManager.getInstance().getUserName(),
                AccountManager.getInstance().getUid());

        operationButton.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        patternView.setOnPatternListener(this);
        //初始化参数
        readFromWhere();
        if ("change".equals(fromWhere) || "close".equals(fromWhere)) {
            operationButton.setVisibility(View.GONE);
            cancelView.setVisibility(View.VISIBLE);
        }
        if ("change".equals(fromWhere)) {
            titleText.setText(getText(R.string.input_old_password));
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键点击无效
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super keeps the default back handling from running,
            // so back does not close the lock screen.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
