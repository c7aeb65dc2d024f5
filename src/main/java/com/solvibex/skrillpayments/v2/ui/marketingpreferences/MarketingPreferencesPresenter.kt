/*
 * Drives the marketing preferences screen and keeps its view, the user profile and the session in
 * step. When offline, the rows come from a MarketingPreferenceSettings model the caller holds.
 * Otherwise the profile settings are fetched in a coroutine and turned into UI models. A toggle
 * either updates the view locally or sends a single-key map to the profile repository. The
 * settings that come back are stored on the session's current customer. Analytics events are
 * recorded along the way, and the screen finishes with a result code derived from the settings
 * model.
 */
package com.solvibex.skrillpayments.v2.ui.marketingpreferences

import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesAdapter
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import com.fenretia.wallet.shared.sessionstorage.model.customer.ProfileSettings
import contract.MarketingPreferencesContract
import contract.MarketingPreferencesView
import marketing.MarketingRepository
import marketingsettings.MarketingPreferenceSettings
import notifications.NotificationsSharedApi
import app.auth3.ModelProvider as PresenterFacade
import profile.UserProfilePart
import session.SessionStorage
import userprofile.UserProfileRepository

class MarketingPreferencesPresenter(
    presenterFacade: PresenterFacade,
    private val userProfileRepository: UserProfileRepository,
    private val marketingRepository: MarketingRepository,
    private val sessionStorage: SessionStorage,
    private val notificationsSharedApi: NotificationsSharedApi
) : BasePresenter<MarketingPreferencesView>(
    presenterFacade
), MarketingPreferencesContract, UserPreferencesAdapter.OnCheckedListener {

    override fun attachView(view: MarketingPreferencesView) {
        super.attachView(view)
        // The screen is tracked only when the view is also a LifecycleOwner, since trackScreen is
        // given the view itself.
        if (view is LifecycleOwner) {
            analyticsTracker().trackScreen("mktg_msgs_screen", view)
        }
    }

    private fun loadOnlineSettings() {

        applyOnView { vh ->
            vh.showLoading()
        }

        // Only the profile-settings part of the customer is requested, so profileSettings is the
        // one field this block reads from the result.
        launchCoroutine {
            val userComposite = userProfileRepository.getCustomer(
                arrayOf(
                    UserProfilePart.USER_PROFILE_PART_PROFILE_SETTINGS
                )
            )

            userComposite.profileSettings?.let { profileSettings ->
                showPreferences(profileSettings)
                applyOnView { vh -> vh.hideLoading() }
            }
        }

    }

    private fun showPreferences(profileSettings: ProfileSettings) {
        val list = marketingRepository.toUiModels(profileSettings)
        applyOnView {
            it.setPreferences(list)
        }
    }

    /**
     * Builds a named event carrying one value; the onCheck callers use "on" or "off" as the value.
     */
    private fun trackEvent(eventName: String, value: String) {
        val event = AnalyticsEvent.Builder()
            .setEventName(eventName)
            .setEventValue(value)
            .build()
        analyticsTracker().trackEvent(event)
    }

    /**
     * The map comes from onCheck and holds exactly one key, the toggled setting, with its new
     * checked state.
     */
    private fun updateMarketingPreference(preference: Map<String, Boolean>) {

        applyOnView { it.showLoading() }

        launchCoroutine {
            // The repository returns the updated ProfileSettings. The next step copies them into
            // the session so later readers of the current customer see the change.
            val profileSettingsSignUp = userProfileRepository.updateProfileSettings(preference)

            storeProfileSettingsInSession(profileSettingsSignUp)
            applyOnView { vh -> vh.hideLoading() }
        }

    }

    private fun storeProfileSettingsInSession(profileSettings: ProfileSettings) {
        val session = sessionStorage.currentCustomer()
        // Nothing is stored when there is no current customer, because of the safe call.
        session?.profileSettings = profileSettings
    }

    override fun onMarketingPreferenceChanged(
        marketingPreferenceKey: String,
        enabled: Boolean,
        marketingPreferenceSettingsSignUpModel: MarketingPreferenceSettings
    ) {

        // This local value shadows the parameter. Each known key copies the model with one field
        // changed. For example, "receiveMarketingSms" with enabled=false yields copy(sms = false).
        // Unknown keys pass the model through unchanged.
        val marketingPreferenceSettingsSignUpModel = when (marketingPreferenceKey) {

            "receiveMarketingPushNotifications" ->
                marketingPreferenceSettingsSignUpModel.copy(
                    pushNotifications = enabled
                )

            "receiveMarketingSms" ->
                marketingPreferenceSettingsSignUpModel.copy(
                    sms = enabled
                )

            "receiveMarketingEmails" ->
                marketingPreferenceSettingsSignUpModel.copy(
                    emails = enabled
                )

            "receiveMarketingSocial" ->
                marketingPreferenceSettingsSignUpModel.copy(
                    social = enabled
                )

            "marketingTargeted" ->
                marketingPreferenceSettingsSignUpModel.copy(
                    targeted = enabled
                )

            else -> marketingPreferenceSettingsSignUpModel
        }

        applyOnView { it.updateSignUpSettings(marketingPreferenceSettingsSignUpModel) }

    }

    override fun loadPreferences(isOffline: Boolean,marketingPreferenceSettingsSignUpModel: MarketingPreferenceSettings) {

        // Offline mode shows the locally held settings instead of fetching the profile
        if (isOffline) {

            // The five flags are passed positionally in the order social, push, sms, targeted,
            // emails, which must match toUiModels' signature on the repository.
            val list = marketingRepository.toSignUpUiModels(
                marketingPreferenceSettingsSignUpModel.social,
                marketingPreferenceSettingsSignUpModel.pushNotifications,
                marketingPreferenceSettingsSignUpModel.sms,
                marketingPreferenceSettingsSignUpModel.targeted,
                marketingPreferenceSettingsSignUpModel.emails
            )

            applyOnView { vh -> vh.setPreferences(list) }

        } else {
            loadOnlineSettings()
        }

    }

    fun trackPushDisabledSentToSettings() {
        val event = AnalyticsEvent.Builder()
            .setEventName("mktg_msgs_pn_disabled_sent_to_settings")
            .build()
        analyticsTracker().trackEvent(event)
    }

    /**
     * The result is compared by structural equality with a default-constructed model. If no field
     * differs from its default, the screen finishes with RESULT_CANCELED. Any changed field gives
     * RESULT_OK, and the result is passed along in both cases.
     */
    override fun deliverResult(result: MarketingPreferenceSettings) {
        if (result == MarketingPreferenceSettings()) {
            applyOnView { vh -> vh.finishWithResult(Activity.RESULT_CANCELED, result) }
        } else {
            applyOnView { vh -> vh.finishWithResult(Activity.RESULT_OK, result) }
        }

    }

    override fun onCheck(
        userPreferencesUiModel: UserPreferencesUiModel,
        isLocal: Boolean
    ) {
        val settingKey = userPreferencesUiModel.key
        val settingValue = userPreferencesUiModel.isChecked
        // The analytics value is "on" when the row is now checked and "off" otherwise.
        val eventParam = if (settingValue) "on" else "off"

        // Keys are compared ignoring case. Only the push key and "receiveNewsletter" emit toggle
        // events, and the latter reports as the email toggle.
        if ("receiveMarketingPushNotifications".equals(settingKey, ignoreCase = true)) {
            trackEvent("mktg_msgs_push_toggle_switched", eventParam)
        }
        if ("receiveNewsletter".equals(settingKey, ignoreCase = true)) {
            trackEvent("mktg_msgs_email_toggle_switched", eventParam)
        }

        val userProfileSettingsMap = mapOf(settingKey to settingValue)
        // Local rows are only reflected back into the view. Remote rows go through
        // updateMarketingPreference and the session.
        if (isLocal) {
            applyOnView {
                it.updatePreference(settingKey, settingValue)
            }
        } else {
            updateMarketingPreference(userProfileSettingsMap)
        }

    }

    override fun onIconClicked(uiModel: UserPreferencesUiModel) {
    }

    override fun onHyperlinkTextClicked(url: String) {
        applyOnView {
            it.openUrl(url)
        }
    }

    override fun onPushNotificationsCheck(enabled: Boolean) {
        // Only when push is being turned on while system notifications are disabled does the view
        // open the notification settings intent, after which the redirect is tracked. Turning push
        // off does nothing here.
        if (enabled && !notificationsSharedApi.areNotificationsEnabled()) {
            applyOnView {
                it.openNotificationSettings(
                    notificationsSharedApi.notificationSettingsIntent()
                )
            }
            trackPushDisabledSentToSettings()
        }
    }
}
