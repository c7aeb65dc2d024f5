/*
 * Holds one account as read from JSON through Gson field names: raw, available, display and
 * auto-withdrawal balances as doubles, plus id, currency, type, status and company. The company
 * field is read through CompanyTypeAdapter and starts as Company.UNKNOWN, so a payload without
 * that key leaves UNKNOWN rather than null. isActive and isEmpty derive flags from the string
 * fields and company, and the setters let callers fill or overwrite any field after parsing.
 */
package com.solvibex.skrillpayments.v2.data.model.me;

import android.text.TextUtils;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.solvibex.skrillpayments.v2.data.gson.CompanyTypeAdapter;

public class Account {

    /**
     * Compared ignoring case, so "ACTIVE", "active" and "Active" all count as active.
     */
    private static final String STATUS_ACTIVE = "ACTIVE";

    @SerializedName("autoWithdrawalAvailableBalance")
    private double mAutoWithdrawalAvailableBalance;

    @SerializedName("availableBalance")
    private double mAvailableBalance;

    @SerializedName("balance")
    private double mBalance;

    /**
     * The initializer runs in the implicit no-arg constructor, which Gson can use, so a missing
     * "company" key keeps UNKNOWN; setCompany can still store null, which isEmpty accepts as
     * empty.
     */
    @SerializedName("company")
    @JsonAdapter(CompanyTypeAdapter.class)
    private Company mCompany = Company.UNKNOWN;

    @SerializedName("currency")
    private String mCurrencyId;

    @SerializedName("displayAvailableBalance")
    private double mDisplayAvailableBalance;

    @SerializedName("displayBalance")
    private double mDisplayBalance;

    @SerializedName("id")
    private long mId;

    @SerializedName("status")
    private String mStatus;

    @SerializedName("type")
    private String mType;

    public double getAutoWithdrawalAvailableBalance() {
        return mAutoWithdrawalAvailableBalance;
    }

    public double getAvailableBalance() {
        return mAvailableBalance;
    }

    public double getBalance() {
        return mBalance;
    }

    public Company getCompany() {
        return mCompany;
    }

    public String getCurrencyId() {
        return mCurrencyId;
    }

    public double getDisplayAvailableBalance() {
        return mDisplayAvailableBalance;
    }

    public double getDisplayBalance() {
        return mDisplayBalance;
    }

    public long getId() {
        return mId;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getType() {
        return mType;
    }

    /**
     * The constant is the receiver of equalsIgnoreCase, so a null status returns false instead of
     * throwing.
     */
    public boolean isActive() {
        return STATUS_ACTIVE.equalsIgnoreCase(mStatus);
    }

    /**
     * True only when currency, type and status are each null or "" and company is null or
     * Company.UNKNOWN; any one populated field makes the account non-empty.
     */
    public boolean isEmpty() {
        // Balances and id are not checked, so an account with a non-zero balance but no currency,
        // type, status or known company still counts as empty.
        return TextUtils.isEmpty(mCurrencyId)
            && TextUtils.isEmpty(mType)
            && TextUtils.isEmpty(mStatus)
            && (mCompany == null || mCompany == Company.UNKNOWN);
    }

    public void setAutoWithdrawalAvailableBalance(double autoWithdrawalAvailableBalance) {
        mAutoWithdrawalAvailableBalance = autoWithdrawalAvailableBalance;
    }

    public void setAvailableBalance(double availableBalance) {
        mAvailableBalance = availableBalance;
    }

    public void setBalance(double balance) {
        mBalance = balance;
    }

    public void setCompany(Company company) {
        mCompany = company;
    }

    public void setCurrencyId(String currencyId) {
        mCurrencyId = currencyId;
    }

    public void setDisplayAvailableBalance(double displayAvailableBalance) {
        mDisplayAvailableBalance = displayAvailableBalance;
    }

    public void setDisplayBalance(double displayBalance) {
        mDisplayBalance = displayBalance;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public void setType(String type) {
        mType = type;
    }

    @Override
    public String toString() {
        // Includes all ten fields, in an order that differs from the declaration order.
        return "Account{" +
                "mBalance=" + mBalance +
                ", mDisplayBalance=" + mDisplayBalance +
                ", mId=" + mId +
                ", mCurrencyId='" + mCurrencyId + '\'' +
                ", mType='" + mType + '\'' +
                ", mStatus='" + mStatus + '\'' +
                ", mAvailableBalance=" + mAvailableBalance +
                ", mDisplayAvailableBalance=" + mDisplayAvailableBalance +
                ", mAutoWithdrawalAvailableBalance=" + mAutoWithdrawalAvailableBalance +
                ", mCompany=" + mCompany +
                '}';
    }
}
