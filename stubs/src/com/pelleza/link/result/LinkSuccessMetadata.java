package com.pelleza.link.result;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/** Stand-in: the institution and accounts the user picked in the bank-linking flow, sent on to the server as is. */
public final class LinkSuccessMetadata implements Parcelable {
    public final String linkSessionId;
    public final Institution institution;
    public final List<Account> accounts;

    public LinkSuccessMetadata(String linkSessionId, Institution institution, List<Account> accounts) {
        this.linkSessionId = linkSessionId;
        this.institution = institution;
        this.accounts = accounts;
    }

    public static final class Institution {
        public final String id;
        public final String name;
        public Institution(String id, String name) { this.id = id; this.name = name; }
    }

    public static final class Account {
        public final String id;
        public final String name;
        public final String mask;
        public Account(String id, String name, String mask) { this.id = id; this.name = name; this.mask = mask; }
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(linkSessionId);
        dest.writeString(institution.id);
        dest.writeString(institution.name);
        dest.writeInt(accounts.size());
        for (Account a : accounts) { dest.writeString(a.id); dest.writeString(a.name); dest.writeString(a.mask); }
    }

    public static final Creator<LinkSuccessMetadata> CREATOR = new Creator<LinkSuccessMetadata>() {
        @Override public LinkSuccessMetadata createFromParcel(Parcel in) {
            String session = in.readString();
            Institution institution = new Institution(in.readString(), in.readString());
            int n = in.readInt();
            List<Account> accounts = new java.util.ArrayList<>();
            for (int i = 0; i < n; i++) accounts.add(new Account(in.readString(), in.readString(), in.readString()));
            return new LinkSuccessMetadata(session, institution, accounts);
        }
        @Override public LinkSuccessMetadata[] newArray(int size) { return new LinkSuccessMetadata[size]; }
    };
}
