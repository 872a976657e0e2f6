/*
 * Has no fields; the type itself is the whole message.
 */
package com.belrebex.core.eventbus;

public class RefleshSmileEvent {
    // 重新加载表情数据
}
