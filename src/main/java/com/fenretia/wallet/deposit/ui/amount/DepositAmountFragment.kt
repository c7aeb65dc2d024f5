/*
 * Runs the deposit amount screen as the passive side of a presenter. View listeners send the typed
 * amount, the chosen currency, the selected deposit option and the purpose flags to the presenter.
 * The presenter answers through the DepositAmountContract overrides, which update views, store
 * state or navigate. The fields selectedUiModel, currency, isGamblingPurpose,
 * isPurposePickerVisible and isPurposeSelected carry state between calls: they are saved in
 * onSaveInstanceState, read back in onCreate and handed to the presenter in onViewCreated. Results
 * from launched activities and from child fragments come back through callbacks registered at
 * construction or in onCreate, and each passes the state current at that moment.
 */
package com.fenretia.wallet.deposit.ui.amount

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import activityresult.DecimalInputFilter
import activityresult.getRequiredBoolean
import annotations.MethodMarker
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.disclaimer.DisclaimerView
import com.fenretia.wallet.components.snowflakes.AmountInputView
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.deposit.ui.amount.currency.DepositCurrencySearchActivity
import com.fenretia.wallet.deposit.ui.manualtransfer.ManualBankTransferActivity
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.hideKeyboard
import app.currency.EvraRelModel
import databinding.FragmentDepositAmountBinding
import deposit.InitialDepositState
import app.deposit.HiltInjectedFragmentBase as BaseFragment
import com.fenretia.wallet.deposit.ui.amount.DepositAmountView as DepositAmountContract
import app.deposit.DepositAmountView
import app.deposit3.DepositLauncher
import app.deposit.amount.DepositAmountUiModel
import app.deposit.amount.PurposeDetails
import deposit6.OptionType
import javax.inject.Inject
import kyc2.KycConfiguration
import kyc2.KycRequirement
import app.deposit8.OptionSelectionIntent
import app.consent2.PaymentOptionBinder
import app.consent2.bindAddCardOption
import app.res3.StyleIds
import app.res3.ViewIds
import app.image.setOnTextChangedListener
import kyc.navigation.KycResultNavigator

/**
 * Implements the same contract type it gives the base, so the fragment itself is the view the
 * presenter drives.
 */
