/*
 * Drives a deposit setup screen that collects a deposit amount, a threshold amount, a payment
 * method and a radio option, and passes each user action to the presenter. One SetupTorviDexState
 * record is the fragment's only memory: each presenter callback replaces it through copy, and each
 * listener hands the latest copy back to the presenter. Calls must come in lifecycle order:
 * onAttach resolves the navigation callback, onCreate registers the balance-selection result, and
 * onViewCreated restores saved state, wires the listeners and then asks the presenter to show the
 * balance config. Navigation goes to the callback, which is taken from the parent fragment or else
 * the activity.
 */
package com.fenretia.wallet.deposit.ui.torvidex.setup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import app.balance.TorviDexBalanceConfig as TorviDexBalance
import app.balance.PaymentMethodUiModel
import app.balance.PurposeState
import app.balance.SelectedPaymentMethodState
import app.balance.SetupTorviDexAmountsState
import app.balance.SetupTorviDexAmountsUiModel
import app.balance.SetupTorviDexState
import app.consent2.bindAddCardOption
import app.deposit8.OptionSelectionIntent
import app.image.setOnTextChangedListener
import app.payment.ui.PaymentMethodBinder
import app.res.StringRes
import app.res3.ViewIds
import activityresult.DecimalInputFilter
import deposit.verification.DepositFragment
import torvidex.setup.SetupTorviDexScreen
import torvidex.setup.SetupTorviDexView
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.deposit.databinding.FragmentSetupTorviDexBinding
import app.torvidex.inject.DepositNavigator as TorviDexCallback
import com.fenretia.wallet.deposit.ui.torvidex.selectbalance.SelectBalanceLauncherAndroidHelper
import com.fenretia.wallet.deposit.ui.manualtransfer.ManualBankTransferActivity
import deposit6.OptionType
import java.math.BigDecimal

internal class SetupTorviDexFragment : DepositFragment<SetupTorviDexScreen, SetupTorviDexView, FragmentSetupTorviDexBinding>(), SetupTorviDexScreen {

    companion object {

        /**
         * Built from the class name so this result key stays distinct from other fragments' keys
         * in the same fragment manager.
         */
        private val requestKeySelectBalance = SetupTorviDexFragment::class.java.name + ".REQUEST_KEY_SELECT_BALANCE"

        private const val ARGUMENT_BALANCE_CONFIG = "ARGUMENT_BALANCE_CONFIG"
        private const val ARGUMENT_STATE = "ARGUMENT_STATE"

        /**
         * The config is stored in the arguments bundle, so it survives recreation and is read back
         * lazily by balanceConfig. It must be Parcelable for bundleOf and
         * BundleCompat.getParcelable.
         */
        internal fun newInstance(balanceConfig: TorviDexBalance): SetupTorviDexFragment {
            return SetupTorviDexFragment().apply {
                arguments = bundleOf(ARGUMENT_BALANCE_CONFIG to balanceConfig)
            }
        }
    }

    /**
     * Set in onAttach, so any use before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var torviDexCallback: TorviDexCallback

    override val presenterClass = SetupTorviDexView::class.java
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSetupTorviDexBinding =
        FragmentSetupTorviDexBinding::inflate

    /**
     * Null when there are no arguments or the key is absent, and that null reaches
     * presenter.showBalanceConfig unchanged.
     */
    private val balanceConfig by lazy {
        arguments?.let { BundleCompat.getParcelable(it, ARGUMENT_BALANCE_CONFIG, TorviDexBalance::class.java) }
    }

    /**
     * First touched in onCreate, so the launcher and its result listener exist before the view is
     * created.
     */
    private val selectBalanceLauncher by lazy { SelectBalanceLauncherAndroidHelper(this, requestKeySelectBalance) }

    /**
     * Starts as the default state and is replaced by the saved copy in onViewCreated after
     * recreation.
     */
    private var currentState = SetupTorviDexState()

