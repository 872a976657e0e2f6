/*
 * Parcelable record of the schedule information stored with an outgoing mail: subject, account,
 * uid and folder. Instances come from the public constructor, from JSON through Gson via fromJson,
 * or from a Parcel through CREATOR. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.belrebex.mail.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.belrebex.component.util.JsonUtils;

/**
 * 发邮件时保存的日程信息
 */
public class ScheduleAttach implements Parcelable {

    public String subject;
    public String mailAccount;
    public String uid;
    public String folder;


    public ScheduleAttach(String subject, String mailAccount, String uid,String folder) {
        this.mailAccount = mailAccount;
        this.subject = subject;
        this.uid = uid;
        this.folder = folder;
    }

    /**
     * The anonymous TypeToken captures the concrete type for the Gson-based JsonUtils call.
     */
    public static ScheduleAttach fromJson(String json) {
        return JsonUtils.fromJsonType(json, new TypeToken<ScheduleAttach>() {}.getType());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order subject, mailAccount, uid, folder must match the reads in the Parcel
        // constructor, or the fields come back shifted.
        dest.writeString(this.subject);
        dest.writeString(this.mailAccount);
        dest.writeString(this.uid);
        dest.writeString(this.folder);
    }

    protected ScheduleAttach(Parcel in) {
        this.subject = in.readString();
        this.mailAccount = in.readString();
        this.uid = in.readString();
        this.folder = in.readString();
    }

    /**
     * The Parcelable contract requires this static CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<ScheduleAttach> CREATOR = new Parcelable.Creator<ScheduleAttach>() {
        @Override
        public ScheduleAttach createFromParcel(Parcel source) {
            return new ScheduleAttach(source);
        }

        @Override
        public ScheduleAttach[] newArray(int size) {
            return new ScheduleAttach[size];
        }
    };
}
