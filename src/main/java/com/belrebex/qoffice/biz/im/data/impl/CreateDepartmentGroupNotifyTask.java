/*
 * Passes the new department group's id to the caller's callback, if one was given, once the posted
 * task runs.
 */
package com.belrebex.qoffice.biz.im.data.impl;

class CreateDepartmentGroupNotifyTask implements Runnable {
	final CreateDepartmentGroupHandler handler;
	final long resultId;

	CreateDepartmentGroupNotifyTask(CreateDepartmentGroupHandler handler, long resultId) {
		this.handler = handler;
		this.resultId = resultId;
	}

	@Override
	public void run() {
		if (handler.callback != null) {
			handler.callback.onDataReceived(resultId);
		}
	}

}
