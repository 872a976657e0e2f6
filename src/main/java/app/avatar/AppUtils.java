package app.avatar;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.userstatus.model.UserStatusVO;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import java.util.Locale;

/**
 * The app's shared helpers under the name most callers use; they live in {@link AvatarViewHolder}.
 */
public class AppUtils extends AvatarViewHolder {

    /** Colour of a matched keyword in search results. */
    private static final int KEYWORD_COLOR = 0xFF1E88E5;

    /**
     * Shows text with every case-insensitive occurrence of keyword in the keyword colour. A null
     * text shows as empty; an empty keyword highlights nothing.
     */
    public static void setColoredText(TextView view, String text, String keyword) {
        if (text == null) {
            text = "";
        }
        if (TextUtils.isEmpty(keyword)) {
            view.setText(text);
            return;
        }
        SpannableString span = new SpannableString(text);
        String lower = text.toLowerCase(Locale.ROOT);
        String key = keyword.toLowerCase(Locale.ROOT);
        int from = lower.indexOf(key);
        while (from >= 0) {
            span.setSpan(new ForegroundColorSpan(KEYWORD_COLOR), from, from + key.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = lower.indexOf(key, from + key.length());
        }
        view.setText(span);
    }

    public static void setHighlightText(TextView view, String text, String keyword) {
        setColoredText(view, text, keyword);
    }

    /** Opens the dialer with the number filled in; the user places the call. */
    public static void callPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Calls the number directly when the app may place calls; otherwise asks for the permission
     * and opens the dialer instead.
     */
    public static void callPhoneWithPermission(Activity activity, String phone, String name, String uid) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 0);
            callPhone(activity, phone);
        }
    }

    /** Opens the SMS app with the recipients (may be empty) and the body filled in. */
    public static void sendSmsWithBody(Context context, String to, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (to == null ? "" : to)));
        intent.putExtra("sms_body", body);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the SMS app addressed to number, with an empty body. */
    public static void sendSmsIntent(Context context, String number) {
        sendSmsWithBody(context, number, "");
    }

    /**
     * A contact row's status: a user who never logged in gets the not-activated label on the
     * avatar and no status line; others get the avatar label cleared and their leave/out status.
     */
    public static void setUserStatus(AvatarImageView avatar, TextView statusView, IUserVo user) {
        if (!user.isLogin()) {
            avatar.setUserStatus(avatar.getContext().getString(R.string.not_activited));
            statusView.setVisibility(View.GONE);
        } else {
            avatar.setUserStatus("");
            setUserStatusText(statusView, user, false);
        }
    }

    /**
     * Shows the user's cached status (leave, out, business trip, vacation) with its dates, or hides
     * the view when the user has none. With hideWhenLoggedOut a user who never logged in shows no
     * status either.
     */
    public static void setUserStatusText(TextView statusView, IUserVo user, boolean hideWhenLoggedOut) {
        UserStatusVO status = AppDataManager.getInstance().getUserStatusSource().getUserStatusByUid(user.getUid());
        String desc = status == null || (hideWhenLoggedOut && !user.isLogin()) ? "" : getUserStatusDesc(status);
        if (TextUtils.isEmpty(desc)) {
            statusView.setVisibility(View.GONE);
        } else {
            statusView.setText(desc);
            statusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows first then second, each in its colour resource; a non-null span makes its part
     * clickable.
     */
    public static void setTwoColorText(Context context, TextView view, String first, int firstColor,
                                       String second, int secondColor, ClickableSpan firstClick,
                                       ClickableSpan secondClick) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        appendColored(context, text, first, firstColor, firstClick);
        appendColored(context, text, second, secondColor, secondClick);
        view.setText(text);
        if (firstClick != null || secondClick != null) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private static void appendColored(Context context, SpannableStringBuilder text, String part,
                                      int color, ClickableSpan click) {
        if (TextUtils.isEmpty(part)) {
            return;
        }
        int start = text.length();
        text.append(part);
        if (click != null) {
            text.setSpan(click, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), start,
                text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
