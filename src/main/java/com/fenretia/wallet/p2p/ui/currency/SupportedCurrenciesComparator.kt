package com.fenretia.wallet.p2p.ui.currency

import currency3.SupportedCurrency

/**
 * Contains comparator for [SupportedCurrency].
 * Currency with high priority go before currency with low priority.
 */
class SupportedCurrenciesComparator : Comparator<SupportedCurrency> {

    /**
     * Arguments are swapped so that a higher rank sorts first: USD, then GBP, then EUR, then
     * everything else. Unlisted ids all rank 0 and compare equal.
     */
    override fun compare(supportedCurrency1: SupportedCurrency, supportedCurrency2: SupportedCurrency): Int {
        return currencyRank(supportedCurrency2.id) compareTo currencyRank(supportedCurrency1.id)
    }

    private fun currencyRank(supportedCurrencyId: String): Int = when (supportedCurrencyId) {
        "EUR" -> 1
        "GBP" -> 2
        "USD" -> 3
        else -> 0
    }
}
