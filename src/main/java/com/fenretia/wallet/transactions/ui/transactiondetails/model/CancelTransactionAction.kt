/*
 * Parcelable cancel action for one slip, tagged with its TransactionKind and carrying the label,
 * icon and enabled flag shared by all TransactionAction types. The writer and CREATOR share one
 * field order: a long, the enum name, then three ints.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable
import app.model6.TransactionKind
import com.fenretia.wallet.gui.components.R
import resources2.StringIds

data class CancelTransactionAction(
    val slipId: Long,
    val transactionType: TransactionKind,
    override val labelResId: Int = StringIds.cancelTransactionLabel,
    override val iconResId: Int = R.drawable.ic_ui_close,
    override val isEnabled: Boolean = true
) : TransactionAction() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(slipId)
        // The enum travels as its name, for example UNKNOWN, and is restored with valueOf.
        dest.writeString(transactionType.name)
        dest.writeInt(labelResId)
        dest.writeInt(iconResId)
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelTransactionAction> = object : Parcelable.Creator<CancelTransactionAction> {
            override fun createFromParcel(source: Parcel): CancelTransactionAction {
                val slipId = source.readLong()
                // The non-null assertion holds because the writer always writes a name; valueOf
                // throws IllegalArgumentException for a name TransactionKind lacks.
                val transactionType = TransactionKind.valueOf(source.readString()!!)
                val labelResId = source.readInt()
                val iconResId = source.readInt()
                val isEnabled = source.readInt() != 0
                return CancelTransactionAction(slipId, transactionType, labelResId, iconResId, isEnabled)
            }

            override fun newArray(size: Int): Array<CancelTransactionAction?> = arrayOfNulls(size)
        }
    }
}
