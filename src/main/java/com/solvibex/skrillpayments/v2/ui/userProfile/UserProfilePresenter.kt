/*
 * Drives the user profile screen: it loads the customer's profile, country, biometrics state,
 * optional levels data and KYC status, and posts the results to the view through postAction.
 * loadUserProfile runs first and chains into loadKycStatus, which clears the loading indicator
 * whether it succeeds or fails. Verification, email change and push-permission screens return
 * through onActivityResult, which uses the request codes in the companion object to pick a
 * handler. Feature visibility for KYC, push, levels and refer-a-friend comes from remote config
 * checks. Push and biometrics switches are kept in step with the push interactor and the
 * fingerprint manager.
 */
package com.solvibex.skrillpayments.v2.ui.userProfile

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.core.AppPreferences
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.solvibex.skrillpayments.core.data.ApiException
import com.solvibex.skrillpayments.core.data.repository.AccountRepository
import session.CountryRepository
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.fenretia.wallet.levels.domain.repository.LevelsRepository
import com.solvibex.skrillpayments.core.data.repository.RemoteConfigRepository
import com.solvibex.skrillpayments.core.data.repository.UserCredentialsRepository
import com.solvibex.skrillpayments.core.data.repository.UserProfileRepository
import com.solvibex.skrillpayments.core.errors.RequestErrorProcessor
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.services.push.NotificationSetupInteractor
import session.SessionStorage
import com.solvibex.skrillpayments.utils.AccountUtils
import com.solvibex.skrillpayments.utils.FingerprintManager
import com.solvibex.skrillpayments.utils.PinFormatter
import com.solvibex.skrillpayments.utils.trackEvent
import com.solvibex.skrillpayments.v2.data.model.me.CustomerComposite
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.kyc.KycStatusHelper
import com.solvibex.skrillpayments.v2.ui.kyc.KycVerificationStatus
import com.solvibex.skrillpayments.v2.ui.kyc.VerificationResult
import com.solvibex.skrillpayments.v2.ui.levels.helper.LevelsHelper
import app.vip.levels.LevelsInfo
import com.solvibex.skrillpayments.v2.ui.moneytransfer.MoneyTransferKycHelper
import com.solvibex.skrillpayments.v2.ui.moneytransfer.RemittanceVerification
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers

