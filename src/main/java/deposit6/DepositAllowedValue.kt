/*
 * Pairs a display name with a code and passes them through a Parcel as two strings.
 */
package deposit6

import android.os.Parcel
import android.os.Parcelable

data class DepositAllowedValue(
    val displayName: String = "",
    val code: String = ""
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // createFromParcel reads displayName first and code second, so swapping these two
            // writes would swap the fields when the value is read back.
            writeString(displayName)
            writeString(code)
        }
    }

    class DepositAllowedValueCreator : Parcelable.Creator<DepositAllowedValue> {
        /**
         * Empty strings come back as empty, and a null read throws through the !! assertion.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) { DepositAllowedValue(readString()!!, readString()!!) }
        override fun newArray(size: Int) = arrayOfNulls<DepositAllowedValue>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositAllowedValue> = DepositAllowedValueCreator()
    }
}
