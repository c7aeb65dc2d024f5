/*
 * Carries a named balance and its available amount, both optional strings. They are written to a
 * Parcel name first, and the nested creator reads them back in that same order.
 */
package app.form

import android.os.Parcel
import android.os.Parcelable

data class WithdrawBalance(val name: String?, val availableAmount: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(availableAmount)
        }
    }

    class WithdrawBalanceCreator : Parcelable.Creator<WithdrawBalance> {
        /**
         * The reads must mirror the order in writeToParcel. Because readString can return null, a
         * null written for either field comes back as null, so both nullable fields survive the
         * round trip.
         */
        override fun createFromParcel(parcel: Parcel) = WithdrawBalance(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<WithdrawBalance?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawBalance> = WithdrawBalanceCreator()
    }
}
