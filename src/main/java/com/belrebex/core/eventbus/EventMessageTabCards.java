/*
 * Has no fields, so only its type carries meaning for receivers.
 */
package com.belrebex.core.eventbus;

public class EventMessageTabCards {
    // 通知消息界面重新请求名片接口更新界面
}
