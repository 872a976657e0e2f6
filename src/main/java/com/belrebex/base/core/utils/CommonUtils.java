/*
 * Static helpers shared across the app: device identity, launcher badge counts, status-bar
 * styling, bitmap scaling, compression, capture and QR encoding, content-URI to file resolution,
 * string and phone-number formatting, JSON delegation, permission prompts and build-type checks.
 * Most methods stand alone. setAppBadgeCount picks one of the badge setters, scaleBitmap passes
 * its result to compressBitmap, and showCompanyNotice hands a CompanyNoticeTask to ThreadUtils.
 * The static state is the density pair cached by adaptScreenDensity and a seeded Random reused by
 * the avatar pickers, besides values persisted through KeyValueStore and PrefsHelper.
 */
package com.belrebex.base.core.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.belrebex.base.R;
import com.belrebex.base.crypto.AesCipher;
import com.belrebex.base.core.TopActivityHolder;
import com.belrebex.base.core.model2.StringTriple;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.util.storage.KeyValueStore;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.uban.UrlConfig;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import com.jakewharton.rxbinding2.view.RxView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 一些常用的方法汇总
 */
public class CommonUtils {

    /**
     * Application density captured on the first adaptScreenDensity call; 0 means not captured yet,
     * and that same test makes the configuration callback register once.
     */
    private static float baseDensity;

    /**
     * Scaled (font) density paired with baseDensity; adaptScreenDensity keeps their ratio, and the
     * registered callback re-reads it on configuration changes whose fontScale is positive.
     */
    private static float baseScaledDensity;


    /**
     * Returns the id cached under devicesId if present; otherwise tries the telephony id, then
     * ANDROID_ID, then a random UUID, and stores whichever step produced a value so every later
     * call returns the same string. A failure at any step, such as a missing permission, is
     * swallowed and the next fallback runs.
     */
    public static String getDeviceId(Context context) {
        String deviceId = KeyValueStore.getInstance().getString("devicesId");
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        try {
            @SuppressLint("MissingPermission") TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getImei exists from API 26; earlier releases use getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                deviceId = mTelephonyMgr.getImei();
            } else {
                deviceId = mTelephonyMgr.getDeviceId();
            }
        } catch (Exception ignored) {
        }

        try {
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = Settings.Secure.getString(AppContext.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception ignored) {
        }

        // A random UUID stays the device id across calls only because it is persisted below.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
        }

