/*
 * Sealed Parcelable base giving every transaction action a label, icon and enabled flag.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcelable

sealed class TransactionAction : Parcelable {
    abstract val labelResId: Int
    abstract val iconResId: Int
    abstract val isEnabled: Boolean
}
