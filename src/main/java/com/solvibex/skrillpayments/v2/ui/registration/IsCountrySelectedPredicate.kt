/*
 * Suspend predicate that reports whether a country has been chosen, which here just means the
 * value is not null.
 */
package com.solvibex.skrillpayments.v2.ui.registration

import com.fenretia.wallet.commons.api.model.Country

internal class IsCountrySelectedPredicate : suspend (Country?) -> Boolean {

    override suspend fun invoke(country: Country?): Boolean {
        return country != null
    }
}
