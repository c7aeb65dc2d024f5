/*
 * Bundles a list of Option2 entries with an optional default value, and writes them to a Parcel as
 * a count, then each option's key and value, then the default.
 */
package app.attestation

import android.os.Parcel
import android.os.Parcelable

/**
 * List of options with an optional default value
 */
class Options2(val options: List<Option2>, val defaultValue: String?) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many options to read back before the
        // default; for two options the parcel holds 2, then four strings, then the default.
        dest.writeInt(options.size); options.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(defaultValue)
    }

    companion object CREATOR : Parcelable.Creator<Options2> {
        override fun createFromParcel(parcel: Parcel): Options2 {
            val items = arrayListOf<Option2>()
            repeat(parcel.readInt()) { items.add(Option2.CREATOR.createFromParcel(parcel)) }
            // Left nullable, because writeToParcel may have written a null default.
            val defaultValue = parcel.readString()

            return Options2(items, defaultValue)
        }

        override fun newArray(size: Int) = arrayOfNulls<Options2?>(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Options2) return false

        if (options != other.options) return false
        if (defaultValue != other.defaultValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = options.hashCode()
        result = 31 * result + (defaultValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Options(options=$options, defaultValue=$defaultValue)"
    }


}
