/*
 * Packs and unpacks one optional list of strings in the PackBuffer struct format. size() must
 * match the bytes packData writes, and unpackData reads that layout back.
 */
package com.belrebex.protocol.feedback;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class FeedbackExtraVo implements Packable
{
	protected ArrayList<String> imgs_;
	
	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String>(1);
		ret.add("imgs");
		return ret;
	}
	
	public ArrayList<String> getImgs()
	{
		return imgs_;
	}
	
	@Override
	public void packData(PackBuffer buf)
	{
		// Header is field count 1, then tags 4 and 3. A null list then adds one zero byte, four
		// bytes in all, as size() expects.
		buf.putByte((byte)1);
		buf.putByte((byte)4);
		buf.putByte((byte)3);
		if(imgs_==null) buf.putByte((byte)0);
		else
		{
			buf.putInt(imgs_.size());
			for(int i=0;i<imgs_.size();++i)
			buf.putString(imgs_.get(i));
		}

	}

	public void setImgs(ArrayList<String> imgs)
	{
		imgs_ = imgs;
	}

	@Override
	public int size()
	{
		int ret = 0;
		if(imgs_==null) ret += 4;
		else
		{
			// 3 covers the header bytes, so two strings cost 3 + sizeInt(2) + both string sizes.
			ret += 3+PackBuffer.sizeInt(imgs_.size());
			for(int i=0;i<imgs_.size();++i)
			ret += PackBuffer.sizeString(imgs_.get(i));
		}

		return ret;
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException
	{
		int ifield = (int)buf.getByte();
		int maxfields = 1;
		if (ifield<maxfields) throw new PackException(3,"PACK_LENGTH_ERROR");

		if(!PackBuffer.matchType(buf.getFieldType().baseType, (byte)4)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		int len = buf.getInt();
		if (len>10485760|| len<0 )throw new PackException(3,"PACK_LENGTH_ERROR");
		// With zero length no list is created, so imgs_ keeps its previous value.
		if(len>0)
		imgs_ = new ArrayList<String>(len);
		for(int i=0;i<len;++i)
		{
		String e_ = buf.getString();
		imgs_.add(e_);
		}

		// Fields beyond the first are skipped.
		for(int i_=1;i_<ifield;++i_)
		buf.skipField();
	}

}
