/*
 * Drives the screen shown after loyalty enrollment succeeds. It loads the customer's marketing
 * preferences from the session's profile settings, saves single preference changes back to the
 * profile, and on continue navigates away and reports which preferences changed. Repository calls
 * run on the io scheduler, deliver results on the main thread, and each subscription is registered
 * through addDisposable. The session's customer composite is shared state: savePreference writes
 * updated profile settings into it, and later loads read from it.
 */
package com.solvibex.skrillpayments.v2.ui.loyalty

import com.fenretia.wallet.analytics.trackEvent
import analytics.AnalyticsHub as Tracker
import com.fenretia.wallet.privacysettings.domain.repository.MarketingRepository
import com.solvibex.skrillpayments.core.data.repository.UserProfileRepository
import session.SessionStorage
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.marketing.MarketingUiModel
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoyaltyEnrollmentSuccessPresenter(
    tracker: Tracker,
    private val marketingRepository: MarketingRepository,
    private val userProfileRepository: UserProfileRepository,
    private val sessionStorage: SessionStorage
) : BasePresenter<LoyaltyEnrollmentSuccessView>(tracker),
    LoyaltyEnrollmentSuccessPresenter2 {

    override fun loadMarketingPreferences() {
        tracker.trackEvent("lp_enroll_success_shown")
        // When the customer composite or its profile settings is absent, nothing is fetched and
        // the view gets no preferences; only an error is tracked.
        sessionStorage.customerComposite()
            ?.profileSettings
            ?.let { settings ->
                addDisposable(
                    marketingRepository.fetchPreferences(settings)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { preferences -> forwardToView { showMarketingPrefs(preferences) } },
                            { handleError(it) }
                        )
                )
            } ?: run {
            tracker.trackError(IllegalStateException("customerComposite.profileSettings is null, unable to show loyalty marketing preferences!"))
        }
    }

    // Reports the continue tap together with the preferences that differ from their initial values.
    private fun trackChangedPreferences(
        initialMarketingPrefs: List<MarketingUiModel>?,
        finalMarketingPrefs: List<MarketingUiModel>?
    ) {
        // Lists are compared position by position, so both are expected in the same order. With a
        // null initial list every final entry counts as changed, and a null final list adds no
        // params.
        val changedPrefs =
            finalMarketingPrefs?.filterIndexed { index, marketingUiModel ->
                marketingUiModel != initialMarketingPrefs?.get(
                    index
                )
            }
        AnalyticsEventBuilder()
            .apply {
                setEventName("lp_enroll_success_continue_btn_tap")
                changedPrefs?.forEach { marketingUiModel ->
                    LevelsPresenterContract.keyOf(marketingUiModel)?.let { key ->
                        addParam(key, LevelsPresenterContract.valueOf(marketingUiModel))
                    }
                }
            }
            .build()
            .also(tracker::track)
    }

    override fun savePreference(uiModel: MarketingUiModel) {
        forwardToView { showLoading() }
        // A one-entry map is sent, and the returned settings replace those in the session, so
        // later preference loads see the change.
        addDisposable(
            userProfileRepository.updatePreferences(
                mapOf(uiModel.prefKey() to uiModel.prefValue())
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        forwardToView { hideLoading() }
                        sessionStorage.customerComposite()?.profileSettings = it
                    },
                    this::handleError
                )
        )
    }

    override fun onEnrollmentSuccess(
        initialMarketingPrefs: List<MarketingUiModel>?,
        finalMarketingPrefs: List<MarketingUiModel>?,
        openLoyaltyDashboardAfterEnroll: Boolean
    ) {
        forwardToView {
            if (openLoyaltyDashboardAfterEnroll) {
                showDashboard()
            } else {
                closeScreen()
            }
        }
        trackChangedPreferences(initialMarketingPrefs, finalMarketingPrefs)
    }

    /**
     * Link opening and opt-in toggles do nothing on this screen.
     */
    override fun openUrl(url: String) = Unit

    override fun onOptInChanged(isChecked: Boolean) = Unit

    override fun onPreferenceClicked(uiModel: MarketingUiModel) {
        // This only asks the view to show the update UI; nothing is persisted here.
        forwardToView { showPreferenceUpdate(uiModel.key(), uiModel.value()) }
    }
}
