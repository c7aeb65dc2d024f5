/*
 * Builds the Gson-mapped request body for the Plaid step of a deposit from a country id, a session
 * id and the query parameters. newInstance fixes the direction to DEPOSIT and the ACH
 * authorization to true, reads the public token and builds the nested PlaidMetadata from the same
 * map. equals, hashCode and toString cover all six fields.
 */
package com.solvibex.skrillpayments.v2.data.model.plaid;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class PlaidRequest {

    /**
     * DEPOSIT is the only direction that newInstance ever sets.
     */
    private static final String DIRECTION_DEPOSIT = "DEPOSIT";

    @SerializedName("countryId")
    private String mCountryId;
    /**
     * mAchAuthorizationProvided is a boxed Boolean, so it stays null until it is set. mSessionId
     * is a primitive long, which defaults to 0 instead.
     */
    @SerializedName("achAuthorizationProvided")
    private Boolean mAchAuthorizationProvided;
    @SerializedName("direction")
    private String mDirection;
    @SerializedName("plaidPublicToken")
    private String mPlaidPublicToken;
    @SerializedName("plaidMetadata")
    private PlaidMetadata mPlaidMetadata;
    @SerializedName("sessionId")
    private long mSessionId;

    /**
     * PlaidMetadata.fromQueryParams also reads "public_token", so the top-level token and the
     * metadata token always hold the same value, and both are null if the key is missing.
     * countryId is stored without any checks.
     */
    @NonNull
    public static PlaidRequest newInstance(@NonNull final String countryId, final long sessionId,
                                           @NonNull final Map<String, String> queryParams) {
        final PlaidRequest plaidRequest = new PlaidRequest();
        plaidRequest.setCountryId(countryId);
        plaidRequest.setAchAuthorizationProvided(true);
        plaidRequest.setDirection(DIRECTION_DEPOSIT);
        plaidRequest.setPlaidPublicToken(queryParams.get("public_token"));
        plaidRequest.setPlaidMetadata(PlaidMetadata.fromQueryParams(queryParams));
        plaidRequest.setSessionId(sessionId);
        return plaidRequest;
    }

    public String getCountryId() {
        return mCountryId;
    }

    public void setCountryId(final String countryId) {
        this.mCountryId = countryId;
    }

    /**
     * Can return null for an instance that was not built through newInstance.
     */
    public Boolean getAchAuthorizationProvided() {
        return mAchAuthorizationProvided;
    }

    public void setAchAuthorizationProvided(final Boolean achAuthorizationProvided) {
        this.mAchAuthorizationProvided = achAuthorizationProvided;
    }

    public String getDirection() {
        return mDirection;
    }

    public void setDirection(final String direction) {
        this.mDirection = direction;
    }

    public String getPlaidPublicToken() {
        return mPlaidPublicToken;
    }

    public void setPlaidPublicToken(final String plaidPublicToken) {
        this.mPlaidPublicToken = plaidPublicToken;
    }

    public PlaidMetadata getPlaidMetadata() {
        return mPlaidMetadata;
    }

    public void setPlaidMetadata(final PlaidMetadata plaidMetadata) {
        this.mPlaidMetadata = plaidMetadata;
    }

    public long getSessionId() {
        return mSessionId;
    }

    public void setSessionId(long sessionId) {
        mSessionId = sessionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PlaidRequest that = (PlaidRequest) o;

        // The primitive session id is compared first because it is the cheapest check and needs no
        // null handling.
        if (mSessionId != that.mSessionId) return false;
        if (mCountryId != null ? !mCountryId.equals(that.mCountryId) : that.mCountryId != null)
            return false;
        if (mAchAuthorizationProvided != null ? !mAchAuthorizationProvided.equals(that.mAchAuthorizationProvided) : that.mAchAuthorizationProvided != null)
            return false;
        if (mDirection != null ? !mDirection.equals(that.mDirection) : that.mDirection != null)
            return false;
        if (mPlaidPublicToken != null ? !mPlaidPublicToken.equals(that.mPlaidPublicToken) : that.mPlaidPublicToken != null)
            return false;
        return mPlaidMetadata != null ? mPlaidMetadata.equals(that.mPlaidMetadata) : that.mPlaidMetadata == null;
    }

    @Override
    public int hashCode() {
        int result = mCountryId != null ? mCountryId.hashCode() : 0;
        result = 31 * result + (mAchAuthorizationProvided != null ? mAchAuthorizationProvided.hashCode() : 0);
        result = 31 * result + (mDirection != null ? mDirection.hashCode() : 0);
        result = 31 * result + (mPlaidPublicToken != null ? mPlaidPublicToken.hashCode() : 0);
        result = 31 * result + (mPlaidMetadata != null ? mPlaidMetadata.hashCode() : 0);
        // Folds the 64-bit session id into an int by XORing its high and low halves. A session id
        // of 1 contributes 1, and so does 4294967296, because (2^32 ^ 1) cast to int is 1.
        result = 31 * result + (int) (mSessionId ^ (mSessionId >>> 32));
        return result;
    }

    /**
     * The nested metadata is rendered through PlaidMetadata.toString, and the Boolean prints as
     * true, false or null.
     */
    @Override
    public String toString() {
        return "PlaidRequest{" +
                "mCountryId='" + mCountryId + '\'' +
                ", mAchAuthorizationProvided=" + mAchAuthorizationProvided +
                ", mDirection='" + mDirection + '\'' +
                ", mPlaidPublicToken='" + mPlaidPublicToken + '\'' +
                ", mPlaidMetadata=" + mPlaidMetadata +
                ", mSessionId=" + mSessionId +
                '}';
    }
}
