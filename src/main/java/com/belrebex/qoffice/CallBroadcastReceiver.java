/*
 * Shows a draggable caller-ID card over the phone screen for incoming and outgoing calls.
 * onReceive normalizes the number from the broadcast and either starts a lookup right away or
 * registers phoneStateListener to catch a later ringing state. handleCall looks the number up in
 * the contacts database and, if that fails, in business cards, on an io thread. It then posts
 * showCallView, which inflates the card, fills it with bindContacts or bindRolodexInfo and adds it
 * to the WindowManager. The static callViews, windowManager and phoneNumber are shared across
 * receiver instances, so a later broadcast or the listener can remove the card when the call ends.
 */
package com.belrebex.qoffice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import app.core.service.locator.ServiceLocator;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.HandlerUtils;
import com.belrebex.core.eventbus.EventCloseBusCallInterface;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.data.impl.PushSingleMessage;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.model.CallInfo;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 来电广播
 */

public class CallBroadcastReceiver extends BroadcastReceiver {
    /**
     * Static so a card added while handling one broadcast can still be removed by a later receiver
     * instance. It holds at most one entry because showCallView clears it before adding.
     */
    private static List<CallView> callViews = new ArrayList<>();
    private static WindowManager windowManager;
    private Context context;

    /**
     * Set once the current broadcast has started a lookup, so the listener does not start a second
     * one for the same ringing call.
     */
    private boolean handled = false;

    private TextView nameView;
    private TextView titleView;
    private TextView departmentView;
    private TextView orgView;

    private AvatarImageView avatarView;
    private FontIconWidget iconView;
    /**
     * Normalized number of the current call, shared by onReceive, the listener and bindContacts.
     * handleCall copies it before its async lookups because a later broadcast can overwrite it.
     */
    private static String phoneNumber;
    private TelephonyManager telephonyManager;
    /**
     * 布局参数
     */
    private LayoutParams layoutParams;
    /**
     * Registered in onReceive only when the broadcast itself did not start a lookup. It catches
     * the ringing number, signals off-hook through the event bus and tears the card down on idle,
     * which also unregisters this listener.
     */
    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING://电话等待接听
                    LogUtils.info("tag", "listener TelephonyManager.CALL_STATE:CALL_STATE_RINGING");
                    // The listener receives the raw number, so it is normalized the same way as in
                    // onReceive before the lookup.
                    phoneNumber = formatPhoneNumber(incomingNumber);

