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
import app.consent.bindAddCardOption
import app.deposit8.OptionSelectionIntent
import app.image.setOnTextChangedListener
import app.payment.ui.PaymentMethodBinder
import app.res.StringRes
import app.res3.ViewIds
import activityresult.DecimalInputFilter
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import torvidex.setup.SetupTorviDexScreen
import torvidex.setup.SetupTorviDexView
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.deposit.databinding.FragmentSetupTorviDexBinding
import com.fenretia.wallet.deposit.ui.torvidex.TorviDexCallback
import com.fenretia.wallet.deposit.ui.torvidex.selectbalance.SelectBalanceLauncherAndroidHelper
import com.fenretia.wallet.deposit.ui.manualtransfer.ManualBankTransferActivity
import deposit6.OptionType
import java.math.BigDecimal

internal class SetupTorviDexFragment : BaseMvpFragment<SetupTorviDexScreen, SetupTorviDexView, FragmentSetupTorviDexBinding>(), SetupTorviDexScreen {

    companion object {

        /**
         * Prefixed with the class name so the key cannot clash with other request keys in the same
         * FragmentManager.
         */
        private val requestKeySelectBalance = SetupTorviDexFragment::class.java.name + ".REQUEST_KEY_SELECT_BALANCE"

        private const val ARGUMENT_BALANCE_CONFIG = "ARGUMENT_BALANCE_CONFIG"
        private const val ARGUMENT_STATE = "ARGUMENT_STATE"

        internal fun newInstance(balanceConfig: TorviDexBalance): SetupTorviDexFragment {
            return SetupTorviDexFragment().apply {
                arguments = bundleOf(ARGUMENT_BALANCE_CONFIG to balanceConfig)
            }
        }
    }

    private lateinit var torviDexCallback: TorviDexCallback

    override val presenterClass = SetupTorviDexView::class.java
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSetupTorviDexBinding =
        FragmentSetupTorviDexBinding::inflate

    /**
     * Null when the fragment was created without arguments or without the balance entry; the
     * presenter receives it as nullable.
     */
    private val balanceConfig by lazy {
        arguments?.let { BundleCompat.getParcelable(it, ARGUMENT_BALANCE_CONFIG, TorviDexBalance::class.java) }
    }

    private val selectBalanceLauncher by lazy { SelectBalanceLauncherAndroidHelper(this, requestKeySelectBalance) }

    private var currentState = SetupTorviDexState()

    /**
     * Reads the field text at click time, so the presenter gets whatever the user has typed so
     * far.
     */
    private val amountClickListener = View.OnClickListener {
        val amount = binding.amountInput.amountView.text.toString()
        presenter.showAmountCurrency(amount, binding.amountInput.currencyText)
    }

    private fun setupAmountInput() {
        // Null text is skipped, so the presenter is never called with a null amount.
        binding.amountInput.amountView.setOnTextChangedListener {
            if (it != null) {
                presenter.showAmount(
                    amount = it,
                    currency = currentState.amountsState?.currency,
                    depositAmountLimits = currentState.amountsState?.depositAmountLimits,
                    selectedPaymentMethod = currentState.selectedPaymentMethod,
                )
            }
        }
    }

    private fun setupThresholdInput() {
        binding.secondAmountInput.amountView.setOnTextChangedListener {
            if (it != null) {
                presenter.showThresholdLimits(
                    threshold = it,
                    currency = currentState.amountsState?.currency,
                    thresholdAmountLimits = currentState.amountsState?.thresholdAmountLimits,
                )
            }
        }
    }

    private fun setupButton() {
        binding.button.setOnClickListener {
            presenter.showSetupState(currentState)
        }
    }

    private fun setupInstrumentResultListener() {
        // Uses the androidx extension, so the listener is tied to this fragment's lifecycle and
        // results arrive only while it is at least STARTED.
        setFragmentResultListener("FRAGMENT_REQUEST_KEY_INSTRUMENT") { _, data ->
            val instrumentId = data.getString("ARGUMENT_INSTRUMENT_ID")
                ?: error("Instrument ID not provided!")

            // A result without the instrument ID or option type throws IllegalStateException here
            // instead of reaching the presenter.
            val optionType = BundleCompat.getParcelable(data, "ARGUMENT_DEPOSIT_OPTION_TYPE", OptionType::class.java)
                ?: error("Deposit option type not provided!")

            presenter.showDepositConfirmation(
                instrumentId = instrumentId,
                optionType = optionType,
                amount = binding.amountInput.amountView.text.toString(),
                state = currentState
            )
        }
    }

