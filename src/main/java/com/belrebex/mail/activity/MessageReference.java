/*
 * Immutable pointer to one message, made of account UUID, folder name, uid and an optional Flag.
 * It travels between components as a Parcelable and can be turned into a key string. equals and
 * hashCode use only the three ids, so copies made by withFlag compare equal to the original.
 */
package com.belrebex.mail.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.filter.Base64;

public class MessageReference implements Parcelable {

    private final String accountUuid;
    private final String folderName;
    private final String uid;
    private final Flag flag;

    public MessageReference(String accountUuid, String folderName, String uid, Flag flag) {
        this.accountUuid = accountUuid;
        this.folderName = folderName;
        this.uid = uid;
        this.flag = flag;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getUid() {
        return uid;
    }

    public String toKeyString() {
        StringBuilder base = new StringBuilder();
        // The key starts with "!:", then the Base64 of account, folder and uid separated by
        // colons. A non-null flag adds ":" and its enum name.
        base.append("!");
        base.append(":");
        base.append(Base64.encode(accountUuid));
        base.append(":");
        base.append(Base64.encode(folderName));
        base.append(":");
        base.append(Base64.encode(uid));
        if (flag != null) {
            base.append(":");
            base.append(flag.name());
        }
        return base.toString();
    }

    public MessageReference withFlag(Flag newFlag) {
        // Returns a new reference and leaves this one unchanged. The result still equals this one,
        // because flag is ignored by equals.
        return new MessageReference(accountUuid, folderName, uid, newFlag);
    }

    @Override
    public boolean equals( Object o) {
        // instanceof is false for null, so equals(null) returns false.
        if ( o instanceof MessageReference == false) {
            return false;
        }

        MessageReference other = (MessageReference)o;

        // Two fields match when both are null or equal. flag is not compared.
        return (
                (accountUuid == other.accountUuid || (accountUuid != null && accountUuid.equals(other.accountUuid))) &&
                        (folderName == other.folderName || (folderName != null && folderName.equals(other.folderName))) &&
                        (uid == other.uid || (uid != null && uid.equals(other.uid))));
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals. With all three null the steps give 31, then
        // 961, then 29791.
        int result = 31 + ((accountUuid == null) ? 0 : accountUuid.hashCode());
        result = 31 * result + ((folderName == null) ? 0 : folderName.hashCode());
        result = 31 * result + ((uid == null) ? 0 : uid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MessageReference{" +
                "accountUuid='" + accountUuid + '\'' +
                ", folderName='" + folderName + '\'' +
                ", uid='" + uid + '\'' +
                ", flag=" + flag +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is uid, account, folder, flag name. createFromParcel must read in
        // exactly this order.
        dest.writeString(uid);
        dest.writeString(accountUuid);
        dest.writeString(folderName);
        dest.writeString((flag == null) ? null : flag.name());
    }

    public static final Creator<MessageReference> CREATOR = new Creator<MessageReference>() {
        @Override
        public MessageReference createFromParcel(Parcel source) {
            String uid = source.readString();
            String accountUuid = source.readString();
            String folderName = source.readString();
            String flagName = source.readString();
            // A null flag is written as a null string and comes back as null.
            if (flagName != null) {
                // valueOf throws IllegalArgumentException if the parcel holds a name that is not a
                // Flag constant.
                Flag flag = Flag.valueOf(flagName);
                return new MessageReference(accountUuid, folderName, uid, flag);
            } else {
                return new MessageReference(accountUuid, folderName, uid, null);
            }
        }

        @Override
        public MessageReference[] newArray(int size) {
            return new MessageReference[size];
        }
    };
}
