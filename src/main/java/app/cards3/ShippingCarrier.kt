/*
 * Holds two carrier values as a Parcelable enum, written and read back by constant name.
 */
package app.cards3

import android.os.Parcel
import android.os.Parcelable

enum class ShippingCarrier
: Parcelable{

    DHL,
    UNKNOWN;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }


    companion object CREATOR : Parcelable.Creator<ShippingCarrier> {
        override fun createFromParcel(parcel: Parcel): ShippingCarrier {
            return valueOf(parcel.readString())
        }

        /**
         * Returns a null-filled array of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<out ShippingCarrier?> {
            return arrayOfNulls(size)
        }
    }
}
