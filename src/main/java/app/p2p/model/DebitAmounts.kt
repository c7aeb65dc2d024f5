/*
 * Describes an amount to debit with its currency and an optional country and payment option,
 * parcelled field by field through writeToParcel and DebitAmountsCreator in the same order.
 */
package app.p2p.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * The debit amounts model
 *
 * @param amount the amount
 * @param currency the currency
 * @param country the country
 * @param paymentOption the payment option
 */
data class DebitAmounts(
    val amount: BigDecimal,
    val currency: String,
    val country: String?,
    val paymentOption: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // The BigDecimal goes in as a Serializable, and the creator casts it back, so anything
        // else in this slot makes reading fail.
        parcel.writeSerializable(amount)
        parcel.writeString(currency)
        // country and paymentOption may be null and are read back without a null assertion, unlike
        // currency.
        parcel.writeString(country)
        parcel.writeString(paymentOption)
    }

    override fun toString(): String {
        return "DebitAmounts(amount=$amount, currency=$currency, country=$country, paymentOption=$paymentOption)"
    }

    class DebitAmountsCreator : Parcelable.Creator<DebitAmounts> {
        override fun createFromParcel(parcel: Parcel): DebitAmounts {
            return DebitAmounts(
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DebitAmounts?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DebitAmounts> = DebitAmountsCreator()
    }
}
