/*
 * Holds the app's base URLs, host names, locale, app type and default site id as static fields
 * read elsewhere. Every field except defaultLocale is public and non-final, so any of them can be
 * reassigned at run time. Fields built from others, such as cardServerUrl, groupShareUrl,
 * managerLoginUrl and FILE_COMMENT_URL, are computed once at class initialization, in textual
 * order. They do not follow later changes to the fields they were built from.
 */
package com.belrebex.uban;

import com.belrebex.base.core.utils.AppTypeEnum;

import java.util.Locale;

public class UrlConfig {
    /**
     * Built from the aace.host and aace.http.port system properties; with neither set, the host is
     * localhost and the port is 9080. Integer.getInteger also falls back to 9080 when the port
     * property is not a valid integer.
     */
    public static String fileBaseUrl = "http://" + System.getProperty("aace.host", "localhost") + ":"
            + Integer.getInteger("aace.http.port", 9080) + "/";
    public static String messageIconBaseUrl = "https://statics.officeapp.example/cdn/images/message-icon/";
    /**
     * Derived at class initialization, so reassigning fileBaseUrl later leaves this value
     * unchanged.
     */
    public static String cardServerUrl = fileBaseUrl + "cardserver/";
    public static String logoUrl = "https://statics.officeapp.example/config/logo.png";
    public static String dataPageUrl = "https://admin.officeapp.example/htmls/data.html";
    public static String openAccountHistoryUrl = "https://api.officeapp.example/sop/assets/pages/openaccount/his_msg.html";
    // 权益页面
    public static String rightsPageUrl = "https://api.officeapp.example/h5-agg/rights/1/index.html";
    //分享出进来的URL
    public static String sharePageUrl = "https://statics.officeapp.example/cdn/htmls/share/index.html";
    //旅行页面
    public static String travelPageUrl = "https://app.portal.example/gateway/common/toRedirect?navibar=h5&url=https%3A%2F%2Fapp.portal.example%2Fesc%2Fapp-entry-dist%2Findex.html%3Fnavibar%3Dh5%26a%3D1%23%2Ftravel-new";
    //配置管理
    public static String configManageUrl = "https://api.officeapp.example/h5-agg/config-manage/1/index.html";
    //员工详情
    public static String employeeDetailUrl = "https://api.officeapp.example/hr/1/personnel_app_index.html#/employee/detail/";
    //开放平台
    public static String openPlatformUrl = "https://open.portal.example/";

    public static String adminUrl = "https://admin.officeapp.example/";
    /**
     * Host names without scheme or path, unlike the full URLs around them.
     */
    public static String adminHost = "admin.officeapp.example";
    /** The administrators' sign-in form (account, encrypted password and SMS code). */
    public static String managerLoginUrl = adminUrl + "login";
    public static String webHost = "web.officeapp.example";
    /**
     * Base for the share links below. Fields that append to it must stay after it, since static
     * fields initialize in textual order.
     */
    public static String shareBaseUrl = "https://www.officeapp.example" + "/d" ;

    static {
        String shareUidUrl = shareBaseUrl + "?uid=" ;
    }

    /**
     * Ends with an open groupId= parameter for the caller to fill.
     */
    public static String groupShareUrl = shareBaseUrl + "?groupId=" ;
    public static String domainName = "officeapp.example";
    /**
     * The only final field; Locale.CHINA is the Chinese language locale for China.
     */
    public static final Locale defaultLocale = Locale.CHINA;
    /**
     * Stores the int value of AppTypeEnum.SHANDONG, not the enum constant itself.
     */
    public static int appType = AppTypeEnum.SHANDONG.value();
    /** The site an app is opened under when its entry names none; 0 is no particular site. */
    public static long defaultSiteId = 0;

    /**
     * extraUrl1 through extraUrl22 all start empty, and this class gives them no value or use.
     */
    public static String extraUrl1 = "";
    public static String extraUrl2 = "";
    public static String extraUrl3 = "";
    public static String extraUrl4 = "";
    public static String extraUrl5 = "";
    public static String extraUrl6 = "";
    public static String extraUrl7 = "";
    public static String extraUrl8 = "";
    public static String extraUrl9 = "";
    public static String extraUrl10 = "";
    public static String extraUrl11 = "";
    public static String extraUrl12 = "";
    public static String extraUrl13 = "";
    public static String extraUrl14 = "";
    public static String extraUrl15 = "";
    public static String extraUrl16 = "";
    public static String extraUrl17 = "";
    public static String extraUrl18 = "";
    public static String webOfficeUrl = "https://web.officeapp.example/web-office/";
    /**
     * The comment page of a cloud-disk file; %d takes the file id.
     */
    public static String FILE_COMMENT_URL = webOfficeUrl + "comment?fileId=%d";
    /**
     * Ends with an open data= parameter, so the payload is appended directly after it.
     */
    public static String redirectPageUrl = "https://statics.officeapp.example/cdn/htmls/app/r.html?data=";
    public static String extraUrl19 = "";
    public static String extraUrl20 = "";
    public static String extraUrl21 = "";
    public static String extraUrl22 = "";
    /**
     * The %s takes the org id through String.format; for example, formatting with "42" fills
     * orgId=42.
     */
    public static String chinaQuitOrgUrl = "https://api.officeapp.example/h5-agg/china-quit-org/index.html#/page/china-quit-org/page-1595234744794?orgId=%s";
}
