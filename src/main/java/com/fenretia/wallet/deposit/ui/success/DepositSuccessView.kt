/*
 * Calls the presenter makes into the deposit success screen. The show methods each switch the mode
 * and button group, setLevelsInfo stores data later sent back with clicks, and the navigate,
 * launch and open methods hand off to other flows.
 */
package com.fenretia.wallet.deposit.ui.success

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.vip.levels.BenefitDescription
import app.vip.levels.LevelsInfo
import com.fenretia.wallet.gui.legacycomponents.stepper.RequirementStepperUiModel
import customer.feedback.CustomerFeedbackEligibilityResult
import kyc2.KycConfiguration

interface DepositSuccessView : ProgressErrorView {
    fun showCustomerFeedback(customerFeedbackEligibilityResult: CustomerFeedbackEligibilityResult)
    fun showTaldaVik(kycConfiguration: KycConfiguration)
    fun showContinueButton()
    fun showVerifyCard(cardTitle: String)
    fun showLevelsButtons(@StringRes primaryButtonTextRes: Int, @StringRes secondaryButtonTextRes: Int)
    fun showBenefits(benefits: List<BenefitDescription>)
    fun showCurrentLimit(currentLimit: String)
    fun navigateToDashboard()
    fun setLevelsInfo(levelsInfo: LevelsInfo?)
    fun launchLevels()
    fun launchUsLimits()
    fun showRequirements(
        title: String,
        requirements: List<RequirementStepperUiModel>,
        benefits: List<BenefitDescription>?,
    )
    fun openIncreaseLimit()
}
