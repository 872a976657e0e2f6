/*
 * Holds no data; receivers respond to the type alone.
 */
package com.belrebex.core.eventbus;

public class IntelligentEvent {
    // 通知智能界面重新请求数据刷新界面
}
