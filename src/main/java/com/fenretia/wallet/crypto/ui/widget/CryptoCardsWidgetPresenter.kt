/*
 * Presenter for a crypto cards widget: initPromoCards loads the maintenance status, the crypto
 * bonus status and an optional dashboard card message in parallel, renders a dashboard banner, and
 * then either renders info cards or hides them. Card clicks and dismissals are dispatched by
 * action string and card type to the send-crypto flow, the bonus enrollment flow and marketing
 * tracking. Each network-bound step runs in its own launched coroutine and reports failures to
 * errorLogger instead of throwing, so a tracking or lookup error never reaches the view.
 */
package com.fenretia.wallet.crypto.ui.widget

import com.fenretia.wallet.base.ui.BasePresenter
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import cryptowidget.CryptoCardsWidgetPresenterContract
import cryptowidget.CryptoCardsWidgetView
import tracking.trackEvent
import marketing.AdsEventType
import marketing.CryptoInfoCardsRepository
import marketing.MarketingSharedApi
import com.fenretia.wallet.crypto.domain.interactor.CheckCryptoBonusStatusInteractor
import app.crypto.bonus.CryptoBonusCard
import infocards.CryptoBonusCard.CryptoBonus
import infocards.DashboardCardMessage
import infocards.InfoCard
import maintenance.CryptoMaintenance
import app.crypto.repository.CryptoMaintenanceRepository
import account.AccountRepository
import kyc.KycSharedApi
import app.auth3.ModelProvider as PresenterFacade
import mapping.CryptoBonusMapper
import banner.DashboardBanner
import customer.CustomerSharedApi

