/*
 * Holds a delivery time kind with optional upper and lower bounds and parcels it. Each bound is
 * preceded by an int presence flag, and a present bound appends its own fields through its
 * writeToParcel, which the creator reads back with DeliveryBound.CREATOR in the same
 * upper-then-lower order.
 */
package app.moneytransfer.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Model class for delivery time and its types.
 */
@SuppressLint("ParcelCreator")
data class DeliveryTime(
    val type: DeliveryTimeType,
    val upperBound: DeliveryBound?,
    val lowerBound: DeliveryBound?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)

        // Each optional bound is preceded by a presence flag (0 = absent, 1 = present)
        if (upperBound == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            upperBound.writeToParcel(dest, flags)
        }

        if (lowerBound == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            lowerBound.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryTime> = DeliveryTimeCreator()
    }

    class DeliveryTimeCreator : Parcelable.Creator<DeliveryTime> {
        override fun createFromParcel(source: Parcel): DeliveryTime {
            // Arguments are evaluated left to right, so the first flag read belongs to the upper
            // bound; with only an upper bound the parcel holds the type name, 1, the bound's
            // fields, then 0, giving a null lower bound.
            return DeliveryTime(
                DeliveryTimeType.valueOf(source.readString()!!),
                if (source.readInt() == 0) null else DeliveryBound.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else DeliveryBound.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<DeliveryTime?> {
            return arrayOfNulls(size)
        }
    }
}
