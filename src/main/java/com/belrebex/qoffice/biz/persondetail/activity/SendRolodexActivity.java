/*
 * Builds a shareable business card for one user in one organization. onCreate loads every UserVo
 * record for the org and user id, merges their name, organization, mobile, titles, mails and work
 * phones into the card's text views, and shows a QR code built from a person-detail URL. Each
 * share icon goes through onIconClick. Three of them render the card plus a footer with the app
 * name and slogan into a bitmap via createShareBitmap and hand it to in-app chat, WeChat or QQ,
 * while the SMS icon passes the raw user list to PersonDetailActions. The bitmap is sized from the
 * laid-out card, so views must be bound and laid out before a share runs.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.share.ImageShareUtil;
import com.belrebex.base.core.thirdparty.QqShareHelper;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.BitmapUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.core.widget.imageview.IconView;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.persondetail.dialog.PersonDetailActions;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;
import app.avatar.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Registered in onCreate as the click listener for all four share icons.
 */
public class SendRolodexActivity extends SwipeBackActivity implements IconView.OnIconClickListener{

    @BindView(R.id.rolodex_image)
    LinearLayout rolodexImage;
    @BindView(R.id.share_uban)
    IconView       shareUban;
    @BindView(R.id.share_wechat)
    IconView       shareWechat;
    @BindView(R.id.share_qq)
    IconView       shareQq;
    @BindView(R.id.share_sms)
    IconView       shareSms;

    @BindView(R.id.img_avatar)
    AvatarImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView        tvName;
    @BindView(R.id.tv_org)
    TextView        tvOrg;
    @BindView(R.id.tv_job)
    TextView        tvJob;
    @BindView(R.id.tv_mobile)
    TextView        tvMobile;
    @BindView(R.id.tv_mail)
    TextView        tvMail;
    @BindView(R.id.tv_phone)
    TextView        tvPhone;

    /**
     * Every record for the user under orgId found in the contacts database; it stays null when the
     * uid extra can't be parsed.
     */
    private List<UserVo>          users;
    private String                userId;
    private long                  orgId;
    /**
     * userName, orgName and mobile each hold the first non-empty value seen across users, and stay
     * null if no record has one.
     */
    private String                userName;
    private String                orgName;
    private String                mobile;
    private Bitmap cachedBitmap = null;

    /**
     * Centers the text horizontally via Align.CENTER and vertically via the baseline shift below.
     */
    private void drawCenteredText(Canvas canvas, float centerX, float centerY, String text, float textSize) {
        Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        textPaint.setColor(getResources().getColor(R.color.c_gray3));
        textPaint.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // drawText takes a baseline, not a center, so half the line height minus bottom is added;
        // e.g. top=-40, bottom=10 gives 50/2 - 10 = 15, putting the baseline 15px below centerY so
        // the glyph box spans centerY-25 to centerY+25.
        centerY += (fm.bottom - fm.top) / 2 - fm.bottom;
        canvas.drawText(text, centerX, centerY, textPaint);
    }

    @Override
    public void onIconClick(IconView iconView) {
        // The three image shares call createShareBitmap at click time so the image matches the
        // card as laid out; SMS shares the user records instead of an image.
        switch (iconView.getId()) {
            case R.id.share_uban:
                shareToChat(createShareBitmap());
                break;
            case R.id.share_wechat:
                shareToWechat(createShareBitmap());
                break;
            case R.id.share_qq:
                shareToQq(createShareBitmap());
                break;
            case R.id.share_sms:
                PersonDetailActions.shareBusinessCard(this, users);
                break;
            default:
                break;
        }
    }

