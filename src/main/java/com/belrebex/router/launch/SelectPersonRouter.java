/*
 * Launchers for the "/app/selectPersonActivity" route that differ only in which options they pack
 * into a Bundle. Every method builds a fresh Bundle, puts int options and any user lists in it,
 * attaches it to a DefaultUriRequest and starts that request. User lists go through
 * IntentWrapper.putExtra under "selectedList1" or "unableList1", and the department id list goes
 * through putSerializable. Context variants start without a request code. Activity variants set
 * one, so the caller can match the returned result against it. A key that a variant leaves out is
 * absent from the extras, so the screen uses whatever default it reads for that key.
 */
package com.belrebex.router.launch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.router.model.IUserVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 跳转到选人页面
 */

public class SelectPersonRouter {

    /**
     * Takes any Context and never sets a request code, unlike the Activity variants below.
     */
    public static void openSelectPerson(Context context, int bizType, int needType,
            int count, int selectMeType, int itemType) {
        // These five int options are bizType, needType, count, selectMeType and itemType; the
        // richer variants below add keys to this set.
        Bundle bundle = new Bundle();
        bundle.putInt("bizType", bizType);
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putInt("itemType", itemType);

        DefaultUriRequest bulider = new DefaultUriRequest(context, "/app/selectPersonActivity");
        bulider.putExtras(bundle);
        bulider.start();
    }

    /**
     * Sends the same five options plus a preselected list and defaultType, and it is the only
     * variant that sends the onlySearch flag.
     */
    public static void openSelectPersonWithUsers(Context context, int bizType, int needType,
            int count, int selectMeType, int itemType, ArrayList<IUserVo> selectedList, int defaultType, boolean onlySearch) {
        Bundle bundle = new Bundle();
        bundle.putInt("bizType", bizType);
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putInt("itemType", itemType);
        // The preselection goes under "selectedList1", the key every variant in this class uses
        // for preselected users.
        IntentWrapper.putExtra(bundle, "selectedList1", selectedList);
        bundle.putInt("defaultType", defaultType);
        bundle.putBoolean("onlySearch", onlySearch);

        DefaultUriRequest bulider = new DefaultUriRequest(context, "/app/selectPersonActivity");
        bulider.putExtras(bundle);
        bulider.start();
    }

    /**
     * Works like openSelectPersonWithUsers without onlySearch, and it accepts any List rather than
     * only an ArrayList for the preselection.
     */
    public static void openSelectPersonWithSelection(Context context, int bizType, int needType,
            int count, int selectMeType, int itemType, List<IUserVo> selectedList,
            int defaultType) {
        Bundle bundle = new Bundle();
        bundle.putInt("bizType", bizType);
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putInt("itemType", itemType);
        IntentWrapper.putExtra(bundle, "selectedList1", selectedList);
        bundle.putInt("defaultType", defaultType);

        DefaultUriRequest bulider = new DefaultUriRequest(context, "/app/selectPersonActivity");
        bulider.putExtras(bundle);
        bulider.start();
    }

    /**
     * Sends no bizType key, unlike the Context variants; only the four shared options travel with
     * the request code.
     */
    public static void openSelectPersonForResult(Activity activity, int needType, int count, int selectMeType, int itemType, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putInt("itemType", itemType);

        // activityRequestCode(requestCode) is called after putExtras(bundle) and before start(),
        // the same order used by every variant that takes a requestCode.
        DefaultUriRequest bulider = new DefaultUriRequest(activity, "/app/selectPersonActivity");
        bulider.putExtras(bundle);
        bulider.activityRequestCode(requestCode);
        bulider.start();
    }


