/*
 * Holds a bottom sheet's title, message and optional action text, and makes the model Parcelable
 * by writing the fields out by hand.
 */
package ui.bottomsheet

import android.os.Parcel
import android.os.Parcelable

data class BottomSheetUiModel(
    val title: String,
    val message: String,
    val actionText: String?,
) : Parcelable {

    /**
     * The fields are written in declaration order, so createFromParcel must read them back in the
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(actionText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomSheetUiModel> {
        /**
         * title and message are asserted non-null with !!, so a parcel holding null in either slot
         * throws, while actionText may come back as null.
         */
        override fun createFromParcel(parcel: Parcel): BottomSheetUiModel = BottomSheetUiModel(
            title = parcel.readString()!!,
            message = parcel.readString()!!,
            actionText = parcel.readString(),
        )

        override fun newArray(size: Int): Array<BottomSheetUiModel?> = arrayOfNulls(size)
    }
}
