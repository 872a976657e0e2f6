/*
 * Carries one feedback record, made of six scalar fields and a nested FeedbackExtraVo, and
 * converts it to and from PackBuffer bytes. packData writes a field count of 7, then each value
 * behind its type byte. size() must equal the bytes so written. unpackData reads the fields back
 * in the same fixed order and checks each type first.
 */
package com.belrebex.protocol.feedback;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class FeedbackVo implements Packable
{
	protected String content_;
	protected int type_;
	protected String uid_;
	protected String model_;
	protected String os_;
	protected String appVer_;
	/**
	 * packData and size() call into this without a null check, so it must be non-null whenever the
	 * record is packed.
	 */
	protected FeedbackExtraVo extra_ = new FeedbackExtraVo();
	
	/**
	 * Field names in the order packData writes them.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String>(7);
		ret.add("content");
		ret.add("type");
		ret.add("uid");
		ret.add("model");
		ret.add("os");
		ret.add("appVer");
		ret.add("extra");
		return ret;
	}
	
	public String getAppVer()
	{
		return appVer_;
	}
	
	public String getContent()
	{
		return content_;
	}
	
	public FeedbackExtraVo getExtra()
	{
		return extra_;
	}
	
	public String getModel()
	{
		return model_;
	}
	
	public String getOs()
	{
		return os_;
	}
	
	public int getType()
	{
		return type_;
	}
	
	public String getUid()
	{
		return uid_;
	}
	
	@Override
	public void packData(PackBuffer buf)
	{
		// A type byte precedes each value: 3 before every string, 2 before the int, 6 before the
		// nested struct. This order must match unpackData.
		buf.putByte((byte)7);
		buf.putByte((byte)3);
		buf.putString(content_);
		buf.putByte((byte)2);
		buf.putInt(type_);
		buf.putByte((byte)3);
		buf.putString(uid_);
		buf.putByte((byte)3);
		buf.putString(model_);
		buf.putByte((byte)3);
		buf.putString(os_);
		buf.putByte((byte)3);
		buf.putString(appVer_);
		buf.putByte((byte)6);
		extra_.packData(buf);

	}

	public void setAppVer(String appVer)
	{
		appVer_ = appVer;
	}

	public void setContent(String content)
	{
		content_ = content;
	}

	public void setExtra(FeedbackExtraVo extra)
	{
		extra_ = extra;
	}

	public void setModel(String model)
	{
		model_ = model;
	}

	public void setOs(String os)
	{
		os_ = os;
	}

	public void setType(int type)
	{
		type_ = type;
	}

	public void setUid(String uid)
	{
		uid_ = uid;
	}

	@Override
	public int size()
	{
		int ret = 0;
		// 8 is the count byte plus the seven type bytes; extra_.size() adds the nested header and
		// list.
		ret += 8+PackBuffer.sizeString(content_);
		ret += PackBuffer.sizeInt(type_);
		ret += PackBuffer.sizeString(uid_);
		ret += PackBuffer.sizeString(model_);
		ret += PackBuffer.sizeString(os_);
		ret += PackBuffer.sizeString(appVer_);
		ret += extra_.size();

		return ret;
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException
	{
		int ifield = (int)buf.getByte();
		int maxfields = 7;
		// Fewer than seven fields are rejected; more are allowed and skipped at the end.
		if (ifield<maxfields) throw new PackException(3,"PACK_LENGTH_ERROR");

		if(!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		content_ = buf.getString();
		if(!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		type_ = buf.getInt();
		if(!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		uid_ = buf.getString();
		if(!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		model_ = buf.getString();
		if(!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		os_ = buf.getString();
		if(!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		appVer_ = buf.getString();
		if(!PackBuffer.matchType(buf.getFieldType().baseType, (byte)6)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		// Recreated if setExtra(null) cleared it, so the nested read has a target.
		if(extra_==null) extra_ = new FeedbackExtraVo();
		extra_.unpackData(buf);
		// Skips any fields beyond the seven known ones.
		for(int i_=7;i_<ifield;++i_)
		buf.skipField();
	}

}
