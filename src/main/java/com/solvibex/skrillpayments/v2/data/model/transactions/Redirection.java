/*
 * Describes where to send the user next: a Link, a method string and a map of string parameters.
 * Three known parameter keys get their own getters and setters, which create the map on first
 * write. setParameters rebuilds the map from a JSONObject and skips entries that are empty or
 * can't be read. The Parcelable code writes the link, the method, the map size and then each
 * key/value pair, and the private constructor reads them back in that same order.
 */
package com.solvibex.skrillpayments.v2.data.model.transactions;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;

import app.moneytransfer.model.Link;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Object used for redirection the user for the next 3ds step.
 */
@SuppressWarnings({"WeakerAccess", "unused", "CloneDoesntCallSuperClone"})
public class Redirection implements Parcelable {

    // This key and the two below are used by both the matching getter and setter, so they must
    // equal the keys in the server's "parameters" object.
    private static final String KEY_MD = "MD";

    private static final String KEY_PA_REQ = "PaReq";

    private static final String KEY_TERM_URL = "TermUrl";

    @SerializedName("link")
    private Link mLink;

    @SerializedName("method")
    private String mMethod;

    @SerializedName("parameters")
    private Map<String, String> mParameters;

    public Redirection() {
    }

    @Nullable
    public Link getLink() {
        return mLink;
    }

    public void setLink(@NonNull Link link) {
        mLink = link;
    }

    @Nullable
    public String getMethod() {
        return mMethod;
    }

    public void setMethod(@NonNull String method) {
        mMethod = method;
    }

    @Nullable
    public Map<String, String> getParameters() {
        return mParameters;
    }

    @Nullable
    public String getMd() {
        return mParameters != null ? mParameters.get(KEY_MD) : null;
    }

    public void setMd(@NonNull String md) {
        // The map is null when the JSON had no "parameters" key, or before any setter runs, so it
        // is created on first write.
        if (mParameters == null) {
            mParameters = new HashMap<>();
        }
        mParameters.put(KEY_MD, md);
    }

    @Nullable
    public String getPaReq() {
        return mParameters != null ? mParameters.get(KEY_PA_REQ) : null;
    }

    public void setPaReq(@NonNull String paReq) {
        if (mParameters == null) {
            mParameters = new HashMap<>();
        }
        mParameters.put(KEY_PA_REQ, paReq);
    }

    @Nullable
    public String getTermUrl() {
        return mParameters != null ? mParameters.get(KEY_TERM_URL) : null;
    }

    public void setTermUrl(@NonNull String termUrl) {
        if (mParameters == null) {
            mParameters = new HashMap<>();
        }
        mParameters.put(KEY_TERM_URL, termUrl);
    }

    // Replaces the whole map, so values stored earlier through setMd, setPaReq or setTermUrl are
    // lost.
    public void setParameters(@NonNull JSONObject parameters) {
        mParameters = new HashMap<>();

        Iterator<String> keys = parameters.keys();

        while (keys.hasNext()) {
            String key = keys.next();

            // A JSONException for one key is sent to Crashlytics and only that key is skipped, so
            // the loop goes on with the rest.
            try {
                String value = parameters.getString(key);
                // TextUtils.isEmpty is true for both null and "", so neither kind of value is
                // stored.
                if (!TextUtils.isEmpty(value)) {
                    mParameters.put(key, value);
                }
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mLink, flags);

        dest.writeString(mMethod);

        // The count is written first, and is 0 for a null map, so the reader knows how many pairs
        // follow; after a round trip, a null map comes back as an empty one.
        dest.writeInt(mParameters != null ? mParameters.size() : 0);
        if (mParameters != null) {
            for (Map.Entry<String, String> entry : mParameters.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    private Redirection(Parcel in) {
        // The read order must match writeToParcel exactly: link, method, count, then key and value
        // pairs. Any change to one side must be made on the other too.
        mLink = in.readParcelable(Link.class.getClassLoader());
        mMethod = in.readString();

        int mapSize = in.readInt();
        mParameters = new HashMap<>(mapSize);
        for (int i = 0; i < mapSize; i++) {
            String key = in.readString();
            String value = in.readString();

            mParameters.put(key, value);
        }
    }

    // Android needs this static CREATOR field to rebuild a Redirection from a Parcel.
    public static final Creator<Redirection> CREATOR = new Creator<Redirection>() {
        @Override
        public Redirection createFromParcel(Parcel in) {
            return new Redirection(in);
        }

        @Override
        public Redirection[] newArray(int size) {
            return new Redirection[size];
        }
    };

}
