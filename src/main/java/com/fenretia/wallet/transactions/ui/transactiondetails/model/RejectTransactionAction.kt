/*
 * Describes a reject action for a slip, with a default label, a close icon and an enabled state,
 * and parcels its five fields in a fixed order.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable
import com.fenretia.wallet.gui.components.R
import resources2.StringIds
import app.model6.TransactionKind

data class RejectTransactionAction(
    val slipId: Long,
    val transactionType: TransactionKind,
    override val labelResId: Int = StringIds.rejectTransactionLabel,
    override val iconResId: Int = R.drawable.ic_ui_close,
    override val isEnabled: Boolean = true
) : TransactionAction(), Parcelable {

    constructor(source: Parcel) : this(
        source.readLong(),
        TransactionKind.valueOf(source.readString()!!),
        source.readInt(),
        source.readInt(),
        source.readInt() != 0,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(slipId)
        writeString(transactionType.name)
        writeInt(labelResId)
        writeInt(iconResId)
        // The boolean is stored as 1 or 0 because the Parcel constructor decodes any nonzero int
        // as true.
        writeInt(if (isEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RejectTransactionAction> =
            object : Parcelable.Creator<RejectTransactionAction> {
                override fun createFromParcel(parcel: Parcel): RejectTransactionAction =
                    RejectTransactionAction(parcel)

                override fun newArray(size: Int): Array<RejectTransactionAction?> = arrayOfNulls(size)
            }
    }
}
