/*
 * Builds request bodies for the remote "CloudDisk" service, sends them through the AaceInvoker
 * base class and decodes the replies into holders, lists and maps that the caller supplies. Each
 * operation has a static __pack method that adds up a byte count, allocates an array of that size
 * and fills it through PackBuffer or Packer: a field-count byte first, then one type tag per field
 * before its value. Each synchronous instance method passes those bytes to invoke and the returned
 * ResponseNode to a matching static __unpack method. That method returns the transport retcode if
 * it is non-zero, otherwise the service's own int result, and only then reads any reply fields.
 * Asynchronous methods pack the same bytes and hand them, with a callback, to asyncCall. The only
 * fields are the lazily created shared instance that get() returns and the lock that guards its
 * creation.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;
import com.belrebex.protocol.clouddiskstruct.CloudDiskQueryDir;
import com.belrebex.protocol.clouddiskstruct.CloudDiskQueryFile;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packer;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.protocol.clouddiskstruct.CloudDiskCollectionInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirPartInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskExtInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileDetail;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFilePartInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskPathInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo;
import java.util.TreeMap;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupDept;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupUser;
import com.belrebex.protocol.clouddiskstruct.CloudDiskRecycleInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskPathFile;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;

/**
 * All request building and reply decoding is static; the instance methods only add the invoke and
 * asyncCall calls inherited from AaceInvoker. No constructor is declared, so the implicit public
 * one still lets other code create instances besides the one that get() returns.
 */
public class CloudDiskClient extends AaceInvoker{
	/**
	 * Static, so one lock serves the whole class; get() takes it only on the path where no
	 * instance exists yet.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile, so a thread that sees a non-null value in get() without taking the lock also sees
	 * the object fully constructed, as the Java memory model guarantees for volatile writes and
	 * reads.
	 */
	private static volatile CloudDiskClient uniqInstance = null;

	// Each request starts with the field count, then every field is written as a type tag followed by its value.
	public static byte[] __packAddOrgDir(long orgId, byte dirType, long dirCreator, long dirId, String dirName, boolean isNeedCreatorInfo){

		// A false isNeedCreatorInfo is left off the request entirely rather than sent as false:
		// the count is 5 without the flag and 6 with it, and later steps test m rather than the
		// boolean again.
		byte m = isNeedCreatorInfo==false?(byte)0x05:(byte)0x06;
		int t = 0;
		// 7 covers the count byte, the five tags for orgId, dirType, dirCreator, dirId and
		// dirName, and the one-byte dirType value. With the flag set the two extra bytes below
		// make the fixed part 9; the three longs and the string add their variable sizes on top.
		t = t + 7
			+ PackBuffer.getLongSize(orgId)
			+ PackBuffer.getLongSize(dirCreator)
			+ PackBuffer.getLongSize(dirId)
			+ PackBuffer.getStringSize(dirName);
		// the optional trailing flag adds a tag byte and a value byte
		if(m != 0x05){
			t = t + 2;
		}
		// The array is exactly the size just computed, so every put below has to match one term of
		// the sum; adding or reordering a field means changing both places together.
		byte[] arr = new byte[t];
		PackBuffer pb = new PackBuffer();
		pb.setBuffer(arr);
		pb.putByte((byte)m);
		// In this class tag 2 comes before every long and int, tag 1 before every byte or boolean,
		// tag 3 before every string and tag 4 before every list, so the order of these tags is the
		// field order on the wire.
		pb.putByte((byte)2);
		pb.putLong(orgId);
		pb.putByte((byte)1);
		pb.putByte((byte)dirType);
		pb.putByte((byte)2);
		pb.putLong(dirCreator);
		pb.putByte((byte)2);
		pb.putLong(dirId);
		pb.putByte((byte)3);
		pb.putString(dirName);
		// Tested against m with the same condition used in sizing, so the optional field is
		// written only when its two bytes were reserved.
		if(m != 0x05){
			pb.putByte((byte)1);
		pb.putBoolean(isNeedCreatorInfo);
		}
		return arr;
	}

	/**
	 * Request of three fields: orgId, dirId and a list of strings. The layout is byte-for-byte the
	 * same as __packDelOrgDirAdmin and __packSetOrgDirAdmin; only the remote method name used by
	 * the callers differs.
	 */
	public static byte[] __packAddOrgDirAdmin(long orgId, long dirId, ArrayList<String> list){

		byte m = (byte)0x03;
		int t = 0;
		// 5 = the count byte, tags for the two longs, and the two-byte list header (list tag, then
		// the tag its elements share).
		t = t + 5
			+ PackBuffer.getLongSize(orgId)
			+ PackBuffer.getLongSize(dirId);
		// A null list reserves one byte and is written as a single zero byte where the element
		// count would go, so the list field is always present.
		if (list == null){
			t = t + 1;
		}
		else {
			// Otherwise the count's own encoded size plus each string's encoded size; for example,
			// a list of two names adds getIntSize(2) and two getStringSize terms.
			t = t + PackBuffer.getIntSize(list.size());
			for (int index = 0; index < list.size(); ++index){
				t = t + PackBuffer.getStringSize(list.get(index));
			}
		}
		byte[] arr = new byte[t];
		PackBuffer pb = new PackBuffer();
		pb.setBuffer(arr);
		pb.putByte((byte)m);
		pb.putByte((byte)2);
		pb.putLong(orgId);
		pb.putByte((byte)2);
		pb.putLong(dirId);
		// List header: tag 4 marks a list and the following 3 is the tag shared by all of its
		// string elements.
		pb.putByte((byte)4);
		pb.putByte((byte)3);
		// Mirrors the null test in the sizing step; the two branches have to write exactly what
		// was reserved for them.
		if (list == null){
			pb.putByte((byte)0);
		}
		else {
			pb.putInt(list.size());
			for (int index = 0; index < list.size(); ++index){
				pb.putString(list.get(index));
			}
		}
		return arr;
	}

	/**
	 * Four fields: orgId, dirId, a list of strings and then a list of longs, each list with its
	 * own header and its own null-as-zero handling. The layout is identical to
	 * __packDelOrgDirVisible and __packSetOrgDirVisible.
	 */
	public static byte[] __packAddOrgDirVisible(long orgId, long dirId, ArrayList<String> visibles, ArrayList<Long> hides){

		byte m = (byte)0x04;
		int t = 0;
		// 7 = the count byte, two long tags and two two-byte list headers.
		t = t + 7
			+ PackBuffer.getLongSize(orgId)
			+ PackBuffer.getLongSize(dirId);
		if (visibles == null){
			t = t + 1;
		}
		else {
			t = t + PackBuffer.getIntSize(visibles.size());
			for (int index = 0; index < visibles.size(); ++index){
				t = t + PackBuffer.getStringSize(visibles.get(index));
			}
		}
		// The second list is sized independently, so either list can be null without affecting the
		// other.
		if (hides == null){
			t = t + 1;
		}
		else {
			t = t + PackBuffer.getIntSize(hides.size());
			for (int index = 0; index < hides.size(); ++index){
				t = t + PackBuffer.getLongSize(hides.get(index));
			}
		}
		byte[] arr = new byte[t];
		PackBuffer pb = new PackBuffer();
		pb.setBuffer(arr);
		pb.putByte((byte)m);
		pb.putByte((byte)2);
		pb.putLong(orgId);
		pb.putByte((byte)2);
		pb.putLong(dirId);
		pb.putByte((byte)4);
		pb.putByte((byte)3);
		if (visibles == null){
			pb.putByte((byte)0);
		}
		else {
			pb.putInt(visibles.size());
			for (int index = 0; index < visibles.size(); ++index){
				pb.putString(visibles.get(index));
			}
		}
		// Element tag 2 here, not 3, because hides holds longs.
		pb.putByte((byte)4);
		pb.putByte((byte)2);
		if (hides == null){
			pb.putByte((byte)0);
		}
		else {
			pb.putInt(hides.size());
			for (int index = 0; index < hides.size(); ++index){
				// Each Long is unboxed when written (and when sized above), so a null element
				// throws NullPointerException before the request is complete.
				pb.putLong(hides.get(index));
			}
		}
		return arr;
	}

	/**
	 * Six fields in fixed order: orgId, dirType, parentId, dirCreator, a list of names and an
	 * optional trailing flag. The flag follows the same rule as __packAddOrgDir: only a true value
	 * is sent.
	 */
	public static byte[] __packAddOrgDirs(long orgId, byte dirType, long parentId, long dirCreator, ArrayList<String> list, boolean isNeedCreatorInfo){

		// The count is 5 without the flag and 6 with it; it drives both the extra two bytes and
		// the conditional write at the end.
		byte m = isNeedCreatorInfo==false?(byte)0x05:(byte)0x06;
		int t = 0;
		// 8 = the count byte, tags for the three longs, the dirType tag and its value byte, and
		// the two-byte list header.
		t = t + 8
			+ PackBuffer.getLongSize(orgId)
			+ PackBuffer.getLongSize(parentId)
			+ PackBuffer.getLongSize(dirCreator);
		if (list == null){
			t = t + 1;
		}
		else {
			t = t + PackBuffer.getIntSize(list.size());
			for (int index = 0; index < list.size(); ++index){
				t = t + PackBuffer.getStringSize(list.get(index));
			}
		}
		if(m != 0x05){
			t = t + 2;
		}
		byte[] arr = new byte[t];
		PackBuffer pb = new PackBuffer();
		pb.setBuffer(arr);
		pb.putByte((byte)m);
		pb.putByte((byte)2);
		pb.putLong(orgId);
		pb.putByte((byte)1);
		pb.putByte((byte)dirType);
		pb.putByte((byte)2);
		pb.putLong(parentId);
		pb.putByte((byte)2);
		pb.putLong(dirCreator);
		// The list sits after all the scalar fields and before the optional flag, so the flag
		// always ends up as the last bytes of the array.
		pb.putByte((byte)4);
		pb.putByte((byte)3);
		if (list == null){
			pb.putByte((byte)0);
		}
		else {
			pb.putInt(list.size());
			for (int index = 0; index < list.size(); ++index){
				pb.putString(list.get(index));
			}
		}
		// Same condition as in sizing; a false flag leaves the request at five fields.
		if(m != 0x05){
			pb.putByte((byte)1);
			pb.putBoolean(isNeedCreatorInfo);
		}
		return arr;
	}

	/**
	 * Two fields: orgId and a name. 3 = the count byte plus one tag for each field, with the long
	 * and string sizes added on top.
	 */
	public static byte[] __packAddOrgShare(long orgId, String dirName){

		byte m = (byte)0x02;
		int t = 0;
		t = t + 3
			+ PackBuffer.getLongSize(orgId)
			+ PackBuffer.getStringSize(dirName);
		byte[] arr = new byte[t];
		PackBuffer pb = new PackBuffer();
		pb.setBuffer(arr);
		pb.putByte((byte)m);
		pb.putByte((byte)2);
		pb.putLong(orgId);
		pb.putByte((byte)3);
		pb.putString(dirName);
		return arr;
	}

	/**
	 * Request with four fields: orgId, uid, role and a string list, plus a fifth long list only
	 * when list1 is non-null. A null list is still sent as a zero count, so only list1 can be
	 * dropped from the request.
	 */
	public static byte[] __packAddOrgShareMember(long orgId, long uid, int role, ArrayList<String> list, ArrayList<Long> list1){

		// The field count depends on list1 alone: 4 when it is null, 5 otherwise.
		byte m = list1 == null ? (byte)0x04 : (byte)0x05;
		int t = 0;
		// 6 = the count byte, three tags for orgId, uid and role, and the two-byte header of the
		// string list.
		t = t + 6
			+ PackBuffer.getLongSize(orgId)
			+ PackBuffer.getLongSize(uid)
			+ PackBuffer.getIntSize(role);
		if (list == null){
			t = t + 1;
		}
		else {
			t = t + PackBuffer.getIntSize(list.size());
			for (int index = 0; index < list.size(); ++index){
				t = t + PackBuffer.getStringSize(list.get(index));
			}
		}
		// Only when list1 is present: 2 for its header, then the count's size and each long's
		// size.
		if(m != 0x04){
			t = t + 2;
			if(list1 == null){
				t = t + 1;
			}else {
				t = t + PackBuffer.getIntSize(list1.size());
			for (int index = 0; index < list1.size(); ++index){
				t = t + PackBuffer.getLongSize(list1.get(index));
			}
		}
		}
		byte[] arr = new byte[t];
		PackBuffer pb = new PackBuffer();
		pb.setBuffer(arr);
		pb.putByte((byte)m);
		pb.putByte((byte)2);
		pb.putLong(orgId);
		pb.putByte((byte)2);
		pb.putLong(uid);
		pb.putByte((byte)2);
		// role is an int but uses the same tag 2 as the longs.
		pb.putInt(role);
		pb.putByte((byte)4);
		pb.putByte((byte)3);
		if (list == null){
			pb.putByte((byte)0);
		}
		else {
			pb.putInt(list.size());
			for (int index = 0; index < list.size(); ++index){
				pb.putString(list.get(index));
			}
		}
		// Written under the same count test as the sizing step, so the bytes for list1 appear only
		// when they were reserved.
		if(m != 0x04){
			pb.putByte((byte)4);
			pb.putByte((byte)2);
			if(list1 == null){
				pb.putByte((byte)0);
			}else {
			pb.putInt(list1.size());
			for (int index = 0; index < list1.size(); ++index){
				pb.putLong(list1.get(index));
			}
		}
		}
		return arr;
	}

	/**
	 * Two fields, uid and dirName; 3 = the count byte and two tags.
	 */
	public static byte[] __packAddUserDir(long uid, String dirName){

		byte m = (byte)0x02;
		int t = 0;
		t = t + 3
			+ PackBuffer.getLongSize(uid)
			+ PackBuffer.getStringSize(dirName);
		byte[] arr = new byte[t];
		PackBuffer pb = new PackBuffer();
		pb.setBuffer(arr);
		pb.putByte((byte)m);
		pb.putByte((byte)2);
		pb.putLong(uid);
		pb.putByte((byte)3);
		pb.putString(dirName);
		return arr;
	}

	/**
	 * Two fields, uid and a string list.
	 */
	public static byte[] __packAddUserDirs(long uid, ArrayList<String> list){

		byte m = (byte)0x02;
		int t = 0;
		// 4 = the count byte, the uid tag and the two-byte list header.
		t = t + 4
			+ PackBuffer.getLongSize(uid);
		if (list == null){
			t = t + 1;
		}
		else {
			t = t + PackBuffer.getIntSize(list.size());
			for (int index = 0; index < list.size(); ++index){
				t = t + PackBuffer.getStringSize(list.get(index));
			}
		}
		byte[] arr = new byte[t];
		PackBuffer pb = new PackBuffer();
		pb.setBuffer(arr);
		pb.putByte((byte)m);
		pb.putByte((byte)2);
		pb.putLong(uid);
		pb.putByte((byte)4);
		pb.putByte((byte)3);
		if (list == null){
			pb.putByte((byte)0);
		}
		else {
			pb.putInt(list.size());
			for (int index = 0; index < list.size(); ++index){
				pb.putString(list.get(index));
			}
		}
		return arr;
	}

	/**
	 * Five fields: orgId, dirType, dirCreator, then dirList and fileList as long lists in that
	 * order. The bytes are identical to __packCollect and __packDelRecycle for the same arguments;
	 * only the remote method name chosen by the caller tells them apart.
	 */
	public static byte[] __packCancelCollect(long orgId, byte dirType, long dirCreator, ArrayList<Long> dirList, ArrayList<Long> fileList){

		byte m = (byte)0x05;
		int t = 0;
		// 9 = the count byte, three tags, the dirType value byte and two two-byte list headers.
		t = t + 9
			+ PackBuffer.getLongSize(orgId)
			+ PackBuffer.getLongSize(dirCreator);
		if (dirList == null){
			t = t + 1;
		}
		else {
			t = t + PackBuffer.getIntSize(dirList.size());
			for (int index = 0; index < dirList.size(); ++index){
				t = t + PackBuffer.getLongSize(dirList.get(index));
			}
		}
		if (fileList == null){
			t = t + 1;
		}
		else {
			t = t + PackBuffer.getIntSize(fileList.size());
			for (int index = 0; index < fileList.size(); ++index){
				t = t + PackBuffer.getLongSize(fileList.get(index));
			}
		}
		byte[] arr = new byte[t];
		PackBuffer pb = new PackBuffer();
		pb.setBuffer(arr);
		pb.putByte((byte)m);
		pb.putByte((byte)2);
		pb.putLong(orgId);
		pb.putByte((byte)1);
		pb.putByte((byte)dirType);
		pb.putByte((byte)2);
		pb.putLong(dirCreator);
		// dirList is written before fileList, matching their order in the sizing step.
		pb.putByte((byte)4);
		pb.putByte((byte)2);
		if (dirList == null){
			pb.putByte((byte)0);
		}
		else {
			pb.putInt(dirList.size());
			for (int index = 0; index < dirList.size(); ++index){
				pb.putLong(dirList.get(index));
			}
		}
		pb.putByte((byte)4);
		pb.putByte((byte)2);
		if (fileList == null){
			pb.putByte((byte)0);
		}
		else {
			pb.putInt(fileList.size());
			for (int index = 0; index < fileList.size(); ++index){
				pb.putLong(fileList.get(index));
			}
		}
		return arr;
	}

	/**
	 * One long field; 2 = the count byte and its tag.
	 */
	public static byte[] __packClearRecycle(long orgId){

		byte m = (byte)0x01;
		int t = 0;
		t = t + 2
			+ PackBuffer.getLongSize(orgId);
		byte[] arr = new byte[t];
		PackBuffer pb = new PackBuffer();
		pb.setBuffer(arr);
		pb.putByte((byte)m);
		pb.putByte((byte)2);
		pb.putLong(orgId);
		return arr;
	}

	/**
	 * Same layout and sizing as __packCancelCollect: orgId, dirType, dirCreator, then two long
	 * lists.
	 */
	public static byte[] __packCollect(long orgId, byte dirType, long dirCreator, ArrayList<Long> dirList, ArrayList<Long> fileList){

		byte m = (byte)0x05;
		int t = 0;
		t = t + 9
			+ PackBuffer.getLongSize(orgId)
			+ PackBuffer.getLongSize(dirCreator);
		if (dirList == null){
			t = t + 1;
		}
		else {
			t = t + PackBuffer.getIntSize(dirList.size());
			for (int index = 0; index < dirList.size(); ++index){
				t = t + PackBuffer.getLongSize(dirList.get(index));
			}
		}
		if (fileList == null){
			t = t + 1;
		}
		else {
			t = t + PackBuffer.getIntSize(fileList.size());
			for (int index = 0; index < fileList.size(); ++index){
				t = t + PackBuffer.getLongSize(fileList.get(index));
			}
		}
		byte[] arr = new byte[t];
		PackBuffer pb = new PackBuffer();
		pb.setBuffer(arr);
		pb.putByte((byte)m);
		pb.putByte((byte)2);
		pb.putLong(orgId);
		pb.putByte((byte)1);
		pb.putByte((byte)dirType);
		pb.putByte((byte)2);
		pb.putLong(dirCreator);
		pb.putByte((byte)4);
		pb.putByte((byte)2);
		if (dirList == null){
			pb.putByte((byte)0);
		}
		else {
			pb.putInt(dirList.size());
			for (int index = 0; index < dirList.size(); ++index){
				pb.putLong(dirList.get(index));
			}
		}
		pb.putByte((byte)4);
		pb.putByte((byte)2);
		if (fileList == null){
			pb.putByte((byte)0);
		}
		else {
			pb.putInt(fileList.size());
			for (int index = 0; index < fileList.size(); ++index){
				pb.putLong(fileList.get(index));
			}
		}
		return arr;
	}

	/**
	 * Eight fields: orgId, dirType, dirCreator, fileId, a list of longs, a type byte, ownerId and
	 * parentId, all always present.
	 */
	public static byte[] __packCollectFile(long orgId, byte dirType, long dirCreator, long fileId, ArrayList<Long> groupNumList, byte type, long ownerId, long parentId){

		byte m = (byte)0x08;
		int t = 0;
		// 12 = the count byte, tags for the five longs, two tag-plus-value bytes for dirType and
		// type, and the two-byte list header.
		t = t + 12
			+ PackBuffer.getLongSize(orgId)
			+ PackBuffer.getLongSize(dirCreator)
			+ PackBuffer.getLongSize(fileId);
		if (groupNumList == null){
			t = t + 1;
		}
		else {
			t = t + PackBuffer.getIntSize(groupNumList.size());
			for (int index = 0; index < groupNumList.size(); ++index){
				t = t + PackBuffer.getLongSize(groupNumList.get(index));
			}
		}
		// ownerId and parentId come after the list on the wire, so their sizes are added after the
		// list loop; the sum is order-independent, but keeping the write order here makes the two
		// halves easy to compare.
		t = t + PackBuffer.getLongSize(ownerId)
			+ PackBuffer.getLongSize(parentId);
		byte[] arr = new byte[t];
		PackBuffer pb = new PackBuffer();
		pb.setBuffer(arr);
		pb.putByte((byte)m);
		pb.putByte((byte)2);
		pb.putLong(orgId);
		pb.putByte((byte)1);
		pb.putByte((byte)dirType);
		pb.putByte((byte)2);
		pb.putLong(dirCreator);
		pb.putByte((byte)2);
		pb.putLong(fileId);
		pb.putByte((byte)4);
		pb.putByte((byte)2);
		if (groupNumList == null){
			pb.putByte((byte)0);
		}
		else {
			pb.putInt(groupNumList.size());
			for (int index = 0; index < groupNumList.size(); ++index){
				pb.putLong(groupNumList.get(index));
			}
		}
		// The second single-byte field, type, sits between the list and the two trailing longs.
		pb.putByte((byte)1);
		pb.putByte((byte)type);
		pb.putByte((byte)2);
		pb.putLong(ownerId);
		pb.putByte((byte)2);
		pb.putLong(parentId);
		return arr;
	}

