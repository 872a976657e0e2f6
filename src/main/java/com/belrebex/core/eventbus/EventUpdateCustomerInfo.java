package com.belrebex.core.eventbus;

/**
 * Description : 更新客户信息
 */

public class EventUpdateCustomerInfo {
}
