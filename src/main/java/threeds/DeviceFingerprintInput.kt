package threeds

import android.os.Parcel
import android.os.Parcelable

/**
 * Configuration data required for device fingerprint collection in 3DS authentication.
 *
 * This class holds the necessary credentials and identifiers to initialize
 * the 3DS SDK and collect device fingerprint data.
 *
 * @property apiKey The API key for 3DS authentication
 * @property accountId The account ID for 3DS authentication
 * @property cardBin The card BIN
 */
data class DeviceFingerprintInput(
    val apiKey: String,
    val accountId: String,
    val cardBin: String,
) : Parcelable {

    /**
     * Always 0, since no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Fields are written in declaration order, and createFromParcel reads them back in the same
     * order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(apiKey)
        dest.writeString(accountId)
        dest.writeString(cardBin)
    }

    companion object CREATOR : Parcelable.Creator<DeviceFingerprintInput> {
        /**
         * Each readString() is asserted non-null, so a parcel missing a field throws rather than
         * building an input with null strings.
         */
        override fun createFromParcel(parcel: Parcel) = DeviceFingerprintInput(
            apiKey = parcel.readString()!!,
            accountId = parcel.readString()!!,
            cardBin = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<DeviceFingerprintInput>(size)
    }
}
