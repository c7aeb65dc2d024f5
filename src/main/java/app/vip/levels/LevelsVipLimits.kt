/*
 * Holds VIP level progress, per-level targets, currency, progress type and two optional dates, and
 * makes them Parcelable by hand. writeToParcel and createFromParcel must keep the same field order
 * and encoding. BigDecimals and Calendars travel as Serializable, daysLeft as a long, currency as
 * a string and progressType by its constant name.
 */
package app.vip.levels

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Calendar

data class LevelsVipLimits(
    val progressAmount: BigDecimal,
    val daysLeft: Long,
    val silverTarget: BigDecimal,
    val goldTarget: BigDecimal,
    val diamondTarget: BigDecimal,
    val exclusiveTarget: BigDecimal,
    val currency: String,
    val progressType: ProgressType,
    val reachedLevelEndDate: Calendar?,
    val nextQuarterStartDate: Calendar?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LevelsVipLimits> = object : Parcelable.Creator<LevelsVipLimits> {
            // Fields are read in exactly the order writeToParcel writes them, so reordering either
            // side shifts every later field.
            override fun createFromParcel(parcel: Parcel): LevelsVipLimits = LevelsVipLimits(
                progressAmount = parcel.readSerializable() as BigDecimal,
                daysLeft = parcel.readLong(),
                silverTarget = parcel.readSerializable() as BigDecimal,
                goldTarget = parcel.readSerializable() as BigDecimal,
                diamondTarget = parcel.readSerializable() as BigDecimal,
                exclusiveTarget = parcel.readSerializable() as BigDecimal,
                currency = parcel.readString() as String,
                progressType = ProgressType.valueOf(parcel.readString()!!),
                reachedLevelEndDate = parcel.readSerializable() as Calendar?,
                nextQuarterStartDate = parcel.readSerializable() as Calendar?,
            )

            override fun newArray(size: Int): Array<LevelsVipLimits?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(progressAmount)
        dest.writeLong(daysLeft)
        dest.writeSerializable(silverTarget)
        dest.writeSerializable(goldTarget)
        dest.writeSerializable(diamondTarget)
        dest.writeSerializable(exclusiveTarget)
        dest.writeString(currency)
        // The name is written so that valueOf can restore it on read.
        dest.writeString(progressType.name)
        dest.writeSerializable(reachedLevelEndDate)
        dest.writeSerializable(nextQuarterStartDate)
    }
}
