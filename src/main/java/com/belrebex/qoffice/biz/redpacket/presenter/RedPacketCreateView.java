/*
 * Receives a successful creation result from RedPacketCreatePresenter.
 */
package com.belrebex.qoffice.biz.redpacket.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.redpacket.model.CreateResultVO;

public interface RedPacketCreateView extends BaseView{
    void showCreateResult(CreateResultVO resultVO);
}
