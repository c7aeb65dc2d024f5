/*
 * Hosts the dashboard as a passive view: DashboardPresenter decides what happens, and each
 * DashboardView3 callback here becomes one navigation step. That step usually starts another
 * screen or an injected navigator, and sometimes also finishes the dashboard behind it. On every
 * onResume the activity gives the presenter a DashboardInitConfig built from its intent extras
 * (deep-link configuration, navigation item) plus the deepLinkConsumed flag, which survives
 * recreation through the saved-instance Bundle. The fragment container holds either a
 * WalletDashboardFragment or a LiteDashboardFragment, created only when the presenter asks for one
 * and a different kind is present. System back, launcher results, merchant clicks and the dialog's
 * negative button are all routed back to the presenter.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard

import activityresult.bindContentView
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import annotations.MethodMarker
import app.analytics.merchant.MerchantAnalyticsUiModel
import app.auth3.NextStep as ScreenType
import app.deposit3.DepositLauncher
import app.help.navigation.HelpNavigator
import app.messages3.MessageNavigator
import app.model5.LoyaltyConfig
import app.model5.PrepaidCardConfiguration
import app.model5.ElsaToConfiguration
import app.navigation.Navigator
import app.p2p.model.PresentationMode
import app.prepaidcard.PendingOobAuthUiModel
import app.elsato.shared.MatchNavigator
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.ActivityDashboardBinding
import com.solvibex.skrillpayments.v2.ui.liteaccount.LiteAccountActivity
import com.solvibex.skrillpayments.v2.ui.liteaccount.LiteAccountInput
import com.solvibex.skrillpayments.v2.ui.liteaccount.LiteAccountResult
import com.fenretia.wallet.activation.ui.mobileverification.MobileVerificationActivity
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.crypto.ui.registration.SignUpCryptoNotSupportedActivity
import com.fenretia.wallet.crypto.ui.registration.SignUpJustOneMoreStepActivity
import com.fenretia.wallet.levels.ui.congrats.LevelsCongratsActivity
import com.fenretia.wallet.merchants.ui.BottomSheetMerchantDialogFragment
import com.fenretia.wallet.p2p.ui.requesthistorydetails.IxvaDexDetailsActivity
import com.fenretia.wallet.p2p.ui.send.amount.SendMoneyAmountActivity
import com.fenretia.wallet.p2p.ui.send.recipient.crypto.SendMoneySelectRecipientCryptoActivity
import com.fenretia.wallet.p2p.ui.send.recipient.fiat.SendMoneySelectRecipientFiatActivity
import com.fenretia.wallet.prepaid.ui.oob.verification.PrepaidCard3dsVerificationActivity
import com.fenretia.wallet.prepaid.ui.promo.googlepay.PrepaidCardGooglePayPromoScreenActivity
import com.fenretia.wallet.prepaid.ui.promo.splash.PrepaidCardPromoCampaignActivity
import com.fenretia.wallet.rentanex.ui.details.dashboard.DashboardRentaNexDetailsActivity
import com.fenretia.wallet.referafriend.ui.RafActivity
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import com.fenretia.wallet.risk.ui.kyc.restrictions.AddressRestrictionActivity
import com.fenretia.wallet.risk.ui.kyc.restrictions.ComplianceDetailsRestrictionActivity
import com.fenretia.wallet.risk.ui.kyc.status.AccountLockedActivity
import com.fenretia.wallet.risk.ui.kyc.status.AccountLockedContract
import com.fenretia.wallet.risk.ui.kyc.status.KycInReviewActivity
import com.fenretia.wallet.transactions.ui.alltransactions.AllTransactionsActivity
import dialog.listener.NegativeButtonListener
import exchange.ExchangeNavigator
import customer.feedback.CustomerFeedbackEligibilityResult as EligibilityResult
import javax.inject.Inject
import kyc.navigation.TaldaVikNavigator
import kyc.navigation.KycResultNavigator
import kyc2.KycConfiguration
import kyc2.KycRequirement
import kyc3.KycDocumentType
import kyc3.KycStatus
import legal.WebViewConfig
import navigation.MoneyTransferLauncher
import navigation.NavigationAction
import payment.PaymentRedirector
import payment.option.ContextResultCallback
import user.profile.Destination
import navigation.UserProfileFlow
import welsavik.WebNavigator

/**
 * Besides the presenter's view contract, it receives merchant clicks from
 * BottomSheetMerchantDialogFragment, which become analytics on the presenter, and negative
 * dialog-button clicks, which restart the presenter with the deep link marked consumed.
 */