    private fun setupOptionResultListener() {
        setFragmentResultListener("FRAGMENT_REQUEST_KEY_OPTION_GROUP") { _, data ->
            val optionType = BundleCompat.getParcelable(data, "ARGUMENT_DEPOSIT_OPTION_TYPE", OptionType::class.java)
                ?: error("Deposit option type not provided!")

            presenter.showDepositOption(
                type = optionType,
                amount = binding.amountInput.amountView.text.toString(),
                state = currentState
            )
        }
    }

    private fun bindDepositAmount(uiModel: SetupTorviDexAmountsUiModel) = with(binding) {
        amountInput.amount = uiModel.depositAmount
        amountInput.hint = uiModel.amountHint
        amountInput.currencyText = uiModel.evraRelModel.currencyText
        amountInput.currencyImageResource = uiModel.evraRelModel.currencyImageResource
        // Replaces all existing input filters on the field instead of adding to them.
        amountInput.amountView.filters = arrayOf(DecimalInputFilter(uiModel.beforeDecimal, uiModel.afterDecimal))
    }

    private fun bindThresholdAmount(uiModel: SetupTorviDexAmountsUiModel) = with(binding) {
        secondAmountInput.amount = uiModel.thresholdAmount
        secondAmountInput.hint = uiModel.amountHint
        secondAmountInput.currencyText = uiModel.evraRelModel.currencyText
        secondAmountInput.currencyImageResource = uiModel.evraRelModel.currencyImageResource
        secondAmountInput.setDropDownClickListener { presenter.showLoading() }
        secondAmountInput.helperTextLeft = uiModel.balanceInfo
        secondAmountInput.amountView.filters = arrayOf(DecimalInputFilter(uiModel.beforeDecimal, uiModel.afterDecimal))
    }

    override fun showAddAmount(addAmount: BigDecimal?) {
        // When amountsState is still null, the copy leaves it null and the new amount is dropped.
        currentState = currentState.copy(amountsState = currentState.amountsState?.copy(depositAmount = addAmount))
    }

    override fun showSetupResult(state: SetupTorviDexAmountsState, uiModel: SetupTorviDexAmountsUiModel) {
        // Stored before binding, so anything reading currentState while the inputs are rebound
        // sees the new currency and limits.
        this.currentState = currentState.copy(amountsState = state)
        bindThresholdAmount(uiModel)
        bindDepositAmount(uiModel)
    }

    override fun showGlobalCollectAmount(amount: String, isGlobalCollectSupported: Boolean) {
        requireActivity().let { ManualBankTransferActivity.start(it, amount, isGlobalCollectSupported) }
    }

    override fun showAmountError(errorMessage: String) {
        binding.secondAmountInput.applyEnabledColors(true)
        binding.secondAmountInput.helperTextRight = errorMessage
    }

    override fun showThresholdAmount(thresholdAmount: BigDecimal?) {
        // Same as the deposit amount: nothing is recorded until amountsState exists.
        currentState = currentState.copy(amountsState = currentState.amountsState?.copy(thresholdAmount = thresholdAmount))
    }

    override fun hideKeyboard() {
        binding.radioGroup.selectOption(ViewIds.none)
    }

    fun setupListeners() {
        binding.radioGroup.setOnCheckedChangeListener {
            presenter.selectPaymentMethod(
                optionId = it,
                method = currentState.selectedPaymentMethod,
                amount = binding.amountInput.amountView.text.toString()
            )
        }

        binding.textView.setOnClickListener {
            presenter.hideLoading()
        }
    }

    override fun showConfirmButton() {
        binding.radioGroup.selectOption(ViewIds.onlineBank)
    }

