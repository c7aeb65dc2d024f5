/*
 * Holds bonus terms and moves them through an Android Parcel. The three strings go first, then the
 * two optional BigDecimal limits as Serializable values, then each nullable Int as a presence flag
 * plus value. Reading must mirror writing field for field.
 */
package app.moneytransfer.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Bonus(
    val currency: String,
    val amount: String,
    val threshold: String,
    val minDepositAmount: BigDecimal?,
    val maxBonusPerTrn: BigDecimal?,
    val totalBonusAmount: Int?,
    val maxReferees: Int?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Bonus> {

        override fun createFromParcel(parcel: Parcel): Bonus {
            return Bonus(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Bonus?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(currency)
        writeString(amount)
        writeString(threshold)
        writeSerializable(minDepositAmount)
        writeSerializable(maxBonusPerTrn)
        totalBonusAmount?.let {
            writeInt(1)
            writeInt(totalBonusAmount)
        } ?: writeInt(0)
        maxReferees?.let {
            writeInt(1)
            writeInt(maxReferees)
        } ?: writeInt(0)
    }
}
