/*
 * Holds one selectable item that can be passed through a Parcel and sorted with Collections-style
 * ordering. compareTo puts items whose itemId is 0 last, then items whose rank is 0, and orders
 * the rest by rank, highest first. Parceling carries only itemId, title, extra, time, rank, count
 * and selected, so the other public fields come back with their defaults after a round trip.
 */
package com.belrebex.qoffice.biz.selector.support;

import android.os.Parcel;
import android.os.Parcelable;

public class MultiItem implements Parcelable, Comparable<MultiItem>{
	private long itemId;
	private String title;
	private long extra;
	public String subtitle;
	private long rank;
	private long time;
	
	public int count;
	public int type;
	
	public boolean enabled;
	public boolean checked;
	public boolean selected;
	
	public int position;
	
	@Override
	public int compareTo(MultiItem another) {
		if(itemId == 0)
			return 1;	//如果当前item为0，则排在最后
		if(another.itemId == 0)
			return -1;
		if(rank == 0)
			return another.rank == 0 ? 0 : 1;
		if(another.rank == 0)
			return -1;
		
		// Higher rank sorts first: with ranks 5 and 2, the rank-5 item gets -1 and is placed
		// before the rank-2 item.
		if(rank > another.rank)
			return -1;
		else if(rank < another.rank)
			return 1;
		else
			return 0;
	}

	public long getExtra() {
		return extra;
	}

	public long getItemId() {
		return itemId;
	}

	public String getTitle() {
		return title;
	}

	public long getTime() {
		return time;
	}

	@Override
	public boolean equals(Object o) {
		if(o instanceof MultiItem){
			MultiItem item = (MultiItem) o;
			// Two items count as equal when their titles match, and otherwise only when they are
			// the same object; title must be non-null here or this call throws
			// NullPointerException.
			if(title.equals(item.getTitle())){
				return true;
			}
		}
		return super.equals(o);
	}

	public int getCount() {
		return count;
	}

	public MultiItem() {}

	public void setExtra(long extra) {
		this.extra = extra;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setTime(long time) {
		this.time = time;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(itemId);
		dest.writeString(title);
		dest.writeLong(extra);
		dest.writeLong(time);
		dest.writeLong(rank);
		dest.writeInt(count);
		// selected is written as an int, 1 for true and 0 for false, because the read side
		// compares against 1.
		dest.writeInt(selected ? 1 : 0);
	}
	
	public static final Parcelable.Creator<MultiItem> CREATOR = new Parcelable.Creator<MultiItem>() {
        public MultiItem createFromParcel(Parcel in) {
            return new MultiItem(in);
        }

        public MultiItem[] newArray(int size) {
            return new MultiItem[size];
        }
    };

	public MultiItem(long itemId, String title) {
		this.itemId = itemId;
		this.title = title;
	}
	
	public MultiItem(long itemId, String title, long rank, long time) {
		this.itemId = itemId;
		this.title = title;
		this.rank = rank;
		this.time = time;
	}
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them, so any field added to one
	 * method must be added at the same place in the other.
	 */
	protected MultiItem(Parcel in) {
		this.itemId = in.readLong();
		this.title = in.readString();
		this.extra = in.readLong();
		this.time = in.readLong();
		this.rank = in.readLong();
		this.count = in.readInt();
		this.selected = in.readInt() == 1;
	}
	
}
