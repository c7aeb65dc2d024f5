/*
 * Holds an input view's saved state: an id plus optional text and picker strings, compared by all
 * three fields. writeToParcel writes the id, the text and then the picker value, and
 * InputViewCreator reads them back in that same order so each value lands in its own field.
 */
package savedstate

import android.os.Parcel
import android.os.Parcelable

class InputViewSavedValueUiModel(
    override val id: Int,
    val textString: String?,
    val pickerValue: String?,
) : SavedValueUiModel() {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputViewSavedValueUiModel) return false

        if (id != other.id) return false
        if (textString != other.textString) return false
        if (pickerValue != other.pickerValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null string adds 0, so two models whose ids match and whose strings are both null hash
        // alike.
        result = 31 * result + (textString?.hashCode() ?: 0)
        result = 31 * result + (pickerValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InputViewSavedValueUiModel(id=$id, textString=$textString, pickerValue=$pickerValue)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(textString)
        dest.writeString(pickerValue)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InputViewSavedValueUiModel> =
            InputViewCreator()
    }

    class InputViewCreator : Parcelable.Creator<InputViewSavedValueUiModel> {
        override fun createFromParcel(parcel: Parcel): InputViewSavedValueUiModel {
            // Both strings have the same type, so swapping these reads would silently mix up text
            // and picker values.
            return InputViewSavedValueUiModel(parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<InputViewSavedValueUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
