/*
 * Describes a decline action for the transaction slip identified by slipId, with a label, an icon
 * and an enabled flag that default to the decline string and the close icon. writeToParcel and
 * createFromParcel must handle the fields in the same order.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenretia.wallet.gui.components.R
import resources2.StringIds
import app.model6.TransactionKind

data class DeclineTransactionAction(
    val slipId: Long,
    val transactionType: TransactionKind,
    @StringRes override val labelResId: Int = StringIds.declineTransactionLabel,
    @DrawableRes override val iconResId: Int = R.drawable.ic_ui_close,
    override val isEnabled: Boolean = true
) : TransactionAction(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(slipId)
        // The enum is stored as its name and restored with valueOf, which throws if the name
        // matches no constant.
        dest.writeString(transactionType.name)
        dest.writeInt(labelResId)
        dest.writeInt(iconResId)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeclineTransactionAction> {
        override fun createFromParcel(parcel: Parcel): DeclineTransactionAction {
            return DeclineTransactionAction(
                parcel.readLong(),
                TransactionKind.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DeclineTransactionAction?> {
            return arrayOfNulls(size)
        }
    }
}
