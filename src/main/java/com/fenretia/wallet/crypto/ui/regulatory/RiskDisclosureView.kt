/*
 * Risk disclosure view: show the user name, open a LegalDisclosure, finish the flow.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import app.auth3.ProgressErrorView
import legal.LegalDisclosure

interface RiskDisclosureView : ProgressErrorView {
    fun showUserName(name: String)
    fun openDocument(agreementUrl: LegalDisclosure)
    fun finishFlow()
}
