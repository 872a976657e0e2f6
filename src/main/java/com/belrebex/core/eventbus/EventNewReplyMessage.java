/*
 * Carries a list of MessageVo objects, stored exactly as the constructor receives it.
 */
package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.im.model.MessageVo;

import java.util.List;

public class EventNewReplyMessage {
    public List<MessageVo> list;

    public EventNewReplyMessage(List<MessageVo> list) {
        this.list = list;
    }

}
