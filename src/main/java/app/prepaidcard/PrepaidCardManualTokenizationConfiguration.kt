/*
 * Flattens a manual tokenization configuration of two strings and two ints into a Parcel in the
 * order tokenRefId, tsp, displayName, cardNetwork. createFromParcel reads them back in that same
 * order.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable

data class PrepaidCardManualTokenizationConfiguration(
    val tokenRefId: String,
    val tsp: Int,
    val displayName: String,
    val cardNetwork: Int,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tokenRefId)
        dest.writeInt(tsp)
        dest.writeString(displayName)
        dest.writeInt(cardNetwork)
    }

    companion object CREATOR : Parcelable.Creator<PrepaidCardManualTokenizationConfiguration> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardManualTokenizationConfiguration {
            // Both strings were written from non-null fields, so a null read means the parcel is
            // misaligned and the as String cast throws.
            return PrepaidCardManualTokenizationConfiguration(
                tokenRefId = parcel.readString() as String,
                tsp = parcel.readInt(),
                displayName = parcel.readString() as String,
                cardNetwork = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<PrepaidCardManualTokenizationConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
