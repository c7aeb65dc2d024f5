/*
 * Runs the onboarding screen for data preferences. Accepting or rejecting sets all three consent
 * flags to the same value, sends them through the profile API, stores them in the local repository
 * and then moves on. The next screen depends on account status: an active account goes to the
 * dashboard, and any other account goes to the next onboarding step. init chooses a layout from
 * the session country. onCreate listens for back-press results so the processor decides whether
 * the screen closes or steps back.
 */
package com.fenretia.wallet.privacysettings.ui.onboarding

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.shared.utils.Region
import com.fenretia.wallet.shared.utils.StringUtils
import e60.AccountStatusHelper
import session.SessionStorage
import h40.DataPreferencesRepository
import kotlinx.coroutines.flow.onEach
import m60.UserProfileSharedApi
import sz.DataPreferencesPresenter
import sz.DataPreferencesView
import app.auth3.ModelProvider as PresenterFacade
import z90.BackPressProcessor

class DataPreferencesOnboardingPresenter(
    presenterFacade: PresenterFacade,
    private val sessionStorage: SessionStorage,
    private val userProfileSharedApi: UserProfileSharedApi,
    private val dataPreferencesRepository: DataPreferencesRepository,
    private val onBackPressedProcessor: BackPressProcessor,
    private val accountStatusHelper: AccountStatusHelper,
) : DataPreferencesPresenter, BasePresenter<DataPreferencesView>(presenterFacade = presenterFacade) {

    override fun onAcceptAll() {
        saveDataPreferenceAndNavigate(isActivated = true)
    }

    override fun onRejectAll() {
        saveDataPreferenceAndNavigate(isActivated = false)
    }

    override fun onPrivacyNoticeClick() {
        applyOnView {
            openPrivacyNotice()
        }
    }

    override fun onCookiesNoticeClick() {
        applyOnView {
            openUrl(url = COOKIES_PREFERENCE_URL)
        }
    }

    /**
     * The result code is ignored. Only request code 307 skips the account check and goes straight to
     * the next step; 308 and any other request code go through navigateAfterConsent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            RESULT_CONSENT_SAVED -> applyOnView { navigateToNextStep() }
            RESULT_PREFERENCES_SAVED -> navigateAfterConsent()
            else -> navigateAfterConsent()
        }
    }

    override fun onBackPressed() {
        onBackPressedProcessor.handleBack()
    }

    override fun init() {
        // The stored session country is mapped to a Region, and that Region alone picks the
        // layout.
        val country = StringUtils.getRegion(sessionStorage.getCountry())
        when (country) {
            Region.USA, Region.CANADA, Region.OTHER -> applyOnView {
                showDefaultLayout()
            }
            Region.EAA, Region.UK -> applyOnView {
                showEuropeanLayout()
            }
            else -> {
                // Nothing more to do.
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The subscription is made in onCreate, so results that handleBack produces later reach
        // the view while this presenter is collecting.
        collectFlow(
            onBackPressedProcessor.observeBackPressResult().onEach { isSuccess ->
                if (isSuccess) {
                    applyOnView {
                        close()
                    }
                } else {
                    applyOnView {
                        navigateBack()
                    }
                }
            }
        )
    }

    private fun saveDataPreferenceAndNavigate(isActivated: Boolean) {
        // Loading is shown before the coroutine starts, so it is visible for the whole remote
        // update.
        applyOnView { showLoading() }
        launchCoroutine {
            val data = mapOf(
                Pair(
                    PERFORMANCE_CONSENT_KEY,
                    isActivated
                ),
                Pair(
                    ANALYTICS_CONSENT_KEY,
                    isActivated
                ),
                Pair(
                    TARGETING_CONSENT_KEY,
                    isActivated
                )
            )
            // The remote update runs first. If it throws, the local save, hideLoading and
            // navigation below never run.
            userProfileSharedApi.updateConsents(mapData = data)
            saveConsentPreferences(isActivated)
            applyOnView { hideLoading() }
            navigateAfterConsent()
        }
    }

    /**
     * These are the same three keys as the remote map, so the local copy matches what was sent.
     */
    private fun saveConsentPreferences(isActivated: Boolean) {
        dataPreferencesRepository.setBoolean(PERFORMANCE_CONSENT_KEY, isActivated)
        dataPreferencesRepository.setBoolean(ANALYTICS_CONSENT_KEY, isActivated)
        dataPreferencesRepository.setBoolean(TARGETING_CONSENT_KEY, isActivated)
    }

    private fun navigateAfterConsent() {
        // Both onActivityResult and the accept and reject paths end here, so the account check is
        // made in one place.
        if (accountStatusHelper.isAccountActive(sessionStorage)) {
            applyOnView { navigateToDashboard() }
        } else {
            applyOnView { navigateToNextStep() }
        }
    }

    /**
     * Each consent key is used twice, as a map key for the profile API and as a repository key.
     */
    companion object {
        private const val RESULT_CONSENT_SAVED = 307
        private const val RESULT_PREFERENCES_SAVED = 308

        private const val PERFORMANCE_CONSENT_KEY = "mobileDataUsageConsentPerformance"
        private const val ANALYTICS_CONSENT_KEY = "mobileDataUsageConsentAnalytics"
        private const val TARGETING_CONSENT_KEY = "mobileDataUsageConsentTargeting"

        private const val COOKIES_PREFERENCE_URL = "https://www.wallet.example/en/footer/cookies-notice/"
    }
}
