/*
 * Holds a screen title and its rows, and parcels them by handing each row to SelectItemUiModel's
 * own writer and CREATOR. The list goes out as a count, then the items, then the title, and the
 * creator reads them back in exactly that order.
 */
package selection.ui.model

import android.os.Parcel
import android.os.Parcelable

data class SelectScreenUiModel(
    val items: List<SelectItemUiModel> = emptyList(),
    val screenTitle: String = "",
) : Parcelable {

    class SelectScreenUiModelCreator : Parcelable.Creator<SelectScreenUiModel> {
        override fun createFromParcel(parcel: Parcel): SelectScreenUiModel {
            return SelectScreenUiModel(
                buildList {
                    // The count read first tells repeat how many items to decode before the title.
                    // For example, 3 reads three items. An empty list writes 0 and reads none, so
                    // the next read is the title.
                    repeat(parcel.readInt()) {
                        add(SelectItemUiModel.CREATOR.createFromParcel(parcel))
                    }
                },
                screenTitle = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<SelectScreenUiModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(screenTitle)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SelectScreenUiModel> = SelectScreenUiModelCreator()
    }
}
