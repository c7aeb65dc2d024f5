/*
 * Wraps a currency list, and invoking it first clears the view's fields, then hands the list to
 * the view for display.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

import com.fenretia.wallet.commons.api.model.Currency

internal class ShowCurrencyList(private val currencies: List<Currency>) : (CreateCaseView) -> Unit {
    override fun invoke(view: CreateCaseView) {
        view.clearFields()
        view.showCurrencyList(currencies)
    }
}