    /**
     * Reads the amount text at click time, not when the listener is created.
     */
    private val amountClickListener = View.OnClickListener {
        val amount = viewBinding.amountInput.amountView.text.toString()
        presenter.showAmountCurrency(amount, viewBinding.amountInput.currencyText)
    }

    /**
     * Reads currentState on every change, so currency and limits follow the latest
     * showSetupResult. Before that, amountsState is null and null currency and limits are passed.
     * Null text is skipped.
     */
    private fun setupAmountInput() {
        viewBinding.amountInput.amountView.setOnTextChangedListener {
            if (it != null) {
                presenter.showAmount(
                    amount = it,
                    currency = currentState.amountsState?.currency,
                    depositAmountLimits = currentState.amountsState?.depositAmountLimits,
                    selectedPaymentMethodState = currentState.selectedPaymentMethod,
                )
            }
        }
    }

    /**
     * Sends the threshold limits through the presenter parameter named depositAmountLimits.
     */
    private fun setupThresholdInput() {
        viewBinding.secondAmountInput.amountView.setOnTextChangedListener {
            if (it != null) {
                presenter.showThresholdLimits(
                    threshold = it,
                    currency = currentState.amountsState?.currency,
                    depositAmountLimits = currentState.amountsState?.thresholdAmountLimits,
                )
            }
        }
    }

    private fun setupButton() {
        viewBinding.button.setOnClickListener {
            presenter.showSetupState(currentState)
        }
    }

    /**
     * A missing instrument ID or option type makes error() throw IllegalStateException, so the
     * presenter never gets a partial result. The amount is read from the field when the result
     * arrives.
     */
    private fun setupInstrumentResultListener() {
        setFragmentResultListener("FRAGMENT_REQUEST_KEY_INSTRUMENT") { _, data ->
            val instrumentId = data.getString("ARGUMENT_INSTRUMENT_ID")
                ?: error("Instrument ID not provided!")

            val optionType = BundleCompat.getParcelable(data, "ARGUMENT_DEPOSIT_OPTION_TYPE", OptionType::class.java)
                ?: error("Deposit option type not provided!")

            presenter.showDepositConfirmation(
                instrumentId = instrumentId,
                depositOptionType = optionType,
                amount = viewBinding.amountInput.amountView.text.toString(),
                state = currentState
            )
        }
    }

    /**
     * As with the instrument result, a missing option type throws instead of being passed on.
     */
    private fun setupOptionResultListener() {
        setFragmentResultListener("FRAGMENT_REQUEST_KEY_OPTION_GROUP") { _, data ->
            val optionType = BundleCompat.getParcelable(data, "ARGUMENT_DEPOSIT_OPTION_TYPE", OptionType::class.java)
                ?: error("Deposit option type not provided!")

            presenter.showDepositOption(
                depositOptionType = optionType,
                amount = viewBinding.amountInput.amountView.text.toString(),
                state = currentState
            )
        }
    }

    /**
     * Assigning filters replaces any filters already on the field with one DecimalInputFilter
     * built from the model's beforeDecimal and afterDecimal.
     */
    private fun bindDepositAmount(uiModel: SetupTorviDexAmountsUiModel) = with(viewBinding) {
        amountInput.setAmount(uiModel.depositAmount)
        amountInput.setHint(uiModel.amountHint)
        amountInput.setCurrencyText(uiModel.evraRelModel.id)
        amountInput.setCurrencyImageResource(uiModel.evraRelModel.currencyImage)
        amountInput.amountView.filters = arrayOf(DecimalInputFilter(uiModel.beforeDecimal, uiModel.afterDecimal))
    }

