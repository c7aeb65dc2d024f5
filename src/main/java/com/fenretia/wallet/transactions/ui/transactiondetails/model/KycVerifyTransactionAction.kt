/*
 * Describes a verification action that has only a label, an icon and an enabled flag, defaulting
 * to StringIds.kycVerifyTransactionLabel and the secure icon. It stores no slip id, so its parcel
 * holds just three ints.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenretia.wallet.gui.components.R
import resources2.StringIds

data class KycVerifyTransactionAction(
    @StringRes override val labelResId: Int = StringIds.kycVerifyTransactionLabel,
    @DrawableRes override val iconResId: Int = R.drawable.ic_ui_secure,
    override val isEnabled: Boolean = true
) : TransactionAction(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(labelResId)
        dest.writeInt(iconResId)
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<KycVerifyTransactionAction> {
        override fun createFromParcel(parcel: Parcel): KycVerifyTransactionAction {
            // The ints are read in the order writeToParcel wrote them: label, then icon, then the
            // flag, where any nonzero value means enabled.
            return KycVerifyTransactionAction(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<KycVerifyTransactionAction?> {
            return arrayOfNulls(size)
        }
    }
}
