/*
 * Receives the selection results that BaseSelectFragment.notifyCallback forwards from the
 * selection fragments.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.fragment;

import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectCallbackVo;

public interface SelectCallback {
    void onCallback(SelectCallbackVo callbackVo);
}