	/**
	 * Six fields: orgId, dirType, dirCreator, fileId and then two long lists, groupNumList before
	 * dentryList.
	 */
	public static byte[] __packDelOrgData(long orgId, byte dirType, long dirCreator, long fileId, ArrayList<Long> groupNumList, ArrayList<Long> dentryList){

		byte m = (byte)0x06;
		int t = 0;
		// 10 = the count byte, four tags for the longs, the dirType tag and value, and two list
		// headers.
		t = t + 10
			+ PackBuffer.getLongSize(orgId)
			+ PackBuffer.getLongSize(dirCreator)
			+ PackBuffer.getLongSize(fileId);
		if (groupNumList == null){
			t = t + 1;
		}
		else {
			t = t + PackBuffer.getIntSize(groupNumList.size());
			for (int index = 0; index < groupNumList.size(); ++index){
				t = t + PackBuffer.getLongSize(groupNumList.get(index));
			}
		}
		if (dentryList == null){
			t = t + 1;
		}
		else {
			t = t + PackBuffer.getIntSize(dentryList.size());
			for (int index = 0; index < dentryList.size(); ++index){
				t = t + PackBuffer.getLongSize(dentryList.get(index));
			}
		}
		byte[] arr = new byte[t];
		PackBuffer pb = new PackBuffer();
		pb.setBuffer(arr);
		pb.putByte((byte)m);
		pb.putByte((byte)2);
		pb.putLong(orgId);
		pb.putByte((byte)1);
		pb.putByte((byte)dirType);
		pb.putByte((byte)2);
		pb.putLong(dirCreator);
		pb.putByte((byte)2);
		pb.putLong(fileId);
		pb.putByte((byte)4);
		pb.putByte((byte)2);
		if (groupNumList == null){
			pb.putByte((byte)0);
		}
		else {
			pb.putInt(groupNumList.size());
			for (int index = 0; index < groupNumList.size(); ++index){
				pb.putLong(groupNumList.get(index));
			}
		}
		pb.putByte((byte)4);
		pb.putByte((byte)2);
		if (dentryList == null){
			pb.putByte((byte)0);
		}
		else {
			pb.putInt(dentryList.size());
			for (int index = 0; index < dentryList.size(); ++index){
				pb.putLong(dentryList.get(index));
			}
		}
		return arr;
	}

	/**
	 * Same layout as __packAddOrgDirAdmin: orgId, dirId and a string list, with a null list
	 * written as a zero byte.
	 */
	public static byte[] __packDelOrgDirAdmin(long orgId, long dirId, ArrayList<String> visibles){

		byte m = (byte)0x03;
		int t = 0;
		t = t + 5
			+ PackBuffer.getLongSize(orgId)
			+ PackBuffer.getLongSize(dirId);
		if (visibles == null){
			t = t + 1;
		}
		else {
			t = t + PackBuffer.getIntSize(visibles.size());
			for (int index = 0; index < visibles.size(); ++index){
				t = t + PackBuffer.getStringSize(visibles.get(index));
			}
		}
		byte[] arr = new byte[t];
		PackBuffer pb = new PackBuffer();
		pb.setBuffer(arr);
		pb.putByte((byte)m);
		pb.putByte((byte)2);
		pb.putLong(orgId);
		pb.putByte((byte)2);
		pb.putLong(dirId);
		pb.putByte((byte)4);
		pb.putByte((byte)3);
		if (visibles == null){
			pb.putByte((byte)0);
		}
		else {
			pb.putInt(visibles.size());
			for (int index = 0; index < visibles.size(); ++index){
				pb.putString(visibles.get(index));
			}
		}
		return arr;
	}

	/**
	 * Same layout as __packAddOrgDirVisible: a string list followed by a long list, each either
	 * counted or written as a single zero byte.
	 */
	public static byte[] __packDelOrgDirVisible(long orgId, long dirId, ArrayList<String> visibles, ArrayList<Long> hides){

		byte m = (byte)0x04;
		int t = 0;
		t = t + 7
			+ PackBuffer.getLongSize(orgId)
			+ PackBuffer.getLongSize(dirId);
		if (visibles == null){
			t = t + 1;
		}
		else {
			t = t + PackBuffer.getIntSize(visibles.size());
			for (int index = 0; index < visibles.size(); ++index){
				t = t + PackBuffer.getStringSize(visibles.get(index));
			}
		}
		if (hides == null){
			t = t + 1;
		}
		else {
			t = t + PackBuffer.getIntSize(hides.size());
			for (int index = 0; index < hides.size(); ++index){
				t = t + PackBuffer.getLongSize(hides.get(index));
			}
		}
		byte[] arr = new byte[t];
		PackBuffer pb = new PackBuffer();
		pb.setBuffer(arr);
		pb.putByte((byte)m);
		pb.putByte((byte)2);
		pb.putLong(orgId);
		pb.putByte((byte)2);
		pb.putLong(dirId);
		pb.putByte((byte)4);
		pb.putByte((byte)3);
		if (visibles == null){
			pb.putByte((byte)0);
		}
		else {
			pb.putInt(visibles.size());
			for (int index = 0; index < visibles.size(); ++index){
				pb.putString(visibles.get(index));
			}
		}
		pb.putByte((byte)4);
		pb.putByte((byte)2);
		if (hides == null){
			pb.putByte((byte)0);
		}
		else {
			pb.putInt(hides.size());
			for (int index = 0; index < hides.size(); ++index){
				pb.putLong(hides.get(index));
			}
		}
		return arr;
	}

	/**
	 * Unlike __packAddOrgDir, the flag is sent only when isNeedCreatorInfo is false. True gives a
	 * two-field request of just orgId and dirId; false appends tag 1 and the boolean as a third
	 * field.
	 */
	public static byte[] __packDelOrgShare(long orgId, long dirId, boolean isNeedCreatorInfo){

		// m is 2 for true and 3 for false; later steps test m, not the boolean.
		byte m = isNeedCreatorInfo==true?(byte)0x02:(byte)0x03;
		int t = 0;
		t = t + 3
			+ PackBuffer.getLongSize(orgId)
			+ PackBuffer.getLongSize(dirId);
		// Two extra bytes (tag and boolean) only in the three-field case.
		if(m != 0x02){
			t = t + 2;
		}
		byte[] arr = new byte[t];
		PackBuffer pb = new PackBuffer();
		pb.setBuffer(arr);
		pb.putByte((byte)m);
		pb.putByte((byte)2);
		pb.putLong(orgId);
		pb.putByte((byte)2);
		pb.putLong(dirId);
		if(m != 0x02){
			pb.putByte((byte)1);
			pb.putBoolean(isNeedCreatorInfo);
		}
		return arr;
	}

	/**
	 * Same rules as __packAddOrgShareMember without the role field: three fields, plus a fourth
	 * long list only when list1 is non-null.
	 */
	public static byte[] __packDelOrgShareMember(long orgId, long uid, ArrayList<String> list, ArrayList<Long> list1){

		// 3 fields when list1 is null, 4 otherwise.
		byte m = list1 == null ? (byte)0x03 : (byte)0x04;
		int t = 0;
		t = t + 5
			+ PackBuffer.getLongSize(orgId)
			+ PackBuffer.getLongSize(uid);
		if (list == null){
			t = t + 1;
		}
		else {
			t = t + PackBuffer.getIntSize(list.size());
			for (int index = 0; index < list.size(); ++index){
				t = t + PackBuffer.getStringSize(list.get(index));
			}
		}
		// The second list header and its contents are counted only in the four-field case.
		if(m != 0x03){
			t = t + 2;
			if(list1 == null){
				t = t + 1;
			}else {
				t = t + PackBuffer.getIntSize(list1.size());
			for (int index = 0; index < list1.size(); ++index){
				t = t + PackBuffer.getLongSize(list1.get(index));
			}
		}
		}
		byte[] arr = new byte[t];
		PackBuffer pb = new PackBuffer();
		pb.setBuffer(arr);
		pb.putByte((byte)m);
		pb.putByte((byte)2);
		pb.putLong(orgId);
		pb.putByte((byte)2);
		pb.putLong(uid);
		pb.putByte((byte)4);
		pb.putByte((byte)3);
		if (list == null){
			pb.putByte((byte)0);
		}
		else {
			pb.putInt(list.size());
			for (int index = 0; index < list.size(); ++index){
				pb.putString(list.get(index));
			}
		}
		if(m != 0x03){
			pb.putByte((byte)4);
			pb.putByte((byte)2);
			if(list1 == null){
				pb.putByte((byte)0);
			}else {
			pb.putInt(list1.size());
			for (int index = 0; index < list1.size(); ++index){
				pb.putLong(list1.get(index));
			}
		}
		}
		return arr;
	}

	/**
	 * Same five-field layout as __packCancelCollect and __packCollect: orgId, dirType, dirCreator,
	 * then two long lists.
	 */
	public static byte[] __packDelRecycle(long orgId, byte dirType, long dirCreator, ArrayList<Long> groupNumList, ArrayList<Long> dentryList){

		byte m = (byte)0x05;
		int t = 0;
		t = t + 9
			+ PackBuffer.getLongSize(orgId)
			+ PackBuffer.getLongSize(dirCreator);
		if (groupNumList == null){
			t = t + 1;
		}
		else {
			t = t + PackBuffer.getIntSize(groupNumList.size());
			for (int index = 0; index < groupNumList.size(); ++index){
				t = t + PackBuffer.getLongSize(groupNumList.get(index));
			}
		}
		if (dentryList == null){
			t = t + 1;
		}
		else {
			t = t + PackBuffer.getIntSize(dentryList.size());
			for (int index = 0; index < dentryList.size(); ++index){
				t = t + PackBuffer.getLongSize(dentryList.get(index));
			}
		}
		byte[] arr = new byte[t];
		PackBuffer pb = new PackBuffer();
		pb.setBuffer(arr);
		pb.putByte((byte)m);
		pb.putByte((byte)2);
		pb.putLong(orgId);
		pb.putByte((byte)1);
		pb.putByte((byte)dirType);
		pb.putByte((byte)2);
		pb.putLong(dirCreator);
		pb.putByte((byte)4);
		pb.putByte((byte)2);
		if (groupNumList == null){
			pb.putByte((byte)0);
		}
		else {
			pb.putInt(groupNumList.size());
			for (int index = 0; index < groupNumList.size(); ++index){
				pb.putLong(groupNumList.get(index));
			}
		}
		pb.putByte((byte)4);
		pb.putByte((byte)2);
		if (dentryList == null){
			pb.putByte((byte)0);
		}
		else {
			pb.putInt(dentryList.size());
			for (int index = 0; index < dentryList.size(); ++index){
				pb.putLong(dentryList.get(index));
			}
		}
		return arr;
	}

