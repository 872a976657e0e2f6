/*
 * Helpers for the person picker: a stored preference flag for org-structure membership, and
 * extraction of departments and users from a set of selected entries. getUsers also fills in a
 * user's missing department name from the local contacts database before returning it.
 */
package com.belrebex.qoffice.biz.contacts.selectperson;

import android.text.TextUtils;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SelectPersonUtils {

    public static void setMember(boolean isMember) {
        // Stored under org_struct_is_member; isMember reads the same key and returns false until
        // something has been written.
        PrefsHelper.getInstance().putBoolean2("org_struct_is_member", isMember);
    }

    public static boolean isMember() {
        return PrefsHelper.getInstance().getBooleanWithDefault("org_struct_is_member",false);
    }

    public static List<BranchVo> getBranches(Set<SelectVO> selectSet) {
        List<BranchVo> branches = new ArrayList<>();
        // The result follows the set's iteration order, and entries whose getData yields null are
        // skipped.
        for (SelectVO vo : selectSet) {
            BranchVo branchVo = vo.getData(BranchVo.class);
            if (branchVo != null) {
                branches.add(branchVo);
            }
        }
        return branches;
    }

    public static List<UserVo> getUsers(Set<SelectVO> selectSet) {
        List<UserVo> users = new ArrayList<>();
        for (SelectVO vo : selectSet) {
            UserVo userVo = vo.getUserVO();
            if (userVo != null) {
                // The lookup runs only when the name is null or empty and the id is positive; for
                // example, departmentId 0 keeps the blank name. A found name is written onto the
                // UserVo object that getUserVO returned.
                if (TextUtils.isEmpty(userVo.departName) && userVo.departmentId > 0) {
                    BranchVo branchVo = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(userVo.orgId, userVo.departmentId);
                    if (branchVo != null) {
                        userVo.departName = branchVo.name;
                    }
                }
                users.add(userVo);
            }
        }
        return users;
    }
}
