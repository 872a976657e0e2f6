/*
 * Client stubs for the remote "FileOptCenter" service. Each operation has a static __pack method
 * that writes its arguments into a byte array sized in advance with the PackBuffer size helpers,
 * and a static __unpack method that reads a ResponseNode into caller-supplied holders, maps or
 * lists and returns an int result. The synchronous instance method sends the packed bytes through
 * the inherited invoke, with the service name and the operation name, and then decodes the reply.
 * The async_ form hands the same bytes and a callback to asyncCall and returns its boolean without
 * decoding anything here. Overloads without timeout and transport arguments use 10000 ms and isTcp
 * true, and get() lazily builds one shared instance.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.fileoptstruct.FilePreUploadInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

	// Requests are packed as a field count byte, then each field as a type tag
	// (1 byte/bool, 2 long, 3 string, 4 list, 5 map, 6 struct) followed by its value.
	// Replies start with a result code, then the result fields in the same form.
	public class FileOptCenterClient extends AaceInvoker
	{

		/**
		 * Packs four fields in the order uid, tag, dirId, fid. The array is allocated once before
		 * any write, so the length sum and the put sequence below must match field for field.
		 */
		public static byte[] __packCopyCDiskFile(long uid, byte tag, long dirId, long fid)
		{
			PackBuffer pack = new PackBuffer();
			// The leading 2 covers the count byte and uid's type tag. Each later "+= 2" is a byte
			// field's type tag plus its one-byte value, and each "+= 1" is the type tag of the
			// next long. In total there are six fixed bytes plus three longs.
			int	packLen = 2;
				packLen	+= PackBuffer.sizeOfLong(uid);
				packLen	+= 2;
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfLong(dirId);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfLong(fid);
			// If a put call is added below without adding its size here, the written bytes no
			// longer fit the allocated array.
			byte[] __pack = new byte[packLen];
			pack.setOutBuffer(__pack);

			// The count byte, 4, must equal the number of tagged fields written after it.
			pack.putByte((byte) 4);
			pack.putByte((byte) 2);
			pack.putLong(uid);
			pack.putByte((byte) 1);
			pack.putByte(tag);
			pack.putByte((byte) 2);
			pack.putLong(dirId);
			pack.putByte((byte) 2);
			pack.putLong(fid);
			return __pack;
		}		
		/**
		 * Decodes a copy reply whose only result field is a string, the full path, written into
		 * fullPath. A nonzero code from the response node is returned as is, before the payload is
		 * read.
		 */
		public static int __unpackCopyCDiskFile(ResponseNode __rspn, StringHolder fullPath)
		{
			int _ret = __rspn.getRetcode();
			if(_ret != 0)
				return _ret;

			PackBuffer pack = new PackBuffer();
			pack.setInBuffer(__rspn.getRspdata());
			try {
				// From here _ret holds the result code carried in the payload. A decoding failure
				// later replaces it only while it is 0, so a nonzero service result survives a
				// short or mistyped payload.
				_ret = pack.getInt();
				// A field count below 1 means the path is absent. A larger count is accepted, and
				// only the first field is read.
				if(pack.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(pack.getField().baseType, (byte) 3))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				fullPath.setValue(pack.getString());
			} catch (PackException __e) {
				// For example, a service result of 0 with a missing path returns -90006, while a
				// result of 7 with the same payload returns 7. fullPath is left unchanged when the
				// exception comes before setValue.
				if(_ret == 0) _ret = -90006;
			}
			return _ret;
		}	
		
		/**
		 * Packs the batch copy request: uid, one byte, targetDirId, then a list of longs tagged 4
		 * with element type 2. Four fields in all.
		 */
		public static byte[] __packCopyCDiskFiles(long uid, byte sourceType, long targetDirId, ArrayList<Long> idList)
		{
			PackBuffer pack = new PackBuffer();
			int	packLen = 2;
				packLen	+= PackBuffer.sizeOfLong(uid);
				packLen	+= 2;
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfLong(targetDirId);
				
			    // These 2 bytes are the list's own type tag and its element type tag. The count
			    // and the elements are added in the branch below.
			    packLen	+= 2;
				// A null list costs one byte, the single zero written in place of the count.
				// Otherwise the count is sized with sizeOfInt and each id with sizeOfLong. For
				// example, two ids add sizeOfInt(2) plus two sizeOfLong values.
				if(idList == null) {
					packLen += 1;
				} else {
					packLen += PackBuffer.sizeOfInt(idList.size());
					for(int i = 0; i < idList.size(); ++i) {
						packLen += PackBuffer.sizeOfLong(idList.get(i));
					}
				}
			byte[] __pack = new byte[packLen];
			pack.setOutBuffer(__pack);

			pack.putByte((byte) 4);
			pack.putByte((byte) 2);
			pack.putLong(uid);
			pack.putByte((byte) 1);
			pack.putByte(sourceType);
			pack.putByte((byte) 2);
			pack.putLong(targetDirId);
			pack.putByte((byte) 4);
			pack.putByte((byte) 2);
			
			// This must take the same branch as the length sum above, or the reserved size and the
			// bytes written disagree.
			if(idList == null)
				pack.putByte((byte) 0);
			else {
				pack.putInt(idList.size());
				for(int i = 0; i < idList.size(); ++i) {
					pack.putLong(idList.get(i));
				}
			}
			return __pack;
		}

		/**
		 * Decodes a batch copy reply whose single result field is a map (type 5) from long id to
		 * string path, merged into pathMap.
		 */
		public static int __unpackCopyCDiskFiles(ResponseNode __rspn, TreeMap<Long, String> pathMap)
		{
			int _ret = __rspn.getRetcode();
			if(_ret != 0)
				return _ret;

			PackBuffer pack = new PackBuffer();
			pack.setInBuffer(__rspn.getRspdata());
			try {
				_ret = pack.getInt();
				if(pack.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(pack.getField().baseType, (byte) 5))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				// The entry count is checked before the loop: a negative count, or one above
				// 10485760, is reported as a length error instead of being iterated.
				int __vn = pack.getInt();
				if(__vn > 10485760 || __vn < 0 )
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// Java evaluates arguments left to right, so the key is read before its value,
				// matching the wire order. Entries are added to whatever pathMap already holds,
				// duplicate keys keep the last value, and entries read before a failure stay in
				// the map.
				for(int i = 0; i < __vn; ++i)
					pathMap.put(new Long(pack.getLong()), pack.getString());
			} catch (PackException __e) {
				if(_ret == 0) _ret = -90006;
			}
			return _ret;
		}		

		/**
		 * Packs five fields in the order uid, targetPath, targetSpaceId, gid, sourcePath. The
		 * fixed bytes are the count plus five type tags; the rest is two longs and three strings.
		 */
		public static byte[] __packCopyFile2GSpace(long uid, String targetPath, long targetSpaceId, String gid, String sourcePath)
		{
			PackBuffer pack = new PackBuffer();
			int	packLen = 2;
				packLen	+= PackBuffer.sizeOfLong(uid);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfString(targetPath);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfLong(targetSpaceId);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfString(gid);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfString(sourcePath);
			byte[] __pack = new byte[packLen];
			pack.setOutBuffer(__pack);

			pack.putByte((byte) 5);
			pack.putByte((byte) 2);
			pack.putLong(uid);
			pack.putByte((byte) 3);
			pack.putString(targetPath);
			pack.putByte((byte) 2);
			pack.putLong(targetSpaceId);
			pack.putByte((byte) 3);
			pack.putString(gid);
			pack.putByte((byte) 3);
			pack.putString(sourcePath);
			return __pack;
		}		
		/**
		 * Decodes a reply carrying one long, stored in version. It keeps the same rule as the
		 * other decoders: a nonzero payload result is kept even if the long cannot be read.
		 */
		public static int __unpackCopyFile2GSpace(ResponseNode __rspn, LongHolder version)
		{
			int _ret = __rspn.getRetcode();
			if(_ret != 0)
				return _ret;

			PackBuffer pack = new PackBuffer();
			pack.setInBuffer(__rspn.getRspdata());
			try {
				_ret = pack.getInt();
				if(pack.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(pack.getField().baseType, (byte) 2))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				version.setValue(pack.getLong());
			} catch (PackException __e) {
				if(_ret == 0) _ret = -90006;
			}
			return _ret;
		}
		
		/**
		 * Packs six fields: uid, targetTag as a one-byte field, targetDirId, targetFid, token and
		 * srcPath. The single "+= 2" is targetTag's type tag and value.
		 */
		public static byte[] __packCopyFile2CDisk(long uid, byte targetTag, long targetDirId, long targetFid, String token, String srcPath)
		{
			PackBuffer pack = new PackBuffer();
			int	packLen = 2;
				packLen	+= PackBuffer.sizeOfLong(uid);
				packLen	+= 2;
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfLong(targetDirId);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfLong(targetFid);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfString(token);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfString(srcPath);
			byte[] __pack = new byte[packLen];
			pack.setOutBuffer(__pack);

			pack.putByte((byte) 6);
			pack.putByte((byte) 2);
			pack.putLong(uid);
			pack.putByte((byte) 1);
			pack.putByte(targetTag);
			pack.putByte((byte) 2);
			pack.putLong(targetDirId);
			pack.putByte((byte) 2);
			pack.putLong(targetFid);
			pack.putByte((byte) 3);
			pack.putString(token);
			pack.putByte((byte) 3);
			pack.putString(srcPath);
			return __pack;
		}		
		/**
		 * Reads only the result code from the payload. Any fields after it are ignored, and a
		 * payload too short for the int turns a 0 result into -90006.
		 */
		public static int __unpackCopyFile2CDisk(ResponseNode __rspn)
		{
			int _ret = __rspn.getRetcode();
			if(_ret != 0)
				return _ret;

			PackBuffer pack = new PackBuffer();
			pack.setInBuffer(__rspn.getRspdata());
			try {
				_ret = pack.getInt();
			} catch (PackException __e) {
				if(_ret == 0) _ret = -90006;
			}
			return _ret;
		}		
		
		/**
		 * Packs three fields: uid, targetPath and one long. copyGSpaceFile passes its srcSpaceId
		 * into the parameter named targetId, so that value lands in the third field.
		 */
		public static byte[] __packCopyGSpaceFile(long uid, String targetPath, long targetId)
		{
			PackBuffer pack = new PackBuffer();
			int	packLen = 2;
				
				packLen += PackBuffer.sizeOfLong(uid);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfString(targetPath);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfLong(targetId);
			byte[] __pack = new byte[packLen];
			pack.setOutBuffer(__pack);

			pack.putByte((byte) 3);
			pack.putByte((byte) 2);
			pack.putLong(uid);
			
			pack.putByte((byte) 3);
			pack.putString(targetPath);
			pack.putByte((byte) 2);
			pack.putLong(targetId);
			return __pack;
		}		
		public static int __unpackCopyGSpaceFile(ResponseNode __rspn, StringHolder fullPath)
		{
			int _ret = __rspn.getRetcode();
			if(_ret != 0)
				return _ret;

			PackBuffer pack = new PackBuffer();
			pack.setInBuffer(__rspn.getRspdata());
			try {
				_ret = pack.getInt();
				if(pack.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(pack.getField().baseType, (byte) 3))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				fullPath.setValue(pack.getString());
			} catch (PackException __e) {
				if(_ret == 0) _ret = -90006;
			}
			return _ret;
		}		
		
		/**
		 * Packs uid, targetPath and a list of longs as three fields. There is no byte field here,
		 * so the only "+= 2" is the list tag plus its element type tag.
		 */
		public static byte[] __packCopyGSpaceFiles(long uid, String targetPath, ArrayList<Long> idList)
		{
			PackBuffer pack = new PackBuffer();
			int	packLen = 2;
				
				packLen += PackBuffer.sizeOfLong(uid);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfString(targetPath);
				packLen	+= 2;
				
				// As in the other list packers, a null list is one zero byte in the count position
				// with no elements after it.
				if(idList == null) {
					packLen += 1;
				} else {
					packLen += PackBuffer.sizeOfInt(idList.size());
					for(int i = 0; i < idList.size(); ++i) {
						packLen += PackBuffer.sizeOfLong(idList.get(i));
					}
				}
			byte[] __pack = new byte[packLen];
			pack.setOutBuffer(__pack);

			pack.putByte((byte) 3);
			pack.putByte((byte) 2);
			pack.putLong(uid);
			
			pack.putByte((byte) 3);
			pack.putString(targetPath);
			pack.putByte((byte) 4);
			pack.putByte((byte) 2);
			
			// This mirrors the null test in the length sum. The two must stay in step.
			if(idList == null)
				pack.putByte((byte) 0);
			else {
				pack.putInt(idList.size());
				for(int i = 0; i < idList.size(); ++i) {
					pack.putLong(idList.get(i));
				}
			}
			return __pack;
		}

		/**
		 * Same map decoding as __unpackCopyCDiskFiles: long keys to string paths, bounded count,
		 * keys read before values, merged into fullPathMap without clearing it.
		 */
		public static int __unpackCopyGSpaceFiles(ResponseNode __rspn, TreeMap<Long, String> pathMap)
		{
			int _ret = __rspn.getRetcode();
			if(_ret != 0)
				return _ret;

			PackBuffer pack = new PackBuffer();
			pack.setInBuffer(__rspn.getRspdata());
			try {
				_ret = pack.getInt();
				if(pack.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(pack.getField().baseType, (byte) 5))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int __vn = pack.getInt();
				if(__vn > 10485760 || __vn < 0 )
					throw new PackException(3, "PACK_LENGTH_ERROR");
				for(int i = 0; i < __vn; ++i)
					pathMap.put(new Long(pack.getLong()), pack.getString());
			} catch (PackException __e) {
				if(_ret == 0) _ret = -90006;
			}
			return _ret;
		}		
		
		/**
		 * Packs two string fields, gid then path. The leading 2 is the count byte and gid's tag,
		 * and the "+= 1" is path's tag.
		 */
		public static byte[] __packCopyFileAgain(String gid, String path)
		{
			PackBuffer pack = new PackBuffer();
			int	packLen = 2;
				packLen	+= PackBuffer.sizeOfString(gid);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfString(path);
			byte[] __pack = new byte[packLen];
			pack.setOutBuffer(__pack);

			pack.putByte((byte) 2);
			pack.putByte((byte) 3);
			pack.putString(gid);
			pack.putByte((byte) 3);
			pack.putString(path);
			return __pack;
		}
		/**
		 * Decodes the single string result into fullPath. A count below 1 or a non-string first
		 * field becomes -90006 when the payload result was 0.
		 */
		public static int __unpackCopyFileAgain(ResponseNode __rspn, StringHolder fullPath)
		{
			int _ret = __rspn.getRetcode();
			if(_ret != 0)
				return _ret;

			PackBuffer pack = new PackBuffer();
			pack.setInBuffer(__rspn.getRspdata());
			try {
				_ret = pack.getInt();
				if(pack.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(pack.getField().baseType, (byte) 3))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				fullPath.setValue(pack.getString());
			} catch (PackException __e) {
				if(_ret == 0) _ret = -90006;
			}
			return _ret;
		}
		
		/**
		 * Packs seven fields. After the three target values come srcUid and srcDirId, then srcTag
		 * as a one-byte field, then srcFid. The parameter order is the wire order.
		 */
		public static byte[] __packCopyFileCDisk2GSpace(long targetUid, String targetPath, long targetSpaceId, long srcUid,
				long srcDirId, byte srcTag, long srcFid)
		{
			PackBuffer pack = new PackBuffer();
			int	packLen = 2;
				packLen	+= PackBuffer.sizeOfLong(targetUid);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfString(targetPath);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfLong(targetSpaceId);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfLong(srcUid);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfLong(srcDirId);
				// These 2 bytes are srcTag's type tag and its value. The following 1 is srcFid's
				// type tag.
				packLen	+= 2;
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfLong(srcFid);
			byte[] __pack = new byte[packLen];
			pack.setOutBuffer(__pack);

			pack.putByte((byte) 7);
			pack.putByte((byte) 2);
			pack.putLong(targetUid);
			pack.putByte((byte) 3);
			pack.putString(targetPath);
			pack.putByte((byte) 2);
			pack.putLong(targetSpaceId);
			pack.putByte((byte) 2);
			pack.putLong(srcUid);
			pack.putByte((byte) 2);
			pack.putLong(srcDirId);
			pack.putByte((byte) 1);
			pack.putByte(srcTag);
			pack.putByte((byte) 2);
			pack.putLong(srcFid);
			return __pack;
		}
		/**
		 * Decodes one long result into version.
		 */
		public static int __unpackCopyFileCDisk2GSpace(ResponseNode __rspn, LongHolder version)
		{
			int _ret = __rspn.getRetcode();
			if(_ret != 0)
				return _ret;

			PackBuffer pack = new PackBuffer();
			pack.setInBuffer(__rspn.getRspdata());
			try {
				_ret = pack.getInt();
				if(pack.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(pack.getField().baseType, (byte) 2))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				version.setValue(pack.getLong());
			} catch (PackException __e) {
				if(_ret == 0) _ret = -90006;
			}
			return _ret;
		}
		
		/**
		 * Packs seven fields: uid, targetTag, targetDirId, targetFid, srcUid, srcSpaceId, srcPath.
		 * The fixed part is the count, seven type tags and the one-byte tag value, which makes
		 * nine bytes.
		 */
		public static byte[] __packCopyFileGSpace2CDisk(long uid, byte targetTag, long targetDirId, long targetFid,
				long srcUid, long srcSpaceId, String srcPath)
		{
			PackBuffer pack = new PackBuffer();
			int	packLen = 2;
				packLen	+= PackBuffer.sizeOfLong(uid);
				packLen	+= 2;
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfLong(targetDirId);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfLong(targetFid);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfLong(srcUid);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfLong(srcSpaceId);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfString(srcPath);
			byte[] __pack = new byte[packLen];
			pack.setOutBuffer(__pack);

			pack.putByte((byte) 7);
			pack.putByte((byte) 2);
			pack.putLong(uid);
			pack.putByte((byte) 1);
			pack.putByte(targetTag);
			pack.putByte((byte) 2);
			pack.putLong(targetDirId);
			pack.putByte((byte) 2);
			pack.putLong(targetFid);
			pack.putByte((byte) 2);
			pack.putLong(srcUid);
			pack.putByte((byte) 2);
			pack.putLong(srcSpaceId);
			pack.putByte((byte) 3);
			pack.putString(srcPath);
			return __pack;
		}
		/**
		 * Like __unpackCopyFile2CDisk, this reads only the payload result code and leaves any
		 * following fields unread.
		 */
		public static int __unpackCopyFileGSpace2CDisk(ResponseNode __rspn)
		{
			int _ret = __rspn.getRetcode();
			if(_ret != 0)
				return _ret;

			PackBuffer pack = new PackBuffer();
			pack.setInBuffer(__rspn.getRspdata());
			try {
				_ret = pack.getInt();
			} catch (PackException __e) {
				if(_ret == 0) _ret = -90006;
			}
			return _ret;
		}
		
		/**
		 * Packs seven fields with the id list fourth, between targetSpaceId and srcUid. The list
		 * sizing sits in the middle of the sum so that it reads in the same order as the writes.
		 */
		public static byte[] __packCopyFilesCDisk2GSpace(long targetUid, String targetPath, long targetSpaceId,
				ArrayList<Long> idList, long srcUid, byte srcTag, long srcDirId)
		{
			PackBuffer pack = new PackBuffer();
			int	packLen = 2;
				packLen	+= PackBuffer.sizeOfLong(targetUid);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfString(targetPath);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfLong(targetSpaceId);
				packLen	+= 2;
				if(idList == null) {
					packLen += 1;
				} else {
					packLen += PackBuffer.sizeOfInt(idList.size());
					for(int i = 0; i < idList.size(); ++i) {
						packLen += PackBuffer.sizeOfLong(idList.get(i));
					}
				}
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfLong(srcUid);
				// These 2 bytes are srcTag's type tag and value. The 1 after them is srcDirId's
				// tag.
				packLen	+= 2;
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfLong(srcDirId);
			byte[] __pack = new byte[packLen];
			pack.setOutBuffer(__pack);

			pack.putByte((byte) 7);
			pack.putByte((byte) 2);
			pack.putLong(targetUid);
			pack.putByte((byte) 3);
			pack.putString(targetPath);
			pack.putByte((byte) 2);
			pack.putLong(targetSpaceId);
			pack.putByte((byte) 4);
			pack.putByte((byte) 2);
			// A null idList is written as one zero byte, matching the single byte reserved above.
			if(idList == null)
				pack.putByte((byte) 0);
			else {
				pack.putInt(idList.size());
				for(int i = 0; i < idList.size(); ++i) {
					pack.putLong(idList.get(i));
				}
			}
			pack.putByte((byte) 2);
			pack.putLong(srcUid);
			pack.putByte((byte) 1);
			pack.putByte(srcTag);
			pack.putByte((byte) 2);
			pack.putLong(srcDirId);
			return __pack;
		}
		/**
		 * Decodes a map from long to long into idMap. Entries are merged and the count is checked
		 * the same way as in the path-map decoders.
		 */
		public static int __unpackCopyFilesCDisk2GSpace(ResponseNode __rspn, TreeMap<Long, Long> idMap)
		{
			int _ret = __rspn.getRetcode();
			if(_ret != 0)
				return _ret;

			PackBuffer pack = new PackBuffer();
			pack.setInBuffer(__rspn.getRspdata());
			try {
				_ret = pack.getInt();
				if(pack.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(pack.getField().baseType, (byte) 5))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int __vn = pack.getInt();
				if(__vn > 10485760 || __vn < 0 )
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// The first getLong becomes the key and the second the value, because arguments
				// are evaluated left to right. Swapping them would swap key and value.
				for(int i = 0; i < __vn; ++i)
					idMap.put(new Long(pack.getLong()), new Long(pack.getLong()));
			} catch (PackException __e) {
				if(_ret == 0) _ret = -90006;
			}
			return _ret;
		}
		
		/**
		 * Packs seven fields with the id list fifth, after srcUid and before srcSpaceId. The fixed
		 * bytes are the count, seven tags and the targetTag value.
		 */
		public static byte[] __packCopyFilesGSpace2CDisk(long uid, byte targetTag, long targetDirId, long srcUid,
				ArrayList<Long> idList, long srcSpaceId, String srcPath)
		{
			PackBuffer pack = new PackBuffer();
			int	packLen = 2;
				packLen	+= PackBuffer.sizeOfLong(uid);
				packLen	+= 2;
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfLong(targetDirId);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfLong(srcUid);
				packLen	+= 2;
				if(idList == null) {
					packLen += 1;
				} else {
					packLen += PackBuffer.sizeOfInt(idList.size());
					for(int i = 0; i < idList.size(); ++i) {
						packLen += PackBuffer.sizeOfLong(idList.get(i));
					}
				}
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfLong(srcSpaceId);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfString(srcPath);
			byte[] __pack = new byte[packLen];
			pack.setOutBuffer(__pack);

			pack.putByte((byte) 7);
			pack.putByte((byte) 2);
			pack.putLong(uid);
			pack.putByte((byte) 1);
			pack.putByte(targetTag);
			pack.putByte((byte) 2);
			pack.putLong(targetDirId);
			pack.putByte((byte) 2);
			pack.putLong(srcUid);
			// This is the list's type tag; the next byte is its element type, long.
			pack.putByte((byte) 4);
			pack.putByte((byte) 2);
			if(idList == null)
				pack.putByte((byte) 0);
			else {
				pack.putInt(idList.size());
				for(int i = 0; i < idList.size(); ++i) {
					pack.putLong(idList.get(i));
				}
			}
			pack.putByte((byte) 2);
			pack.putLong(srcSpaceId);
			pack.putByte((byte) 3);
			pack.putString(srcPath);
			return __pack;
		}
		/**
		 * Reads only the payload result code, so this call returns nothing but that code.
		 */
		public static int __unpackCopyFilesGSpace2CDisk(ResponseNode __rspn)
		{
			int _ret = __rspn.getRetcode();
			if(_ret != 0)
				return _ret;

			PackBuffer pack = new PackBuffer();
			pack.setInBuffer(__rspn.getRspdata());
			try {
				_ret = pack.getInt();
			} catch (PackException __e) {
				if(_ret == 0) _ret = -90006;
			}
			return _ret;
		}
		
		//预生成下载外链
		public static byte[] __packGetCopyDownUrl(String gid, String filePath, String userName)
		{
			// The field count is decided before sizing, because both the length sum and the writes
			// branch on it.
			PackBuffer pack = new PackBuffer();
			// field count: the user name is left out when empty
			byte tag = 3;
			// A null userName is not equal to "", so it still takes the three-field path.
			if("".equals(userName))
				tag = 2;
			// With userName "", the buffer holds the count 2, gid's tag, gid, filePath's tag and
			// filePath: three fixed bytes plus two strings. Otherwise it holds four fixed bytes
			// plus three strings.
			int	packLen = 2;
				packLen	+= PackBuffer.sizeOfString(gid);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfString(filePath);
			if(tag != 2) {
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfString(userName);
			}
			byte[] __pack = new byte[packLen];
			pack.setOutBuffer(__pack);

			// Writes the chosen count, 2 or 3, so the count always matches the number of fields
			// that follow.
			pack.putByte(tag);
			pack.putByte((byte) 3);
			pack.putString(gid);
			pack.putByte((byte) 3);
			pack.putString(filePath);
			if(tag != 2) {
				pack.putByte((byte) 3);
				pack.putString(userName);
			}
			
			return __pack;
		}		
		/**
		 * Decodes the single string result into url.
		 */
		public static int __unpackGetCopyDownUrl(ResponseNode __rspn, StringHolder url)
		{
			int _ret = __rspn.getRetcode();
			if(_ret != 0)
				return _ret;

			PackBuffer pack = new PackBuffer();
			pack.setInBuffer(__rspn.getRspdata());
			try {
				_ret = pack.getInt();
				if(pack.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(pack.getField().baseType, (byte) 3))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				url.setValue(pack.getString());
			} catch (PackException __e) {
				if(_ret == 0) _ret = -90006;
			}
			return _ret;
		}		
		/**
		 * Unlike __packGetCopyDownUrl, this always sends three string fields, even when userName
		 * is empty.
		 */
		public static byte[] __packGetCopyPreviewUrl(String gid, String filePath, String userName)
		{
			PackBuffer pack = new PackBuffer();
		
			int	packLen = 2;
				packLen	+= PackBuffer.sizeOfString(gid);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfString(filePath);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfString(userName);
			byte[] __pack = new byte[packLen];
			pack.setOutBuffer(__pack);

			pack.putByte((byte) 3);
			pack.putByte((byte) 3);
			pack.putString(gid);
			pack.putByte((byte) 3);
			pack.putString(filePath);
			pack.putByte((byte) 3);
			pack.putString(userName);
			
			return __pack;
		}		
		/**
		 * Decodes one string into url. Extra result fields beyond the first are not read.
		 */
		public static int __unpackGetCopyPreviewUrl(ResponseNode __rspn, StringHolder url)
		{
			int _ret = __rspn.getRetcode();
			if(_ret != 0)
				return _ret;

			PackBuffer pack = new PackBuffer();
			pack.setInBuffer(__rspn.getRspdata());
			try {
				_ret = pack.getInt();
				if(pack.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(pack.getField().baseType, (byte) 3))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				url.setValue(pack.getString());
			} catch (PackException __e) {
				if(_ret == 0) _ret = -90006;
			}
			return _ret;
		}		
		
		
		/**
		 * Packs two string fields in the order folder, token. getShareDownUrl fills folder from
		 * shareToken and token from filePath.
		 */
		public static byte[] __packGetShareDownUrl(String folder, String token)
		{
			PackBuffer pack = new PackBuffer();

			int	packLen = 2;
				packLen	+= PackBuffer.sizeOfString(folder);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfString(token);

			byte[] __pack = new byte[packLen];
			pack.setOutBuffer(__pack);

			pack.putByte((byte) 2);
			pack.putByte((byte) 3);
			pack.putString(folder);
			pack.putByte((byte) 3);
			pack.putString(token);
			return __pack;
		}		
		/**
		 * Decodes the single string result into url, with the usual rule that -90006 replaces only
		 * a 0 result.
		 */
		public static int __unpackGetShareDownUrl(ResponseNode __rspn, StringHolder url)
		{
			int _ret = __rspn.getRetcode();
			if(_ret != 0)
				return _ret;

			PackBuffer pack = new PackBuffer();
			pack.setInBuffer(__rspn.getRspdata());
			try {
				_ret = pack.getInt();
				if(pack.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(pack.getField().baseType, (byte) 3))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				url.setValue(pack.getString());
			} catch (PackException __e) {
				if(_ret == 0) _ret = -90006;
			}
			return _ret;
		}		
		
		/**
		 * Packs three string fields in the order folder, token, path. getSharePreviewUrl puts
		 * shareToken first, filePath second and objectId third.
		 */
		public static byte[] __packGetSharePreviewUrl(String folder, String token, String path)
		{
			PackBuffer pack = new PackBuffer();
		
			int	packLen = 2;
				packLen	+= PackBuffer.sizeOfString(folder);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfString(token);
				packLen	+= 1;
				packLen	+= PackBuffer.sizeOfString(path);
			byte[] __pack = new byte[packLen];
			pack.setOutBuffer(__pack);

			pack.putByte((byte) 3);
			pack.putByte((byte) 3);
			pack.putString(folder);
			pack.putByte((byte) 3);
			pack.putString(token);
			pack.putByte((byte) 3);
			pack.putString(path);
			
			return __pack;
		}		
		/**
		 * Decodes the single string result into url.
		 */
		public static int __unpackGetSharePreviewUrl(ResponseNode __rspn, StringHolder url)
		{
			int _ret = __rspn.getRetcode();
			if(_ret != 0)
				return _ret;

			PackBuffer pack = new PackBuffer();
			pack.setInBuffer(__rspn.getRspdata());
			try {
				_ret = pack.getInt();
				if(pack.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(pack.getField().baseType, (byte) 3))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				url.setValue(pack.getString());
			} catch (PackException __e) {
				if(_ret == 0) _ret = -90006;
			}
			return _ret;
		}		

		/**
		 * Packs a list of FileUploadBaseInfo structs (list tag 4, element type 6), then targetTag
		 * as a byte field, two fields in all. Each element's size() must match what its packData
		 * writes, since the array is sized from size().
		 */
		public static byte[] __packPreUpload(ArrayList<FileUploadBaseInfo> fileList, byte targetTag)
		{
			PackBuffer pack = new PackBuffer();

			int	packLen = 2;
				// The fixed bytes total five: count, list tag, element type, tag type and tag
				// value. The 2, 2 and 1 in this sum add up to that.
				packLen	+= 2;
				if(fileList == null) {
					packLen += 1;
				} else {
					packLen += PackBuffer.sizeOfInt(fileList.size());
					for(int i = 0; i < fileList.size(); ++i) {
						packLen += fileList.get(i).size();
					}
				}
				packLen	+= 1;
			byte[] __pack = new byte[packLen];
			pack.setOutBuffer(__pack);
			pack.putByte((byte) 2);
			pack.putByte((byte) 4);
			pack.putByte((byte) 6);
			// A null fileList is written as a zero byte in the count position with no structs
			// after it.
			if(fileList == null)
				pack.putByte((byte) 0);
			else {
				pack.putInt(fileList.size());
				for(int i = 0; i < fileList.size(); ++i) {
					fileList.get(i).packData(pack);

				}
			}
			pack.putByte((byte) 1);
			pack.putByte(targetTag);
			return __pack;
		}		
		/**
		 * Decodes a list of FilePreUploadInfo structs appended to uploadList. Each element is
		 * built fresh and filled by its own unpackData.
		 */
		public static int __unpackPreUpload(ResponseNode __rspn, ArrayList<FilePreUploadInfo> uploadList)
		{
			int _ret = __rspn.getRetcode();
			if(_ret != 0)
				return _ret;

			PackBuffer pack = new PackBuffer();
			pack.setInBuffer(__rspn.getRspdata());
			try {
				_ret = pack.getInt();
				if(pack.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(pack.getField().baseType, (byte) 4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				// The count is bounded before ensureCapacity, so a negative or oversized count is
				// rejected before any allocation for it.
				int __vn = pack.getInt();
				if(__vn > 10485760 || __vn < 0 )
					throw new PackException(3, "PACK_LENGTH_ERROR");
				uploadList.ensureCapacity(__vn);
				// Elements are appended after whatever uploadList already holds, and ones decoded
				// before a failure stay in it.
				for(int i = 0; i < __vn; ++i)
				{
					FilePreUploadInfo v = new FilePreUploadInfo();
					v.unpackData(pack);
					uploadList.add(v);
				}
			} catch (PackException __e) {
				if(_ret == 0) _ret = -90006;
			}
			return _ret;
		}		
		/**
		 * Packs a single struct field. Its length is 2, for the count and the struct tag, plus
		 * target.size(), which must match what packData writes.
		 */
		public static byte[] __packReadyUpload(FileUploadBaseInfo target)
		{
			PackBuffer pack = new PackBuffer();

			int	packLen = 2;
				packLen	+= target.size();
			byte[] __pack = new byte[packLen];
			pack.setOutBuffer(__pack);
			pack.putByte((byte) 1);
			pack.putByte((byte) 6);
			target.packData(pack);
			return __pack;
		}		
		/**
		 * Decodes six result fields in fixed order: a boolean, three strings, a long and a string.
		 * They go into needUpload, auth, gid, filepath, fileId and checkString.
		 */
		public static int __unpackReadyUpload(ResponseNode __rspn, BooleanHolder needUpload,
				StringHolder auth, StringHolder gid, StringHolder filepath, LongHolder fileId, 
				StringHolder checkString)
		{
			int _ret = __rspn.getRetcode();
			if(_ret != 0)
				return _ret;

			PackBuffer pack = new PackBuffer();
			pack.setInBuffer(__rspn.getRspdata());
			try {
				_ret = pack.getInt();
				// Fewer than six fields is a length error. More are accepted, and only the first
				// six are read.
				if(pack.getByte() < 6)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				
				// Each field's type is checked before its value is read. Holders filled before a
				// mismatch keep their new values, so on -90006 the outputs may be partly updated.
				if(!PackBuffer.matchType(pack.getField().baseType, (byte) 1))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				needUpload.setValue(pack.getBoolean());
				
				if(!PackBuffer.matchType(pack.getField().baseType, (byte) 3))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				auth.setValue(pack.getString());
				
				if(!PackBuffer.matchType(pack.getField().baseType, (byte) 3))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				gid.setValue(pack.getString());
				
				if(!PackBuffer.matchType(pack.getField().baseType, (byte) 3))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				filepath.setValue(pack.getString());
				
				if(!PackBuffer.matchType(pack.getField().baseType, (byte) 2))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				fileId.setValue(pack.getLong());
				
				if(!PackBuffer.matchType(pack.getField().baseType, (byte) 3))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				checkString.setValue(pack.getString());
			} catch (PackException __e) {
				if(_ret == 0) _ret = -90006;
			}
			return _ret;
		}		
		/**
		 * Packs md5 as a string field and targetTag as a byte field, two fields.
		 */
		public static byte[] __packUploadPreSuc(String md5, byte targetTag)
		{
			PackBuffer pack = new PackBuffer();
			int	packLen = 2;
				packLen	+= PackBuffer.sizeOfString(md5);
				// These 2 bytes are targetTag's type tag and value; md5's tag is inside the
				// leading 2.
				packLen += 2;
			byte[] __pack = new byte[packLen];
			pack.setOutBuffer(__pack);
			pack.putByte((byte) 2);
			pack.putByte((byte) 3);
			pack.putString(md5);
			pack.putByte((byte) 1);
			pack.putByte(targetTag);
			return __pack;
		}		
		/**
		 * Decodes two strings, gid then path. At least two fields are required, and extra ones are
		 * left unread.
		 */
		public static int __unpackUploadPreSuc(ResponseNode __rspn, StringHolder gid, StringHolder path)
		{
			int _ret = __rspn.getRetcode();
			if(_ret != 0)
				return _ret;

			PackBuffer pack = new PackBuffer();
			pack.setInBuffer(__rspn.getRspdata());
			try {
				_ret = pack.getInt();
				if(pack.getByte() < 2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				
				if(!PackBuffer.matchType(pack.getField().baseType, (byte) 3))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				gid.setValue(pack.getString());
				
				if(!PackBuffer.matchType(pack.getField().baseType, (byte) 3))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				path.setValue(pack.getString());
			} catch (PackException __e) {
				if(_ret == 0) _ret = -90006;
			}
			return _ret;
		}	
		
		/**
		 * Packs one string field. The leading 2 is the count byte and the string's tag.
		 */
		public static byte[] __packUploadSuc(String url)
		{
			PackBuffer pack = new PackBuffer();
			int	packLen = 2;
				packLen	+= PackBuffer.sizeOfString(url);
			byte[] __pack = new byte[packLen];
			pack.setOutBuffer(__pack);
			pack.putByte((byte) 1);
			pack.putByte((byte) 3);
			pack.putString(url);
			return __pack;
		}		
		/**
		 * Decodes the same two-string reply as __unpackUploadPreSuc, into gid and path.
		 */
		public static int __unpackUploadSuc(ResponseNode __rspn, StringHolder gid, StringHolder path)
		{
			int _ret = __rspn.getRetcode();
			if(_ret != 0)
				return _ret;

			PackBuffer pack = new PackBuffer();
			pack.setInBuffer(__rspn.getRspdata());
			try {
				_ret = pack.getInt();
				if(pack.getByte() < 2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				
				if(!PackBuffer.matchType(pack.getField().baseType, (byte) 3))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				gid.setValue(pack.getString());
				
				if(!PackBuffer.matchType(pack.getField().baseType, (byte) 3))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				path.setValue(pack.getString());
			} catch (PackException __e) {
				if(_ret == 0) _ret = -90006;
			}
			return _ret;
		}	
		
		/**
		 * Packs gid as the only string field.
		 */
		public static byte[] __packUploadFail(String gid)
		{
			PackBuffer pack = new PackBuffer();
			int	packLen = 2;
				packLen	+= PackBuffer.sizeOfString(gid);
			byte[] __pack = new byte[packLen];
			pack.setOutBuffer(__pack);
			pack.putByte((byte) 1);
			pack.putByte((byte) 3);
			pack.putString(gid);
			return __pack;
		}		
		/**
		 * Reads only the result code from the payload.
		 */
		public static int __unpackUploadFail(ResponseNode __rspn)
		{
			int _ret = __rspn.getRetcode();
			if(_ret != 0)
				return _ret;

			PackBuffer pack = new PackBuffer();
			pack.setInBuffer(__rspn.getRspdata());
			try {
				_ret = pack.getInt();
			} catch (PackException __e) {
				if(_ret == 0) _ret = -90006;
			}
			return _ret;
		}	
		
		
		/**
		 * Guards only the creation of the shared instance in get().
		 */
		static private ReentrantLock uniqLock_ = new ReentrantLock();
		/**
		 * Volatile, so a thread taking the unlocked fast path in get() sees a fully constructed
		 * instance.
		 */
		static private volatile FileOptCenterClient uniqInstance = null;
		
		/**
		 * Double-checked creation: the first check avoids locking once the instance exists. The
		 * second, under the lock, makes threads that raced past the first check reuse the instance
		 * the winner built, so get() creates at most one.
		 */
		static public FileOptCenterClient get() {
			if(uniqInstance != null) return uniqInstance;
			
			uniqLock_.lock();
			if(uniqInstance != null) {
				uniqLock_.unlock();
				return uniqInstance;
			}
			uniqInstance = new FileOptCenterClient();
			uniqLock_.unlock();
			
			return uniqInstance;
		}
		
		/**
		 * Synchronous form with the defaults of 10000 ms and isTcp true. It returns the decoder's
		 * code and fills fullPath on success.
		 */
		public int copyCDiskFile(long uid, byte targetTag, long targetDirId, long targetFileId,
				StringHolder fullPath) {
			return copyCDiskFile(uid, targetTag, targetDirId, targetFileId, fullPath, 10000, true);
		}

		public int copyCDiskFile(long uid, byte targetTag, long targetDirId, long targetFileId,
				StringHolder fullPath, int timeout_millisecond, boolean isTcp) {
			// The request is packed before invoke runs, and invoke's ResponseNode goes straight to
			// the decoder, whose return value is this method's result.
			return __unpackCopyCDiskFile(invoke("FileOptCenter",
					"copyCDiskFile", __packCopyCDiskFile(uid, targetTag, targetDirId, targetFileId),
					timeout_millisecond, isTcp), fullPath);
		}
		
		/**
		 * Asynchronous form with the default timeout and transport. The result is asyncCall's
		 * boolean, not a service code.
		 */
		public boolean async_copyCDiskFile(long uid, byte targetTag, long targetDirId, long targetFileId,
				CopyCDiskFileCallback callback) {
			return async_copyCDiskFile(uid, targetTag, targetDirId, targetFileId, callback,
				10000, true);
		}

		/**
		 * The same bytes as the synchronous call are sent. The reply is not decoded in this class;
		 * it goes with the callback to asyncCall.
		 */
		public boolean async_copyCDiskFile(long uid, byte targetTag, long targetDirId, long targetFileId,
				CopyCDiskFileCallback callback, int timeout_millisecond, boolean isTcp) {
			return asyncCall("FileOptCenter",
					"copyCDiskFile", __packCopyCDiskFile(uid, targetTag, targetDirId, targetFileId),
					callback, timeout_millisecond, isTcp);
		}

		/**
		 * targetTag is packed into the byte field that __packCopyCDiskFiles calls sourceType. Its
		 * wire position is the second field.
		 */
		public int copyCDiskFiles(long uid, byte targetTag, long targetDirId, ArrayList<Long> idList,
				TreeMap<Long, String> pathList) {
			return copyCDiskFiles(uid, targetTag, targetDirId, idList, pathList, 10000, true);
		}

		public int copyCDiskFiles(long uid, byte targetTag, long targetDirId, ArrayList<Long> idList,
				TreeMap<Long, String> pathList, int timeout_millisecond, boolean isTcp) {
			// The reply map is merged into the caller's pathList, so pass an empty map to get only
			// this call's entries.
			return __unpackCopyCDiskFiles(invoke("FileOptCenter",
					"copyCDiskFiles", __packCopyCDiskFiles(uid, targetTag, targetDirId, idList),
					timeout_millisecond, isTcp), pathList);
		}
		
		public boolean async_copyCDiskFiles(long uid, byte targetTag, long targetDirId, ArrayList<Long> idList,
				CopyCDiskFilesCallback callback) {
			return async_copyCDiskFiles(uid, targetTag, targetDirId, idList, callback, 10000, true);
		}

		public boolean async_copyCDiskFiles(long uid, byte targetTag, long targetDirId, ArrayList<Long> idList,
				CopyCDiskFilesCallback callback, int timeout_millisecond, boolean isTcp) {
			return asyncCall("FileOptCenter",
					"copyCDiskFiles", __packCopyCDiskFiles(uid, targetTag, targetDirId, idList),
					callback, timeout_millisecond, isTcp);
		}
		
		
		/**
		 * Argument order follows the packer: uId, targetPath, targetSpaceId, targetGid as the gid
		 * string, srcPath as the last string.
		 */
		public int copyFile2GSpace(long uId, String targetPath, long targetSpaceId, String targetGid, String srcPath,
				LongHolder version) {
			return copyFile2GSpace(uId, targetPath, targetSpaceId, targetGid, srcPath, version, 10000, true);
		}

		public int copyFile2GSpace(long uId, String targetPath, long targetSpaceId, String targetGid, String srcPath,
				LongHolder version, int timeout_millisecond, boolean isTcp) {
			return __unpackCopyFile2GSpace(invoke("FileOptCenter",
					"copyFile2GSpace", __packCopyFile2GSpace(uId, targetPath, targetSpaceId, targetGid, srcPath),
					timeout_millisecond, isTcp), version);
		}
		
		public boolean async_copyFile2GSpace(long uId, String targetPath, long targetSpaceId, String targetGid,
				String srcPath, CopyFile2GSpaceCallback callback) {
			return async_copyFile2GSpace(uId, targetPath, targetSpaceId, targetGid, srcPath, callback, 10000, true);
		}

		public boolean async_copyFile2GSpace(long uId, String targetPath, long targetSpaceId, String targetGid,
				String srcPath, CopyFile2GSpaceCallback callback, int timeout_millisecond, boolean isTcp) {
			return asyncCall("FileOptCenter",
					"copyFile2GSpace", __packCopyFile2GSpace(uId, targetPath, targetSpaceId, targetGid, srcPath),
					callback, timeout_millisecond, isTcp);
		}
		
		/**
		 * No output arguments, because the decoder reads only the result code.
		 */
		public int copyFile2CDisk(long uid, byte targetTag, long targetDirId, long targetFid, String token, String srcPath) {
			return copyFile2CDisk(uid, targetTag, targetDirId, targetFid, token, srcPath, 10000, true);
		}

		public int copyFile2CDisk(long uid, byte targetTag, long targetDirId, long targetFid, String token, String srcPath,
				int timeout_millisecond, boolean isTcp) {
			return __unpackCopyFile2CDisk(invoke("FileOptCenter", "copyFile2CDisk", 
					__packCopyFile2CDisk(uid, targetTag, targetDirId, targetFid, token, srcPath),
					timeout_millisecond, isTcp));
		}
		
		public boolean async_copyFile2CDisk(long uid, byte targetTag, long targetDirId, long targetFid, String token, String srcPath,
				CopyFile2CDiskCallback callback) {
			return async_copyFile2CDisk(uid, targetTag, targetDirId, targetFid, token, srcPath, callback, 10000, true);
		}

		public boolean async_copyFile2CDisk(long uid, byte targetTag, long targetDirId, long targetFid, String token, String srcPath,
				CopyFile2CDiskCallback callback, int timeout_millisecond, boolean isTcp) {
			return asyncCall("FileOptCenter", "copyFile2CDisk", 
					__packCopyFile2CDisk(uid, targetTag, targetDirId, targetFid, token, srcPath),
					callback, timeout_millisecond, isTcp);
		}
		
		/**
		 * srcSpaceId is sent as the third field, the one the packer names targetId.
		 */
		public int copyGSpaceFile(long targetUId, String targetPath, long srcSpaceId, StringHolder fullPath) {
			return copyGSpaceFile(targetUId, targetPath, srcSpaceId, fullPath, 10000, true);
		}

		public int copyGSpaceFile(long targetUId, String targetPath, long srcSpaceId, StringHolder fullPath,
				int timeout_millisecond, boolean isTcp) {
			return __unpackCopyGSpaceFile(invoke("FileOptCenter",
					"copyGSpaceFile", __packCopyGSpaceFile(targetUId, targetPath, srcSpaceId),
					timeout_millisecond, isTcp), fullPath);
		}
		
		public boolean async_copyGSpaceFile(long targetUId, String targetPath, long srcSpaceId, CopyGSpaceFileCallback callback) {
			return async_copyGSpaceFile(targetUId, targetPath, srcSpaceId, callback, 10000, true);
		}
		
		public boolean async_copyGSpaceFile(long targetUId, String targetPath, long srcSpaceId,
				CopyGSpaceFileCallback callback, int timeout_millisecond, boolean isTcp) {
			return asyncCall("FileOptCenter",
					"copyGSpaceFile", __packCopyGSpaceFile(targetUId, targetPath, srcSpaceId),
					callback, timeout_millisecond, isTcp);
		}

		/**
		 * srcSpaceIds becomes the id list field. A null list is sent as a zero count.
		 */
		public int copyGSpaceFiles(long targetUId, String targetPath, ArrayList<Long> srcSpaceIds, TreeMap<Long, String> fullPathMap) {
			return copyGSpaceFiles(targetUId, targetPath, srcSpaceIds, fullPathMap, 10000, true);
		}

		/**
		 * fullPathMap is filled by merging, not replaced.
		 */
		public int copyGSpaceFiles(long targetUId, String targetPath, ArrayList<Long> srcSpaceIds, TreeMap<Long, String> fullPathMap,
				int timeout_millisecond, boolean isTcp) {
			return __unpackCopyGSpaceFiles(invoke("FileOptCenter",
					"copyGSpaceFiles", __packCopyGSpaceFiles(targetUId, targetPath, srcSpaceIds),
					timeout_millisecond, isTcp), fullPathMap);
		}
		
		public boolean async_copyGSpaceFiles(long targetUId, String targetPath, ArrayList<Long> srcSpaceIds, CopyGSpaceFilesCallback callback) {
			return async_copyGSpaceFiles(targetUId, targetPath, srcSpaceIds, callback, 10000, true);
		}
		
		public boolean async_copyGSpaceFiles(long targetUId, String targetPath, ArrayList<Long> srcSpaceIds,
				CopyGSpaceFilesCallback callback, int timeout_millisecond, boolean isTcp) {
			return asyncCall("FileOptCenter",
					"copyGSpaceFiles", __packCopyGSpaceFiles(targetUId, targetPath, srcSpaceIds),
					callback, timeout_millisecond, isTcp);
		}
		
		/**
		 * Sends gid and path and fills fullPath from the single string result.
		 */
		public int copyFileAgain(String gid, String path, StringHolder fullPath) {
			return copyFileAgain(gid, path, fullPath, 10000, true);
		}

		public int copyFileAgain(String gid, String path, StringHolder fullPath, int timeout_millisecond, boolean isTcp) {
			return __unpackCopyFileAgain(invoke("FileOptCenter",
					"copyFileAgain", __packCopyFileAgain(gid, path),
					timeout_millisecond, isTcp), fullPath);
		}
		
		public boolean async_copyFileAgain(String gid, String path, CopyFileAgainCallback callback) {
			return async_copyFileAgain(gid, path, callback, 10000, true);
		}
		
		public boolean async_copyFileAgain(String gid, String path, CopyFileAgainCallback callback,
				int timeout_millisecond, boolean isTcp) {
			return asyncCall("FileOptCenter",
					"copyFileAgain", __packCopyFileAgain(gid, path),
					callback, timeout_millisecond, isTcp);
		}
		
		/**
		 * The long result is written into version. The arguments map one to one onto the seven
		 * packed fields.
		 */
		public int copyFileCDisk2GSpace(long targetUid, String targetPath, long targetSpaceId, long srcUid,
				long srcDirId, byte srcTag, long srcFid, LongHolder version) {
			return copyFileCDisk2GSpace(targetUid, targetPath, targetSpaceId, srcUid, srcDirId, srcTag, srcFid, version,
					10000, true);
		}

		public int copyFileCDisk2GSpace(long targetUid, String targetPath, long targetSpaceId, long srcUid,
				long srcDirId, byte srcTag, long srcFid, LongHolder version, int timeout_millisecond, boolean isTcp) {
			return __unpackCopyFileCDisk2GSpace(invoke("FileOptCenter",
					"copyFileCDisk2GSpace",
					__packCopyFileCDisk2GSpace(targetUid, targetPath, targetSpaceId, srcUid, srcDirId, srcTag, srcFid),
					timeout_millisecond, isTcp), version);
		}
		
		public boolean async_copyFileCDisk2GSpace(long targetUid, String targetPath, long targetSpaceId, long srcUid,
				long srcDirId, byte srcTag, long srcFid, CopyFileCDisk2GSpaceCallback callback) {
			return async_copyFileCDisk2GSpace(targetUid, targetPath, targetSpaceId, srcUid, srcDirId, srcTag, srcFid,
					callback, 10000, true);
		}
		
		public boolean async_copyFileCDisk2GSpace(long targetUid, String targetPath, long targetSpaceId, long srcUid,
				long srcDirId, byte srcTag, long srcFid, CopyFileCDisk2GSpaceCallback callback,
				int timeout_millisecond, boolean isTcp) {
			return asyncCall("FileOptCenter",
					"copyFileCDisk2GSpace",
					__packCopyFileCDisk2GSpace(targetUid, targetPath, targetSpaceId, srcUid, srcDirId, srcTag, srcFid),
					callback, timeout_millisecond, isTcp);
		}
		
		/**
		 * The reply carries only a result code, so there is no output holder.
		 */
		public int copyFileGSpace2CDisk(long uid, byte targetTag, long targetDirId, long targetFid, long srcUid,
				long srcSpaceId, String srcPath) {
			return copyFileGSpace2CDisk(uid, targetTag, targetDirId, targetFid, srcUid, srcSpaceId, srcPath, 10000, true);
		}

		public int copyFileGSpace2CDisk(long uid, byte targetTag, long targetDirId, long targetFid, long srcUid,
				long srcSpaceId, String srcPath, int timeout_millisecond, boolean isTcp) {
			return __unpackCopyFileGSpace2CDisk(invoke("FileOptCenter",
					"copyFileGSpace2CDisk",
					__packCopyFileGSpace2CDisk(uid, targetTag, targetDirId, targetFid, srcUid, srcSpaceId, srcPath),
					timeout_millisecond, isTcp));
		}
		
		public boolean async_copyFileGSpace2CDisk(long uid, byte targetTag, long targetDirId, long targetFid, long srcUid,
				long srcSpaceId, String srcPath, CopyFileGSpace2CDiskCallback callback) {
			return async_copyFileGSpace2CDisk(uid, targetTag, targetDirId, targetFid, srcUid, srcSpaceId, srcPath,
					callback, 10000, true);
		}
		
		public boolean async_copyFileGSpace2CDisk(long uid, byte targetTag, long targetDirId, long targetFid, long srcUid,
				long srcSpaceId, String srcPath, CopyFileGSpace2CDiskCallback callback,
				int timeout_millisecond, boolean isTcp) {
			return asyncCall("FileOptCenter",
					"copyFileGSpace2CDisk",
					__packCopyFileGSpace2CDisk(uid, targetTag, targetDirId, targetFid, srcUid, srcSpaceId, srcPath),
					callback, timeout_millisecond, isTcp);
		}
		
		/**
		 * idMap receives long-to-long pairs from the reply, added to what it already holds.
		 */
		public int copyFilesCDisk2GSpace(long targetUid, String targetPath, long targetSpaceId, ArrayList<Long> idList,
				long srcUid, byte srcTag, long srcDirId, TreeMap<Long, Long> idMap) {
			return copyFilesCDisk2GSpace(targetUid, targetPath, targetSpaceId, idList, srcUid, srcTag, srcDirId, idMap,
					10000, true);
		}

		public int copyFilesCDisk2GSpace(long targetUid, String targetPath, long targetSpaceId, ArrayList<Long> idList,
				long srcUid, byte srcTag, long srcDirId, TreeMap<Long, Long> idMap, int timeout_millisecond, boolean isTcp) {
			return __unpackCopyFilesCDisk2GSpace(invoke("FileOptCenter",
					"copyFilesCDisk2GSpace",
					__packCopyFilesCDisk2GSpace(targetUid, targetPath, targetSpaceId, idList, srcUid, srcTag, srcDirId),
					timeout_millisecond, isTcp), idMap);
		}
		
		public boolean async_copyFilesCDisk2GSpace(long targetUid, String targetPath, long targetSpaceId,
				ArrayList<Long> idList, long srcUid, byte srcTag, long srcDirId, CopyFilesCDisk2GSpaceCallback callback) {
			return async_copyFilesCDisk2GSpace(targetUid, targetPath, targetSpaceId, idList, srcUid, srcTag, srcDirId,
					callback, 10000, true);
		}
		
		public boolean async_copyFilesCDisk2GSpace(long targetUid, String targetPath, long targetSpaceId,
				ArrayList<Long> idList, long srcUid, byte srcTag, long srcDirId, CopyFilesCDisk2GSpaceCallback callback,
				int timeout_millisecond, boolean isTcp) {
			return asyncCall("FileOptCenter",
					"copyFilesCDisk2GSpace",
					__packCopyFilesCDisk2GSpace(targetUid, targetPath, targetSpaceId, idList, srcUid, srcTag, srcDirId),
					callback, timeout_millisecond, isTcp);
		}
		
		/**
		 * Seven fields with idList fifth. Only the result code comes back.
		 */
		public int copyFilesGSpace2CDisk(long uid, byte targetTag, long targetDirId, long srcUid, ArrayList<Long> idList,
				long srcSpaceId, String srcPath) {
			return copyFilesGSpace2CDisk(uid, targetTag, targetDirId, srcUid, idList, srcSpaceId, srcPath, 10000, true);
		}

		public int copyFilesGSpace2CDisk(long uid, byte targetTag, long targetDirId, long srcUid, ArrayList<Long> idList,
				long srcSpaceId, String srcPath, int timeout_millisecond, boolean isTcp) {
			return __unpackCopyFilesGSpace2CDisk(invoke("FileOptCenter",
					"copyFilesGSpace2CDisk",
					__packCopyFilesGSpace2CDisk(uid, targetTag, targetDirId, srcUid, idList, srcSpaceId, srcPath),
					timeout_millisecond, isTcp));
		}
		
		public boolean async_copyFilesGSpace2CDisk(long uid, byte targetTag, long targetDirId, long srcUid,
				ArrayList<Long> idList, long srcSpaceId, String srcPath, CopyFilesGSpace2CDiskCallback callback) {
			return async_copyFilesGSpace2CDisk(uid, targetTag, targetDirId, srcUid, idList, srcSpaceId, srcPath,
					callback, 10000, true);
		}
		
		public boolean async_copyFilesGSpace2CDisk(long uid, byte targetTag, long targetDirId, long srcUid,
				ArrayList<Long> idList, long srcSpaceId, String srcPath, CopyFilesGSpace2CDiskCallback callback,
				int timeout_millisecond, boolean isTcp) {
			return asyncCall("FileOptCenter",
					"copyFilesGSpace2CDisk",
					__packCopyFilesGSpace2CDisk(uid, targetTag, targetDirId, srcUid, idList, srcSpaceId, srcPath),
					callback, timeout_millisecond, isTcp);
		}
		
		//预生成下载外链
		public int getCopyDownUrl(String gid, String filePath, String userName, StringHolder url) {
			// An empty userName sends two fields instead of three, through __packGetCopyDownUrl.
			return getCopyDownUrl(gid, filePath, userName, url, 10000, true);
		}

		public int getCopyDownUrl(String gid, String filePath, String userName, StringHolder url,
				int timeout_millisecond, boolean isTcp) {
			return __unpackGetCopyDownUrl(invoke("FileOptCenter",
					"getCopyDownUrl", __packGetCopyDownUrl(gid, filePath, userName),
					timeout_millisecond, isTcp), url);
		}
		
		public boolean async_getCopyDownUrl(String gid, String filePath, String userName, GetCopyDownUrlCallback callback) {
			return async_getCopyDownUrl(gid, filePath, userName, callback, 10000, true);
		}
		
		public boolean async_getCopyDownUrl(String gid, String filePath, String userName,
				GetCopyDownUrlCallback callback, int timeout_millisecond, boolean isTcp) {
			return asyncCall("FileOptCenter",
					"getCopyDownUrl", __packGetCopyDownUrl(gid, filePath, userName),
					callback, timeout_millisecond, isTcp);
		}
		
		/**
		 * userName is always sent, even when empty.
		 */
		public int getCopyPreviewUrl(String gid, String filePath, String userName, StringHolder url) {
			return getCopyPreviewUrl(gid, filePath, userName, url, 10000, true);
		}

		public int getCopyPreviewUrl(String gid, String filePath, String userName, StringHolder url,
				int timeout_millisecond, boolean isTcp) {
			return __unpackGetCopyPreviewUrl(invoke("FileOptCenter",
					"getCopyPreviewUrl", __packGetCopyPreviewUrl(gid, filePath, userName),
					timeout_millisecond, isTcp), url);
		}
		
		public boolean async_getCopyPreviewUrl(String gid, String filePath, String userName, GetCopyPreviewUrlCallback callback) {
			return async_getCopyPreviewUrl(gid, filePath, userName, callback, 10000, true);
		}
		
		public boolean async_getCopyPreviewUrl(String gid, String filePath, String userName,
				GetCopyPreviewUrlCallback callback, int timeout_millisecond, boolean isTcp) {
			return asyncCall("FileOptCenter",
					"getCopyPreviewUrl", __packGetCopyPreviewUrl(gid, filePath, userName),
					callback, timeout_millisecond, isTcp);
		}
		
		/**
		 * shareToken goes into the first string field and filePath into the second, the ones the
		 * packer names folder and token.
		 */
		public int getShareDownUrl(String shareToken, String filePath, StringHolder url) {
			return getShareDownUrl(shareToken, filePath, url, 10000, true);
		}

		public int getShareDownUrl(String shareToken, String filePath, StringHolder url,
				int timeout_millisecond, boolean isTcp) {
			return __unpackGetShareDownUrl(invoke("FileOptCenter",
					"getShareDownUrl", __packGetShareDownUrl(shareToken, filePath),
					timeout_millisecond, isTcp), url);
		}
		
		public boolean async_getShareDownUrl(String shareToken, String filePath, GetShareDownUrlCallback callback) {
			return async_getShareDownUrl(shareToken, filePath, callback, 10000, true);
		}
		
		public boolean async_getShareDownUrl(String shareToken, String filePath,
				GetShareDownUrlCallback callback, int timeout_millisecond, boolean isTcp) {
			return asyncCall("FileOptCenter",
					"getShareDownUrl", __packGetShareDownUrl(shareToken, filePath),
					callback, timeout_millisecond, isTcp);
		}
		
		/**
		 * objectId is sent as the third string, the one the packer names path.
		 */
		public int getSharePreviewUrl(String shareToken, String filePath, String objectId, StringHolder url) {
			return getSharePreviewUrl(shareToken, filePath, objectId, url, 10000, true);
		}

		public int getSharePreviewUrl(String shareToken, String filePath, String objectId, StringHolder url, int timeout_millisecond, boolean isTcp) {
			return __unpackGetSharePreviewUrl(invoke("FileOptCenter",
					"getSharePreviewUrl", __packGetSharePreviewUrl(shareToken, filePath, objectId),
					timeout_millisecond, isTcp), url);
		}
		
		/**
		 * Here the second argument is named path, yet it fills the same wire position as filePath
		 * in the synchronous form.
		 */
		public boolean async_getSharePreviewUrl(String shareToken, String path, String objectId, GetSharePreviewUrlCallback callback) {
			return async_getSharePreviewUrl(shareToken, path, objectId, callback, 10000, true);
		}
		
		public boolean async_getSharePreviewUrl(String shareToken, String path, String objectId, GetSharePreviewUrlCallback callback, int timeout_millisecond, boolean isTcp) {
			return asyncCall("FileOptCenter",
					"getSharePreviewUrl", __packGetSharePreviewUrl(shareToken, path, objectId),
					callback, timeout_millisecond, isTcp);
		}
		
		/**
		 * uploadList receives one FilePreUploadInfo per reply element, appended after its current
		 * contents.
		 */
		public int preUpload(ArrayList<FileUploadBaseInfo> fileList, byte targetTag,
				ArrayList<FilePreUploadInfo> uploadList) {
			return preUpload(fileList, targetTag, uploadList, 10000, true);
		}

		public int preUpload(ArrayList<FileUploadBaseInfo> fileList, byte targetTag,
				ArrayList<FilePreUploadInfo> uploadList, int timeout_millisecond, boolean isTcp) {
			return __unpackPreUpload(invoke("FileOptCenter",
					"preUpload", __packPreUpload(fileList, targetTag),
					timeout_millisecond, isTcp), uploadList);
		}
		
		public boolean async_preUpload(ArrayList<FileUploadBaseInfo> fileList, byte targetTag,
				PreUploadCallback callback) {
			return async_preUpload(fileList, targetTag, callback, 10000, true);
		}

		public boolean async_preUpload(ArrayList<FileUploadBaseInfo> fileList, byte targetTag,
				PreUploadCallback callback, int timeout_millisecond, boolean isTcp) {
			return asyncCall("FileOptCenter",
					"preUpload", __packPreUpload(fileList, targetTag),
					callback, timeout_millisecond, isTcp);
		}
		
		/**
		 * version receives the fifth reply field, the long the decoder names fileId, and authToken
		 * receives the auth string.
		 */
		public int readyUpload(FileUploadBaseInfo target, BooleanHolder needUpload,
				StringHolder authToken, StringHolder gid, StringHolder path, LongHolder version,
				StringHolder checkString) 
		{
			return readyUpload(target, needUpload, authToken, gid, path, version, checkString, 10000, true);
		}

		public int readyUpload(FileUploadBaseInfo target, BooleanHolder needUpload,
				StringHolder authToken, StringHolder gid, StringHolder path, LongHolder version,
				StringHolder checkString, int timeout_millisecond, boolean isTcp)
		{
			// All six holders are passed to the decoder. Any of them may be partly updated if it
			// returns -90006.
			return __unpackReadyUpload(invoke("FileOptCenter",
					"readyUpload", __packReadyUpload(target),
					timeout_millisecond, isTcp), 
					needUpload, authToken, gid, path, version, checkString);
		}
		
		public boolean async_readyUpload(FileUploadBaseInfo target,
				ReadyUploadCallback callback) {
			return async_readyUpload(target, callback, 10000, true);
		}
		
		public boolean async_readyUpload(FileUploadBaseInfo target,
				ReadyUploadCallback callback, int timeout_millisecond, boolean isTcp) {
			return asyncCall("FileOptCenter",
					"readyUpload", __packReadyUpload(target),
					callback, timeout_millisecond, isTcp);
		}
		
		
		/**
		 * Fills gid and fullPath from the two-string reply.
		 */
		public int uploadPreSuc(String md5, byte targetTag, StringHolder gid, 
				StringHolder fullPath) 
		{
			return uploadPreSuc(md5, targetTag, gid, fullPath, 10000, true);
		}

		public int uploadPreSuc(String md5, byte targetTag, StringHolder gid, 
				StringHolder fullPath, int timeout_millisecond, boolean isTcp)
		{
			return __unpackUploadPreSuc(invoke("FileOptCenter",
					"uploadPreSuc", __packUploadPreSuc(md5, targetTag),
					timeout_millisecond, isTcp), gid, fullPath);
		}
		
		public boolean async_uploadPreSuc(String md5, byte targetTag, UploadPreSucCallback callback) {
			return async_uploadPreSuc(md5, targetTag, callback, 10000, true);
		}
		
		public boolean async_uploadPreSuc(String md5, byte targetTag, UploadPreSucCallback callback, int timeout_millisecond, boolean isTcp) {
			return asyncCall("FileOptCenter",
					"uploadPreSuc", __packUploadPreSuc(md5, targetTag),
					callback, timeout_millisecond, isTcp);
		}
		
		/**
		 * The input gid is sent as the single string the packer names url. outgid receives the gid
		 * string from the reply.
		 */
		public int uploadSuc(String gid, StringHolder outgid, 
				StringHolder fullPath) 
		{
			return uploadSuc(gid, outgid, fullPath, 10000, true);
		}

		public int uploadSuc(String gid, StringHolder outgid, 
				StringHolder fullPath, int timeout_millisecond, boolean isTcp)
		{
			return __unpackUploadSuc(invoke("FileOptCenter",
					"uploadSuc", __packUploadSuc(gid),
					timeout_millisecond, isTcp), outgid, fullPath);
		}
		
		public boolean async_uploadSuc(String gid, UploadSucCallback callback) {
			return async_uploadSuc(gid, callback, 10000, true);
		}
		
		public boolean async_uploadSuc(String gid, UploadSucCallback callback, int timeout_millisecond, boolean isTcp) {
			return asyncCall("FileOptCenter",
					"uploadSuc", __packUploadSuc(gid),
					callback, timeout_millisecond, isTcp);
		}
		
		/**
		 * Sends gid alone and returns only the result code.
		 */
		public int uploadFail(String gid)
		{
			return uploadFail(gid, 10000, true);
		}

		public int uploadFail(String gid, int timeout_millisecond, boolean isTcp)
		{
			return __unpackUploadFail(invoke("FileOptCenter",
					"uploadFail", __packUploadFail(gid),
					timeout_millisecond, isTcp));
		}
		
		/**
		 * Asynchronous form with the defaults; its boolean comes from asyncCall.
		 */
		public boolean async_uploadFail(String gid, UploadFailCallback callback) {
			return async_uploadFail(gid, callback, 10000, true);
		}
		
		public boolean async_uploadFail(String gid, UploadFailCallback callback, int timeout_millisecond, boolean isTcp) {
			return asyncCall("FileOptCenter",
					"uploadFail", __packUploadFail(gid),
					callback, timeout_millisecond, isTcp);
		}

		
	}
