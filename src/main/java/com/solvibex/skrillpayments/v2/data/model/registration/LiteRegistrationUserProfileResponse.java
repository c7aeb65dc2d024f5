/*
 * Holds a user profile response that Gson maps from the JSON keys "id", "profile",
 * "primaryAddress" and "lightRegistration" into four fields, each with a plain getter and setter.
 * equals and hashCode both cover all four fields and treat two nulls as a match, so objects that
 * are equal always hash alike. toString prints every field by its Java name.
 */
package com.solvibex.skrillpayments.v2.data.model.registration;

import com.google.gson.annotations.SerializedName;
import com.solvibex.skrillpayments.v2.data.model.me.LightRegistration;
import com.solvibex.skrillpayments.v2.data.model.me.PrimaryAddress;

/**
 * Lite registration user profile response from server.
 */
@SuppressWarnings({"WeakerAccess"})
public class LiteRegistrationUserProfileResponse {

    @SerializedName("id")
    private long mCustomerId;

    @SerializedName("profile")
    private Profile mProfile;

    @SerializedName("primaryAddress")
    private PrimaryAddress mPrimaryAddress;

    // The JSON key is "lightRegistration", but the field and accessors say "LiteRegistrationInfo";
    // renaming the field keeps the wire key, since @SerializedName fixes it.
    @SerializedName("lightRegistration")
    private LightRegistration mLiteRegistrationInfo;

    public long getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(long customerId) {
        mCustomerId = customerId;
    }

    public Profile getProfile() {
        return mProfile;
    }

    public void setProfile(Profile profile) {
        mProfile = profile;
    }

    public PrimaryAddress getPrimaryAddress() {
        return mPrimaryAddress;
    }

    public void setPrimaryAddress(PrimaryAddress primaryAddress) {
        mPrimaryAddress = primaryAddress;
    }

    public LightRegistration getLiteRegistrationInfo() {
        return mLiteRegistrationInfo;
    }

    public void setLiteRegistrationInfo(LightRegistration liteRegistrationInfo) {
        mLiteRegistrationInfo = liteRegistrationInfo;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LiteRegistrationUserProfileResponse that = (LiteRegistrationUserProfileResponse) o;

        if (mCustomerId != that.mCustomerId) {
            return false;
        }

        // Each nullable field uses the same pattern: two nulls are equal, and one null against a
        // non-null value is unequal; otherwise the field's own equals decides.
        if (mProfile != null ? !mProfile.equals(that.mProfile) : that.mProfile != null) {
            return false;
        }

        if (mPrimaryAddress != null ? !mPrimaryAddress.equals(that.mPrimaryAddress)
                : that.mPrimaryAddress != null) {
            return false;
        }

        return mLiteRegistrationInfo != null ? mLiteRegistrationInfo.equals(that.mLiteRegistrationInfo)
                : that.mLiteRegistrationInfo == null;
    }

    @Override
    public int hashCode() {

        // Folds the 64-bit id into 32 bits by XORing its high and low halves, the same way
        // Long.hashCode does; for example, an id of 0x1_00000005 gives 1 ^ 0x1_00000005, whose low
        // 32 bits are 4.
        int result = (int) (mCustomerId ^ (mCustomerId >>> 32));

        // A null field adds 0, matching equals, where two null fields count as equal.
        result = 31 * result + (mProfile != null ? mProfile.hashCode() : 0);
        result = 31 * result + (mPrimaryAddress != null ? mPrimaryAddress.hashCode() : 0);
        result = 31 * result + (mLiteRegistrationInfo != null ? mLiteRegistrationInfo.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "LiteRegistrationUserProfileResponse{" + "mCustomerId=" + mCustomerId + ", mProfile=" + mProfile
                + ", mPrimaryAddress=" + mPrimaryAddress + ", mLiteRegistrationInfo=" + mLiteRegistrationInfo + '}';
    }
}