    override fun hideConfirmButton() {
        BottomSheetLabel.newInstance(
            title = getString(StringRes.transfer_method_transfer_details),
            description = getString(StringRes.transfer_method_transfer_details_manual_transfer)
        ).show(requireActivity().supportFragmentManager, "Tooltip")
    }

    override fun clearRadioLabels() {
        binding.secondRadioLabel.setChecked(false)
        binding.radioLabel.setChecked(false)
    }

    override fun hideProgress() {
        presenter.showTorviDexState(currentState)
    }

    override fun showStateView(pickerState: PurposeState) {
        currentState = currentState.copy(purposeState = pickerState)
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.button.setIsEnabled(isEnabled)
    }

    override fun showAmountHelperText(helperText: String) {
        binding.secondAmountInput.applyEnabledColors(false)
        binding.secondAmountInput.helperTextRight = helperText
    }

    override fun navigateToOptions(optionSelectionIntent: OptionSelectionIntent, amount: String, currencyId: String) {
        torviDexCallback.navigateToAmount(optionSelectionIntent, amount, currencyId)
    }

    override fun showThresholdHelperText(helperText: String) {
        binding.amountInput.applyEnabledColors(false)
        binding.amountInput.helperTextRight = helperText
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment implementing the callback takes priority. Otherwise the activity must
        // implement it, or the cast throws ClassCastException. It is set here so navigateToOptions
        // can rely on it.
        torviDexCallback = parentFragment as? TorviDexCallback ?: activity as TorviDexCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so a balance result delivered after
        // recreation still reaches the presenter.
        selectBalanceLauncher.listenForResult { presenter.showBalanceState(it, currentState) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // SetupTorviDexState must stay Parcelable for this and for the restore in
        // onViewCreated.
        outState.putParcelable(ARGUMENT_STATE, currentState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State is restored before any listener is installed and before the presenter is asked for
        // the balance config. Otherwise the presenter would start from the default state and lose
        // the user's input after recreation.
        currentState = savedInstanceState?.let {
            BundleCompat.getParcelable(it, ARGUMENT_STATE, SetupTorviDexState::class.java)
        } ?: currentState
        setupListeners()
        setupAmountInput()
        setupThresholdInput()
        setupButton()
        setupInstrumentResultListener()
        setupOptionResultListener()
        // Called last, so any view updates it triggers go to listeners that are already wired.
        presenter.showBalanceConfig(balanceConfig, currentState)
    }

    override fun showPaymentMethod(state: SelectedPaymentMethodState?, uiModel: PaymentMethodUiModel?) {
        // The selected method is recorded even when there is no UI model to bind.
        currentState = currentState.copy(selectedPaymentMethod = state)
        binding.depositInstrumentView.isVisible = true
        when (uiModel) {
            // A null model shows the add-card option in place of an instrument.
            null -> bindEmptyPaymentOption()
            else -> PaymentMethodBinder.bind(
                depositInstrumentView = binding.depositInstrumentView,
                model = uiModel,
                onChangeClick = amountClickListener,
                onDisclaimerLinkClick = View.OnClickListener {
                    // A missing instrument ID is passed as an empty string.
                    presenter.handleDisclaimerLinkClicked(uiModel.disclaimer.disclaimerAction, uiModel.instrumentId.orEmpty(), binding.amountInput.currencyText)
                }
            )
        }
    }

    private fun bindEmptyPaymentOption() = with(binding.depositInstrumentView) {
        isVisible = true
        bindAddCardOption(getString(StringRes.deposit_payment_methods_empty_message))
        setOnCardClickedListener {
            // Uses the same action as the change-instrument click, sending the current amount and
            // currency.
            presenter.showAmountCurrency(binding.amountInput.amountView.text.toString(), binding.amountInput.currencyText)
        }
    }

    override fun hideDialog() {
        selectBalanceLauncher.showSelectBalance()
    }

    override fun showDialog() {
        binding.textView.isVisible = true
        binding.radioGroup.isVisible = true
    }

    override fun showErrorDialog(errorMessage: String) {
        binding.amountInput.applyEnabledColors(true)
        binding.amountInput.helperTextRight = errorMessage
    }

    override fun dismissDialog() {
        binding.textView.isGone = true
        binding.radioGroup.isGone = true
    }
}
