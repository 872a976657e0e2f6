/*
 * Carries an id, a room name, a hold count, an equipment string and a list of BookingElem entries,
 * and converts them to and from the Packable wire form. The four scalar fields go out as a type
 * byte plus value. The list goes out as type byte 4, a further byte 6, then an element count and
 * each element's own packed form. size mirrors packData byte for byte and adds each element's own
 * size.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class BookingApproval implements Packable
{
	protected long rid_;
	protected String roomName_;
	protected int holdCounts_;
	protected String equipments_;
	protected ArrayList<BookingElem> elems_;
	
	
	public ArrayList<BookingElem> getElems() {
		return elems_;
	}
	
	public String getEquipments() {
		return equipments_;
	}
	
	public int getHoldCounts() {
		return holdCounts_;
	}
	
	public long getRid() {
		return rid_;
	}
	
	public String getRoomName() {
		return roomName_;
	}
	
	public void setElems(ArrayList<BookingElem> elems) {
		this.elems_ = elems;
	}
	
	public void setEquipments(String equipments) {
		this.equipments_ = equipments;
	}
	
	public void setHoldCounts(int holdCounts) {
		this.holdCounts_ = holdCounts;
	}
	
	public void setRid(long rid) {
		this.rid_ = rid;
	}
	
	public void setRoomName(String roomName) {
		this.roomName_ = roomName;
	}
	
	@Override
	public void unpackData(PackBuffer pack) throws PackException 
	{
		byte maxPackID = pack.getByte();
		// All five fields are needed, so fewer fails with code 3; any extra fields are skipped at
		// the end.
		if (maxPackID < 5) { throw new PackException(3,"PACK_LENGTH_ERROR");};
		if (PackBuffer.matchType(pack.getFieldType().baseType, (byte)2))
		    this.rid_=pack.getLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(pack.getFieldType().baseType, (byte)3))
		    this.roomName_=pack.getString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(pack.getFieldType().baseType, (byte)2))
		    this.holdCounts_=pack.getInt();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(pack.getFieldType().baseType, (byte)3))
		    this.equipments_=pack.getString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(pack.getFieldType().baseType, (byte)4))
		{
			int num=pack.getInt();
			// A count above 10485760 or below zero fails with code 3 before any list is allocated.
			if (num > 10485760 || num < 0) { throw new PackException(3,"PACK_LENGTH_ERROR");};
			// A zero count leaves elems_ as it was (null on a fresh object), and the loop below
			// does not run.
			if (num > 0)
			this.elems_ =new ArrayList<BookingElem>(num);

			for (int i=0;i<num;i++)
			{
				BookingElem o =new BookingElem();
				// Elements are decoded one after another from the same buffer by BookingElem's own
				// unpackData.
				o.unpackData(pack);
				this.elems_.add(o);
			}
		}
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		for (byte i=5;i<maxPackID;i++)
			pack.skipField();
	}

	public static java.util.ArrayList<java.lang.String> names()
	{
		java.util.ArrayList<java.lang.String>ns=new java.util.ArrayList<java.lang.String>(5);
		ns.add("rid");
		ns.add("roomName");
		ns.add("holdCounts");
		ns.add("equipments");
		ns.add("elems");
		return ns;
	}
	@Override
	public int size() {
		byte maxP;
				   maxP=5;
		// One count byte plus one type byte per field: 5 + 1 = 6.
		int length=maxP+1;
		length+=PackBuffer.sizeLong(rid_);
		length+=PackBuffer.sizeString(roomName_);
		length+=PackBuffer.sizeInt(holdCounts_);
		length+=PackBuffer.sizeString(equipments_);
		// Counts the extra byte 6 that packData writes after the list's type byte.
		length++;
		// A null list is written as a single zero byte instead of an int count, so it counts as
		// one byte.
		if (elems_==null)
			length++;
		else
		{
			length+=PackBuffer.sizeInt(elems_.size());
			for (int i=0;i<elems_.size();i++)
				length+=elems_.get(i).size();
		}
		return length;
	}

	@Override
	public void packData(PackBuffer pack) {
				byte maxP;
		   maxP=5;
		pack.putByte(maxP);
		pack.putByte((byte)2);
		pack.putLong(rid_);
		pack.putByte((byte)3);
		pack.putString(roomName_);
		pack.putByte((byte)2);
		pack.putInt(holdCounts_);
		pack.putByte((byte)3);
		pack.putString(equipments_);
		pack.putByte((byte)4);
		pack.putByte((byte)6);
		if (elems_==null)
			pack.putByte((byte)0);
		else
		{
			pack.putInt(elems_.size());
			for (int i=0;i<elems_.size();i++)
				elems_.get(i).packData(pack);
		}
	}

}
