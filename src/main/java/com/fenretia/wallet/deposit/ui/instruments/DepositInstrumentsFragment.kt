/*
 * Shows the deposit instruments on a screen and hands every user action to the presenter, which
 * calls back through the view methods here to draw list, progress, label and button states. Flow
 * parameters and two display flags come from the arguments bundle that newInstance writes. Choices
 * that leave this screen go to a host callback, which is the parent fragment if it implements
 * DepositOptionSelectionCallback and otherwise the activity. Result launchers are registered in
 * onAttach and onViewCreated, and their results go back into the presenter.
 */
package com.fenretia.wallet.deposit.ui.instruments

import android.net.Uri
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import activityresult.getRequiredParcelable
import annotations.MethodMarker
import app.auth.AuthNavigator
import app.plaid.PlaidConfig
import app.plaid.PlaidFailureConfig
import app.plaid.PlaidOnboardingConfig
import app.plaid.PlaidOption
import app.plaid.PlaidResult
import app.plaid.TorteBexStatus
import res.AppResources
import app.resources2.ColorResources
import app.ui.style.ButtonStyle
import app.ui.util.getThemeColor
import app.deposit5.DepositInstrumentListener
import app.deposit5.DepositInstrumentsAdapter
import card.details.CardDetailsParams
import deposit.disclaimer.CardDisclaimerUiModel
import deposit.instruments.model.DepositInstrumentsUiModel
import deposit.ui.inject.InjectableFragment
import com.fenretia.wallet.deposit.ui.instruments.DepositInstrumentsPresenter2 as DepositInstrumentsPresenter
import deposit3.DepositFlowParams
import deposit6.OptionType
import com.fenretia.wallet.deposit.databinding.FragmentDepositInstrumentsBinding
import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionSelectionCallback
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import legal.WebViewConfig
/**
 * Acts as its own DepositInstrumentsView, so the presenter built from presenterClass renders
 * through the overrides below.
 */
