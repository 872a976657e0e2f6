/*
 * Represents a message that bundles other messages, kept as a JSON string in the extra field.
 * getList turns that string into MessageVo objects, picking each subclass by its type code and
 * letting it parse its own nested extra. getExtraData writes the list back in the same shape, so
 * the list survives a round trip through storage or the network. The network, group DB and single
 * DB loading paths all end in handleExtra, which replaces list.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.protocol.msgstruct.ImMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MultiMessageVo extends MessageVo {
	public List<MessageVo> list;

	/**
	 * Never returns null. A missing "list" key makes optJSONArray return null, so array.length()
	 * throws; the catch swallows that and an empty list comes back. A failure at entry i keeps
	 * entries 0 to i-1. For example, a two-entry array whose second element is not an object
	 * yields a one-entry list.
	 */
	public static List<MessageVo> getList(String extra) {
		List<MessageVo> list = new ArrayList<MessageVo>();
		if (TextUtils.isEmpty(extra)) {
			return list;
		}
		try {
			JSONObject obj = new JSONObject(extra);
			JSONArray array = obj.optJSONArray("list");
			int length = array.length();
			if (length > 0) {
				for (int i = 0; i < length; i++) {
					JSONObject data = array.getJSONObject(i);
					int type = data.optInt("type");
					MessageVo vo = MessageVo.getMessageVo(type);
					vo.type = type;
					vo.sendTime = data.optLong("sendTime");
					vo.content = data.optString("content");
					vo.name = data.optString("name");
					vo.sendId = data.optString("sendId");
					String extraInfo = data.optString("extra");
					// Lets the concrete subclass decode its own extra, so a nested bundle recurses
					// back into getList.
					vo.handleExtra(extraInfo);
					list.add(vo);
				}
			}
		} catch (Throwable ignored) {
		}

		return list;
	}

	@Override
	public String getExtraData(boolean getNullData) {
		return getExtraData(list, getNullData);
	}

	public static String getExtraData(List<MessageVo> list, boolean getNullData) {
		if (list != null && list.size() > 0) {
			List<Map<String,Object>> dataList = new ArrayList<>();
			for (MessageVo vo : list) {
				Map<String, Object> map = new HashMap<>();
				map.put("type", vo.type);
				map.put("sendTime", vo.sendTime);
				map.put("content", vo.content);
				map.put("sendId", vo.sendId);
				map.put("name", vo.name);
				// The nested extra goes in as a string value, which getList reads back with
				// optString.
				map.put("extra", vo.getExtraData(getNullData));
				dataList.add(map);
			}
			Map<String, Object> result = new HashMap<>();
			result.put("list", dataList);
			return JsonUtils.toJson(result);
		}
		// A null or empty list gives an empty string, not "{}".
		return "";
	}

	@Override
	public void handleExtra(String extra) {
		list = getList(extra);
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

	/**
	 * list itself is not written, so a copy rebuilt from a Parcel has list null until handleExtra
	 * runs.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	}

	public static final Parcelable.Creator<MultiMessageVo> CREATOR = new Parcelable.Creator<MultiMessageVo>() {
		@Override
		public MultiMessageVo createFromParcel(Parcel in) {
			return new MultiMessageVo(in);
		}

		@Override
		public MultiMessageVo[] newArray(int size) {
			return new MultiMessageVo[size];
		}
	};

	public MultiMessageVo() {
	}

	public MultiMessageVo(Parcel in) {
		super(in);
	}
}
