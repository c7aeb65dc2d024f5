/*
 * Splits a name string on runs of whitespace and keeps the first two words; for example " Ann  Lee
 * Roy " gives (Ann, Lee), and null input gives (null, null).
 */
package com.fenretia.wallet.transactions.ui.transactiondetails

import androidx.annotation.VisibleForTesting

@VisibleForTesting
fun splitNames(names: String?): Pair<String?, String?> {
    return names
        ?.trim()
        ?.split("""\s+""".toRegex())
        ?.let { nameSplit ->
            when (nameSplit.size) {
                0 -> null to null
                1 -> nameSplit.first() to null
                else -> nameSplit.first() to nameSplit[1]
            }
        } ?: (null to null)
}
