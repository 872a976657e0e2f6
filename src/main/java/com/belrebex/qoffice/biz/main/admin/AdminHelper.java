/*
 * Decides whether the current account may act as an administrator for an organization or its
 * departments, and opens the department picker within that account's admin scope. checkDeptAdmin
 * fetches admin entries asynchronously and asks hasAdminRole about organization-wide roles before
 * it compares department ids. openDeptSelector works instead from the admin map cached in
 * AccountManager, and picks an organization-wide picker, a picker limited to listed departments,
 * or an error toast.
 */
package com.belrebex.qoffice.biz.main.admin;

import android.app.Activity;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.contacts.SelectDepartActivity;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdminHelper {

    /**
     * Fetches the organization's admin entries off the main thread and reports one Boolean from
     * onNext on the main thread; a null listener means the result is dropped.
     */
    public static void checkDeptAdmin(final long orgId, final ArrayList<Long> expertDeptIds, final DataCallback<Boolean> listener) {
        AppDataManager.getInstance().getContactsDataSource().getAdminInfos(orgId)
                .compose(RxSchedulers.<List<AdminInfo>>applyIoMainObservable())
                .subscribeWith(new DisposableObserver<List<AdminInfo>>() {

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(List<AdminInfo> adminInfos) {
                        // Order matters: an empty list denies, an organization-wide role grants,
                        // and only then are department ids compared.
                        boolean isAdmin = false;
                        if (CollectionUtils.isEmptyCollection(adminInfos)) {
                            isAdmin = false;
                        } else if (hasAdminRole(orgId, adminInfos)) {
                            isAdmin = true;
                        } else {
                            if (!CollectionUtils.isNotEmptyCollection(expertDeptIds)) {
                                isAdmin = false;
                            } else {
                                // Grants if any admin entry lists any expert department, and both
                                // loops stop at the first hit. Example: expertDeptIds [7, 9] and
                                // one entry with deptIds [9] fails for 7, matches for 9 and
                                // reports true.
                                for (Long did : expertDeptIds) {
                                    for (AdminInfo info : adminInfos) {
                                        if (info != null && !isAdmin) {
                                            if (info.getDeptIds() != null && info.getDeptIds().contains(did)) {
                                                isAdmin = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (isAdmin) {
                                        break;
                                    }
                                }
                            }
                        }
                        if (listener != null) {
                            listener.onDataReceived(isAdmin);
                        }
                    }
                });
    }

    /**
     * Scans every entry without stopping early: role 0 grants outright, and role 5 grants only if
     * the contacts database finds that entry's uid in orgId. Entries with no roles are skipped,
     * and a null or empty list returns false.
     */
    public static boolean hasAdminRole(long orgId, List<AdminInfo> adminInfos) {
        boolean isAdmin = false;
        if (adminInfos != null && adminInfos.size() != 0) {
            for (AdminInfo info : adminInfos) {
                if (!CollectionUtils.isEmptyCollection(info.getRoles())) {
                    if (info.getRoles().contains(0)) {
                        isAdmin = true;
                    } else if (info.getRoles().contains(5)) {
                        if (ServiceLocator.getInstance().getContactsDbStore().getUserInOrg(orgId, Long.valueOf(info.getUid())) != null) {
                            isAdmin = true;
                        }
                    }
                }
            }
        }
        return isAdmin;
    }

    /**
     * Reads the cached entries under orgId as a string key and handles each entry whose uid equals
     * uid; there is no break, so every match is processed. A missing map, list or matching entry
     * with roles does nothing, not even a toast.
     */
    public static void openDeptSelector(Activity activity, long orgId, String uid, int requestCode) {
        Map<String, List<AdminInfo>> map = AccountManager.getInstance().getOrgAdminInfos();
        if (map != null && !map.isEmpty()) {
            List<AdminInfo> adminInfoList = map.get(String.valueOf(orgId));
            if (adminInfoList != null && !adminInfoList.isEmpty()) {
                for (AdminInfo info : adminInfoList) {
                    if (info.getUid().equals(uid) && !CollectionUtils.isEmptyCollection(info.getRoles())) {
                        // Roles 0 or 5 open the whole organization; otherwise role 3 or menu
                        // permission 3 for this organization is needed, and without either the
                        // admin_error toast shows.
                        if (info.getRoles().contains(0) || info.getRoles().contains(5)) {
                            SelectDepartActivity.startWithOrg(activity, 1, orgId, 1, requestCode);
                        } else {
                            if (info.getRoles().contains(3) || AccountManager.getInstance().hasMenuPermission(3L, orgId)) {
                                // A department id of 0 is treated like an organization-wide role;
                                // otherwise the picker gets copies of the listed ids, and a null
                                // list opens nothing.
                                if (info.getDeptIds() != null && info.getDeptIds().contains(0L)) {
                                    SelectDepartActivity.startWithOrg(activity, 1, orgId, 1, requestCode);
                                } else if (info.getDeptIds() != null) {
                                    SelectDepartActivity.startWithDepartments(activity, 1, orgId, new ArrayList<>(info.getDeptIds()), new ArrayList<>(), 1, false, requestCode);
                                }
                            } else {
                                ToastUtils.showResToast(activity, R.string.admin_error);
                            }
                        }
                    }
                }
            }
        }
    }
}