        KeyValueStore.getInstance().putString("devicesId", deviceId);
        return deviceId;
    }

    /**
     * 检查字符串是否都是数字
     *
     * @param str
     * @return
     */
    public static boolean isAllDigits(String str) {
        // Walks from the last character to the first; an empty string never enters the loop and
        // counts as all digits. Character.isDigit accepts any Unicode digit, not just 0-9.
        for (int i = str.length(); --i >= 0; ) {
            int chr = str.charAt(i);
            if (!Character.isDigit(chr)) {
                return false;
            }
        }

        return true;
    }

    //缩放图片
    public static Bitmap scaleBitmap(Bitmap bmp, double targetWidth, double targetHeight) {
        // Scales to the target size, then JPEG-compresses the result toward 50 KB through
        // compressBitmap, so the returned bitmap is a decoded JPEG and may be null if encoding
        // produced no bytes.
        int width = bmp.getWidth();
        int height = bmp.getHeight();

        double scaleHeight = targetHeight;
        double scaleWidth = targetWidth;
        // Width 0 means keep the original size, and targetHeight is then ignored as well: a
        // 400x300 bitmap gets factors 1.0 and 1.0.
        if (targetWidth == 0) {
            //没有指定大小的情况下,保持原图比例大小
            scaleWidth = width;
            scaleHeight = height;
        }

        Matrix matrix = new Matrix();
        // Each axis gets target/original, e.g. a 400x300 source with target 200x150 gets 0.5 on
        // both axes; the two axes may differ, which changes the aspect ratio.
        matrix.postScale((float) scaleWidth / width, (float) scaleHeight / height);
        // The whole source is copied through the matrix with filtering on.
        Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
        //压缩
        resizedBitmap = compressBitmap(resizedBitmap, 50);

        return resizedBitmap;
    }

    public static String getCustomerServicePhone() {
        return AppContext.getApplication().getString(R.string.phone_num_10000);
    }

    /**
     * Two times are the same day when DateUtils.formatDay gives equal strings for them, so the
     * result follows that formatter's notion of a day.
     */
    public static boolean isSameDay(long time) {
        String nowDay = DateUtils.formatDay(System.currentTimeMillis());
        String oldDay = DateUtils.formatDay(time);
        return oldDay.equals(nowDay);
    }

    /**
     * Queries all MAIN/LAUNCHER activities on the device and returns the first whose package
     * equals this app's, compared case-insensitively; null when none matches or the query throws.
     * Several badge setters send this class name to the launcher.
     */
    public static String getLauncherActivityName(Context context) {
        String activityName = null;
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
            for (ResolveInfo resolveInfo : list) {
                if (resolveInfo.activityInfo.applicationInfo.packageName.equalsIgnoreCase(context.getPackageName())) {
                    activityName = resolveInfo.activityInfo.name;
                    break;
                }
            }
        } catch (Exception ignored) {
        }

        return activityName;
    }


    /**
     * 判断service是否开启
     *
     * @return
     */
    public static boolean isServiceRunning(Context context) {
        // Looks for a running service whose class name equals the class of the given context, so
        // it tells whether that context, when it is a Service, is running; isContextValid relies
        // on this.
        boolean isRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = am.getRunningServices(Integer.MAX_VALUE);
        if (serviceList.size() <= 0) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(context.getClass().getName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    //产生一个0到参数之间的随机整数
    public static int randomInt(int _i) {
        // Math.random() is in [0, 1), so a positive _i gives 0 to _i-1, e.g. 10 gives 0..9, and 0
        // always gives 0.
        int rand = (int) (_i * Math.random());
        return rand;
    }

    /**
     * Matching needs both the class name and this app's package, so a same-named service in
     * another package is not counted; a null context or an empty list gives false.
     */
    public static boolean isServiceRunningByName(Context context, String serviceName) {
        if (context == null) {
            return false;
        }

        boolean isRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = am.getRunningServices(Integer.MAX_VALUE);

        if (serviceList == null || serviceList.isEmpty()) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(serviceName) &&
                    TextUtils.equals(serviceList.get(i).service.getPackageName(), context.getPackageName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * Shared generator that getRandomColor and getRandomDrawable re-seed before every draw, so the
     * constructor seed is always overwritten before use.
     */
    static Random random = new Random(47);

    /**
     * Seeding with the first character (its char code) makes the pick deterministic: every text
     * starting with the same character gets the same one of the four avatar colors. An empty text
     * throws on charAt(0).
     */
    public static int getRandomColor(Context context, String text) {
        int[] colors = {R.color.avatar_color_1, R.color.avatar_color_2, R.color.avatar_color_3, R.color.avatar_color_4};
        Character character = text.charAt(0);
        random.setSeed(character);
        int pos = random.nextInt(4);
        return ContextCompat.getColor(context, colors[pos]);
    }


    /**
     * True only when an active network exists, reports available and is of the Wi-Fi type; no
     * active network gives false.
     */
    @SuppressLint("MissingPermission")
    public static boolean isWifiConnected() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }


    /**
     * Same seeding scheme as getRandomColor over five hat drawables; because the generator is
     * reseeded each time, the result depends on the first character alone.
     */
    public static Drawable getRandomDrawable(Context context, String text) {
        int[] borders = {R.drawable.birthday_hat_1, R.drawable.birthday_hat_2, R.drawable.birthday_hat_3, R.drawable.birthday_hat_4, R.drawable.birthday_hat_5};
        Character character = text.charAt(0);
        random.setSeed(character);
        int pos = random.nextInt(5);
        return ContextCompat.getDrawable(context, borders[pos]);
    }

    /**
     * 设置徽章数量
     *
     * @param count 数量
     */
    public static void setAppBadgeCount(int count) {
        // Chooses one way of posting the launcher badge count by matching the device through
        // DeviceUtils, with the generic badge broadcast as the final fallback. Each setter
        // swallows its own errors, so an unsupported launcher just shows no badge.
        if (DeviceUtils.isDeviceMatch("")) {
            return;
        }
        if (DeviceUtils.isDeviceMatch("")) {
            setHuaweiBadge(count);
        } else if (DeviceUtils.isDeviceMatch("oppo")) {
            setOppoBadge(count);
        } else if (DeviceUtils.isDeviceMatch("vivo")) {
            setNotificationNumBadge(count);
        } else if (DeviceUtils.isDeviceMatch("")) {
            setLauncher3Badge(count);
        } else if (DeviceUtils.isDeviceMatch("")) {
            setBadgeProvider(count);
        } else {
            setDefaultBadge(count);
        }
    }


    /**
     * Turns a content URI into a readable local path in two stages: ask the provider for the
     * MediaStore DATA column and return it if that file exists, otherwise copy the stream into the
     * app cache and return the copy's path. Returns "" when neither stage succeeds.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        String filePath = "";
        Cursor cursor = null;
        String fileName = "";
        try {
            final String[] projections = new String[]{
                    MediaStore.Images.Media.DATA,
            };

            cursor = context
                    .getContentResolver()
                    .query(uri, projections, null, null, null);
            // Only the first row is read; a file name taken from the DATA path is kept for the
            // copy stage even when that file is missing.
            if (cursor != null && cursor.moveToFirst()) {
                filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                if (!TextUtils.isEmpty(filePath)) {
                    fileName = FileUtils.getFileName(filePath);
                    File file = new File(filePath);
                    if (file.exists()) {
                        return filePath;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Copy stage: the URI needs both authority and path, and the path needs a separator after
        // its first character, e.g. "/document/42" gives pos 9 while "/42" gives 0 and is refused.
        String authority = uri.getAuthority();
        String path = uri.getPath();
        if (TextUtils.isEmpty(authority) || TextUtils.isEmpty(path)) {
            return "";
        }
        int pos = path.lastIndexOf(File.separator);
        if (pos <= 0) {
            return "";
        }

        try {
            // Without a name from the DATA column the last path segment is used, e.g. "42" from
            // "/document/42".
            if (TextUtils.isEmpty(fileName)) {
                fileName = path.substring(pos + 1);
            }
            // getName keeps only the final component, so a name with directory parts cannot move
            // the copy out of its cache folder; empty, "." and ".." are refused for the same
            // reason.
            fileName = new File(fileName).getName();
            if (TextUtils.isEmpty(fileName) || ".".equals(fileName) || "..".equals(fileName)) {
                return "";
            }
            ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            byte[] buffer = new byte[1024];
            FileInputStream fis = new FileInputStream(fileDescriptor);
            // Each URI gets its own cache subfolder named after uri.toString().hashCode(), so two
            // URIs with the same file name keep separate copies; an existing copy is returned
            // as-is without re-reading the source.
            File file = new File(new File(FileUtils.getCachePath(AppContext.getApplication()), String.valueOf(uri.toString().hashCode())), fileName);
            if (file.exists()) {
                return file.getAbsolutePath();
            }

            // mkdirs creates the per-URI folder before writing; the stream is then copied in 1 KB
            // chunks.
            file.getParentFile().mkdirs();
            FileOutputStream fos = new FileOutputStream(file);
            int length;
            while ((length = fis.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }
            fis.close();
            fos.close();
            filePath = file.getAbsolutePath();

        } catch (Exception e) {
            // Any failure during the copy returns "" rather than a path to a partial file.
            e.printStackTrace();
            return "";
        }

        return filePath;
    }

    /**
     * @param num 数字
     * @return 按千位四舍五入后的数字
     */
    public static int roundToThousands(int num) {
        // Divides by 1000 and builds the BigDecimal from the float's decimal string, so it sees
        // e.g. 1.5 rather than the binary value; HALF_UP then rounds away from zero on ties: 1500
        // gives 2000, 1499 gives 1000, -1500 gives -2000.
        float temp = num / 1000.0f;
        String val = String.valueOf(temp);
        BigDecimal bigDecimal = new BigDecimal(val);
        bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.intValue() * 1000;
    }

    /**
     * @param num 数字
     * @return 以numDigits位小数显示的数字
     */
    public static String formatFloat(float num, int numDigits) {
        // An exact zero, including -0.0 and values that round to zero, is shown as "0" instead of
        // "0.0"; others use Float.toString, e.g. (3.14159f, 2) gives "3.14" and (2f, 2) gives
        // "2.0".
        float f = roundFloat(num, numDigits);
        if (f == 0.0f) {
            return "0";
        }
        return String.valueOf(f);
    }

    public static float roundFloat(float num, int numDigits) {
        // new BigDecimal(float) takes the exact binary value, so a float stored just below a .5
        // boundary rounds down: 2.675f is about 2.67499995 and becomes 2.67 with two digits.
        BigDecimal bigDecimal = new BigDecimal(num);
        bigDecimal = bigDecimal.setScale(numDigits, BigDecimal.ROUND_HALF_UP);

        return bigDecimal.floatValue();
    }

    /**
     * 获得保存在手机上的帐号信息
     *
     * @return HashMap<String, String>
     */
    public static HashMap<String, String> getRememberedAccounts() {
        // Reads the JSON map written by saveRememberedAccounts and undoes its key encoding: keys
        // longer than 11 characters are Base64-decoded, shorter ones are kept. A missing entry or
        // a null parse result yields an empty map, so callers never receive null.
        String rememberedInfo = KeyValueStore.getInstance().getString("rememberedAccountInfo");
        HashMap<String, String> map = null;
        if (!TextUtils.isEmpty(rememberedInfo)) {
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            map = (HashMap<String, String>) JsonUtils.fromJsonByType(rememberedInfo, type);
            if (map != null) {
                //转成map<String, String>
                List<String> keys = new ArrayList<>();
                // Keys are collected first and rewritten afterwards, because putting and removing
                // while iterating keySet would throw ConcurrentModificationException.
                for (String key : map.keySet()) {
                    if (key.length() > 11) {
                        keys.add(key);
                    }
                }
                if (keys.size() > 0) {
                    for (String key : keys) {
                        String value = map.get(key);
                        // An 11-character key is stored as 16 Base64 characters plus the newline
                        // Base64.DEFAULT appends; decoding ignores the newline and restores the 11
                        // characters.
                        map.put(new String(Base64.decode(key.getBytes(), Base64.DEFAULT)), value);
                        map.remove(key);
                    }
                }
            } else {
                map = new HashMap<>();
            }
        } else {
            map = new HashMap<>();
        }

        return map;
    }

    /**
     * Pixel size from the activity's default display metrics; getScreenWidth below works the same
     * way and feeds adaptScreenDensity.
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 从url query string中获得key-value映射关系
     *
     * @return
     */
    public static Map<String, String> parseQueryString(String query) {
        // Splits on '&' and then '=', keeping only the first two parts: "a=1&b&c=x=y" gives {a=1,
        // c=x}. Pairs without a value are dropped, a repeated key keeps its last value, and
        // nothing is URL-decoded.
        String[] queryStrs = query.split("&");
        Map<String, String> params = new HashMap<>();
        for (String queryStr : queryStrs) {
            String[] qs = queryStr.split("=");
            if (qs == null || qs.length <= 1) {
                continue;
            }
            params.put(qs[0], qs[1]);
        }
        return params;
    }

    /**
     * Same measurement as getScreenWidth, but from any Context through the window service.
     */
    public static int getWindowWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        return outMetrics.widthPixels;
    }

    /**
     * 用当前时间的年、月、日、时、分、秒格式化字符串资源
     *
     * @param resId 字符串资源
     * @param extra 为空时不传入格式化参数
     */
    public static String getCurrentTimeString(int resId, String extra) {
        // Passes six zero-padded fields in the order year, month, day, hour, minute, second, and
        // extra as a seventh format argument only when it is non-empty, so the resource must have
        // matching placeholders.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January 0 becomes 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        if (TextUtils.isEmpty(extra)) {
            return AppContext.getApplication().getString(resId, padTwoDigits(year), padTwoDigits(month),
                    padTwoDigits(day), padTwoDigits(hour), padTwoDigits(minute), padTwoDigits(second));
        }
        return AppContext.getApplication().getString(resId, padTwoDigits(year), padTwoDigits(month),
                padTwoDigits(day), padTwoDigits(hour), padTwoDigits(minute), padTwoDigits(second), extra);
    }

    /**
     * Prints the full trace, causes included, into a StringWriter and returns its text; closing a
     * StringWriter does not discard what it holds, so toString after the finally block still has
     * the output.
     */
    public static String getStackTraceString(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        try (PrintWriter printWriter = new PrintWriter(stringWriter)) {
            throwable.printStackTrace(printWriter);
            printWriter.flush();
            stringWriter.flush();
        } finally {
            try {
                stringWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return stringWriter.toString();
    }

    /**
     * AT_MOST width with UNSPECIFIED height lets the TextView wrap its text within width and
     * report the height it needs; the view's measured size is changed as a side effect.
     */
    public static int measureTextHeight(TextView tv, int width) { //容器TextView，宽度
        tv.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return tv.getMeasuredHeight();
    }

    /**
     * Width of text on one line with the view's paint, truncated to int; wrapping and padding are
     * not considered.
     */
    public static int measureTextWidth(TextView tv, String text) {
        TextPaint paint = tv.getPaint();
        return (int) paint.measureText(text);
    }

    /**
     * The JSON helpers below delegate directly to JsonUtils; this one keeps generic type
     * information through the TypeToken, e.g. for a List of a model class.
     */
    public static <T> T fromJsonType(String jsonStr, TypeToken<T> typeToken) {
        return JsonUtils.fromJsonToken(jsonStr, typeToken);
    }


    public static <T> T fromJsonClass(String jsonStr, Class<T> classOfT) {
        return JsonUtils.fromJson(jsonStr, classOfT);
    }

    public static <T> T fromJsonObject(String jsonStr, Class<T> classOfT) {
        return JsonUtils.fromJsonExposed(jsonStr, classOfT);
    }

    public static String toJson(final Object object) {
        return JsonUtils.toJson(object);
    }

    public static String toJsonWithNulls(final Object object) {
        return JsonUtils.toExposedJson(object);
    }

    /**
     * 截取字符串 如果超过指定数量 就截取 然后之后用...代替
     *
     * @param text
     * @param length
     * @return
     */
    public static String truncate(String text, int length) {
        // Keeps the first length characters and appends "...", so the result has length+3
        // characters, e.g. ("abcdef", 4) gives "abcd..."; null or short text comes back unchanged.
        if (text != null && text.length() > length) {
            text = text.substring(0, length) + "...";
        }
        return text;
    }

    /**
     * 保存帐号信息
     *
     * @param map 帐号信息
     */
    public static void saveRememberedAccounts(HashMap<String, String> map) {
        //转成map<BASE64,String>
        List<String> keys = new ArrayList<>();
        // Before storing, every key of exactly 11 characters is Base64-encoded, the inverse of
        // getRememberedAccounts; other keys are stored as they are. The caller's map is rewritten
        // in place.
        for (String key : map.keySet()) {
            if (key.length() == 11) {
                keys.add(key);
            }
        }
        if (keys.size() > 0) {
            for (String key : keys) {
                String value = map.get(key);
                // Base64.DEFAULT appends a newline, giving a 17-character key, which is what lets
                // the loader's length > 11 test pick it out again.
                map.put(new String(Base64.encode(key.getBytes(), Base64.DEFAULT)), value);
                map.remove(key);
            }
        }
        // The whole map is serialized and replaces any earlier value under rememberedAccountInfo.
        KeyValueStore.getInstance().putString("rememberedAccountInfo", JsonUtils.mapToJson(map));
    }

    /**
     * map转成key=value以;拼接的字符串
     *
     * @param paramsMap
     * @return
     */

    public static String mapToQueryString(Map<String, String> paramsMap) {
        // Joins entries as key=value separated by ';' (not '&' as parseQueryString expects), in
        // the map's iteration order, e.g. {a=1, b=2} gives "a=1;b=2"; null or empty maps give "".
        if (paramsMap == null) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        Iterator<Map.Entry<String, String>> it = paramsMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = it.next();
            stringBuffer.append(entry.getKey() + "=" + entry.getValue());
            stringBuffer.append(";");
        }
        String paramStr = stringBuffer.toString();

        // Each entry is followed by ';', so the one after the last entry is cut here.
        if (paramStr.endsWith(";")) {
            paramStr = paramStr.substring(0, paramStr.length() - 1);
        }
        return paramStr;
    }


    /**
     * True when at least one activity resolves the intent when queried with no flags.
     */
    public static boolean canHandleIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        return resolveInfoList.size() > 0;
    }

    /**
     * Compares byte length in the platform default charset (UTF-8 on Android) with char length;
     * any non-ASCII char takes more than one byte, e.g. "a中" is 2 chars but 4 bytes.
     */
    public static boolean hasNonAscill(String str) {
        return !(str.getBytes().length == str.length());
    }

    /**
     * Registers an existing file with MediaStore through its path in the DATA column, typed as
     * JPEG; returns the new content URI, or null when the resolver rejects the values with
     * IllegalArgumentException. Other exceptions propagate.
     */
    public static Uri insertImage(Context context, String dirPath, String fileName) {
        String filePath = dirPath + File.separator + fileName;
        ContentValues values = new ContentValues(7);
        values.put(MediaStore.Images.Media.TITLE, fileName);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATA, filePath);

        try {
            return context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Splits at the last '/' into folder and name for insertImage; a path with no '/' after its
     * first character, or any exception, gives null.
     */
    public static Uri insertImageByPath(Context context, String path) {
        Uri uri;

        try {
            int pos = path.lastIndexOf("/");
            if (pos > 0) {
                uri = insertImage(context, path.substring(0, pos), path.substring(pos + 1, path.length()));
            } else {
                uri = null;
            }
        } catch (Exception e) {
            uri = null;
        }

        return uri;
    }

    /**
     * Video counterpart of insertImage, typed as MP4, with the same null result on
     * IllegalArgumentException.
     */
    public static Uri insertVideo(Context context, String dirPath, String fileName) {
        String filePath = dirPath + File.separator + fileName;
        ContentValues values = new ContentValues(7);
        values.put(MediaStore.Video.Media.TITLE, fileName);
        values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATA, filePath);
        try {
            return context.getContentResolver().insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    values);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Encodes message as a QR code with UTF-8 text, the highest error-correction level and a
     * one-module margin, then paints set modules black and the rest white into an ARGB_8888
     * bitmap; an encoding failure returns null.
     */
    public static final Bitmap createQrCode(String message, int size) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);

        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix bitMatrix = null;
        try {
            bitMatrix = writer.encode(message, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException ignored) {

        }

        if (bitMatrix == null) {
            return null;
        }

        // Sizes are read back from the matrix because ZXing can return a larger matrix than
        // requested when size is too small for the data.
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Row-major layout: pixel (x, y) sits at y*width + x, matching setPixels with stride
            // width.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }

        Bitmap psBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        psBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return psBitmap;
    }

    /**
     * True when every char is an ASCII letter, a round bracket or in U+4E00..U+9FFF; empty text
     * gives true, while digits, spaces and other punctuation give false.
     */
    public static boolean isLettersOrChinese(String texts) {
        for (int i = 0; i < texts.length(); i++) {
            char s = texts.charAt(i);
            boolean letter = isAsciiLetterOrBracket(s);
            boolean chines = isChineseChar(s);
            if (letter || chines) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * Same test as isLettersOrChinese with digits also accepted; Character.isDigit admits any
     * Unicode digit.
     */
    public static boolean isLettersChineseDigits(String texts) {
        for (int i = 0; i < texts.length(); i++) {
            char s = texts.charAt(i);
            boolean letter = isAsciiLetterOrBracket(s);
            boolean chines = isChineseChar(s);
            boolean digit = Character.isDigit(s);
            if (letter || chines || digit) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * Keeps only digit characters in their order, e.g. "a1-2b3" gives "123".
     */
    public static String extractDigits(String texts) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < texts.length(); i++) {
            char s = texts.charAt(i);
            if (Character.isDigit(s))
                stringBuilder.append(s);
        }
        return stringBuilder.toString();
    }

    /**
     * Covers only the CJK Unified Ideographs block; extension blocks and full-width punctuation
     * such as '，' fall outside.
     */
    public static boolean isChineseChar(char s) {
        return s >= '\u4e00' && s <= '\u9fff';
    }

    public static boolean isAsciiLetterOrBracket(char s) {
        return (s >= 'A' && s <= 'Z') || (s >= 'a' && s <= 'z') || s == '(' || s == ')';
    }

    /**
     * Sends the count by broadcast in both the number and upgradeNumber extras, with the extra
     * keys spelled exactly as written here; any error is ignored.
     */
    private static void setOppoBadge(int count) {
        try {
            Context application = AppContext.getApplication();

            Intent intent = new Intent("com.oppo.unsettledevent");
            intent.putExtra("pakeageName", AppContext.getApplication().getPackageName());
            intent.putExtra("number", count);
            intent.putExtra("upgradeNumber", count);
            application.sendBroadcast(intent);
        } catch (Throwable ignored) {

        }
    }

    /**
     * Calls the change_badge method of a launcher content provider with package, launcher activity
     * class and count; a missing provider throws into the ignored catch.
     */
    public static void setHuaweiBadge(int count) {
        try {
            String launchClassName = getLauncherActivityName(AppContext.getApplication());
            Bundle bundle = new Bundle();
            bundle.putString("package", AppContext.getApplication().getPackageName());
            bundle.putString("class", launchClassName);
            bundle.putInt("badgenumber", count);
            AppContext.getApplication().getContentResolver()
                    .call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                            "change_badge", null, bundle);
        } catch (Throwable ignored) {

        }
    }

    /**
     * Broadcasts package, launcher activity class and count with an extra intent flag; errors are
     * ignored.
     */
    private static void setNotificationNumBadge(int count) {
        try {
            Context application = AppContext.getApplication();
            Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            intent.putExtra("packageName", application.getPackageName());
            String launchClassName = getLauncherActivityName(application);
            intent.putExtra("className", launchClassName);
            intent.putExtra("notificationNum", count);
            intent.addFlags(0x01000000);
            application.sendBroadcast(intent);
        } catch (Throwable ignored) {

        }
    }

    /**
     * @return 4.4 以上
     */
    public static boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }


    /**
     * @return 6 以上
     */
    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Final fallback of setAppBadgeCount: the generic BADGE_COUNT_UPDATE broadcast carrying count,
     * package and launcher class; errors are ignored.
     */
    public static void setDefaultBadge(int count) {
        try {
            String launcherClassName = getLauncherActivityName(AppContext.getApplication());
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", AppContext.getApplication().getPackageName());
            intent.putExtra("badge_count_class_name", launcherClassName);
            AppContext.getApplication().sendBroadcast(intent);
        } catch (Throwable ignored) {

        }
    }

    /**
     * Identifies the app by the flattened component (package/class) of its launch intent instead
     * of getLauncherActivityName; a null launch intent throws and is swallowed.
     */
    private static void setLauncher3Badge(int count) {
        try {
            Context application = AppContext.getApplication();
            Intent directIntent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            ComponentName component = directIntent.getComponent();
            Bundle bundle = new Bundle();
            bundle.putInt("app_badge_count", count);
            bundle.putString("app_badge_component_name", component.flattenToString());
            application.getContentResolver().call(Uri.parse("content://com.android.launcher3.cornermark.unreadbadge"),
                    "setAppUnreadCount", null, bundle);
        } catch (Throwable ignored) {

        }
    }

    /**
     * Passes only the count; neither package nor component is sent to the provider.
     */
    private static void setBadgeProvider(int count) {
        try {
            Context application = AppContext.getApplication();
            Uri uri = Uri.parse("content://com.android.badge/badge");
            Bundle bundle = new Bundle();
            bundle.putInt("app_badge_count", count);
            application.getContentResolver().call(uri, "setAppBadgeCount", null, bundle);
        } catch (Throwable ignored) {

        }
    }

    /**
     * 设置状态栏颜色
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void setStatusBarColor2(Activity activity, int color) {
        // Skips the window update when the bar already has this color; the runtime check repeats
        // the @TargetApi level so older releases never reach setStatusBarColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && activity.getWindow().getStatusBarColor() != color) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /**
     * 设置状态栏颜色
     */
    public static void applyStatusBarStyle(Activity activity, int color) {
        // Sets the bar color first, then icon contrast. On API 21-22, which have no dark
        // status-bar icons, the title or page background color is replaced by gray; from API 23
        // the real color is used and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR requests dark icons unless
        // night mode is on. Below API 23 the reflection-based vendor setters are tried when
        // DeviceUtils matches the device.
        if (DeviceUtils.isDeviceMatch("")) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (isDefaultBackgroundColor(activity, color)) {
                    setStatusBarColor2(activity, activity.getResources().getColor(R.color.c_gray4));
                } else {
                    setStatusBarColor2(activity, color);
                }
            } else {
                setStatusBarColor2(activity, color);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            if (isDefaultBackgroundColor(activity, color) && !isDarkMode(activity)) {
                // setSystemUiVisibility replaces the whole flag set, so any other system-UI flags
                // on the decor view are cleared here.
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        } else if (DeviceUtils.isDeviceMatch("")) {
            if (isDefaultBackgroundColor(activity, color)) {
                setMiuiStatusBarDarkMode(activity, true);
            } else {
                setMiuiStatusBarDarkMode(activity, false);
            }
        } else if (DeviceUtils.isDeviceMatch("")) {
            if (isDefaultBackgroundColor(activity, color)) {
                setMeizuStatusBarDarkIcon(activity, true);
            } else {
                setMeizuStatusBarDarkIcon(activity, false);
            }
        }
    }

    private static boolean isDarkMode(Activity activity) {
        // Night mode counts only from API 29, so older releases get false even if the night bit is
        // set in uiMode.
        return ((activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    private static boolean isDefaultBackgroundColor(Activity activity, int color) {
        // Only the title and page background colors count as default; they are the colors that get
        // dark icons or the gray substitute.
        int titleColor = activity.getResources().getColor(R.color.title_background);
        int bgColor = activity.getResources().getColor(R.color.activity_bg);
        return titleColor == color || bgColor == color;
    }

    public static boolean isActivityAlive(Activity activity) {
        // Null, destroyed or finishing activities count as not alive.
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    /**
     * 设置魅族状态栏文字颜色及icon为深色或白色
     *
     * @param activity 需要设置的activity
     * @param dark     是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */

    public static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        // Toggles a dark-icon bit in the window's LayoutParams by reflection: reads the bit from a
        // static flag field, sets or clears it in a second int field, and reapplies the
        // attributes. Returns false when the window is null or any reflective step fails.
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Dark sets the bit with OR; light clears only that bit with AND NOT, leaving
                // other bits unchanged.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The changed LayoutParams take effect only once passed back through
                // setAttributes.
                window.setAttributes(lp);
                result = true;
            } catch (Exception ignored) {
                ignored.printStackTrace();

            }
        }
        return result;
    }

    /**
     * 设置小米状态栏文字颜色及icon为深色或白色
     *
     * @param dark 是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */

    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean dark) {
        // Loads a vendor LayoutParams class and its dark-mode flag by reflection, then calls the
        // window's setExtraFlags(value, mask). Returns false on a null window or when the class,
        // field or method is missing.
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = activity.getWindow().getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // With the flag as mask, passing the flag sets it and passing 0 clears it.
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * 隐藏键盘
     *
     * @param context
     * @param editText
     */
    public static void hideKeyboard(Context context, EditText editText) {
        // The window token comes from the EditText, so the field must be attached to a window for
        // this to act.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //强制隐藏键盘
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 显示键盘
     *
     * @param context
     * @param editText
     */
    public static void showKeyboard(Context context, EditText editText) {
        // Focus is requested before showSoftInput, which acts on the focused view.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //强制显示键盘
        editText.requestFocus();
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Adds one parameter with '&' when the URL already contains '?' and '?' otherwise; an empty
     * key appends value alone, e.g. ("a?x=1", "", "y") gives "a?x=1&y". Neither key nor value is
     * encoded.
     */
    public static String appendQueryParam(String url, String key, String value) {
        StringBuilder urlBuilder = new StringBuilder(url);
        if (url.contains("?")) {
            urlBuilder.append("&");
        } else {
            urlBuilder.append("?");
        }

        if (TextUtils.isEmpty(key)) {
            urlBuilder.append(value);
        } else {
            urlBuilder.append(key);
            urlBuilder.append("=");
            urlBuilder.append(value);
        }


        return urlBuilder.toString();
    }

    /**
     * Folds appendQueryParam over the map in iteration order, so the first entry adds '?' when
     * needed and the rest join with '&'; a map CollectionUtils reports empty returns url
     * unchanged.
     */
    public static String appendParams(String url, Map<String, String> params) {
        if (CollectionUtils.isEmptyMap(params)) {
            return url;
        }

        for (Map.Entry<String, String> entry : params.entrySet()) {
            url = appendQueryParam(url, entry.getKey(), entry.getValue());
        }
        return url;
    }


    /**
     * Checks against the application context, so it reflects the app-wide grant state.
     */
    public static boolean isPermissionGranted(final String permission) {
        return hasPermission(AppContext.getApplication(), permission);
    }

    public static boolean hasPermission(final Context context, final String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 按宽高比设置view的高度
     */
    public static void setViewHeightByRatio(View view, int width, float ratio) {
        // ratio is width over height, so height = width / ratio truncated, e.g. width 1080 with
        // ratio 16/9 gives 607; the view must already have LayoutParams.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) (width / ratio);
        view.requestLayout();
    }


    public static void setClickListeners(View view1, View view2, final View.OnClickListener listener) {
        setThrottledClickListener(view1, listener);
        setThrottledClickListener(view2, listener);
    }

    /**
     * Passes only the first click in each 500 ms window to listener, so a quick double tap runs it
     * once. RxView.clicks installs its own OnClickListener, replacing one already set on the view.
     */
    public static void setThrottledClickListener(final View button, final View.OnClickListener listener) {
        // 要处理的button 监听
        RxView.clicks(button)
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(event -> {
                    if (listener != null) {
                        listener.onClick(button);
                    }
                });
    }

    /**
     * scaledDensity includes the user's font scale; adding 0.5 before the cast rounds, e.g. 14sp
     * at 3.0 gives 42.
     */
    public static int spToPx(Context context, float spVal) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (spVal * metrics.scaledDensity + 0.5f);
    }

    /**
     * Same rounding with density, e.g. 1.5dp at 2.75 is 4.125 and gives 4.
     */
    public static int dipToPx(Context context, float dipVal) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (dipVal * metrics.density + 0.5f);
    }

    /**
     * applyDimension returns the exact float and the cast truncates, so results can be one pixel
     * below dipToPx, e.g. 1dp at density 2.625 gives 2 here but 3 there.
     */
    public static int dipToPxTyped(Context context, int dipVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipVal, context.getResources().getDisplayMetrics());
    }

    /**
     * Rounds like dipToPx but always reads the application's metrics, which adaptScreenDensity
     * overwrites, so after adaptation the result follows the adapted density.
     */
    public static int dpToPx(float dp) {
        Resources resources = AppContext.getApplication().getResources();
        float scale = resources.getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Truncating variant through dipToPxTyped on the application context.
     */
    public static int dpToPxDefault(int dp) {
        Context app = AppContext.getApplication();
        return dipToPxTyped(app, dp);
    }

    /**
     * Maps the custom_font_size level 0 to 4, default 1, to a theme from small to biggest; unknown
     * levels get the normal theme. setTheme affects only views inflated afterwards, so this must
     * run before setContentView.
     */
    public static void applyFontSizeTheme(AppCompatActivity activity) {
        int themeMode = PrefsHelper.getInstance().getIntWithDefault("custom_font_size", 1);
        switch (themeMode) {
            case 0:
                activity.setTheme(R.style.AppTheme_small);
                break;
            case 1:
                activity.setTheme(R.style.AppTheme);
                break;
            case 2:
                activity.setTheme(R.style.AppTheme_big);
                break;
            case 3:
                activity.setTheme(R.style.AppTheme_bigger);
                break;
            case 4:
                activity.setTheme(R.style.AppTheme_biggest);
                break;
            default:
                activity.setTheme(R.style.AppTheme);
                break;
        }
    }

    /**
     * Same custom_font_size levels as applyFontSizeTheme mapped onto the PUSH_Animation themes, so
     * the two switches must gain new levels together.
     */
    public static void applyPushAnimationTheme(AppCompatActivity activity) {
        int themeMode = PrefsHelper.getInstance().getIntWithDefault("custom_font_size", 1);
        switch (themeMode) {
            case 0:
                activity.setTheme(R.style.PUSH_Animation_small);
                break;
            case 1:
                activity.setTheme(R.style.PUSH_Animation);
                break;
            case 2:
                activity.setTheme(R.style.PUSH_Animation_big);
                break;
            case 3:
                activity.setTheme(R.style.PUSH_Animation_bigger);
                break;
            case 4:
                activity.setTheme(R.style.PUSH_Animation_biggest);
                break;
            default:
                activity.setTheme(R.style.PUSH_Animation);
        }
    }

    /**
     * 将view绘制成bitmap
     *
     * @param view
     * @param scale 缩放比例
     * @return
     */
    public static Bitmap captureView(View view, float scale) {
        // An ImageView holding a BitmapDrawable returns the very bitmap it displays, unscaled and
        // ignoring scale; anything else is drawn into a new white-backed bitmap of width*scale by
        // height*scale.
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }

        view.clearFocus();
        // One retry is allowed after an OutOfMemoryError; a view of width or height 0 makes
        // createBitmap throw IllegalArgumentException, which is not caught.
        Bitmap bitmap = createBitmapSafe((int)(view.getWidth() * scale),
                (int)(view.getHeight() * scale), Bitmap.Config.ARGB_8888, 1);
        if (bitmap != null) {
            Canvas canvas = new Canvas();
            synchronized (canvas) {
                // White fills the whole bitmap before scaling; the view then draws in its own
                // coordinates shrunk or grown by scale, and setBitmap(null) detaches the bitmap
                // from the canvas at the end.
                canvas.setBitmap(bitmap);
                canvas.save();
                canvas.drawColor(Color.WHITE);
                canvas.scale(scale, scale);
                view.draw(canvas);
                canvas.restore();
                canvas.setBitmap(null);
            }
        }
        return bitmap;
    }

    /**
     * 有些机型创建bitmap会OOM，如果出现这种情况，就递归创建
     *
     * @param width
     * @param height
     * @param config
     * @param retryCount 递归次数
     * @return
     */
    public static Bitmap createBitmapSafe(int width, int height, Bitmap.Config config, int retryCount) {
        // Catches OutOfMemoryError, requests a GC and recurses with retryCount-1, returning null
        // once retryCount reaches 0; retryCount 1 therefore means at most two attempts.
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (retryCount > 0) {
                System.gc();
                return createBitmapSafe(width, height, config, retryCount - 1);
            } else {
                return null;
            }
        }
    }

    /**
     * 判断activity是否在最上层
     *
     * @param context
     * @param className
     * @return
     */
    public static boolean isTopActivity(Context context, String className) {
        boolean isTop = false;
        if (context == null || TextUtils.isEmpty(className)) {
            return isTop;
        }

        // Compares with the class name of the top activity of the most recent task; since API 21
        // getRunningTasks may report only this app's own tasks.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        @SuppressWarnings("deprecation") List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            String cmpNameTemp = runningTaskInfos.get(0).topActivity.getClassName();
            if (className.equals(cmpNameTemp)) {
                isTop = true;
            }
        }

        return isTop;
    }

    /**
     * 判断Context是否有效,不需要再写那些麻烦的判空了
     *
     * @param context
     * @return
     */
    public static boolean isContextValid(Context context) {
        // Activities must be alive, services must pass isServiceRunning and the Application counts
        // as valid; any other context type, such as a ContextThemeWrapper around an activity, is
        // rejected.
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!isActivityAlive(activity)) {
                return false;
            }
        } else if (context instanceof android.app.Service) {
            if (!isServiceRunning(context)) {
                return false;
            }
        } else if (!(context instanceof Application)) {
            return false;
        }

        return true;
    }

    /**
     * True when every field's text is empty; calling with no fields also gives true.
     */
    public static boolean areAllEmpty(EditText... keyboardSet) {
        for (EditText editText : keyboardSet) {
            if (!TextUtils.isEmpty(editText.getText())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 屏幕最大亮度
     *
     * @param activity
     */
    public static void setFullBrightness(Activity activity) {
        setScreenBrightness(activity, 1f);
    }

    /**
     * 恢复屏幕默认亮度
     *
     * @param activity
     */
    public static void resetScreenBrightness(Activity activity) {
        setScreenBrightness(activity, -1f);
    }

    /**
     * Window-level override: 1f forces full brightness and a negative value returns control to the
     * system setting; it applies only while this window is shown.
     */
    private static void setScreenBrightness(Activity activity, float brightnessValue) {
        Window mWindow = activity.getWindow();
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        mLayoutParams.screenBrightness = brightnessValue;
        mWindow.setAttributes(mLayoutParams);
    }

    /**
     * The build checks compare the static UrlConfig.appType with AppTypeEnum values, and the
     * edition predicates below are built from them, so changing one check shifts every predicate
     * that uses it.
     */
    public static boolean isJiangxiApp() {
        return UrlConfig.appType == AppTypeEnum.JIANGXI.value();
    }

    public static boolean isFirstAppType() {
        // Compares with the literal 1 rather than an enum value; isRegionalApp and
        // isSpecialEdition depend on it matching the build's appType.
        return UrlConfig.appType == 1;
    }

    public static boolean isMainApp() {
        return UrlConfig.appType == AppTypeEnum.YOUBAN.value();
    }

    /** A province build: neither the main app nor the first (carrier) app type. */
    public static boolean isRegionalApp() {
        return !isMainApp() && !isFirstAppType();
    }

    /** The first (carrier) app type, whose builds offer the carrier's service lines. */
    public static boolean isSpecialEdition() {
        return isFirstAppType();
    }

    /** Virtual (short) numbers belong to the carrier builds; the main app hides their tags. */
    public static boolean isShortNumberTagHidden() {
        return isMainApp();
    }

    /** Province builds show only valid short numbers. */
    public static boolean isInvalidShortNumberTagHidden() {
        return isRegionalApp();
    }

    /** Builds whose members have virtual numbers: every build but the main app. */
    public static boolean isVirtualNumberEdition() {
        return !isMainApp();
    }

    /** Province builds edit a member's short number only. */
    public static boolean isShortNumberOnlyEdition() {
        return isRegionalApp();
    }

    /** Virtual codes are checked with the server in every build but the main app. */
    public static boolean isVirtualCodeSupported() {
        return !isMainApp();
    }

    /**
     * True when str holds something other than blanks; null counts as blank. The callers are the
     * group-name checks of the member pickers.
     */
    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }

    /**
     * A name a group can be created with: something other than blanks, and once trimmed no longer
     * than the 20 characters the group-name field takes (CreateGroupActivity).
     */
    public static boolean isValidName(String name) {
        return name != null && name.trim().length() > 0 && name.trim().length() <= 20;
    }

    /** A start or end time that was never set (0 or below). */
    public static boolean isEmptyTime(long time) {
        return time <= 0;
    }

    public static boolean isBeijingApp() {
        return UrlConfig.appType == AppTypeEnum.BEIJING.value();
    }

    public static boolean isChongqingApp() {
        return UrlConfig.appType == AppTypeEnum.CHONGQING.value();
    }

    public static boolean isGuangxiApp() {
        return UrlConfig.appType == AppTypeEnum.GUANGXI.value();
    }

    public static boolean isHunanApp() {
        return UrlConfig.appType == AppTypeEnum.HUNAN.value();
    }

    public static boolean isHenanApp() {
        return UrlConfig.appType == AppTypeEnum.HENAN.value()
                || UrlConfig.appType == 100;
    }

    /**
     * App 对应的 appCode
     */
    public static int getAppCode() {
        // Team context gives 1, organization 63, anything else 54; the team check is tried first.
        int appCode = 54;
        if (OrgTypeManager.getInstance().isCurrentTeam()) {
            appCode = 1;
        } else if (OrgTypeManager.getInstance().isCurrentOrg()) {
            appCode = 63;
        }
        return appCode;
    }

    public static boolean matchesRegex(String str) {
        String regex = "";
        if (str.matches(regex)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置 uri 图片
     *
     * @param view
     * @param uri
     */
    public static void setImageUri(SimpleDraweeView view, Uri uri) {
        // Any exception from the view is discarded, and the method returns normally; setImagePath
        // below does the same for a string path.
        try {
            view.setImageURI(uri);
        } catch (Exception ignored) {
        }
    }

    /**
     * 设置 url 图片
     *
     * @param view
     * @param path
     */
    public static void setImagePath(SimpleDraweeView view, String path) {
        try {
            view.setImageURI(path);
        } catch (Exception ignored) {
        }
    }


    /**
     * 设置 resource 图片
     *
     * @param view
     * @param resId:R.drawable.xxx
     */
    public static void setResourceImage(SimpleDraweeView view, int resId) {
        // Builds a URI with scheme res and the resource id as its path, and sets it through a
        // Fresco controller so animated resources start playing automatically.
        Uri uri = new Uri.Builder().scheme("res")
                .path(String.valueOf(resId))
                .build();

        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build());
    }

    /**
     * 将多张图片从上到下拼接成一张
     */
    public static Bitmap mergeBitmapsVertically(Bitmap... bitmaps) {
        // First pass records each image's top as the running sum of heights, second finds the
        // widest; heights 100 and 50 with widths 300 and 200 give a 300x150 result with the second
        // image at y=100. Narrower images are left-aligned with transparent space to their right,
        // and no arguments give a 0x0 size that createBitmap rejects.
        int[] offsets = new int[bitmaps.length];
        int totalHeight = 0;
        for (int i = 0; i < bitmaps.length; i++) {
            offsets[i] = totalHeight;
            totalHeight += bitmaps[i].getHeight();
        }
        int maxWidth = 0;
        for (Bitmap bitmap : bitmaps) {
            if (bitmap.getWidth() > maxWidth) {
                maxWidth = bitmap.getWidth();
            }
        }
        Bitmap result = Bitmap.createBitmap(maxWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        for (int i = 0; i < bitmaps.length; i++) {
            canvas.drawBitmap(bitmaps[i], 0.0f, offsets[i], null);
        }
        return result;
    }

    /**
     * @param maxKb 保留的最大大小，单位：KB
     * @return 返回质量压缩后的图片Bitmap
     */
    public static Bitmap compressBitmap(Bitmap src, int maxKb) {
        // Starts at JPEG quality 80 and lowers it by 10 while the encoding exceeds maxKb whole
        // kilobytes, then decodes the last encoding back. Integer division lets up to maxKb+1 KB
        // minus a byte pass, e.g. a 50 KB limit accepts 52,223 bytes. JPEG drops transparency, so
        // the result has none.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int quality = 80;
        src.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        while (outputStream.toByteArray().length / 1024 > maxKb) {
            outputStream.reset();
            quality -= 10;
            src.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        }
        byte[] data = outputStream.toByteArray();
        if (data.length == 0) {
            return null;
        } else {
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        }
    }

    /**
     * Prefixes '0' below 10, e.g. 7 becomes "07" and 12 stays "12".
     */
    public static String padTwoDigits(int unit) {
        return unit < 10 ? String.valueOf("0" + unit) : String.valueOf(unit);
    }


    /**
     * Shows origin with every case-insensitive occurrence of keyword colored. When the first hit
     * is 18 or more characters in, the front is cut and replaced by "..." so the hit shows near
     * the start. Empty origin clears the view and an empty keyword shows origin uncolored.
     */
    public static void highlightKeyword(TextView textView, String origin, String keyword, int colorId) {
        if (TextUtils.isEmpty(origin)) {
            textView.setText("");
            return;
        } else if (TextUtils.isEmpty(keyword)) {
            textView.setText(origin);
            return;
        }
        // Line breaks are removed before searching, so the indexes below refer to the joined text.
        String orgin = origin.replaceAll("\r|\n", "");
        final int HALFLETTERNUM = 18;
        final int padOpreate = 3; // ...的数目
        final int end = keyword.length();
        List<Integer> indexs = new ArrayList<>();
        // Indexes found in the lowercased copies are applied to the original-case text.
        String lowerOrign = orgin.toLowerCase();
        String lowerKeyword = keyword.toLowerCase();
        for (int index = 0; index < orgin.length(); ) {
            index = lowerOrign.indexOf(lowerKeyword, index);
            if (index < 0) {
                break;
            }
            indexs.add(index);
            // Advancing by the keyword length keeps matches from overlapping: "aa" in "aaa" is
            // found once, at 0.
            index += end;
        }
        if (indexs.size() == 0) {
            textView.setText(orgin);
        } else {
            final int color = AppContext.getApplication().getResources().getColor(colorId);
            // 前面只显示18个字
            // 起始位置取第一个item的位移量
            int start = 0;
            if (indexs.get(0) >= HALFLETTERNUM) {
                // Example: first hit at 30 with a keyword of length 2 gives start 30-18+2 = 14,
                // and the text becomes "..." plus everything from index 14.
                start = indexs.get(0) - HALFLETTERNUM + end;  // 第一次出现第18个字，向后走end个
                orgin = "..." + orgin.substring(start, orgin.length());
            }
            SpannableString spannableString = new SpannableString(orgin);
            int orginLength = orgin.length();
            for (int i : indexs) {
                if (start > 0) {
                    // Every index shifts by the same amount, minus the cut start plus 3 for "...":
                    // the hit at 30 moves to 30-14+3 = 19.
                    i = i - start + padOpreate;
                }
                int to = i + end;
                // The end is clamped to the text length, and a span that would begin past that end
                // is skipped.
                if (orginLength < to) {
                    to = orginLength;
                }
                if (to < i) {
                    continue;
                }
                spannableString.setSpan(new ForegroundColorSpan(color), i, to,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableString);
        }
    }

    /**
     * More than 5 characters become the first 5 plus "...", e.g. "abcdefg" gives "abcde..."; null,
     * empty and short strings come back unchanged.
     */
    public static String truncateToFive(String str) {
        String result = str;
        if (!TextUtils.isEmpty(str) && str.length() > 5) {
            result = str.substring(0, 5) + "...";
        }

        return result;
    }

    public static String getAppScheme() {
        return "exampleapp";
    }


    public static String buildOpenActivityUrl(long activityId) {
        String dataJson = "";
        try {
            dataJson = URLEncoder.encode(activityId + "}", "utf-8");
        } catch (UnsupportedEncodingException ignored) {

        }
        return "native://openactivity?data=" + dataJson;

    }

    /**
     * 设置应用语言
     */
    public static void setAppLocale(Locale locale) {
        // Sets the locale on the application's Resources configuration and applies it with
        // updateConfiguration.
        Resources mResources= AppContext.getApplication().getResources();
        DisplayMetrics dm = mResources.getDisplayMetrics();
        Configuration config = mResources.getConfiguration();
        config.locale = locale;
        mResources.updateConfiguration(config, dm);
    }

    /**
     * Builds {"type":t,"id":i} by hand and URL-encodes it, e.g. type 2 and id 7 give
     * data=%7B%22type%22%3A2%2C%22id%22%3A7%7D; UTF-8 is always supported, so the catch does not
     * run.
     */
    public static String buildOpenPageUrl(int type, long id) {
        String dataJson = "";
        try {
            dataJson = URLEncoder.encode("{\"type\":" + type + ",\"id\":" + id + "}", "utf-8");
        } catch (UnsupportedEncodingException ignored) {

        }
        return "native://openotherpage?data=" + dataJson;

    }

    /**
     * 弹出公告
     */

    public static boolean showCompanyNotice(StringTriple bean) {
        // Shows the notice only when the app is in the foreground and TopActivityHolder has an
        // activity; otherwise the notice is stored under company_notice_bean and false is
        // returned. On success the stored notice is cleared first, then a CompanyNoticeTask goes
        // to ThreadUtils.execute.
        if (!isAppInForeground(AppContext.getApplication())) {
            PrefsHelper.getInstance().putObject("company_notice_bean", bean);
            return false;
        }
        Activity activity = TopActivityHolder.getInstance().getActivity();
        if (activity == null) {
            PrefsHelper.getInstance().putObject("company_notice_bean", bean);
            return false;
        }
        PrefsHelper.getInstance().putObject("company_notice_bean", null);
        ThreadUtils.execute(new CompanyNoticeTask(activity, bean));
        return true;
    }

    /**
     * 是否是主线程
     *
     * @return
     */
    public static boolean isMainThread() {
        // Compares loopers, so a background thread with its own Looper still reports false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Checks the package of the top activity of the most recent task; getRunningTasks(1) must
     * return at least one entry, because get(0) is read without a size check.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        ComponentName component = tasks.get(0).topActivity;
        String name = component.getPackageName();
        return !TextUtils.isEmpty(name) && name.equals(context.getPackageName());
    }

    /**
     * Rewrites density so the screen is 375 dp wide: density = widthPx / 375, e.g. 1080 px gives
     * 2.88 and densityDpi 460. scaledDensity keeps the captured ratio to density so the user's
     * font scale survives, e.g. base 3.0 and 3.3 give 2.88*1.1 = 3.168. Both application and
     * activity metrics change, so call this before the activity inflates its views.
     */
    public static void adaptScreenDensity(final Activity activity, final Application application) {
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        if (baseDensity == 0) {
            baseDensity = displayMetrics.density;
            baseScaledDensity = displayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // On a configuration change with a positive fontScale the base scaled density
                    // is re-read from the application metrics, so later adaptations use the user's
                    // new font size.
                    if (newConfig != null && newConfig.fontScale > 0) {
                        baseScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }

            });
        }
        // Width in pixels of the activity's display, divided by the 375 dp design width.
        final float targetDensity = getScreenWidth(activity) / 375f;
        final float targetScaledDensity = baseScaledDensity / baseDensity * targetDensity;
        final int targetDensityDpi = (int) (160 * targetDensity);

        displayMetrics.density = targetDensity;
        displayMetrics.scaledDensity = targetScaledDensity;
        displayMetrics.densityDpi = targetDensityDpi;

        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }

    /**
     * If every permission is already granted, subscribing emits true once. Otherwise subscribing
     * shows a titled confirm dialog and, only after the confirm callback runs, requests the
     * permissions and emits the RxPermissions result, true when all were granted. Neither path
     * calls onComplete, and nothing is emitted before the confirm callback.
     */
    public static Observable<Boolean> requestPermissionsRx(final Activity activity, final String title,
                                                           final String content, final String... permissions) {
        final RxPermissions rxPermissions = new RxPermissions(activity);
        boolean granted = true;
        for (String permission : permissions) {
            // One missing permission is enough to route through the dialog.
            if (!rxPermissions.isGranted(permission)) {
                granted = false;
                break;
            }
        }
        final boolean granted1 = granted;
        if (granted1) {
            return Observable.create(
                    new ObservableOnSubscribe<Boolean>() {
                        @Override
                        public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                            emitter.onNext(granted1);
                        }
                    }
            );
        } else {
            return Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                    DialogUtils.showTitledConfirm(activity, title,
                    content, () -> rxPermissions.request(permissions).subscribe(aBoolean -> emitter.onNext(aBoolean)));
                }
            });
        }
    }

    /**
     * Callback form of requestPermissionsRx: already granted calls onDataReceived(null) at once on
     * the caller's thread; after the dialog, onDataReceived(null) follows when all are granted and
     * onException(0, null) otherwise.
     */
    public static void requestPermissions(final Activity activity, final String title,
                                          final String content, final DataCallback callback,
                                          final String... permissions) {
        final RxPermissions rxPermissions = new RxPermissions(activity);
        boolean granted = true;
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                granted = false;
                break;
            }
        }

        if (granted) {
            callback.onDataReceived(null);
        } else {
            DialogUtils.showTitledConfirm(activity, title, content, () ->
                    rxPermissions.request(permissions)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    callback.onDataReceived(null);
                                } else {
                                    callback.onException(0, null);
                                }
                            }));
        }
    }

    //安全解析long 错误返回0
    public static long parseLongSafe(String str) {
        // Any parse failure, including null, empty text or a value beyond the long range, gives 0,
        // the same as a real "0".
        long longResult = 0;
        try {
            longResult = Long.parseLong(str);
        } catch (Exception ignored) {

        }
        return longResult;
    }

    public static boolean isAppInstalled(String packageName) {
        // Checks only whether /data/data/<package> exists as seen from this process;
        // PackageManager is not consulted.
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * Tries every number from 1 upward until one divides by both, e.g. 4 and 6 return 12 on the
     * twelfth try; the product is both the bound and the fallback. A zero argument makes the bound
     * 0, so the loop never runs and 0 is returned.
     */
    public static int leastCommonMultiple(int num1, int num2) {
        int maxNum = num1 * num2;

        for (int i = 1; i <= maxNum; i++) {
            if (i % num1 == 0 && i % num2 == 0) {
                return i;
            }
        }

        return maxNum;
    }

    /**
     * Any active network type counts as long as it reports available.
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable();
    }

    /**
     * 按指定大小把列表分组
     */
    public static <T> List<List<T>> splitList(List<T> list, int groupSize) {
        // groupCount is the ceiling of size/groupSize, e.g. 10 items in groups of 4 give groups of
        // 4, 4 and 2, and an empty list gives none. The groups are subList views backed by list,
        // so changing list's size invalidates them; groupSize 0 throws ArithmeticException.
        int size = list.size();
        List<List<T>> result = new ArrayList<>();
        int groupCount = (groupSize - 1 + size) / groupSize;
        for (int i = 0; i < groupCount; i++) {
            result.add(list.subList(i * groupSize, i == groupCount - 1 ? size : (i + 1) * groupSize));
        }
        return result;
    }

    /**
     * Reverses encryptString: URL-safe Base64 decode, AesCipher.decrypt with the key bytes from
     * SecretKeyProvider, then bytes to text in the default charset; any failure returns "".
     */
    public static String decryptString(String data) {
        try {
            return new String(AesCipher.decrypt(Base64.decode(data, Base64.URL_SAFE), SecretKeyProvider.getKey().getBytes()));
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * URL_SAFE avoids '+' and '/', but without NO_WRAP the output still carries a newline after
     * every 76 characters and at the end; any failure returns "".
     */
    public static String encryptString(String data) {
        try {
            byte[] bytes = Base64.encode(AesCipher.encrypt(data.getBytes(), SecretKeyProvider.getKey().getBytes()), Base64.URL_SAFE);
            return new String(bytes);
        } catch (Throwable e) {
            return "";
        }
    }

    public static boolean isMarshmallowDeviceMatch() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && DeviceUtils.isDeviceMatch("");
    }

    /**
     * 格式化手机号码(添加空格)
     */
    public static String formatPhoneNumber(String phoneNum) {
        // Only an 11-character string is split 3-4-4, e.g. "12345678901" becomes "123 4567 8901";
        // null gives null and other lengths come back unchanged.
        if (phoneNum == null) {
            return null;
        }
        int phoneLength = 11;
        if (phoneNum.length() != phoneLength) {
            return phoneNum;
        }
        String part1 = phoneNum.substring(0, 3);
        String part2 = phoneNum.substring(3, 7);
        String part3 = phoneNum.substring(7, 11);

        return part1 + " " + part2 + " " + part3;
    }

    /**
     * 格式化手机号码(移除非标准格式）
     */
    public static String normalizePhoneNumber(String phoneNumber) {
        // Removes dashes and spaces, then a leading "86" or "+86", and returns the number only if
        // exactly 11 characters remain, otherwise ""; e.g. "+86 123-4567-8901" gives
        // "12345678901".
        if (TextUtil.isNullText(phoneNumber)) {
            return "";
        }
        //移除所有的 - 和空格
        phoneNumber = phoneNumber.trim().replaceAll("-", "").replaceAll(" ", "");
        if (phoneNumber.startsWith("86")) {
            phoneNumber = phoneNumber.substring(2);
        } else if (phoneNumber.startsWith("+86")) {
            phoneNumber = phoneNumber.substring(3);
        }
        int phoneLength = 11;
        if (phoneNumber.length() != phoneLength) {
            return "";
        }
        return phoneNumber;
    }

    /**
     * Same cleaning as normalizePhoneNumber, but when the result is not 11 characters the caller's
     * original, untrimmed text is returned instead of "".
     */
    public static String normalizePhoneNumberKeepInput(String phoneNumber) {
        if (TextUtil.isNullText(phoneNumber)) {
            return "";
        }
        //移除所有的 - 和空格
        String number = phoneNumber.trim().replaceAll("-", "").replaceAll(" ", "");
        if (number.startsWith("86")) {
            number = number.substring(2);
        } else if (number.startsWith("+86")) {
            number = number.substring(3);
        }
        int phoneLength = 11;
        if (number.length() != phoneLength) {
            return phoneNumber;
        }
        return number;
    }
    /**
     * Both inputs are lowercased before the substring tests, so matching ignores case; a null
     * brand or manu throws.
     */
    public static boolean isSpecialBrand(String brand, String manu) {

        String brandLower = brand.toLowerCase();
        String manuLower = manu.toLowerCase();

        return brandLower.contains("") ||
                brandLower.contains("vivo") ||
                brandLower.contains("") ||
                brandLower.contains("coolpad") ||
                brandLower.contains("") ||
                brandLower.contains("") ||
                manuLower.contains("") ||
                manuLower.contains("oppo") ||
                manuLower.contains("");
    }

    public static ArrayList<String> toArrayList(String[] data) {
        ArrayList<String> tempData = new ArrayList<>(0);
        for (int i = 0; i < data.length; i++) {
            tempData.add(data[i]);
        }
        return tempData;
    }
    /**
     * toArray fills the pre-sized array in list order.
     */
    public static String[] toStringArray(ArrayList<String> arrayList) {
        String[] tempData = new String[arrayList.size()];
        arrayList.toArray(tempData);
        return tempData;
    }
    /**
     * Colors every literal, case-sensitive match of target; Pattern.quote keeps characters such as
     * '.' or '*' from acting as regex syntax. colorId is used directly as the color value, unlike
     * highlightKeyword, which resolves a resource.
     */
    public static SpannableString highlightAll(String source, String target, int colorId) {
        SpannableString spannableString = new SpannableString(source);

        Pattern pattern = Pattern.compile(Pattern.quote(target));
        Matcher matcher = pattern.matcher(spannableString);

        while (matcher.find()){
            // 找出匹配关键字的文字区间
            //start为起始位置，end为结束位置
            int start = matcher.start();
            int end = matcher.end();
            //使用匹配的内容来设置视图的TextColor
            spannableString.setSpan(new ForegroundColorSpan(colorId), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }


}
