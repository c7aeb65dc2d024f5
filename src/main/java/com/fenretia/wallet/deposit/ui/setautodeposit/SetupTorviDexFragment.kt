package com.fenretia.wallet.deposit.ui.setautodeposit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.deposit.databinding.FragmentSetupTorviDexBinding
import com.fenretia.wallet.deposit.ui.torvidex.TorviDexCallback
import com.fenretia.wallet.deposit.ui.manualtransfer.ManualBankTransferV2Activity
import com.fenretia.wallet.deposit.ui.setautodeposit.selectbalance.SelectBalanceLauncherHelper
import corecomponents.R as CoreComponentR
import depositoption.DepositOptionType
import optionselection.OptionSelectionIntent
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import setupautodeposit.SetupTorviDexPresenter
import setupautodeposit.SetupTorviDexView
import autodepositmodel.AmountUiModel
import autodepositmodel.TorviDexState
import autodepositmodel.BalanceConfig
import autodepositmodel.InstrumentState
import autodepositmodel.InstrumentUiModel
import autodepositmodel.PickerState
import autodepositmodel.SetupTorviDexUiState
import paymentoption.PaymentOptionRenderer
import inputfilter.AmountInputFilter
import textwatcher.TextWatcherHelper
import java.math.BigDecimal

/**
 * The local uiState is the only copy of the screen state. The presenter's view calls update it by
 * copying, and it goes back to the presenter on continue, on balance selection and on initial
 * load. It survives recreation through the saved instance state.
 */
internal class SetupTorviDexFragment : BaseMvpFragment<SetupTorviDexView, SetupTorviDexPresenter, FragmentSetupTorviDexBinding>(), SetupTorviDexView {

    companion object {
        // bundle key for the balance configuration argument
        private const val ARGUMENT_BALANCE_CONFIG = "ARGUMENT_BALANCE_CONFIG"

        // bundle key for saving and restoring the state of the fragment
        private const val ARGUMENT_STATE = "ARGUMENT_STATE"

        // bundle key for the fragment result for the instrument selection
        private const val FRAGMENT_REQUEST_KEY_INSTRUMENT = "FRAGMENT_REQUEST_KEY_INSTRUMENT"

        // bundle key for the fragment result for the option group selection
        private const val FRAGMENT_REQUEST_KEY_OPTION_GROUP = "FRAGMENT_REQUEST_KEY_OPTION_GROUP"

        // request key for the fragment result for the balance selection
        private val requestKeySelectBalance = SetupTorviDexFragment::class.java.name + ".REQUEST_KEY_SELECT_BALANCE"

        /**
         * Creates a new instance of the fragment with the balance configuration as argument
         * @param balanceConfig the balance configuration to be passed to the fragment
         */
        internal fun newInstance(balanceConfig: BalanceConfig): SetupTorviDexFragment = SetupTorviDexFragment().apply {
            // Only the balance configuration is passed as an argument. The state key is used for
            // the saved instance state, not for arguments.
            arguments = bundleOf(
                ARGUMENT_BALANCE_CONFIG to balanceConfig
            )
        }
    }

    override val viewModelClass: Class<SetupTorviDexPresenter> = SetupTorviDexPresenter::class.java
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSetupTorviDexBinding = FragmentSetupTorviDexBinding::inflate

    /**
     * This is null when the fragment was created without the argument, for example outside
     * newInstance, and the presenter then receives null.
     */
    private val balanceConfig: BalanceConfig? by lazy {
        readBalanceConfig()
    }

    private val selectBalanceLauncher: SelectBalanceLauncherHelper by lazy {
        SelectBalanceLauncherHelper(this, requestKeySelectBalance)
    }

    private var uiState: SetupTorviDexUiState = SetupTorviDexUiState()


    // callback to the parent fragment or activity which is using this fragment
    private lateinit var torviDexCallback: TorviDexCallback

    /**
     * The raw text of the primary field is submitted, not the amount held in uiState.
     */
    private val onSubmitClickListener = View.OnClickListener {
        presenter.onAmountSubmitted(
            binding.primaryAmountInput.amountView.text.toString(),
            binding.primaryAmountInput.currencyText
        )
    }

    /**
     * Observes the changes in the secondary amount input field and forwards them to the presenter
     */
    private fun observeSecondaryAmount() {
        // listener for the secondary input field to observe changes, done via presenter
        TextWatcherHelper.addTextChangedListener(binding.secondaryAmountInput.amountView) { charSeq ->
            charSeq?.let { amount ->
                presenter.onSecondaryAmountChanged(newValue = amount, primaryAmount = uiState.state?.primaryAmount)
            }
        }
    }

    /**
     * Handles the result of the instrument selection
     */
    private fun registerInstrumentResultListener() {
        // The listener throws if the sender leaves out the instrument ID or the option type. The
        // key strings here must match the ones the sender writes.
        setFragmentResultListener(
            FRAGMENT_REQUEST_KEY_INSTRUMENT
        ) { _, bundle ->
            val instrumentId = bundle.getString("ARGUMENT_INSTRUMENT_ID")
                ?: error("Instrument ID not provided!")

            val depositOptionType = BundleCompat.getParcelable(bundle, "ARGUMENT_DEPOSIT_OPTION_TYPE", DepositOptionType::class.java)
                ?: error("Deposit option type not provided!")

            // inform the presenter that the instrument has been selected
            presenter.onInstrumentResult(instrumentId, depositOptionType, binding.primaryAmountInput.amountView.text.toString())
        }
    }

