/*
 * Parcelable holder of the tooltip listing text and two display flags, flattened by hand as a
 * string and then two ints.
 */
package app.cvv

import android.os.Parcel
import android.os.Parcelable

data class CvvTooltipUiModel(
    val mainCardsListing: String,
    val shouldShowMainCardsDescription: Boolean,
    val shouldShowAmexDescription: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mainCardsListing)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (shouldShowMainCardsDescription) 1 else 0)
        dest.writeInt(if (shouldShowAmexDescription) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CvvTooltipUiModel> {
            override fun createFromParcel(parcel: Parcel): CvvTooltipUiModel {
                // Reads must follow the write order, and a null string here throws on the non-null
                // assertion.
                return CvvTooltipUiModel(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<CvvTooltipUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
