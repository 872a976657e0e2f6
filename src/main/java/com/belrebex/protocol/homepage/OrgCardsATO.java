/*
 * Carries an organisation id, a name and a list of CardATO entries, and converts them to and from
 * a PackBuffer. packData writes a field count and then each field behind its tag bytes, in the
 * order names() lists them. unpackData reads that same order back and checks each tag with
 * PackBuffer.matchType. size() predicts how many bytes packData writes, and each CardATO packs,
 * sizes and unpacks itself.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OrgCardsATO implements Packable {
	protected long orgId_;
	protected String orgName_;
	protected java.util.ArrayList<com.belrebex.protocol.homepage.CardATO> cards_;

	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> fieldNames = new java.util.ArrayList<String>(
				3);
		fieldNames.add("orgId");
		fieldNames.add("orgName");
		fieldNames.add("cards");
		return fieldNames;
	}

	public java.util.ArrayList<com.belrebex.protocol.homepage.CardATO> getCards() {
		return cards_;
	}

	public long getOrgId() {
		return orgId_;
	}

	public String getOrgName() {
		return orgName_;
	}

	@Override
	public void packData(PackBuffer packbuffer) {
		// The leading 3 is the field count. unpackData rejects fewer than 3 and skips any fields
		// past the third, so adding a field means changing this byte, size(), names() and both
		// loop bounds together.
		packbuffer.putByte((byte) 3);
		packbuffer.putByte((byte) 2);
		packbuffer.putLong(orgId_);
		packbuffer.putByte((byte) 3);
		packbuffer.putString(orgName_);
		// A list is preceded by two tag bytes, 4 and then 6, before its element count.
		packbuffer.putByte((byte) 4);
		packbuffer.putByte((byte) 6);
		if (cards_ == null) {
			// A null list becomes a single 0 byte in place of the int count, and size() counts it
			// as one byte to match.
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

	public void setOrgId(long orgId) {
		orgId_ = orgId;
	}

	public void setOrgName(String orgName) {
		orgName_ = orgName;
	}

	@Override
	public int size() {
		int _csize_ = 0;
		// The 5 covers every fixed byte: the count byte, one tag each for orgId and orgName, and
		// the two list tags.
		_csize_ += 5;
		_csize_ += PackBuffer.sizeOfLong(orgId_);
		_csize_ += PackBuffer.sizeOfString(orgName_);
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
		orgId_ = packbuffer.getLong();
		if (false == PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgName_ = packbuffer.getString();
		if (false == PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int arraycount_2 = packbuffer.getInt();
		// Counts below zero or above 10 * 1024 * 1024 (10,485,760) fail before anything is
		// allocated.
		if (arraycount_2 > 10 * 1024 * 1024 || arraycount_2 < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		} else {
			// With a count of zero no list is created here and the loop below does not run.
			if (arraycount_2 > 0) {
				cards_ = new ArrayList<CardATO>(arraycount_2);
			}
		}
		for (int i = 0; i < arraycount_2; i++) {
			com.belrebex.protocol.homepage.CardATO _cards = new com.belrebex.protocol.homepage.CardATO();
			_cards.unpackData(packbuffer);
			cards_.add(_cards);
		}
		// Fields past the three known ones are consumed, so the buffer ends after this object and
		// anything read next starts in the right place.
		for (int i = 3; i < prevlength_; ++i) {
			packbuffer.skipField();
		}
	}
}
