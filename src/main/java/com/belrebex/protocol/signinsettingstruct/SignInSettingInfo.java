/*
 * Holds one attendance-group setting and converts it to and from the PackBuffer wire format
 * through the Packable methods packData, size and unpackData. The 33 fields travel by position in
 * the order names() lists. A leading byte gives how many fields follow, and each field is preceded
 * by a one-byte type tag. packData and size compute that count the same way, dropping trailing
 * fields that still hold their defaults, so size() must equal the bytes packData writes.
 * unpackData reads the count back, fills fields in the same order, stops where the sender stopped
 * and skips fields beyond the 33 it knows.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * A positional record: the field's place in the sequence, not its name, identifies each value on
 * the wire. Inserting or reordering a field therefore changes what a peer reads at every later
 * position in packData, size and unpackData alike.
 */
public class SignInSettingInfo implements Packable {

	/**
	 * The first 13 fields, settingId_ through signinName_, are written whatever they hold; only
	 * fields after them can be trimmed from the tail of the message.
	 */
	protected long	settingId_;				//考勤组ID
	protected int	signinType_;				//打卡类型
	protected int	lateTime_ = 0;				//迟到阀值
	protected int	leaveEarlyTime_ = 0;			//早退阀值
	protected int	isOpenFlexibleTime_ = 0;			//是否开启弹性时间设置
	protected int	onDutyRemindTime_ = 0;			//上班打卡提醒时间
	protected int	validRange_ = 0;				//有效范围
	protected int	cycleDays_ = 0;				//周期天数
	protected boolean	isForAll_ = false;				//是否全员
	protected boolean	syncHoliday_ = true;			//是否自动同步节假日
	protected boolean	signInNotify_ = true;			//是否打卡通知
	protected String	workDay_ = "0111110";				//工作日(周日到周六)
	protected String	signinName_;				//考勤组名称
	/**
	 * creator_ and creatorName_ start as empty strings because the trimming test is
	 * "".equals(...). A null here does not match that test, so it keeps the field, and every field
	 * before it, in the message.
	 */
	protected String	creator_ = "";				//创建者
	protected String	creatorName_ = "";				//创建者名字
	/**
	 * Lists start null, and only null counts as a default when trimming. An empty but non-null
	 * list keeps its field and all earlier ones in the message.
	 */
	protected ArrayList<DeptIdName>	deptList_;				//部门
	protected ArrayList<UserIdName>	userList_;				//人员列表
	protected ArrayList<UserDept>	notInUserList_;			//未在部门里的用户列表
	protected ArrayList<SignInAddr>	signAddrList_;			//打卡地址
	protected ArrayList<WifiInfo>	signWifiList_;			//打卡wifi
	protected ArrayList<DutyTime>	dutyTimeList_;			//班次时间
	protected ArrayList<FlexibleTime>	flexibleTimeList_;		//弹性时间
	protected ArrayList<SpecialSignInDate>	mustSignInList_;		//指定当天需要打卡的日期
	protected ArrayList<SpecialSignInDate>	notSignInList_;			//指定当天不需要打卡的日期
	protected boolean	isOpenRestTime_ = false;			//是否开启休息时间
	/**
	 * restTime_ starts non-null, so with these defaults the trimming stops at this field and at
	 * least 26 fields are sent. Only after setRestTime(null) can the count drop below 26.
	 */
	protected TimeFrame	restTime_ = new TimeFrame();				//休息时间
	protected boolean	offDutyNeedSign_ = true;			//是否需要下班打卡
	protected boolean	isOpenLateOffLateOn_ = false;			//是否开启晚走晚到
	protected boolean	isOpenSignLimit_ = false;			//是否开启打卡限制
	protected boolean	isAllowSignAddressExc_ = true;			//是否允许打卡地址异常
	protected int	offDutyRemindTime_ = 0;			//下班打卡提醒时间
	protected ArrayList<UserIdName>	settingAdmins_;				//考勤组管理员
	/**
	 * The 33rd and last field on the wire. When it is true, all 33 fields are sent whatever the
	 * others hold.
	 */
	protected boolean	isAttendDuty_ = false;


	/**
	 * Every field keeps its initializer default. A new instance therefore packs 26 fields:
	 * settingAdmins_ through offDutyNeedSign_ match their defaults, but the non-null restTime_
	 * stops the trimming.
	 */
	public SignInSettingInfo() {

	}

	public String getCreator() {
		return creator_;
	}

	public String getCreatorName() {
		return creatorName_;
	}

