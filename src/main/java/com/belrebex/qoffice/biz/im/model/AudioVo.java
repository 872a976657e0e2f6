/*
 * Passes a voice message between Android components through a Parcel. Its fields are written and
 * read in one fixed order: url, path, duration, the voice sample array, the read flag, text and
 * isProgress. text and isProgress are public fields with no accessors, but they are still
 * parceled, so their state survives the trip.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A voice message: the remote url, the local path, its duration in seconds, the wave samples, whether it was played, its recognised text and whether it is playing.
 */
public class AudioVo implements Parcelable {
    private String url;
    private String path;
    private int duration;
    private int[] voice;
    private boolean read;
    public String text;
    public boolean isProgress;

    public AudioVo() {
    }

    public AudioVo(Parcel in) {
        url = in.readString();
        path = in.readString();
        duration = in.readInt();
        // createIntArray reads the length written by writeIntArray and then that many ints, so the
        // array comes back with the same length. A null array written with writeIntArray reads
        // back as null.
        voice = in.createIntArray();
        read = in.readByte() != 0;
        text = in.readString();
        isProgress = in.readByte() != 0;
    }

    public static final Creator<AudioVo> CREATOR = new Creator<AudioVo>() {
        @Override
        public AudioVo createFromParcel(Parcel in) {
            return new AudioVo(in);
        }

        @Override
        public AudioVo[] newArray(int size) {
            return new AudioVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(path);
        dest.writeInt(duration);
        dest.writeIntArray(voice);
        // Booleans go out as bytes, 1 for true and 0 for false, matching the != 0 tests in the
        // constructor.
        dest.writeByte((byte) (read ? 1 : 0));
        dest.writeString(text);
        dest.writeByte((byte) (isProgress ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int[] getVoice() {
        return voice;
    }

    public void setVoice(int[] voice) {
        this.voice = voice;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
