/*
 * Holds one payment method entry for display (title, icon resource, type, fee and currency) and
 * implements Parcelable by hand, so writeToParcel and the CREATOR below must write and read the
 * five fields in the same order.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

import app.p2p.model.PaymentMethodType
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class MoneyTransferPaymentMethodUiModel(
    override val title: String,
    override val icon: Int,
    val type: PaymentMethodType,
    val fee: BigDecimal = BigDecimal.ZERO,
    val currency: String = ""
) : Parcelable, MethodItem {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(icon)
        // The type travels as its enum constant name and is restored with valueOf, which throws
        // IllegalArgumentException if no constant has that name.
        parcel.writeString(type.name)
        parcel.writeSerializable(fee)
        parcel.writeString(currency)
    }

    companion object CREATOR : Parcelable.Creator<MoneyTransferPaymentMethodUiModel> {
        override fun createFromParcel(parcel: Parcel): MoneyTransferPaymentMethodUiModel {
            return MoneyTransferPaymentMethodUiModel(
                parcel.readString()!!,
                parcel.readInt(),
                PaymentMethodType.valueOf(parcel.readString()!!),
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MoneyTransferPaymentMethodUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
