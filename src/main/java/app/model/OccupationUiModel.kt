/*
 * Carries an occupation's id and name to the UI and can be sent through an Android Parcel. Two
 * instances are equal when both fields match.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class OccupationUiModel(
    val id: String,
    val name: String
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OccupationUiModel) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "OccupationUiModel(id=$id, name=$name)"
    }

    override fun describeContents() = 0

    /**
     * The write order, id first and then name, must match the read order in createFromParcel, or
     * the fields come back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    class OccupationUiModelCreator : Parcelable.Creator<OccupationUiModel> {
        /**
         * The !! asserts throw if the parcel holds a null string where a field is expected.
         */
        override fun createFromParcel(parcel: Parcel) =
            OccupationUiModel(
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<OccupationUiModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OccupationUiModel> = OccupationUiModelCreator()
    }
}
