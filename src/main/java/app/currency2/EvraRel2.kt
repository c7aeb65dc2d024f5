package app.currency2

import android.os.Parcel
import android.os.Parcelable

data class EvraRel2(
    val id: String,
    val name: String?,
    val balance: String? = "",
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EvraRel2> {
        override fun createFromParcel(parcel: Parcel): EvraRel2 {
            // id is non-null when written, so `!!` holds. name and balance may come back null. The
            // read order must match writeToParcel.
            return EvraRel2(parcel.readString()!!, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<EvraRel2?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(balance)
    }

    override fun toString() = "EvraRel(id=$id, name=$name, balance=$balance)"
}
