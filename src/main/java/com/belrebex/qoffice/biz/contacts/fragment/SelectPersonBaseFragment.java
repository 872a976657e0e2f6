/*
 * Shared base for the select-person fragments. It holds the selection state and settings handed
 * over by configure, and forwards events to the host's listener.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.router.model.IUserVo;

import java.util.List;
import java.util.Map;

public abstract class SelectPersonBaseFragment extends BaseFragment implements SelectPersonActivity.Refreshable {

    protected Map<String, IUserVo> selectedUsers;
    protected Map<String, IUserVo> disabledUsers;
    protected List<IUserVo> candidateUsers;

    protected OnPersonSelectListener callback;
    protected int selectMode;
    protected int ownerId;
    protected int scope;

    /**
     * Events are dropped while no callback has been configured.
     */
    protected void postSelectEvent(EventSelectPerson event) {
        if (callback != null) {
            callback.onPersonSelect(event);
        }
    }

    /**
     * 设置所需要的回调函数和数据源
     *
     * @param callback 回调
     */
    public void configure(int selectMode, int ownerId, Map<String, IUserVo> selectedUsers,
            Map<String, IUserVo> disabledUsers, List<IUserVo> candidateUsers, int scope, OnPersonSelectListener
            callback) {
        // The maps and the list are stored by reference, so selection changes made elsewhere show
        // here. Subclasses pass them to their adapters in onCreateView, so configure should run
        // before that.
        this.selectMode = selectMode;
        this.ownerId = ownerId;
        this.selectedUsers = selectedUsers;
        this.disabledUsers = disabledUsers;
        this.scope = scope;
        this.candidateUsers = candidateUsers;
        this.callback = callback;
    }

}
