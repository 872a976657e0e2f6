/*
 * Sends a user who taps a gated service either to team creation or to an authorization web page,
 * depending on the account's organization state. showCreateOrVerifyDialog asks OrgTypeManager
 * whether the user has any organization. On confirm it either opens CreateTeamActivity or calls
 * openAuthorizePage. openAuthorizePage reads the current organization from AccountManager and
 * fetches the user's role types for it. It then opens a web page with the organization cookie,
 * whose admin flag follows those roles.
 */
package com.belrebex.qoffice.biz.enterpriseserve.helper;

import io.reactivex.functions.Consumer;

import android.content.Context;
import android.net.Uri;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.open.ui.CreateTeamActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;


import java.util.List;

public class AuthorizeHelper {


    /**
     * hasNoOrg is read once, when the dialog is built. The confirm label and the confirm action both
     * follow that one value, so they always match.
     */
    public static void showCreateOrVerifyDialog(Context context) {
        boolean hasNoOrg = OrgTypeManager.getInstance().hasNoOrgIds();
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitleAndDesc("", context.getString(R.string.service_click_app_toast));
        dialog.setConfirmText(context.getString(hasNoOrg ? R.string.create_team : R.string.verify_team));
        dialog.setCancelText(context.getString(R.string.i_know));
        dialog.show();
        dialog.setConfirmListener(() -> {
            if (hasNoOrg) {
                CreateTeamActivity.start(context);
            } else {
                openAuthorizePage(context);
            }
        });
    }


    /**
     * 认证页面
     */
    public static void openAuthorizePage(Context context) {
        // The id, name and type are captured before the asynchronous role lookup, so the page
        // opened in the callback uses the organization that was current when the user tapped.
        long currentOrgId = AccountManager.getInstance().getCurrentOrgId();
        String currentOrgName = AccountManager.getInstance().getCurrentOrgName();
        // When the organization's type is OrgTypeManager.TYPE_ORG, every branch below opens
        // UrlConfig.rightsPageUrl and the role result makes no difference; only other types get
        // the authorize page with an isAdmin flag.
        boolean isOrg = OrgTypeManager.getInstance().getOrgType(currentOrgId) == OrgTypeManager.TYPE_ORG;
        // The role lookup is composed with RxSchedulers.applyIoMainObservable before subscribing;
        // if it fails, the error consumer opens the same page as the non-admin branch, with
        // isAdmin=0.
        AppDataManager.getInstance().getContactsDataSource().getRoleTypes(AccountManager.getInstance().getCurrentOrgId()).compose(RxSchedulers
                .applyIoMainObservable()).subscribe((Consumer<List>) list -> {
            // isAdmin=0 is chosen when the role list is empty or holds neither 0 nor 5; any list
            // containing 0 or 5 reaches the else branch with isAdmin=1. For example [5] gives 1,
            // [2, 3] gives 0 and [] gives 0. The organization name goes through Uri.encode so
            // spaces or characters such as & stay inside the orgName parameter.
            if (!CollectionUtils.isNotEmptyCollection(list) || (!list.contains(0) && !list.contains(5))) {
                CommonWebViewActivity.startWithOrgCookie(context, isOrg ? UrlConfig.rightsPageUrl : "https://admin.office.example/htmls/authorize/index.html?isAdmin=0&orgName=" + Uri.encode(currentOrgName), currentOrgId);
            } else {
                CommonWebViewActivity
                        .startWithOrgCookie(context, isOrg ? UrlConfig.rightsPageUrl : "https://admin.office.example/htmls/authorize/index.html?isAdmin=1&orgName=" + Uri.encode(currentOrgName), currentOrgId);
            }
        }, (Consumer<Throwable>) throwable -> CommonWebViewActivity.startWithOrgCookie(context, isOrg ? UrlConfig.rightsPageUrl : "https://admin.office.example/htmls/authorize/index.html?isAdmin=0&orgName=" + Uri.encode(currentOrgName), currentOrgId));
    }
}
