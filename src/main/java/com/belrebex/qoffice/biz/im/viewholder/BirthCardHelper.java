/*
 * Renders a birthday-card chat message. initViews must run first, because until then the fields
 * are null; it finds the card's views in an inflated layout. bind then fills those views from the
 * BirthCardVo carried by a BirthCardMessageVo and calls addAvatar once per avatar cell, placing
 * each cell in one of two rows. Message type 41 is the "gift" variant: it uses a wider background
 * and top image and puts up to four cells in the first row only. bind empties both rows every
 * time, so a reused view never keeps avatars from an earlier message.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.im.model.BirthCardMessageVo;
import com.belrebex.qoffice.biz.im.model.BirthCardVo;
import com.belrebex.qoffice.biz.im.model.ImUserVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class BirthCardHelper {
    /**
     * View references looked up by initViews from the inflated card layout; every use in bind
     * assumes initViews has already run on the same holder.
     */
    TextView timeView;
    LinearLayout firstAvatarLayout;
    LinearLayout secondAvatarLayout;
    CustomizedButton birthdayButton;
    ViewGroup cardLayout;
    ImageView bgImage;
    SimpleDraweeView topImage;


    /**
     * Inflates one avatar cell (avatar, hat, name) and appends it to parent with weight 1, so the
     * cells in a row share its width equally. total is the card's full user count and chooses the
     * size; a null imUser makes the "more" placeholder cell; total 0 makes an invisible filler
     * cell.
     */
    private void addAvatar(Context context, ImUserVo imUser, ViewGroup parent, int total, boolean gift) {
        View view = View.inflate(context, R.layout.chat_birthcard_avatar, null);
        AvatarImageView avatarImage = view.findViewById(R.id.avatar);
        TextView nameText = view.findViewById(R.id.name);
        avatarImage.setRadius(0);

        int size;
        boolean show;
        // A normal card fits 2 large avatars and a gift card fits 3. Beyond that, the small 36dp
        // size is used: a normal card with 3 users gets small cells, one with 2 users gets 60dp
        // cells.
        int maxCount = 2;
        if (gift) {
            maxCount = 3;
        }
        // total 0 only comes from the filler cells added at the end of bind; they take the small
        // size so they match the real cells beside them.
        if (total > maxCount || total == 0) {//人数较多或占位时使用小头像
            show = true;
        } else {
            show = false;
        }

        size = CommonUtils.dipToPx(YbApplication.getInstance(), show ? 36 : 60);
        RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) avatarImage.getLayoutParams();
        imageParams.width = size;
        imageParams.height = size;
        if (show) {
            imageParams.topMargin = CommonUtils.dipToPx(context, 22);
            nameText.setTextSize(12);
            nameText.setMaxWidth(size + CommonUtils.dipToPx(context, 20));
        } else {
            imageParams.topMargin = CommonUtils.dipToPx(context, 29);
            nameText.setTextSize(16);
            nameText.setMaxWidth(size + CommonUtils.dipToPx(context, 30));
        }
        avatarImage.setLayoutParams(imageParams);

        ImageView hatImage = view.findViewById(R.id.hat);
        ViewGroup.LayoutParams hatParams = hatImage.getLayoutParams();
        // Uses the same condition as the avatar size, so the hat always scales together with its
        // avatar.
        if (total > maxCount || total == 0) {//人数较多或占位时使用小帽子
            hatParams.width = CommonUtils.dipToPx(YbApplication.getInstance(), 21);
            hatParams.height = CommonUtils.dipToPx(YbApplication.getInstance(), 29);
        } else {
            hatParams.width = CommonUtils.dipToPx(YbApplication.getInstance(), 28);
            hatParams.height = CommonUtils.dipToPx(YbApplication.getInstance(), 39);
        }
        hatImage.setLayoutParams(hatParams);

        String name;
        // The hat drawable is picked from the name; a null user has no name, so a fixed one is
        // used, and that hat is hidden below in any case.
        if (imUser == null) name = "a";
        else name = imUser.getUserName();
        Drawable drawable = CommonUtils.getRandomDrawable(context, name);
        hatImage.setImageDrawable(drawable);

        if (imUser != null) {
            hatImage.setVisibility(View.VISIBLE);

            avatarImage.setAvatarByUser(imUser.getUserName(), imUser.getUserId());
            nameText.setText(imUser.getUserName());
        } else {
            hatImage.setVisibility(View.INVISIBLE);
            avatarImage.setstrokeSize(0);
            avatarImage.setDefaultAvatar(context.getResources().getColor(R.color.c_white), R.drawable.birthday_im_share_more);
            nameText.setText("等" + total + "人");
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // Filler cells stay INVISIBLE rather than GONE, so they still take their weighted share
        // and keep the row aligned.
        if (total == 0)
            view.setVisibility(View.INVISIBLE);
        parent.addView(view, params);
    }

    /**
     * Fills the card for one message. The card area gets the given click and long-click listeners
     * and carries the message as its tag. The button opens the card's action, and the avatars are
     * laid out in up to two rows. Messages that are not BirthCardMessageVo, or that have no
     * cardVo, only get the listeners.
     */
    public void bind(final Context context, MessageVo message, View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
        boolean gift = false;
        if (message.type == 41) {
            gift = true;
        }

        cardLayout.setOnLongClickListener(longClickListener);
        cardLayout.setOnClickListener(clickListener);
        cardLayout.setTag(message);

        if (message instanceof BirthCardMessageVo) {
            BirthCardMessageVo receiveMessage = (BirthCardMessageVo) message;

            final BirthCardVo cardVo = receiveMessage.cardVo;
            if (cardVo != null) {
                List<ImUserVo> imUserList = cardVo.getUsers();
                int total = imUserList == null ? 0 : imUserList.size();

                timeView.setText(cardVo.getTime());
                birthdayButton.setText(cardVo.getBtnText());
                if (!TextUtils.isEmpty(cardVo.getAction())) {
                    birthdayButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonRedirectActivity.start2(context, cardVo.getAction());
                        }
                    });
                } else {
                    // Clears any listener left on a reused view by an earlier message whose card
                    // had an action.
                    birthdayButton.setOnClickListener(null);
                }

                // The gift layout sizes both images to the screen width minus 21dp, with fixed
                // aspect ratios. For example, on a 1080px screen at density 3, the width is
                // 1080-63=1017 and the background height is 1017*288/924=316.
                if (gift) {
                    bgImage.setImageResource(R.drawable.birthday_im_share_bj);
                    ViewGroup.LayoutParams bgParams = bgImage.getLayoutParams();
                    int margin = CommonUtils.dipToPx(context, 21);
                    bgParams.width = context.getResources().getDisplayMetrics().widthPixels - margin;
                    bgParams.height = bgParams.width * 288 / 924;
                    bgImage.setLayoutParams(bgParams);

                    topImage.setActualImageResource(R.drawable.birthday_im_share_ray);
                    bgParams = topImage.getLayoutParams();
                    margin = CommonUtils.dipToPx(context, 21);
                    bgParams.width = context.getResources().getDisplayMetrics().widthPixels - margin;
                    bgParams.height = bgParams.width * 423 / 924;
                    topImage.setLayoutParams(bgParams);

                    margin = CommonUtils.dipToPx(context, 40);
                    firstAvatarLayout.setPadding(margin, 0, margin, 0);
                }

                // Moves the background down according to the avatar rows above it: 110dp for gift
                // cards; for normal cards, 155dp up to 2 users, 140dp for 3, and 220dp for 4 or
                // more, which need a second row.
                RelativeLayout.LayoutParams bgParams = (RelativeLayout.LayoutParams) bgImage.getLayoutParams();
                if (gift) {
                    bgParams.topMargin = CommonUtils.dipToPx(context, 110);
                } else {
                    if (total <= 2) {
                        bgParams.topMargin = CommonUtils.dipToPx(context, 155);
                    } else if (total == 3) {
                        bgParams.topMargin = CommonUtils.dipToPx(context, 140);
                    } else {
                        bgParams.topMargin = CommonUtils.dipToPx(context, 220);
                    }
                }
                bgImage.setLayoutParams(bgParams);

                firstAvatarLayout.removeAllViews();
                secondAvatarLayout.removeAllViews();
                if (imUserList != null && total > 0) {
                    // Caps the cells at 4 for gift cards and 6 for normal ones; the last capped
                    // slot becomes the "more" placeholder when users overflow.
                    int totalRow = total;
                    if (gift) {
                        if (total > 4) totalRow = 4;
                    } else {
                        if (total > 6) totalRow = 6;
                    }
                    for (int i = 0; i < totalRow; i++) {
                        ImUserVo imUser = imUserList.get(i);
                        if (i < 3)
                            addAvatar(context, imUser, firstAvatarLayout, total, gift);
                        // Gift cards keep every cell in the first row; normal cards put cells 3 to
                        // 5 in the second row. For example, a normal card with 8 users shows users
                        // 0 to 2, then users 3 and 4 plus "等8人".
                        if (i >= 3) {
                            if (gift) {
                                if (i == 3 && total > 4) {
                                    addAvatar(context, null, firstAvatarLayout, total, gift);
                                } else
                                    addAvatar(context, imUser, firstAvatarLayout, total, gift);
                            } else {
                                if (i == 5 && total > 6) {
                                    addAvatar(context, null, secondAvatarLayout, total, gift);
                                } else
                                    addAvatar(context, imUser, secondAvatarLayout, total, gift);
                            }

                        }
                    }
                }

                // A normal card with 4 or 5 users gets 2 or 1 invisible filler cells, so its
                // second row has three slots like the first and the cell widths match. The user
                // only needs to be non-null; it is never shown.
                if (!gift && total > 3 && total < 6) {
                    for (int i = 0; i < 6 - total; i++) {
                        addAvatar(context, imUserList.get(0), secondAvatarLayout, 0, gift);
                    }
                }
            }
        }
    }

    /**
     * Must be called on the inflated card layout before bind.
     */
    public void initViews(View view) {
        timeView = view.findViewById(R.id.time);
        firstAvatarLayout = view.findViewById(R.id.first_avatar_layout);
        secondAvatarLayout = view.findViewById(R.id.second_avatar_layout);
        birthdayButton = view.findViewById(R.id.birthday_btn);
        cardLayout = view.findViewById(R.id.chat_birthcard_layout);
        bgImage = view.findViewById(R.id.no_bg);
        topImage = view.findViewById(R.id.top_image);
    }
}
