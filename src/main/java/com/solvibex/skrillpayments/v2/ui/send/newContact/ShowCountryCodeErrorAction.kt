/*
 * Posted when a mobile recipient matches no known dial prefix. It hides progress, clears earlier
 * errors, then shows the country-code inline error.
 */
package com.solvibex.skrillpayments.v2.ui.send.newContact

import com.solvibex.skrillpayments.R

internal object ShowCountryCodeErrorAction : (SendMoneyNewContactView) -> Unit {
    override fun invoke(view: SendMoneyNewContactView) {
        view.hideProgress()
        view.clearErrors()
        view.showInlineError(R.string.p2p_country_code_error_msg)
    }
}
