/*
 * Carries a region id, an int show type and a list of CardATO entries, and converts them to and
 * from a PackBuffer. packData writes a field count and then each field behind its tag bytes, in
 * the order of names(). unpackData reads them back in that order, checking each tag with
 * PackBuffer.matchType. size() predicts the packed length by asking each card for its own size.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RegionATO implements Packable {
	protected long regionId_;
	protected int showType_;
	protected java.util.ArrayList<com.belrebex.protocol.homepage.CardATO> cards_;

	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> fieldNames = new java.util.ArrayList<String>(
				3);
		fieldNames.add("regionId");
		fieldNames.add("showType");
		fieldNames.add("cards");
		return fieldNames;
	}

	public java.util.ArrayList<com.belrebex.protocol.homepage.CardATO> getCards() {
		return cards_;
	}

	public long getRegionId() {
		return regionId_;
	}

	public int getShowType() {
		return showType_;
	}

	@Override
	public void packData(PackBuffer packbuffer) {
		// The leading 3 is the field count, which unpackData uses for both its minimum check and
		// its skip loop.
		packbuffer.putByte((byte) 3);
		packbuffer.putByte((byte) 2);
		packbuffer.putLong(regionId_);
		// The int showType uses tag 2, the same tag as the long regionId, and unpackData checks
		// the same value before calling getInt.
		packbuffer.putByte((byte) 2);
		packbuffer.putInt(showType_);
		packbuffer.putByte((byte) 4);
		packbuffer.putByte((byte) 6);
		if (cards_ == null) {
			// A null card list is packed as a single 0 byte, and size() counts one byte for it.
			packbuffer.putByte((byte) 0);
		} else {
			packbuffer.putInt(cards_.size());
			for (int i = 0; i < cards_.size(); i++) {
				com.belrebex.protocol.homepage.CardATO _cards = (com.belrebex.protocol.homepage.CardATO) (cards_
						.get(i));
				_cards.packData(packbuffer);
			}
		}
	}

	public void setCards(
			java.util.ArrayList<com.belrebex.protocol.homepage.CardATO> cards) {
		cards_ = cards;
	}

	public void setRegionId(long regionId) {
		regionId_ = regionId;
	}

	public void setShowType(int showType) {
		showType_ = showType;
	}

	@Override
	public int size() {
		int _csize_ = 0;
		// The 5 is the count byte, the regionId and showType tags, and the two list tags.
		_csize_ += 5;
		_csize_ += PackBuffer.sizeOfLong(regionId_);
		_csize_ += PackBuffer.sizeOfInt(showType_);
		if (cards_ == null) {
			_csize_++;
		} else {
			_csize_ += PackBuffer.sizeOfInt(cards_.size());
			for (int i = 0; i < cards_.size(); i++) {
				com.belrebex.protocol.homepage.CardATO _cards = (com.belrebex.protocol.homepage.CardATO) (cards_
						.get(i));
				_csize_ += _cards.size();
			}
		}
		return _csize_;
	}

	@Override
	public void unpackData(PackBuffer packbuffer) throws PackException {
		byte prevlength_ = packbuffer.getByte();
		if (prevlength_ < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (false == PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		regionId_ = packbuffer.getLong();
		if (false == PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		showType_ = packbuffer.getInt();
		if (false == PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int arraycount_2 = packbuffer.getInt();
		// Counts outside 0 to 10,485,760 fail here, before any list is allocated.
		if (arraycount_2 > 10 * 1024 * 1024 || arraycount_2 < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		} else {
			// When the count is zero no list is created and no card is read.
			if (arraycount_2 > 0) {
				cards_ = new ArrayList<CardATO>(arraycount_2);
			}
		}
		for (int i = 0; i < arraycount_2; i++) {
			// Each card reads its own fields, so the buffer moves past one whole card per pass.
			com.belrebex.protocol.homepage.CardATO _cards = new com.belrebex.protocol.homepage.CardATO();
			_cards.unpackData(packbuffer);
			cards_.add(_cards);
		}
		// Any fields after the third are skipped so the buffer ends just after this region.
		for (int i = 3; i < prevlength_; ++i) {
			packbuffer.skipField();
		}
	}
}
