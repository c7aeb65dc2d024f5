/*
 * Drives the data preferences screen in two modes. In offline mode a toggle only rewrites the
 * DataPreferences copy held by the view (onCheck calls the view's onPreferenceChanged, which calls
 * updatePreference, which calls setDataPreferences), and nothing is sent until the confirm or save
 * button is pressed. In online mode the current consents are loaded from the user profile and each
 * toggle is written to the repository and sent to the profile API at once. Saving sends a consent
 * map, stores the returned ProfileSettings on the session customer, records each consent in the
 * repository and finishes with RESULT_OK. Offline back presses go through BackPressProcessor,
 * whose exitFlow, collected from onCreate, picks between closing and an error.
 */
package com.fenretia.wallet.privacysettings.ui.datapreferences

import app.mvp.MvpPresenter
import app.auth.navigation.DataPreferences
import app.auth3.ModelProvider as PresenterFacade
import consent.preferences.MobileDataPreferencesBuilder
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.customer.ProfileSettings
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesAdapter
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import com.fenretia.wallet.privacysettings.domain.repository.DataPreferencesRepository
import com.fenretia.wallet.utils.BackPressProcessor
import userprofile.UserProfileSharedApi
import session.SessionStorage
import dispatchers.DispatchersProvider
import activityresult.isUsTerritory
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.onEach
/**
 * Calls made by the view; handleBack and initialize take the offline flag because the presenter
 * does not read it itself.
 */
interface DataPreferencesPresenter : MvpPresenter<DataPreferencesView> {
    fun saveDataPreferences(dataPreferences: DataPreferences)

    fun confirm()

    fun handleBack(isOfflineMode: Boolean)

    fun initialize(isOfflineMode: Boolean, dataPreferences: DataPreferences)

    fun updatePreference(dataPreferenceKey: String, dataPreferenceValue: Boolean, dataPreferences: DataPreferences)
}

/**
 * Also serves as the list adapter's OnCheckedListener, so toggle events arrive here directly
 * rather than through the view.
 */
