/*
 * Pairs an optional crypto amount text with a required fiat amount text and parcels them as two
 * strings, in that order.
 */
package crypto.withdraw.preview2

import android.os.Parcel
import android.os.Parcelable

data class CryptoTotalSpendAmount(
    val crypto: String?,
    val fiat: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(crypto)
        dest.writeString(fiat)
    }

    class CryptoTotalSpendAmountCreator : Parcelable.Creator<CryptoTotalSpendAmount> {
        override fun createFromParcel(parcel: Parcel) = CryptoTotalSpendAmount(
            parcel.readString(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<CryptoTotalSpendAmount?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CryptoTotalSpendAmount> = CryptoTotalSpendAmountCreator()
    }
}
