/*
 * Static helpers for the mail module that turn mail-library objects and failures into what the UI
 * shows. getErrorType sorts an exception into a small integer code, and showResultError,
 * showErrorCodeToast and getSendFailedFlag turn that code into a dialog, a toast or a send-failure
 * flag. Addresses are first resolved in place through MailManager and then joined into display
 * strings. buildQuotedHtml and buildQuotedText follow that path, together with wrapHtmlContent, to
 * build the quoted part of a reply. Folder names and account addresses are mapped to type codes
 * that pick icons and labels, and findProviderConfig reads server settings for a domain from an
 * XML resource into a ProviderConfig.
 */
package com.belrebex.mail.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.widget.TextView;

import com.fsck.k9.mail.Address;
import com.fsck.k9.mail.AuthenticationFailedException;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.model.MailShareVO;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.detail.MailSelectMemberActivity;
import com.belrebex.mail.activity.detail.MailWriteActivity;
import com.belrebex.mail.activity.setup.LoginForMailActivity;
import com.belrebex.mail.extract.MailMessage;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.message.InsertableHtmlContent;
import com.belrebex.mail.codec.MailCodec;
import com.belrebex.mail.vo.SwitchBean;
import com.belrebex.router.service.ActivityStarter;
import com.belrebex.router.service.ImApi;
import com.belrebex.router.service.MemoApi;
import com.belrebex.router.model.IUserVo;

import java.io.Serializable;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

