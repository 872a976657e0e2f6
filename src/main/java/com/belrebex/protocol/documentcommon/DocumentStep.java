/*
 * Holds a step's id, name and type, a list of DocumentUser objects and two integer lists, and
 * serializes them with PackBuffer. packData and size() apply the same rule for trimming trailing
 * null lists from the field count, so a change to one must be made in the other. unpackData
 * accepts four to six known fields. Nested DocumentUser objects pack and unpack themselves from
 * the same buffer, in list order.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentStep implements Packable
{
	protected int stepId_;
	protected String stepName_;
	protected int stepType_;
	/**
	 * Always written, even when null; a null list goes out as a single zero count byte.
	 */
	protected ArrayList<DocumentUser> users_;
	protected ArrayList<Integer> opers_;
	protected ArrayList<Integer> chooseNextSteps_;

	public static ArrayList<String> names()
	{
		ArrayList<String> container = new ArrayList<String>(6);

		container.add("stepId");
		container.add("stepName");
		container.add("stepType");
		container.add("users");
		container.add("opers");
		container.add("chooseNextSteps");

		return container;
	}

	public ArrayList<Integer> getChooseNextSteps()
	{
		return chooseNextSteps_;
	}

	public ArrayList<Integer> getOpers()
	{
		return opers_;
	}

	public int getStepId()
	{
		return stepId_;
	}

	public String getStepName()
	{
		return stepName_;
	}

	public int getStepType()
	{
		return stepType_;
	}

	public ArrayList<DocumentUser> getUsers()
	{
		return users_;
	}

	@Override
	public void packData(PackBuffer obuf)
	{
		// Trailing null lists are dropped from the count. With chooseNextSteps_ null the count is
		// 5, and with opers_ also null it is 4. If only opers_ is null, the count stays 6 and
		// opers_ is written as an empty list so chooseNextSteps_ keeps its position.
		byte numfields = 6;
		if (chooseNextSteps_ == null)
		{
			numfields--;
			if (opers_ == null)
			{
				numfields--;
			}
		}
		obuf.putByte(numfields);
		obuf.putByte((byte)2);
		obuf.putInt(stepId_);

		obuf.putByte((byte)3);
		obuf.putString(stepName_);

		obuf.putByte((byte)2);
		obuf.putInt(stepType_);

		// A list field carries two type bytes: the list marker and the element type, which is 6
		// here for the nested objects and 2 for the integer lists below. The element count and the
		// elements follow.
		obuf.putByte((byte)4);
		obuf.putByte((byte)6);
		if (users_ == null)
		{
			obuf.putByte((byte)0);
		}
		else
		{
			obuf.putInt(users_.size());
			for (int i = 0; i < users_.size(); i++)
			{
				DocumentUser p = (DocumentUser)users_.get(i);
				p.packData(obuf);
			}
		}
		// The optional lists are written only when the count chosen above includes them, so the
		// reader's field count matches what actually follows.
		if (numfields != 4)
		{
			obuf.putByte((byte)4);
			obuf.putByte((byte)2);
			if (opers_ == null)
			{
				obuf.putByte((byte)0);
			}
			else
			{
				obuf.putInt(opers_.size());
				for (int i = 0; i < opers_.size(); i++)
				{
					Integer p = (Integer)opers_.get(i);
					obuf.putInt(p.intValue());
				}
			}
			if (numfields != 5)
			{
			obuf.putByte((byte)4);
			obuf.putByte((byte)2);
			if (chooseNextSteps_ == null)
			{
				obuf.putByte((byte)0);
			}
			else
			{
				obuf.putInt(chooseNextSteps_.size());
				for (int i = 0; i < chooseNextSteps_.size(); i++)
				{
					Integer p = (Integer)chooseNextSteps_.get(i);
					obuf.putInt(p.intValue());
				}
			}
		}
	}
	}

	public void setChooseNextSteps(ArrayList<Integer> v)
	{
		chooseNextSteps_ = v;
	}

	public void setOpers(ArrayList<Integer> v)
	{
		opers_ = v;
	}

	public void setStepId(int v)
	{
		stepId_ = v;
	}

	public void setStepName(String v)
	{
		stepName_ = v;
	}

	public void setStepType(int v)
	{
		stepType_ = v;
	}

	public void setUsers(ArrayList<DocumentUser> v)
	{
		users_ = v;
	}

	@Override
	public int size()
	{
		// The 4 counts the field-count byte plus the type bytes of stepId, stepName and stepType.
		// Each list adds 2 for its two type bytes, or 1 more for a null list's zero byte.
		int len = 4;
		// Recomputes the same count as packData so that the optional lists are sized only when
		// they will be written.
		byte numfields = 6;
		if (chooseNextSteps_ == null)
		{
			numfields--;
			if (opers_ == null)
			{
				numfields--;
			}
		}
		len += PackBuffer.sizeOfInt(stepId_);
		len += PackBuffer.sizeOfString(stepName_);
		len += PackBuffer.sizeOfInt(stepType_);
		len += 2;
		if (users_ == null)
		{
			len += 1;
		}
		else
		{
			len += PackBuffer.sizeOfInt(users_.size());
			for (int i = 0; i < users_.size(); i++)
			{
				DocumentUser p = (DocumentUser)users_.get(i);
				len += p.size();
			}
		}
		if (numfields != 4)
		{
			len += 2;
			if (opers_ == null)
			{
			len += 1;
		}
		else
		{
				len += PackBuffer.sizeOfInt(opers_.size());
				for (int i = 0; i < opers_.size(); i++)
				{
					Integer p = (Integer)opers_.get(i);
					len += PackBuffer.sizeOfInt(p.intValue());
				}
		}
		if(numfields != 5) {
		len += 2;
		if (chooseNextSteps_ == null)
		{
			len += 1;
		}
		else
		{
			len += PackBuffer.sizeOfInt(chooseNextSteps_.size());
			for (int i = 0; i < chooseNextSteps_.size(); i++)
			{
				Integer p = (Integer)chooseNextSteps_.get(i);
				len += PackBuffer.sizeOfInt(p.intValue());
			}
		}
	}
	}
		return len;
	}

	@Override
	public void unpackData(PackBuffer ibuf) throws PackException
	{
		byte ver = ibuf.getByte();
		int readlen = 0;
		// The leading byte is the sender's field count. At least 4 are required, opers_ is read
		// only when the count is 5 or more, and chooseNextSteps_ only when it is 6 or more.
		if (ver >= readlen + 4)
		{
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			stepId_ = ibuf.getInt();
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			stepName_ = ibuf.getString();
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			stepType_ = ibuf.getInt();
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)4))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int len_1 = ibuf.getInt();
			// Counts above 10485760 or below zero are rejected before any list is allocated.
			if ((len_1 > 10485760) || (len_1 < 0))
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// A zero count leaves users_ as it was, so an empty list sent by packData comes back
			// null on a new object.
			if (len_1 > 0)
			{
				users_ = new ArrayList<DocumentUser>(len_1);
			}
			for (int i = 0; i < len_1; i++)
			{
				DocumentUser p = new DocumentUser();
				p.unpackData(ibuf);
				users_.add(p);
			}
			 if (ver >= readlen + 5){
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)4))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int len_2 = ibuf.getInt();
			if ((len_2 > 10485760) || (len_2 < 0))
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (len_2 > 0)
			{
				opers_ = new ArrayList<Integer>(len_2);
			}
			for (int i = 0; i < len_2; i++)
			{
				Integer p = new Integer(ibuf.getInt());
				opers_.add(p);
			}
			if (ver >= readlen + 6){
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)4))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int len_3 = ibuf.getInt();
			if ((len_3 > 10485760) || (len_3 < 0))
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (len_3 > 0)
			{
				chooseNextSteps_ = new ArrayList<Integer>(len_3);
			}
			for (int i = 0; i < len_3; i++)
			{
				Integer p = new Integer(ibuf.getInt());
				chooseNextSteps_.add(p);
			}
		} } }
		else
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Fields beyond the six known ones are skipped; with a count of 4 or 5 this value is
		// negative and the loop does nothing.
		int ver_left = ver - 6;
		for (int i = 0; i < ver_left; i++)
		{
			ibuf.skipField();
		}
	}
}
