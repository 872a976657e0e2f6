/*
 * Turns a raw response into a typed callback: __process unpacks the reply through
 * orgAnnouClient.__unpackRemindAnnou and passes the int result and the error text to the
 * subclass's process.
 */
package com.belrebex.protocol.organnou;

abstract public class RemindAnnouCallback implements
		com.belrebex.base.net.callback.ResponseProcessor {

	@Override
	public void __process(com.belrebex.base.component.aace.model.ResponseNode response) {
		com.belrebex.base.holder.StringHolder err_ = new com.belrebex.base.holder.StringHolder();
		// Java evaluates arguments left to right, so err_ is read only after the unpack call
		// returns.
		process(orgAnnouClient.__unpackRemindAnnou(response, err_),
				err_.getValue());
	}

	abstract protected void process(int result, String err);
}
