/*
 * Drives the deposit amount screen. It loads the currency configuration and balance, chooses a
 * starting deposit option or instrument, and renders UI models that carry account limits and
 * purpose-picker data. It then routes the user into the next deposit step. restoreState is the
 * entry point: it starts collecting both the currency-config flow and the validator's validation
 * flow, so amount, picker and continue-button handling react only after it has run. Amount and
 * purpose changes pass through showAmountAndPurpose, which refreshes the model from the
 * repository, pushes limits into the validator and re-checks the limits disclaimer; validator
 * events then toggle the continue button, show error or helper text and record usage events.
 */
package com.fenretia.wallet.deposit.ui.amount

import android.content.res.Resources
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.deposit.R
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import com.fenretia.wallet.deposit.ui.DepositStep
import com.fenretia.wallet.deposit.ui.amount.currency.CurrencySearchResult as CurrencySelectionResult
import com.fenretia.wallet.deposit.ui.amount.mapper.AmountUiModelMapper
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import app.deposit.DepositAmountView
import com.fenretia.wallet.deposit.ui.amount.DepositAmountView as AdditionalDetailsContract
import currency.CurrencyDisplayFactory
import app.currency.EvraRelModel
import depositcheck.DepositOptionValidator
import app.deposit2.AmountLimitDisclaimerProvider
import app.auth3.ModelProvider as PresenterFacade
import deposit3.DepositAmountFlowParams
import app.consent2.formatAmount
import deposit.InitialDepositState
import com.fenretia.wallet.deposit.domain.interactor.GetCurrencyConfigInteractor as CurrencyConfigInteractor
import com.fenretia.wallet.deposit.domain.interactor.GetCurrencyConfigInteractor.BalanceResult as CurrencyConfig
import app.deposit6.DepositMethodUsageTracker
import app.deposit6.DepositUsageTracker
import app.deposit6.GetInitialDepositOptionInteractor
import app.deposit6.GetInitialDepositOptionInteractor.DepositOptionResult
import app.deposit6.ResolveBalanceInteractor
import java.math.BigDecimal
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import com.fenretia.wallet.risk.domain.repository.KycRepository
import kyc.KycRules
import kyc3.KycStatus
import app.limits.model.LimitChangeType
import deposit.mapper.BalanceTextMapper
import deposit.mapper.InitialDepositStateMapper
import app.deposit.model.Balance2 as Balance
import app.deposit.model.BalanceAndCurrencyConfig
import app.deposit.model.DepositMethodSelectedEventData
import app.deposit8.OptionSelectionIntent
import deposit3.DepositFlowParams
import deposit6.DepositOptionType
import deposit6.AlternativeDepositOption
import deposit6.UnknownDepositOption
import deposit6.ConsentState
import deposit6.DepositOption
import deposit6.FundsSourceType
import deposit6.OptionType
import app.consent2.DepositPurposeResolver
import app.consent2.PurposeClassifier
import app.consent2.SelectionState
import app.consent2.withUiModelAmounts
import app.consent2.withAccountLimits
import app.consent2.withCurrency
import session.CurrencyRepository
import session.SessionStorage
import app.deposit.amount.DepositAmountUiModel
import app.deposit.amount.PurposeDetails
import deposit.verification.BaseDepositPresenter

/**
 * Presenter whose public overrides are called with the screen's current model, amount and
 * currency, and which answers by updating the AdditionalDetailsContract view and the shared
 * AmountFormValidatorInteractor. Repository reads run inside coroutines started through
 * launchCoroutine, launchWithErrorHandling or collectFlow. The class declares no mutable fields of
 * its own; picker state, amount and limits are held by the validator, and the typed amount also
 * rides on the model's savedAmount.
 */
