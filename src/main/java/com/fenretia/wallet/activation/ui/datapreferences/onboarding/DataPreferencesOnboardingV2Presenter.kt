/*
 * Decides which text the onboarding screen shows and stores the user's data-sharing choice. init
 * looks up the selected country. It shows the second description for EAA or UK, and the first for
 * the other regions or when the lookup fails. Accept and reject write the same flag to the
 * performance, analytics and targeting settings, copy it into the button-state listener and close
 * the screen. If any write fails, the error goes to onError and the screen stays open.
 */
package com.fenretia.wallet.activation.ui.datapreferences.onboarding

import activityresult.regionFor
import activityresult.CountryRegion
import android.app.Activity
import com.fenretia.wallet.activation.domain.repository.ActivationDataStore
import com.fenretia.wallet.base.ui.BasePresenter
import app.consent4.MobileDataConsent
import app.auth3.ModelProvider
import profile.ButtonStateListener
import session.CountryRepository

class DataPreferencesOnboardingV2Presenter(
    presenterFacade: ModelProvider,
    private val activationDataStore: ActivationDataStore,
    private val privacySettingsSharedApi: ButtonStateListener,
    private val countryRepository: CountryRepository
) : BasePresenter<DataPreferencesOnboardingView>(presenterFacade),
	DataPreferencesOnboardingPresenterApi {

	override fun onEditClicked() {
		applyOnView {
			openEditPreferences()
		}
	}

	override fun onAcceptClicked() {
		updatePreferences(true)
	}

	override fun onCookiesLinkClicked() {
		applyOnView {
			openUrl("https://www.wallet.example/en/footer/cookies-notice/")
		}
	}

	private fun applyConsent(isActivated: Boolean) {
		// Each listed consent key gets the same state, so the button state matches what was just
		// stored.
		MobileDataConsent.entries.forEach {
			when (it) {
				MobileDataConsent.MOBILE_DATA_USAGE_CONSENT_PERFORMANCE,
				MobileDataConsent.MOBILE_DATA_USAGE_CONSENT_ANALYTICS,
				MobileDataConsent.MOBILE_DATA_USAGE_CONSENT_TARGETING -> privacySettingsSharedApi.updateButtonState(it.key, isActivated)
			}
		}
	}

	override fun onActivityResult(resultCode: Int) {
		// Any other code, such as a cancelled edit screen, leaves this screen open.
		if(resultCode == Activity.RESULT_OK) {
			applyOnView { closeWithSuccess() }
		}
	}

	override fun init() {
		applyOnView { showProgress() }
		launch {
			runCatching {
				countryRepository.fetchSelectedCountryCode()
			}.onSuccess { code ->
				applyOnView { hideProgress() }
				// A null country code is turned into an empty string before the region lookup.
				when (regionFor(code.orEmpty())) {
					CountryRegion.EAA, CountryRegion.UK -> applyOnView { showSecondDescription() }
					CountryRegion.OTHER, CountryRegion.USA, CountryRegion.CANADA -> applyOnView { showFirstDescription() }
				}
			}.onFailure {
				applyOnView {
					hideProgress()
					showFirstDescription()
				}
			}
		}
	}

	override fun onRejectClicked() {
		updatePreferences(false)
	}

	private fun updatePreferences(isActivated: Boolean) {
		applyOnView { showProgress() }
		launch {
			// The writes run in order; if one throws, the later ones are skipped and the earlier
			// ones stay written.
			runCatching {
				activationDataStore.setPerformanceEnabled(isActivated)
				activationDataStore.setAnalyticsEnabled(isActivated)
				activationDataStore.setTargetingEnabled(isActivated)
			}.onSuccess {
				applyConsent(isActivated)
				applyOnView {
					hideProgress()
					closeWithSuccess()
				}
			}.onFailure(::onError)
		}
	}
}
