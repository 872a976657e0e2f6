/*
 * View contract for listing gagged users and reporting each single addition or removal along with
 * the affected WQGagUserInfo.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.protocol.workcirclestruct.WQGagUserInfo;

import java.util.List;

public interface GagUserView extends BaseView {
    void showGagUsers(List<WQGagUserInfo> items);

    void onGagUserAdded(WQGagUserInfo gagUser);

    void onGagUserRemoved(WQGagUserInfo user);
}
