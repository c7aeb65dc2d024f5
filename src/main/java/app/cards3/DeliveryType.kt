/*
 * Names express and standard delivery plus UNKNOWN, and parcels each value as its constant name,
 * which the CREATOR companion restores through valueOf.
 */
package app.cards3

import android.os.Parcel
import android.os.Parcelable

enum class DeliveryType: Parcelable {

    EXPRESS,
    STANDARD,
    UNKNOWN;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }


    companion object CREATOR : Parcelable.Creator<DeliveryType> {
        override fun createFromParcel(parcel: Parcel): DeliveryType {
            // Throws if the string is not one of these constant names.
            return valueOf(parcel.readString())
        }

        override fun newArray(size: Int): Array<out DeliveryType?> {
            return arrayOfNulls(size)
        }
    }
}
