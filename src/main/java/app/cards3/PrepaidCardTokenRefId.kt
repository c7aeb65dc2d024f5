/*
 * Pairs a token reference id with an optional wallet id and a wallet type, and parcels them as
 * three strings in a fixed order.
 */
package app.cards3

import android.os.Parcel
import android.os.Parcelable

data class PrepaidCardTokenRefId(
    val tokenRefId: String,
    val walletId: String?,
    val walletType: WalletType,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tokenRefId)
        // A null walletId is written as a null string and readString returns null for it, so the
        // read side needs no non-null assertion here.
        dest.writeString(walletId)
        dest.writeString(walletType.name)
    }

    companion object CREATOR : Parcelable.Creator<PrepaidCardTokenRefId> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardTokenRefId {
            return PrepaidCardTokenRefId(
                parcel.readString()!!,
                parcel.readString(),
                WalletType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PrepaidCardTokenRefId?> {
            return arrayOfNulls(size)
        }
    }
}
