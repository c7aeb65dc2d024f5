/*
 * Screen operations driven by the enrollment presenter, on top of the shared progress and error
 * handling.
 */
package com.fenretia.wallet.loyalty.ui.enrollsuccess

import androidx.annotation.StringRes
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import app.auth3.ProgressErrorView

interface LoyaltyEnrollmentView : ProgressErrorView {
    fun showMarketingPreferences(marketingUiModels : List<UserPreferencesUiModel>)
    fun openDashboard()
    fun closeScreen()
    fun showEmptyState()
    /**
     * Both arguments are string resource ids, which the view resolves.
     */
    fun showTooltip(@StringRes title: Int, @StringRes description: Int)
}
