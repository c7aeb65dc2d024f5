/*
 * Holds a checkbox's saved state, an id and a checked flag, as a Parcelable value compared by both
 * fields. writeToParcel writes the id and then the flag, and CheckBoxCreator reads them back in
 * that order.
 */
package savedstate

import android.os.Parcel
import android.os.Parcelable

class CheckBoxSavedValueUiModel(
    override val id: Int,
    val isChecked: Boolean,
) : SavedValueUiModel() {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckBoxSavedValueUiModel) return false

        if (id != other.id) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + isChecked.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckBoxSavedValueUiModel(id=$id, isChecked=$isChecked)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // The flag is written as an int, 1 or 0; reading treats any nonzero value as checked.
        dest.writeInt(if (isChecked) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CheckBoxSavedValueUiModel> =
            CheckBoxCreator()
    }

    class CheckBoxCreator : Parcelable.Creator<CheckBoxSavedValueUiModel> {
        override fun createFromParcel(parcel: Parcel): CheckBoxSavedValueUiModel {
            // These reads must stay in write order, id first, or the fields swap.
            return CheckBoxSavedValueUiModel(parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CheckBoxSavedValueUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
