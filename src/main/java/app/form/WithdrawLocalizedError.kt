/*
 * Holds an error title and message and packs them into a Parcel as two strings, title first. The
 * nested creator unpacks them in that same order.
 */
package app.form

import android.os.Parcel
import android.os.Parcelable

data class WithdrawLocalizedError(val title: String, val message: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(message)
        }
    }

    class WithdrawLocalizedErrorCreator : Parcelable.Creator<WithdrawLocalizedError> {
        /**
         * Both fields are non-null, so a parcel with a null string at either position fails on !!
         * with a NullPointerException instead of producing a partly empty error.
         */
        override fun createFromParcel(parcel: Parcel) = WithdrawLocalizedError(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<WithdrawLocalizedError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawLocalizedError> = WithdrawLocalizedErrorCreator()
    }
}
