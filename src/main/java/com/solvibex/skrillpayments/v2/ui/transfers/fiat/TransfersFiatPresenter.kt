/*
 * Drives the fiat transfers screen. init shows an initial state, fetches levels info and the
 * transaction fee in async children while loading a withdraw option, and bundles the three results
 * into CardsInfo. On success, applyLoadedState pushes card-details visibility, eligibility, fee,
 * levels disclaimer and the withdraw card to the view. On any failure, handleFailure pushes the
 * same sections with null data and then an error state. Click handlers either start the KYC flow
 * through showTaldaVik with REQUEST_CODE_KYC or check regulatory actions from cryptoSharedApi, and
 * every view update goes through applyOnView.
 */
package com.solvibex.skrillpayments.v2.ui.transfers.fiat

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.moneytransfer.common.domain.MoneyTransferEligibilityResolver
import app.p2p.repository.SendMoneyRepository
import com.fenretia.wallet.p2p.utils.SendMoneyHelper
import com.fenretia.wallet.shared.kyc.KycSharedApi
import session.SessionStorage
import com.fenretia.wallet.shared.utils.AccountUtils
import com.fenretia.wallet.withdraw.domain.repository.interactor.GetEvmeBexOptionInteractor
import com.fenretia.wallet.withdraw.ui.options.mapper.InstrumentStatusToKycActionMapper
import com.fenretia.wallet.withdraw.ui.options.mapper.WithdrawOptionItemInstrumentMapper
import cryptoapi.CryptoSharedApi
import cryptocurrency.CryptoCurrency
import cryptomodel.RegulatoryAction
import fee.TransfersP2pFeeMapper
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kyc2.KycConfiguration
import taldavik.KycStartingPoint
import levels.Level
import app.vip.levels.LevelsInfo
import levels.LevelsRequirement
import levelsapi.LevelsSharedApi
import withdrawal.WithdrawOption
import withdrawui.EvmeBexOptionUiModel
import withdrawui.KycAction
import withdrawui.WithdrawInfoUiModel

/**
 * presenterFacade is handed only to BasePresenter; the other dependencies are kept as fields for
 * the loading and click paths below.
 */
class TransfersFiatPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    private val levelsSharedApi: LevelsSharedApi,
    private val sendMoneyRepository: SendMoneyRepository,
    private val sendMoneyHelper: SendMoneyHelper,
    private val moneyTransferEligibilityResolver: MoneyTransferEligibilityResolver,
    private val sessionStorage: SessionStorage,
    private val kycSharedApi: KycSharedApi,
    private val transfersP2pFeeMapper: TransfersP2pFeeMapper,
    private val resources: Resources,
    private val getEvmeBexOptionInteractor: GetEvmeBexOptionInteractor,
    private val withdrawOptionItemInstrumentMapper: WithdrawOptionItemInstrumentMapper,
    private val cryptoSharedApi: CryptoSharedApi,
    private val instrumentStatusToKycActionMapper: InstrumentStatusToKycActionMapper
) : BasePresenter<TransfersFiatContract.View>(presenterFacade), TransfersFiatContract.Presenter {

    /**
     * showInitialState runs at once, before anything loads, so the view has a state while the
     * coroutine below is still fetching.
     */
    override fun init(accountId: String, currency: CryptoCurrency) {
        applyOnView { showInitialState() }
        launchOnView {
            kotlin
                .runCatching {
                    // coroutineScope ties both async children to this block, so an exception in
                    // either cancels the other and is rethrown here, where runCatching turns it
                    // into the failure branch.
                    coroutineScope {
                        // Levels info and the transaction fee load in parallel with the withdraw option
                        val levelsInfoDeferred: Deferred<LevelsInfo> = async { levelsSharedApi.getLevelsInfo() }
                        val sendTransactionFeeDeferred: Deferred<BigDecimal?> = async {
                            sendMoneyRepository.getTransactionFee(accountId).fee
                        }
                        val evmeBexOption: WithdrawOption? =
                            getEvmeBexOptionInteractor.getEvmeBexOption(accountId = accountId)
                        // showWithdrawOption fires as soon as the option is known, before the
                        // levels and fee awaits finish; a null option skips it and leaves the UI
                        // model null, which later shows the error state in updateEvmeBexCard.
                        val evmeBexOptionDependingOnInstrument =
                            evmeBexOption?.let { withdrawOption ->
                                applyOnView { showWithdrawOption(withdrawOption) }

                                evmeBexOptionFor(
                                    withdrawOption = withdrawOption,
                                    currency = currency
                                )
                            }

                        // Both awaits must succeed for CardsInfo to be built, so one failed
                        // request sends the whole load to onFailure.
                        CardsInfo(
                            levelsInfo = levelsInfoDeferred.await(),
                            sendTransactionFee = sendTransactionFeeDeferred.await(),
                            evmeBexOptionUiModel = evmeBexOptionDependingOnInstrument
                        )
                    }
                }.onSuccess { cardsInfo ->
                    applyLoadedState(cardsInfo = cardsInfo)
                }.onFailure {
                    // The fee error is shown first; handleFailure then redraws each section as if
                    // no data had arrived.
                    applyOnView { showFeeError() }
                    handleFailure(t = it)
                }
        }
    }

    override fun onWithdrawOptionClicked(withdrawOption: WithdrawOption) {
        // The mapper decides the action from the option's instrument status; any action other than
        // the two handled here leaves the tap with no effect.
        when (instrumentStatusToKycActionMapper.map(withdrawOption)) {
            KycAction.OPEN_WEB_LINK -> applyOnView { openUrl("https://account.wallet.example/wallet/ng/withdraw") }
            KycAction.PROCEED_TO_KYC -> handleKycStatus(withdrawOption)
            else -> Unit
        }
    }

    /**
     * Only LEARN_MORE, VERIFY_IDENTITY and ADD_MONEY react; other requirements fall through to
     * Unit.
     */
    override fun onSendDisclaimerClicked(requirement: LevelsRequirement) {
        when (requirement) {
            LevelsRequirement.LEARN_MORE -> applyOnView { showLevelsLearnMore() }
            LevelsRequirement.VERIFY_IDENTITY -> {
                // The loading state stays up until the KYC status request returns, and both
                // outcomes hide it with hideKycProgress.
                applyOnView { showLoadingState() }
                launchOnView {
                    kotlin
                        .runCatching {
                            kycSharedApi.getKycStatus()
                        }.onSuccess { kycStatus ->
                            applyOnView { hideKycProgress() }

                            applyOnView {
                                showTaldaVik(
                                    configuration = KycConfiguration(
                                        kycStatus = kycStatus,
                                    ),
                                    requestCode = REQUEST_CODE_KYC,
                                    startingPoint = KycStartingPoint.UNKNOWN
                                )
                            }
                        }.onFailure {
                            // On failure the progress is hidden and the exception is tracked, and
                            // the KYC screen is not opened.
                            applyOnView { hideKycProgress() }
                            tracker.trackException(IllegalArgumentException("Trying to start kyc flow with kyc status == null"))
                        }
                }
            }

            LevelsRequirement.ADD_MONEY -> applyOnView { showAddMoneyInfo() }

            else -> Unit
        }
    }

    override fun onEvmeBexOptionChanged(
        isVisible: Boolean,
        withdrawOption: WithdrawOption?
    ) {
        // Both a visible card and a non-null option are needed, so hiding the card or passing null
        // never changes the view.
        if (isVisible && withdrawOption != null) {
            applyOnView { showEvmeBexOption(withdrawOption) }
        }
    }

    override fun onSendMoneyButtonClicked() {
        if (sendMoneyHelper.isSendCardUnavailable()) {
            applyOnView { showCardUnavailable() }
        } else {
            applyOnView { showCardDetailsNotAvailable() }
        }
    }

    /**
     * The loading state is shown before the regulatory actions are fetched, and hideKycProgress
     * clears it once they arrive, before either branch runs.
     */
    override fun onEvmeBexCardClicked(withdrawOption: WithdrawOption?) {
        applyOnView { showLoadingState() }
        launchOnViewSafely {
            val withdrawOptions = cryptoSharedApi.getRegulatoryActions()
            applyOnView { hideKycProgress() }

            // Only the first SubmitTaxId action is used, and the safe cast keeps any other action
            // type out of taxIdAction.
            val taxIdAction = withdrawOptions.firstOrNull {
                it is RegulatoryAction.SubmitTaxId
            } as? RegulatoryAction.SubmitTaxId

            // A pending tax ID submission takes priority: the withdraw option is shown only when
            // there is no tax ID action and the option is non-null.
            if (taxIdAction != null) {
                applyOnView { showTaxIdSubmit(taxIdSubmitAction = taxIdAction) }
            } else {
                if (withdrawOption != null) {
                    applyOnView { showEvmeBexOption(withdrawOption) }
                }
            }
        }
    }

    override fun onSendInfoClicked() {
        applyOnView { showInstantFeeInfo() }
    }

    override fun onRetryClicked() {
        applyOnView { showRetryDialog() }
    }

    override fun onResume() {
        applyOnView { showEmptyState() }
    }

    /**
     * Each required status opens the KYC flow at its own starting point. requireNotNull throws if
     * the session holds no kycStatus when the view lambda runs.
     */
    private fun handleKycStatus(withdrawOption: WithdrawOption) {
        when (withdrawOption.kycStatus) {
            WithdrawOption.KYCStatus.ADDRESS_REQUIRED ->
                applyOnView {
                    showTaldaVik(
                        configuration = KycConfiguration(
                            kycStatus = requireNotNull(sessionStorage.kycStatus),
                        ),
                        requestCode = REQUEST_CODE_KYC,
                        startingPoint = KycStartingPoint.ADDRESS
                    )
                }

            // This branch alone sets isKycMrToIf and passes an extra positional false, while still
            // starting at ID like FULL_REQUIRED.
            WithdrawOption.KYCStatus.ID_AND_MROIF_REQUIRED ->
                applyOnView {
                    showTaldaVik(
                        configuration = KycConfiguration(
                            kycStatus = requireNotNull(sessionStorage.kycStatus),
                            isKycMrToIf = true,
                            false
                        ),
                        requestCode = REQUEST_CODE_KYC,
                        startingPoint = KycStartingPoint.ID
                    )
                }

            WithdrawOption.KYCStatus.FULL_REQUIRED ->
                applyOnView {
                    showTaldaVik(
                        configuration = KycConfiguration(
                            kycStatus = requireNotNull(sessionStorage.kycStatus),
                        ),
                        requestCode = REQUEST_CODE_KYC,
                        startingPoint = KycStartingPoint.ID
                    )
                }

            // IN_PROGRESS and UNKNOWN do nothing, so a tap while verification is pending has no
            // visible effect.
            WithdrawOption.KYCStatus.IN_PROGRESS -> Unit

            // A verified user goes through the same regulatory-action check as a direct card tap.
            WithdrawOption.KYCStatus.OK -> onEvmeBexCardClicked(withdrawOption = withdrawOption)

            WithdrawOption.KYCStatus.UNKNOWN -> Unit
        }
    }

    private fun updateCardDetailsVisibility() {
        if (sendMoneyHelper.shouldShowSendCardDetails()) {
            applyOnView { showSendCardDetails() }
        } else {
            applyOnView { hideSendCardDetails() }
        }
    }

    private fun updateLevelsRequirement(levelsInfo: LevelsInfo?) {
        // A null levelsInfo on the failure path, a restricted account type, or any level other
        // than BASE shows account restricted and skips the requirement lookup.
        if (levelsInfo == null || AccountUtils.isRestricted(sessionStorage.accountType) || levelsInfo.level != Level.BASE) {
            applyOnView { showAccountRestricted() }

            return
        }

        // The requirement comes from the user's progress and the level's requirements, and the
        // branches below turn it into the matching disclaimer strings.
        val levelsRequirement = levelsSharedApi.getLevelsRequirement(levelsInfo.progress, levelsInfo.requirements)

        when (levelsRequirement) {
            LevelsRequirement.LEARN_MORE ->
                applyOnView {
                    showLevelsDisclaimer(
                        R.string.levels_p2p_learn_more_disclaimer,
                        R.string.levels_p2p_learn_more_disclaimer_highlight,
                        levelsRequirement
                    )
                }

            LevelsRequirement.ADD_MONEY ->
                applyOnView {
                    showLevelsDisclaimer(
                        R.string.levels_p2p_add_money_disclaimer,
                        R.string.levels_p2p_add_money_disclaimer_highlight,
                        levelsRequirement
                    )
                }

            LevelsRequirement.VERIFY_IDENTITY ->
                applyOnView {
                    showLevelsDisclaimer(
                        R.string.levels_p2p_verify_account_disclaimer,
                        R.string.levels_p2p_verify_account_disclaimer_highlight,
                        levelsRequirement
                    )
                }

            // ALREADY_APPLIED gets the same restricted view as the early return above, not a
            // disclaimer.
            LevelsRequirement.ALREADY_APPLIED -> applyOnView { showAccountRestricted() }

            else -> Unit
        }
    }

    private fun updateMoneyTransferEligibility() {
        if (moneyTransferEligibilityResolver.isEligible()) {
            applyOnView { showTransferEligible() }
        } else {
            applyOnView { showTransferNotEligible() }
        }
    }

    /**
     * The order mirrors applyLoadedState. Because the fee and levels info are passed as null, the
     * fee row gets only its label if the mapper returns null, and levels shows account restricted;
     * showErrorState comes last.
     */
    private fun handleFailure(t: Throwable) {
        showError(t)
        updateCardDetailsVisibility()
        updateMoneyTransferEligibility()
        updateInstantFee(sendTransactionFee = null)
        updateLevelsRequirement(levelsInfo = null)
        applyOnView { showErrorState() }
    }

    /**
     * A null evmeBexOptionUiModel makes both updateEvmeBexCard and updateEvmeBexInfo take their
     * error branches, so showErrorState and showUnknownError both fire.
     */
    private fun applyLoadedState(cardsInfo: CardsInfo) {
        updateCardDetailsVisibility()
        updateMoneyTransferEligibility()
        updateInstantFee(sendTransactionFee = cardsInfo.sendTransactionFee)
        updateLevelsRequirement(levelsInfo = cardsInfo.levelsInfo)
        updateEvmeBexCard(cardsInfo.evmeBexOptionUiModel)
        updateEvmeBexInfo(cardsInfo.evmeBexOptionUiModel?.withdrawInfo)
    }

    /**
     * The label is always resolved; the fee value is added only when the mapper returns non-null,
     * otherwise just the label is shown.
     */
    private fun updateInstantFee(sendTransactionFee: BigDecimal?) {
        val instantFeeLabel =
            resources.getString(R.string.p2p_send_card_details_instant)

        transfersP2pFeeMapper
            .map(sendTransactionFee)
            ?.let {
                applyOnView { showInstantFee(instantFeeLabel, it) }
            } ?: run {
            applyOnView { showInstantFeeLabel(instantFeeLabel) }
        }
    }

    private fun updateEvmeBexCard(
        evmeBexOptionUiModel: EvmeBexOptionUiModel?
    ) {
        if (evmeBexOptionUiModel != null) {
            applyOnView { showEvmeBexCard(evmeBexOptionUiModel) }
        } else {
            applyOnView { showErrorState() }
        }
    }

    /**
     * The option is mapped with the screen's currency code, then converted to the UI model that
     * carries withdrawInfo for updateEvmeBexInfo.
     */
    private fun evmeBexOptionFor(
        withdrawOption: WithdrawOption,
        currency: CryptoCurrency
    ) = withdrawOptionItemInstrumentMapper.map(withdrawOption, currency.currencyCode).toUiModel()

    private fun updateEvmeBexInfo(
        withdrawInfoUiModel: WithdrawInfoUiModel?
    ) {
        if (withdrawInfoUiModel != null) {
            applyOnView { showEvmeBexSummary(withdrawInfoUiModel) }
        } else {
            applyOnView { showUnknownError() }
        }
    }

    /**
     * levelsInfo is non-null because it is only built after a successful await, while the fee and
     * the UI model may still be null.
     */
    private data class CardsInfo(
        val levelsInfo: LevelsInfo,
        val sendTransactionFee: BigDecimal?,
        val evmeBexOptionUiModel: EvmeBexOptionUiModel?
    )

    companion object {
        /**
         * Every showTaldaVik call passes this request code, and its visibility for tests lets them
         * match it.
         */
        @VisibleForTesting
        const val REQUEST_CODE_KYC = 10
    }
}
