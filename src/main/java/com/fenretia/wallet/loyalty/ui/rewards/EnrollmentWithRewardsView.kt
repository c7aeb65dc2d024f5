/*
 * Lists what a presenter can ask the rewards enrollment screen to do: set up its header and
 * acknowledge button, open an agreement, show an exit dialog, tooltips or preferences, report
 * success and close. Loading and error display come from ProgressErrorView.
 */
package com.fenretia.wallet.loyalty.ui.rewards

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.checkbox.CheckboxState
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import legal.LegalDisclosure
import rewards.model.RewardsAction
import rewards.model.RewardsScreenConfig

interface EnrollmentWithRewardsView : ProgressErrorView {
    /**
     * buttonText is a string resource id, and action is what the button tap reports back to the
     * presenter.
     */
    fun showAcknowledgeButton(
        text: String,
        buttonType: CheckboxState,
        buttonText: Int,
        action: RewardsAction,
    )

    /**
     * Hides the progress that showLoading shows.
     */
    override fun hideLoading()
    fun onEnrollmentSuccess()
    fun openAgreement(agreementUrl: LegalDisclosure, activityTitle: String)
    fun bindScreenConfig(rewardsScreenConfig: RewardsScreenConfig)
    fun dismiss()
    fun showExitConfirmation()
    fun showTooltip(@StringRes title: Int, @StringRes description: Int)
    fun showPreferences(uiModel: UserPreferencesUiModel)
}
