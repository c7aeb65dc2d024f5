package com.pelleza.link.result;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in: where the user left the bank-linking flow. */
public final class LinkExitMetadata implements Parcelable {
    public final String linkSessionId;
    public final String status;

    public LinkExitMetadata(String linkSessionId, String status) { this.linkSessionId = linkSessionId; this.status = status; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) { dest.writeString(linkSessionId); dest.writeString(status); }
    public static final Creator<LinkExitMetadata> CREATOR = new Creator<LinkExitMetadata>() {
        @Override public LinkExitMetadata createFromParcel(Parcel in) { return new LinkExitMetadata(in.readString(), in.readString()); }
        @Override public LinkExitMetadata[] newArray(int size) { return new LinkExitMetadata[size]; }
    };
}
