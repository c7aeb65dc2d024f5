/*
 * Parcelable enum of error recovery options, carried through a Parcel as the constant name and
 * restored with valueOf.
 */
package app.cards3

import android.os.Parcel
import android.os.Parcelable

enum class ErrorRecovery : Parcelable {
    CONTACT_US,
    TRY_AGAIN,
    UNKNOWN,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ErrorRecovery> {
        override fun createFromParcel(parcel: Parcel): ErrorRecovery {
            // Renaming a constant breaks reading of any parcel written under the old name.
            return ErrorRecovery.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ErrorRecovery?> {
            return arrayOfNulls(size)
        }
    }
}
