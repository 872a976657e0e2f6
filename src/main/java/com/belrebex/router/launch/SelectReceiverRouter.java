/*
 * Two launchers for "/app/selectReceiverActivity", both started from an Activity with a request
 * code. Each packs the same four int options and a preselected user list, and the second also adds
 * defaultType.
 */
package com.belrebex.router.launch;

import android.app.Activity;
import android.os.Bundle;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.router.model.IUserVo;

import java.util.ArrayList;

/**
 * 跳转到选人页面
 */

public class SelectReceiverRouter {

    public static void openSelectReceiver(Activity activity, int needType, int count, int selectMeType,
            int itemType, ArrayList<IUserVo> selectedList, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("itemType", itemType);
        bundle.putInt("selectMeType", selectMeType);
        // The list goes under "selectedList", while openSelectReceiverWithDefault and
        // SelectPersonRouter use "selectedList1", so the receiving screen has to check the key
        // that matches the variant that opened it.
        IntentWrapper.putExtra(bundle, "selectedList", selectedList);

        DefaultUriRequest bulider = new DefaultUriRequest(activity, "/app/selectReceiverActivity");
        bulider.putExtras(bundle);
        bulider.activityRequestCode(requestCode);
        bulider.start();
    }

    /**
     * Puts selectMeType before itemType, unlike openSelectReceiver, but Bundle keys are unordered,
     * so the order makes no difference.
     */
    public static void openSelectReceiverWithDefault(Activity activity, int needType, int count, int selectMeType,
                                              int itemType, ArrayList<IUserVo> selectedList, int defaultType, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putInt("itemType", itemType);
        IntentWrapper.putExtra(bundle, "selectedList1", selectedList);
        bundle.putInt("defaultType", defaultType);

        DefaultUriRequest bulider = new DefaultUriRequest(activity, "/app/selectReceiverActivity");
        bulider.putExtras(bundle);
        bulider.activityRequestCode(requestCode);
        bulider.start();
    }
}
