/*
 * Parcels a list of FeeDetailsUiModel entries as a count followed by each entry's own fields,
 * reusing FeeDetailsUiModel's writer and its CREATOR.
 */
package app.crypto2

import android.os.Parcel
import android.os.Parcelable

data class FeesUiModel(
    val feeRanges: List<FeeDetailsUiModel>,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(feeRanges.size)
        feeRanges.forEach { feeRange ->
            feeRange.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeesUiModel> {
            override fun createFromParcel(parcel: Parcel): FeesUiModel {
                val size = parcel.readInt()
                return FeesUiModel(
                    feeRanges = List(size) {
                        // Entries are read back to back in the written order; an empty list writes
                        // 0 and reads back as an empty list.
                        FeeDetailsUiModel.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<FeesUiModel?> = arrayOfNulls(size)
        }
    }
}
