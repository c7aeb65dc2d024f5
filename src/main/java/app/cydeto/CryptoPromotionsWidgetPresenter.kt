/*
 * Drives a crypto bonus widget view. init loads the active wallet's exchange rates, the crypto
 * disclaimers and the bonus status, then pushes disclaimers, enrollment details, a bonus message
 * and the profit config and card to the view through ui. The bonus status and disclaimers load in
 * parallel with the wallet and rate calls, and any failure in that load shows the error state.
 * Once a profit config exists, a periodic profit check keeps the config and card current until
 * onPause cancels it. The claim and enrollment callbacks turn a config into a claim screen,
 * granted-bonus details or a KYC-dependent enrollment view.
 */
package app.cydeto

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.auth3.ModelProvider
import app.crypto.CryptoDisclaimerMapper as DisclaimerMapper2
import app.crypto.DisclaimerWarningMapper
import app.crypto.bonus.CryptoBonusCard
import app.crypto.bonus.CryptoBonusClaimConfig
import app.crypto.bonus.CryptoBonusEnrollmentConfig
import app.crypto.bonus.CryptoBonusProfitConfig
import app.crypto.model.CryptoExchangeRate
import app.crypto.repository.CryptoDisclaimersRepository
import app.crypto2.CryptoDisclaimerUiModel
import app.crypto2.RegulatoryDisclaimerUiModel
import app.model4.RiskWarningType
import app.profit.mapper.ProfitConfigMapper
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.components.card.CryptoBonusCardUiModel
import com.fenretia.wallet.crypto.domain.interactor.CheckCryptoBonusStatusInteractor
import com.fenretia.wallet.crypto.domain.interactor.CheckCryptoBonusStatusInteractor.CryptoBonusStatus
import com.fenretia.wallet.crypto.domain.interactor.CheckCryptoBonusStatusInteractor.CryptoBonusStatus.SignedUpStatus
import com.fenretia.wallet.crypto.domain.interactor.CheckCryptoBonusStatusInteractor.CryptoBonusStatus.NotEligibleStatus as SignupStatus
import com.fenretia.wallet.crypto.domain.repository.CryptoExchangeRateRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.retry
import kyc.KycRepository2
import kyc3.KycStatus
import session.WalletAccountSource

