/*
 * Implements the MemoApi router service for callers outside the workbench. It builds TeamRemindVo
 * or MemoVO objects tagged with source 1 and opens the matching create screen, returns an intent
 * for MainActivity, and forwards call requests to the PhoneCallApi service registered as
 * "businesscall".
 */
package com.belrebex.qoffice.biz.workbench;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.newremind.CreateOrEditNewRemindActivity;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.MemoApi;
import com.belrebex.router.service.PhoneCallApi;

import java.util.ArrayList;
import java.util.List;

@RouterService
public class WorkbenchRouterService implements MemoApi {


    /**
     * 邮件创建待办
     */
    @Override
    public void createNewRemindActivityForMail(Activity activity, String content, List<IUserVo> members,
            String attachments){
        TeamRemindVo teamRemindVo = new TeamRemindVo();
        teamRemindVo.setContent(content);
        teamRemindVo.setFromSource(1);
        // With null or empty members, no member list is set on the reminder.
        if (CollectionUtils.isNotEmptyCollection(members)) {
            List<TeamRemindMemberVo> teamRemindMemberVos = new ArrayList<>();
            for (IUserVo memberVo : members) {
                // The signed-in user is left out, so only other participants become reminder
                // members, each with remind set to true.
                if (!AccountManager.getInstance().getUid().equals(memberVo.getUid())) {
                    TeamRemindMemberVo teamRemindMemberVo = new TeamRemindMemberVo();
                    teamRemindMemberVo.setUid(memberVo.getUid());
                    teamRemindMemberVo.setName(memberVo.getName());
                    teamRemindMemberVo.setRemind(true);
                    teamRemindMemberVos.add(teamRemindMemberVo);
                }
            }
            teamRemindVo.setMembers(teamRemindMemberVos);
        }
        teamRemindVo.setFromSource(1);
        // The attachments string is passed through unchanged as the reminder's extra field.
        teamRemindVo.setExtra(attachments);
        CreateOrEditNewRemindActivity.startWithRemind(activity, teamRemindVo);
    }

    @Override
    public Intent getMainIntent(Context context){
        return new Intent(context, MainActivity.class);
    }

    @Override
    public void navigateToCreateMemo(Context context,String content,String extra){
        MemoVO memoVO = new MemoVO();
        memoVO.setContent(content);
        memoVO.setExtra(extra);
        memoVO.setFromSource(1);
        WorkbenchNavigator.getInstance().openEditMemo(context, memoVO);
    }

    @Override
    public void startCallForIds(Context context, List<Long> ids){
        // Does nothing when Router.getService returns null for PhoneCallApi under "businesscall"; the second
        // call supplies the instance used.
        if (Router.getService(PhoneCallApi.class, "businesscall") != null) {
            Router.getService(PhoneCallApi.class, "businesscall")
                    .startCallForIds2PhoneUtils(context, ids);
        }
    }
}
