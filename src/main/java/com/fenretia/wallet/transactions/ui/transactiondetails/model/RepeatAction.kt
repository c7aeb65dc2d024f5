package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcelable
import java.math.BigDecimal

/**
 * Sealed base requiring email, currency, and an optional name and amount, with isEnabled true
 * unless a subtype overrides it.
 */
sealed class RepeatAction : TransactionAction(), Parcelable {
    abstract val email: String
    abstract val name: String?
    abstract val currency: String
    abstract val amount: BigDecimal?
    override val isEnabled: Boolean = true
}
