/*
 * Carries a session's id, status and instrument-verified flag between Android components by
 * flattening into a Parcel and rebuilding through the static CREATOR.
 */
package app.banking.models

import android.os.Parcel
import android.os.Parcelable

data class PlaidSession(
    val id: Long,
    val status: String,
    val isInstrumentVerified: Boolean,
    val instrumentId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(status)
        // The flag travels as an Int, 1 or 0, and createFromParcel reads any nonzero value back as
        // true.
        parcel.writeInt((if (isInstrumentVerified) 1 else 0))
        parcel.writeString(instrumentId)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PlaidSession> = PlaidSessionCreator()
    }

    class PlaidSessionCreator : Parcelable.Creator<PlaidSession> {
        override fun newArray(size: Int): Array<PlaidSession?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads back in exactly the order writeToParcel wrote, and both strings are asserted
         * non-null.
         */
        override fun createFromParcel(parcel: Parcel): PlaidSession {
            return PlaidSession(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }
    }
}