    /**
     * Adds templateType and a long templateId to the bizType set, together with the preselected
     * list and defaultType.
     */
    public static void openSelectPersonWithTemplate(Activity activity, int bizType, int needType, int count,
            int selectMeType, int itemType, int templateType, long templateId,
            ArrayList<IUserVo> selectedList, int defaultType, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("bizType", bizType);
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putInt("itemType", itemType);
        bundle.putInt("defaultType", defaultType);
        bundle.putInt("templateType", templateType);
        bundle.putLong("templateId", templateId);
        IntentWrapper.putExtra(bundle, "selectedList1", selectedList);

        DefaultUriRequest bulider = new DefaultUriRequest(activity, "/app/selectPersonActivity");
        bulider.putExtras(bundle);
        bulider.activityRequestCode(requestCode);
        bulider.start();
    }

    /**
     * Sends the same keys as openSelectPersonWithTemplate except templateType and templateId.
     */
    public static void openSelectPersonWithDefault(Activity activity, int bizType, int needType,
                                                   int count, int selectMeType, int itemType, ArrayList<IUserVo> selectedList, int defaultType, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("bizType", bizType);
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putInt("itemType", itemType);
        bundle.putInt("defaultType", defaultType);
        IntentWrapper.putExtra(bundle, "selectedList1", selectedList);

        DefaultUriRequest bulider = new DefaultUriRequest(activity, "/app/selectPersonActivity");
        bulider.putExtras(bundle);
        bulider.activityRequestCode(requestCode);
        bulider.start();
    }

    /**
     * Sends orgId instead of bizType and has no defaultType; unableList travels under
     * "unableList1" beside the preselection.
     */
    public static void openSelectPersonWithUnable(Activity activity, int needType, int count, int selectMeType,
            long orgId, int itemType, int templateType, long templateId,
            ArrayList<IUserVo> selectedList,ArrayList<IUserVo> unableList, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        // orgId is stored as a long, so the screen must read it with getLong; a getInt read falls
        // back to its default.
        bundle.putLong("orgId", orgId);
        bundle.putInt("itemType", itemType);

        bundle.putInt("templateType", templateType);
        bundle.putLong("templateId", templateId);
        IntentWrapper.putExtra(bundle, "selectedList1", selectedList);
        IntentWrapper.putExtra(bundle, "unableList1", unableList);

        DefaultUriRequest bulider = new DefaultUriRequest(activity, "/app/selectPersonActivity");
        bulider.putExtras(bundle);
        bulider.activityRequestCode(requestCode);
        bulider.start();
    }

    /**
     * Works like openSelectPersonWithUnable but sends no templateType or templateId.
     */
    public static void openSelectPersonWithOrg(Activity activity, int needType, int count, int selectMeType,
            long orgId, int itemType, ArrayList<IUserVo> selectedList,ArrayList<IUserVo> unableList, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putLong("orgId", orgId);
        bundle.putInt("itemType", itemType);

        IntentWrapper.putExtra(bundle, "selectedList1", selectedList);
        IntentWrapper.putExtra(bundle, "unableList1", unableList);

        DefaultUriRequest bulider = new DefaultUriRequest(activity, "/app/selectPersonActivity");
        bulider.putExtras(bundle);
        bulider.activityRequestCode(requestCode);
        bulider.start();
    }

    /**
     * The only variant that sends a department id list; it also sends orgId, the template keys and
     * the preselection, but no bizType or defaultType.
     */
    public static void openSelectPersonDepart(Activity activity, long orgId, ArrayList<Long> depart, int needType, int count, int selectMeType,
            int itemType, int templateType, long templateId,
            ArrayList<IUserVo> selectedList, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putLong("orgId", orgId);
        // The ArrayList<Long> is Serializable, so it is stored with putSerializable rather than
        // through IntentWrapper like the user lists.
        bundle.putSerializable("depart", depart);
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putInt("itemType", itemType);

        bundle.putInt("templateType", templateType);
        bundle.putLong("templateId", templateId);
        IntentWrapper.putExtra(bundle, "selectedList1", selectedList);

        DefaultUriRequest bulider = new DefaultUriRequest(activity, "/app/selectPersonActivity");
        bulider.putExtras(bundle);
        bulider.activityRequestCode(requestCode);
        bulider.start();
    }
}
