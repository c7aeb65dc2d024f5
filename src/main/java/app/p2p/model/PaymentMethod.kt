/*
 * Pairs a payment method type with its fee and parcels them as the enum name followed by the fee
 * as a Serializable, which PaymentMethodCreator reads back in that order.
 */
package app.p2p.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Model class for payment method
 *
 * @param type contains type of payment method
 * @param fee contains fee value
 */
data class PaymentMethod(
    val type: PaymentMethodType,
    val fee: BigDecimal
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(type.name)
        parcel.writeSerializable(fee)
    }

    override fun toString(): String {
        return "PaymentMethod(type=$type, fee=$fee)"
    }

    class PaymentMethodCreator : Parcelable.Creator<PaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod {
            // PaymentMethodType.valueOf throws if the stored name matches no constant, and the
            // cast fails if the second value is not a BigDecimal.
            return PaymentMethod(
                PaymentMethodType.valueOf(parcel.readString()!!),
                parcel.readSerializable() as BigDecimal
            )
        }

        override fun newArray(size: Int): Array<PaymentMethod?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = PaymentMethodCreator()
    }
}
