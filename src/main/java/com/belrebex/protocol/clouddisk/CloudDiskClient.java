package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Every method here is a static packer that returns a complete request body. Each one sums the
 * encoded size first, allocates exactly that many bytes, and then writes the fields in the same
 * order.
 */
public class CloudDiskClient extends AaceInvoker{
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static CloudDiskClient uniqInstance = null;

	// Each request starts with the field count, then every field is written as a type tag followed by its value.
	public static byte[] __packAddOrgDir(long orgId, byte dirType, long dirCreator, long dirId, String dirName, boolean isNeedCreatorInfo){

		// The leading count byte tells the reader how many fields follow. When isNeedCreatorInfo
		// is false the flag is left out entirely and the count is 5; when it is true the flag is
		// appended and the count is 6.
		byte m = isNeedCreatorInfo==false?(byte)0x05:(byte)0x06;
		int t = 0;
		// The constant 7 covers the fixed bytes: one count byte, five tag bytes and the one-byte
		// dirType value. Longs and strings are sized through PackBuffer because their encoded
		// length depends on the value.
		t = t + 7
			+ PackBuffer.getLongSize(orgId)
			+ PackBuffer.getLongSize(dirCreator)
			+ PackBuffer.getLongSize(dirId)
			+ PackBuffer.getStringSize(dirName);
		// the optional trailing flag adds a tag byte and a value byte
		if(m != 0x05){
			t = t + 2;
		}
		// The array is allocated at exactly t bytes. Any write added or removed below needs the
		// same change to t under the same condition, or the buffer will not match what is written.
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
		pb.putLong(dirId);
		pb.putByte((byte)3);
		pb.putString(dirName);
		if(m != 0x05){
			// Tag 1 marks a one-byte value and is used for both byte and boolean fields.
			pb.putByte((byte)1);
		pb.putBoolean(isNeedCreatorInfo);
		}
		return arr;
	}

