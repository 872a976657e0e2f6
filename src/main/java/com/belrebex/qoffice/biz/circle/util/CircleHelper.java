/*
 * Static helpers for circle feed screens. They pick a feed's newest comment, turn a user list into
 * comma-separated clickable names, read the signed-in user from AccountManager, hold a
 * process-wide flag, and choose the preview image for a shared link. bindShareImage prefers the
 * share's own image URL and falls back to an icon derived from the link's scheme, host and JSON
 * data parameter.
 */
package com.belrebex.qoffice.biz.circle.util;

import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.circle.model.CircleShare;
import com.belrebex.qoffice.biz.circle.model.CommentVO;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.model.SimpleUser;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.sdcy.R;

import java.util.List;

import org.json.JSONObject;

public class CircleHelper {

    /**
     * Being static, this flag is shared by every caller in the process; it is only stored and read
     * here.
     */
    private static boolean userSwitch;

    /**
     * Returns the last element of the comment list, or null for a null feed or an empty comment
     * list.
     */
    public static CommentVO getLatestComment(FeedVO feedVO) {
        if (feedVO != null && !CollectionUtils.isEmptyCollection(feedVO.getCommentList())) {
            int size = feedVO.getCommentList().size();
            return feedVO.getCommentList().get(size - 1);
        }

        return null;
    }

    /**
     * Builds one styled string with a ClickableSpan over each name and a plain separator between
     * names. For example, users A, B and C give "A, B, C" with three clickable ranges, and a null
     * list gives an empty result.
     */
    public static CharSequence buildNameLinks(List<SimpleUser> users) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (users != null) {
            int size = users.size();

            for (int i = 0; i < size; i++) {
                SimpleUser user = users.get(i);

                SpannableString nameString = new SpannableString(user.getName());
                // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at the edges is not made clickable.
                nameString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // A non-numeric id makes parseLong throw before the page is opened. That
                        // exception, and any thrown while launching, is caught and ignored, so the
                        // click then has no effect.
                        try {
                            // only numeric user ids open the person detail page
                            Long.parseLong(user.getUserId());
                            PersonDetailActivity.startWithPhone(widget.getContext(), user.getName(), user.getUserId(), "",
                                    SourceEnum.SOURCE_TRIB);
                        } catch (Exception exception) {
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint paint) {
                        paint.setColor(-11175988);
                        paint.setUnderlineText(false);
                    }
                }, 0, nameString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableStringBuilder.append(nameString);

                // The separator goes after every name except the last, so a single user yields
                // just the name.
                if (i < size - 1) {
                    SpannableString splitStr = new SpannableString(", ");
                    spannableStringBuilder.append(splitStr);
                }
            }
        }
        return spannableStringBuilder;
    }

    public static SimpleUser currentUser() {
        AccountManager accountManager = AccountManager.getInstance();

        return new SimpleUser(accountManager.getUid(), accountManager.getUserName());
    }

    public static boolean isUserSwitch() {
        return userSwitch;
    }

    public static void setUserSwitch(boolean flag) {
        userSwitch = flag;
    }

    public static boolean isCurrentUser(String uid) {
        if (!TextUtils.isEmpty(uid)) {
            return uid.equals(AccountManager.getInstance().getUid());
        }

        return false;
    }

    public static void bindShareImage(SimpleDraweeView imageView, CircleShare share, String orgName, String orgLogo) {
        String imageUrl = share.getImageUrl();

        // An AvatarImageView is first switched to plain image behaviour; only the pedometer case
        // switches it back to show the organisation avatar.
        if (imageView instanceof AvatarImageView) {
            ((AvatarImageView) imageView).setUsedAsNormalView(true);
        }

        if (TextUtils.isEmpty(imageUrl)) {
            Uri url = Uri.parse(share.getUrl());

            String host = url.getAuthority();

            String scheme = url.getScheme();
            if (scheme != null) {
                // Only the scheme is lower-cased, so HTTPS matches, but the host must be exactly
                // openappwithtype.
                scheme = scheme.toLowerCase();
            }

            if ("native".equals(scheme)) { //如果是自定义跳转schme,区分对应的类型

                if ("openappwithtype".equals(host)) {
                    String data = url.getQueryParameter("data");
                    //查询到type类型，给相应的提示
                    if (data != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // A data value without a type key matches neither branch, and the
                            // image is left unchanged.
                            String type = jsonObject.optString("type");
                            if ("vote".equals(type)) {
                                imageView.setImageResource(R.drawable.ic_circle_vote);
                            } else if ("pedometer".equals(type)) {
                                if (imageView instanceof AvatarImageView) {
                                    ((AvatarImageView) imageView).setUsedAsNormalView(false);
                                    ((AvatarImageView) imageView).setOrgAvatar(orgLogo, orgName, false);
                                }
                            }
                        } catch (Exception exception) {
                            // Malformed JSON is only logged, and the image stays as it was.
                            exception.printStackTrace();
                        }
                    }
                }

            } else if ("http".equals(scheme) || "https".equals(scheme)) {
                imageView.setImageResource(R.drawable.xx_ic_lianj_mor);
            }
        } else if (imageUrl.startsWith("http")) {
            imageView.setImageURI(imageUrl);
        } else {
            imageView.setImageURI("file://" + imageUrl);
        }
    }
}
