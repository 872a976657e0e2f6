/*
 * Splits a vote's participants into those who have voted and those who have not, and carries both
 * lists across Android Parcels. writeToParcel and the private Parcel constructor, which is reached
 * through CREATOR, must handle the two lists in the same order.
 */
package com.belrebex.qoffice.biz.vote.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VoteMembers implements Parcelable {
    public List<VoteUser> voted;
    public List<VoteUser> notVoted;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Voted goes first, and the reading constructor pulls the lists back in this same order,
        // so changing only one side would swap the two groups.
        out.writeList(voted);
        out.writeList(notVoted);
    }

    public static final Creator<VoteMembers> CREATOR = new Creator<VoteMembers>() {
        public VoteMembers createFromParcel(Parcel in) {
            return new VoteMembers(in);
        }

        public VoteMembers[] newArray(int size) {
            return new VoteMembers[size];
        }

    };

    private VoteMembers(Parcel in) {
        voted = new ArrayList<VoteUser>();
        notVoted = new ArrayList<VoteUser>();
        // the app's class loader is needed to resolve VoteUser
        in.readList(voted, VoteUser.class.getClassLoader());
        in.readList(notVoted, VoteUser.class.getClassLoader());
    }

    public VoteMembers() {
        super();
    }

}
