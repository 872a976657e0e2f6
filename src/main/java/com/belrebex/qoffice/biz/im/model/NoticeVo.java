/*
 * Parcelable holder for one content string. writeToParcel and the Parcel constructor move only
 * that string, so any new field must be added to both in the same order.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeVo implements Parcelable{

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.content);
	}

	public static final Creator<NoticeVo> CREATOR = new Creator<NoticeVo>() {
		@Override
		public NoticeVo createFromParcel(Parcel source) {
			return new NoticeVo(source);
		}

		@Override
		public NoticeVo[] newArray(int size) {
			return new NoticeVo[size];
		}
	};

	protected NoticeVo(Parcel in) {
		// readString returns null when null was written.
		this.content = in.readString();
	}

	public NoticeVo() {
	}
}
