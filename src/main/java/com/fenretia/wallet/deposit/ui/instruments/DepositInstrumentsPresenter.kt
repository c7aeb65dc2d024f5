/*
 * Presents the saved deposit cards or bank accounts for one deposit flow and routes the user's
 * choices on that screen. init stores the flow parameters, sets the title, loads the payment
 * options group and the instruments at the same time, and wraps them in a Card or Bank config.
 * That config drives the sorted list, the limit banner and whether the submit button shows. Plaid
 * results, activity results and agreement changes first reload deposit option groups in the
 * repository and then run init again. depositFlowParams is set only by init, so init must run
 * before any reload path or showInstruments reads it.
 */
package com.fenretia.wallet.deposit.ui.instruments

import android.app.Activity
import androidx.annotation.VisibleForTesting
import app.res3.StyleIds
import card.details.CardDetailsParams
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import activityresult.CountryCodes
import deposit6.BankDepositOption
import deposit6.CardBrand
import deposit6.OptionType as DepositOptionType
import deposit6.FundsSourceType as InstrumentType
import deposit6.MaxCards
import deposit6.OptionsGroup
import deposit6.PaymentMethodType
import deposit6.UnknownDepositOption
import app.auth3.ModelProvider
import deposit3.DepositFlowParams
import deposit.ui.limits.DepositInstrumentUiMapper
import deposit.ui.limits.DepositLimitStatusCalculator
import deposit.instruments.model.DepositInstrumentsUiModel
import deposit.instruments.model.KycLimitStatus
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kyc.KycRules
import kyc.KycRepository2 as KycSharedApi
import app.deposit2.PlaidOptionMapper
import app.plaid.PlaidResult
import app.plaid.TorteBexStatus
import deposit.verification.BaseDepositPresenter
import app.consent2.DepositOptionTypeResolver
import app.consent2.DepositPurposeResolver
import session.SessionStorage
import app.deposit6.DepositMethodUsageTracker

/**
 * View calls all go through runOnView; sessionStorage, kycStatusHelper and errorLogger are reached
 * through the BaseDepositPresenter base class.
 */
