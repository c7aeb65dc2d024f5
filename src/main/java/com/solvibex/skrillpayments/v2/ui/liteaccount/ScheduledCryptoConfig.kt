/*
 * Carries one crypto-exchange flag through a Parcel, writes it as an int, and rebuilds it through
 * a creator exposed as CREATOR.
 */
package com.solvibex.skrillpayments.v2.ui.liteaccount

import android.os.Parcel
import android.os.Parcelable

data class ScheduledCryptoConfig(
    val isCryptoExchangeEnabled: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored as 1 or 0, and createFromParcel treats any nonzero int as true, so a value read
        // back matches the value written.
        dest.writeInt(if(isCryptoExchangeEnabled) 1 else 0)
    }

    class ScheduledCryptoConfigCreator : Parcelable.Creator<ScheduledCryptoConfig> {
        override fun createFromParcel(parcel: Parcel): ScheduledCryptoConfig {
            return ScheduledCryptoConfig(
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ScheduledCryptoConfig?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field, which Android finds by name when it
         * unparcels.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledCryptoConfig> = ScheduledCryptoConfigCreator()
    }
}
