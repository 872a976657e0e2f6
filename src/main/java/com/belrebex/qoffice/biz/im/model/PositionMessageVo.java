/*
 * Holds a location message: a PositionVo parsed from the extra JSON, whose url is then set from
 * the message content. Loaders run the base class first, then handleExtra. getExtraData serializes
 * positionVo, keeping nulls when asked, or defers to the base class.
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

public class PositionMessageVo extends MessageVo {

	public PositionVo positionVo;

	public PositionMessageVo() {
	}

	@Override
	public String getExtraData(boolean getNullData) {

		if (positionVo != null) {
			// When getNullData is true, CommonUtils.toJsonWithNulls is used instead of
			// JsonUtils.toJson.
			if(getNullData){
				return CommonUtils.toJsonWithNulls(positionVo);
			}
			return JsonUtils.toJson(positionVo);
		} else {
			return super.getExtraData(getNullData);
		}
	}

	@Override
	public void handleExtra(String extra) {
		if (!TextUtils.isEmpty(extra)) {
			positionVo = CommonUtils.fromJsonClass(extra, PositionVo.class);
			if (positionVo != null) {
				// Each set method calls handleExtra after the base loader, so content holds
				// whatever that loader left in it.
				positionVo.setUrl(content);
			}
		}
	}

	@Override
	public void setFromNet(ImMessage target) {
		super.setFromNet(target);

		if (target.getExtdata() != null) {
			String extra = new String(target.getExtdata());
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

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		// A null positionVo adds no bytes after the base fields.
		if (positionVo != null) {
			positionVo.writeToParcel(dest, flags);
		}
	}

	public static final Parcelable.Creator<PositionMessageVo> CREATOR = new Parcelable.Creator<PositionMessageVo>() {
		@Override
		public PositionMessageVo createFromParcel(Parcel in) {
			return new PositionMessageVo(in);
		}

		@Override
		public PositionMessageVo[] newArray(int size) {
			return new PositionMessageVo[size];
		}
	};

	public PositionMessageVo(Parcel in) {
		super(in);
		// Read without any check right after the base fields, and the url is copied from content
		// again.
		positionVo = new PositionVo(in);
		positionVo.setUrl(content);
	}

}