    /**
     * The image is as wide as the card and 90dp taller: the card draws into the top and the extra
     * band below carries two centered lines.
     */
    private Bitmap createShareBitmap() {
        if(cachedBitmap == null) {
            // Width and height are zero before layout; Bitmap.createBitmap rejects a zero width,
            // so this relies on the card being laid out when an icon is tapped.
            int height = rolodexImage.getHeight();
            int width = rolodexImage.getWidth();
            // E.g. a 600px-tall card with dpToPx(90) yielding 180 gives a 780px bitmap.
            int realHeight = CommonUtils.dpToPx(90.0F) + height;
            Bitmap bitmap = Bitmap.createBitmap(rolodexImage.getWidth(), realHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // Filling first gives the footer band, which the card's own draw doesn't reach, the
            // gray background; the card then paints over the top part.
            canvas.drawColor(getResources().getColor(R.color.c_gray1));
            rolodexImage.draw(canvas);

            // The rectangle covers only the footer band, and only its horizontal center is used.
            RectF rectF = new RectF(0, height, width, realHeight);
            float centerX = rectF.centerX();
            // Centers sit 25dp and 48dp below the card's bottom, inside the 90dp band: the app
            // name at 15dp text size, the slogan at 12dp.
            drawCenteredText(canvas, centerX, height + CommonUtils.dpToPx(25.0F), getString(com.umeng.umzid.R.string.app_name), CommonUtils.dpToPx(15.0F));
            drawCenteredText(canvas, centerX, height + CommonUtils.dpToPx(48.0F), getString(R.string.tab_service_slogan), CommonUtils.dpToPx(12.0F));
            return bitmap;
        }
        return cachedBitmap;
    }

    /**
     * Puts " | " between items but not after the last, e.g. [a, b, c] gives "a | b | c"; an empty
     * list gives "", which makes setTextOrHide hide the view.
     */
    private String joinWithSeparator(List<String> objs) {
        String result = "";
        if (CollectionUtils.isNotEmptyCollection(objs)) {
            for (int i = 0; i < objs.size(); i++) {
                String str = objs.get(i);
                if (i == objs.size() - 1) {
                    result = result + str;
                } else {
                    result = result + str + " | ";
                }
            }
        }

        return result;
    }

    /**
     * Empty or null text collapses the view with GONE so it leaves no blank row; otherwise it is
     * made visible again before the text is set.
     */
    private void setTextOrHide(TextView textView, String str) {
        if (TextUtils.isEmpty(str)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(str);
        }
    }

    private void shareToWechat(Bitmap bitmap) {
        ImageShareUtil.getInstance().shareImage(this, true, bitmap);
    }

    private void shareToQq(Bitmap bitmap) {
        QqShareHelper.getInstance().shareImage(this, bitmap);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG under a random UUID name in the image cache, then
     * opens the chat picker with a type 2 forward message carrying it.
     */
    private void shareToChat(Bitmap bitmap) {
        PictureVo picture = new PictureVo();
        picture.setWidth(bitmap.getWidth());
        picture.setHeight(bitmap.getHeight());

        File imageFile = new File(FileUtils.getImageCachePath(this), UUID.randomUUID() + ".jpg");
        // If saving fails, the picture keeps its size but has no path, and the message is still
        // forwarded.
        if (BitmapUtils.saveJpeg(imageFile.getAbsolutePath(), bitmap, 100)) {
            picture.setPath(imageFile.getAbsolutePath());
        }
        ForwardMessageVo vo = new ForwardMessageVo();
        vo.setPicture(picture);
        vo.setType(2);
        SelectChatActivity.startWithMessage(this, vo);

    }

    /**
     * The user id travels as a string; onCreate parses it with Long.valueOf, so it must be numeric
     * for the card to load.
     */
    public static void start(Context context, long orgId, String userId){
        Intent intent = new Intent(context, SendRolodexActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("uid", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_rolodex);
        ButterKnife.bind(this);

        initBackButton();

        // orgId defaults to 0 when the extra is missing.
        orgId = getIntent().getLongExtra("orgId", 0);
        userId = getIntent().getStringExtra("uid");
        // A null or non-numeric uid throws NumberFormatException here, which is caught and leaves
        // users null.
        try {
            users = ServiceLocator.getInstance().getContactsDbManager().findUserVosWithDept(orgId, Long.valueOf(userId));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        List<String> mails = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<String> workPhones = new ArrayList<>();
        // With no records the screen finishes and shows the error toast, and the return skips all
        // view setup.
        if (CollectionUtils.isEmptyCollection(users)) {
            finish();
            y9Placeholder();
            return;
        }
        // Checked once for the whole loop; when it is false, mobile stays null and tvMobile is
        // hidden.
        boolean showPhone = AccountManager.getInstance().isShowPhone(orgId, userId);
        // Single fields take the first non-empty value in record order. The list fields gather
        // each distinct non-empty value, so a title shared by two records appears once, and
        // workPhone and workPhone2 merge into one list.
        for (int i = 0; i < users.size(); i++) {
            UserVo vo = users.get(i);
            if (!TextUtils.isEmpty(vo.name) && TextUtils.isEmpty(userName)) {
                userName = vo.name;
            }
            if (!TextUtils.isEmpty(vo.orgName) && TextUtils.isEmpty(orgName)) {
                orgName = vo.orgName;
            }

            if (showPhone) {
                if (!TextUtils.isEmpty(vo.mobile) && TextUtils.isEmpty(mobile)) {
                    mobile = vo.mobile;
                }
            }
            if (!TextUtils.isEmpty(vo.workPhone) && !workPhones.contains(vo.workPhone)) {
                workPhones.add(vo.workPhone);
            }
            if (!TextUtils.isEmpty(vo.workPhone2) && !workPhones.contains(vo.workPhone2)) {
                workPhones.add(vo.workPhone2);
            }
            if (TextUtils.isEmpty(userId)) {
                userId = String.valueOf(vo.uid);
            }
            if (!TextUtils.isEmpty(vo.email) && !mails.contains(vo.email)) {
                mails.add(vo.email);
            }
            if (!TextUtils.isEmpty(vo.title) && !titles.contains(vo.title)) {
                titles.add(vo.title);
            }
        }
        shareUban.setIconClickListener(this);
        shareWechat.setIconClickListener(this);
        shareQq.setIconClickListener(this);
        shareSms.setIconClickListener(this);

        shareUban.setActionMode(2);
        shareWechat.setActionMode(2);
        shareQq.setActionMode(2);
        shareSms.setActionMode(2);

        // The QR code encodes a person-detail URL built from userId and userName, is sized by the
        // code_big_size dimension, and is shown in the avatar view.
        Bitmap qrImage = CommonUtils.createQrCode(AppUtils.buildPersonDetailUrl(userId, userName), getResources().getDimensionPixelSize(R.dimen.code_big_size));
        imgAvatar.setImageBitmap(qrImage);

        // Each field hides itself when empty, so missing data leaves no gap on the card or in the
        // shared image.
        setTextOrHide(tvOrg, orgName);
        setTextOrHide(tvName, userName);
        setTextOrHide(tvJob, joinWithSeparator(titles));
        setTextOrHide(tvMail, joinWithSeparator(mails));
        setTextOrHide(tvMobile, mobile);
        setTextOrHide(tvPhone, joinWithSeparator(workPhones));
    }

    /**
     * Called in onCreate right after finish() when no user records were found.
     */
    private void y9Placeholder() {
        showToastText("参数错误");
    }
}
