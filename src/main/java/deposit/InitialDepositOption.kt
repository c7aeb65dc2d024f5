/*
 * Parcels a chosen deposit option, made of a required optionId and an optional instrumentId,
 * writing and reading them in that order.
 */
package deposit

import android.os.Parcel
import android.os.Parcelable

data class InitialDepositOption(val optionId: String, val instrumentId: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(optionId)
        // A null instrumentId is written as such, so readString returns null for it on the way
        // back.
        dest.writeString(instrumentId)
    }

    class InitialDepositOptionCreator : Parcelable.Creator<InitialDepositOption> {
        /**
         * Reads the fields in write order; optionId is never written as null, so the !! holds.
         */
        override fun createFromParcel(parcel: Parcel): InitialDepositOption {
            return InitialDepositOption(
                optionId = parcel.readString()!!,
                instrumentId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InitialDepositOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InitialDepositOption> = InitialDepositOptionCreator()
    }
}
