/*
 * Wraps a single nullable, reassignable string so it can be shared by reference and passed through
 * a Parcel.
 */
package app.compliance.model

import android.os.Parcel
import android.os.Parcelable

class MutableValue(var value: String? = null) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MutableValue> = MutableValueCreator()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean = other is MutableValue &&
        value == other.value

    /**
     * Null hashes to 0. The hash follows value, so an instance must not be reassigned while it is
     * stored in a hash set or used as a map key.
     */
    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "MutableValue(value=$value)"

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(value)
    }

    class MutableValueCreator : Parcelable.Creator<MutableValue> {

        /**
         * readString returns null when null was written, so a null value round-trips without any
         * `!!`.
         */
        override fun createFromParcel(parcel: Parcel): MutableValue = MutableValue(
            parcel.readString()
        )

        override fun newArray(size: Int): Array<MutableValue?> = arrayOfNulls(size)
    }
}
