/*
 * Carries KYC verification settings (a status, two feature flags and a trigger) across Parcel
 * boundaries. Booleans are stored as the ints 1 or 0 and read back as true when nonzero. Reads
 * must follow the write order: status, mroif flag, address flag, trigger.
 */
package kyc2

import android.os.Parcel
import android.os.Parcelable
import kyc3.KycStatus

/**
 * Kyc verification configuration class
 */
data class KycConfiguration(
    val kycStatus: KycStatus,
    val isMroifEnabled: Boolean = true,
    val isAddressVerificationEnabled: Boolean = true,
    val kycTrigger: KycTrigger = KycTrigger.UNKNOWN
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(kycStatus, flags)
        dest.writeInt(if (isMroifEnabled) 1 else 0)
        dest.writeInt(if (isAddressVerificationEnabled) 1 else 0)
        // The trigger writes itself, and KycTrigger.createFromParcel reads it back as the last
        // field.
        kycTrigger.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "KycConfiguration(" +
            "kycStatus=$kycStatus, " +
            "isMroifEnabled=$isMroifEnabled, " +
            "isAddressVerificationEnabled=$isAddressVerificationEnabled, " +
            "kycTrigger=$kycTrigger" +
            ")"
    }

    companion object CREATOR : Parcelable.Creator<KycConfiguration> {
        override fun createFromParcel(parcel: Parcel): KycConfiguration {
            return KycConfiguration(
                parcel.readParcelable<KycStatus>(KycConfiguration::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                KycTrigger.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<KycConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
