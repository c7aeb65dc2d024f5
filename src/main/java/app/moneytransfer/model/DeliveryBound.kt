/*
 * Pairs a delivery amount with its time unit and parcels them as an int followed by the unit's
 * constant name; reading uses the same order, and valueOf throws on a name that matches no unit.
 */
package app.moneytransfer.model

import android.os.Parcel
import android.os.Parcelable

data class DeliveryBound(val amount: Int, val timeUnit: DeliveryTimeUnit) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DeliveryBound> {
        override fun createFromParcel(parcel: Parcel): DeliveryBound {
            return DeliveryBound(parcel.readInt(), DeliveryTimeUnit.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<DeliveryBound?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(amount)
        writeString(timeUnit.name)
    }

}
