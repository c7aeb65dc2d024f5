/*
 * Carries a currency id, an optional name and an optional balance that defaults to empty, and
 * moves them through a Parcel as three strings in id, name, balance order.
 */
package app.currency2

import android.os.Parcel
import android.os.Parcelable

data class EvraRel2(
    val id: String,
    val name: String?,
    val balance: String? = "",
) : Parcelable {
    /** The same fields under the names the exchange search screens use. */
    val currencyId: String get() = id
    val currencyName: String? get() = name
    val currencyBalance: String? get() = balance

    companion object CREATOR : Parcelable.Creator<EvraRel2> {
        override fun createFromParcel(parcel: Parcel): EvraRel2 {
            // Only id is asserted non-null on read. name and balance may come back null, because
            // writeString accepts null.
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
