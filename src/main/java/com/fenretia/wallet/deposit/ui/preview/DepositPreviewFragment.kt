/*
 * Drives a deposit preview screen as the view half of a presenter pair. On first creation it asks
 * the presenter to run the deposit request, and the presenter calls back through the DepositView
 * methods to fill the detail rows, consent and disclaimer lists, currency tabs and the action
 * button. Button presses, checkbox changes, tab switches, text edits and dialog dismissals go back
 * to the presenter, together with the parameters read from the fragment arguments. Follow-up
 * screens such as 3DS, redirection, Multibanco details and the failure screen start through
 * activity-result launchers, and their results also return to the presenter. A local consent list
 * is kept in step with the checkboxes and copied into the parameters on the paths that launch or
 * proceed with payment.
 */
package com.fenretia.wallet.deposit.ui.preview

import activityresult.getOptionalParcelable
import activityresult.getRequiredParcelable
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.consent2.createPendingDialog
import app.deposit.model.ThreeDsAction
import app.deposit3.DepositFailedUiModel
import app.deposit3.DepositLauncher
import com.fenretia.wallet.gui.utils.TextWatcherAdapter as SimpleTextWatcher
import app.loyalty.shared.WalletNavigator
import app.navigation.Navigator
import depositres.DepositStrings
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import com.google.android.material.tabs.TabLayout
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.deposit.databinding.FragmentDepositPreviewBinding
import com.fenretia.wallet.deposit.ui.apm.multibanco.MultibancoPaymentDetailsActivity
import com.fenretia.wallet.deposit.ui.depositfail.DepositFailedActivity
import com.fenretia.wallet.deposit.ui.DepositCallbacks
import com.fenretia.wallet.deposit.ui.DepositFlowType
import com.fenretia.wallet.deposit.ui.NextBestActionListener
import com.fenretia.wallet.deposit.ui.redirect.UploadFundsRedirectionActivity
import com.fenretia.wallet.deposit.ui.threeds.Deposit3dsActivity
import com.fenretia.wallet.deposit.ui.threeds.redirection.Deposit3dsRedirectionActivity
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.networking.model.DataException
import dialog.listener.DialogCancelListener
import dialog.listener.NegativeButtonListener
import deposit.disclaimer.DisclaimerUiModel
import deposit6.Consent
import deposit6.DepositFundsUpload
import deposit6.DepositInstrument2 as NextBestAction
import deposit6.SuggestedActions
import deposit3.DepositAmountFlowParams
import deposit7.DepositPresenter
import deposit7.DepositPreviewCydeTo
import deposit7.DepositView
import payment.option.ContextResultCallback
import customer.feedback.CustomerFeedbackEligibilityResult as CustomerFeedbackResult
import deposit.preview.DepositPreviewConsentUiModel
import deposit.preview.DepositPreviewUiModel
import kyc.navigation.SearchPermissionLauncher
import redirection.RedirectionConfig
import sendmoney.SendMoneyNavigator
import ui.adapters.DepositPreviewConsentAdapter
import ui.adapters.DisclaimerAdapter
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Besides being the presenter's view, the fragment is its own tab-selection listener and dialog
 * listener. Negative clicks and cancellations both end in presenter.onDialogNegative, so the
 * presenter cannot tell them apart.
 */