    /**
     * Handles the result of the option group selection
     */
    private fun registerOptionGroupResultListener() {
        setFragmentResultListener(
            FRAGMENT_REQUEST_KEY_OPTION_GROUP
        ) { _, bundle ->
            // retrieve the depositOptionType from the bundle
            val depositOptionType = BundleCompat.getParcelable(bundle, "ARGUMENT_DEPOSIT_OPTION_TYPE", DepositOptionType::class.java)
                ?: error("Deposit option type not provided!")

            // The primary field text is read when the result arrives, so the presenter gets what
            // is currently typed.
            presenter.onOptionGroupResult(depositOptionType, binding.primaryAmountInput.amountView.text.toString())
        }
    }

    /**
     * Binds the render model provided by presenter to the primary input field configuration
     */
    private fun bindPrimaryAmountInput(uiModel: AmountUiModel) {
        binding.primaryAmountInput.apply {
            setAmount(uiModel.amount)
            setHint(uiModel.hint)
            setCurrencyText(uiModel.currency.text)
            setCurrencyImageResource(uiModel.currency.imageRes)
            // Assigning a new array replaces every input filter on the field, including the one
            // from the previous render. The limits therefore always match the latest model.
            amountView.filters = arrayOf(AmountInputFilter(uiModel.minLimit, uiModel.maxLimit))
        }
    }

    /**
     * Binds the render model provided by presenter to the secondary input field configuration
     */
    private fun bindSecondaryAmountInput(uiModel: AmountUiModel) {
        binding.secondaryAmountInput.apply {
            // Both inputs are bound from the same model. This field takes the secondary amount and
            // helper text, and it shares the hint, currency and limits.
            setAmount(uiModel.secondaryAmount)
            setHint(uiModel.hint)
            setCurrencyText(uiModel.currency.text)
            setCurrencyImageResource(uiModel.currency.imageRes)
            // The drop-down listener is set again on every render and replaces the previous one.
            setDropDownClickListener { presenter.onDropDownClicked() }
            setHelperTextLeft(uiModel.secondaryHelper)
            amountView.filters = arrayOf(AmountInputFilter(uiModel.minLimit, uiModel.maxLimit))
        }
    }

    private fun readBalanceConfig(): BalanceConfig? {
        return arguments?.let {
            BundleCompat.getParcelable(it, ARGUMENT_BALANCE_CONFIG, BalanceConfig::class.java)
        }
    }

    /**
     * Observes the changes in the primary amount input field and forwards them to the presenter
     */
    private fun observePrimaryAmount() {
        // listener for the primary input field to observe changes, done via presenter
        TextWatcherHelper.addTextChangedListener(binding.primaryAmountInput.amountView) { string ->
            string?.let {
                // A null text is ignored. The secondary amount comes from the last rendered state,
                // so it is null until renderState has run.
                presenter.onPrimaryAmountChanged(it, uiState.state?.secondaryAmount, uiState.pickerState)
            }
        }
    }

    /**
     * Passes the current state to the presenter when the continue button is clicked
     */
    private fun setupContinueButton() {
        binding.continueButton.setOnClickListener {
            presenter.onContinueClicked(uiState)
        }
    }

    override fun showProgress() {
        binding.cancelButton.visibility = View.VISIBLE
        binding.toggleView.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.cancelButton.visibility = View.GONE
        binding.toggleView.visibility = View.GONE
    }

    /**
     * The state is stored before the inputs are rebound, so the text watchers see the new primary
     * and secondary amounts if the rebinding changes the field text. Every render replaces the
     * local state, but picker and instrument state are kept.
     */
    override fun renderState(state: TorviDexState, uiModel: AmountUiModel) {
        uiState = uiState.copy(state = state)
        bindSecondaryAmountInput(uiModel = uiModel)
        bindPrimaryAmountInput(uiModel = uiModel)
    }

    override fun showInstrumentSelector() {
        binding.depositInstrumentView.visibility = View.VISIBLE
        binding.depositInstrumentView.setActionButton(CoreComponentR.string.torvidex_choose_deposit_option) {
            presenter.onAmountSubmitted(
                binding.primaryAmountInput.amountView.text.toString(),
                binding.primaryAmountInput.currencyText
            )
        }
    }

    override fun showPrimaryAmountError(errorMessage: String?) {
        binding.primaryAmountInput.run {
            setErrorState(true)
            setHelperTextRight(errorMessage)
        }
    }

    override fun openManualTransfer(amount: String, isGlobalCollectSupported: Boolean) {
        ManualBankTransferV2Activity.start(
            requireActivity(),
            amount,
            isGlobalCollectSupported
        )
    }

    override fun dismissSelectBalance() {
        selectBalanceLauncher.showSelectBalance()
    }

