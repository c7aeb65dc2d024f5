/*
 * Carries one selectable row: its position, an optional icon, labels, a value and a selected flag.
 * It can cross Android Parcels. writeToParcel writes the fields in a fixed order, and the creator
 * reads them back in that same order, so the two must always change together. The nullable icon is
 * stored as a flag followed by the value, and the nullable strings are left to the Parcel's own
 * string handling.
 */
package selection.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class SelectItemUiModel(
    val position: Int,
    @DrawableRes val icon: Int?,
    val leftLabel: String,
    val rightLabel: String?,
    val subtitle: String?,
    val value: String,
    val isSelected: Boolean,
) : Parcelable {

    class SelectItemUiModelCreator : Parcelable.Creator<SelectItemUiModel> {
        override fun createFromParcel(parcel: Parcel): SelectItemUiModel {
            // Named arguments are evaluated top to bottom, so each read takes the next value in
            // writeToParcel's order. leftLabel and value are written from non-null properties,
            // which is why they can be asserted here.
            return SelectItemUiModel(
                position = parcel.readInt(),
                icon = if (parcel.readInt() == 0) null else parcel.readInt(),
                leftLabel = parcel.readString()!!,
                rightLabel = parcel.readString(),
                subtitle = parcel.readString(),
                value = parcel.readString()!!,
                isSelected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SelectItemUiModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
        // A leading flag tells whether an icon value follows.
        if (icon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(icon)
        }
        dest.writeString(leftLabel)
        dest.writeString(rightLabel)
        dest.writeString(subtitle)
        dest.writeString(value)
        // The Boolean is stored as 1 or 0. On reading, any non-zero int counts as true.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SelectItemUiModel> = SelectItemUiModelCreator()
    }
}