internal class DataPreferencesPresenterImpl constructor(
    presenterFacade: PresenterFacade,
    private val userProfileSharedApi: UserProfileSharedApi,
    private val dataPreferencesRepository: DataPreferencesRepository,
    private val dataPreferenceItemsHelper: MobileDataPreferencesBuilder,
    private val onBackPressedProcessor: BackPressProcessor,
    private val sessionStorage: SessionStorage,
    private val dispatchersProvider: DispatchersProvider,
) : BasePresenter<DataPreferencesView>(presenterFacade),
    DataPreferencesPresenter,
    UserPreferencesAdapter.OnCheckedListener {

    /**
     * Writes each consent separately under the same three keys used by buildConsentMap and
     * updatePreference; a key changed in one place would no longer match the others.
     */
    private fun saveConsents(
        isPerformanceConsentGiven: Boolean,
        isAnalyticsConsentGiven: Boolean,
        isTargetingConsentGiven: Boolean
    ) {
        dataPreferencesRepository.updateConsent(
            "mobileDataUsageConsentPerformance",
            isPerformanceConsentGiven
        )
        dataPreferencesRepository.updateConsent(
            "mobileDataUsageConsentAnalytics",
            isAnalyticsConsentGiven
        )
        dataPreferencesRepository.updateConsent(
            "mobileDataUsageConsentTargeting",
            isTargetingConsentGiven
        )
    }

    private fun buildConsentMap(
        isPerformanceConsentGiven: Boolean,
        isAnalyticsConsentGiven: Boolean,
        isTargetingConsentGiven: Boolean,
    ): Map<String, Boolean> {
        // Example: confirm yields all three keys mapped to true.
        return mapOf(
            "mobileDataUsageConsentPerformance" to isPerformanceConsentGiven,
            "mobileDataUsageConsentAnalytics" to isAnalyticsConsentGiven,
            "mobileDataUsageConsentTargeting" to isTargetingConsentGiven
        )
    }

    /**
     * Offline path: the list is built from the passed-in preferences instead of the profile, so
     * restored edits show, and this is the only place in this presenter where the buttons get
     * listeners.
     */
    private fun showOfflineDataPreferences(dataPreferences: DataPreferences) {
        applyOnView {
            setupListeners()
            launchInScope {
                showDataPreferences(
                    loadDataPreferences(
                        isAnalyticsConsentGiven = dataPreferences.analyticsConsent,
                        isPerformanceConsentGiven = dataPreferences.performanceConsent,
                        isTargetingConsentGiven = dataPreferences.targetingConsent,
                    )
                )
            }
            showContent()
        }
    }

    /**
     * Online path: the buttons get no listeners. A missing profileSettings or flag counts as
     * false, so with no profileSettings every item starts unchecked; a thrown error goes to
     * handleError, and hideProgress is called here only on success.
     */
    private fun initWithoutButtons() {
        applyOnView {
            showProgress()
        }
        launchCoroutine {
            runCatching {
                val customerModel = userProfileSharedApi.loadProfileSettingsComposite()
                loadDataPreferences(
                    isAnalyticsConsentGiven = customerModel.profileSettings?.isMobileDataUsageConsentAnalytics
                        ?: false,
                    isPerformanceConsentGiven = customerModel.profileSettings?.isMobileDataUsageConsentPerformance
                        ?: false,
                    isTargetingConsentGiven = customerModel.profileSettings?.isMobileDataUsageConsentTargeting
                        ?: false
                )
            }.onSuccess { userPreferencesUiModels ->
                applyOnView {
                    hideProgress()
                    showDataPreferences(userPreferencesUiModels)
                }
            }.onFailure {
                handleError(it)
            }
        }
    }

    private suspend fun loadDataPreferences(
        isAnalyticsConsentGiven: Boolean,
        isPerformanceConsentGiven: Boolean,
        isTargetingConsentGiven: Boolean
    ): List<UserPreferencesUiModel> {
        // The builder runs on the IO dispatcher; its arguments are positional in analytics,
        // performance, targeting order, unlike saveConsents, so callers pass named arguments.
        return withContext(dispatchersProvider.io()) {
            dataPreferenceItemsHelper.buildMobileDataPreferences(
                isAnalyticsConsentGiven,
                isPerformanceConsentGiven,
                isTargetingConsentGiven
            )
        }
    }

    private fun setDataPreferenceAndNavigateToDashboard(
        isPerformanceConsentGiven: Boolean,
        isAnalyticsConsentGiven: Boolean,
        isTargetingConsentGiven: Boolean
    ) {
        applyOnView {
            showProgress()
        }
        // Only updatePreferences is inside runCatching; on failure nothing is stored locally and
        // the screen stays open, while on success the session, then the repository, then the view
        // are updated in that order.
        launchInScope {
            runCatching {
                userProfileSharedApi.updatePreferences(
                    buildConsentMap(
                        isPerformanceConsentGiven,
                        isAnalyticsConsentGiven,
                        isTargetingConsentGiven
                    )
                )
            }.onSuccess { profileSettings ->
                saveProfileSettings(profileSettings)
                saveConsents(
                    isPerformanceConsentGiven,
                    isAnalyticsConsentGiven,
                    isTargetingConsentGiven
                )
                applyOnView {
                    hideProgress()
                    finishWithResultOk()
                }
            }.onFailure {
                handleError(it)
            }
        }
    }

    private fun saveProfileSettings(profileSettings: ProfileSettings) {
        // With no customer in the session the returned settings are dropped.
        sessionStorage.customer?.profileSettings = profileSettings
    }

    override fun saveDataPreferences(dataPreferences: DataPreferences) {
        setDataPreferenceAndNavigateToDashboard(
            isPerformanceConsentGiven = dataPreferences.performanceConsent,
            isAnalyticsConsentGiven = dataPreferences.analyticsConsent,
            isTargetingConsentGiven = dataPreferences.targetingConsent,
        )
    }

    override fun confirm() {
        setDataPreferenceAndNavigateToDashboard(true, true, true)
    }

    override fun onIconClicked(uiModel: UserPreferencesUiModel) {
        // Nothing to do
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Collected for the presenter's lifetime: true from the processor closes the screens
        // through close, false shows an error toast.
        collectFlow(
            onBackPressedProcessor
                .exitFlow
                .onEach {
                    if (it) {
                        applyOnView { close() }
                    } else {
                        applyOnView { showError() }
                    }
                }
        )
    }

    override fun handleBack(isOfflineMode: Boolean) {
        // Offline presses wait for the processor's answer on exitFlow; online presses simply
        // finish the screen.
        if (isOfflineMode) onBackPressedProcessor.onBackPressed()
        else applyOnView { finishScreen() }
    }

    override fun initialize(
        isOfflineMode: Boolean,
        dataPreferences: DataPreferences,
    ) {
        // The title is set only for a US phone number in the session; otherwise setScreenTitle is
        // not called.
        if (isUsTerritory(sessionStorage.getPhoneNumber())) {
            applyOnView { setScreenTitle() }
        }

        if (isOfflineMode) {
            showOfflineDataPreferences(dataPreferences = dataPreferences)
        } else {
            initWithoutButtons()
        }
    }

    override fun updatePreference(
        dataPreferenceKey: String,
        dataPreferenceValue: Boolean,
        dataPreferences: DataPreferences,
    ) {
        // Returns a copy with one field changed, e.g. key mobileDataUsageConsentAnalytics with
        // false gives analyticsConsent = false with the other two kept; an unknown key passes the
        // preferences back unchanged.
        val updatedDataPreference = when (dataPreferenceKey) {
            "mobileDataUsageConsentPerformance" -> dataPreferences.copy(
                performanceConsent = dataPreferenceValue
            )
            "mobileDataUsageConsentAnalytics" -> dataPreferences.copy(
                analyticsConsent = dataPreferenceValue
            )
            "mobileDataUsageConsentTargeting" -> dataPreferences.copy(
                targetingConsent = dataPreferenceValue
            )
            else -> dataPreferences
        }
        applyOnView { setDataPreferences(updatedDataPreference) }
    }

    override fun onCheck(userPreferencesUiModel: UserPreferencesUiModel, isOfflineMode: Boolean) {
        // Offline: round-trips through the view so the update starts from the preferences it
        // currently holds.
        if (isOfflineMode) {
            applyOnView {
                onPreferenceChanged(userPreferencesUiModel.key, userPreferencesUiModel.isChecked)
            }
        } else {
            applyOnView {
                showProgress()
            }
            val value = userPreferencesUiModel.isChecked
            val key = userPreferencesUiModel.key
            // Online: the repository is updated before the network call, and only the toggled key
            // is sent, e.g. {mobileDataUsageConsentTargeting=false}.
            dataPreferencesRepository.updateConsent(key, value)
            val consentMap = HashMap<String, Boolean>()
            consentMap[key] = value

            launchInScope {
                val profileSettings = userProfileSharedApi.updatePreferences(consentMap)
                saveProfileSettings(profileSettings)
                applyOnView {
                    hideProgress()
                }
            }
        }
    }

    override fun onHyperlinkTextClicked(
        url: String
    ) {
        // not used
    }

    override fun onPushNotificationsCheck(isChecked: Boolean) {
        // not used
    }
}
