/*
 * Runs the launch screen. After remote configuration starts, it decides whether to run an in-app
 * update flow, driven by the updateType string from InAppUpdateRepository. Separately, it clears
 * session state, preloads reference data and waits for three things before navigating: the account
 * count, a notification-setup signal and an update-check signal. The view reports both signals
 * through onUpdateCheckFinished and onNotificationSetupFinished, which complete single-shot
 * subjects that the zip in onPlayServicesChecked waits on. Navigation then picks onboarding, login
 * with or without accounts, or a notification education step, and analytics events record each
 * branch.
 */
package com.solvibex.skrillpayments.v2.ui.launcher

import app.activation.repository.UserAccountRepository
import activityresult.isNullOrBlank
import activityresult.parseIsoDate
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.ConnectionResult
import com.solvibex.skrillpayments.v2.data.repository.InAppUpdateRepository
import com.solvibex.skrillpayments.v2.data.repository.LauncherSharedPreferences
import com.fenretia.wallet.activation.domain.CustomerSharedPreferences
import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BasePresenter
import app.featureflags.FeatureClient
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import rx.android.schedulers.MainThreadSchedulers
import app.auth3.ModelProvider as PresenterFacade
import app.customer.push.PushNotificationManager
import app.recaptcha.RootCheckHelper
import session.CountryRepository
import session.CurrencyRepository
import session.SessionStorage
import session.VersionChecker
import settings.FeatureFlag
import io.reactivex.subjects.SingleSubject