	public static byte[] __packAddOrgDirAdmin(long orgId, long dirId, ArrayList<String> list){

		byte m = (byte)0x03;
		int t = 0;
		// The constant 5 is one count byte, two long tags, and the list's own tag plus its
		// element-type tag.
		t = t + 5
			+ PackBuffer.getLongSize(orgId)
			+ PackBuffer.getLongSize(dirId);
		// A null list is sent as a single 0 byte where the element count would go, with no
		// elements after it.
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
		pb.putLong(orgId);
		pb.putByte((byte)2);
		pb.putLong(dirId);
		// A list field is tag 4, then the element-type tag (3 for strings, 2 for longs), then the
		// count and the elements.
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

	public static byte[] __packAddOrgDirVisible(long orgId, long dirId, ArrayList<String> visibles, ArrayList<Long> hides){

		byte m = (byte)0x04;
		int t = 0;
		// The constant 7 is one count byte, two long tags, and two tag bytes for each of the two
		// lists.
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
		// The second list carries longs, so its element-type tag is 2 instead of 3.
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

	public static byte[] __packAddOrgDirs(long orgId, byte dirType, long parentId, long dirCreator, ArrayList<String> list, boolean isNeedCreatorInfo){

		byte m = isNeedCreatorInfo==false?(byte)0x05:(byte)0x06;
		int t = 0;
		// The constant 8 is one count byte, the orgId tag, the dirType tag and value (2 bytes),
		// the parentId and dirCreator tags, and the list tag plus element tag.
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
		if(m != 0x05){
			pb.putByte((byte)1);
			pb.putBoolean(isNeedCreatorInfo);
		}
		return arr;
	}

	public static byte[] __packAddOrgShare(long orgId, String dirName){

		byte m = (byte)0x02;
		int t = 0;
		// The constant 3 is one count byte and two tag bytes.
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

	public static byte[] __packAddOrgShareMember(long orgId, long uid, int role, ArrayList<String> list, ArrayList<Long> list1){

		// A null list1 drops the field altogether and the count becomes 4. A null list, by
		// contrast, is still sent, as a zero count.
		byte m = list1 == null ? (byte)0x04 : (byte)0x05;
		int t = 0;
		// The constant 6 is one count byte, three scalar tags, and the list tag plus element tag.
		// The int role is included in the three tags.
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
		// The optional second list costs its tag 4 and its element-type tag, plus its count and
		// elements.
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
		// The int role is written under tag 2, the same tag the longs use.
		pb.putByte((byte)2);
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
		// The condition matches the one that sized the list above, so the bytes written equal t.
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

	public static byte[] __packAddUserDirs(long uid, ArrayList<String> list){

		byte m = (byte)0x02;
		int t = 0;
		// The constant 4 is one count byte, the uid tag, and the list tag plus element tag.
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

	public static byte[] __packCancelCollect(long orgId, byte dirType, long dirCreator, ArrayList<Long> dirList, ArrayList<Long> fileList){

		byte m = (byte)0x05;
		int t = 0;
		// The constant 9 is one count byte, the orgId tag, the dirType tag and value, the
		// dirCreator tag, and two tag bytes for each of the two lists.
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

	public static byte[] __packClearRecycle(long orgId){

		byte m = (byte)0x01;
		int t = 0;
		// The constant 2 is one count byte and the orgId tag.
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

	public static byte[] __packCollectFile(long orgId, byte dirType, long dirCreator, long fileId, ArrayList<Long> groupNumList, byte type, long ownerId, long parentId){

		byte m = (byte)0x08;
		int t = 0;
		// The constant 12 is one count byte, the orgId, dirCreator and fileId tags (3), the
		// dirType and type tag-plus-value pairs (4), the list tag and element tag (2), and the
		// ownerId and parentId tags (2).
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
		// ownerId and parentId are summed after the list but written after the type byte. Only the
		// total has to match, not the order of the sum.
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
		// Field order on the wire is fixed: orgId, dirType, dirCreator, fileId, groupNumList,
		// type, ownerId, parentId.
		pb.putByte((byte)1);
		pb.putByte((byte)type);
		pb.putByte((byte)2);
		pb.putLong(ownerId);
		pb.putByte((byte)2);
		pb.putLong(parentId);
		return arr;
	}

	public static byte[] __packDelOrgData(long orgId, byte dirType, long dirCreator, long fileId, ArrayList<Long> groupNumList, ArrayList<Long> dentryList){

		byte m = (byte)0x06;
		int t = 0;
		// The constant 10 is one count byte, the orgId, dirCreator and fileId tags, the dirType
		// tag and value, and two tag bytes for each of the two lists.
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

	public static byte[] __packDelOrgDirAdmin(long orgId, long dirId, ArrayList<String> visibles){

		byte m = (byte)0x03;
		int t = 0;
		// The constant 5 is one count byte, two long tags, and the list tag plus element tag.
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

	public static byte[] __packDelOrgDirVisible(long orgId, long dirId, ArrayList<String> visibles, ArrayList<Long> hides){

		byte m = (byte)0x04;
		int t = 0;
		// The constant 7 is one count byte, two long tags, and two tag bytes for each list.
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

	public static byte[] __packDelOrgShare(long orgId, long dirId, boolean isNeedCreatorInfo){

		// The flag is written only when isNeedCreatorInfo is false, giving 3 fields. When it is
		// true the request carries just orgId and dirId, giving 2 fields.
		byte m = isNeedCreatorInfo==true?(byte)0x02:(byte)0x03;
		int t = 0;
		t = t + 3
			+ PackBuffer.getLongSize(orgId)
			+ PackBuffer.getLongSize(dirId);
		// When present, the flag adds one tag byte and one value byte.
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

	public static byte[] __packDelOrgShareMember(long orgId, long uid, ArrayList<String> list, ArrayList<Long> list1){

		// A null list1 omits the field and gives a count of 3. A non-null list1, even an empty
		// one, is sent and gives a count of 4.
		byte m = list1 == null ? (byte)0x03 : (byte)0x04;
		int t = 0;
		// The constant 5 is one count byte, two long tags, and the list tag plus element tag.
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
		// The condition matches the one that sized the list above.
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

	public static byte[] __packDelRecycle(long orgId, byte dirType, long dirCreator, ArrayList<Long> groupNumList, ArrayList<Long> dentryList){

		byte m = (byte)0x05;
		int t = 0;
		// The constant 9 is one count byte, the orgId tag, the dirType tag and value, the
		// dirCreator tag, and two tag bytes for each list.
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

}
