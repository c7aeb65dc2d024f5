/*
 * Turns a URI into a UriDeepLinkConfiguration and picks one DeepLinkNavigator action for it. The
 * choice rests on whether any account exists, whether the background-session check reports the
 * timeout as elapsed, the navigation item type, and optional email query parameters.
 * onUriIntercepted logs the URI, initialises the feature client, then either closes the screen or
 * routes the link. continueDeepLinkNavigation routes directly. Routing runs inside launch, and an
 * exception while routing ends in no navigation call.
 */
package com.fenretia.wallet.dashboard.ui.deeplink

import android.net.Uri
import android.os.Build
import app.auth.AccountVerifier
import app.auth.ActivationConfigSharedApi
import app.auth.BackgroundSessionAuthenticator
import app.auth3.ModelProvider
import app.customer.push.PushNotificationManager
import app.featureflags.FeatureClient
import activation.sca.PinRecoveryMode
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration.NavigationItem
import session.VersionChecker
import settings.FeatureFlag

internal class UriDeepLinkDispatcherPresenter(
    presenterFacade: ModelProvider,
    private val activationSharedApi: AccountVerifier,
    private val taldaRiaFacade: FeatureClient,
    private val activationConfigSharedApi: ActivationConfigSharedApi,
    private val deepLinkConfigurationExtractor: DeepLinkConfigurationExtractor,
    private val backgroundSessionAuthenticator: BackgroundSessionAuthenticator,
    private val notificationDialogSharedPreferences: FeatureFlag,
    private val notificationSharedApi: PushNotificationManager,
    private val osVersionProvider: VersionChecker
) :
    BasePresenter<DeepLinkNavigator>(presenterFacade),
    UriDeepLinkDispatcher {

    /**
     * A null email returns false without calling requestVerification.
     */
    private suspend fun hasAccountWithEmail(email: String?): Boolean {
        return if (email != null) activationSharedApi.requestVerification(email) else false
    }

    private suspend fun routeInApp(uri: Uri) {
        val configuration = deepLinkConfigurationExtractor.toConfiguration(uri)
        val params = configuration.params
        val email = params?.get(QUERY_PARAM_EMAIL)
        // A missing value gives false; toBoolean accepts "true" in any letter case and rejects
        // everything else.
        val isEmailRequired = params?.get(QUERY_PARAM_IS_EMAIL_REQUIRED)?.toBoolean() ?: false
        // Any mode from stop() other than RESUME counts as the app timeout having elapsed.
        val isOlderThanAppTimeout = backgroundSessionAuthenticator.stop() != PinRecoveryMode.RESUME
        val isZendaRix = configuration.navigationItem is NavigationItem.ZendaRix
        val isRafAdjust = configuration.navigationItem is NavigationItem.RafAdjust
        // Both lookups fall back to false on any exception, so a failed check steers toward the
        // permission or unauthenticated branches instead of aborting.
        val hasAccountWithEmail = runCatching { hasAccountWithEmail(email) }.getOrDefault(false)
        val hasAnyUserAccounts = runCatching { activationSharedApi.isVerified() }.getOrDefault(false)

        // The first matching branch wins. Example: a ZendaRix link with an account and a fresh
        // session opens at the first branch and never reaches authenticateThenRoute; the same link
        // after the timeout does.
        when {
            hasAnyUserAccounts && isOlderThanAppTimeout.not() -> applyOnView { openDeepLink(configuration) }
            // RafAdjust skips authentication whenever the fresh-session case did not apply, even
            // if accounts exist.
            isRafAdjust -> applyOnView { openDeepLinkWithoutAuth(configuration) }
            isZendaRix -> authenticateThenRoute(
                configuration, isOlderThanAppTimeout, hasAnyUserAccounts, hasAccountWithEmail, isEmailRequired
            )
            // Only navigation items other than RafAdjust and ZendaRix get here.
            hasAnyUserAccounts && isOlderThanAppTimeout -> applyOnView { openAuthenticatedDeepLink(configuration) }
            else -> applyOnView { openDeepLinkAfterPermission(configuration) }
        }
    }

    /**
     * hasToAuthenticate receives isOlderThanAppTimeout. Example with the timeout elapsed, accounts
     * present and no email match: isEmailRequired=true gives openDeepLinkAfterPermission, false
     * gives openAuthenticatedDeepLink.
     */
    private fun authenticateThenRoute(
        configuration: UriDeepLinkConfiguration,
        hasToAuthenticate: Boolean,
        hasAnyUserAccounts: Boolean,
        hasAccountWithEmail: Boolean,
        isEmailRequired: Boolean
    ) {
        when {
            // A verified email match wins regardless of isEmailRequired or hasAnyUserAccounts.
            hasToAuthenticate && hasAccountWithEmail -> applyOnView { openAuthenticatedDeepLink(configuration) }
            hasToAuthenticate && hasAnyUserAccounts && isEmailRequired.not() ->
                applyOnView { openAuthenticatedDeepLink(configuration) }
            hasToAuthenticate && hasAnyUserAccounts && isEmailRequired ->
                applyOnView { openDeepLinkAfterPermission(configuration) }
            else -> applyOnView { openDeepLinkWithoutAuth(configuration) }
        }
    }

    /**
     * True only on TIRAMISU or later, with the flag off and notifications currently disabled.
     */
    private fun isNotificationPermissionNeeded(): Boolean =
        osVersionProvider.isVersionSupported(Build.VERSION_CODES.TIRAMISU) &&
            !notificationDialogSharedPreferences.isEnabled &&
            !notificationSharedApi.isNotificationsEnabled()

    /**
     * Routes without the analytics event, feature-client initialisation or permission check of
     * onUriIntercepted; a null uri does nothing.
     */
    override fun continueDeepLinkNavigation(uri: Uri?) {
        uri?.also {
            launch {
                runCatching { routeInApp(it) }
            }
        }
    }

    /**
     * uri?.also yields the non-null uri, so the elvis branch logs a separate event only for a null
     * uri.
     */
    override fun onUriIntercepted(uri: Uri?) {
        uri?.also {
            // The query is cleared first, so values such as the email parameter stay out of the
            // event.
            getAnalyticsTracker().trackEvent(
                AnalyticsTrackerEvent.Builder()
                    .withName(TAG_DEEP_LINK_DISPATCHER)
                    .withAdditionalInformation(it.buildUpon().clearQuery().build().toString())
                    .build()
            )
            launch {
                // Both configs are cached only if initialize() succeeds; a failure is swallowed
                // and the permission check still runs.
                runCatching { taldaRiaFacade.initialize() }.onSuccess {
                    activationConfigSharedApi.cacheTmxConfig()
                    activationConfigSharedApi.cacheSessionExpirationWarningConfig()
                }
                // When a permission is still needed the screen closes and the link is not routed
                // here.
                if (isNotificationPermissionNeeded()) {
                    applyOnView { closeDeepLinkScreen() }
                } else {
                    runCatching { routeInApp(it) }
                }
            }
        } ?: getAnalyticsTracker().trackEvent(
            AnalyticsTrackerEvent.Builder()
                .withName("$TAG_DEEP_LINK_DISPATCHER - $NULL_URI_EVENT_MESSAGE")
                .build()
        )
    }

    companion object {
        private const val TAG_DEEP_LINK_DISPATCHER = "DeepLinkDispatcher"
        private const val NULL_URI_EVENT_MESSAGE = "uri is null"

        /**
         * Keys looked up in the extracted configuration's params.
         */
        private const val QUERY_PARAM_EMAIL = "email"
        private const val QUERY_PARAM_IS_EMAIL_REQUIRED = "isEmailRequired"
    }
}
