/*
 * Holds one option as a key-value string pair that can be sent through an Android Parcel and
 * compared by both fields.
 */
package app.attestation

import android.os.Parcel
import android.os.Parcelable

/**
 * Option: key & value
 */
class Option2(val key: String, val value: String) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.key); dest.writeString(this.value)
    }

    companion object CREATOR : Parcelable.Creator<Option2> {
        /**
         * Reads the key and then the value, in the order writeToParcel writes them; each read is
         * asserted non-null, so a parcel holding a null string there throws.
         */
        override fun createFromParcel(parcel: Parcel) = Option2(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<Option2?>(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Option2) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "Option(key=$key, value=$value)"
    }


}
