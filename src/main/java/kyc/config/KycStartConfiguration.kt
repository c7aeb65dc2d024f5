/*
 * Carries the settings for starting a KYC session through Android parcels. Each field is written
 * by hand and read back in the same order. The rationale map is written as a count followed by
 * key/content pairs, and each content uses RationaleDialogContent's own parcel format.
 */
package kyc.config

import android.os.Parcel
import android.os.Parcelable

data class KycStartConfiguration(
    val sessionId: String,
    val secureCodeHash: String,
    val rationaleMappings: Map<String, RationaleDialogContent>,
    val environment: KycEnvironment
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeString(secureCodeHash)

        // The count tells createFromParcel how many pairs to read; an empty map writes 0 and reads
        // none.
        parcel.writeInt(rationaleMappings.size)
        for ((key, value) in rationaleMappings) {
            parcel.writeString(key)
            value.writeToParcel(parcel, flags)
        }

        parcel.writeString(environment.name)
    }

    companion object CREATOR : Parcelable.Creator<KycStartConfiguration> {
        override fun createFromParcel(parcel: Parcel): KycStartConfiguration {
            val sessionId = parcel.readString()!!
            val secureCodeHash = parcel.readString()!!

            val mapSize = parcel.readInt()
            val rationaleMappings = mutableMapOf<String, RationaleDialogContent>()
            for (i in 0 until mapSize) {
                val key = parcel.readString()!!
                val value = RationaleDialogContent.createFromParcel(parcel)
                rationaleMappings[key] = value
            }

            // The environment is stored by constant name, so renaming a constant breaks parcels
            // written under the old name, because valueOf throws on names it doesn't know.
            val environment = KycEnvironment.valueOf(parcel.readString()!!)

            return KycStartConfiguration(
                sessionId, secureCodeHash, rationaleMappings, environment
            )
        }

        override fun newArray(size: Int): Array<KycStartConfiguration?> = arrayOfNulls(size)
    }
}
