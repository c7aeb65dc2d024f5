package com.solvibex.skrillpayments.v2.data.model.restrictions;

import androidx.annotation.Nullable;

import com.solvibex.skrillpayments.v2.data.model.me.KycStatus;

/**
 * Object that have data about restrictions.
 */
@SuppressWarnings({"CloneDoesntCallSuperClone", "WeakerAccess", "unused"})
public class RestrictionData {

    // Either field may be null. With null restrictions, every has* check below returns false.
    @Nullable
    private RestrictionsResponse mRestrictions;

    @Nullable
    private KycStatus mKycStatus;

    public RestrictionData() {
    }

    // The KYC status stays null until it is set.
    public RestrictionData(@Nullable RestrictionsResponse restrictions) {
        mRestrictions = restrictions;
    }

    public RestrictionData(@Nullable RestrictionsResponse restrictions, @Nullable KycStatus kycStatus) {
        mRestrictions = restrictions;
        mKycStatus = kycStatus;
    }

    @Nullable
    public KycStatus getKycStatus() {
        return mKycStatus;
    }

    @Nullable
    public RestrictionsResponse getRestrictions() {
        return mRestrictions;
    }

    public void setKycStatus(@Nullable KycStatus kycStatus) {
        mKycStatus = kycStatus;
    }

    public void setRestrictions(@Nullable RestrictionsResponse restrictions) {
        mRestrictions = restrictions;
    }

    /**
     * Check is should user contact support in order to get resolution for restriction.
     *
     * @return {@code true} when user receives a restriction with Contact Us resolution.
     */
    public boolean hasContactUsRestrictions() {
        // The literal's equals is called, so a null resolution gives false. The match is exact and
        // case-sensitive.
        return mRestrictions != null && "CONTACT_SUPPORT".equals(mRestrictions.getResolution());
    }

    /**
     * Check is kyc restriction exists.
     *
     * @return true if kyc restriction exists, false otherwise.
     */
    public boolean hasKycRestriction() {
        return mRestrictions != null && "KYC".equals(mRestrictions.getResolution());
    }

    /**
     * Check is should user logout from native app and login to web view in order to get resolution for restriction.
     *
     * @return {@code true} when user receives a restriction with Web Log In resolution.
     */
    public boolean hasWebLoginRestriction() {
        return mRestrictions != null && "WEB_LOGIN".equals(mRestrictions.getResolution());
    }

    /**
     * Check do {@link #mRestrictions} have any active restrctions
     *
     * @return {@code true} when {@link #mRestrictions} have restrictions
     */
    public boolean hasRestrictions() {
        // Reads only the active flag, not the resolution, so it can differ from the resolution
        // checks above.
        return mRestrictions != null && mRestrictions.isActiveRestrictions();
    }

    // Uses instanceof, so subclass instances can be equal to this one. Symmetry holds only while
    // subclasses keep this equals.
    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof RestrictionData)) {
            return false;
        }

        RestrictionData restrictionData = (RestrictionData) obj;

        return (restrictionData.mRestrictions != null ? restrictionData.mRestrictions.equals(mRestrictions)
                : mRestrictions == null)
                && (restrictionData.mKycStatus != null ? restrictionData.mKycStatus.equals(mKycStatus)
                : mKycStatus == null);
    }

    @Override
    public int hashCode() {
        // With both fields null the hash is 17 * 31 * 31 = 16337.
        int result = 17;
        result = 31 * result + (mRestrictions != null ? mRestrictions.hashCode() : 0);
        result = 31 * result + (mKycStatus != null ? mKycStatus.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Gives an empty string when both fields are null. With only a KYC status, the text starts
        // with ", ".
        return (mRestrictions != null ? "restrictions= " + mRestrictions.toString() : "")
                + (mKycStatus != null ? ", kycStatus= " + mKycStatus : "");
    }

}
