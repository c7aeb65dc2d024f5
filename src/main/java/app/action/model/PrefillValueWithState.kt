/*
 * Bundles a PrefillValue with a flag for whether it should be prefilled, and makes the pair
 * Parcelable. The nested value is written first and the flag after it, so the creator must read
 * them back in that order.
 */
package app.action.model

import android.os.Parcel
import android.os.Parcelable

data class PrefillValueWithState(
    val prefillValue: PrefillValue,
    val shouldPrefill: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        prefillValue.writeToParcel(dest, flags)
        // The flag is stored as the int 1 or 0, and any nonzero int reads back as true.
        dest.writeInt(if (shouldPrefill) 1 else 0)
    }

    class PrefillValueWithStateCreator : Parcelable.Creator<PrefillValueWithState> {
        override fun createFromParcel(source: Parcel): PrefillValueWithState {
            // Reading the prefill value first is what leaves the flag int next in the parcel.
            return PrefillValueWithState(
                prefillValue = PrefillValue.CREATOR.createFromParcel(source),
                shouldPrefill = source.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<PrefillValueWithState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrefillValueWithState> =
            PrefillValueWithStateCreator()
    }
}
