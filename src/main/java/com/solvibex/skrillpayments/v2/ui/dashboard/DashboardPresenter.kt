/*
 * Turns a dashboard start configuration into one navigation route and drives the view from it.
 * startWithConfig, restoreWithConfig and showDashboard all end in handleInitialState, which asks
 * NavigationRouter for a destination and switches on it. Wallet-dashboard routes select navigation
 * and run the user-init interactor in a coroutine; the returned state picks a restriction screen,
 * an error path or the feedback surveys. Deep-link routes show progress, resolve the link to a
 * NavigationDestination in a coroutine, then dispatch per destination type. Back-press outcomes
 * come back through a flow collected from onCreate and either close the screen or show an error.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard

import androidx.lifecycle.LifecycleOwner
import analytics.clicks.ClickEventTracker
import com.solvibex.skrillpayments.v2.domain.InitUserInteractor
import com.solvibex.skrillpayments.v2.domain.InitUserInteractor.InitUserState
import com.solvibex.skrillpayments.v2.domain.InitUserInteractor.InitUserState.RestrictionState
import com.solvibex.skrillpayments.v2.domain.ResolveDeepLinkDestinationInteractor
import com.solvibex.skrillpayments.v2.domain.ResolveDeepLinkDestinationInteractor.NavigationDestination
import com.solvibex.skrillpayments.v2.ui.liteaccount.LiteAccountResult
import com.solvibex.skrillpayments.v2.ui.liteaccount.ScheduledCryptoConfig
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import com.fenretia.wallet.utils.BackPressProcessor
import activityresult.isToday
import activityresult.parseIsoCalendar
import payment.option.PaymentOptionController
import wallet.model.TransactionCategory
import inappreview.InAppReviewPolicy
import kotlinx.coroutines.flow.onEach
import kyc2.KycConfiguration
import app.model5.LoyaltyConfig
import app.model5.LoyaltyTab
import dashboard.navigation.DashboardStateMapper
import app.analytics.merchant.MerchantAnalyticsUiModel
import app.profile.NavigationRouter
import app.auth3.ModelProvider
import user.profile.Destination
import session.FlowValidator
import session.SessionStorage

/**
 * Receives DashboardView2 callbacks and renders onto a DashboardView3; presenterFacade is handed
 * only to BasePresenter, and every other dependency is kept as a private field.
 */
