/*
 * Calls the presenter makes on the consent screen: set up views, open a disclosure, or finish as
 * accepted or cancelled.
 */
package com.fenretia.wallet.plaid.ui.legalconsent

import app.auth3.ProgressErrorView
import legal.LegalDisclosure

interface EftLegalConsentView : ProgressErrorView {

    fun setupViews()

    fun finishWithSuccess()

    fun finishWithCancel()

    fun openAgreement(agreementUrl: LegalDisclosure)
}
