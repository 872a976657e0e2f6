/*
 * Walks the user through drawing a gesture lock pattern twice and then saves it. The step field
 * drives a small state machine: 1 waits for the first drawing, 2 locks input while a delayed
 * message moves to 3, 3 waits for the repeat, and 4 either saves after a delay or shows a
 * mismatch. onPatternDetected moves the step forward on user input, updateViewForStep redraws the
 * screen for the current step, and the handler finishes steps 2 and 4. Cancelling through the back
 * key or the operation button asks for confirmation and, unless changing an existing lock, blanks
 * the stored key.
 */
package com.belrebex.qoffice.biz.setting.handlock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class LockSetupActivity extends AppBaseActivity implements LockPatternView.OnPatternListener, View.OnClickListener {

    private LockPatternView lockPatternView;
    private Button operationButton;

    /**
     * First accepted drawing; null means none has been accepted yet, which is how
     * onPatternDetected tells a first drawing from a confirmation.
     */
    private List<LockPatternView.Cell> pattern;

    /**
     * Current setup step from 1 to 4, read by updateViewForStep, the handler and onClick.
     */
    private int step;
    /**
     * Set by onPatternDetected when the second drawing equals the first; step 4 uses it to choose
     * between saving and showing the mismatch.
     */
    private boolean patternConfirmed = false;
    private TextView titleView;

    /**
     * Caller tag from the intent: "login" reopens the main screen on exit, and "change" keeps the
     * stored key when setup is abandoned.
     */
    private String fromWhere;
    private CommonDialog dialog;

    public static void startSetup(Context context) {
        Intent intent = new Intent(context, LockSetupActivity.class);
        context.startActivity(intent);
    }

    /**
     * The tag is stored under the "fromWhere" extra that onCreate reads back.
     */
    public static void startSetupFrom(Context context, String fromWhere) {
        Intent intent = new Intent(context, LockSetupActivity.class);
        intent.putExtra("fromWhere", fromWhere);
        context.startActivity(intent);
    }

    /**
     * Receives the delayed message from sendNextStepDelayed; the message code is not checked, so
     * only the step at arrival decides what happens.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (step == 2) {
                step = 3;
                updateViewForStep();
            } else if (step == 4) {

                // The confirmed branch of step 4 schedules this save; the pattern string, the
                // gesture flag and the foreground flag are written before leaving.
                PrefsHelper.getInstance().putString2("lock_key", LockPatternView.patternToString(pattern));
                PrefsHelper.getInstance().putBoolean2("HasGesture", true);
                PrefsHelper.getInstance().putBoolean2("isCurrentRunningForeground", true);
                if ("login".equals(fromWhere)) {
                    MainActivity.startWithLogin(LockSetupActivity.this, true);
                }
                finish();
            }
        }
    };

    /**
     * 下一个步骤
     */
    public void sendNextStepDelayed() {
        // Posts message code 1 after one second; an unchanged step at that moment lets the handler
        // advance.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    private void updateViewForStep() {
        switch (step) {
            // Clearing pattern makes the next accepted drawing count as the first one again.
            case 1:
                operationButton.setText(R.string.cancel);
                pattern = null;
                patternConfirmed = false;
                titleView.setText(getString(R.string.write_your_key_pwd));
                lockPatternView.enableInput();
                lockPatternView.clearPattern();
                break;
            // Input stays off during the one-second pause, so no drawing is detected before the
            // handler moves to step 3.
            case 2:
                sendNextStepDelayed();
                lockPatternView.disableInput();
                break;
            case 3:
                operationButton.setText(R.string.cancel);
                titleView.setText(getString(R.string.write_your_key_pwd_again));
                lockPatternView.enableInput();
                lockPatternView.clearPattern();
                break;
            // On a mismatch the step stays at 4 with pattern kept and input still on, so the next
            // drawing is compared with the first again and can still reach the confirmed branch.
            case 4:
                operationButton.setText(R.string.cancel);
                if (patternConfirmed) {
                    showToastMessage(getString(R.string.setting_success));
                    sendNextStepDelayed();
                    lockPatternView.disableInput();
                } else {
                    lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                    titleView.setText(getString(R.string.different_to_last));
                    lockPatternView.clearPattern();
                }
                break;
                default:
                    break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and hides the window from recent-apps previews while a
        // pattern is on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_lock_setup);

        lockPatternView = (LockPatternView) findViewById(R.id.lock_pattern);
        lockPatternView.setOnPatternListener(this);

        operationButton = findViewById(R.id.operation);
        operationButton.setOnClickListener(this);

        titleView = findViewById(R.id.handlock_title);
        // Set after the views are bound, because updateViewForStep writes to the button, title and
        // pattern view.
        step = 1;
        fromWhere = getIntent().getStringExtra("fromWhere");
        updateViewForStep();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 创建菜单
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.c_dark);
    }

    /**
     * 完成手势
     */
    @Override
    public void onPatternDetected(List<LockPatternView.Cell> chosenPattern) {
        // Drawings under four cells are rejected without touching step or pattern; for example a
        // three-cell drawing at step 3 keeps the first pattern for another try.
        if (chosenPattern.size() < 4) {
            Toast.makeText(this, R.string.lockpattern_recording_incorrect_too_short, Toast.LENGTH_LONG).show();
            lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            return;
        }

        if (pattern == null) {
            // A new list is kept rather than the listener's own list.
            pattern = new ArrayList<LockPatternView.Cell>(chosenPattern);
            step = 2;
            updateViewForStep();
        } else if (pattern.equals(chosenPattern)) {
            patternConfirmed = true;
            step = 4;
            updateViewForStep();
        } else {
            patternConfirmed = false;
            step = 4;
            updateViewForStep();
        }
    }

    @Override
    public void onBackPressed() {
        dialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Outside a change, abandoning setup turns OpenGesture off and blanks the stored
                // key; a login caller is then sent to the main screen.
                if (!"change".equals(fromWhere)) {
                    PrefsHelper.getCache().putBoolean("OpenGesture", false);
                    PrefsHelper.getInstance().putString2("lock_key", "");
                }
                if ("login".equals(fromWhere)) {
                    MainActivity.startWithLogin(LockSetupActivity.this, true);
                }
                finish();
            }
        });
        dialog.setTitleText(getString("change".equals(fromWhere) ? R.string.dismiss_handlock_change : R.string.dismiss_handlock_set));
        dialog.show();
    }

    @Override
    public void onPatternStart() {

    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.operation:
                // Steps 1, 3 and 4 ask for confirmation before abandoning setup; step 2 takes the
                // branch below instead.
                if (step == 1 ||
                        step == 3 ||
                        step == 4) {
                    dialog = new CommonDialog(this, () -> {
                        if (!"change".equals(fromWhere)) {
                            PrefsHelper.getCache().putBoolean("OpenGesture", false);
                            PrefsHelper.getInstance().putString2("lock_key", "");
                        }
                        if ("login".equals(fromWhere)) {
                            MainActivity.startWithLogin(LockSetupActivity.this, true);
                        }
                        finish();
                    });
                    // A local re-read of the extra; unlike onBackPressed, a login caller gets its
                    // own dialog title here.
                    String fromWhere = getIntent().getStringExtra("fromWhere");
                    if ("login".equals(fromWhere)) {
                        dialog.setTitleText(getString(R.string.dismiss_delete_handlock));
                    } else if ("change".equals(fromWhere)) {
                        dialog.setTitleText(getString(R.string.dismiss_handlock_change));
                    } else {
                        dialog.setTitleText(getString(R.string.dismiss_handlock_set));
                    }
                    dialog.show();
                } else if (step == 2) {
                    // Pressing during the one-second pause restarts from the first drawing, and
                    // the pending message then finds step 1 and does nothing.
                    step = 1;
                    updateViewForStep();
                }
                break;
        }
    }

}
