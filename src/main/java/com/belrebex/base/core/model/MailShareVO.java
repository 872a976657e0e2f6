/*
 * Carries a mail message for sharing: key, sender name and address, subject, body, preview, send
 * time and an optional list of DiskVo images. The public constructor fills in placeholder text for
 * a missing subject or preview. The Parcel methods move all fields in one fixed order.
 */
package com.belrebex.base.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belrebex.base.R;
import com.belrebex.component.AppContext;

import java.util.ArrayList;

public class MailShareVO implements Parcelable {

    public String emailKey;
    public String subject;
    public String fromName;
    public String fromAddress;
    /**
     * sendTime and preview are final, so only the constructors can set them.
     */
    public final long sendTime;
    public String body;
    /**
     * The public constructor does not set this, so it stays null until a caller assigns it; a null
     * list comes back from the parcel as null.
     */
    public ArrayList<DiskVo> images;
    public final String preview;

    public MailShareVO(String emailKey, String fromName, String fromAddress, String body, String subject,
                       String preview, long sendTime) {
        this.emailKey = emailKey;
        this.fromName = fromName;
        this.fromAddress = fromAddress;
        this.body = body;
        this.sendTime = sendTime;
        // An empty or null subject becomes the app's localized no-subject string, and an empty
        // preview becomes the no-content string. AppContext must hold an application at
        // construction time.
        this.subject = TextUtils.isEmpty(subject)
                ? AppContext.getApplication().getString(R.string.general_no_subject)
                : subject;
        this.preview = TextUtils.isEmpty(preview) ? AppContext.getApplication().getString(R.string.general_no_content) :
                preview;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: emailKey, subject, fromName, fromAddress, body, images, preview, sendTime. The
        // Parcel constructor reads the same sequence.
        dest.writeString(this.emailKey);
        dest.writeString(this.subject);
        dest.writeString(this.fromName);
        dest.writeString(this.fromAddress);
        dest.writeString(this.body);
        dest.writeTypedList(this.images);
        dest.writeString(this.preview);
        dest.writeLong(this.sendTime);
    }

    /**
     * Values come back exactly as written, so the placeholders applied by the sending object are
     * kept.
     */
    protected MailShareVO(Parcel in) {
        this.emailKey = in.readString();
        this.subject = in.readString();
        this.fromName = in.readString();
        this.fromAddress = in.readString();
        this.body = in.readString();
        // Each image is rebuilt through DiskVo.CREATOR.
        this.images = in.createTypedArrayList(DiskVo.CREATOR);
        this.preview = in.readString();
        this.sendTime = in.readLong();
    }

    public static final Creator<MailShareVO> CREATOR = new Creator<MailShareVO>() {
        @Override
        public MailShareVO createFromParcel(Parcel source) {
            return new MailShareVO(source);
        }

        @Override
        public MailShareVO[] newArray(int size) {
            return new MailShareVO[size];
        }
    };
}