internal class CryptoCardsWidgetPresenter(
    presenterFacade: PresenterFacade,
    private val cryptoMaintenanceRepository: CryptoMaintenanceRepository,
    private val checkCryptoBonusStatusInteractor: CheckCryptoBonusStatusInteractor,
    private val cryptoBonusMapper: CryptoBonusMapper,
    private val accountRepository: AccountRepository,
    private val marketingSharedApi: MarketingSharedApi,
    private val cryptoInfoCardsRepository: CryptoInfoCardsRepository,
    private val customerSharedApi: CustomerSharedApi,
    private val kycSharedApi: KycSharedApi
) : BasePresenter<CryptoCardsWidgetView>(presenterFacade), CryptoCardsWidgetPresenterContract {
    companion object {
        const val ACTION_CRYPTO_BONUS = "open_crypto_bonus"
        const val ACTION_SEND_CRYPTO = "open_send_crypto"
        /**
         * Card type compared with InfoCard.type; only cards of this type trigger experiment
         * tracking and campaign or data warehouse tracking on click and dismiss.
         */
        private const val INTERN_CARD = 2048
        private const val CRYPTO_BANNER_DISMISSAL = "crypto_banner_dismissal"
        private const val CRYPTO_BANNER_CLICK = "crypto_banner_click"
    }

    /**
     * The bonus status and card message loaders catch their own errors, so only a failing
     * maintenance lookup or an error while handling the results reaches onFailure and hides the
     * cards. If one async child fails, coroutineScope cancels the others before rethrowing.
     */
    override fun initPromoCards() {
        launch {
            runCatching {
                coroutineScope {
                    val cryptoMaintenanceResponse = async { cryptoMaintenanceRepository.getCryptoMaintenanceStatus() }
                    val cryptoBonusStatusResponse = async { loadCryptoBonusStatusResponse() }
                    val dashboardCardMessageInfo = async { loadCryptoDashboardInfoCardResponse() }

                    handleCryptoMaintenance(
                        cryptoMaintenance = cryptoMaintenanceResponse.await(),
                        cryptoBonusStatus = cryptoBonusStatusResponse.await(),
                        dashboardCardMessageInfo = dashboardCardMessageInfo.await()
                    )
                }
            }.onFailure {
                applyOnView { hideCards() }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        // Selecting the first page hides the cards; other positions leave the view unchanged.
        if (position == 0) {
            applyOnView { hideCards() }
        }
    }

    override fun onCardDismissed(infoCard: InfoCard) {
        if (infoCard.type == INTERN_CARD) {
            trackExperimentsEvent(CRYPTO_BANNER_DISMISSAL)
            onCryptoDashboardInfoCardInteraction(infoCard)
        }
    }

    override fun onCardClicked(
        infoCard: InfoCard,
        dashboardBanner: DashboardBanner?
    ) {
        // Actions other than these two do nothing here, but the type check below still runs for
        // them.
        when (infoCard.content.action) {
            ACTION_CRYPTO_BONUS -> showCryptoBonusEnrollment(dashboardBanner)
            ACTION_SEND_CRYPTO -> {
                errorLogger.trackEvent("card_send_crypto_tapped")
                openSendCrypto()
            }
        }
        if (infoCard.type == INTERN_CARD) {
            trackExperimentsEvent(CRYPTO_BANNER_CLICK)
            onCryptoDashboardInfoCardInteraction(infoCard)
        }
    }

    private fun createCardsFromBonus(
        cryptoBonus: CryptoBonus
    ) = CryptoBonusCard.InfoCardBuilder().setCryptoBonus(cryptoBonus)
        .build().let {
            cryptoInfoCardsRepository.createCards(it)
        }

    private fun createCardsFromBonusAndMessage(
        cryptoBonus: CryptoBonus,
        dashboardCardMessageInfo: DashboardCardMessage
    ) = CryptoBonusCard.InfoCardBuilder().setCryptoBonus(cryptoBonus)
        .setDashboardCardMessage(dashboardCardMessageInfo)
        .build().let {
            cryptoInfoCardsRepository.createCards(it)
        }

    /**
     * An empty list from the repository hides the widget instead of rendering an empty card row.
     */
    private fun showCards(cards: List<InfoCard>) {
        if (cards.isNotEmpty()) applyOnView { renderCards(cards) } else applyOnView { hideCards() }
    }

    private suspend fun handleCryptoMaintenance(
        cryptoMaintenance: CryptoMaintenance,
        cryptoBonusStatus: CheckCryptoBonusStatusInteractor.CryptoBonusStatus,
        dashboardCardMessageInfo: DashboardCardMessage?
    ) {
        // The banner is rendered before the maintenance check, so it still appears while crypto is
        // under maintenance; an Unknown status from the loader is mapped as well.
        val dashboardBanner = cryptoBonusMapper.mapDashboardBanner(cryptoBonusStatus)
        applyOnView { renderDashboardMessage(dashboardBanner) }
        if (!cryptoMaintenance.isUnderMaintenance) {
            loadPromoCards(dashboardCardMessageInfo, cryptoBonusMapper.mapCryptoBonus(cryptoBonusStatus))
        } else applyOnView { hideCards() }
    }

    /**
     * Falls back to Unknown so that a failing bonus check does not cancel the other loads in
     * initPromoCards.
     */
    private suspend fun loadCryptoBonusStatusResponse() = runCatching {
        checkCryptoBonusStatusInteractor.execute()
    }.getOrElse {
        CheckCryptoBonusStatusInteractor.CryptoBonusStatus.Unknown
    }

    /**
     * A null result means there is no message, and loadPromoCards then builds cards from the bonus
     * alone.
     */
    private suspend fun loadCryptoDashboardInfoCardResponse() = runCatching {
        marketingSharedApi.getDashboardCardMessage()
    }.getOrNull()

    private suspend fun loadPromoCards(
        dashboardCardMessageInfo: DashboardCardMessage?,
        cryptoBonus: CryptoBonus
    ) {
        if (dashboardCardMessageInfo == null) {
            showCards(createCardsFromBonus(cryptoBonus))
        } else {
            // BANNER_SHOWN is tracked before the cards are built; trackDataWarehouseEventForCard
            // reports its own failures, so the cards are still shown.
            trackDataWarehouseEventForCard(dashboardCardMessageInfo, AdsEventType.BANNER_SHOWN)
            showCards(createCardsFromBonusAndMessage(cryptoBonus, dashboardCardMessageInfo))
        }
    }

    private fun onCryptoDashboardInfoCardInteraction(
        infoCard: InfoCard
    ) {
        // Tracking happens only when the card has both a dashboard message and a campaign name.
        // The campaign click is sent right away, while the data warehouse event runs in a separate
        // coroutine.
        infoCard.content.dashboardCardMessage?.let { cardMessageInfo ->
            cardMessageInfo.campaignName?.let { campaign ->
                trackCampaignClick(campaign)
                launch {
                    trackDataWarehouseEventForCard(
                        cardMessageInfo = cardMessageInfo,
                        adsEventType = AdsEventType.BANNER_CLICKED
                    )
                }
            }
        }
    }

    private fun openSendCrypto() {
        launch {
            runCatching {
                // The fetched account is saved back before the view is told to open send crypto.
                // On failure the view is not notified and only an error is reported.
                accountRepository.getAccount()
            }.onSuccess {
                accountRepository.saveAccount(it)
                applyOnView { onSendCryptoOpened() }
            }
            .onFailure {
                errorLogger.report(IllegalStateException("Crypto widget on open send crypto failed to open crypto wallet account"))
            }
        }
    }

    private fun showCryptoBonusEnrollment(
        dashboardBanner: DashboardBanner?
    ) {
        // Without a banner the KYC status is never requested; the view needs both the banner and
        // the KYC result to show enrollment.
        dashboardBanner?.let { banner ->
            launch {
                runCatching {
                    kycSharedApi.getKycStatus()
                }.onSuccess {
                    applyOnView { showBonusEnrollment(banner, it) }
                }.onFailure {
                    errorLogger.report(IllegalStateException("Crypto card widget failed to load kyc status"))
                }
            }
        } ?: errorLogger.report(IllegalStateException("Crypto card widget crypto bonus enrollment config is null"))
    }

    private suspend fun trackDataWarehouseEventForCard(
        cardMessageInfo: DashboardCardMessage,
        adsEventType: AdsEventType
    ) {
        // Failures are swallowed so that callers such as loadPromoCards keep going; the reported
        // exception does not carry the original cause.
        runCatching {
            marketingSharedApi.trackDataWarehouseEvent(
                cardMessageInfo = cardMessageInfo,
                adsEventType = adsEventType
            )
        }.onFailure {
            errorLogger.report(Exception("Failed to track data ware house event for card in crypto cards widget"))
        }
    }

    private fun trackExperimentsEvent(event: String) {
        // Fire-and-forget: the caller continues straight away, and a failure is only reported.
        launch {
            runCatching {
                marketingSharedApi.trackExperimentEvent(event)
            }.onFailure {
                errorLogger.report(Exception("Failed to track experiments event in crypto cards widget"))
            }
        }
    }

    private fun trackCampaignClick(campaignName: String) {
        customerSharedApi.trackCampaignClick(campaignName)
    }
}
