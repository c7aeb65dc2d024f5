/*
 * A maintenance window is held as Long start and end values plus active and planned flags.
 * writeToParcel and the creator move these four fields in one fixed order.
 */
package app.crypto3

import android.os.Parcel
import android.os.Parcelable

data class CurrencyMaintenance(
    val startDate: Long,
    val endDate: Long,
    val isActive: Boolean,
    val isPlanned: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(startDate)
        dest.writeLong(endDate)
        // Booleans are written as ints, 1 for true and 0 for false; the creator reads any nonzero
        // int as true.
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeInt(if (isPlanned) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyMaintenance> = CurrencyMaintenanceCreator()
    }

    class CurrencyMaintenanceCreator : Parcelable.Creator<CurrencyMaintenance> {
        override fun createFromParcel(parcel: Parcel): CurrencyMaintenance {
            return CurrencyMaintenance(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CurrencyMaintenance?> {
            return arrayOfNulls(size)
        }
    }
}
