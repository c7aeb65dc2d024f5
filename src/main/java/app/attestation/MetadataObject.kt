/*
 * Holds one metadata key-value pair of strings that can be written to and rebuilt from an Android
 * Parcel, with equality over both fields.
 */
package app.attestation

import android.os.Parcel
import android.os.Parcelable

/**
 * Use for metadata elements: key & value
 */
class MetadataObject(val key: String, val value: String) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The key is written before the value, and createFromParcel reads them in that same order,
        // so changing the order on only one side would swap the two fields.
        dest.writeString(this.key); dest.writeString(this.value)
    }

    companion object CREATOR : Parcelable.Creator<MetadataObject> {
        override fun createFromParcel(parcel: Parcel) = MetadataObject(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<MetadataObject?>(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetadataObject) return false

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
        return "MetadataObject(key=$key, value=$value)"
    }


}
