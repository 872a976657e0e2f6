/*
 * Turns a raw response into a typed result: __process unpacks it with
 * CloudCertClient.__unpackCheckAdmin into a BooleanHolder, then passes the returned code and flag
 * to the subclass's process.
 */
package com.belrebex.protocol.cloudcert;

import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class CheckAdminCallback implements ResponseProcessor {

	@Override
    public void __process(ResponseNode responseNode) {
     	 BooleanHolder isAdmin = new BooleanHolder();

        int code = CloudCertClient.__unpackCheckAdmin(responseNode, isAdmin);

		process(code, isAdmin.getValue());
    }

	protected abstract void process(int code, boolean isAdmin);
}
