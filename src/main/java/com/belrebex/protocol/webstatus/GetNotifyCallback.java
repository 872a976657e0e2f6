/*
 * Turns a getNotify response into typed arguments for the subclass's process method.
 * WebStatusClient decodes the return code and the boolean.
 */
package com.belrebex.protocol.webstatus;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

public abstract class GetNotifyCallback implements ResponseProcessor
	{
		@Override
		public void __process(ResponseNode obj) {
			// A fresh holder per response. If decoding stops early, process sees its unset value.
			BooleanHolder __r_isAllowTrans = new BooleanHolder();
			int ret=WebStatusClient.__unpackGetNotify(obj,
					__r_isAllowTrans);
			process(ret, __r_isAllowTrans.getValue());
		}
		protected abstract void process(int ret, boolean isAllowTrans
			);
	}
