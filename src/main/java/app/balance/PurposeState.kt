/*
 * Holds the purpose picker state: whether it is visible, whether gambling is selected, the chosen
 * purpose and the options offered. It is parcelled as two flag ints, a nullable string and a
 * nullable string list, which the constructor reads back in the same order.
 */
package app.balance

import android.os.Parcel
import android.os.Parcelable

data class PurposeState(
    val isVisible: Boolean,
    val isGamblingSelected: Boolean,
    val purpose: String?,
    val purposeOptions: List<String>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.createStringArrayList()
    )

    /**
     * The write order must match the constructor's reads one for one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isVisible) 1 else 0)
        parcel.writeInt(if (isGamblingSelected) 1 else 0)
        parcel.writeString(purpose)
        parcel.writeStringList(purposeOptions)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurposeState> = object : Parcelable.Creator<PurposeState> {
            override fun createFromParcel(parcel: Parcel): PurposeState = PurposeState(parcel)
            override fun newArray(size: Int): Array<PurposeState?> = arrayOfNulls(size)
        }
    }
}
