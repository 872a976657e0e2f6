/*
 * Pairs a step id with a list of integer step ids and serializes the pair with PackBuffer.
 * packData writes a count of two fields, each preceded by type bytes, and size() returns the byte
 * length of that output. unpackData reads the pair back with type checks, bounds the list length
 * and skips any extra fields.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentStepChooseInfo implements Packable
{
	protected int stepId_;
	protected ArrayList<Integer> chooseNextSteps_;

	public static ArrayList<String> names()
	{
		ArrayList<String> container = new ArrayList<String>(2);

		container.add("stepId");
		container.add("chooseNextSteps");

		return container;
	}

	public ArrayList<Integer> getChooseNextSteps()
	{
		return chooseNextSteps_;
	}

	public int getStepId()
	{
		return stepId_;
	}

	@Override
	public void packData(PackBuffer obuf)
	{
		obuf.putByte((byte)2);
		obuf.putByte((byte)2);
		obuf.putInt(stepId_);

		obuf.putByte((byte)4);
		obuf.putByte((byte)2);
		// A null list is written as a single zero byte and the method stops there; size() counts
		// that case as 1 byte.
		if (chooseNextSteps_ == null)
		{
			obuf.putByte((byte)0);
			return;
		}
		obuf.putInt(chooseNextSteps_.size());
		for (int i = 0; i < chooseNextSteps_.size(); i++)
		{
			Integer p = (Integer)chooseNextSteps_.get(i);
			obuf.putInt(p.intValue());
		}
	}

	public void setChooseNextSteps(ArrayList<Integer> v)
	{
		chooseNextSteps_ = v;
	}

	public void setStepId(int v)
	{
		stepId_ = v;
	}

	@Override
	public int size()
	{
		// The 2 covers the field-count byte and stepId's type byte; the next 2 are the list's two
		// type bytes.
		int len = 2;
		len += PackBuffer.sizeOfInt(stepId_);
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
		return len;
	}

	@Override
	public void unpackData(PackBuffer ibuf) throws PackException
	{
		byte ver = ibuf.getByte();
		int readlen = 0;
		if (ver >= readlen + 2)
		{
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			stepId_ = ibuf.getInt();
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)4))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int len_1 = ibuf.getInt();
			// A count above 10485760 or below zero throws PACK_LENGTH_ERROR before any allocation.
			if ((len_1 > 10485760) || (len_1 < 0))
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// With a count of zero the list is not created, so an empty list sent by packData
			// reads back as null on a new object.
			if (len_1 > 0)
			{
				chooseNextSteps_ = new ArrayList<Integer>(len_1);
			}
			for (int i = 0; i < len_1; i++)
			{
				Integer p = new Integer(ibuf.getInt());
				chooseNextSteps_.add(p);
			}
		}
		else
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		int ver_left = ver - 2;
		for (int i = 0; i < ver_left; i++)
		{
			ibuf.skipField();
		}
	}
}
