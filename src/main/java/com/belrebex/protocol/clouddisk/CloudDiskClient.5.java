package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupDept;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupUser;
import com.belrebex.protocol.clouddiskstruct.CloudDiskRecycleInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo;

import java.util.ArrayList;
import java.util.TreeMap;

// Static helpers that unpack server responses for cloud disk queries, such as organisation,
// user and public file data, into the caller's holders and lists.
// A return value of 0 means success; -90006 means the response could not be unpacked.
public class CloudDiskClient extends AaceInvoker
{
	/**
	 * This unpacks storage volume and organisation id, which are required, then the upload and
	 * download flags, which are optional.
	 */
	public static int __unpackGetOrgPublicData(ResponseNode rn, LongHolder ullStorageVol, IntHolder dwOrgId, BooleanHolder bCanUpload, BooleanHolder bCanDownload){
		// A nonzero transport code is returned at once. The body is not read and the holders are
		// left as they were.
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		// These are defaults for the optional third and fourth fields, which keep them false when
		// the response stops early. They are not touched when the transport code is nonzero.
		bCanUpload.setValue(false);
		bCanDownload.setValue(false);
		try{
			// The body starts with the server's result int, which replaces the zero transport code
			// as the return value.
			ret = unpack.readInt();
			try{
				byte ucItemCount = unpack.readByte();
				// The item count is the number of fields that follow. The first two are required.
				// Later ones are read only when the count covers them, and always in packed order.
				if(ucItemCount < 2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// The tag is checked before every read. 2 comes before an int or a long, 1 before
				// a boolean, 3 before a string, 4 before a list, 5 before a map and 6 before a
				// struct. Any other tag fails with PACK_TYPEMATCH_ERROR.
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 2))
					ullStorageVol.setValue(unpack.readLong());
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 2))
					dwOrgId.setValue(unpack.readInt());
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				if(ucItemCount >= 3){
					if(PackBuffer.checkType(unpack.peekTag().type, (byte) 1))
						bCanUpload.setValue(unpack.readBoolean());
					else
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					if(ucItemCount >= 4){
						if(PackBuffer.checkType(unpack.peekTag().type, (byte) 1))
							bCanDownload.setValue(unpack.readBoolean());
						else
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
				}
			}
			catch(PackException pe){
				// A nonzero leading result wins over a body that fails to unpack, and is returned
				// as it is. Only a zero result becomes -90006. Holders set before the failure keep
				// their new values either way.
				if(ret == 0)
					return -90006;
			}
		}
		catch(PackException pe){
			// This is reached only when the leading result int itself cannot be read, so there is
			// no server result to return instead.
			ret = -90006;
		}
		return ret;
	}
	/**
	 * This unpacks a required list of share groups into groupInfoList.
	 */
	public static int __unpackGetOrgShareData(ResponseNode rn, ArrayList<CloudDiskOrgShareGroupInfo> groupInfoList){
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		try{
			ret = unpack.readInt();
			try{
				byte ucItemCount = unpack.readByte();
				if(ucItemCount < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 4)){
					int iNum = unpack.readInt();
					// Counts above 10485760 (10 × 1024 × 1024) or below zero are rejected before
					// ensureCapacity. A corrupt count therefore cannot cause a huge allocation.
					if(iNum > 10485760 || iNum < 0){
						throw new PackException(3, "PACK_LENGTH_ERROR");
					}
					// Entries are appended and the list is never cleared, so earlier contents
					// stay. A failure partway through leaves the entries read so far in the list.
					groupInfoList.ensureCapacity(iNum);
					for(int i=0;i<iNum;++i){
						CloudDiskOrgShareGroupInfo p = new CloudDiskOrgShareGroupInfo();
						p.unpackData(unpack);
						groupInfoList.add(p);
					}
				}
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			catch(PackException pe){
				if(ret == 0)
					return -90006;
			}
		}
		catch(PackException pe){
			ret = -90006;
		}
		return ret;
	}
	/**
	 * All three fields are required, in the order option type, organisation id, creator flag.
	 */
	public static int __unpackGetOrgShareFileOptType(ResponseNode rn, IntHolder lOptType, IntHolder lOrgId, BooleanHolder bIsCreator){
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		try{
			ret = unpack.readInt();
			try{
				byte ucItemCount = unpack.readByte();
				if(ucItemCount < 3)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 2))
					lOptType.setValue(unpack.readInt());
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 2))
					lOrgId.setValue(unpack.readInt());
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 1))
					bIsCreator.setValue(unpack.readBoolean());
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			catch(PackException pe){
				if(ret == 0)
					return -90006;
			}
		}
		catch(PackException pe){
			ret = -90006;
		}
		return ret;
	}
	/**
	 * This unpacks a required user list, then an optional department list, then an optional
	 * creator flag.
	 */
	public static int __unpackGetOrgShareInfo(ResponseNode rn, ArrayList<CloudDiskOrgShareGroupUser> userList, ArrayList<CloudDiskOrgShareGroupDept> deptList, BooleanHolder bIsCreator){
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		// bIsCreator stays false unless a third item is present.
		bIsCreator.setValue(false);
		try{
			ret = unpack.readInt();
			try{
				byte ucItemCount = unpack.readByte();
				if(ucItemCount < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 4)){
					int iNum = unpack.readInt();
					if(iNum > 10485760 || iNum < 0){
						throw new PackException(3, "PACK_LENGTH_ERROR");
					}
					userList.ensureCapacity(iNum);
					for(int i=0;i<iNum;++i){
						CloudDiskOrgShareGroupUser p = new CloudDiskOrgShareGroupUser();
						p.unpackData(unpack);
						userList.add(p);
					}
				}
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				// The department list is read only with two or more items. The creator flag is
				// nested under it, because it can only follow the department list.
				if(ucItemCount >= 2){
					if(PackBuffer.checkType(unpack.peekTag().type, (byte) 4)){
						int iNum = unpack.readInt();
						if(iNum > 10485760 || iNum < 0){
							throw new PackException(3, "PACK_LENGTH_ERROR");
						}
						deptList.ensureCapacity(iNum);
						for(int i=0;i<iNum;++i){
							CloudDiskOrgShareGroupDept p = new CloudDiskOrgShareGroupDept();
							p.unpackData(unpack);
							deptList.add(p);
						}
					}
					else
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					if(ucItemCount >= 3){
						if(PackBuffer.checkType(unpack.peekTag().type, (byte) 1))
							bIsCreator.setValue(unpack.readBoolean());
						else
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
				}
			}
			catch(PackException pe){
				if(ret == 0)
					return -90006;
			}
		}
		catch(PackException pe){
			ret = -90006;
		}
		return ret;
	}
	/**
	 * The three counts are required. addOvertime is optional and is read only with a fourth item.
	 */
	public static int __unpackGetOrgShareNum(ResponseNode rn, IntHolder groupCount, IntHolder groupUserCount, IntHolder fileCount, IntHolder addOvertime){
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		// addOvertime stays 0 when only three items are present.
		addOvertime.setValue(0);
		try{
			ret = unpack.readInt();
			try{
				byte ucItemCount = unpack.readByte();
				if(ucItemCount < 3)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 2))
					groupCount.setValue(unpack.readInt());
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 2))
					groupUserCount.setValue(unpack.readInt());
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 2))
					fileCount.setValue(unpack.readInt());
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				if(ucItemCount >= 4){
					if(PackBuffer.checkType(unpack.peekTag().type, (byte) 2))
						addOvertime.setValue(unpack.readInt());
					else
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
			}
			catch(PackException pe){
				if(ret == 0)
					return -90006;
			}
		}
		catch(PackException pe){
			ret = -90006;
		}
		return ret;
	}
	/**
	 * The option type is required. The creator flag is read only with a second item.
	 */
	public static int __unpackGetOrgShareOptType(ResponseNode rn, IntHolder lOptType, BooleanHolder bIsCreator){
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		// bIsCreator stays false when only the option type is present.
		bIsCreator.setValue(false);
		try{
			ret = unpack.readInt();
			try{
				byte ucItemCount = unpack.readByte();
				if(ucItemCount < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 2))
					lOptType.setValue(unpack.readInt());
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				if(ucItemCount >= 2){
					if(PackBuffer.checkType(unpack.peekTag().type, (byte) 1))
						bIsCreator.setValue(unpack.readBoolean());
					else
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
			}
			catch(PackException pe){
				if(ret == 0)
					return -90006;
			}
		}
		catch(PackException pe){
			ret = -90006;
		}
		return ret;
	}
	/**
	 * This unpacks one struct into the caller's statInfo in place.
	 */
	public static int __unpackGetOrgStorageInfo(ResponseNode rn, CloudDiskStatInfo statInfo){
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		try{
			ret = unpack.readInt();
			try{
				byte ucItemCount = unpack.readByte();
				if(ucItemCount < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// The struct's own unpackData consumes its fields. The buffer then sits after the
				// struct.
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 6)){
					if(statInfo == null)
						statInfo = new CloudDiskStatInfo();
					statInfo.unpackData(unpack);
				}
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			catch(PackException pe){
				if(ret == 0)
					return -90006;
			}
		}
		catch(PackException pe){
			ret = -90006;
		}
		return ret;
	}
	/**
	 * This reads a single required string into fileDownUrl.
	 */
	public static int __unpackGetOtherOrgDownUrl(ResponseNode rn, StringHolder fileDownUrl){
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		try{
			ret = unpack.readInt();
			try{
				byte ucItemCount = unpack.readByte();
				if(ucItemCount < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 3))
					fileDownUrl.setValue(unpack.readString());
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			catch(PackException pe){
				if(ret == 0)
					return -90006;
			}
		}
		catch(PackException pe){
			ret = -90006;
		}
		return ret;
	}
	public static int __unpackGetOtherUserDownUrl(ResponseNode rn, StringHolder fileDownUrl){
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		try{
			ret = unpack.readInt();
			try{
				byte ucItemCount = unpack.readByte();
				if(ucItemCount < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 3))
					fileDownUrl.setValue(unpack.readString());
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			catch(PackException pe){
				if(ret == 0)
					return -90006;
			}
		}
		catch(PackException pe){
			ret = -90006;
		}
		return ret;
	}
	/**
	 * This appends a required list of file entries to fileInfoList.
	 */
	public static int __unpackGetPublicFile(ResponseNode rn, ArrayList<CloudDiskFileInfo> fileInfoList){
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		try{
			ret = unpack.readInt();
			try{
				byte ucItemCount = unpack.readByte();
				if(ucItemCount < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 4)){
					int iNum = unpack.readInt();
					if(iNum > 10485760 || iNum < 0){
						throw new PackException(3, "PACK_LENGTH_ERROR");
					}
					fileInfoList.ensureCapacity(iNum);
					for(int i=0;i<iNum;++i){
						CloudDiskFileInfo p = new CloudDiskFileInfo();
						p.unpackData(unpack);
						fileInfoList.add(p);
					}
				}
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			catch(PackException pe){
				if(ret == 0)
					return -90006;
			}
		}
		catch(PackException pe){
			ret = -90006;
		}
		return ret;
	}
	/**
	 * The page count, the recycle list and the next time are all required, in that order.
	 */
	public static int __unpackGetRecycleData(ResponseNode rn, IntHolder dwPageCount, ArrayList<CloudDiskRecycleInfo> recycleInfoList, IntHolder dwNextTime){
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		try{
			ret = unpack.readInt();
			try{
				byte ucItemCount = unpack.readByte();
				if(ucItemCount < 3)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 2))
					dwPageCount.setValue(unpack.readInt());
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 4)){
					int iNum = unpack.readInt();
					if(iNum > 10485760 || iNum < 0){
						throw new PackException(3, "PACK_LENGTH_ERROR");
					}
					recycleInfoList.ensureCapacity(iNum);
					for(int i=0;i<iNum;++i){
						CloudDiskRecycleInfo p = new CloudDiskRecycleInfo();
						p.unpackData(unpack);
						recycleInfoList.add(p);
					}
				}
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				// dwNextTime comes after the list, so every list entry must unpack before it can
				// be read.
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 2))
					dwNextTime.setValue(unpack.readInt());
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			catch(PackException pe){
				if(ret == 0)
					return -90006;
			}
		}
		catch(PackException pe){
			ret = -90006;
		}
		return ret;
	}
	public static int __unpackGetSelfDownUrl(ResponseNode rn, StringHolder fileDownUrl){
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		try{
			ret = unpack.readInt();
			try{
				byte ucItemCount = unpack.readByte();
				if(ucItemCount < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 3))
					fileDownUrl.setValue(unpack.readString());
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			catch(PackException pe){
				if(ret == 0)
					return -90006;
			}
		}
		catch(PackException pe){
			ret = -90006;
		}
		return ret;
	}
	/**
	 * This reads a map of byte keys to long sizes into typeSizeMap, adding to any entries already
	 * there.
	 */
	public static int __unpackGetTypeUseSize(ResponseNode rn, TreeMap<Byte, Long> typeSizeMap){
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		try{
			ret = unpack.readInt();
			try{
				byte ucItemCount = unpack.readByte();
				if(ucItemCount < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 5)){
					int iNum = unpack.readInt();
					if(iNum > 10485760 || iNum < 0){
						throw new PackException(3, "PACK_LENGTH_ERROR");
					}
					for(int i=0;i<iNum;++i){
						byte typeKey = unpack.readByte();
						long typeSize = unpack.readLong();
						// Each entry is a bare byte key followed by a long, with no tag of its
						// own. A repeated key overwrites the earlier value.
						typeSizeMap.put(new Byte(typeKey), new Long(typeSize));
					}
				}
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			catch(PackException pe){
				if(ret == 0)
					return -90006;
			}
		}
		catch(PackException pe){
			ret = -90006;
		}
		return ret;
	}
	/**
	 * Both lists are required. Directories come first, then files.
	 */
	public static int __unpackGetUserData(ResponseNode rn, ArrayList<CloudDiskDirInfo> dirInfoList, ArrayList<CloudDiskFileInfo> fileInfoList){
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		try{
			ret = unpack.readInt();
			try{
				byte ucItemCount = unpack.readByte();
				if(ucItemCount < 2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 4)){
					int iNum = unpack.readInt();
					if(iNum > 10485760 || iNum < 0){
						throw new PackException(3, "PACK_LENGTH_ERROR");
					}
					dirInfoList.ensureCapacity(iNum);
					for(int i=0;i<iNum;++i){
						CloudDiskDirInfo p = new CloudDiskDirInfo();
						p.unpackData(unpack);
						dirInfoList.add(p);
					}
				}
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				// The file list is read only after every directory entry has unpacked. A failure
				// there leaves the file list unchanged.
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 4)){
					int iNum = unpack.readInt();
					if(iNum > 10485760 || iNum < 0){
						throw new PackException(3, "PACK_LENGTH_ERROR");
					}
					fileInfoList.ensureCapacity(iNum);
					for(int i=0;i<iNum;++i){
						CloudDiskFileInfo p = new CloudDiskFileInfo();
						p.unpackData(unpack);
						fileInfoList.add(p);
					}
				}
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			catch(PackException pe){
				if(ret == 0)
					return -90006;
			}
		}
		catch(PackException pe){
			ret = -90006;
		}
		return ret;
	}
	/**
	 * This appends a required list of directory entries to dirInfoList.
	 */
	public static int __unpackGetUserDir(ResponseNode rn, ArrayList<CloudDiskDirInfo> dirInfoList){
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		try{
			ret = unpack.readInt();
			try{
				byte ucItemCount = unpack.readByte();
				if(ucItemCount < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 4)){
					int iNum = unpack.readInt();
					if(iNum > 10485760 || iNum < 0){
						throw new PackException(3, "PACK_LENGTH_ERROR");
					}
					dirInfoList.ensureCapacity(iNum);
					for(int i=0;i<iNum;++i){
						CloudDiskDirInfo p = new CloudDiskDirInfo();
						p.unpackData(unpack);
						dirInfoList.add(p);
					}
				}
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			catch(PackException pe){
				if(ret == 0)
					return -90006;
			}
		}
		catch(PackException pe){
			ret = -90006;
		}
		return ret;
	}
	/**
	 * This works the same as the organisation storage unpacking, filling the caller's statInfo in
	 * place.
	 */
	public static int __unpackGetUserStorageInfo(ResponseNode rn, CloudDiskStatInfo statInfo){
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		try{
			ret = unpack.readInt();
			try{
				byte ucItemCount = unpack.readByte();
				if(ucItemCount < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 6)){
					if(statInfo == null)
						statInfo = new CloudDiskStatInfo();
					statInfo.unpackData(unpack);
				}
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			catch(PackException pe){
				if(ret == 0)
					return -90006;
			}
		}
		catch(PackException pe){
			ret = -90006;
		}
		return ret;
	}
	/**
	 * This response carries only the result int, with no item count or fields after it.
	 */
	public static int __unpackModifyOrgDirName(ResponseNode rn){
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		try{
			// A missing result int returns -90006. A result that is present is returned as sent.
			ret = unpack.readInt();
		}
		catch(PackException pe){
			ret = -90006;
		}
		return ret;
	}
	public static int __unpackModifyOrgFileName(ResponseNode rn){
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		try{
			ret = unpack.readInt();
		}
		catch(PackException pe){
			ret = -90006;
		}
		return ret;
	}
	public static int __unpackModifyOrgShareCreator(ResponseNode rn){
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		try{
			ret = unpack.readInt();
		}
		catch(PackException pe){
			ret = -90006;
		}
		return ret;
	}
	public static int __unpackModifyOrgShareName(ResponseNode rn){
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		try{
			ret = unpack.readInt();
		}
		catch(PackException pe){
			ret = -90006;
		}
		return ret;
	}
	public static int __unpackModifyUserDirName(ResponseNode rn){
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		try{
			ret = unpack.readInt();
		}
		catch(PackException pe){
			ret = -90006;
		}
		return ret;
	}
}
