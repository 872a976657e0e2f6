/*
 * Encodes and decodes one workflow step entry of up to 18 fields in PackBuffer's counted field
 * format. Seven fields are always sent: step ID, step name, operator ID and name, action, time and
 * opinion. The eleven fields after them are optional trailing ones. packData and size first work
 * out the same field count by trimming trailing fields that still hold their defaults, then write
 * or measure only that many fields. unpackData reads as many fields as the leading count says and
 * leaves the rest at their current values, so all three methods must follow the same field order.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

public class DocumentRecord implements Packable
{
	/**步骤ID*/
	protected int stepId_;
	/**步骤名称*/
	protected String stepName_;
	/**执行人*/
	protected String operUid_;
	/**执行人名字*/
	protected String operName_;
	/**执行动作*/
	protected int operType_;
	/**执行时间*/
	protected long operTime_;
	/**意见内容*/
	protected String opinion_;
	/**选择类型*/
	protected java.util.ArrayList<Integer> opers_;
	/**填写内容*/
	protected String description_ = "";
	/**指定UID*/
	protected String approveUid_ = "";
	/**指定的名字*/
	protected String approveName_ = "";
	/**传阅UID*/
	protected String turnUid_ = "";
	/**传阅名字*/
	protected String turnName_ = "";
	/**退回ID*/
	protected long backStepId_ = 0;
	/**退回名字*/
	protected String backStepName_ = "";
	/**退回UID*/
	protected String backUid_ = "";
	/**退回名字*/
	protected String backName_ = "";
	/**增加的人员列表*/
	protected java.util.ArrayList<DocumentUidName> addUsers_;
	
	public java.util.ArrayList<DocumentUidName> getAddUsers()
	{
		return addUsers_;
	}
	
	public String getApproveName()
	{
		return approveName_;
	}
	
	public String getApproveUid()
	{
		return approveUid_;
	}
	
	public String getBackName()
	{
		return backName_;
	}
	
	public long getBackStepId()
	{
		return backStepId_;
	}
	
	public String getBackStepName()
	{
		return backStepName_;
	}
	
	public String getBackUid()
	{
		return backUid_;
	}
	
	public String getDescription()
	{
		return description_;
	}
	
	public String getOperName()
	{
		return operName_;
	}
	
	public long getOperTime()
	{
		return operTime_;
	}
	
	public int getOperType()
	{
		return operType_;
	}
	
	public String getOperUid()
	{
		return operUid_;
	}
	
	/**
	 * Null both when never set and after decoding a zero count into a fresh object.
	 */
	public java.util.ArrayList<Integer> getOpers()
	{
		return opers_;
	}
	
	public String getOpinion()
	{
		return opinion_;
	}
	
	public int getStepId()
	{
		return stepId_;
	}
	
	public String getStepName()
	{
		return stepName_;
	}
	
	public String getTurnName()
	{
		return turnName_;
	}
	
	public String getTurnUid()
	{
		return turnUid_;
	}
	
	/**
	 * Names in wire order, so a field at index i is carried only when the field count is at least
	 * i + 1.
	 */
	public static java.util.ArrayList<String> names()
	{
		java.util.ArrayList<String> ret = new java.util.ArrayList<String>(18);
		ret.add("stepId");
		ret.add("stepName");
		ret.add("operUid");
		ret.add("operName");
		ret.add("operType");
		ret.add("operTime");
		ret.add("opinion");
		ret.add("opers");
		ret.add("description");
		ret.add("approveUid");
		ret.add("approveName");
		ret.add("turnUid");
		ret.add("turnName");
		ret.add("backStepId");
		ret.add("backStepName");
		ret.add("backUid");
		ret.add("backName");
		ret.add("addUsers");
		return ret;
	}
	
	@Override
	public void packData(PackBuffer kbuf)
	{
		// Field count is 18 if addUsers_ is set. Otherwise it starts at 17 and drops by one for
		// each trailing field, from backName_ back to opers_, that still holds its default ("" for
		// strings, 0 for backStepId_, null for opers_). The first non-default field stops the
		// trimming. Example: backName_ "" and backUid_ "u1" give 16, so fields through backUid_
		// are written.
		byte __type = 0;
		if (addUsers_ == null)
		{
			__type = 17;
			// A null string is not equal to "", so a null field counts as set and ends the
			// trimming here.
			if ("".equals(backName_))
			{
				__type--;
				if ("".equals(backUid_))
				{
					__type--;
					if ("".equals(backStepName_))
					{
						__type--;
						if (backStepId_ == 0)
						{
							__type--;
							if ("".equals(turnName_))
							{
								__type--;
								if ("".equals(turnUid_))
								{
									__type--;
									if ("".equals(approveName_))
									{
										__type--;
										if ("".equals(approveUid_))
										{
											__type--;
											if ("".equals(description_))
											{
												__type--;
												if (opers_ == null)
													__type--;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		else
			__type = 18;
		// The count never goes below 7 because the seven leading fields are always written.
		kbuf.putByte((byte)__type);
		// Each field is a type byte and then its value: 2 goes with int and long values, 3 with
		// strings, 4 with lists.
		kbuf.putByte((byte)2);
		kbuf.putInt(stepId_);
		kbuf.putByte((byte)3);
		kbuf.putString(stepName_);
		kbuf.putByte((byte)3);
		kbuf.putString(operUid_);
		kbuf.putByte((byte)3);
		kbuf.putString(operName_);
		kbuf.putByte((byte)2);
		kbuf.putInt(operType_);
		kbuf.putByte((byte)2);
		kbuf.putLong(operTime_);
		kbuf.putByte((byte)3);
		kbuf.putString(opinion_);
		// Each nested test stops writing once the number of fields already written equals the
		// count. A count of 7 ends after opinion_, 8 after opers_, and so on up to 18.
		if (__type != 7)
		{
			// List header: type 4, then element type 2 for plain ints.
			kbuf.putByte((byte)4);
			kbuf.putByte((byte)2);
			// A null list is written as a single zero byte. This is reached only when a later
			// non-default field pushed the count past 7.
			if (opers_ == null)
				kbuf.putByte((byte)0);
			else
			{
				kbuf.putInt(opers_.size());
				for (int i = 0; i < opers_.size(); i++)
					kbuf.putInt(opers_.get(i));
			}
			if (__type != 8)
			{
				kbuf.putByte((byte)3);
				kbuf.putString(description_);
				if (__type != 9)
				{
					kbuf.putByte((byte)3);
					kbuf.putString(approveUid_);
					if (__type != 10)
					{
						kbuf.putByte((byte)3);
						kbuf.putString(approveName_);
						if (__type != 11)
						{
							kbuf.putByte((byte)3);
							kbuf.putString(turnUid_);
							if (__type != 12)
							{
								kbuf.putByte((byte)3);
								kbuf.putString(turnName_);
								if (__type != 13)
								{
									kbuf.putByte((byte)2);
									kbuf.putLong(backStepId_);
									if (__type != 14)
									{
										kbuf.putByte((byte)3);
										kbuf.putString(backStepName_);
										if (__type != 15)
										{
											kbuf.putByte((byte)3);
											kbuf.putString(backUid_);
											if (__type != 16)
											{
												kbuf.putByte((byte)3);
												kbuf.putString(backName_);
												if (__type != 17)
												{
													// Element type 6 marks nested objects, each written
													// by its own packData.
													kbuf.putByte((byte)4);
													kbuf.putByte((byte)6);
													if (addUsers_ == null)
														kbuf.putByte((byte)0);
													else
													{
														kbuf.putInt(addUsers_.size());
														for (int i = 0; i < addUsers_.size(); i++)
															addUsers_.get(i).packData(kbuf);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Any non-null list, even an empty one, makes packData send all 18 fields.
	 */
	public void setAddUsers(java.util.ArrayList<DocumentUidName> addUsers)
	{
		addUsers_ = addUsers;
	}
	
	public void setApproveName(String approveName)
	{
		approveName_ = approveName;
	}
	
	public void setApproveUid(String approveUid)
	{
		approveUid_ = approveUid;
	}
	
	public void setBackName(String backName)
	{
		backName_ = backName;
	}
	
	/**
	 * A non-zero value keeps this field and every field before it in the encoding.
	 */
	public void setBackStepId(long backStepId)
	{
		backStepId_ = backStepId;
	}
	
	public void setBackStepName(String backStepName)
	{
		backStepName_ = backStepName;
	}
	
	public void setBackUid(String backUid)
	{
		backUid_ = backUid;
	}
	
	public void setDescription(String description)
	{
		description_ = description;
	}
	
	public void setOperName(String operName)
	{
		operName_ = operName;
	}
	
	public void setOperTime(long operTime)
	{
		operTime_ = operTime;
	}
	
	public void setOperType(int operType)
	{
		operType_ = operType;
	}
	
	public void setOperUid(String operUid)
	{
		operUid_ = operUid;
	}
	
	public void setOpers(java.util.ArrayList<Integer> opers)
	{
		opers_ = opers;
	}
	
	public void setOpinion(String opinion)
	{
		opinion_ = opinion;
	}
	
	public void setStepId(int stepId)
	{
		stepId_ = stepId;
	}
	
	public void setStepName(String stepName)
	{
		stepName_ = stepName;
	}
	
	public void setTurnName(String turnName)
	{
		turnName_ = turnName;
	}
	
	public void setTurnUid(String turnUid)
	{
		turnUid_ = turnUid;
	}
	
	@Override
	public int size()
	{
		int __size = 0;
		// Must reproduce packData's count exactly; if the two rules differ, size disagrees with
		// the bytes actually written.
		byte __type = 0;
		if (addUsers_ == null)
		{
			__type = 17;
			if ("".equals(backName_))
			{
				__type--;
				if ("".equals(backUid_))
				{
					__type--;
					if ("".equals(backStepName_))
					{
						__type--;
						if (backStepId_ == 0)
						{
							__type--;
							if ("".equals(turnName_))
							{
								__type--;
								if ("".equals(turnUid_))
								{
									__type--;
									if ("".equals(approveName_))
									{
										__type--;
										if ("".equals(approveUid_))
										{
											__type--;
											if ("".equals(description_))
											{
												__type--;
												if (opers_ == null)
													__type--;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		else
			__type = 18;
		// 8 is the count byte plus one type byte for each of the seven required fields.
		__size += (8 + PackBuffer.sizeInt(stepId_) + PackBuffer.sizeString(stepName_) + PackBuffer.sizeString(operUid_) + PackBuffer.sizeString(operName_) + PackBuffer.sizeInt(operType_) + PackBuffer.sizeLong(operTime_) + PackBuffer.sizeString(opinion_));
		if (__type != 7)
		{
			// The two list header bytes for opers_.
			__size += 2;
			// One byte for the zero written in place of a null list.
			if (opers_ == null)
				__size += 1;
			else
			{
				__size += PackBuffer.sizeInt(opers_.size());
				for (int i = 0; i < opers_.size(); i++)
					__size += PackBuffer.sizeInt(opers_.get(i));
			}
			if (__type != 8)
			{
				// Each further field adds its type byte plus its value's size, mirroring packData
				// level by level.
				__size += 1;
				__size += PackBuffer.sizeString(description_);
				if (__type != 9)
				{
					__size += 1;
					__size += PackBuffer.sizeString(approveUid_);
					if (__type != 10)
					{
						__size += 1;
						__size += PackBuffer.sizeString(approveName_);
						if (__type != 11)
						{
							__size += 1;
							__size += PackBuffer.sizeString(turnUid_);
							if (__type != 12)
							{
								__size += 1;
								__size += PackBuffer.sizeString(turnName_);
								if (__type != 13)
								{
									// backStepId_ is a long, measured with its type byte, as
									// packData writes it.
									__size += (1 + PackBuffer.sizeLong(backStepId_));
									if (__type != 14)
									{
										__size += 1;
										__size += PackBuffer.sizeString(backStepName_);
										if (__type != 15)
										{
											__size += 1;
											__size += PackBuffer.sizeString(backUid_);
											if (__type != 16)
											{
												__size += 1;
												__size += PackBuffer.sizeString(backName_);
												if (__type != 17)
												{
													// The two list header bytes for addUsers_.
													__size += 2;
													if (addUsers_ == null)
														__size += 1;
													else
													{
														__size += PackBuffer.sizeInt(addUsers_.size());
														for (int i = 0; i < addUsers_.size(); i++)
															__size += addUsers_.get(i).size();
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return __size;
	}
	
	@Override
	public void unpackData(PackBuffer kbuf) throws PackException
	{
		// The first byte is the number of fields the sender wrote; below 7, a required field is
		// missing.
		int __length = kbuf.getByte();
		if (__length < 7)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// Each field must carry the type byte the schema expects, or decoding stops with a
		// type-match error.
		if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		stepId_ = kbuf.getInt();
		if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		stepName_ = kbuf.getString();
		if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		operUid_ = kbuf.getString();
		if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		operName_ = kbuf.getString();
		if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		operType_ = kbuf.getInt();
		if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		operTime_ = kbuf.getLong();
		if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		opinion_ = kbuf.getString();
		// Each deeper level is reached only when the sender wrote that many fields. Fields not
		// sent keep their current values, which start as "" for the optional strings, 0 for
		// backStepId_ and null for the lists.
		if (__length >= 8)
		{
			if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int __opers_size = kbuf.getInt();
			// Counts above 10485760 or below zero are rejected before any capacity is allocated.
			if (__opers_size > 10485760 || __opers_size < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// A zero count leaves opers_ untouched, so a list packed as null comes back null on a
			// fresh object.
			if (__opers_size > 0)
				opers_ = new java.util.ArrayList<Integer>(__opers_size);
			for (int i = 0; i < __opers_size; i++)
			{
				// Boxes each int and keeps the order in which packData wrote them.
				Integer v = new Integer(kbuf.getInt());
				opers_.add(v);
			}
			if (__length >= 9)
			{
				if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)3))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				description_ = kbuf.getString();
				if (__length >= 10)
				{
					if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)3))
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					approveUid_ = kbuf.getString();
					if (__length >= 11)
					{
						if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)3))
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						approveName_ = kbuf.getString();
						if (__length >= 12)
						{
							if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)3))
								throw new PackException(5, "PACK_TYPEMATCH_ERROR");
							turnUid_ = kbuf.getString();
							if (__length >= 13)
							{
								if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)3))
									throw new PackException(5, "PACK_TYPEMATCH_ERROR");
								turnName_ = kbuf.getString();
								if (__length >= 14)
								{
									if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)2))
										throw new PackException(5, "PACK_TYPEMATCH_ERROR");
									// Type byte 2 here carries a long, matching packData.
									backStepId_ = kbuf.getLong();
									if (__length >= 15)
									{
										if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)3))
											throw new PackException(5, "PACK_TYPEMATCH_ERROR");
										backStepName_ = kbuf.getString();
										if (__length >= 16)
										{
											if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)3))
												throw new PackException(5, "PACK_TYPEMATCH_ERROR");
											backUid_ = kbuf.getString();
											if (__length >= 17)
											{
												if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)3))
													throw new PackException(5, "PACK_TYPEMATCH_ERROR");
												backName_ = kbuf.getString();
												if (__length >= 18)
												{
													if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)4))
														throw new PackException(5, "PACK_TYPEMATCH_ERROR");
													int __addUsers_size = kbuf.getInt();
													if (__addUsers_size > 10485760 || __addUsers_size < 0)
														throw new PackException(3, "PACK_LENGTH_ERROR");
													// As with opers_, a zero count leaves addUsers_ as
													// it was instead of creating an empty list.
													if (__addUsers_size > 0)
														addUsers_ = new java.util.ArrayList<DocumentUidName>(__addUsers_size);
													for (int i = 0; i < __addUsers_size; i++)
													{
														DocumentUidName v = new DocumentUidName();
														v.unpackData(kbuf);
														addUsers_.add(v);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// fields beyond the known ones are skipped
		for (int i = 18; i < __length; i++)
			kbuf.skipField();
	}
	
}
