/*
 * Lets the presenter close the disclaimer screen as accepted or declined.
 */
package com.fenretia.wallet.belvolio.ui.legaldisclaimer

import app.auth3.ProgressErrorView

interface LegalDisclaimerView : ProgressErrorView {
    fun closeWithDecline()
    fun closeWithAccept()
}
