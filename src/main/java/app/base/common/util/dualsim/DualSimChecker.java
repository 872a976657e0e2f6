/*
 * Reads the active subscriptions of SIM slot indexes 0 and 1 and reports both to the callback
 * before check returns.
 */
package app.base.common.util.dualsim;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.SubscriptionManager;

/**
 * Tells which of the phone's two SIM slots hold an active SIM card. The caller holds the
 * READ_PHONE_STATE permission.
 */
public class DualSimChecker {

    public interface Callback {
        void onResult(boolean slot1Active, boolean slot2Active);
    }

    private DualSimChecker() {
    }

    @SuppressLint("MissingPermission")
    public static void check(Context context, Callback callback) {
        boolean first = false;
        boolean second = false;
        SubscriptionManager manager = context.getSystemService(SubscriptionManager.class);
        // With no SubscriptionManager or on a SecurityException, slots not yet read stay false; an
        // exception while reading index 1 keeps slot 0's result.
        if (manager != null) {
            try {
                first = manager.getActiveSubscriptionInfoForSimSlotIndex(0) != null;
                second = manager.getActiveSubscriptionInfoForSimSlotIndex(1) != null;
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        // Called exactly once per check, on the calling thread.
        callback.onResult(first, second);
    }
}
