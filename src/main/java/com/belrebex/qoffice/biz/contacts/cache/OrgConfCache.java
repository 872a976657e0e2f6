/*
 * Accepts a Long-keyed batch of OrgConfVo entries and checks whether a code matches an
 * organization.
 */
package com.belrebex.qoffice.biz.contacts.cache;

import com.belrebex.protocol.contacts.OrgConfVo;

import java.util.TreeMap;

public interface OrgConfCache {

    void putOrgConfs(TreeMap<Long, OrgConfVo> orgConfs);

    boolean isOrgCodeMatch(long orgId, String code);
}
