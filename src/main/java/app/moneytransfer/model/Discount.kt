/*
 * Describes a discount and parcels it as two optional strings, the two flags as ints, then an
 * optional bonus config behind a presence flag. The creator reads in exactly this order, so any
 * field change must be mirrored in both methods.
 */
package app.moneytransfer.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Model class for discount configuration.
 */
@SuppressLint("ParcelCreator")
data class Discount(
    val key: String?,
    val amount: String?,
    val canApply: Boolean,
    val isActive: Boolean,
    val config: Bonus?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(amount)
        // Booleans go in as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (canApply) 1 else 0)
        dest.writeInt(if (isActive) 1 else 0)

        if (config == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The config appends its own fields right after the flag, and Bonus.CREATOR consumes
            // them on read.
            config.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Discount> = DiscountCreator()
    }

    class DiscountCreator : Parcelable.Creator<Discount> {
        override fun createFromParcel(source: Parcel): Discount {
            return Discount(
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                source.readInt() != 0,
                if (source.readInt() == 0) null else Bonus.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<Discount?> {
            return arrayOfNulls(size)
        }
    }
}
