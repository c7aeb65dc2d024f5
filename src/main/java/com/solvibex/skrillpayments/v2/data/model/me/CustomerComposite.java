/*
 * Holds the customer record mapped by Gson from JSON: the default account, email list, mobile
 * number and its status, light registration, primary address, profile, profile settings, the
 * customer transaction type and three flags for scheduled sends. It only stores and returns these
 * objects, and the one derived value is whether the mobile number counts as verified. The nested
 * objects are separate types that Gson fills from their own field names.
 */
package com.solvibex.skrillpayments.v2.data.model.me;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.google.gson.annotations.SerializedName;
import com.solvibex.skrillpayments.v2.data.model.registration.Profile;

public class CustomerComposite {

    /**
     * Allowed values for customerTrnType, grouped by the CustomerTrnType StringDef at the end of
     * the class.
     */
    public static final String REMITTANCE_ONLY = "REMITTANCE_ONLY";
    public static final String UNDEFINED = "UNDEFINED";
    public static final String WALLET = "WALLET";

    /**
     * Status code meaning verified; compared ignoring case, so "v" also passes.
     */
    private static final String STATUS_MOBILE_VERIFIED = "V";

    /**
     * Filled from the JSON key "defaultAccount", not "account"; stays null when that key is
     * absent.
     */
    @SerializedName("defaultAccount")
    private Account mAccount;

    /**
     * StringDef is checked only by lint; Gson writes whatever string the payload holds, so null or
     * values outside the three constants can reach callers.
     */
    @SerializedName("customerTrnType")
    @Nullable
    private @CustomerTrnType String mCustomerTrnType;

    @SerializedName("emails")
    private Email[] mEmails;

    @SerializedName("hasScheduledSendCrypto")
    private boolean mHasScheduledSendCrypto;

    @SerializedName("hasScheduledSendMoney")
    private boolean mHasScheduledSendMoney;

    @SerializedName("hasScheduledSendMoneyToMobileNumber")
    private boolean mHasScheduledSendMoneyToMobileNumber;

    @SerializedName("id")
    private long mId;

    @SerializedName("lightRegistration")
    private LightRegistration mLightRegistration;

    @SerializedName("mobileNumber")
    private String mMobileNumber;

    @SerializedName("mobileNumberStatus")
    private String mMobileNumberStatus;

    @SerializedName("primaryAddress")
    private PrimaryAddress mPrimaryAddress;

    @SerializedName("profile")
    private Profile mProfile;

    @SerializedName("profileSettings")
    private ProfileSettings mProfileSettings;

    public Account getAccount() {
        return mAccount;
    }


    /**
     * Can return null when the payload omits the type, which callers must handle in addition to
     * UNDEFINED.
     */
    @Nullable
    public String getCustomerTrnType() {
        return mCustomerTrnType;
    }

    /**
     * Returns the stored array itself, so changes to its elements show through this object; null
     * when no emails were sent.
     */
    public Email[] getEmails() {
        return mEmails;
    }

    public long getId() {
        return mId;
    }

    public LightRegistration getLightRegistration() {
        return mLightRegistration;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public String getMobileNumberStatus() {
        return mMobileNumberStatus;
    }

    public PrimaryAddress getPrimaryAddress() {
        return mPrimaryAddress;
    }

    public Profile getProfile() {
        return mProfile;
    }

    public ProfileSettings getProfileSettings() {
        return mProfileSettings;
    }

    public boolean isHasScheduledSendCrypto() {
        return mHasScheduledSendCrypto;
    }

    public boolean isHasScheduledSendMoney() {
        return mHasScheduledSendMoney;
    }

    public boolean isHasScheduledSendMoneyToMobileNumber() {
        return mHasScheduledSendMoneyToMobileNumber;
    }

    /**
     * A null status yields false because the constant is the receiver of equalsIgnoreCase.
     */
    public boolean isMobileNumberVerified() {
        return STATUS_MOBILE_VERIFIED.equalsIgnoreCase(mMobileNumberStatus);
    }

    public void setAccount(Account account) {
        mAccount = account;
    }

    public void setCustomerTrnType(@Nullable @CustomerTrnType String customerTrnType) {
        mCustomerTrnType = customerTrnType;
    }

    public void setEmails(Email[] emails) {
        mEmails = emails;
    }

    public void setHasScheduledSendCrypto(boolean hasScheduledSendCrypto) {
        mHasScheduledSendCrypto = hasScheduledSendCrypto;
    }

    public void setHasScheduledSendMoney(boolean hasScheduledSendMoney) {
        mHasScheduledSendMoney = hasScheduledSendMoney;
    }

    public void setHasScheduledSendMoneyToMobileNumber(boolean hasScheduledSendMoneyToMobileNumber) {
        mHasScheduledSendMoneyToMobileNumber = hasScheduledSendMoneyToMobileNumber;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setLightRegistration(LightRegistration lightRegistration) {
        mLightRegistration = lightRegistration;
    }

    public void setMobileNumber(String mobileNumber) {
        mMobileNumber = mobileNumber;
    }

    public void setMobileNumberStatus(String mobileNumberStatus) {
        mMobileNumberStatus = mobileNumberStatus;
    }

    public void setPrimaryAddress(PrimaryAddress primaryAddress) {
        mPrimaryAddress = primaryAddress;
    }

    public void setProfile(Profile profile) {
        mProfile = profile;
    }

    public void setProfileSettings(ProfileSettings profileSettings) {
        mProfileSettings = profileSettings;
    }

    /**
     * Limits the accepted strings to the three public constants for lint only; it adds no runtime
     * check.
     */
    @StringDef({
            WALLET,
            REMITTANCE_ONLY,
            UNDEFINED
    })
    @interface CustomerTrnType {

    }
}