class LauncherPresenter(
    presenterFacade: PresenterFacade,
    private val userAccountRepository: UserAccountRepository,
    private val sessionStorage: SessionStorage,
    private val customerSharedPreferences: CustomerSharedPreferences,
    private val launcherSharedPreferences: LauncherSharedPreferences,
    private val inAppUpdateRepository: InAppUpdateRepository,
    private val rootCheckHelper: RootCheckHelper,
    private val tokenProvider: TokenProvider,
    private val osVersionHelper: VersionChecker,
    private val taldaRiaFacade: FeatureClient,
    private val activationRemoteConfig: ActivationRemoteConfig,
    private val currencyRepository: CurrencyRepository,
    private val countryRepository: CountryRepository,
    private val notificationSharedApi: PushNotificationManager,
    private val notificationDialogSharedPreferences: FeatureFlag
) : BasePresenter<ConfigurationUiModel>(presenterFacade), DepositFlowType {

    /**
     * Each subject completes once, with the value 1 from onUpdateCheckFinished or
     * onNotificationSetupFinished. A SingleSubject caches that value and ignores later onSuccess
     * calls, so the zip sees a signal whether it arrives before or after the subscription.
     */
    private val updateCheckedSubject = SingleSubject.create<Int>()
    private val notificationSubject = SingleSubject.create<Int>()

    override fun loadRemoteConfigAndCheckForUpdate() {
        launch {
            // A failed initialize is swallowed. Only the config caching is skipped, and
            // checkUpdateAndProceed still runs, so the launcher never waits on remote config.
            val isResultOk = runCatching {
                taldaRiaFacade.initialize()
            }
            if (isResultOk.isSuccess) {
                activationRemoteConfig.cacheTmxConfig()
                activationRemoteConfig.cacheSessionExpirationWarningConfig()
            }
            checkUpdateAndProceed()
        }
    }

    private fun checkUpdateAndProceed() {
        // The value "none" skips querying update info and ends the check at once. Any other value,
        // known or not, makes the view query update info. The answer comes back through
        // onAppUpdateInfoLoaded or onAppUpdateInfoFailed.
        val mode = inAppUpdateRepository.updateType
        when {
            mode == "none" -> runOnView { it.finishUpdateCheck() }
            else -> runOnView { it.checkForAppUpdate() }
        }
    }

    override fun onAppUpdateInfoLoaded(appUpdateInfo: AppUpdateInfo) {
        // 0 and 1: availability unknown or no update available
        when (appUpdateInfo.updateAvailability()) {
            0, 1 -> runOnView { it.finishUpdateCheck() }

            // Availability 2 is routed by the configured update type, availability 3 goes to
            // handleUpdateFailed, and any other value ends the check.
            2 -> {
                handleUpdateAvailable(appUpdateInfo)
            }

            3 -> {
                handleUpdateFailed(appUpdateInfo)
            }

            else -> runOnView { it.finishUpdateCheck() }
        }
    }

    /**
     * For example, updateType "flexible" goes to handleFlexibleUpdate. A value such as "none"
     * cannot reach here because checkUpdateAndProceed already finished the check, but any
     * unexpected string ends the check.
     */
    private fun handleUpdateAvailable(appUpdateInfo: AppUpdateInfo) {
        val updateType = inAppUpdateRepository.updateType
        when {
            updateType == "immediate" -> {
                handleImmediateUpdate(appUpdateInfo)
            }

            updateType == "flexible" -> {
                handleFlexibleUpdate(appUpdateInfo)
            }

            else -> runOnView { it.finishUpdateCheck() }
        }
    }

    /**
     * With "immediate", this starts the flow again with the same options value 1 that
     * handleImmediateUpdate uses, without calling isUpdateTypeAllowed. Every other type just ends
     * the check. The event names recorded here both say "failed".
     */
    private fun handleUpdateFailed(appUpdateInfo: AppUpdateInfo) {
        val updateType = inAppUpdateRepository.updateType
        when {
            updateType == "immediate" -> {
                runOnView { it.startUpdateFlow(appUpdateInfo, AppUpdateOptions.defaultOptions(1)) }
                trackEvent("failed_immediate_update_download")
            }

            else -> {
                runOnView { it.finishUpdateCheck() }
                trackEvent("failed_flexible_update_download")
            }
        }
    }

    private fun handleImmediateUpdate(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.isUpdateTypeAllowed(1)) {
            runOnView { it.startUpdateFlow(appUpdateInfo, AppUpdateOptions.defaultOptions(1)) }
            trackEvent("show_immediate_update_prompt")
        } else {
            runOnView { it.finishUpdateCheck() }
            trackEvent("update_not_allowed")
        }
    }

    private fun handleFlexibleUpdate(appUpdateInfo: AppUpdateInfo) {
        // The stored string is written by saveFlexibleUpdateShownDate as yyyy-MM-dd.
        val flexibleUpdateShownDateStorage = launcherSharedPreferences.flexibleUpdateLastShownDate
        val lastShownDate = parseIsoDate(flexibleUpdateShownDateStorage)
        val promptInDays = inAppUpdateRepository.nextPromptInDays

        if (appUpdateInfo.isUpdateTypeAllowed(0)) {
            // The date is saved when the prompt is shown, before its result is known. A prompt the
            // user dismisses still starts a new nextPromptInDays interval.
            if (inAppUpdateRepository.isPromptDue(lastShownDate, promptInDays)) {
                runOnView { it.startUpdateFlow(appUpdateInfo, AppUpdateOptions.defaultOptions(0)) }
                trackEvent("show_flexible_update_prompt")
                saveFlexibleUpdateShownDate()

            } else {
                runOnView { it.finishUpdateCheck() }
            }
        } else {
            runOnView { it.finishUpdateCheck() }
            trackEvent("update_not_allowed")
        }
    }

    /**
     * A failed query never blocks startup. It ends the check and records the exception message,
     * which may be null.
     */
    override fun onAppUpdateInfoFailed(e: Exception) {
        runOnView { it.finishUpdateCheck() }
        trackEvent("failed_check_for_update", e.message)
    }

    override fun trackAppIndexing(intent: Intent) {
        val action: String? = intent.action
        val data: Uri? = intent.data
        if (Intent.ACTION_VIEW == action && data != null) {
            val url: String = data.toString()
            analyticsTracker()
                .trackEvent(
                    AnalyticsTrackerEvent.AnalyticsTrackerEventBuilder().eventName("app_indexing_open")
                        .additionalInformation(url).build()
                )
        }
    }

    /**
     * The session, the tokens and the analytics user properties are cleared, and the preload is
     * started, before the Play Services result is looked at. If a user-resolvable error is shown,
     * nothing below is subscribed and no navigation happens from this call.
     */
    override fun onPlayServicesChecked(isUserResolvableError: Boolean, resultCode: Int, email: String?) {
        sessionStorage.clearSession()
        tokenProvider.clearTokens()
        analyticsTracker().resetUserProperties()
        //preload Country List & Currencies
        preloadCountryAndCurrency()
        if (resultCode != ConnectionResult.SUCCESS && isUserResolvableError) {
            runOnView { it.showPlayServicesErrorDialog(resultCode) }
        } else {
            if (rootCheckHelper.isRooted()) {
                trackEvent("rooted_device_detected")
            }
            // A non-blank email is used only to tag analytics as a push-notification launch.
            val fromNotification = !email.isNullOrBlank()
            if (fromNotification) {
                trackEvent("app_opened_by_push_notification")
            }

            // Proceeds once the account count is loaded and both the notification setup and the update check report back
            addDisposable(
                loadAccountCount()
                    .observeOn(MainThreadSchedulers.mainThread())
                    .doOnSuccess { accountCount ->
                        trackEvent("app_opened", "accounts=$accountCount;fromNotification=$fromNotification")
                    }
                    .zipWith(notificationSubject) { accountCount, _ -> accountCount }
                    .zipWith(updateCheckedSubject) { accountCount, _ -> accountCount }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(
                        {
                            // On API 33 and above, the permission state decides whether to
                            // navigate or show education, until the flag becomes true.
                            // onShowNotificationsClicked and onNotificationEducationClosed both
                            // set it, so education stops appearing once the user acts on it. Older
                            // versions always navigate directly.
                            if (osVersionHelper.isVersionSupported(Build.VERSION_CODES.TIRAMISU)) {
                                if (!notificationDialogSharedPreferences.isEnabled) {
                                    handleNotificationPermission(notificationSharedApi.isNotificationsEnabled())
                                } else {
                                    openLoginOrOnboardingScreen()
                                }
                            } else {
                                openLoginOrOnboardingScreen()
                            }
                        },
                        { err ->
                            analyticsTracker().trackException(Exception("Initial app setup failed", err))
                        }
                    )
            )
            // This is called after the zip is subscribed. Because the subjects cache their value,
            // a notification-setup signal is not lost, whichever comes first.
            notificationSharedApi.requestPermission()
        }
    }

    /**
     * The country and currency fetches run concurrently on the IO dispatcher, and awaitAll waits
     * for both. Failures are swallowed, and nothing here reads the results.
     */
    private fun preloadCountryAndCurrency() = launch {
        runCatching {
            coroutineScope {
                withContext(Dispatchers.IO) {
                    awaitAll(
                        async {
                            countryRepository.fetchSupportedCountries()
                        },
                        async {
                            currencyRepository.loadCurrencies(false)
                        }
                    )
                }
            }
        }
    }

    /**
     * On the education path, the screen only opens later, through onNotificationEducationClosed or
     * onRequestPermissionsResult.
     */
    private fun handleNotificationPermission(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            openLoginOrOnboardingScreen()
        } else {
            runOnView { it.showNotificationEducation() }
        }
    }

    private fun openLoginOrOnboardingScreen() {
        launch {
            // Navigation errors are logged and a login screen without accounts opens instead, so
            // a failed account lookup does not leave the launcher on screen.
            runCatching {
                navigateToLoginOrOnboardingScreen()
            }.onFailure { err ->
                // A cancelled lookup (the screen is gone) is not a failure and opens nothing.
                if (err is CancellationException) throw err
                analyticsTracker().trackException(Exception("Launcher navigation failed", err))
                runOnView { it.openLoginWithoutAccounts() }
            }
        }
    }

    private suspend fun navigateToLoginOrOnboardingScreen() {
        if (shouldCheckAccounts()) {
            runOnView { it.openOnboarding() }
        } else {
            showLoginScreen()
        }
    }

    /**
     * Onboarding opens only when it has never been shown and there are no usable accounts. For
     * example, isOnboardingShown false with one stored account but defaultAccountId -1 gives true,
     * so onboarding opens.
     */
    private suspend fun shouldCheckAccounts(): Boolean {
        if (!launcherSharedPreferences.isOnboardingShown) {
            return noExistingAccounts()
        }
        return false
    }

    private suspend fun noExistingAccounts(): Boolean {
        val accounts = userAccountRepository.getAllUserAccounts()
        // This returns false only when at least one account exists and a default account id other
        // than -1 is stored. An empty list or an id of -1 each counts as having no accounts.
        return !(accounts.isNotEmpty() && customerSharedPreferences.defaultAccountId != -1L)
    }

    private suspend fun showLoginScreen() {
        // For example, with onboarding already shown and an empty account list, login opens
        // without accounts.
        if (noExistingAccounts()) {
            runOnView { it.openLoginWithoutAccounts() }
        } else {
            runOnView { it.openLoginWithAccounts() }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        trackScreenOpen(owner)
        // This is an exact match on the default locale, so en-US shows the warning and en-GB does
        // not. The check repeats on every onStart.
        if (Locale.US == Locale.getDefault()) {
            runOnView { it.showLocaleWarning() }
        }
    }

    private fun trackScreenOpen(owner: LifecycleOwner) {
        analyticsTracker().trackScreen("launch", owner)
    }

    /**
     * A non-OK result under "immediate" closes the app, so an immediate update cannot be skipped.
     * Any OK result is tracked as "confirm_flexible_update_prompt", whatever the type.
     */
    override fun onUpdateFlowResult(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            if (inAppUpdateRepository.updateType == "immediate") {
                runOnView { it.closeApp() }
                trackEvent("dismiss_immediate_update_prompt")
            } else {
                runOnView { it.finishUpdateCheck() }
                trackEvent("dismiss_flexible_update_prompt")
            }
        } else {
            runOnView { it.finishUpdateCheck() }
            trackEvent("confirm_flexible_update_prompt")
        }
    }

    private fun saveFlexibleUpdateShownDate() {
        val calendar = Calendar.getInstance()
        val today = calendar.time
        // Locale.US keeps the digits and format stable, so parseIsoDate can read the string back
        // on any device locale. The date uses the device's default time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val todayString = dateFormat.format(today)
        launcherSharedPreferences.flexibleUpdateLastShownDate = todayString
    }

    private fun trackEvent(eventName: String) {
        analyticsTracker().trackEvent(
            AnalyticsTrackerEvent.AnalyticsTrackerEventBuilder()
                .eventName(eventName)
                .build()
        )
    }

    private fun trackEvent(eventName: String, additionalInformation: String?) {
        analyticsTracker().trackEvent(
            AnalyticsTrackerEvent.AnalyticsTrackerEventBuilder()
                .eventName(eventName)
                .additionalInformation(additionalInformation)
                .build()
        )
    }

    /**
     * Values other than these three record no event.
     */
    override fun trackThemeSettings(themeSettings: Int) {
        when (themeSettings) {
            Configuration.UI_MODE_NIGHT_UNDEFINED ->
                analyticsTracker().trackEvent(
                    AnalyticsTrackerEvent.AnalyticsTrackerEventBuilder().eventName("user_interface_theme")
                        .additionalInformation("undefined").build()
                )

            Configuration.UI_MODE_NIGHT_NO ->
                analyticsTracker().trackEvent(
                    AnalyticsTrackerEvent.AnalyticsTrackerEventBuilder().eventName("user_interface_theme")
                        .additionalInformation("light").build()
                )

            Configuration.UI_MODE_NIGHT_YES ->
                analyticsTracker().trackEvent(
                    AnalyticsTrackerEvent.AnalyticsTrackerEventBuilder().eventName("user_interface_theme")
                        .additionalInformation("dark").build()
                )

        }
    }

    override fun onShowNotificationsClicked() {
        // The flag is set before the permission request, so the education step is not offered
        // again on a later launch whatever the user answers.
        notificationDialogSharedPreferences.isEnabled = true
        runOnView { it.requestNotificationPermission(NOTIFICATIONS_PERMISSION_REQUEST_CODE) }
        notificationSharedApi.requestPermission()
        trackEvent(
            "notification_education_shown",
            "show_notifications_pressed"
        )
    }

    override fun onDismissNotificationsClicked() {
        onNotificationEducationClosed()
        trackEvent(
            "notification_education_shown",
            "dismiss_notifications_pressed"
        )
    }

    override fun onNotificationEducationClosed() {
        // Closing education marks it handled and navigates without asking for the permission.
        notificationDialogSharedPreferences.isEnabled = true
        openLoginOrOnboardingScreen()
    }

    override fun onUpdateCheckFinished() {
        // The emitted value is dropped by the zip combiners, and only completion matters. Calls
        // after the first have no effect.
        updateCheckedSubject.onSuccess(1)
    }

    override fun onNotificationSetupFinished() {
        notificationSubject.onSuccess(1)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        // Other request codes are ignored. Navigation starts whether or not the permission was
        // granted, and the grant only changes the analytics detail.
        if (requestCode == NOTIFICATIONS_PERMISSION_REQUEST_CODE) {
            openLoginOrOnboardingScreen()
            handleNotificationPermissionResult(grantResults)
        }
    }

    private fun handleNotificationPermissionResult(grantResults: IntArray) {
        // An empty grantResults array, as from an interrupted request, is counted as disabled.
        if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
            trackEvent(
                "notification_education_shown",
                "notifications_did_enable"
            )
        } else {
            trackEvent(
                "notification_education_shown",
                "notifications_did_disable"
            )
        }
    }

    /**
     * A failed account lookup emits 0 instead of an error, so the startup zip still reaches
     * navigation. The lookup runs in the presenter's launch scope, not on the computation
     * scheduler the chain subscribes on.
     */
    private fun loadAccountCount(): Single<Int> {
        return Single.create { emitter ->
            launch {
                runCatching {
                    userAccountRepository.getAllUserAccounts()
                }
                    .onSuccess { emitter.onSuccess(it.size) }
                    .onFailure {
                        emitter.onSuccess(0)
                    }
            }
        }
    }

    companion object {
        /**
         * This code is sent to the view in onShowNotificationsClicked and matched again in
         * onRequestPermissionsResult.
         */
        @VisibleForTesting
        const val NOTIFICATIONS_PERMISSION_REQUEST_CODE = 777
    }
}
