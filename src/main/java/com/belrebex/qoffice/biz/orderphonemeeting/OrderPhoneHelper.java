/*
 * Static helpers shared by the order screens. They open the member picker, read the current
 * organization and account, show a bottom option sheet, open member status screens and launch
 * order screens. Each call looks up its service from Router with the key "app", and the class
 * keeps no state. The status helpers split members into groups and build one title per group with
 * its count. They then pass titles and member lists, in matching order, to
 * OrgApi.startCommonMembersStatusActivity.
 */
package com.belrebex.qoffice.biz.orderphonemeeting;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.ThreeTuple;
import com.belrebex.base.core.widget.dialog.SlideDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.biz.orderroom.model.OrderMemberVo;
import com.belrebex.businesscall.R;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.orderphonemeeting.adapter.OptionAdapter;
import com.belrebex.router.launch.SelectPersonRouter;
import com.belrebex.router.launch.SelectReceiverRouter;
import com.belrebex.router.service.ActivityStarter;
import com.belrebex.router.service.AccountApi;
import com.belrebex.router.service.OrgApi;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.model.MemberAble;

import java.util.ArrayList;
import java.util.List;

public class OrderPhoneHelper {

    /**
     * With no members, the plain selection screen opens. Otherwise the receiver screen opens with
     * the given members preselected after they are converted to IUserVo. Both calls pass the same
     * fixed numeric arguments and the app code.
     */
    public static void startMemberPicker(Activity activity, List<OrderMemberVo> members) {
        if (CollectionUtils.isEmptyCollection(members)) {
            SelectPersonRouter.openSelectPersonForResult(activity, 128, 20, 2, CommonUtils.getAppCode(), 10000);
        } else {
            ArrayList<IUserVo> selectedMember = new ArrayList<>();
            for (OrderMemberVo member : members) {
                // A fresh user object comes from OrgApi for each member, because the receiver
                // router takes IUserVo values, not OrderMemberVo.
                IUserVo selectedMemberVo = Router.getService(OrgApi.class, "app").newUserVo();
                // Long.parseLong throws NumberFormatException for a null or non-numeric uid, which
                // stops the whole picker launch.
                selectedMemberVo.setUid(Long.parseLong(member.getUid()));
                selectedMemberVo.setName(member.getName());
                selectedMemberVo.setMobile(member.getMobile());
                selectedMember.add(selectedMemberVo);
            }
            SelectReceiverRouter.openSelectReceiver(activity, 128, 20, 2, CommonUtils.getAppCode(), selectedMember, 10000);
        }
    }

    /**
     * Current organization id as reported by OrgApi. checkMembers and loadOrgLeftTime send it with
     * their requests.
     */
    public static long getCurrentOrgId2() {
        return Router.getService(OrgApi.class, "app").getCurrentOrgId();
    }

    public static String getCurrentOrgName2() {
        return Router.getService(OrgApi.class, "app").getCurrentOrgName();
    }

    public static String getCurrentPhone() {
        return Router.getService(AccountApi.class, "app").getPhone();
    }

