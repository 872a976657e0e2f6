/*
 * Keeps one process-wide cache of the user's organizations: two id lists saved in preferences as
 * comma-joined strings, plus organization and org-with-branch lists read from the contacts
 * database. The constructor reads the saved ids and then refreshes both database lists.
 * getOrganizations and getOrgAndBranches reload lazily when their list is empty and return
 * read-only views backed by the live lists. setOrgIds and removeOrg change the id lists and write
 * them back to preferences. clear empties everything and drops the singleton, so the next
 * getInstance builds a fresh cache.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;

import com.google.common.base.Joiner;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class OrganizationCache {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile OrganizationCache instance;
    /**
     * Filled by refreshOrgList and read by getOrgName. It is a plain HashMap, unlike the
     * copy-on-write lists beside it.
     */
    private Map<Long, String> orgNames = new HashMap<>();
    private CopyOnWriteArrayList<Long> realOrgIds = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<Long> allOrgIds = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OrganizationVo> orgList = new CopyOnWriteArrayList<>();
    /**
     * A view, not a copy: callers of getOrganizations see later changes to orgList but cannot
     * modify it.
     */
    private List<OrganizationVo> orgListView = Collections.unmodifiableList(orgList);
    private CopyOnWriteArrayList<OrgAndBranchVO> orgAndBranchList = new CopyOnWriteArrayList<>();
    private List<OrgAndBranchVO> orgAndBranchListView = Collections.unmodifiableList(orgAndBranchList);

    private OrganizationCache() {
        loadOrgIds();
        refresh();
    }

    public static OrganizationCache getInstance() {
        if (instance == null) {
            synchronized (OrganizationCache.class) {
                if (instance == null) {
                    instance = new OrganizationCache();
                }
            }
        }
        return instance;
    }

    private List<OrganizationVo> fetchOrganizations() {
        return ServiceLocator.getInstance().getContactsDbManager().findAllOrganizations();
    }

    /**
     * Returns null when no user id is logged in. A uid that is not numeric makes Long.valueOf
     * throw.
     */
    private List<OrgAndBranchVO> fetchOrgAndBranches() {
        String uid = AccountManager.getInstance().getUid();
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        return ServiceLocator.getInstance().getContactsDbManager().findOrgAndBranches(Long.valueOf(uid));
    }

    /**
     * Each preference string is split on commas and every piece is parsed with Long.parseLong. A
     * non-numeric piece throws NumberFormatException out of the constructor. Repeated ids are kept
     * only once.
     */
    private void loadOrgIds() {
        String cacheRealOrgIds = PrefsHelper.getCache().readString(
                "real_orgids");
        if (!TextUtils.isEmpty(cacheRealOrgIds)) {
            String[] ids = cacheRealOrgIds.split(",");
            int count = ids.length;
            for (int i = 0; i < count; i++) {
                long orgId = Long.parseLong(ids[i]);
                if (!realOrgIds.contains(orgId)) {
                    realOrgIds.add(orgId);
                }
            }
        }
        String cacheAllOrgIds = PrefsHelper.getCache().readString(
                "all_orgids");
        if (!TextUtils.isEmpty(cacheAllOrgIds)) {
            String[] ids = cacheAllOrgIds.split(",");
            int count = ids.length;
            for (int i = 0; i < count; i++) {
                long orgId = Long.parseLong(ids[i]);
                if (!allOrgIds.contains(orgId)) {
                    allOrgIds.add(orgId);
                }
            }
        }
    }

    /**
     * Replaces orgList with the database contents and adds each name to orgNames. Names already in
     * the map are not removed first.
     */
    private void refreshOrgList() {
        List<OrganizationVo> list = fetchOrganizations();
        orgList.clear();
        if (CollectionUtils.isNotEmptyCollection(list)) {
            for (OrganizationVo item : list) {
                orgNames.put(item.id, item.name);
                orgList.add(item);
            }
        }
    }

    /**
     * Setting instance to null means any caller still holding the old object keeps an empty,
     * detached cache. The saved preferences are blanked so loadOrgIds finds nothing next time.
     */
    public void clear() {
        realOrgIds.clear();
        allOrgIds.clear();
        orgList.clear();
        orgNames.clear();
        orgAndBranchList.clear();
        instance = null;

        PrefsHelper.getCache()
            .putString("real_orgids", "");
        PrefsHelper.getCache()
            .putString("all_orgids", "");
    }

    /**
     * Returns a fresh copy, so callers may modify it without touching the cache.
     */
    public List<Long> getAllOrgIds() {
        List<Long> list = new ArrayList<Long>();
        if (CollectionUtils.isNotEmptyCollection(allOrgIds)) {
            list.addAll(allOrgIds);
        }
        return list;
    }

    public List<Long> getRealOrgIds() {
        List<Long> list = new ArrayList<Long>();
        if (CollectionUtils.isNotEmptyCollection(realOrgIds)) {
            list.addAll(realOrgIds);
        }
        return list;
    }

    // 返回不可被修改的List
    public List<OrganizationVo> getOrganizations() {
        if (CollectionUtils.isEmptyCollection(orgList)) {
            refreshOrgList();
        }
        return orgListView;
    }

    /**
     * Unknown ids give an empty string, never null.
     */
    public String getOrgName(long orgId) {
        return orgNames.get(orgId) == null ? "" : orgNames.get(orgId);
    }

    public List<OrgAndBranchVO> getOrgAndBranches() {
        if (CollectionUtils.isEmptyCollection(orgAndBranchList)) {
            refreshOrgAndBranches();
        }
        return orgAndBranchListView;
    }

    /**
     * Calling remove on the copy-on-write lists while iterating them is allowed, because their
     * iterators walk a snapshot. The saved preferences are rewritten before the in-memory
     * organization lists are pruned.
     */
    public void removeOrg(long orgId) {
        realOrgIds.remove(orgId);
        allOrgIds.remove(orgId);
        PrefsHelper.getCache().putString("real_orgids",
                Joiner.on(",").join(realOrgIds));
        PrefsHelper.getCache().putString("all_orgids",
                Joiner.on(",").join(allOrgIds));
        if (CollectionUtils.isNotEmptyCollection(orgList)) {
            for (OrganizationVo vo : orgList) {
                if (vo.id == orgId) {
                    orgList.remove(vo);
                    orgNames.remove(vo.id);
                }
            }
        }
        if (CollectionUtils.isNotEmptyCollection(orgAndBranchList)) {
            for (OrgAndBranchVO orgAndBranchVO : orgAndBranchList) {
                if (orgAndBranchVO.organizationVo.getId() == orgId) {
                    orgAndBranchList.remove(orgAndBranchVO);
                }
            }
        }
    }

    /**
     * Rebuilds both id lists: the real ids come from the argument, and the full list is those ids
     * plus every key of directVersion that is not already present. When directVersion is null,
     * VersionCache's map is used. If the current org is no longer listed, it becomes the first
     * real id, else the first id of the full list, else 0. For example, real [5,7] and keys {7,9}
     * give full [5,7,9], and a current org 3 changes to 5.
     */
    public void setOrgIds(List<Long> realOrgIds2,
                          TreeMap<Long, Long> directVersion) {

        realOrgIds.clear();
        allOrgIds.clear();
        if (!CollectionUtils.isEmptyCollection(realOrgIds2)) {
            realOrgIds.addAll(realOrgIds2);
            allOrgIds.addAll(realOrgIds2);
        }

        if (directVersion == null) {
            directVersion = VersionCache.getInstance().getDirectVersion();
        }

        if (directVersion != null) {
            allOrgIds.addAllAbsent(directVersion.keySet());
        }
        long currentOrgId = AccountManager.getInstance()
            .getCurrentOrgIdOrDefault();

        if (!allOrgIds.contains(currentOrgId)) {
            long newDefaultOrgId = 0;
            if (realOrgIds.size() > 0) {
                newDefaultOrgId = realOrgIds.get(0);
            } else if (allOrgIds.size() > 0) {
                newDefaultOrgId = allOrgIds.get(0);
            }
            AccountManager.getInstance().setCurrentOrgId(newDefaultOrgId);
        }

        PrefsHelper.getCache().putString("all_orgids",
                Joiner.on(",").join(allOrgIds));
        PrefsHelper.getCache().putString("real_orgids",
                Joiner.on(",").join(realOrgIds));
    }

    public void refresh() {
        refreshOrgList();
        refreshOrgAndBranches();
    }

    /**
     * The view is recreated, but it still wraps the same list object, so references callers
     * already hold stay live.
     */
    public void refreshOrgAndBranches() {
        List<OrgAndBranchVO> list = fetchOrgAndBranches();
        orgAndBranchList.clear();
        if (CollectionUtils.isNotEmptyCollection(list)) {
            orgAndBranchList.addAll(list);
        }
        orgAndBranchListView = Collections.unmodifiableList(orgAndBranchList);
    }
}
