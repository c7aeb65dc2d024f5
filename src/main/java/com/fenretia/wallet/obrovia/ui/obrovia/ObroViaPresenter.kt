package com.fenretia.wallet.obrovia.ui.obrovia

import app.consent.prefs.DataPrefsConfig
import app.consent.prefs.MessageParams
import com.fenretia.wallet.obrovia.domain.repository.ObroViaDataStore
import com.fenretia.wallet.obrovia.ui.base.BasePresenter
import obrovia.factories.LoadLocalizationsInteractor
import signup.ObroViaResult

/**
 * Sets up the sign-up flow before its first step is shown: the data preferences and deep link
 * values the registration interactor reads from ObroViaDataStore are stored, and the
 * localizations the steps are rendered with are loaded.
 */
class ObroViaPresenter(
    private val dataStore: ObroViaDataStore,
    private val loadLocalizationsInteractor: LoadLocalizationsInteractor,
) : BasePresenter<ObroViaView>() {

    /**
     * Any failure while setting up ends the flow with UnableToInitialize.
     */
    fun init(dataPrefsConfig: DataPrefsConfig?, deepLinkParams: MessageParams?) {
        launch {
            runCatching {
                dataPrefsConfig?.let { saveDataPrefs(it) }
                deepLinkParams?.let { saveDeepLinkParams(it) }
                loadLocalizationsInteractor()
            }.onSuccess {
                applyOnView { showRegistrationStep() }
            }.onFailure {
                applyOnView { closeWithResult(ObroViaResult.Failure.UnableToInitialize) }
            }
        }
    }

    fun onRegistrationResult(result: ObroViaResult) {
        applyOnView { closeWithResult(result) }
    }

    /**
     * The consents are sent with the registration form by FormFieldsMapper.
     */
    private suspend fun saveDataPrefs(config: DataPrefsConfig) {
        dataStore.setPrefAnalyticsEnabled(config.mobileDataUsageConsentAnalytics)
        dataStore.setPrefPerformanceEnabled(config.mobileDataUsageConsentPerformance)
        dataStore.setPrefTargetingEnabled(config.mobileDataUsageConsentTargeting)
    }

    /**
     * Prefill params start a prefilled registration. Email verification and reminder links carry
     * the registration to resume. A redirect id, where present, goes with the next registration
     * call.
     */
    private suspend fun saveDeepLinkParams(deepLinkParams: MessageParams) {
        val params = deepLinkParams.params
        when (deepLinkParams) {
            is MessageParams.Prefill -> dataStore.setPrefillData(params)
            is MessageParams.Reminder,
            is MessageParams.Email -> params[KEY_REGISTRATION_ID]?.let { dataStore.setRegistrationId(it) }
        }
        params[KEY_REDIRECT_ID]?.let { dataStore.setRedirectId(it) }
        params[KEY_STARTED_FROM]?.let { dataStore.setStartedFrom(it) }
    }

    companion object {
        private const val KEY_REGISTRATION_ID = "registrationId"
        private const val KEY_REDIRECT_ID = "redirectId"
        private const val KEY_STARTED_FROM = "startedFrom"
    }
}
