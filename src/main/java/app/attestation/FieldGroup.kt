/*
 * Wraps a single group name key as a Parcelable by writing and reading that one string. The read
 * asserts it non-null with !!, so a null in the parcel throws.
 */
package app.attestation

import android.os.Parcel
import android.os.Parcelable

data class FieldGroup(
    val groupNameKey: String
) : Parcelable {
    
    private constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupNameKey)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FieldGroup> {
        override fun createFromParcel(parcel: Parcel): FieldGroup {
            return FieldGroup(parcel)
        }

        override fun newArray(size: Int): Array<FieldGroup?> {
            return arrayOfNulls(size)
        }
    }
}
