/*
 * Pairs a matched string with an integer position and can be sent through an Android Parcel.
 * Equality and hashing cover both fields.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class StringsSearchResult(
    val data: String,
    val position: Int
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringsSearchResult) return false

        if (data != other.data) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        // For example, with data "a" and position 2 this gives 31 * "a".hashCode() + 2.
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "StringsSearchResult(data=$data, position=$position)"
    }

    override fun describeContents() = 0

    /**
     * The string is written before the int. createFromParcel reads them in the same order, and the
     * two must stay aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(data)
        dest.writeInt(position)
    }

    class StringsSearchResultCreator : Parcelable.Creator<StringsSearchResult> {
        /**
         * A null string read here makes the !! throw instead of building a result.
         */
        override fun createFromParcel(parcel: Parcel) =
            StringsSearchResult(
                parcel.readString()!!,
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<StringsSearchResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringsSearchResult> = StringsSearchResultCreator()
    }
}
