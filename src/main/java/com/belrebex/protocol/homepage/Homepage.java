/*
 * Packs a home page record into a PackBuffer and reads it back. The record holds three lists of
 * nested objects that pack themselves, a name, a version and three other optional settings.
 * packData writes a field-count byte, then each field as type bytes followed by its value. size
 * adds up the same bytes without writing them, and unpackData reads the fields back in the same
 * fixed order. Trailing fields that still hold their declared defaults are left off, so packData
 * and size must apply the same trimming rule to agree.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class Homepage implements Packable {
	protected ArrayList<ShortCutGroup> shortCuts_; // 快捷方式集合
	protected ArrayList<DataVo> data_; // 其他 子app集合

	protected String name_; // 名字
	protected long version_; // 版本
	/**
	 * The default 12 is the value packData treats as unset. When all later optional fields are
	 * also at their defaults, this field is not sent, and a fresh reader keeps its own 12.
	 */
	protected int commonUtilSize_ = 12; // 常用工具显示个数
	protected ArrayList<DataVo> dataCards_;
	/**
	 * The unset value is the empty string, not null. packData compares with ("").equals, so a null
	 * here counts as set and stops the trimming at this field.
	 */
	protected String homepageV_ = "";
	/**
	 * Any nonzero value makes packData send all eight fields, including the ones still at their
	 * defaults.
	 */
	protected int isAbTest_ = 0; // 是否为abtest的

	/**
	 * Gives the names in the same order packData writes the fields; a new list is built on each
	 * call.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> nameList = new ArrayList<String>(8);
		nameList.add("shortCuts");
		nameList.add("data");
		nameList.add("name");
		nameList.add("version");
		nameList.add("commonUtilSize");
		nameList.add("dataCards");
		nameList.add("homepageV");
		nameList.add("isAbTest");
		return nameList;
	}

	public int getCommonUtilSize() {
		return commonUtilSize_;
	}

	public ArrayList<DataVo> getData() {
		return data_;
	}

	public ArrayList<DataVo> getDataCards() {
		return dataCards_;
	}

	public String getHomepageV() {
		return homepageV_;
	}

	public int getIsAbTest() {
		return isAbTest_;
	}

	public String getName() {
		return name_;
	}

	public ArrayList<ShortCutGroup> getShortCuts() {
		return shortCuts_;
	}

	public long getVersion() {
		return version_;
	}

	@Override
	public void packData(PackBuffer packBuffer) {
		// Counts the fields to send by trimming trailing fields from the end while they hold
		// defaults: isAbTest 0, homepageV empty, dataCards null, commonUtilSize 12. Trimming stops
		// at the first non-default value. For example, isAbTest 0 with homepageV "v2" gives 7, and
		// dataCards and commonUtilSize are then written even if they are at their defaults. The
		// result ranges from 4 to 8.
		byte filedNum = 8;
		if (0 == isAbTest_) {
			filedNum--;
			if (("").equals(homepageV_)) {
				filedNum--;
				if (dataCards_ == null) {
					filedNum--;
					if (commonUtilSize_ == 12) {
						filedNum--;
					}
				}

			}
		}
		packBuffer.putByte(filedNum);
		// A list field carries two type bytes: 4 for the list and 6 for its elements. Each element
		// then packs itself.
		packBuffer.putByte((byte) 4);
		packBuffer.putByte((byte) 6);
		if (shortCuts_ == null) {
			// A null list is sent as a single zero byte instead of an int count, and size counts
			// it as one byte.
			packBuffer.putByte((byte) 0);

		} else {
			packBuffer.putInt(shortCuts_.size());
			for (int i = 0; i < shortCuts_.size(); i++) {
				shortCuts_.get(i).packData(packBuffer);
			}
		}
		packBuffer.putByte((byte) 4);
		packBuffer.putByte((byte) 6);
		if (data_ == null) {
			packBuffer.putByte((byte) 0);

		} else {
			packBuffer.putInt(data_.size());
			for (int i = 0; i < data_.size(); i++) {
				data_.get(i).packData(packBuffer);
			}
		}
		packBuffer.putByte((byte) 3);
		packBuffer.putString(name_);

		packBuffer.putByte((byte) 2);
		packBuffer.putLong(version_);
		// Each nested check writes one more optional field. With filedNum 5, only commonUtilSize
		// follows version; with 8, all four do.
		if (filedNum != 4) {
			packBuffer.putByte((byte) 2);
			packBuffer.putInt(commonUtilSize_);
			if (filedNum != 5) {
				packBuffer.putByte((byte) 4);
				packBuffer.putByte((byte) 6);
				if (dataCards_ == null) {
					packBuffer.putByte((byte) 0);

				} else {
					packBuffer.putInt(dataCards_.size());
					for (int i = 0; i < dataCards_.size(); i++) {
						dataCards_.get(i).packData(packBuffer);
					}
				}
				if (filedNum != 6) {
					packBuffer.putByte((byte) 3);
					packBuffer.putString(homepageV_);
					if (filedNum != 7) {
						packBuffer.putByte((byte) 2);
						packBuffer.putInt(isAbTest_);
					}
				}
			}
		}

	}

	public void setCommonUtilSize(int commonUtilSize) {
		this.commonUtilSize_ = commonUtilSize;
	}

	public void setData(ArrayList<DataVo> data) {
		this.data_ = data;
	}

	public void setDataCards(ArrayList<DataVo> dataCards) {
		this.dataCards_ = dataCards;
	}

	public void setHomepageV(String homepageV) {
		this.homepageV_ = homepageV;
	}

	public void setIsAbTest(int isAbTest) {
		this.isAbTest_ = isAbTest;
	}

	public void setName(String name) {
		this.name_ = name;
	}

	public void setShortCuts(ArrayList<ShortCutGroup> shortCuts) {
		this.shortCuts_ = shortCuts;
	}

	public void setVersion(long version) {
		this.version_ = version;
	}

	@Override
	public int size() {
		// This must give the same count as packData, or the returned size will disagree with the
		// bytes actually written.
		byte filedNum = 8;
		if (0 == isAbTest_) {
			filedNum--;
			if (("").equals(homepageV_)) {
				filedNum--;
				if (dataCards_ == null) {
					filedNum--;
					if (commonUtilSize_ == 12) {
						filedNum--;
					}
				}
			}
		}
		// field count byte plus the type bytes of the first four fields
		int totalSize = 7;
		// The 7 above breaks down as 1 count byte, plus 2 type bytes for each of the two lists,
		// plus 1 each for name and version.
		if (shortCuts_ == null) {
			totalSize++;

		} else {
			totalSize += PackBuffer.sizeInt(shortCuts_.size());
			for (int i = 0; i < shortCuts_.size(); i++) {
				totalSize += shortCuts_.get(i).size();
			}
		}
		if (data_ == null) {
			totalSize++;

		} else {
			totalSize += PackBuffer.sizeInt(data_.size());
			for (int i = 0; i < data_.size(); i++) {
				totalSize += data_.get(i).size();
			}
		}
		totalSize += PackBuffer.sizeString(name_);

		totalSize += PackBuffer.sizeLong(version_);
		if (filedNum != 4) {
			totalSize += 1;
			totalSize += PackBuffer.sizeInt(commonUtilSize_);
			if (filedNum != 5) {
				// These 2 are the list and element type bytes of dataCards.
				totalSize += 2;
				if (dataCards_ == null) {
					totalSize++;

				} else {
					totalSize += PackBuffer.sizeInt(dataCards_.size());
					for (int i = 0; i < dataCards_.size(); i++) {
						totalSize += dataCards_.get(i).size();
					}
				}
				if (filedNum != 6) {
					totalSize += 1;
					totalSize += PackBuffer.sizeString(homepageV_);
					if (filedNum != 7) {
						totalSize += 1;
						totalSize += PackBuffer.sizeInt(isAbTest_);
					}
				}
			}
		}

		return totalSize;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		// A count below the four fields that are always sent marks the record as malformed.
		int pieceNum = packBuffer.getByte();
		if (pieceNum < 4) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int size = packBuffer.getInt();
		// Counts are capped at 10*1024*1024, which is 10485760, and negative counts are rejected
		// before anything is allocated.
		if (size > 10 * 1024 * 1024 || size < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// The list is created only for a positive count. With a count of 0 the field keeps its
		// earlier value, which is null on a fresh instance.
		if (size > 0) {
			shortCuts_ = new ArrayList<ShortCutGroup>(size);
		}
		for (int i = 0; i < size; i++) {
			ShortCutGroup item = new ShortCutGroup();
			item.unpackData(packBuffer);
			shortCuts_.add(item);
		}

		if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		size = packBuffer.getInt();
		if (size > 10 * 1024 * 1024 || size < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (size > 0) {
			data_ = new ArrayList<DataVo>(size);
		}
		for (int i = 0; i < size; i++) {
			DataVo item = new DataVo();
			item.unpackData(packBuffer);
			data_.add(item);
		}

		if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = packBuffer.getString();

		if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		version_ = packBuffer.getLong();
		// Optional fields absent from the record keep their current values. On a fresh instance
		// these are 12, empty and 0, the same defaults packData leaves off, so a trimmed record
		// reads back unchanged.
		if (pieceNum >= 5) {

			if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			commonUtilSize_ = packBuffer.getInt();
			if (pieceNum >= 6) {

				if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				size = packBuffer.getInt();
				if (size > 10 * 1024 * 1024 || size < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (size > 0) {
					dataCards_ = new ArrayList<DataVo>(size);
				}
				for (int i = 0; i < size; i++) {
					DataVo item = new DataVo();
					item.unpackData(packBuffer);
					dataCards_.add(item);
				}
				if (pieceNum >= 7) {

					if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 3)) {
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					homepageV_ = packBuffer.getString();
					if (pieceNum >= 8) {

						if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 2)) {
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
						isAbTest_ = packBuffer.getInt();
					}
				}
			}
		}
		// skip fields added by newer versions
		for (int index = 8; index < pieceNum; index++) {
			packBuffer.skipField();
		}

	}

}