	// Each request starts with its field count, then every field is written after a one-byte type tag.
	public static byte[] __packDelUserData(long userId, ArrayList<Long> dirs, ArrayList<Long> files) {
		// Written in a different style, with sizeLong and sizeInt, but with the same layout as the
		// other builders: a count of 3, userId, then the dirs and files lists of longs.
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		// Each 1 + 1 pair is two single bytes: first the count byte and the userId tag, and later
		// each list's tag and element tag.
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(userId);
		_maxSize += 1 + 1;
		if (dirs == null) {
			_maxSize += 1;
		} else {
			_maxSize += PackBuffer.sizeInt(dirs.size());

			for (int i = 0; i < dirs.size(); i++) {
				_maxSize += PackBuffer.sizeLong(dirs.get(i));
			}
		}
		// The files list follows the dirs list on the wire, so it is sized after it.
		_maxSize += 1 + 1;
		if (files == null) {
			_maxSize += 1;
		} else {
			_maxSize += PackBuffer.sizeInt(files.size());

			for (int i = 0; i < files.size(); i++) {
				_maxSize += PackBuffer.sizeLong(files.get(i));
			}
		}
		// A null or empty list still takes one byte here, for the zero written in place of the
		// elements.
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 3);
		obuf.putByte((byte) 2);
		obuf.putLong(userId);
		obuf.putByte((byte) 4);
		obuf.putByte((byte) 2);
		if (dirs == null) {
			obuf.putByte((byte) 0);
		} else {
			obuf.putInt(dirs.size());

			for (int i = 0; i < dirs.size(); i++) {
				obuf.putLong(dirs.get(i));
			}
		}
		obuf.putByte((byte) 4);
		obuf.putByte((byte) 2);
		if (files == null) {
			obuf.putByte((byte) 0);
		} else {
			obuf.putInt(files.size());

			for (int i = 0; i < files.size(); i++) {
				obuf.putLong(files.get(i));
			}
		}
		return ogram;
	}

	/**
	 * Only field: a list of org ids.
	 */
	public static byte[] __packGetAllStorageInfo(ArrayList<Long> orgIds) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		// 1 + 1 + 1 = the count byte, the list tag and the element tag. For example, orgIds [5, 9]
		// gives 3 + sizeInt(2) + sizeLong(5) + sizeLong(9).
		_maxSize += 1 + 1 + 1;
		if (orgIds == null) {
			_maxSize += 1;
		} else {
			_maxSize += PackBuffer.sizeInt(orgIds.size());

			for (int i = 0; i < orgIds.size(); i++) {
				_maxSize += PackBuffer.sizeLong(orgIds.get(i));
			}
		}
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 1);
		obuf.putByte((byte) 4);
		obuf.putByte((byte) 2);
		if (orgIds == null) {
			obuf.putByte((byte) 0);
		} else {
			obuf.putInt(orgIds.size());

			for (int i = 0; i < orgIds.size(); i++) {
				obuf.putLong(orgIds.get(i));
			}
		}
		return ogram;
	}

	/**
	 * Five fields, all always present: three longs, then two strings.
	 */
	public static byte[] __packGetApprovalDownUrl(long orgId, long dirId, long fileId, String dirName, String fileName) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		// Each lone 1 below is the tag byte for the field whose size follows it.
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(dirId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(fileId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeString(dirName);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeString(fileName);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 5);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		obuf.putByte((byte) 2);
		obuf.putLong(dirId);
		obuf.putByte((byte) 2);
		obuf.putLong(fileId);
		obuf.putByte((byte) 3);
		obuf.putString(dirName);
		obuf.putByte((byte) 3);
		obuf.putString(fileName);
		return ogram;
	}

	/**
	 * A list of structures: element tag 6, each element's size taken from its own size() and its
	 * bytes written by its own packData into the same buffer.
	 */
	public static byte[] __packGetBatchDirPartInfo(ArrayList<CloudDiskQueryDir> dirList) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		// Count byte, list tag and element tag.
		_maxSize += 1 + 1 + 1;
		if (dirList == null) {
			_maxSize += 1;
		} else {
			_maxSize += PackBuffer.sizeInt(dirList.size());

			for (int i = 0; i < dirList.size(); i++) {
				// The space reserved per element is whatever size() reports, so size() and
				// packData() in CloudDiskQueryDir have to agree byte for byte.
				_maxSize += dirList.get(i).size();
			}
		}
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 1);
		obuf.putByte((byte) 4);
		obuf.putByte((byte) 6);
		if (dirList == null) {
			obuf.putByte((byte) 0);
		} else {
			obuf.putInt(dirList.size());

			for (int i = 0; i < dirList.size(); i++) {
				// Each element writes its bytes straight into obuf at the current position, so
				// elements follow each other with nothing between them.
				dirList.get(i).packData(obuf);
			}
		}
		return ogram;
	}

	/**
	 * orgId followed by a list of CloudDiskQueryFile structures (element tag 6).
	 */
	public static byte[] __packGetBatchFilePartInfo(long orgId, ArrayList<CloudDiskQueryFile> fileList) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		_maxSize += 1 + 1;
		if (fileList == null) {
			_maxSize += 1;
		} else {
			_maxSize += PackBuffer.sizeInt(fileList.size());

			for (int i = 0; i < fileList.size(); i++) {
				// As with the directory batch, each element's size() has to match what its
				// packData writes.
				_maxSize += fileList.get(i).size();
			}
		}
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 2);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		obuf.putByte((byte) 4);
		obuf.putByte((byte) 6);
		if (fileList == null) {
			obuf.putByte((byte) 0);
		} else {
			obuf.putInt(fileList.size());

			for (int i = 0; i < fileList.size(); i++) {
				fileList.get(i).packData(obuf);
			}
		}
		return ogram;
	}

	/**
	 * Three fields: userId and two ints, all tagged 2.
	 */
	public static byte[] __packGetCollectionData(long userId, int rankType, int orderType) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(userId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeInt(rankType);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeInt(orderType);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 3);
		obuf.putByte((byte) 2);
		obuf.putLong(userId);
		obuf.putByte((byte) 2);
		obuf.putInt(rankType);
		obuf.putByte((byte) 2);
		obuf.putInt(orderType);
		return ogram;
	}

	/**
	 * Five fields with the trailing isOrg flag sent only when true; otherwise the request ends at
	 * parentDirId with a count of 4.
	 */
	public static byte[] __packGetDirPath(long orgId, byte systemId, long dirId, long parentDirId, boolean isOrg) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		// The field count doubles as the switch for the optional flag: 5 when isOrg is true, 4
		// when it is false.
		byte defaultChoice = (byte) (isOrg ? 5 : 4);
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		// The lone 1 and the following 1 + 1 together cover systemId's tag, its value byte and
		// dirId's tag.
		_maxSize += 1;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(dirId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(parentDirId);
		// For example, isOrg = true adds 2 bytes: tag 1 and the boolean.
		if (defaultChoice != 4) {
			_maxSize += 1;
			_maxSize += 1;
		}
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte(defaultChoice);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		obuf.putByte((byte) 1);
		obuf.putByte(systemId);
		obuf.putByte((byte) 2);
		obuf.putLong(dirId);
		obuf.putByte((byte) 2);
		obuf.putLong(parentDirId);
		if (defaultChoice != 4) {
			obuf.putByte((byte) 1);
			obuf.putBoolean(isOrg);
		}
		return ogram;
	}

	/**
	 * Four fields in the order orgId, systemId, fileId, dirId.
	 */
	public static byte[] __packGetFileDetail(long orgId, byte systemId, long fileId, long dirId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		_maxSize += 1;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(fileId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(dirId);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 4);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		obuf.putByte((byte) 1);
		obuf.putByte(systemId);
		obuf.putByte((byte) 2);
		obuf.putLong(fileId);
		obuf.putByte((byte) 2);
		obuf.putLong(dirId);
		return ogram;
	}

	/**
	 * One long field. The same bytes are built by __packGetOrgExtInfos, __packGetOrgPublicData and
	 * __packGetOrgStorageInfo.
	 */
	public static byte[] __packGetOrgAllShareData(long orgId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 1);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		return ogram;
	}

	/**
	 * Four fields in the order orgId, systemId, dirId, parentDirId; __packGetOrgDir produces the
	 * same bytes.
	 */
	public static byte[] __packGetOrgData(long orgId, byte systemId, long dirId, long parentDirId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		_maxSize += 1;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(dirId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(parentDirId);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 4);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		obuf.putByte((byte) 1);
		obuf.putByte(systemId);
		obuf.putByte((byte) 2);
		obuf.putLong(dirId);
		obuf.putByte((byte) 2);
		obuf.putLong(parentDirId);
		return ogram;
	}

	/**
	 * Identical layout to __packGetOrgData; only the caller's remote method name differs.
	 */
	public static byte[] __packGetOrgDir(long orgId, byte systemId, long dirId, long parentDirId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		_maxSize += 1;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(dirId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(parentDirId);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 4);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		obuf.putByte((byte) 1);
		obuf.putByte(systemId);
		obuf.putByte((byte) 2);
		obuf.putLong(dirId);
		obuf.putByte((byte) 2);
		obuf.putLong(parentDirId);
		return ogram;
	}

	/**
	 * Two long fields, orgId and dirId; __packGetOrgDirVisible produces the same bytes.
	 */
	public static byte[] __packGetOrgDirAdmin(long orgId, long dirId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(dirId);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 2);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		obuf.putByte((byte) 2);
		obuf.putLong(dirId);
		return ogram;
	}

	/**
	 * Two long fields, the same as __packGetOrgDirAdmin.
	 */
	public static byte[] __packGetOrgDirVisible(long orgId, long dirId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(dirId);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 2);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		obuf.putByte((byte) 2);
		obuf.putLong(dirId);
		return ogram;
	}

	/**
	 * Five fields with the last, versionId, left out when it equals 2.
	 */
	public static byte[] __packGetOrgDownUrl(long orgId, byte systemId, long dirId, long fileId, int versionId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		// versionId 2 gives count 4 and no version field; any other value, 0 included, gives count
		// 5 with tag 2 and the int appended. For example, versionId 3 sends five fields.
		byte defaultChoice = (byte) (versionId != 2 ? 5 : 4);
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		_maxSize += 1;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(dirId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(fileId);
		// The reserved size follows the same count test as the write at the end.
		if (defaultChoice != 4) {
			_maxSize += 1;
			_maxSize += PackBuffer.sizeInt(versionId);
		}
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte(defaultChoice);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		obuf.putByte((byte) 1);
		obuf.putByte(systemId);
		obuf.putByte((byte) 2);
		obuf.putLong(dirId);
		obuf.putByte((byte) 2);
		obuf.putLong(fileId);
		if (defaultChoice != 4) {
			obuf.putByte((byte) 2);
			obuf.putInt(versionId);
		}
		return ogram;
	}

	/**
	 * One long field, orgId.
	 */
	public static byte[] __packGetOrgExtInfos(long orgId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 1);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		return ogram;
	}

	/**
	 * One long field, orgId.
	 */
	public static byte[] __packGetOrgPublicData(long orgId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 1);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		return ogram;
	}

	/**
	 * orgId, plus systemId as a second field unless systemId is 4.
	 */
	public static byte[] __packGetOrgShareData(long orgId, byte systemId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		// systemId 4 gives count 1 and sends only orgId; for example, systemId 1 gives count 2,
		// and tag 1 with the byte follow the long.
		byte defaultChoice = (byte) (systemId != 4 ? 2 : 1);
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		if (defaultChoice != 1) {
			_maxSize += 1;
			_maxSize += 1;
		}
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte(defaultChoice);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		if (defaultChoice != 1) {
			obuf.putByte((byte) 1);
			obuf.putByte(systemId);
		}
		return ogram;
	}

	/**
	 * Four fields: orgId, systemId, dirId, fileId.
	 */
	public static byte[] __packGetOrgShareFileOptType(long orgId, byte systemId, long dirId, long fileId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		_maxSize += 1;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(dirId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(fileId);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 4);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		obuf.putByte((byte) 1);
		obuf.putByte(systemId);
		obuf.putByte((byte) 2);
		obuf.putLong(dirId);
		obuf.putByte((byte) 2);
		obuf.putLong(fileId);
		return ogram;
	}

	/**
	 * Two longs: orgId and fileId.
	 */
	public static byte[] __packGetOrgShareInfo(long orgId, long fileId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(fileId);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 2);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		obuf.putByte((byte) 2);
		obuf.putLong(fileId);
		return ogram;
	}

	/**
	 * Two longs: orgId and dirId.
	 */
	public static byte[] __packGetOrgShareNum(long orgId, long dirId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(dirId);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 2);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		obuf.putByte((byte) 2);
		obuf.putLong(dirId);
		return ogram;
	}

	/**
	 * Three fields: orgId, systemId, dirId.
	 */
	public static byte[] __packGetOrgShareOptType(long orgId, byte systemId, long dirId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		// 1 + 1 + 1 = systemId's tag, its value byte and dirId's tag.
		_maxSize += 1 + 1 + 1;
		_maxSize += PackBuffer.sizeLong(dirId);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 3);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		obuf.putByte((byte) 1);
		obuf.putByte(systemId);
		obuf.putByte((byte) 2);
		obuf.putLong(dirId);
		return ogram;
	}

	/**
	 * One long field, orgId.
	 */
	public static byte[] __packGetOrgStorageInfo(long orgId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 1);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		return ogram;
	}

	/**
	 * Starts with a string field instead of orgId; then orgId, fileId and fileName, and versionId
	 * unless it equals 2.
	 */
	public static byte[] __packGetOtherOrgDownUrl(String orgTel, long orgId, long fileId, String fileName, int versionId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		// Count 4 drops versionId (when it is 2); count 5 sends it as a trailing int.
		byte defaultChoice = (byte) (versionId != 2 ? 5 : 4);
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeString(orgTel);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(fileId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeString(fileName);
		if (defaultChoice != 4) {
			_maxSize += 1;
			_maxSize += PackBuffer.sizeInt(versionId);
		}
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte(defaultChoice);
		obuf.putByte((byte) 3);
		obuf.putString(orgTel);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		obuf.putByte((byte) 2);
		obuf.putLong(fileId);
		obuf.putByte((byte) 3);
		obuf.putString(fileName);
		if (defaultChoice != 4) {
			obuf.putByte((byte) 2);
			obuf.putInt(versionId);
		}
		return ogram;
	}

	/**
	 * Three fields: userTel, fileId and fileName, plus versionId as a fourth unless it equals 2.
	 */
	public static byte[] __packGetOtherUserDownUrl(String userTel, long fileId, String fileName, int versionId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		// For example, versionId 2 gives count 3, and versionId 0 gives count 4 with the int
		// appended.
		byte defaultChoice = (byte) (versionId != 2 ? 4 : 3);
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeString(userTel);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(fileId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeString(fileName);
		if (defaultChoice != 3) {
			_maxSize += 1;
			_maxSize += PackBuffer.sizeInt(versionId);
		}
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte(defaultChoice);
		obuf.putByte((byte) 3);
		obuf.putString(userTel);
		obuf.putByte((byte) 2);
		obuf.putLong(fileId);
		obuf.putByte((byte) 3);
		obuf.putString(fileName);
		if (defaultChoice != 3) {
			obuf.putByte((byte) 2);
			obuf.putInt(versionId);
		}
		return ogram;
	}

	/**
	 * Three fields: orgId and two ints; same layout as __packGetCollectionData.
	 */
	public static byte[] __packGetRecycleData(long orgId, int rankType, int orderType) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeInt(rankType);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeInt(orderType);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 3);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		obuf.putByte((byte) 2);
		obuf.putInt(rankType);
		obuf.putByte((byte) 2);
		obuf.putInt(orderType);
		return ogram;
	}

	/**
	 * fileId, and versionId as a second field unless it equals 2.
	 */
	public static byte[] __packGetSelfDownUrl(long fileId, int versionId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		// Count 1 for versionId 2, otherwise count 2.
		byte defaultChoice = (byte) (versionId != 2 ? 2 : 1);
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(fileId);
		if (defaultChoice != 1) {
			_maxSize += 1;
			_maxSize += PackBuffer.sizeInt(versionId);
		}
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte(defaultChoice);
		obuf.putByte((byte) 2);
		obuf.putLong(fileId);
		if (defaultChoice != 1) {
			obuf.putByte((byte) 2);
			obuf.putInt(versionId);
		}
		return ogram;
	}

	/**
	 * One long field, userId; same bytes as __packGetUserData and __packGetUserDir.
	 */
	public static byte[] __packGetTypeUseSize(long userId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(userId);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 1);
		obuf.putByte((byte) 2);
		obuf.putLong(userId);
		return ogram;
	}

	/**
	 * One long field, userId.
	 */
	public static byte[] __packGetUserData(long userId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(userId);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 1);
		obuf.putByte((byte) 2);
		obuf.putLong(userId);
		return ogram;
	}

	/**
	 * One long field, userId.
	 */
	public static byte[] __packGetUserDir(long userId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(userId);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 1);
		obuf.putByte((byte) 2);
		obuf.putLong(userId);
		return ogram;
	}

	/**
	 * Five fields: orgId, systemId, dirId, parentDirId and the new name as a string.
	 */
	public static byte[] __packModifyOrgDirName(long orgId, byte systemId, long dirId, long parentDirId, String dirName) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		_maxSize += 1;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(dirId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(parentDirId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeString(dirName);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 5);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		obuf.putByte((byte) 1);
		obuf.putByte(systemId);
		obuf.putByte((byte) 2);
		obuf.putLong(dirId);
		obuf.putByte((byte) 2);
		obuf.putLong(parentDirId);
		obuf.putByte((byte) 3);
		obuf.putString(dirName);
		return ogram;
	}

	/**
	 * Five fields: orgId, systemId, fileId, dirId and the new file name.
	 */
	public static byte[] __packModifyOrgFileName(long orgId, byte systemId, long fileId, long dirId, String fileName) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		_maxSize += 1;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(fileId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(dirId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeString(fileName);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 5);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		obuf.putByte((byte) 1);
		obuf.putByte(systemId);
		obuf.putByte((byte) 2);
		obuf.putLong(fileId);
		obuf.putByte((byte) 2);
		obuf.putLong(dirId);
		obuf.putByte((byte) 3);
		obuf.putString(fileName);
		return ogram;
	}

	/**
	 * orgId, dirId and a string; same bytes as __packModifyOrgShareName.
	 */
	public static byte[] __packModifyOrgShareCreator(long orgId, long dirId, String orgName) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(dirId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeString(orgName);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 3);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		obuf.putByte((byte) 2);
		obuf.putLong(dirId);
		obuf.putByte((byte) 3);
		obuf.putString(orgName);
		return ogram;
	}

	/**
	 * Same three-field layout as __packModifyOrgShareCreator.
	 */
	public static byte[] __packModifyOrgShareName(long orgId, long dirId, String orgName) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(dirId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeString(orgName);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 3);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		obuf.putByte((byte) 2);
		obuf.putLong(dirId);
		obuf.putByte((byte) 3);
		obuf.putString(orgName);
		return ogram;
	}

	/**
	 * dirId and a string.
	 */
	public static byte[] __packModifyUserDirName(long dirId, String dirName) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(dirId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeString(dirName);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 2);
		obuf.putByte((byte) 2);
		obuf.putLong(dirId);
		obuf.putByte((byte) 3);
		obuf.putString(dirName);
		return ogram;
	}

	/**
	 * fileId and a string.
	 */
	public static byte[] __packModifyUserFileName(long fileId, String fileName) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(fileId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeString(fileName);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 2);
		obuf.putByte((byte) 2);
		obuf.putLong(fileId);
		obuf.putByte((byte) 3);
		obuf.putString(fileName);
		return ogram;
	}

	/**
	 * Seven fields: orgId, systemId, dirId, parentDirId, the dirIdArr and fileIdArr lists, and
	 * curDirId last.
	 */
	public static byte[] __packMoveOrgData(long orgId, byte systemId, long dirId, long parentDirId, ArrayList<Long> dirIdArr, ArrayList<Long> fileIdArr, long curDirId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		_maxSize += 1;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(dirId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(parentDirId);
		_maxSize += 1 + 1;
		if (dirIdArr == null) {
			_maxSize += 1;
		} else {
			_maxSize += PackBuffer.sizeInt(dirIdArr.size());

			for (int i = 0; i < dirIdArr.size(); i++) {
				_maxSize += PackBuffer.sizeLong(dirIdArr.get(i));
			}
		}
		_maxSize += 1 + 1;
		if (fileIdArr == null) {
			_maxSize += 1;
		} else {
			_maxSize += PackBuffer.sizeInt(fileIdArr.size());

			for (int i = 0; i < fileIdArr.size(); i++) {
				_maxSize += PackBuffer.sizeLong(fileIdArr.get(i));
			}
		}
		// curDirId is the final field, written after both lists, so its tag and size are added
		// last.
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(curDirId);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		obuf.putByte((byte) 7);
		obuf.putByte((byte) 2);
		obuf.putLong(orgId);
		obuf.putByte((byte) 1);
		obuf.putByte(systemId);
		obuf.putByte((byte) 2);
		obuf.putLong(dirId);
		obuf.putByte((byte) 2);
		obuf.putLong(parentDirId);
		obuf.putByte((byte) 4);
		obuf.putByte((byte) 2);
		if (dirIdArr == null) {
			obuf.putByte((byte) 0);
		} else {
			obuf.putInt(dirIdArr.size());

			for (int i = 0; i < dirIdArr.size(); i++) {
				obuf.putLong(dirIdArr.get(i));
			}
		}
		obuf.putByte((byte) 4);
		obuf.putByte((byte) 2);
		if (fileIdArr == null) {
			obuf.putByte((byte) 0);
		} else {
			obuf.putInt(fileIdArr.size());

			for (int i = 0; i < fileIdArr.size(); i++) {
				obuf.putLong(fileIdArr.get(i));
			}
		}
		// The tag for curDirId is written only after both lists, in line with the field count of
		// 7.
		obuf.putByte((byte) 2);
		obuf.putLong(curDirId);
		return ogram;
	}

    /**
     * Same count-then-tagged-fields format built with Packer: userId, fileIds, dirIds and
     * destDirId, in that order.
     */
    public static byte[] __packMoveUserData(long userId, ArrayList<Long> fileIds, ArrayList<Long> dirIds, long destDirId) {
        Packer packer = new Packer();
        // 7 = the count byte, the userId tag, two two-byte list headers and destDirId's tag;
        // destDirId's own size is added only when the array is allocated.
        int size = Packer.sizeOfLong(userId) + 7;
        int index = 0;
        if (fileIds == null) {
            size++;
        } else {
            size += Packer.sizeOfInt(fileIds.size());
            for (int k = 0; k < fileIds.size(); k++) {
                size += Packer.sizeOfLong(fileIds.get(k).longValue());
            }
        }
        if (dirIds == null) {
            size++;
        } else {
            size += Packer.sizeOfInt(dirIds.size());
            for (int k = 0; k < dirIds.size(); k++) {
                size += Packer.sizeOfLong(dirIds.get(k).longValue());
            }
        }
        // The final size term belongs to destDirId, which is written last.
        byte[] bs = new byte[size + Packer.sizeOfLong(destDirId)];
        packer.setOutputData(bs);
        packer.putByte((byte) 4);
        packer.putByte((byte) 2);
        packer.putLong(userId);
        packer.putByte((byte) 4);
        packer.putByte((byte) 2);
        if (fileIds == null) {
            packer.putByte((byte) 0);
        } else {
            packer.putInt(fileIds.size());
            for (int k = 0; k < fileIds.size(); k++) {
                packer.putLong(fileIds.get(k).longValue());
            }
        }
        packer.putByte((byte) 4);
        packer.putByte((byte) 2);
        if (dirIds == null) {
            packer.putByte((byte) 0);
        } else {
            packer.putInt(dirIds.size());
            // Uses the index variable declared earlier rather than a loop-local one; it starts at
            // 0 and is used only here.
            for (; index < dirIds.size(); index++) {
                packer.putLong(dirIds.get(index).longValue());
            }
        }
        packer.putByte((byte) 2);
        packer.putLong(destDirId);
        return bs;
    }

    /**
     * Two long fields; 3 = the count byte and two tags.
     */
    public static byte[] __packQuitOrgShareMember(long orgId, long shareId) {
        Packer packer = new Packer();
        // The array size sums the two long sizes with 3 fixed bytes.
        byte[] bs = new byte[Packer.sizeOfLong(orgId) + 3 + Packer.sizeOfLong(shareId)];
        packer.setOutputData(bs);
        packer.putByte((byte) 2);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 2);
        packer.putLong(shareId);
        return bs;
    }

    /**
     * orgId, type, spaceId, dirId and a list of FileUploadBaseInfo structures, plus the flag as a
     * sixth field when it is true.
     */
    public static byte[] __packReadyUploadOrg(long orgId, byte type, long spaceId, long dirId, ArrayList<FileUploadBaseInfo> files,
            boolean flag) {
        Packer packer = new Packer();
        // the trailing flag field is only sent when it is set
        byte fieldCount;
        if (!flag) {
            fieldCount = (byte) 5;
        } else {
            fieldCount = 6;
        }
        // 8 = the count byte, tags for the three longs, the type tag and value, and the two-byte
        // list header (tag 4, element tag 6).
        int baseSize = Packer.sizeOfLong(orgId) + 8 + Packer.sizeOfLong(spaceId) + Packer.sizeOfLong(dirId);
        int index = 0;
        int size;
        if (files == null) {
            size = baseSize + 1;
        } else {
            size = baseSize + Packer.sizeOfInt(files.size());
            for (int k = 0; k < files.size(); k++) {
                size += files.get(k).size();
            }
        }
        // Two more bytes, for tag 1 and the boolean, only in the six-field case.
        byte[] bs = new byte[fieldCount != 5 ? size + 2 : size];
        packer.setOutputData(bs);
        packer.putByte(fieldCount);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 1);
        packer.putByte(type);
        packer.putByte((byte) 2);
        packer.putLong(spaceId);
        packer.putByte((byte) 2);
        packer.putLong(dirId);
        packer.putByte((byte) 4);
        packer.putByte((byte) 6);
        if (files == null) {
            packer.putByte((byte) 0);
        } else {
            packer.putInt(files.size());
            for (; index < files.size(); index++) {
                files.get(index).packData(packer);
            }
        }
        // Same test as the allocation, so the flag bytes fill exactly the two reserved bytes.
        if (fieldCount != 5) {
            packer.putByte((byte) 1);
            packer.putBoolean(flag);
        }
        return bs;
    }

    /**
     * dirId and a list of upload structures.
     */
    public static byte[] __packReadyUploadUser(long dirId, ArrayList<FileUploadBaseInfo> files) {
        Packer packer = new Packer();
        // 4 = the count byte, the dirId tag and the two-byte list header.
        int size = Packer.sizeOfLong(dirId) + 4;
        int index = 0;
        if (files == null) {
            size++;
        } else {
            size += Packer.sizeOfInt(files.size());
            for (int k = 0; k < files.size(); k++) {
                size += files.get(k).size();
            }
        }
        byte[] bs = new byte[size];
        packer.setOutputData(bs);
        packer.putByte((byte) 2);
        packer.putByte((byte) 2);
        packer.putLong(dirId);
        packer.putByte((byte) 4);
        packer.putByte((byte) 6);
        if (files == null) {
            packer.putByte((byte) 0);
        } else {
            packer.putInt(files.size());
            for (; index < files.size(); index++) {
                files.get(index).packData(packer);
            }
        }
        return bs;
    }

    /**
     * Five fields: orgId, type, spaceId, then fileIds and dirIds as long lists.
     */
    public static byte[] __packRegainRecycle(long orgId, byte type, long spaceId, ArrayList<Long> fileIds, ArrayList<Long> dirIds) {
        Packer packer = new Packer();
        // 9 = the count byte, tags for the two longs, the type tag and value, and two list
        // headers.
        int baseSize = Packer.sizeOfLong(orgId) + 9 + Packer.sizeOfLong(spaceId);
        int index = 0;
        int sizeWithFiles;
        if (fileIds == null) {
            sizeWithFiles = baseSize + 1;
        } else {
            sizeWithFiles = baseSize + Packer.sizeOfInt(fileIds.size());
            for (int k = 0; k < fileIds.size(); k++) {
                sizeWithFiles += Packer.sizeOfLong(fileIds.get(k).longValue());
            }
        }
        int size;
        // dirIds is sized on top of the file-list total, so size ends up as the whole request.
        if (dirIds == null) {
            size = sizeWithFiles + 1;
        } else {
            size = sizeWithFiles + Packer.sizeOfInt(dirIds.size());
            for (int k = 0; k < dirIds.size(); k++) {
                size += Packer.sizeOfLong(dirIds.get(k).longValue());
            }
        }
        byte[] bs = new byte[size];
        packer.setOutputData(bs);
        packer.putByte((byte) 5);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 1);
        packer.putByte(type);
        packer.putByte((byte) 2);
        packer.putLong(spaceId);
        packer.putByte((byte) 4);
        packer.putByte((byte) 2);
        if (fileIds == null) {
            packer.putByte((byte) 0);
        } else {
            packer.putInt(fileIds.size());
            for (int k = 0; k < fileIds.size(); k++) {
                packer.putLong(fileIds.get(k).longValue());
            }
        }
        packer.putByte((byte) 4);
        packer.putByte((byte) 2);
        if (dirIds == null) {
            packer.putByte((byte) 0);
        } else {
            packer.putInt(dirIds.size());
            for (; index < dirIds.size(); index++) {
                packer.putLong(dirIds.get(index).longValue());
            }
        }
        return bs;
    }

    /**
     * Five fields: orgId, type, spaceId, dirId and keyword.
     */
    public static byte[] __packSearchFile(long orgId, byte type, long spaceId, long dirId, String keyword) {
        Packer packer = new Packer();
        // 7 = the count byte, three long tags, the type tag and value, and the keyword's tag.
        byte[] bs = new byte[Packer.sizeOfLong(orgId) + 7 + Packer.sizeOfLong(spaceId) + Packer.sizeOfLong(dirId)
                + Packer.sizeOfString(keyword)];
        packer.setOutputData(bs);
        packer.putByte((byte) 5);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 1);
        packer.putByte(type);
        packer.putByte((byte) 2);
        packer.putLong(spaceId);
        packer.putByte((byte) 2);
        packer.putLong(dirId);
        packer.putByte((byte) 3);
        packer.putString(keyword);
        return bs;
    }

    /**
     * orgId and keyword; 3 = the count byte and two tags.
     */
    public static byte[] __packSearchFileAll(long orgId, String keyword) {
        Packer packer = new Packer();
        byte[] bs = new byte[Packer.sizeOfLong(orgId) + 3 + Packer.sizeOfString(keyword)];
        packer.setOutputData(bs);
        packer.putByte((byte) 2);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 3);
        packer.putString(keyword);
        return bs;
    }

    /**
     * Six fields, always present: orgId, type, spaceId, safe, dirId, fileId.
     */
    public static byte[] __packSetFileSafe(long orgId, byte type, long spaceId, boolean safe, long dirId, long fileId) {
        Packer packer = new Packer();
        // The 9 fixed bytes are the count byte, four long tags, and two tag-plus-value pairs for
        // type and safe.
        byte[] bs = new byte[Packer.sizeOfLong(orgId) + 9 + Packer.sizeOfLong(spaceId) + Packer.sizeOfLong(dirId)
                + Packer.sizeOfLong(fileId)];
        packer.setOutputData(bs);
        packer.putByte((byte) 6);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 1);
        packer.putByte(type);
        packer.putByte((byte) 2);
        packer.putLong(spaceId);
        packer.putByte((byte) 1);
        packer.putBoolean(safe);
        packer.putByte((byte) 2);
        packer.putLong(dirId);
        packer.putByte((byte) 2);
        packer.putLong(fileId);
        return bs;
    }

    /**
     * orgId, dirId and a string list; the same bytes as __packAddOrgDirAdmin.
     */
    public static byte[] __packSetOrgDirAdmin(long orgId, long dirId, ArrayList<String> uids) {
        Packer packer = new Packer();
        int size = Packer.sizeOfLong(orgId) + 5 + Packer.sizeOfLong(dirId);
        int index = 0;
        if (uids == null) {
            size++;
        } else {
            size += Packer.sizeOfInt(uids.size());
            for (int k = 0; k < uids.size(); k++) {
                size += Packer.sizeOfString(uids.get(k));
            }
        }
        byte[] bs = new byte[size];
        packer.setOutputData(bs);
        packer.putByte((byte) 3);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 2);
        packer.putLong(dirId);
        packer.putByte((byte) 4);
        packer.putByte((byte) 3);
        if (uids == null) {
            packer.putByte((byte) 0);
        } else {
            packer.putInt(uids.size());
            for (; index < uids.size(); index++) {
                packer.putString(uids.get(index));
            }
        }
        return bs;
    }

    /**
     * orgId, dirId, a string list and a long list; the same bytes as __packAddOrgDirVisible.
     */
    public static byte[] __packSetOrgDirVisible(long orgId, long dirId, ArrayList<String> uids, ArrayList<Long> deptIds) {
        Packer packer = new Packer();
        int size = Packer.sizeOfLong(orgId) + 7 + Packer.sizeOfLong(dirId);
        int index = 0;
        if (uids == null) {
            size++;
        } else {
            size += Packer.sizeOfInt(uids.size());
            for (int k = 0; k < uids.size(); k++) {
                size += Packer.sizeOfString(uids.get(k));
            }
        }
        if (deptIds == null) {
            size++;
        } else {
            size += Packer.sizeOfInt(deptIds.size());
            for (int k = 0; k < deptIds.size(); k++) {
                size += Packer.sizeOfLong(deptIds.get(k).longValue());
            }
        }
        byte[] bs = new byte[size];
        packer.setOutputData(bs);
        packer.putByte((byte) 4);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 2);
        packer.putLong(dirId);
        packer.putByte((byte) 4);
        packer.putByte((byte) 3);
        if (uids == null) {
            packer.putByte((byte) 0);
        } else {
            packer.putInt(uids.size());
            for (int k = 0; k < uids.size(); k++) {
                packer.putString(uids.get(k));
            }
        }
        packer.putByte((byte) 4);
        packer.putByte((byte) 2);
        if (deptIds == null) {
            packer.putByte((byte) 0);
        } else {
            packer.putInt(deptIds.size());
            for (; index < deptIds.size(); index++) {
                packer.putLong(deptIds.get(index).longValue());
            }
        }
        return bs;
    }

    /**
     * Same rules as __packAddOrgShareMember: a null uids is sent as a zero count, but a null
     * deptIds drops the fifth field altogether.
     */
    public static byte[] __packSetOrgShareMember(long orgId, long shareId, int role, ArrayList<String> uids, ArrayList<Long> deptIds) {
        Packer packer = new Packer();
        // the department list is only sent when it is given
        byte fieldCount;
        if (deptIds == null) {
            fieldCount = (byte) 4;
        } else {
            fieldCount = 5;
        }
        // 6 = the count byte, three tags for orgId, shareId and role, and the uids list header.
        int size = Packer.sizeOfLong(orgId) + 6 + Packer.sizeOfLong(shareId) + Packer.sizeOfInt(role);
        int index = 0;
        if (uids == null) {
            size++;
        } else {
            size += Packer.sizeOfInt(uids.size());
            for (int k = 0; k < uids.size(); k++) {
                size += Packer.sizeOfString(uids.get(k));
            }
        }
        // The department list and its header are counted only in the five-field case.
        if (fieldCount != 4) {
            size += 2;
            if (deptIds == null) {
                size++;
            } else {
                size += Packer.sizeOfInt(deptIds.size());
                for (int k = 0; k < deptIds.size(); k++) {
                    size += Packer.sizeOfLong(deptIds.get(k).longValue());
                }
            }
        }
        byte[] bs = new byte[size];
        packer.setOutputData(bs);
        packer.putByte(fieldCount);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 2);
        packer.putLong(shareId);
        packer.putByte((byte) 2);
        packer.putInt(role);
        packer.putByte((byte) 4);
        packer.putByte((byte) 3);
        if (uids == null) {
            packer.putByte((byte) 0);
        } else {
            packer.putInt(uids.size());
            for (int k = 0; k < uids.size(); k++) {
                packer.putString(uids.get(k));
            }
        }
        if (fieldCount != 4) {
            packer.putByte((byte) 4);
            packer.putByte((byte) 2);
            if (deptIds == null) {
                packer.putByte((byte) 0);
            } else {
                packer.putInt(deptIds.size());
                for (; index < deptIds.size(); index++) {
                    packer.putLong(deptIds.get(index).longValue());
                }
            }
        }
        return bs;
    }

    /**
     * Three fields: two longs and a boolean; 5 = the count byte, three tags and the boolean's
     * byte.
     */
    public static byte[] __packSetOrgShareWatermark(long orgId, long shareId, boolean watermark) {
        Packer packer = new Packer();
        byte[] bs = new byte[Packer.sizeOfLong(orgId) + 5 + Packer.sizeOfLong(shareId)];
        packer.setOutputData(bs);
        packer.putByte((byte) 3);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 2);
        packer.putLong(shareId);
        packer.putByte((byte) 1);
        packer.putBoolean(watermark);
        return bs;
    }

    /**
     * orgId, type, spaceId and safe, and dirId as a fifth field unless it is 0.
     */
    public static byte[] __packSetSafe(long orgId, byte type, long spaceId, boolean safe, long dirId) {
        Packer packer = new Packer();
        // the directory id is only sent when it is not zero
        byte fieldCount;
        if (dirId == 0L) {
            fieldCount = (byte) 4;
        } else {
            fieldCount = 5;
        }
        // 7 = the count byte, two long tags, and two tag-plus-value pairs for type and safe.
        int size = Packer.sizeOfLong(orgId) + 7 + Packer.sizeOfLong(spaceId);
        if (fieldCount != 4) {
            size++;
            size += Packer.sizeOfLong(dirId);
        }
        byte[] bs = new byte[size];
        packer.setOutputData(bs);
        packer.putByte(fieldCount);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 1);
        packer.putByte(type);
        packer.putByte((byte) 2);
        packer.putLong(spaceId);
        packer.putByte((byte) 1);
        packer.putBoolean(safe);
        // For example, dirId 12 sends count 5 ending with tag 2 and the long, while dirId 0 ends
        // the request after the safe flag.
        if (fieldCount != 4) {
            packer.putByte((byte) 2);
            packer.putLong(dirId);
        }
        return bs;
    }

    /**
     * Four fields: orgId, type, spaceId, fileId; 6 = the count byte, three long tags, and the type
     * tag and value.
     */
    public static byte[] __packShareOrgFile(long orgId, byte type, long spaceId, long fileId) {
        Packer packer = new Packer();
        byte[] bs = new byte[Packer.sizeOfLong(orgId) + 6 + Packer.sizeOfLong(spaceId) + Packer.sizeOfLong(fileId)];
        packer.setOutputData(bs);
        packer.putByte((byte) 4);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 1);
        packer.putByte(type);
        packer.putByte((byte) 2);
        packer.putLong(spaceId);
        packer.putByte((byte) 2);
        packer.putLong(fileId);
        return bs;
    }

    /**
     * One long field, fileId.
     */
    public static byte[] __packShareSelfFile(long fileId) {
        Packer packer = new Packer();
        byte[] bs = new byte[Packer.sizeOfLong(fileId) + 2];
        packer.setOutputData(bs);
        packer.putByte((byte) 1);
        packer.putByte((byte) 2);
        packer.putLong(fileId);
        return bs;
    }

    /**
     * orgId, shareId and a string; 4 = the count byte and three tags.
     */
    public static byte[] __packTransfOrgShareCreator(long orgId, long shareId, String uid) {
        Packer packer = new Packer();
        byte[] bs = new byte[Packer.sizeOfLong(orgId) + 4 + Packer.sizeOfLong(shareId) + Packer.sizeOfString(uid)];
        packer.setOutputData(bs);
        packer.putByte((byte) 3);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 2);
        packer.putLong(shareId);
        packer.putByte((byte) 3);
        packer.putString(uid);
        return bs;
    }

    /**
     * Five fields ending with the success flag; 8 = the count byte, three long tags, and two
     * tag-plus-value pairs.
     */
    public static byte[] __packUploadOrgEnd(long orgId, byte type, long spaceId, long fileId, boolean success) {
        Packer packer = new Packer();
        byte[] bs = new byte[Packer.sizeOfLong(orgId) + 8 + Packer.sizeOfLong(spaceId) + Packer.sizeOfLong(fileId)];
        packer.setOutputData(bs);
        packer.putByte((byte) 5);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 1);
        packer.putByte(type);
        packer.putByte((byte) 2);
        packer.putLong(spaceId);
        packer.putByte((byte) 2);
        packer.putLong(fileId);
        packer.putByte((byte) 1);
        packer.putBoolean(success);
        return bs;
    }

    /**
     * fileId and the success flag; 4 = the count byte, two tags and the boolean's byte.
     */
    public static byte[] __packUploadUserEnd(long fileId, boolean success) {
        Packer packer = new Packer();
        byte[] bs = new byte[Packer.sizeOfLong(fileId) + 4];
        packer.setOutputData(bs);
        packer.putByte((byte) 2);
        packer.putByte((byte) 2);
        packer.putLong(fileId);
        packer.putByte((byte) 1);
        packer.putBoolean(success);
        return bs;
    }

    /**
     * Reads the service result and then at least two fields: a long into id and a string into
     * name. A non-zero transport retcode is returned before the body is read.
     */
    public static int __unpackAddOrgDir(ResponseNode node, LongHolder id, StringHolder name) {
        int retcode = node.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        Packer packer = new Packer();
        packer.setInputData(node.getRspdata());
        // Returned when the body is too short even for the result int, or when the fields are
        // broken and the service result was 0.
        int result = -90006;
        int code;
        try {
            // The first int of every reply body is the service's own result code.
            code = packer.unpackInt();
        } catch (PackException e) {
            return result;
        }
        try {
            // At least two fields must follow; a reply with more is accepted and the extra fields
            // are not read.
            if (packer.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!Packer.matchType(packer.unpackFieldType().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // id is set before the second field is checked, so a reply whose string is mistyped
            // still changes id.
            id.set(packer.unpackLong());
            if (!Packer.matchType(packer.unpackFieldType().baseType, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            name.set(packer.unpackString());
            return code;
        } catch (PackException e) {
            // For example, a service result of 7 with a truncated body returns 7, while a result
            // of 0 with the same body returns -90006.
            if (code != 0) {
                result = code;
            }
        }
        return result;
    }

    /**
     * The reply carries only the result: the transport retcode if it is non-zero, else the body's
     * first int, else -90006 when that int cannot be read.
     */
    public static int __unpackAddOrgDirAdmin(ResponseNode node) {
        int retcode = node.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        Packer packer = new Packer();
        packer.setInputData(node.getRspdata());
        try {
            // Any bytes after the result int are ignored.
            return packer.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Result-only reply, decoded the same way as __unpackAddOrgDirAdmin.
     */
    public static int __unpackAddOrgDirVisible(ResponseNode node) {
        int retcode = node.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        Packer packer = new Packer();
        packer.setInputData(node.getRspdata());
        try {
            return packer.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Reads the result and then a list of strings that is appended to names; names is not cleared
     * first, so earlier contents stay.
     */
    public static int __unpackAddOrgDirs(ResponseNode node, ArrayList<String> names) {
        int retcode = node.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        Packer packer = new Packer();
        packer.setInputData(node.getRspdata());
        int result = -90006;
        int code;
        try {
            code = packer.unpackInt();
        } catch (PackException e) {
            return result;
        }
        try {
            // At least one field has to follow the result.
            if (packer.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!Packer.matchType(packer.unpackFieldType().baseType, (byte) 4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int count = packer.unpackInt();
            // Negative counts, and counts above 10485760 (10 × 1024 × 1024), are rejected before
            // ensureCapacity, so a corrupt count cannot make the list reserve a huge array.
            if (count > 10485760 || count < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            names.ensureCapacity(count);
            // A failure partway through leaves the strings already read in names.
            for (int k = 0; k < count; k++) {
                names.add(packer.unpackString());
            }
            return code;
        } catch (PackException e) {
            if (code != 0) {
                result = code;
            }
        }
        return result;
    }

    /**
     * Reads the result and one long into id.
     */
    public static int __unpackAddOrgShare(ResponseNode node, LongHolder id) {
        int retcode = node.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        Packer packer = new Packer();
        packer.setInputData(node.getRspdata());
        int result = -90006;
        int code;
        try {
            code = packer.unpackInt();
        } catch (PackException e) {
            return result;
        }
        try {
            if (packer.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!Packer.matchType(packer.unpackFieldType().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            id.set(packer.unpackLong());
            return code;
        } catch (PackException e) {
            if (code != 0) {
                result = code;
            }
        }
        return result;
    }

    /**
     * Result-only reply.
     */
    public static int __unpackAddOrgShareMember(ResponseNode node) {
        int retcode = node.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        Packer packer = new Packer();
        packer.setInputData(node.getRspdata());
        try {
            return packer.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Same field layout and error rules as __unpackAddOrgDir: a long into id, then a string into
     * name.
     */
    public static int __unpackAddUserDir(ResponseNode node, LongHolder id, StringHolder name) {
        int retcode = node.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        Packer packer = new Packer();
        packer.setInputData(node.getRspdata());
        int result = -90006;
        int code;
        try {
            code = packer.unpackInt();
        } catch (PackException e) {
            return result;
        }
        try {
            if (packer.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!Packer.matchType(packer.unpackFieldType().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            id.set(packer.unpackLong());
            if (!Packer.matchType(packer.unpackFieldType().baseType, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            name.set(packer.unpackString());
            return code;
        } catch (PackException e) {
            if (code != 0) {
                result = code;
            }
        }
        return result;
    }

    /**
     * Same as __unpackAddOrgDirs: a bounded string list appended to names.
     */
    public static int __unpackAddUserDirs(ResponseNode node, ArrayList<String> names) {
        int retcode = node.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        Packer packer = new Packer();
        packer.setInputData(node.getRspdata());
        int result = -90006;
        int code;
        try {
            code = packer.unpackInt();
        } catch (PackException e) {
            return result;
        }
        try {
            if (packer.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!Packer.matchType(packer.unpackFieldType().baseType, (byte) 4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int count = packer.unpackInt();
            if (count > 10485760 || count < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            names.ensureCapacity(count);
            for (int k = 0; k < count; k++) {
                names.add(packer.unpackString());
            }
            return code;
        } catch (PackException e) {
            if (code != 0) {
                result = code;
            }
        }
        return result;
    }

    /**
     * Result-only reply.
     */
    public static int __unpackCancelCollect(ResponseNode node) {
        int retcode = node.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        Packer packer = new Packer();
        packer.setInputData(node.getRspdata());
        try {
            return packer.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Result-only reply.
     */
    public static int __unpackClearRecycle(ResponseNode node) {
        int retcode = node.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        Packer packer = new Packer();
        packer.setInputData(node.getRspdata());
        try {
            return packer.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Result-only reply.
     */
    public static int __unpackCollect(ResponseNode node) {
        int retcode = node.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        Packer packer = new Packer();
        packer.setInputData(node.getRspdata());
        try {
            return packer.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

	
	/**
	 * The same result-only rule in another style: start from the transport retcode and replace it
	 * with the body's first int only when the retcode is 0.
	 */
	public static int __unpackCollectFile(ResponseNode response)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				__return_value = -90006;
			}
		}
		return __return_value;
	}
	/**
	 * Result-only reply; -90006 when the body's first int cannot be read.
	 */
	public static int __unpackDelOrgData(ResponseNode response)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				__return_value = -90006;
			}
		}
		return __return_value;
	}
	/**
	 * Result-only reply.
	 */
	public static int __unpackDelOrgDirAdmin(ResponseNode response)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				__return_value = -90006;
			}
		}
		return __return_value;
	}
	/**
	 * Result-only reply.
	 */
	public static int __unpackDelOrgDirVisible(ResponseNode response)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				__return_value = -90006;
			}
		}
		return __return_value;
	}
	/**
	 * Result-only reply.
	 */
	public static int __unpackDelOrgShare(ResponseNode response)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				__return_value = -90006;
			}
		}
		return __return_value;
	}
	/**
	 * Result-only reply.
	 */
	public static int __unpackDelOrgShareMember(ResponseNode response)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				__return_value = -90006;
			}
		}
		return __return_value;
	}
	/**
	 * Result-only reply.
	 */
	public static int __unpackDelRecycle(ResponseNode response)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				__return_value = -90006;
			}
		}
		return __return_value;
	}
	/**
	 * Result-only reply.
	 */
	public static int __unpackDelUserData(ResponseNode response)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				__return_value = -90006;
			}
		}
		return __return_value;
	}
	/**
	 * Reads at least two fields: a CloudDiskStatInfo structure (tag 6), then a map (tag 5) from
	 * long keys to CloudDiskStatInfo values that is added to outParamTreeMapCloudDiskStatInfo.
	 */
	public static int __unpackGetAllStorageInfo(ResponseNode response,CloudDiskStatInfo outParamCloudDiskStatInfo,TreeMap<Long,CloudDiskStatInfo> outParamTreeMapCloudDiskStatInfo)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				// Fewer than two fields is a length error.
				if(__input_buffer.unpackByte() < 2){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// With a null argument, a fresh object is decoded into, which still moves the
				// buffer past the structure so that the map after it can be read.
				if(outParamCloudDiskStatInfo==null){
					outParamCloudDiskStatInfo = new com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo();
				}
				outParamCloudDiskStatInfo.unpackData(__input_buffer);
				// Tag 5 marks a map; each entry is a key and then a value, with no tag per entry.
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)5)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __collection_length = __input_buffer.unpackInt();
				// Same 10 × 1024 × 1024 ceiling on the entry count as on list counts.
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				for(int __i = 0; __i < __collection_length; __i++){
					// Each value is a new object, so entries never share state with one another.
					java.lang.Long __mapakey_1 = new java.lang.Long(__input_buffer.unpackLong());
					com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo __mapavalue_1 = new com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo();
					__mapavalue_1.unpackData(__input_buffer);
					// TreeMap.put replaces the earlier value for a repeated key; entries already
					// in the caller's map are kept unless their keys come back.
					outParamTreeMapCloudDiskStatInfo.put(__mapakey_1,__mapavalue_1);
				}
			}catch(PackException e){
				// a broken body keeps a non-zero server code, else reports a decode error
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	/**
	 * Reads one string field into outParamStringHolder.
	 */
	public static int __unpackGetApprovalDownUrl(ResponseNode response,StringHolder outParamStringHolder)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 1){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				outParamStringHolder.setValue(__input_buffer.unpackString());
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	/**
	 * Reads one list of CloudDiskDirPartInfo structures, appending to the caller's list after a
	 * bounded count check.
	 */
	public static int __unpackGetBatchDirPartInfo(ResponseNode response,ArrayList<CloudDiskDirPartInfo> outParamVectorCloudDiskDirPartInfo)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 1){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				// Capacity is reserved only after the bound check, so it never exceeds 10485760
				// elements.
				outParamVectorCloudDiskDirPartInfo.ensureCapacity(__collection_length);
				for(int __i = 0; __i < __collection_length; __i++){
					com.belrebex.protocol.clouddiskstruct.CloudDiskDirPartInfo __mapavalue_1 = new com.belrebex.protocol.clouddiskstruct.CloudDiskDirPartInfo();
					__mapavalue_1.unpackData(__input_buffer);
					// Elements are added one at a time, so a failure partway through leaves the
					// elements decoded so far.
					outParamVectorCloudDiskDirPartInfo.add(__mapavalue_1);
				}
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	/**
	 * Same as the directory batch decoder, with CloudDiskFilePartInfo elements.
	 */
	public static int __unpackGetBatchFilePartInfo(ResponseNode response,ArrayList<CloudDiskFilePartInfo> outParamVectorCloudDiskFilePartInfo)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 1){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				outParamVectorCloudDiskFilePartInfo.ensureCapacity(__collection_length);
				for(int __i = 0; __i < __collection_length; __i++){
					com.belrebex.protocol.clouddiskstruct.CloudDiskFilePartInfo __mapavalue_1 = new com.belrebex.protocol.clouddiskstruct.CloudDiskFilePartInfo();
					__mapavalue_1.unpackData(__input_buffer);
					outParamVectorCloudDiskFilePartInfo.add(__mapavalue_1);
				}
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	/**
	 * Reads an int into outParamIntHolder and then a list of CloudDiskCollectionInfo.
	 */
	public static int __unpackGetCollectionData(ResponseNode response,IntHolder outParamIntHolder,ArrayList<CloudDiskCollectionInfo> outParamVectorCloudDiskCollectionInfo)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 2){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// The int is stored before the list is checked, so a bad list still leaves it
				// updated.
				outParamIntHolder.setValue(__input_buffer.unpackInt());
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				outParamVectorCloudDiskCollectionInfo.ensureCapacity(__collection_length);
				for(int __i = 0; __i < __collection_length; __i++){
					com.belrebex.protocol.clouddiskstruct.CloudDiskCollectionInfo __mapavalue_1 = new com.belrebex.protocol.clouddiskstruct.CloudDiskCollectionInfo();
					__mapavalue_1.unpackData(__input_buffer);
					outParamVectorCloudDiskCollectionInfo.add(__mapavalue_1);
				}
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	/**
	 * Reads a list of CloudDiskPathInfo and then a string; both fields are required.
	 */
	public static int __unpackGetDirPath(ResponseNode response,ArrayList<CloudDiskPathInfo> outParamVectorCloudDiskPathInfo,StringHolder outParamStringHolder)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 2){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				outParamVectorCloudDiskPathInfo.ensureCapacity(__collection_length);
				for(int __i = 0; __i < __collection_length; __i++){
					com.belrebex.protocol.clouddiskstruct.CloudDiskPathInfo __mapavalue_1 = new com.belrebex.protocol.clouddiskstruct.CloudDiskPathInfo();
					__mapavalue_1.unpackData(__input_buffer);
					outParamVectorCloudDiskPathInfo.add(__mapavalue_1);
				}
				// The string comes after the whole list, so an error in the list means the string
				// is never read.
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				outParamStringHolder.setValue(__input_buffer.unpackString());
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	/**
	 * Reads one CloudDiskFileDetail structure.
	 */
	public static int __unpackGetFileDetail(ResponseNode response,CloudDiskFileDetail outParamCloudDiskFileDetail)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 1){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				if(outParamCloudDiskFileDetail==null){
					outParamCloudDiskFileDetail = new com.belrebex.protocol.clouddiskstruct.CloudDiskFileDetail();
				}
				outParamCloudDiskFileDetail.unpackData(__input_buffer);
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	/**
	 * Reads one list of CloudDiskOrgShareGroupInfo structures.
	 */
	public static int __unpackGetOrgAllShareData(ResponseNode response,ArrayList<CloudDiskOrgShareGroupInfo> outParamVectorCloudDiskOrgShareGroupInfo)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 1){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				outParamVectorCloudDiskOrgShareGroupInfo.ensureCapacity(__collection_length);
				for(int __i = 0; __i < __collection_length; __i++){
					com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupInfo __mapavalue_1 = new com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupInfo();
					__mapavalue_1.unpackData(__input_buffer);
					outParamVectorCloudDiskOrgShareGroupInfo.add(__mapavalue_1);
				}
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	/**
	 * Reads two required lists (directories, then files) and up to three optional trailing fields:
	 * an int and two booleans, read only when the field count reaches 3, 4 and 5.
	 */
	public static int __unpackGetOrgData(ResponseNode response,ArrayList<CloudDiskDirInfo> outParamVectorCloudDiskDirInfo,ArrayList<CloudDiskFileInfo> outParamVectorCloudDiskFileInfo,IntHolder outParamIntHolder,BooleanHolder outParamBooleanHolder,BooleanHolder outParamBooleanHolder1)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());

			// Reset before parsing, so a reply that carries only the two lists leaves 0, false and
			// false rather than values left over from an earlier call.
			outParamIntHolder.setValue(0);
			outParamBooleanHolder.setValue(false);
			outParamBooleanHolder1.setValue(false);
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				// Kept because the nested optional checks below depend on it; for example, a count
				// of 4 fills the int and the first boolean and leaves the second false.
				byte __field_count = __input_buffer.unpackByte();
				if(__field_count < 2){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				outParamVectorCloudDiskDirInfo.ensureCapacity(__collection_length);
				for(int __i = 0; __i < __collection_length; __i++){
					com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo __mapavalue_1 = new com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo();
					__mapavalue_1.unpackData(__input_buffer);
					outParamVectorCloudDiskDirInfo.add(__mapavalue_1);
				}
				// The files list follows the directories list directly and reuses the length
				// variable.
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				__collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				outParamVectorCloudDiskFileInfo.ensureCapacity(__collection_length);
				for(int __i = 0; __i < __collection_length; __i++){
					com.belrebex.protocol.clouddiskstruct.CloudDiskFileInfo __mapavalue_1 = new com.belrebex.protocol.clouddiskstruct.CloudDiskFileInfo();
					__mapavalue_1.unpackData(__input_buffer);
					outParamVectorCloudDiskFileInfo.add(__mapavalue_1);
				}
				// the trailing fields are optional and only read when the reply carries them
				if(__field_count >= 3){
					if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)2)) {
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					outParamIntHolder.setValue(__input_buffer.unpackInt());
					if(__field_count >= 4){
						if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)1)) {
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
						outParamBooleanHolder.setValue(__input_buffer.unpackBool());
						if(__field_count >= 5){
							if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)1)) {
								throw new PackException(5, "PACK_TYPEMATCH_ERROR");
							}
							outParamBooleanHolder1.setValue(__input_buffer.unpackBool());
						}
					}
				}
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	/**
	 * Reads one list of CloudDiskDirInfo.
	 */
	public static int __unpackGetOrgDir(ResponseNode response,ArrayList<CloudDiskDirInfo> outParamVectorCloudDiskDirInfo)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 1){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				outParamVectorCloudDiskDirInfo.ensureCapacity(__collection_length);
				for(int __i = 0; __i < __collection_length; __i++){
					com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo __mapavalue_1 = new com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo();
					__mapavalue_1.unpackData(__input_buffer);
					outParamVectorCloudDiskDirInfo.add(__mapavalue_1);
				}
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	/**
	 * Reads a map of string keys to string values into outParamTreeMapStringString.
	 */
	public static int __unpackGetOrgDirAdmin(ResponseNode response,TreeMap<String,String> outParamTreeMapStringString)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 1){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)5)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				for(int __i = 0; __i < __collection_length; __i++){
					// Each entry is two strings with no tags between them; a repeated key keeps
					// the later value.
					java.lang.String __mapakey_1 = __input_buffer.unpackString();
					java.lang.String __mapavalue_1 = __input_buffer.unpackString();
					outParamTreeMapStringString.put(__mapakey_1,__mapavalue_1);
				}
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	/**
	 * Reads two required maps: string to string, then long to string.
	 */
	public static int __unpackGetOrgDirVisible(ResponseNode response,TreeMap<String,String> outParamTreeMapStringString,TreeMap<Long,String> outParamTreeMapLongString)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 2){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)5)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				for(int __i = 0; __i < __collection_length; __i++){
					java.lang.String __mapakey_1 = __input_buffer.unpackString();
					java.lang.String __mapavalue_1 = __input_buffer.unpackString();
					outParamTreeMapStringString.put(__mapakey_1,__mapavalue_1);
				}
				// The second map has its own bound check, independent of the first.
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)5)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				__collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				for(int __i = 0; __i < __collection_length; __i++){
					java.lang.Long __mapakey_1 = new java.lang.Long(__input_buffer.unpackLong());
					java.lang.String __mapavalue_1 = __input_buffer.unpackString();
					outParamTreeMapLongString.put(__mapakey_1,__mapavalue_1);
				}
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	/**
	 * Reads one string field.
	 */
	public static int __unpackGetOrgDownUrl(ResponseNode response,StringHolder outParamStringHolder)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 1){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				outParamStringHolder.setValue(__input_buffer.unpackString());
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	/**
	 * Reads a long into outParamLongHolder, then a list of CloudDiskExtInfo.
	 */
	public static int __unpackGetOrgExtInfos(ResponseNode response,LongHolder outParamLongHolder,ArrayList<CloudDiskExtInfo> outParamVectorCloudDiskExtInfo)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 2){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				outParamLongHolder.setValue(__input_buffer.unpackLong());
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				outParamVectorCloudDiskExtInfo.ensureCapacity(__collection_length);
				for(int __i = 0; __i < __collection_length; __i++){
					com.belrebex.protocol.clouddiskstruct.CloudDiskExtInfo __mapavalue_1 = new com.belrebex.protocol.clouddiskstruct.CloudDiskExtInfo();
					__mapavalue_1.unpackData(__input_buffer);
					outParamVectorCloudDiskExtInfo.add(__mapavalue_1);
				}
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}

	// Static helpers that unpack server responses for cloud disk queries, such as organisation,
	// user and public file data, into the caller's holders and lists.
	// A return value of 0 means success; -90006 means the response could not be unpacked.
	public static int __unpackGetOrgPublicData(ResponseNode rn, LongHolder ullStorageVol, IntHolder dwOrgId, BooleanHolder bCanUpload, BooleanHolder bCanDownload){
		// The transport retcode short-circuits before any holder is touched.
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		// Preset to false, so a two-field reply reports both permissions as false.
		bCanUpload.setValue(false);
		bCanDownload.setValue(false);
		try{
			ret = unpack.readInt();
			try{
				byte ucItemCount = unpack.readByte();
				// The first two fields, a long and then an int, are required.
				if(ucItemCount < 2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 2))
					ullStorageVol.setValue(unpack.readLong());
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 2))
					dwOrgId.setValue(unpack.readInt());
				else
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				// Nested checks: a count of 3 reads bCanUpload only, and a count of 4 or more
				// reads both flags.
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
				// Only a zero service result becomes -90006; a non-zero one falls through and is
				// returned even though the fields are incomplete.
				if(ret == 0)
					return -90006;
			}
		}
		catch(PackException pe){
			// Reached only when the result int itself cannot be read.
			ret = -90006;
		}
		return ret;
	}
	/**
	 * Reads one list of CloudDiskOrgShareGroupInfo, appending to groupInfoList.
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
				// Tag 4 must precede the list; any other tag is a type-match error.
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 4)){
					int iNum = unpack.readInt();
					if(iNum > 10485760 || iNum < 0){
						throw new PackException(3, "PACK_LENGTH_ERROR");
					}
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
	 * Requires all three fields (int, int, boolean); no holder is preset, so on failure they keep
	 * their earlier values or hold only the fields read before the error.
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
				// Fewer than three fields is a length error.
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
	 * A user list is required; the department list and the boolean are optional and read only for
	 * field counts of at least 2 and 3.
	 */
	public static int __unpackGetOrgShareInfo(ResponseNode rn, ArrayList<CloudDiskOrgShareGroupUser> userList, ArrayList<CloudDiskOrgShareGroupDept> deptList, BooleanHolder bIsCreator){
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		// Preset to false, so replies without the third field report false.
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
				// For example, a count of 2 fills both lists and leaves bIsCreator false.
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
	 * Three ints are required; a fourth is read into addOvertime only when present.
	 */
	public static int __unpackGetOrgShareNum(ResponseNode rn, IntHolder groupCount, IntHolder groupUserCount, IntHolder fileCount, IntHolder addOvertime){
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
		// Preset to 0 for replies that stop after three fields.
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
				// The only optional field here; a count of exactly 3 leaves addOvertime at 0.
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
	 * An int is required and a boolean is optional; bIsCreator is preset to false.
	 */
	public static int __unpackGetOrgShareOptType(ResponseNode rn, IntHolder lOptType, BooleanHolder bIsCreator){
		int ret = rn.getRetcode();
		if(ret != 0){
			return ret;
		}
		PackBuffer unpack = new PackBuffer();
		unpack.setData(rn.getRspdata());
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
	 * Reads one CloudDiskStatInfo structure.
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
				if(PackBuffer.checkType(unpack.peekTag().type, (byte) 6)){
					// A null argument is replaced by a local object, so decoding still consumes
					// the structure's bytes.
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
	 * Reads one string field into fileDownUrl.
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
	/**
	 * Reads one string field into fileDownUrl.
	 */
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
	 * Reads one list of CloudDiskFileInfo, appending to fileInfoList.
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
	 * Requires three fields in order: an int page count, a list of CloudDiskRecycleInfo, and an
	 * int.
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
				// Read only after the whole list, so an error in the list leaves dwNextTime
				// untouched.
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
	/**
	 * Reads one string field into fileDownUrl.
	 */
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
	 * Reads a map of byte keys to long values into typeSizeMap.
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
						// Each entry is a raw byte key followed by a long. For example, entries
						// (1, 2048) and (1, 4096) leave only 4096 under key 1.
						byte typeKey = unpack.readByte();
						long typeSize = unpack.readLong();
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
	 * Reads two required lists, directories then files.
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
				// The files list is read only if the directories list decoded completely.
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
	 * Reads one list of CloudDiskDirInfo.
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
	 * Reads one CloudDiskStatInfo structure, decoding into a local object when statInfo is null.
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
	 * Result-only reply.
	 */
	public static int __unpackModifyOrgDirName(ResponseNode rn){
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
	/**
	 * Result-only reply.
	 */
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
	/**
	 * Result-only reply.
	 */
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
	/**
	 * Result-only reply.
	 */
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
	/**
	 * Result-only reply.
	 */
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

    /**
     * Result-only reply, in the style that loads the reply into PackBuffer with load.
     */
    public static int __unpackModifyUserFileName(ResponseNode response) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        // The response bytes are handed to the buffer before anything is read.
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * Result-only reply.
     */
    public static int __unpackMoveOrgData(ResponseNode response) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * Result-only reply.
     */
    public static int __unpackMoveUserData(ResponseNode response) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * Result-only reply.
     */
    public static int __unpackQuitOrgShareMember(ResponseNode response) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * After the result, reads a list of FileUploadInfo structures appended to infos.
     */
    public static int __unpackReadyUploadOrg(ResponseNode response, ArrayList<FileUploadInfo> infos) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        try {
            // remaining() below 1 is treated as a missing list field.
            if (buff.remaining() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchesType(buff.peekHeader().type, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int count = buff.unpackInt();
            // 10<<20 equals 10485760, the same ceiling used elsewhere.
            if (count > 10<<20 || count < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            infos.ensureCapacity(count);
            for (int idx = 0; idx < count; idx++) {
                FileUploadInfo val = new FileUploadInfo();
                val.unpackData(buff);
                infos.add(val);
            }
        }
        catch (PackException pe) {
            ret = ret != 0 ? ret : -90006;
        }

        return ret;
    }

    /**
     * Same as __unpackReadyUploadOrg: a bounded list of FileUploadInfo appended to infos.
     */
    public static int __unpackReadyUploadUser(ResponseNode response, ArrayList<FileUploadInfo> infos) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        try {
            if (buff.remaining() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchesType(buff.peekHeader().type, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int count = buff.unpackInt();
            if (count > 10<<20 || count < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            infos.ensureCapacity(count);
            for (int idx = 0; idx < count; idx++) {
                FileUploadInfo val = new FileUploadInfo();
                val.unpackData(buff);
                infos.add(val);
            }
        }
        catch (PackException pe) {
            ret = ret != 0 ? ret : -90006;
        }

        return ret;
    }

    /**
     * Result-only reply.
     */
    public static int __unpackRegainRecycle(ResponseNode response) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * After the result, reads a list of CloudDiskPathFile appended to files.
     */
    public static int __unpackSearchFile(ResponseNode response, ArrayList<CloudDiskPathFile> files) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        try {
            if (buff.remaining() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchesType(buff.peekHeader().type, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int count = buff.unpackInt();
            if (count > 10<<20 || count < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            files.ensureCapacity(count);
            for (int idx = 0; idx < count; idx++) {
                CloudDiskPathFile val = new CloudDiskPathFile();
                val.unpackData(buff);
                files.add(val);
            }
        }
        catch (PackException pe) {
            ret = ret != 0 ? ret : -90006;
        }

        return ret;
    }

    /**
     * Same decoding as __unpackSearchFile.
     */
    public static int __unpackSearchFileAll(ResponseNode response, ArrayList<CloudDiskPathFile> files) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        try {
            if (buff.remaining() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchesType(buff.peekHeader().type, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int count = buff.unpackInt();
            if (count > 10<<20 || count < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            files.ensureCapacity(count);
            for (int idx = 0; idx < count; idx++) {
                CloudDiskPathFile val = new CloudDiskPathFile();
                val.unpackData(buff);
                files.add(val);
            }
        }
        catch (PackException pe) {
            ret = ret != 0 ? ret : -90006;
        }

        return ret;
    }

    /**
     * Result-only reply.
     */
    public static int __unpackSetFileSafe(ResponseNode response) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * Result-only reply.
     */
    public static int __unpackSetOrgDirAdmin(ResponseNode response) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * Result-only reply.
     */
    public static int __unpackSetOrgDirVisible(ResponseNode response) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * Result-only reply.
     */
    public static int __unpackSetOrgShareMember(ResponseNode response) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * Result-only reply.
     */
    public static int __unpackSetOrgShareWatermark(ResponseNode response) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * Result-only reply.
     */
    public static int __unpackSetSafe(ResponseNode response) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * After the result, reads one string into url.
     */
    public static int __unpackShareOrgFile(ResponseNode response, StringHolder url) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        // A missing or mistyped string keeps a non-zero service result, or turns a zero result
        // into -90006.
        try {
            if (buff.remaining() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchesType(buff.peekHeader().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            url.setValue(buff.unpackString());
        }
        catch (PackException pe) {
            ret = ret != 0 ? ret : -90006;
        }

        return ret;
    }

    /**
     * Same as __unpackShareOrgFile: one string into url.
     */
    public static int __unpackShareSelfFile(ResponseNode response, StringHolder url) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        try {
            if (buff.remaining() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchesType(buff.peekHeader().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            url.setValue(buff.unpackString());
        }
        catch (PackException pe) {
            ret = ret != 0 ? ret : -90006;
        }

        return ret;
    }

    /**
     * Result-only reply.
     */
    public static int __unpackTransfOrgShareCreator(ResponseNode response) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * After the result, reads up to two optional strings, server first and then url.
     */
    public static int __unpackUploadOrgEnd(ResponseNode response, StringHolder server, StringHolder url) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        // Cleared to empty strings before reading, so replies without these fields leave "" rather
        // than earlier values.
        server.setValue("");
        url.setValue("");

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        try {
            // Optional trailing fields: only those present in the response are read
            byte remain = buff.remaining();
            // For example, a remain value of 1 fills server only and leaves url as "".
            if (remain >= 1) {
                if (!PackBuffer.matchesType(buff.peekHeader().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                server.setValue(buff.unpackString());

                // url is read only when a second field is reported.
                if (remain >= 2) {
                    if (!PackBuffer.matchesType(buff.peekHeader().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    url.setValue(buff.unpackString());
                }
            }
        }
        catch (PackException pe) {
            ret = ret != 0 ? ret : -90006;
        }

        return ret;
    }

    /**
     * Same optional two-string decoding as __unpackUploadOrgEnd.
     */
    public static int __unpackUploadUserEnd(ResponseNode response, StringHolder server, StringHolder url) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        server.setValue("");
        url.setValue("");

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        try {
            // Optional trailing fields: only those present in the response are read
            byte remain = buff.remaining();
            if (remain >= 1) {
                if (!PackBuffer.matchesType(buff.peekHeader().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                server.setValue(buff.unpackString());

                if (remain >= 2) {
                    if (!PackBuffer.matchesType(buff.peekHeader().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    url.setValue(buff.unpackString());
                }
            }
        }
        catch (PackException pe) {
            ret = ret != 0 ? ret : -90006;
        }

        return ret;
    }


    // Lazily created singleton, double-checked under uniqLock_
    public static CloudDiskClient get() {
        // Fast path: a single volatile read with no locking, which is all that later calls need
        // once the instance exists.
        CloudDiskClient temp = uniqInstance;
        if(temp != null) {
            return uniqInstance;
        }
        // Taken only when no instance was seen.
        uniqLock_.lock();
        temp = uniqInstance;
        // Checked again under the lock, because another thread may have created the instance
        // between the first read and lock().
        if(temp != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }

        // Written while the lock is held, so get() creates the instance at most once.
        uniqInstance = new CloudDiskClient();

        // Released on both paths out of the locked section.
        uniqLock_.unlock();

        return uniqInstance;
    }
    /**
     * The synchronous overloads from here fill in the trailing arguments 10000 and true. They
     * return the int result and write outputs into the holder or ArrayList arguments they are
     * given.
     */
    public int addOrgDir(long orgId, byte scope, long dirId, long fileId, String name, boolean disturb, LongHolder newDirId, StringHolder newFileId) {
        // The two holders pass through by position; __unpackAddOrgDir sets the first to the
        // reply's long and the second to its string.
        return addOrgDir(orgId, scope, dirId, fileId, name, disturb, newDirId, newFileId, 10000, true);
    }
    public int addOrgDirAdmin(long orgId, long dirId, ArrayList<String> targets) {
        return addOrgDirAdmin(orgId, dirId, targets, 10000, true);
    }
    public int addOrgDirVisible(long orgId, long dirId, ArrayList<String> deptPaths, ArrayList<Long> users) {
        return addOrgDirVisible(orgId, dirId, deptPaths, users, 10000, true);
    }
    /**
     * The final list is filled with the reply's strings by __unpackAddOrgDirs.
     */
    public int addOrgDirs(long orgId, byte scope, long dirId, long fileId, ArrayList<String> names, boolean disturb, ArrayList<String> dirIds) {
        return addOrgDirs(orgId, scope, dirId, fileId, names, disturb, dirIds, 10000, true);
    }
    /**
     * newId receives the long decoded by __unpackAddOrgShare.
     */
    public int addOrgShare(long orgId, String fileIds, LongHolder newId) {
        return addOrgShare(orgId, fileIds, newId, 10000, true);
    }
    public int addOrgShareMember(long orgId, long shareId, int admin, ArrayList<String> deptPaths, ArrayList<Long> users) {
        return addOrgShareMember(orgId, shareId, admin, deptPaths, users, 10000, true);
    }
    /**
     * newId receives the reply's long and newPid its string.
     */
    public int addUserDir(long parentId, String name, LongHolder newId, StringHolder newPid) {
        return addUserDir(parentId, name, newId, newPid, 10000, true);
    }
    /**
     * The third list is the output that __unpackAddUserDirs appends to.
     */
    public int addUserDirs(long dirId, ArrayList<String> fileIds, ArrayList<String> dirIds) {
        return addUserDirs(dirId, fileIds, dirIds, 10000, true);
    }
    /**
     * Returns asyncCall's boolean; nothing is decoded here.
     */
    public boolean async_addOrgDir(long orgId, byte scope, long dirId, long fileId, String name, boolean disturb, AddOrgDirCallback callback) {
        return async_addOrgDir(orgId, scope, dirId, fileId, name, disturb, callback, 10000, true);
    }
    public boolean async_addOrgDirAdmin(long orgId, long dirId, ArrayList<String> targets, AddOrgDirAdminCallback callback) {
        return async_addOrgDirAdmin(orgId, dirId, targets, callback, 10000, true);
    }
    public boolean async_addOrgDirVisible(long orgId, long dirId, ArrayList<String> deptPaths, ArrayList<Long> users, AddOrgDirVisibleCallback callback) {
        return async_addOrgDirVisible(orgId, dirId, deptPaths, users, callback, 10000, true);
    }
    public boolean async_addOrgDirs(long orgId, byte scope, long dirId, long fileId, ArrayList<String> names, boolean disturb, AddOrgDirsCallback callback) {
        return async_addOrgDirs(orgId, scope, dirId, fileId, names, disturb, callback, 10000, true);
    }
    public boolean async_addOrgShare(long orgId, String fileIds, AddOrgShareCallback callback) {
        return async_addOrgShare(orgId, fileIds, callback, 10000, true);
    }
    public boolean async_addOrgShareMember(long orgId, long shareId, int admin, ArrayList<String> deptPaths, ArrayList<Long> users, AddOrgShareMemberCallback callback) {
        return async_addOrgShareMember(orgId, shareId, admin, deptPaths, users, callback, 10000, true);
    }
    public boolean async_addUserDir(long parentId, String name, AddUserDirCallback callback) {
        return async_addUserDir(parentId, name, callback, 10000, true);
    }
    public boolean async_addUserDirs(long dirId, ArrayList<String> fileIds, AddUserDirsCallback callback) {
        return async_addUserDirs(dirId, fileIds, callback, 10000, true);
    }
    public boolean async_cancelCollect(long orgId, byte scope, long dirId, ArrayList<Long> fileIds, ArrayList<Long> dirIds, CancelCollectCallback callback) {
        return async_cancelCollect(orgId, scope, dirId, fileIds, dirIds, callback, 10000, true);
    }
    public boolean async_clearRecycle(long dirId, ClearRecycleCallback callback) {
        return async_clearRecycle(dirId, callback, 10000, true);
    }
    public boolean async_collect(long orgId, byte scope, long dirId, ArrayList<Long> fileIds, ArrayList<Long> dirIds, CollectCallback callback) {
        return async_collect(orgId, scope, dirId, fileIds, dirIds, callback, 10000, true);
    }
    public boolean async_collectFile(long orgId, byte scope, long fileId, long userId, ArrayList<Long> dirIds, byte scopeType, long parentId, long dirId, CollectFileCallback callback) {
        return async_collectFile(orgId, scope, fileId, userId, dirIds, scopeType, parentId, dirId, callback, 10000, true);
    }
    public boolean async_delOrgData(long orgId, byte scope, long dirId, long userId, ArrayList<Long> fileIds, ArrayList<Long> dirIds, DelOrgDataCallback callback) {
        return async_delOrgData(orgId, scope, dirId, userId, fileIds, dirIds, callback, 10000, true);
    }
    public boolean async_delOrgDirAdmin(long orgId, long shareId, ArrayList<String> targets, DelOrgDirAdminCallback callback) {
        return async_delOrgDirAdmin(orgId, shareId, targets, callback, 10000, true);
    }
    public boolean async_delOrgDirVisible(long orgId, long shareId, ArrayList<String> deptPaths, ArrayList<Long> users, DelOrgDirVisibleCallback callback) {
        return async_delOrgDirVisible(orgId, shareId, deptPaths, users, callback, 10000, true);
    }
    public boolean async_delOrgShare(long orgId, long shareId, boolean allDel, DelOrgShareCallback callback) {
        return async_delOrgShare(orgId, shareId, allDel, callback, 10000, true);
    }
    public boolean async_delOrgShareMember(long orgId, long shareId, ArrayList<String> deptPaths, ArrayList<Long> users, DelOrgShareMemberCallback callback) {
        return async_delOrgShareMember(orgId, shareId, deptPaths, users, callback, 10000, true);
    }
    public boolean async_delRecycle(long orgId, byte scope, long dirId, ArrayList<Long> parentIds, ArrayList<Long> fileIds, DelRecycleCallback callback) {
        return async_delRecycle(orgId, scope, dirId, parentIds, fileIds, callback, 10000, true);
    }
    public boolean async_delUserData(long userId, ArrayList<Long> fileIds, ArrayList<Long> dirIds, DelUserDataCallback callback) {
        return async_delUserData(userId, fileIds, dirIds, callback, 10000, true);
    }
    public boolean async_getAllStorageInfo(ArrayList<Long> orgIds, GetAllStorageInfoCallback callback) {
        return async_getAllStorageInfo(orgIds, callback, 10000, true);
    }
    public boolean async_getApprovalDownUrl(long orgId, long dirId, long fileId, String sourceId, String resourceId, GetApprovalDownUrlCallback callback) {
        return async_getApprovalDownUrl(orgId, dirId, fileId, sourceId, resourceId, callback, 10000, true);
    }
    /**
     * Uses 30000 rather than 10000 as the timeout argument, like the other batch part-info
     * forwarders.
     */
    public boolean async_getBatchDirPartInfo(ArrayList<CloudDiskQueryDir> dirs, GetBatchDirPartInfoCallback callback) {
        return async_getBatchDirPartInfo(dirs, callback, 30000, true);
    }
    /**
     * Also passes 30000 as the timeout.
     */
    public boolean async_getBatchFilePartInfo(long orgId, ArrayList<CloudDiskQueryFile> reqs, GetBatchFilePartInfoCallback callback) {
        return async_getBatchFilePartInfo(orgId, reqs, callback, 30000, true);
    }
    public boolean async_getCollectionData(long orgId, int startIndex, int pageSize, GetCollectionDataCallback callback) {
        return async_getCollectionData(orgId, startIndex, pageSize, callback, 10000, true);
    }
    public boolean async_getDirPath(long orgId, byte scope, long dirId, long fileId, boolean getTop, GetDirPathCallback callback) {
        return async_getDirPath(orgId, scope, dirId, fileId, getTop, callback, 10000, true);
    }
    public boolean async_getFileDetail(long orgId, byte scope, long dirId, long fileId, GetFileDetailCallback callback) {
        return async_getFileDetail(orgId, scope, dirId, fileId, callback, 10000, true);
    }
    public boolean async_getOrgAllShareData(long orgId, GetOrgAllShareDataCallback callback) {
        return async_getOrgAllShareData(orgId, callback, 10000, true);
    }
    public boolean async_getOrgData(long orgId, byte scope, long dirId, long userId, GetOrgDataCallback callback) {
        return async_getOrgData(orgId, scope, dirId, userId, callback, 10000, true);
    }
    public boolean async_getOrgDir(long orgId, byte scope, long dirId, long fileId, GetOrgDirCallback callback) {
        return async_getOrgDir(orgId, scope, dirId, fileId, callback, 10000, true);
    }
    public boolean async_getOrgDirAdmin(long orgId, long shareId, GetOrgDirAdminCallback callback) {
        return async_getOrgDirAdmin(orgId, shareId, callback, 10000, true);
    }
    public boolean async_getOrgDirVisible(long orgId, long shareId, GetOrgDirVisibleCallback callback) {
        return async_getOrgDirVisible(orgId, shareId, callback, 10000, true);
    }
    public boolean async_getOrgDownUrl(long orgId, byte scope, long fileId, long type, int projectId, GetOrgDownUrlCallback callback) {
        return async_getOrgDownUrl(orgId, scope, fileId, type, projectId, callback, 10000, true);
    }
    public boolean async_getOrgExtInfos(long orgId, GetOrgExtInfosCallback callback) {
        return async_getOrgExtInfos(orgId, callback, 10000, true);
    }
    public boolean async_getOrgPublicData(long orgId, GetOrgPublicDataCallback callback) {
        return async_getOrgPublicData(orgId, callback, 10000, true);
    }
    public boolean async_getOrgShareData(long orgId, byte scope, GetOrgShareDataCallback callback) {
        return async_getOrgShareData(orgId, scope, callback, 10000, true);
    }

    public boolean async_getOrgShareFileOptType(long userId, byte namespace, long orgId, long dirId, GetOrgShareFileOptTypeCallback callback) {
        return async_getOrgShareFileOptType(userId, namespace, orgId, dirId, callback, 10000, true);
    }

    public boolean async_getOrgShareInfo(long orgId, long shareId, GetOrgShareInfoCallback callback) {
        return async_getOrgShareInfo(orgId, shareId, callback, 10000, true);
    }

    public boolean async_getOrgShareNum(long orgId, long shareId, GetOrgShareNumCallback callback) {
        return async_getOrgShareNum(orgId, shareId, callback, 10000, true);
    }

    public boolean async_getOrgShareOptType(long userId, byte namespace, long orgId, GetOrgShareOptTypeCallback callback) {
        return async_getOrgShareOptType(userId, namespace, orgId, callback, 10000, true);
    }

    public boolean async_getOrgStorageInfo(long orgId, GetOrgStorageInfoCallback callback) {
        return async_getOrgStorageInfo(orgId, callback, 10000, true);
    }

    public boolean async_getOtherOrgDownUrl(String account, long orgId, long fileId, String sign, int actionType, GetOtherOrgDownUrlCallback callback) {
        return async_getOtherOrgDownUrl(account, orgId, fileId, sign, actionType, callback, 10000, true);
    }

    public boolean async_getOtherUserDownUrl(String account, long fileId, String sign, int actionType, GetOtherUserDownUrlCallback callback) {
        return async_getOtherUserDownUrl(account, fileId, sign, actionType, callback, 10000, true);
    }

    /**
     * No request arguments; the body is the single zero byte from __packGetPublicFile.
     */
    public boolean async_getPublicFile(GetPublicFileCallback callback) {
        return async_getPublicFile(callback, 10000, true);
    }

    public boolean async_getRecycleData(long userId, int offset, int num, GetRecycleDataCallback callback) {
        return async_getRecycleData(userId, offset, num, callback, 10000, true);
    }

    public boolean async_getSelfDownUrl(long userId, int actionType, GetSelfDownUrlCallback callback) {
        return async_getSelfDownUrl(userId, actionType, callback, 10000, true);
    }

    public boolean async_getTypeUseSize(long userId, GetTypeUseSizeCallback callback) {
        return async_getTypeUseSize(userId, callback, 10000, true);
    }

    public boolean async_getUserData(long dirId, GetUserDataCallback callback) {
        return async_getUserData(dirId, callback, 10000, true);
    }

    public boolean async_getUserDir(long dirId, GetUserDirCallback callback) {
        return async_getUserDir(dirId, callback, 10000, true);
    }

    /**
     * No request arguments; the body comes from __packGetUserStorageInfo.
     */
    public boolean async_getUserStorageInfo(GetUserStorageInfoCallback callback) {
        return async_getUserStorageInfo(callback, 10000, true);
    }

    public boolean async_modifyOrgDirName(long userId, byte namespace, long orgId, long dirId, String name, ModifyOrgDirNameCallback callback) {
        return async_modifyOrgDirName(userId, namespace, orgId, dirId, name, callback, 10000, true);
    }

    public boolean async_modifyOrgFileName(long userId, byte namespace, long orgId, long dirId, String filename, ModifyOrgFileNameCallback callback) {
        return async_modifyOrgFileName(userId, namespace, orgId, dirId, filename, callback, 10000, true);
    }

    public boolean async_modifyOrgShareCreator(long orgId, long shareId, String orgUserId, ModifyOrgShareCreatorCallback callback) {
        return async_modifyOrgShareCreator(orgId, shareId, orgUserId, callback, 10000, true);
    }

    public boolean async_modifyOrgShareName(long orgId, long shareId, String groupName, ModifyOrgShareNameCallback callback) {
        return async_modifyOrgShareName(orgId, shareId, groupName, callback, 10000, true);
    }

    public boolean async_modifyUserDirName(long dirId, String name, ModifyUserDirNameCallback callback) {
        return async_modifyUserDirName(dirId, name, callback, 10000, true);
    }

    public boolean async_modifyUserFileName(long fileId, String name, ModifyUserFileNameCallback callback) {
        return async_modifyUserFileName(fileId, name, callback, 10000, true);
    }

    public boolean async_moveOrgData(long userId, byte namespace, long orgId, long dirId, ArrayList<Long> fileIds, ArrayList<Long> dirIds,
            long targetDirId, MoveOrgDataCallback callback) {
        return async_moveOrgData(userId, namespace, orgId, dirId, fileIds, dirIds, targetDirId, callback, 10000, true);
    }

    public boolean async_moveUserData(long userId, ArrayList<Long> fileIds, ArrayList<Long> dirIds, long targetDirId, MoveUserDataCallback callback) {
        return async_moveUserData(userId, fileIds, dirIds, targetDirId, callback, 10000, true);
    }

    public boolean async_quitOrgShareMember(long userId, long orgId, QuitOrgShareMemberCallback callback) {
        return async_quitOrgShareMember(userId, orgId, callback, 10000, true);
    }

    public boolean async_readyUploadOrg(long userId, byte namespace, long orgId, long dirId, ArrayList<FileUploadBaseInfo> files,
            boolean mayOverWrite, ReadyUploadOrgCallback callback) {
        return async_readyUploadOrg(userId, namespace, orgId, dirId, files, mayOverWrite, callback, 10000, true);
    }

    public boolean async_readyUploadUser(long dirId, ArrayList<FileUploadBaseInfo> files, ReadyUploadUserCallback callback) {
        return async_readyUploadUser(dirId, files, callback, 10000, true);
    }

    public boolean async_regainRecycle(long userId, byte namespace, long orgId, ArrayList<Long> fileIds, ArrayList<Long> dirIds,
            RegainRecycleCallback callback) {
        return async_regainRecycle(userId, namespace, orgId, fileIds, dirIds, callback, 10000, true);
    }

    public boolean async_searchFile(long userId, byte namespace, long orgId, long dirId, String fileName, SearchFileCallback callback) {
        return async_searchFile(userId, namespace, orgId, dirId, fileName, callback, 10000, true);
    }

    public boolean async_searchFileAll(long userId, String fileName, SearchFileAllCallback callback) {
        return async_searchFileAll(userId, fileName, callback, 10000, true);
    }

    public boolean async_setFileSafe(long userId, byte namespace, long orgId, boolean setSafe, long fileId, long targetDirId, SetFileSafeCallback callback) {
        return async_setFileSafe(userId, namespace, orgId, setSafe, fileId, targetDirId, callback, 10000, true);
    }

    public boolean async_setOrgDirAdmin(long orgId, long dirId, ArrayList<String> orgUserIds, SetOrgDirAdminCallback callback) {
        return async_setOrgDirAdmin(orgId, dirId, orgUserIds, callback, 10000, true);
    }

    public boolean async_setOrgDirVisible(long orgId, long dirId, ArrayList<String> orgUserIds, ArrayList<Long> orgDeptIds,
            SetOrgDirVisibleCallback callback) {
        return async_setOrgDirVisible(orgId, dirId, orgUserIds, orgDeptIds, callback, 10000, true);
    }

    public boolean async_setOrgShareMember(long orgId, long shareId, int role, ArrayList<String> orgUserIds, ArrayList<Long> deptIds,
            SetOrgShareMemberCallback callback) {
        return async_setOrgShareMember(orgId, shareId, role, orgUserIds, deptIds, callback, 10000, true);
    }

    public boolean async_setOrgShareWatermark(long orgId, long shareId, boolean watermark, SetOrgShareWatermarkCallback callback) {
        return async_setOrgShareWatermark(orgId, shareId, watermark, callback, 10000, true);
    }

    public boolean async_setSafe(long userId, byte namespace, long orgId, boolean setSafe, long fileId, SetSafeCallback callback) {
        return async_setSafe(userId, namespace, orgId, setSafe, fileId, callback, 10000, true);
    }

    public boolean async_shareOrgFile(long userId, byte namespace, long orgId, long fileId, ShareOrgFileCallback callback) {
        return async_shareOrgFile(userId, namespace, orgId, fileId, callback, 10000, true);
    }

    public boolean async_shareSelfFile(long fileId, ShareSelfFileCallback callback) {
        return async_shareSelfFile(fileId, callback, 10000, true);
    }

    public boolean async_transfOrgShareCreator(long userId, long orgId, String orgUserId, TransfOrgShareCreatorCallback callback) {
        return async_transfOrgShareCreator(userId, orgId, orgUserId, callback, 10000, true);
    }

    public boolean async_uploadOrgEnd(long userId, byte namespace, long orgId, long uploadedFileId, boolean overWrite, UploadOrgEndCallback callback) {
        return async_uploadOrgEnd(userId, namespace, orgId, uploadedFileId, overWrite, callback, 10000, true);
    }

    public boolean async_uploadUserEnd(long uploadedFileId, boolean overWrite, UploadUserEndCallback callback) {
        return async_uploadUserEnd(uploadedFileId, overWrite, callback, 10000, true);
    }

    public int cancelCollect(long userId, byte namespace, long orgId, ArrayList<Long> fileIds, ArrayList<Long> dirIds) {
        return cancelCollect(userId, namespace, orgId, fileIds, dirIds, 10000, true);
    }

    public int clearRecycle(long userId) {
        return clearRecycle(userId, 10000, true);
    }

    public int collect(long userId, byte namespace, long orgId, ArrayList<Long> fileIds, ArrayList<Long> dirIds) {
        return collect(userId, namespace, orgId, fileIds, dirIds, 10000, true);
    }

    public int collectFile(long userId, byte namespace, long orgId, long dirId, ArrayList<Long> fileIds, byte targetNamespace,
            long targetOrgId, long targetDirId) {
        return collectFile(userId, namespace, orgId, dirId, fileIds, targetNamespace, targetOrgId, targetDirId, 10000, true);
    }

    public int delOrgData(long userId, byte namespace, long orgId, long dirId, ArrayList<Long> fileIds, ArrayList<Long> dirIds) {
        return delOrgData(userId, namespace, orgId, dirId, fileIds, dirIds, 10000, true);
    }

    public int delOrgDirAdmin(long orgId, long dirId, ArrayList<String> orgUserIds) {
        return delOrgDirAdmin(orgId, dirId, orgUserIds, 10000, true);
    }

    public int delOrgDirVisible(long orgId, long dirId, ArrayList<String> orgUserIds, ArrayList<Long> orgDeptIds) {
        return delOrgDirVisible(orgId, dirId, orgUserIds, orgDeptIds, 10000, true);
    }

    public int delOrgShare(long userId, long orgId, boolean isDelFile) {
        return delOrgShare(userId, orgId, isDelFile, 10000, true);
    }

    public int delOrgShareMember(long userId, long orgId, ArrayList<String> orgUserIds, ArrayList<Long> deptIds) {
        return delOrgShareMember(userId, orgId, orgUserIds, deptIds, 10000, true);
    }

    public int delRecycle(long userId, byte namespace, long orgId, ArrayList<Long> fileIds, ArrayList<Long> dirIds) {
        return delRecycle(userId, namespace, orgId, fileIds, dirIds, 10000, true);
    }

    public int delUserData(long userId, ArrayList<Long> fileId, ArrayList<Long> dirId) {
        return delUserData(userId, fileId, dirId, 10000, true);
    }

    /**
     * The two outputs are filled in order: the structure first, then map entries.
     */
    public int getAllStorageInfo(ArrayList<Long> orgList, CloudDiskStatInfo userInfo, TreeMap<Long, CloudDiskStatInfo> orgInfos) {
        return getAllStorageInfo(orgList, userInfo, orgInfos, 10000, true);
    }

    public int getApprovalDownUrl(long orgId, long approveId, long fileId, String token, String sign, StringHolder resultUrl) {
        return getApprovalDownUrl(orgId, approveId, fileId, token, sign, resultUrl, 10000, true);
    }

    /**
     * A synchronous batch call with 30000 as its timeout.
     */
    public int getBatchDirPartInfo(ArrayList<CloudDiskQueryDir> dirList, ArrayList<CloudDiskDirPartInfo> info) {
        return getBatchDirPartInfo(dirList, info, 30000, true);
    }

    /**
     * A synchronous batch call with 30000 as its timeout.
     */
    public int getBatchFilePartInfo(long userId, ArrayList<CloudDiskQueryFile> fileList, ArrayList<CloudDiskFilePartInfo> info) {
        return getBatchFilePartInfo(userId, fileList, info, 30000, true);
    }

    public int getCollectionData(long userId, int offset, int num, IntHolder total, ArrayList<CloudDiskCollectionInfo> infos) {
        return getCollectionData(userId, offset, num, total, infos, 10000, true);
    }

    public int getDirPath(long userId, byte namespace, long orgId, long dirId, boolean isUpload, ArrayList<CloudDiskPathInfo> paths, StringHolder rootName) {
        return getDirPath(userId, namespace, orgId, dirId, isUpload, paths, rootName, 10000, true);
    }

    public int getFileDetail(long userId, byte namespace, long orgId, long fileId, CloudDiskFileDetail fileDetail) {
        return getFileDetail(userId, namespace, orgId, fileId, fileDetail, 10000, true);
    }

    public int getOrgAllShareData(long orgId, ArrayList<CloudDiskOrgShareGroupInfo> groups) {
        return getOrgAllShareData(orgId, groups, 10000, true);
    }

    /**
     * The last three holders are reset to 0, false and false, and then filled from any optional
     * trailing fields.
     */
    public int getOrgData(long userId, byte namespace, long orgId, long dirId, ArrayList<CloudDiskDirInfo> dirs,
            ArrayList<CloudDiskFileInfo> files, IntHolder optType, BooleanHolder isAdmin, BooleanHolder isVisible) {
        return getOrgData(userId, namespace, orgId, dirId, dirs, files, optType, isAdmin, isVisible, 10000, true);
    }

    public int getOrgDir(long userId, byte namespace, long orgId, long dirId, ArrayList<CloudDiskDirInfo> dirList) {
        return getOrgDir(userId, namespace, orgId, dirId, dirList, 10000, true);
    }

    public int getOrgDirAdmin(long orgId, long dirId, TreeMap<String, String> admins) {
        return getOrgDirAdmin(orgId, dirId, admins, 10000, true);
    }

    public int getOrgDirVisible(long orgId, long dirId, TreeMap<String, String> users, TreeMap<Long, String> depts) {
        return getOrgDirVisible(orgId, dirId, users, depts, 10000, true);
    }

    public int getOrgDownUrl(long userId, byte namespace, long orgId, long fileDirId, int type, StringHolder resultUrl) {
        return getOrgDownUrl(userId, namespace, orgId, fileDirId, type, resultUrl, 10000, true);
    }

    public int getOrgExtInfos(long orgId, LongHolder version, ArrayList<CloudDiskExtInfo> extInfos) {
        return getOrgExtInfos(orgId, version, extInfos, 10000, true);
    }

    public int getOrgPublicData(long orgId, LongHolder usedSize, IntHolder optType, BooleanHolder isAdmin, BooleanHolder isVisible) {
        return getOrgPublicData(orgId, usedSize, optType, isAdmin, isVisible, 10000, true);
    }

    public int getOrgShareData(long orgId, byte namespace, ArrayList<CloudDiskOrgShareGroupInfo> groups) {
        return getOrgShareData(orgId, namespace, groups, 10000, true);
    }

    public int getOrgShareFileOptType(long userId, byte namespace, long orgId, long dirId, IntHolder optList, IntHolder orgOptList, BooleanHolder isPersonal) {
        return getOrgShareFileOptType(userId, namespace, orgId, dirId, optList, orgOptList, isPersonal, 10000, true);
    }

    public int getOrgShareInfo(long orgId, long shareId, ArrayList<CloudDiskOrgShareGroupUser> users,
            ArrayList<CloudDiskOrgShareGroupDept> depts, BooleanHolder watermark) {
        return getOrgShareInfo(orgId, shareId, users, depts, watermark, 10000, true);
    }

    public int getOrgShareNum(long orgId, long shareId, IntHolder dirNum, IntHolder fileNum, IntHolder userNum, IntHolder deptNum) {
        return getOrgShareNum(orgId, shareId, dirNum, fileNum, userNum, deptNum, 10000, true);
    }

    public int getOrgShareOptType(long userId, byte namespace, long orgId, IntHolder optType, BooleanHolder isAdmin) {
        return getOrgShareOptType(userId, namespace, orgId, optType, isAdmin, 10000, true);
    }

    public int getOrgStorageInfo(long orgId, CloudDiskStatInfo info) {
        return getOrgStorageInfo(orgId, info, 10000, true);
    }

    public int getOtherOrgDownUrl(String account, long orgId, long fileId, String sign, int actionType, StringHolder resultUrl) {
        return getOtherOrgDownUrl(account, orgId, fileId, sign, actionType, resultUrl, 10000, true);
    }

    public int getOtherUserDownUrl(String account, long fileId, String sign, int actionType, StringHolder resultUrl) {
        return getOtherUserDownUrl(account, fileId, sign, actionType, resultUrl, 10000, true);
    }

    /**
     * No request arguments; files receives the decoded list.
     */
    public int getPublicFile(ArrayList<CloudDiskFileInfo> files) {
        return getPublicFile(files, 10000, true);
    }

    public int getRecycleData(long userId, int offset, int num, IntHolder total, ArrayList<CloudDiskRecycleInfo> infos, IntHolder outNum) {
        return getRecycleData(userId, offset, num, total, infos, outNum, 10000, true);
    }

    public int getSelfDownUrl(long userId, int actionType, StringHolder resultUrl) {
        return getSelfDownUrl(userId, actionType, resultUrl, 10000, true);
    }

    public int getTypeUseSize(long userId, TreeMap<Byte, Long> type2Size) {
        return getTypeUseSize(userId, type2Size, 10000, true);
    }

    public int getUserData(long dirId, ArrayList<CloudDiskDirInfo> dirs, ArrayList<CloudDiskFileInfo> files) {
        return getUserData(dirId, dirs, files, 10000, true);
    }

    public int getUserDir(long dirId, ArrayList<CloudDiskDirInfo> dirs) {
        return getUserDir(dirId, dirs, 10000, true);
    }

    /**
     * No request arguments; info receives the decoded structure.
     */
    public int getUserStorageInfo(CloudDiskStatInfo info) {
        return getUserStorageInfo(info, 10000, true);
    }

    public int modifyOrgDirName(long userId, byte namespace, long orgId, long dirId, String fileName) {
        return modifyOrgDirName(userId, namespace, orgId, dirId, fileName, 10000, true);
    }

    public int modifyOrgFileName(long userId, byte namespace, long orgId, long dirId, String filename) {
        return modifyOrgFileName(userId, namespace, orgId, dirId, filename, 10000, true);
    }

    public int modifyOrgShareCreator(long userId, long orgId, String orgUserId) {
        return modifyOrgShareCreator(userId, orgId, orgUserId, 10000, true);
    }

    public int modifyOrgShareName(long userId, long orgId, String groupName) {
        return modifyOrgShareName(userId, orgId, groupName, 10000, true);
    }

    public int modifyUserDirName(long dirId, String name) {
        return modifyUserDirName(dirId, name, 10000, true);
    }

    public int modifyUserFileName(long fileId, String name) {
        return modifyUserFileName(fileId, name, 10000, true);
    }

    public int moveOrgData(long userId, byte namespace, long orgId, long dirId, ArrayList<Long> fileIds, ArrayList<Long> dirIds, long targetDirId) {
        return moveOrgData(userId, namespace, orgId, dirId, fileIds, dirIds, targetDirId, 10000, true);
    }

    public int moveUserData(long userId, ArrayList<Long> fileIds, ArrayList<Long> dirIds, long targetDirId) {
        return moveUserData(userId, fileIds, dirIds, targetDirId, 10000, true);
    }

    public int quitOrgShareMember(long userId, long orgId) {
        return quitOrgShareMember(userId, orgId, 10000, true);
    }

    public int readyUploadOrg(long userId, byte namespace, long orgId, long dirId, ArrayList<FileUploadBaseInfo> files, boolean mayOverWrite,
            ArrayList<FileUploadInfo> uploadInfos) {
        return readyUploadOrg(userId, namespace, orgId, dirId, files, mayOverWrite, uploadInfos, 10000, true);
    }

    public int readyUploadUser(long dirId, ArrayList<FileUploadBaseInfo> files, ArrayList<FileUploadInfo> uploadInfos) {
        return readyUploadUser(dirId, files, uploadInfos, 10000, true);
    }

    public int regainRecycle(long userId, byte namespace, long orgId, ArrayList<Long> fileIds, ArrayList<Long> dirIds) {
        return regainRecycle(userId, namespace, orgId, fileIds, dirIds, 10000, true);
    }

    public int searchFile(long userId, byte namespace, long orgId, long dirId, String fileName, ArrayList<CloudDiskPathFile> pathFileList) {
        return searchFile(userId, namespace, orgId, dirId, fileName, pathFileList, 10000, true);
    }

    public int searchFileAll(long userId, String fileName, ArrayList<CloudDiskPathFile> pathFileList) {
        return searchFileAll(userId, fileName, pathFileList, 10000, true);
    }

    public int setFileSafe(long userId, byte namespace, long orgId, boolean setSafe, long fileId, long targetDirId) {
        return setFileSafe(userId, namespace, orgId, setSafe, fileId, targetDirId, 10000, true);
    }

    public int setOrgDirAdmin(long userId, long dirId, ArrayList<String> orgUserIds) {
        return setOrgDirAdmin(userId, dirId, orgUserIds, 10000, true);
    }

    public int setOrgDirVisible(long userId, long orgId, ArrayList<String> orgUserIds, ArrayList<Long> orgDeptIds) {
        return setOrgDirVisible(userId, orgId, orgUserIds, orgDeptIds, 10000, true);
    }

    public int setOrgShareMember(long orgId, long shareId, int role, ArrayList<String> orgUserIds, ArrayList<Long> deptIds) {
        return setOrgShareMember(orgId, shareId, role, orgUserIds, deptIds, 10000, true);
    }

    public int setOrgShareWatermark(long orgId, long shareId, boolean watermark) {
        return setOrgShareWatermark(orgId, shareId, watermark, 10000, true);
    }

    public int setSafe(long userId, byte namespace, long orgId, boolean setSafe, long fileId) {
        return setSafe(userId, namespace, orgId, setSafe, fileId, 10000, true);
    }

    public int shareOrgFile(long userId, byte namespace, long orgId, long fileId, StringHolder shareID) {
        return shareOrgFile(userId, namespace, orgId, fileId, shareID, 10000, true);
    }

    public int shareSelfFile(long fileId, StringHolder shareID) {
        return shareSelfFile(fileId, shareID, 10000, true);
    }

    public int transfOrgShareCreator(long userId, long orgId, String orgUserId) {
        return transfOrgShareCreator(userId, orgId, orgUserId, 10000, true);
    }

    public int uploadOrgEnd(long userId, byte namespace, long orgId, long uploadedFileId, boolean overWrite, StringHolder fileName, StringHolder resultUrl) {
        return uploadOrgEnd(userId, namespace, orgId, uploadedFileId, overWrite, fileName, resultUrl, 10000, true);
    }

    public int uploadUserEnd(long uploadedFileId, boolean overWrite, StringHolder fileName, StringHolder resultUrl) {
        return uploadUserEnd(uploadedFileId, overWrite, fileName, resultUrl, 10000, true);
    }

    public int addOrgDir(long userId, byte namespace, long orgId, long parentDirId, String dirName, boolean global, LongHolder dirId, StringHolder errMsg,
            int timeout, boolean isSync) {
        // The ResponseNode from invoke goes straight to __unpackAddOrgDir, so the int returned is
        // the transport retcode, the service result, or -90006.
        return __unpackAddOrgDir(invoke("CloudDisk", "addOrgDir", __packAddOrgDir(userId, namespace, orgId, parentDirId, dirName, global), timeout, isSync), dirId, errMsg);
    }

	/*
	 * Synchronous and asynchronous calls to the "CloudDisk" service.
	 */
    public int addOrgDirAdmin(long orgId, long parentDir, ArrayList<String> management, int timeout, boolean compress) {
        // Result-only call; the returned int is whatever __unpackAddOrgDirAdmin reads.
        return __unpackAddOrgDirAdmin(invoke("CloudDisk", "addOrgDirAdmin", __packAddOrgDirAdmin(orgId, parentDir, management), timeout, compress));
    }

    public int addOrgDirVisible(long orgId, long parentDir, ArrayList<String> visibleName, ArrayList<Long> visibleId, int timeout, boolean compress) {
        return __unpackAddOrgDirVisible(invoke("CloudDisk", "addOrgDirVisible", __packAddOrgDirVisible(orgId, parentDir, visibleName, visibleId), timeout, compress));
    }

    /**
     * overName receives the string list decoded from the reply.
     */
    public int addOrgDirs(long orgId, byte clientType, long userId, long parentId, ArrayList<String> names, boolean ignoreMd5Check, ArrayList<String> overName, int timeout, boolean compress) {
        return __unpackAddOrgDirs(invoke("CloudDisk", "addOrgDirs", __packAddOrgDirs(orgId, clientType, userId, parentId, names, ignoreMd5Check), timeout, compress), overName);
    }

    /**
     * shareId receives the long decoded from the reply.
     */
    public int addOrgShare(long orgId, String shareName, LongHolder shareId, int timeout, boolean compress) {
        return __unpackAddOrgShare(invoke("CloudDisk", "addOrgShare", __packAddOrgShare(orgId, shareName), timeout, compress), shareId);
    }

    /**
     * Passing a null optTypes sends a four-field request instead of five.
     */
    public int addOrgShareMember(long orgId, long shareId, int optType, ArrayList<String> opids, ArrayList<Long> optTypes, int timeout, boolean compress) {
        return __unpackAddOrgShareMember(invoke("CloudDisk", "addOrgShareMember", __packAddOrgShareMember(orgId, shareId, optType, opids, optTypes), timeout, compress));
    }

    /**
     * dirId and newDirName are filled from the reply's long and string.
     */
    public int addUserDir(long userId, String dirName, LongHolder dirId, StringHolder newDirName, int timeout, boolean compress) {
        return __unpackAddUserDir(invoke("CloudDisk", "addUserDir", __packAddUserDir(userId, dirName), timeout, compress), dirId, newDirName);
    }

    /**
     * succDirs is appended to, not cleared.
     */
    public int addUserDirs(long userId, ArrayList<String> newDirs, ArrayList<String> succDirs, int timeout, boolean compress) {
        return __unpackAddUserDirs(invoke("CloudDisk", "addUserDirs", __packAddUserDirs(userId, newDirs), timeout, compress), succDirs);
    }

    /**
     * Packs the same bytes as the synchronous addOrgDir and returns asyncCall's boolean; the reply
     * is not decoded here.
     */
    public boolean async_addOrgDir(long orgId, byte clientType, long userId, long parentId, String name, boolean ignoreMd5, AddOrgDirCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "addOrgDir", __packAddOrgDir(orgId, clientType, userId, parentId, name, ignoreMd5), callback, timeout, compress);
    }

    public boolean async_addOrgDirAdmin(long orgId, long parentDir, ArrayList<String> management, AddOrgDirAdminCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "addOrgDirAdmin", __packAddOrgDirAdmin(orgId, parentDir, management), callback, timeout, compress);
    }

    public boolean async_addOrgDirVisible(long orgId, long parentDir, ArrayList<String> visibleName, ArrayList<Long> visibleId, AddOrgDirVisibleCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "addOrgDirVisible", __packAddOrgDirVisible(orgId, parentDir, visibleName, visibleId), callback, timeout, compress);
    }

    /**
     * Only the packing differs from the synchronous version; the flag is sent only when it is
     * true.
     */
    public boolean async_addOrgDirs(long orgId, byte clientType, long userId, long parentId, ArrayList<String> names, boolean ignoreMd5Check, AddOrgDirsCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "addOrgDirs", __packAddOrgDirs(orgId, clientType, userId, parentId, names, ignoreMd5Check), callback, timeout, compress);
    }

    public boolean async_addOrgShare(long orgId, String shareName, AddOrgShareCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "addOrgShare", __packAddOrgShare(orgId, shareName), callback, timeout, compress);
    }

    public boolean async_addOrgShareMember(long orgId, long shareId, int optType, ArrayList<String> opids, ArrayList<Long> optTypes, AddOrgShareMemberCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "addOrgShareMember", __packAddOrgShareMember(orgId, shareId, optType, opids, optTypes), callback, timeout, compress);
    }

    public boolean async_addUserDir(long userId, String dirName, AddUserDirCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "addUserDir", __packAddUserDir(userId, dirName), callback, timeout, compress);
    }

    public boolean async_addUserDirs(long userId, ArrayList<String> newDirs, AddUserDirsCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "addUserDirs", __packAddUserDirs(userId, newDirs), callback, timeout, compress);
    }

    /**
     * The two lists are packed in argument order, the first before the second.
     */
    public boolean async_cancelCollect(long userId, byte clientType, long orgId, ArrayList<Long> dirIds, ArrayList<Long> fileIds, CancelCollectCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "cancelCollect", __packCancelCollect(userId, clientType, orgId, dirIds, fileIds), callback, timeout, compress);
    }

    public boolean async_clearRecycle(long userId, ClearRecycleCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "clearRecycle", __packClearRecycle(userId), callback, timeout, compress);
    }

    public boolean async_collect(long userId, byte clientType, long orgId, ArrayList<Long> dirIds, ArrayList<Long> fileIds, CollectCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "collect", __packCollect(userId, clientType, orgId, dirIds, fileIds), callback, timeout, compress);
    }

    /**
     * The eight values are packed by position as __packCollectFile expects.
     */
    public boolean async_collectFile(long userId, byte clientType, long orgId, long fileId, ArrayList<Long> chatUserIds, byte chatType, long collectTime, long fileSize, CollectFileCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "collectFile", __packCollectFile(userId, clientType, orgId, fileId, chatUserIds, chatType, collectTime, fileSize), callback, timeout, compress);
    }

    public boolean async_delOrgData(long orgId, byte clientType, long optUserId, long targetOrgId, ArrayList<Long> dirs, ArrayList<Long> files, DelOrgDataCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "delOrgData", __packDelOrgData(orgId, clientType, optUserId, targetOrgId, dirs, files), callback, timeout, compress);
    }

    public boolean async_delOrgDirAdmin(long orgId, long parentDir, ArrayList<String> management, DelOrgDirAdminCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "delOrgDirAdmin", __packDelOrgDirAdmin(orgId, parentDir, management), callback, timeout, compress);
    }

    public boolean async_delOrgDirVisible(long orgId, long parentDir, ArrayList<String> visibleName, ArrayList<Long> visibleId, DelOrgDirVisibleCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "delOrgDirVisible", __packDelOrgDirVisible(orgId, parentDir, visibleName, visibleId), callback, timeout, compress);
    }

    /**
     * A true hasFile yields a two-field request, because __packDelOrgShare sends the flag only
     * when it is false.
     */
    public boolean async_delOrgShare(long orgId, long shareId, boolean hasFile, DelOrgShareCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "delOrgShare", __packDelOrgShare(orgId, shareId, hasFile), callback, timeout, compress);
    }

    public boolean async_delOrgShareMember(long orgId, long shareId, ArrayList<String> opids, ArrayList<Long> optTypes, DelOrgShareMemberCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "delOrgShareMember", __packDelOrgShareMember(orgId, shareId, opids, optTypes), callback, timeout, compress);
    }

    public boolean async_delRecycle(long userId, byte clientType, long orgId, ArrayList<Long> dirIds, ArrayList<Long> fileIds, DelRecycleCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "delRecycle", __packDelRecycle(userId, clientType, orgId, dirIds, fileIds), callback, timeout, compress);
    }

    public boolean async_delUserData(long userId, ArrayList<Long> dirs, ArrayList<Long> files, DelUserDataCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "delUserData", __packDelUserData(userId, dirs, files), callback, timeout, compress);
    }

    /**
     * A null orgIds is sent as a zero count.
     */
    public boolean async_getAllStorageInfo(ArrayList<Long> orgIds, GetAllStorageInfoCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getAllStorageInfo", __packGetAllStorageInfo(orgIds), callback, timeout, compress);
    }

    public boolean async_getApprovalDownUrl(long userId, long orgId, long dirId, String fileId, String approvalId, GetApprovalDownUrlCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getApprovalDownUrl", __packGetApprovalDownUrl(userId, orgId, dirId, fileId, approvalId), callback, timeout, compress);
    }

    /**
     * Request elements are written by each CloudDiskQueryDir's own packData.
     */
    public boolean async_getBatchDirPartInfo(ArrayList<CloudDiskQueryDir> dirInfos, GetBatchDirPartInfoCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getBatchDirPartInfo", __packGetBatchDirPartInfo(dirInfos), callback, timeout, compress);
    }

    public boolean async_getBatchFilePartInfo(long userId, ArrayList<CloudDiskQueryFile> fileInfos, GetBatchFilePartInfoCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getBatchFilePartInfo", __packGetBatchFilePartInfo(userId, fileInfos), callback, timeout, compress);
    }

    public boolean async_getCollectionData(long userId, int offset, int count, GetCollectionDataCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getCollectionData", __packGetCollectionData(userId, offset, count), callback, timeout, compress);
    }

    /**
     * withName travels only when it is true.
     */
    public boolean async_getDirPath(long orgId, byte clientType, long userId, long dirId, boolean withName, GetDirPathCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getDirPath", __packGetDirPath(orgId, clientType, userId, dirId, withName), callback, timeout, compress);
    }

    public boolean async_getFileDetail(long orgId, byte clientType, long userId, long fileId, GetFileDetailCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getFileDetail", __packGetFileDetail(orgId, clientType, userId, fileId), callback, timeout, compress);
    }

    public boolean async_getOrgAllShareData(long userId, GetOrgAllShareDataCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgAllShareData", __packGetOrgAllShareData(userId), callback, timeout, compress);
    }

    public boolean async_getOrgData(long orgId, byte clientType, long userId, long parentId, GetOrgDataCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgData", __packGetOrgData(orgId, clientType, userId, parentId), callback, timeout, compress);
    }

    public boolean async_getOrgDir(long orgId, byte clientType, long userId, long parent, GetOrgDirCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgDir", __packGetOrgDir(orgId, clientType, userId, parent), callback, timeout, compress);
    }

    public boolean async_getOrgDirAdmin(long orgId, long parentDir, GetOrgDirAdminCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgDirAdmin", __packGetOrgDirAdmin(orgId, parentDir), callback, timeout, compress);
    }

    public boolean async_getOrgDirVisible(long orgId, long parentDir, GetOrgDirVisibleCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgDirVisible", __packGetOrgDirVisible(orgId, parentDir), callback, timeout, compress);
    }

    /**
     * The int argument is dropped from the request when it equals 2.
     */
    public boolean async_getOrgDownUrl(long orgId, byte clientType, long optUserId, long userId, int isSource, GetOrgDownUrlCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgDownUrl", __packGetOrgDownUrl(orgId, clientType, optUserId, userId, isSource), callback, timeout, compress);
    }

    public boolean async_getOrgExtInfos(long orgId, GetOrgExtInfosCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgExtInfos", __packGetOrgExtInfos(orgId), callback, timeout, compress);
    }

    public boolean async_getOrgPublicData(long orgId, GetOrgPublicDataCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgPublicData", __packGetOrgPublicData(orgId), callback, timeout, compress);
    }

    /**
     * A clientType of 4 is left out of the request.
     */
    public boolean async_getOrgShareData(long orgId, byte clientType, GetOrgShareDataCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgShareData", __packGetOrgShareData(orgId, clientType), callback, timeout, compress);
    }

    public boolean async_getOrgShareFileOptType(long orgId, byte clientType, long shareId, long fileId, GetOrgShareFileOptTypeCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgShareFileOptType", __packGetOrgShareFileOptType(orgId, clientType, shareId, fileId), callback, timeout, compress);
    }

    public boolean async_getOrgShareInfo(long orgId, long shareId, GetOrgShareInfoCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgShareInfo", __packGetOrgShareInfo(orgId, shareId), callback, timeout, compress);
    }

    public boolean async_getOrgShareNum(long orgId, long shareId, GetOrgShareNumCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgShareNum", __packGetOrgShareNum(orgId, shareId), callback, timeout, compress);
    }

    public boolean async_getOrgShareOptType(long orgId, byte clientType, long userId, GetOrgShareOptTypeCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgShareOptType", __packGetOrgShareOptType(orgId, clientType, userId), callback, timeout, compress);
    }

    public boolean async_getOrgStorageInfo(long orgId, GetOrgStorageInfoCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgStorageInfo", __packGetOrgStorageInfo(orgId), callback, timeout, compress);
    }

    public boolean async_getOtherOrgDownUrl(String token, long userId, long fileId, String name, int isSource, GetOtherOrgDownUrlCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOtherOrgDownUrl", __packGetOtherOrgDownUrl(token, userId, fileId, name, isSource), callback, timeout, compress);
    }

    public boolean async_getOtherUserDownUrl(String token, long userId, String fileName, int isSource, GetOtherUserDownUrlCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOtherUserDownUrl", __packGetOtherUserDownUrl(token, userId, fileName, isSource), callback, timeout, compress);
    }

    /**
     * The body is only a zero field count.
     */
    public boolean async_getPublicFile(GetPublicFileCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getPublicFile", __packGetPublicFile(), callback, timeout, compress);
    }

    public boolean async_getRecycleData(long userId, int offset, int count, GetRecycleDataCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getRecycleData", __packGetRecycleData(userId, offset, count), callback, timeout, compress);
    }

    public boolean async_getSelfDownUrl(long userId, int isSource, GetSelfDownUrlCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getSelfDownUrl", __packGetSelfDownUrl(userId, isSource), callback, timeout, compress);
    }

    public boolean async_getTypeUseSize(long userId, GetTypeUseSizeCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getTypeUseSize", __packGetTypeUseSize(userId), callback, timeout, compress);
    }

    public boolean async_getUserData(long userId, GetUserDataCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getUserData", __packGetUserData(userId), callback, timeout, compress);
    }

    public boolean async_getUserDir(long userId, GetUserDirCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getUserDir", __packGetUserDir(userId), callback, timeout, compress);
    }

    /**
     * The body is only a zero field count.
     */
    public boolean async_getUserStorageInfo(GetUserStorageInfoCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getUserStorageInfo", __packGetUserStorageInfo(), callback, timeout, compress);
    }

    public boolean async_modifyOrgDirName(long orgId, byte clientType, long userId, long dirId, String newDirName, ModifyOrgDirNameCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "modifyOrgDirName", __packModifyOrgDirName(orgId, clientType, userId, dirId, newDirName), callback, timeout, compress);
    }

    public boolean async_modifyOrgFileName(long orgId, byte clientType, long userId, long dirId, String newFileName, ModifyOrgFileNameCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "modifyOrgFileName", __packModifyOrgFileName(orgId, clientType, userId, dirId, newFileName), callback, timeout, compress);
    }

    public boolean async_modifyOrgShareCreator(long orgId, long userId, String uid, ModifyOrgShareCreatorCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "modifyOrgShareCreator", __packModifyOrgShareCreator(orgId, userId, uid), callback, timeout, compress);
    }

    public boolean async_modifyOrgShareName(long orgId, long shareId, String shareName, ModifyOrgShareNameCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "modifyOrgShareName", __packModifyOrgShareName(orgId, shareId, shareName), callback, timeout, compress);
    }

    public boolean async_modifyUserDirName(long userId, String newDirName, ModifyUserDirNameCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "modifyUserDirName", __packModifyUserDirName(userId, newDirName), callback, timeout, compress);
    }

    public boolean async_modifyUserFileName(long userId, String newDirName, ModifyUserFileNameCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "modifyUserFileName", __packModifyUserFileName(userId, newDirName), callback, timeout, compress);
    }

    public boolean async_moveOrgData(long orgId, byte clientType, long optUserId, long targetOrgId, ArrayList<Long> dirs, ArrayList<Long> files, long targetId, MoveOrgDataCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "moveOrgData", __packMoveOrgData(orgId, clientType, optUserId, targetOrgId, dirs, files, targetId), callback, timeout, compress);
    }

    /**
     * The two lists are packed in argument order.
     */
    public boolean async_moveUserData(long userId, ArrayList<Long> dirs, ArrayList<Long> files, long targetId, MoveUserDataCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "moveUserData", __packMoveUserData(userId, dirs, files, targetId), callback, timeout, compress);
    }

    public boolean async_quitOrgShareMember(long orgId, long shareId, QuitOrgShareMemberCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "quitOrgShareMember", __packQuitOrgShareMember(orgId, shareId), callback, timeout, compress);
    }

    /**
     * ifDupName is sent only when it is true.
     */
    public boolean async_readyUploadOrg(long orgId, byte clientType, long userId, long parentId, ArrayList<FileUploadBaseInfo> fileInfos, boolean ifDupName, ReadyUploadOrgCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "readyUploadOrg", __packReadyUploadOrg(orgId, clientType, userId, parentId, fileInfos, ifDupName), callback, timeout, compress);
    }

    public boolean async_readyUploadUser(long userId, ArrayList<FileUploadBaseInfo> fileInfos, ReadyUploadUserCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "readyUploadUser", __packReadyUploadUser(userId, fileInfos), callback, timeout, compress);
    }

    public boolean async_regainRecycle(long userId, byte clientType, long orgId, ArrayList<Long> dirIds, ArrayList<Long> fileIds, RegainRecycleCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "regainRecycle", __packRegainRecycle(userId, clientType, orgId, dirIds, fileIds), callback, timeout, compress);
    }

    public boolean async_searchFile(long orgId, byte clientType, long userId, long dirId, String searchContent, SearchFileCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "searchFile", __packSearchFile(orgId, clientType, userId, dirId, searchContent), callback, timeout, compress);
    }

    public boolean async_searchFileAll(long userId, String searchContent, SearchFileAllCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "searchFileAll", __packSearchFileAll(userId, searchContent), callback, timeout, compress);
    }

    public boolean async_setFileSafe(long orgId, byte clientType, long userId, boolean isSafe, long timestamp1, long timestamp2, SetFileSafeCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "setFileSafe", __packSetFileSafe(orgId, clientType, userId, isSafe, timestamp1, timestamp2), callback, timeout, compress);
    }

    public boolean async_setOrgDirAdmin(long orgId, long parentDir, ArrayList<String> management, SetOrgDirAdminCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "setOrgDirAdmin", __packSetOrgDirAdmin(orgId, parentDir, management), callback, timeout, compress);
    }

    public boolean async_setOrgDirVisible(long orgId, long parentDir, ArrayList<String> visibleName, ArrayList<Long> visibleId, SetOrgDirVisibleCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "setOrgDirVisible", __packSetOrgDirVisible(orgId, parentDir, visibleName, visibleId), callback, timeout, compress);
    }

    public boolean async_setOrgShareMember(long orgId, long shareId, int optType, ArrayList<String> opids, ArrayList<Long> optTypes, SetOrgShareMemberCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "setOrgShareMember", __packSetOrgShareMember(orgId, shareId, optType, opids, optTypes), callback, timeout, compress);
    }

    public boolean async_setOrgShareWatermark(long orgId, long shareId, boolean hasWatemark, SetOrgShareWatermarkCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "setOrgShareWatermark", __packSetOrgShareWatermark(orgId, shareId, hasWatemark), callback, timeout, compress);
    }

    /**
     * A timestamp of 0 is not sent.
     */
    public boolean async_setSafe(long orgId, byte clientType, long userId, boolean isSafe, long timestamp, SetSafeCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "setSafe", __packSetSafe(orgId, clientType, userId, isSafe, timestamp), callback, timeout, compress);
    }

    public boolean async_shareOrgFile(long orgId, byte clientType, long userId, long fileId, ShareOrgFileCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "shareOrgFile", __packShareOrgFile(orgId, clientType, userId, fileId), callback, timeout, compress);
    }

    /**
     * One-field request holding fileId.
     */
    public boolean async_shareSelfFile(long fileId, ShareSelfFileCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "shareSelfFile", __packShareSelfFile(fileId), callback, timeout, compress);
    }

	/**
	 * Client stub for the remote "CloudDisk" service. Every method sends its arguments through a
	 * matching __pack helper and names the remote call with a string equal to its own Java name.
	 * Synchronous methods pass the reply bytes to a matching __unpack helper. Results come back
	 * through the caller's holder, list and map arguments, and the int returned is whatever the
	 * __unpack helper returns. _timeout and _bnew are passed unchanged to invoke or asyncCall on every
	 * method.
	 */
