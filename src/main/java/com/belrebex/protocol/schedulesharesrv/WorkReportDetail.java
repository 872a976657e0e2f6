/*
 * Holds a nine-field work report reminder record and converts it to and from the packed format.
 * Fields go out in a fixed order, and trailing fields still at their defaults are dropped.
 * packData and size() run the same countdown to decide how many fields to write, so the two must
 * stay in step or the buffer size will not match the bytes written. warntime is always written, so
 * at least one field goes out. unpackData reads as many fields as the header count gives, leaves
 * the rest at their current values and skips any fields past nine.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.protocol.remindstruct.RFrequency;

import java.util.ArrayList;

public class WorkReportDetail implements Packable
{
	/**
	 * These defaults are the values the countdown in packData treats as absent. Because
	 * rfrequency_ starts non-null, a fresh object packs two fields, warntime and rfrequency.
	 */
	public WorkReportDetail() {
		rfrequency_ = new RFrequency();
		submitcycle_ = 0;
		strspecifiedtime_ = "";
		submitbegtime_ = "";
		submitendtime_ = "";
		wrrId_ = 0L;
		wrtype_ = 0;
		warncontent_ = "";
	}

	/**
	 * Field names in wire order, with warntime first.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(9);
		fields.add("warntime");
		fields.add("rfrequency");
		fields.add("submitcycle");
		fields.add("strspecifiedtime");
		fields.add("submitbegtime");
		fields.add("submitendtime");
		fields.add("wrrId");
		fields.add("wrtype");
		fields.add("warncontent");
		return fields;
	}

	public RFrequency getRfrequency() {
		return rfrequency_;
	}

	public String getStrspecifiedtime() {
		return strspecifiedtime_;
	}

	public String getSubmitbegtime() {
		return submitbegtime_;
	}

	public int getSubmitcycle() {
		return submitcycle_;
	}

	public String getSubmitendtime() {
		return submitendtime_;
	}

	public String getWarncontent() {
		return warncontent_;
	}

	public int getWarntime() {
		return warntime_;
	}

	public long getWrrId() {
		return wrrId_;
	}

	public int getWrtype() {
		return wrtype_;
	}

	@Override
	public void packData(PackBuffer packBuffer) {
		// Counts down from nine while the last remaining field holds its default, and stops at the
		// first non-default field. Example: with only wrtype_ set to 5, the empty warncontent_
		// takes the count from 9 to 8 and wrtype_ stops it, so eight fields are written and
		// warncontent_ is left out.
		byte fieldNum = 9;
		if("".equals(warncontent_)) {
			--fieldNum;
			if(0 == wrtype_) {
				--fieldNum;
				if(0 == wrrId_) {
					--fieldNum;
					if("".equals(submitendtime_)) {
						--fieldNum;
						if("".equals(submitbegtime_)) {
							--fieldNum;
							if("".equals(strspecifiedtime_)) {
								--fieldNum;
								if(0 == submitcycle_) {
									--fieldNum;
									if(null == rfrequency_) {
										--fieldNum;
									}
								}
							}
						}
					}
				}
			}
		}
		packBuffer.putByte((byte) fieldNum);
		// Each field is a type byte followed by its value. The code 2 precedes integer values of
		// both int and long width, 3 precedes strings and 6 precedes nested structures.
		packBuffer.putByte((byte) 2);
		packBuffer.putInt(warntime_);
		// Each nested test stops output once the counted number of fields has been written, so no
		// field after the last non-default one reaches the buffer.
		if(fieldNum != 1) {
			packBuffer.putByte((byte) 6);
			rfrequency_.packData(packBuffer);
			if(fieldNum != 2) {
				packBuffer.putByte((byte) 2);
				packBuffer.putInt(submitcycle_);
				if(fieldNum != 3) {
					packBuffer.putByte((byte) 3);
					packBuffer.putString(strspecifiedtime_);
					if(fieldNum != 4) {
						packBuffer.putByte((byte) 3);
						packBuffer.putString(submitbegtime_);
						if(fieldNum != 5) {
							packBuffer.putByte((byte) 3);
							packBuffer.putString(submitendtime_);
							if(fieldNum != 6) {
								packBuffer.putByte((byte) 2);
								packBuffer.putLong(wrrId_);
								if(fieldNum != 7) {
									packBuffer.putByte((byte) 2);
									packBuffer.putInt(wrtype_);
									if(fieldNum != 8) {
										packBuffer.putByte((byte) 3);
										packBuffer.putString(warncontent_);
									}
								}
							}
						}
					}
				}
			}
		}
	}

	public void setRfrequency(RFrequency rfrequency) {
		rfrequency_ = rfrequency;
	}

	public void setStrspecifiedtime(String strspecifiedtime) {
		strspecifiedtime_ = strspecifiedtime;
	}

	public void setSubmitbegtime(String submitbegtime) {
		submitbegtime_ = submitbegtime;
	}

	public void setSubmitcycle(int submitcycle) {
		submitcycle_ = submitcycle;
	}

	public void setSubmitendtime(String submitendtime) {
		submitendtime_ = submitendtime;
	}

	public void setWarncontent(String warncontent) {
		warncontent_ = warncontent;
	}

	public void setWarntime(int warntime) {
		warntime_ = warntime;
	}

	public void setWrrId(long wrrId) {
		wrrId_ = wrrId;
	}

	public void setWrtype(int wrtype) {
		wrtype_ = wrtype;
	}

	@Override
	public int size() {
		byte fieldNum = 9;
		if("".equals(warncontent_)) {
			--fieldNum;
			if(0 == wrtype_) {
				--fieldNum;
				if(0 == wrrId_) {
					--fieldNum;
					if("".equals(submitendtime_)) {
						--fieldNum;
						if("".equals(submitbegtime_)) {
							--fieldNum;
							if("".equals(strspecifiedtime_)) {
								--fieldNum;
								if(0 == submitcycle_) {
									--fieldNum;
									if(null == rfrequency_) {
										--fieldNum;
									}
								}
							}
						}
					}
				}
			}
		}
		// Two bytes cover the field count and warntime's type byte. Each further field adds one
		// type byte through ++retLen plus the size of its value.
		int retLen = 2;
		retLen += PackBuffer.intSize(warntime_);
		if(fieldNum != 1) {
			++retLen;
			retLen += rfrequency_.size();
			if(fieldNum != 2) {
				++retLen;
				retLen += PackBuffer.intSize(submitcycle_);
				if(fieldNum != 3) {
					++retLen;
					retLen += PackBuffer.stringSize(strspecifiedtime_);
					if(fieldNum != 4) {
						++retLen;
						retLen += PackBuffer.stringSize(submitbegtime_);
						if(fieldNum != 5) {
							++retLen;
							retLen += PackBuffer.stringSize(submitendtime_);
							if(fieldNum != 6) {
								++retLen;
								retLen += PackBuffer.longSize(wrrId_);
								if(fieldNum != 7) {
									++retLen;
									retLen += PackBuffer.intSize(wrtype_);
									if(fieldNum != 8) {
										++retLen;
										retLen += PackBuffer.stringSize(warncontent_);
									}
								}
							}
						}
					}
				}
			}
		}
		return retLen;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		// padBegin is the sender's field count. Each nested block below reads one more field only
		// when that count covers it, checking the type byte first and throwing PackException on a
		// mismatch.
		byte padBegin = packBuffer.getByte();
		if (padBegin < 1) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		byte fieldType;
		fieldType = packBuffer.getFieldType().baseType;
		if (false == PackBuffer.matchType(fieldType, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		warntime_ = packBuffer.getInt();
		if(padBegin >= 2) {
			fieldType = packBuffer.getFieldType().baseType;
			if (false == PackBuffer.matchType(fieldType, (byte) 6))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// An existing RFrequency is reused and unpacked into; a new one is created only when a
			// setter has set it to null.
			if(rfrequency_ == null) {
				rfrequency_ = new RFrequency();
			}
			rfrequency_.unpackData(packBuffer);
			if(padBegin >= 3) {
				fieldType = packBuffer.getFieldType().baseType;
				if (false == PackBuffer.matchType(fieldType, (byte) 2))
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				submitcycle_ = packBuffer.getInt();
				if(padBegin >= 4) {
					fieldType = packBuffer.getFieldType().baseType;
					if (false == PackBuffer.matchType(fieldType, (byte) 3))
					{
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					strspecifiedtime_ = packBuffer.getString();
					if(padBegin >= 5) {
						fieldType = packBuffer.getFieldType().baseType;
						if (false == PackBuffer.matchType(fieldType, (byte) 3))
						{
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
						submitbegtime_ = packBuffer.getString();
						if(padBegin >= 6) {
							fieldType = packBuffer.getFieldType().baseType;
							if (false == PackBuffer.matchType(fieldType, (byte) 3))
							{
								throw new PackException(5, "PACK_TYPEMATCH_ERROR");
							}
							submitendtime_ = packBuffer.getString();
							if(padBegin >= 7) {
								fieldType = packBuffer.getFieldType().baseType;
								if (false == PackBuffer.matchType(fieldType, (byte) 2))
								{
									throw new PackException(5, "PACK_TYPEMATCH_ERROR");
								}
								wrrId_ = packBuffer.getLong();
								if(padBegin >= 8) {
									fieldType = packBuffer.getFieldType().baseType;
									if (false == PackBuffer.matchType(fieldType, (byte) 2))
									{
										throw new PackException(5, "PACK_TYPEMATCH_ERROR");
									}
									wrtype_ = packBuffer.getInt();
									if(padBegin >= 9) {
										fieldType = packBuffer.getFieldType().baseType;
										if (false == PackBuffer.matchType(fieldType, (byte) 3))
										{
											throw new PackException(5, "PACK_TYPEMATCH_ERROR");
										}
										warncontent_ = packBuffer.getString();
									}
								}
							}
						}
					}
				}
			}
		}
		// Fields beyond the nine known here are skipped one by one, so the buffer ends up
		// positioned after this structure.
		for (int i = 9; i < padBegin; ++i) {
			packBuffer.skipField();
		}
	}
	/**
	 * Fields are declared in wire order; any the sender omitted keep their prior values through
	 * unpackData.
	 */
	protected int warntime_;
	protected RFrequency rfrequency_;
	protected int submitcycle_;
	protected String strspecifiedtime_;
	protected String submitbegtime_;
	protected String submitendtime_;
	protected long wrrId_;
	protected int wrtype_;
	protected String warncontent_;
}
