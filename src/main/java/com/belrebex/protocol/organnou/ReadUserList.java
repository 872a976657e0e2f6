/*
 * Holds two lists of UserInfo records and an optional string-to-string map, and packs them in the
 * packer format with the map as an optional trailing member. packData writes a count of 2 when the
 * map is null and 3 otherwise, and emits the map only in the second case. unpackData accepts
 * either count and reads the map only when the count is at least 3. size makes the same choice, so
 * its total matches what packData writes.
 */
package com.belrebex.protocol.organnou;

public class ReadUserList implements com.belrebex.base.component.aace.packer.Packable {

	protected java.util.ArrayList<UserInfo> readList_;

	protected java.util.ArrayList<UserInfo> unReadList_;

	/**
	 * TreeMap keeps keys sorted, so packData writes entries in ascending key order; null here
	 * means the map is left out of the record entirely.
	 */
	protected java.util.TreeMap<String, String> unReadMap_;

	static public java.util.ArrayList<String> names() {
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(3);

		names.add("readList");
		names.add("unReadList");
		names.add("unReadMap");

		return names;
	}

	public java.util.ArrayList<UserInfo> getReadList() {
		return readList_;
	}

	public java.util.ArrayList<UserInfo> getUnReadList() {
		return unReadList_;
	}

