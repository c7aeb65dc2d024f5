/*
 * Holds the details for repeating a send as a RepeatAction: an optional translated purpose,
 * recipient email and name, currency and an optional amount. It parcels its eight fields in a
 * fixed order that the Parcel constructor reads back.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable
import com.fenretia.wallet.gui.components.R
import app.p2p.recipient.TransactionPurposeTranslated
import resources2.StringIds
import java.math.BigDecimal

data class RepeatSendAction(
    val transactionPurposeTranslated: TransactionPurposeTranslated? = null,
    override val email: String,
    override val name: String?,
    override val currency: String,
    override val amount: BigDecimal?,
    override val labelResId: Int = StringIds.repeatTransactionLabel,
    override val iconResId: Int = R.drawable.ic_ui_repeat_reload,
    override val isEnabled: Boolean = true
) : RepeatAction() {

    constructor(source: Parcel) : this(
        source.readParcelable(RepeatSendAction::class.java.classLoader),
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readSerializable() as BigDecimal?,
        source.readInt(),
        source.readInt(),
        source.readInt() != 0,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Passing flags through forwards the write options to the nested purpose Parcelable.
        writeParcelable(transactionPurposeTranslated, flags)
        writeString(email)
        writeString(name)
        writeString(currency)
        writeSerializable(amount)
        writeInt(labelResId)
        writeInt(iconResId)
        writeInt(if (isEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RepeatSendAction> =
            object : Parcelable.Creator<RepeatSendAction> {
                override fun createFromParcel(parcel: Parcel): RepeatSendAction = RepeatSendAction(parcel)

                override fun newArray(size: Int): Array<RepeatSendAction?> = arrayOfNulls(size)
            }
    }
}
