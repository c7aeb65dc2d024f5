package com.fenretia.wallet.deposit.ui.amount

import account.AccountType
import android.content.res.Resources
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.deposit.R
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import com.fenretia.wallet.deposit.ui.DepositStep
import com.fenretia.wallet.deposit.ui.amount.currency.CurrencySelectionResult
import com.fenretia.wallet.deposit.ui.amount.mapper.AmountUiModelMapper
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import app.deposit.DepositAmountView
import currency.CurrencyDisplayFactory
import evrarel.EvraRelModel
import depositcheck.DepositOptionValidator
import app.deposit2.AmountLimitDisclaimerProvider
import app.auth3.ModelProvider as PresenterFacade
import deposit3.DepositAmountFlowParams
import deposit3.DepositFlowParams
import formatting.toFormattedAmount
import initial.InitialDepositState
import app.deposit6.CurrencyConfigInteractor
import app.deposit6.CurrencyConfigInteractor.CurrencyConfig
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
import model.Balance
import app.deposit.model.BalanceAndCurrencyConfig
import app.deposit.model.DepositMethodSelectedEventData
import navigation.DepositDestination
import option.BankOptionType
import option.CardOptionType
import option.ConsentStatus
import deposit6.DepositOption
import option.InstrumentType
import deposit6.OptionType
import app.consent2.DepositPurposeResolver
import app.consent2.PurposeClassifier
import app.consent2.SelectionState
import purpose.hasPurposePicker
import purpose.mergeWith
import purpose.withAccountLimits
import purpose.withCurrency
import session.CurrencyRepository
import session.SessionStorage
import app.deposit.amount.DepositAmountUiModel
import app.deposit.amount.PurposeDetails
import deposit.verification.BaseDepositPresenter

