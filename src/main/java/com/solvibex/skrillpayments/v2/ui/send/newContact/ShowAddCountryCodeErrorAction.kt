/*
 * Posted when a phone-shaped value lacks a leading plus; shows the add-country-code inline error.
 */
package com.solvibex.skrillpayments.v2.ui.send.newContact

import com.solvibex.skrillpayments.R

internal object ShowAddCountryCodeErrorAction : (SendMoneyNewContactView) -> Unit {
    override fun invoke(view: SendMoneyNewContactView) {
        view.showInlineError(R.string.p2p_add_country_code_error_msg)
    }
}
