/*
 * Shows a full-screen alert for one user, with avatar and name taken from the launching intent,
 * and runs a repeating vibration while it is on screen. The vibration stops on whichever comes
 * first: a delayed task one minute after creation, or destruction of the activity. The submit
 * button only finishes the activity, which then cancels the vibration in onDestroy.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.sdcy.R;

public class StrongRemindActivity extends AppBaseActivity {

    @BindView(R.id.avatar)
    AvatarImageView avatar;
    @BindView(R.id.name)
    TextView name;

    public static void launch(Context context, String uid, String name) {
        Intent intent = new Intent(context, StrongRemindActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("name", name);
        // NEW_TASK lets this activity be started from a context that is not an activity, such as a
        // service or the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String uid = getIntent().getStringExtra("uid");
        String nameStr = getIntent().getStringExtra("name");

        avatar.setAvatarByUser(nameStr, uid);
        name.setText(nameStr);

        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Timings alternate off and on, starting with off: wait 1000 ms, buzz 2000, pause
            // 2000, buzz 1000, a 6000 ms cycle. Repeat index 0 loops back to the start until
            // cancelled, so about ten cycles fit in the minute.
            VibrationEffect effect = VibrationEffect.createWaveform(new long[]{1000, 2000, 2000, 1000}, 0);
            vibrator.vibrate(effect);
        } else {
            vibrator.vibrate(new long[]{1000, 2000, 2000, 1000}, 0);
        }

        // Stop the repeating vibration after one minute if the screen is still alive
        ThreadUtils.postDelayed(() -> {
            if (!isActivityDestroyed()) {
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.cancel();
            }
        }, 60000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the loop when the user leaves before the minute is up.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.cancel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_strong_remind;
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        finish();
    }
}
