/*
 * Drives a data-consent screen. It loads consent items either from values passed in or from the
 * stored user profile, re-renders the view as toggles change, and persists choices. Saving or
 * accepting all sends the three consent flags to the remote profile in a coroutine, writes them to
 * the local preferences repository and navigates to the dashboard. Each profile result returned by
 * the repository is copied into the session's customer composite. Back presses go through a shared
 * BackPressProcessor, and the emissions observed in onCreate close or reset the view.
 */
package com.solvibex.skrillpayments.v2.ui.datapreferences

import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesAdapter
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import com.fenretia.wallet.shared.sessionstorage.model.customer.ProfileSettings
import session.SessionStorage
import h40.DataPreferencesRepository
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import m90.UserProfileRepository
import n60.UserProfilePart
import n7.DataPreferencesContract
import n7.DataPreferencesView
import app.auth.navigation.DataPreferences
import p7.DataPreferenceItemsHelper
import app.auth3.ModelProvider as PresenterFacade
import b60.ScreenRecordingInteractor
import z90.BackPressProcessor
import z90.DispatchersProvider

class DataPreferencesPresenter(
    presenterFacade: PresenterFacade,
    private val userProfileRepository: UserProfileRepository,
    private val dataPreferencesRepository: DataPreferencesRepository,
    private val dataPreferenceItemsHelper: DataPreferenceItemsHelper,
    private val screenRecordingInteractor: ScreenRecordingInteractor,
    private val onBackPressedProcessor: BackPressProcessor,
    private val sessionStorage: SessionStorage,
    private val dispatchersProvider: DispatchersProvider
) : BasePresenter<DataPreferencesView>(presenterFacade),
    DataPreferencesContract,
    UserPreferencesAdapter.OnCheckedListener {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // This subscription turns the processor's emissions into view calls: true closes the
        // screen and false restores the default state. onBackPressed(fromButtons = true) feeds the
        // same processor through proceed().
        collectInScope(onBackPressedProcessor.observe()
            .onEach { shouldClose ->
                if (shouldClose) {
                    applyOnView { close() }
                } else {
                    applyOnView { showDefault() }
                }
            }
        )
    }

    override fun onInitRequested(fromButtons: Boolean, dataPreferences: DataPreferences) {
        // With fromButtons the given DataPreferences are shown as they are; otherwise the consent
        // values are read from the user profile.
        when {
            fromButtons -> initWithButtons(dataPreferences)
            else -> initWithoutButtons()
        }
    }

    override fun onConsentToggled(
        dataPreferenceKey: String,
        enabled: Boolean,
        dataPreferences: DataPreferences
    ) {
        // Only the three known keys change a field. For example, the analytics key with enabled =
        // false copies the values with analytics = false and keeps the other two. Any other key
        // re-renders the unchanged values.
        val updatedValues = when (dataPreferenceKey) {
            "mobileDataUsageConsentPerformance" -> dataPreferences.copy(performance = enabled)
            "mobileDataUsageConsentAnalytics" -> dataPreferences.copy(analytics = enabled)
            "mobileDataUsageConsentTargeting" -> dataPreferences.copy(targeting = enabled)
            else -> dataPreferences
        }
        applyOnView { updatePreferences(updatedValues) }
    }

    /**
     * Saves whatever values the view currently holds, through the same path that onAcceptAll uses.
     */
    override fun onSaveClicked(dataPreferences: DataPreferences) =
        setDataPreferenceAndNavigate(
            dataPreferences.performance,
            dataPreferences.analytics,
            dataPreferences.targeting
        )

    override fun onBackPressed(fromButtons: Boolean) {
        when {
            fromButtons -> onBackPressedProcessor.proceed()
            else -> applyOnView { hide() }
        }
    }

    override fun onPushNotificationsCheck(enabled: Boolean) = Unit

    /**
     * Accept-all uses that path with all three flags forced to true.
     */
    override fun onAcceptAll() =
        setDataPreferenceAndNavigate(
            performance = true,
            analytics = true,
            targeting = true
        )

    override fun onCheck(userPreferencesUiModel: UserPreferencesUiModel, checked: Boolean) {
        // When checked is true the view is only updated and nothing is stored. The value used on
        // both branches is the model's isChecked, not the checked argument.
        when (checked) {
            true -> applyOnView { updatePreference(userPreferencesUiModel.key, userPreferencesUiModel.isChecked) }
            else -> {
                applyOnView {
                    resetErrors()
                }
                // Recording consent takes effect on the device before the local and remote saves.
                applyRecordingConsent(userPreferencesUiModel.key, userPreferencesUiModel.isChecked)
                dataPreferencesRepository.save(userPreferencesUiModel.key, userPreferencesUiModel.isChecked)
                // A one-entry map serves as a partial profile update for just this key.
                val updatePart = hashMapOf(
                    userPreferencesUiModel.key to userPreferencesUiModel.isChecked
                )
                // hideLoading runs only after the remote update has returned and the session has
                // been updated.
                this.launchCoroutine {
                    updateProfileSettings(userProfileRepository.updateUserProfile(updatePart))
                    applyOnView { hideLoading() }
                }
            }
        }
    }

    override fun onHyperlinkTextClicked(url: String) = Unit

    override fun onIconClicked(uiModel: UserPreferencesUiModel) = Unit

    /**
     * Writes under the same three keys that buildConsentMap and onConsentToggled use, so local and
     * remote values stay keyed alike.
     */
    private fun saveConsentSettings(
        performance: Boolean,
        analytics: Boolean,
        targeting: Boolean
    ) {
        dataPreferencesRepository.save(
            key = "mobileDataUsageConsentPerformance",
            value = performance
        )
        dataPreferencesRepository.save(
            key = "mobileDataUsageConsentAnalytics",
            value = analytics
        )
        dataPreferencesRepository.save(
            key = "mobileDataUsageConsentTargeting",
            value = targeting
        )
    }

    // Only the recording consent toggles screen recording right away
    private fun applyRecordingConsent(key: String, enabled: Boolean) {
        // All other keys leave screen recording untouched.
        if (key == "mobileDataUsageConsentRecording") {
            when (enabled) {
                true -> screenRecordingInteractor.enable()
                else -> screenRecordingInteractor.disable()
            }
        }
    }

    private fun buildConsentMap(
        performance: Boolean,
        analytics: Boolean,
        targeting: Boolean
    ): Map<String, Boolean> = mapOf(
        "mobileDataUsageConsentPerformance" to performance,
        "mobileDataUsageConsentAnalytics" to analytics,
        "mobileDataUsageConsentTargeting" to targeting
    )

    private fun initWithButtons(dataPreferences: DataPreferences) {
        applyOnView {
            showLoading()
            // The load runs in a coroutine, so enableButtons below is called at once, before the
            // items arrive.
            launchCoroutine {
                val items = loadDataPreferences(
                    analytics = dataPreferences.analytics,
                    performance = dataPreferences.performance,
                    targeting = dataPreferences.targeting
                )
                hideLoading()
                showPreferences(items)
            }
            enableButtons()
        }
    }

    private fun initWithoutButtons() {
        applyOnView { resetErrors() }
        // Errors from the profile fetch or from building the items are caught and passed to
        // handleError. That path does not call hideLoading.
        launchTask {
            runCatching {
                val profileSettings: ProfileSettings? = userProfileRepository
                    .getUserProfile(UserProfilePart.USER_PROFILE_PART_PROFILE_SETTINGS)
                    .profileSettings
                // A missing profileSettings or a null flag counts as false. With no settings at
                // all, all three items load unchecked.
                val performance = profileSettings?.performanceConsent == true
                val analytics = profileSettings?.analyticsConsent == true
                val targeting = profileSettings?.targetingConsent == true
                loadDataPreferences(analytics = analytics, performance = performance, targeting = targeting)
            }.onSuccess { dataPreferences ->
                applyOnView {
                    hideLoading()
                    showPreferences(dataPreferences)
                }
            }.onFailure { ex ->
                handleError(ex)
            }
        }
    }

    private suspend fun loadDataPreferences(
        analytics: Boolean,
        performance: Boolean,
        targeting: Boolean
    ): List<UserPreferencesUiModel> = withContext(dispatchersProvider.io()) {
        dataPreferenceItemsHelper.getItems(analytics, performance, targeting)
    }

    private fun setDataPreferenceAndNavigate(
        performance: Boolean,
        analytics: Boolean,
        targeting: Boolean
    ) {
        applyOnView { resetErrors() }
        // The remote update is launched and not awaited. The local saves and the navigation below
        // run immediately, whether the update is still pending or later fails.
        launchCoroutine {
            val result = userProfileRepository.updateUserProfile(
                buildConsentMap(performance, analytics, targeting)
            )
            updateProfileSettings(result)
        }
        saveConsentSettings(performance, analytics, targeting)
        applyOnView {
            hideLoading()
            navigateToDashboard()
        }
    }

    private fun updateProfileSettings(profileSettings: ProfileSettings) {
        // The safe call means that without a customer composite in session storage the returned
        // settings are dropped.
        sessionStorage.customerComposite?.profileSettings = profileSettings
    }

}