class DashboardActivity : DashboardHiltActivity<DashboardView3, DashboardPresenter>(),
    DashboardView3,
    LiteDashboardFragment.Callback,
    BottomSheetMerchantDialogFragment.BottomSheetMerchantListener,
    NegativeButtonListener {

    override val presenterClass = DashboardPresenter::class.java

    override fun getScreenType(): ScreenType = ScreenType.PIN

    private lateinit var binding: ActivityDashboardBinding

    /**
     * Tells the presenter whether the deep link in the intent was already handled. It starts
     * false, becomes true only in showBlockedAccount, and is written to and read from the saved
     * Bundle. Example: after showBlockedAccount, a rotation saves true, onCreate restores true,
     * and the next onResume passes isDeepLinkConsumed = true.
     */
    private var deepLinkConsumed = false

    private fun registerBackCallback() {
        // Passing the activity as lifecycle owner ties the callback to its lifecycle, so it is
        // removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this) { onBackPressed(this) }
    }

    /**
     * The callback stays enabled, so system back never finishes the activity by itself; the
     * presenter's goBack decides what back does.
     */
    private fun onBackPressed(callback: OnBackPressedCallback) {
        getPresenter().goBack()
    }

    /**
     * These launchers are created as property initializers, which run during construction and so
     * before the activity is STARTED, as AndroidX requires. They share one contract but deliver
     * results to different handlers: this one feeds onLiteAccountCreated, the other feeds
     * onLiteAccountUpdated.
     */
    private val liteAccountOpenLauncher = registerForActivityResult(LiteAccountActivity.Contract(),
        ::onLiteAccountCreated)
    private val liteAccountCloseLauncher = registerForActivityResult(LiteAccountActivity.Contract(),
        ::onLiteAccountUpdated)

    private fun onLiteAccountCreated(it: LiteAccountResult) {
        getPresenter().onLiteAccountCreated(it)
    }

    private fun onLiteAccountUpdated(it: LiteAccountResult) {
        getPresenter().onLiteAccountUpdated(it)
    }

    /**
     * Supplies the result contract for usKycLauncher, so the launcher cannot be built until this
     * field has been injected.
     */
    @Inject
    lateinit var usVerificationFlow: KycResultNavigator
    /**
     * Unlike the lite-account launchers, this one needs the injected usVerificationFlow, which is
     * unset at construction time. It is therefore lateinit and registered in onCreate.
     */
    private lateinit var usKycLauncher: ActivityResultLauncher<KycConfiguration>

    @Inject
    lateinit var depositFlow: DepositLauncher

    @Inject
    lateinit var taldaVik: TaldaVikNavigator

    @Inject
    lateinit var messageCenterFlow: MessageNavigator

    @Inject
    lateinit var moneyTransferFlow: MoneyTransferLauncher

    @Inject
    lateinit var helpCenterFlow: HelpNavigator

    @Inject
    lateinit var webViewFlow: WebNavigator

    @Inject
    lateinit var elsaToFlow: MatchNavigator

    @Inject
    internal lateinit var customerFeedbackFlow: ContextResultCallback

    @Inject
    lateinit var dashboardFlow: Navigator

    @Inject
    lateinit var exchangeFlow: ExchangeNavigator

    @Inject
    lateinit var zendaRixFlow: PaymentRedirector

    @Inject
    lateinit var userProfileFlow: UserProfileFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
        binding = bindContentView(ActivityDashboardBinding::inflate)
        // Registered after super.onCreate so the injected contract is available, and still before
        // STARTED. Results arrive in onKycResult together with the current deep-link
        // configuration.
        usKycLauncher =
            registerForActivityResult(usVerificationFlow.getKycResultContract(), ::onKycResult)
        // A fresh launch has no Bundle and yields false. A recreated activity gets back the value
        // written in onSaveInstanceState.
        deepLinkConsumed = savedInstanceState?.getBoolean(EXTRA_DEEP_LINK_CONSUMED, false) ?: false
    }

    /**
     * With SINGLE_TOP and CLEAR_TOP, a new dashboard intent can reach this running instance
     * instead of a new one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        ((supportFragmentManager.findFragmentById(R.id.fragmentContainer)) as? WalletDashboardFragment)?.let {
            // The values are read from the incoming intent parameter, not from the activity's own
            // intent. A missing navigation item falls back to ITEM_DASHBOARD, and the other
            // missing extras arrive as null.
            it.navigateTo(getNavigationItem(intent))
            it.setPrepaidCardConfig(getPrepaidCardConfig(intent))
            it.setLoyaltyConfig(getLoyaltyConfig(intent))
            it.applyDateOfInterest(getDateOfInterest(intent))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up button does not navigate here. It is consumed by asking the presenter
            // for its loading state.
            android.R.id.home -> {
                getPresenter().showLoadingState()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including returns from screens the dashboard launched, so the
        // presenter receives a fresh config each time. isFinishing lets it tell apart a resume
        // that happens while the activity is finishing.
        getPresenter().startWithConfig(
            DashboardInitConfig(
                deepLinkConfig = getDeepLinkConfig(),
                isDeepLinkConsumed = deepLinkConsumed,
                navigationItem = getNavigationItem(intent),
                isFinishing = isFinishing
            )
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the read in onCreate so that the consumed flag outlives configuration changes
        // and process recreation.
        outState.putBoolean(EXTRA_DEEP_LINK_CONSUMED, deepLinkConsumed)
    }

    override fun showOobAuthentication(pendingOobAuthUiModel: PendingOobAuthUiModel) {
        PrepaidCard3dsVerificationActivity.start(this, pendingOobAuthUiModel)
    }

    override fun hideOobAuthentication() {
        PrepaidCardPromoCampaignActivity.start(this)
    }

    override fun openMoneyTransferDeepLink(uriDeepLinkConfiguration: UriDeepLinkConfiguration) {
        // Every PresentationMode is allowed. Success needs no action, while failure sends the
        // presenter back to the plain dashboard.
        moneyTransferFlow.launchDeepLinkRepresentation(
            from = this,
            uriDeepLinkConfiguration = uriDeepLinkConfiguration,
            allowedRepresentationTypes = PresentationMode.entries.toTypedArray(),
            doOnSuccess = null,
            doOnFail = object : NavigationAction {
                override fun execute() {
                    this@DashboardActivity.getPresenter().showDashboard()
                }
            }
        )
    }

    /**
     * Restarts the dashboard with the deep-link extras and finishes this instance. The start call
     * adds CLEAR_TOP without SINGLE_TOP, which under the standard launch mode also recreates
     * rather than reuses an existing dashboard.
     */
    override fun handleDeepLink(deepLinkConfig: UriDeepLinkConfiguration) {
        start(this, deepLinkConfig)
        finish()
    }

    /**
     * Same start as handleDeepLink, but this instance is not finished explicitly.
     */
    override fun openDeepLink(deepLinkConfig: UriDeepLinkConfiguration) {
        start(this, deepLinkConfig)
    }

    override fun close() {
        // Finishes this activity and every activity below it in the task with the same affinity,
        // rather than only the dashboard.
        finishAffinity()
    }

    /**
     * Opens AccountLockedActivity in the provide-more-info state and finishes the dashboard. Like
     * the other finishing routes, it sets the transition afterwards so the closing dashboard plays
     * slide_out_down while the new screen uses anim_nothing.
     */
    override fun showPromotions() {
        AccountLockedActivity.start(this, AccountLockedContract.State.STATE_PROVIDE_MORE_INFO, null, true)
        finish()
        overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_down)
    }

    /**
     * Same pattern as showPromotions, but with the US increase-account-limit state.
     */
    override fun refreshDashboard() {
        AccountLockedActivity.start(this, AccountLockedContract.State.STATE_US_INCREASE_ACCOUNT_LIMIT, null, true)
        finish()
        overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_down)
    }

    override fun showRetry() {
        dashboardFlow.openElsaToTab(this, null)
    }

    override fun showSkeleton() {
        exchangeFlow.openExchange(this, true)
    }

    override fun showLoyalty(loyaltyConfig: LoyaltyConfig) {
        dashboardFlow.openRewardsTab(this, loyaltyConfig)
    }

    override fun hideLoyalty() {
        depositFlow.start(this)
    }

    /**
     * Merchant clicks only store analytics on the presenter; no navigation happens here.
     */
    override fun onMerchantClick(analytics: MerchantAnalyticsUiModel) {
        getPresenter().setAnalytics(analytics)
    }

    override fun showDocuments(docsList: List<KycDocumentType>) {
        AddressRestrictionActivity.start(this, docsList)
    }

    override fun showSessionExpired2() {
        ReviewFlowHelper.requestReview(this)
    }

    override fun showEligibilityResult(eligibilityResult: EligibilityResult) {
        customerFeedbackFlow.execute(this, eligibilityResult)
    }

    override fun showSettingsItem(key: String) {
        SendMoneyAmountActivity.startFromRequest(this, key)
    }

    override fun hideInbox() {
        RafActivity.start(this)
    }

    override fun showInbox() {
        // The true input goes through the open launcher, so the result comes back in
        // onLiteAccountCreated.
        liteAccountOpenLauncher.launch(LiteAccountInput(true))
        overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_down)
    }

    override fun showAccountMenu() {
        dashboardFlow.openRewardsTab(this)
    }

    override fun hideAccountMenu() {
        dashboardFlow.openSupportTab(this)
    }

    override fun showEmptyState() {
        // The false input goes through the close launcher, so the result comes back in
        // onLiteAccountUpdated.
        liteAccountCloseLauncher.launch(LiteAccountInput(false))
        overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_down)
    }

    override fun openUrl(url: String) {
        elsaToFlow.openGame(this, url)
    }

    override fun hideBanner() {
        KycInReviewActivity.start(this)
    }

    override fun showRewards() {
        ComplianceDetailsRestrictionActivity.start(this)
    }

    override fun hideRewards() {
        SignUpCryptoNotSupportedActivity.start(this)
    }

    override fun showChatSupport() {
        MobileVerificationActivity.startSendMoneyMobileNumberVerification(this)
    }

    override fun showBlockedAccount() {
        // Only the flag changes. It takes effect at the next onResume and survives recreation
        // through onSaveInstanceState.
        deepLinkConsumed = true
    }

    override fun markMessageRead(messageId: String) {
        messageCenterFlow.openMessage(this, messageId)
    }

    override fun showKycConfiguration(kycConfiguration: KycConfiguration) {
        // This starts KYC without awaiting a result and with KycRequirement.UNKNOWN, whereas
        // showKycLimits uses usKycLauncher, whose result returns to onKycResult.
        taldaVik.startKyc(this, kycConfiguration, KycRequirement.UNKNOWN)
    }

    override fun showKycLimits(kycConfiguration: KycConfiguration) {
        usKycLauncher.launch(kycConfiguration)
    }

    override fun showDeepLinkLoading() {
        // The presenter showed progress before resolving the deep link; the destination is known
        // now, so that progress is dismissed before the destination's screen opens.
        super.hideProgress()
    }

    // Part of DashboardView3; the presenter never calls these two.
    override fun showSplash() {}

    override fun showContent() {}

    /**
     * Makes sure a LiteDashboardFragment fills the container: an existing one is kept, and any
     * other content is replaced with a new instance.
     */
    override fun showNoNetwork3() {
        ((supportFragmentManager.findFragmentById(R.id.fragmentContainer)) as? LiteDashboardFragment)
            ?: run {
                // commitNow applies the swap synchronously, so a findFragmentById straight
                // afterwards sees the new fragment. It throws if called after the state has been
                // saved.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, LiteDashboardFragment.newInstance())
                    .commitNow()
            }
    }

    override fun dismissDialog() {
        SignUpJustOneMoreStepActivity.start(this)
    }

    override fun showBalance(currency: Currency) {
        SendMoneySelectRecipientFiatActivity.start(this, currency)
    }

    override fun showCurrency(currency: Currency) {
        SendMoneySelectRecipientCryptoActivity.start(this, currency)
    }

    override fun openCardOrdering(cardScheme: String) {
        PrepaidCardGooglePayPromoScreenActivity.start(this, cardScheme)
    }

    /**
     * The dialogId is ignored, so every negative click restarts the presenter the same way. The
     * deep link is forced to consumed so it is not replayed, although the deepLinkConsumed field
     * itself is left unchanged.
     */
    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        getPresenter().restoreWithConfig(
            DashboardInitConfig(
                deepLinkConfig = getDeepLinkConfig(),
                isDeepLinkConsumed = true,
                navigationItem = getNavigationItem(intent),
                isFinishing = isFinishing,
            )
        )
    }

    override fun scrollToHistoryItem(historyItemKey: String) {
        IxvaDexDetailsActivity.start(this, historyItemKey)
    }

    override fun resumeSession(
        sessionId: String,
        redirectId: String,
    ) {
        zendaRixFlow.launchRedirect(
            from = this,
            paymentSessionId = sessionId,
            redirectId = redirectId,
        )
    }

    override fun showTab(state: Int) {
        // getStateByValue maps the raw int to a state. This route passes false as the last
        // argument, unlike the other finishing AccountLocked routes, and still finishes the
        // dashboard.
        AccountLockedActivity.start(this, AccountLockedContract.State.getStateByValue(state), null, false)
        finish()
        overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_down)
    }

    override fun showOffline() {
        helpCenterFlow.openHelpCenter(this)
    }

    override fun showCaseDetails(caseId: String?, state: Int) {
        // Uses the three-argument start with a possibly null caseId, and leaves the dashboard on
        // the back stack.
        AccountLockedActivity.start(this, AccountLockedContract.State.getStateByValue(state), caseId)
        overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_down)
    }

    override fun showKycStep(kycStatus: KycStatus, state: Int) {
        // Like showTab, the state comes from an int, but the KYC status and true are passed along.
        AccountLockedActivity.start(this, AccountLockedContract.State.getStateByValue(state), kycStatus, true)
        finish()
        overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_down)
    }

    override fun showCardsSection() {
        // Same finishing pattern, with the attest-SSN state.
        AccountLockedActivity.start(this, AccountLockedContract.State.STATE_ATTEST_SSN, null, true)
        finish()
        overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_down)
    }

    override fun openWebView(url: String, withSession: Boolean) {
        // Uri.parse does not validate its input, so a malformed string still yields a Uri.
        // Checking is left to the web screen (WebRouter closes it for a session uri on an unknown host).
        val uri = Uri.parse(url)
        // withSession passes straight through as forceSession, while isInterruptOnKnownWebRouting
        // is true on every call.
        webViewFlow.launchInput(
            from = this,
            input = WebViewConfig(
                uri = uri,
                isInterruptOnKnownWebRouting = true,
                forceSession = withSession,
            ),
        )
    }

    override fun showKycVerified(kycStatus: KycStatus) {
        // This callback and the other KYC callbacks below each send openAccountLocked one fixed
        // submit-ID state, so the state that opens depends only on which callback the presenter
        // chose.
        openAccountLocked(kycStatus, AccountLockedContract.State.STATE_SUBMIT_ID_PASSPORT)
    }

    override fun showKycInReview(kycStatus: KycStatus) {
        openAccountLocked(kycStatus, AccountLockedContract.State.STATE_SUBMIT_ID_RESIDENCE_PERMIT)
    }

    override fun onKycStatusUpdated(kycStatus: KycStatus) {
        openAccountLocked(kycStatus, AccountLockedContract.State.STATE_SUBMIT_ID_DRIVING_LICENSE)
    }

    override fun openPromotion(promoItemId: String) {
        DashboardRentaNexDetailsActivity.start(this, promoItemId)
    }

    override fun showKycPending(kycStatus: KycStatus) {
        openAccountLocked(kycStatus, AccountLockedContract.State.STATE_SUBMIT_ID)
    }

    override fun showKycRequired(kycStatus: KycStatus) {
        openAccountLocked(
            kycStatus,
            AccountLockedContract.State.STATE_SUBMIT_ID_IDENTITY_CARD,
        )
    }

    override fun showKycSubmitIdAndFace(kycStatus: KycStatus) {
        openAccountLocked(kycStatus, AccountLockedContract.State.STATE_SUBMIT_ID_AND_FACE)
    }

    override fun hideSplash() {
        // The fixed tag names the dialog in the fragment manager.
        val dialogTag = "MessageDialogFragment"
        // The activity registers itself as the dismiss listener, and tapping the primary button
        // dismisses the dialog.
        val messageFragment: MessageDialogFragment =
            MessageDialogFragment.Builder(1)
                .withTitle(getString(R.string.compliance_details_restriction_activity_title))
                .withDescription(getString(R.string.compliance_details_restriction_activity_message))
                .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
                .withImageId(R.drawable.ic_mascot_landlord)
                .withPrimaryButtonText(getString(R.string.common_got_it))
                .withPrimaryButtonDismissal(true)
                .withDismissListenerActivity(this)
                .build()
        messageFragment.show(supportFragmentManager, dialogTag)
    }

    /**
     * Makes sure a WalletDashboardFragment fills the container. dashboardNavigation reaches only a
     * newly created fragment; an existing one keeps its current item, and onNewIntent is the path
     * that moves it.
     */
    override fun selectNavigationItem(dashboardNavigation: DashboardNavigation) {
        ((supportFragmentManager.findFragmentById(R.id.fragmentContainer)) as? WalletDashboardFragment)
            ?: run {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragmentContainer,
                        WalletDashboardFragment.newInstance(dashboardNavigation)
                    )
                    .commitNow()
            }
    }

    /**
     * Gives the presenter the KYC result together with the deep-link configuration, which can be
     * null, still in the current intent.
     */
    private fun onKycResult(activityResult: KycActivityResult) {
        getPresenter().handleKycResult(activityResult, getDeepLinkConfig())
    }

    /**
     * Shared by the KYC-status callbacks. It starts the locked screen, finishes the dashboard, and
     * then sets the exit animation, which must follow finish to apply to this closing transition.
     */
    private fun openAccountLocked(kycStatus: KycStatus, state: AccountLockedContract.State) {
        AccountLockedActivity.start(this, state, kycStatus, true)
        finish()
        overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_down)
    }

    override fun showError() {
        Toast.makeText(this, R.string.dashboard_error, Toast.LENGTH_SHORT).show()
    }

    override fun showNotificationDialog(customerName: String, notificationId: String) {
        LevelsCongratsActivity.start(this, customerName, notificationId)
    }

    override fun hideProgress() {
        AllTransactionsActivity.start(this)
    }

    override fun navigateToRoute(route: Destination) {
        userProfileFlow.startUserProfile(this, route)
    }

    override fun showLoading() {
        depositFlow.warmUp(this)
    }

    /**
     * Reads the activity's own intent rather than a parameter. IntentCompat checks the type across
     * API levels and returns null when the extra is absent.
     */
    private fun getDeepLinkConfig() = IntentCompat.getParcelableExtra(
        intent,
        EXTRA_DEEP_LINK_CONFIG, UriDeepLinkConfiguration::class.java
    )

    private fun getDateOfInterest(intent: Intent) =
        intent.getStringExtra(EXTRA_DATE_OF_INTEREST)

    private fun getLoyaltyConfig(intent: Intent) = IntentCompat.getParcelableExtra(
        intent,
        EXTRA_LOYALTY_CONFIG, LoyaltyConfig::class.java
    )

    private fun getPrepaidCardConfig(intent: Intent) = IntentCompat.getParcelableExtra(
        intent,
        EXTRA_PREPAID_CARD_CONFIG, PrepaidCardConfiguration::class.java
    )

    /**
     * A missing or mistyped extra falls back to ITEM_DASHBOARD, so callers always get a non-null
     * item. Example: the context-based start sets ITEM_DASHBOARD explicitly, while an intent with
     * no extras reaches the same value through this fallback.
     */
    private fun getNavigationItem(intent: Intent): DashboardNavigation {
        return IntentCompat.getParcelableExtra(
            intent,
            EXTRA_NAVIGATION_ITEM, DashboardNavigation::class.java
        )
            ?: DashboardNavigation.ITEM_DASHBOARD
    }

    /**
     * These keys are private, so the start functions below write the extras that the private
     * readers above parse. Renaming a key means both sides change together.
     */
    companion object {
        private const val EXTRA_NAVIGATION_ITEM = "EXTRA_NAVIGATION_ITEM"
        private const val EXTRA_DEEP_LINK_CONFIG = "EXTRA_DEEP_LINK_CONFIG"
        private const val EXTRA_DEEP_LINK_CONSUMED = "EXTRA_DEEP_LINK_CONSUMED"
        private const val EXTRA_PREPAID_CARD_CONFIG = "EXTRA_PREPAID_CARD_CONFIG"
        private const val EXTRA_LOYALTY_CONFIG = "EXTRA_LOYALTY_CONFIG"
        private const val EXTRA_DATE_OF_INTEREST = "EXTRA_DATE_OF_INTEREST"

        @MethodMarker
        internal fun start(from: Activity, deepLinkConfig: UriDeepLinkConfiguration) {
            // The navigation item is derived from the deep link with DashboardNavigation.of, so a
            // deep link can preselect a tab.
            val intent = Intent(from, DashboardActivity::class.java)
                .putExtras(
                    bundleOf(
                        EXTRA_NAVIGATION_ITEM to DashboardNavigation.of(
                            deepLinkConfig
                        ),
                        EXTRA_DEEP_LINK_CONFIG to deepLinkConfig,
                    )
                )
                .addFlags(FLAG_ACTIVITY_CLEAR_TOP)

            from.startActivity(intent)
            // The caller is an Activity, so its outgoing transition can be overridden right after
            // starting.
            from.overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_down)
        }

        internal fun start(from: Activity) {
            val intent = Intent(from, DashboardActivity::class.java)
                .putExtras(
                    bundleOf(EXTRA_NAVIGATION_ITEM to DashboardNavigation.ITEM_DASHBOARD)
                )
                .addFlags(FLAG_ACTIVITY_SINGLE_TOP or FLAG_ACTIVITY_CLEAR_TOP)

            from.startActivity(intent)
            from.overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_down)
        }

        /**
         * No pending transition is set because a Context has no activity transition. No NEW_TASK
         * flag is added either, so the context must be one that is allowed to start activities
         * without it.
         */
        internal fun start(context: Context) {
            val intent = Intent(context, DashboardActivity::class.java)
                .putExtras(
                    bundleOf(EXTRA_NAVIGATION_ITEM to DashboardNavigation.ITEM_DASHBOARD)
                )
                .addFlags(FLAG_ACTIVITY_SINGLE_TOP or FLAG_ACTIVITY_CLEAR_TOP)

            context.startActivity(intent)
        }

        /**
         * Opens [DashboardActivity] with [navigationItem] selected.
         * The optional configurations are passed on as intent extras.
         */
        internal fun startWithSelectedNavigationItem(
            navigationItem: DashboardNavigation,
            from: Activity,
            prepaidCardConfiguration: PrepaidCardConfiguration? = null,
            loyaltyConfig: LoyaltyConfig? = null,
            elsaToConfiguration: ElsaToConfiguration? = null,
        ) {
            // Null values are stored as null extras, which read back as null. A null
            // elsaToConfiguration gives a null date of interest.
            val bundle = bundleOf(
                EXTRA_NAVIGATION_ITEM to navigationItem,
                EXTRA_PREPAID_CARD_CONFIG to prepaidCardConfiguration,
                EXTRA_LOYALTY_CONFIG to loyaltyConfig,
                EXTRA_DATE_OF_INTEREST to elsaToConfiguration?.dateOfInterest,
            )

            // No deep-link extra is set, so a fresh dashboard started this way reads a null
            // deep-link configuration in onResume.
            from.startActivity(
                Intent(from, DashboardActivity::class.java)
                    .putExtras(bundle)
                    .addFlags(FLAG_ACTIVITY_SINGLE_TOP or FLAG_ACTIVITY_CLEAR_TOP)
            )
            from.overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_down)
        }
    }
}
