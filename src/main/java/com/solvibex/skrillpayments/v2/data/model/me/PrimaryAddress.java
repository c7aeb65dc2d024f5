/*
 * Holds a postal address with phone, filled from JSON through Gson names or from a Parcel when
 * passed between Android components. writeToParcel and the Parcel constructor handle the seven
 * strings in one fixed order, and CREATOR links Android's unparceling to that constructor. equals
 * and hashCode both use all seven fields, while hasSameFields checks six of them against a
 * DeliveryAddress and leaves out the phone.
 */
package com.solvibex.skrillpayments.v2.data.model.me;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.fenretia.wallet.prepaid.data.network.model.DeliveryAddress;

import java.util.Objects;

public class PrimaryAddress implements Parcelable {
    /**
     * Android looks up this static field to rebuild instances; it hands each Parcel to the
     * protected constructor.
     */
    public static final Creator<PrimaryAddress> CREATOR = new Creator<PrimaryAddress>() {
        @Override
        public PrimaryAddress createFromParcel(Parcel source) {
            return new PrimaryAddress(source);
        }

        @Override
        public PrimaryAddress[] newArray(int size) {
            return new PrimaryAddress[size];
        }
    };
    @SerializedName("addressLine1")
    private String mAddressLine1;

    @SerializedName("addressLine2")
    private String mAddressLine2;

    @SerializedName("city")
    private String mCity;

    /**
     * Mapped from the JSON key "state"; the field name says id, but the key does not.
     */
    @SerializedName("state")
    private String mStateId;

    @SerializedName("countryId")
    private String mCountryId;

    @SerializedName("phone")
    private String mPhone;

    @SerializedName("postalCode")
    private String mPostalCode;

    public PrimaryAddress() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding or moving a field in one without the
     * other shifts every later value.
     */
    protected PrimaryAddress(Parcel in) {
        this.mAddressLine1 = in.readString();
        this.mAddressLine2 = in.readString();
        this.mCity = in.readString();
        this.mStateId = in.readString();
        this.mCountryId = in.readString();
        this.mPhone = in.readString();
        this.mPostalCode = in.readString();
    }

    /**
     * Leaves state, country and phone null, so such an address fails hasSameFields against a
     * DeliveryAddress that carries a non-null country code or subdivision.
     */
    public PrimaryAddress(String mAddressLine1, String mAddressLine2, String mCity, String mPostalCode) {
        this.mAddressLine1 = mAddressLine1;
        this.mAddressLine2 = mAddressLine2;
        this.mCity = mCity;
        this.mPostalCode = mPostalCode;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAddressLine1);
        dest.writeString(this.mAddressLine2);
        dest.writeString(this.mCity);
        dest.writeString(this.mStateId);
        dest.writeString(this.mCountryId);
        dest.writeString(this.mPhone);
        dest.writeString(this.mPostalCode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // PrimaryAddress.
        if (o == null || getClass() != o.getClass()) return false;
        PrimaryAddress that = (PrimaryAddress) o;
        // Objects.equals treats two nulls as equal, so two addresses with the same fields unset
        // compare equal.
        return Objects.equals(mAddressLine1, that.mAddressLine1) &&
            Objects.equals(mAddressLine2, that.mAddressLine2) &&
            Objects.equals(mCity, that.mCity) &&
            Objects.equals(mStateId, that.mStateId) &&
            Objects.equals(mCountryId, that.mCountryId) &&
            Objects.equals(mPhone, that.mPhone) &&
            Objects.equals(mPostalCode, that.mPostalCode);
    }

    public String getAddressLine1() {
        return mAddressLine1;
    }

    public String getAddressLine2() {
        return mAddressLine2;
    }

    public String getCity() {
        return mCity;
    }

    public String getCountryId() {
        return mCountryId;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getPostalCode() {
        return mPostalCode;
    }

    public String getStateId() {
        return mStateId;
    }

    /**
     * Returns false for a null argument; otherwise compares each pair with Objects.equals, so two
     * nulls match, pairing country id with getCountryCode and state id with getCountrySubdivision.
     */
    public boolean hasSameFields(@Nullable DeliveryAddress newAddress) {
        if (newAddress == null) return false;

        return Objects.equals(getAddressLine1(), newAddress.getLineOne()) &&
            Objects.equals(getAddressLine2(), newAddress.getLineTwo()) &&
            Objects.equals(getCity(), newAddress.getCity()) &&
            Objects.equals(getCountryId(), newAddress.getCountryCode()) &&
            Objects.equals(getStateId(), newAddress.getCountrySubdivision()) &&
            Objects.equals(getPostalCode(), newAddress.getPostalCode());
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields as equals, with null counting as 0, so equal objects get
        // equal hashes; with only mPostalCode set to "A", every earlier step stays 0 and the
        // result is 31 * 0 + 65 = 65.
        int result = mAddressLine1 != null ? mAddressLine1.hashCode() : 0;
        result = 31 * result + (mAddressLine2 != null ? mAddressLine2.hashCode() : 0);
        result = 31 * result + (mCity != null ? mCity.hashCode() : 0);
        result = 31 * result + (mStateId != null ? mStateId.hashCode() : 0);
        result = 31 * result + (mCountryId != null ? mCountryId.hashCode() : 0);
        result = 31 * result + (mPhone != null ? mPhone.hashCode() : 0);
        result = 31 * result + (mPostalCode != null ? mPostalCode.hashCode() : 0);
        return result;
    }

    public void setAddressLine1(String addressLine1) {
        mAddressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        mAddressLine2 = addressLine2;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public void setCountryId(String countryId) {
        mCountryId = countryId;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public void setPostalCode(String postalCode) {
        mPostalCode = postalCode;
    }

    public void setStateId(String stateId) {
        mStateId = stateId;
    }

    @Override
    public String toString() {
        // Prints all seven fields in the same order as the Parcel layout.
        return "PrimaryAddress{" +
                "mAddressLine1='" + mAddressLine1 + '\'' +
                ", mAddressLine2='" + mAddressLine2 + '\'' +
                ", mCity='" + mCity + '\'' +
                ", mStateId='" + mStateId + '\'' +
                ", mCountryId='" + mCountryId + '\'' +
                ", mPhone='" + mPhone + '\'' +
                ", mPostalCode='" + mPostalCode + '\'' +
                '}';
    }
}
