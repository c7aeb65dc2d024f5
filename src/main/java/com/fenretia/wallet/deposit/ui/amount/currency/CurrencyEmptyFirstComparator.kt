package com.fenretia.wallet.deposit.ui.amount.currency

import app.currency.EvraRelModel
import java.util.Comparator

/**
 * Orders by whether the balance is empty: missing balances first, then non-empty, then empty ones.
 */
class CurrencyEmptyFirstComparator : Comparator<EvraRelModel> {
    override fun compare(o1: EvraRelModel, o2: EvraRelModel): Int {
        // Only the emptiness flag is compared, so models in the same group compare equal.
        return compareValues(o1.balance?.isEmpty(), o2.balance?.isEmpty())
    }
}
