/*
 * Drives the setup screen where a user picks a deposit amount, a threshold amount and a payment
 * method, and then moves on into the deposit flow. showBalanceConfig starts everything: it loads
 * the balance config, builds an amounts state with threshold limits, shows it, restores any saved
 * payment method, and starts collecting the validator's form events. Picking an instrument or
 * option fetches its payment data, shows it, sets up the purpose picker and fetches deposit limits
 * for that choice. Amount and threshold edits go to SetupTorviDexValidator, whose events come back
 * as errors, helper text and the submit button state. showSetupState then sends the user to a
 * preview, additional-details or bank-wire step. Two jobs are shared state: formValidationJob
 * makes sure the validator's flow is collected only once, and balanceConfigJob is joined before
 * limits are applied.
 */
package torvidex.setup

import activityresult.CurrencyFormatter
import android.app.Activity
import android.content.res.Resources
import app.auth3.ModelProvider
import app.balance.TorviDexBalanceConfig as TorviDexBalance
import app.balance.PaymentMethodUiModel
import app.balance.PurposeState
import app.balance.SelectedPaymentMethodState
import app.balance.SetupTorviDexAmountsState
import app.balance.SetupTorviDexAmountsUiModel
import app.balance.SetupTorviDexState
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import com.fenretia.wallet.deposit.ui.DepositSession
import com.fenretia.wallet.deposit.ui.DepositStep
import com.fenretia.wallet.deposit.ui.torvidex.setup.mapper.SetupTorviDexAmountsUiMapper
import app.consent2.DepositPurposeResolver
import app.consent2.PurposeClassifier
import app.consent2.SelectionState
import depositcheck.DepositOptionValidator
import app.deposit7.TorviDexLimitsInteractor
import app.deposit7.GetDepositAmountLimitsInteractor
import app.enums.LegalEntityType
import app.deposit6.DepositAmountUpdater
import app.deposit6.DepositOptionsInteractor
import app.deposit6.GetInitialTorviDexBalanceInteractor
import app.deposit6.GetPaymentDataInteractor
import app.deposit6.GetSelectedCurrencyInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.onEach
import kyc.KycRules
import deposit5.LegalEntityResolver
import deposit.ui.mapping.DepositUiModelMapper
import app.deposit.model.DepositAmountLimits
import app.deposit.model.InstrumentData
import app.deposit.model.PaymentOptionData
import deposit3.DepositAmountFlowParams
import deposit6.AlternativeDepositOption
import deposit6.ConsentState
import deposit6.FundsSourceType
import deposit6.OptionType
import app.deposit.amount.PurposeDetails
import com.solvibex.skrillpayments.R
import session.SessionStorage
import app.deposit8.OptionSelectionIntent
import deposit.validation.SetupTorviDexValidator
import deposit.verification.BaseDepositPresenter
import java.math.BigDecimal
import java.util.NoSuchElementException

/**
 * Implements SetupTorviDexView and extends BaseDepositPresenter, which receives the session
 * storage, KYC rules and model provider. Every other constructor value is kept as a field and used
 * by the methods below.
 */
