package com.belrebex.qoffice.org;

import com.belrebex.router.AppServices;
import com.belrebex.router.service.AccountApi;
import com.belrebex.router.service.OrgApi;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Knows the enterprise type of each org the user belongs to: a verified org or an unverified
 * team, with the codes that AccountApi.getTypeOrg() and getTypeTeam() give. Types arrive with the
 * login reply (cacheOrgType); an org missing from that cache is looked up through OrgApi. The
 * current org and the org ids come from AccountApi, the edu orgs from OrgApi's edu version map.
 */
public class OrgTypeManager {

    public static final int TYPE_ORG = 1;
    public static final int TYPE_TEAM = 2;
    /** The rights page is for verified enterprises, which are orgs of TYPE_ORG. */
    public static final int TYPE_ENTERPRISE = TYPE_ORG;

    private static final int TYPE_UNKNOWN = -1;

    private static volatile OrgTypeManager instance;

    private final Map<Long, Integer> orgTypes = new ConcurrentHashMap<>();

    private OrgTypeManager() {
    }

    public static OrgTypeManager getInstance() {
        if (instance == null) {
            synchronized (OrgTypeManager.class) {
                if (instance == null) {
                    instance = new OrgTypeManager();
                }
            }
        }
        return instance;
    }

    public void cacheOrgType(long orgId, int type) {
        orgTypes.put(orgId, type);
    }

    /**
     * The cached type, else the one OrgApi holds for the org (kept when it is known), else -1.
     */
    public int getOrgType(long orgId) {
        Integer type = orgTypes.get(orgId);
        if (type != null) {
            return type;
        }
        OrgApi orgApi = AppServices.getOrgApi();
        if (orgApi == null || orgId == 0) {
            return TYPE_UNKNOWN;
        }
        int found = orgApi.getEnterpriseType(orgId);
        if (found == TYPE_ORG || found == TYPE_TEAM) {
            orgTypes.put(orgId, found);
        }
        return found;
    }

    public boolean isCurrentOrg() {
        return getOrgType(currentOrgId()) == TYPE_ORG;
    }

    public boolean isCurrentTeam() {
        return getOrgType(currentOrgId()) == TYPE_TEAM;
    }

    /**
     * True for a personal account: one that holds no org ids. Every caller reads it that way (a
     * personal account gets the create-team offer, the personal app error, no disk and no card).
     * Edu orgs are not counted; hasEduOrg() tells of them.
     */
    public boolean hasNoOrgIds() {
        AccountApi accountApi = AppServices.getAccountApi();
        List<Long> orgIds = accountApi == null ? null : accountApi.getOrgIds();
        return orgIds == null || orgIds.isEmpty();
    }

    public boolean hasEduOrg() {
        OrgApi orgApi = AppServices.getOrgApi();
        TreeMap<Long, Long> eduOrgs = orgApi == null ? null : orgApi.getEDUOrgVerMap();
        return eduOrgs != null && !eduOrgs.isEmpty();
    }

    /** True when the user is in any org, an edu org included. */
    public boolean hasAnyOrg() {
        return !hasNoOrgIds() || hasEduOrg();
    }

    /** The disk belongs to orgs, so a personal account has none to show. */
    public boolean isDiskHidden() {
        return hasNoOrgIds();
    }

    /**
     * A personal account has no org data to show on a person page, so a tapped phone contact is
     * dialled at once.
     */
    public boolean isDirectCallEnabled() {
        return hasNoOrgIds();
    }

    private long currentOrgId() {
        AccountApi accountApi = AppServices.getAccountApi();
        return accountApi == null ? 0 : accountApi.getCurrentOrgId();
    }
}
