/*
 * Decides whether the logged-in account may perform a numbered action on a task. getRole compares
 * that account's uid with the task's creator, charger and members. checkPermissionForTask then
 * looks the action code up in the code set for that role and can show a no-permission toast when
 * it refuses. Role 5 is refused every action, and role 3 passes if either the creator set or the
 * charger set allows the code.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import com.belrebex.component.AppContext;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.task.model.SimpleTaskVO;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.sdcy.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TaskPermissions {

    /**
     * Codes allowed to role 1 and, together with chargerAccessCodes, to role 3.
     */
    public static final Set<Integer> fullAccessCodes = new HashSet<Integer>() {
        {
            add(1);
            add(2);
            add(4);
            add(5);
            add(7);
            add(8);
            add(9);
            add(10);
            add(11);
            add(12);
            add(14);
            add(15);
            add(17);
            add(18);
            add(20);
            add(19);
        }
    };

    /**
     * Codes allowed to role 2. Code 3 is here but not in fullAccessCodes, so a creator who is not
     * also the charger is refused it.
     */
    public static final Set<Integer> chargerAccessCodes = new HashSet<Integer>() {
        {
            add(3);
            add(7);
            add(8);
            add(9);
            add(10);
            add(12);
            add(14);
            add(15);
            add(17);
            add(18);
            add(20);
            add(19);
        }
    };

    /**
     * Role 4 may only perform codes 18 and 20.
     */
    public static final Set<Integer> memberAccessCodes = new HashSet<Integer>() {
        {
            add(18);
            add(20);
        }
    };

    // 1: creator, 2: charger, 3: creator and charger, 4: member, 5: other
    public static int getRole(TaskVO taskVO) {
        // getUid must not return null, since equals is called on it below.
        String self = AccountManager.getInstance().getUid();

		TaskUserVO cr = taskVO.getCreator();
		TaskUserVO ch = taskVO.getCharger();
		String creator = cr != null ? cr.getUid() : "";
		String charger = ch != null ? ch.getUid() : "";

        int role;

        if (self.equals(creator)) {
            if (self.equals(charger)) {
                role = 3;
            } else {
                role = 1;
            }
        } else if (self.equals(charger)) {
            role = 2;
        } else {
            // Members are checked only when the user is neither creator nor charger; a null member
            // list gives role 5.
            role = isInMembers(taskVO.getMembers(), self) ? 4 : 5;
        }

        return role;
    }

    /**
     * Only the charger and creator are copied, so getRole sees no member list here.
     */
    public static boolean checkPermission(int actionCode, SimpleTaskVO simpleTaskVO, boolean showToast) {

        // Without members, a user who is only a member gets role 5 here and is refused every
        // action.
        TaskVO taskVO = new TaskVO();
        taskVO.setCharger(simpleTaskVO.getCharger());
        taskVO.setCreator(simpleTaskVO.getCreator());

        return checkPermissionForTask(actionCode, taskVO, showToast);
    }

    public static boolean checkPermissionForTask(int actionCode, TaskVO taskVO, boolean showToast) {

        int role = getRole(taskVO);

        // Starts out refused, so any role not matched below, including 5, returns false.
        boolean error = true;
        switch (role) {
            case 1:
                if (fullAccessCodes.contains(actionCode)) {
                    error = false;
                }
                break;
            case 2:
                if (chargerAccessCodes.contains(actionCode)) {
                    error = false;
                }
                break;
            // Example: action 3 fails the fullAccessCodes test but passes chargerAccessCodes, so
            // role 3 is allowed it while role 1 is not.
            case 3:
                if (fullAccessCodes.contains(actionCode)) {
                    error = false;
                    break;
                }
                if (chargerAccessCodes.contains(actionCode)) {
                    error = false;
                    break;
                }
                break;
			case 4:
				if (memberAccessCodes.contains(actionCode)) {
					error = false;
				}
				break;
            default:
                // do nothing
                break;
        }
        // The toast appears only on refusal and only when asked for; the result is returned either
        // way.
        if (error && showToast) {
            ToastUtils.showResToast(AppContext.getApplication(), R.string.no_permission);
        }
        return !error;
    }

	public static boolean isCurrentUserMember(TaskVO task) {
		int role = getRole(task);
		// Every role other than 4 returns true without consulting the member list.
		if (role == 4) {
			return isInMembers(task.getMembers(), AccountManager.getInstance().getUid());
		}
		return true;
	}

	/** A null member list holds no one. */
	private static boolean isInMembers(List<TaskUserVO> members, String uid) {
		if (members != null) {
			for (TaskUserVO u : members) {
				if (uid.equals(u.getUid())) {
					return true;
				}
			}
		}
		return false;
	}
}
