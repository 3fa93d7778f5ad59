/*
 * Represents one index entry that Android can pass between components through a Parcel. It names
 * its target by activityName or shortcutPath and carries install, download, type, selection and
 * position state. The private constructor, reached through CREATOR, reads fields back in the order
 * writeToParcel writes them, because a Parcel stores values by position rather than by name.
 * equals keys an entry on activityName, falling back to shortcutPath, and hashCode uses
 * activityName only.
 */
package com.valvilia.counsellor.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**索引条目类
 */
public class Shortcut  implements Parcelable{
    /**
     * Two groups of codes reuse the values 1 and 2, so an int alone does not say which group it
     * belongs to; nothing in this class reads these constants.
     */
    public static final int  EXTENSION_IMAGE_TYPE = 1;
    public static final int  EXTENSION_OTHER_TYPE = 2;
    public static final int  APP_SHORTCUT_PAGE_TYPE = 1;
    public static final int  FILE_SHORTCUT_PAGE_TYPE = 2;
    private String shortcutPath;
    private boolean isInstall;
    private String imageUrl;
    private String downloadUrl;
    private int downloadId;
    private int downloadProgress;
    private int length;
    private int downloadStateType;
    /**
     * mIsEdit, mFileType and index are not written to the parcel, so an entry rebuilt from a
     * Parcel has them at false, 0 and 0.
     */
    private boolean mIsEdit;
    private int shortcutType;
    private int id;
    private String name;
    private String activityName;
    public int mFileType;
    private int index;
    private boolean select;

    public boolean isEdit() {
        return mIsEdit;
    }

    public void setIsEdit(boolean isEdit) {
        this.mIsEdit = isEdit;
    }

    public int getShortcutType() {
        return shortcutType;
    }

    public void setShortcutType(int shortcutType) {
        this.shortcutType = shortcutType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIndex(int position) {
        this.index = position;
    }


    public int getIndex() {
        return this.index;
    }

    public String getShortcutPath() {
        return shortcutPath;
    }

    public void setShortcutPath(String shortcutPath) {
        this.shortcutPath = shortcutPath;
    }

    public boolean isInstall() {
        return isInstall;
    }

    public void setIsInstall(boolean install) {
        isInstall = install;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public Shortcut(){}

    /**
     * Used only by CREATOR; the reads consume the parcel strictly in sequence, so inserting or
     * reordering a field here without the same change in writeToParcel shifts every later value.
     */
    private Shortcut(Parcel in) {
        shortcutPath = in.readString();
        isInstall = in.readByte() != 0;
        imageUrl = in.readString();
        downloadUrl=in.readString();
        downloadId=in.readInt();
        downloadProgress=in.readInt();
        length=in.readInt();
        downloadStateType=in.readInt();
        // id is written as a long in writeToParcel
        id = (int) in.readLong();
        name = in.readString();
        activityName = in.readString();
        shortcutType = in.readInt();
        select = in.readByte() != 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Shortcut shortcut = (Shortcut) o;

        // Equality rests on activityName when either side has one, and otherwise on shortcutPath.
        // Name, id, download state and selection are ignored. Two entries where both of these are
        // null are equal only if they are the same object.
        if (activityName != null || shortcut.activityName != null) return activityName != null && activityName.equals(shortcut.activityName);
        return shortcutPath != null && shortcutPath.equals(shortcut.shortcutPath);

    }

    /**
     * Consistent with equals: entries equal by activityName share its hash, and entries equal by
     * shortcutPath alone both have a null activityName and so both hash to 0. Many path-only
     * entries in a HashSet therefore share one bucket.
     */
    @Override
    public int hashCode() {
        return activityName != null ? activityName.hashCode() : 0;
    }

    public static final Creator<Shortcut> CREATOR = new Creator<Shortcut>() {
        @Override
        public Shortcut createFromParcel(Parcel in) {
            return new Shortcut(in);
        }

        @Override
        public Shortcut[] newArray(int size) {
            return new Shortcut[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shortcutPath);
        dest.writeByte((byte) (isInstall ? 1 : 0));
        dest.writeString(imageUrl);
        dest.writeString(downloadUrl);
        dest.writeInt(downloadId);
        dest.writeInt(downloadProgress);
        dest.writeInt(length);
        dest.writeInt(downloadStateType);
        // The int id is widened to a long here and narrowed back by the constructor's cast; a
        // value that started as an int comes back unchanged, for example 42 to 42L to 42.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(activityName);
        dest.writeInt(shortcutType);
        dest.writeInt(select?1:0);
    }
}