class DepositAmountPresenter(
    sessionStorage: SessionStorage,
    kycStatusHelper: KycRules,
    private val presenterFacade: PresenterFacade,
    private val resources: Resources,
    private val validator: AmountFormValidatorInteractor,
    private val depositOptionsRepository: DepositOptionsRepository,
    private val amountUiModelMapper: AmountUiModelMapper,
    private val accountLimitsDisclaimerMapper: AmountLimitDisclaimerProvider,
    private val additionalDetailsHelper: DepositOptionValidator,
    private val depositDashboardUsageEventInteractor: DepositUsageTracker,
    private val depositMethodSelectedUsageEventInteractor: DepositMethodUsageTracker,
    private val currencyRepository: CurrencyRepository,
    private val evraRelMapper: CurrencyDisplayFactory,
    private val getCurrencyConfigInteractor: CurrencyConfigInteractor,
    private val resolveBalanceInteractor: ResolveBalanceInteractor,
    private val balanceMapper: BalanceTextMapper,
    private val purposePickerConfigHelper: PurposeClassifier,
    private val getAssociatedPurposeHelper: DepositPurposeResolver,
    private val getInitialDepositOptionInteractor: GetInitialDepositOptionInteractor,
    private val initialDepositStateProvider: InitialDepositStateMapper,
    private val kycSharedApi: KycRepository
) : BaseDepositPresenter<AdditionalDetailsContract>(
    sessionStorage,
    kycStatusHelper,
    presenterFacade
),
    DepositAmountView {

    /**
     * Starts or restarts the screen. The currency id comes from the saved currency first, then
     * from the initial deposit state, and is null when both are absent, as on the restarts from
     * onActivityResult and setAgreementAccepted. For example, a saved currency with id EUR wins
     * over an initial state whose currencyId is USD. Every config emission goes to
     * handleCurrencyConfig together with the initial state and the restored model, and an error in
     * the flow goes to handleError.
     */
    override fun restoreState(
        initialDepositState: InitialDepositState?,
        selectedUiModel: DepositAmountUiModel?,
        savedCurrency: Currency?
    ) {
        applyOnView {
            showLoading()
        }
        val currencyId = savedCurrency?.id ?: initialDepositState?.currencyId
        collectFlow(
            getCurrencyConfigInteractor(currencyId)
                .onEach { config ->
                    handleCurrencyConfig(config, initialDepositState, selectedUiModel)
                }
                .catch { handleError(it) }
        )

        // Validation collection and the stale-instrument check are started after the config
        // collection has been launched, not after it has emitted.
        setUpFormValidation()
        removeInstrumentSelectionIfNeeded(selectedUiModel)
    }

    /**
     * Fetches the KYC status in a coroutine. A null status is ignored, any other status goes to
     * handleKycStatus, and a failed fetch goes to handleError with an empty callback.
     */
    override fun hideLoading() {
        launchCoroutine {
            runCatching { kycSharedApi.getKycStatus() }
                .onSuccess { kycStatus -> kycStatus?.let { handleKycStatus(it) } }
                .onFailure { exception -> handleError(exception) {} }
        }
    }

    /**
     * Maps the purpose radio button to a gambling flag: the gambling button gives true, the
     * not-gambling button gives false, and any other id throws IllegalStateException before the
     * view is touched. The view is then told that a purpose is chosen, and the model is refreshed
     * for that purpose when the picker offers both answers.
     */
    override fun showDepositAmount(
        radioButtonId: Int,
        depositAmountUiModel: DepositAmountUiModel?,
        amount: String,
        currency: Currency?,
        isPurposePickerVisible: Boolean
    ) {
        val isGamblingSelected = when (radioButtonId) {
            R.id.depositAmountRgGambling -> true
            R.id.depositAmountRgNotGambling -> false
            else -> throw IllegalStateException("Unexpected radio button selection!")
        }
        applyOnView {
            setGamblingPurpose(isGamblingSelected)
            setPurposeSelected(true)
        }
        updateUiModelForGamblingPurpose(
            depositAmountUiModel,
            amount,
            radioButtonId,
            isGamblingSelected,
            currency?.decimalPlaces,
            isPurposePickerVisible
        )
        // The picker state becomes SELECTED even when updateUiModelForGamblingPurpose skips the
        // refresh.
        validator.setPickerState(AmountFormValidatorInteractor.PickerState.SELECTED)
    }

    /**
     * When the picker is visible, the validator's picker state follows whether a purpose is
     * already chosen, giving SELECTED or NOT_SELECTED. When it is hidden, the state is HIDDEN
     * regardless of isPurposeSelected.
     */
    override fun setPurposePickerVisibility(isPurposePickerVisible: Boolean, isPurposeSelected: Boolean) {
        if (isPurposePickerVisible) {
            val pickerState = getPickerState(isPurposeSelected)
            applyOnView { showPurposePicker() }
            validator.setPickerState(pickerState)
        } else {
            applyOnView { hidePurposePicker() }
            validator.setPickerState(AmountFormValidatorInteractor.PickerState.HIDDEN)
        }
    }

    /**
     * Drops back to the plain option level. The model is rebuilt by toBaseUiModel and keeps the
     * typed amount from savedAmount, and the continue button stays disabled until validation
     * enables it again. A null model reaches updateDepositOptions as null.
     */
    override fun showInitialAmount(uiModel: DepositAmountUiModel?) {
        applyOnView {
            hidePurposePicker()
            updateDepositOptions(
                uiModel?.let {
                    amountUiModelMapper.toBaseUiModel(it).copy(savedAmount = it.savedAmount)
                }
            )
            setContinueEnabled(false)
        }
    }

    /**
     * Only a successful result restarts the screen, through restoreState with no saved state;
     * every other result code is ignored.
     */
    override fun onActivityResult(resultCode: Int) {
        // -1 is Activity.RESULT_OK
        if (resultCode == -1) {
            restoreState(null, null, null)
        }
    }

    /**
     * Used when an instrument is chosen. The view's gambling purpose is cleared and the instrument
     * model is built with no gambling flag, so the picker setup comes only from
     * updatePurposePicker reading the purposes on the freshly built model. updateFormView then
     * resets the validator and revalidates the amount, again with no gambling flag.
     */
    override fun showDepositConfirmation(
        depositAmountUiModel: DepositAmountUiModel?,
        instrumentId: String,
        depositOptionType: OptionType,
        amount: String,
        currency: Currency?,
        purposeDetails: PurposeDetails
    ) {
        applyOnView { setGamblingPurpose(null) }
        launchWithErrorHandling {
            val uiModel = getInstrumentUiModel(
                instrumentId,
                depositOptionType,
                amount,
                currency?.decimalPlaces,
                null,
                purposeDetails.isPurposePickerVisible
            ).withUiModelAmounts(depositAmountUiModel)
            // The picker is configured before the form is revalidated, so the validator already
            // holds the new picker state when the amount is checked.
            updatePurposePicker(uiModel)
            updateFormView(uiModel, amount, currency, null, purposeDetails.isPurposePickerVisible)
        }
    }

    /**
     * Used when an option without an instrument is chosen. The purpose picker is hidden, the
     * option model is built with an empty amount, and the form is revalidated with the gambling
     * flag taken from purposeDetails.
     */
    override fun showDepositOptions(
        depositAmountUiModel: DepositAmountUiModel?,
        depositOptionType: OptionType,
        amount: String,
        currency: Currency?,
        purposeDetails: PurposeDetails
    ) {
        applyOnView { hidePurposePicker() }
        launchWithErrorHandling {
            val uiModel = getDepositOptionUiModel(
                depositOptionType,
                currency?.decimalPlaces
            ).withUiModelAmounts(depositAmountUiModel)
            updateFormView(
                uiModel,
                amount,
                currency,
                purposeDetails.isGambling,
                purposeDetails.isPurposePickerVisible
            )
        }
    }

    /**
     * A true value opens the US limits screen; a false value calls startTaldaVik instead.
     */
    override fun showUsKycRequired(requiresUsKycVerification: Boolean) {
        if (requiresUsKycVerification) {
            applyOnView { launchUsLimits() }
        } else {
            startTaldaVik()
        }
    }

    /**
     * Only an accepted agreement restarts the screen; a false value does nothing.
     */
    override fun setAgreementAccepted(isAgreementAccepted: Boolean) {
        if (isAgreementAccepted) {
            restoreState(null, null, null)
        }
    }

    /**
     * Handles the result of the limits screen. A null currency is logged and nothing else happens,
     * because the limits reload needs a currency id. INCREASED reloads the limits and redraws the
     * current selection, while CANCELLED leaves the screen as it is.
     */
    override fun showActivityResult(
        result: LimitChangeType,
        depositAmountUiModel: DepositAmountUiModel?,
        amount: String?,
        currency: Currency?,
        isGamblingPurpose: Boolean?,
        isPurposePickerVisible: Boolean
    ) {
        if (currency == null) {
            errorLogger.logException(IllegalStateException("Limits increased, but currency is null!"))
            return
        }
        when (result) {
            LimitChangeType.INCREASED -> onUsLimitsIncreased(
                depositAmountUiModel,
                amount,
                currency,
                isGamblingPurpose,
                isPurposePickerVisible
            )
            LimitChangeType.CANCELLED -> Unit
        }
    }

    /**
     * A canceled or still-running KYC closes the screen. Completed, failed and Netverify-error
     * results leave it open.
     */
    override fun showKycResult(kycActivityResult: KycActivityResult) {
        when (kycActivityResult) {
            KycActivityResult.Canceled,
            KycActivityResult.InProgress -> applyOnView { close() }
            KycActivityResult.Completed,
            KycActivityResult.Failed,
            KycActivityResult.NetverifyError -> Unit
        }
    }

    /**
     * Continue action; a null model does nothing. Instruments go through
     * handleInstrumentNavigation, which receives the model's purposeOptions in its selectedPurpose
     * parameter. Options go through handleOptionNavigation.
     */
    override fun showAmountDetails(
        depositAmountUiModel: DepositAmountUiModel?,
        isPurposePickerVisible: Boolean,
        isGamblingPurpose: Boolean?,
        amount: String,
        currencyId: String
    ) {
        if (depositAmountUiModel != null) {
            if (depositAmountUiModel.isInstrument) {
                handleInstrumentNavigation(
                    depositAmountUiModel.id,
                    depositAmountUiModel.depositOptionType,
                    isPurposePickerVisible,
                    isGamblingPurpose,
                    amount,
                    currencyId,
                    depositAmountUiModel.purposeOptions
                )
            } else {
                handleOptionNavigation(
                    depositAmountUiModel.depositOptionType,
                    depositAmountUiModel.isGlobalCollectSupported,
                    amount,
                    currencyId
                )
            }
        }
    }

    /**
     * Only shows the tooltip.
     */
    override fun dismissLoading() {
        applyOnView { showTooltip() }
    }

    /**
     * Opens the deposit dashboard so an option can be picked, carrying the typed amount and the
     * currency id.
     */
    override fun showCurrency(amount: String, currencyId: String) {
        applyOnView { navigateToOptionSelectionScreen(OptionSelectionIntent.DepositDashboard(), amount, currencyId) }
    }

    /**
     * Only true acts; false leaves the currency selector as it is.
     */
    override fun setCurrencySpinnerEnabled(isCurrencySpinnerEnabled: Boolean) {
        if (isCurrencySpinnerEnabled) {
            applyOnView { showCurrencySelector() }
        }
    }

    /**
     * Central refresh for amount and purpose changes. The model is rebuilt from the repository for
     * the current amount, currency decimals and purpose. If that chain yields null, because there
     * is no model or the lookup failed, the incoming model is used unchanged. With a model, the
     * validator receives the amount, the min and max limits and the purpose details, and the view
     * is updated.
     */
    override fun showAmountAndPurpose(
        amount: String?,
        depositAmountUiModel: DepositAmountUiModel?,
        currency: Currency?,
        isGamblingPurpose: Boolean?,
        isPurposePickerVisible: Boolean
    ) {
        launchCoroutine {
            val updatedUiModel = getUpdatedUiModel(
                amount ?: "",
                depositAmountUiModel,
                currency?.decimalPlaces,
                isGamblingPurpose,
                isPurposePickerVisible
            )?.withUiModelAmounts(depositAmountUiModel)?.withCurrency(currency) ?: depositAmountUiModel
            if (updatedUiModel != null) {
                validator.updateAmount(
                    amount,
                    updatedUiModel.minAmount,
                    updatedUiModel.formattedMinAmount,
                    updatedUiModel.maxAmount,
                    updatedUiModel.formattedMaxAmount,
                    currency?.id,
                    PurposeDetails(
                        isGambling = isGamblingPurpose,
                        purpose = updatedUiModel.selectedPurpose,
                        purposeOptions = updatedUiModel.purposeOptions
                    )
                )
                // The raw typed text is kept on the model. restoreState restores exactly this string when
                // the screen comes back with a selected model, and an empty string stands in for
                // null.
                updatedUiModel.savedAmount = amount ?: ""
                updateViewWithUiModel(updatedUiModel, isGamblingPurpose)
            }
            // This check runs even when no model is available, so the disclaimer is re-evaluated
            // on every call. With no model, the maximum passed is zero and both verification flags
            // are false.
            validateAccountLimits(
                amount,
                updatedUiModel?.maxAmount ?: BigDecimal.ZERO,
                updatedUiModel?.isVerificationNeeded,
                updatedUiModel?.isAccountVerified ?: false,
                updatedUiModel?.requiresUsKycVerification ?: false
            )
        }
    }

    /**
     * Only a successful pick changes anything. The picked currency is compared with the current
     * one inside handleCurrencyChange.
     */
    override fun showCurrencyResult(
        activityResult: CurrencySelectionResult,
        currency: Currency?
    ) {
        when (activityResult) {
            CurrencySelectionResult.Cancelled,
            CurrencySelectionResult.Failed -> Unit
            is CurrencySelectionResult.Success -> handleCurrencyChange(activityResult.currency, currency)
        }
    }

    /**
     * Opens the disclaimer link in the view.
     */
    override fun showDisclaimerLink(link: String, instrumentId: String, currencyId: String) {
        applyOnView { openUrl(link) }
    }

    /**
     * Opens the US limits screen, the same action showUsKycRequired takes for true.
     */
    override fun showLimitsDialog() {
        applyOnView { launchUsLimits() }
    }

    /**
     * Whether KYC is in progress is the only input that decides whether requirements are shown.
     */
    private suspend fun checkIsVerificationRequired(kycStatus: KycStatus) {
        setPurposeSelectedOrVerification(kycStatusHelper.isKycInProgress(kycStatus), kycStatus)
    }

    /**
     * Each AmountValidated event shows exactly one of the two texts, each formatted with its own
     * argument through Resources.getString.
     */
    private fun showValidationError(event: AmountFormValidatorInteractor.ValidationState.AmountValidated) {
        // A zero error resource id means there is no error to show, so the helper text is shown
        // instead. It is shown as a plain amount message, not as error text.
        if (event.errorMessageResId == 0) {
            val label = resources.getString(event.helperMessageResId, event.helperMessageArg)
            applyOnView { showHelperText(label) }
        } else {
            val label = resources.getString(event.errorMessageResId, event.errorMessageArg)
            applyOnView { showError(label) }
        }
    }

    /**
     * Builds a limits-only model for the currency from the repository's min and max amounts,
     * account verification and US KYC flag, plus the currency's id and decimal places. This model
     * is the base that option and instrument models are merged with in handleDepositOptionResult
     * and handleRedirect.
     */
    private suspend fun getAccountLimits(currency: Currency): DepositAmountUiModel {
        val accountLimits = depositOptionsRepository.getAccountLimits(currency.id)
        return amountUiModelMapper.createAccountLimitsUiModel(
            accountLimits.minAmount.amount,
            accountLimits.maxAmount.amount,
            accountLimits.isAccountVerified,
            accountLimits.requiresUsKycVerification,
            currency.id,
            currency.decimalPlaces
        )
    }

    /**
     * The amount defaults to empty, which is what showDepositOptions relies on; getUpdatedUiModel
     * passes the typed amount instead.
     */
    private suspend fun getDepositOptionUiModel(
        depositOptionType: OptionType,
        decimalPlaces: Int?,
        amount: String = ""
    ): DepositAmountUiModel {
        val depositOption = depositOptionsRepository.getDepositOption(depositOptionType)
        return amountUiModelMapper.buildDepositOptionUiModel(depositOption, decimalPlaces, amount)
    }

    /**
     * Two sequential repository reads, the option and then the instrument, feed the mapper. The
     * purpose text is resolved from picker visibility, the gambling flag and the instrument's
     * purpose picker. A failed read propagates: getUpdatedUiModel turns it into null, and in
     * showDepositConfirmation it escapes into launchWithErrorHandling.
     */
    private suspend fun getInstrumentUiModel(
        instrumentId: String,
        depositOptionType: OptionType,
        amount: String,
        decimalPlaces: Int?,
        isGamblingPurpose: Boolean?,
        isPurposePickerVisible: Boolean
    ): DepositAmountUiModel {
        val depositOption = depositOptionsRepository.getDepositOption(depositOptionType)
        val instrument = depositOptionsRepository.getDepositInstrument(instrumentId)

        return amountUiModelMapper.buildInstrumentUiModel(
            instrument,
            depositOption,
            decimalPlaces,
            amount,
            isGamblingPurpose,
            getAssociatedPurposeHelper.resolvePurposeText(
                isPurposePickerVisible,
                isGamblingPurpose,
                instrument.purposePicker
            )
        )
    }

    /**
     * The cache is cleared and the option groups are reloaded for the currency before the limits
     * are read again, so the limits are read after the reload. The limits are applied to the
     * incoming model with withAccountLimits. A null model gives null, and then the only visible
     * effect is loading being hidden. Any failure goes to handleError; a failure after clearCache
     * leaves the cache already cleared.
     */
    private fun onUsLimitsIncreased(
        depositAmountUiModel: DepositAmountUiModel?,
        amount: String?,
        currency: Currency,
        isGamblingPurpose: Boolean?,
        isPurposePickerVisible: Boolean
    ) {
        applyOnView { showLoading() }
        launchCoroutine {
            runCatching {
                depositOptionsRepository.clearCache()
                depositOptionsRepository.loadDepositOptionGroups(currency.id, "")
                val accountLimits = depositOptionsRepository.getAccountLimits(currency.id)
                depositAmountUiModel?.withAccountLimits(
                    accountLimits.minAmount.amount,
                    accountLimits.maxAmount.amount,
                    accountLimits.isAccountVerified,
                    accountLimits.requiresUsKycVerification,
                    currency
                )
            }.onSuccess { updatedUiModel ->
                applyOnView { hideLoading() }
                // Instruments redraw through showDepositConfirmation with the caller's gambling
                // flag and picker visibility and the model's purposes. Options redraw through
                // showDepositOptions with a default PurposeDetails, so the caller's gambling flag
                // is not passed on. Both start their own coroutine, and the view also receives the
                // updated model directly afterwards.
                if (updatedUiModel != null) {
                    if (updatedUiModel.isInstrument) {
                        showDepositConfirmation(
                            updatedUiModel,
                            updatedUiModel.id,
                            updatedUiModel.depositOptionType,
                            amount ?: "",
                            currency,
                            PurposeDetails(
                                isGamblingPurpose,
                                isPurposePickerVisible,
                                updatedUiModel.selectedPurpose,
                                updatedUiModel.purposeOptions
                            )
                        )
                    } else {
                        showDepositOptions(
                            updatedUiModel,
                            updatedUiModel.depositOptionType,
                            amount ?: "",
                            currency,
                            PurposeDetails()
                        )
                    }
                    applyOnView { showDepositOptions(updatedUiModel) }
                }
            }.onFailure { handleError(it) }
        }
    }

    /**
     * Performs the same purpose-text resolution as getInstrumentUiModel, with the instrument's own
     * purpose picker as the receiver. It is used when navigating from a card.
     */
    private fun DepositInstrument.getPurposeLabel(
        isPurposePickerVisible: Boolean,
        isGamblingPurpose: Boolean?
    ) = getAssociatedPurposeHelper.resolvePurposeText(
        isPurposePickerVisible,
        isGamblingPurpose,
        purposePicker
    )

    /**
     * Refreshes a model from the repository. A null model gives null. An empty id returns the
     * model unchanged, with no lookup. An instrument is rebuilt from its option and instrument,
     * and anything else from its option with the typed amount. runCatching with getOrNull turns
     * any failure into null, so callers cannot tell a failed lookup from a missing model and fall
     * back to the model they already had.
     */
    private suspend fun getUpdatedUiModel(
        amount: String,
        depositAmountUiModel: DepositAmountUiModel?,
        decimalPlaces: Int?,
        isGamblingPurpose: Boolean?,
        isPurposePickerVisible: Boolean
    ): DepositAmountUiModel? = runCatching {
        when {
            depositAmountUiModel == null -> null
            depositAmountUiModel.id.isEmpty() -> depositAmountUiModel
            depositAmountUiModel.isInstrument -> getInstrumentUiModel(
                depositAmountUiModel.id,
                depositAmountUiModel.depositOptionType,
                amount,
                decimalPlaces,
                isGamblingPurpose,
                isPurposePickerVisible
            )
            else -> getDepositOptionUiModel(
                depositAmountUiModel.depositOptionType,
                decimalPlaces,
                amount
            )
        }
    }.getOrNull()

    /**
     * AmountValidated shows helper or error text. FormValidated enables or disables the continue
     * button and, when valid, records a usage event with the event's amount, currency, purpose and
     * options. Reset is ignored. Each valid FormValidated emission records an event, so repeated
     * valid states record repeatedly.
     */
    private fun handleValidationEvent(validationEvent: AmountFormValidatorInteractor.ValidationState) {
        when (validationEvent) {
            is AmountFormValidatorInteractor.ValidationState.AmountValidated -> showValidationError(validationEvent)
            is AmountFormValidatorInteractor.ValidationState.FormValidated -> {
                val isEnabled = validationEvent.isValid
                applyOnView { setContinueEnabled(isEnabled) }
                if (isEnabled) {
                    depositDashboardUsageEventInteractor.trackDepositMethodSelected(
                        validationEvent.amount,
                        validationEvent.currencyCode,
                        validationEvent.isGambling,
                        validationEvent.purpose,
                        validationEvent.purposeOptions
                    )
                }
            }
            is AmountFormValidatorInteractor.ValidationState.Reset -> Unit
        }
    }

    /**
     * Each action first shows the limits-only model and the requested amount, then opens the
     * option selection screen to add a card, add a bank account, or pick among the option's
     * instruments. Amounts are written with BigDecimal.toString rather than formatAmount, so they
     * keep the BigDecimal's own scale; for example, 12.5 stays "12.5" even for a currency with two
     * decimal places.
     */
    private fun handleRedirect(
        redirect: DepositOptionResult.PaymentMethodAction,
        currency: Currency,
        accountLimitsUiModel: DepositAmountUiModel
    ) {
        when (redirect) {
            is DepositOptionResult.PaymentMethodAction.AddCard -> applyOnView {
                showDepositOptions(accountLimitsUiModel)
                setAmount(redirect.amount.toString())
                navigateToOptionSelectionScreen(
                    OptionSelectionIntent.AddCard(),
                    redirect.amount.toString(),
                    currency.id,
                    true
                )
            }
            is DepositOptionResult.PaymentMethodAction.AddBankAccount -> applyOnView {
                showDepositOptions(accountLimitsUiModel)
                setAmount(redirect.amount.toString())
                // The option's type is cast to DepositOptionType for the bank-account intent; if
                // it is any other OptionType, the cast throws ClassCastException.
                navigateToOptionSelectionScreen(
                    OptionSelectionIntent.AddBankAccount(redirect.depositOption.includeCountries, redirect.depositOption.type as DepositOptionType),
                    redirect.amount.toString(),
                    currency.id,
                    true
                )
            }
            is DepositOptionResult.PaymentMethodAction.Select -> applyOnView {
                showDepositOptions(accountLimitsUiModel)
                setAmount(redirect.amount.toString())
                // The instruments intent carries the option's instrument type, option type,
                // amount, currency id and options group type in DepositFlowParams.
                navigateToOptionSelectionScreen(
                    OptionSelectionIntent.Instruments(
                        DepositFlowParams(
                            redirect.depositOption.instrumentType,
                            redirect.depositOption.type,
                            amount = redirect.amount.toString(),
                            currencyId = currency.id,
                            optionsGroupType = redirect.optionsGroupType
                        )
                    ),
                    redirect.amount.toString(),
                    currency.id,
                    true
                )
            }
        }
    }

    /**
     * Dispatches the initial-option result. Option and instrument results become models built from
     * the result's amount, which is empty when null, and are merged with the limits-only model.
     * PaymentMethodAction goes to handleRedirect, and a missing option falls back to the
     * dashboard.
     */
    private fun handleDepositOptionResult(
        result: DepositOptionResult,
        currency: Currency,
        accountLimitsUiModel: DepositAmountUiModel
    ) {
        when (result) {
            is DepositOptionResult.OptionResult -> showInitialDepositOption(
                currency,
                amountUiModelMapper.buildDepositOptionUiModel(
                    result.depositOption,
                    currency.decimalPlaces,
                    result.amount?.toString() ?: ""
                ).withUiModelAmounts(accountLimitsUiModel),
                result.depositOption,
                result.amount
            )
            is DepositOptionResult.Instrument -> showInitialDepositOption(
                currency,
                amountUiModelMapper.buildInstrumentUiModel(
                    result.instrument,
                    result.depositOption,
                    currency.decimalPlaces,
                    result.amount?.toString() ?: "",
                    null
                ).withUiModelAmounts(accountLimitsUiModel),
                result.depositOption,
                result.amount
            )
            is DepositOptionResult.PaymentMethodAction -> handleRedirect(result, currency, accountLimitsUiModel)
            is DepositOptionResult.MissingDepositOption -> applyOnView {
                showDepositOptions(accountLimitsUiModel)
                setAmount(result.amount.toString())
                navigateToOptionSelectionScreen(
                    OptionSelectionIntent.DepositDashboard(),
                    result.amount.toString(),
                    currency.id,
                    true
                )
            }
            is DepositOptionResult.Empty -> {
                // Empty and EmptyIntentional both show the bare amount state, but only Empty
                // records that no last-used option was applied.
                depositDashboardUsageEventInteractor.trackLastUsedOption(false)
                showAmountState(accountLimitsUiModel, result.amount)
            }
            is DepositOptionResult.EmptyIntentional -> showAmountState(accountLimitsUiModel, result.amount)
        }
    }

    /**
     * Options with extra fields start at ADDITIONAL_DETAILS, and the others go straight to
     * PREVIEW. Option flows always pass gambling as false and leave instrumentId at its empty
     * default.
     */
    private fun processOptionNavigation(
        depositOptionType: OptionType,
        amount: String,
        currencyId: String
    ) {
        launchWithErrorHandling {
            val depositOption = depositOptionsRepository.getDepositOption(depositOptionType)
            val entryPoint = if (additionalDetailsHelper.hasAnyOptions(depositOption)) {
                DepositStep.ADDITIONAL_DETAILS
            } else {
                DepositStep.PREVIEW
            }
            navigateToDeposit(
                entryPoint,
                amount,
                currencyId,
                depositOptionType,
                purposeDetails = PurposeDetails(isGambling = false)
            )
        }
    }

    /**
     * Only instrument selections are checked. If the restored instrument can no longer be loaded,
     * the screen drops back to the option level through showInitialAmount; a successful load
     * changes nothing.
     */
    private fun removeInstrumentSelectionIfNeeded(depositAmountUiModel: DepositAmountUiModel?) {
        if (depositAmountUiModel != null && depositAmountUiModel.isInstrument) {
            launchCoroutine {
                runCatching {
                    depositOptionsRepository.getDepositInstrument(depositAmountUiModel.id)
                }.onFailure {
                    showInitialAmount(depositAmountUiModel)
                }
            }
        }
    }

    private fun getPickerState(isPurposeSelected: Boolean): AmountFormValidatorInteractor.PickerState =
        if (isPurposeSelected) {
            AmountFormValidatorInteractor.PickerState.SELECTED
        } else {
            AmountFormValidatorInteractor.PickerState.NOT_SELECTED
        }

    /**
     * Every validator event goes to handleValidationEvent. No catch is attached here, unlike the
     * currency-config flow in restoreState.
     */
    private fun setUpFormValidation() {
        collectFlow(
            validator.validationFlow
                .onEach { event -> handleValidationEvent(event) }
        )
    }

    /**
     * Shows the currency, its display item from CurrencyDisplayFactory and the formatted available
     * balance, and passes the currency's decimal places to the amount field's decimal limits.
     */
    private fun updateBalance(currency: Currency, availableBalance: BigDecimal) {
        applyOnView {
            showCurrency(
                currency,
                evraRelMapper.toDisplayItem(currency),
                balanceMapper.formatBalance(Balance(availableBalance, currency.id, currency.decimalPlaces))
            )
            setAmountDecimalLimits(10, currency.decimalPlaces)
        }
    }

    /**
     * Stops for unknown ids and for a pick of the currency already shown; for example, switching
     * from the current currency to itself returns before any balance lookup. Otherwise the new
     * currency's available balance is resolved and passed on as RequestedBalanceAvailable with no
     * initial state or restored model. As a result, initializeWithCurrency reloads account limits
     * and the initial option for the new currency.
     */
    private fun handleCurrencyChange(
        evraRelModel: EvraRelModel,
        currency: Currency?
    ) {
        launchWithErrorHandling {
            val newCurrency = currencyRepository.getCurrencyById(evraRelModel.id)
                ?: return@launchWithErrorHandling
            if (currency?.id == newCurrency.id) {
                return@launchWithErrorHandling
            }
            val availableBalance = resolveBalanceInteractor.resolveBalance(newCurrency.id).available
            handleCurrencyConfig(
                CurrencyConfig.RequestedBalanceAvailable(BalanceAndCurrencyConfig(newCurrency, availableBalance))
            )
        }
    }

    /**
     * Used when no initial option applies. The view gets the limits-only model, the picker is
     * hidden, and the amount string from the result is set as given.
     */
    private fun showAmountState(uiModel: DepositAmountUiModel, amount: String) {
        applyOnView {
            hideLoading()
            hidePurposePicker()
            updateDepositOptions(uiModel)
            setAmount(amount)
        }
    }

    /**
     * The saved initial state, possibly null, is mapped by InitialDepositStateMapper before the
     * interactor decides which option, instrument, redirect or empty outcome applies to the
     * currency.
     */
    private suspend fun setupInitialDepositOption(
        currency: Currency,
        accountLimitsUiModel: DepositAmountUiModel,
        initialDepositState: InitialDepositState?
    ) {
        val result = getInitialDepositOptionInteractor.getInitialDepositOption(
            initialDepositStateProvider.toUiModel(initialDepositState),
            currency
        )
        handleDepositOptionResult(result, currency, accountLimitsUiModel)
    }

    /**
     * Records that a last-used option was applied, restores its last-used gambling purpose and its
     * picker, and records a method-selected event. The event's purpose text comes from the first
     * instrument's purposes; the argument is null when the option has no instruments.
     */
    private fun showInitialDepositOption(
        currency: Currency,
        depositAmountUiModel: DepositAmountUiModel,
        depositOption: DepositOption,
        amount: BigDecimal?
    ) {
        depositDashboardUsageEventInteractor.trackLastUsedOption(true)
        applyOnView { setGamblingPurpose(depositAmountUiModel.isLastUsedPurposeForGambling) }
        updatePurposePicker(depositAmountUiModel)
        depositMethodSelectedUsageEventInteractor.trackDepositMethodWithAmount(
            DepositMethodSelectedEventData(
                instrumentType = depositOption.instrumentType,
                paymentInstrument = depositOption.type.toString(),
                amount = amount?.toString() ?: "",
                currencyCode = currency.id,
                isGamblingPurpose = depositAmountUiModel.isLastUsedPurposeForGambling,
                purpose = getAssociatedPurposeHelper.findPrimaryPurposeText(
                    depositOption.instruments.firstOrNull()?.purposePicker?.purposes
                ),
                purposeOptions = depositAmountUiModel.purposeOptions
            )
        )
        // The amount is written formatted to the currency's decimal places, or as an empty string
        // when it is null.
        updateAmount(amount, depositAmountUiModel, currency)
    }

    /**
     * Only CARD and BANK instruments navigate, both to PREVIEW; any other type does nothing. Cards
     * carry the resolved purpose text and the options, and canTryAgain is true unless the
     * instrument's storeReason is NO_CONSENT. Banks pass gambling as false and keep the default
     * canTryAgain of true.
     */
    private fun handleInstrumentNavigation(
        instrumentId: String,
        depositOptionType: OptionType,
        isPurposePickerVisible: Boolean,
        isGamblingPurpose: Boolean?,
        amount: String,
        currencyId: String,
        selectedPurpose: List<String>?
    ) {
        launchWithErrorHandling {
            val instrument = depositOptionsRepository.getDepositInstrument(instrumentId)
            when (instrument.type) {
                FundsSourceType.CARD -> navigateToDeposit(
                    DepositStep.PREVIEW,
                    amount,
                    currencyId,
                    depositOptionType,
                    instrumentId,
                    PurposeDetails(
                        isGambling = isGamblingPurpose,
                        purpose = instrument.getPurposeLabel(isPurposePickerVisible, isGamblingPurpose),
                        purposeOptions = selectedPurpose
                    ),
                    instrument.storeReason != ConsentState.NO_CONSENT
                )
                FundsSourceType.BANK -> navigateToDeposit(
                    DepositStep.PREVIEW,
                    amount,
                    currencyId,
                    depositOptionType,
                    instrumentId,
                    PurposeDetails(isGambling = false)
                )
                else -> Unit
            }
        }
    }

    /**
     * Turns the classified purposes into one picker setup: shown with no selection, shown with the
     * first or second radio option selected, or hidden. In every case the view's gambling flag and
     * the validator's picker state are set in the same block. The hidden case leaves the
     * purpose-selected flag unchanged.
     */
    private fun updatePurposePicker(uiModel: DepositAmountUiModel) {
        when (purposePickerConfigHelper.classify(uiModel.purposePicker.purposes)) {
            SelectionState.NO_PURPOSE_SELECTED -> applyOnView {
                showPurposePicker()
                clearPurposeSelection()
                setGamblingPurpose(null)
                setPurposeSelected(false)
                validator.setPickerState(AmountFormValidatorInteractor.PickerState.NOT_SELECTED)
            }
            SelectionState.GAMBLING_SELECTED -> applyOnView {
                showPurposePicker()
                selectFirstRadioOption()
                setGamblingPurpose(true)
                setPurposeSelected(true)
                validator.setPickerState(AmountFormValidatorInteractor.PickerState.SELECTED)
            }
            SelectionState.NON_GAMBLING_SELECTED -> applyOnView {
                showPurposePicker()
                selectSecondRadioOption()
                setGamblingPurpose(false)
                setPurposeSelected(true)
                validator.setPickerState(AmountFormValidatorInteractor.PickerState.SELECTED)
            }
            SelectionState.HIDDEN -> applyOnView {
                hidePurposePicker()
                setGamblingPurpose(null)
                validator.setPickerState(AmountFormValidatorInteractor.PickerState.HIDDEN)
            }
        }
    }

    /**
     * Approved statuses stop here; only unapproved ones go on to the in-progress check.
     */
    private suspend fun handleKycStatus(kycStatus: KycStatus) {
        if (!kycStatusHelper.isKycApproved(kycStatus)) {
            checkIsVerificationRequired(kycStatus)
        }
    }

    /**
     * Shows the model with its amount formatted to the currency's decimal places, or empty when
     * the amount is null, and then hides loading.
     */
    private fun updateAmount(
        amount: BigDecimal?,
        depositAmountUiModel: DepositAmountUiModel,
        currency: Currency
    ) {
        applyOnView {
            showDepositOptions(depositAmountUiModel)
            setAmount(amount?.formatAmount(currency.decimalPlaces) ?: "")
            hideLoading()
        }
    }

    /**
     * Maps the entry step to a view action. AMOUNT, SELECT_INSTRUMENT, ADD_INSTRUMENT and UNKNOWN
     * do nothing.
     */
    private fun navigateToStartPoint(depositEntryStartPoint: DepositStep, flowParams: DepositAmountFlowParams) {
        when (depositEntryStartPoint) {
            DepositStep.DEPOSIT_DASHBOARD -> applyOnView {
                navigateToOptionSelectionScreen(OptionSelectionIntent.DepositDashboard(), flowParams.amount, flowParams.currencyId)
            }
            DepositStep.ENTER_CVV -> applyOnView { continueDepositFlow(flowParams) }
            DepositStep.ADDITIONAL_DETAILS -> applyOnView { startDepositFlow(flowParams) }
            DepositStep.PREVIEW -> applyOnView { showDepositFlow(flowParams) }
            DepositStep.AMOUNT,
            DepositStep.SELECT_INSTRUMENT,
            DepositStep.ADD_INSTRUMENT,
            DepositStep.UNKNOWN -> Unit
        }
    }

    private fun validateAccountLimits(
        amount: String?,
        accountMaxAmount: BigDecimal,
        isInstrumentVerificationNeeded: Boolean?,
        isAccountVerified: Boolean,
        requiresUsKycVerification: Boolean
    ) {
        // An amount above the account's maximum shows the limits disclaimer; any other amount hides it.
        val accountLimitsDisclaimer = accountLimitsDisclaimerMapper.validateAmount(accountMaxAmount, amount ?: "")
        // A null disclaimer hides it. Otherwise the message, link, type and US KYC flag are shown
        // together.
        applyOnView {
            if (accountLimitsDisclaimer == null) {
                hideDisclaimer()
            } else {
                showDisclaimer(
                    accountLimitsDisclaimer.message,
                    accountLimitsDisclaimer.link,
                    accountLimitsDisclaimer.type,
                    requiresUsKycVerification
                )
            }
        }
    }

    /**
     * Models whose purposes include both the yes and no answers go through the view's
     * showDepositOptions; all others go through updateDepositOptions. The validator then learns
     * whether a real option is selected (a non-empty id), the gambling flag, the selected purpose
     * and the disclaimer.
     */
    private fun updateViewWithUiModel(updatedUiModel: DepositAmountUiModel, isGambling: Boolean?) {
        val hasPurposePicker = purposePickerConfigHelper.hasYesAndNo(updatedUiModel.purposePicker.purposes)
        if (hasPurposePicker) {
            applyOnView { showDepositOptions(updatedUiModel) }
        } else {
            applyOnView { updateDepositOptions(updatedUiModel) }
        }
        applyOnView {
            validator.updatePurposeAndDisclaimer(
                updatedUiModel.id.isNotEmpty(),
                isGambling,
                updatedUiModel.selectedPurpose,
                updatedUiModel.disclaimer
            )
        }
    }

    /**
     * Bank wire stays on the amount path and shows it with the global-collect flag. Every other
     * option type proceeds to processOptionNavigation.
     */
    private fun handleOptionNavigation(
        depositOptionType: OptionType,
        isGlobalCollectSupported: Boolean,
        amount: String,
        currencyId: String
    ) {
        if (depositOptionType == AlternativeDepositOption.BANKWIRE) {
            applyOnView { showAmount(amount, isGlobalCollectSupported) }
        } else {
            processOptionNavigation(depositOptionType, amount, currencyId)
        }
    }

    /**
     * Only acts when there is a model whose purposes include both answers. The refreshed model
     * falls back to the incoming one when the lookup fails, and it is drawn with the selected
     * gambling flag.
     */
    private fun updateUiModelForGamblingPurpose(
        depositAmountUiModel: DepositAmountUiModel?,
        amount: String,
        radioButtonId: Int,
        isGamblingSelected: Boolean,
        decimalPlaces: Int?,
        isPurposePickerVisible: Boolean
    ) {
        if (depositAmountUiModel != null && purposePickerConfigHelper.hasYesAndNo(depositAmountUiModel.purposePicker.purposes)) {
            launchCoroutine {
                val updatedUiModel = getUpdatedUiModel(
                    amount,
                    depositAmountUiModel,
                    decimalPlaces,
                    radioButtonId == R.id.depositAmountRgGambling,
                    isPurposePickerVisible
                )
                updateViewWithUiModel(
                    updatedUiModel?.withUiModelAmounts(depositAmountUiModel) ?: depositAmountUiModel,
                    isGamblingSelected
                )
            }
        }
    }

    private fun updateFormView(
        depositAmountUiModel: DepositAmountUiModel,
        amount: String,
        currency: Currency?,
        isGambling: Boolean?,
        isPurposePickerVisible: Boolean
    ) {
        // The validator is reset first so a result from the previous option or instrument cannot
        // keep the continue button in its old state. showAmountAndPurpose then revalidates from
        // scratch.
        validator.reset()
        showAmountAndPurpose(amount, depositAmountUiModel, currency, isGambling, isPurposePickerVisible)
    }

    /**
     * Fallback path. A missing currency is logged and reported through handleError. Otherwise the
     * amount input and the balance are shown and loading is hidden; this path loads neither
     * account limits nor an initial option.
     */
    private fun handleBalance(balance: BalanceAndCurrencyConfig) {
        val currency = balance.currency
        if (currency == null) {
            val error = IllegalStateException("Currency data is missing.")
            presenterFacade.errorLogger.logException(error)
            handleError(error)
            return
        }
        applyOnView { showAmountInput() }
        updateBalance(currency, balance.availableBalance)
        applyOnView { hideLoading() }
    }

    /**
     * Only a pending verification shows the KYC requirements for the status; in every other case
     * nothing happens.
     */
    private fun setPurposeSelectedOrVerification(
        isVerificationPending: Boolean,
        kycStatus: KycStatus
    ) {
        if (isVerificationPending) {
            applyOnView {
                showKycRequirements(kycStatusHelper.getKycConfiguration(kycStatus))
            }
        }
    }

    /**
     * RequestedBalanceAvailable runs the full setup and substitutes a default Currency when none
     * is given. FallbackBalanceProvided shows only the balance and treats a missing currency as an
     * error. The null defaults let handleCurrencyChange call this without an initial state or a
     * restored model.
     */
    private suspend fun handleCurrencyConfig(
        config: CurrencyConfig,
        initialDepositState: InitialDepositState? = null,
        selectedUiModel: DepositAmountUiModel? = null
    ) {
        when (config) {
            is CurrencyConfig.RequestedBalanceAvailable -> initializeWithCurrency(
                config.balanceAndCurrencyConfig.currency ?: Currency(),
                config.balanceAndCurrencyConfig.availableBalance,
                initialDepositState,
                selectedUiModel
            )
            is CurrencyConfig.FallbackBalanceProvided -> handleBalance(config.balanceAndCurrencyConfig)
        }
    }

    /**
     * The balance is always shown first. A restored model short-circuits: its savedAmount is put
     * back and loading is hidden, so the previous selection is kept without reloading limits or
     * the initial option. Without a restored model, the limits-only model is fetched and handed to
     * the initial-option lookup.
     */
    private suspend fun initializeWithCurrency(
        currency: Currency,
        availableBalance: BigDecimal,
        initialDepositState: InitialDepositState?,
        selectedUiModel: DepositAmountUiModel?
    ) {
        updateBalance(currency, availableBalance)
        if (selectedUiModel != null) {
            applyOnView {
                setAmount(selectedUiModel.savedAmount)
                hideLoading()
            }
            return
        }
        val accountLimitsUiModel = getAccountLimits(currency)
        setupInitialDepositOption(currency, accountLimitsUiModel, initialDepositState)
    }

    /**
     * Packs the amount, currency, option, instrument and purpose into DepositAmountFlowParams and
     * opens the chosen step. instrumentId defaults to empty for option flows, and canTryAgain
     * defaults to true.
     */
    private fun navigateToDeposit(
        depositEntryStartPoint: DepositStep,
        amount: String,
        currencyId: String,
        depositOptionType: OptionType,
        instrumentId: String = "",
        purposeDetails: PurposeDetails,
        canTryAgain: Boolean = true
    ) {
        applyOnView {
            launchWithErrorHandling {
                val flowParams = DepositAmountFlowParams(
                    amount = amount,
                    currencyId = currencyId,
                    depositOptionType = depositOptionType,
                    instrumentId = instrumentId,
                    isGamblingPurpose = purposeDetails.isGambling,
                    purpose = purposeDetails.purpose,
                    purposeOptions = purposeDetails.purposeOptions,
                    canTryAgain = canTryAgain
                )
                navigateToStartPoint(depositEntryStartPoint, flowParams)
            }
        }
    }
}
