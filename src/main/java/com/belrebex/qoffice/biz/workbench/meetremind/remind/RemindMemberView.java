/*
 * View for the sign-in member screen: told when sign-in closes, and given the signed and unsigned
 * member lists.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import com.belrebex.base.core.BaseView;
import com.belrebex.router.model.MemberAble;

import java.util.List;

public interface RemindMemberView extends BaseView {

    void onSignInClosed();

    void showMemberLists(List<MemberAble> signMemberList, List<MemberAble> unSignMemberList);

    @Override
    void showMessage(String message);
}