public class MailHelper {
    public static void showAccountAuthErrorDialog(final String account, final Context context) {
        // The click event is logged before the dialog is built. Confirming passes a URL to the
        // app's ActivityStarter router service, formatted from a string resource with the account
        // inserted.
        DotClickReporter.report(UsageEvents.emailPopuptosetneteasemailClick);

        CommonDialog dialog = new CommonDialog(context, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                com.sankuai.waimai.router.Router.getService(ActivityStarter.class, "app").
                        startActivity(context, context.getString(R.string.mail_account_auth_error_setting_url, account));
            }
        });
        dialog.setConfirmText(context.getString(R.string.center_setting));
        dialog.setCancelText(context.getString(R.string.mail_dialog_ignore));
        dialog.setTitleAndDesc("", context.getString(R.string.mail_account_auth_error_for_wy));
        dialog.show();

    }

    /**
     * 登录出错处理
     *
     * @param type    错误类型
     * @param message 错误信息
     * @param context 上下文
     */
    public static void showResultError(int type, String message, Context context) {
        // The type codes follow getErrorType: 1 asks the user to log in again, 2 and 3 show
        // toasts, and 4 opens the account-settings dialog. Any other code, including 5 and -1,
        // falls through to the generic failure toast.
        switch (type) {
            case 1:
                showReloginDialog(message, context);
                break;
            case 2:
                ToastUtils.showResToast(context, R.string.mail_connection_error);
                break;
            case 3:
                ToastUtils.showResToast(context, R.string.mail_net_work_error);
                break;
            case 4:
                showAccountAuthErrorDialog(message, context);
                break;
            default:
                ToastUtils.showResToast(context, R.string.mail_updata_fail);

        }


    }

    public static void showErrorCodeToast(Context context, int code) {
        // The default is the connection-error text, so any code without a case, such as 4 or -1,
        // shows that text.
        int errorRes = R.string.mail_connection_error;
        switch (code) {
            case -1000:
                errorRes = R.string.mail_config_error;
                break;
            case 3:
                errorRes = R.string.mail_net_work_error;
                break;
            case 2:
                errorRes = R.string.mail_connection_error;
                break;
            case 1:
                errorRes = R.string.mail_login_error;
                break;
            case 5:
                errorRes = R.string.mail_login_error_wx;
                break;
        }
        ToastUtils.showResToast(context, errorRes);

    }

    /**
     * 认证过期，显示对话框
     */
    public static void showReloginDialog(final String address, final Context context) {
        CommonDialog dialog = new CommonDialog(context, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Confirming opens the login screen for this address and passes mode 3.
                LoginForMailActivity.startWithAddress(context, address, 3);
            }
        });
        dialog.setConfirmText(context.getString(R.string.mail_re_login));
        dialog.setTitleAndDesc("", context.getString(R.string.mail_account_auth_error, address));
        dialog.show();

    }

    public static List<MailMessage> sortByInternalDateDesc(List<MailMessage> messages) {
        // Sorts the caller's list in place, newest internal date first, and returns that same
        // list. Collections.sort is stable, so messages with equal times keep their relative
        // order. A message with a null internal date makes the comparator throw.
        Collections.sort(messages, new Comparator<MailMessage>() {
            @Override
            public int compare(MailMessage lhs, MailMessage rhs) {
                if (lhs.getInternalDate().getTime() > rhs.getInternalDate().getTime()) {
                    return -1;
                } else if (lhs.getInternalDate().getTime() < rhs.getInternalDate().getTime()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        return messages;
    }

    public static String[] splitEmailAddress(String email) {
        // Always returns two elements: the local part, then the domain. "name@host" gives
        // ["name","host"] and "name" gives ["name",""]. "a@b@c" gives ["a","b"] and drops the
        // rest. String.split drops trailing empty parts, so "name@" also gives ["name",""].
        String[] str = new String[2];
        String[] emailArray = email.split("@");
        str[0] = emailArray.length > 0 ? emailArray[0] : "";
        str[1] = emailArray.length > 1 ? emailArray[1] : "";
        return str;
    }

    private static void openPersonDetail(Activity activity, MailShareVO vo) {
        // Builds a router request to the person picker with fixed bizType, selectMeType and
        // itemType values. The share object travels as the "mail" extra, and the size cap comes
        // from the ImApi service.
        com.sankuai.waimai.router.common.DefaultUriRequest builder = new com.sankuai.waimai.router.common.DefaultUriRequest(activity, "/app/selectPersonActivity");
        builder.putExtra("bizType", 8);
        builder.putExtra("selectMeType", 2);
        builder.putExtra("itemType", 369);
        builder.putExtra("mail", vo);
        builder.putExtra("count", com.sankuai.waimai.router.Router.getService(ImApi.class, "app").MAX_GROUP_NUMBER_NUM());
        builder.start();
    }


    /**
     * 用逗号拼接多个地址
     *
     * @param addresses 地址数组
     * @return 拼接后的字符串
     */
    public static String joinAddresses(final Address[] addresses) {
        // Each non-null address becomes "personal <email>", with a missing part left blank, and
        // entries are separated by a full-width comma. For example, Ann <a@h> followed by a
        // nameless <b@h> gives "Ann <a@h>， <b@h>".
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < addresses.length; i++) {
            Address address = addresses[i];
            if (address != null) {
                String personal = address.getPersonal();
                String email = address.getAddress();

                if (personal != null) {
                    sb.append(personal);
                }
                sb.append(" <");
                if (email != null) {
                    sb.append(email);
                }
                sb.append(">");

                if (i != addresses.length - 1) {
                    sb.append("，");
                }
            }
        }

        return sb.toString();
    }

    /**
     * 包装一下html body, 使之处于一个完整的html中
     *
     * @param original 原始的html代码
     * @return 插入后的话body内容
     */
    public static InsertableHtmlContent wrapHtmlContent(final String original) {
        // A null or empty input returns an InsertableHtmlContent with nothing set on it.
        InsertableHtmlContent insertable = new InsertableHtmlContent();
        if (original != null && !original.equals("")) {
            // Three whole-string matches are tried on the input. A BODY match takes priority, then
            // HEAD, then HTML, and the end of the winning pattern's group 1 becomes the header
            // insertion point.
            Matcher topBodyPattern = MailWriteActivity.FIND_INSERTION_POINT_HTML.matcher(original);

            boolean topDivFound = topBodyPattern.matches();
            Matcher topDivPattern = MailWriteActivity.FIND_INSERTION_POINT_HEAD.matcher(original);
            boolean topghFound = topDivPattern.matches();

            Matcher holFound = MailWriteActivity.FIND_INSERTION_POINT_BODY.matcher(original);

            if (holFound.matches()) {
                // If original html consists of complete html, just save original version
                insertable.setQuotedContent(new StringBuilder(original));
                insertable.setHeaderInsertionPoint(holFound.end(1));
            } else if (topghFound) {
                // If original html consists of complete html, just save original version
                insertable.setQuotedContent(new StringBuilder(original));
                insertable.setHeaderInsertionPoint(topDivPattern.end(1));
            } else if (topDivFound) {
                // If original html contains opening html tag, only add our headers
                StringBuilder newHtml = new StringBuilder(original);
                newHtml.insert(topBodyPattern.end(1), "<head>" + "<meta content=\"text/html; charset=utf-8\" " + "http-equiv=\"Content-Type\"></head>");
                insertable.setQuotedContent(newHtml);
                // 80 is the exact length of the head block inserted just above, so the header
                // insertion point lands right after it.
                insertable.setHeaderInsertionPoint(topBodyPattern.end(1) + 80);
            } else {
                // If original html does not contain valid opening/closing html tags, add them.
                StringBuilder newHtml = new StringBuilder(original);
                // The insert order matters. The head goes in at 0 first, then the doctype and
                // <html> are put in front of it, which gives doctype, <html>, head, original,
                // </html>.
                newHtml.insert(0, "<head>" + "<meta content=\"text/html; charset=utf-8\" " + "http-equiv=\"Content-Type\"></head>");
                newHtml.insert(0, "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\r\n" + "<html>");
                insertable.setQuotedContent(newHtml.append("</html>"));
                // 150 is the doctype line with its CRLF (64 chars), plus "<html>" (6), plus the
                // 80-char head block, so the header point sits right after the head.
                insertable.setHeaderInsertionPoint(150);
            }

            // Footer matching runs on the rebuilt content rather than on the input, so the offsets
            // fit the stored text. A BODY_END match wins over HTML_END, and when neither matches
            // the footer point is the end of the content.
            Matcher endBodyPattern = MailWriteActivity.FIND_INSERTION_POINT_HTML_END.matcher(insertable.getQuotedContent());
            boolean endBodyFound = endBodyPattern.matches();

            Matcher endDivPattern = MailWriteActivity.FIND_INSERTION_POINT_BODY_END.matcher(insertable.getQuotedContent());
            boolean endDivFound = endDivPattern.matches();

            if (endDivFound) {
                insertable.setFooterInsertionPoint(endDivPattern.start(1));
            } else if (endBodyFound) {
                insertable.setFooterInsertionPoint(endBodyPattern.start(1));
            } else {
                insertable.setFooterInsertionPoint(insertable.getQuotedContent().length());
            }
        }

        return insertable;
    }


    /**
     * Attempt to parse an XML document at R.xml.providers to find account config info for a particular
     * domain.
     */
    @SuppressWarnings("unused")
    public static ProviderConfig findProviderConfig(Context context, String domain) {
        // app stays null until a provider tag whose domain attribute equals the requested domain,
        // ignoring case. Incoming and outgoing tags seen before that are skipped, and the end tag
        // of the first matching provider returns the result.
        ProviderConfig app = null;
        XmlResourceParser xml = null;
        try {
            xml = context.getResources().getXml(R.xml.providers);
            int xmlEventType;
            while ((xmlEventType = xml.next()) != XmlResourceParser.END_DOCUMENT) {
                if (xmlEventType == XmlResourceParser.START_TAG && "provider".equals(xml.getName()) && domain.equalsIgnoreCase(readXmlAttribute(context, xml, "domain"))) {
                    app = new ProviderConfig();
                    readXmlAttribute(context, xml, "id");
                    readXmlAttribute(context, xml, "label");
                    app.domain = readXmlAttribute(context, xml, "domain");
                } else if (xmlEventType == XmlResourceParser.START_TAG && "incoming".equals(xml.getName()) && app != null) {
                    // new URI throws on a malformed value; the empty catch below turns that, or
                    // any parse error, into a null result.
                    app.incomingUri = new URI(readXmlAttribute(context, xml, "uri"));
                    app.incomingUsername = readXmlAttribute(context, xml, "username");

                } else if (xmlEventType == XmlResourceParser.START_TAG && "outgoing".equals(xml.getName()) && app != null) {
                    app.outgoingUri = new URI(readXmlAttribute(context, xml, "uri"));
                    app.outgoingUsername = readXmlAttribute(context, xml, "username");

                } else if (xmlEventType == XmlResourceParser.END_TAG && "provider".equals(xml.getName()) && app != null) {
					/*
                     * We've found our provider.
					 */
                    return app;
                }
            }

        } catch (Exception e) {

        } finally {
            // This also runs on the early return, so the parser is closed on every path.
            if (xml != null) {
                xml.close();
            }
        }
        return null;
    }

    /**
     * Prefers the personal name and falls back to the bare address; a null Address gives an empty
     * string.
     */
    public static String getDisplayName(Address myAddress) {
        if (myAddress == null) {
            return "";
        }

        if (TextUtils.isEmpty(myAddress.getPersonal())) {
            return myAddress.getAddress();
        } else {
            return myAddress.getPersonal();
        }
    }

    /**
     * Only error types 1 and 2 have a flag. Every other type returns null, so callers must handle
     * a null flag.
     */
    public static Flag getSendFailedFlag(Throwable exception) {
        Flag flag = null;

        int errType = MailHelper.getErrorType(exception);
        switch (errType) {
            case 1:
                flag = Flag.X_SEND_FAILED_FOR_AUTH_ERROR;
                break;
            case 2:
                flag = Flag.X_SEND_FAILED_FOR_NET_ERROR;
                break;
        }


        return flag;
    }

    public static int getFolderType(String folderName) {
        // The name is lowercased, then compared with fixed English names and with localized
        // resource strings. The first branch that matches wins, and an unknown name gives -1. For
        // example, "Sent Messages" becomes "sent messages" and yields 2.
        Resources res = AppContext.getApplication().getResources();

        String name = folderName.toLowerCase();

        int type = -1;
        if (name.equals("inbox") || name.equals(res.getString(R.string.mail_inbox))) {
            type = 1;
        } else if (name.equals("sent messages") || name.equals("sent") || name.equals(res.getString(R.string.mail_send_msg))) {
            type = 2;
        } else if (name.equals("deleted") || name.equals("deleted messages") || name.equals(res.getString(R.string.mail_deleted))) {
            type = 3;
        } else if (name.equals("junk") || name.equals(res.getString(R.string.mail_junk))) {
            type = 4;
        } else if (name.equals("drafts") || name.equals(res.getString(R.string.mail_drafts))) {
            type = 5;
        } else if (name.equals("Outbox".toLowerCase()) || name.equals(res.getString(R.string.mail_wait_send))) {
            type = 6;
        } else if (name.equals(res.getString(R.string.mail_flag_box)) || name.equals(res.getString(R.string.mail_all_flag))) {
            type = 7;
        }


        return type;
    }

    public static Address[] resolveAddresses(Address[] addresses) {
        // Null or empty input comes back unchanged. Otherwise each element is resolved in place
        // through MailManager, and the same array is returned.
        if (addresses == null || addresses.length == 0) {
            return addresses;
        }

        for (int i = 0; i < addresses.length; i++) {
            MailManager.getInstance().resolveAddress(addresses[i]);
        }

        return addresses;
    }

    public static String[] getSenderInfo(MailMessage mail) {
        // Slot 0 holds the sender's display text and slot 1 the uid. Both stay null when the
        // message has no sender.
        String[] sender = new String[2];
        if (mail.getFrom() != null && mail.getFrom().length > 0) {
            Address from = mail.getFrom()[0];
            // The first sender is resolved before its fields are read, so personal and uid reflect
            // what MailManager filled in.
            MailManager.getInstance().resolveAddress(from);
            if (from != null && !TextUtils.isEmpty(from.getAddress())) {
                sender[0] = from.getPersonal();
                if (TextUtils.isEmpty(sender[0])) {
                    sender[0] = mail.getFrom()[0].getAddress();
                }
                // The uid is read only when the resolved address has a non-empty email; otherwise
                // slot 1 stays null.
                sender[1] = from.getUid();
            } else {
                sender[0] = mail.getFrom()[0].getPersonal();
                if (TextUtils.isEmpty(sender[0])) {
                    sender[0] = mail.getFrom()[0].getAddress();
                }
            }

        }

        return sender;
    }

    public static int getLoginIconRes(String address) {
        // Provider codes come from getProviderType; -1 and any unlisted code use the default icon.
        int providerType = MailHelper.getProviderType(address);
        int iconRes;
        switch (providerType) {
            case 3:
                iconRes = R.drawable.mail_ic_login_wangyi;

                break;
            case 4:
                iconRes = R.drawable.mail_ic_login_wangyis;

                break;
            case 1:
                iconRes = R.drawable.mail_ic_login_qq;
                break;
            case 5:
                iconRes = R.drawable.mail_ic_set_outlook;
                break;
            case 6:
                iconRes = R.drawable.mail_ic_set_cmcc;
                break;
            default:
                iconRes = R.drawable.mail_ic_login_default;
                break;
        }
        return iconRes;
    }

    /**
     * 根据异常获取错误码
     */
    public static int getErrorType(Throwable exception) {
        // An empty message returns -1 even for an AuthenticationFailedException, because the
        // message is checked before the exception type.
        String msg = exception.getMessage();

        int type = -1;
        if (TextUtils.isEmpty(msg)) {
            return type;
        }

        // Order matters here. With no network every message yields 3, and the substring checks run
        // top to bottom, so the first match wins. With the network up, "AUTH PLAIN failed" yields
        // 1. "Please using app password to login" yields 5 only when the exception is an
        // AuthenticationFailedException and no earlier text matched.
        if (!CommonUtils.isNetworkAvailable()) {
            type = 3;
        } else if (msg.contains("Unable to open connection to SMTP server") || msg.contains("Cannot connect to host") || msg.contains("Unable to get IMAP prefix")) {
            type = 2;
        } else if (msg.contains("Command: *sensitive*; response: #2# [NO") || msg.contains("AUTH PLAIN failed") || msg.contains("AuthenticationFailedException")) {
            type = 1;
        } else if (msg.contains("IO Error")) {
            type = 3;
        } else if (msg.contains("Unable to open connection to POP server") || msg.contains("Unable to connect")) {
            type = 2;
        } else if (msg.contains("NO, SELECT The login is not safe! Please update your mail client")) {
            type = 4;
        } else if (exception instanceof AuthenticationFailedException) {
            if (msg.contains("Please using app password to login")) {
                type = 5;
            } else {
                type = 1;
            }
        }


        return type;
    }

    public static int getProviderType(String address) {

        // address must not be null, because the contains calls run whenever the exact resource
        // match fails.
        Resources res = AppContext.getApplication().getResources();

        int type = -1;
        // Either an exact match with the provider's resource label or a substring match on the
        // domain counts. The checks run in the order shown, so an address containing several of
        // these domains gets the first one; -1 means none matched.
        if (res.getString(R.string.mail_outlook).equals(address) || address.contains("live.com")) {
            type = 5;
        } else if (res.getString(R.string.mail_qq).equals(address) || address.contains("qq.com")) {
            type = 1;
        } else if (res.getString(R.string.mail_163).equals(address) || address.contains("163.com")) {
            type = 3;
        } else if (res.getString(R.string.mail_126).equals(address) || address.contains("126.com")) {
            type = 4;
        } else if (res.getString(R.string.mail_139).equals(address) || address.contains("139.com")) {
            type = 6;
        }
        return type;
    }


    /**
     * 将Mail列表转换成switchbean list
     */
    public static ArrayList<SwitchBean> toSwitchBeans(List<MailMessage> list) {
        // Always returns a new list, which is empty for null or empty input. Each bean stores the
        // account, uid and folder name of one message.
        ArrayList<SwitchBean> beans = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (MailMessage message : list) {
                beans.add(new SwitchBean(message.getAccount(), message.getUid(), message.getFolder().getName()));
            }
        }
        return beans;
    }

    /**
     * 转换从邮件联系人获得的address list成名字
     */
    public static String joinDisplayNames(List<Address> list) {
        // Names are joined with "、", and entries whose display name is empty are skipped. For
        // example, [Ann, Bo] gives "Ann、Bo".
        String names = "";
        if (CollectionUtils.isNotEmptyCollection(list)) {
            for (int i = 0; i < list.size(); i++) {
                String name = getDisplayName(list.get(i));
                if (!TextUtils.isEmpty(name)) {
                    if (i != list.size() - 1) {
                        names = names + name + "、";
                    } else {
                        names = names + name;
                    }
                }
            }
        }

        return names;
    }

    private static String formatSentDate(Context context, Message message) {
        // Any failure, including a null sent date reaching format, gives an empty string. The
        // quote builders treat an empty string as "no date line".
        Date sent = null;
        try {
            sent = message.getSentDate();
            return new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(sent);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Works on a raw Set. A null set is replaced by a new HashSet, which is then returned. Only
     * the email string of each non-null address is added, so duplicate emails collapse to one
     * entry.
     */
    public static Set collectAddresses(Set results, Address[] addresses) {
        if (results == null) {
            results = new HashSet<>();
        }

        if (addresses != null) {
            for (Address address : addresses) {
                if (address != null)
                    results.add(address.getAddress());// 仅保存邮箱地址
            }
        }

        return results;
    }

    /**
     * 获取收件人信息
     */
    public static String[] getRecipientInfo(MailMessage mail) {
        // Slot 0 is a comma-joined list of names, with the email used for entries that have no
        // name. Slot 1 is the uid of the first recipient, or "" when that recipient has no email.
        String[] recipients = new String[]{"", ""};

        List<Address> recipientsList = new ArrayList<>();

        // Recipients are gathered in TO, CC, BCC order. If a MessagingException occurs, whatever
        // was added before it is kept.
        try {
            recipientsList.addAll(Arrays.asList(mail.getRecipients(Message.RecipientType.TO)));
            recipientsList.addAll(Arrays.asList(mail.getRecipients(Message.RecipientType.CC)));
            recipientsList.addAll(Arrays.asList(mail.getRecipients(Message.RecipientType.BCC)));
        } catch (MessagingException e) {
            e.printStackTrace();
        }
        int listSize = recipientsList.size();
        if (listSize > 0) {
            for (int i = 0; i < listSize; i++) {
                Address linkman = recipientsList.get(i);
                // Each recipient is resolved through MailManager first, so the personal name read
                // next can come from that lookup.
                MailManager.getInstance().resolveAddress(linkman);
                String name = linkman != null ? linkman.getPersonal() : linkman.getPersonal();
                if (!TextUtils.isEmpty(name)) {
                    recipients[0] += name;
                    if (listSize - 1 > i) {
                        recipients[0] += ",";
                    }
                } else {
                    recipients[0] += linkman.getAddress();
                    if (listSize - 1 > i) {
                        recipients[0] += ",";
                    }
                }

            }
            // The first recipient is resolved again, and its uid is read only when it has a
            // non-empty email.
            MailManager.getInstance().resolveAddress(recipientsList.get(0));
            if (recipientsList.get(0) != null && !TextUtils.isEmpty(recipientsList.get(0).getAddress())) {
                recipients[1] = recipientsList.get(0).getUid();
            }


        }

        return recipients;
    }

    /**
     * 获取邮件所有的收件人
     */
    public static List<Address> getAllRecipients(MailMessage mailMessage) {
        // Uses the same TO, CC, BCC order as getRecipientInfo. On a MessagingException the list
        // holds only the types read so far, and no address is resolved here.
        List<Address> recipientsList = new ArrayList<>();
        try {
            recipientsList.addAll(Arrays.asList(mailMessage.getRecipients(Message.RecipientType.TO)));
            recipientsList.addAll(Arrays.asList(mailMessage.getRecipients(Message.RecipientType.CC)));
            recipientsList.addAll(Arrays.asList(mailMessage.getRecipients(Message.RecipientType.BCC)));
        } catch (MessagingException e) {
            e.printStackTrace();
        }
        return recipientsList;
    }


    /**
     * Reads an XML attribute specified by the uName parameter from the supplied XML parser
     * If the attribute begins with a @ symbol then this method looks for a string with that id
     * in the supplied context.
     */
    public static String readXmlAttribute(Context context, XmlResourceParser xml, String uName) {
        //get attribute id, if specified (will be 0 if not specified)
        int id = xml.getAttributeResourceValue(null, uName, 0);
        // When the attribute is absent the parser returns null, so the equalsIgnoreCase check in
        // findProviderConfig does not match.
        if (id == 0) return xml.getAttributeValue(null, uName);
        return context.getString(id);
    }

    /**
     * Members without a mobile number are removed from the caller's own list, so the list stays
     * changed after return. If no members are left, or only bean is left, a call starts with an
     * empty uid list. A single other member starts a call with that member's uid, and more members
     * open the picker in mode 2 with request code 10002. When finish is set, the activity is
     * closed after the launch.
     */
    public static void startCallOrSelectMember(Activity activity, final List<IUserVo> allMembers, IUserVo bean, String title, boolean finish) {
        //过滤掉没有手机号的同事
        if (allMembers != null && allMembers.size() != 0) {
            for (int i = 0; i < allMembers.size(); i++) {
                IUserVo uservo = allMembers.get(i);
                if (uservo != null && TextUtils.isEmpty(uservo.getMobile())) {
                    // i-- undoes the index shift caused by the removal, so the next element is not
                    // skipped.
                    allMembers.remove(i--);
                }
            }
        }

        final List<Long> uids = new ArrayList<>();

        if (allMembers == null || allMembers.size() == 0) {

            com.sankuai.waimai.router.Router.getService(MemoApi.class, "app").startCallForIds(activity, uids);

        } else if (allMembers.size() == 1 && TextUtils.equals(allMembers.get(0).getUid(), bean.getUid())) {
            com.sankuai.waimai.router.Router.getService(MemoApi.class, "app").startCallForIds(activity, uids);

        } else if (allMembers.size() == 1) {
            // Long.valueOf parses the string uid, so a non-numeric uid throws
            // NumberFormatException.
            uids.add(Long.valueOf(allMembers.get(0).getUid()));
            com.sankuai.waimai.router.Router.getService(MemoApi.class, "app").startCallForIds(activity, uids);
        } else {
            MailSelectMemberActivity.startSelect(activity, allMembers, 2, title, 10002);

        }

        if (finish) {
            activity.finish();
        }
    }


    public static void openSelectMemberForShare(final Activity activity, final List<IUserVo> allMembers, IUserVo bean, String title, boolean finish, MailShareVO shareVo) {
        // With no members, or only the current user, the picker opens to choose whom to share with. Any other
        // count opens the share picker with mode 3 and request code 10001.
        if (allMembers == null || allMembers.size() == 0) {
            openPersonDetail(activity, shareVo);
        } else if (allMembers.size() == 1 && TextUtils.equals(allMembers.get(0).getUid(), bean.getUid())) {
            openPersonDetail(activity, shareVo);
        } else if (allMembers.size() == 1) {
            MailSelectMemberActivity.startSelectWithMail(activity, allMembers, 3, title, 10001, shareVo);

        } else {
            MailSelectMemberActivity.startSelectWithMail(activity, allMembers, 3, title, 10001, shareVo);
        }
        // Runs after whichever branch launched a screen.
        if (finish) {
            activity.finish();
        }

    }

    /**
     * 响应引用回复默认
     */
    public static InsertableHtmlContent buildQuotedHtml(Context context, final Message message, final String bodyText, final MailWriteActivity.QuoteStyle quoteStyle) throws MessagingException {

        // The body is wrapped first so the header can go in at the point wrapHtmlContent computed.
        // Quote styles other than HEADER and PREFIX return the wrapped body with no header.
        InsertableHtmlContent insertable = wrapHtmlContent(bodyText);
        final String sentDate = formatSentDate(context, message);

        if (quoteStyle == MailWriteActivity.QuoteStyle.HEADER || quoteStyle == MailWriteActivity.QuoteStyle.PREFIX) {
            StringBuilder header = new StringBuilder();
            header.append("<div style='border:2px;-moz-border-radius:5px;-webkit-border-radius:5px;border-radius:5px;background:#f0f0f0;font-size:10.0pt;font-family:\"Tahoma\",\"sans-serif\";padding:10px;line-height: 18px;'>\n");

            // Each header line is added only when its field exists. Sender, recipients and subject
            // are HTML-escaped, while the date comes from a fixed pattern.
            if (message.getFrom() != null && Address.toString(message.getFrom()).length() != 0) {
                Address[] from = message.getFrom();
                MailHelper.resolveAddresses(from);
                String sender = MailHelper.joinAddresses(from);
                header.append("<b>").append(context.getString(R.string.message_compose_quote_header_from)).append("</b> ").append(HtmlHelper.escapeHtml(sender)).append("<br>\r\n");
            }
            if (sentDate.length() != 0) {
                header.append("<b>").append(context.getString(R.string.message_compose_quote_header_send_date)).append("</b> ").append(sentDate).append("<br>\r\n");
            }
            if (message.getRecipients(Message.RecipientType.TO) != null && message.getRecipients(Message.RecipientType.TO).length != 0) {
                Address[] to = message.getRecipients(Message.RecipientType.TO);
                MailHelper.resolveAddresses(to);
                String recipients = MailHelper.joinAddresses(to);
                header.append("<b>").append(context.getString(R.string.message_compose_quote_header_to)).append("</b> ").append(HtmlHelper.escapeHtml(recipients)).append("<br>\r\n");
            }
            if (message.getRecipients(Message.RecipientType.CC) != null && message.getRecipients(Message.RecipientType.CC).length != 0) {
                Address[] cc = message.getRecipients(Message.RecipientType.CC);
                MailHelper.resolveAddresses(cc);
                String recipients = MailHelper.joinAddresses(cc);
                header.append("<b>").append(context.getString(R.string.message_compose_quote_header_cc)).append("</b> ").append(HtmlHelper.escapeHtml(recipients)).append("<br>\r\n");
            }
            if (message.getSubject() != null) {
                header.append("<b>").append(context.getString(R.string.message_compose_quote_header_subject)).append("</b> ").append(HtmlHelper.escapeHtml(message.getSubject())).append("<br>\r\n");
            }
            header.append("</div>\r\n");
            header.append("<br>\r\n");

            // Puts the finished header box at the content's header insertion point.
            insertable.insertIntoQuotedHeader(header.toString());

        }
        return insertable;
    }

    public static String buildQuotedText(Context context, final Message message, final String body, final MailWriteActivity.QuoteStyle quoteStyle) throws MessagingException {
        // Plain-text counterpart of buildQuotedHtml. A null body counts as empty, and for HEADER
        // or PREFIX a separator and header lines go before the body, with nothing escaped.
        String originalMessage = body;

        if (originalMessage == null) {
            originalMessage = "";
        }

        String sentDate = formatSentDate(context, message);

        if (quoteStyle == MailWriteActivity.QuoteStyle.HEADER || quoteStyle == MailWriteActivity.QuoteStyle.PREFIX) {
            // The extra 512 only sets the builder's initial capacity; the text grows past it when
            // needed.
            StringBuilder quotedText = new StringBuilder(originalMessage.length() + 512);
            quotedText.append("\r\n");
            quotedText.append(context.getString(R.string.message_compose_quote_header_separator));
            quotedText.append("\r\n");

            if (message.getFrom() != null && Address.toString(message.getFrom()).length() != 0) {
                Address[] from = message.getFrom();
                MailHelper.resolveAddresses(from);

                String sender = MailHelper.joinAddresses(from);
                quotedText.append(context.getString(R.string.message_compose_quote_header_from)).append(" ").append(sender).append("\r\n");
            }

            if (sentDate.length() != 0) {
                quotedText.append(context.getString(R.string.message_compose_quote_header_send_date)).append(" ").append(sentDate).append("\r\n");
            }
            if (message.getRecipients(Message.RecipientType.TO) != null && message.getRecipients(Message.RecipientType.TO).length != 0) {
                Address[] to = message.getRecipients(Message.RecipientType.TO);
                MailHelper.resolveAddresses(to);

                String recipients = MailHelper.joinAddresses(to);
                quotedText.append(context.getString(R.string.message_compose_quote_header_to)).append(" ").append(recipients).append("\r\n");
            }
            if (message.getRecipients(Message.RecipientType.CC) != null && message.getRecipients(Message.RecipientType.CC).length != 0) {
                Address[] cc = message.getRecipients(Message.RecipientType.CC);
                MailHelper.resolveAddresses(cc);

                String recipients = MailHelper.joinAddresses(cc);
                quotedText.append(context.getString(R.string.message_compose_quote_header_cc)).append(" ").append(recipients).append("\r\n");
            }
            if (message.getSubject() != null) {
                quotedText.append(context.getString(R.string.message_compose_quote_header_subject)).append(" ").append(message.getSubject()).append("\r\n");
            }
            quotedText.append("\r\n");
            quotedText.append(originalMessage);
            return quotedText.toString();

        }

        return originalMessage;
    }

    public static Address[] excludeAddresses(Address[] allAddresses, Address[] addressesToExclude) {
        // Keeps, in their original order, the addresses whose email does not equal,
        // case-sensitively, any email in addressesToExclude. For example, [a@h, b@h] minus [A@h]
        // keeps both, while minus [a@h] it gives [b@h].
        List<Address> newAddreses = new ArrayList<>();

        for (int i = 0; i < allAddresses.length; i++) {
            boolean keep = true;

            for (int j = 0; j < addressesToExclude.length; j++) {
                if (allAddresses[i].getAddress().equals(addressesToExclude[j].getAddress())) {

                    keep = false;
                }
            }

            if (keep) {
                newAddreses.add(allAddresses[i]);
            }
        }

        // The kept list is copied into an array of exactly its size, which is empty if every
        // address was excluded.
        Address[] replyToAddresses = new Address[newAddreses.size()];

        for (int i = 0; i < newAddreses.size(); i++) {
            replyToAddresses[i] = newAddreses.get(i);
        }

        return replyToAddresses;
    }


    public static void setSpecialFolderNames(Account account) {
        // Overwrites all six special folder names on the account with localized resource strings.
        Resources res = AppContext.getApplication().getResources();
        account.setDraftsFolderName(res.getString(R.string.special_mailbox_name_drafts));
        account.setTrashFolderName(res.getString(R.string.special_mailbox_name_trash));
        account.setArchiveFolderName(res.getString(R.string.special_mailbox_name_archive));
        account.setSpamFolderName(res.getString(R.string.special_mailbox_name_spam));
        account.setDeletedFolderName(res.getString(R.string.special_mailbox_name_deleted));
        account.setSentFolderName(res.getString(R.string.special_mailbox_name_sent));
    }

    public static int getFolderIconRes(String folderName) {
        int type = MailHelper.getFolderType(folderName);
        // The generic folder icon is the default, so -1 and any unmatched type keep it. The values
        // are icon-font string resources, not drawables.
        int iconRes = R.string.icon_font_wenjian;
        if (type == 1) {

            iconRes = R.string.icon_font_fayoujian;

        } else if (type == 2) {
            iconRes = R.string.icon_font_wofachude;

        } else if (type == 5) {
            iconRes = R.string.icon_font_caogaoxiang;

        } else if (type == 4) {
            iconRes = R.string.icon_font_lajiyoujian;

        } else if (type == 3) {
            iconRes = R.string.icon_font_yishanchu;

        } else if (type == 6) {
            iconRes = R.string.icon_font_daifasong;
        } else if (type == 7) {
            iconRes = R.string.icon_font_xingbiao;
        }
        return iconRes;
    }

    public static void setFolderName(TextView nameTv, String folderName) {
        // Known English names get localized labels, and "trash" is handled here although
        // getFolderType has no case for it. Other names are shown lowercased, with the
        // orther_folder string and "inbox/" removed wherever they appear, so "INBOX/Work" shows as
        // "work".
        String name = folderName.toLowerCase();
        if (name.equals("inbox")) {
            nameTv.setText(R.string.mail_inbox);
        } else if (name.equals("sent messages") || name.equals("sent")) {
            nameTv.setText(R.string.mail_send_msg);
        } else if (name.equals("deleted") || name.equals("deleted messages")) {
            nameTv.setText(R.string.mail_deleted);
        } else if (name.equals("trash")) {
            nameTv.setText(R.string.special_mailbox_name_trash);
        } else if (name.equals("junk")) {
            nameTv.setText(R.string.mail_junk);
        } else if (name.equals("drafts")) {
            nameTv.setText(R.string.mail_drafts);
        } else if (name.equals("Outbox".toLowerCase()) ) {
            nameTv.setText(R.string.mail_wait_send);
        } else {
            nameTv.setText(name.replace(AppContext.getApplication().getString(R.string.orther_folder), "").replace("inbox/", ""));
        }
    }

    /**
     * Server settings for one domain, filled by findProviderConfig. The incoming fields come from
     * the incoming tag and the outgoing fields from the outgoing tag, and either pair stays null
     * if its tag is missing.
     */
    public static class ProviderConfig implements Serializable {

        private static final long serialVersionUID = 8511656164616538989L;

        public String domain;


        public URI incomingUri;
        public String incomingUsername;

        public URI outgoingUri;
        public String outgoingUsername;

        /**
         * Fills the incoming username template: $email becomes the full address, $user the local
         * part after MailCodec.encode, and $domain the provider domain. incomingUsername must be
         * set, or this throws NullPointerException.
         */
        public String buildIncomingUsername(String email) {
            String[] emailParts = splitEmailAddress(email);
            String user = MailCodec.encode(emailParts[0]);
            return incomingUsername.
                    replaceAll("\\$email", email).
                    replaceAll("\\$user", user).
                    replaceAll("\\$domain", domain);
        }

        /**
         * Applies the same substitution as buildIncomingUsername to the outgoing template. For
         * example, the template "$user@$domain" becomes the encoded local part, "@", and the
         * domain.
         */
        public String buildOutgoingUsername(String email) {
            String[] emailParts = splitEmailAddress(email);
            String user = MailCodec.encode(emailParts[0]);
            return outgoingUsername.
                    replaceAll("\\$email", email).
                    replaceAll("\\$user", user).
                    replaceAll("\\$domain", domain);
        }
    }

}
