/*
 * Base class for handlers of calls that the "IMCore" server side pushes to this process.
 * registerHandler binds each remote method name to a decoder method by name, so renaming
 * __shutdown or __reportLocationError breaks dispatch. Each decoder checks the type tags, unpacks
 * the fields in order and, only if all are valid, calls the matching abstract hook. It returns 6
 * for a malformed payload and -90005 after the hook runs.
 */
package com.belrebex.base.component.aace.imcore;

import com.belrebex.base.component.aace.handler.BaseHandler;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

abstract public class IMCoreInterface extends BaseHandler {

	/**
	 * Implemented by subclasses; called only with fully decoded arguments.
	 */
	protected abstract void shutdown(String format, String errMsg, int type);

	protected abstract void reportLocationError(String format, String errMsg);

	public int __shutdown(byte[] message) {
		PackBuffer buffer = new PackBuffer();
		buffer.setBytes(message);

		String s_format_;
		String s_errMsg_;
		int n_type_;

		try {
			// Payloads shorter than 3 bytes are rejected before any field is read.
			if (buffer.remaining() < 3) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}

			// Fields must arrive in order: two tag-3 strings, then a tag-2 int. A wrong tag at any
			// position stops decoding.
			if (!PackBuffer.checkType(buffer.peekType().baseType, (byte) 3)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			s_format_ = buffer.readString();

			if (!PackBuffer.checkType(buffer.peekType().baseType, (byte) 3)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			s_errMsg_ = buffer.readString();

			if (!PackBuffer.checkType(buffer.peekType().baseType, (byte) 2)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			n_type_ = buffer.readInt();
		} catch (PackException e) {
			// Decoding failures return 6 and never reach shutdown.
			return 6;
		}

		this.shutdown(s_format_, s_errMsg_, n_type_);

		return -90005;
	}

	public int __reportLocationError(byte[] message) {
		PackBuffer buffer = new PackBuffer();
		buffer.setBytes(message);

		String s_format_;
		String s_errMsg_;

		try {
			// Needs at least 2 bytes, one per expected string field.
			if (buffer.remaining() < 2) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}

			if (!PackBuffer.checkType(buffer.peekType().baseType, (byte) 3)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			s_format_ = buffer.readString();

			if (!PackBuffer.checkType(buffer.peekType().baseType, (byte) 3)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			s_errMsg_ = buffer.readString();
		} catch (PackException e) {
			return 6;
		}

		this.reportLocationError(s_format_, s_errMsg_);

		return -90005;
	}

	@Override
	protected boolean registerHandler() {
		// Registration stops at the first failure. If reportLocationError cannot be registered,
		// shutdown is never attempted.
		if (!this.aaceMgr_.registerMethod("IMCore", "reportLocationError",
				this, "__reportLocationError", 0)) {
			return false;
		}

		if (!this.aaceMgr_.registerMethod("IMCore", "shutdown", this,
				"__shutdown", 0)) {
			return false;
		}

		return true;
	}
}