	public java.util.TreeMap<String, String> getUnReadMap() {
		return unReadMap_;
	}

	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackBuffer pbuf) {
		byte _size_ = 2;
		if (unReadMap_ != null) {
			++_size_;
		}
		pbuf.putByte((byte) _size_);

		pbuf.putByte((byte) 4);
		pbuf.putByte((byte) 6);
		if (readList_ == null) {
			pbuf.putByte((byte) 0);
		} else {
			pbuf.putInt(readList_.size());
			for (int ix1 = 0; ix1 < readList_.size(); ++ix1) {
				readList_.get(ix1).packData(pbuf);
			}
		}

		pbuf.putByte((byte) 4);
		pbuf.putByte((byte) 6);
		if (unReadList_ == null) {
			pbuf.putByte((byte) 0);
		} else {
			pbuf.putInt(unReadList_.size());
			for (int ix2 = 0; ix2 < unReadList_.size(); ++ix2) {
				unReadList_.get(ix2).packData(pbuf);
			}
		}

		// The map member writes three tag bytes (5, 3, 3), then the entry count, then each key
		// followed by its value.
		if (_size_ != 2) {
			pbuf.putByte((byte) 5);
			pbuf.putByte((byte) 3);
			pbuf.putByte((byte) 3);
			if (unReadMap_ == null) {
				pbuf.putByte((byte) 0);
			} else {
				pbuf.putInt(unReadMap_.size());
				for (java.util.Map.Entry<String, String> t : unReadMap_
						.entrySet()) {
					pbuf.putString(t.getKey());
					pbuf.putString(t.getValue());
				}
			}
		}
	}

	public void setReadList(java.util.ArrayList<UserInfo> readList) {
		this.readList_ = readList;
	}

	public void setUnReadList(java.util.ArrayList<UserInfo> unReadList) {
		this.unReadList_ = unReadList;
	}

	public void setUnReadMap(java.util.TreeMap<String, String> unReadMap) {
		this.unReadMap_ = unReadMap;
	}

	@Override
	public int size() {
		final int MEMBER_COUNT = 3;

		// 1 for the count byte; each list then adds 2 for its two tag bytes, plus 1 for a null
		// list's zero byte.
		int total = 1;
		byte _size_ = 2;
		if (unReadMap_ != null) {
			++_size_;
		}

		total += 2;
		if (readList_ == null) {
			total += 1;
		} else {
			total += com.belrebex.base.component.aace.packer.PackBuffer
					.intSize(readList_.size());
			for (int ix1 = 0; ix1 < readList_.size(); ++ix1) {
				total += readList_.get(ix1).size();
			}
		}

		total += 2;
		if (unReadList_ == null) {
			total += 1;
		} else {
			total += com.belrebex.base.component.aace.packer.PackBuffer
					.intSize(unReadList_.size());
			for (int ix2 = 0; ix2 < unReadList_.size(); ++ix2) {
				total += unReadList_.get(ix2).size();
			}
		}

		// MEMBER_COUNT - 1 is 2, so this holds only when the map is present, matching packData's
		// test; the map adds its 3 tag bytes, the count's encoded size and the string size of each
		// key and value.
		if (_size_ != MEMBER_COUNT - 1) {
			total += 3;
			if (unReadMap_ == null) {
				total += 1;
			} else {
				total += com.belrebex.base.component.aace.packer.PackBuffer
						.intSize(unReadMap_.size());
				for (java.util.Map.Entry<String, String> t : unReadMap_
						.entrySet()) {
					total += com.belrebex.base.component.aace.packer.PackBuffer
							.stringSize(t.getKey());
					total += com.belrebex.base.component.aace.packer.PackBuffer
							.stringSize(t.getValue());
				}
			}
		}
		return total;
	}

	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackBuffer pbuf)
			throws com.belrebex.base.component.aace.packer.PackException {
		final int MEMBER_COUNT = 3;

		byte siz_ = pbuf.getByte();
		// A count of 2 is accepted because the map is optional; only a count below 2 is a length
		// error (code 3).
		if (siz_ < MEMBER_COUNT - 1) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					3, "PACK_LENGTH_ERROR");
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 4)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			// Lengths outside 0..10485760 throw code 3 before the ArrayList is sized; a length of
			// 0 creates no list, so readList_ stays as it was, null on a new object.
			int siz1 = pbuf.getInt();
			if ((siz1 > 10485760)
					|| (siz1 < 0)) {
				throw new com.belrebex.base.component.aace.packer.PackException(
						3, "PACK_LENGTH_ERROR");
			}
			if (siz1 > 0) {
				readList_ = new java.util.ArrayList<UserInfo>(siz1);
			}
			for (int i1 = 0; i1 < siz1; ++i1) {
				UserInfo element1 = new UserInfo();
				element1.unpackData(pbuf);
				readList_.add(element1);
			}
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 4)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			int siz2 = pbuf.getInt();
			if ((siz2 > 10485760)
					|| (siz2 < 0)) {
				throw new com.belrebex.base.component.aace.packer.PackException(
						3, "PACK_LENGTH_ERROR");
			}
			if (siz2 > 0) {
				unReadList_ = new java.util.ArrayList<UserInfo>(siz2);
			}
			for (int i2 = 0; i2 < siz2; ++i2) {
				UserInfo element2 = new UserInfo();
				element2.unpackData(pbuf);
				unReadList_.add(element2);
			}
		}

		// The map is read only when the sender counted it; otherwise unReadMap_ is left as it was.
		if (siz_ >= MEMBER_COUNT) {
			if (!com.belrebex.base.component.aace.packer.PackBuffer
					.matchType(pbuf.getFieldType().baseType, (byte) 5)) {
				throw new com.belrebex.base.component.aace.packer.PackException(
						5, "PACK_TYPEMATCH_ERROR");
			} else {
				int siz3 = pbuf.getInt();
				if ((siz3 > 10485760)
						|| (siz3 < 0)) {
					throw new com.belrebex.base.component.aace.packer.PackException(
							3, "PACK_LENGTH_ERROR");
				}
				// Unlike the lists, the map is always replaced, even when siz3 is 0; a repeated
				// key keeps the value read last, since put overwrites.
				unReadMap_ = new java.util.TreeMap<String, String>();
				for (int i3 = 0; i3 < siz3; ++i3) {
					String key3 = pbuf.getString();
					String val3;
					val3 = pbuf.getString();
					unReadMap_.put(key3, val3);
				}
			}
		}

		// Members beyond 3 are skipped; for a count of 2 or 3 the loop does nothing.
		for (int i = MEMBER_COUNT; i < siz_; i++) {
			pbuf.skipField();
		}
	}

}
