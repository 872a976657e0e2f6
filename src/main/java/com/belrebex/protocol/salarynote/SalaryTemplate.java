/*
 * Serializes a salary template as exactly three fields: id, name and a nested TemplateParam packed
 * in place. Nothing is trimmed, so size is the three heads plus each part's size. unpackData
 * requires at least three fields and skips any beyond them.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SalaryTemplate implements Packable
{
	public static ArrayList<String> names()
	{
		ArrayList<String> fieldsName = new ArrayList<String>(3);
		fieldsName.add("templateId");
		fieldsName.add("templateName");
		fieldsName.add("params");
		return fieldsName;
	}

	protected long templateId_;
	protected java.lang.String templateName_;
	protected TemplateParam params_;

	public SalaryTemplate()
	{
		// params_ starts non-null so that packData and size can call into it on a fresh object.
		params_ = new TemplateParam();
	}

	public TemplateParam getParams()
	{
		return params_;
	}

	public long getTemplateId()
	{
		return templateId_;
	}

	public java.lang.String getTemplateName()
	{
		return templateName_;
	}

	@Override
	public void packData(PackBuffer buffer)
	{
		byte fieldsNum = 3;

		buffer.putByte(fieldsNum);
		buffer.putByte((byte) 2);
		buffer.putLong((long)templateId_);
		buffer.putByte((byte) 3);
		buffer.putString(templateName_);
		buffer.putByte((byte) 6);
		params_.packData(buffer);

	}

	public void setParams(TemplateParam params)
	{
		params_ = params;
	}

	public void setTemplateId(long templateId)
	{
		templateId_ = templateId;
	}

	public void setTemplateName(java.lang.String templateName)
	{
		templateName_ = templateName;
	}

	@Override
	public int size()
	{
		int totalSize = 1 /* fieldsNum */+ 3 /* type heads */+ PackBuffer.sizeOfLong((long)templateId_)
		        + PackBuffer.sizeOfString(templateName_) + params_.size();

		return totalSize;
	}

	@Override
	public void unpackData(PackBuffer buffer) throws PackException
	{
		byte fieldsNum = buffer.getByte();

		if (fieldsNum < 3)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(buffer.readFieldType().tag, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		templateId_ = buffer.getLong();

		if (!PackBuffer.matchType(buffer.readFieldType().tag, (byte) 3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		templateName_ = buffer.getString();

		if (!PackBuffer.matchType(buffer.readFieldType().tag, (byte) 6))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// An existing params_ is reused and filled in place; a new one is made only when it is
		// null.
		if (params_ == null)
		{
			params_ = new TemplateParam();
		}
		params_.unpackData(buffer);

		// All three known fields have been read, so with a count of 5 the loop below skips two.
		int cur = 3;

		// skip fields added by newer protocol versions
		while (cur++ < fieldsNum)
		{
			buffer.skipField();
		}
	}

}