//Asyncable (异步)
public boolean async_transfOrgShareCreator(long orgId, long shareId, String newCreator, TransfOrgShareCreatorCallback _cb, int _timeout, boolean _bnew)
{       return asyncCall("CloudDisk", "transfOrgShareCreator", __packTransfOrgShareCreator(orgId, shareId, newCreator), _cb, _timeout, _bnew);
}

/**
 * Packs five fields and returns asyncCall's boolean.
 */
public boolean async_uploadOrgEnd(long orgId, byte type, long shareId, long fileId, boolean overwrite, UploadOrgEndCallback _cb, int _timeout, boolean _bnew)
{       return asyncCall("CloudDisk", "uploadOrgEnd", __packUploadOrgEnd(orgId, type, shareId, fileId, overwrite), _cb, _timeout, _bnew);
}
/**
 * Packs fileId and the flag.
 */
public boolean async_uploadUserEnd(long fileId, boolean overwrite, UploadUserEndCallback _cb, int _timeout, boolean _bnew)
{       return asyncCall("CloudDisk", "uploadUserEnd", __packUploadUserEnd(fileId, overwrite), _cb, _timeout, _bnew);
}
//Syncronized (同步)
public int cancelCollect(long orgId, byte type, long shareId, ArrayList <Long> dirIds, ArrayList <Long> fileIds, int _timeout, boolean _bnew)
{ 
   // Result-only call; the list packed first comes from the fourth argument.
   ResponseNode _pb = invoke("CloudDisk", "cancelCollect", __packCancelCollect(orgId, type, shareId, dirIds, fileIds), _timeout, _bnew);
   return __unpackCancelCollect(_pb);
}
public int clearRecycle(long orgId, int _timeout, boolean _bnew)
{ 
   // Single-field request; the int returned is the decoded result.
   ResponseNode _pb = invoke("CloudDisk", "clearRecycle", __packClearRecycle(orgId), _timeout, _bnew);
   return __unpackClearRecycle(_pb);
}
public int collect(long orgId, byte type, long shareId, ArrayList <Long> dirIds, ArrayList <Long> fileIds, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "collect", __packCollect(orgId, type, shareId, dirIds, fileIds), _timeout, _bnew);
   return __unpackCollect(_pb);
}
public int collectFile(long orgId, byte type, long shareId, long dirId, ArrayList <Long> fileIds, byte targetType, long targetShareId, long targetDirId, int _timeout, boolean _bnew)
{ 
   // The int returned is the result decoded by __unpackCollectFile.
   ResponseNode _pb = invoke("CloudDisk", "collectFile", __packCollectFile(orgId, type, shareId, dirId, fileIds, targetType, targetShareId, targetDirId), _timeout, _bnew);
   return __unpackCollectFile(_pb);
}
public int delOrgData(long orgId, byte type, long shareId, long dirId, ArrayList <Long> dirIds, ArrayList <Long> fileIds, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "delOrgData", __packDelOrgData(orgId, type, shareId, dirId, dirIds, fileIds), _timeout, _bnew);
   return __unpackDelOrgData(_pb);
}
public int delOrgDirAdmin(long orgId, long dirId, ArrayList <String> uids, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "delOrgDirAdmin", __packDelOrgDirAdmin(orgId, dirId, uids), _timeout, _bnew);
   return __unpackDelOrgDirAdmin(_pb);
}
public int delOrgDirVisible(long orgId, long dirId, ArrayList <String> uids, ArrayList <Long> deptIds, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "delOrgDirVisible", __packDelOrgDirVisible(orgId, dirId, uids, deptIds), _timeout, _bnew);
   return __unpackDelOrgDirVisible(_pb);
}
public int delOrgShare(long orgId, long shareId, boolean deleteFiles, int _timeout, boolean _bnew)
{ 
   // A true deleteFiles sends only orgId and shareId.
   ResponseNode _pb = invoke("CloudDisk", "delOrgShare", __packDelOrgShare(orgId, shareId, deleteFiles), _timeout, _bnew);
   return __unpackDelOrgShare(_pb);
}
public int delOrgShareMember(long orgId, long shareId, ArrayList <String> uids, ArrayList <Long> deptIds, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "delOrgShareMember", __packDelOrgShareMember(orgId, shareId, uids, deptIds), _timeout, _bnew);
   return __unpackDelOrgShareMember(_pb);
}
public int delRecycle(long orgId, byte type, long shareId, ArrayList <Long> dirIds, ArrayList <Long> fileIds, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "delRecycle", __packDelRecycle(orgId, type, shareId, dirIds, fileIds), _timeout, _bnew);
   return __unpackDelRecycle(_pb);
}
public int delUserData(long parentDirId, ArrayList <Long> dirIds, ArrayList <Long> fileIds, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "delUserData", __packDelUserData(parentDirId, dirIds, fileIds), _timeout, _bnew);
   return __unpackDelUserData(_pb);
}
public int getAllStorageInfo(ArrayList <Long> orgIds, CloudDiskStatInfo orgStatInfo, TreeMap <Long, CloudDiskStatInfo> orgStorageInfos, int _timeout, boolean _bnew)
{ 
   // Both outputs are filled by __unpackGetAllStorageInfo, the structure before the map.
   ResponseNode _pb = invoke("CloudDisk", "getAllStorageInfo", __packGetAllStorageInfo(orgIds), _timeout, _bnew);
   return __unpackGetAllStorageInfo(_pb, orgStatInfo, orgStorageInfos);
}
public int getApprovalDownUrl(long orgId, long approvalId, long fileId, String uid, String fileName, StringHolder downUrl, int _timeout, boolean _bnew)
{ 
   // downUrl receives the decoded string.
   ResponseNode _pb = invoke("CloudDisk", "getApprovalDownUrl", __packGetApprovalDownUrl(orgId, approvalId, fileId, uid, fileName), _timeout, _bnew);
   return __unpackGetApprovalDownUrl(_pb, downUrl);
}
public int getBatchDirPartInfo(ArrayList <CloudDiskQueryDir> queryDirs, ArrayList <CloudDiskDirPartInfo> infos, int _timeout, boolean _bnew)
{ 
   // infos is appended to.
   ResponseNode _pb = invoke("CloudDisk", "getBatchDirPartInfo", __packGetBatchDirPartInfo(queryDirs), _timeout, _bnew);
   return __unpackGetBatchDirPartInfo(_pb, infos);
}
public int getBatchFilePartInfo(long orgId, ArrayList <CloudDiskQueryFile> queryFiles, ArrayList <CloudDiskFilePartInfo> infos, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "getBatchFilePartInfo", __packGetBatchFilePartInfo(orgId, queryFiles), _timeout, _bnew);
   return __unpackGetBatchFilePartInfo(_pb, infos);
}
public int getCollectionData(long orgId, int start, int count, IntHolder cursor, ArrayList <CloudDiskCollectionInfo> collections, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "getCollectionData", __packGetCollectionData(orgId, start, count), _timeout, _bnew);
   return __unpackGetCollectionData(_pb, cursor, collections);
}
public int getDirPath(long orgId, byte type, long shareId, long dirId, boolean includeSelf, ArrayList <CloudDiskPathInfo> pathInfos, StringHolder path, int _timeout, boolean _bnew)
{ 
   // pathInfos is filled before path; both are required in the reply.
   ResponseNode _pb = invoke("CloudDisk", "getDirPath", __packGetDirPath(orgId, type, shareId, dirId, includeSelf), _timeout, _bnew);
   return __unpackGetDirPath(_pb, pathInfos, path);
}
public int getFileDetail(long orgId, byte type, long shareId, long fileId, CloudDiskFileDetail info, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "getFileDetail", __packGetFileDetail(orgId, type, shareId, fileId), _timeout, _bnew);
   return __unpackGetFileDetail(_pb, info);
}
public int getOrgAllShareData(long orgId, ArrayList <CloudDiskOrgShareGroupInfo> shareGroups, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "getOrgAllShareData", __packGetOrgAllShareData(orgId), _timeout, _bnew);
   return __unpackGetOrgAllShareData(_pb, shareGroups);
}
public int getOrgData(long orgId, byte type, long shareId, long dirId, ArrayList <CloudDiskDirInfo> dirInfos, ArrayList <CloudDiskFileInfo> fileInfos, IntHolder usedSize, BooleanHolder isAdmin, BooleanHolder isOwner, int _timeout, boolean _bnew)
{ 
   // The last three holders are reset before decoding.
   ResponseNode _pb = invoke("CloudDisk", "getOrgData", __packGetOrgData(orgId, type, shareId, dirId), _timeout, _bnew);
   return __unpackGetOrgData(_pb, dirInfos, fileInfos, usedSize, isAdmin, isOwner);
}
public int getOrgDir(long orgId, byte type, long shareId, long dirId, ArrayList <CloudDiskDirInfo> dirInfos, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "getOrgDir", __packGetOrgDir(orgId, type, shareId, dirId), _timeout, _bnew);
   return __unpackGetOrgDir(_pb, dirInfos);
}
public int getOrgDirAdmin(long orgId, long dirId, TreeMap <String, String> dirAdmins, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "getOrgDirAdmin", __packGetOrgDirAdmin(orgId, dirId), _timeout, _bnew);
   return __unpackGetOrgDirAdmin(_pb, dirAdmins);
}
public int getOrgDirVisible(long orgId, long dirId, TreeMap <String, String> dirAdmins, TreeMap <Long, String> dirVisibles, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "getOrgDirVisible", __packGetOrgDirVisible(orgId, dirId), _timeout, _bnew);
   // Both maps are required in the reply.
   return __unpackGetOrgDirVisible(_pb, dirAdmins, dirVisibles);
}
public int getOrgDownUrl(long orgId, byte type, long shareId, long fileId, int downType, StringHolder downUrl, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "getOrgDownUrl", __packGetOrgDownUrl(orgId, type, shareId, fileId, downType), _timeout, _bnew);
   return __unpackGetOrgDownUrl(_pb, downUrl);
}
public int getOrgExtInfos(long orgId, LongHolder totalSize, ArrayList <CloudDiskExtInfo> extInfos, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "getOrgExtInfos", __packGetOrgExtInfos(orgId), _timeout, _bnew);
   return __unpackGetOrgExtInfos(_pb, totalSize, extInfos);
}
public int getOrgPublicData(long orgId, LongHolder totalSize, IntHolder usedSize, BooleanHolder isAdmin, BooleanHolder isOwner, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "getOrgPublicData", __packGetOrgPublicData(orgId), _timeout, _bnew);
   // isAdmin and isOwner are preset to false by the decoder.
   return __unpackGetOrgPublicData(_pb, totalSize, usedSize, isAdmin, isOwner);
}
public int getOrgShareData(long orgId, byte type, ArrayList <CloudDiskOrgShareGroupInfo> shareGroups, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "getOrgShareData", __packGetOrgShareData(orgId, type), _timeout, _bnew);
   return __unpackGetOrgShareData(_pb, shareGroups);
}
public int getOrgShareFileOptType(long orgId, byte type, long shareId, long fileId, IntHolder optType, IntHolder shareOutChainFlag, BooleanHolder isWatermark, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "getOrgShareFileOptType", __packGetOrgShareFileOptType(orgId, type, shareId, fileId), _timeout, _bnew);
   // All three holders are required fields in the reply.
   return __unpackGetOrgShareFileOptType(_pb, optType, shareOutChainFlag, isWatermark);
}
public int getOrgShareInfo(long orgId, long shareId, ArrayList <CloudDiskOrgShareGroupUser> users, ArrayList <CloudDiskOrgShareGroupDept> depts, BooleanHolder isWatermark, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "getOrgShareInfo", __packGetOrgShareInfo(orgId, shareId), _timeout, _bnew);
   return __unpackGetOrgShareInfo(_pb, users, depts, isWatermark);
}
public int getOrgShareNum(long orgId, long shareId, IntHolder userNum, IntHolder deptNum, IntHolder createTime, IntHolder creator, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "getOrgShareNum", __packGetOrgShareNum(orgId, shareId), _timeout, _bnew);
   // creator is preset to 0 and filled only when the reply carries a fourth field.
   return __unpackGetOrgShareNum(_pb, userNum, deptNum, createTime, creator);
}
public int getOrgShareOptType(long orgId, byte type, long shareId, IntHolder optType, BooleanHolder isWatermark, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "getOrgShareOptType", __packGetOrgShareOptType(orgId, type, shareId), _timeout, _bnew);
   return __unpackGetOrgShareOptType(_pb, optType, isWatermark);
}
public int getOrgStorageInfo(long orgId, CloudDiskStatInfo info, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "getOrgStorageInfo", __packGetOrgStorageInfo(orgId), _timeout, _bnew);
   return __unpackGetOrgStorageInfo(_pb, info);
}
public int getOtherOrgDownUrl(String uid, long orgId, long fileId, String fileName, int downType, StringHolder downUrl, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "getOtherOrgDownUrl", __packGetOtherOrgDownUrl(uid, orgId, fileId, fileName, downType), _timeout, _bnew);
   return __unpackGetOtherOrgDownUrl(_pb, downUrl);
}
public int getOtherUserDownUrl(String uid, long fileId, String fileName, int downType, StringHolder downUrl, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "getOtherUserDownUrl", __packGetOtherUserDownUrl(uid, fileId, fileName, downType), _timeout, _bnew);
   return __unpackGetOtherUserDownUrl(_pb, downUrl);
}
public int getPublicFile(ArrayList <CloudDiskFileInfo> fileInfos, int _timeout, boolean _bnew)
{ 
   // No arguments; fileInfos receives the decoded list.
   ResponseNode _pb = invoke("CloudDisk", "getPublicFile", __packGetPublicFile(), _timeout, _bnew);
   return __unpackGetPublicFile(_pb, fileInfos);
}
/**
 * A body of one zero byte: a field count of 0 and no fields.
 */
