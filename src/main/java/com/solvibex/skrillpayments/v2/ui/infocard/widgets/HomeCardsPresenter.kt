/*
 * Decides which info cards the home tab shows and handles taps and dismissals on them.
 * loadInfoCards watches the account flow, and each distinct emission loads the transaction
 * history. The transaction count then starts five concurrent fetches: campaign message, banner,
 * levels, US limits and crypto bonus. buildInfoCards joins those results with values read from the
 * session and preferences, and the repository turns them into the list that is shown or hidden.
 * Clicks and dismissals write to the shared handled-cards preference, the card dismiss time and
 * the session's dashboard-refresh flag. The next build reads all three back.
 */
package com.solvibex.skrillpayments.v2.ui.infocard.widgets

import account.AccountRepository
import accountdata.AccountDataRepository
import analytics.AnalyticsTracker2
import cardprefs.CampaignBannerChecker
import cardprefs.InfoCardPrefsHelper
import com.solvibex.skrillpayments.v2.data.model.ads.AdsEventType
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.shared.sessionstorage.model.customer.CustomerComposite
import com.fenretia.wallet.shared.utils.StringUtils
import com.fenretia.wallet.shared.utils.SystemClockAndroidHelper
import cryptobonus.CheckCryptoBonusStatusInteractor
import cryptobonusmapper.CryptoBonusMapper
import dashboard.DashboardInfoCardsRepository
import homecards.HomeCardsContract
import homecards.HomeCardsView
import homecards.InfoCardsBundle
import homecards.InfoCardsHolder
import infocard.DashboardCardMessage
import infocard.InfoCard
import infocard.config.InfoCardBuilder
import infocards.InfoCardsSharedPreferences
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kyc.KycStatusHelper
import levels.LevelsSharedApi
import marketing.CustomerSharedPreferences
import marketing.MarketingCampaignsRepository
import moneytransfer.MoneyTransferEligibilityResolver
import prepaidcard.PrepaidCardPromoCardType
import app.auth3.ModelProvider as PresenterFacade
import session.SessionStorage
import transactions.TransactionHistoryRepository
import transfer.TransferMode
import uslimits.UsLimitsRepository

/**
 * Keeps no mutable state of its own. Everything it remembers between calls lives in
 * sessionStorage, infoCardsSharedPreferences or customerSharedPreferences, and every view change
 * goes through applyOnView.
 */
