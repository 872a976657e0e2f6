/*
 * Sends a recommend request to the OrgJoinApply service through the inherited invoke and turns the
 * reply into an int result. recommend packs orgId and applyInfo with __packRecommend, passes the
 * bytes to invoke, then decodes the ResponseNode with __unpackRecommend. get hands out one shared
 * instance that is built on first use.
 */
package com.belrebex.protocol.orgjoinapply;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Client for the "OrgJoinApply" service: a member recommends someone to join an organization.
 */
public class OrgJoinApplyClient extends AaceInvoker {

	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile OrgJoinApplyClient uniqInstance = null;

	/**
	 * Double-checked locking: the volatile read skips the lock once the instance exists, and the
	 * second null check stops two racing threads from each building one.
	 */
	public static OrgJoinApplyClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}
		uniqLock_.lock();
		if (uniqInstance == null) {
			uniqInstance = new OrgJoinApplyClient();
		}
		uniqLock_.unlock();
		return uniqInstance;
	}

	public static byte[] __packRecommend(long orgId, JoinOrgApplyInfo applyInfo) {
		// Counts one byte for each putByte call plus the long and the struct: 3 +
		// sizeOfLong(orgId) + applyInfo.size(). The array is sized exactly, so size() must match
		// what packData writes.
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfLong(orgId);
		size += 1;
		size += applyInfo.size();
		byte[] data = new byte[size];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(data);
		buf.putByte((byte) 2);
		buf.putByte((byte) 2);
		buf.putLong(orgId);
		buf.putByte((byte) 6);
		applyInfo.packData(buf);
		return data;
	}

	public static int __unpackRecommend(ResponseNode response) {
		// A nonzero retcode is returned as-is without reading the body; otherwise the body's first
		// int is the result, and a PackException becomes -90006.
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		return ret;
	}

	public int recommend(long orgId, JoinOrgApplyInfo applyInfo) {
		return recommend(orgId, applyInfo, 10000, true);
	}

	public int recommend(long orgId, JoinOrgApplyInfo applyInfo, int timeout, boolean compress) {
		ResponseNode response = invoke("OrgJoinApply", "recommend", __packRecommend(orgId, applyInfo), timeout, compress);
		return __unpackRecommend(response);
	}
}
