/*
 * Declares the user events the consent screen forwards; each one is answered with a single view
 * call.
 */
package com.fenretia.wallet.plaid.ui.legalconsent

import legal.LegalDisclosure
import app.mvp.MvpPresenter

interface EftLegalConsentPresenter : MvpPresenter<EftLegalConsentView> {

    fun onBackPressed()

    fun onContinueClicked()

    fun init()

    fun onAgreementLinkClicked(agreementUrl: LegalDisclosure)
}