    override fun onOptionSelected(optionSelectionIntent: OptionSelectionIntent, amount: String, currencyId: String) {
        torviDexCallback.onOptionSelected(optionSelectionIntent, amount, currencyId)
    }

    /**
     * With a null model, only the instrument state and visibility change, and the previously
     * rendered option stays on screen.
     */
    override fun renderInstrument(state: InstrumentState, uiModel: InstrumentUiModel?) {
        uiState = uiState.copy(instrumentState = state)
        binding.depositInstrumentView.visibility = View.VISIBLE
        uiModel?.let {
            PaymentOptionRenderer.render(binding.depositInstrumentView, it, onSubmitClickListener, {
                val instrumentType = uiModel.option.kind
                // A missing reference is passed to the presenter as an empty string.
                val reference = uiModel.reference ?: ""
                presenter.onInstrumentClicked(instrumentType, reference, binding.primaryAmountInput.currencyText)
            })
        }
    }

    override fun setContinueEnabled(isEnabled: Boolean) {
        binding.continueButton.setIsEnabled(isEnabled)
    }

    override fun clearToggles() {
        binding.firstToggle.setChecked(false)
        binding.secondToggle.setChecked(false)
    }

    /**
     * When no state has been rendered yet, the state stays null and this add amount is dropped.
     */
    override fun onAddAmountChanged(addAmount: BigDecimal?) {
        uiState = uiState.copy(
            state = uiState.state?.copy(addAmount = addAmount)
        )
    }

    override fun showLimitIcon() {
        binding.toggleView.setIcon(CoreComponentR.drawable.ic_limit)
    }

    override fun showTooltip() {
        BottomSheetLabel.newInstance(
            getString(CoreComponentR.string.torvidex_threshold_tooltip_sub_title),
            getString(CoreComponentR.string.torvidex_threshold_tooltip_title)
        ).show(requireActivity().supportFragmentManager, "Tooltip")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // initialize the reference to the parent fragment/container
        torviDexCallback = parentFragment as? TorviDexCallback
            ?: (activity as TorviDexCallback)
    }

    /**
     * The balance result listener is registered once per fragment instance, before any view
     * exists. It sends the uiState held when the result arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // register result listener for the select balance dialog
        selectBalanceLauncher.listenForResult {
            presenter.onBalanceSelected(it, uiState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The whole uiState is written here, so every field it holds must be parcelable.
        outState.putParcelable(ARGUMENT_STATE, uiState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // restore the previous state of the fragment if available
        uiState = savedInstanceState?.run {
            // A saved bundle without this key keeps the default state. This must run before the
            // listeners are set up and before onViewReady, so the presenter gets the restored
            // state.
            BundleCompat.getParcelable(this, ARGUMENT_STATE, SetupTorviDexUiState::class.java) ?: uiState
        } ?: uiState

        // setup listeners for the toggle and cancel button
        setupListeners()

        // bind listener upon interacting with the amount input field (primary / secondary)
        observePrimaryAmount()
        observeSecondaryAmount()

        // bind listener to the continue btn
        setupContinueButton()

        // registers listener when the selected deposit option is simple instrument
        registerInstrumentResultListener()

        // listens for result when the payment option is an option group
        registerOptionGroupResultListener()

        // notify the presenter that the view is ready
        presenter.onViewReady(balanceConfig, uiState)
    }

    override fun onPickerStateChanged(pickerState: PickerState) {
        uiState = uiState.copy(pickerState = pickerState)
    }

    override fun showSecondaryAmountError(errorMessage: String?) {
        binding.secondaryAmountInput.run {
            setErrorState(true)
            setHelperTextRight(errorMessage)
        }
    }

    override fun onThresholdAmountChanged(thresholdAmount: BigDecimal?) {
        // As with the add amount, nothing is stored while the state is still null.
        uiState = uiState.copy(
            state = uiState.state?.copy(thresholdAmount = thresholdAmount)
        )
    }

    override fun showWarningIcon() {
        binding.toggleView.setIcon(CoreComponentR.drawable.ic_warning)
    }

    override fun showPrimaryHelper(helperText: String) {
        binding.primaryAmountInput.run {
            setErrorState(false)
            setHelperTextRight(helperText)
        }
    }

    /**
     * The presenter gets the current local state, including any state restored from the saved
     * bundle.
     */
    override fun loadInitialState() {
        presenter.onLoadInitialState(uiState)
    }

    override fun showSecondaryHelper(helperText: String) {
        binding.secondaryAmountInput.run {
            setErrorState(false)
            setHelperTextRight(helperText)
        }
    }

    /**
     * Each call replaces both listeners. The picker state and amount are read when the toggle
     * changes, not when the listener is set.
     */
    fun setupListeners() {
        binding.toggleView.setOnCheckedChangeListener { checkedId ->
            presenter.onToggleChanged(
                checkedId = checkedId,
                pickerState = uiState.pickerState,
                primaryAmount = binding.primaryAmountInput.amountView.text.toString()
            )
        }

        binding.cancelButton.setOnClickListener {
            presenter.onCancelClicked()
        }
    }
}
