/*
 * Holds one app entry: its package, install flag, image and download links, download id, progress,
 * length and state, launch activity name, id and name. It can cross Android Parcel boundaries.
 * Plain setters and getters fill and read the fields. writeToParcel flattens them in a fixed
 * order, and the private Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.valvilia.counsellor.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class App implements Parcelable {

    /**
     * pageId has no accessor here. It only travels through the parcel and toString, and it stays 0
     * unless the Parcel constructor reads another value into it.
     */
    private int pageId;//默认为0
    private String packageName;
    private boolean isInstall;//是否安装
    private String imageUrl;
    private String downloadUrl;
    private int downloadId;//下载id
    private int downloadProgress;//下载进度
    private int length;
    private int downloadStateType;
    private String activityName;

    private long id;
    private int index;
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }


    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isInstall() {
        return isInstall;
    }

    public void setIsInstall(boolean isInstall) {
        this.isInstall = isInstall;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }


    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getDownloadStateType() {
        return downloadStateType;
    }

    public void setDownloadStateType(int downloadStateType) {
        this.downloadStateType = downloadStateType;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * Returns 0, which declares that no file descriptors are among the flattened contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel layout. The Parcel constructor must read the same types in the
     * same sequence, pageId first and activityName last, or every later field is read from the
     * wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageId);
        dest.writeString(this.packageName);
        // Stored as one byte, 1 for true and 0 for false; the reader treats any nonzero byte as
        // true.
        dest.writeByte(isInstall ? (byte) 1 : (byte) 0);
        dest.writeString(this.imageUrl);
        dest.writeString(this.downloadUrl);
        dest.writeInt(this.downloadId);
        dest.writeInt(this.downloadProgress);
        dest.writeInt(this.length);
        dest.writeInt(this.downloadStateType);
        // id is written as a long, so it must be read back with readLong; reading it as an int
        // would shift every field after it.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.activityName);
    }

    public App() {
    }

    /**
     * Reached only through CREATOR. Each read mirrors writeToParcel, and String fields that were
     * written as null come back as null.
     */
    private App(Parcel in) {
        this.pageId = in.readInt();
        this.packageName = in.readString();
        this.isInstall = in.readByte() != 0;
        this.imageUrl = in.readString();
        this.downloadUrl = in.readString();
        this.downloadId = in.readInt();
        this.downloadProgress = in.readInt();
        this.length = in.readInt();
        this.downloadStateType = in.readInt();
        this.id = in.readLong();
        this.name = in.readString();
        this.activityName = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild App objects from a
     * Parcel, either singly or as arrays.
     */
    public static final Creator<App> CREATOR = new Creator<App>() {
        @Override
        public App createFromParcel(Parcel source) {
            return new App(source);
        }

        @Override
        public App[] newArray(int size) {
            return new App[size];
        }
    };

    /**
     * Prints name, then pageId through downloadStateType; id and activityName are not included in
     * the text.
     */
    @Override
    public String toString() {
        return "App{" +
                " name = " + name +
                "pageId=" + pageId +
                ", packageName='" + packageName + '\'' +
                ", isInstall=" + isInstall +
                ", imageUrl='" + imageUrl + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", downloadId=" + downloadId +
                ", downloadProgress=" + downloadProgress +
                ", length=" + length +
                ", downloadStateType=" + downloadStateType +
                '}';
    }
}
