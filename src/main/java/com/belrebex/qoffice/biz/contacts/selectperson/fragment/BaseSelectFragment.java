/*
 * Shared base for the person-selection fragments. setArguments stores a SelectFragmentVO, a
 * SelectRuleVO and a SelectCallback in fields, and the helpers read the fragment type and the
 * wait-search flag from that SelectFragmentVO. Subclasses report results upward through
 * notifyCallback and must implement refreshData.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.fragment;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.BasePresenter;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectCallbackVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;

public abstract class BaseSelectFragment<P extends BasePresenter> extends BaseFragment<P> {

    protected SelectFragmentVO fragmentVo;
    protected SelectRuleVO ruleVo;
    protected SelectCallback callback;

    public void loadData() {

    }

    /**
     * Drops the result silently when no callback was supplied.
     */
    public void notifyCallback(SelectCallbackVo callbackVo) {
        if (callback != null) {
            callback.onCallback(callbackVo);
        }
    }

    /**
     * Yields 0 when no SelectFragmentVO is set, so isType12 and the other type checks all return
     * false in that case.
     */
    public int getFragmentType() {
        return fragmentVo != null ? fragmentVo.getFragmentType() : 0;
    }

    public SelectFragmentVO getFragmentVo() {
        return fragmentVo;
    }

    public String getTitle() {
        return fragmentVo != null ? fragmentVo.getTitle() : "";
    }

    /**
     * This overload keeps the three objects in fields; the newInstance factories call it right
     * after construction.
     */
    public void setArguments(SelectFragmentVO fragmentVO, SelectRuleVO ruleVO, SelectCallback callback) {
        this.fragmentVo = fragmentVO;
        this.ruleVo = ruleVO;
        this.callback = callback;
    }

    public boolean isType12() {
        return getFragmentType() == 12;
    }

    public abstract void refreshData();

    public void setWaitSearch(boolean waitSearch) {
        if (fragmentVo != null) {
            fragmentVo.setWaitSearch(waitSearch);
        }
    }

    public boolean isType1OrType9() {
        return getFragmentType() == 1 || getFragmentType() == 9;
    }

    /**
     * Example: type 12 with the flag set still gives false; any other type gives true only when
     * fragmentVo is present and its flag is set.
     */
    public boolean isWaitingSearch() {
        if (!isType12() && fragmentVo != null && fragmentVo.getWaitSearch()) {
            return true;
        }
        return false;
    }
}
