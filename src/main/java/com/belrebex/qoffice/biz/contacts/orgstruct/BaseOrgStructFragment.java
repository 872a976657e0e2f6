/*
 * Base for the list fragments of the organization screen: it defines the item-click callback the
 * host implements, and default department id 0 and empty invite name.
 */
package com.belrebex.qoffice.biz.contacts.orgstruct;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;

public abstract class BaseOrgStructFragment extends BaseFragment {

    public interface OrgItemClickListener {
        void onOrgItemClick(BaseOrgStructFragment fragment, OrgViewItem item);
    }

    protected long getDepartmentId() {
        return 0;
    }

    protected String getInviteName() {
        return "";
    }
}
