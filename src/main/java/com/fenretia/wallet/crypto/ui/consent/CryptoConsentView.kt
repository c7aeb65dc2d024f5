/*
 * The screen contract the consent presenter calls. It combines the progress and error handling
 * inherited from ProgressErrorView with the consent screen's states, labels, links and result.
 */
package com.fenretia.wallet.crypto.ui.consent

import androidx.annotation.StringRes
import legal.LegalDisclosure
import app.auth3.ProgressErrorView

interface CryptoConsentView : ProgressErrorView {
    override fun showLoading()
    fun showUnavailable()
    fun showRiskDisclosure()
    fun showConsentSuccess()
    fun showConsentFailure()
    fun setTitle(@StringRes text: Int)
    /**
     * Each argument is a string resource id for one of the three statement labels.
     */
    fun setStatementLabels(riskStatement: Int, termsOfUse: Int, moreInfo: Int)
    fun setAcceptEnabled(isEnabled: Boolean)
    fun setConsentGranted(isConsentGranted: Boolean)
    /**
     * Takes a LegalDisclosure document rather than a URL, plus a title resource for the opened
     * screen.
     */
    fun openAgreement(agreementUrl: LegalDisclosure, @StringRes activityTitle: Int)
    fun setLinkTexts(riskDisclosures: Int, termsAndConditions: Int)
}
