package com.belrebex.qoffice.biz.open;

import com.belrebex.qoffice.org.OrgTypeManager;

/**
 * Whether the user's services are open: the user belongs to an enterprise, and the current
 * organisation is not a team, whose members get a limited service set.
 */
public class OpenManager {

    private static final OpenManager INSTANCE = new OpenManager();

    public static OpenManager getInstance() {
        return INSTANCE;
    }

    public boolean isOpened() {
        return OrgTypeManager.getInstance().hasNoOrgIds();
    }

    public boolean isLimited() {
        return OrgTypeManager.getInstance().isCurrentTeam();
    }
}
