/*
 * Deposit amount bounds with an optional max, written to and read from a Parcel by hand.
 */
package app.deposit.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class DepositAmountLimits(
    val min: BigDecimal,
    val max: BigDecimal?
) : Parcelable {

    /**
     * Fields must be read in the order writeToParcel writes them: min, then max.
     */
    constructor(parcel: Parcel) : this(
        min = parcel.readSerializable() as BigDecimal,
        max = parcel.readSerializable() as BigDecimal?
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(min)
        dest.writeSerializable(max)
    }

    companion object CREATOR : Parcelable.Creator<DepositAmountLimits> {
        override fun createFromParcel(parcel: Parcel) = DepositAmountLimits(parcel)

        override fun newArray(size: Int) = arrayOfNulls<DepositAmountLimits?>(size)
    }
}
