package com.belrebex.qoffice.biz.openaccount.service;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.qoffice.biz.openaccount.model.AccountMenu;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;

import java.util.ArrayList;
import java.util.List;

/**
 * getAccount returns its result directly, while refreshes, menu actions and fetches by id report
 * through a DataCallback.
 */
public interface OpenAccountService {

    OpenAccountVo getAccount(String openId);

    void refreshAccount(OpenAccountVo openAccount, DataCallback<OpenAccountVo> cb);

    void sendMenuAction(String openId, AccountMenu menu, DataCallback<Void> cb);

    void setTop(String openId, boolean top);

    void fetchByIds(ArrayList<String> opens, DataCallback<List<OpenAccountVo>> cb);
}
