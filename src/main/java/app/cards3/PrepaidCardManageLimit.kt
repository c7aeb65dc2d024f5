/*
 * Holds one limit's remaining and total amounts plus its remaining and total velocity counts, and
 * flattens them into a Parcel field by field. createFromParcel reads the fields back in exactly
 * the order writeToParcel wrote them, so the two methods must change together.
 */
package app.cards3

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PrepaidCardManageLimit(
    val limitType: LimitType,
    val customerCurrency: String,
    val remainingLimit: BigDecimal,
    val totalLimit: BigDecimal,
    val remainingVelocity: Int,
    val velocityTotal: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(limitType.name)
        parcel.writeString(customerCurrency)
        // Writing a BigDecimal as Serializable keeps both its unscaled value and its scale, so an
        // amount such as 10.50 comes back as 10.50 rather than 10.5.
        parcel.writeSerializable(remainingLimit)
        parcel.writeSerializable(totalLimit)
        parcel.writeInt(remainingVelocity)
        parcel.writeInt(velocityTotal)
    }

    companion object CREATOR : Parcelable.Creator<PrepaidCardManageLimit> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardManageLimit {
            return PrepaidCardManageLimit(
                limitType = LimitType.valueOf(parcel.readString()!!),
                customerCurrency = parcel.readString()!!,
                remainingLimit = parcel.readSerializable() as BigDecimal,
                totalLimit = parcel.readSerializable() as BigDecimal,
                remainingVelocity = parcel.readInt(),
                velocityTotal = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<PrepaidCardManageLimit?> {
            return arrayOfNulls(size)
        }
    }
}
