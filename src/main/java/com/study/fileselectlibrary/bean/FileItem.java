/*
 * Carries one file path through an Intent as a Parcelable. writeToParcel writes the single string
 * and the Parcel constructor reads it back, so any field added must be written and read in the
 * same order. The framework rebuilds items through CREATOR.
 */
package com.study.fileselectlibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked file, returned by AllFileActivity in the parcelable list "file".
 */
public class FileItem implements Parcelable {

    private final String path;

    public FileItem(String path) {
        this.path = path;
    }

    protected FileItem(Parcel in) {
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        // Zero: the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<FileItem> CREATOR = new Creator<FileItem>() {
        @Override
        public FileItem createFromParcel(Parcel in) {
            return new FileItem(in);
        }

        @Override
        public FileItem[] newArray(int size) {
            return new FileItem[size];
        }
    };
}
