/*
 * Parcels one fee entry: three BigDecimal amounts, of which the second may be null, plus its
 * FeeType. They are written and read back in the same order.
 */
package app.crypto2

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class FeeDetailsUiModel(
    val from: BigDecimal,
    val to: BigDecimal?,
    val value: BigDecimal,
    val feeType: FeeType,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // BigDecimal is Serializable, so each amount is written whole; a null to is written, and
        // read back, as null.
        parcel.writeSerializable(from)
        parcel.writeSerializable(to)
        parcel.writeSerializable(value)
        parcel.writeString(feeType.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeeDetailsUiModel> {
            override fun createFromParcel(parcel: Parcel): FeeDetailsUiModel {
                // The readSerializable overload without a class argument is deprecated from API
                // 33, hence the suppression.
                @Suppress("DEPRECATION")
                return FeeDetailsUiModel(
                    from = parcel.readSerializable() as BigDecimal,
                    to = parcel.readSerializable() as BigDecimal?,
                    value = parcel.readSerializable() as BigDecimal,
                    feeType = FeeType.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<FeeDetailsUiModel?> = arrayOfNulls(size)
        }
    }
}
