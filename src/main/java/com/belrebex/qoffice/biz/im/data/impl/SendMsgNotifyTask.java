/*
 * Runnable that tells the sender the message went through, passing null, if a callback was given.
 */
package com.belrebex.qoffice.biz.im.data.impl;

class SendMsgNotifyTask implements Runnable {
	final SendMsgHandler handler;

	SendMsgNotifyTask(SendMsgHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		if (handler.callback != null) {
			handler.callback.onDataReceived(null);
		}
	}

}
