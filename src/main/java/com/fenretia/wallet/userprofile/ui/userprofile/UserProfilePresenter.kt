/*
 * Drives a user profile settings screen. Each contract method either forwards straight to the view
 * through applyOnView, opens a legal document keyed by the session phone number, or starts a
 * coroutine with launchTask that calls a repository and updates the view on success or failure.
 * updateAvatar loads the profile: it fetches a customer composite, adds country and biometric
 * state, tries to load VIP levels, then pushes name, switch state, VIP benefit, US-only link and
 * crypto report to the view. Push settings live in notificationSharedApi, and toggleBiometrics is
 * the shared exit that deletes the stored key when switching off, sets the switch and logs
 * analytics.
 */
package com.fenretia.wallet.userprofile.ui.userprofile

import activation.sca.ActivationResult
import android.app.Activity
import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.auth.CustomerRepository
import app.auth.SessionFlowManager
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.customer.CryptoReport
import com.fenretia.wallet.commons.api.model.customer.CustomerComposite
import com.fenretia.wallet.userprofile.domain.UserProfileDataStore
import app.profile.consent.ConsentUseCase
import activityresult.CountryCodes
import activityresult.runIfFalse
import activityresult.runIfTrue
import app.auth3.ModelProvider as PresenterFacade
import app.help.navigation.FaqRepository2
import legal.LegalDisclosure.GeneralDisclosure
import legal.GeneralDocumentType
import levels.VipLevelsInteractor
import user.profile.Destination
import user.profile.UserProfileSection
import app.customer.push.PushNotificationManager
import fragment.host.ConsentGate
import fragment.host.RafConfig
import cylanix.PromptAvailability
import cylanix.SecurePromptManager
import session.CountryRepository
import session.SessionStorage
import session.ThreeStringSource
import strings.StringResourceIds
import userprofile.UserData2 as UserData
import app.vip.levels.LevelsInfo

/**
 * All collaborators come in through the constructor; presenterFacade is only handed to
 * BasePresenter, which supplies applyOnView, launchTask, analyticsTracker and handleError used
 * throughout.
 */