class DepositAmountFragment : BaseFragment<DepositAmountContract, DepositAmountView, FragmentDepositAmountBinding>(),
    DepositAmountContract {

    companion object {
        /**
         * Both values go into the arguments bundle. The initial state is consumed once through
         * getInitialState, while the spinner flag is read on every view creation.
         */
        @MethodMarker
        fun newInstance(
            initialDepositState: InitialDepositState?,
            isCurrencySpinnerEnabled: Boolean,
        ): DepositAmountFragment = DepositAmountFragment().apply {
            arguments = bundleOf(
                "EXTRA_INITIAL_STATE" to initialDepositState,
                "EXTRA_CURRENCY_SPINNER_ENABLED" to isCurrencySpinnerEnabled
            )
        }
    }

    /**
     * Reads the initial state and then removes it from the bundle, so only the first onViewCreated
     * gets it. A later view creation on the same arguments, such as a return from the back stack,
     * passes null to restoreState.
     */
    private fun getInitialState(bundle: Bundle): InitialDepositState? {
        val initialState: InitialDepositState? =
            BundleCompat.getParcelable(bundle, "EXTRA_INITIAL_STATE", InitialDepositState::class.java)
        bundle.remove("EXTRA_INITIAL_STATE")
        return initialState
    }

    override fun createViewBindingInflater(): (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentDepositAmountBinding = FragmentDepositAmountBinding::inflate

    /**
     * Tells the base which presenter type to use. DepositAmountView here is the presenter class,
     * not the DepositAmountContract alias that the fragment implements.
     */
    override val presenterClass = DepositAmountView::class.java
    /**
     * The last deposit option bound to the card, set by updateDepositOptions and
     * showDepositOptions. It is passed to most presenter calls and saved across recreation.
     */
    private var selectedUiModel: DepositAmountUiModel? = null
    /**
     * Set only in showCurrency or from saved state. While it is null, calls that need a currency
     * id fall back to the displayed currency text.
     */
    private var currency: com.fenretia.wallet.commons.api.model.Currency? = null
    /**
     * Stays null until the presenter calls setGamblingPurpose. It is saved as false when null, so
     * after recreation it is never null.
     */
    private var isGamblingPurpose: Boolean? = null
    /**
     * Mirrors whether summaryText and radioGroup are shown; showPurposePicker and
     * hidePurposePicker keep it in step.
     */
    private var isPurposePickerVisible = false
    private var isPurposeSelected: Boolean = false

    /**
     * Used by both card states, the add-option card and a bound deposit option, so a tap on the
     * card in either state sends the current amount text and currency.
     */
    private val cardClickListener = View.OnClickListener {
        presenter.showCurrency(
            viewBinding.amountViewCurrency.amountView.text.toString(),
            // the id of the currency shown (the view shows its name)
            currency?.id ?: viewBinding.amountViewCurrency.currencyText
        )
    }

    /**
     * This launcher and the two below are assigned in onCreate. Calling showKycRequirements,
     * launchUsLimits or onInstrumentSelected before then fails on an uninitialized lateinit.
     */
    private lateinit var kycLauncher: ActivityResultLauncher<Pair<KycConfiguration, KycRequirement>>

    @Inject
    lateinit var depositFlow: DepositLauncher

    private lateinit var usLimitsLauncher: ActivityResultLauncher<Unit>

    @Inject
    lateinit var usVerificationFlow: KycResultNavigator

    private lateinit var peldaRaLauncher: ActivityResultLauncher<String>

    /**
     * Registered as a property initializer during construction, which meets the rule that activity
     * result launchers exist before the fragment is created. The result is passed on with the
     * currency held when it arrives.
     */
    private val currencySearchLauncher =
        registerForActivityResult(DepositCurrencySearchActivity.CurrencySearchContract()) {
            presenter.showCurrencyResult(it, currency)
        }

    /**
     * A tap on the empty content area closes the soft keyboard.
     */
    private fun setupKeyboardHide() {
        viewBinding.contentLayout.setOnClickListener {
            hideKeyboard(it)
        }
    }

    private fun setupContinueButton() {
        viewBinding.button.setOnClickListener {
            // Sends what the presenter needs to check the input and move on: the current model,
            // both purpose flags, the raw amount text and the currency id.
            presenter.showAmountDetails(
                selectedUiModel,
                isPurposePickerVisible,
                isGamblingPurpose,
                viewBinding.amountViewCurrency.amountView.text.toString(),
                // the id of the currency shown (the view shows its name)
                currency?.id ?: viewBinding.amountViewCurrency.currencyText
            )
        }
        // Enabled at setup; the presenter can change this later through setContinueEnabled.
        viewBinding.button.setIsEnabled(true)
    }

    private fun setupInstrumentListeners() {
        // Each change of the checked purpose option sends the checked id with the current amount
        // text and currency.
        viewBinding.radioGroup.setOnCheckedChangeListener { checkedID ->
            presenter.showDepositAmount(
                checkedID,
                selectedUiModel,
                viewBinding.amountViewCurrency.amountView.text.toString(),
                currency,
                isPurposePickerVisible,
            )
        }

        // A tap on the purpose summary only asks the presenter to dismiss loading.
        viewBinding.summaryText.setOnClickListener {
            presenter.dismissLoading()
        }
    }

    private fun setupTorviDexClick() {
        viewBinding.bwivSetUpTorviDex.setOnClickListener {
            presenter.showLimitsDialog()
        }
    }
    /**
     * The dropdown is shown only when enabled, but the click listener is set in both cases and
     * passes the flag to the presenter.
     */
    private fun setupCurrencySpinner(amountView: AmountInputView, isCurrencySpinnerEnabled: Boolean) {
        amountView.setHasDropdown(isCurrencySpinnerEnabled)
        amountView.setDropDownClickListener {
            presenter.setCurrencySpinnerEnabled(isCurrencySpinnerEnabled)
        }

        // Null text is ignored. Every other change, including empty text, goes to the presenter
        // with the purpose state so that amount and purpose are checked together.
        amountView.amountView.setOnTextChangedListener { string: String? ->
            string?.let {
                presenter.showAmountAndPurpose(
                    string,
                    selectedUiModel,
                    currency,
                    isGamblingPurpose,
                    isPurposePickerVisible
                )
            }
        }
    }

    /**
     * Runs in onViewCreated before restoreState, so the listeners exist before the presenter
     * starts pushing state into the views.
     */
    private fun setupViews(isCurrencySpinnerEnabled: Boolean) {
        viewBinding.amountViewCurrency.let { amountView ->
            setupCurrencySpinner(amountView, isCurrencySpinnerEnabled)
        }
        setupInstrumentListeners()
        setupContinueButton()
        setupKeyboardHide()
        setupTorviDexClick()
    }

    /**
     * Updates the views first and stores the currency last. Later listeners send the stored
     * currency's id.
     */
    override fun showCurrency(
        currency: com.fenretia.wallet.commons.api.model.Currency,
        evraRelModel: EvraRelModel,
        balanceInfo: String,
    ) {
        viewBinding.amountViewCurrency.setHelperTextLeft(balanceInfo)
        viewBinding.amountViewCurrency.setCurrencyText(evraRelModel.name)
        viewBinding.amountViewCurrency.setCurrencyImageResource(evraRelModel.currencyImage)
        this.currency = currency
    }

    override fun showPurposePicker() {
        viewBinding.summaryText.isVisible = true
        viewBinding.radioGroup.isVisible = true
        isPurposePickerVisible = true
    }

    override fun hidePurposePicker() {
        viewBinding.summaryText.isVisible = false
        viewBinding.radioGroup.isVisible = false
        isPurposePickerVisible = false
    }

    /**
     * Only stored and saved. It is read back solely to pass to setPurposePickerVisibility in
     * onViewCreated.
     */
    override fun setPurposeSelected(isPurposeSelected: Boolean) {
        this.isPurposeSelected = isPurposeSelected
    }

    override fun setTorviDexVisible(isVisible: Boolean) {
        viewBinding.bwivSetUpTorviDex.isVisible = isVisible
    }

    override fun selectFirstRadioOption() {
        viewBinding.radioGroup.checkRadioButton(ViewIds.firstPurposeOption)
    }

    override fun selectSecondRadioOption() {
        viewBinding.radioGroup.checkRadioButton(ViewIds.secondPurposeOption)
    }

    /**
     * Unchecks both options directly on their labels instead of going through radioGroup.
     */
    override fun clearPurposeSelection() {
        viewBinding.secondRadioLabel.isChecked = false
        viewBinding.firstRadioLabel.isChecked = false
    }

    override fun showMaintenanceMessage() {
        val dialog = ConfigurableDialogFragment.newOkDialogInstance(
            requireContext(),
            null,
            getString(StyleIds.okDialogMessage)
        )
        dialog.show(childFragmentManager, "ok_dialog")
    }

    override fun hideDisclaimer() {
        viewBinding.disclaimer.isVisible = false
    }

    override fun showDisclaimer(
        text: String,
        clickableText: String,
        type: DisclaimerView.DisclaimerType,
        requiresUsKycVerification: Boolean,
    ) {
        viewBinding.disclaimer.let { disclaimerView ->
            disclaimerView.setType(type)
            // The handler captures requiresUsKycVerification when it is bound, so the value
            // changes only through another showDisclaimer call.
            disclaimerView.setClickableText(text, clickableText) {
                presenter.showUsKycRequired(requiresUsKycVerification)
            }
            disclaimerView.isVisible = true
        }
    }

    override fun setContinueEnabled(isEnabled: Boolean) {
        viewBinding.button.setIsEnabled(isEnabled)
    }

    override fun setAmount(amount: String) {
        viewBinding.amountViewCurrency.setAmount(amount)
    }

    /**
     * Helper text and errors share the right-hand helper slot and differ only in the flag passed
     * to applyEnabledColors. clearErrors empties that slot.
     */
    override fun showHelperText(helperText: String) {
        viewBinding.amountViewCurrency.applyEnabledColors(false)
        viewBinding.amountViewCurrency.setHelperTextRight(helperText)
    }

    override fun showError(errorMessage: String?) {
        viewBinding.amountViewCurrency.applyEnabledColors(true)
        viewBinding.amountViewCurrency.setHelperTextRight(errorMessage)
    }

    override fun showCurrencySelector() {
        // The transition name is set before launching so that the shared-element options built
        // from amountViewCurrency carry it.
        ViewCompat.setTransitionName(viewBinding.amountViewCurrency, getString(StyleIds.currencyTransitionName))
        currencySearchLauncher.launch(
            Unit,
            SearchActivity.getActivityOptions(requireActivity(), viewBinding.amountViewCurrency)
        )
    }

    /**
     * Public but not part of the contract; it asks the presenter to refill the amount for the
     * current model.
     */
    fun showInitialAmount() {
        presenter.showInitialAmount(selectedUiModel)
    }

    override fun showAmount(
        amount: String,
        isGlobalCollectSupported: Boolean,
    ) {
        ManualBankTransferActivity.start(requireActivity(), amount, isGlobalCollectSupported)
    }

    override fun navigateToOptionSelectionScreen(
        optionSelectionIntent: OptionSelectionIntent,
        amount: String,
        currencyId: String,
        shouldShowUnavailableMethodDialog: Boolean,
    ) {
        // Goes through depositListener; when that is null, nothing happens.
        depositListener?.navigateToOptionSelectionScreen(
            optionSelectionIntent,
            amount,
            currencyId,
            shouldShowUnavailableMethodDialog
        )
    }

    override fun close() {
        requireActivity().finish()
    }

    override fun onInstrumentSelected(instrumentId: String) {
        peldaRaLauncher.launch(instrumentId)
    }

    override fun showKycRequirements(kycConfiguration: KycConfiguration) {
        kycLauncher.launch(kycConfiguration to KycRequirement.UNKNOWN)
    }

    override fun launchUsLimits() {
        usLimitsLauncher.launch(Unit)
    }

    override fun warmUp() {
        depositFlow.warmUp(requireContext())
    }

    override fun setAmountDecimalLimits(beforeDecimal: Int, afterDecimal: Int) {
        // Replaces the whole filter array, so any filter set earlier on the field is dropped.
        viewBinding.amountViewCurrency.amountView
            .filters = arrayOf(DecimalInputFilter(beforeDecimal, afterDecimal))
    }

    override fun updateDepositOptions(uiModel: DepositAmountUiModel?) {
        // A chosen option or instrument stays on the card; with none, the card offers to add one.
        if (uiModel != null && uiModel.id.isNotEmpty()) return showDepositOptions(uiModel)
        // With no usable option the model is still stored, so a null or empty-id model replaces
        // the previous one and is what gets saved.
        selectedUiModel = uiModel
        viewBinding.depositInstrumentView.let { card ->
            val decsription = card.resources.getString(StyleIds.addInstrumentDescription)
            card.bindAddCardOption(decsription)
            card.setOnCardClickedListener(cardClickListener)
        }
    }

    override fun showTooltip() {
        BottomSheetLabel.newInstance(
            getString(StyleIds.tooltipTitle),
            getString(StyleIds.tooltipBody)
        ).show(
            requireActivity().supportFragmentManager,
            "Tooltip"
        )
    }

    override fun showDepositOptions(uiModel: DepositAmountUiModel) {
        selectedUiModel = uiModel
        viewBinding.depositInstrumentView.let { card ->
            with(PaymentOptionBinder) { card.bindDepositAmount(
                uiModel,
                cardClickListener
            ) {
                // Passes the option's disclaimer link and id together with the displayed currency
                // text.
                presenter.showDisclaimerLink(
                    uiModel.disclaimer.disclaimerLink,
                    uiModel.id,
                    viewBinding.amountViewCurrency.currencyText
                )
            } }
        }
    }

    override fun clearErrors() {
        // The cast selects the String overload of setHelperTextRight for a null value.
        viewBinding.amountViewCurrency.setHelperTextRight(null as String?)
    }

    override fun showDepositScreen() {
        viewBinding.contentLayout.isVisible = true
    }

    /**
     * dismissLoading and hideLoading both end in hideProgress.
     */
    override fun dismissLoading() {
        hideLoading()
    }

    override fun hideLoading() {
        hideProgress()
    }

    override fun clearAmount() {
        // Clearing goes through setAmount, so it behaves like setting any other amount.
        setAmount("")
    }

    override fun showKeyboard() {
        // Only requests focus on the amount field; no input method call is made here.
        viewBinding.amountViewCurrency.amountView.requestFocus()
    }

    override fun setDisclaimerVisible(isVisible: Boolean) {
        viewBinding.disclaimer.isVisible = isVisible
    }

    override fun showAmountInput() {
        viewBinding.amountViewCurrency.isVisible = true
    }

    override fun setGamblingPurpose(isGamblingPurpose: Boolean?) {
        this.isGamblingPurpose = isGamblingPurpose
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved values are read here, before onViewCreated, so restoreState and
        // updateDepositOptions see the restored model and currency.
        if (savedInstanceState != null) {
            selectedUiModel = BundleCompat
                .getParcelable(savedInstanceState, "KEY_SELECTED_UI_MODEL", DepositAmountUiModel::class.java)
            // A missing key reads as false, which matches how a null value was saved.
            isGamblingPurpose = savedInstanceState
                .getBoolean("KEY_GAMBLING_PURPOSE")
            isPurposeSelected = savedInstanceState
                .getBoolean("KEY_SELECTED_PURPOSE")
            currency = BundleCompat.getParcelable(savedInstanceState, "EXTRA_CURRENCY", Currency::class.java)
            isPurposePickerVisible = savedInstanceState
                .getBoolean("KEY_IS_PURPOSE_PICKER_VISIBLE")
        }

        // Result sent when an instrument is picked on a child screen. A missing instrument id or
        // option type throws IllegalStateException, and a missing gambling flag reads as false.
        // The amount comes from the live field.
        setFragmentResultListener("FRAGMENT_REQUEST_KEY_INSTRUMENT") { _, result ->
            presenter.showDepositConfirmation(
                selectedUiModel,
                result.getString("ARGUMENT_INSTRUMENT_ID") ?: throw IllegalStateException("Instrument ID not provided!"),
                BundleCompat.getParcelable(result, "ARGUMENT_DEPOSIT_OPTION_TYPE", OptionType::class.java)
                    ?: throw IllegalStateException("Deposit option type not provided!"),
                viewBinding.amountViewCurrency.amountView.text.toString(),
                currency,
                PurposeDetails(
                    result.getBoolean("ARGUMENT_IS_GAMBLING_PURPOSE"),
                    isPurposePickerVisible = isPurposePickerVisible
                )
            )
        }


        // Unlike the instrument result, the amount here is the model's saved amount, or empty when
        // there is no model. The gambling flag is the fragment's own field.
        setFragmentResultListener("FRAGMENT_REQUEST_KEY_OPTION_GROUP") { _, result ->
            presenter.showDepositOptions(
                selectedUiModel,
                BundleCompat.getParcelable(result, "ARGUMENT_DEPOSIT_OPTION_TYPE", OptionType::class.java)
                    ?: throw IllegalStateException("Deposit option type not provided!"),
                selectedUiModel?.savedAmount.orEmpty(),
                currency,
                PurposeDetails(
                    isGamblingPurpose,
                    isPurposePickerVisible = isPurposePickerVisible
                ),
            )
        }

        // Registered in onCreate, which is still before the fragment starts. Each callback reads
        // the fields as they are when the result arrives.
        usLimitsLauncher = registerForActivityResult(usVerificationFlow.getSearchResultContract()) {
            presenter.showActivityResult(
                it,
                selectedUiModel,
                viewBinding.amountViewCurrency.amountView.text.toString(),
                currency,
                isGamblingPurpose,
                isPurposePickerVisible
            )
        }

        peldaRaLauncher = plaidFlow.createBooleanLauncher(this) { payDepositAgreementFeature ->
            presenter.setAgreementAccepted(payDepositAgreementFeature)
        }

        kycLauncher = registerForActivityResult(taldaVik.getKycContract()) {
            presenter.showKycResult(it)
        }
    }

    /**
     * The keys written here must match the ones read in onCreate; when state is added, both places
     * need the new key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putParcelable("KEY_SELECTED_UI_MODEL", selectedUiModel)
            putBoolean("KEY_GAMBLING_PURPOSE", isGamblingPurpose ?: false)
            putBoolean("KEY_SELECTED_PURPOSE", isPurposeSelected)
            putParcelable("EXTRA_CURRENCY", currency)
            putBoolean("KEY_IS_PURPOSE_PICKER_VISIBLE", isPurposePickerVisible)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner flag is read on every view creation, unlike the initial state, which is
        // consumed once.
        setupViews(arguments.getRequiredBoolean("EXTRA_CURRENCY_SPINNER_ENABLED"))
        // Order matters here. restoreState gets the one-time initial state with the restored model
        // and currency. Purpose visibility and loading come next. The card is bound last from
        // selectedUiModel, which presenter callbacks may have changed by then.
        presenter.restoreState(
            initialDepositState = arguments?.let { getInitialState(it) },
            selectedUiModel = selectedUiModel,
            savedCurrency = currency
        )

        presenter.setPurposePickerVisibility(isPurposePickerVisible, isPurposeSelected)
        presenter.hideLoading()
        updateDepositOptions(selectedUiModel)
    }
}
