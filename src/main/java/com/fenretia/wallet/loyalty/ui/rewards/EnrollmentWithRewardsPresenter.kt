/*
 * Declares what the rewards enrollment screen forwards to its presenter: the starting reward list,
 * taps on the description link and action button, opt-in switch changes, and requests for
 * preference details.
 */
package com.fenretia.wallet.loyalty.ui.rewards

import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import app.rewards.model.IncentiveRewardUiModel
import app.mvp.MvpPresenter
import rewards.model.RewardsAction

interface EnrollmentWithRewardsPresenter : MvpPresenter<EnrollmentWithRewardsView> {
    fun loadRewards(incentiveRewards: List<IncentiveRewardUiModel>)
    fun onDescriptionLinkClicked()
    fun onActionClicked(action: RewardsAction)
    fun onOptInChanged(isChecked: Boolean)
    fun onPreferenceInfoRequested(uiModel: UserPreferencesUiModel)
}
