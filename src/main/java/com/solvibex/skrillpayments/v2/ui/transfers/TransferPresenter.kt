/*
 * Runs a transfers screen with two cards and a VIP requirement disclaimer. init and some KYC
 * results call loadAllCards, which loads levels info in a coroutine, hides progress, and then
 * refreshes the first card, the second card and the disclaimer, in that order. Send and request
 * first resolve a wallet account, fetching a fresh one when the cached one is missing or in
 * crypto. The VERIFY_IDENTITY disclaimer fetches the KYC status and launches KYC with it, or hides
 * loading and logs an error.
 */
package com.solvibex.skrillpayments.v2.ui.transfers

import android.content.res.Resources
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import activityresult.isUsTerritory
import kotlinx.coroutines.coroutineScope
import kyc.KycRepository2
import kyc2.KycConfiguration
import kyc2.KycRequirement
import kyc3.KycStatus
import levels.VipLevelsInteractor
import app.moneytransfer.payments.PaymentMethodRouter
import app.auth3.ModelProvider
import app.p2p.errors.SendMoneyAvailability
import session.SessionStorage
import session.WalletAccountRepository
import session.WalletAccountSource
import app.vip.levels.LevelsInfo
import app.vip.levels.RequirementAction
import app.vip.levels.VipLevelType
import wallet.model.WalletAccount

/**
 * Handles the TransferContract callbacks, and every view change goes through applyOnView.
 */
