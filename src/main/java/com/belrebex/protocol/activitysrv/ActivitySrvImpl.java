package com.belrebex.protocol.activitysrv;

import java.util.ArrayList;

/**
 * 活动消息
 */
public class ActivitySrvImpl extends ActivitySrvInterface
{
	/**
	* pushRemind 推送消息
	*/
	public void pushRemind(String reserved) {
	}

	/**
	* updateActivityStatus 更新活动状态
	*/
	public void updateActivityStatus(ArrayList<Long> dayTimes, int reserved) {
	}
}
