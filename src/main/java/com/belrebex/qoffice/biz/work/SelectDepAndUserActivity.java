/*
 * Bridges the work page and the contacts picker for one shortcut: startForResult parcels the
 * shortcut in, onCreate reads it back, seeds the picker with the people and departments of its
 * current partial setting and opens it under REQUEST_SELECT, and onActivityResult turns the picked
 * users and branches into a VisibleVo through toVisibleVo. The shortcut field is the state the two
 * callbacks share. A result is set only on RESULT_OK with data; every other outcome finishes with
 * no result set.
 */
package com.belrebex.qoffice.biz.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.selectperson.SelectPersonNewActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.model.VisibleVo;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits who sees a work-page shortcut: the departments and people picked in the contacts
 * selector, starting from the current setting. Nobody picked means the whole organisation. The
 * shortcut comes back under "shortcut" with its new visibility.
 */
public class SelectDepAndUserActivity extends AppBaseActivity {

    /**
     * Request code of the picker; onActivityResult ignores results that carry any other code.
     */
    private static final int REQUEST_SELECT = 1;

    /**
     * Read from the intent in onCreate, changed in place when the picker answers, then sent back
     * whole.
     */
    private Shortcut shortcut;

    public static void startForResult(Activity activity, Shortcut shortcut, int requestCode) {
        Intent intent = new Intent(activity, SelectDepAndUserActivity.class);
        // The cast picks the Parcelable overload of putExtra; Shortcut is also Serializable, so
        // without it the call would be ambiguous.
        intent.putExtra("shortcut", (Parcelable) shortcut);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shortcut = getIntent().getParcelableExtra("shortcut");
        // Without a shortcut there is nothing to edit, so the screen closes before the picker
        // starts.
        if (shortcut == null) {
            finish();
            return;
        }
        // On recreation the picker was already started once; returning here avoids opening a
        // second one, and its answer still arrives in onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        Intent intent = new Intent(this, SelectPersonNewActivity.class);
        intent.putExtra("bizType", 1);
        intent.putExtra("orgId", orgId);
        intent.putExtra("returnUser", false);
        // The current choice comes preselected and stays removable (defaultType 0 would lock it).
        intent.putExtra("defaultType", 1);
        VisibleVo visible = shortcut.getVisibleSetting();
        // Only a partial setting seeds the picker; a null or whole-org setting opens it with
        // nothing chosen.
        if (visible != null && visible.partVisible()) {
            if (CollectionUtils.isNotEmptyCollection(visible.getUids())) {
                List<Long> uids = new ArrayList<>();
                for (String uid : visible.getUids()) {
                    // Long.valueOf throws NumberFormatException for a uid that is not a decimal
                    // number, which would end onCreate.
                    uids.add(Long.valueOf(uid));
                }
                // The stored uids become full user records of the current org, the form the picker
                // preselects from.
                IntentWrapper.putExtra(intent, "selectedList",
                        ServiceLocator.getInstance().getContactsDbManager().findUsersByUidsInOrg(uids, orgId));
            }
            if (CollectionUtils.isNotEmptyCollection(visible.getDeptIds())) {
                IntentWrapper.putExtra(intent, "selectedBranchList",
                        ServiceLocator.getInstance().getContactsDbManager().findBranchVosByDeptIds(orgId, visible.getDeptIds()));
            }
        }
        startActivityForResult(intent, REQUEST_SELECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SELECT) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Either list may be missing; toVisibleVo treats null the same as empty.
            List<UserVo> users = IntentWrapper.getExtra(data, "userList");
            List<BranchVo> branches = IntentWrapper.getExtra(data, "branchList");
            shortcut.setVisibleSetting(toVisibleVo(users, branches));
            Intent result = new Intent();
            result.putExtra("shortcut", (Parcelable) shortcut);
            setResult(Activity.RESULT_OK, result);
        }
        // Runs on every outcome, cancel included, since this screen only relays the picker.
        finish();
    }

    /**
     * Example: two users and no branches give TYPE_USER with both uids and an empty deptIds; two
     * branches only give TYPE_DEPT; both kinds give TYPE_USER_AND_DEPT; none gives TYPE_ORG.
     */
    private static VisibleVo toVisibleVo(List<UserVo> users, List<BranchVo> branches) {
        VisibleVo visible = new VisibleVo();
        List<String> uids = new ArrayList<>();
        List<Long> deptIds = new ArrayList<>();
        if (users != null) {
            for (UserVo user : users) {
                uids.add(user.getUid());
            }
        }
        if (branches != null) {
            for (BranchVo branch : branches) {
                deptIds.add(branch.getDepartmentId());
            }
        }
        // The whole-org case returns early, so its VisibleVo never gets uids or deptIds set.
        if (uids.isEmpty() && deptIds.isEmpty()) {
            visible.setType(VisibleVo.TYPE_ORG);
            return visible;
        }
        if (deptIds.isEmpty()) {
            visible.setType(VisibleVo.TYPE_USER);
        } else if (uids.isEmpty()) {
            visible.setType(VisibleVo.TYPE_DEPT);
        } else {
            visible.setType(VisibleVo.TYPE_USER_AND_DEPT);
        }
        visible.setUids(uids);
        visible.setDeptIds(deptIds);
        return visible;
    }
}
