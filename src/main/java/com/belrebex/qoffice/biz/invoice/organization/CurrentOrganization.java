/*
 * Holds one process-wide selected organization in a static field and returns its id, name and
 * address, or 0 and empty strings while nothing is selected. select looks the organization up
 * through the AccountManager singleton: id 0 takes the account's current organization directly,
 * and any other id goes through findOrganization first.
 */
package com.belrebex.qoffice.biz.invoice.organization;

import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;

public class CurrentOrganization {
    
    /**
     * Null until select runs; stays null if AccountManager also returns null, so the getters keep
     * their defaults.
     */
    private static OrganizationVo currentOrganization;

    public static long getOrgId() {
        if (currentOrganization == null) {
            return 0;
        }
        return currentOrganization.id;
    }

    public static String getOrgName() {
        if (currentOrganization == null) {
            return "";
        }
        return currentOrganization.name;
    }

    public static String getOrgAddress() {
        if (currentOrganization == null) {
            return "";
        }
        return currentOrganization.address;
    }

    public static void select(long orgId) {
        if (orgId == 0) {
            currentOrganization = AccountManager.getInstance().getCurrentOrganization();
            return;
        }

        // Fall back to the current organization when the id is unknown
        currentOrganization = AccountManager.getInstance().findOrganization(orgId);
        if (currentOrganization == null) {
            currentOrganization = AccountManager.getInstance().getCurrentOrganization();
        }
    }
}
