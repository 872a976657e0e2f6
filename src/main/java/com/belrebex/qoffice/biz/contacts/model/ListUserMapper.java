/*
 * Turns member and admin lists into ListUserVo rows, and checks whether the signed-in account is
 * one of a team's secretaries. Both list mappers return a new list, which is empty for null or
 * empty input. isSecretary compares the AccountManager uid with each secretary's uid.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;

import java.util.ArrayList;
import java.util.List;

public class ListUserMapper {

    public static List<ListUserVo> memberVoToListUserVos(List<MemberVo> vos) {
        List<ListUserVo> list = new ArrayList<>();
        if (!CollectionUtils.isEmptyCollection(vos)) {
            for (MemberVo MemberVo : vos) {
                ListUserVo listUserVo = new ListUserVo(MemberVo);
                // contains relies on ListUserVo.equals, which compares uid, so a repeated uid
                // keeps only its first member; each check scans the whole list, so the loop grows
                // quadratically with input size.
                if (!list.contains(listUserVo)) {
                    list.add(listUserVo);
                }
            }
        }

        return list;
    }

    public static List<ListUserVo> adminInfoToListUserVos(List<AdminInfo> vos) {
        List<ListUserVo> list = new ArrayList<>();
        if (!CollectionUtils.isEmptyCollection(vos)) {
            for (AdminInfo adminInfo : vos) {
                ListUserVo listUserVo = new ListUserVo(adminInfo);
                // Unlike the member mapping, admins that share a uid are all kept.
                list.add(listUserVo);
            }
        }
        return list;
    }

    public static boolean isSecretary(TeamMemberDetailVo teamMemberDetailVo) {

        boolean isSecretary = false;

        // A null detail or an empty secretary list means not a secretary.
        if(teamMemberDetailVo==null||CollectionUtils.isEmptyCollection(teamMemberDetailVo.getSecretarys())){
            return isSecretary;
        }
        for(MemberVo memberVo:teamMemberDetailVo.getSecretarys()){
            // The account uid is the receiver of equals, so a secretary with a null uid simply
            // doesn't match.
            if(AccountManager.getInstance().getUid().equals(memberVo.getUid())){
                return true;
            }
        }

        return isSecretary;


    }
}