    private fun bindThresholdAmount(uiModel: SetupTorviDexAmountsUiModel) = with(viewBinding) {
        secondAmountInput.setAmount(uiModel.thresholdAmount)
        secondAmountInput.setHint(uiModel.amountHint)
        secondAmountInput.setCurrencyText(uiModel.evraRelModel.id)
        secondAmountInput.setCurrencyImageResource(uiModel.evraRelModel.currencyImage)
        // Tapping the threshold drop-down calls presenter.showProgress.
        secondAmountInput.setDropDownClickListener { presenter.showProgress() }
        secondAmountInput.setHelperTextLeft(uiModel.balanceInfo)
        secondAmountInput.amountView.filters = arrayOf(DecimalInputFilter(uiModel.beforeDecimal, uiModel.afterDecimal))
    }

    override fun showAddAmount(addAmount: BigDecimal?) {
        // If amountsState is null, the safe call yields null and the amount is dropped. Only after
        // showSetupResult has set amountsState does a value stick.
        currentState = currentState.copy(amountsState = currentState.amountsState?.copy(depositAmount = addAmount))
    }

    override fun showSetupResult(state: SetupTorviDexAmountsState, uiModel: SetupTorviDexAmountsUiModel) {
        // The state is stored before binding, so the text-changed listeners read the new currency
        // and limits from here on.
        this.currentState = currentState.copy(amountsState = state)
        bindThresholdAmount(uiModel)
        bindDepositAmount(uiModel)
    }

    override fun showGlobalCollectAmount(amount: String, isGlobalCollectSupported: Boolean) {
        // Starts the manual bank transfer activity with the raw amount string.
        requireActivity().let { ManualBankTransferActivity.start(it, amount, isGlobalCollectSupported) }
    }

    override fun showAmountError(errorMessage: String) {
        // true paints the threshold field as an error, while showAmountHelperText passes false for
        // plain helper text.
        viewBinding.secondAmountInput.applyEnabledColors(true)
        viewBinding.secondAmountInput.setHelperTextRight(errorMessage)
    }

    override fun showThresholdAmount(thresholdAmount: BigDecimal?) {
        currentState = currentState.copy(amountsState = currentState.amountsState?.copy(thresholdAmount = thresholdAmount))
    }

    override fun hideKeyboard() {
        // Checking ViewIds.none clears the radio selection.
        viewBinding.radioGroup.checkRadioButton(ViewIds.none)
    }

    fun setupListeners() {
        // Sends the new radio id, the current payment method state and the current amount text to
        // the presenter.
        viewBinding.radioGroup.setOnCheckedChangeListener {
            presenter.selectPaymentMethod(
                radioButtonId = it,
                state = currentState.selectedPaymentMethod,
                amount = viewBinding.amountInput.amountView.text.toString()
            )
        }

        viewBinding.textView.setOnClickListener {
            presenter.hideProgress()
        }
    }

    override fun showConfirmButton() {
        // Selects the onlineBank radio button.
        viewBinding.radioGroup.checkRadioButton(ViewIds.onlineBank)
    }

    override fun hideConfirmButton() {
        // Shown on the activity's fragment manager with the tag "Tooltip", not on this fragment's
        // child manager.
        BottomSheetLabel.newInstance(
            title = getString(StringRes.transfer_method_transfer_details),
            message = getString(StringRes.transfer_method_transfer_details_manual_transfer)
        ).show(requireActivity().supportFragmentManager, "Tooltip")
    }

    /**
     * Unchecks both radio labels.
     */
    fun clearRadioLabels() {
        viewBinding.secondRadioLabel.setChecked(false)
        viewBinding.radioLabel.setChecked(false)
    }

    override fun hideProgress() {
        // Hands the current state back to the presenter.
        presenter.showTorviDexState(currentState)
    }

    override fun showStateView(pickerState: PurposeState) {
        currentState = currentState.copy(purposeState = pickerState)
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        viewBinding.button.setIsEnabled(isEnabled)
    }

    override fun showAmountHelperText(helperText: String) {
        viewBinding.secondAmountInput.applyEnabledColors(false)
        viewBinding.secondAmountInput.setHelperTextRight(helperText)
    }

