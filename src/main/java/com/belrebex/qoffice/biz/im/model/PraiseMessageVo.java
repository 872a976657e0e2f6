/*
 * Holds a message whose payload is a PraiseVo parsed from the extra JSON. setFromNet,
 * setGroupFromDb and setSingleFromDb each load the base fields first and then hand the extra text
 * to handleExtra. getExtraData turns mPraiseVo back into JSON, or uses the base class result when
 * it is null.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.protocol.msgstruct.ImMessage;

public class PraiseMessageVo extends MessageVo {

	public PraiseVo mPraiseVo;

	public PraiseMessageVo() {
	}

	@Override
	public String getExtraData(boolean getNullData) {

		if (mPraiseVo != null) {

			return JsonUtils.toJson(mPraiseVo);
		} else {
			return super.getExtraData(getNullData);
		}
	}

	@Override
	public void handleExtra(java.lang.String extra) {
		// A null or empty extra leaves mPraiseVo as it was.
		if (!TextUtils.isEmpty(extra)) {
			mPraiseVo = CommonUtils.fromJsonClass(extra, PraiseVo.class);
		}
	}

	@Override
	public void setFromNet(ImMessage target) {
		super.setFromNet(target);

		if (target.getExtdata() != null) {
			// The extdata bytes are decoded with the platform default charset.
			java.lang.String extra = new java.lang.String(target.getExtdata());
			handleExtra(extra);
		}
	}

	@Override
	public void setGroupFromDb(GroupMessage message) {
		super.setGroupFromDb(message);
		handleExtra(message.getExtra());
	}

	@Override
	public void setSingleFromDb(SingleMessage message) {
		super.setSingleFromDb(message);
		handleExtra(message.getExtra());
	}

	/**
	 * mPraiseVo, or null, follows the base fields. The Parcel constructor reads it back at the same
	 * position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(mPraiseVo, flags);
	}

	public static final Parcelable.Creator<PraiseMessageVo> CREATOR = new Parcelable.Creator<PraiseMessageVo>() {
		@Override
		public PraiseMessageVo createFromParcel(Parcel in) {
			return new PraiseMessageVo(in);
		}

		@Override
		public PraiseMessageVo[] newArray(int size) {
			return new PraiseMessageVo[size];
		}
	};

	public PraiseMessageVo(Parcel in) {
		super(in);
		// Reads after super(in) to match the write order. The PraiseVo class loader resolves its
		// CREATOR, and a written null comes back as null.
		mPraiseVo = in.readParcelable(PraiseVo.class.getClassLoader());
	}
}
