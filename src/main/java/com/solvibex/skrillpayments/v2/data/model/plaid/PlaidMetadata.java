/*
 * Builds Gson-mapped link metadata from a map of query parameters. The institution and the single
 * account are built by the fromQueryParams methods of their own types, while the accounts list
 * comes from a JSON array string stored under "accounts". A malformed accounts string is reported
 * to Crashlytics and never passed up to the caller. equals, hashCode and toString cover all six
 * fields.
 */
package com.solvibex.skrillpayments.v2.data.model.plaid;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;
import com.fenretia.wallet.utils.TextUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class PlaidMetadata {

    /**
     * mPlaidAccounts starts out null. fromQueryParams always replaces it with a non-null list, but
     * an instance created any other way keeps null until setPlaidAccounts is called.
     */
    @SerializedName("account")
    private PlaidAccount mPlaidAccount;
    @SerializedName("account_id")
    private String mAccountId;
    @SerializedName("accounts")
    private List<PlaidAccount> mPlaidAccounts = null;
    @SerializedName("institution")
    private PlaidInstitution mPlaidInstitution;
    @SerializedName("link_session_id")
    private String mLinkSessionId;
    @SerializedName("public_token")
    private String mPublicToken;

    /**
     * The three plain string values (account_id, link_session_id and public_token) come straight
     * from Map.get, so a missing key gives null. The nested objects and the list are produced by
     * helper methods.
     */
    @NonNull
    public static PlaidMetadata fromQueryParams(@NonNull final Map<String, String> queryParams) {
        final PlaidMetadata plaidMetadata = new PlaidMetadata();
        plaidMetadata.setPlaidInstitution(PlaidInstitution.fromQueryParams(queryParams));
        plaidMetadata.setPlaidAccount(PlaidAccount.fromQueryParams(queryParams));
        plaidMetadata.setAccountId(queryParams.get("account_id"));
        plaidMetadata.setPlaidAccounts(getPlaidAccounts(queryParams));
        plaidMetadata.setLinkSessionId(queryParams.get("link_session_id"));
        plaidMetadata.setPublicToken(queryParams.get("public_token"));

        return plaidMetadata;
    }

    /**
     * A null or empty "accounts" value becomes "[]", which gives an empty list. A string such as
     * '[{...},{...}]' gives two accounts. If a JSONException is thrown partway through, the
     * accounts already added are kept: for '[{...}, 5]' the first account is added,
     * getJSONObject(1) throws, and a list of one account is returned. Text that is not an array,
     * such as "{}", throws in the constructor and gives an empty list.
     */
    @NonNull
    private static List<PlaidAccount> getPlaidAccounts(@NonNull final Map<String, String> queryParams) {
        List<PlaidAccount> accounts = new ArrayList<>();
        try {
            String accountsString = queryParams.get("accounts");
            JSONArray jsonArray =
                    new JSONArray(TextUtils2.isNullOrEmpty(accountsString) ? "[]" : accountsString);
            for (int i = 0; i < jsonArray.length(); i++) {
                accounts.add(PlaidAccount.fromJsonObject(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            // The exception is recorded and not rethrown, so fromQueryParams still returns a
            // complete object with a non-null list.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return accounts;
    }

    public PlaidInstitution getPlaidInstitution() {
        return mPlaidInstitution;
    }

    public void setPlaidInstitution(final PlaidInstitution plaidInstitution) {
        this.mPlaidInstitution = plaidInstitution;
    }

    public PlaidAccount getPlaidAccount() {
        return mPlaidAccount;
    }

    public void setPlaidAccount(final PlaidAccount plaidAccount) {
        this.mPlaidAccount = plaidAccount;
    }

    public String getAccountId() {
        return mAccountId;
    }

    public void setAccountId(final String accountId) {
        this.mAccountId = accountId;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to it also show up in
     * this object.
     */
    public List<PlaidAccount> getPlaidAccounts() {
        return mPlaidAccounts;
    }

    public void setPlaidAccounts(final List<PlaidAccount> plaidAccounts) {
        this.mPlaidAccounts = plaidAccounts;
    }

    public String getLinkSessionId() {
        return mLinkSessionId;
    }

    public void setLinkSessionId(final String linkSessionId) {
        this.mLinkSessionId = linkSessionId;
    }

    public String getPublicToken() {
        return mPublicToken;
    }

    public void setPublicToken(final String publicToken) {
        this.mPublicToken = publicToken;
    }

    /**
     * The list comparison relies on List.equals, so the accounts must match in order and element
     * by element, using the equals method of the account type.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PlaidMetadata that = (PlaidMetadata) o;

        if (mPlaidInstitution != null ? !mPlaidInstitution.equals(that.mPlaidInstitution) : that.mPlaidInstitution != null)
            return false;
        if (mPlaidAccount != null ? !mPlaidAccount.equals(that.mPlaidAccount) : that.mPlaidAccount != null)
            return false;
        if (mAccountId != null ? !mAccountId.equals(that.mAccountId) : that.mAccountId != null)
            return false;
        if (mPlaidAccounts != null ? !mPlaidAccounts.equals(that.mPlaidAccounts) : that.mPlaidAccounts != null)
            return false;
        if (mLinkSessionId != null ? !mLinkSessionId.equals(that.mLinkSessionId) : that.mLinkSessionId != null)
            return false;
        return mPublicToken != null ? mPublicToken.equals(that.mPublicToken) : that.mPublicToken == null;
    }

    /**
     * Uses the same 31-multiplier fold over the same fields as equals, with 0 for a null field,
     * which keeps hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = mPlaidInstitution != null ? mPlaidInstitution.hashCode() : 0;
        result = 31 * result + (mPlaidAccount != null ? mPlaidAccount.hashCode() : 0);
        result = 31 * result + (mAccountId != null ? mAccountId.hashCode() : 0);
        result = 31 * result + (mPlaidAccounts != null ? mPlaidAccounts.hashCode() : 0);
        result = 31 * result + (mLinkSessionId != null ? mLinkSessionId.hashCode() : 0);
        result = 31 * result + (mPublicToken != null ? mPublicToken.hashCode() : 0);
        return result;
    }

    /**
     * The nested institution, account and list are rendered through their own toString methods.
     */
    @Override
    public String toString() {
        return "PlaidMetadata{" +
                "mPlaidInstitution=" + mPlaidInstitution +
                ", mPlaidAccount=" + mPlaidAccount +
                ", mAccountId='" + mAccountId + '\'' +
                ", mPlaidAccounts=" + mPlaidAccounts +
                ", mLinkSessionId='" + mLinkSessionId + '\'' +
                ", mPublicToken='" + mPublicToken + '\'' +
                '}';
    }
}