    /**
     * Shows a cancelable bottom sheet with the title and a vertical list. Row handling is left to
     * OptionAdapter, which receives the dialog, curPosition and the label-label-action tuples.
     */
    public static void showBottomListDialog(Activity activity, String title, String curPosition, List<ThreeTuple<String,String,Runnable>> items) {
        View view = LayoutInflater.from(activity).inflate(R.layout.phone_bottom_list_dialog_layout, null);
        SlideDialog bottomDialog = new SlideDialog(activity, view);
        bottomDialog.setCancelable(true);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
        // These lookups run after show(). The close icon and title are found through the dialog,
        // and the list through the inflated view.
        FontIcon closeFi = (FontIcon) bottomDialog.findViewById(R.id.close_fi);
        TextView namesTv = (TextView) bottomDialog.findViewById(R.id.title_tv);
        RecyclerView namesList = (RecyclerView) view.findViewById(R.id.recycler_view);
        namesList.setLayoutManager(new LinearLayoutManager(activity));
        OptionAdapter adapter = new OptionAdapter(activity,bottomDialog,curPosition,items);
        namesList.setAdapter(adapter);
        namesTv.setText(title);
        // DebouncingOnClickListener ignores rapid repeat taps, so the dialog is cancelled once per
        // tap burst.
        closeFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                bottomDialog.cancel();
            }
        });
    }

    /**
     * Uses show type 0.
     */
    public static void showReadStatusDialog(Context context, List<OrderMemberVo> members) {
        showReadStatusDialogWithType(context,members,0);
    }

    /**
     * Refusal takes precedence over read state: a refused member counts as refused even if it has
     * also read. Example: A refused and read, B unread, C read gives the title counts 1, 1, 1 for
     * refused, unread and read, and A is not in the read group.
     */
    public static void showReadStatusDialogWithType(Context context, List<OrderMemberVo> members, int showType) {
        List<MemberAble> refuses = new ArrayList<>();
        List<MemberAble> readMembers = new ArrayList<>();
        List<MemberAble> unreadMembers = new ArrayList<>();
        // A null or empty list still opens the screen, with three groups that each have a count of
        // zero.
        if (CollectionUtils.isNotEmptyCollection(members)) {
            for (OrderMemberVo member : members) {
                if (member.getIsRefuse()) {
                    refuses.add(member);
                } else if (!member.getIsRead()) {
                    unreadMembers.add(member);
                } else {
                    readMembers.add(member);
                }
            }
        }
        List<String> titles = new ArrayList<>();
        titles.add(context.getString(R.string.refuse_num,refuses.size()));
        titles.add(context.getString(R.string.unread_member_num,unreadMembers.size()));
        titles.add(context.getString(R.string.read_member_num,readMembers.size()));
        // Member lists are added in the same order as the titles, so titles index i labels
        // showMembers index i.
        List<List<MemberAble>> showMembers = new ArrayList<>();
        showMembers.add(refuses);
        showMembers.add(unreadMembers);
        showMembers.add(readMembers);

        Router.getService(OrgApi.class, "app").startCommonMembersStatusActivity(context,titles,showMembers,showType);
    }

    public static void showReceiveStatusDialog(Context context, List<OrderMemberVo> members) {
        // Uses show type 0.
        showReceiveStatusDialogWithType(context,members,0);
    }

    /**
     * Builds two groups: members whose receivePhone() is true, and all the others. An empty or
     * null list gives two zero counts.
     */
    public static void showReceiveStatusDialogWithType(Context context, List<OrderMemberVo> members, int showType) {
        List<MemberAble> receiveMembers = new ArrayList<>();
        List<MemberAble> unreceiveMembers = new ArrayList<>();
        if (CollectionUtils.isNotEmptyCollection(members)) {
            for (OrderMemberVo member : members) {
                if (member.receivePhone()) {
                    receiveMembers.add(member);
                } else {
                    unreceiveMembers.add(member);
                }
            }
        }
        List<String> titles = new ArrayList<>();
        titles.add(context.getString(R.string.receive_member_num,receiveMembers.size()));
        titles.add(context.getString(R.string.un_receive_member_num,unreceiveMembers.size()));
        List<List<MemberAble>> showMembers = new ArrayList<>();
        showMembers.add(receiveMembers);
        showMembers.add(unreceiveMembers);

        Router.getService(OrgApi.class, "app").startCommonMembersStatusActivity(context,titles,showMembers,showType);
    }

    /**
     * Java overload resolution picks the ActivityStarter method by the third argument: a long
     * order id here, and a String order number in openOrderPhoneByNo.
     */
    public static void openOrderPhone(Context context, String orderNo, long orderId) {
        Router.getService(ActivityStarter.class, "app").startActivity(context,orderNo,orderId);
    }

    public static void openOrderPhoneByNo(Context context, String fromUrl, String orderNo) {
        Router.getService(ActivityStarter.class, "app").startActivity(context,fromUrl,orderNo);
    }
}
