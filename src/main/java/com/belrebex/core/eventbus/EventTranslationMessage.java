/*
 * Holds no fields; receivers react to the type itself.
 */
package com.belrebex.core.eventbus;

public class EventTranslationMessage {
    // 通知聊天界面重新刷新数据
}
