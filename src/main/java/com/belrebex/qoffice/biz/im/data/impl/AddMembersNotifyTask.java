/*
 * Runnable that tells the add-members caller the change is done, passing null, if a callback was
 * given.
 */
package com.belrebex.qoffice.biz.im.data.impl;

class AddMembersNotifyTask implements Runnable {
	final AddMembersHandler handler;

	AddMembersNotifyTask(AddMembersHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		if (handler.callback != null) {
			handler.callback.onDataReceived(null);
		}
	}
}
