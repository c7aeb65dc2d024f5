/*
 * Orders currencies only by isCrypto: false sorts before true, so non-crypto currencies come
 * first.
 */
package com.fenretia.wallet.crypto.ui.exchange

import com.fenretia.wallet.commons.api.model.Currency

internal class CurrencyComparator : Comparator<Currency> {
    override fun compare(o1: Currency, o2: Currency): Int {
        return compareValues(o1.isCrypto, o2.isCrypto)
    }
}
