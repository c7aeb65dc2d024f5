/*
 * Holds one email address entry from JSON with its id and flags for disabled, primary and quick
 * checkout; isEmpty reports whether the address text is missing.
 */
package com.solvibex.skrillpayments.v2.data.model.me;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class Email {

    @SerializedName("disabled")
    private boolean mDisabled;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("id")
    private long mId;

    @SerializedName("primary")
    private boolean mPrimary;

    @SerializedName("quickCheckout")
    private boolean mQuickCheckout;

    public String getEmail() {
        return mEmail;
    }

    public long getId() {
        return mId;
    }

    public boolean isDisabled() {
        return mDisabled;
    }

    /**
     * True for both null and "", so an entry with flags set but no address still counts as empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(mEmail);
    }

    public boolean isPrimary() {
        return mPrimary;
    }

    public boolean isQuickCheckout() {
        return mQuickCheckout;
    }

    public void setDisabled(boolean disabled) {
        mDisabled = disabled;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setPrimary(boolean primary) {
        mPrimary = primary;
    }

    public void setQuickCheckout(boolean quickCheckout) {
        mQuickCheckout = quickCheckout;
    }

    @Override
    public String toString() {
        // Prints the address first and the id last, unlike the declaration order.
        return "Email{" +
                "mEmail='" + mEmail + '\'' +
                ", mDisabled=" + mDisabled +
                ", mPrimary=" + mPrimary +
                ", mQuickCheckout=" + mQuickCheckout +
                ", mId=" + mId +
                '}';
    }
}
