/*
 * A Parcelable id/name pair used by the tax form pickers. It is written as two strings and read
 * back in the same order by the nested creator exposed as CREATOR.
 */
package app.taxform

import android.os.Parcel
import android.os.Parcelable

data class PickerDataUiModel(
    val id: String,
    val name: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    class PickerDataUiModelCreator : Parcelable.Creator<PickerDataUiModel> {
        override fun createFromParcel(parcel: Parcel): PickerDataUiModel {
            // Both reads use !!, so a parcel holding null for either string throws here.
            return PickerDataUiModel(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PickerDataUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PickerDataUiModel> = PickerDataUiModelCreator()
    }
};
