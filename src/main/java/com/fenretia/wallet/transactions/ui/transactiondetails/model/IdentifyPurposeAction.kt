/*
 * Describes the action of choosing a purpose for the transaction slip identified by slipId, with
 * the translated purposes to pick from plus a label, an icon and an enabled flag. The purpose list
 * is written as a count followed by each element, and createFromParcel reads the same sequence
 * before the trailing ints.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenretia.wallet.gui.components.R
import resources2.StringIds
import app.p2p.recipient.TransactionPurposeTranslated

data class IdentifyPurposeAction(
    val slipId: Long,
    val transactionPurposes: List<TransactionPurposeTranslated>,
    @StringRes override val labelResId: Int = StringIds.identifyPurposeLabel,
    @DrawableRes override val iconResId: Int = R.drawable.ic_ui_secure,
    override val isEnabled: Boolean = true,
) : TransactionAction(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(slipId)
        // The count tells the reader how many parcelables to read, so an empty list writes 0 and
        // no elements.
        dest.writeInt(transactionPurposes.size)
        transactionPurposes.forEach { transactionPurpose ->
            dest.writeParcelable(transactionPurpose, flags)
        }
        dest.writeInt(labelResId)
        dest.writeInt(iconResId)
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IdentifyPurposeAction> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): IdentifyPurposeAction {
            val slipId = parcel.readLong()
            val size = parcel.readInt()
            // Capacity comes from the count: 3 purposes give capacity 3 and three readParcelable
            // calls.
            val transactionPurposes = ArrayList<TransactionPurposeTranslated?>(size)
            for (i in 0 until size) {
                transactionPurposes.add(parcel.readParcelable(IdentifyPurposeAction::class.java.classLoader))
            }
            // The nullable list is cast to the non-null element type the constructor expects, and
            // the three ints after the elements are read in the order they were written.
            return IdentifyPurposeAction(
                slipId,
                transactionPurposes as List<TransactionPurposeTranslated>,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<IdentifyPurposeAction?> {
            return arrayOfNulls(size)
        }
    }
}