class DashboardPresenter internal constructor(
    presenterFacade: ModelProvider,
    private val onBackPressedProcessor: BackPressProcessor,
    private val resolveDashboardStateInteractor: NavigationRouter,
    private val initUserInteractor: InitUserInteractor,
    private val resolveDeepLinkDestinationInteractor: ResolveDeepLinkDestinationInteractor,
    private val dashboardStateMapper: DashboardStateMapper,
    private val initialStateResolver: DashboardPresenter.InitialStateResolver,
    private val inAppReviewHelper: InAppReviewPolicy,
    private val disabledFlowsProvider: FlowValidator,
    private val merchantUsageEventInteractor: ClickEventTracker,
    private val customerFeedbackSharedApi: PaymentOptionController,
    private val sessionStorage: SessionStorage
) : BasePresenter<DashboardView3>(presenterFacade), DashboardView2 {

    /**
     * Called only from the UsVerification branch, after initUserInteractor.execute() has returned
     * inside the same coroutine, so the KYC limits appear after user init ends.
     */
    private fun applyKycConfiguration(kycConfiguration: KycConfiguration) {
        applyOnView { showKycLimits(kycConfiguration) }
    }

    /**
     * Shared by startWithConfig and showDashboard: the router alone chooses the destination, and
     * this method only dispatches on it without inspecting the input again.
     */
    private fun handleInitialState(state: NavigationRouter.NavigationInput) {
        val destination = resolveDashboardStateInteractor.route(state)
        when (destination) {
            // Only DashboardDestination, and WalletDashboardDestination reached through a deep
            // link, start user init; the US verification runs it (its result unused) before it starts. The other routes
            // only update the view.
            NavigationRouter.NavigationDestination.DashboardFallbackDestination ->
                applyOnView { showInbox() }

            NavigationRouter.NavigationDestination.OnboardingDestination ->
                applyOnView { showEmptyState() }

            is NavigationRouter.NavigationDestination.UsVerification -> launchCoroutine {
                initUserInteractor.execute()
                // destination is a local val, so inside the coroutine lambda it stays smart-cast
                // to UsVerification and its kycConfiguration can be read.
                applyKycConfiguration(destination.kycConfiguration)
            }

            NavigationRouter.NavigationDestination.UsVerificationInProgressDestination ->
                applyOnView { hideBanner() }

            // Lite dashboard gets no user init and no navigation selection, only the two view
            // calls in showDashboardView.
            NavigationRouter.NavigationDestination.LiteDashboardDestination ->
                showDashboardView()

            is NavigationRouter.NavigationDestination.WalletDashboard ->
                startWalletDashboard(
                    navigation = dashboardStateMapper.toDashboardNavigation(destination.navigationItem),
                    shouldInitializeGeneralNps = destination.shouldInitializeGeneralNps
                )

            is NavigationRouter.NavigationDestination.DeepLink ->
                processDeepLink(
                    configuration = destination.deepLinkConfig,
                    shouldPreselectRootNavigationItem = destination.shouldPreselectRootNavigationItem
                )

            // No view update and no coroutine are started for this route.
            NavigationRouter.NavigationDestination.NoneDestination -> { /* no-op */ }
        }
    }

    /**
     * Used by the wallet-dashboard start and by deep links that preselect a root item; within one
     * view block showBlockedAccount runs before selectNavigationItem.
     */
    private fun showNavigation(navigation: DashboardNavigation) {
        applyOnView {
            showBlockedAccount()
            selectNavigationItem(navigation)
        }
    }

    /**
     * The NPS flag defaults to false, so wallet starts coming from a deep link never request NPS
     * options; only the router's WalletDashboard destination can pass true.
     */
    private fun startWalletDashboard(
        navigation: DashboardNavigation,
        shouldInitializeGeneralNps: Boolean = false
    ) {
        // Navigation is selected synchronously, before the coroutine starts, so the screen does
        // not wait for user init to pick its tab.
        showNavigation(navigation)

        launchCoroutine {
            // runCatching turns any exception from execute() into a failed Result; only onSuccess
            // is attached, so a failure reaches neither the view nor handleInitUserResult.
            runCatching { initUserInteractor.execute() }
                .onSuccess { initUserState -> handleInitUserResult(initUserState, shouldInitializeGeneralNps) }
        }
    }

    private fun initializeCesSurvey() {
        // The safe-call chain passes null into parseIsoCalendar when there is no customer or
        // profile; the request is made only when isToday accepts the parsed registration time.
        if (isToday(parseIsoCalendar(sessionStorage.customer?.profile?.registrationTime))) {
            launchCoroutine {
                // The status arrives in a callback and goes to the same showEligibilityResult that
                // the NPS path uses.
                customerFeedbackSharedApi.requestStatus { result ->
                    applyOnView { showEligibilityResult(result) }
                }
            }
        }
    }

    /**
     * Builds a new mutable map from params, or an empty one when params is null, so the caller's
     * map is not mutated; an existing skipUsVerification entry is overwritten. Example: params
     * {a=1} become {a=1, skipUsVerification=skipUsVerification} on the copied configuration.
     */
    private fun withSkipUsVerification(deepLinkConfig: UriDeepLinkConfiguration): UriDeepLinkConfiguration {
        val updatedParams = deepLinkConfig.params?.toMutableMap() ?: mutableMapOf()
        updatedParams["skipUsVerification"] = "skipUsVerification"
        return deepLinkConfig.copy(params = updatedParams)
    }

    /**
     * The coroutine is launched even when the flag is false, and then does nothing; with true it
     * requests options and shows the eligibility result.
     */
    private fun initializeGeneralNpsSdk(shouldInitializeGeneralNps: Boolean) {
        launchCoroutine {
            if (shouldInitializeGeneralNps) {
                customerFeedbackSharedApi.requestOptions { result ->
                    applyOnView { showEligibilityResult(result) }
                }
            }
        }
    }

    /**
     * Handles the two MainScreenDestination objects; each maps to one view call.
     */
    private fun handleDeepLinkBranch(destination: NavigationDestination.MainScreenDestination) {
        when (destination) {
            NavigationDestination.MainScreenDestination.Main -> applyOnView { hideLoyalty() }
            NavigationDestination.MainScreenDestination.TorviDex -> applyOnView { showLoading() }
        }
    }

    /**
     * Called only from processDeepLink's success path, after the root navigation or
     * blocked-account view has been updated. Most branches are one view call; the loyalty,
     * ZendaRix, trusted-merchant and main-screen cases delegate to helpers, WalletDashboard
     * restarts user init, and None is only logged.
     */
    private fun handleDeepLinkDestination(destination: NavigationDestination, deepLinkConfig: UriDeepLinkConfiguration) {
        when (destination) {
            is NavigationDestination.LevelsNotification -> applyOnView {
                // A missing params map or missing key becomes an empty string, so the dialog is
                // always shown. Example: params {customerName=X} give ("X", "").
                val (customerName, notificationId) = deepLinkConfig.params.orEmpty().let {
                    it["customerName"].orEmpty() to it["notificationId"].orEmpty()
                }
                showNotificationDialog(customerName, notificationId)
            }

            is NavigationDestination.MoneyTransfer -> applyOnView {
                // The whole configuration is forwarded, not only its params.
                openMoneyTransferDeepLink(deepLinkConfig)
            }

            is NavigationDestination.PrepaidCard -> applyOnView {
                showAccountMenu()
            }

            is NavigationDestination.SendMoneyCrypto -> applyOnView {
                showCurrency(destination.currency)
            }

            is NavigationDestination.SendMoneyFiat -> applyOnView {
                showBalance(destination.currency)
            }

            is NavigationDestination.SendMoneyFromRequest -> applyOnView {
                showSettingsItem(destination.key)
            }

            is NavigationDestination.RequestHistory -> applyOnView {
                scrollToHistoryItem(destination.historyItemKey)
            }

            is NavigationDestination.LiteDashboard -> applyOnView {
                showNoNetwork3()
                onError(destination.error)
            }

            NavigationDestination.LoyaltyDashboardRedeem -> handleLoyaltyRedeem()

            is NavigationDestination.LoyaltyDashboardWebView -> handleEarnUrl(destination.url)

            is NavigationDestination.RentaNexDetails -> applyOnView {
                openPromotion(destination.promoItemId)
            }

            is NavigationDestination.MessageCenter -> applyOnView {
                markMessageRead(destination.messageId)
            }

            is NavigationDestination.WebView -> applyOnView {
                openWebView(destination.url, destination.withSession)
            }

            // Starts the wallet flow, including a fresh user init, with navigation derived from
            // the same configuration and NPS left off.
            NavigationDestination.WalletDashboard ->
                startWalletDashboard(DashboardNavigation.of(deepLinkConfig))

            NavigationDestination.MyCases -> applyOnView {
                showOffline()
            }

            is NavigationDestination.MainScreenDestination -> handleDeepLinkBranch(destination)

            NavigationDestination.TransactionHistory -> applyOnView {
                hideProgress()
            }

            NavigationDestination.ExchangeRalviLor -> applyOnView {
                showSkeleton()
            }

            // Logged to analytics only; no destination-specific view call follows.
            NavigationDestination.None ->
                getAnalyticsTracker().logError(IllegalStateException("Deep link with no navigation item is not handled correctly!"))

            // Reads sid and redirectId from the configuration's params.
            NavigationDestination.ZendaRix ->
                handleRedirectDeepLink(deepLinkConfig)

            is NavigationDestination.TrustedMerchantsDestination -> handleKycDestination(destination)

            is NavigationDestination.Crypto -> applyOnView {
                hideAccountMenu()
            }

            NavigationDestination.RafDashboard -> applyOnView {
                hideInbox()
            }

            NavigationDestination.ElsaTo -> applyOnView {
                showRetry()
            }

            is NavigationDestination.ElsaToWebView -> applyOnView {
                openUrl(destination.url)
            }
        }
    }

    private fun handleLoyaltyRedeem() {
        // When the flow is disabled the redeem screen is skipped and nothing else is shown.
        if (disabledFlowsProvider.isFlowEnabled(TransactionCategory.LOYALTY_REDEEM)) {
            applyOnView {
                showLoyalty(LoyaltyConfig(tab = LoyaltyTab.REDEEM))
            }
        }
    }

    /**
     * Maps the three TrustedMerchants subtypes to router destinations; the outer Main and the
     * group's Main are distinct objects with different targets.
     */
    private fun handleKycDestination(destination: NavigationDestination.TrustedMerchantsDestination) {
        when (destination) {
            NavigationDestination.TrustedMerchantsDestination.Main -> applyOnView {
                navigateToRoute(Destination.MainDestination)
            }

            NavigationDestination.TrustedMerchantsDestination.TrustedMerchantsGroupDestination.TrustedMerchants ->
                applyOnView {
                    navigateToRoute(Destination.ScopedDestination.TrustedMerchantsDestination)
                }

            NavigationDestination.TrustedMerchantsDestination.TrustedMerchantsGroupDestination.Main ->
                applyOnView {
                    navigateToRoute(Destination.ScopedDestination.ScopedMainDestination)
                }
        }
    }

    /**
     * Unlike the redeem path, the earn tab is opened without a flow check and carries the deep
     * link's url.
     */
    private fun handleEarnUrl(url: String) {
        applyOnView {
            showLoyalty(LoyaltyConfig(tab = LoyaltyTab.EARN, url = url))
        }
    }

    /**
     * A null config leaves the view unchanged; otherwise the crypto-exchange flag picks
     * dismissDialog (true) or hideRewards (false).
     */
    private fun handleScheduledCryptoConfig(scheduledCryptoConfig: ScheduledCryptoConfig?) {
        if (scheduledCryptoConfig != null) {
            if (scheduledCryptoConfig.isCryptoExchangeEnabled) {
                applyOnView { dismissDialog() }
            } else {
                applyOnView { hideRewards() }
            }
        }
    }

    private fun handleRedirectDeepLink(deepLinkConfig: UriDeepLinkConfiguration) {
        applyOnView {
            // Same empty-string defaults as the notification dialog: a missing sid or redirectId
            // still calls resumeSession with a blank value.
            val (sid, redirectId) = deepLinkConfig.params.orEmpty().let {
                it["sid"].orEmpty() to it["redirectId"].orEmpty()
            }
            resumeSession(sid, redirectId)
        }
    }

    /**
     * Each restriction subtype maps to exactly one view call; its state, caseId, kycStatus,
     * kycConfig or docsList fields are passed through unchanged.
     */
    private fun handleDashboardRestriction(restriction: RestrictionState) {
        when (restriction) {
            is RestrictionState.AccountLocked ->
                applyOnView { showTab(restriction.state) }

            is RestrictionState.EddAccountLocked ->
                applyOnView { showCaseDetails(restriction.caseId, restriction.state) }

            is RestrictionState.KycLocked ->
                applyOnView { showKycStep(restriction.kycStatus, restriction.state) }

            is RestrictionState.ComplianceDetails ->
                applyOnView { showRewards() }

            is RestrictionState.RemittanceVerification ->
                applyOnView { showKycConfiguration(restriction.kycConfig) }

            is RestrictionState.SubmitAdDocument ->
                applyOnView { showDocuments(restriction.docsList) }

            is RestrictionState.SubmitIdDocument ->
                applyOnView { showKycPending(restriction.kycStatus) }

            is RestrictionState.SubmitIdDocumentAndFace ->
                applyOnView { showKycSubmitIdAndFace(restriction.kycStatus) }

            is RestrictionState.SubmitIdDrivingLicense ->
                applyOnView { onKycStatusUpdated(restriction.kycStatus) }

            is RestrictionState.SubmitIdIdentityCard ->
                applyOnView { showKycRequired(restriction.kycStatus) }

            is RestrictionState.SubmitIdPassport ->
                applyOnView { showKycVerified(restriction.kycStatus) }

            is RestrictionState.SubmitIdResidencePermit ->
                applyOnView { showKycInReview(restriction.kycStatus) }

            is RestrictionState.UsIncreaseAccountLimit ->
                applyOnView { refreshDashboard() }

            is RestrictionState.AttestSsnNeeded ->
                applyOnView { showCardsSection() }

            is RestrictionState.MoreInfoNeed ->
                applyOnView { showPromotions() }
        }
    }

    /**
     * Only UserData starts the surveys: CES depends on the registration date, NPS on the flag.
     * GeneralError goes through onError, while UnexpectedError is only logged, with the state's
     * toString in the message.
     */
    private fun handleInitUserResult(result: InitUserState, shouldInitializeGeneralNps: Boolean) {
        when (result) {
            InitUserState.UserData -> {
                initializeCesSurvey()
                initializeGeneralNpsSdk(shouldInitializeGeneralNps)
            }

            InitUserState.MobileNumberVerificationRequired ->
                applyOnView { showChatSupport() }

            is RestrictionState -> handleDashboardRestriction(result)

            is InitUserState.Pending3dsVerification ->
                applyOnView { showOobAuthentication(result.uiModel) }

            is InitUserState.PendingGooglePayPromoScreen ->
                applyOnView { openCardOrdering(result.cardScheme) }

            is InitUserState.CardLaunchCampaignScreen ->
                applyOnView { hideOobAuthentication() }

            is InitUserState.GeneralError ->
                onError(result.throwable)

            is InitUserState.UnexpectedError -> getAnalyticsTracker().logError(
                IllegalStateException("Unexpected error occurs on dashboard! Error = $result")
            )
        }
    }

    /**
     * Progress is shown before the coroutine starts. On success the order is deep-link loading
     * view, root navigation or blocked-account view, then destination-specific handling.
     */
    private fun processDeepLink(configuration: UriDeepLinkConfiguration, shouldPreselectRootNavigationItem: Boolean) {
        applyOnView { showProgress() }
        launchCoroutine {
            // If resolving the destination throws, the progress shown above is hidden and the
            // error is reported.
            runCatching { resolveDeepLinkDestinationInteractor.execute(configuration) }
                .onSuccess { destination ->
                    applyOnView { showDeepLinkLoading() }
                    if (shouldPreselectRootNavigationItem) {
                        // Preselection derives the navigation item from the same configuration
                        // that was resolved.
                        showNavigation(DashboardNavigation.of(configuration))
                    } else {
                        // Without preselection no navigation item is selected; only the
                        // blocked-account view is shown.
                        applyOnView { showBlockedAccount() }
                    }
                    handleDeepLinkDestination(destination, configuration)
                }
                .onFailure { error ->
                    applyOnView { hideProgress() }
                    onError(error)
                }
        }
    }

    /**
     * Used only for the lite dashboard route; both calls run in one view block, no-network first.
     */
    private fun showDashboardView() {
        applyOnView {
            showNoNetwork3()
            showBlockedAccount()
        }
    }

    /**
     * Logs the dashboard_view_profile_btn_tap event, then calls navigateToRoute on getView()
     * directly rather than through applyOnView.
     */
    override fun showLoadingState() {
        getAnalyticsTracker().trackEvent("dashboard_view_profile_btn_tap")
        getView().navigateToRoute(Destination.MainDestination)
    }

    override fun startWithConfig(initConfig: DashboardInitConfig) {
        // When wasShown is true the view gets showSessionExpired2 and markShown is called; this
        // check runs before the initial state is resolved.
        if (inAppReviewHelper.wasShown) {
            applyOnView { showSessionExpired2() }
            inAppReviewHelper.markShown()
        }
        // The resolver picks NoInput, DeepLink or Dashboard input; see resolve for the priority.
        handleInitialState(initialStateResolver.resolve(initConfig))
    }

    override fun setAnalytics(analytics: MerchantAnalyticsUiModel) {
        // Forwards the merchant analytics model unchanged to the click tracker.
        merchantUsageEventInteractor.trackRedirectClick(analytics)
    }

    /**
     * InProgress is ignored. Canceled, Completed and Failed are treated alike: a pending deep link
     * is handed back to the view with skipUsVerification added, otherwise the blocked-account view
     * is shown.
     */
    override fun handleKycResult(result: KycActivityResult, deepLinkConfig: UriDeepLinkConfiguration?) {
        when (result) {
            KycActivityResult.InProgress -> { }

            KycActivityResult.NetverifyError ->
                applyOnView { hideSplash() }

            KycActivityResult.Canceled,
            KycActivityResult.Completed,
            KycActivityResult.Failed ->
                if (deepLinkConfig != null) {
                    // The parameter is added to a copy, so the deepLinkConfig passed in keeps its
                    // original params.
                    applyOnView { handleDeepLink(withSkipUsVerification(deepLinkConfig)) }
                } else {
                    applyOnView { showBlockedAccount() }
                }
        }
    }


    /**
     * The outcome of the back press is not returned here; it arrives through the processor's state
     * flow collected in onCreate.
     */
    override fun goBack() {
        onBackPressedProcessor.onBackPressed()
    }

    /**
     * Collection starts here in the presenter scope, so back-press outcomes reach the view only
     * after onCreate. true clears the analytics session before closing; false shows an error.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        onBackPressedProcessor.state.onEach { exit ->
            if (exit) {
                getAnalyticsTracker().clearSession()
                applyOnView { close() }
            } else {
                applyOnView { showError() }
            }
        }.collectInPresenterScope()
    }

    /**
     * Shows the blocked-account view first, then follows the same path as a fresh start, including
     * the review check.
     */
    override fun restoreWithConfig(initConfig: DashboardInitConfig) {
        applyOnView { showBlockedAccount() }
        startWithConfig(initConfig)
    }

    /**
     * Success needs no action here; Cancelled and Failure both fall back to the blocked-account
     * view.
     */
    override fun onLiteAccountCreated(result: LiteAccountResult) {
        when (result) {
            is LiteAccountResult.Success -> { }
            LiteAccountResult.Cancelled,
            LiteAccountResult.Failure ->
                applyOnView { showBlockedAccount() }
        }
    }

    /**
     * Success applies the scheduled-crypto view change before the blocked-account view; unlike
     * account creation, Cancelled and Failure close the screen.
     */
    override fun onLiteAccountUpdated(result: LiteAccountResult) {
        when (result) {
            is LiteAccountResult.Success -> {
                handleScheduledCryptoConfig(result.scheduledCryptoConfig)
                applyOnView { showBlockedAccount() }
            }

            LiteAccountResult.Cancelled,
            LiteAccountResult.Failure ->
                applyOnView { close() }
        }
    }

    /**
     * Skips InitialStateResolver: always a Dashboard input with no navigation item, so any pending
     * deep link is ignored.
     */
    override fun showDashboard() {
        handleInitialState(NavigationRouter.NavigationInput.Dashboard(null))
    }

    companion object

    /**
     * Converts a DashboardInitConfig into router input in two steps: first a StartupTarget, then a
     * NavigationInput, with the mapper converting the navigation item.
     */
    internal class InitialStateResolver(
        private val dashboardStateMapper: DashboardStateMapper
    ) {

        /**
         * Priority: a finishing config wins, then an unconsumed deep link, else the dashboard.
         * Example: isFinishing=false, deepLinkConfig set, isDeepLinkConsumed=true yields
         * Dashboard(navigationItem).
         */
        fun resolve(initConfig: DashboardInitConfig): NavigationRouter.NavigationInput {
            val startupTarget = when {
                initConfig.isFinishing ->
                    StartupTarget.None

                initConfig.deepLinkConfig != null && !initConfig.isDeepLinkConsumed ->
                    StartupTarget.DeepLink(initConfig.deepLinkConfig)

                else -> StartupTarget.Dashboard(initConfig.navigationItem)
            }
            return startupTarget.toInitialState()
        }

        /**
         * A null navigationItem stays null and is not passed to the mapper; a present one is
         * converted by toNavigationItem.
         */
        private fun StartupTarget.toInitialState(): NavigationRouter.NavigationInput {
            return when (this) {
                is StartupTarget.Dashboard ->
                    NavigationRouter.NavigationInput.Dashboard(
                        navigationItem = navigationItem?.let { dashboardStateMapper.toNavigationItem(it) }
                    )

                StartupTarget.None ->
                    NavigationRouter.NavigationInput.NoInput

                is StartupTarget.DeepLink ->
                    NavigationRouter.NavigationInput.DeepLink(deepLinkConfig)
            }
        }

        /**
         * Intermediate result of resolve, one subtype per branch of its when; it is mapped
         * one-to-one onto NavigationInput.
         */
        sealed class StartupTarget {
            data object None : StartupTarget()
            data class DeepLink(val deepLinkConfig: UriDeepLinkConfiguration) : StartupTarget()
            data class Dashboard(val navigationItem: DashboardNavigation?) : StartupTarget()
        }
    }
}
