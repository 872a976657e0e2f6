/*
 * Opens the "/app/personDetail" route with the current account's org id under "orgId", plus the
 * given uid and name.
 */
package com.belrebex.router.launch;

import android.content.Context;
import android.os.Bundle;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.router.AppServices;

public class PersonDetailRouter {

    public static void openPersonDetail(Context context, String name, String uid) {
        Bundle bundle = new Bundle();
        bundle.putLong("orgId", AppServices.getAccountApi().getCurrentOrgId());
        // These keys are upper case ("UID", "NAME") while "orgId" is camel case, and the target
        // screen must read them exactly as written.
        bundle.putString("UID", uid);
        bundle.putString("NAME", name);

        DefaultUriRequest bulider = new DefaultUriRequest(context, "/app/personDetail");
        bulider.putExtras(bundle);
        bulider.start();
    }
}
