/*
 * A transaction action identified by a slip id, with label, icon and enabled state that default to
 * the trace-slip label, the link icon and true. Equality, hashing and parceling all cover these
 * four properties.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenretia.wallet.gui.components.ComponentResources
import resources2.StringIds

class TraceSlipAction(
    val slipId: Long,
    @StringRes override val labelResId: Int = StringIds.traceSlipLabel,
    @DrawableRes override val iconResId: Int = ComponentResources.drawable.ic_ui_link,
    override val isEnabled: Boolean = true

) : TransactionAction(), Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TraceSlipAction) return false

        if (slipId != other.slipId) return false
        if (labelResId != other.labelResId) return false
        if (iconResId != other.iconResId) return false
        if (isEnabled != other.isEnabled) return false

        return true
    }

    /**
     * Folds the Long slip id's hash with the other three fields using 31, matching the fields that
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = slipId.hashCode()
        result = 31 * result + labelResId.hashCode()
        result = 31 * result + iconResId.hashCode()
        result = 31 * result + isEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "TraceSlipAction(slipId=$slipId, labelResId=$labelResId, iconResId=$iconResId, isEnabled=$isEnabled)"
    }

    /**
     * Written as long, int, int, int, and createFromParcel reads them back in the same order.
     * isEnabled is stored as 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(slipId)
        parcel.writeInt(labelResId)
        parcel.writeInt(iconResId)
        parcel.writeInt(if (isEnabled) {1} else {0})
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * implementations must provide.
     */
    companion object  CREATOR : Parcelable.Creator<TraceSlipAction> {
        override fun createFromParcel(parcel: Parcel): TraceSlipAction {
            return TraceSlipAction(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<TraceSlipAction?> {
            return arrayOfNulls(size)
        }
    }
}
