/*
 * Carries the one MessageVo passed to its constructor.
 */
package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.im.model.MessageVo;

public class EventRevokeMessage {
    public MessageVo messageVo;

    public EventRevokeMessage(MessageVo vo) {
        this.messageVo = vo;
    }
}
