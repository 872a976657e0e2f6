package com.belrebex.qoffice.biz.persondetail.dialog;

import com.belrebex.component.util.DeviceUtils;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.db.generator.FriendEntity;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.service.MailApi;
import com.belrebex.router.service.PhoneCallApi;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 联系人详情的静态辅助方法。
 */
public class PersonDetailActions {

    /**
     * 给指定号码打电话。
     */
    public static void callSinglePhone(Context context, FriendEntity userEntity, String phone, String uid, String name) {
        PhoneCallApi phoneCallApi = Router.getService(PhoneCallApi.class, "businesscall");
        if (phoneCallApi != null) {
            if (userEntity == null) {
                phoneCallApi.startSinglePhoneCallActivity(context, uid, name, phone);
            } else {
                phoneCallApi.startSinglePhoneCallActivity(context, userEntity.getUid(), userEntity.getName(), userEntity.getMobile());
            }
        }
        DotClickReporter.report(UsageEvents.CLICK_PHONE_CALL);
    }

    public static void sendSms(Activity context, String number, String inMobile, String name, String uid) {
        AppUtils.callPhoneWithPermission(context, number + inMobile, name, uid);
        DotClickReporter.report(UsageEvents.CLICK_SEND_SMS);

    }

    /**
     * 给指定邮箱写邮件。
     */
    public static void composeMail(Context context, String email, String name) {
        MailApi mailApi = Router.getService(MailApi.class, "mail");
        if (mailApi != null) {
            mailApi.startMailWriteActivity(context, email, name);
        }
    }

    public static void copyText(Context context, String text) {
        DeviceUtils.copyToClipboard(text);
        DotClickReporter.report(UsageEvents.CLICK_COPY_TEXT);
    }

    public static String escapeString(String src) {
        String dst = null;
        if (src != null) {
            dst = src;
            dst = dst.replace("\0", "\\0"); // A NUL character
            dst = dst.replace("\0", "\\u0000"); // A NUL character
            dst = dst.replace("\"", "\\\"");
            dst = dst.replace("'", "\\'");
            dst = dst.replace("\r", "\\r"); // A carriage return character
            dst = dst.replace("\n", "\\n"); // A newline (line feed) character
            dst = dst.replace("\f", "\\f"); // A form feed character
            dst = dst.replace("\t", "\\t"); // A tab character
            dst = dst.replace("\b", "\\b"); // A backspace character
        }

        return dst;
    }

    // 去掉开头的顿号及首尾的双引号
    public static String stripQuotes(String src) {
        if (TextUtil.isNullText(src)) {
            return src;
        }
        if (src.startsWith("、")) {
            src = src.substring(1);
        }
        if (src.startsWith("\"")) {
            src = src.substring(1);
        }
        if (src.endsWith("\"")) {
            src = src.substring(0, src.length() - 1);
        }
        return src;
    }

    public static String extractDigits(String src) throws Exception {
        StringBuilder normMsisdnBld = new StringBuilder();

        if (TextUtil.isNullText(src)) {
            return normMsisdnBld.toString();
        }
        char[] chr = src.toCharArray();

        for (int i = 0; i < chr.length; i++) {
            if ((chr[i] < 48) || (chr[i] > 57)) {
                continue;
            }
            normMsisdnBld.append(chr[i]);
        }
        return normMsisdnBld.toString();
    }

    public static String genderName(String g) {
        if ("1".equals(g)) {
            return "女";
        } else if ("2".equals(g)) {
            return "男";
        } else {
            return "";
        }
    }

    // 占位 view
    public static View createSpacerView(Context ctx, int height) {
        View v = new View(ctx);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        v.setBackgroundColor(Color.TRANSPARENT);
        v.setLayoutParams(lp);
        return v;
    }

    public static UserVo firstUser(Map<Long, List<UserVo>> orgUserMap) {
        if (orgUserMap != null && orgUserMap.size() > 0 && orgUserMap.values() != null) {
            for (List<UserVo> users : orgUserMap.values()) {
                if (users != null && users.size() > 0) {
                    return users.get(0);
                }
            }
        }
        return null;
    }

