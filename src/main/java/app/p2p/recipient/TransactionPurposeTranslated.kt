/*
 * A Parcelable pair of purpose id and display title. Both strings are written id first and read
 * back in the same order.
 */
package app.p2p.recipient

import android.os.Parcel
import android.os.Parcelable

data class TransactionPurposeTranslated(
    val id: String,
    val title: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<TransactionPurposeTranslated> {
        override fun createFromParcel(parcel: Parcel): TransactionPurposeTranslated {
            return TransactionPurposeTranslated(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<TransactionPurposeTranslated?> {
            return arrayOfNulls(size)
        }
    }
}
