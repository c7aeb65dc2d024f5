/*
 * Carries the estimated arrival-time text and two string resource ids for a bottom sheet's title
 * and message, and writes them to a Parcel by hand. writeToParcel and the creator must use the
 * same order: the string first, then the title id, then the message id.
 */
package crypto.withdraw.preview2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class ArrivalTimeUiModel(
    val estimatedArrivalTime: String,
    @StringRes val bottomSheetTitle: Int,
    @StringRes val bottomSheetMessage: Int
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(estimatedArrivalTime)
        dest.writeInt(bottomSheetTitle)
        dest.writeInt(bottomSheetMessage)
    }

    class ArrivalTimeUiModelCreator : Parcelable.Creator<ArrivalTimeUiModel> {
        override fun createFromParcel(parcel: Parcel) = ArrivalTimeUiModel(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<ArrivalTimeUiModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArrivalTimeUiModel> = ArrivalTimeUiModelCreator()

    }
}
