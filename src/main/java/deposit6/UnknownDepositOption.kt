/*
 * A single-constant DepositOptionType, parceled by name like the other option enums, so a
 * DepositInstrument2 variant can hold it and pass it through a Parcel.
 */
package deposit6

import android.os.Parcel
import android.os.Parcelable

enum class UnknownDepositOption : DepositOptionType {
    UNKNOWN;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<UnknownDepositOption> {
        override fun createFromParcel(parcel: Parcel): UnknownDepositOption {
            // Only the string UNKNOWN reads back; any other name makes valueOf throw.
            return UnknownDepositOption.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UnknownDepositOption?> {
            return arrayOfNulls(size)
        }
    }
}