class HomeCardsPresenter(
    presenterFacade: PresenterFacade,
    private val marketingCampaignsRepository: MarketingCampaignsRepository,
    private val sessionStorage: SessionStorage,
    private val levelsSharedApi: LevelsSharedApi,
    private val usLimitsRepository: UsLimitsRepository,
    private val checkCryptoBonusStatusInteractor: CheckCryptoBonusStatusInteractor,
    private val cryptoBonusMapper: CryptoBonusMapper,
    private val dashboardInfoCardsRepository: DashboardInfoCardsRepository,
    private val customerSharedPreferences: CustomerSharedPreferences,
    private val infoCardsSharedPreferences: InfoCardsSharedPreferences,
    private val moneyTransferEligibilityResolver: MoneyTransferEligibilityResolver,
    private val transactionHistoryRepository: TransactionHistoryRepository,
    private val accountRepository: AccountRepository,
    private val systemClockAndroidHelper: SystemClockAndroidHelper,
    private val accountDataRepository: AccountDataRepository,
    private val kycStatusHelper: KycStatusHelper
) : BasePresenter<HomeCardsView>(presenterFacade), HomeCardsContract {

    /**
     * A null composite, or one without profile settings, counts as disabled.
     */
    private fun isCustomerSettingEnabled(customerComposite: CustomerComposite?): Boolean {
        return customerComposite?.profileSettings?.isSettingEnabled ?: false
    }

    /**
     * Falls back to an empty string when there is no composite or no first name, so the builder
     * always receives a non-null name.
     */
    private fun getProfileName(): String = sessionStorage.getCustomerComposite()?.profile?.firstName ?: ""

    private fun showKycStatus() {
        // With no KYC data this does nothing. Otherwise the helper derives a status from the data,
        // and that status is what the view opens.
        sessionStorage.getKycData()?.let {
            applyOnView { openKyc(kycStatusHelper.getKycStatus(it)) }
        }
    }

    private fun getPrepaidCardPromoTypes(): List<PrepaidCardPromoCardType> {
        // A missing prepaid dashboard or missing promo list gives an empty list, not null.
        val types = sessionStorage.getPrepaidCardDashboard()?.promoCards?.map { it.type } ?: emptyList()
        // This query has a side effect. Whenever the activate promo is present, it writes flag 8L
        // into the handled cards. buildInfoCards reads handled cards before it calls this method,
        // so that build does not see the write. Only the next build does.
        if (types.contains(PrepaidCardPromoCardType.PROMO_PREPAID_CARD_ACTIVATE)) {
            infoCardsSharedPreferences.setHandledCards(
                InfoCardPrefsHelper.markCardFlag(infoCardsSharedPreferences.getHandledCards(), 8L)
            )
        }
        return types
    }

    private fun openEducationalScreen(infoCard: InfoCard) {
        // A campaign-banner check wins over isDetailed. For example, a detailed campaign message
        // still opens the campaign screen. A card with no message opens the default screen.
        val message = infoCard.details.message
        if (message != null) {
            when {
                CampaignBannerChecker.isCampaignBanner(message) -> applyOnView {
                    showCampaignEducationalScreen(
                        message
                    )
                }
                message.isDetailed -> applyOnView { showDetailedEducationalScreen(message) }
                else -> applyOnView { showEducationalScreen(message) }
            }
        } else {
            applyOnView { showDefaultEducationalScreen() }
        }
    }

    private fun openLink(infoCard: InfoCard) {
        // Does nothing when the card has no message or the message has no link.
        infoCard.details.message?.link
            ?.let { link -> applyOnView { openWebLink(link) } }
    }

    /**
     * The constant is on the left so that a null composite or a null type compares as false.
     */
    private fun isRemittanceOnly(customerComposite: CustomerComposite?) =
        "REMITTANCE_ONLY" == customerComposite?.customerTrnType

    private fun isNativeTransfer() = moneyTransferEligibilityResolver.getTransferMode() == TransferMode.NATIVE

    /**
     * Mixes the remote values carried in the holder with session and preference values read at
     * call time. Two loads can therefore see different handled cards or dismiss times even if
     * their remote data is the same.
     */
    private fun buildInfoCards(
        infoCardsHolder: InfoCardsHolder
    ) = dashboardInfoCardsRepository.getInfoCards(
        InfoCardBuilder()
            .dashboardCardMessage(infoCardsHolder.dashboardCardMessage)
            .dashboardBannerCard(infoCardsHolder.dashboardBannerCard)
            .transactionCount(infoCardsHolder.transactionCount)
            .shouldReset(infoCardsHolder.shouldReset)
            .handledCards(infoCardsSharedPreferences.getHandledCards())
            .accountStatus(sessionStorage.getAccountStatus())
            .prepaidCardPromoTypes(getPrepaidCardPromoTypes())
            .customerCountry(sessionStorage.getCustomerCountry())
            .remittanceOnly(isRemittanceOnly(sessionStorage.getCustomerComposite()))
            .nativeTransfer(isNativeTransfer())
            .customerNameEmpty(isCustomerNameEmpty())
            .customerSettingEnabled(isCustomerSettingEnabled(sessionStorage.getCustomerComposite()))
            .profileName(getProfileName())
            .levelsInfo(infoCardsHolder.levelsInfo)
            .usRegion(StringUtils.isUsRegion(sessionStorage.getRegion()))
            .cardDismissTime(infoCardsSharedPreferences.getCardDismissTime())
            .levelsEnabled(levelsSharedApi.isLevelsEnabled())
            .cryptoBonus(infoCardsHolder.cryptoBonus)
            .usLimitsUnlimited(infoCardsHolder.usLimitsUnlimited)
            .preferredCurrency(sessionStorage.getPreferredCurrency())
            .euRegion(StringUtils.isEuRegion(sessionStorage.getRegion()))
            .build()
    ).also {
        // Fires on every build, before the view is updated. Each reload reports the displayed
        // cards again.
        trackCardsDisplayed(it)
    }

    /**
     * size is the transaction count from loadTransactionHistory. reset is the account's isUpdated
     * flag.
     */
    private fun loadInfoCardsAndDashboardMessage(reset: Boolean, size: Int) {
        launchCoroutine {
            runCatching {
                // coroutineScope runs the fetches concurrently. If any of the first four fails,
                // the sibling fetches are cancelled and the error reaches runCatching, which makes
                // onFailure hide the cards.
                coroutineScope {
                    val dashboardCardMessageDeferred = async { marketingCampaignsRepository.getDashboardCardMessage() }
                    val dashboardBannerCardDeferred = async { marketingCampaignsRepository.getDashboardBannerCard() }
                    val levelsInfoDeferred = async { levelsSharedApi.getLevelsInfo() }
                    val usLimitsUnlimited = async { loadIsUsLimitsUnlimited() }
                    val cryptoBonusStatusInfo = async {
                        // Only the crypto bonus fetch has its own fallback. Its failure becomes
                        // the Default status, so it cannot cancel the other fetches or hide the
                        // cards.
                        runCatching { checkCryptoBonusStatusInteractor.checkStatus() }
                            .getOrDefault(CheckCryptoBonusStatusInteractor.CryptoBonusStatus.Default)
                    }

                    // BANNER_SHOWN is tracked as soon as a campaign message arrives, before the
                    // card list is built. It does not depend on whether that message ends up among
                    // the returned cards.
                    val info = InfoCardsBundle(
                        dashboardCardMessageDeferred.await(),
                        dashboardBannerCardDeferred.await(),
                        levelsInfoDeferred.await(),
                        usLimitsUnlimited.await(),
                        cryptoBonusStatusInfo.await(),
                        size
                    ).also { trackBannerShown(it) }

                    // Only the crypto status is converted here, through cryptoBonusMapper. The
                    // other fetched values pass to the holder unchanged.
                    val infoCardsHolder = InfoCardsHolder(
                        reset,
                        size,
                        info.dashboardCardMessage,
                        info.dashboardBannerCard,
                        info.levelsInfo,
                        cryptoBonusMapper.map(info.cryptoStatus),
                        info.usLimitsUnlimited
                    )

                    // This list is the value of coroutineScope, so it becomes the runCatching
                    // result checked below.
                    buildInfoCards(infoCardsHolder)
                }
            }.onSuccess { result ->
                if (result.isNotEmpty()) {
                    // An empty list hides the card area instead of showing an empty one.
                    applyOnView { showInfoCards(result) }
                } else {
                    applyOnView { hideInfoCards() }
                }
            }.onFailure { error ->
                applyOnView { hideInfoCards() }
            }
        }
    }

    /**
     * The limits repository is only called for customers in the US region who are not
     * remittance-only. For example, a remittance-only US customer gets true at once, and so does
     * any customer outside the US.
     */
    private suspend fun loadIsUsLimitsUnlimited() =
        if (isRemittanceOnly(sessionStorage.getCustomerComposite()) || !StringUtils.isUsRegion(
                sessionStorage.getRegion()
            )
        ) true
        else usLimitsRepository.getUsLimits().isUnlimited

    /**
     * The cards cannot be built before the transaction count is known. A successful fetch
     * therefore launches a second coroutine for the card data rather than continuing in this one.
     */
    private fun loadTransactionHistory(reset: Boolean) {
        launchCoroutine {
            // If the transactions fail to load, the cards are hidden and no card data is fetched.
            runCatching { transactionHistoryRepository.getTransactions() }
                .onSuccess { txList -> loadInfoCardsAndDashboardMessage(reset, txList.size) }
                .onFailure { applyOnView { hideInfoCards() } }
        }
    }

    /**
     * Needs both a message and a campaign name. When either is null, nothing is saved and no ads
     * event is sent.
     */
    private fun handleBannerClick(infoCard: InfoCard) {
        infoCard.details.message?.let { campaignMessage ->
            campaignMessage.campaignName?.let { name ->
                saveBannerCampaign(name)
                trackAdsEvent(campaignMessage, AdsEventType.BANNER_CLICKED)
            }
        }
    }

    /**
     * Returns true only when a composite exists and its mobileNumber is null or empty. With no
     * composite at all it returns false.
     */
    private fun isCustomerNameEmpty(): Boolean {
        val customerComposite = sessionStorage.getCustomerComposite()
        return customerComposite != null && customerComposite.mobileNumber.isNullOrEmpty()
    }

    /**
     * No event is sent when the campaign message fetch returned null.
     */
    private fun trackBannerShown(infoCardsBundle: InfoCardsBundle) {
        infoCardsBundle.dashboardCardMessage?.let { dashboardMessage ->
            trackAdsEvent(dashboardMessage, AdsEventType.BANNER_SHOWN)
        }
    }

    private fun trackAdsEvent(dashboardMessage: DashboardCardMessage, eventType: AdsEventType) {
        marketingCampaignsRepository.trackAdsEvent(dashboardMessage, eventType)
    }

    /**
     * Runs in its own coroutine and discards any failure, so a failed experiments call never
     * blocks the tap or dismissal that triggered it.
     */
    private fun trackExperimentsEvent(eventName: String) {
        launchCoroutine { runCatching { marketingCampaignsRepository.trackExperimentsEvent(eventName) } }
    }

    /**
     * Per-card bookkeeping after a click. Most branches set the dashboard-refresh flag, and some
     * also send an analytics event. An id not listed here is reported to the error reporter, not
     * thrown. For example, id 32768 sends its event but leaves the refresh flag unset.
     */
    private fun handleCardTap(infoCard: InfoCard) {
        when (infoCard.id) {
            1,
            1048576,
            8388608,
            33554432,
            -> sessionStorage.setDashboardRefreshNeeded(true)
            2 -> {
                sessionStorage.setDashboardRefreshNeeded(true)
                AnalyticsTracker2.trackEvent(getEventTracker(), "card_crypto_cta_tap")
            }
            // Ids 4 and 4096 share one event name, so analytics cannot tell them apart.
            4,
            4096,
            -> {
                sessionStorage.setDashboardRefreshNeeded(true)
                AnalyticsTracker2.trackEvent(getEventTracker(), "card_ppc_cta_tap")
            }
            8 -> {
                sessionStorage.setDashboardRefreshNeeded(true)
                AnalyticsTracker2.trackEvent(getEventTracker(), "card_ppc_activate_cta_tap")
            }
            16,
            32,
            64,
            256,
            2048,
            65536,
            16777216,
            -> Unit
            // Both banner ids send the experiment event first, then save the campaign and send the
            // click ads event through handleBannerClick.
            512, 1024 -> {
                trackExperimentsEvent("dashboard_banner_click")
                handleBannerClick(infoCard)
            }
            32768 -> AnalyticsTracker2.trackEvent(getEventTracker(), "smt_rate_alerts_banner_tap")
            131072 -> {
                sessionStorage.setDashboardRefreshNeeded(true)
                AnalyticsTracker2.trackEvent(getEventTracker(), "card_add_mobile_cta")
            }
            262144 -> {
                sessionStorage.setDashboardRefreshNeeded(true)
                AnalyticsTracker2.trackEvent(getEventTracker(), "card_sm_no_fees_cta_tap")
            }
            // Stores the current time as the card dismiss time. buildInfoCards passes it back to
            // the builder through cardDismissTime.
            2097152,
            4194304,
            -> {
                infoCardsSharedPreferences.setCardDismissTime(systemClockAndroidHelper.currentTimeMillis())
                sessionStorage.setDashboardRefreshNeeded(true)
            }
            134217728 -> AnalyticsTracker2.trackEvent(getEventTracker(), "card_us_limits_start_tapped")
            else -> getEventTracker().getErrorReporter()
                .report(IllegalStateException("Unknown dashboard card with id: ${infoCard.id}"))
        }
    }

    /**
     * Mirrors handleCardTap with some differences. Id 131072 only sets the refresh flag, 32768
     * does nothing, and 134217728 also sets the refresh flag. Unknown ids are reported the same
     * way.
     */
    private fun handleCardDismiss(infoCard: InfoCard) {
        when (infoCard.id) {
            1,
            131072,
            1048576,
            8388608,
            33554432,
            -> sessionStorage.setDashboardRefreshNeeded(true)
            2 -> {
                sessionStorage.setDashboardRefreshNeeded(true)
                AnalyticsTracker2.trackEvent(getEventTracker(), "card_crypto_dismissed")
            }
            4,
            4096,
            -> {
                sessionStorage.setDashboardRefreshNeeded(true)
                AnalyticsTracker2.trackEvent(getEventTracker(), "card_ppc_dismissed")
            }
            8 -> {
                sessionStorage.setDashboardRefreshNeeded(true)
                AnalyticsTracker2.trackEvent(getEventTracker(), "card_ppc_activate_dismissed")
            }
            16,
            32,
            64,
            256,
            2048,
            32768,
            65536,
            16777216,
            -> Unit
            // Dismissal also runs handleBannerClick, so the campaign is saved and BANNER_CLICKED
            // is sent here as well.
            512, 1024 -> {
                trackExperimentsEvent("dashboard_banner_dismissal")
                handleBannerClick(infoCard)
            }
            262144 -> {
                sessionStorage.setDashboardRefreshNeeded(true)
                AnalyticsTracker2.trackEvent(getEventTracker(), "card_sm_no_fees_dismissed")
            }
            2097152,
            4194304,
            -> {
                infoCardsSharedPreferences.setCardDismissTime(systemClockAndroidHelper.currentTimeMillis())
                sessionStorage.setDashboardRefreshNeeded(true)
            }
            134217728 -> {
                sessionStorage.setDashboardRefreshNeeded(true)
                AnalyticsTracker2.trackEvent(getEventTracker(), "card_us_limits_start_dismissed")
            }
            else -> getEventTracker().getErrorReporter()
                .report(IllegalStateException("Unknown dashboard card with id: ${infoCard.id}"))
        }
    }

    /**
     * Only the five ids below produce a display event. Other cards in the list are skipped without
     * any report.
     */
    private fun trackCardsDisplayed(infoCards: List<InfoCard>) {
        infoCards.forEach { infoCard ->
            when (infoCard.id) {
                2 -> AnalyticsTracker2.trackEvent(getEventTracker(), "card_crypto_displayed")
                8 -> AnalyticsTracker2.trackEvent(getEventTracker(), "card_ppc_activate_displayed")
                131072 -> AnalyticsTracker2.trackEvent(getEventTracker(), "card_add_mobile_displayed")
                262144 -> AnalyticsTracker2.trackEvent(getEventTracker(), "card_sm_no_fees_displayed")
                134217728 -> AnalyticsTracker2.trackEvent(getEventTracker(), "card_us_limits_start_displayed")
            }
        }
    }

    /**
     * The campaign is saved against the customer id held in customerSharedPreferences.
     */
    private fun saveBannerCampaign(campaignName: String) {
        val customerId = customerSharedPreferences.getCustomerId()
        accountDataRepository.saveBannerCampaign(customerId, campaignName)
    }

    /**
     * Any tab other than the home index hides the cards. Returning to home does not reload them
     * here.
     */
    override fun onTabChanged(position: Int) {
        if (position != POSITION_TAB_HOME) {
            applyOnView { hideInfoCards() }
        }
    }

    /**
     * The action string chooses where to navigate, and the id then drives bookkeeping. A null
     * action becomes an empty string, falls to the else branch and is reported as unknown.
     * "DISMISS" navigates nowhere but still goes through the bookkeeping below.
     */
    override fun onCardClicked(infoCard: InfoCard) {
        when (infoCard.details.action ?: "") {
            "open_deposit" -> applyOnView { openDeposit() }
            "open_us_limits" -> applyOnView { openUsLimits() }
            "open_mobile_number_verification" -> applyOnView { openMobileNumberVerification() }
            "open_crypto_bonus" -> applyOnView { openCryptoBonus() }
            "open_levels" -> applyOnView { openLevels() }
            "open_pay_online" -> applyOnView { openPayOnline() }
            "open_skrill_card" -> applyOnView { openSkrillCard() }
            "open_ppc_flow" -> applyOnView { openPpcFlow() }
            "open_send_and_receive_money" -> applyOnView { openSendAndReceiveMoney() }
            "open_exchange" -> applyOnView { openExchange() }
            "open_smt_rate_alerts" -> applyOnView { openSmtRalviLor() }
            "OPEN_LINK" -> openLink(infoCard)
            "open_kyc" -> showKycStatus()
            "OPEN_EDUCATIONAL_SCREEN" -> openEducationalScreen(infoCard)
            "DISMISS" -> Unit
            else -> getEventTracker().getErrorReporter().report(
                IllegalStateException(
                    "Unknown card clicked on dashboard with action: ${infoCard.details.action}"
                )
            )
        }
        // Card 1001 is neither marked as handled nor passed to handleCardTap. Every other id is
        // marked first, so the next build already sees it as handled.
        if (infoCard.id != 1001) {
            infoCardsSharedPreferences.setHandledCards(
                InfoCardPrefsHelper.markCard(infoCardsSharedPreferences.getHandledCards(), infoCard.id)
            )
            handleCardTap(infoCard)
        }
    }

    /**
     * Each distinct account value starts a new transaction load, using isUpdated as the reset
     * flag. Nothing here cancels a load that is already running.
     */
    override fun loadInfoCards() {
        collectFlow(
            accountRepository.observeAccount()
                .distinctUntilChanged()
                .catch {
                    // This catch sits before onEach, so it only handles failures of
                    // observeAccount. After handling one, the flow completes and no later account
                    // changes trigger loads.
                    applyOnView { hideInfoCards() }
                }
                .onEach { loadTransactionHistory(it.details.isUpdated) }
        )
    }

    /**
     * Unlike a click, a dismissal has no id exemption, so card 1001 is marked as handled here too.
     */
    override fun onCardDismissed(infoCard: InfoCard) {
        infoCardsSharedPreferences.setHandledCards(
            InfoCardPrefsHelper.markCard(infoCardsSharedPreferences.getHandledCards(), infoCard.id)
        )
        handleCardDismiss(infoCard)
    }

    companion object {
        /**
         * The only tab position that keeps the cards visible in onTabChanged.
         */
        private const val POSITION_TAB_HOME = 0
    }
}