class DepositPreviewFragment :
    DepositPreviewCydeTo<DepositView, DepositPresenter, FragmentDepositPreviewBinding>(), DepositView, TabLayout.OnTabSelectedListener, DialogCancelListener, NegativeButtonListener {

    companion object {

        /**
         * Argument keys are private, so newInstance is the only shown way to fill them.
         */
        private const val EXTRA_DEPOSIT_PARAMS = "EXTRA_DEPOSIT_PARAMS"
        private const val EXTRA_DEPOSIT_FLOW_TYPE = "EXTRA_DEPOSIT_FLOW_TYPE"

        /**
         * Packs both values into the arguments bundle that the lazy depositParams and flowType
         * properties read later.
         */
        fun newInstance(
            depositAmountFlowParams: DepositAmountFlowParams,
            depositFlowType: DepositFlowType
        ) =
            DepositPreviewFragment().apply {
                arguments = bundleOf(
                    EXTRA_DEPOSIT_PARAMS to depositAmountFlowParams,
                    EXTRA_DEPOSIT_FLOW_TYPE to depositFlowType
                )
            }
    }

    @Inject
    lateinit var loyaltyFlow: WalletNavigator

    @Inject
    lateinit var depositFlow: DepositLauncher

    @Inject
    lateinit var analytics: SendMoneyNavigator

    @Inject
    lateinit var riskFlow: SearchPermissionLauncher

    @Inject
    lateinit var dashboardFlow: Navigator

    @Inject
    lateinit var customerFeedbackFlow: ContextResultCallback

    private val depositParams by lazy {
        // Lazy, so the bundle is only read on first use. If the key is absent, the call is given
        // the message asking whether newInstance was used.
        arguments.getRequiredParcelable(
            EXTRA_DEPOSIT_PARAMS,
            "Fragment started without needed arguments. Did you use newInstance()?"
        ) as DepositAmountFlowParams
    }

    private val flowType by lazy {
        // Read as optional, but the non-null cast throws if the value is missing. Every presenter
        // call that passes flowType therefore needs the argument to be present.
        arguments.getOptionalParcelable<DepositFlowType>(EXTRA_DEPOSIT_FLOW_TYPE) as DepositFlowType
    }

    /**
     * Assigned in onAttach from the host context. Any use before attach would throw an
     * uninitialized-property error.
     */
    private lateinit var depositResultListener: DepositCallbacks

    private lateinit var depositRetryListener: NextBestActionListener

    /**
     * Launchers are registered in property initializers, so registration happens during
     * construction, before the fragment is created, as the Activity Result API requires. Each
     * result is handed to the presenter with the original arguments.
     */
    private val depositFailedLauncher =
        registerForActivityResult(DepositFailedActivity.StartContract()) {
            presenter.handleDepositFailResult(it, depositParams, flowType)
        }

    private val threeDsLauncher =
        registerForActivityResult(Deposit3dsActivity.Contract()) {
            presenter.handleThreeDsResult(it, depositParams, flowType)
        }

    private val threeDsRedirectionLauncher =
        registerForActivityResult(Deposit3dsRedirectionActivity.DepositRedirectionContract()) {
            // Unlike the plain 3DS result, this one passes the parameters with the current consent
            // list copied in.
            presenter.handleThreeDsResult(it, depositParams.copy(consents = consents), flowType)
        }

    private val uploadFundsLauncher =
        registerForActivityResult(UploadFundsRedirectionActivity.DepositFundsContract()) {
            presenter.handleRedirectResult(it, depositParams, flowType)
        }

    private val multibancoLauncher =
        registerForActivityResult(MultibancoPaymentDetailsActivity.PaymentDetailsContract()) {
            presenter.handleMultibancoResult(it, depositParams, flowType)
        }

    override fun showLoading() {
        viewBinding.button.setIsEnabled(true)
    }

    override fun showMessage(message: String) {
        BottomSheetLabel.newInstance(getString(DepositStrings.messageTitle), message)
            .show(requireActivity().supportFragmentManager, "BottomSheetLabel")
    }

    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        presenter.onDialogNegative(dialogId)
    }

    override fun showNextBestAction(nextBestAction: NextBestAction) {
        depositRetryListener.onNextBestAction(nextBestAction)
    }

    override fun showResult(result: CustomerFeedbackResult) {
        customerFeedbackFlow.execute(requireContext(), result)
    }

    override fun showSuccess() {
        ConfigurableDialogFragment.newOkDialogInstance(
            requireContext(),
            ComponentResources.string.error,
            DepositStrings.depositErrorMessage
        ) {
            presenter.proceedWithDeposit(depositParams)
        }.show(parentFragmentManager, "ok_dialog")
    }

    override fun createViewBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDepositPreviewBinding =
        FragmentDepositPreviewBinding::inflate

    override val presenterClass: Class<DepositPresenter> =
        DepositPresenter::class.java

    /**
     * Makes the fee icon visible and binds its click to presenter.showFeeInfo with the given text.
     * Nothing shown here hides the icon again.
     */
    override fun showFee(fee: String) {
        viewBinding.imageView.run {
            isVisible = true
            setOnClickListener {
                presenter.showFeeInfo(fee)
            }
        }
    }

    override fun showDialogDescription(
        @IdRes dialogId: Int,
        @StringRes descriptionResId: Int
    ) {
        // The fragment itself is passed along with the dialog id, so a negative click or cancel
        // comes back through onNegativeClick or onCancelled carrying that id.
        createPendingDialog(dialogId, this, descriptionResId).show(
            requireActivity().supportFragmentManager,
            "MessageDialogFragment"
        )
    }

    override fun showDepositFailed(
        depositFailedUiModel: DepositFailedUiModel,
        suggestedActions: SuggestedActions?
    ) {
        // Builds the failure screen input from the UI model plus amount and currency from the
        // arguments. A null isGamblingPurpose is sent as false.
        depositFailedLauncher.launch(
            DepositFailedActivity.Input(
                title = depositFailedUiModel.title,
                canTryAgain = depositFailedUiModel.canTryAgain,
                canTryAnotherWay = depositFailedUiModel.canTryAnotherWay,
                messageResId = depositFailedUiModel.errorMessageResId,
                localizedErrorMessage = depositFailedUiModel.localizedErrorMessage,
                suggestedActions = suggestedActions,
                currencyId = depositParams.currencyId,
                amount = depositParams.amount,
                isGamblingPurpose = depositParams.isGamblingPurpose ?: false
            )
        )
    }

    override fun showDepositConfirmation(
        title: String,
        amount: String,
        depositOptionType: String,
        paymentInstrumentId: String
    ) {
        depositListener?.navigateToDepositConfirmation(
            title,
            amount,
            depositParams.currencyId,
            depositOptionType,
            paymentInstrumentId
        )
    }

    /**
     * Rebuilds the consent list with a fresh adapter on each call, working on a mutable copy of
     * the model's consents.
     */
    override fun showDepositPreview(depositPreviewUiModel: DepositPreviewUiModel) {
        viewBinding.secondRecyclerView.run {
            layoutManager =
                LinearLayoutManager(requireContext())
            adapter =
                DepositPreviewConsentAdapter(
                    depositPreviewUiModel.consents.toMutableList(),
                    object :
                        DepositPreviewConsentAdapter.ConsentListener {
                        override fun onConsentChanged(
                            isChecked: Boolean,
                            key: String,
                            consentKey: String
                        ) {
                            // The presenter gets the row key and the model, while the local list
                            // is matched on consentKey. Both must change so the presenter and the
                            // consents attached to later launches agree.
                            presenter.setConsentChecked(isChecked, key, depositPreviewUiModel)
                            updateConsent(isChecked, consentKey)
                        }

                        override fun onLearnMoreClicked(
                            consentUiModel:
                            DepositPreviewConsentUiModel
                        ) {
                            presenter.showConsents(
                                consentUiModel
                            )
                        }
                    }
                )
            isVisible = true
        }
    }

    override fun hideLoading() {
        dashboardFlow.openTermsPage(requireActivity())
    }

    override fun navigateToDepositFragment(
        fragmentId: Int,
        amount: BigDecimal,
        currencyId: String,
        paymentOption: String
    ) {
        loyaltyFlow.showPaymentFlow(
            childFragmentManager,
            fragmentId,
            amount,
            currencyId,
            paymentOption
        )
    }

    override fun showEmptyState() {
        viewBinding.button.setIsEnabled(false)
    }

    override fun showDisclaimers(disclaimers: List<DisclaimerUiModel>) {
        viewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = DisclaimerAdapter(disclaimers.toMutableList())
            isVisible = true
        }
    }

    override fun hideDisclaimers() {
        viewBinding.innerBinding.run {
            root.isVisible = true
            // The same lazily created watcher instance is attached, so amount text changes reach
            // the presenter through showErrorCode.
            input.etInputText.addTextChangedListener(amountTextWatcher)
        }
    }

    override fun showConsentList(consents: List<Consent>) {
        this.consents = consents
    }

    /**
     * Replaces the list instead of mutating it. Entries whose consentKey matches get a copy with
     * the new checked flag, and every other entry is kept as is. Example: keys [a, b] with
     * updateConsent(true, "b") gives [a unchanged, b checked]. An unknown key leaves the contents
     * unchanged, and duplicate keys are all updated.
     */
    fun updateConsent(isChecked: Boolean, key: String) {
        this.consents = consents.map {
            if (it.consentKey == key) {
                it.copy(checked = isChecked)
            } else {
                it
            }
        }
    }

    override fun openRedirection(redirectionConfig: RedirectionConfig) {
        uploadFundsLauncher.launch(redirectionConfig)
    }

    override fun startDepositRequest(
        amount: String,
        depositOptionType: String,
        paymentInstrumentId: String,
        currencyId: String
    ) {
        depositResultListener.onDepositSuccess(
            amount,
            depositOptionType,
            paymentInstrumentId,
            currencyId
        )
    }

    override fun dismissDialog() {
        depositFlow.start(requireContext())
    }

    override fun onCancelled(dialogId: Int) {
        presenter.onDialogNegative(dialogId)
    }

    override fun showCardPayment(
        apiKey: String,
        accountId: String,
        cardBin: String,
        cardCvv: String?
    ) {
        threeDsLauncher.launch(
            Deposit3dsActivity.Input(
                depositAmountFlowParams = depositParams.copy(consents = consents, cardCvv = cardCvv),
                apiKey = apiKey,
                accountId = accountId,
                cardBin = cardBin
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement both DepositCallbacks and NextBestActionListener, or
        // these casts throw ClassCastException.
        depositResultListener = context as DepositCallbacks
        depositRetryListener = context as NextBestActionListener
    }

    /**
     * Lazy so one watcher exists per fragment; it keeps a reference to the fragment to reach the
     * presenter.
     */
    private val amountTextWatcher by lazy {
        AmountTextWatcher(this)
    }

    /**
     * Starts empty until showConsentList supplies data. Any launch or click before that carries an
     * empty consent list.
     */
    private var consents: List<Consent> = emptyList()

    /**
     * Detaching the listener and clearing the tabs lets showCurrencyTabs rebuild them, because it
     * only adds tabs while tabCount is 0.
     */
    override fun onStop() {
        viewBinding.tlTabLayout.run {
            removeOnTabSelectedListener(this@DepositPreviewFragment)
            removeAllTabs()
        }
        super.onStop()
    }

    /**
     * The tab text becomes the processing currency, and the whole deposit request is rerun with
     * that copy of the parameters.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        presenter.retryDeposit(
            depositParams.copy(processingCurrency = tab.text.toString()),
            flowType
        )
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    /**
     * Forwards the full text after every edit. A null Editable is passed on as null.
     */
    private class AmountTextWatcher(
        private val fragment: DepositPreviewFragment
    ) : SimpleTextWatcher() {

        override fun afterTextChanged(s: Editable?) {
            fragment.presenter.showErrorCode(s?.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setBackgroundColor(getThemeColor(requireContext(), ColorResources.background))
        // Runs the request only on a fresh creation, so a configuration change does not send it
        // again.
        if (savedInstanceState == null) {
            presenter.retryDeposit(depositParams, flowType)
        }
    }

    override fun showThreeDsAction(
        depositPreviewUiModel: DepositPreviewUiModel,
        threeDsAction: ThreeDsAction?,
        requiresCvv: Boolean
    ) {
        // Fills the header and the optional "use at" row first, then the fixed detail rows from
        // the same model.
        showTitleHeader(depositPreviewUiModel)
        showRightLabel(depositPreviewUiModel)

        viewBinding.run {
            detailsItem4.setRightLabel(depositPreviewUiModel.processingTime)
            detailsItem1.setRightLabel(depositPreviewUiModel.amountToDeposit)
            detailsItem3.setRightLabel(depositPreviewUiModel.fee)
            detailsItem5.setRightLabel(depositPreviewUiModel.total)

            val conversionRateUI = detailsItem2
            conversionRateUI.setRightLabel(depositPreviewUiModel.conversionRate)
            // Without a conversion rate, the conversion info moves under the total row.
            if (depositPreviewUiModel.conversionRate.isEmpty()) {
                conversionRateUI.isVisible = false
                dividerView5.isVisible = false
                detailsItem5.setLeftSubtitle(depositPreviewUiModel.conversionInfo)
            } else {
                conversionRateUI.isVisible = true
                dividerView5.isVisible = true
                conversionRateUI.setLeftSubtitle(depositPreviewUiModel.conversionInfo)
                // Clears the total row's subtitle so text left from an earlier call without a
                // conversion rate does not stay there.
                detailsItem5.setLeftSubtitle("")
            }

            button.setButtonTitle(
                getString(
                    DepositStrings.depositButtonTitle,
                    depositPreviewUiModel.depositAmountTitle
                )
            )
            // The input text (sent as blikCode) and the consents are read at click time, not when
            // the listener is set, so later edits and checkbox changes are included.
            button.setOnClickListener {
                presenter.proceedThreeDsWithCvv(
                    threeDsAction = threeDsAction,
                    depositAmountFlowParams = depositParams.copy(
                        blikCode = viewBinding.innerBinding.input.getText(),
                        consents = consents
                    ),
                    depositFlowType = flowType,
                    requiresCvv = requiresCvv
                )
            }
        }

        // Setting a listener for the same request key replaces the earlier one, so only the latest
        // threeDsAction is used when the CVV result arrives.
        setCvvListener(threeDsAction)

        presenter.showFeeDetails(depositPreviewUiModel.feeInfo)
        showCurrencyTabs(depositPreviewUiModel.processingCurrencies)
    }

    private fun showCurrencyTabs(
        processingCurrencies: List<String>
    ) {
        // With no processing currencies, the section header and tab layout keep whatever
        // visibility they already had.
        if (processingCurrencies.isEmpty()) {
            return
        }

        viewBinding.tlTabLayout.run {
            // Tabs are only built once; onStop clears them again.
            if (tabCount == 0) {
                viewBinding.sectionHeader.isVisible = true
                isVisible = true
                // One tab per currency in list order; for example, [EUR, USD] gives two tabs. The
                // listener is added after the tabs, so the automatic selection of the first tab
                // does not trigger retryDeposit.
                processingCurrencies.forEach { addTab(newTab().setText(it)) }
                addOnTabSelectedListener(this@DepositPreviewFragment)
            }
        }
    }

    private fun showTitleHeader(item: DepositPreviewUiModel) {
        viewBinding.titleHeader.run {
            setIcon(item.headerImage)
            setTitle(item.headerTitle)
            setAmount(item.depositAmountTitle)
        }
    }

    private fun showRightLabel(item: DepositPreviewUiModel) {
        viewBinding.run {
            // The row and its divider are only ever shown here. An empty useAt leaves them as they
            // were, not hidden.
            if (item.useAt.isNotEmpty()) {
                detailsItem6.isVisible = true
                dividerView2.isVisible = true
                detailsItem6.setRightLabel(item.useAt)
            }
        }
    }

    override fun showFundsUpload(depositFundsUpload: DepositFundsUpload) {
        multibancoLauncher.launch(depositFundsUpload)
    }

    override fun showNetworkError(error: DataException) {
        riskFlow.showSearchError(requireActivity(), error)
    }

    override fun showCvvInput(cardCvv: String?) {
        // Sends the arguments with the given CVV (which may be null) to the redirection screen.
        // Its result goes back through threeDsRedirectionLauncher.
        threeDsRedirectionLauncher.launch(depositParams.copy(cardCvv = cardCvv))
    }

    override fun showDepositFailure(depositFailedUiModel: DepositFailedUiModel) {
        depositResultListener.onDepositFailed(depositFailedUiModel)
    }

    /**
     * Expects the result bundle to carry the parameters under EXTRA_AMOUNT_FLOW_PARAMS. If they
     * are missing, the non-null cast throws instead of reaching the presenter.
     */
    private fun setCvvListener(threeDsAction: ThreeDsAction?) =
        setFragmentResultListener("PREVIEW_CVV_REQUEST_KEY") { _, bundle ->
            presenter.handleThreeDsAction(
                threeDsAction,
                bundle.getOptionalParcelable<DepositAmountFlowParams>("EXTRA_AMOUNT_FLOW_PARAMS") as DepositAmountFlowParams,
                flowType
            )
        }
}
