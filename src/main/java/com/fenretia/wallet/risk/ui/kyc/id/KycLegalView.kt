package com.fenretia.wallet.risk.ui.kyc.id

import app.auth3.ProgressErrorView
import legal.LegalDisclosure

/**
 * Shows the agreement from a [LegalDisclosure], not from a plain URL string.
 */
interface KycLegalView : ProgressErrorView {

    /**
     * When we want to show the legal terms of use
     *
     * @param agreementUrl is agreement part
     */
    fun showAgreement(agreementUrl: LegalDisclosure)
}
