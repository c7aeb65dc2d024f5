/*
 * Carries one prefill pair, a field's variable name and its value, through a parcel as two
 * strings.
 */
package app.action.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A value to put into the field whose variable name matches.
 */
data class PrefillValue(
    val variableName: String,
    val value: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The name is written first, then the value. createFromParcel reads them in this order and
     * throws if either string is null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(variableName)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrefillValue> {
            override fun createFromParcel(source: Parcel): PrefillValue =
                PrefillValue(source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<PrefillValue?> = arrayOfNulls(size)
        }
    }
}
