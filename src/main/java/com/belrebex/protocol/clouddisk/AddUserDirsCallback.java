/*
 * Adapts the ResponseProcessor interface: __process hands a new list to
 * CloudDiskClient.__unpackAddUserDirs, then passes the returned int and that list to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class AddUserDirsCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode __node) {
		// The list starts empty, so process receives an empty list, never null, when no names are
		// added.
		ArrayList<String> succeedIdNames = new ArrayList<String>();
		int __ret = CloudDiskClient.__unpackAddUserDirs(__node,succeedIdNames);
		process(__ret,succeedIdNames);
	}

	protected abstract void process(int __ret,ArrayList<String> succeedIdNames);
}