class UserProfilePresenter(
    tracker: Tracker,
    private val userProfileRepository: UserProfileRepository,
    private val countryRepository: CountryRepository,
    private val sessionStorage: SessionStorage,
    private val fingerprintManager: FingerprintManager,
    private val sharedPreferencesWrapper: AppPreferences,
    private val kycRepository: KycRepository,
    private val userCredentialsRepo: UserCredentialsRepository,
    private val accountRepo: AccountRepository,
    private val tokenProvider: TokenProvider,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val requestErrorProcessor: RequestErrorProcessor,
    private val kycStatusHelper: KycStatusHelper,
    private val moneyTransferKycHelper: MoneyTransferKycHelper,
    private val pushNotificationSetupInteractor: NotificationSetupInteractor,
    private val levelsRepository: LevelsRepository,
    private val levelsHelper: LevelsHelper
) : BasePresenter<UserProfileView>(tracker), UserProfileContract {

    /**
     * True only when PinFormatter.isFeatureEnabled accepts the levels flag, the levels rollout
     * flag and the session email; the same check is used again when the profile, the levels badge
     * and the KYC messages load.
     */
    private fun isLevelsFeatureEnabled(): Boolean =
        PinFormatter.isFeatureEnabled(
            remoteConfigRepository.levelsEnabled(),
            remoteConfigRepository.levelsRolloutEnabled(),
            sessionStorage.email
        )

    /**
     * For remittance-only customers nothing is shown when the money-transfer helper says no
     * verification is required. Otherwise the remittance KYC screen opens with a configuration
     * built from the same status. All other customers get the standard KYC dialog.
     */
    override fun openKycVerification(kycStatus: KycStatus, requestCode: Int) {
        if (kycStatus.isRemittanceOnlyCustomer) {
            val verification = getRemittanceVerification(kycStatus)
            if (moneyTransferKycHelper.requiresVerification(verification)) {
                val config = getRemittanceKycStatus(kycStatus)
                postAction { showRemittanceKyc(config, requestCode) }
            }
        } else {
            postAction { showKycDialog(kycStatus, requestCode) }
        }
    }

    /**
     * Each feature check is evaluated when this runs, so calling it again picks up changed remote
     * config or session values.
     */
    override fun refreshProfileView() {
        postAction {
            showKycEnabled(isKycFeatureEnabled())
            showPushEnabled(isPushFeatureEnabled())
            showBusinessProfileEnabled(remoteConfigRepository.businessProfileEnabled())
            showReferFriendEnabled(isReferFriendEnabled())
            showLevelsEnabled(isLevelsFeatureEnabled())
        }
    }

    override fun rateUsOnGooglePlay() {
        tracker().trackEvent("rate_us_on_google_play")
        postAction { showRateUsDialog() }
    }

    /**
     * Sign-out runs on the io scheduler and the cleanup runs on the main thread. Tracker, session,
     * token, tracked user id and cached accounts are cleared only after sign-out succeeds. On
     * failure nothing is cleared and the error goes to handleError.
     */
    override fun logout(context: Context) {
        addDisposable(userCredentialsRepo.signOut(context)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                tracker().reset()
                tracker().trackEvent("profile_logout_alert_ok_tap")

                sessionStorage.clearSession()
                tokenProvider.clearToken()
                tracker().clearUserId()
                accountRepo.clearAccounts()

                postAction(UserProfileView::showLogoutSuccess)
            }, this@UserProfilePresenter::handleError))
    }

    /**
     * Three cases: turning on while not subscribed asks the view for permission and passes whether
     * it is already granted; turning on while subscribed subscribes again; turning off
     * unsubscribes. The permission answer comes back through onActivityResult with
     * REQUEST_PUSH_PERMISSION.
     */
    override fun onPushToggled(isEnabled: Boolean) {
        if (isEnabled && !pushNotificationSetupInteractor.isSubscribed()) {
            postAction { showPushPermission(pushNotificationSetupInteractor.isPermissionGranted()) }
        } else if (isEnabled && pushNotificationSetupInteractor.isSubscribed()) {
            enablePushNotifications()
        } else {
            unsubscribePushNotifications()
        }
    }

    override fun updateNotificationSwitch() {
        postAction {
            val storedToken = pushNotificationSetupInteractor.storedToken()
            // The switch shows on only when a non-blank push token is stored; a null or blank
            // token shows it off.
            setNotificationSwitch(!storedToken.isNullOrBlank())
        }
    }

    override fun onLogoutCancelled() {
        tracker().trackEvent("profile_logout_alert_cancel_tap")
    }

    /**
     * Turning biometrics on is a chain of steps: email change (REQUEST_CODE_EMAIL_CHANGED), then
     * the screen opened by showEmailChange (REQUEST_CODE_BIOMETRICS_KYC), and the flag is saved
     * only when that second step returns OK. Turning it off saves the change at once.
     */
    override fun onBiometricsToggled(isChecked: Boolean) {
        tracker().trackEvent("profile_biometrics_toggle_switched")

        if (isChecked) {
            postAction {
                // When the session has no email the chain does not start; only an exception is
                // logged.
                sessionStorage.email?.let {
                    startEmailChange(REQUEST_CODE_EMAIL_CHANGED, it)
                } ?: tracker().logException(IllegalStateException("Email not present in session storage."))
            }
        } else {
            applyBiometricsToggle(false)
        }
    }

    override fun onHelpClicked() {
        tracker().trackEvent("help_btn_tap")
        postAction { openHelp() }
    }

    override fun onSettingsClicked() {
        postAction { openSettings() }
    }

    override fun onLogoutClicked() {
        tracker().trackEvent("profile_logout_btn_tap")
        tracker().trackEvent("profile_logout_alert")
        postAction { showLogoutConfirm() }
    }

    /**
     * API errors go to the request error processor first. An HTTP 409 then ends as a "verification
     * in progress" message and does not reach the base handler. Every other error, API or not,
     * falls through to super.handleError.
     */
    override fun handleError(throwable: Throwable) {
        if (throwable is ApiException) {
            requestErrorProcessor.process(throwable.error)

            if (CONFLICT == throwable.statusCode) {
                postAction {
                    hideLoading()
                    showError(R.string.error, R.string.verification_in_progress)
                }
                return
            }
        }

        super.handleError(throwable)
    }

    /**
     * Request codes that are not listed here are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        when (requestCode) {
            NETVERIFY_REQUEST_SCAN -> handleNetverifyResult(resultCode)
            REQUEST_CODE_BIOMETRICS_KYC -> handleRemittanceKycResult(resultCode)
            REQUEST_CODE_EMAIL_CHANGED -> handleEmailChangeResult(resultCode)
            REQUEST_PUSH_PERMISSION -> handlePushPermissionResult()
        }
    }

    override fun onBusinessProfileClicked() {
        postAction { openBusinessProfile() }
    }

    override fun updateLevelsVisibility() {
        postAction { showLevelsVisibility(isLevelsFeatureEnabled()) }
    }

    override fun onReferFriendClicked() {
        tracker().trackEvent("refer_friend_btn_tap")
        postAction { showReferFriend() }
    }

    /**
     * Called by the lifecycle observer annotation when the owner pauses, so a loading indicator
     * from an unfinished request is hidden.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        postAction { hideLoading() }
    }

    override fun showCountryCode() {
        // A null country code id is shown as an empty string.
        postAction { showCountryCode(sessionStorage.skrillCountryCodeId ?: "") }
    }

    override fun onMyCasesClicked() {
        tracker().trackEvent("my_cases_tapped")
        postAction { openMyCases() }
    }

    /**
     * The includes name the parts of the customer composite to fetch. The composite is then zipped
     * with the country and fingerprint flags, wrapped with the optional levels info, and shown.
     * Any failure before subscribe reaches handleError, and the loading indicator stays visible
     * for the base handler to deal with.
     */
    override fun loadUserProfile() {
        postAction { showLoading() }

        addDisposable(userProfileRepository.loadCustomerProfile(
            "emails",
            "default-account",
            "business-profile",
            "primary-address",
            "vip-info",
            "mobile-number",
            "profile",
            "profile-settings"
        )
            .flatMap { zipProfileSources(it) }
            .flatMap { loadLevelsInfo(ProfileDataHolder(it)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it.userData.apply {
                    showProfileName(this)
                }

                showLevelBadge(it.levelInfo)

                // Loaded only after the profile succeeds; its callbacks are what hide the loading
                // indicator opened above.
                loadKycStatus()
            }, this@UserProfilePresenter::handleError)
        )
    }

    /**
     * Needs the session country code id to be set; the !! throws otherwise, and the error goes to
     * handleError through the chain. The fingerprint flags are read once, when this method runs,
     * and are not read again on subscription.
     */
    private fun zipProfileSources(customerComposite: CustomerComposite): Single<UserProfileData> {
        return Singles.zip(
            countryRepository.loadCountry(sessionStorage.skrillCountryCodeId!!),
            Single.just(fingerprintManager.isFingerprintAvailable),
            Single.just(fingerprintManager.isFingerprintEnabled(sharedPreferencesWrapper.currentUserId))
        ) { country, fingerprintAvailable, fingerprintEnabled ->
            UserProfileData(customerComposite, country, fingerprintAvailable, fingerprintEnabled)
        }
    }

    /**
     * The holder passes through unchanged when levels are disabled or the request fails, so
     * levelInfo stays null and showLevelBadge draws nothing.
     */
    private fun loadLevelsInfo(dataHolder: ProfileDataHolder): Single<ProfileDataHolder> {
        return if (isLevelsFeatureEnabled()) {
            levelsRepository.loadLevels()
                .map {
                    dataHolder.levelInfo = it
                    dataHolder
                }
                // Levels are optional: on failure the profile is shown without them
                .onErrorReturn {
                    tracker().logException(Exception("Failed to get levels info " +
                            "in ${UserProfilePresenter::class.java.simpleName}"))
                    dataHolder
                }
        } else {
            Single.just(dataHolder)
        }
    }

    /**
     * Nothing is posted when levelInfo is null or the helper returns no badge resource for the
     * current level, index and currency support.
     */
    private fun showLevelBadge(levelInfo: LevelsInfo?) {
        levelInfo?.let {
            val isUsd = AccountUtils.isLevelsSupported(sessionStorage.skrillCountryCodeId)

            levelsHelper.getLevelBadge(it.currentLevel, it.levelIndex, isUsd)?.let { resId ->
                postAction { showLevelBadge(resId) }
            }
        }
    }

    /**
     * The status is saved to the session before any routing. While the session's signup step
     * equals FINISH_SIGNUP (any letter case), only the default KYC view is shown.
     */
    private fun processKycStatus(kycStatus: KycStatus) {
        sessionStorage.saveKycStatus(kycStatus)

        if (FINISH_SIGNUP.equals(sessionStorage.signupStep, ignoreCase = true)) {
            postAction { showDefaultKyc() }
        } else {
            routeKycVerification(kycStatus)
            routeKycStatusMessage(kycStatus)
        }
    }

    /**
     * Both verification steps use the same request code, so their results come back through
     * handleNetverifyResult. Every other state, pending and verified included, shows the default
     * KYC view first.
     */
    private fun routeKycVerification(kycStatus: KycStatus) {
        when (getKycState(kycStatus)) {
            KycVerificationStatus.KYC_VERIFICATION_VERIFY_ID_STATUS ->
                postAction { startIdVerification(kycStatus, NETVERIFY_REQUEST_SCAN) }
            KycVerificationStatus.KYC_VERIFICATION_VERIFY_ADDRESS_STATUS ->
                postAction { startAddressVerification(kycStatus, NETVERIFY_REQUEST_SCAN) }
            else -> postAction { showDefaultKyc() }
        }
    }

    /**
     * Pending and verified messages are shown only when levels are disabled. Other states add no
     * message.
     */
    private fun routeKycStatusMessage(kycStatus: KycStatus) {
        if (!isLevelsFeatureEnabled()) {
            when (getKycState(kycStatus)) {
                KycVerificationStatus.KYC_VERIFICATION_PENDING_STATUS -> postAction(UserProfileView::showKycPending)
                KycVerificationStatus.KYC_VERIFICATION_VERIFIED_STATUS -> postAction(UserProfileView::showKycVerified)
            }
        }
    }

    /**
     * A null profile shows nothing: no header, and the biometrics switch is not updated. With
     * title "Dr", first name "Ann" and last name "Lee", the header is "Dr Ann Lee"; with an empty
     * or null title it is "Ann Lee". The analytics label joins first name, last name and customer
     * id.
     */
    private fun showProfileName(userData: UserProfileData) {
        userData.customerComposite.profile?.apply {
            tracker().track(
                AnalyticsEventBuilder()
                    .setEvent("setup_personal_name")
                    .setLabel("$firstName $lastName ${userData.customerComposite.id}")
                    .build()
            )

            val name = if (title.isNullOrEmpty()) "" else "$title "
            val profileName = "$name$firstName $lastName"

            postAction {
                showProfileHeader(profileName, userData.customerComposite.id.toString())
                setBiometricsSwitch(userData.isFingerprintEnabled)
                if (!userData.isFingerprintAvailable) {
                    showBiometricsUnavailable()
                }
            }
        }
    }

    /**
     * Uses the same PinFormatter check as levels, with the KYC flag, the KYC rollout flag and the
     * session email.
     */
    private fun isKycFeatureEnabled() = PinFormatter.isFeatureEnabled(
        remoteConfigRepository.kycEnabled(),
        remoteConfigRepository.kycRolloutEnabled(),
        sessionStorage.email
    )

    /**
     * Even when config enables push, the entry stays hidden once the session records that push was
     * dismissed.
     */
    private fun isPushFeatureEnabled() = PinFormatter.isFeatureEnabled(
        remoteConfigRepository.pushEnabled(),
        remoteConfigRepository.pushRolloutEnabled(),
        sessionStorage.email
    ) && !sessionStorage.isPushDismissed

    private fun isReferFriendEnabled() = remoteConfigRepository.referFriendEnabled()

    /**
     * Errors here are not passed to handleError; both outcomes only hide loading, so a failed
     * status load leaves the KYC section as it was.
     */
    private fun loadKycStatus() {
        addDisposable(kycRepository.loadKycStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ kycStatus ->
                processKycStatus(kycStatus)
                postAction(UserProfileView::hideLoading)
            }, {
                postAction(UserProfileView::hideLoading)
            })
        )
    }

    /**
     * A cancelled or failed email change switches biometrics back off and ends the chain. On
     * success the next step is opened with REQUEST_CODE_BIOMETRICS_KYC.
     */
    private fun handleEmailChangeResult(resultCode: Int) {
        if (resultCode != Activity.RESULT_OK) {
            postAction { setBiometricsSwitch(false) }
            return
        }

        sessionStorage.email?.let { email ->
            postAction { showEmailChange(REQUEST_CODE_BIOMETRICS_KYC, email) }
        } ?: tracker().logException(IllegalStateException("Email not present in session storage."))
    }

    /**
     * The status is always reloaded after the verification screen returns, whatever its result;
     * that reload hides the loading shown here. Only cancellation and an error code add a message.
     */
    private fun handleNetverifyResult(resultCode: Int) {
        postAction { showLoading() }
        loadKycStatus()

        when (VerificationResult.from(resultCode)) {
            VerificationResult.VERIFICATION_CANCELED ->
                postAction { showError(R.string.netverify_error_title, R.string.netverify_cancelled) }
            VerificationResult.NETVERIFY_ERROR ->
                postAction { showError(R.string.error, R.string.netverify_error_title) }
            else -> Unit
        }
    }

    /**
     * This is the last step of enabling biometrics: RESULT_OK saves the flag as on, and any other
     * result turns the switch off without saving.
     */
    private fun handleRemittanceKycResult(resultCode: Int) {
        postAction {
            hideLoading()

            if (resultCode == Activity.RESULT_OK) {
                applyBiometricsToggle(true)
            } else {
                setBiometricsSwitch(false)
            }
        }
    }

    /**
     * Subscribes only when no token is stored and the interactor is not subscribed. In every other
     * case the switch is set off.
     */
    private fun handlePushPermissionResult() {
        val storedToken = pushNotificationSetupInteractor.storedToken()
        if (storedToken.isNullOrBlank() && !pushNotificationSetupInteractor.isSubscribed()) {
            enablePushNotifications()
        } else {
            postAction { setNotificationSwitch(false) }
        }
    }

    private fun getRemittanceKycStatus(kycStatus: KycStatus) =
        moneyTransferKycHelper.getConfiguration(getRemittanceVerification(kycStatus), kycStatus)

    private fun getRemittanceVerification(kycStatus: KycStatus): RemittanceVerification =
        RemittanceVerification.from(kycStatus.requiredRemittanceVerification)

    /**
     * When remittance verification is still required, the state comes from that step's
     * configuration. Otherwise it is pending if the helper says so, and verified in all other
     * cases.
     */
    private fun getRemittanceKycState(kycStatus: KycStatus) =
        if (moneyTransferKycHelper.requiresVerification(getRemittanceVerification(kycStatus))) {
            kycStatusHelper.toVerificationStatus(getRemittanceKycStatus(kycStatus))
        } else if (kycStatusHelper.isPending(kycStatus)) {
            KycVerificationStatus.KYC_VERIFICATION_PENDING_STATUS
        } else {
            KycVerificationStatus.KYC_VERIFICATION_VERIFIED_STATUS
        }

    /**
     * Remittance-only customers use the remittance rules above; all others use the helper's
     * general status mapping.
     */
    private fun getKycState(kycStatus: KycStatus) =
        if (kycStatus.isRemittanceOnlyCustomer) {
            getRemittanceKycState(kycStatus)
        } else {
            kycStatusHelper.getStatus(kycStatus)
        }

    /**
     * The flag is stored per current user id, the same id zipProfileSources reads it back with.
     * The analytics extra is "on" or "off".
     */
    private fun applyBiometricsToggle(enabled: Boolean) {
        val userId = sharedPreferencesWrapper.currentUserId
        fingerprintManager.setFingerprintEnabled(userId, enabled)

        val togglePosition = if (enabled) TOGGLE_ENABLED else TOGGLE_DISABLED

        tracker().track(
            AnalyticsEventBuilder()
                .setEvent("profile_screen")
                .addExtra("biometrics_toggle", togglePosition)
                .build()
        )
    }

    /**
     * isSwitchEnabled puts the switch back where it was before the failed action: on after a
     * failed unsubscribe, off after a failed subscribe.
     */
    private fun showPushErrorDialog(@StringRes title: Int, isSwitchEnabled: Boolean) {
        postAction {
            hideLoading()
            setNotificationSwitch(isSwitchEnabled)
            showError(title, R.string.push_notification_dialog_error_desc)
        }
    }

    private fun unsubscribePushNotifications() {
        // Without a stored token no unsubscribe request is made and the view is not updated.
        pushNotificationSetupInteractor.storedToken()?.let {
            addDisposable(pushNotificationSetupInteractor.unsubscribe(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        postAction(UserProfileView::hideLoading)
                    }, {
                        showPushErrorDialog(R.string.push_notification_dialog_error_title_off, true)
                    }
                )
            )
        }
    }

    private fun enablePushNotifications() {
        addDisposable(pushNotificationSetupInteractor.subscribe()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The subscribed flag is set before the switch turns on; onPushToggled and
                    // handlePushPermissionResult rely on it to choose their path.
                    pushNotificationSetupInteractor.setSubscribed(true)
                    postAction {
                        hideLoading()
                        setNotificationSwitch(true)
                    }
                },
                {
                    showPushErrorDialog(R.string.push_notification_dialog_error_title_on, false)
                }
            ))
    }

    /**
     * The request codes must all differ, since onActivityResult tells the flows apart only by
     * them. 409 is the HTTP Conflict status checked in handleError.
     */
    companion object {
        private const val NETVERIFY_REQUEST_SCAN = 101
        const val REQUEST_CODE_BIOMETRICS_KYC = 303
        const val REQUEST_CODE_EMAIL_CHANGED = 304
        const val REQUEST_PUSH_PERMISSION = 305
        private const val CONFLICT = 409
        private const val FINISH_SIGNUP = "FINISH_SIGNUP"
        private const val TOGGLE_ENABLED = "on"
        private const val TOGGLE_DISABLED = "off"
    }

    /**
     * Carries the profile data through the levels step; levelInfo is filled in place by
     * loadLevelsInfo and stays null when levels are skipped or fail.
     */
    private class ProfileDataHolder(
        val userData: UserProfileData,
        var levelInfo: LevelsInfo? = null
    )
}