    /**
     * 设置或取消常用联系人。
     */
    public static void toggleFrequent(final Context context, boolean isFrequent, final String localUserId, final String contactName) {
        if (isFrequent) {
            DotClickReporter.report(UsageEvents.CLICK_CANCEL_FREQUENT);
            //取消常用联系人
            AppDataManager.getInstance().getFrequentUsersSource().deleteFrequentUser(localUserId).compose(RxSchedulers.applyIoCompletable())
                    .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            ToastUtils.show(context, context.getString(R.string.cancel_success));
                        }

                        @Override
                        public void onError(Throwable error) {
                        }
                    });
        } else {
            DotClickReporter.report(UsageEvents.CLICK_SET_FREQUENT);

            //设置常用联系人
            int size = AppDataManager.getInstance().getFrequentUsersSource().getSize();
            //如果已达到50个 不给加
            if (size >= 50) {
                ToastUtils.show(context, context.getString(R.string.frequent_max_hint));
                return;
            }

            List<String> localIdList = new ArrayList<>();
            localIdList.add(String.valueOf(localUserId));

            AppDataManager.getInstance().getFrequentUsersSource().setFrequentUser(localUserId, contactName).compose(RxSchedulers.applyIoCompletable())
                    .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            ToastUtils.show(context, context.getString(R.string.setting_success));
                        }

                        @Override
                        public void onError(Throwable error) {

                        }
                    });
        }
    }

    /**
     * 将云名片中人员添加到通讯录
     *
     * @param cloudContact 云联系人 Pojo
     */
    public static void insertCloudContact(Context mContext, CloudContactVo cloudContact) {
        if (cloudContact == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        ContentValues values;
        ArrayList<ContentValues> dataList = new ArrayList<>();

        values = new ContentValues();
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_CUSTOM);
        if (!TextUtils.isEmpty(cloudContact.companyname)) {
            values.put(ContactsContract.CommonDataKinds.Organization.COMPANY, cloudContact.companyname);
        }
        if (!TextUtils.isEmpty(cloudContact.jobtitle)) {
            values.put(ContactsContract.CommonDataKinds.Organization.TITLE, cloudContact.jobtitle);
        }
        if (!TextUtils.isEmpty(cloudContact.location)) {
            values.put(ContactsContract.CommonDataKinds.Organization.OFFICE_LOCATION, cloudContact.location);
        }
        dataList.add(values);

        intent.putExtra(ContactsContract.Intents.Insert.NAME, cloudContact.username);
        //手机号码
        if (CollectionUtils.isNotEmptyCollection(cloudContact.phonesary)) {
            for (String mobilePhoneNum : cloudContact.phonesary) {
                values = new ContentValues();
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM);
                values.put(ContactsContract.CommonDataKinds.Phone.LABEL, "号码");
                values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, mobilePhoneNum);
                dataList.add(values);
            }
        }

        //电子邮件
        if (CollectionUtils.isNotEmptyCollection(cloudContact.emailsaddress)) {
            for (String emailStr : cloudContact.emailsaddress) {
                values = new ContentValues();
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM);
                values.put(ContactsContract.CommonDataKinds.Email.LABEL, "邮箱");
                values.put(ContactsContract.CommonDataKinds.Email.DATA, emailStr);
                dataList.add(values);
            }
        }
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, dataList);
        mContext.startActivity(intent);
    }

    /**
     * 添加到通讯录
     */
    public static void insertContact(Context context, String name, String phone, String email) {
        String action = Intent.ACTION_INSERT;
        Intent intent = new Intent(action);
        intent.setType("vnd.android.cursor.dir/person");
        intent.setType("vnd.android.cursor.dir/contact");
        intent.setType("vnd.android.cursor.dir/raw_contact");

        if (!TextUtils.isEmpty(name)) {
            intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        }
        if (!TextUtils.isEmpty(phone)) {
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        }
        if (!TextUtils.isEmpty(email)) {
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                ToastUtils.show(context, e.getMessage());
            }
        }
    }

    public static void insertContacts(Context context, List<UserVo> users) {
        if (!CollectionUtils.isNotEmptyCollection(users)) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        ContentValues values;
        ArrayList<ContentValues> dataList = new ArrayList<>();
        List<String> hPhoneSet = new LinkedList<>();
        List<String> vPhoneSet = new LinkedList<>();
        List<String> faxSet = new LinkedList<>();
        List<String> emailSet = new LinkedList<>();
        List<String> vMobiles = new LinkedList<>();

        for (int i = 0; i < users.size(); i++) {
            UserVo user = users.get(i);

            if (!TextUtils.isEmpty(user.homePhone)) {
                hPhoneSet.add(user.homePhone);
            }

            if (!TextUtils.isEmpty(user.virtualCellPhone)) {
                vPhoneSet.add(user.virtualCellPhone);
            }

            if (!TextUtils.isEmpty(user.fax)) {
                faxSet.add(user.fax);
            }

            if (!TextUtils.isEmpty(user.email)) {
                emailSet.add(user.email);
            }

            if (!TextUtils.isEmpty(user.personalCellPhone)) {
                vMobiles.add(user.personalCellPhone);
            }

            values = new ContentValues();

            if (i == 0) {
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_CUSTOM);

                if (!TextUtils.isEmpty(user.orgName)) {
                    values.put(ContactsContract.CommonDataKinds.Organization.COMPANY, user.orgName);
                }
                if (!TextUtils.isEmpty(user.departName)) {
                    values.put(ContactsContract.CommonDataKinds.Organization.DEPARTMENT, user.departName);
                }
                if (!TextUtils.isEmpty(user.title)) {
                    values.put(ContactsContract.CommonDataKinds.Organization.TITLE, user.title);
                }

                dataList.add(values);

                values = new ContentValues();
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM);
                values.put(ContactsContract.CommonDataKinds.Phone.LABEL, "手机号码1");
                values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, user.mobile);
                dataList.add(values);

                intent.putExtra(ContactsContract.Intents.Insert.NAME, user.name);
            }
        }

        // 家庭电话
        if (CollectionUtils.isNotEmptyCollection(hPhoneSet)) {
            for (String hPhone : hPhoneSet) {
                values = new ContentValues();
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM);
                values.put(ContactsContract.CommonDataKinds.Phone.LABEL, "手机号码2");
                values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, hPhone);
                dataList.add(values);
            }
        }

        //虚拟手机
        if (CollectionUtils.isNotEmptyCollection(vPhoneSet)) {
            for (String vPhone : vPhoneSet) {
                values = new ContentValues();
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM);
                values.put(ContactsContract.CommonDataKinds.Phone.LABEL, "手机短号");
                values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, vPhone);
                dataList.add(values);
            }
        }

        if (CollectionUtils.isNotEmptyCollection(vMobiles)) {
            for (String vPhone : vMobiles) {
                values = new ContentValues();
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM);
                values.put(ContactsContract.CommonDataKinds.Phone.LABEL, "虚拟网");
                values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, vPhone);
                dataList.add(values);
            }
        }

        for (UserVo user : users) {
            if (!TextUtils.isEmpty(user.workPhone)) {
                values = new ContentValues();
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM);
                String workPhone = user.workPhone;
                if (!TextUtils.isEmpty(user.shortNum)) {
                    workPhone = workPhone + ";" + user.shortNum;
                }
                values.put(ContactsContract.CommonDataKinds.Phone.LABEL, "固话1");
                values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, workPhone);
                dataList.add(values);
            }
        }

        for (UserVo user : users) {
            if (!TextUtils.isEmpty(user.workPhone2)) {
                values = new ContentValues();
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM);
                String workPhone2 = user.workPhone2;
                if (!TextUtils.isEmpty(user.shortNum2)) {
                    workPhone2 = workPhone2 + ";" + user.shortNum2;
                }
                values.put(ContactsContract.CommonDataKinds.Phone.LABEL, "固话2");
                values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, workPhone2);
                dataList.add(values);
            }
        }

        // 传真
        if (CollectionUtils.isNotEmptyCollection(faxSet)) {
            for (String fax : faxSet) {
                values = new ContentValues();
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK);
                values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, fax);
                dataList.add(values);
            }
        }

        // 电子邮件
        if (CollectionUtils.isNotEmptyCollection(emailSet)) {
            for (String email : emailSet) {
                values = new ContentValues();
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM);
                values.put(ContactsContract.CommonDataKinds.Email.LABEL, "邮箱");
                values.put(ContactsContract.CommonDataKinds.Email.DATA, email);
                dataList.add(values);
            }
        }

        try {
            intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, dataList);
            context.startActivity(intent);
        } catch (Exception e) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                ToastUtils.show(context, e.getMessage());
            }
        }
    }

    /**
     * 分享名片
     */
    public static void shareBusinessCard(Context context, List<UserVo> contacts) {

        if (contacts == null || contacts.size() <= 0) {
            return;
        }

        StringBuilder sb = new StringBuilder();

        String userInfo = "";
        String mobileInfo = "";
        String virtualInfo = "";
        for (int i = 0; i < contacts.size(); i++) {
            UserVo tempUser = contacts.get(i);
            if (tempUser != null) {
                if (userInfo == null || userInfo.isEmpty()) {
                    if (!TextUtils.isEmpty(tempUser.name)) {
                        userInfo = context.getString(R.string.card_name_info, tempUser.name);
                    }
                    sb.append(userInfo);
                }

                if (mobileInfo == null || mobileInfo.isEmpty()) {
                    if (!TextUtils.isEmpty(tempUser.mobile)) {
                        mobileInfo = context.getString(R.string.card_mobile_info, tempUser.mobile);
                    }
                    sb.append(mobileInfo);
                }

                if (virtualInfo == null || virtualInfo.isEmpty()) {
                    if (!TextUtils.isEmpty(tempUser.virtualCellPhone)) {
                        virtualInfo = context.getString(R.string.card_virtualphone_info, tempUser.virtualCellPhone);
                    }
                    sb.append(virtualInfo);
                }
            }
        }

        // 邮箱
        Set<String> tempSet = new HashSet<>();
        for (int i = 0; i < contacts.size(); i++) {
            UserVo tempUser = contacts.get(i);
            if (tempUser != null) {
                if (!TextUtils.isEmpty(tempUser.email) && !tempSet.contains(tempUser.email)) {
                    tempSet.add(tempUser.email);
                    sb.append(context.getString(R.string.card_email, tempUser.email));
                }
            }
        }

        String orgInfo = "";
        String depInfo = "";
        String titInfo = "";
        String workPhone1 = "";
        String workPhone2 = "";
        String shortPhone = "";

        for (int i = 0; i < contacts.size(); i++) {
            UserVo tempUser = contacts.get(i);
            if (tempUser != null) {
                if (orgInfo == null || orgInfo.isEmpty()) {
                    if (!TextUtils.isEmpty(tempUser.orgName)) {
                        orgInfo = context.getString(R.string.card_org_info, tempUser.orgName);
                    }
                    sb.append(orgInfo);
                }
                if (!TextUtils.isEmpty(tempUser.departName)) {
                    depInfo = context.getString(R.string.card_department_info, tempUser.departName);
                } else {
                    depInfo = "";
                }
                if (depInfo != null && !depInfo.isEmpty()) {
                    sb.append(depInfo);
                }
                if (!TextUtils.isEmpty(tempUser.title)) {
                    titInfo = context.getString(R.string.card_title_info, tempUser.title);
                } else {
                    titInfo = "";
                }
                if (titInfo != null && !titInfo.isEmpty()) {
                    sb.append(titInfo);
                }
                workPhone1 = tempUser.workPhone;
                if (workPhone1 != null && !workPhone1.isEmpty()) {
                    sb.append(context.getString(R.string.card_workphone_info, tempUser.workPhone));
                }
                workPhone2 = tempUser.workPhone2;
                if (workPhone2 != null && !workPhone2.isEmpty()) {
                    sb.append(context.getString(R.string.card_workphone2_info, tempUser.workPhone2));
                }
                shortPhone = tempUser.shortNum;
                if (shortPhone != null && !shortPhone.isEmpty()) {
                    sb.append(context.getString(R.string.card_shot_info, tempUser.shortNum));
                }
            }
        }

        String uri = "";
        String text = sb.toString();
        AppUtils.sendSmsWithBody(context, uri, text);
    }

    public static void openChat(Activity act, String mUserId, String name) {
        DotClickReporter.report(UsageEvents.CLICK_OPEN_CHAT);

        ChatDetailActivity.openChatOrSingleBox(act, mUserId, name, 1);
    }

    public static void loadAvatar(final Context context, AvatarImageView view, boolean isRealName, final long orgId, final String name, final long userId) {
        if (orgId > 0) {
            if (!TextUtil.isNullText(AccountManager.getInstance().getOrgAvatar(orgId))){
                return;
            }

        } else {
            if (!TextUtil.isNullText(AccountManager.getInstance().getOrgAvatar(AccountManager.getInstance().getCurrentOrgId()))){
                return;
            }
        }

        if (userId <= 0) {
            return;
        }

        if (!isRealName) {
            return;
        }

        String url = UrlConfig.fileBaseUrl + "sfs/avatar?uid=" + userId;
        ImageRequest request =
                ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                        .build();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = ImagePipelineFactory.getInstance().getImagePipeline().fetchDecodedImage(request, null);

        //到这就行了，接下来设置callBack
        dataSource.subscribe(new AvatarBitmapSubscriber(url, context, userId, view, orgId, name), CallerThreadExecutor.getInstance());
    }


    /**
     * 性别的 string 转化成对应的 int 类型值
     */
    public static int genderToCode(String genderStr) {
        if ("男".equals(genderStr)) {
            return 2;
        } else if ("女".equals(genderStr)) {
            return 1;
        } else {
            return -1;
        }
    }
}
