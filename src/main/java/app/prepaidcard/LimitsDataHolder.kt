/*
 * Carries three display strings through an Android Parcel. writeToParcel and the creator must
 * handle the fields in the same order.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable

data class LimitsDataHolder(
    val remainingLimits: String,
    val totalLimit: String,
    val remainingVelocity: String,
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(remainingLimits)
        dest.writeString(totalLimit)
        dest.writeString(remainingVelocity)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitsDataHolder> =
            LimitsDataHolderCreator()
    }

    class LimitsDataHolderCreator : Parcelable.Creator<LimitsDataHolder> {
        override fun createFromParcel(parcel: Parcel): LimitsDataHolder {
            // Reads the fields back in the order they were written. A null string read back throws
            // here because of the !! assertions.
            return LimitsDataHolder(
                remainingLimits = parcel.readString()!!,
                totalLimit = parcel.readString()!!,
                remainingVelocity = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<LimitsDataHolder?> = arrayOfNulls(size)
    }
}
