/*
 * Contract for the enrollment success presenter, which also receives the preference list's check,
 * icon and link callbacks through its listener role.
 */
package com.fenretia.wallet.loyalty.ui.enrollsuccess

import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesAdapter
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import app.mvp.MvpPresenter

interface LoyaltyEnrollmentPresenter: MvpPresenter<LoyaltyEnrollmentView>, UserPreferencesAdapter.OnCheckedListener {
    /**
     * Either list may be null, and the flag chooses between opening the dashboard and simply
     * closing.
     */
    fun onEnrollmentComplete(initialMarketingPrefs: List<UserPreferencesUiModel>?, finalMarketingPrefs: List<UserPreferencesUiModel>?, openLoyaltyDashboardAfterEnroll : Boolean)

    fun init()
}
