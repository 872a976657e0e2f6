/*
 * Holds sign-in preparation data made of twenty-two flags, ints, strings, nested structs, lists
 * and an int-keyed map, and converts it to and from a PackBuffer. packData writes a field-count
 * byte, then each field as a type tag plus value, in the order names() gives. The first 17 fields
 * are always written. The last five are trimmed from the end while they hold default values.
 * size() must count exactly the bytes packData writes, using the same count rules. unpackData
 * demands at least 17 fields, reads optional ones up to the received count, and skips any beyond
 * 22.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * The initial values set here are what a reader keeps when a sender omits a trailing field or
 * sends an empty list: new addr_ and signTimeSection_ instances, isAllowSignAddressExc_ true,
 * needPhoto_ false, and signStatus_ and srvTime_ 0.
 */
public class NewPrepareSignStruct implements Packable
{
	//签到设置地址
	protected SignSettingAddr addr_	= new SignSettingAddr();
	//手机设备是否有效
	protected boolean deviceValid_;
	//考勤排班索引
	protected int dutyIndex_;
	//班次名字
	protected String dutyName_;
	/**
	 * Packed as a list of nested structs, with tag 4 and element tag 6. After unpacking, an empty
	 * received list leaves the previous value in place.
	 */
	protected ArrayList<SimpleDutyRecord>	dutyRecords_;
	protected int dutyStatus_;
	protected int errCode_;
	/**
	 * Maps an int key to a nested record. Because this is a TreeMap, packData emits entries in
	 * ascending key order.
	 */
	protected TreeMap<Integer,ExtDutyDateTimes>	extDutyInfo_;
	protected boolean hasSetting_;
	//是否允许外勤打卡
	protected boolean isAllowSignAddressExc_ = true;
	//是否只允许wifi签到
	protected boolean isOnlyWifi_;
	//是否开启外勤打卡
	protected boolean isOpenOutSign_;
	//是否需要拍照签到
	protected boolean needPhoto_ = false;
	protected String settingName_;
	//当前签到状态
	protected int signStatus_ = 0;
	//签到时间
	protected TimeSection signTimeSection_ = new TimeSection();
	//签到类型
	protected int signinType_;
	//服务器时间
	protected long srvTime_ = 0;
	//打卡时间段列表
	protected ArrayList<TimeSection>	timeList_;
	/**
	 * Packed as a list of strings directly after addr_. A null list is sent as a single zero byte.
	 */
	protected ArrayList<String>	wifiAddrList_;
	//签到设置Wifi名字列表
	protected ArrayList<String>	wifiNameList_;
	//签到设置的工作日
	protected String workDay_;