class DepositInstrumentsPresenter(
    private val depositOptionsRepository: DepositOptionsRepository,
    private val depositInstrumentMapper: DepositInstrumentUiMapper,
    private val depositInstrumentCardLimitMapper: DepositLimitStatusCalculator,
    private val kycSharedApi: KycSharedApi,
    private val depositMethodSelectedUsageEventInteractor: DepositMethodUsageTracker,
    private val plaidOptionMapper: PlaidOptionMapper,
    private val plaidResolver: DepositOptionTypeResolver,
    private val getAssociatedPurposeHelper: DepositPurposeResolver,
    sessionStorage: SessionStorage,
    kycStatusHelper: KycRules,
    presenterFacade: ModelProvider
) : BaseDepositPresenter<DepositInstrumentsView>(sessionStorage, kycStatusHelper, presenterFacade),
    DepositInstrumentsPresenter2 {

    companion object {
        /**
         * Passed to launchActivation when the ACH flow has to verify the mobile number first; it
         * is visible so tests can match it.
         */
        @VisibleForTesting
        const val REQUEST_CODE_MOBILE_VERIFICATION = 114
    }

    /**
     * Assigned only in init. Any reload, and showInstruments when it reads the amount, throws
     * UninitializedPropertyAccessException if init has not run yet.
     */
    private lateinit var depositFlowParams: DepositFlowParams

    override fun loadDepositOptions(
        includeCountries: List<String>,
        depositOptionType: DepositOptionType
    ) {
        // Bank-account types chosen by plaidResolver open Plaid's add-bank flow; every other type
        // goes to the view's own option selection.
        when {
            depositOptionType.isPlaidUsed() -> {
                // When the mapper has no Plaid option for the type, only an
                // IllegalArgumentException is recorded and the view is not touched.
                plaidOptionMapper.toPlaidOption(depositOptionType)?.let { plaidOption ->
                    runOnView { launchPlaidAddBankAccount(plaidOption) }
                } ?: run { errorLogger.recordError(IllegalArgumentException("Plaid does not support $depositOptionType")) }
            }
            else -> {
                // Only BankDepositOption values reach the view as they are; any other option type
                // is replaced by UnknownDepositOption.UNKNOWN.
                runOnView { selectDepositOption(includeCountries, (depositOptionType as? BankDepositOption) ?: UnknownDepositOption.UNKNOWN) }
            }
        }
    }

    override fun submitInstrument(
        depositInstrumentsUiModel: DepositInstrumentsUiModel,
        isGamblingPurpose: Boolean
    ) {
        // The order of the branches matters. An ACH instrument on a US-territory phone with an
        // invalid session goes to mobile activation even when it also carries a Plaid link token.
        // Only after that does a non-empty token trigger a Plaid update.
        when {
            shouldShowAchFlow(depositInstrumentsUiModel.depositOptionType) -> {
                runOnView { launchActivation(REQUEST_CODE_MOBILE_VERIFICATION) }
            }
            depositInstrumentsUiModel.plaidLinkToken.isNotEmpty() -> {
                runOnView { launchPlaidUpdate(depositInstrumentsUiModel.plaidLinkToken) }
            }
            else -> {
                showInstrumentDetails(depositInstrumentsUiModel, isGamblingPurpose)
            }
        }
    }

    override fun onAddClicked() {
        runOnView { openAccountLogin() }
    }

    /**
     * Called from the screen and also from reloadDepositInstruments, which passes false so the
     * unavailable-method dialog is shown only on first entry.
     */
    override fun init(depositFlowParams: DepositFlowParams, shouldShowUnavailableMethodDialog: Boolean) {
        this.depositFlowParams = depositFlowParams

        showInstrumentTypeView(depositFlowParams.instrumentType)
        if (shouldShowUnavailableMethodDialog) {
            runOnView { showMessageDialog() }
        }

        // Progress is shown at the start, and hideProgress is called from showInstruments once the
        // list and limit state have been sent.
        launchWithDefaultErrorHandling {
            coroutineScope {
                runOnView { showProgress() }

                // Both async blocks run concurrently inside coroutineScope. If fetchInstruments
                // throws, the scope cancels the sibling and the exception leaves this block. A
                // failing group load never throws here, because loadDepositOptionsGroup turns
                // failures into null.
                val deferredOptionsGroup = async {
                    loadDepositOptionsGroup(depositFlowParams.optionsGroupType, depositFlowParams.instrumentType)
                }

                val deferredInstruments = async {
                    fetchInstruments(depositFlowParams.optionType, depositFlowParams.instrumentType)
                }

                val optionsGroup = deferredOptionsGroup.await()
                val instruments = deferredInstruments.await()

                val config = buildDepositInstrumentsConfig(
                    flowParams = depositFlowParams,
                    optionsGroup = optionsGroup,
                    instruments = instruments
                )

                showInstruments(config)
            }
        }
    }

    /**
     * Only RESULT_OK refreshes the list; a cancelled or other result leaves the screen as it is.
     */
    override fun onActivityResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> reloadDepositInstrumentsAndRefreshDataInTheCache { reloadAfterActivityResult() }
        }
    }

    /**
     * Declining the agreement does nothing; accepting it refreshes the repository and rebuilds the
     * list.
     */
    override fun onAgreementChanged(isAgreementAccepted: Boolean) {
        if (isAgreementAccepted) {
            reloadDepositInstrumentsAndRefreshDataInTheCache { reloadAfterAgreement() }
        }
    }

    override fun onAddBankClicked() {
        startTaldaVik()
    }

    /**
     * Verified goes to the success path. Unverified refreshes and relaunches Plaid Link with the
     * same option. Loading only shows progress. Failed and Dismissed refresh and rebuild the list.
     * Idle is ignored.
     */
    override fun onPlaidResult(plaidResult: TorteBexStatus) {
        when (plaidResult) {
            is TorteBexStatus.VerificationState.Verified -> handlePlaidSuccess(plaidResult)
            is TorteBexStatus.VerificationState.Unverified -> {
                runOnView { showProgress() }
                // Plaid Link is relaunched only after the repository load finishes, and progress
                // is hidden just before the launch.
                reloadDepositInstrumentsAndRefreshDataInTheCache {
                    runOnView {
                        hideProgress()
                        launchPlaidLink(plaidResult.plaidOption)
                    }
                }
            }
            TorteBexStatus.Loading -> runOnView { showProgress() }
            TorteBexStatus.Failed,
            TorteBexStatus.Dismissed -> {
                runOnView { showProgress() }
                reloadDepositInstrumentsAndRefreshDataInTheCache { reloadAfterPlaidFailure() }
            }
            TorteBexStatus.Idle -> Unit
        }
    }

    override fun onPlaidResult(
        result: PlaidResult,
        depositFlowParams: DepositFlowParams
    ) {
        when (result) {
            // Only SUCCESS rebuilds the list; FAILURE and CANCELED leave the current state on
            // screen.
            PlaidResult.SUCCESS -> reloadDepositInstrumentsAndRefreshDataInTheCache { reloadOnSuccess() }
            PlaidResult.FAILURE,
            PlaidResult.CANCELED -> Unit
        }
    }

    override fun onContinueClicked(depositFlowParams: DepositFlowParams) {
        runOnView { onGamblingPurposeChanged(depositFlowParams.isGamblingPurpose) }
    }

    /**
     * Copies the UI model into CardDetailsParams. The id goes through String.toLong, so a
     * non-numeric id throws NumberFormatException here.
     */
    override fun onInstrumentDetailsRequested(depositInstrumentsUiModel: DepositInstrumentsUiModel) {
        runOnView {
            forwardCardDetails(
                CardDetailsParams(
                    id = depositInstrumentsUiModel.id.toLong(),
                    title = depositInstrumentsUiModel.title,
                    nickname = depositInstrumentsUiModel.nickname,
                    label = depositInstrumentsUiModel.label,
                    progressStartText = depositInstrumentsUiModel.startText,
                    progressEndText = depositInstrumentsUiModel.endText,
                    limitsProgress = depositInstrumentsUiModel.progress,
                    expiryDate = depositInstrumentsUiModel.expiryDate
                )
            )
        }
    }

    /**
     * Progress stays visible until checkPlaidResult either hands the instrument to the view or
     * init rebuilds the screen.
     */
    private fun handlePlaidSuccess(plaidResult: TorteBexStatus.VerificationState.Verified) {
        runOnView { showProgress() }
        reloadDepositInstrumentsAndRefreshDataInTheCache { checkPlaidResult(plaidResult) }
    }

    private fun checkPlaidResult(plaidResult: TorteBexStatus.VerificationState.Verified) {
        // With a verified mobile number the new instrument is selected at once, using the deposit
        // option type mapped back from its Plaid option; otherwise the list is only rebuilt.
        if (plaidResult.isMobileNumberVerified) {
            runOnView {
                handleInstrumentSelection(
                    instrumentId = plaidResult.instrumentId,
                    depositOptionType = plaidOptionMapper.toDepositOptionType(plaidResult.plaidOption)
                )
            }
        } else reloadDepositInstruments()
    }

    private fun DepositOptionType.isPlaidUsed() =
        plaidResolver.isBankAccountType(this)

    /**
     * Runs in its own launched coroutine, so tracking neither delays nor blocks the selection that
     * showInstrumentDetails sends to the view. Instruments whose brand is CardBrand.UNKNOWN
     * produce no event.
     */
    private fun postDepositMethodSelectedEvent(id: String) {
        launchWithDefaultErrorHandling {
            depositOptionsRepository.getDepositInstrument(id)
                .takeIf { it.brand != CardBrand.UNKNOWN }
                ?.let { instrument ->
                    depositMethodSelectedUsageEventInteractor.trackCardMethodSelected(
                        cardBrand = instrument.brand.toString(),
                        lastUsedPurpose = getAssociatedPurposeHelper.findPrimaryPurposeText(
                            instrument.purposePicker.purposes
                        ),
                        purposeOptions = getAssociatedPurposeHelper.getPurposeTexts(
                            instrument.purposePicker
                        )
                    )
                }
        }
    }

    /**
     * The repository load and onDone run in the same coroutine in sequence. onDone therefore sees
     * the refreshed data, and it is skipped if the load throws. The currency comes from
     * depositFlowParams, so init must have run.
     */
    private fun reloadDepositInstrumentsAndRefreshDataInTheCache(onDone: () -> Unit) {
        launchWithDefaultErrorHandling {
            depositOptionsRepository.loadDepositOptionGroups(
                depositFlowParams.currencyId,
                ""
            )

            onDone()
        }
    }

    /**
     * Re-running init repeats the whole first load, including the title, the progress indicator
     * and both concurrent fetches.
     */
    private fun reloadDepositInstruments() {
        init(depositFlowParams, false)
    }

    private fun reloadAfterAgreement() {
        reloadDepositInstruments()
    }

    private fun reloadAfterActivityResult() {
        reloadDepositInstruments()
    }

    private fun reloadOnSuccess() {
        reloadDepositInstruments()
    }

    /**
     * Hides the progress shown by onPlaidResult; init then shows its own progress again for the
     * reload.
     */
    private fun reloadAfterPlaidFailure() {
        runOnView { hideProgress() }
        reloadDepositInstruments()
    }

    /**
     * A null option type compares unequal to ACH and yields false.
     */
    private fun isAchOption(optionType: DepositOptionType?): Boolean = BankDepositOption.ACH == optionType

    /**
     * All three conditions must hold: a US-territory phone number, an invalid session and the ACH
     * option.
     */
    private fun shouldShowAchFlow(optionType: DepositOptionType): Boolean {
        return CountryCodes.isUsTerritory(sessionStorage.getPhoneNumber())
                && !sessionStorage.isSessionValid()
                && isAchOption(optionType)
    }

    /**
     * Sorts by disclaimer type id in ascending order. sortedWith is stable, so ids 2, 1, 2 come
     * out as 1, 2, 2, and the two entries with id 2 keep their repository order.
     */
    private fun showSortedInstruments(instruments: List<DepositInstrumentsConfig.InstrumentWrapper>, amount: String) {
        instruments
            .map { instrument ->
                depositInstrumentMapper.toUiModel(instrument.instrument, instrument.depositOptionType, amount)
            }
            .sortedWith(compareBy { it.disclaimer.disclaimerType.id })
            .also { result ->
                runOnView { showInstruments(result) }
            }
    }

    private fun buildDepositInstrumentsConfig(
        flowParams: DepositFlowParams,
        optionsGroup: OptionsGroup?,
        instruments: List<DepositInstrument>
    ): DepositInstrumentsConfig {
        // The flow's instrument type chooses the config. Only CARD and BANK are supported; OTHER
        // and UNKNOWN record an error and throw.
        return when (flowParams.instrumentType) {
            // The card config needs the options group. If its load failed and returned null,
            // checkNotNull throws IllegalStateException and no list is shown.
            InstrumentType.CARD -> DepositInstrumentsConfig.Card(
                maxCards = checkNotNull(optionsGroup).maxCards,
                instruments = instruments.map {
                    DepositInstrumentsConfig.InstrumentWrapper(
                        depositOptionType = resolveDepositOptionType(
                            depositOptionType = flowParams.optionType,
                            optionsGroup = optionsGroup,
                            depositInstrument = it
                        ),
                        instrument = it
                    )
                }
            )
            // Every bank instrument is tagged with the flow's own option type, without looking at
            // the options group.
            InstrumentType.BANK -> DepositInstrumentsConfig.Bank(
                optionType = flowParams.optionType,
                instruments = instruments.map {
                    DepositInstrumentsConfig.InstrumentWrapper(
                        depositOptionType = flowParams.optionType,
                        instrument = it
                    )
                }
            )
            InstrumentType.OTHER,
            InstrumentType.UNKNOWN -> {
                IllegalStateException("Deposit instruments screen started with unexpected type!")
                    .also { errorLogger.recordError(it) }
                    .run { throw this }
            }
        }
    }

    /**
     * A null KYC status counts as not verified. The list is sent first, then the limit banner,
     * then progress is hidden, and the submit button is updated last.
     */
    private suspend fun showInstruments(config: DepositInstrumentsConfig) {
        val kycStatus = kycSharedApi.getKycStatus()
        val isKycVerified = kycStatus?.let { kycStatusHelper.isKycApproved(it) } ?: false

        showSortedInstruments(
            instruments = config.instruments,
            amount = depositFlowParams.amount
        )
        showInstrumentsForConfig(config, isKycVerified)
        runOnView { hideProgress() }
        updateCardLimitView(config = config, isKycVerified = isKycVerified)
    }

    private suspend fun showInstrumentsForConfig(config: DepositInstrumentsConfig, isKycVerified: Boolean) {
        // The sealed config makes this when exhaustive: cards check the MaxCards limits, and banks
        // look up the option's maximum instrument count.
        when (config) {
            is DepositInstrumentsConfig.Card -> {
                showCardLimitState(
                    maxCards = config.maxCards,
                    instruments = config.instruments.map { it.instrument },
                    isKycVerified = isKycVerified
                )
            }
            is DepositInstrumentsConfig.Bank -> {
                handleBankLimits(config.optionType, config.instruments.map { it.instrument })
            }
        }
    }

    /**
     * Only cards and bank accounts get a title; for other types the view keeps whatever title it
     * already has.
     */
    private fun showInstrumentTypeView(instrumentType: InstrumentType) {
        when (instrumentType) {
            InstrumentType.CARD -> runOnView { setTitle(StyleIds.cardsTitle) }
            InstrumentType.BANK -> runOnView { setTitle(StyleIds.bankAccountsTitle) }
            InstrumentType.OTHER,
            InstrumentType.UNKNOWN -> Unit
        }
    }

    private fun resolveDepositOptionType(
        depositOptionType: DepositOptionType,
        optionsGroup: OptionsGroup,
        depositInstrument: DepositInstrument
    ): DepositOptionType {
        // An explicit option type in the flow is used for every instrument. Otherwise the first
        // group option whose instruments list contains this instrument supplies the type, matched
        // by equals. For example, an instrument listed only under a debit option gets that
        // option's type. An instrument found in no option becomes UNKNOWN.
        return if (depositOptionType != UnknownDepositOption.UNKNOWN) {
            depositOptionType
        } else {
            optionsGroup.options.find { option ->
                option.instruments.contains(depositInstrument)
            }?.type ?: UnknownDepositOption.UNKNOWN
        }
    }

    private fun showCardLimitState(
        maxCards: MaxCards,
        isKycVerified: Boolean,
        instruments: List<DepositInstrument>
    ) {
        // The calculator's status picks the view call. Both not-reached cases show the current
        // count against the matching verified or not-verified maximum.
        when (checkKycLimit(maxCards, isKycVerified, instruments.size)) {
            KycLimitStatus.KYC_VERIFIED_LIMIT_REACHED -> runOnView { showCardLimitReached(maxCards.verified) }
            KycLimitStatus.KYC_NOT_VERIFIED_LIMIT_REACHED -> runOnView { showCanAddInstruments(instruments.size) }
            KycLimitStatus.KYC_NOT_VERIFIED_LIMIT_NOT_REACHED -> runOnView { showInstrumentLimit(instruments.size, maxCards.notVerified) }
            KycLimitStatus.KYC_VERIFIED_LIMIT_NOT_REACHED -> runOnView { showInstrumentLimit(instruments.size, maxCards.verified) }
        }
    }

    private fun checkKycLimit(
        maxCards: MaxCards,
        isKycVerified: Boolean,
        instrumentsCount: Int
    ): KycLimitStatus {
        return depositInstrumentCardLimitMapper.resolveLimitStatus(maxCards, isKycVerified, instrumentsCount)
    }

    /**
     * Any failure, including a thrown repository error, becomes null; only the card config later
     * needs a non-null group.
     */
    private suspend fun loadDepositOptionsGroup(
        optionGroupType: PaymentMethodType,
        instrumentType: InstrumentType
    ): OptionsGroup? {
        return runCatching {
            depositOptionsRepository.getPaymentGroup(
                resolveOptionGroupType(optionGroupType, instrumentType)
            )
        }.getOrNull()
    }

    private fun resolveOptionGroupType(
        type: PaymentMethodType,
        instrumentType: InstrumentType
    ): PaymentMethodType {
        // An UNKNOWN group type falls back by instrument type: CARD uses ADDCARD, and any other
        // instrument type uses ADDBANKACCOUNT.
        return if (type == PaymentMethodType.UNKNOWN) {
            if (instrumentType == InstrumentType.CARD) {
                PaymentMethodType.ADDCARD
            } else {
                PaymentMethodType.ADDBANKACCOUNT
            }
        } else type
    }

    /**
     * An explicit option type narrows the query to that option; otherwise every instrument of the
     * flow's instrument type is loaded.
     */
    private suspend fun fetchInstruments(
        optionType: DepositOptionType,
        instrumentType: InstrumentType
    ) = if (optionType != UnknownDepositOption.UNKNOWN) {
        depositOptionsRepository.getInstrumentsByOptionType(optionType)
    } else {
        depositOptionsRepository.getInstrumentsByType(instrumentType)
    }

    private fun updateCardLimitView(
        config: DepositInstrumentsConfig,
        isKycVerified: Boolean
    ) {
        // The submit button is hidden only for cards at the verified limit. Bank configs and the
        // not-verified limit-reached status keep it visible.
        when {
            config is DepositInstrumentsConfig.Card &&
                    isKycLimitReached(config.maxCards, isKycVerified, config.instruments.size) -> {
                runOnView { hideSubmitButton() }
            }
            else -> runOnView { showSubmitButton() }
        }
    }

    private fun isKycLimitReached(
        maxCards: MaxCards,
        isKycVerified: Boolean,
        instrumentsCount: Int
    ): Boolean = checkKycLimit(maxCards, isKycVerified, instrumentsCount) == KycLimitStatus.KYC_VERIFIED_LIMIT_REACHED

    /**
     * If the option lookup fails, the maximum becomes 0. For example, 2 of 3 accounts shows
     * availability with 3 as the limit, while 3 of 3, or any count against a failed lookup, shows
     * the limit reached.
     */
    private suspend fun handleBankLimits(optionType: DepositOptionType, instruments: List<DepositInstrument>) {
        val option = runCatching {
            depositOptionsRepository.getDepositOption(optionType)
        }.getOrNull()
        val maxInstruments = option?.maxInstrumentsCount ?: 0
        if (instruments.size < maxInstruments) {
            // The allowed countries fall back to an empty list when the option could not be
            // loaded.
            val availableCountries = option?.includeCountries ?: emptyList()
            runOnView {
                showBankAccountsAvailable(
                    includeCountries = availableCountries,
                    depositOptionType = optionType,
                    instrumentCount = instruments.size,
                    bankLimit = maxInstruments
                )
            }
        } else {
            runOnView { showBankLimitReached(maxInstruments) }
        }
    }

    /**
     * Tracking is started before the selection is sent to the view, but the selection does not
     * wait for tracking to finish.
     */
    private fun showInstrumentDetails(model: DepositInstrumentsUiModel, isGamblingPurpose: Boolean) {
        postDepositMethodSelectedEvent(model.id)
        runOnView { handleInstrumentSelection(model.id, model.depositOptionType, isGamblingPurpose) }
    }

    /**
     * Carries what a loaded screen needs: the card branch keeps the MaxCards limits, and the bank
     * branch keeps the option type that handleBankLimits queries.
     */
    private sealed class DepositInstrumentsConfig {
        abstract val instruments: List<InstrumentWrapper>

        data class Card(
            val maxCards: MaxCards,
            override val instruments: List<InstrumentWrapper>
        ) : DepositInstrumentsConfig()

        data class Bank(
            val optionType: DepositOptionType,
            override val instruments: List<InstrumentWrapper>
        ) : DepositInstrumentsConfig()

        /**
         * Pairs each instrument with the deposit option type that was resolved for it, so the UI
         * mapper gets both together.
         */
        data class InstrumentWrapper(
            val depositOptionType: DepositOptionType,
            val instrument: DepositInstrument
        )
    }
}