/**
 * This presenter drives the deposit amount screen: currency and balance, the initial option or
 * instrument, the purpose picker, amount validation and navigation into the deposit flow.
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

    override fun init(
        initialDepositState: InitialDepositState?,
        selectedUiModel: DepositAmountUiModel?,
        savedCurrency: Currency?
    ) {
        applyOnView {
            setTitleAppearance(R.style.LatoSemibold_18_TextTitle)
            setMobileNumberVerified(sessionStorage.customerComposite?.isMobileNumberVerified ?: false)
            showLoading()
        }
        // A saved currency wins over the one in the initial deposit state. Both may be null.
        val currencyId = savedCurrency?.currencyId ?: initialDepositState?.currencyId
        // Each currency config emission re-runs setup. An error ends collection and is handed to
        // handleError.
        collectFlow(
            getCurrencyConfigInteractor.getCurrencyConfig(currencyId)
                .onEach { config ->
                    handleCurrencyConfig(config, initialDepositState, selectedUiModel)
                }
                .catch { handleError(it) }
        )

        // Validator events drive the continue button and the error texts, so they are collected
        // for the whole screen lifetime.
        setUpFormValidation()
        // A previously selected instrument that can no longer be loaded is cleared, so its stale
        // data is not submitted.
        removeInstrumentSelectionIfNeeded(selectedUiModel)
    }

    override fun evaluateVerificationPromptStatus() {
        launchWork {
            runCatching { kycSharedApi.getKycStatus() }
                .onSuccess { kycStatus -> handleKycStatus(kycStatus) }
                .onFailure { exception -> showErrorFromThrowable(exception) {} }
        }
    }

    override fun onPurposeSelected(
        radioButtonId: Int,
        depositAmountUiModel: DepositAmountUiModel?,
        amount: String,
        currency: Currency?,
        isPurposePickerVisible: Boolean
    ) {
        // Only the two purpose radio buttons are valid here. Any other id is a programming error
        // and throws.
        val isGamblingSelected = when (radioButtonId) {
            R.id.depositAmountRgGambling -> true
            R.id.depositAmountRgNotGambling -> false
            else -> throw IllegalStateException("Unexpected radio button selection!")
        }
        applyOnView {
            setGamblingSelection(isGamblingSelected)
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
        // Choosing either purpose always counts as a selection for form validation.
        validator.setPurposePickerState(AmountFormValidatorInteractor.PickerState.SELECTED)
    }

    override fun onPurposePickerVisibilityChanged(isPurposePickerVisible: Boolean, isPurposeSelected: Boolean) {
        if (isPurposePickerVisible) {
            val pickerState = getPickerState(isPurposeSelected)
            applyOnView { showPurposePicker() }
            validator.setPurposePickerState(pickerState)
        } else {
            applyOnView { hidePurposePicker() }
            validator.setPurposePickerState(AmountFormValidatorInteractor.PickerState.HIDDEN)
        }
    }

    override fun clearInstrumentSelection(uiModel: DepositAmountUiModel?) {
        applyOnView {
            hidePurposePicker()
            setUiModel(
                uiModel?.let {
                    // Dropping the instrument keeps the amount the user typed.
                    amountUiModelMapper.removeInstrument(it).copy(savedAmount = it.savedAmount)
                }
            )
            setContinueEnabled(false)
        }
    }

    override fun onActivityResult(resultCode: Int) {
        // -1 is Activity.RESULT_OK
        if (resultCode == -1) {
            // Everything is re-initialised with no saved state, so the currency id passed on is
            // null and the currency config decides the currency.
            init(null, null, null)
        }
    }

    override fun handleInstrumentSelection(
        depositAmountUiModel: DepositAmountUiModel?,
        instrumentId: String,
        depositOptionType: OptionType,
        amount: String,
        currency: Currency?,
        purposeDetails: PurposeDetails
    ) {
        // The gambling choice is cleared before the instrument loads. updatePurposePicker then
        // sets it again from the loaded model.
        applyOnView { setGamblingSelection(null) }
        launchWithLoading {
            // No gambling choice is passed, so the purpose label reflects the instrument's picker
            // with nothing selected.
            val uiModel = getInstrumentUiModel(
                instrumentId,
                depositOptionType,
                amount,
                currency?.decimalPlaces,
                null,
                purposeDetails.isPurposePickerVisible
            ).mergeWith(depositAmountUiModel)
            // The picker state is applied before revalidation, so validation sees the matching
            // picker state.
            updatePurposePicker(uiModel)
            updateFormView(uiModel, amount, currency, null, purposeDetails.isPurposePickerVisible)
        }
    }

    override fun handleOptionSelection(
        depositAmountUiModel: DepositAmountUiModel?,
        depositOptionType: OptionType,
        amount: String,
        currency: Currency?,
        purposeDetails: PurposeDetails
    ) {
        // Plain options use no purpose picker, but the existing gambling flag is still passed on
        // for validation.
        applyOnView { hidePurposePicker() }
        launchWithLoading {
            val uiModel = getDepositOptionUiModel(
                depositOptionType,
                currency?.decimalPlaces
            ).mergeWith(depositAmountUiModel)
            updateFormView(
                uiModel,
                amount,
                currency,
                purposeDetails.isGamblingPurpose,
                purposeDetails.isPurposePickerVisible
            )
        }
    }

    override fun onVerifyClicked(requiresUsKycVerification: Boolean) {
        if (requiresUsKycVerification) {
            applyOnView { showUsKycPrompt() }
        } else {
            startVerification()
        }
    }

    override fun onAgreementResult(isAgreementAccepted: Boolean) {
        if (isAgreementAccepted) {
            init(null, null, null)
        }
    }

    override fun onUsLimitsResult(
        result: LimitChangeType,
        depositAmountUiModel: DepositAmountUiModel?,
        amount: String?,
        currency: Currency?,
        isGamblingPurpose: Boolean?,
        isPurposePickerVisible: Boolean
    ) {
        // Without a currency the limits cannot be reloaded. The result is logged, and INCREASED is
        // then ignored like CANCELLED.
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

    override fun onKycActivityResult(kycActivityResult: KycActivityResult) {
        when (kycActivityResult) {
            // Pending or cancelled verification closes the screen. Approved or declined results
            // keep the user on it.
            KycActivityResult.KycCancelled,
            KycActivityResult.KycPending,
            KycActivityResult.KycResultPending -> applyOnView { close() }
            KycActivityResult.KycApproved,
            KycActivityResult.KycResultDeclined -> Unit
        }
    }

    override fun onContinueClicked(
        depositAmountUiModel: DepositAmountUiModel?,
        isPurposePickerVisible: Boolean,
        isGamblingPurpose: Boolean?,
        amount: String,
        currencyId: String
    ) {
        // A continue click with no model is ignored.
        if (depositAmountUiModel != null) {
            if (depositAmountUiModel.isInstrument) {
                handleInstrumentNavigation(
                    depositAmountUiModel.instrumentId,
                    depositAmountUiModel.depositOptionType,
                    isPurposePickerVisible,
                    isGamblingPurpose,
                    amount,
                    currencyId,
                    depositAmountUiModel.selectedPurpose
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

    override fun onInfoClicked() {
        applyOnView { showInfo() }
    }

    override fun onChangeDepositMethodClicked(amount: String, currencyId: String) {
        applyOnView { openDepositFlow(DepositDestination.Dashboard(), amount, currencyId) }
    }

    override fun onCurrencyClicked(isCurrencySpinnerEnabled: Boolean) {
        if (isCurrencySpinnerEnabled) {
            applyOnView { openCurrencySelection() }
        }
    }

    override fun onAmountChanged(
        amount: String?,
        depositAmountUiModel: DepositAmountUiModel?,
        currency: Currency?,
        isGamblingPurpose: Boolean?,
        isPurposePickerVisible: Boolean
    ) {
        launchWork {
            // getUpdatedUiModel swallows any failure and returns null. In that case the model the
            // view already holds is kept, so a failed repository call never blanks the form.
            val updatedUiModel = getUpdatedUiModel(
                amount ?: "",
                depositAmountUiModel,
                currency?.decimalPlaces,
                isGamblingPurpose,
                isPurposePickerVisible
            )?.mergeWith(depositAmountUiModel)?.withCurrency(currency) ?: depositAmountUiModel
            if (updatedUiModel != null) {
                validator.validateAmount(
                    amount,
                    updatedUiModel.minAmount,
                    updatedUiModel.availableAmount,
                    updatedUiModel.maxAmount,
                    updatedUiModel.limitAmount,
                    currency?.currencyId,
                    PurposeDetails(
                        isGamblingPurpose = isGamblingPurpose,
                        purpose = updatedUiModel.purpose,
                        selectedPurpose = updatedUiModel.selectedPurpose
                    )
                )
                // The raw typed text is kept on the model. init restores exactly this string when
                // the screen comes back with a selected model, and an empty string stands in for
                // null.
                updatedUiModel.savedAmount = amount ?: ""
                updateViewWithUiModel(updatedUiModel, isGamblingPurpose)
            }
            // This runs even when no model exists. It then validates against a maximum of zero
            // with the account treated as unverified and no US KYC requirement.
            validateAccountLimits(
                amount,
                updatedUiModel?.maxAmount ?: BigDecimal.ZERO,
                updatedUiModel?.isInstrumentVerificationNeeded,
                updatedUiModel?.isAccountVerified ?: false,
                updatedUiModel?.requiresUsKycVerification ?: false
            )
        }
    }

    override fun onCurrencySelectionResult(
        activityResult: CurrencySelectionResult,
        currency: Currency?
    ) {
        when (activityResult) {
            CurrencySelectionResult.Cancelled,
            CurrencySelectionResult.NotSelected -> Unit
            is CurrencySelectionResult.Selected -> handleCurrencyChange(activityResult.currency, currency)
        }
    }

    override fun onHelpClicked() {
        applyOnView { openHelp() }
    }

    private suspend fun checkIsVerificationRequired(kycStatus: KycStatus) {
        runCatching { kycSharedApi.isKycPending() }
            .onSuccess { isVerificationPending ->
                setPurposeSelectedOrVerification(isVerificationPending, kycStatus)
            }
            .onFailure { exception -> showErrorFromThrowable(exception) {} }
    }

    private fun showValidationError(event: AmountFormValidatorInteractor.ValidationEvent.AmountValidated) {
        // A zero max-error resource id means there is no max-amount error to show, so the
        // account-limits text is shown instead. It is shown as a plain amount message, not as
        // error text.
        if (event.showAccountLimits || event.amountMaxError == 0) {
            val label =
                resources.getString(event.accountLimitsAmountError, event.accountLimitsValue)
            applyOnView { showAmountMessage(label) }
        } else {
            val label = resources.getString(event.amountMaxError, event.maxAmount)
            applyOnView { showErrorText(label) }
        }
    }

    private suspend fun getAccountLimits(currency: Currency): DepositAmountUiModel {
        val accountLimits = depositOptionsRepository.getAccountLimits(currency.currencyId)
        return amountUiModelMapper.createAccountLimitsUiModel(
            accountLimits.depositLimit.amount,
            accountLimits.accountLimit.amount,
            accountLimits.depositLimitsDisclaimer,
            accountLimits.accountLimitsDisclaimer,
            currency.currencyId,
            currency.decimalPlaces
        )
    }

    /**
     * A missing customer or account falls back to UNKNOWN rather than failing.
     */
    private fun getAccountType(): AccountType =
        sessionStorage.customerComposite?.account?.accountType ?: AccountType.UNKNOWN

    private suspend fun getDepositOptionUiModel(
        depositOptionType: OptionType,
        decimalPlaces: Int?,
        amount: String = ""
    ): DepositAmountUiModel {
        val depositOption = depositOptionsRepository.getDepositOption(depositOptionType)
        return amountUiModelMapper.buildDepositOptionUiModel(depositOption, decimalPlaces, amount)
    }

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
            getAssociatedPurposeHelper.selectPurposeText(
                isPurposePickerVisible,
                isGamblingPurpose,
                instrument.purposePicker
            )
        )
    }

    private fun onUsLimitsIncreased(
        depositAmountUiModel: DepositAmountUiModel?,
        amount: String?,
        currency: Currency,
        isGamblingPurpose: Boolean?,
        isPurposePickerVisible: Boolean
    ) {
        applyOnView { showLoading() }
        launchWork {
            runCatching {
                depositOptionsRepository.clearCache()
                // This runs after clearCache and before the limits read, so the limits reloaded
                // below follow the cache reset and reflect the raised US limits.
                depositOptionsRepository.replaceCachedOptions(currency.currencyId, "")
                val accountLimits = depositOptionsRepository.getAccountLimits(currency.currencyId)
                // With no current model this yields null. Then only the loading state is hidden
                // and nothing is reloaded.
                depositAmountUiModel?.withAccountLimits(
                    accountLimits.depositLimit.amount,
                    accountLimits.accountLimit.amount,
                    accountLimits.depositLimitsDisclaimer,
                    accountLimits.accountLimitsDisclaimer,
                    currency
                )
            }.onSuccess { updatedUiModel ->
                applyOnView { hideLoading() }
                if (updatedUiModel != null) {
                    if (updatedUiModel.isInstrument) {
                        // The instrument branch re-runs instrument selection so the model and
                        // validation use the new limits. Purpose state is passed through
                        // unchanged.
                        handleInstrumentSelection(
                            updatedUiModel,
                            updatedUiModel.instrumentId,
                            updatedUiModel.depositOptionType,
                            amount ?: "",
                            currency,
                            PurposeDetails(
                                isGamblingPurpose,
                                isPurposePickerVisible,
                                updatedUiModel.purpose,
                                updatedUiModel.selectedPurpose
                            )
                        )
                    } else {
                        // The option branch passes default PurposeDetails, so no gambling or
                        // picker state carries over.
                        handleOptionSelection(
                            updatedUiModel,
                            updatedUiModel.depositOptionType,
                            amount ?: "",
                            currency,
                            PurposeDetails()
                        )
                    }
                    // The limits model is pushed to the view in both branches, after the matching
                    // selection handler has been started.
                    applyOnView { updateUiModel(updatedUiModel) }
                }
            }.onFailure { handleError(it) }
        }
    }

    private fun DepositInstrument.getPurposeLabel(
        isPurposePickerVisible: Boolean,
        isGamblingPurpose: Boolean?
    ) = getAssociatedPurposeHelper.selectPurposeText(
        isPurposePickerVisible,
        isGamblingPurpose,
        purposePicker
    )

    /**
     * This returns null for a null model or any thrown failure. A model without an instrument id
     * is returned as is, with no repository call.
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
            depositAmountUiModel.instrumentId.isEmpty() -> depositAmountUiModel
            depositAmountUiModel.isInstrument -> getInstrumentUiModel(
                depositAmountUiModel.instrumentId,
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

    private fun handleValidationEvent(validationEvent: AmountFormValidatorInteractor.ValidationEvent) {
        when (validationEvent) {
            is AmountFormValidatorInteractor.ValidationEvent.AmountValidated -> showValidationError(validationEvent)
            is AmountFormValidatorInteractor.ValidationEvent.FormValidated -> {
                val isEnabled = validationEvent.isEnabled
                applyOnView { setContinueEnabled(isEnabled) }
                if (isEnabled) {
                    // Tracking fires on every enabled form-validation event, so repeated edits can
                    // report it more than once.
                    depositDashboardUsageEventInteractor.trackCardMethodSelected(
                        validationEvent.amount,
                        validationEvent.currency,
                        validationEvent.isGambling,
                        validationEvent.purposeOptions,
                        validationEvent.totalAmount
                    )
                }
            }
            is AmountFormValidatorInteractor.ValidationEvent.Reset -> Unit
        }
    }

    private fun handleRedirect(
        redirect: DepositOptionResult.Redirect,
        currency: Currency,
        accountLimitsUiModel: DepositAmountUiModel
    ) {
        when (redirect) {
            is DepositOptionResult.Redirect.Card -> applyOnView {
                updateUiModel(accountLimitsUiModel)
                setAmount(redirect.amount.toString())
                val instrumentType = redirect.depositOption.instrumentType
                // Card redirects don't preselect an option type
                val optionType = if (redirect.depositOption.instrumentType == InstrumentType.CARD) {
                    CardOptionType.UNKNOWN
                } else {
                    redirect.depositOption.optionType
                }
                val flowParams = DepositAmountFlowParams(
                    instrumentType = instrumentType,
                    depositOptionType = optionType,
                    amount = redirect.amount.toString(),
                    currencyId = currency.currencyId
                )
                openDepositFlow(
                    DepositDestination.AddInstrument(flowParams),
                    redirect.amount.toString(),
                    currency.currencyId,
                    true
                )
            }
            is DepositOptionResult.Redirect.Bank -> applyOnView {
                updateUiModel(accountLimitsUiModel)
                setAmount(redirect.amount.toString())
                openDepositFlow(
                    DepositDestination.OptionDetails(redirect.depositOption.id, redirect.depositOption.optionType),
                    redirect.amount.toString(),
                    currency.currencyId,
                    true
                )
            }
            is DepositOptionResult.Redirect.Other -> applyOnView {
                updateUiModel(accountLimitsUiModel)
                setAmount(redirect.amount.toString())
                openDepositFlow(
                    DepositDestination.SelectInstrument(),
                    redirect.amount.toString(),
                    currency.currencyId,
                    true
                )
            }
        }
    }

    private fun handleDepositOptionResult(
        result: DepositOptionResult,
        currency: Currency,
        accountLimitsUiModel: DepositAmountUiModel
    ) {
        // Option and Instrument results mark an initial option as selected through
        // showInitialDepositOption. Empty marks it as not selected, and Unavailable leaves that
        // flag untouched.
        when (result) {
            is DepositOptionResult.Option -> showInitialDepositOption(
                currency,
                amountUiModelMapper.buildDepositOptionUiModel(
                    result.depositOption,
                    currency.decimalPlaces,
                    result.amount?.toString() ?: ""
                ).mergeWith(accountLimitsUiModel),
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
                ).mergeWith(accountLimitsUiModel),
                result.depositOption,
                result.amount
            )
            is DepositOptionResult.Redirect -> handleRedirect(result, currency, accountLimitsUiModel)
            is DepositOptionResult.Limits -> applyOnView {
                updateUiModel(accountLimitsUiModel)
                setAmount(result.amount.toString())
                openDepositFlow(
                    DepositDestination.Dashboard(),
                    result.amount.toString(),
                    currency.currencyId,
                    true
                )
            }
            is DepositOptionResult.Empty -> {
                depositDashboardUsageEventInteractor.setInitialOptionSelected(false)
                showAmountState(accountLimitsUiModel, result.amount)
            }
            is DepositOptionResult.Unavailable -> showAmountState(accountLimitsUiModel, result.amount)
        }
    }

    private fun processOptionNavigation(
        depositOptionType: OptionType,
        amount: String,
        currencyId: String
    ) {
        launchWithLoading {
            val depositOption = depositOptionsRepository.getDepositOption(depositOptionType)
            // Options that need extra details route through that step first. Option deposits are
            // always sent as non-gambling.
            val entryPoint = if (additionalDetailsHelper.requiresAdditionalDetails(depositOption)) {
                DepositStep.ADDITIONAL_DETAILS
            } else {
                DepositStep.PREVIEW
            }
            navigateToDeposit(
                entryPoint,
                amount,
                currencyId,
                depositOptionType,
                purposeDetails = PurposeDetails(isGamblingPurpose = false)
            )
        }
    }

    private fun removeInstrumentSelectionIfNeeded(depositAmountUiModel: DepositAmountUiModel?) {
        if (depositAmountUiModel != null && depositAmountUiModel.isInstrument) {
            launchWork {
                runCatching {
                    // The loaded instrument is discarded, because only the failure matters here.
                    depositOptionsRepository.getDepositInstrument(depositAmountUiModel.instrumentId)
                }.onFailure {
                    clearInstrumentSelection(depositAmountUiModel)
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

    private fun setUpFormValidation() {
        collectFlow(
            validator.events()
                .onEach { event -> handleValidationEvent(event) }
        )
    }

    private fun updateBalance(currency: Currency, availableBalance: BigDecimal) {
        applyOnView {
            showCurrencyAndBalance(
                currency,
                evraRelMapper.toDisplayItem(currency),
                balanceMapper.formatBalance(Balance(availableBalance, currency.currencyId, currency.decimalPlaces))
            )
            setAmountInputLimits(10, currency.decimalPlaces)
        }
    }

    private fun handleCurrencyChange(
        evraRelModel: EvraRelModel,
        currency: Currency?
    ) {
        launchWithLoading {
            val newCurrency = currencyRepository.getCurrency(evraRelModel.currencyId)
                ?: return@launchWithLoading
            if (currency?.currencyId == newCurrency.currencyId) {
                return@launchWithLoading
            }
            val availableBalance = resolveBalanceInteractor.resolveBalance(newCurrency.currencyId).amount
            // This goes through the Available path with no initial state and no selected model.
            // The balance, account limits and initial deposit option are all reloaded for the new
            // currency.
            handleCurrencyConfig(
                CurrencyConfig.Available(BalanceAndCurrencyConfig(newCurrency, availableBalance))
            )
        }
    }

    /**
     * Amount-only states never show the purpose picker.
     */
    private fun showAmountState(uiModel: DepositAmountUiModel, amount: String) {
        applyOnView {
            hideLoading()
            hidePurposePicker()
            setUiModel(uiModel)
            setAmount(amount)
        }
    }

    private suspend fun setupInitialDepositOption(
        currency: Currency,
        accountLimitsUiModel: DepositAmountUiModel,
        initialDepositState: InitialDepositState?
    ) {
        val result = getInitialDepositOptionInteractor.getInitialDepositOption(
            initialDepositStateProvider.mapToDepositInitialStateUiModel(initialDepositState),
            currency
        )
        handleDepositOptionResult(result, currency, accountLimitsUiModel)
    }

    private fun showInitialDepositOption(
        currency: Currency,
        depositAmountUiModel: DepositAmountUiModel,
        depositOption: DepositOption,
        amount: BigDecimal?
    ) {
        // The flag is set before tracking, so the tracked event counts as an initial selection.
        depositDashboardUsageEventInteractor.setInitialOptionSelected(true)
        applyOnView { setGamblingSelection(depositAmountUiModel.isGamblingPurpose) }
        updatePurposePicker(depositAmountUiModel)
        depositMethodSelectedUsageEventInteractor.trackDepositMethodWithAmount(
            DepositMethodSelectedEventData(
                instrumentType = depositOption.instrumentType,
                depositOptionType = depositOption.optionType.toString(),
                amount = amount?.toString() ?: "",
                currencyId = currency.currencyId,
                isPurposePickerVisible = depositAmountUiModel.isPurposePickerVisible,
                isGamblingPurpose = depositAmountUiModel.isGamblingPurpose,
                purpose = getAssociatedPurposeHelper.getPurposesText(
                    depositOption.instruments.firstOrNull()?.purposePicker?.purposes
                ),
                selectedPurpose = depositAmountUiModel.selectedPurpose
            )
        )
        updateAmount(amount, depositAmountUiModel, currency)
    }

    private fun handleInstrumentNavigation(
        instrumentId: String,
        depositOptionType: OptionType,
        isPurposePickerVisible: Boolean,
        isGamblingPurpose: Boolean?,
        amount: String,
        currencyId: String,
        selectedPurpose: List<String>?
    ) {
        launchWithLoading {
            val instrument = depositOptionsRepository.getDepositInstrument(instrumentId)
            // Instrument types other than card and bank do not navigate.
            when (instrument.type) {
                // Card deposits may be retried unless the card has no consent recorded. The
                // purpose label is rebuilt from the instrument's own purpose picker, not from the
                // UI model.
                InstrumentType.CARD -> navigateToDeposit(
                    DepositStep.PREVIEW,
                    amount,
                    currencyId,
                    depositOptionType,
                    instrumentId,
                    PurposeDetails(
                        isGamblingPurpose = isGamblingPurpose,
                        purpose = instrument.getPurposeLabel(isPurposePickerVisible, isGamblingPurpose),
                        selectedPurpose = selectedPurpose
                    ),
                    instrument.consentStatus != ConsentStatus.NO_CONSENT
                )
                // Bank instruments always go to preview as non-gambling, whatever the picker
                // showed.
                InstrumentType.BANK -> navigateToDeposit(
                    DepositStep.PREVIEW,
                    amount,
                    currencyId,
                    depositOptionType,
                    instrumentId,
                    PurposeDetails(isGamblingPurpose = false)
                )
                else -> Unit
            }
        }
    }

    private fun updatePurposePicker(uiModel: DepositAmountUiModel) {
        // Each state updates the view and the validator together, so the continue-button
        // validation always matches what the picker shows.
        when (purposePickerConfigHelper.getSelectionState(uiModel.purposeConfig.value)) {
            SelectionState.NO_PURPOSE_SELECTED -> applyOnView {
                showPurposePicker()
                clearPurposeSelection()
                setGamblingSelection(null)
                setPurposeSelected(false)
                // An unanswered picker keeps the form invalid until a purpose is chosen.
                validator.setPurposePickerState(AmountFormValidatorInteractor.PickerState.NOT_SELECTED)
            }
            SelectionState.GAMBLING_SELECTED -> applyOnView {
                showPurposePicker()
                selectGamblingPurpose()
                setGamblingSelection(true)
                setPurposeSelected(true)
                validator.setPurposePickerState(AmountFormValidatorInteractor.PickerState.SELECTED)
            }
            SelectionState.NON_GAMBLING_SELECTED -> applyOnView {
                showPurposePicker()
                selectNonGamblingPurpose()
                setGamblingSelection(false)
                setPurposeSelected(true)
                validator.setPurposePickerState(AmountFormValidatorInteractor.PickerState.SELECTED)
            }
            SelectionState.HIDDEN -> applyOnView {
                hidePurposePicker()
                setGamblingSelection(null)
                validator.setPurposePickerState(AmountFormValidatorInteractor.PickerState.HIDDEN)
            }
        }
    }

    private suspend fun handleKycStatus(kycStatus: KycStatus) {
        // Fully verified customers get no pending check and no prompt.
        if (!kycStatusHelper.isFullyVerified(kycStatus)) {
            checkIsVerificationRequired(kycStatus)
        }
    }

    private fun updateAmount(
        amount: BigDecimal?,
        depositAmountUiModel: DepositAmountUiModel,
        currency: Currency
    ) {
        applyOnView {
            updateUiModel(depositAmountUiModel)
            // The amount is formatted to the currency's decimal places. A null amount clears the
            // field.
            setAmount(amount?.toFormattedAmount(currency.decimalPlaces) ?: "")
            hideLoading()
        }
    }

    private fun navigateToStartPoint(depositEntryStartPoint: DepositStep, flowParams: DepositFlowParams) {
        when (depositEntryStartPoint) {
            DepositStep.DEPOSIT_DASHBOARD -> applyOnView {
                openDepositFlow(DepositDestination.Dashboard(), flowParams.amount, flowParams.currencyId)
            }
            DepositStep.ENTER_CVV -> applyOnView { openEnterCvv(flowParams) }
            DepositStep.ADDITIONAL_DETAILS -> applyOnView { openAdditionalDetails(flowParams) }
            DepositStep.PREVIEW -> applyOnView { openPreview(flowParams) }
            // These steps are not started from this screen.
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
        launchWork {
            val accountLimitsDisclaimer = accountLimitsDisclaimerMapper.map(
                getAccountType(),
                accountMaxAmount,
                isAccountVerified,
                requiresUsKycVerification
            )
            validator.validateAccountLimits(
                amount,
                accountMaxAmount,
                isInstrumentVerificationNeeded,
                accountLimitsDisclaimer
            )
        }
    }

    private fun updateViewWithUiModel(updatedUiModel: DepositAmountUiModel, isGambling: Boolean?) {
        val hasPurposePicker = updatedUiModel.hasPurposePicker()
        // The validator is told whether a purpose picker applies, so a hidden picker does not
        // block the form.
        if (hasPurposePicker) {
            applyOnView { updateUiModel(updatedUiModel) }
        } else {
            applyOnView { setUiModel(updatedUiModel) }
        }
        applyOnView {
            validator.updatePurpose(
                hasPurposePicker,
                isGambling,
                updatedUiModel.purpose,
                updatedUiModel.purposeCategory
            )
        }
    }

    private fun handleOptionNavigation(
        depositOptionType: OptionType,
        isGlobalCollectSupported: Boolean,
        amount: String,
        currencyId: String
    ) {
        // Bank wire skips the option lookup and opens its own screen directly, so no
        // additional-details check is made for it.
        if (depositOptionType == BankOptionType.BANKWIRE) {
            applyOnView { openBankWire(amount, isGlobalCollectSupported) }
        } else {
            processOptionNavigation(depositOptionType, amount, currencyId)
        }
    }

    private fun updateUiModelForGamblingPurpose(
        depositAmountUiModel: DepositAmountUiModel?,
        amount: String,
        radioButtonId: Int,
        isGamblingSelected: Boolean,
        decimalPlaces: Int?,
        isPurposePickerVisible: Boolean
    ) {
        if (depositAmountUiModel != null && depositAmountUiModel.hasPurposePicker()) {
            launchWork {
                val updatedUiModel = getUpdatedUiModel(
                    amount,
                    depositAmountUiModel,
                    decimalPlaces,
                    radioButtonId == R.id.depositAmountRgGambling,
                    isPurposePickerVisible
                )
                updateViewWithUiModel(
                    updatedUiModel?.mergeWith(depositAmountUiModel) ?: depositAmountUiModel,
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
        // keep the continue button in its old state. onAmountChanged then revalidates from
        // scratch.
        validator.reset()
        applyOnView {
            onAmountChanged(amount, depositAmountUiModel, currency, isGambling, isPurposePickerVisible)
        }
    }

    private fun handleBalance(balance: BalanceAndCurrencyConfig) {
        val currency = balance.currency
        // Without a currency the form cannot show a balance or amount limits. The error is logged
        // and reported, and the amount form stays hidden.
        if (currency == null) {
            val error = IllegalStateException("Currency data is missing.")
            presenterFacade.errorLogger.logException(error)
            handleError(error)
            return
        }
        applyOnView { showAmountForm() }
        updateBalance(currency, balance.availableBalance)
        applyOnView { hideLoading() }
    }

    private fun setPurposeSelectedOrVerification(
        isVerificationPending: Boolean,
        kycStatus: KycStatus
    ) {
        // A customer who is not fully verified but has nothing pending gets no prompt.
        if (isVerificationPending) {
            applyOnView {
                showVerificationPrompt(kycStatusHelper.getVerificationStep(kycStatus))
            }
        }
    }

    private suspend fun handleCurrencyConfig(
        config: CurrencyConfig,
        initialDepositState: InitialDepositState? = null,
        selectedUiModel: DepositAmountUiModel? = null
    ) {
        when (config) {
            is CurrencyConfig.Available -> initializeWithCurrency(
                config.balanceConfig.currency ?: Currency(),
                config.balanceConfig.availableBalance,
                initialDepositState,
                selectedUiModel
            )
            is CurrencyConfig.Unavailable -> handleBalance(config.balanceConfig)
        }
    }

    private suspend fun initializeWithCurrency(
        currency: Currency,
        availableBalance: BigDecimal,
        initialDepositState: InitialDepositState?,
        selectedUiModel: DepositAmountUiModel?
    ) {
        updateBalance(currency, availableBalance)
        // A restored model only gets its saved amount back. Account limits and the initial deposit
        // option are not fetched again, so the previous selection stays as it was.
        if (selectedUiModel != null) {
            applyOnView {
                setAmount(selectedUiModel.savedAmount)
                hideLoading()
            }
            return
        }
        // Account limits are loaded before the initial option, because every result below merges
        // with or falls back to this model.
        val accountLimitsUiModel = getAccountLimits(currency)
        setupInitialDepositOption(currency, accountLimitsUiModel, initialDepositState)
    }

    private fun navigateToDeposit(
        depositEntryStartPoint: DepositStep,
        amount: String,
        currencyId: String,
        depositOptionType: OptionType,
        instrumentId: String = "",
        purposeDetails: PurposeDetails,
        canTryAgain: Boolean = true
    ) {
        // The account type is read when navigation runs, so it reflects the session at that
        // moment.
        applyOnView {
            launchWithLoading {
                val flowParams = DepositFlowParams(
                    amount = amount,
                    currencyId = currencyId,
                    depositOptionType = depositOptionType,
                    instrumentId = instrumentId,
                    purposeDetails = purposeDetails,
                    canTryAgain = canTryAgain,
                    accountType = getAccountType()
                )
                navigateToStartPoint(depositEntryStartPoint, flowParams)
            }
        }
    }
}
