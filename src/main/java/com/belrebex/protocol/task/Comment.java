/*
 * Holds one task comment's eight fields and converts them to and from a PackBuffer in a fixed
 * order: status, time, id, sender, recipient, text, then the two lists. packData and size must
 * stay in step, because size predicts the exact number of bytes packData writes. unpackData reads
 * the fields back in the same order and rejects a record with fewer than eight fields or an
 * unexpected type tag. Nested TaskUser and TaskAttachment values pack, size and unpack themselves
 * through the same Packable calls.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class Comment implements Packable
{
		
	/**
	 * Returns a new list of the field names, in the same order that packData writes the fields.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> list = new ArrayList<String>(8);
		list.add("status");
		list.add("commentTime");
		list.add("commentId");
		list.add("fromUser");
		list.add("toUser");
		list.add("content");
		list.add("vomembers");
		list.add("files");
		return list;
	}
	

	protected int status_;
	protected long commentTime_;
	protected long commentId_;
	/**
	 * fromUser_ and toUser_ start as empty TaskUser objects because packData and size call into
	 * them without a null check; unpackData recreates either one if a setter left it null.
	 */
	protected TaskUser fromUser_ = new TaskUser();
	protected TaskUser toUser_ = new TaskUser();
	protected String content_;
	/**
	 * Either list may be null; packData then writes a single zero byte in place of the count.
	 */
	protected ArrayList<TaskUser> vomembers_;
	protected ArrayList<TaskAttachment> files_;
	
	
	public long getCommentId()
	{
		return commentId_;
	}
	
	public long getCommentTime()
	{
		return commentTime_;
	}
	
	public String getContent()
	{
		return content_;
	}
	
	/**
	 * Returns the stored list itself, not a copy, so changes made through it show up in the next
	 * packData.
	 */
	public ArrayList<TaskAttachment> getFiles()
	{
		return files_;
	}
	
	public TaskUser getFromUser()
	{
		return fromUser_;
	}
	
	public int getStatus()
	{
		return status_;
	}
	
	public TaskUser getToUser()
	{
		return toUser_;
	}
	
	public ArrayList<TaskUser> getVomembers()
	{
		return vomembers_;
	}
	
	@Override
	public void packData(PackBuffer _os_)
	{
		// Field count byte first, then each field is preceded by a one-byte type tag: 0x2 before
		// the int and the longs, 0x6 before a nested TaskUser, 0x3 before the string.
		_os_.putByte((byte)0x8);
		_os_.putByte((byte)0x2);
		_os_.putInt(status_);
		_os_.putByte((byte)0x2);
		_os_.putLong(commentTime_);
		_os_.putByte((byte)0x2);
		_os_.putLong(commentId_);
		_os_.putByte((byte)0x6);
		fromUser_.packData(_os_);
		_os_.putByte((byte)0x6);
		toUser_.packData(_os_);
		_os_.putByte((byte)0x3);
		_os_.putString(content_);
		// A list field carries two tags before its count: 0x4 for the list, then 0x6 for its
		// element type.
		_os_.putByte((byte)0x4);
		_os_.putByte((byte)0x6);
		if (vomembers_ == null) {
			// A null list is written as one zero byte where the count would be.
			_os_.putByte((byte)0);
		}
		else
		{
			_os_.putInt(vomembers_.size());
			for (int i = 0; i < vomembers_.size(); ++i)
			{
				vomembers_.get(i).packData(_os_);
			}
		}
		_os_.putByte((byte)0x4);
		_os_.putByte((byte)0x6);
		if (files_ == null) {
			_os_.putByte((byte)0);
		}
		else
		{
			_os_.putInt(files_.size());
			for (int i = 0; i < files_.size(); ++i)
			{
				files_.get(i).packData(_os_);
			}
		}
	}
	
	public void setCommentId(long commentId)
	{
		commentId_ = commentId;
	}
	
	public void setCommentTime(long commentTime)
	{
		commentTime_ = commentTime;
	}
	
	public void setContent(String content)
	{
		content_ = content;
	}
	
	public void setFiles(ArrayList<TaskAttachment> files)
	{
		files_ = files;
	}
	
	public void setFromUser(TaskUser fromUser)
	{
		fromUser_ = fromUser;
	}
	
	public void setStatus(int status)
	{
		status_ = status;
	}
	
	public void setToUser(TaskUser toUser)
	{
		toUser_ = toUser;
	}
	
	public void setVomembers(ArrayList<TaskUser> vomembers)
	{
		vomembers_ = vomembers;
	}
	
	@Override
	public int  size()
	{
		// Fixed overhead: 1 count byte plus 8 field tags plus 2 element tags for the lists, so 1 +
		// 8 + 2 = 11.
		int _size_ = 11;
		_size_ += PackBuffer.sizeInt(status_);
		_size_ += PackBuffer.sizeLong(commentTime_);
		_size_ += PackBuffer.sizeLong(commentId_);
		_size_ += fromUser_.size();
		_size_ += toUser_.size();
		_size_ += PackBuffer.sizeString(content_);
		if (vomembers_ == null) {
			// One byte for the zero that packData writes when the list is null.
			++_size_;
		} else {
			_size_ += PackBuffer.sizeInt(vomembers_.size());
			for (int i = 0; i < vomembers_.size(); ++i)
			{
				_size_ += vomembers_.get(i).size();
			}
		}
		if (files_ == null) {
			++_size_;
		} else {
			_size_ += PackBuffer.sizeInt(files_.size());
			for (int i = 0; i < files_.size(); ++i)
			{
				_size_ += files_.get(i).size();
			}
		}
		return _size_;
	}
	
	@Override
	public void unpackData(PackBuffer _os_) throws PackException
	{
		byte _fsize_ = 8;
		// Records with fewer than eight fields are rejected; records with more are accepted, and
		// the extra fields are skipped at the end.
		byte _fnum_ = _os_.getByte();
		if (_fnum_ < _fsize_)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)0x2))
		{
			status_ = _os_.getInt();
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)0x2))
		{
			commentTime_ = _os_.getLong();
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)0x2))
		{
			commentId_ = _os_.getLong();
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)0x6))
		{
			// A setter may have left this null, so a fresh TaskUser is made before unpacking into
			// it.
			if (fromUser_ == null) {
				fromUser_ = new TaskUser();
			}
			fromUser_.unpackData(_os_);
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)0x6))
		{
			if (toUser_ == null) {
				toUser_ = new TaskUser();
			}
			toUser_.unpackData(_os_);
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)0x3))
		{
			content_ = _os_.getString();
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)0x4))
		{
			int vomembers_size_= _os_.getInt();
			// Counts outside the range 0 to 10485760 are rejected before any list is allocated.
			if ((vomembers_size_ > 10485760) || (vomembers_size_ < 0))
			{
				throw new  PackException(3,"PACK_LENGTH_ERROR");
			}
			// A count of zero allocates no list, so vomembers_ keeps whatever it held before,
			// which is null on a fresh object.
			if (vomembers_size_ > 0)
			{
				vomembers_ = new ArrayList<TaskUser>(vomembers_size_);
			}
			for (int i = 0; i < vomembers_size_; ++i)
			{
				TaskUser e = new TaskUser();
				e.unpackData(_os_);
				vomembers_.add(e);
			}
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)0x4))
		{
			int files_size_= _os_.getInt();
			if ((files_size_ > 10485760) || (files_size_ < 0))
			{
				throw new  PackException(3,"PACK_LENGTH_ERROR");
			}
			// Same rule as vomembers_: a zero count leaves files_ as it was.
			if (files_size_ > 0)
			{
				files_ = new ArrayList<TaskAttachment>(files_size_);
			}
			for (int i = 0; i < files_size_; ++i)
			{
				TaskAttachment e = new TaskAttachment();
				e.unpackData(_os_);
				files_.add(e);
			}
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// Fields past the eighth are skipped, so a record that carries extra trailing fields still
		// decodes.
		for (int i = 8; i < _fnum_; ++i)
		{
			_os_.skipField();
		}
	}	
}