	public int getCycleDays() {
		return cycleDays_;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes show up in the next packData.
	 * The list getters below behave the same way.
	 */
	public ArrayList<DeptIdName> getDeptList() {
		return deptList_;
	}

	public ArrayList<DutyTime> getDutyTimeList() {
		return dutyTimeList_;
	}

	public ArrayList<FlexibleTime> getFlexibleTimeList() {
		return flexibleTimeList_;
	}

	public boolean getIsAllowSignAddressExc() {
		return isAllowSignAddressExc_;
	}

	public boolean getIsAttendDuty() {
		return isAttendDuty_;
	}

	public boolean getIsForAll() {
		return isForAll_;
	}

	public int getIsOpenFlexibleTime() {
		return isOpenFlexibleTime_;
	}

	public boolean getIsOpenLateOffLateOn() {
		return isOpenLateOffLateOn_;
	}

	public boolean getIsOpenRestTime() {
		return isOpenRestTime_;
	}

	public boolean getIsOpenSignLimit() {
		return isOpenSignLimit_;
	}

	public int getLateTime() {
		return lateTime_;
	}

	public int getLeaveEarlyTime() {
		return leaveEarlyTime_;
	}

	public ArrayList<SpecialSignInDate> getMustSignInList() {
		return mustSignInList_;
	}

	public ArrayList<UserDept> getNotInUserList() {
		return notInUserList_;
	}

	public ArrayList<SpecialSignInDate> getNotSignInList() {
		return notSignInList_;
	}

	public boolean getOffDutyNeedSign() {
		return offDutyNeedSign_;
	}

	public int getOffDutyRemindTime() {
		return offDutyRemindTime_;
	}

	public int getOnDutyRemindTime() {
		return onDutyRemindTime_;
	}

	/**
	 * Null only after setRestTime(null). packData and size then stand in a fresh TimeFrame, and
	 * unpackData creates one before reading into it.
	 */
	public TimeFrame getRestTime() {
		return restTime_;
	}

	public ArrayList<UserIdName> getSettingAdmins() {
		return settingAdmins_;
	}

	public long getSettingId() {
		return settingId_;
	}

	public ArrayList<SignInAddr> getSignAddrList() {
		return signAddrList_;
	}

	public boolean getSignInNotify() {
		return signInNotify_;
	}

	public ArrayList<WifiInfo> getSignWifiList() {
		return signWifiList_;
	}

	public String getSigninName() {
		return signinName_;
	}

	public int getSigninType() {
		return signinType_;
	}

	public boolean getSyncHoliday() {
		return syncHoliday_;
	}

	public ArrayList<UserIdName> getUserList() {
		return userList_;
	}

	public int getValidRange() {
		return validRange_;
	}

	public String getWorkDay() {
		return workDay_;
	}

	/**
	 * Writes the count byte, then a type tag and value for each field in names() order, and
	 * returns as soon as mapCount fields are out. The tags are 2 for int and long, 1 for boolean,
	 * 3 for string, 4 followed by 6 for a list of structures, and 6 for the embedded TimeFrame.
	 * List elements write themselves through their own packData.
	 */
	@Override
	public void packData(PackBuffer buf) {
		// trailing fields that still hold their defaults are left out of the count
		byte mapCount = 32;
		// A true isAttendDuty_ forces the full count of 33, so none of the default tests below
		// run. With isAttendDuty_ false and a non-null settingAdmins_, the count stays 32.
		if (isAttendDuty_ != false) {
			mapCount = 33;
		} else if (settingAdmins_ == null) {
			// Each nested test removes one trailing field while that field still holds its
			// default, and goes deeper only if it did; the first non-default field ends the walk.
			// With defaults and a non-null restTime_, the count steps 31, 30, 29, 28, 27, 26 and
			// stops at the restTime_ test.
			mapCount = (byte)(mapCount - 1);
			if (offDutyRemindTime_ == 0) {
				mapCount = (byte)(mapCount - 1);
				if (isAllowSignAddressExc_ == true) {
					mapCount = (byte)(mapCount - 1);
					if (isOpenSignLimit_ == false) {
						mapCount = (byte)(mapCount - 1);
						if (isOpenLateOffLateOn_ == false) {
							mapCount = (byte)(mapCount - 1);
							if (offDutyNeedSign_ == true) {
								mapCount = (byte)(mapCount - 1);
								// Here the default being tested is null, even though the field
								// initializer is a TimeFrame. So a non-null restTime_ always keeps
								// fields 1 to 26 on the wire.
								if (restTime_ == null) {
									mapCount = (byte)(mapCount - 1);
									if (isOpenRestTime_ == false) {
										mapCount = (byte)(mapCount - 1);
										if (notSignInList_ == null) {
											mapCount = (byte)(mapCount - 1);
											if (mustSignInList_ == null) {
												mapCount = (byte)(mapCount - 1);
												if (flexibleTimeList_ == null) {
													mapCount = (byte)(mapCount - 1);
													if (dutyTimeList_ == null) {
														mapCount = (byte)(mapCount - 1);
														if (signWifiList_ == null) {
															mapCount = (byte)(mapCount - 1);
															if (signAddrList_ == null) {
																mapCount = (byte)(mapCount - 1);
																if (notInUserList_ == null) {
																	mapCount = (byte)(mapCount - 1);
																	if (userList_ == null) {
																		mapCount = (byte)(mapCount - 1);
																		if (deptList_ == null) {
																			mapCount = (byte)(mapCount - 1);
																			// Passing both string tests reaches the floor of 13,
																			// which is 32 minus all 19 possible decrements.
																			// unpackData rejects any count below that floor.
																			if ("".equals(creatorName_)) {
																				mapCount = (byte)(mapCount - 1);
																				if ("".equals(creator_)) {
																					mapCount = (byte)(mapCount - 1);
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// The count goes first so the reader knows where the positional fields end. It equals the
		// number of tag and value pairs that follow.
		buf.putByte(mapCount);
		buf.putByte((byte) 2);
		buf.putLong(settingId_);

		buf.putByte((byte) 2);
		buf.putInt(signinType_);

		buf.putByte((byte) 2);
		buf.putInt(lateTime_);

		buf.putByte((byte) 2);
		buf.putInt(leaveEarlyTime_);

		buf.putByte((byte) 2);
		buf.putInt(isOpenFlexibleTime_);

		buf.putByte((byte) 2);
		buf.putInt(onDutyRemindTime_);

		buf.putByte((byte) 2);
		buf.putInt(validRange_);

		buf.putByte((byte) 2);
		buf.putInt(cycleDays_);

		// Booleans carry tag 1, and size() counts one byte for each boolean value.
		buf.putByte((byte) 1);
		buf.putBoolean(isForAll_);

		buf.putByte((byte) 1);
		buf.putBoolean(syncHoliday_);

		buf.putByte((byte) 1);
		buf.putBoolean(signInNotify_);

		// Tag 3 marks strings. workDay_ and signinName_ are the 12th and 13th fields, the last two
		// that are always written.
		buf.putByte((byte) 3);
		buf.putString(workDay_);

		buf.putByte((byte) 3);
		buf.putString(signinName_);
		// Each check like this stops writing once the field just written sits at position
		// mapCount. A count of 13 ends here, and a count of 26 ends after restTime_.
		if (mapCount == 13) {
			return;
		}

		buf.putByte((byte) 3);
		buf.putString(creator_);
		if (mapCount == 14) {
			return;
		}

		buf.putByte((byte) 3);
		buf.putString(creatorName_);
		if (mapCount == 15) {
			return;
		}

		// A list field writes tag 4, then element type 6, then its length, then each element
		// packed in turn.
		buf.putByte((byte) 4);
		// 数组类型
		buf.putByte((byte) 6);
		// A null list is sent as a single zero byte in place of its length. size() counts that as
		// one byte to stay in step.
		if (deptList_ == null) {
			// 数组长度
			buf.putByte((byte) 0);
		} else {
			// 数组长度
			buf.putInt(deptList_.size());
			// Entries must be non-null, since each one packs itself with its own packData.
			for (int i = 0; i < deptList_.size() ; i++) {
				deptList_.get(i).packData(buf);
			}
		}
		if (mapCount == 16) {
			return;
		}

		buf.putByte((byte) 4);
		// 数组类型
		buf.putByte((byte) 6);
		if (userList_ == null) {
			// 数组长度
			buf.putByte((byte) 0);
		} else {
			// 数组长度
			buf.putInt(userList_.size());
			for (int i = 0; i < userList_.size() ; i++) {
				userList_.get(i).packData(buf);
			}
		}
		if (mapCount == 17) {
			return;
		}

		buf.putByte((byte) 4);
		// 数组类型
		buf.putByte((byte) 6);
		if (notInUserList_ == null) {
			// 数组长度
			buf.putByte((byte) 0);
		} else {
			// 数组长度
			buf.putInt(notInUserList_.size());
			for (int i = 0; i < notInUserList_.size() ; i++) {
				notInUserList_.get(i).packData(buf);
			}
		}
		if (mapCount == 18) {
			return;
		}

		buf.putByte((byte) 4);
		// 数组类型
		buf.putByte((byte) 6);
		if (signAddrList_ == null) {
			// 数组长度
			buf.putByte((byte) 0);
		} else {
			// 数组长度
			buf.putInt(signAddrList_.size());
			for (int i = 0; i < signAddrList_.size() ; i++) {
				signAddrList_.get(i).packData(buf);
			}
		}
		if (mapCount == 19) {
			return;
		}

		buf.putByte((byte) 4);
		// 数组类型
		buf.putByte((byte) 6);
		if (signWifiList_ == null) {
			// 数组长度
			buf.putByte((byte) 0);
		} else {
			// 数组长度
			buf.putInt(signWifiList_.size());
			for (int i = 0; i < signWifiList_.size() ; i++) {
				signWifiList_.get(i).packData(buf);
			}
		}
		if (mapCount == 20) {
			return;
		}

		buf.putByte((byte) 4);
		// 数组类型
		buf.putByte((byte) 6);
		if (dutyTimeList_ == null) {
			// 数组长度
			buf.putByte((byte) 0);
		} else {
			// 数组长度
			buf.putInt(dutyTimeList_.size());
			for (int i = 0; i < dutyTimeList_.size() ; i++) {
				dutyTimeList_.get(i).packData(buf);
			}
		}
		if (mapCount == 21) {
			return;
		}

		buf.putByte((byte) 4);
		// 数组类型
		buf.putByte((byte) 6);
		if (flexibleTimeList_ == null) {
			// 数组长度
			buf.putByte((byte) 0);
		} else {
			// 数组长度
			buf.putInt(flexibleTimeList_.size());
			for (int i = 0; i < flexibleTimeList_.size() ; i++) {
				flexibleTimeList_.get(i).packData(buf);
			}
		}
		if (mapCount == 22) {
			return;
		}

		buf.putByte((byte) 4);
		// 数组类型
		buf.putByte((byte) 6);
		if (mustSignInList_ == null) {
			// 数组长度
			buf.putByte((byte) 0);
		} else {
			// 数组长度
			buf.putInt(mustSignInList_.size());
			for (int i = 0; i < mustSignInList_.size() ; i++) {
				mustSignInList_.get(i).packData(buf);
			}
		}
		if (mapCount == 23) {
			return;
		}

		buf.putByte((byte) 4);
		// 数组类型
		buf.putByte((byte) 6);
		if (notSignInList_ == null) {
			// 数组长度
			buf.putByte((byte) 0);
		} else {
			// 数组长度
			buf.putInt(notSignInList_.size());
			for (int i = 0; i < notSignInList_.size() ; i++) {
				notSignInList_.get(i).packData(buf);
			}
		}
		if (mapCount == 24) {
			return;
		}

		// From here on, each tail field is sent only when mapCount reaches it; position 25 is
		// isOpenRestTime_.
		buf.putByte((byte) 1);
		buf.putBoolean(isOpenRestTime_);
		if (mapCount == 25) {
			return;
		}

		// Tag 6 introduces the embedded TimeFrame. A null restTime_ is packed as a fresh default
		// TimeFrame, so the reader always finds a structure at position 26.
		buf.putByte((byte) 6);
		(restTime_ == null ? new TimeFrame() : restTime_).packData(buf);
		if (mapCount == 26) {
			return;
		}

		buf.putByte((byte) 1);
		buf.putBoolean(offDutyNeedSign_);
		if (mapCount == 27) {
			return;
		}

		buf.putByte((byte) 1);
		buf.putBoolean(isOpenLateOffLateOn_);
		if (mapCount == 28) {
			return;
		}

		buf.putByte((byte) 1);
		buf.putBoolean(isOpenSignLimit_);
		if (mapCount == 29) {
			return;
		}

		buf.putByte((byte) 1);
		buf.putBoolean(isAllowSignAddressExc_);
		if (mapCount == 30) {
			return;
		}

		buf.putByte((byte) 2);
		buf.putInt(offDutyRemindTime_);
		if (mapCount == 31) {
			return;
		}

		// Position 32. It is sent only when settingAdmins_ is non-null or isAttendDuty_ is true;
		// otherwise the count is already 31 or lower.
		buf.putByte((byte) 4);
		// 数组类型
		buf.putByte((byte) 6);
		if (settingAdmins_ == null) {
			// 数组长度
			buf.putByte((byte) 0);
		} else {
			// 数组长度
			buf.putInt(settingAdmins_.size());
			for (int i = 0; i < settingAdmins_.size() ; i++) {
				settingAdmins_.get(i).packData(buf);
			}
		}
		if (mapCount == 32) {
			return;
		}

		// Reached only with a count of 33, which requires isAttendDuty_ to be true, so the value
		// written here is true.
		buf.putByte((byte) 1);
		buf.putBoolean(isAttendDuty_);
	}

	/**
	 * Only an empty string counts as the default, so a null creator keeps the count at 14 or more.
	 */
	public void setCreator(String creator) {
		this.creator_ = creator;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName_ = creatorName;
	}

	public void setCycleDays(int cycleDays) {
		this.cycleDays_ = cycleDays;
	}

	/**
	 * Stores the caller's list, not a copy, so later changes to that list affect what is packed.
	 */
	public void setDeptList(ArrayList<DeptIdName> deptList) {
		this.deptList_ = deptList;
	}

	public void setDutyTimeList(ArrayList<DutyTime> dutyTimeList) {
		this.dutyTimeList_ = dutyTimeList;
	}

	public void setFlexibleTimeList(ArrayList<FlexibleTime> flexibleTimeList) {
		this.flexibleTimeList_ = flexibleTimeList;
	}

	public void setIsAllowSignAddressExc(boolean isAllowSignAddressExc) {
		this.isAllowSignAddressExc_ = isAllowSignAddressExc;
	}

	/**
	 * Setting this true makes the next packData and size cover all 33 fields.
	 */
	public void setIsAttendDuty(boolean isAttendDuty) {
		this.isAttendDuty_ = isAttendDuty;
	}

	public void setIsForAll(boolean isForAll) {
		this.isForAll_ = isForAll;
	}

	public void setIsOpenFlexibleTime(int isOpenFlexibleTime) {
		this.isOpenFlexibleTime_ = isOpenFlexibleTime;
	}

	public void setIsOpenLateOffLateOn(boolean isOpenLateOffLateOn) {
		this.isOpenLateOffLateOn_ = isOpenLateOffLateOn;
	}

	public void setIsOpenRestTime(boolean isOpenRestTime) {
		this.isOpenRestTime_ = isOpenRestTime;
	}

	public void setIsOpenSignLimit(boolean isOpenSignLimit) {
		this.isOpenSignLimit_ = isOpenSignLimit;
	}

	public void setLateTime(int lateTime) {
		this.lateTime_ = lateTime;
	}

	public void setLeaveEarlyTime(int leaveEarlyTime) {
		this.leaveEarlyTime_ = leaveEarlyTime;
	}

	public void setMustSignInList(ArrayList<SpecialSignInDate> mustSignInList) {
		this.mustSignInList_ = mustSignInList;
	}

	public void setNotInUserList(ArrayList<UserDept> notInUserList) {
		this.notInUserList_ = notInUserList;
	}

	public void setNotSignInList(ArrayList<SpecialSignInDate> notSignInList) {
		this.notSignInList_ = notSignInList;
	}

	public void setOffDutyNeedSign(boolean offDutyNeedSign) {
		this.offDutyNeedSign_ = offDutyNeedSign;
	}

	public void setOffDutyRemindTime(int offDutyRemindTime) {
		this.offDutyRemindTime_ = offDutyRemindTime;
	}

	public void setOnDutyRemindTime(int onDutyRemindTime) {
		this.onDutyRemindTime_ = onDutyRemindTime;
	}

	/**
	 * Passing null is the only way packData can trim restTime_ and the fields before it. If a
	 * later field is non-default and the count still reaches 26, a default TimeFrame is packed in
	 * its place.
	 */
	public void setRestTime(TimeFrame restTime) {
		this.restTime_ = restTime;
	}

	/**
	 * Any non-null value, even an empty list, keeps the count at 32 or more.
	 */
	public void setSettingAdmins(ArrayList<UserIdName> settingAdmins) {
		this.settingAdmins_ = settingAdmins;
	}

	public void setSettingId(long settingId) {
		this.settingId_ = settingId;
	}

	public void setSignAddrList(ArrayList<SignInAddr> signAddrList) {
		this.signAddrList_ = signAddrList;
	}

	public void setSignInNotify(boolean signInNotify) {
		this.signInNotify_ = signInNotify;
	}

	public void setSignWifiList(ArrayList<WifiInfo> signWifiList) {
		this.signWifiList_ = signWifiList;
	}

	public void setSigninName(String signinName) {
		this.signinName_ = signinName;
	}

	public void setSigninType(int signinType) {
		this.signinType_ = signinType;
	}

	public void setSyncHoliday(boolean syncHoliday) {
		this.syncHoliday_ = syncHoliday;
	}

	public void setUserList(ArrayList<UserIdName> userList) {
		this.userList_ = userList;
	}

	public void setValidRange(int validRange) {
		this.validRange_ = validRange;
	}

	public void setWorkDay(String workDay) {
		this.workDay_ = workDay;
	}

	/**
	 * Returns the 33 field names in wire order, index 0 being the first field after the count
	 * byte. It must stay in step with packData, size and unpackData.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(33);
		ret.add("settingId");
		ret.add("signinType");
		ret.add("lateTime");
		ret.add("leaveEarlyTime");
		ret.add("isOpenFlexibleTime");
		ret.add("onDutyRemindTime");
		ret.add("validRange");
		ret.add("cycleDays");
		ret.add("isForAll");
		ret.add("syncHoliday");
		ret.add("signInNotify");
		ret.add("workDay");
		ret.add("signinName");
		ret.add("creator");
		ret.add("creatorName");
		ret.add("deptList");
		ret.add("userList");
		ret.add("notInUserList");
		ret.add("signAddrList");
		ret.add("signWifiList");
		ret.add("dutyTimeList");
		ret.add("flexibleTimeList");
		ret.add("mustSignInList");
		ret.add("notSignInList");
		ret.add("isOpenRestTime");
		ret.add("restTime");
		ret.add("offDutyNeedSign");
		ret.add("isOpenLateOffLateOn");
		ret.add("isOpenSignLimit");
		ret.add("isAllowSignAddressExc");
		ret.add("offDutyRemindTime");
		ret.add("settingAdmins");
		ret.add("isAttendDuty");
		return ret;
	}

	/**
	 * Predicts the byte length packData will produce. It repeats the same count calculation and
	 * the same early returns, then adds 1 byte for the count, 1 for each tag, and value sizes from
	 * the PackBuffer sizeOf helpers. Any change to packData's layout must be repeated here, or the
	 * predicted length and the bytes written will differ.
	 */
	@Override
	public int size() {
		// trailing fields that still hold their defaults are left out of the count
		byte mapCount = 32;
		if (isAttendDuty_ != false) {
			mapCount = 33;
		} else if (settingAdmins_ == null) {
			mapCount = (byte)(mapCount - 1);
			if (offDutyRemindTime_ == 0) {
				mapCount = (byte)(mapCount - 1);
				if (isAllowSignAddressExc_ == true) {
					mapCount = (byte)(mapCount - 1);
					if (isOpenSignLimit_ == false) {
						mapCount = (byte)(mapCount - 1);
						if (isOpenLateOffLateOn_ == false) {
							mapCount = (byte)(mapCount - 1);
							if (offDutyNeedSign_ == true) {
								mapCount = (byte)(mapCount - 1);
								if (restTime_ == null) {
									mapCount = (byte)(mapCount - 1);
									if (isOpenRestTime_ == false) {
										mapCount = (byte)(mapCount - 1);
										if (notSignInList_ == null) {
											mapCount = (byte)(mapCount - 1);
											if (mustSignInList_ == null) {
												mapCount = (byte)(mapCount - 1);
												if (flexibleTimeList_ == null) {
													mapCount = (byte)(mapCount - 1);
													if (dutyTimeList_ == null) {
														mapCount = (byte)(mapCount - 1);
														if (signWifiList_ == null) {
															mapCount = (byte)(mapCount - 1);
															if (signAddrList_ == null) {
																mapCount = (byte)(mapCount - 1);
																if (notInUserList_ == null) {
																	mapCount = (byte)(mapCount - 1);
																	if (userList_ == null) {
																		mapCount = (byte)(mapCount - 1);
																		if (deptList_ == null) {
																			mapCount = (byte)(mapCount - 1);
																			if ("".equals(creatorName_)) {
																				mapCount = (byte)(mapCount - 1);
																				if ("".equals(creator_)) {
																					mapCount = (byte)(mapCount - 1);
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// len grows in the same order packData writes, so each early return below matches the one
		// at the same position there.
		int len = 0;
		// mapCount
		len +=1;
		// long [id]
		len +=1;
		// Each long and int is sized by passing PackBuffer the same value that packData writes, so
		// the size follows however putLong and putInt encode it.
		len += PackBuffer.sizeOfLong(settingId_);
		// int [id]
		len +=1;
		len += PackBuffer.sizeOfInt(signinType_);
		// int [id]
		len +=1;
		len += PackBuffer.sizeOfInt(lateTime_);
		// int [id]
		len +=1;
		len += PackBuffer.sizeOfInt(leaveEarlyTime_);
		// int [id]
		len +=1;
		len += PackBuffer.sizeOfInt(isOpenFlexibleTime_);
		// int [id]
		len +=1;
		len += PackBuffer.sizeOfInt(onDutyRemindTime_);
		// int [id]
		len +=1;
		len += PackBuffer.sizeOfInt(validRange_);
		// int [id]
		len +=1;
		len += PackBuffer.sizeOfInt(cycleDays_);
		// boolean [id]
		len +=1;
		// boolean
		len +=1;
		// boolean [id]
		len +=1;
		// boolean
		len +=1;
		// boolean [id]
		len +=1;
		// boolean
		len +=1;
		// string [id]
		len +=1;
		// Strings are sized from their content by PackBuffer.sizeOfString, matching putString.
		len += PackBuffer.sizeOfString(workDay_);
		// string [id]
		len +=1;
		len += PackBuffer.sizeOfString(signinName_);
		// A count of 13 stops after signinName_, which is the smallest message unpackData accepts.
		if (mapCount == 13) {
			return len;
		}
		// string [id]
		len +=1;
		len += PackBuffer.sizeOfString(creator_);
		if (mapCount == 14) {
			return len;
		}
		// string [id]
		len +=1;
		len += PackBuffer.sizeOfString(creatorName_);
		if (mapCount == 15) {
			return len;
		}
		// array [id]
		len +=1;
		// This extra 1 is the element-type byte 6 that follows the array tag. The null branch then
		// adds 1 for the single zero length byte.
		len +=1;
		if (deptList_ == null) {
			len +=1;
		} else {
			// A non-null list costs the encoded size of its length plus each element's own size();
			// an empty list costs only the length.
			len += PackBuffer.sizeOfInt(deptList_.size());
			for (int i = 0; i < deptList_.size() ; i++) {
				len +=deptList_.get(i).size();
			}
		}
		if (mapCount == 16) {
			return len;
		}
		// array [id]
		len +=1;
		len +=1;
		if (userList_ == null) {
			len +=1;
		} else {
			len += PackBuffer.sizeOfInt(userList_.size());
			for (int i = 0; i < userList_.size() ; i++) {
				len +=userList_.get(i).size();
			}
		}
		if (mapCount == 17) {
			return len;
		}
		// array [id]
		len +=1;
		len +=1;
		if (notInUserList_ == null) {
			len +=1;
		} else {
			len += PackBuffer.sizeOfInt(notInUserList_.size());
			for (int i = 0; i < notInUserList_.size() ; i++) {
				len +=notInUserList_.get(i).size();
			}
		}
		if (mapCount == 18) {
			return len;
		}
		// array [id]
		len +=1;
		len +=1;
		if (signAddrList_ == null) {
			len +=1;
		} else {
			len += PackBuffer.sizeOfInt(signAddrList_.size());
			for (int i = 0; i < signAddrList_.size() ; i++) {
				len +=signAddrList_.get(i).size();
			}
		}
		if (mapCount == 19) {
			return len;
		}
		// array [id]
		len +=1;
		len +=1;
		if (signWifiList_ == null) {
			len +=1;
		} else {
			len += PackBuffer.sizeOfInt(signWifiList_.size());
			for (int i = 0; i < signWifiList_.size() ; i++) {
				len +=signWifiList_.get(i).size();
			}
		}
		if (mapCount == 20) {
			return len;
		}
		// array [id]
		len +=1;
		len +=1;
		if (dutyTimeList_ == null) {
			len +=1;
		} else {
			len += PackBuffer.sizeOfInt(dutyTimeList_.size());
			for (int i = 0; i < dutyTimeList_.size() ; i++) {
				len +=dutyTimeList_.get(i).size();
			}
		}
		if (mapCount == 21) {
			return len;
		}
		// array [id]
		len +=1;
		len +=1;
		if (flexibleTimeList_ == null) {
			len +=1;
		} else {
			len += PackBuffer.sizeOfInt(flexibleTimeList_.size());
			for (int i = 0; i < flexibleTimeList_.size() ; i++) {
				len +=flexibleTimeList_.get(i).size();
			}
		}
		if (mapCount == 22) {
			return len;
		}
		// array [id]
		len +=1;
		len +=1;
		if (mustSignInList_ == null) {
			len +=1;
		} else {
			len += PackBuffer.sizeOfInt(mustSignInList_.size());
			for (int i = 0; i < mustSignInList_.size() ; i++) {
				len +=mustSignInList_.get(i).size();
			}
		}
		if (mapCount == 23) {
			return len;
		}
		// array [id]
		len +=1;
		len +=1;
		if (notSignInList_ == null) {
			len +=1;
		} else {
			len += PackBuffer.sizeOfInt(notSignInList_.size());
			for (int i = 0; i < notSignInList_.size() ; i++) {
				len +=notSignInList_.get(i).size();
			}
		}
		if (mapCount == 24) {
			return len;
		}
		// boolean [id]
		len +=1;
		// boolean
		len +=1;
		if (mapCount == 25) {
			return len;
		}
		// packet [id]
		len += (restTime_ == null ? new TimeFrame() : restTime_).size() + 1;
		// The TimeFrame costs its own size plus 1 for tag 6. As in packData, a fresh TimeFrame is
		// used when restTime_ is null.
		if (mapCount == 26) {
			return len;
		}
		// boolean [id]
		len +=1;
		// boolean
		len +=1;
		if (mapCount == 27) {
			return len;
		}
		// boolean [id]
		len +=1;
		// boolean
		len +=1;
		if (mapCount == 28) {
			return len;
		}
		// boolean [id]
		len +=1;
		// boolean
		len +=1;
		if (mapCount == 29) {
			return len;
		}
		// boolean [id]
		len +=1;
		// boolean
		len +=1;
		if (mapCount == 30) {
			return len;
		}
		// int [id]
		len +=1;
		// The int at position 31 is sized from its value, like the leading ints.
		len += PackBuffer.sizeOfInt(offDutyRemindTime_);
		if (mapCount == 31) {
			return len;
		}
		// array [id]
		len +=1;
		len +=1;
		if (settingAdmins_ == null) {
			len +=1;
		} else {
			len += PackBuffer.sizeOfInt(settingAdmins_.size());
			for (int i = 0; i < settingAdmins_.size() ; i++) {
				len +=settingAdmins_.get(i).size();
			}
		}
		// A count of 32 ends after settingAdmins_, which happens when isAttendDuty_ is false and
		// settingAdmins_ is non-null.
		if (mapCount == 32) {
			return len;
		}
		// boolean [id]
		len +=1;
		// boolean
		len +=1;
		// Reached only with a count of 33, covering the full message including isAttendDuty_.
		return len;
	}

	/**
	 * Reads fields in wire order into this object, overwriting each field it reaches and leaving
	 * later fields untouched when the sender's count ends early. A tag whose base type does not
	 * match the expected one throws PackException code 5. A count below 13, or a list length
	 * outside 0 to 10485760, throws code 3.
	 */
	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		// The number of fields this class knows. It is used after the last field to skip any extra
		// fields a longer message carries.
		byte mapCount = 33;
		// The sender's count decides where reading stops. For example, a count of 26 fills fields
		// through restTime_ and returns before offDutyNeedSign_.
		byte _MapCount_ = buf.getByte();
		// The first 13 fields have no early return between them, so a smaller count cannot be
		// read.
		if (_MapCount_ < 13) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// The tag's base type is compared with the expected one, 2 for long and int here, and the
		// value is read only after the check passes.
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		settingId_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		signinType_ = buf.getInt();
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		lateTime_ = buf.getInt();
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		leaveEarlyTime_ = buf.getInt();
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isOpenFlexibleTime_ = buf.getInt();
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		onDutyRemindTime_ = buf.getInt();
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		validRange_ = buf.getInt();
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		cycleDays_ = buf.getInt();
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Tag 1 is expected for each of the three booleans in the always-present block.
		isForAll_ = buf.getBoolean();
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		syncHoliday_ = buf.getBoolean();
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		signInNotify_ = buf.getBoolean();
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		workDay_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		signinName_ = buf.getString();
		// From here on, a count check comes before each field. Fields past the sender's count keep
		// their current values, such as a new instance's defaults.
		if (_MapCount_ < 14) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		creator_ = buf.getString();
		if (_MapCount_ < 15) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		creatorName_ = buf.getString();
		if (_MapCount_ < 16) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int deptListLen = buf.getInt();
		// The length is checked before anything is allocated, so a negative or oversized value
		// fails with code 3 and never reaches the ArrayList constructor.
		if(deptListLen > 10485760 || deptListLen < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A list is allocated only for a positive length. With 0, the field keeps its current
		// value, null on a fresh object, so an empty list from the sender does not become an empty
		// list here.
		if (deptListLen > 0) {
			deptList_ = new ArrayList<DeptIdName>(deptListLen);
		}
		// Each element is a new instance unpacked from the buffer. A PackException from it
		// propagates and leaves the list partly filled.
		for (int i = 0; i < deptListLen; i++) {
			DeptIdName item = new DeptIdName();
			item.unpackData(buf);
			deptList_.add(item);
		}
		if (_MapCount_ < 17) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int userListLen = buf.getInt();
		if(userListLen > 10485760 || userListLen < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (userListLen > 0) {
			userList_ = new ArrayList<UserIdName>(userListLen);
		}
		for (int i = 0; i < userListLen; i++) {
			UserIdName item = new UserIdName();
			item.unpackData(buf);
			userList_.add(item);
		}
		if (_MapCount_ < 18) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int notInUserListLen = buf.getInt();
		if(notInUserListLen > 10485760 || notInUserListLen < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (notInUserListLen > 0) {
			notInUserList_ = new ArrayList<UserDept>(notInUserListLen);
		}
		for (int i = 0; i < notInUserListLen; i++) {
			UserDept item = new UserDept();
			item.unpackData(buf);
			notInUserList_.add(item);
		}
		if (_MapCount_ < 19) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int signAddrListLen = buf.getInt();
		if(signAddrListLen > 10485760 || signAddrListLen < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (signAddrListLen > 0) {
			signAddrList_ = new ArrayList<SignInAddr>(signAddrListLen);
		}
		for (int i = 0; i < signAddrListLen; i++) {
			SignInAddr item = new SignInAddr();
			item.unpackData(buf);
			signAddrList_.add(item);
		}
		if (_MapCount_ < 20) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int signWifiListLen = buf.getInt();
		if(signWifiListLen > 10485760 || signWifiListLen < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (signWifiListLen > 0) {
			signWifiList_ = new ArrayList<WifiInfo>(signWifiListLen);
		}
		for (int i = 0; i < signWifiListLen; i++) {
			WifiInfo item = new WifiInfo();
			item.unpackData(buf);
			signWifiList_.add(item);
		}
		if (_MapCount_ < 21) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int dutyTimeListLen = buf.getInt();
		if(dutyTimeListLen > 10485760 || dutyTimeListLen < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (dutyTimeListLen > 0) {
			dutyTimeList_ = new ArrayList<DutyTime>(dutyTimeListLen);
		}
		for (int i = 0; i < dutyTimeListLen; i++) {
			DutyTime item = new DutyTime();
			item.unpackData(buf);
			dutyTimeList_.add(item);
		}
		if (_MapCount_ < 22) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int flexibleTimeListLen = buf.getInt();
		if(flexibleTimeListLen > 10485760 || flexibleTimeListLen < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (flexibleTimeListLen > 0) {
			flexibleTimeList_ = new ArrayList<FlexibleTime>(flexibleTimeListLen);
		}
		for (int i = 0; i < flexibleTimeListLen; i++) {
			FlexibleTime item = new FlexibleTime();
			item.unpackData(buf);
			flexibleTimeList_.add(item);
		}
		if (_MapCount_ < 23) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int mustSignInListLen = buf.getInt();
		if(mustSignInListLen > 10485760 || mustSignInListLen < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (mustSignInListLen > 0) {
			mustSignInList_ = new ArrayList<SpecialSignInDate>(mustSignInListLen);
		}
		for (int i = 0; i < mustSignInListLen; i++) {
			SpecialSignInDate item = new SpecialSignInDate();
			item.unpackData(buf);
			mustSignInList_.add(item);
		}
		if (_MapCount_ < 24) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int notSignInListLen = buf.getInt();
		if(notSignInListLen > 10485760 || notSignInListLen < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (notSignInListLen > 0) {
			notSignInList_ = new ArrayList<SpecialSignInDate>(notSignInListLen);
		}
		for (int i = 0; i < notSignInListLen; i++) {
			SpecialSignInDate item = new SpecialSignInDate();
			item.unpackData(buf);
			notSignInList_.add(item);
		}
		if (_MapCount_ < 25) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isOpenRestTime_ = buf.getBoolean();
		if (_MapCount_ < 26) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// An existing TimeFrame is reused and overwritten in place; only a null field gets a new
		// one.
		if (restTime_ == null) {
			restTime_ = new TimeFrame();
		}
		// TimeFrame reads its own inner fields, so the buffer advances past the whole structure
		// before offDutyNeedSign_.
		restTime_.unpackData(buf);
		if (_MapCount_ < 27) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		offDutyNeedSign_ = buf.getBoolean();
		if (_MapCount_ < 28) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isOpenLateOffLateOn_ = buf.getBoolean();
		if (_MapCount_ < 29) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isOpenSignLimit_ = buf.getBoolean();
		if (_MapCount_ < 30) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isAllowSignAddressExc_ = buf.getBoolean();
		if (_MapCount_ < 31) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		offDutyRemindTime_ = buf.getInt();
		if (_MapCount_ < 32) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int settingAdminsLen = buf.getInt();
		// The same bounds apply to settingAdmins_ as to the earlier lists, and a zero length
		// likewise leaves the field as it was.
		if(settingAdminsLen > 10485760 || settingAdminsLen < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (settingAdminsLen > 0) {
			settingAdmins_ = new ArrayList<UserIdName>(settingAdminsLen);
		}
		for (int i = 0; i < settingAdminsLen; i++) {
			UserIdName item = new UserIdName();
			item.unpackData(buf);
			settingAdmins_.add(item);
		}
		// A count of 33 or more goes on to isAttendDuty_; any lower count has already returned.
		if (_MapCount_ < 33) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType , (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isAttendDuty_ = buf.getBoolean();
		// skip fields this version does not know
		for(int i = mapCount; i < _MapCount_; ++i) {
			// Runs only after all 33 known fields have been read. For a count of 35, it skips two
			// trailing fields so the buffer moves past them.
			buf.skipField();
		}
	}
}
