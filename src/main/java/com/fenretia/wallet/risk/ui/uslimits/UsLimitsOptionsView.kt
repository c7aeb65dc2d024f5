/*
 * Lists the screen operations the US limits presenter calls. Progress and error handling come from
 * ProgressErrorView. These methods show the loaded limits or the unlimited state, open disclosures
 * and links, go to the verification flows, and report an increase, a cancellation or a missing
 * KYC.
 */
package com.fenretia.wallet.risk.ui.uslimits

import app.auth3.ProgressErrorView
import app.limits.uslimits.UsLimitOptionUiModel
import app.limits.uslimits.UsLimitsListUiModel
import legal.LegalDisclosure

internal interface UsLimitsOptionsView : ProgressErrorView {
    fun showUnlimitedAccount()
    fun showLimitsContent()
    fun showOptions(usLimitsOptions: List<UsLimitsListUiModel>)
    fun navigateToBankVerification(usLimitsOption: UsLimitOptionUiModel)
    fun navigateToIdUpload(usLimitsOption: UsLimitOptionUiModel)
    fun showLimitsIncreased()
    fun showCurrentLimit(limit: String)
    fun openAgreement(agreementUrl: LegalDisclosure)
    fun openLink(link: String)
    fun showKycRequired()
    fun showLimitsCancelled()
}
