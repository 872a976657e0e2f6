/*
 * Decodes a getUserPhoneData response into a new list plus the return code, then passes both to
 * process. If the response fails to parse, the list can be empty or only partly filled.
 */
package com.belrebex.protocol.phonecontacts;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetUserPhoneDataCallback
    implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode rsn)
	{
		ArrayList<UserPhoneInfo> info = new ArrayList<UserPhoneInfo>();
		process(PhoneContactsClient.__unpackGetUserPhoneData(rsn, info), info);
	}

	protected abstract void process(int retcode, ArrayList<UserPhoneInfo> info);
}