internal class SetupTorviDexPresenter(
	private val validator: SetupTorviDexValidator,
	private val getInitialTorviDexBalanceInteractor: GetInitialTorviDexBalanceInteractor,
	private val getDepositAmountLimitsInteractor: GetDepositAmountLimitsInteractor,
	private val getThresholdLimitsInteractor: TorviDexLimitsInteractor,
	private val getSelectedCurrencyInteractor: GetSelectedCurrencyInteractor,
	private val amountsUiMapper: SetupTorviDexAmountsUiMapper,
	private val paymentMethodUiModelMapper: DepositUiModelMapper,
	private val purposePickerConfigHelper: PurposeClassifier,
	private val getPaymentDataInteractor: GetPaymentDataInteractor,
	private val updatePaymentOptionsInteractor: DepositAmountUpdater,
	private val getPaymentOptionInteractor: DepositOptionsInteractor,
	private val getAssociatedPurposeHelper: DepositPurposeResolver,
	private val additionalDetailsHelper: DepositOptionValidator,
	private val legalEntityProvider: LegalEntityResolver,
	private val resources: Resources,
	private val depositSession: DepositSession,
	presenterFacade: ModelProvider,
	sessionStorage: SessionStorage,
	kycStatusHelper: KycRules
) : BaseDepositPresenter<SetupTorviDexScreen>(sessionStorage, kycStatusHelper, presenterFacade), SetupTorviDexView {

	/**
	 * Set by setUpFormValidation. Once it is non-null, later calls to showBalanceConfig do not
	 * start a second collector on validator.formState.
	 */
	private var formValidationJob: Job? = null

	/** The balance config's load, which the method picked waits for so its limits are not reset to zero after. */
	private var balanceConfigJob: Job? = null

	/**
	 * Shows the loading state, then in a coroutine builds the amounts state from the given config
	 * (or a fetched one) and restores the saved payment method. hideLoading is called here only
	 * when that block succeeds; a failure goes to handleError instead.
	 */
	override fun showBalanceConfig(balanceConfig: TorviDexBalance?, state: SetupTorviDexState?) {
		applyOnView {
			setTitle(R.string.score_view_scan_card_title)
			showLoading()
		}

		// The job is stored so that showDepositConfirmation and showDepositOption can join it.
		// This load shows an amounts state whose deposit limits come from createAmountsState as
		// zero. Without the join, that state could arrive after their fetched limits and overwrite
		// them.
		balanceConfigJob = launchInScope {
			runCatching {
				// When no config is passed in, the interactor supplies one; it is called with a
				// null argument.
				val initialBalance = balanceConfig ?: getInitialTorviDexBalanceInteractor.getBalanceConfigOrFetch(null)
				applyAmountsStateToView(getDepositValue(initialBalance, state))
				// The amount is the saved deposit amount as text, or an empty string when none is
				// saved. Passing true also refreshes the purpose picker. updatePaymentMethod
				// launches its own coroutine, so this block does not wait for the payment data
				// before it completes.
				updatePaymentMethod(state?.selectedPaymentMethod, state?.amountsState?.depositAmount?.toString().orEmpty(), true)
			}
				.onSuccess { applyOnView { hideLoading() } }
				.onFailure { handleError(it) }
		}

		// Runs right after the load is launched, not after it finishes. Repeated calls return
		// early once the collector exists.
		setUpFormValidation()
	}

	override fun showAmountCurrency(amount: String, currency: String) {
		applyOnView { navigateToOptions(OptionSelectionIntent.DepositDashboard(true), amount, currency) }
	}

	/**
	 * Any result other than RESULT_OK is ignored, so the loading state stays as it was.
	 */
	override fun onActivityResult(resultCode: Int) {
		if (resultCode != Activity.RESULT_OK) return

		applyOnView { hideLoading() }
	}

	override fun hideProgress() = applyOnView { hideDialog() }

	override fun showProgress() = applyOnView { hideConfirmButton() }

	/**
	 * Turns the radio button into a gambling flag, fetches the instrument's payment data and shows
	 * it with a visible purpose picker. For example, nonGamblingRadioButton gives isGambling =
	 * false, which runs showNonGamblingSelected (the validator gets SELECTED) and a PurposeState
	 * with isVisible true and isGamblingSelected false.
	 */
	override fun selectPaymentMethod(radioButtonId: Int, instrument: SelectedPaymentMethodState?, amount: String) {
		// A null instrument, or a null id, throws IllegalStateException at once, before any
		// coroutine is launched. An unknown radio id does the same.
		val instrumentId = instrument?.instrumentId ?: error("Instrument should not be null!")
		val isGambling = when (radioButtonId) {
			R.id.gamblingRadioButton -> true
			R.id.nonGamblingRadioButton -> false
			else -> error("Unexpected radio button selection!")
		}

		launchInScope {
			// The option type comes from the state passed in, so the fetch matches the instrument
			// that was already selected.
			runCatching { getPaymentDataInteractor.getPaymentData(instrumentId, instrument.depositOptionType) }
				.onSuccess { paymentOptionData ->
					val paymentMethodUiModel = paymentMethodUiModelMapper.mapDepositInstrument(
						paymentOptionData.instrument,
						paymentOptionData.option,
						amount,
						isGambling
					)

					applyPurposeSelection(isGambling)
					applyOnView {
						showPaymentMethod(SelectedPaymentMethodState(instrumentId, instrument.depositOptionType), paymentMethodUiModel)
						// The purpose label below is resolved with the picker treated as visible,
						// matching isVisible = true.
						showStateView(
							PurposeState(
								isVisible = true,
								isGamblingSelected = isGambling,
								purpose = resolvePurposeLabelFor(paymentOptionData.instrument, true, isGambling),
								purposeOptions = paymentMethodUiModel.purposeOptions
							)
						)
					}
				}
				.onFailure { handleError(it) }
		}
	}

	/**
	 * Joining does nothing when no config load was started or when it has already finished. After
	 * the join, limits for this instrument are applied first and the instrument is shown second.
	 */
	override fun showDepositConfirmation(instrumentId: String, depositOptionType: OptionType, amount: String, state: SetupTorviDexState) {
		launchInScope {
			balanceConfigJob?.join()
			// When the state has no amounts state, no limits are applied, but the instrument
			// selection below still runs.
			updateAmountLimit(state, instrumentId, depositOptionType)
			updateDepositInstrumentSelection(instrumentId, depositOptionType, amount)
		}
	}

	/**
	 * First shows a zero-limit amounts state built straight from the new config, so the view
	 * updates at once. The second state, with threshold limits and the kept deposit amount,
	 * follows only if a currency is resolved.
	 */
	override fun showBalanceState(balanceConfig: TorviDexBalance, state: SetupTorviDexState) {
		applyAmountsStateToView(createAmountsState(balanceConfig))

		applyOnView { showLoading() }

		launchInScope {
			runCatching {
				// A null result skips both the view update and hideLoading, yet hideProgress
				// still runs on success.
				getSelectedCurrencyInteractor.resolveSelectedCurrency(balanceConfig.currency.id, state.amountsState?.currency?.id)
					?.also { selectedBalance ->
						applyAmountsStateToView(getDepositValue(selectedBalance, state))
						applyOnView { hideLoading() }
					}
			}
				.onSuccess { applyOnView { hideProgress() } }
				.onFailure { handleError(it) }
		}
	}

	/**
	 * Same order as showDepositConfirmation, but the limits are fetched for the option alone, with
	 * a null instrument id.
	 */
	override fun showDepositOption(depositOptionType: OptionType, amount: String, state: SetupTorviDexState) {
		launchInScope {
			balanceConfigJob?.join()
			updateAmountLimit(state, null, depositOptionType)
			updateDepositOptionSelection(depositOptionType, amount)
		}
	}

	/**
	 * Null limits throw IllegalStateException. The threshold text goes to the validator as it is,
	 * while the session and the view get its BigDecimal form.
	 */
	override fun showThresholdLimits(threshold: String, currency: Currency?, depositAmountLimits: DepositAmountLimits?) {
		checkNotNull(depositAmountLimits) { "Deposit amount limits should not be null!" }

		// Text that is not a number, such as "abc", stores and shows null, yet the raw text still
		// reaches the validator below.
		depositSession.setAmount(threshold.toBigDecimalOrNull())
		applyOnView { showThresholdAmount(threshold.toBigDecimalOrNull()) }

		val upperLimit = depositAmountLimits.max
		val lowerLimit = depositAmountLimits.min
		val formattedMinimum = CurrencyFormatter.formatDecimal(lowerLimit, currency?.decimalPlaces)
		// The maximum is optional for the threshold: with max null, formattedMaximum stays null
		// and the validator gets no upper bound text.
		val formattedMaximum = upperLimit?.let { CurrencyFormatter.formatDecimal(it, currency?.decimalPlaces) }

		validator.onThresholdChanged(threshold, lowerLimit, upperLimit, formattedMinimum, formattedMaximum)
	}

	/**
	 * With an instrument id, it goes to instrument navigation; otherwise it goes to deposit-option
	 * navigation. A missing amount, currency or (in the else branch) option type throws
	 * IllegalArgumentException before anything is launched.
	 */
	override fun showSetupState(state: SetupTorviDexState) {
		val selectedPaymentMethod = state.selectedPaymentMethod
		val selectedInstrumentId = selectedPaymentMethod?.instrumentId

		if (selectedPaymentMethod != null && selectedInstrumentId != null) {
			val purposeState = state.purposeState
			// A missing purpose state counts as a hidden picker with no gambling choice
			// (isGambling null).
			val isPurposePickerVisible = purposeState?.isVisible ?: false
			val isGambling = purposeState?.isGamblingSelected
			val amount = requireNotNull(state.amountsState?.depositAmount?.toString())
			val currency = requireNotNull(state.amountsState?.currency?.id)

			handleInstrumentNavigation(selectedInstrumentId, selectedPaymentMethod.depositOptionType, isPurposePickerVisible, isGambling, amount, currency, purposeState?.purposeOptions)
		} else {
			val option = requireNotNull(selectedPaymentMethod?.depositOptionType)
			// This flag is read back from the SelectedPaymentMethodState built in
			// updateDepositOptionSelection; when it is absent, the flag is false.
			val globalCollectSupported = selectedPaymentMethod?.isGlobalCollectSupported ?: false
			val amount = requireNotNull(state.amountsState?.depositAmount?.toString())
			val currencyId = requireNotNull(state.amountsState?.currency?.id)

			selectDepositOption(option, globalCollectSupported, amount, currencyId)
		}
	}

	/**
	 * The payment method is refreshed with the new amount without touching the purpose picker.
	 * Unlike showThresholdLimits, the maximum must be present here: a null max throws
	 * IllegalArgumentException after the refresh has already been launched.
	 */
	override fun showAmount(amount: String, currency: Currency?, depositAmountLimits: DepositAmountLimits?, selectedPaymentMethodState: SelectedPaymentMethodState?) {
		checkNotNull(depositAmountLimits) { "Deposit amount limits should not be null!" }

		updatePaymentMethod(selectedPaymentMethodState, amount, false)

		applyOnView { showAddAmount(amount.toBigDecimalOrNull()) }

		val upperLimit = requireNotNull(depositAmountLimits.max)
		val lowerLimit = depositAmountLimits.min
		val formattedMinimum = CurrencyFormatter.formatDecimal(lowerLimit, currency?.decimalPlaces)
		val formattedMaximum = CurrencyFormatter.formatDecimal(upperLimit, currency?.decimalPlaces)

		validator.onAmountChanged(amount, lowerLimit, upperLimit, formattedMinimum, formattedMaximum)
	}

	/**
	 * Restores only instrument selections: a null state, or a selection without an instrument id,
	 * returns without doing anything. Inside the coroutine, a missing currency id throws and is
	 * passed to handleError.
	 */
	override fun showTorviDexState(stateCached: SetupTorviDexState?) {
		val state = stateCached ?: return
		val selectedPaymentMethod = state.selectedPaymentMethod
		val selectedInstrumentId = selectedPaymentMethod?.instrumentId ?: return

		launchInScope {
			runCatching {
				val currencyId = requireNotNull(state.amountsState?.currency?.id)
				val selectedDepositAmount = state.amountsState?.depositAmount

				// Pushes the saved currency and amount (which may be null) to the interactor
				// before the limits are fetched for them.
				updatePaymentOptionsInteractor.updateAmount(currencyId, selectedDepositAmount)
				updateAmountLimit(state, selectedInstrumentId, selectedPaymentMethod.depositOptionType)

				val amount = state.amountsState?.depositAmount?.toString().orEmpty()

				// Passing false leaves the purpose picker as it already is, rather than
				// re-dispatching it from the instrument's purposes.
				updateDepositInstrumentSelection(
					instrumentId = selectedInstrumentId,
					depositOptionType = selectedPaymentMethod.depositOptionType,
					amount = amount,
					shouldUpdatePurposePickerState = false
				)
			}.onFailure { handleError(it) }
		}
	}

	/**
	 * Navigates to the preview screen based on the selected payment instrument type.
	 * Card payments carry the purpose details; bank payments are sent without them.
	 */
	private fun handleInstrumentNavigation(
		instrumentId: String,
		depositOptionType: OptionType,
		isPurposePickerVisible: Boolean,
		isGambling: Boolean?,
		amount: String,
		currency: String,
		purposeOptions: List<String>?
	) {
		// Instrument types other than CARD and BANK fall through to Unit: there is no navigation
		// and no error.
		launchInScope {
			runCatching { getPaymentDataInteractor.getPaymentData(instrumentId, depositOptionType) }
				.onSuccess { paymentOptionData ->
					when (paymentOptionData.instrument.type) {
						FundsSourceType.CARD -> navigateToCardPreview(paymentOptionData, amount, currency, isGambling, isPurposePickerVisible, purposeOptions)
						FundsSourceType.BANK -> navigateToPreview(paymentOptionData, amount, currency)
						else -> Unit
					}
				}
				.onFailure { handleError(it) }
		}
	}

	/**
	 * Updates payment method selection based on the provided state.
	 * Clears the selection, or loads the selected instrument or deposit option.
	 */
	private fun updatePaymentMethod(paymentMethodState: SelectedPaymentMethodState?, amount: String, shouldUpdatePurposePickerState: Boolean) {
		// Three cases: no state clears the shown method; an instrument id loads that instrument;
		// otherwise the deposit option alone is loaded. For example, a state with instrumentId
		// null takes the option branch. Each load runs in its own launched coroutine.
		val instrumentId = paymentMethodState?.instrumentId

		when {
			paymentMethodState == null -> applyOnView { showPaymentMethod(null, null) }
			instrumentId != null -> launchInScope { updateDepositInstrumentSelection(instrumentId, paymentMethodState.depositOptionType, amount, shouldUpdatePurposePickerState) }
			else -> launchInScope { updateDepositOptionSelection(paymentMethodState.depositOptionType, amount) }
		}
	}

	/**
	 * Updates the selected instrument and, if requested, the purpose picker state.
	 * Fetches the instrument's payment data and updates the UI with corresponding details.
	 */
	private suspend fun updateDepositInstrumentSelection(instrumentId: String, depositOptionType: OptionType, amount: String, shouldUpdatePurposePickerState: Boolean = true) {
		// When the instrument is missing (NoSuchElementException), the shown method is cleared
		// instead of an error being raised. On success, the purpose picker is dispatched first,
		// then the method is shown, then the purpose views are updated.
		runCatching { getPaymentDataInteractor.getPaymentData(instrumentId, depositOptionType) }
			.onSuccess { paymentOptionData ->
				val paymentMethodUiModel = paymentMethodUiModelMapper.mapDepositInstrument(paymentOptionData.instrument, paymentOptionData.option, amount)

				if (shouldUpdatePurposePickerState) {
					// The instrument's purposes become one SelectionState, and
					// dispatchPurposePickerState turns that into view and validator updates.
					val purposePickerState = purposePickerConfigHelper.classify(paymentMethodUiModel.purposePicker.purposes)
					dispatchPurposePickerState(purposePickerState)
				}

				applyOnView {
					showPaymentMethod(SelectedPaymentMethodState(instrumentId, depositOptionType), paymentMethodUiModel)
					// The validator is told an option is chosen, together with the disclaimer, in
					// the same view block that shows the method.
					validator.onDepositOptionChanged(true, paymentMethodUiModel.disclaimer)
				}

				updatePaymentMethodUi(paymentMethodUiModel, paymentOptionData.instrument)
			}
			.onFailure { error ->
				when (error) {
					is NoSuchElementException -> applyOnView { showPaymentMethod(null, null) }
					else -> handleError(error)
				}
			}
	}

	/**
	 * Shows the purpose views based on the current picker configuration and the instrument's purpose.
	 */
	private fun updatePaymentMethodUi(paymentMethodUiModel: PaymentMethodUiModel, instrument: DepositInstrument) {
		// Both flags come from the same purposes list. The label is then resolved from them and
		// from the instrument's own purpose picker.
		val isPurposePickerVisible = purposePickerConfigHelper.hasYesAndNo(paymentMethodUiModel.purposePicker.purposes)
		val isGambling = purposePickerConfigHelper.hasGamblingSelected(paymentMethodUiModel.purposePicker.purposes)

		applyOnView {
			showStateView(
				PurposeState(
					isVisible = isPurposePickerVisible,
					isGamblingSelected = isGambling,
					purpose = resolvePurposeLabelFor(instrument, isPurposePickerVisible, isGambling),
					purposeOptions = paymentMethodUiModel.purposeOptions
				)
			)
		}
	}

	/**
	 * Updates the selected deposit option on UI.
	 */
	private suspend fun updateDepositOptionSelection(depositOptionType: OptionType, amount: String) {
		// An option alone has no instrument, so the purpose picker is always hidden. The shown
		// state carries a null instrument id and the option's global-collect flag, which
		// showSetupState later reads.
		runCatching { getPaymentOptionInteractor.getDepositOptions(depositOptionType) }
			.onSuccess { paymentOption ->
				val paymentMethodUiModel = paymentMethodUiModelMapper.mapDepositOption(paymentOption, amount)

				hidePurposePicker()
				applyOnView {
					showPaymentMethod(SelectedPaymentMethodState(null, depositOptionType, paymentOption.isGlobalCollectSupported), paymentMethodUiModel)
					validator.onDepositOptionChanged(true, paymentMethodUiModel.disclaimer)
				}
			}
			.onFailure { error ->
				when (error) {
					is NoSuchElementException -> applyOnView { showPaymentMethod(null, null) }
					else -> handleError(error)
				}
			}
	}

	/**
	 * The when covers all four SelectionState values. Each one sets up the dialog and reports a
	 * matching purpose state to the validator.
	 */
	private fun dispatchPurposePickerState(purposePickerState: SelectionState) {
		when (purposePickerState) {
			SelectionState.NO_PURPOSE_SELECTED -> showNoPurposeSelected()
			SelectionState.GAMBLING_SELECTED -> showGamblingSelected()
			SelectionState.NON_GAMBLING_SELECTED -> showNonGamblingSelected()
			SelectionState.HIDDEN -> hidePurposePicker()
		}
	}

	/**
	 * Nothing is picked yet, so the dialog is shown and the keyboard hidden, but no confirm button
	 * is shown and the validator gets NOT_SELECTED.
	 */
	private fun showNoPurposeSelected() {
		applyOnView {
			showDialog()
			hideKeyboard()
			validator.onPurposePickerChanged(SetupTorviDexValidator.PurposePickerFormData(SetupTorviDexValidator.PurposeState.NOT_SELECTED))
		}
	}

	/**
	 * The validator gets SELECTED whichever purpose is chosen; this method and
	 * showNonGamblingSelected run the same steps.
	 */
	private fun showGamblingSelected() {
		applyOnView {
			showDialog()
			showConfirmButton()
			validator.onPurposePickerChanged(SetupTorviDexValidator.PurposePickerFormData(SetupTorviDexValidator.PurposeState.SELECTED))
		}
	}

	private fun showNonGamblingSelected() {
		applyOnView {
			showDialog()
			showConfirmButton()
			validator.onPurposePickerChanged(SetupTorviDexValidator.PurposePickerFormData(SetupTorviDexValidator.PurposeState.SELECTED))
		}
	}

	/**
	 * HIDDEN is reported before the dialog is dismissed, so the validator stops expecting a
	 * purpose choice.
	 */
	private fun hidePurposePicker() {
		applyOnView {
			validator.onPurposePickerChanged(SetupTorviDexValidator.PurposePickerFormData(SetupTorviDexValidator.PurposeState.HIDDEN))
			dismissDialog()
		}
	}

	/** Sets up the form validation flow by observing the form state and handling validation events. */
	private fun setUpFormValidation() {
		// Prevent multiple flow collections
		if (formValidationJob != null) return

		// Each form event emitted by the validator is passed to handleValidationEvent while the
		// collection runs.
		formValidationJob = launchFlow(validator.formState.onEach { handleValidationEvent(it) })
	}

	/**
	 * Uses an identity check: only the BANKWIRE instance shows the global-collect amount in the
	 * view, with no fetch. Every other option fetches its data and navigates.
	 */
	private fun selectDepositOption(depositOptionType: OptionType, isGlobalCollectSupported: Boolean, amount: String, currencyId: String) {
		if (depositOptionType === AlternativeDepositOption.BANKWIRE) {
			applyOnView { showGlobalCollectAmount(amount, isGlobalCollectSupported) }
		} else {
			processOptionNavigation(depositOptionType, amount, currencyId)
		}
	}

	/**
	 * Options always carry a non-gambling purpose and no instrument id. The step is
	 * ADDITIONAL_DETAILS when the helper finds any extra options, and PREVIEW otherwise.
	 */
	private fun processOptionNavigation(optionType: OptionType, amount: String, currency: String) {
		launchInScope {
			runCatching { getPaymentOptionInteractor.getDepositOptions(optionType) }
				.onSuccess { availableOptions ->
					val hasAdditionalDetails = additionalDetailsHelper.hasAnyOptions(availableOptions)
					val instrumentData: InstrumentData = InstrumentData(purposeDetails = PurposeDetails(isGambling = false), instrumentType = availableOptions.instrumentType)
					val depositStep: DepositStep = if (hasAdditionalDetails) {
						DepositStep.ADDITIONAL_DETAILS
					} else {
						DepositStep.PREVIEW
					}
					navigateToScreen(
						depositEntryStartPoint = depositStep,
						amount = amount,
						currencyId = currency,
						depositOptionType = optionType,
						instrumentData = instrumentData,
						canTryAgain = true,
						paymentOptionType = availableOptions.paymentOptionInstrumentType
					)
				}
				.onFailure { handleError(it) }
		}
	}

	/**
	 * Both limit pairs start at zero and both nullable slots at null. Callers fill in real values
	 * by copying, for example getDepositValue and updateAmountLimit.
	 */
	private fun createAmountsState(balanceConfig: TorviDexBalance): SetupTorviDexAmountsState = SetupTorviDexAmountsState(
		balanceConfig.currency,
		balanceConfig.balance,
		null,
		DepositAmountLimits(BigDecimal.ZERO, BigDecimal.ZERO),
		null,
		DepositAmountLimits(BigDecimal.ZERO, BigDecimal.ZERO)
	)

	/**
	 * The view receives both the raw state and the UI model mapped from it, so the two always
	 * describe the same values.
	 */
	private fun applyAmountsStateToView(amountsState: SetupTorviDexAmountsState) {
		val amountsUiModel: SetupTorviDexAmountsUiModel = amountsUiMapper.map(amountsState)
		applyOnView { showSetupResult(amountsState, amountsUiModel) }
	}

	/**
	 * Updates the amount limit for the current setup state based on payment selection.
	 * Fetches deposit limits for selected currency and option/instrument, then applies them to the state.
	 */
	private suspend fun updateAmountLimit(state: SetupTorviDexState?, instrumentId: String?, depositOptionType: OptionType) {
		// Without a state or an amounts state, no limits are fetched and the view is not changed.
		val amountsState = state?.amountsState ?: return

		// The runCatching result is not read, so a failed limits call ends here without reaching
		// handleError, and the view keeps the amounts state it last showed.
		runCatching {
			val currencyId = amountsState.currency.id
			val limits = getDepositAmountLimitsInteractor.getDepositAmountLimits(currencyId, depositOptionType, instrumentId)
			// Only the deposit limits are replaced. For example, a state with limits 0 and 0 keeps
			// its currency, balance and amount and takes the fetched min and max.
			applyAmountsStateToView(amountsState.copy(depositAmountLimits = limits))
		}
	}

	/** Loads the amounts state for the given balance config. */
	private suspend fun getDepositValue(balanceConfig: TorviDexBalance, state: SetupTorviDexState?): SetupTorviDexAmountsState {
		// coroutineScope waits for the async fetch, and any failure it throws goes up to the
		// caller's runCatching in showBalanceConfig or showBalanceState.
		return coroutineScope {
			val thresholdLimits = async { getThresholdLimitsInteractor.getTorviDexThresholdLimits(balanceConfig.currency.id) }
			createAmountsState(balanceConfig).copy(
				depositAmount = state?.amountsState?.depositAmount,
				thresholdAmountLimits = thresholdLimits.await() ?: DepositAmountLimits(BigDecimal.ZERO, BigDecimal.ZERO)
			)
		}
	}

	/**
	 * Navigates to the appropriate screen within the deposit flow based on the specified entry point.
	 */
	private suspend fun navigateToScreen(
		depositEntryStartPoint: DepositStep,
		amount: String,
		currencyId: String,
		depositOptionType: OptionType,
		instrumentData: InstrumentData,
		canTryAgain: Boolean = true,
		paymentOptionType: String
	) {
		// Builds the flow parameters from the instrument data. The legal entity is the name of
		// whatever getCustomerCompositeCompany returns, which is the name of UNKNOWN when the
		// lookup fails. Purpose fields are null when no purpose details were given.
		val instrumentId = instrumentData.instrumentId
		val customerCompositeCompany = getCustomerCompositeCompany().name
		val purposeDetails = instrumentData.purposeDetails
		val isGambling = purposeDetails?.isGambling
		val purpose = purposeDetails?.purpose
		val purposeOptions = purposeDetails?.purposeOptions
		val instrumentType = instrumentData.instrumentType

		navigateToFlowEntry(
			depositEntryStartPoint,
			DepositAmountFlowParams(
				depositOptionType = depositOptionType,
				instrumentType = instrumentType,
				legalEntity = customerCompositeCompany,
				instrumentId = instrumentId,
				amount = amount,
				isGamblingPurpose = isGambling,
				purpose = purpose,
				purposeOptions = purposeOptions,
				currencyId = currencyId,
				paymentOptionInstrumentType = paymentOptionType,
				canTryAgain = canTryAgain
			)
		)
	}

	/**
	 * Navigates to the card payment preview screen with card-specific purpose details.
	 * Retrying is allowed unless the instrument has no stored consent.
	 */
	private suspend fun navigateToCardPreview(paymentOptionData: PaymentOptionData, amount: String, currencyId: String, isGamblingPurpose: Boolean?, isPurposePickerVisible: Boolean, purposeOptions: List<String>?) {
		// Retrying is turned off only when the instrument's storeReason is NO_CONSENT; every other
		// value allows it.
		val instrument = paymentOptionData.instrument
		val instrumentData: InstrumentData = InstrumentData(
			instrumentId = instrument.id, purposeDetails = PurposeDetails(isGambling = isGamblingPurpose, purpose = resolvePurposeLabelFor(instrument, isPurposePickerVisible, isGamblingPurpose), purposeOptions = purposeOptions), instrumentType = instrument.type
		)

		navigateToScreen(
			depositEntryStartPoint = DepositStep.PREVIEW,
			amount = amount,
			currencyId = currencyId,
			depositOptionType = paymentOptionData.option.type,
			instrumentData = instrumentData,
			canTryAgain = instrument.storeReason != ConsentState.NO_CONSENT,
			paymentOptionType = paymentOptionData.option.paymentOptionInstrumentType
		)
	}

	/**
	 * Navigates directly to the payment preview screen for bank transfers, without purpose details.
	 */
	private suspend fun navigateToPreview(paymentOptionData: PaymentOptionData, amount: String, currencyId: String) {
		val instrument = paymentOptionData.instrument
		// No purpose details are set, so isGamblingPurpose, purpose and purposeOptions reach the
		// flow parameters as null.
		val instrumentData: InstrumentData = InstrumentData(instrumentId = instrument.id, instrumentType = instrument.type)

		navigateToScreen(
			depositEntryStartPoint = DepositStep.PREVIEW,
			amount = amount,
			currencyId = currencyId,
			depositOptionType = paymentOptionData.option.type,
			instrumentData = instrumentData,
			canTryAgain = true,
			paymentOptionType = paymentOptionData.option.paymentOptionInstrumentType
		)
	}

	/** Delegates flow-specific navigation events to the deposit step. */
	private fun navigateToFlowEntry(depositEntryStartPoint: DepositStep, flowParams: DepositAmountFlowParams) = when (depositEntryStartPoint) {
		// Each of the three entry steps maps to its own view call. UNKNOWN and the remaining steps
		// do nothing.
		DepositStep.PREVIEW -> applyOnView { showDepositFlow(flowParams) }
		DepositStep.ADDITIONAL_DETAILS -> applyOnView { continueDepositFlow(flowParams) }
		DepositStep.ENTER_CVV -> applyOnView { startDepositFlow(flowParams) }
		DepositStep.UNKNOWN -> Unit
		DepositStep.DEPOSIT_DASHBOARD,
		DepositStep.ADD_INSTRUMENT,
		DepositStep.AMOUNT,
		DepositStep.SELECT_INSTRUMENT -> Unit
	}

	/** Retrieves the customer's legal entity, falling back to UNKNOWN on failure. */
	private suspend fun getCustomerCompositeCompany(): LegalEntityType = runCatching { legalEntityProvider.getLegalEntity() }.getOrElse { LegalEntityType.UNKNOWN }

	/**
	 * Shows the gambling or non-gambling purpose selection.
	 */
	private fun applyPurposeSelection(isGamblingPurpose: Boolean) {
		if (isGamblingPurpose) showGamblingSelected() else showNonGamblingSelected()
	}

	/**
	 * Resolves the purpose label for the selected instrument.
	 */
	private fun resolvePurposeLabelFor(instrument: DepositInstrument, isPurposePickerVisible: Boolean, isGamblingPurpose: Boolean?): String? = getAssociatedPurposeHelper.resolvePurposeText(isPurposePickerVisible, isGamblingPurpose, instrument.purposePicker)

	/**
	 * Processes form validation events and updates the UI accordingly.
	 * Handles amount validation events (add amount and threshold) and form validation completion events.
	 */
	private fun handleValidationEvent(validationEvent: SetupTorviDexValidator.FormEvent) {
		// AddAmount events become dialog errors or threshold helper text, ThresholdAmount events
		// become amount-field text, and FormValidated turns the submit button on or off.
		when (validationEvent) {
			is SetupTorviDexValidator.FormEvent.AddAmount -> handleAmountValidation(validationEvent.amountValidation)
			is SetupTorviDexValidator.FormEvent.ThresholdAmount -> handleMinAmountValidation(validationEvent.amountValidation)
			is SetupTorviDexValidator.FormEvent.FormValidated -> applyOnView { setSubmitEnabled(validationEvent.isValid) }
		}
	}

	/** Handles threshold amount validation events and shows minimum and maximum warnings/errors. */
	private fun handleMinAmountValidation(validation: SetupTorviDexValidator.AmountValidation) = when (validation) {
		is SetupTorviDexValidator.AmountValidation.Valid -> showMinAmountLimitWarning(validation.formattedMinAmount)
		is SetupTorviDexValidator.AmountValidation.BelowMinLimit -> showMinAmountLimitError(validation.formattedMinAmount)
		is SetupTorviDexValidator.AmountValidation.AboveMaxLimit -> showMaxBalanceWarning(validation.formattedMaxAmount)
	}

	/** Handles amount validation events and shows minimum and maximum limit warnings/errors. */
	private fun handleAmountValidation(validation: SetupTorviDexValidator.AmountValidation) = when (validation) {
		is SetupTorviDexValidator.AmountValidation.Valid -> showMinAmountWarning(validation.formattedMinAmount)
		is SetupTorviDexValidator.AmountValidation.BelowMinLimit -> showMinAmountError(validation.formattedMinAmount)
		is SetupTorviDexValidator.AmountValidation.AboveMaxLimit -> showMaxBalanceError(validation.formattedMaxAmount)
	}

	/**
	 * Shows the error for amounts above the maximum limit.
	 */
	private fun showMaxBalanceError(maxAmount: String) {
		// The formatted maximum from the validator fills the string's placeholder, and the message
		// is shown as a dialog when the amount is too high.
		val maxBalanceError = resources.getString(R.string.setup_auto_deposit_amounts_initial_balance_limit_error, maxAmount)
		applyOnView { showErrorDialog(maxBalanceError) }
	}

	/**
	 * Shows the error for amounts below the minimum limit.
	 */
	private fun showMinAmountError(minAmount: String) {
		// An amount below the minimum shows this string, filled with the formatted minimum, in a
		// dialog.
		val minBalanceError = resources.getString(R.string.setup_auto_deposit_amounts_initial_balance_threshold_limit_error, minAmount)
		applyOnView { showErrorDialog(minBalanceError) }
	}

	/**
	 * Shows the minimum limit warning for the amount.
	 */
	private fun showMinAmountWarning(minAmount: String) {
		// A valid amount still shows the minimum, here as helper text under the threshold.
		val minBalanceWarning = resources.getString(R.string.setup_auto_deposit_amounts_initial_balance_threshold_limit_error, minAmount)
		applyOnView { showThresholdHelperText(minBalanceWarning) }
	}

	/**
	 * Shows the error for thresholds above the maximum limit.
	 */
	private fun showMaxBalanceWarning(maxAmount: String) {
		// A threshold above the maximum is shown as an error on the amount field, not as a dialog.
		val maxBalanceWarning = resources.getString(R.string.setup_auto_deposit_amounts_initial_balance_limit_error, maxAmount)
		applyOnView { showAmountError(maxBalanceWarning) }
	}

	/**
	 * Shows the error for thresholds below the minimum limit.
	 */
	private fun showMinAmountLimitError(minAmount: String) {
		// A threshold below the minimum is likewise shown as an error on the amount field.
		val minBalanceError = resources.getString(R.string.setup_auto_deposit_amounts_initial_balance_threshold_limit_error, minAmount)
		applyOnView { showAmountError(minBalanceError) }
	}

	/**
	 * Shows the minimum limit help text for the threshold.
	 */
	private fun showMinAmountLimitWarning(minAmount: String) {
		// A valid threshold shows the formatted minimum as amount helper text.
		val minBalanceWarning = resources.getString(R.string.setup_auto_deposit_amounts_initial_balance_threshold_limit_error, minAmount)
		applyOnView { showAmountHelperText(minBalanceWarning) }
	}
}
