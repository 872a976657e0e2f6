/*
 * Client stubs for three remote calls of the DocumentCommonSuper service. For each call a static
 * packer builds the request bytes, the inherited invoke sends them under the service and method
 * names, and a static unpacker turns the ResponseNode into a return code. Out-values are written
 * through holders or into a caller's list. Each call has a short overload that passes 10000 and
 * true as timeout and sync flag, and get() hands out one shared client.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class DocumentCommonSuperClient extends AaceInvoker {
	public int delDocumentOrgOpen(final long orgId, final StringHolder orgName) {
		return delDocumentOrgOpen(orgId, orgName, 10000, true);
	}

	public int delDocumentOrgOpen(final long orgId,
			final StringHolder orgName, final int timeoutMs, final boolean sync) {
		byte[] reqData = __packDelDocumentOrgOpen(orgId);
		ResponseNode response = invoke("DocumentCommonSuper", "delDocumentOrgOpen", reqData, timeoutMs, sync);
		return __unpackDelDocumentOrgOpen(response, orgName);
	}

	/**
	 * The request is a field-count byte of 1, then type tag 2 (the tag the struct classes use for
	 * long fields), then orgId. The array is sized to exactly 2 plus sizeOfLong, so packing fills
	 * it with no spare bytes.
	 */
	public static byte[] __packDelDocumentOrgOpen(final long orgId) {
		PackBuffer buff = new PackBuffer();
		byte[] header = new byte[2];
		header[0] = (byte)1;
		header[1] = (byte)2;
		byte[] rc = new byte[2 + PackBuffer.sizeOfLong(orgId)];
		buff.setOutBuffer(rc);
		buff.packByte(header[0]);
		buff.packByte(header[1]);
		buff.packLong(orgId);
		return rc;
	}
	/**
	 * A nonzero transport retcode is returned without reading the body. Otherwise the body holds
	 * the server's int code, then a field count that must be at least 1, then a string-tagged
	 * orgName.
	 */
	public static int __unpackDelDocumentOrgOpen(final ResponseNode response, 
			final StringHolder orgName) {
		int rc = response.getRetcode();
		if (rc != 0) { return rc; }
		PackBuffer buff = new PackBuffer();
		buff.setInBuffer(response.getRspdata());
		try {
			rc = buff.unpackInt();
			do {
				if (buff.unpackByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				orgName.setValue(buff.unpackString());
			} while (false);
		} catch (PackException ex) { if (rc == 0) rc = -90006; }
		return rc;
	}

	public int getDocumentOrgOpens(final ArrayList<DocumentOrgOpen> orgOpens, final StringHolder suo) {
		return getDocumentOrgOpens(orgOpens, suo, 10000, true);
	}

	public int getDocumentOrgOpens(final ArrayList<DocumentOrgOpen> orgOpens,
			final StringHolder suo, final int timeoutMs, final boolean sync) {
		byte[] reqData = __packGetDocumentOrgOpens();
		ResponseNode response = invoke("DocumentCommonSuper", "getDocumentOrgOpens", reqData, timeoutMs, sync);
		return __unpackGetDocumentOrgOpens(response, orgOpens, suo);
	}

	public static byte[] __packGetDocumentOrgOpens() {
		// no parameters: field count 0
		return new byte[]{0};
	}
	/**
	 * Expects at least 2 fields: a DocumentOrgOpen vector, then a string. Elements are appended to
	 * orgOpens without clearing it first, so earlier entries and those decoded before a failure
	 * stay in the list.
	 */
	public static int __unpackGetDocumentOrgOpens(final ResponseNode response, 
			final ArrayList<DocumentOrgOpen> orgOpens, 
			final StringHolder suo) {
		int rc = response.getRetcode();
		if (rc != 0) { return rc; }
		PackBuffer buff = new PackBuffer();
		buff.setInBuffer(response.getRspdata());
		try {
			rc = buff.unpackInt();
			do {
				if (buff.unpackByte() < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int len = buff.unpackInt();
				// Rejects negatives and counts above 10 * 1024 * 1024 = 10485760 before
				// ensureCapacity allocates anything.
				if (len > (10 * 1024 * 1024) || len < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				orgOpens.ensureCapacity(len);
				for (int i = 0; i < len; i++) {
					DocumentOrgOpen element = new DocumentOrgOpen();
					element.unpackData(buff);
					orgOpens.add(element);
				}
				if (!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				suo.setValue(buff.unpackString());
			} while (false);
		} catch (PackException ex) { if (rc == 0) rc = -90006; }
		return rc;
	}

	public int setDocumentOrgOpen(final DocumentOrgOpen orgOpen, final StringHolder suo) {
		return setDocumentOrgOpen(orgOpen, suo, 10000, true);
	}

	public int setDocumentOrgOpen(final DocumentOrgOpen orgOpen,
			final StringHolder suo, final int timeoutMs, final boolean sync) {
		byte[] reqData = __packSetDocumentOrgOpen(orgOpen);
		ResponseNode response = invoke("DocumentCommonSuper", "setDocumentOrgOpen", reqData, timeoutMs, sync);
		return __unpackSetDocumentOrgOpen(response, suo);
	}

	/**
	 * Uses the same two-byte prefix, but with tag 6 for a struct argument. The buffer is exactly 2
	 * + orgOpen.size(), so size() must match what packData writes.
	 */
	public static byte[] __packSetDocumentOrgOpen(final DocumentOrgOpen orgOpen) {
		PackBuffer buff = new PackBuffer();
		byte[] header = new byte[2];
		header[0] = (byte)1;
		header[1] = (byte)6;
		int len = orgOpen.size();
		byte[] rc = new byte[2 + len];
		buff.setOutBuffer(rc);
		buff.packByte(header[0]);
		buff.packByte(header[1]);
		orgOpen.packData(buff);
		return rc;
	}
	public static int __unpackSetDocumentOrgOpen(final ResponseNode response, 
			final StringHolder suo) {
		int rc = response.getRetcode();
		if (rc != 0) { return rc; }
		PackBuffer buff = new PackBuffer();
		buff.setInBuffer(response.getRspdata());
		try {
			rc = buff.unpackInt();
			do {
				if (buff.unpackByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				suo.setValue(buff.unpackString());
			} while (false);
		} catch (PackException ex) { if (rc == 0) rc = -90006; }
		return rc;
	}

	/**
	 * The null check is repeated under uniqLock_ so that threads racing past the first check
	 * create only one client. Because the field is volatile, readers that skip the lock see the
	 * assigned instance.
	 */
	public static DocumentCommonSuperClient get() {
		if (null == uniqInstance) {
			uniqLock_.lock();
			if (null == uniqInstance) {
				uniqInstance = new DocumentCommonSuperClient();
			}
			uniqLock_.unlock();
		}
		return uniqInstance;
	}

	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile DocumentCommonSuperClient uniqInstance = null;
}
