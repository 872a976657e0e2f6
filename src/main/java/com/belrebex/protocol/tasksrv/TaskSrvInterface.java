/*
 * Turns a packed closeReminds request into a call on an abstract method that a subclass
 * implements. registerHandler binds the service and method names to __closeReminds, which decodes
 * a map of long keys to long values and passes it on.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.handler.BaseHandler;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.TreeMap;

public abstract class TaskSrvInterface extends BaseHandler {

	public int __closeReminds(byte[] _d) {
		PackBuffer __b = new PackBuffer();
		__b.setBuffer(_d);
		TreeMap<Long, Long> uids;
		try {
			if (__b.getByte() < 1) {
				throw new PackException(
						3,
						"PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(__b.getFieldType().baseType,
					(byte) 5)) {
				throw new PackException(
						5,
						"PACK_TYPEMATCH_ERROR");
			} else {
				int map_size = __b.getInt();
				if (map_size > 10485760
						|| map_size < 0)
					throw new PackException(
							3,
							"PACK_LENGTH_ERROR");
				uids = new TreeMap<Long, Long>();
				for (int i = 0; i < map_size; i++) {
					Long key;
					Long value;

					// Map entries are read as bare pairs of longs with no tag per entry; a
					// repeated key keeps its last value in the TreeMap.
					key = new Long(__b.getLong());
					value = new Long(__b.getLong());

					uids.put(key, value);
				}
			}
		} catch (PackException e) {
			return 6;
		}

		closeReminds(uids);
		return -90005;
	}

	@Override
	protected boolean registerHandler() {
		// The decoder is named here by a string, so renaming __closeReminds requires changing this
		// argument too.
		if (!aaceMgr_.registerMethod("TaskSrv","closeReminds",this,"__closeReminds",0)) {
			return false;
		}
		return true;
	}

	protected abstract void closeReminds(TreeMap<Long, Long> uids);
}