public static byte[] __packGetPublicFile()
{
    return new byte[]{0};
}
public int getRecycleData(long orgId, int start, int count, IntHolder cursor, ArrayList <CloudDiskRecycleInfo> recycleInfos, IntHolder next, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "getRecycleData", __packGetRecycleData(orgId, start, count), _timeout, _bnew);
   // cursor, recycleInfos and next are all required fields of the reply.
   return __unpackGetRecycleData(_pb, cursor, recycleInfos, next);
}
public int getSelfDownUrl(long fileId, int downType, StringHolder downUrl, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "getSelfDownUrl", __packGetSelfDownUrl(fileId, downType), _timeout, _bnew);
   return __unpackGetSelfDownUrl(_pb, downUrl);
}
public int getTypeUseSize(long orgId, TreeMap <Byte, Long> typeSizes, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "getTypeUseSize", __packGetTypeUseSize(orgId), _timeout, _bnew);
   // typeSizes gains one entry per decoded key, with later duplicates replacing earlier ones.
   return __unpackGetTypeUseSize(_pb, typeSizes);
}
public int getUserData(long dirId, ArrayList <CloudDiskDirInfo> dirInfos, ArrayList <CloudDiskFileInfo> fileInfos, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "getUserData", __packGetUserData(dirId), _timeout, _bnew);
   return __unpackGetUserData(_pb, dirInfos, fileInfos);
}
public int getUserDir(long dirId, ArrayList <CloudDiskDirInfo> dirInfos, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "getUserDir", __packGetUserDir(dirId), _timeout, _bnew);
   return __unpackGetUserDir(_pb, dirInfos);
}
public int getUserStorageInfo(CloudDiskStatInfo info, int _timeout, boolean _bnew)
{ 
   // No request arguments; info receives the decoded structure.
   ResponseNode _pb = invoke("CloudDisk", "getUserStorageInfo", __packGetUserStorageInfo(), _timeout, _bnew);
   return __unpackGetUserStorageInfo(_pb, info);
}
/**
 * Same single zero-byte body as __packGetPublicFile.
 */
