/*
 * Declares the calls an implementing screen must answer: outcome (success, error, retry, empty),
 * currencies, KYC status, requirement steps and benefits, plus close and reset. Loading and error
 * display come from ProgressErrorView.
 */
package com.fenretia.wallet.p2p.ui.send.status

import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.legacycomponents.stepper.RequirementStepperUiModel
import app.vip.levels.BenefitDescription
import app.auth3.ProgressErrorView
import kyc3.KycStatus

interface SendMoneyStatusNavigationView : ProgressErrorView {

    fun showSuccess()

    fun showError()

    fun showAccountCurrency(currency: Currency)

    fun showRecipientCurrency(currency: Currency)

    fun showRetryOption()

    fun close()

    fun resetState()

    fun showEmptyState()

    fun handleResetRequest(shouldResetRequestId: Boolean)

    /**
     * The abstract override drops any default hideLoading body from ProgressErrorView, so each
     * implementer supplies its own.
     */
    override fun hideLoading()

    fun showKycStatus(kycStatus: KycStatus)

    fun showRequirements(title: String, requirements: List<RequirementStepperUiModel>, benefits: List<BenefitDescription>?)

    fun showCurrencyDetails(currency: Currency)

    fun showNextStep()

    fun showBenefitsList(benefits: List<BenefitDescription>)
}
