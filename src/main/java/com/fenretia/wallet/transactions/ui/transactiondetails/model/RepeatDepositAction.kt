/*
 * Carries what a repeated deposit needs (currency, amount, option and an optional instrument) plus
 * label, icon and enabled state, and parcels all seven fields in a fixed order. It extends
 * TransactionAction directly, so it is not bound by the RepeatAction contract.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable
import com.fenretia.wallet.gui.components.R
import resources2.StringIds
import java.math.BigDecimal

data class RepeatDepositAction(
    val currency: String,
    val amount: BigDecimal,
    val optionId: String,
    val instrumentId: String?,
    override val labelResId: Int = StringIds.repeatTransactionLabel,
    override val iconResId: Int = R.drawable.ic_ui_repeat_reload,
    override val isEnabled: Boolean = true
) : TransactionAction(), Parcelable {

    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readSerializable() as BigDecimal,
        source.readString()!!,
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readInt() != 0,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(currency)
        writeSerializable(amount)
        writeString(optionId)
        // The instrumentId may be null, and writeString and readString both carry that null
        // through.
        writeString(instrumentId)
        writeInt(labelResId)
        writeInt(iconResId)
        writeInt(if (isEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RepeatDepositAction> =
            object : Parcelable.Creator<RepeatDepositAction> {
                override fun createFromParcel(parcel: Parcel): RepeatDepositAction = RepeatDepositAction(parcel)

                override fun newArray(size: Int): Array<RepeatDepositAction?> = arrayOfNulls(size)
            }
    }
}
