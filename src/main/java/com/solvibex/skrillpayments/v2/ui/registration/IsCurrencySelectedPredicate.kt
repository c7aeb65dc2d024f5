/*
 * Suspend predicate that reports whether a currency has been chosen; it returns false only for a
 * null EvraRel.
 */
package com.solvibex.skrillpayments.v2.ui.registration

import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel

internal class IsCurrencySelectedPredicate : suspend (EvraRel?) -> Boolean {

    override suspend fun invoke(currency: EvraRel?): Boolean {
        return currency != null
    }
}
