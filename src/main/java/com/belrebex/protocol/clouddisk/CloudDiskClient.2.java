package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.protocol.clouddiskstruct.CloudDiskQueryDir;
import com.belrebex.protocol.clouddiskstruct.CloudDiskQueryFile;

import java.util.ArrayList;

// Each request starts with its field count, then every field is written after a one-byte type tag.
public class CloudDiskClient extends AaceInvoker {

	/**
	 * Packs three fields in order: userId, dirs, files. Each list is written as tag 4, element tag
	 * 2, a count, then the elements. A null list becomes a single zero byte in the count slot and
	 * is sized as 1.
	 */
	public static byte[] __packDelUserData(long userId, ArrayList<Long> dirs, ArrayList<Long> files) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		// Field count byte plus userId's tag.
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(userId);
		// List tag plus element-type tag.
		_maxSize += 1 + 1;
		if (dirs == null) {
			_maxSize += 1;
		} else {
			_maxSize += PackBuffer.sizeInt(dirs.size());

			for (int i = 0; i < dirs.size(); i++) {
				_maxSize += PackBuffer.sizeLong(dirs.get(i));
			}
		}
		_maxSize += 1 + 1;
		if (files == null) {
			_maxSize += 1;
		} else {
			_maxSize += PackBuffer.sizeInt(files.size());

			for (int i = 0; i < files.size(); i++) {
				_maxSize += PackBuffer.sizeLong(files.get(i));
			}
		}
		// The array is sized exactly from the pass above, so every write below must have a
		// matching size term in the same branch. A write without one outgrows the array. For the
		// same reason, the lists must not change between the two passes.
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		// Field count: userId, dirs, files.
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

	public static byte[] __packGetAllStorageInfo(ArrayList<Long> orgIds) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		// Three header bytes: field count, list tag 4 and element tag 2. The single list follows.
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
	 * Five fields: orgId, dirId and fileId with tag 2, then dirName and fileName with tag 3.
	 */
	public static byte[] __packGetApprovalDownUrl(long orgId, long dirId, long fileId, String dirName, String fileName) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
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
	 * Elements are structs with element tag 6. Each element's size() must equal the bytes its
	 * packData writes, or the exact-size array no longer fits. A null element throws
	 * NullPointerException at size().
	 */
	public static byte[] __packGetBatchDirPartInfo(ArrayList<CloudDiskQueryDir> dirList) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1 + 1;
		if (dirList == null) {
			_maxSize += 1;
		} else {
			_maxSize += PackBuffer.sizeInt(dirList.size());

			for (int i = 0; i < dirList.size(); i++) {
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
				dirList.get(i).packData(obuf);
			}
		}
		return ogram;
	}

	/**
	 * Two fields: orgId, then a struct list with the same sizing rule as
	 * __packGetBatchDirPartInfo.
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
	 * Tag 2 serves both longs and ints, so rankType and orderType carry the same tag as userId.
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

	public static byte[] __packGetDirPath(long orgId, byte systemId, long dirId, long parentDirId, boolean isOrg) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		// isOrg is sent only when true. When false it is left off, the field count drops from 5 to
		// 4, and the request ends after parentDirId. Both passes test defaultChoice against 4, so
		// the size pass and the write pass skip the same two bytes.
		byte defaultChoice = (byte) (isOrg ? 5 : 4);
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		_maxSize += 1;
		// systemId's tag and its raw byte. A byte is always one byte wide, so no size call is
		// needed.
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(dirId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(parentDirId);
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
	 * Four fields: orgId, systemId as a tagged byte, fileId, dirId.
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
	 * Single field: count 1, tag 2, orgId. The size is 2 + sizeLong(orgId).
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
	 * Four fields: orgId, systemId, dirId, parentDirId. __packGetOrgDir writes the same layout.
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
	 * Two long fields, orgId then dirId. __packGetOrgDirVisible writes the same bytes for the same
	 * arguments.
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

	public static byte[] __packGetOrgDownUrl(long orgId, byte systemId, long dirId, long fileId, int versionId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		// A versionId of 2 is left off the wire: the count becomes 4 and the request ends after
		// fileId. Any other value, 0 included, is sent as a fifth field with tag 2.
		byte defaultChoice = (byte) (versionId != 2 ? 5 : 4);
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		_maxSize += 1;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(dirId);
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(fileId);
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

	public static byte[] __packGetOrgShareData(long orgId, byte systemId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		// A systemId of 4 is left off, so the request holds orgId alone with a count of 1 and a
		// size of 2 + sizeLong(orgId). Any other systemId adds its tag and raw byte, giving a
		// count of 2 and 2 more bytes.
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
	 * Two long fields: orgId, then fileId.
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

	public static byte[] __packGetOrgShareOptType(long orgId, byte systemId, long dirId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		_maxSize += 1 + 1;
		_maxSize += PackBuffer.sizeLong(orgId);
		// Three bytes here: systemId's tag, systemId itself and dirId's tag.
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
	 * orgTel goes first as a string (tag 3), ahead of the long ids.
	 */
	public static byte[] __packGetOtherOrgDownUrl(String orgTel, long orgId, long fileId, String fileName, int versionId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		// Same rule as __packGetOrgDownUrl: versionId 2 is omitted and the count falls from 5 to
		// 4.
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

	public static byte[] __packGetOtherUserDownUrl(String userTel, long fileId, String fileName, int versionId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		// versionId 2 is omitted, giving 3 fields instead of 4.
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

	public static byte[] __packGetSelfDownUrl(long fileId, int versionId) {
		PackBuffer obuf = new PackBuffer();
		int _maxSize = 0;
		// With versionId 2 only fileId is sent (count 1). Otherwise versionId follows as a second
		// field (count 2).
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
	 * Five fields: orgId, systemId, dirId, parentDirId, then dirName as a string.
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
	 * Five fields: fileId comes before dirId here, the reverse of __packModifyOrgDirName.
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
	 * Three fields: orgId, dirId, orgName. __packModifyOrgShareName writes the same layout.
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
	 * Two fields: dirId with tag 2, dirName with tag 3.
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
	 * Seven fields in order: orgId, systemId, dirId, parentDirId, dirIdArr, fileIdArr, curDirId.
	 * Only type tags are written, never names, so position alone tells fields apart. Both passes
	 * must keep this order.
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
		// Header of dirIdArr: list tag plus element tag. A null list is counted as a single zero
		// byte.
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
		// curDirId comes after both lists, so its offset depends on their lengths.
		_maxSize += 1;
		_maxSize += PackBuffer.sizeLong(curDirId);
		byte[] ogram = new byte[_maxSize];
		obuf.setBuffer(ogram);
		// Field count: seven.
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
		obuf.putByte((byte) 2);
		obuf.putLong(curDirId);
		return ogram;
	}
}