	/**
	 * The order here is the exact order packData writes fields, so position i is field i+1 on the
	 * wire. Keep it in step with packData, size and unpackData.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> names = new ArrayList<String>(22);
		names.add("deviceValid");
		names.add("isOnlyWifi");
		names.add("hasSetting");
		names.add("dutyStatus");
		names.add("dutyIndex");
		names.add("settingName");
		names.add("dutyName");
		names.add("addr");
		names.add("wifiAddrList");
		names.add("timeList");
		names.add("dutyRecords");
		names.add("extDutyInfo");
		names.add("workDay");
		names.add("isOpenOutSign");
		names.add("errCode");
		names.add("signTimeSection");
		names.add("signinType");
		names.add("isAllowSignAddressExc");
		names.add("signStatus");
		names.add("srvTime");
		names.add("wifiNameList");
		names.add("needPhoto");
		return names;
	}

	public SignSettingAddr getAddr()
	{
		return this.addr_;
	}

	public boolean getDeviceValid()
	{
		return this.deviceValid_;
	}

	public int getDutyIndex()
	{
		return this.dutyIndex_;
	}

	public String getDutyName()
	{
		return this.dutyName_;
	}

	public ArrayList<SimpleDutyRecord> getDutyRecords()
	{
		return this.dutyRecords_;
	}

	public int getDutyStatus()
	{
		return this.dutyStatus_;
	}

	public int getErrCode()
	{
		return this.errCode_;
	}

	public TreeMap<Integer, ExtDutyDateTimes> getExtDutyInfo()
	{
		return this.extDutyInfo_;
	}

	public boolean getHasSetting()
	{
		return this.hasSetting_;
	}

	public boolean getIsAllowSignAddressExc()
	{
		return this.isAllowSignAddressExc_;
	}

	public boolean getIsOnlyWifi()
	{
		return this.isOnlyWifi_;
	}

	public boolean getIsOpenOutSign()
	{
		return this.isOpenOutSign_;
	}

	public boolean getNeedPhoto()
	{
		return this.needPhoto_;
	}

	public String getSettingName()
	{
		return this.settingName_;
	}

	public int getSignStatus()
	{
		return this.signStatus_;
	}

	public TimeSection getSignTimeSection()
	{
		return this.signTimeSection_;
	}

	public int getSigninType()
	{
		return this.signinType_;
	}

	public long getSrvTime()
	{
		return this.srvTime_;
	}

	public ArrayList<TimeSection> getTimeList()
	{
		return this.timeList_;
	}

	public ArrayList<String> getWifiAddrList()
	{
		return this.wifiAddrList_;
	}

	public ArrayList<String> getWifiNameList()
	{
		return this.wifiNameList_;
	}

	public String getWorkDay()
	{
		return this.workDay_;
	}

	@Override
	public void packData(PackBuffer paramPackBuffer)
	{
		// The count starts at 21, and a true needPhoto_ forces all 22. Otherwise each trailing
		// field is dropped only if every later field was dropped and it holds its default:
		// wifiNameList_ null, then srvTime_ 0, then signStatus_ 0, then isAllowSignAddressExc_
		// true. For example, a null wifiNameList_ with srvTime_ 0 and signStatus_ 3 gives 19, so
		// packing stops after signStatus_.
		byte fieldCount = 21;
		if (this.needPhoto_)
			fieldCount = 22;
		else
		{
			if (this.wifiNameList_ == null){
				fieldCount = (byte)(fieldCount - 1);
				if (this.srvTime_ == 0L){
					fieldCount = (byte)(fieldCount - 1);
					if (this.signStatus_ == 0){
						fieldCount = (byte)(fieldCount - 1);
						// This field defaults to true, so true is the value that may be left out.
						// A reader that gets only 17 fields keeps its own value.
						if (this.isAllowSignAddressExc_)
							fieldCount = (byte)(fieldCount - 1);
					}
				}
			}
		}
		// The count goes first so the reader knows how many fields follow.
		paramPackBuffer.putByte(fieldCount);
		// Each field is a one-byte type tag and then its value. Tag 1 precedes booleans, 2
		// precedes ints and the long, 3 precedes strings, and 6 precedes nested structs.
		paramPackBuffer.putByte((byte)1);
		paramPackBuffer.putBoolean(this.deviceValid_);
		paramPackBuffer.putByte((byte)1);
		paramPackBuffer.putBoolean(this.isOnlyWifi_);
		paramPackBuffer.putByte((byte)1);
		paramPackBuffer.putBoolean(this.hasSetting_);
		paramPackBuffer.putByte((byte)2);
		paramPackBuffer.putInt(this.dutyStatus_);
		paramPackBuffer.putByte((byte)2);
		paramPackBuffer.putInt(this.dutyIndex_);
		paramPackBuffer.putByte((byte)3);
		paramPackBuffer.putString(this.settingName_);
		paramPackBuffer.putByte((byte)3);
		paramPackBuffer.putString(this.dutyName_);
		// After this tag, the nested struct packs its own field count and fields.
		paramPackBuffer.putByte((byte)6);
		this.addr_.packData(paramPackBuffer);
		// A list writes tag 4, the element tag, then the element count and the elements. A null
		// list writes one zero byte where the count would be.
		paramPackBuffer.putByte((byte)4);
		paramPackBuffer.putByte((byte)3);
		if (this.wifiAddrList_ == null)
			paramPackBuffer.putByte((byte)0);
		else{
		    paramPackBuffer.putInt(this.wifiAddrList_.size());
		    for (int i = 0; i < this.wifiAddrList_.size(); ++i)
			paramPackBuffer.putString(this.wifiAddrList_.get(i));
		}
		paramPackBuffer.putByte((byte)4);
		paramPackBuffer.putByte((byte)6);
		if (this.timeList_ == null)
			paramPackBuffer.putByte((byte)0);
	    else{
		    paramPackBuffer.putInt(this.timeList_.size());
		    for (int i = 0; i < this.timeList_.size(); ++i){
			this.timeList_.get(i).packData(paramPackBuffer);
		    }
	    }
		paramPackBuffer.putByte((byte)4);
		paramPackBuffer.putByte((byte)6);
		if (this.dutyRecords_ == null)
			paramPackBuffer.putByte((byte)0);
	    else{
		    paramPackBuffer.putInt(this.dutyRecords_.size());
		    for (int i = 0; i < this.dutyRecords_.size(); ++i){
			this.dutyRecords_.get(i).packData(paramPackBuffer);
		    }
	    }
		// The map header is tag 5, key tag 2 and value tag 6, written once. Entries then follow as
		// a bare int key and a nested value.
		paramPackBuffer.putByte((byte)5);
		paramPackBuffer.putByte((byte)2);
		paramPackBuffer.putByte((byte)6);
		if (this.extDutyInfo_ == null)
			paramPackBuffer.putByte((byte)0);
	    else{
		    paramPackBuffer.putInt(this.extDutyInfo_.size());
		    Iterator<Map.Entry<Integer, ExtDutyDateTimes>> iter = this.extDutyInfo_.entrySet().iterator();
		     while(iter.hasNext()){
			 Map.Entry<Integer, ExtDutyDateTimes> entry = iter.next();
			 paramPackBuffer.putInt(entry.getKey().intValue());
			 entry.getValue().packData(paramPackBuffer);
		     }
	    }
		paramPackBuffer.putByte((byte)3);
		paramPackBuffer.putString(this.workDay_);
		paramPackBuffer.putByte((byte)1);
		paramPackBuffer.putBoolean(this.isOpenOutSign_);
		paramPackBuffer.putByte((byte)2);
		paramPackBuffer.putInt(this.errCode_);
		paramPackBuffer.putByte((byte)6);
		this.signTimeSection_.packData(paramPackBuffer);
		paramPackBuffer.putByte((byte)2);
		paramPackBuffer.putInt(this.signinType_);
		// From here on, each optional field is written only if the count computed above reaches
		// it. These early returns must match those in size().
		if (fieldCount == 17) return;
		paramPackBuffer.putByte((byte)1);
		paramPackBuffer.putBoolean(this.isAllowSignAddressExc_);
		if (fieldCount == 18) return;
		paramPackBuffer.putByte((byte)2);
		paramPackBuffer.putInt(this.signStatus_);
		if (fieldCount == 19) return;
		paramPackBuffer.putByte((byte)2);
		// srvTime_ shares tag 2 with the ints but is written with putLong, so unpackData knows to
		// read a long only by its position.
		paramPackBuffer.putLong(this.srvTime_);
		if (fieldCount == 20) return;
		paramPackBuffer.putByte((byte)4);
		paramPackBuffer.putByte((byte)3);
	    if (this.wifiNameList_ == null)
		paramPackBuffer.putByte((byte)0);
	    else{
	    	paramPackBuffer.putInt(this.wifiNameList_.size());
		    for (int i = 0; i < this.wifiNameList_.size(); ++i)
			paramPackBuffer.putString(this.wifiNameList_.get(i));
	    }
	    // At count 21, needPhoto_ is left out, and a reader keeps its own value, which is false on
	    // a new object.
	    if (fieldCount == 21) return;
		paramPackBuffer.putByte((byte)1);
		paramPackBuffer.putBoolean(this.needPhoto_);
	}

	public void setAddr(SignSettingAddr paramSignSettingAddr)
	{
		this.addr_ = paramSignSettingAddr;
	}

	public void setDeviceValid(boolean paramBoolean)
	{
		this.deviceValid_ = paramBoolean;
	}

	public void setDutyIndex(int paramInt)
	{
		this.dutyIndex_ = paramInt;
	}

	public void setDutyName(String paramString)
	{
		this.dutyName_ = paramString;
	}

	public void setDutyRecords(ArrayList<SimpleDutyRecord> paramArrayList)
	{
		this.dutyRecords_ = paramArrayList;
	}

	public void setDutyStatus(int paramInt)
	{
		this.dutyStatus_ = paramInt;
	}

	public void setErrCode(int paramInt)
	{
		this.errCode_ = paramInt;
	}

	public void setExtDutyInfo(TreeMap<Integer, ExtDutyDateTimes> paramTreeMap)
	{
		this.extDutyInfo_ = paramTreeMap;
	}

	public void setHasSetting(boolean paramBoolean)
	{
		this.hasSetting_ = paramBoolean;
	}

	public void setIsAllowSignAddressExc(boolean paramBoolean)
	{
		this.isAllowSignAddressExc_ = paramBoolean;
	}

	public void setIsOnlyWifi(boolean paramBoolean)
	{
		this.isOnlyWifi_ = paramBoolean;
	}

	public void setIsOpenOutSign(boolean paramBoolean)
	{
		this.isOpenOutSign_ = paramBoolean;
	}

	public void setNeedPhoto(boolean paramBoolean)
	{
		this.needPhoto_ = paramBoolean;
	}

	public void setSettingName(String paramString)
	{
		this.settingName_ = paramString;
	}

	public void setSignStatus(int paramInt)
	{
		this.signStatus_ = paramInt;
	}

	public void setSignTimeSection(TimeSection paramTimeSection)
	{
		this.signTimeSection_ = paramTimeSection;
	}

	public void setSigninType(int paramInt)
	{
		this.signinType_ = paramInt;
	}

	public void setSrvTime(long paramLong)
	{
		this.srvTime_ = paramLong;
	}

	public void setTimeList(ArrayList<TimeSection> paramArrayList)
	{
		this.timeList_ = paramArrayList;
	}

	public void setWifiAddrList(ArrayList<String> paramArrayList)
	{
		this.wifiAddrList_ = paramArrayList;
	}

	public void setWifiNameList(ArrayList<String> paramArrayList)
	{
		this.wifiNameList_ = paramArrayList;
	}

	public void setWorkDay(String paramString)
	{
		this.workDay_ = paramString;
	}

	@Override
	public int size()
	{
		// This uses the same rules as packData. If either one changes without the other, size()
		// will disagree with the bytes actually written.
		byte fieldCount;
		// 27: 字段数字节与前17个字段的类型标记及布尔值
		int bufferSize = 27;
		if (!this.needPhoto_){
			fieldCount = 21;
			if (this.wifiNameList_ == null){
				fieldCount = (byte)(fieldCount - 1);
				if (this.srvTime_ == 0L){
					fieldCount = (byte)(fieldCount - 1);
					if (this.signStatus_ == 0){
						fieldCount = (byte)(fieldCount - 1);
						if (this.isAllowSignAddressExc_)
							fieldCount = (byte)(fieldCount - 1);
					}
				}
			}
		}else{
			fieldCount = 22;
		}
		// Beyond the fixed 27 bytes, each variable-width value is added in packData's order.
		bufferSize += PackBuffer.sizeInt(this.dutyStatus_);
		bufferSize += PackBuffer.sizeInt(this.dutyIndex_);
		bufferSize += PackBuffer.sizeString(this.settingName_);
		bufferSize += PackBuffer.sizeString(this.dutyName_);
		bufferSize += this.addr_.size();
		// A null list adds the single zero byte that packData writes in place of a count.
		if (this.wifiAddrList_ == null)
			bufferSize++;
		else{
		    bufferSize += PackBuffer.sizeInt(this.wifiAddrList_.size());
		    for (int i = 0; i < this.wifiAddrList_.size(); ++i)
			bufferSize += PackBuffer.sizeString(this.wifiAddrList_.get(i));
		}
		if (this.timeList_ == null)
			bufferSize++;
		else{
		    bufferSize += PackBuffer.sizeInt(this.timeList_.size());
		    for (int i = 0; i < this.timeList_.size(); ++i)
			bufferSize += this.timeList_.get(i).size();
		}	
		if (this.dutyRecords_ == null)
			bufferSize++;
		else{
		    bufferSize += PackBuffer.sizeInt(this.dutyRecords_.size());
		    for (int i = 0; i < this.dutyRecords_.size(); ++i)
			bufferSize += this.dutyRecords_.get(i).size();
		}
		// Each entry adds its encoded key plus the nested value's own size(). The three map header
		// tags are already inside the 27.
		if (this.extDutyInfo_ == null)
			bufferSize++;
		else{
		    bufferSize += PackBuffer.sizeInt(this.extDutyInfo_.size());
		    Iterator<Map.Entry<Integer, ExtDutyDateTimes>> iter = this.extDutyInfo_.entrySet().iterator();
		    while(iter.hasNext()){
				 Map.Entry<Integer, ExtDutyDateTimes> entry = iter.next();
				 bufferSize += PackBuffer.sizeInt(entry.getKey().intValue());
				 bufferSize += entry.getValue().size();
		     }
		}
		bufferSize += PackBuffer.sizeString(this.workDay_);
		bufferSize += PackBuffer.sizeInt(this.errCode_);
		bufferSize += this.signTimeSection_.size();
		bufferSize += PackBuffer.sizeInt(this.signinType_);
		if (fieldCount == 17) return bufferSize;
		// This adds the tag plus the boolean for isAllowSignAddressExc_.
		bufferSize += 2;
		if (fieldCount == 18) return bufferSize;
		// This is the tag byte for signStatus_; its int follows.
		bufferSize++;
		bufferSize += PackBuffer.sizeInt(this.signStatus_);
		if (fieldCount == 19) return bufferSize;
		// This is the tag byte for srvTime_, which is sized as a long to match putLong.
		bufferSize++;
		bufferSize += PackBuffer.sizeLong(this.srvTime_);
		if (fieldCount == 20) return bufferSize;
		// This adds list tag 4 and element tag 3 for wifiNameList_.
		bufferSize += 2;
	    if (this.wifiNameList_ == null)
	    	bufferSize++;
	    else{
	    	bufferSize += PackBuffer.sizeInt(this.wifiNameList_.size());
			    for (int i = 0; i < this.wifiNameList_.size(); ++i)
				bufferSize += PackBuffer.sizeString(this.wifiNameList_.get(i));
	    }
	    if (fieldCount == 21) return bufferSize;
		// This adds the tag plus the boolean for needPhoto_.
		bufferSize += 2;
		return bufferSize;
	}

	@Override
	public void unpackData(PackBuffer paramPackBuffer)
	  throws PackException
	{
		int len = 0;
		// A count below 17 means required fields are missing. It is reported as a length error
		// before any field is read.
		byte filedCount = paramPackBuffer.readByte();
		if (filedCount < 17)
			throw new PackException(3, "PACK_LENGTH_ERROR");   

		// The if with an empty body passes when the tag matches. Otherwise a type-mismatch
		// exception stops the unpack, and fields already read stay assigned.
		if (PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte)1));
		else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.deviceValid_ = paramPackBuffer.readBoolean();

		if (PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte)1));
		else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.isOnlyWifi_ = paramPackBuffer.readBoolean();
		
		if (PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte)1));
		else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.hasSetting_ = paramPackBuffer.readBoolean();
		
		if (PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte)2));
		else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.dutyStatus_ = paramPackBuffer.readInt();
		if (PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte)2));
		else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.dutyIndex_ = paramPackBuffer.readInt();
		if (PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte)3));
		else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.settingName_ = paramPackBuffer.readString();
		if (PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte)3));
		else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.dutyName_ = paramPackBuffer.readString();
		if (PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte)6));
		else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
	    // setAddr can store null, so a fresh instance is made before its unpackData is called.
	    if (this.addr_ == null)
	    	this.addr_ = new SignSettingAddr();
	    this.addr_.unpackData(paramPackBuffer);
	    if (PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte)4));
	    else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
	    // The element count is bounded to 0..10485760 before it sizes the ArrayList. A count of 0
	    // leaves wifiAddrList_ as it was, which is null on a new object.
	    len = paramPackBuffer.readInt();
	    if ((len > 10485760) || (len < 0))
	    	throw new PackException(3, "PACK_LENGTH_ERROR");
	    if (len > 0)
	    	this.wifiAddrList_ = new ArrayList<String>(len);
	    for (int i = 0; i < len; ++i){
	    	String  str = paramPackBuffer.readString();
		    this.wifiAddrList_.add(str);
	    }
	    if (PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte)4));
	    else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
	    len = paramPackBuffer.readInt();
	    if ((len > 10485760) || (len < 0))
	    	throw new PackException(3, "PACK_LENGTH_ERROR");
	    if (len > 0)
	    	this.timeList_ = new ArrayList<TimeSection>(len);
	    for (int i = 0; i < len; ++i){
		    // Each element is unpacked into a new TimeSection, so entries never share an instance.
		    TimeSection timeSection = new TimeSection();
		    timeSection.unpackData(paramPackBuffer);
	    	this.timeList_.add(timeSection);
	    }
	    if (PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte)4));
	    else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
	    len = paramPackBuffer.readInt();
	    if ((len > 10485760) || (len < 0))
	    	throw new PackException(3, "PACK_LENGTH_ERROR");
	    if (len > 0)
	    	this.dutyRecords_ = new ArrayList<SimpleDutyRecord>(len);
	    for (int i = 0; i < len; ++i)
	    {
            SimpleDutyRecord dutyRecord = new SimpleDutyRecord();
            dutyRecord.unpackData(paramPackBuffer);
	    	this.dutyRecords_.add(dutyRecord);
	    }
	    if (PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte)5));
	    else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
	    len = paramPackBuffer.readInt();
	    if ((len > 10485760) || (len < 0))
	    	throw new PackException(3, "PACK_LENGTH_ERROR");
	    // Unlike the lists, the map is always replaced, so extDutyInfo_ is non-null after a
	    // successful unpack even when len is 0.
	    this.extDutyInfo_ = new TreeMap<Integer, ExtDutyDateTimes>();
	    for (int i = 0; i < len; ++i)
	    {
	    	// Entries carry no per-entry tags, because the tags came with the map header. A
	    	// repeated key overwrites the earlier entry.
	    	Integer   key = new Integer(paramPackBuffer.readInt());
	    	ExtDutyDateTimes   value = new ExtDutyDateTimes();
	    	value.unpackData(paramPackBuffer);
	    	this.extDutyInfo_.put(key, value);
	    }
	    if (PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte)3));
	    else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
	    this.workDay_ = paramPackBuffer.readString();
	    
	    if (PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte)1));
	    else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
	    this.isOpenOutSign_ = paramPackBuffer.readBoolean();
	    
	    if (PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte)2));
	    else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
	    this.errCode_ = paramPackBuffer.readInt();
	    
	    if (PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte)6));
	    else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
	    // signTimeSection_ may have been set to null, so it is recreated before unpacking.
	    if (this.signTimeSection_ == null)
	    	this.signTimeSection_ = new TimeSection();
	    this.signTimeSection_.unpackData(paramPackBuffer);
	    if (PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte)2));
	    else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
	    this.signinType_ = paramPackBuffer.readInt();
	    // Optional fields are read nested in packData's order, each only when the count covers it.
	    // Fields that were not sent keep their current values.
	    if (filedCount >= 18){
	    	if (PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte)1));
	    	 else{
	 			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	 		}
	     this.isAllowSignAddressExc_ = paramPackBuffer.readBoolean();
	     if (filedCount >= 19){
	    	 if (PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte)2));
	    	 else{
	     			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	     		}
	    	 this.signStatus_ = paramPackBuffer.readInt();
	    	 if (filedCount >= 20){
	    		 if (PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte)2));
		    	 else{
		 			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		 		}
	    		 this.srvTime_ = paramPackBuffer.readLong();
	    		 if (filedCount >= 21){
	    			 if (PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte)4));
	    			 else{
	 					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	 			    }
	    			   len = paramPackBuffer.readInt();
	    			   if ((len > 10485760) || (len < 0))
	    			     throw new PackException(3, "PACK_LENGTH_ERROR");
	    			   if (len > 0)
	    			     this.wifiNameList_ = new ArrayList<String>(len);
	    			   for (int i = 0; i < len; ++i)
	    			   {
	    			     String  str = paramPackBuffer.readString();
	    			     this.wifiNameList_.add(str);
	    			   }
	    			   // Field 22 is present only when the sender had needPhoto_ true or sent even
	    			   // more fields.
	    			   if (filedCount >= 22){
	    				   if (PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte)1));
	    				   else{
	    	  					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    	  			    }
	    				   this.needPhoto_ = paramPackBuffer.readBoolean();
	    			   }
	    		 }
	    	 }
	     }
	    }
	    // Fields past the 22 known ones are skipped one at a time, so the read position ends after
	    // this struct.
	    for (int i = 22; i < filedCount; ++i){
	    	paramPackBuffer.skipField();
	    }
	}
}