    override fun navigateToOptions(optionSelectionIntent: OptionSelectionIntent, amount: String, currencyId: String) {
        torviDexCallback.navigateToAmount(optionSelectionIntent, amount, currencyId)
    }

    override fun showThresholdHelperText(helperText: String) {
        viewBinding.amountInput.applyEnabledColors(false)
        viewBinding.amountInput.setHelperTextRight(helperText)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred. If neither it nor the activity implements the
        // callback, the cast throws ClassCastException.
        torviDexCallback = parentFragment as? TorviDexCallback ?: activity as TorviDexCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null result is ignored; otherwise the chosen config goes to the presenter with the
        // current state.
        selectBalanceLauncher.listenForResult { it?.let { config -> presenter.showBalanceState(config, currentState) } }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // SetupTorviDexState must stay Parcelable for this and for the restore in
        // onViewCreated.
        outState.putParcelable(ARGUMENT_STATE, currentState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state wins over the default, so the listeners and showBalanceConfig below work
        // from the restored record.
        currentState = savedInstanceState?.let {
            BundleCompat.getParcelable(it, ARGUMENT_STATE, SetupTorviDexState::class.java)
        } ?: currentState
        setupListeners()
        setupAmountInput()
        setupThresholdInput()
        setupButton()
        setupInstrumentResultListener()
        setupOptionResultListener()
        // Called after the listeners are wired, so later presenter callbacks find them in place.
        presenter.showBalanceConfig(balanceConfig, currentState)
    }

    override fun showPaymentMethod(state: SelectedPaymentMethodState?, uiModel: PaymentMethodUiModel?) {
        // The state is updated before binding. The instrument view is shown whether or not a model
        // is given.
        currentState = currentState.copy(selectedPaymentMethod = state)
        viewBinding.depositInstrumentView.isVisible = true
        when (uiModel) {
            // With no model, the view shows the add-card option instead.
            null -> bindEmptyPaymentOption()
            else -> with(PaymentMethodBinder) { viewBinding.depositInstrumentView.bind(
                uiModel,
                amountClickListener,
                View.OnClickListener {
                    // A null instrumentId becomes an empty string before reaching the presenter.
                    presenter.handleDisclaimerLinkClicked(uiModel.disclaimer.disclaimerAction, uiModel.instrumentId.orEmpty(), viewBinding.amountInput.currencyText)
                }
            ) }
        }
    }

    private fun bindEmptyPaymentOption() = with(viewBinding.depositInstrumentView) {
        isVisible = true
        bindAddCardOption(getString(StringRes.deposit_payment_methods_empty_message))
        // A card tap does the same as amountClickListener, reading the amount and currency at tap
        // time.
        setOnCardClickedListener {
            presenter.showAmountCurrency(viewBinding.amountInput.amountView.text.toString(), viewBinding.amountInput.currencyText)
        }
    }

    override fun hideDialog() {
        // Opens balance selection, whose result comes back to the listener registered in onCreate.
        selectBalanceLauncher.showSelectBalance()
    }

    override fun showDialog() {
        // The text view and radio group are shown together, and dismissDialog hides the same pair.
        viewBinding.textView.isVisible = true
        viewBinding.radioGroup.isVisible = true
    }

    override fun showErrorDialog(errorMessage: String) {
        // Error styling on the deposit amount field, matching showAmountError for the threshold
        // field.
        viewBinding.amountInput.applyEnabledColors(true)
        viewBinding.amountInput.setHelperTextRight(errorMessage)
    }

    override fun navigateBack() {
        torviDexCallback.navigateBack()
    }

    override fun showSetupSuccess() {
        // Moving on after a successful setup is left to the callback.
        torviDexCallback.navigateToNextStep()
    }

    override fun dismissDialog() {
        viewBinding.textView.isGone = true
        viewBinding.radioGroup.isGone = true
    }
}
