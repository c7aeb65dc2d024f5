package com.pelleza.link.result;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in: the error that ended the bank-linking flow. */
public final class LinkError implements Parcelable {
    public final String errorCode;
    public final String errorMessage;

    public LinkError(String errorCode, String errorMessage) { this.errorCode = errorCode; this.errorMessage = errorMessage; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) { dest.writeString(errorCode); dest.writeString(errorMessage); }
    public static final Creator<LinkError> CREATOR = new Creator<LinkError>() {
        @Override public LinkError createFromParcel(Parcel in) { return new LinkError(in.readString(), in.readString()); }
        @Override public LinkError[] newArray(int size) { return new LinkError[size]; }
    };
}