class CryptoPromotionsWidgetPresenter(
    private val cryptoExchangeRateRepository: CryptoExchangeRateRepository,
    private val cryptoDisclaimersRepository: CryptoDisclaimersRepository,
    private val walletAccountRepository: WalletAccountSource,
    private val checkCryptoBonusStatusInteractor: CheckCryptoBonusStatusInteractor,
    private val cryptoBonusMapper: ProfitConfigMapper,
    private val kycSharedApi: KycRepository2,
    private val cryptoDisclaimerUiMapper: DisclaimerMapper2,
    private val regulatoryDisclaimerUiMapper: DisclaimerWarningMapper,
    presenterFacade: ModelProvider,
) : BasePresenter<CryptoBonusView>(presenterFacade),
    CryptoBonusPresenter,
    DefaultLifecycleObserver {

    /**
     * Periodic profit-check collector started by scheduleBonusRefresh. It is null until the first
     * profit config is shown, cancelled in onPause, and replaced only after it has completed.
     */
    private var scheduledRefreshJob: Job? = null

    /**
     * A null config is logged to analyticsTracker as an IllegalStateException and nothing is
     * shown. Otherwise the claim screen receives only the campaign id and the raw and formatted
     * profit amounts.
     */
    override fun onProfitClaim(cryptoBonusProfitConfig: CryptoBonusProfitConfig?) {
        if (cryptoBonusProfitConfig != null) {
            val config = CryptoBonusClaimConfig(
                campaignId = cryptoBonusProfitConfig.campaignId,
                profitAmount = cryptoBonusProfitConfig.profitAmount,
                formattedProfitAmount = cryptoBonusProfitConfig.formattedProfitAmount
            )
            ui { showProfitClaim(config) }
        } else {
            analyticsTracker.logError(IllegalStateException("Crypto bonus profit is missing on claim."))
        }
    }

    /**
     * Delegates to the private overload, which checks KYC status before showing enrollment.
     */
    override fun onEnrollment(enrollmentConfig: CryptoBonusEnrollmentConfig?) {
        showEnrollment(enrollmentConfig)
    }

    override fun init() {
        // The view stays in the state set by resetView, which is showError, until loaded data
        // calls showContent.
        ui { resetView() }
        launchCoroutine {
            runCatching {
                // coroutineScope makes a failure in either async child rethrow here. runCatching
                // can then turn it into showError instead of letting it fail the presenter's own
                // scope.
                coroutineScope {
                    loadWidgetData()
                }
            }.onFailure {
                ui { showError() }
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // The qualified super picks BasePresenter's onPause over the default from
        // DefaultLifecycleObserver.
        super<BasePresenter>.onPause(owner)
        // A cancelled job counts as completed once it finishes, so the next profit config shown
        // starts a new periodic check.
        scheduledRefreshJob?.cancel()
    }

    /**
     * Unlike onProfitClaim, this shows the granted amount, the rate on grant, the crypto currency
     * code and the profit cap from the config. A null config is only logged.
     */
    override fun claimProfit(cryptoBonusProfitConfig: CryptoBonusProfitConfig?) {
        if (cryptoBonusProfitConfig != null) {
            ui { showProfit(cryptoBonusProfitConfig) }
        } else {
            analyticsTracker.logError(IllegalStateException("Crypto bonus profit is missing on claim."))
        }
    }

    private fun CryptoBonusView.resetView() {
        showError()
    }

    private fun CryptoBonusView.showEnrollmentError() {
        showGeneralError()
    }

    private fun CryptoBonusView.showEnrollmentLoading() {
        showProgress()
    }

    private fun CryptoBonusView.showEnrollment(kycStatus: KycStatus, enrollmentConfig: CryptoBonusEnrollmentConfig) {
        hideProgress()
        showEnrollmentKycStatus(cryptoBonusEnrollmentConfig = enrollmentConfig, kycStatus = kycStatus)
    }

    private fun CryptoBonusView.showProfitConfigView(profitConfig: CryptoBonusProfitConfig?) {
        setProfitConfig(cryptoBonusProfitConfig = profitConfig)
    }

    private fun CryptoBonusView.hideCardInfo() {
        hideBonusCard()
    }

    private fun CryptoBonusView.showCardInfo(cardUiModel: CryptoBonusCardUiModel) {
        showContent()
        showBonusCard(uiModel = cardUiModel)
    }

    private fun CryptoBonusView.showEnrollmentConfig(enrollmentConfig: CryptoBonusEnrollmentConfig?) {
        showEnrollmentConfig(enrollmentConfig = enrollmentConfig)
    }

    private fun CryptoBonusView.showDisclaimerView(disclaimer: RegulatoryDisclaimerUiModel) {
        showContent()
        showRegulatoryDisclaimer(regulatoryDisclaimer = disclaimer)
    }

    /**
     * Nothing is shown when the regulatory mapper yields no disclaimer.
     */
    private fun showDisclaimer(disclaimer: RegulatoryDisclaimerUiModel?) {
        if (disclaimer != null) {
            ui { showDisclaimerView(disclaimer) }
        }
    }

    private fun CryptoBonusView.showHighRiskDisclaimer(highRiskDisclaimer: CryptoDisclaimerUiModel) {
        showContent()
        showDisclaimer(disclaimer = highRiskDisclaimer)
    }

    private fun CryptoBonusView.showProfit(profit: CryptoBonusProfitConfig) {
        showGrantedBonus(
            grantedAmount = profit.formattedGrantedAmount,
            grantedCryptoRate = profit.cryptoRateOnGrant,
            cryptoCurrency = profit.cryptoCurrencyDisplayCode,
            profitCap = profit.formattedProfitCapAmount
        )
    }

    private fun CryptoBonusView.showProfitClaim(cryptoBonusClaimConfig: CryptoBonusClaimConfig) {
        showClaimConfig(cryptoBonusClaimConfig = cryptoBonusClaimConfig)
    }

    /**
     * Enrollment details are always passed to the view, even when null. The bonus message card is
     * shown only when the mapper returns one.
     */
    private fun updateBonusStatus(cryptoBonusStatus: CryptoBonusStatus) {
        val enrollment = cryptoBonusMapper.toBonusDetails(status = cryptoBonusStatus)
        ui { showEnrollmentConfig(enrollmentConfig = enrollment) }

        val bonusMessage = cryptoBonusMapper.toBonusMessage(status = cryptoBonusStatus)
        bonusMessage?.let { ui { showBonusStatus(it) } }
    }

    private fun CryptoBonusView.showBonusStatus(bonusCard: CryptoBonusCard) {
        showContent()
        showBonusConfig(config = bonusCard)
    }

    private suspend fun loadCryptoBonusStatus(): CryptoBonusStatus {
        // fall back to the sign-up status when the check fails
        return runCatching {
            // Any exception from the interactor yields the NotEligibleStatus object imported as
            // SignupStatus, so a failed status check does not fail the widget load.
            checkCryptoBonusStatusInteractor.checkStatus()
        }.getOrElse {
            SignupStatus
        }
    }

    private suspend fun CoroutineScope.loadWidgetData() {
        // load data concurrently
        val loadCryptoBonusStatusDeferred = async { loadCryptoBonusStatus() }
        val loadDisclaimersDeferred = async { cryptoDisclaimersRepository.loadCryptoDisclaimers() }

        // The wallet fetch and the rate load run one after the other while both async loads
        // proceed. Rates are quoted in the active wallet's currency.
        val wallet = walletAccountRepository.fetchActiveWalletAccount()
        val exchangeRates = cryptoExchangeRateRepository.load(quoteCurrencyId = wallet.currency.id)
        val disclaimers = loadDisclaimersDeferred.await()
        // Only the disclaimer keyed HIGH_RISK_NOT_PROTECTED becomes the high-risk model. It is
        // null when no disclaimer has that key.
        val highRiskDisclaimer = disclaimers.find {
            it.key == RiskWarningType.HIGH_RISK_NOT_PROTECTED
        }?.let { cryptoDisclaimerUiMapper.map(it) }

        val gdaTaxIdDisclaimer = regulatoryDisclaimerUiMapper.map(
            disclaimers = disclaimers,
        )
        // The regulatory disclaimer is shown before the bonus status is awaited, so a slow status
        // check does not delay it.
        showDisclaimer(disclaimer = gdaTaxIdDisclaimer)

        val cryptoBonusStatus = loadCryptoBonusStatusDeferred.await()
        handleBonusStatus(highRiskDisclaimer, cryptoBonusStatus, exchangeRates)
    }

    private fun handleBonusStatus(
        highRiskDisclaimer: CryptoDisclaimerUiModel?,
        cryptoBonusStatus: CryptoBonusStatus,
        exchangeRates: List<CryptoExchangeRate>
    ) {
        // A high-risk disclaimer replaces the enrollment details and the bonus message. The profit
        // config below is still updated in both cases.
        if (highRiskDisclaimer != null) {
            ui { showHighRiskDisclaimer(highRiskDisclaimer) }
        } else {
            updateBonusStatus(cryptoBonusStatus)
        }

        updateExchangeRates(cryptoBonusStatus, exchangeRates)
    }

    private fun updateExchangeRates(
        cryptoBonusStatus: CryptoBonusStatus,
        exchangeRates: List<CryptoExchangeRate>
    ) {
        // Only SignedUpStatus carries a crypto currency. For any other status the id is null and
        // the rate lookup runs with null.
        val status = cryptoBonusStatus as? SignedUpStatus
        val cryptoCurrencyId = status?.cryptoCurrency?.id

        val cryptoExchangeRate: CryptoExchangeRate? =
            exchangeRates.find { it.baseCurrencyId == cryptoCurrencyId }

        // For example, a SignedUpStatus whose crypto currency id matches a rate's baseCurrencyId
        // passes that rate's rateScale to the mapper. With no match, the mapper gets null.
        val cryptoRateScale = cryptoExchangeRate?.rateScale

        val profitConfig = cryptoBonusMapper.toProfitConfig(
            status = cryptoBonusStatus,
            rateScale = cryptoRateScale,
        )

        showProfitConfig(profitConfig = profitConfig)
        // The refresh starts only when the mapper yields a profit config, and every periodic
        // update reuses this rate scale.
        if (profitConfig != null) {
            scheduleBonusRefresh(cryptoRateScale)
        }
    }

    private fun showProfitConfig(profitConfig: CryptoBonusProfitConfig?) {
        ui { showProfitConfigView(profitConfig) }

        // The card is hidden when there is no config or the mapper yields no card model for it.
        // The config itself reaches the view even when null.
        profitConfig
            ?.let { cryptoBonusMapper.toProfitCardModel(profitConfig = it) }
            ?.let { ui { showCardInfo(cardUiModel = it) } }
            ?: ui { hideCardInfo() }
    }

    /**
     * A null config goes straight to showEnrollmentError. Otherwise progress is shown and the KYC
     * status is fetched in a new coroutine, where a null status shows the error. If that coroutine
     * cannot be launched at all, the error is shown here instead.
     */
    private fun showEnrollment(enrollmentConfig: CryptoBonusEnrollmentConfig?) {
        if (enrollmentConfig != null) {
            ui { showEnrollmentLoading() }

            val enrollmentShown = tryLaunch {
                val kycStatus = kycSharedApi.fetchKycStatus() ?: return@tryLaunch ui { showEnrollmentError() }
                ui { showEnrollment(kycStatus, enrollmentConfig) }
            }
            if (enrollmentShown != null) {
                return
            }
        }
        ui { showEnrollmentError() }
    }

    /**
     * Runs the action on the view, with the view as receiver only (so `it` stays the caller's).
     */
    private fun ui(action: CryptoBonusView.() -> Unit) = applyOnView { view -> view.action() }

    /**
     * Starts the block in the presenter scope; null when it could not be started.
     */
    private fun tryLaunch(block: suspend CoroutineScope.() -> Unit): Job? =
        runCatching { launchCoroutine(block) }.getOrNull()

    private fun scheduleBonusRefresh(cryptoRateScale: Int?) {
        // The condition is true when no job exists or the previous one has completed, so repeated
        // profit configs never start a second collector while one is active.
        if (scheduledRefreshJob?.isCompleted != false) {
            scheduledRefreshJob = launchCoroutine {
                // retry() with no arguments resubscribes after any upstream exception, so the
                // periodic check keeps running until the job is cancelled.
                checkCryptoBonusStatusInteractor.scheduleProfitCheckPeriodically().retry().collect { status ->
                    val profit = cryptoBonusMapper.toProfitConfig(
                        status = status,
                        rateScale = cryptoRateScale,
                    )
                    showProfitConfig(profitConfig = profit)
                }
            }
        }
    }
}