class TransferPresenter(
    private val walletAccountRepository: WalletAccountSource,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val levelsSharedApi: VipLevelsInteractor,
    private val sendMoneyHelper: SendMoneyAvailability,
    private val moneyTransferEligibilityResolver: PaymentMethodRouter,
    private val resources: Resources,
    private val sessionStorage: SessionStorage,
    private val kycSharedApi: KycRepository2,
    presenterFacade: ModelProvider
) : BasePresenter<TransferView>(presenterFacade), TransferContract {

    private fun reportError(throwable: Throwable) = errorLogger.reportError(throwable)

    /**
     * Does the same refresh as showLevelsInfo but passes null, so the requirement step always
     * clears the first card after a failed load.
     */
    private fun showError(it: Throwable) {
        reportError(it)
        updateMoneyTransferActions()
        updateCardActions()
        showLevelsRequirement(null)
    }

    private fun showLevelsInfo(levelsInfo: LevelsInfo) {
        updateMoneyTransferActions()
        updateCardActions()
        showLevelsRequirement(levelsInfo)
    }

    /**
     * Hides the loading shown by the VERIFY_IDENTITY click, then launches KYC with the fetched
     * status and an UNKNOWN requirement.
     */
    private fun showKycStatus(kycStatus: KycStatus) {
        applyOnView { view ->
            view.hideLoading()
            view.launchKyc(
                KycConfiguration(kycStatus),
                KycRequirement.UNKNOWN
            )
        }
    }

    /**
     * Sets the first card's visibility only; showLevelsRequirement runs after it and may clear or
     * fill that same card, so the calling order matters.
     */
    private fun updateMoneyTransferActions() {
        if (sendMoneyHelper.isProfileSettingDisabled()) {
            applyOnView { view ->
                view.setFirstCardTags()
                view.showFirstCard()
            }
        } else {
            applyOnView { view ->
                view.hideFirstCard()
            }
        }
    }

    private fun showLevelsRequirement(levelsInfo: LevelsInfo?) {
        // The card is cleared when levels info is absent, when the phone number counts as US
        // territory, or when the level is not BASE. Only BASE users outside the US reach
        // resolveKycStep.
        if (levelsInfo == null || isUsTerritory(sessionStorage.getPhoneNumber()) || levelsInfo.currentLevel != VipLevelType.BASE) {
            applyOnView { view -> view.clearFirstCard() }
        } else {
            val requirement = levelsSharedApi.resolveKycStep(
                levelsInfo.kycStatus,
                levelsInfo.hasEligibleDeposit
            )
            // Each action maps to its own title and description pair. The action is also handed to
            // the view so a click can come back through onRequirementDisclaimerClicked. For
            // example, BASE level with a non-US phone and ADD_MONEY shows the deposit texts.
            when (requirement) {
                RequirementAction.LEARN_MORE -> {
                    applyOnView { view -> view.showRequirementDisclaimer(
                        R.string.p2p_vip_home_requirement_more_benefits_title,
                        R.string.p2p_vip_home_requirement_more_benefits_description,
                        requirement
                    ) }
                }
                RequirementAction.ADD_MONEY -> {
                    applyOnView { view -> view.showRequirementDisclaimer(
                        R.string.p2p_vip_home_requirement_deposit_title,
                        R.string.p2p_vip_home_requirement_deposit_description,
                        requirement
                    ) }
                }
                RequirementAction.VERIFY_IDENTITY -> {
                    applyOnView { view -> view.showRequirementDisclaimer(
                        R.string.p2p_vip_home_requirement_identity_title,
                        R.string.p2p_vip_home_requirement_identity_description,
                        requirement
                    ) }
                }
                RequirementAction.ALREADY_APPLIED -> {
                    applyOnView { view -> view.clearFirstCard() }
                }
            }
        }
    }

    /**
     * The second card is shown when the router reports at least one available route, and hidden
     * otherwise.
     */
    private fun updateCardActions() {
        if (moneyTransferEligibilityResolver.isAnyRouteAvailable()) {
            applyOnView { view ->
                view.showSecondCard()
            }
        } else {
            applyOnView { view ->
                view.hideSecondCard()
            }
        }
    }

    private fun loadAllCards() {
        launchInScope {
            // Any exception from loading levels info becomes a failure result, so the screen falls
            // back to showError instead of the coroutine failing.
            runCatching { coroutineScope { levelsSharedApi.loadLevelsInfo() } }
                .onSuccess {
                    // Progress is hidden on both branches before the cards are refreshed.
                    applyOnView { view ->
                        view.hideProgress()
                    }
                    showLevelsInfo(it)
                }
                .onFailure {
                    applyOnView { view ->
                        view.hideProgress()
                    }
                    showError(it)
                }
        }
    }

    private suspend fun loadWalletAccount(): WalletAccount {
        val walletAccount = currentWalletAccountRepository.getWalletAccount()
        // A cached account is reused unless it is null or its currency is crypto. Otherwise the
        // active account is fetched and saved, so later calls reuse it. A fetch failure goes up to
        // the caller's runCatching.
        return if (walletAccount == null || walletAccount.currency.isCrypto) {
            walletAccountRepository.fetchActiveWalletAccount().also {
                currentWalletAccountRepository.saveWalletAccount(it)
            }
        } else {
            walletAccount
        }
    }

    override fun onThirdMethodSelected() {
        launchInScope {
            runCatching {
                loadWalletAccount()
            }.onSuccess { walletAccount ->
                val currency = walletAccount.currency
                // The request flow opens only when the profile setting is enabled; otherwise the
                // coming-soon screen is shown. This check is separate from the
                // isProfileSettingDisabled check that controls the first card.
                if (sendMoneyHelper.isProfileSettingEnabled()) {
                    applyOnView { view -> view.openRequestFrom(currency) }
                } else {
                    applyOnView { view -> view.openRequestMoneyComingSoon() }
                }
            }.onFailure {
                // A failure here is only reported, and nothing is shown on the view.
                reportError(it)
            }
        }
    }

    override fun onTagMethodSelected() {
        launchInScope {
            runCatching {
                loadWalletAccount()
            }.onSuccess { walletAccount ->
                applyOnView { view -> view.openSendMoney(walletAccount.currency) }
            }.onFailure {
                reportError(it)
            }
        }
    }

    override fun onKycResult(result: KycActivityResult) {
        // Completed, InProgress and NetverifyError reload every card so the disclaimer reflects
        // the new KYC state. Failed and Canceled leave the screen as it is.
        when (result) {
            KycActivityResult.Completed,
            KycActivityResult.InProgress,
            KycActivityResult.NetverifyError -> {
                loadAllCards()
            }
            KycActivityResult.Failed,
            KycActivityResult.Canceled -> {
                // do nothing
            }
        }
    }

    /**
     * Starts the first load. This method does not show progress itself; loadAllCards only hides it
     * when the load ends.
     */
    override fun init() {
        loadAllCards()
    }

    override fun onFirstMethodSelected() {
        applyOnView { view -> view.startWithdraw() }
    }

    override fun onSecondMethodSelected() {
        applyOnView { view -> view.openMoneyTransfer() }
    }

    override fun onRequirementDisclaimerClicked(requirement: RequirementAction) {
        when (requirement) {
            RequirementAction.LEARN_MORE -> {
                applyOnView {
                    it.openLevels()
                }
            }
            RequirementAction.ADD_MONEY -> {
                applyOnView {
                    it.startDeposit()
                }
            }
            RequirementAction.VERIFY_IDENTITY -> {
                applyOnView {
                    it.showLoading()
                }

                launchInScope {
                    // requireNotNull turns a null status into an IllegalArgumentException. That
                    // exception, and any error from the fetch, lands in onFailure, which hides
                    // loading and logs the same fixed message.
                    runCatching { requireNotNull(kycSharedApi.fetchKycStatus()) }
                        .onSuccess {
                            showKycStatus(it)
                        }
                        .onFailure {
                            applyOnView { view ->
                                view.hideLoading()
                            }
                            errorLogger.logError(IllegalArgumentException("Trying to start kyc flow with kyc status == null"))
                        }
                }
            }
            // showLevelsRequirement clears the card for this action instead of showing a
            // disclaimer, so a click with it is simply ignored.
            RequirementAction.ALREADY_APPLIED -> {
                // do nothing
            }
        }
    }
}