internal class UserProfilePresenter(
    presenterFacade: PresenterFacade,
    private val userProfileRepository: ConsentUseCase,
    private val countryRepository: CountryRepository,
    private val sessionStorage: SessionStorage,
    private val customerSharedApi: CustomerRepository,
    private val notificationSharedApi: PushNotificationManager,
    private val levelsSharedApi: VipLevelsInteractor,
    private val biometrics: SecurePromptManager,
    private val logoutSharedApi: SessionFlowManager,
    private val appVersionProvider: ThreeStringSource,
    private val resources: Resources,
    private val userProfileDataStore: UserProfileDataStore,
    private val helpCenterSharedApi: FaqRepository2,
    private val rafConfig: RafConfig,
    private val rafSharedApi: ConsentGate
) :
    BasePresenter<UserProfileSettingsView>(presenterFacade),
    UserProfileContract,
    DefaultLifecycleObserver {

    /**
     * Three exclusive branches. Checked but not registered sends the user to the system settings
     * intent without changing flags. Checked and registered enables push and consent, then fetches
     * the token asynchronously. Unchecked clears both flags and deletes the token.
     */
    override fun setBiometricEnabled(isChecked: Boolean) {
        if (isChecked && !notificationSharedApi.isRegistered()) {
            applyOnView { startIntent(notificationSharedApi.createSettingsIntent()) }
        } else if (isChecked && notificationSharedApi.isRegistered()) {
            notificationSharedApi.setPushEnabled(true)
            notificationSharedApi.setAnalyticsConsent(true)
            updatePushNotificationToken()
        } else {
            notificationSharedApi.setPushEnabled(false)
            notificationSharedApi.setAnalyticsConsent(false)
            deletePushNotificationToken()
        }
    }

    /**
     * Opens the personal data requests document for the session phone number, falling back to an
     * empty string when the number is null.
     */
    override fun showLoading() {
        applyOnView {
            openAgreement(
                GeneralDisclosure(
                    GeneralDocumentType.PERSONAL_DATA_REQUESTS,
                    sessionStorage.getPhoneNumber().orEmpty()
                ),
                resources.getString(StringResourceIds.personalDataRequestsTitle)
            )
        }
    }

    /**
     * Only CONFIGURED shows the email; both other states switch biometrics off, which also deletes
     * the stored key.
     */
    override fun hideLoading() {
        when (biometrics.getAvailability()) {
            PromptAvailability.CONFIGURED -> showEmailFromProfile()
            PromptAvailability.NOT_CONFIGURED, PromptAvailability.UNAVAILABLE -> toggleBiometrics(
                false
            )
        }
    }

    /**
     * The event is tracked before any branching, so it is logged for both on and off.
     */
    override fun setTwoFactorChecked(isChecked: Boolean) {
        analyticsTracker().trackEvent("profile_biometrics_toggle_switched")

        if (isChecked) {
            when (biometrics.getAvailability()) {
                PromptAvailability.CONFIGURED -> showEmailFromProfile()
                // When the prompt is unavailable, turning the switch on does nothing, and the
                // switch is not reset either.
                PromptAvailability.UNAVAILABLE -> Unit
                PromptAvailability.NOT_CONFIGURED -> applyOnView { showPrivacyPolicy() }
            }
        } else {
            toggleBiometrics(false)
        }
    }

    /**
     * Same pattern as the other agreement openers, with the end user licence agreement type and
     * title.
     */
    override fun showLogoutDialog() {
        applyOnView {
            openAgreement(
                GeneralDisclosure(
                    GeneralDocumentType.END_USER_LICENSE_AGREEMENT,
                    sessionStorage.getPhoneNumber().orEmpty()
                ),
                resources.getString(StringResourceIds.endUserLicenseAgreementTitle)
            )
        }
    }

    /**
     * Opens the cookie policy document using the same phone number fallback.
     */
    override fun showError() {
        applyOnView {
            openAgreement(
                GeneralDisclosure(
                    GeneralDocumentType.COOKIE_POLICY,
                    sessionStorage.getPhoneNumber().orEmpty()
                ),
                resources.getString(StringResourceIds.cookiePolicyTitle)
            )
        }
    }

    /**
     * Reads the stored theme off the main path; a failed read leaves the view untouched.
     */
    override fun openCamera() {
        launchTask {
            runCatching {
                userProfileDataStore.getTheme()
            }.onSuccess {
                // Mapping example: 1 shows light, 2 shows dark, and -1 or any other value such as
                // 0 shows the system default.
                when (it) {
                    -1 -> applyOnView { showTheme(StringResourceIds.themeSystemDefault) }
                    1 -> applyOnView { showTheme(StringResourceIds.themeLight) }
                    2 -> applyOnView { showTheme(StringResourceIds.themeDark) }
                    else -> applyOnView { showTheme(StringResourceIds.themeSystemDefault) }
                }
            }
        }
    }

    /**
     * Opens the terms document using the same phone number fallback.
     */
    override fun showSuccess() {
        applyOnView {
            openAgreement(
                GeneralDisclosure(
                    GeneralDocumentType.TERMS,
                    sessionStorage.getPhoneNumber().orEmpty()
                ),
                resources.getString(StringResourceIds.termsTitle)
            )
        }
    }

    /**
     * On RESULT_OK the stored email is shown with code 303, or nothing happens if there is no
     * email; any other code unchecks the switch.
     */
    override fun handleActivityResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            showEmailResult()
        } else {
            applyOnView { setNotificationsChecked(false) }
        }
    }

    override fun openProfile() {
        applyOnView { showTutorial() }
    }

    /**
     * Rows are visible only for a US territory phone number whose customer is not remittance-only.
     */
    override fun showEmptyState() {
        applyOnView { setSettingsRowsVisible(isUsCustomerNotRemittanceOnly()) }
    }

    /**
     * Two gates: the local config flag returns early without any network call, then the remote
     * check must yield exactly true. A false, null or failed result shows nothing.
     */
    override fun navigateBack() {
        if (rafConfig.isEnabled.not()) {
            return
        }
        launchTask {
            runCatching {
                rafSharedApi.isEnabled()
            }.onSuccess {
                if (it == true) {
                    applyOnView { showPrivacy() }
                }
            }
        }
    }

    override fun showProgress() {
        applyOnView { resetPassword() }
    }

    /**
     * showAddress runs first for every result; only Success switches biometrics on, and both other
     * results delete the key.
     */
    override fun showCountry(result: ActivationResult) {
        applyOnView { showAddress() }
        when (result) {
            ActivationResult.Success -> toggleBiometrics(true)
            ActivationResult.Canceled, ActivationResult.Failure -> toggleBiometrics(false)
        }
    }

    /**
     * The view refresh waits until finishFlow has completed inside the same task.
     */
    override fun showRetry() {
        launchTask {
            logoutSharedApi.finishFlow()
            applyOnView { refresh() }
        }
    }

    override fun goToSettings() {
        applyOnView { showWarning() }
    }

    override fun openSupport() {
        analyticsTracker().trackEvent(LIMITS_AND_VERIFICATION_SELECTED_EVENT)
        applyOnView { showSettings() }
    }

    override fun showDeleteDialog() {
        applyOnView { navigateTo(Destination.ScopedDestination.ScopedMainDestination) }
    }

    /**
     * Push is enabled only when registered and no customer id is stored. Example: registered with
     * id "abc" gives false, so push and consent are both cleared.
     */
    override fun refreshData() {
        val shouldEnablePush = notificationSharedApi.isRegistered()
            && notificationSharedApi.getCustomerId().isNullOrBlank()

        notificationSharedApi.setPushEnabled(shouldEnablePush)
        notificationSharedApi.setAnalyticsConsent(shouldEnablePush)
    }

    override fun dismiss() {
        analyticsTracker().trackEvent(EVENT_MY_CASES_TAPPED)
        applyOnView { clearForm() }
    }

    /**
     * The body from appVersionProvider is formatted into the version string resource before
     * reaching the view.
     */
    override fun showProfile() {
        val version = resources.getString(StringResourceIds.appVersionFormat, appVersionProvider.getBody())
        applyOnView { showVersion(version) }
    }

    /**
     * The US check and help centre check are independent, so either, both or neither view call may
     * run before navigation.
     */
    override fun navigate(route: Destination) {
        if (CountryCodes.isUsTerritory(sessionStorage.getPhoneNumber())) {
            applyOnView { hideProgress() }
        }
        if (helpCenterSharedApi.isAvailable()) {
            applyOnView { showContactUs() }
        }
        navigateToRoute(route)
    }

    override fun openCryptoReport(cryptoReportUrl: String) {
        applyOnView { openCryptoReportUrl(cryptoReportUrl) }
    }

    /**
     * release is called before the view update.
     */
    override fun hideKeyboard() {
        logoutSharedApi.release()
        applyOnView { showVersionDetails() }
    }

    override fun clearForm() {
        analyticsTracker().trackEvent(EVENT_HELP_BUTTON_TAPPED)
        applyOnView { showMenu() }
    }

    /**
     * Always switches biometrics off, deleting the stored key.
     */
    override fun showTerms() {
        toggleBiometrics(false)
    }

    override fun showPasswordChange() {
        applyOnView { openPhone() }
    }

    override fun openDocuments() {
        applyOnView { showCookies() }
    }

    /**
     * Opens the privacy policy document using the same phone number fallback.
     */
    override fun showMessage() {
        applyOnView {
            openAgreement(
                GeneralDisclosure(
                    GeneralDocumentType.PRIVACY_POLICY,
                    sessionStorage.getPhoneNumber().orEmpty()
                ),
                resources.getString(StringResourceIds.privacyPolicyTitle)
            )
        }
    }

    override fun showSnackbar() {
        logoutSharedApi.reset()
    }

    /**
     * The view's logout is called before the fetch starts; the nine sections listed decide which
     * parts of the composite are populated.
     */
    override fun updateAvatar() {
        applyOnView { logout() }

        launchTask {
            runCatching {
                userProfileRepository.fetchCustomerComposite(arrayOf(
                    UserProfileSection.USER_PROFILE_DEFAULT_ACCOUNT,
                    UserProfileSection.USER_PROFILE_MOBILE_NUMBER,
                    UserProfileSection.USER_PROFILE_PART_BUSINESS_PROFILE,
                    UserProfileSection.USER_PROFILE_PART_EMAILS,
                    UserProfileSection.USER_PROFILE_PART_PRIMARY_ADDRESS,
                    UserProfileSection.USER_PROFILE_PART_PROFILE,
                    UserProfileSection.USER_PROFILE_PART_PROFILE_SETTINGS,
                    UserProfileSection.USER_PROFILE_PART_VIP_INFO,
                    UserProfileSection.AUTO_TOP_UP
                ))
            }.mapCatching { customer ->
                val userData = createUserData(customer)
                // mapCatching turns exceptions from country or biometric lookup into the failure
                // path; level loading failures are swallowed inside generateDataHolder.
                generateDataHolder(userData)
            }.onSuccess { data ->
                showUserData(data.userData)
                // The steps run in order: name and switch, VIP benefit, US link, crypto report,
                // then showAddress last.
                updateVipLevel(data.levelInfo)
                openLinkIfUsTerritory()
                // A missing profileSettings or cryptoReport both reach showCryptoReport as null.
                showCryptoReport(data.userData.customerComposite.profileSettings?.cryptoReport)
                applyOnView { showAddress() }
            }.onFailure {
                // Any fetch or mapping failure ends here instead of in the success steps.
                handleLoadError(it)
            }
        }
    }

    override fun showPermission() {
        applyOnView { showAbout() }
    }

    override fun disableAccount() {
        applyOnView { scrollToTop() }
    }

    /**
     * Registered with consent turns the switch on. Otherwise the chain on whether the customer id
     * is blank picks between switching off and deleting the token, and consent is cleared on both
     * paths.
     */
    override fun showNotifications() {
        if (notificationSharedApi.isRegistered()
            && notificationSharedApi.isAnalyticsConsentGiven()
        ) {
            applyOnView { setBiometricsEnabled(true) }
        } else {
            val isCustomerIdBlank = notificationSharedApi.getCustomerId().isNullOrBlank()
            isCustomerIdBlank.runIfTrue {
                applyOnView { setBiometricsEnabled(false) }
            }.runIfFalse {
                deletePushNotificationToken()
            }
            notificationSharedApi.setAnalyticsConsent(false)
        }
    }

    override fun openLanguage() {
        applyOnView { showMenu() }
    }

    override fun closeScreen() {
        applyOnView { showHelp() }
    }

    /**
     * The qualified super selects the DefaultLifecycleObserver implementation among the
     * supertypes.
     */
    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
        applyOnView { showAddress() }
    }

    /**
     * showAddress runs before the base error handling.
     */
    private fun handleLoadError(throwable: Throwable) {
        applyOnView { showAddress() }
        handleError(throwable)
    }

    /**
     * Country is looked up by the session phone number, or by an empty string when it is missing.
     */
    private suspend fun createUserData(customer: CustomerComposite): UserData {
        val country = countryRepository.fetchCountryById(sessionStorage.getPhoneNumber() ?: "")
        val status = biometrics.getAvailability()
        // Active needs both a stored key for this customer id and a CONFIGURED prompt. Example:
        // key present but NOT_CONFIGURED gives false.
        val isActive = biometrics.hasStoredKey(customerSharedApi.getCustomerId().toString()) &&
            status == PromptAvailability.CONFIGURED

        return UserData(customer, country, status, isActive)
    }

    /**
     * Level loading is optional: on failure levelInfo stays null and updateVipLevel falls back to
     * showRationale.
     */
    private suspend fun generateDataHolder(userData: UserData): ProfileDataHolder {
        return ProfileDataHolder(userData).apply {
            runCatching { levelInfo = levelsSharedApi.loadLevelsInfo() }
        }
    }

    /**
     * A non-blank id starts an async updatePushToken call. On success push is disabled, the view
     * is updated and customer data is cleared. A failure or a blank id re-enables push and shows
     * the disable error.
     */
    private fun deletePushNotificationToken() {
        val customerId = notificationSharedApi.getCustomerId()

        if (!customerId.isNullOrBlank()) {
            launchTask {
                runCatching { notificationSharedApi.updatePushToken(customerId) }
                    .onSuccess {
                        notificationSharedApi.setPushEnabled(false)
                        applyOnView {
                            showAddress()
                            setBiometricsEnabled(false)
                        }
                        // Customer data is cleared only after the remote call and view update have
                        // succeeded.
                        notificationSharedApi.clearCustomerData()
                    }
                    .onFailure { enablePushAndShowDialog() }
            }
        } else {
            enablePushAndShowDialog()
        }
    }

    /**
     * The key is deleted only on the off path; the on path sets the switch and logs without
     * touching the key store.
     */
    private fun toggleBiometrics(isEnabled: Boolean) {
        val accountId = customerSharedApi.getCustomerId().toString()

        val action = when (isEnabled) {
            true -> BIOMETRICS_TOGGLE_ON
            else -> {
                biometrics.deleteKey(accountId)
                BIOMETRICS_TOGGLE_OFF
            }
        }
        applyOnView { setNotificationsChecked(isEnabled) }
        // Logs a profile_screen event whose biometrics_toggle dimension is "on" or "off".
        analyticsTracker().track(
            AnalyticsTrackerEvent
                .Builder()
                .setEventName("profile_screen")
                .addParameter(DIMENSION_KEY_BIOMETRICS_TOGGLE, action)
                .build()
        )
    }

    /**
     * Resets the switch to isChecked, so the UI matches the reverted state, and shows a dialog
     * with the given title.
     */
    private fun showTitleAndSwitch(@StringRes id: Int, isChecked: Boolean) {
        applyOnView {
            showAddress()
            setBiometricsEnabled(isChecked)
            showDialog(id, StringResourceIds.dialogButton)
        }
    }

    private fun openLinkIfUsTerritory() {
        if (CountryCodes.isUsTerritory(sessionStorage.getPhoneNumber())) {
            applyOnView { openLink() }
        }
    }

    /**
     * Unlike the other helpers this is not private. A non-null report opens its url, and null
     * shows the terms page.
     */
    fun showCryptoReport(cryptoReport: CryptoReport?) {
        cryptoReport?.run { applyOnView { openWebPage(url) } }
        ?: applyOnView { showTermsPage() }
    }

    /**
     * On success push is enabled, the switch is turned on and permission is requested. On failure
     * both flags are cleared and the enable error is shown with the switch off.
     */
    private fun updatePushNotificationToken() {
        launchTask {
            runCatching {
                notificationSharedApi.fetchCustomerId()
            }.onSuccess {
                notificationSharedApi.setPushEnabled(true)
                applyOnView { showAddress(); setBiometricsEnabled(true) }
                notificationSharedApi.requestPermission()
            }.onFailure {
                notificationSharedApi.setPushEnabled(false)
                notificationSharedApi.setAnalyticsConsent(false)
                showTitleAndSwitch(StringResourceIds.pushEnableErrorTitle, false)
            }
        }
    }

    /**
     * benefitTitle is assigned inside the apply lambda, so it stays null when levelInfo is null or
     * the lookup returns null.
     */
    private fun updateVipLevel(levelInfo: LevelsInfo?) {
        var benefitTitle: Int? = null
        levelInfo?.apply {
            benefitTitle = levelsSharedApi.findBenefitTitleRes(
                currentLevel,
                vipLevel,
                CountryCodes.isUsTerritory(sessionStorage.getPhoneNumber())
            )
        }
        // A found title sets the security level and returns early, so showRationale runs only when
        // no title exists.
        benefitTitle?.let { title ->
            applyOnView { setSecurityLevel(title) }
            return
        }
        applyOnView { showRationale() }
    }

    /**
     * Restores push and consent and shows the disable error with the switch on, matching the
     * unchanged server state.
     */
    private fun enablePushAndShowDialog() {
        notificationSharedApi.setPushEnabled(true)
        notificationSharedApi.setAnalyticsConsent(true)
        showTitleAndSwitch(StringResourceIds.pushDisableErrorTitle, true)
    }

    /**
     * Without a profile, the method returns before tracking or any view update.
     */
    private fun showUserData(userData: UserData) {
        val customer = userData.customerComposite.profile ?: return

        analyticsTracker().track(
            AnalyticsTrackerEvent
                .Builder()
                .setEventName("setup_personal_name")
                .build()
        )

        val title = customer.title
        // Example: title "Dr", first "Ann", last "Lee" gives "Dr Ann Lee". An empty or null title
        // gives "Ann Lee".
        val fullName = when {
            title.isNullOrEmpty().not() -> customer.title + " " + customer.firstName + " " + customer.lastName
            else -> customer.firstName + " " + customer.lastName
        }

        applyOnView {
            showUserDetails(fullName, userData.customerComposite.id.toString())
            setNotificationsChecked(userData.isBiometricsCurrentlyUsed)

            // The licence view is shown only when the prompt is UNAVAILABLE, after the switch is
            // set.
            if (userData.biometricsStatus == PromptAvailability.UNAVAILABLE) {
                showLicense()
            }
        }
    }

    /**
     * Shows nothing when no email is stored in the session.
     */
    private fun showEmailFromProfile() {
        sessionStorage.email?.let { value ->
            applyOnView { showEmail(value) }
        }
    }

    private fun showEmailResult() {
        sessionStorage.email?.let { value ->
            applyOnView { showResult(303, value) }
        }
    }

    /**
     * MainDestination performs no navigation; the scoped routes are forwarded unchanged, and
     * showAccountInfo runs for every route.
     */
    private fun navigateToRoute(route: Destination) {
        when (route) {
            Destination.MainDestination -> Unit
            Destination.ScopedDestination.ScopedMainDestination -> {
                applyOnView { navigateTo(Destination.ScopedDestination.ScopedMainDestination) }
            }
            Destination.ScopedDestination.TrustedMerchantsDestination -> {
                applyOnView { navigateTo(Destination.ScopedDestination.TrustedMerchantsDestination) }
            }
        }

        applyOnView { showAccountInfo() }
    }

    /**
     * A null customer compares as not equal to "REMITTANCE_ONLY", so a US number with no customer
     * counts as true.
     */
    private fun isUsCustomerNotRemittanceOnly(): Boolean =
        CountryCodes.isUsTerritory(sessionStorage.getPhoneNumber()) &&
            sessionStorage.customer?.customerTrnType != "REMITTANCE_ONLY"

    /**
     * levelInfo is mutable so it can be filled in after construction when the level load succeeds.
     */
    private class ProfileDataHolder(val userData: UserData, var levelInfo: LevelsInfo? = null)

    /**
     * Analytics names and values; the two toggle values are the "on" and "off" dimension values
     * written by toggleBiometrics.
     */
    companion object {
        @VisibleForTesting
        const val BIOMETRICS_TOGGLE_OFF = "off"

        @VisibleForTesting
        const val BIOMETRICS_TOGGLE_ON = "on"

        @VisibleForTesting
        const val DIMENSION_KEY_BIOMETRICS_TOGGLE = "biometrics_toggle"

        @VisibleForTesting
        const val EVENT_HELP_BUTTON_TAPPED = "help_btn_tap"

        @VisibleForTesting
        const val EVENT_MY_CASES_TAPPED = "my_cases_tapped"

        @VisibleForTesting
        const val LIMITS_AND_VERIFICATION_SELECTED_EVENT = "profile_limits_and_verification_selected"
    }
}
