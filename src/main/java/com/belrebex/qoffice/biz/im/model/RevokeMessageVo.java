/*
 * Message type whose overrides all defer to MessageVo: getExtraData, the three loaders and
 * writeToParcel. No code here reads or writes its four revoke fields. Neither the loaders nor a
 * Parcel round trip in this class fill them.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.protocol.msgstruct.ImMessage;

public class RevokeMessageVo extends MessageVo {
	public long revokeId;
	public String revokeName;
	public String sendRevokeId;
	public String sendRevokeName;

	@Override
	public String getExtraData(boolean getNullData) {

		return super.getExtraData(getNullData);
	}

	@Override
	public void setFromNet(ImMessage target) {
		super.setFromNet(target);

	}

	@Override
	public void setGroupFromDb(GroupMessage message) {
		super.setGroupFromDb(message);
	}

	@Override
	public void setSingleFromDb(SingleMessage message) {
		super.setSingleFromDb(message);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	}

	public static final Parcelable.Creator<RevokeMessageVo> CREATOR = new Parcelable.Creator<RevokeMessageVo>() {
		@Override
		public RevokeMessageVo createFromParcel(Parcel in) {
			return new RevokeMessageVo(in);
		}

		@Override
		public RevokeMessageVo[] newArray(int size) {
			return new RevokeMessageVo[size];
		}
	};

	public RevokeMessageVo() {
	}

	/**
	 * Reads only the base fields, matching writeToParcel.
	 */
	public RevokeMessageVo(Parcel in) {
		super(in);
	}

}