class DepositInstrumentsFragment :
    InjectableFragment<DepositInstrumentsView, DepositInstrumentsPresenter, FragmentDepositInstrumentsBinding>(),
    DepositInstrumentsView {

    companion object {
        private const val KEY_DEPOSIT_FLOW_PARAMS = "KEY_DEPOSIT_FLOW_PARAMS"
        private const val KEY_SHOULD_SHOW_ADD_BUTTON = "KEY_SHOULD_SHOW_ADD_BUTTON"
        private const val KEY_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG = "KEY_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG"

        /**
         * Both flags get defaults here. readShowAddButton and shouldShowUnavailableDialog read
         * them back with getBoolean, which returns false for an absent key.
         */
        @MethodMarker
        fun newInstance(
            depositFlowParams: DepositFlowParams,
            shouldShowAddButton: Boolean = true,
            shouldShowUnavailableMethodDialog: Boolean = false
        ) = DepositInstrumentsFragment().apply {
            arguments = bundleOf(
                KEY_DEPOSIT_FLOW_PARAMS to depositFlowParams,
                KEY_SHOULD_SHOW_ADD_BUTTON to shouldShowAddButton,
                KEY_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG to shouldShowUnavailableMethodDialog
            )
        }
    }

    /**
     * Set in onAttach and launched with an instrument id from onInstrumentSelected; its Boolean
     * result goes to presenter.onAgreementChanged.
     */
    private lateinit var peldaRaLauncher: ActivityResultLauncher<String>
    /**
     * Both Plaid launchers are lateinit and assigned only in onViewCreated, so launching either
     * one before the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var plaidAddBankAccountLauncher: ActivityResultLauncher<PlaidConfig>
    private lateinit var plaidUpdateBankAccountLauncher: ActivityResultLauncher<String>

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDepositInstrumentsBinding =
        FragmentDepositInstrumentsBinding::inflate

    override val presenterClass: Class<DepositInstrumentsPresenter> = DepositInstrumentsPresenter::class.java

    /**
     * Lives as long as the fragment, so it outlasts view recreation; onDestroyView detaches it
     * from the old RecyclerView.
     */
    private var adapter = DepositInstrumentsAdapter()
    /**
     * Reads the arguments again on each access; if arguments is null, checkNotNull throws
     * IllegalStateException with the given message.
     */
    private val flowParams: DepositFlowParams
        get() = checkNotNull(
            arguments?.getRequiredParcelable<DepositFlowParams>(
                KEY_DEPOSIT_FLOW_PARAMS,
                "Deposit flow required parameters not provided!"
            )
        ) { "Deposit flow required parameters not provided!" }
    /**
     * The true fallback applies only when arguments is null. A bundle without the key gives false.
     * The value is read once, on the first hideProgress.
     */
    private val showAddButton by lazy { readShowAddButton() }
    private lateinit var depositSelectionListener: DepositOptionSelectionCallback

    /**
     * Read again on each access, so it returns false once onStart has removed the key.
     */
    private val shouldShowUnavailableDialog: Boolean
        get() = arguments?.getBoolean(KEY_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG) ?: false

    /**
     * These three listeners are reused across the label states; each show method below binds one
     * of them to the button.
     */
    private val addInstrumentListener = View.OnClickListener { onAddBankClick(it) }
    private val addButtonListener = View.OnClickListener { onAddClick(it) }
    private val continueListener = View.OnClickListener { onContinueClick(it) }

    lateinit var activationFlow: AuthNavigator

    /**
     * Receives the country list and option type captured in showBankAccountsAvailable's click
     * lambda.
     */
    private fun onDepositOptionClick(list: List<String>, optionType: OptionType, it: View) =
        presenter.loadDepositOptions(list, optionType)

    private fun onContinueClick(it: View) {
        presenter.onContinueClicked(flowParams)
    }

    private fun onAddClick(it: View) = presenter.onAddClicked()

    private fun onAddBankClick(it: View) = presenter.onAddBankClicked()

    private fun onAgreementResult(result: Boolean) = presenter.onAgreementChanged(result)

    /**
     * A null status is dropped without reaching the presenter.
     */
    private fun onPlaidResult(it: TorteBexStatus?) { if (it != null) presenter.onPlaidResult(it) }

    private fun onPlaidUpdateResult(it: PlaidResult) = presenter.onPlaidResult(it, flowParams)

    private fun readShowAddButton(): Boolean =
        arguments?.getBoolean(KEY_SHOULD_SHOW_ADD_BUTTON) ?: true

    /**
     * Maps row events to presenter calls: a disclaimer tap sends the row id with the flow's
     * currency id, a card tap submits the row with the flow's gambling flag, and an action tap
     * asks for details.
     */
    private fun setUpAdapterListener() {
        adapter.setListener(object : DepositInstrumentListener {
            override fun onDisclaimerClicked(
                depositInstrumentsUiModel: DepositInstrumentsUiModel,
                requiredActionDisclaimer: CardDisclaimerUiModel.CardDisclaimerAction
            ) {
                presenter.handleDisclaimerLinkClicked(
                    requiredActionDisclaimer, depositInstrumentsUiModel.id, flowParams.currencyId
                )
            }

            override fun onCardClicked(depositInstrumentsUiModel: DepositInstrumentsUiModel) {
                presenter.submitInstrument(
                    depositInstrumentsUiModel,
                    flowParams.isGamblingPurpose
                )
            }

            override fun onActionClicked(depositInstrumentsUiModel: DepositInstrumentsUiModel) {
                presenter.onInstrumentDetailsRequested(depositInstrumentsUiModel)
            }
        })
    }

    /**
     * Sets the listener before attaching the adapter, so rows bound after attachment already route
     * clicks to the presenter.
     */
    private fun setUpRecyclerView() {
        val binding = viewBinding

        setUpAdapterListener()

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun launchPlaidLink(plaidOption: PlaidOption) {
        plaidFlow.launchPlaidOption(requireActivity(), plaidOption)
    }

    /**
     * Sends custom onboarding and failure texts to the add-account flow; the result arrives in
     * onPlaidResult.
     */
    override fun launchPlaidAddBankAccount(plaidOption: PlaidOption) {
        plaidAddBankAccountLauncher.launch(
            PlaidConfig(
                plaidOption = plaidOption,
                onboardingConfig = PlaidOnboardingConfig.Custom(
                    titleResId = AppResources.plaidOnboardingTitle,
                    messageResId = AppResources.plaidOnboardingMessage,
                    toolbarTitle = getString(AppResources.plaidToolbarTitle),
                ),
                failureConfig = PlaidFailureConfig.Custom(
                    messageResId = AppResources.plaidFailureMessage,
                    actionButtonTitle = AppResources.plaidFailureActionTitle
                ),
                null,
                shouldHandleMobileNumberVerification = true
            )
        )
    }

    override fun launchPlaidUpdate(plaidLinkToken: String) {
        plaidUpdateBankAccountLauncher.launch(plaidLinkToken)
    }

    override fun forwardCardDetails(cardDetailsParams: CardDetailsParams) {
        depositSelectionListener.onCardDetailsSelected(cardDetailsParams)
    }

    override fun selectDepositOption(includeCountries: List<String>, depositOptionType: OptionType) {
        depositSelectionListener.onCountriesFiltered(includeCountries, depositOptionType)
    }

    /**
     * Resolves the host callback. If neither the parent fragment nor the activity implements it,
     * the non-null cast throws and attachment fails.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        depositSelectionListener = parentFragment as? DepositOptionSelectionCallback
            ?: activity as DepositOptionSelectionCallback

        peldaRaLauncher =
            plaidFlow.createBooleanLauncher(this) { result ->
                onAgreementResult(result)
            }
    }

    /**
     * Initialises the presenter on every start, including a return from a launched flow.
     */
    override fun onStart() {
        super.onStart()
        presenter.init(flowParams, shouldShowUnavailableDialog)
        // The unavailable method dialog flag is consumed on the first start
        arguments?.remove(KEY_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG)
    }

    /**
     * The background uses the theme colour before the list is set up. The Plaid launchers are
     * created here and not in onAttach.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(requireContext().getThemeColor(ColorResources.backgroundColor))
        setUpRecyclerView()

        plaidAddBankAccountLauncher = plaidFlow.createFragmentLauncher(this, ::onPlaidResult)
        plaidUpdateBankAccountLauncher = plaidFlow.createFragmentStringLauncher(this, ::onPlaidUpdateResult)
    }

    /**
     * Clearing the adapter before super lets the RecyclerView unregister from the longer-lived
     * adapter, so the destroyed view isn't kept reachable.
     */
    override fun onDestroyView() {
        viewBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * The skeleton replaces the list, label and submit button while loading.
     */
    override fun showProgress() = with(viewBinding) {
        recyclerView.visibility = View.GONE
        label.visibility = View.GONE
        button.visibility = View.GONE
        skeletonView.visibility = View.VISIBLE
    }

    /**
     * Restores the list and label and shows the button container only if showAddButton is set. The
     * submit button is not restored here; it stays hidden until showSubmitButton is called.
     */
    override fun hideProgress() = with(viewBinding) {
        recyclerView.visibility = View.VISIBLE
        label.visibility = View.VISIBLE
        llButtonContainer.isVisible = showAddButton
        skeletonView.visibility = View.GONE
    }

    override fun showInstruments(depositInstruments: List<DepositInstrumentsUiModel>) {
        adapter.submitList(depositInstruments)
    }

    /**
     * Opens the agreement step for this instrument; acceptance or refusal comes back through
     * onAgreementResult.
     */
    override fun onInstrumentSelected(instrumentId: String) {
        peldaRaLauncher.launch(instrumentId)
    }

    override fun handleInstrumentSelection(
        instrumentId: String,
        depositOptionType: OptionType,
        isGamblingPurpose: Boolean
    ) {
        depositSelectionListener.onInstrumentSelected(instrumentId, depositOptionType, isGamblingPurpose)
    }

    override fun hideSubmitButton() {
        viewBinding.button.visibility = View.GONE
    }

    override fun showSubmitButton() {
        viewBinding.button.visibility = View.VISIBLE
    }

    override fun onGamblingPurposeChanged(isGamblingPurpose: Boolean) {
        depositSelectionListener.onCardOptionWithNoAvailableInstrumentsSelected(isGamblingPurpose)
    }

    /**
     * Both dialogs go on the activity's fragment manager under the same "ok_dialog" tag.
     */
    override fun showMessageDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
            context = requireContext(),
            title = null,
            message = getString(AppResources.messageDialogText)
        ).show(requireActivity().supportFragmentManager, "ok_dialog")
    }

    override fun showErrorDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
            context = requireContext(),
            title = AppResources.errorDialogTitle,
            message = AppResources.errorDialogMessage,
            null
        ).show(requireActivity().supportFragmentManager, "ok_dialog")
    }

    /**
     * Opens the account login page in the web view flow, with a localised title.
     */
    override fun openAccountLogin() {
        webViewFlow.launchInput(
            requireContext(),
            WebViewConfig(
                uri = Uri.parse("https://account.wallet.example/login"),
                title = getString(AppResources.accountLoginTitle)
            )
        )
    }

    override fun launchActivation(requestCode: Int) {
        activationFlow.startFlow(requireActivity(), requestCode)
    }

    /**
     * Switches the button to TEXT style; the other label states don't set a type, so this style
     * carries over if one of them follows.
     */
    override fun showCanAddInstruments(instrumentCount: Int) = with(viewBinding) {
        label.text = getString(AppResources.canAddInstrumentsLabel, instrumentCount.toString())
        button.setButtonType(ButtonStyle.TEXT)
        button.setIsEnabled(true)
        button.setButtonTitle(getString(AppResources.canAddInstrumentsButton))
        button.setOnClickListener(addButtonListener)
    }

    /**
     * The count fills both placeholders, so a count of 3 formats as "3" and "3". The add-bank
     * listener is bound.
     */
    override fun showCardLimitReached(instrumentCount: Int) = with(viewBinding) {
        label.text = getString(AppResources.cardLimitReachedLabel, instrumentCount.toString(), instrumentCount.toString())
        button.setIsEnabled(true)
        button.setButtonTitle(getString(AppResources.cardLimitReachedButton))
        button.setOnClickListener(addInstrumentListener)
    }

    /**
     * The label shows the count next to the limit, e.g. 2 and 5 as "2" and "5"; the button
     * continues the flow with the current flowParams.
     */
    override fun showInstrumentLimit(instrumentCount: Int, cardLimit: Int) = with(viewBinding) {
        label.text = getString(AppResources.instrumentLimitLabel, instrumentCount.toString(), cardLimit.toString())
        button.setIsEnabled(true)
        button.setButtonTitle(getString(AppResources.instrumentLimitButton))
        button.setOnClickListener(continueListener)
    }

    override fun showBankAccountsAvailable(
        includeCountries: List<String>,
        depositOptionType: OptionType,
        instrumentCount: Int,
        bankLimit: Int
    ) = with(viewBinding) {
        // Numbers become strings before formatting; the click lambda captures this call's
        // countries and option type for onDepositOptionClick.
        label.text = getString(AppResources.bankAccountsAvailableLabel, instrumentCount.toString(), bankLimit.toString())
        button.setButtonTitle(getString(AppResources.bankAccountsAvailableButton))
        button.setIsEnabled(true)
        button.setOnClickListener { view -> onDepositOptionClick(includeCountries, depositOptionType, view) }
    }

    /**
     * Also sets TEXT style and binds the same add listener as showCanAddInstruments.
     */
    override fun showBankLimitReached(bankLimit: Int) = with(viewBinding) {
        label.text = getString(AppResources.bankLimitReachedLabel, bankLimit.toString())
        button.setButtonType(ButtonStyle.TEXT)
        button.setIsEnabled(true)
        button.setButtonTitle(getString(AppResources.bankLimitReachedButton))
        button.setOnClickListener(addButtonListener)
    }
}
