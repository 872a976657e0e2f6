/*
 * Holds a sign-in address setting: an int range and a list of Coordinate entries. It is packed as
 * a field count of 2, an int field and a collection whose elements Coordinate packs and sizes
 * itself. unpackData reads the same order back, checks each tag and skips any extra fields a
 * sender appends.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SignSettingAddr implements Packable{
	protected int validRange_; 
	protected ArrayList<Coordinate> addrList_;


	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(2);
		list.add("validRange");
		list.add("addrList");
		return list;
	}
	public ArrayList<Coordinate> getAddrList() {
		return addrList_;
	}
	public int getValidRange() {
		return validRange_;
	}
	@Override
	public void packData(PackBuffer packBuffer) {
		byte fieldcount = 2;

		// pack fieldcount
		packBuffer.packByte(fieldcount);
		packBuffer.packByte((byte)2);
		packBuffer.packInt(validRange_);
		packBuffer.packByte((byte)4);
		// Tag 4 marks the collection and the next byte gives its element kind; a null list is
		// written as one zero byte where the element count would go.
		packBuffer.packByte((byte)6); // pack collection type
		if(addrList_==null)
			packBuffer.packByte((byte)0);
		else{
			packBuffer.packInt(addrList_.size());
			for (int i=0; i<addrList_.size(); ++i){
				addrList_.get(i).packData(packBuffer);
			}
		}
 	}
	public void setAddrList(ArrayList<Coordinate> addrList_) {
        this.addrList_ = addrList_;
	}
	public void setValidRange(int validRange_) {
        this.validRange_ = validRange_;
	}
	@Override
	public int size() {
		// Must equal what packData writes: one count byte, a tag plus the int, then tag, kind,
		// element count and each Coordinate's own size.
		int totalsize = 0;

		totalsize += 1; //for fieldcount
		totalsize += 1; //for field type
		totalsize += PackBuffer.sizeOfInt(validRange_);
		totalsize += 1; //for field type
		totalsize += 1; //for collection type
		if (null == addrList_){
			totalsize += 1; //for collection size n
		}
		else{
			totalsize += PackBuffer.sizeOfInt(addrList_.size()); //collection size n
			for(int i = 0; i<addrList_.size();++i){
				totalsize += addrList_.get(i).size();
			}
		}

		return totalsize;
	}
	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		byte fieldcount = packBuffer.unpackByte();
		int packlen = 2;

		if(fieldcount < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		validRange_ = packBuffer.unpackInt();

		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}

		// The element count is rejected if negative or above 0xA00000 before allocating; a count
		// of 0 creates no list, so addrList_ keeps its earlier value, null on a new object.
		int arraylen = packBuffer.unpackInt();

		if (arraylen > 0xA00000 || arraylen < 0){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(arraylen>0){
			addrList_ = new ArrayList<Coordinate>(arraylen);
		}

		Coordinate addrList_value;
		for(int i=0; i<arraylen; ++i ){
			// Each element gets a new Coordinate that reads its own fields from the buffer.
			addrList_value = new Coordinate();
			addrList_value.unpackData(packBuffer);
			addrList_.add(addrList_value);
		}

		// skip fields this version does not know
		while (fieldcount-- > packlen){
			// Skips any fields past the two known ones, so the buffer ends after this struct.
			packBuffer.skipField();
		}
	}

}
