/*
 * Parcelable accept action for one slip, carrying an optional purpose plus the label, icon and
 * enabled flag every TransactionAction exposes. writeToParcel and CREATOR must keep the same field
 * order: a long, a nullable string, then three ints.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable
import com.fenretia.wallet.gui.components.R
import resources2.StringIds

data class AcceptTransactionAction(
    val slipId: Long,
    val transactionPurpose: String?,
    override val labelResId: Int = StringIds.acceptTransactionLabel,
    override val iconResId: Int = R.drawable.ic_ui_check,
    override val isEnabled: Boolean = true
) : TransactionAction() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(slipId)
        // writeString accepts null, so a missing purpose reads back as null.
        dest.writeString(transactionPurpose)
        dest.writeInt(labelResId)
        dest.writeInt(iconResId)
        // The flag is stored as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcceptTransactionAction> = object : Parcelable.Creator<AcceptTransactionAction> {
            override fun createFromParcel(source: Parcel): AcceptTransactionAction {
                val slipId = source.readLong()
                val transactionPurpose = source.readString()
                // Label and icon ids are parcelled too, so values that override the defaults
                // survive the round trip.
                val labelResId = source.readInt()
                val iconResId = source.readInt()
                val isEnabled = source.readInt() != 0
                return AcceptTransactionAction(slipId, transactionPurpose, labelResId, iconResId, isEnabled)
            }

            override fun newArray(size: Int): Array<AcceptTransactionAction?> = arrayOfNulls(size)
        }
    }
}
