/*
 * Runs the marketing-preferences screen in two modes chosen by the caller's flag. In offline
 * (sign-up) mode, toggles change a MarketingPreferences value that the view holds and submits, and
 * no server call is made. In online mode, it loads profile settings, sends each toggle change to
 * the server and stores the returned settings in the session's customer. The push-notification
 * toggle also reads and writes registration, consent, customer-id and token state on the push
 * manager, so the order of these calls decides what the toggle shows.
 */
package com.fenretia.wallet.privacysettings.ui.marketingpreferences

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.customer.ProfileSettings
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesAdapter
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import com.fenretia.wallet.privacysettings.domain.repository.MarketingRepository
import app.marketing.preferences.MarketingPreferences
import app.customer.push.PushNotificationManager
import app.auth3.ModelProvider as PresenterFacade
import session.SessionStorage
import userprofile.UserProfileSharedApi

/**
 * Acts as the screen's presenter, as the view-facing callback interface and as the
 * checked-listener for the preference list adapter.
 */
internal class MarketingPreferencesPresenter(
    presenterFacade: PresenterFacade,
    private val userProfileSharedApi: UserProfileSharedApi,
    private val marketingRepository: MarketingRepository,
    private val sessionStorage: SessionStorage,
    private val notificationsSharedApi: PushNotificationManager
) : BasePresenter<MarketingPreferencesScreen>(
    presenterFacade
),
    MarketingPreferencesView,
    UserPreferencesAdapter.OnCheckedListener {

    /**
     * super runs first so the view is attached before tracking; a view that is not a
     * LifecycleOwner gets no screen-tracking event.
     */
    override fun attachView(view: MarketingPreferencesScreen) {
        super.attachView(view)
        if (view is LifecycleOwner) {
            analyticsTracker().trackScreen(SCREEN_NAME, view as LifecycleOwner)
        }
    }

    override fun updateMarketingPreference(
        marketingPreferenceKey: String,
        marketingPreferenceValue: Boolean,
        marketingPreferenceSettingsSignUpModel: MarketingPreferences
    ) {
        // Each known key changes just one field of a copy and leaves the rest as passed in. For
        // example, "receiveMarketingSms" with true sets only isReceiveMarketingSms. Unknown keys,
        // including the newsletter key, leave the model unchanged, but it is still submitted.
        val model: MarketingPreferences = when (marketingPreferenceKey) {
            PROFILE_SETTINGS_KEY_RECEIVE_MARKETING_SMS -> marketingPreferenceSettingsSignUpModel.copy(
                isReceiveMarketingSms = marketingPreferenceValue
            )
            PROFILE_SETTINGS_KEY_RECEIVE_MARKETING_PUSH_NOTIFICATIONS -> marketingPreferenceSettingsSignUpModel.copy(
                isReceiveMarketingPushNotifications = marketingPreferenceValue
            )
            PROFILE_SETTINGS_KEY_RECEIVE_MARKETING_EMAILS -> marketingPreferenceSettingsSignUpModel.copy(
                isReceiveMarketingEmails = marketingPreferenceValue
            )
            PROFILE_SETTINGS_KEY_RECEIVE_MARKETING_SOCIAL -> marketingPreferenceSettingsSignUpModel.copy(
                isReceiveMarketingSocial = marketingPreferenceValue
            )
            PROFILE_SETTINGS_KEY_MARKETING_TARGETED -> marketingPreferenceSettingsSignUpModel.copy(
                isMarketingTargeted = marketingPreferenceValue
            )
            else -> marketingPreferenceSettingsSignUpModel
        }

        applyOnView {
            submitSettings(model)
        }
    }

    override fun showSignUpSettings(
        isOfflineMode: Boolean,
        marketingPreferenceSettingsSignUpModel: MarketingPreferences
    ) {
        // Offline mode builds the items from the five flags of the passed model. Online mode
        // ignores that model and loads the settings from the server.
        if (isOfflineMode) {
            val marketingPreferenceItems =
                marketingRepository.buildMarketingPreferences(
                    isPushCheck = marketingPreferenceSettingsSignUpModel.isReceiveMarketingPushNotifications,
                    isEmailCheck = marketingPreferenceSettingsSignUpModel.isReceiveMarketingEmails,
                    isSmsCheck = marketingPreferenceSettingsSignUpModel.isReceiveMarketingSms,
                    isMarketingSocial = marketingPreferenceSettingsSignUpModel.isReceiveMarketingSocial,
                    isMarketingTargeted = marketingPreferenceSettingsSignUpModel.isMarketingTargeted
                )
            applyOnView {
                showItems(marketingPreferenceItems)
            }
        } else {
            initOnlineMode()
        }
    }

    override fun showResult(result: MarketingPreferences) {
        // A result equal to a freshly built default MarketingPreferences counts as cancelled. Any
        // field that differs gives RESULT_OK. The result is passed back in both cases.
        if (result == MarketingPreferences()) {
            applyOnView {
                finishWithResult(RESULT_CANCELED, result)
            }
        } else {
            applyOnView {
                finishWithResult(RESULT_OK, result)
            }
        }
    }

    override fun onCheck(userPreferencesUiModel: UserPreferencesUiModel, isOfflineMode: Boolean) {
        // Only the push and newsletter keys are tracked, with "on" or "off" from the new checked
        // state. Push also records marketing consent on the push manager in both modes. Then
        // offline mode only updates the local toggle, while online mode sends a single-entry map,
        // e.g. newsletter checked gives {"receiveNewsletter" to true}.
        val actionTrackValue = if (userPreferencesUiModel.isChecked) VALUE_ON else VALUE_OFF

        when (userPreferencesUiModel.key) {
            PROFILE_SETTINGS_KEY_RECEIVE_MARKETING_PUSH_NOTIFICATIONS -> {
                notificationsSharedApi.setMarketingConsent(isGiven = userPreferencesUiModel.isChecked)
                trackAnalyticsEvent(
                    TRACK_MKTG_MSGS_PUSH_TOGGLE_SWITCHED,
                    actionTrackValue
                )
            }
            PROFILE_SETTINGS_KEY_RECEIVE_MARKETING_EMAIL_NEWSLETTER -> {
                trackAnalyticsEvent(
                    TRACK_MKTG_MSGS_EMAIL_TOGGLE_SWITCHED,
                    actionTrackValue
                )
            }
        }

        val profileSettings = mapOf(
            userPreferencesUiModel.key to userPreferencesUiModel.isChecked
        )
        if (isOfflineMode) {
            applyOnView {
                setPreferenceValue(userPreferencesUiModel.key, userPreferencesUiModel.isChecked)
            }
        } else {
            updateMarketingPreferenceSetting(profileSettings)
        }
    }

    override fun onHyperlinkTextClicked(url: String) {
        applyOnView {
            openUrl(url)
        }
    }

    override fun onIconClicked(uiModel: UserPreferencesUiModel) {
        // No action on icon click.
    }

    override fun onPushNotificationsCheck(isChecked: Boolean) {
        // Checked but unregistered opens the push manager's settings intent and does not set the
        // toggle here. Checked and registered grants analytics consent, enables push and shows the
        // toggle on. Unchecked withdraws analytics consent and shows the toggle off, without
        // changing the push-enabled flag.
        when {
            isChecked && !notificationsSharedApi.isRegistered() -> {
                applyOnView { launchSettings(notificationsSharedApi.createSettingsIntent()) }
                trackPushDisabledSentToSettings()
            }
            isChecked && notificationsSharedApi.isRegistered() -> {
                notificationsSharedApi.setAnalyticsConsent(isGiven = true)
                notificationsSharedApi.setPushEnabled(isEnabled = true)
                applyOnView { setPreferenceValue(PROFILE_SETTINGS_KEY_RECEIVE_MARKETING_PUSH_NOTIFICATIONS, true) }
            }
            else -> {
                notificationsSharedApi.setAnalyticsConsent(isGiven = false)
                applyOnView { setPreferenceValue(PROFILE_SETTINGS_KEY_RECEIVE_MARKETING_PUSH_NOTIFICATIONS, false) }
            }
        }
    }

    /**
     * Sends an event carrying the given name and the extra value, which here is always "on" or
     * "off".
     */
    private fun trackAnalyticsEvent(
        name: String,
        additionalInformation: String
    ) {
        analyticsTracker()
            .trackEvent(
                AnalyticsTrackerEvent.AnalyticsTrackerEventBuilder()
                    .eventName(name)
                    .additionalInformation(additionalInformation)
                    .build()
            )
    }

    /**
     * Progress is shown before the load starts. When the loaded composite has no profileSettings,
     * no items are shown and hideProgress is not called in this block.
     */
    private fun initOnlineMode() {
        applyOnView { showProgress() }
        // A failed load or save goes to onError: the error dialog, the progress hidden.
        launchWithErrorHandling {
            val customer = userProfileSharedApi.loadProfileSettingsComposite()
            customer.profileSettings?.let { profileSettings ->
                applyProfileSettings(profileSettings = profileSettings)
                applyOnView { hideProgress() }
            }
        }
    }

    /**
     * The repository maps the server settings to UI models. The same list is shown and then handed
     * to showPreferenceItems, so the push toggle can be set from the push manager's state.
     */
    private fun applyProfileSettings(profileSettings: ProfileSettings) {
        val mappedSettings: List<UserPreferencesUiModel> =
            marketingRepository.getMarketingPreferences(profileSettings)
        applyOnView {
            showItems(mappedSettings)
            showPreferenceItems(mappedSettings)
        }
    }

    /**
     * The server returns the updated settings, and they are written to the session before the
     * progress is hidden. Only the changed key is sent, not the full settings.
     */
    private fun updateMarketingPreferenceSetting(profileSettings: Map<String, Boolean>) {
        applyOnView { showProgress() }
        launchWithErrorHandling {
            val settings = userProfileSharedApi.updateMarketingPreferences(profileSettings)
            saveProfileSettings(settings)
            applyOnView { hideProgress() }
        }
    }

    private fun saveProfileSettings(profileSettings: ProfileSettings) {
        // When the session has no customer, the returned settings are not stored anywhere.
        sessionStorage.customer?.apply { this.profileSettings = profileSettings }
    }

    /**
     * Unlike trackAnalyticsEvent, this event carries no extra information.
     */
    fun trackPushDisabledSentToSettings() {
        analyticsTracker()
            .trackEvent(
                AnalyticsTrackerEvent.AnalyticsTrackerEventBuilder()
                    .eventName(TRACK_MKTG_MSGS_PN_DISABLED_SENT_TO_SETTINGS)
                    .build()
            )
    }

    override fun showPreferenceItems(marketingPreferenceItems: List<UserPreferencesUiModel>) {
        // The toggle shows on only when all three conditions hold: registered, analytics consent
        // and marketing consent. Otherwise this method also clears push-enabled and analytics
        // consent on the manager, so it writes state as well as reading it.
        if (notificationsSharedApi.isRegistered() && notificationsSharedApi.isAnalyticsConsentGiven() && notificationsSharedApi.isMarketingConsentGiven()) {
            applyPushToggleState(marketingPreferenceItems, true)
        } else {
            notificationsSharedApi.setPushEnabled(isEnabled = false)
            notificationsSharedApi.setAnalyticsConsent(isGiven = false)
            applyPushToggleState(marketingPreferenceItems, false)
        }
    }

    override fun updatePreferenceItems(marketingPreferenceItems: List<UserPreferencesUiModel>) {
        // Registered with no customer id yet leads to fetching one. Every other case goes to the
        // delete path, which returns at once when the id is blank. For example, an unregistered
        // device with no id changes nothing.
        if (notificationsSharedApi.isRegistered() && notificationsSharedApi.getCustomerId().isNullOrBlank()) {
            updatePushNotificationToken(marketingPreferenceItems)
        } else {
            deletePushNotificationToken(marketingPreferenceItems)
        }
    }

    private fun deletePushNotificationToken(marketingPreferenceItems: List<UserPreferencesUiModel>) {
        val customerId = notificationsSharedApi.getCustomerId()
        // Proceed only if customerId is valid
        if (customerId.isNullOrBlank()) return

        // The customer id is passed as the push token. On success, push is disabled, consent
        // cleared and the toggle shown off, and customer data is cleared last. runCatching
        // swallows any failure, leaving all state unchanged.
        launchCoroutine {
            runCatching {
                notificationsSharedApi.updatePushToken(pushToken = customerId)
            }.onSuccess {
                notificationsSharedApi.setPushEnabled(isEnabled = false)
                notificationsSharedApi.setAnalyticsConsent(isGiven = false)
                applyPushToggleState(marketingPreferenceItems, false)
                notificationsSharedApi.clearCustomerData()
            }
        }
    }

    private fun updatePushNotificationToken(marketingPreferenceItems: List<UserPreferencesUiModel>) {
        // Success enables push and analytics consent, turns the toggle on and then requests
        // permission. A failed fetch is swallowed and changes nothing.
        launchCoroutine {
            runCatching {
                notificationsSharedApi.fetchCustomerId()
            }.onSuccess {
                notificationsSharedApi.setPushEnabled(isEnabled = true)
                notificationsSharedApi.setAnalyticsConsent(isGiven = true)
                applyPushToggleState(marketingPreferenceItems, true)
                notificationsSharedApi.requestPermission()
            }
        }
    }

    /**
     * Assumes the push toggle is the first item of the list. Only that one item is re-sent, with a
     * new checked state.
     */
    private fun applyPushToggleState(
        marketingPreferenceItems: List<UserPreferencesUiModel>,
        isPushEnabled: Boolean
    ) {
        // An empty list leaves the view untouched instead of failing on index 0.
        if (marketingPreferenceItems.isEmpty()) return
        val model = marketingPreferenceItems[0].copy(
            isChecked = isPushEnabled
        )
        applyOnView {
            showPreferenceItem(model)
        }
    }

    /**
     * The key strings must match the profile-setting keys carried by the UI models, because they
     * drive the when branches and the map sent to the server.
     */
    companion object {
        private const val SCREEN_NAME = "mktg_msgs_screen"

        private const val PROFILE_SETTINGS_KEY_RECEIVE_MARKETING_SMS =
            "receiveMarketingSms"
        private const val PROFILE_SETTINGS_KEY_RECEIVE_MARKETING_PUSH_NOTIFICATIONS =
            "receiveMarketingPushNotifications"
        private const val PROFILE_SETTINGS_KEY_RECEIVE_MARKETING_EMAIL_NEWSLETTER =
            "receiveNewsletter"
        private const val PROFILE_SETTINGS_KEY_RECEIVE_MARKETING_EMAILS =
            "receiveMarketingEmails"
        private const val PROFILE_SETTINGS_KEY_RECEIVE_MARKETING_SOCIAL =
            "receiveMarketingSocial"
        private const val PROFILE_SETTINGS_KEY_MARKETING_TARGETED = "marketingTargeted"
        private const val VALUE_ON = "on"
        private const val VALUE_OFF = "off"

        private const val TRACK_MKTG_MSGS_PUSH_TOGGLE_SWITCHED =
            "mktg_msgs_push_toggle_switched"
        private const val TRACK_MKTG_MSGS_EMAIL_TOGGLE_SWITCHED =
            "mktg_msgs_email_toggle_switched"
        private const val TRACK_MKTG_MSGS_PN_DISABLED_SENT_TO_SETTINGS =
            "mktg_msgs_pn_disabled_sent_to_settings"
    }
}