                    if (!TextUtils.isEmpty(phoneNumber) && !handled) {
                        LogUtils.info("tag", "listener TelephonyManager.CALL_STATE_RINGING phoneNum===" + phoneNumber);
                        handleCall(context);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://电话接听
                    // Off-hook only posts the close event; the card stays until idle or until the
                    // user taps the delete area.
                    EventBus.getDefault().post(new EventCloseBusCallInterface());
                    break;
                case TelephonyManager.CALL_STATE_IDLE://电话挂机
                    removeCallViews();
                    break;
                default:
                    removeCallViews();
                    break;
            }
        }
    };

    /**
     * Replaces any card from an earlier call with a freshly inflated one. A non-null rolodexInfo
     * selects the business-card binding; otherwise contacts must be non-empty. The window wraps
     * its content, is moved to the last dragged position, and is tracked in callViews only if
     * addView finally succeeds.
     */
    private void showCallView(Context context, List<UserVo> contacts, RolodexInfo rolodexInfo) {
        // Removal failures are ignored so one stale or already-detached view cannot stop the new
        // card from showing.
        for (CallView callView : callViews) {
            if (callView != null && callView.windowManager != null && callView.view != null) {
                try {
                    callView.windowManager.removeView(callView.view);
                } catch (Throwable t) {
                }
            }
        }
        callViews.clear();
        LogUtils.info("11", "start == createView");
        final View view = LayoutInflater.from(context).inflate(R.layout.incoming, null);
        if (rolodexInfo == null) {
            bindContacts(view, contacts);
        } else {
            bindRolodexInfo(view, rolodexInfo);
        }

        // The overlay window type depends on the platform level: TYPE_PHONE below KitKat,
        // TYPE_APPLICATION_OVERLAY from Oreo on, and TYPE_SYSTEM_ERROR in between.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT) {
            layoutParams = new LayoutParams();
            layoutParams.type = LayoutParams.TYPE_PHONE;
        } else if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            layoutParams = new LayoutParams();
            layoutParams.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams = new LayoutParams();
            layoutParams.type = LayoutParams.TYPE_SYSTEM_ERROR;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // These flags let the card show over the lock screen and turn the screen on without taking
        // input focus.
        layoutParams.flags = LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                | LayoutParams.FLAG_NOT_FOCUSABLE
                | LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | LayoutParams.FLAG_TURN_SCREEN_ON
                | LayoutParams.FLAG_DISMISS_KEYGUARD;
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        // Vertical offset of a 168dp-tall card centered on the screen. For example, a 1920px-high
        // display at density 3 gives (1920 - 504) / 2 = 708, which the touch handler subtracts
        // from raw Y.
        int top = (point.y - CommonUtils.dipToPxTyped(AppContext.getApplication(), 168)) / 2;
        view.setOnTouchListener(new View.OnTouchListener() {
            float startX;
            float startY;
            float rawY;
            float rawX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rawX = event.getRawX();
                rawY = event.getRawY() - top;
                int eventAction = event.getAction();
                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN: // 手指按下屏幕
                        // On press, remember where inside the card the finger landed, so dragging
                        // keeps that point under the finger.
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE: {
                        // The window position is the finger's screen position minus that in-card
                        // offset, with Y shifted up by top.
                        layoutParams.x = (int) (rawX - startX);
                        layoutParams.y = (int) (rawY - startY);
                        windowManager.updateViewLayout(view, layoutParams);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {// 手指放开屏幕
                        // 修改位置属性
                        layoutParams.x = (int) (rawX - startX);
                        layoutParams.y = (int) (rawY - startY);
                        windowManager.updateViewLayout(view, layoutParams);
                        // 保存修改后的坐标
                        startX = startY = 0;
                        // The final position is stored as "x,y" so the next call's card opens
                        // where this one was left.
                        PrefsHelper.getInstance().putString2("call_location", layoutParams.x + "," + layoutParams.y);

                        break;
                    }
                }
                // Returning true consumes every touch, so the card receives the whole drag
                // gesture.
                return true;
            }
        });
        // A saved value such as "120,-300" is split on the comma and applied before the view is
        // added. A malformed value throws into the same fallback as a failed addView.
        try {
            String s = PrefsHelper.getInstance().getString("call_location");
            if (!TextUtils.isEmpty(s)) {
                layoutParams.x = Integer.valueOf(s.split(",")[0]);
                layoutParams.y = Integer.valueOf(s.split(",")[1]);
            }
            windowManager.addView(view, layoutParams);
        } catch (Exception e) {
            // If the first addView fails, retry with TYPE_PHONE below KitKat or TYPE_TOAST
            // otherwise, then make a last attempt that removes and re-adds the view. If every
            // attempt fails, return without tracking the card.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
            try {
                windowManager.addView(view, layoutParams);
            } catch (Throwable s) {
                try {
                    windowManager.removeView(view);
                    windowManager.addView(view, layoutParams);
                } catch (Throwable e1) {
                    e1.printStackTrace();
                    return;
                }
            }
        }
        // Only a card that was actually added is tracked, so removeCallViews only removes attached
        // views.
        CallView callView = new CallView();
        callView.windowManager = windowManager;
        callView.view = view;
        callViews.add(callView);

    }

    /**
     * Pairs an added view with the WindowManager it was added to, which is what removeView needs.
     */
    private class CallView {
        View view;
        WindowManager windowManager;
    }

    /**
     * Ends the card for the current call: unregisters phoneStateListener so no further state
     * changes reach it, then removes every tracked view. One failed removal ends the loop, but the
     * list is still cleared, so the next call starts empty.
     */
    private synchronized void removeCallViews() {
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        try {
            for (CallView callView : callViews) {
                if (callView != null && callView.windowManager != null && callView.view != null) {
                    callView.windowManager.removeView(callView.view);
                }
            }
        } catch (Exception e) {
        }
        callViews.clear();
    }

    /**
     * 填充通讯录
     */
    private void bindContacts(View view, List<UserVo> contacts) {
        nameView = (TextView) view.findViewById(R.id.tv_name);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        departmentView = (TextView) view.findViewById(R.id.tv_department);
        orgView = (TextView) view.findViewById(R.id.tv_org);
        iconView = (FontIconWidget) view.findViewById(R.id.fi_icon);
        avatarView = (AvatarImageView) view.findViewById(R.id.img_avatar);
        UserVo userVo = contacts.get(0);
        StringBuilder name = new StringBuilder();
        StringBuilder title = new StringBuilder();
        if (contacts.size() == 1) {
            if (!TextUtils.isEmpty(userVo.name)) {
                name.append(userVo.name);
            }
            if (!TextUtils.isEmpty(userVo.title)) {
                title.append(userVo.title);
            }
            avatarView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);
            avatarView.setAvatarByUser(userVo.name, String.valueOf(userVo.uid));
        } else {
            for (UserVo vo : contacts) {
                if (!TextUtils.isEmpty(vo.name)) {
                    name.append(vo.name);
                    name.append("/");
                }
                if (!TextUtils.isEmpty(vo.title)) {
                    title.append(vo.title);
                    title.append("/");
                }
            }
            if (name.length() > 0) {
                name.deleteCharAt(name.length() - 1);
            }
            if (title.length() > 0) {
                title.deleteCharAt(title.length() - 1);
            }
            /**
             * 判断是电话还是座机
             */
            int result = 0;
            if (!TextUtils.isEmpty(phoneNumber)) {
                if (phoneNumber.length() == 11 || phoneNumber.length() == 6 || phoneNumber.length() == 5 || phoneNumber.length() == 4 || phoneNumber.length() == 3
                        || phoneNumber.startsWith("600")) {
                    //手机
                    result = 1;
                } else if (phoneNumber.length() > 7) {
                    //座机
                    result = 2;

                }

            }
            if (result > 0) {
                avatarView.setVisibility(View.GONE);
                iconView.setVisibility(View.VISIBLE);
                if (result == 1) {
                    iconView.setText(context.getString(R.string.icon_font_shouji));
                } else {
                    iconView.setText(context.getString(R.string.icon_font_zuoji));
                }

            }

        }
        nameView.setText(name.toString());
        // The title and department rows are hidden when empty rather than showing a bare label.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(context.getString(R.string.call_position, title));
        }

        if (TextUtils.isEmpty(userVo.departName)) {
            departmentView.setVisibility(View.GONE);
        } else {
            departmentView.setVisibility(View.VISIBLE);
            departmentView.setText(context.getString(R.string.call_dept, userVo.departName));
        }

        orgView.setText(userVo.orgName == null ? "" : userVo.orgName);
        // Tapping the delete area dismisses the card and stops listening, just as the end of the
        // call does.
        view.findViewById(R.id.delete_layout).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                removeCallViews();
            }
        });
    }

    /**
     * 填充名片
     */
    private void bindRolodexInfo(View view, RolodexInfo rolodexInfo) {
        nameView = (TextView) view.findViewById(R.id.tv_name);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        departmentView = (TextView) view.findViewById(R.id.tv_department);
        orgView = (TextView) view.findViewById(R.id.tv_org);
        nameView.setText(rolodexInfo.getName());
        iconView = (FontIconWidget) view.findViewById(R.id.fi_icon);
        avatarView = (AvatarImageView) view.findViewById(R.id.img_avatar);
        avatarView.setAvatarByUser(rolodexInfo.getName(), null);
        String content = rolodexInfo.getContent();
        if (!TextUtils.isEmpty(content)) {
            String position = "";
            String org = "";
            try {
                JSONObject rolodexJson = new JSONObject(content);
                JSONArray company = rolodexJson.optJSONArray("company");
                if (company != null) {
                    for (int i = 0; i < company.length(); i++) {
                        // Each field is read in its own try, so a missing "title" does not stop
                        // the "org" of the same entry from being used.
                        try {
                            String title = company.optJSONObject(i).get("title").toString();
                            if (!TextUtils.isEmpty(title)) {
                                if (TextUtils.isEmpty(position)) {
                                    position = title;
                                }
                            }
                        } catch (JSONException e) {
                        }
                        try {
                            String org2 = company.optJSONObject(i).get("org").toString();
                            if (!TextUtils.isEmpty(org2)) {
                                if (TextUtils.isEmpty(org)) {
                                    org = org2;
                                }
                            }
                        } catch (JSONException e) {
                        }

                    }
                    // The department row comes from "otherinfo" of the third company entry, when
                    // there is one. A missing key throws into the outer catch after org and title
                    // have already been set.
                    JSONObject phoneObj = company.optJSONObject(2);
                    if (!TextUtils.isEmpty(org)) {
                        orgView.setText(org);
                    }
                    if (!TextUtils.isEmpty(position)) {
                        titleView.setVisibility(View.VISIBLE);
                        titleView.setText(context.getString(R.string.call_position, position));
                    } else {
                        titleView.setVisibility(View.GONE);
                    }
                    if (phoneObj != null) {
                        if (TextUtils.isEmpty(phoneObj.getString("otherinfo"))) {
                            departmentView.setVisibility(View.GONE);
                        } else {
                            departmentView.setText(context.getString(R.string.call_dept, phoneObj.getString("otherinfo")));
                        }
                    }
                }

            } catch (JSONException e) {
            }
        }
        view.findViewById(R.id.delete_layout).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                removeCallViews();
            }
        });

    }


    /**
     * Normalizes a raw number for lookup. A non-empty callingMap entry is returned outright.
     * Otherwise one carrier prefix (12593, 17951 or 1259023) is stripped, and a result of 10 to 12
     * characters loses its area code. Empty input returns null.
     */
    public static String formatPhoneNumber(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            return null;
        }
        String phoneNumOrName = lookupCallingMap(phoneNum);
        if (!TextUtils.isEmpty(phoneNumOrName)) {
            return phoneNumOrName;
        }
        String tmp = phoneNum;
        if (phoneNum.startsWith("12593")) {
            tmp = phoneNum.replaceFirst("12593", "");
        } else if (phoneNum.startsWith("17951")) {
            tmp = phoneNum.replaceFirst("17951", "");
        } else if (tmp.startsWith("1259023")) {
            tmp = phoneNum.replaceFirst("1259023", "");
        }
        // Area-code examples: "01012345678" becomes "12345678". "02112345678" matches 02 plus nine
        // digits and loses "021". "057112345678" matches 0, 5 and ten digits and loses the
        // four-character code "0571", also giving "12345678".
        if (10 <= tmp.length() && tmp.length() <= 12) {
            if (tmp.startsWith("010")) {
                tmp = tmp.replaceFirst("010", "");
            } else if (tmp.matches("^02[0-9]{8,9}")) {
                tmp = tmp.replaceFirst("02[0-9]", "");
            } else if (tmp.matches("^0[3-9][0-9]{9,10}")) {
                tmp = tmp.replaceFirst("0[3-9][0-9]{2}", "");
            }
        }

        return tmp;
    }


    /**
     * Resolves phoneNumber to people on an io thread and shows the card 400 ms later through
     * HandlerUtils. A directory hit whose first user has a name is used directly. Otherwise the
     * business-card repository is queried by work phone, and nothing shows if it has no data. Each
     * card shown reports callerIDSucceed.
     */
    private void handleCall(final Context context) {
        // formatPhoneNumber has already consulted callingMap for this number, so its entries are
        // dropped once a lookup starts.
        PushSingleMessage.callingMap.clear();
        LogUtils.info("tag", "handleBiz");
        // Copied because the static field can be overwritten by another broadcast before the async
        // queries run.
        final String number = phoneNumber;
        io.reactivex.Observable.fromCallable(() -> ServiceLocator.getInstance().getContactsDbManager().findUsersByPhone(number))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(userVos -> {
                    LogUtils.info("tag", "userVos" + userVos.size());
                    // 如果查不到直接查名片
                    if (CollectionUtils.isEmptyCollection(userVos) || TextUtils.isEmpty((userVos.get(0).name))) {
                        ServiceLocator.getInstance().getRolodexRepository().findRolodexByWorkPhone(number)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .subscribe(rolodexInfoResult -> {
                                    if (rolodexInfoResult.hasData()) {
                                        HandlerUtils.postDelayed(() -> showCallView(context, userVos, rolodexInfoResult.getData()), 400);
                                        DotClickReporter.report(UsageEvents.callerIDSucceed);
                                    }
                                });
                    } else {
                        HandlerUtils.postDelayed(() -> showCallView(context, userVos, null), 400);
                        DotClickReporter.report(UsageEvents.callerIDSucceed);
                    }
                });
    }

    /**
     * Tries the number as given, then without its first character; for example, "+123" falls back
     * to "123".
     */
    private static String lookupCallingMap(String key) {
        String valStr = PushSingleMessage.callingMap.get(key);
        if (TextUtils.isEmpty(valStr)) {
            valStr = PushSingleMessage.callingMap.get(key.substring(1, key.length()));
        }
        return valStr;
    }

    /**
     * Handles both outgoing-call and phone-state broadcasts. context and telephonyManager are kept
     * in fields because the listener and the bind methods use them later.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        HandlerUtils.init();
        this.context = context;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        LogUtils.info("tag", "intent.getAction()===" + action);
        // An outgoing call carries its number in the PHONE_NUMBER extra and is looked up at once.
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            LogUtils.info("tag", "ACTION_NEW_OUTGOING_CALL");
            phoneNumber = formatPhoneNumber(intent.getStringExtra("android.intent.extra.PHONE_NUMBER"));
            if (!TextUtils.isEmpty(phoneNumber)) {
                LogUtils.info("tag", "ACTION_NEW_OUTGOING_CALL phoneNum===" + phoneNumber);
                handleCall(context);
            }

        } else {
            // For phone-state broadcasts, ringing looks up incoming_number. Off-hook does so on
            // Android 8.1 and later or when nothing has been handled yet, and always posts the
            // close event.
            handled = false;
            LogUtils.info("tag", "tm.getCallState()===" + telephonyManager.getCallState());
            switch (telephonyManager.getCallState()) {
                case TelephonyManager.CALL_STATE_RINGING:
                    phoneNumber = formatPhoneNumber(intent.getStringExtra("incoming_number"));
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        LogUtils.info("tag", "TelephonyManager.CALL_STATE_RINGING phoneNum===" + phoneNumber);
                        handled = true;
                        handleCall(context);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 || !handled) {
                        phoneNumber = formatPhoneNumber(intent.getStringExtra("incoming_number"));
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            LogUtils.info("tag", "TelephonyManager.CALL_STATE_OFFHOOK phoneNum===" + phoneNumber);
                            handled = true;
                            handleCall(context);
                        }
                    }
                    EventBus.getDefault().post(new EventCloseBusCallInterface());
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    break;
            }
            // If this broadcast started no lookup, the listener is registered to catch the number
            // on a later state change; registration errors are ignored.
            try {
                if (!handled) {
                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
            } catch (Exception e) {
            }
            LogUtils.info("tag", "TelephonyManager.CALL_STATE:" + telephonyManager.getCallState());
        }
        // Every broadcast with an action also pings the account session and, for the first app
        // type, posts a CallInfo event.
        AccountManager.getInstance().sendPing();
        if (CommonUtils.isFirstAppType()) {
            EventBus.getDefault().post(new CallInfo());
        }

    }

}
