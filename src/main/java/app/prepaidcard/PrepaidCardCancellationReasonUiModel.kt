/*
 * Pairs a cancellation reason with a string resource id for its label and a selection flag, and
 * parcels all three in that order.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * Card Cancellation Reason.
 * @param id reason of cancellation
 * @param title reason label type
 * @param isChecked whether the reason is selected, false by default
 */
data class PrepaidCardCancellationReasonUiModel(
    val id: PrepaidCardCancellationReason,
    @StringRes val title: Int,
    var isChecked: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reason travels as its constant name and is restored with valueOf, which throws for
        // an unknown name.
        dest.writeString(id.name)
        dest.writeInt(title)
        // The flag is stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isChecked) 1 else 0)
    }

    class CancellationReasonUiModelCreator : Parcelable.Creator<PrepaidCardCancellationReasonUiModel> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardCancellationReasonUiModel {
            return PrepaidCardCancellationReasonUiModel(
                PrepaidCardCancellationReason.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PrepaidCardCancellationReasonUiModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardCancellationReasonUiModel> = CancellationReasonUiModelCreator()
    }
}
