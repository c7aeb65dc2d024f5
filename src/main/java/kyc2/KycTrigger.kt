package kyc2

import android.os.Parcel
import android.os.Parcelable

/**
 * What started a KYC flow. Intents carry it by constant name (valueOf reads it back), and the
 * KYC session requests turn it into their trigger string.
 */
enum class KycTrigger : Parcelable {
    WITHDRAW,
    US_LIMITS,
    PROVIDE_KYC_DETAILS,
    UNKNOWN;

    override fun describeContents(): Int = 0

    /**
     * Only the constant name is written; createFromParcel reads it back by name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<KycTrigger> {
        override fun createFromParcel(parcel: Parcel): KycTrigger =
            valueOf(parcel.readString() ?: UNKNOWN.name)

        override fun newArray(size: Int): Array<KycTrigger?> = arrayOfNulls(size)
    }
}
