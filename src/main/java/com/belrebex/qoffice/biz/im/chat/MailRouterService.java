/*
 * Serves mail and phone-record calls from other modules as a PhoneRecordApi router service and
 * forwards each one to the IM data source held by AppDataManager. refreshMail first packs the text
 * and time into a MessageVo.
 */
package com.belrebex.qoffice.biz.im.chat;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.model.IPhoneRecordVo;
import com.belrebex.router.service.PhoneRecordApi;

@RouterService
public class MailRouterService implements PhoneRecordApi {

    @Override
    public void clearMailConversation() {
        AppDataManager.getInstance().getImDataSource().clearMailConversation();
    }

    /**
     * A new MessageVo is built on every call; this service keeps no state between calls.
     */
    public void refreshMail(String message, long time) {

        MessageVo pushMsgVo = new MessageVo();
        pushMsgVo.type = 11;
        pushMsgVo.content = message;
        pushMsgVo.status = 2;
        pushMsgVo.sendTime = time;
        AppDataManager.getInstance().getImDataSource().refreshMailMessage(pushMsgVo);
    }

    @Override
    public void refreshPhoneRecord(IPhoneRecordVo phoneRecord) {
        AppDataManager.getInstance().getImDataSource().refreshPhoneRecord(phoneRecord);
    }
}
