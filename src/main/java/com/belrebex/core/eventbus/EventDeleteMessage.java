/*
 * Carries messages to delete as a list: either the caller's own list or a new one-element list
 * built from one message.
 */
package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.im.model.MessageVo;

import java.util.ArrayList;
import java.util.List;

public class EventDeleteMessage {
    public List<MessageVo> messageList;

    public EventDeleteMessage(MessageVo vo) {
        messageList = new ArrayList<>();
        messageList.add(vo);
    }

    public EventDeleteMessage(List<MessageVo> messageList) {
        this.messageList = messageList;
    }
}
