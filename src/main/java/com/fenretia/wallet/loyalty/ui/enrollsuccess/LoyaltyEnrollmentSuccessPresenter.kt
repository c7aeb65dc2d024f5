/*
 * Loads the customer's marketing preferences for the enrollment success screen, sends toggles to
 * the repository and reports tracking events. init tracks the screen as shown, then builds
 * preference items from the session's profile settings in a coroutine and passes only the
 * unchecked ones to the view. Without profile settings it logs an error and shows nothing. Each
 * toggle sends one key and writes the returned settings back into the session.
 * onEnrollmentComplete asks for navigation first and then tracks the difference between the two
 * preference lists.
 */
package com.fenretia.wallet.loyalty.ui.enrollsuccess

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import com.fenretia.wallet.loyalty.domain.interactor.LoyaltyTrackingInteractor
import app.format.toUserPreferencesUiModel
import javax.inject.Inject
import app.auth3.ModelProvider as PresenterFacade
import profile.MarketingPreferencesRepository
import session.SessionStorage

class LoyaltyEnrollmentSuccessPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    private val marketingPreferencesSharedApi: MarketingPreferencesRepository,
    private val sessionStorage: SessionStorage,
    private val loyaltyTrackingInteractor: LoyaltyTrackingInteractor
) : BasePresenter<LoyaltyEnrollmentView>(presenterFacade), LoyaltyEnrollmentPresenter {

    override fun onEnrollmentComplete(
        initialMarketingPrefs: List<UserPreferencesUiModel>?,
        finalMarketingPrefs: List<UserPreferencesUiModel>?,
        openLoyaltyDashboardAfterEnroll: Boolean
    ) {
        // The flag picks the dashboard or a plain close, and tracking runs after navigation has
        // been requested.
        applyOnView { if(openLoyaltyDashboardAfterEnroll) openDashboard() else closeScreen() }
        loyaltyTrackingInteractor.trackMarketingPreferencesChanged(initialMarketingPrefs, finalMarketingPrefs)
    }

    override fun init() {
        loyaltyTrackingInteractor.trackEnrollSuccessShown()
        val customerComposite = sessionStorage.customer
        val preferences = customerComposite?.profileSettings
        if (preferences != null) {
            launch {
                runCatching {
                    // A null result becomes an empty list, and only preferences that are not yet
                    // checked are offered.
                    marketingPreferencesSharedApi
                        .buildPreferenceItems(preferences).orEmpty()
                        .map { it.toUserPreferencesUiModel() }
                        .filter { !it.isChecked }
                }.onSuccess {
                    showPreferences(it)
                }.onFailure {
                    onError(it)
                }
            }
        } else {
            analyticsTracker.logError(IllegalStateException("customerComposite.profileSettings is null, unable to show loyalty marketing preferences!"))
        }
    }

    private fun showPreferences(marketingUiModels: List<UserPreferencesUiModel>) {
        // An empty list hides the description but is still passed to showMarketingPreferences, so
        // the view ends up with an empty list.
        if (marketingUiModels.isEmpty()) applyOnView { showEmptyState() }
        applyOnView { showMarketingPreferences(marketingUiModels) }
    }

    override fun onCheck(userPreferencesUiModel: UserPreferencesUiModel, isOfflineMode: Boolean) {
        applyOnView { showProgress() }
        // A single-entry map, for example the preference key mapped to true after its box is
        // ticked.
        val changedPreferences = mapOf(userPreferencesUiModel.key to userPreferencesUiModel.isChecked)
        launchWithDefaultErrorHandling {
            val composite = marketingPreferencesSharedApi.updateMarketingPreferences(changedPreferences)
            applyOnView { hideProgress() }
            // The session copy is updated only after the call returns, so later reads of
            // profileSettings see the repository's result.
            sessionStorage.customer?.profileSettings = composite
        }
    }

    override fun onIconClicked(uiModel: UserPreferencesUiModel) {
        applyOnView { showTooltip(uiModel.title, uiModel.description) }
    }

    override fun onPushNotificationsCheck(isChecked: Boolean) {
        // Do nothing
    }

    override fun onHyperlinkTextClicked(url: String) {
        // Do nothing
    }
}
