/*
 * Describes a prepaid card fee, with amount and currency, balance requirement status, fee type,
 * optional delivery date and phone number, and shipping carrier, and stores it in an Android
 * Parcel. The creator reads each field directly as a constructor argument, relying on Kotlin
 * evaluating arguments left to right, so the argument order must match the order in which
 * writeToParcel writes.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import app.cards3.FeeType
import app.cards3.ShippingCarrier
import java.math.BigDecimal

data class PrepaidCardFeeConfiguration(
    val feeAmount: BigDecimal,
    val feeCurrency: String,
    val balanceRequirementStatus: String,
    val feeType: FeeType,
    val formattedDeliveryDate: String?,
    val phoneNumber: String?,
    val company: ShippingCarrier
) : Parcelable {

    override fun toString(): String {
        return "PrepaidCardFeeConfiguration(" +
                "feeAmount=$feeAmount, " +
                "feeCurrency=$feeCurrency, " +
                "balanceRequirementStatus=$balanceRequirementStatus, " +
                "feeType=$feeType, " +
                "formattedDeliveryDate=$formattedDeliveryDate, " +
                "phoneNumber=$phoneNumber, " +
                "company=$company)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // BigDecimal goes through Java serialization, and the creator casts the result back,
            // throwing ClassCastException if another type is read.
            writeSerializable(feeAmount)
            writeString(feeCurrency)
            writeString(balanceRequirementStatus)
            // Fee type and carrier write their own fields inline, so their CREATORs must be called
            // at the matching positions.
            feeType.writeToParcel(dest, flags)
            // These nullable strings need no presence flag, because writeString accepts null and
            // readString returns it.
            writeString(formattedDeliveryDate)
            writeString(phoneNumber)
            company.writeToParcel(dest, flags)
        }
    }

    class FeeConfigurationCreator : Parcelable.Creator<PrepaidCardFeeConfiguration> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardFeeConfiguration {
            return with(parcel) {
                PrepaidCardFeeConfiguration(
                    readSerializable() as BigDecimal,
                    readString()!!,
                    readString()!!,
                    FeeType.CREATOR.createFromParcel(parcel),
                    readString(),
                    readString(),
                    ShippingCarrier.CREATOR.createFromParcel(parcel)
                )
            }
        }

        override fun newArray(size: Int): Array<PrepaidCardFeeConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardFeeConfiguration> = FeeConfigurationCreator()
    }
}
