/*
 * Holds ten optional string values read from a string-to-string map of query parameters, which
 * Gson can also read and write under snake_case JSON names. The static factory fromQueryParams is
 * the one place that fills the object from such a map; the getters and setters do no checks, and
 * any field can be null. equals, hashCode and toString all cover the same ten fields, so two
 * instances built from the same map are equal and hash alike.
 */
package com.solvibex.skrillpayments.v2.data.model.plaid;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class MileTroMetadata {

    private static final String PARAM_ERROR_CODE = "error_code";
    private static final String PARAM_ERROR_MESSAGE = "error_message";
    private static final String PARAM_ERROR_TYPE = "error_type";
    private static final String PARAM_EXIT_STATUS = "exit_status";
    private static final String PARAM_INSTITUTION_SEARCH_QUERY = "institution_search_query";
    private static final String PARAM_LINK_SESSION_ID = "link_session_id";
    private static final String PARAM_MFA_TYPE = "mfa_type";
    private static final String PARAM_VIEW_NAME = "view_name";
    private static final String PARAM_REQUEST_ID = "request_id";
    private static final String PARAM_TIMESTAMP = "timestamp";

    /**
     * Every field is a plain nullable String kept exactly as received, with no parsing; the
     * timestamp, for example, is never turned into a date or number.
     */
    @SerializedName("error_code")
    private String mErrorCode;
    @SerializedName("error_message")
    private String mErrorMessage;
    @SerializedName("error_type")
    private String mErrorType;
    @SerializedName("exit_status")
    private String mExitStatus;
    @SerializedName("institution_search_query")
    private String mInstitutionSearchQuery;
    @SerializedName("link_session_id")
    private String mLinkSessionId;
    @SerializedName("mfa_type")
    private String mMfaType;
    @SerializedName("view_name")
    private String mViewName;
    @SerializedName("request_id")
    private String mRequestId;
    @SerializedName("timestamp")
    private String mTimestamp;

    /**
     * Map.get returns null for an absent key, so a missing parameter leaves its field null rather
     * than failing, and keys outside the ten are ignored. For {"error_code":"E1","view_name":"V"},
     * errorCode is "E1", viewName is "V" and the other eight fields are null. The map itself must
     * not be null because get is called on it directly.
     */
    @NonNull
    public static MileTroMetadata fromQueryParams(@NonNull final Map<String, String> queryParams) {
        final MileTroMetadata mileTroMetadata = new MileTroMetadata();
        mileTroMetadata.setErrorCode(queryParams.get(PARAM_ERROR_CODE));
        mileTroMetadata.setErrorMessage(queryParams.get(PARAM_ERROR_MESSAGE));
        mileTroMetadata.setErrorType(queryParams.get(PARAM_ERROR_TYPE));
        mileTroMetadata.setExitStatus(queryParams.get(PARAM_EXIT_STATUS));
        mileTroMetadata.setInstitutionSearchQuery(queryParams.get(PARAM_INSTITUTION_SEARCH_QUERY));
        mileTroMetadata.setLinkSessionId(queryParams.get(PARAM_LINK_SESSION_ID));
        mileTroMetadata.setMfaType(queryParams.get(PARAM_MFA_TYPE));
        mileTroMetadata.setViewName(queryParams.get(PARAM_VIEW_NAME));
        mileTroMetadata.setRequestId(queryParams.get(PARAM_REQUEST_ID));
        mileTroMetadata.setTimestamp(queryParams.get(PARAM_TIMESTAMP));

        return mileTroMetadata;
    }

    /**
     * The accessors below are plain get/set pairs that accept null and do no validation.
     */
    public String getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(final String errorCode) {
        this.mErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(final String errorMessage) {
        this.mErrorMessage = errorMessage;
    }

    public String getErrorType() {
        return mErrorType;
    }

    public void setErrorType(final String errorType) {
        this.mErrorType = errorType;
    }

    /**
     * Returns the exit status that fromQueryParams or setExitStatus stored.
     */
    public String getxitStatus() {
        return mExitStatus;
    }

    public void setExitStatus(final String exitStatus) {
        this.mExitStatus = exitStatus;
    }

    public String getInstitutionSearchQuery() {
        return mInstitutionSearchQuery;
    }

    public void setInstitutionSearchQuery(final String institutionSearchQuery) {
        this.mInstitutionSearchQuery = institutionSearchQuery;
    }

    public String getLinkSessionId() {
        return mLinkSessionId;
    }

    public void setLinkSessionId(final String linkSessionId) {
        this.mLinkSessionId = linkSessionId;
    }

    public String getMfaType() {
        return mMfaType;
    }

    public void setMfaType(final String mfaType) {
        this.mMfaType = mfaType;
    }

    public String getViewName() {
        return mViewName;
    }

    public void setViewName(final String viewName) {
        this.mViewName = viewName;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public void setRequestId(String requestId) {
        mRequestId = requestId;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(String timestamp) {
        mTimestamp = timestamp;
    }

    /**
     * getClass is used instead of instanceof, so an instance of a subclass is never equal to an
     * instance of this class. Each field is compared in a null-safe way: two nulls match, and null
     * against a non-null value does not match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MileTroMetadata that = (MileTroMetadata) o;

        if (mErrorCode != null ? !mErrorCode.equals(that.mErrorCode) : that.mErrorCode != null)
            return false;
        if (mErrorMessage != null ? !mErrorMessage.equals(that.mErrorMessage) : that.mErrorMessage != null)
            return false;
        if (mErrorType != null ? !mErrorType.equals(that.mErrorType) : that.mErrorType != null)
            return false;
        if (mExitStatus != null ? !mExitStatus.equals(that.mExitStatus) : that.mExitStatus != null)
            return false;
        if (mInstitutionSearchQuery != null ? !mInstitutionSearchQuery.equals(that.mInstitutionSearchQuery) : that.mInstitutionSearchQuery != null)
            return false;
        if (mLinkSessionId != null ? !mLinkSessionId.equals(that.mLinkSessionId) : that.mLinkSessionId != null)
            return false;
        if (mMfaType != null ? !mMfaType.equals(that.mMfaType) : that.mMfaType != null)
            return false;
        if (mViewName != null ? !mViewName.equals(that.mViewName) : that.mViewName != null)
            return false;
        if (mRequestId != null ? !mRequestId.equals(that.mRequestId) : that.mRequestId != null)
            return false;
        // The last field decides the result directly, which saves one more early return.
        return mTimestamp != null ? mTimestamp.equals(that.mTimestamp) : that.mTimestamp == null;
    }

    /**
     * Folds the same ten fields, in the same order as equals, using a multiplier of 31, with a
     * null field adding 0, so equal objects always give equal hashes. An instance whose fields are
     * all null hashes to 0, and int overflow simply wraps around.
     */
    @Override
    public int hashCode() {
        int result = mErrorCode != null ? mErrorCode.hashCode() : 0;
        result = 31 * result + (mErrorMessage != null ? mErrorMessage.hashCode() : 0);
        result = 31 * result + (mErrorType != null ? mErrorType.hashCode() : 0);
        result = 31 * result + (mExitStatus != null ? mExitStatus.hashCode() : 0);
        result = 31 * result + (mInstitutionSearchQuery != null ? mInstitutionSearchQuery.hashCode() : 0);
        result = 31 * result + (mLinkSessionId != null ? mLinkSessionId.hashCode() : 0);
        result = 31 * result + (mMfaType != null ? mMfaType.hashCode() : 0);
        result = 31 * result + (mViewName != null ? mViewName.hashCode() : 0);
        result = 31 * result + (mRequestId != null ? mRequestId.hashCode() : 0);
        result = 31 * result + (mTimestamp != null ? mTimestamp.hashCode() : 0);
        return result;
    }

    /**
     * A null field prints as the text null inside quotes, for example mErrorCode='null'. That
     * output cannot be told apart from a field that holds the literal string "null".
     */
    @Override
    public String toString() {
        return "MileTroMetadata{" +
                "mErrorCode='" + mErrorCode + '\'' +
                ", mErrorMessage='" + mErrorMessage + '\'' +
                ", mErrorType='" + mErrorType + '\'' +
                ", mExitStatus='" + mExitStatus + '\'' +
                ", mInstitutionSearchQuery='" + mInstitutionSearchQuery + '\'' +
                ", mLinkSessionId='" + mLinkSessionId + '\'' +
                ", mMfaType='" + mMfaType + '\'' +
                ", mViewName='" + mViewName + '\'' +
                ", mRequestId='" + mRequestId + '\'' +
                ", mTimestamp='" + mTimestamp + '\'' +
                '}';
    }
}
