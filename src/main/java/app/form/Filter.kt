/*
 * Holds an immutable field and value pair that compares, hashes and parcels by both strings.
 */
package app.form

import android.os.Parcel
import android.os.Parcelable

class Filter(private val field: String, private val value: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality needs the same class and both strings equal, and hashCode mixes the same two
     * strings, so equal filters hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Filter) return false

        if (field != other.field) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: Filter("a", "b") hashes to 31 * 97 + 98 = 3105.
        var result = field.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "Filter(field=$field, value=$value)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(field)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            // Reads field and then value, matching the write order; a null string in either slot
            // throws from !!.
            return Filter(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }
}