public static byte[] __packGetUserStorageInfo()
{
    return new byte[]{0};
}
public int modifyOrgDirName(long orgId, byte type, long shareId, long dirId, String name, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "modifyOrgDirName", __packModifyOrgDirName(orgId, type, shareId, dirId, name), _timeout, _bnew);
   return __unpackModifyOrgDirName(_pb);
}
public int modifyOrgFileName(long orgId, byte type, long shareId, long fileId, String name, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "modifyOrgFileName", __packModifyOrgFileName(orgId, type, shareId, fileId, name), _timeout, _bnew);
   return __unpackModifyOrgFileName(_pb);
}
public int modifyOrgShareCreator(long orgId, long shareId, String creator, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "modifyOrgShareCreator", __packModifyOrgShareCreator(orgId, shareId, creator), _timeout, _bnew);
   return __unpackModifyOrgShareCreator(_pb);
}
public int modifyOrgShareName(long orgId, long shareId, String name, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "modifyOrgShareName", __packModifyOrgShareName(orgId, shareId, name), _timeout, _bnew);
   return __unpackModifyOrgShareName(_pb);
}
public int modifyUserDirName(long dirId, String name, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "modifyUserDirName", __packModifyUserDirName(dirId, name), _timeout, _bnew);
   return __unpackModifyUserDirName(_pb);
}
public int modifyUserFileName(long fileId, String name, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "modifyUserFileName", __packModifyUserFileName(fileId, name), _timeout, _bnew);
   return __unpackModifyUserFileName(_pb);
}
public int moveOrgData(long orgId, byte type, long shareId, long dirId, ArrayList <Long> dirIds, ArrayList <Long> fileIds, long targetDirId, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "moveOrgData", __packMoveOrgData(orgId, type, shareId, dirId, dirIds, fileIds, targetDirId), _timeout, _bnew);
   return __unpackMoveOrgData(_pb);
}
public int moveUserData(long dirId, ArrayList <Long> dirIds, ArrayList <Long> fileIds, long targetDirId, int _timeout, boolean _bnew)
{ 
   // The list packed first is the second argument.
   ResponseNode _pb = invoke("CloudDisk", "moveUserData", __packMoveUserData(dirId, dirIds, fileIds, targetDirId), _timeout, _bnew);
   return __unpackMoveUserData(_pb);
}
public int quitOrgShareMember(long orgId, long shareId, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "quitOrgShareMember", __packQuitOrgShareMember(orgId, shareId), _timeout, _bnew);
   return __unpackQuitOrgShareMember(_pb);
}
public int readyUploadOrg(long orgId, byte type, long shareId, long dirId, ArrayList <FileUploadBaseInfo> baseInfos, boolean overwrite, ArrayList <FileUploadInfo> uploadInfos, int _timeout, boolean _bnew)
{ 
   // uploadInfos is appended to with the decoded FileUploadInfo list.
   ResponseNode _pb = invoke("CloudDisk", "readyUploadOrg", __packReadyUploadOrg(orgId, type, shareId, dirId, baseInfos, overwrite), _timeout, _bnew);
   return __unpackReadyUploadOrg(_pb, uploadInfos);
}
public int readyUploadUser(long dirId, ArrayList <FileUploadBaseInfo> baseInfos, ArrayList <FileUploadInfo> uploadInfos, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "readyUploadUser", __packReadyUploadUser(dirId, baseInfos), _timeout, _bnew);
   return __unpackReadyUploadUser(_pb, uploadInfos);
}
public int regainRecycle(long orgId, byte type, long shareId, ArrayList <Long> dirIds, ArrayList <Long> fileIds, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "regainRecycle", __packRegainRecycle(orgId, type, shareId, dirIds, fileIds), _timeout, _bnew);
   return __unpackRegainRecycle(_pb);
}
public int searchFile(long orgId, byte type, long shareId, long dirId, String keyword, ArrayList <CloudDiskPathFile> fileInfos, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "searchFile", __packSearchFile(orgId, type, shareId, dirId, keyword), _timeout, _bnew);
   // fileInfos is appended to with CloudDiskPathFile entries.
   return __unpackSearchFile(_pb, fileInfos);
}
public int searchFileAll(long orgId, String keyword, ArrayList <CloudDiskPathFile> fileInfos, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "searchFileAll", __packSearchFileAll(orgId, keyword), _timeout, _bnew);
   return __unpackSearchFileAll(_pb, fileInfos);
}
public int setFileSafe(long orgId, byte type, long shareId, boolean isSafe, long dirId, long fileId, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "setFileSafe", __packSetFileSafe(orgId, type, shareId, isSafe, dirId, fileId), _timeout, _bnew);
   return __unpackSetFileSafe(_pb);
}
public int setOrgDirAdmin(long orgId, long dirId, ArrayList <String> uids, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "setOrgDirAdmin", __packSetOrgDirAdmin(orgId, dirId, uids), _timeout, _bnew);
   return __unpackSetOrgDirAdmin(_pb);
}
public int setOrgDirVisible(long orgId, long dirId, ArrayList <String> uids, ArrayList <Long> deptIds, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "setOrgDirVisible", __packSetOrgDirVisible(orgId, dirId, uids, deptIds), _timeout, _bnew);
   return __unpackSetOrgDirVisible(_pb);
}
public int setOrgShareMember(long orgId, long shareId, int optType, ArrayList <String> uids, ArrayList <Long> deptIds, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "setOrgShareMember", __packSetOrgShareMember(orgId, shareId, optType, uids, deptIds), _timeout, _bnew);
   return __unpackSetOrgShareMember(_pb);
}
public int setOrgShareWatermark(long orgId, long shareId, boolean isWatermark, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "setOrgShareWatermark", __packSetOrgShareWatermark(orgId, shareId, isWatermark), _timeout, _bnew);
   return __unpackSetOrgShareWatermark(_pb);
}
public int setSafe(long orgId, byte type, long shareId, boolean isSafe, long dirId, int _timeout, boolean _bnew)
{ 
   // A dirId of 0 is left out of the request.
   ResponseNode _pb = invoke("CloudDisk", "setSafe", __packSetSafe(orgId, type, shareId, isSafe, dirId), _timeout, _bnew);
   return __unpackSetSafe(_pb);
}
public int shareOrgFile(long orgId, byte type, long shareId, long fileId, StringHolder shareCode, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "shareOrgFile", __packShareOrgFile(orgId, type, shareId, fileId), _timeout, _bnew);
   // shareCode receives the decoded string.
   return __unpackShareOrgFile(_pb, shareCode);
}
public int shareSelfFile(long fileId, StringHolder shareCode, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "shareSelfFile", __packShareSelfFile(fileId), _timeout, _bnew);
   return __unpackShareSelfFile(_pb, shareCode);
}
public int transfOrgShareCreator(long orgId, long shareId, String newCreator, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "transfOrgShareCreator", __packTransfOrgShareCreator(orgId, shareId, newCreator), _timeout, _bnew);
   return __unpackTransfOrgShareCreator(_pb);
}
public int uploadOrgEnd(long orgId, byte type, long shareId, long fileId, boolean overwrite, StringHolder resource_id, StringHolder dpfsPath, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "uploadOrgEnd", __packUploadOrgEnd(orgId, type, shareId, fileId, overwrite), _timeout, _bnew);
   // resource_id and dpfsPath are preset to "" and filled only from fields the reply carries.
   return __unpackUploadOrgEnd(_pb, resource_id, dpfsPath);
}
public int uploadUserEnd(long fileId, boolean overwrite, StringHolder resource_id, StringHolder dpfsPath, int _timeout, boolean _bnew)
{ 
   ResponseNode _pb = invoke("CloudDisk", "uploadUserEnd", __packUploadUserEnd(fileId, overwrite), _timeout, _bnew);
   // Same optional two-string decoding as uploadOrgEnd.
   return __unpackUploadUserEnd(_pb, resource_id, dpfsPath);
}
}
