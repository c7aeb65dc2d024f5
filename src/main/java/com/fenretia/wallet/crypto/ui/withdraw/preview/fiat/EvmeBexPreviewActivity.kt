/*
 * Shows the preview of a fiat withdrawal and acts as the view for a FiatWithdrawPreviewContract
 * presenter. onCreate reads the preview configuration and builds the result launchers, then asks
 * the presenter to load the preview. The presenter fills the screen through the show*, hide* and
 * set* callbacks here. The activity keeps slipId, processId, feesInfo, uiData and previewLoaded,
 * which those callbacks set. It passes them back into later presenter calls such as the PIN and
 * consent result handlers, so both sides share that state. Configuration, uiData, slipId and
 * processId survive recreation through the saved-state bundle.
 */
package com.fenretia.wallet.crypto.ui.withdraw.preview.fiat

import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.auth3.NextStep as AuthenticationType
import crypto.exchange.CryptoExchangeRateBreakdownConfiguration
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.crypto.databinding.ActivityEvmeBexPreviewBinding
import com.fenretia.wallet.crypto.ui.breakdown.exchangerate.CryptoExchangeRateBreakdownActivity
import com.fenretia.wallet.crypto.ui.withdraw.EvmeBexActivity
import com.fenretia.wallet.crypto.ui.withdraw.amount.fiat.EvmeBexAmountActivity
import com.fenretia.wallet.crypto.ui.withdraw.consent.ConsentWarningActivity
import com.fenretia.wallet.crypto.ui.withdraw.preview.model.StatusScreenUiModel
import com.fenretia.wallet.crypto.ui.withdraw.preview.status.success.EvmeBexSuccessActivity
import com.fenretia.wallet.networking.model.DataException
import app.consent3.ConsentWarningInput
import app.navigation.Navigator
import dialog.listener.DialogCancelListener
import dialog.listener.DialogConfirmListener
import dialog.listener.NegativeButtonListener
import kotlinx.coroutines.launch
import legal.LegalDisclosure
import crypto.withdraw.preview2.ReceiveAmountUiModel as ReceiveAmount
import crypto.withdraw.preview2.TransactionFeeUiModel as TransactionFee
import kyc.navigation.SearchPermissionLauncher
import app.auth.SignUpLauncherFactory
import activation.sca.ScaPinVerificationInput
import app.fxrate.StringIds
import ui.model2.EvmeBexSuccessUiModel
import welsavik.WebNavigator
import crypto.withdraw.preview.EvmeBexPreviewConfiguration
import crypto.withdraw.preview.EvmeBexPreviewUiData

/**
 * Besides being the presenter's view, it listens to bottom-sheet part clicks and to dialog
 * confirm, negative and cancel events. It forwards each dialog id unchanged to the presenter.
 */
class EvmeBexPreviewActivity :
    EvmeBexPreviewBaseActivity<FiatWithdrawPreviewScreen, FiatWithdrawPreviewContract>(),
    FiatWithdrawPreviewScreen,
    BottomSheetLabel.OnPartClickedListener,
    DialogCancelListener,
    DialogConfirmListener,
    NegativeButtonListener {

    override val presenterClass: Class<FiatWithdrawPreviewContract> = FiatWithdrawPreviewContract::class.java

    override fun getAuthenticationType() = AuthenticationType.PIN

    /**
     * Built in onCreate from scaPinVerificationFlow; it must exist before showPinVerification
     * launches it.
     */
    private lateinit var scaPinVerificationLauncher: ActivityResultLauncher<ScaPinVerificationInput>

    private lateinit var consentWarningLauncher: ActivityResultLauncher<ConsentWarningInput>

    /**
     * The four flow properties are public lateinit and are not assigned in this class. Each must
     * be set before its first use. scaPinVerificationFlow is read during onCreate, so an unset
     * value throws UninitializedPropertyAccessException there.
     */
    lateinit var webViewFlow: WebNavigator

    lateinit var scaPinVerificationFlow: SignUpLauncherFactory

    lateinit var dashboardFlow: Navigator

    lateinit var riskFlow: SearchPermissionLauncher

    private lateinit var binding: ActivityEvmeBexPreviewBinding

    /**
     * Set by the presenter through copySlipId and reset by clearSlipId; null means no slip yet. It
     * is handed to both result handlers registered in onCreate.
     */
    private var slipId: Long? = null

    /**
     * Same lifecycle as slipId, driven by showProcessId and clearProcessId, and also passed to
     * both result handlers.
     */
    private var processId: String? = null

    /**
     * Held only in memory and not saved, so after recreation it is null until the presenter calls
     * showFeesInfo again.
     */
    private var feesInfo: String? = null

    /**
     * Null until showPreviewData runs or saved state restores it. Click handlers read it lazily,
     * so taps before the preview arrives pass nulls to the presenter.
     */
    private var uiData: EvmeBexPreviewUiData? = null

    /**
     * Not saved, so a recreated activity reports false to the presenter until markPreviewLoaded
     * runs again.
     */
    private var previewLoaded: Boolean = false

    private lateinit var configuration: EvmeBexPreviewConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityEvmeBexPreviewBinding::inflate)
        setupToolbar(binding.toolbar.toolbar.id, true)
        // A saved bundle wins over the intent, so a recreated screen keeps its configuration. A
        // fresh start requires the extra that start() puts in the intent.
        configuration = savedInstanceState?.let {
            BundleCompat.getParcelable(
                it,
                EXTRA_PREVIEW_CONFIGURATION,
                EvmeBexPreviewConfiguration::class.java
            )
        } ?: getRequiredParcelableExtra<EvmeBexPreviewConfiguration>(EXTRA_PREVIEW_CONFIGURATION)
        // getLong reports 0 for a missing key, so only a saved slip id is restored
        slipId = savedInstanceState?.takeIf { it.containsKey(SLIP_ID) }?.getLong(SLIP_ID)
        // getString gives null when no process id was saved, matching the field's empty state.
        processId = savedInstanceState?.getString(PROCESS_ID)
        uiData = savedInstanceState?.let {
            BundleCompat.getParcelable(it, EXTRA_PREVIEW_UI_DATA, EvmeBexPreviewUiData::class.java)
        }
        // The callback reads slipId and processId when the result arrives, not when it is
        // registered. The handler therefore sees the latest values set by the presenter.
        scaPinVerificationLauncher = scaPinVerificationFlow.createSignUpLauncher(
            this
        ) {
            presenter.handleScaResult(it, configuration, slipId, processId)
        }
        // Registered here in onCreate, before the activity is started, as the Activity Result API
        // requires.
        consentWarningLauncher =
            registerForActivityResult(ConsentWarningActivity.StartContract()) { result ->
                presenter.handleSlipResult(slipId, processId, configuration, result!!)
            }
        // Runs on every creation, including after recreation, so the presenter reloads the preview
        // each time.
        presenter.loadPreview(configuration)
        // Runs after uiData is restored, so the checkbox and the initial updateCheckboxes call see
        // the saved checkbox state.
        bindListeners()
    }

    /**
     * feesInfo and previewLoaded are deliberately absent here and start fresh after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_PREVIEW_CONFIGURATION, configuration)
        outState.putParcelable(EXTRA_PREVIEW_UI_DATA, uiData)
        // A null slip id writes no key, which makes the containsKey check in onCreate restore null
        // rather than 0.
        slipId?.let { outState.putLong(SLIP_ID, it) }
        processId?.let { outState.putString(PROCESS_ID, it) }
    }

    private fun bindListeners() {
        with(binding) {
            copyAddress.setOnClickListener {
                // The copyAddress view is shown by bindEstimatedArrival, and tapping it passes the
                // arrival-time model to the presenter.
                presenter.showArrivalTime(uiData?.uiModel?.arrivalTime)
            }
            feeInfo.setOnClickListener {
                // The feeInfo view is shown by showCryptoAddress, and tapping it passes the raw
                // crypto address to the presenter.
                presenter.showAddress(uiData?.cryptoAddress)
            }
            exchangeRateInfo.setOnClickListener {
                presenter.onExchangeRateInfoClicked()
            }
            ivExchangeRateInfo.setOnClickListener {
                // Sends the cached fees text together with the breakdown config. Both can be null,
                // for example before showFeesInfo or showPreviewData has run.
                presenter.showFeesInfo(feesInfo, uiData?.exchangeRateBreakdownConfig)
            }
            editButton.setOnClickListener {
                presenter.onEditClicked()
            }
            with(checkbox) {
                // Restores the saved tick; with no uiData the box starts unchecked.
                setChecked(uiData?.isCheckboxChecked ?: false)
                setOnCheckedChangeListener(object : CheckboxView.OnCheckedChangeListener {
                    override fun onCheckedChanged(checked: Boolean) {
                        // copy on a null uiData leaves it null, so a tick before the preview loads
                        // is not kept. In that case the presenter receives (true, null).
                        uiData = uiData?.copy(isCheckboxChecked = checked)
                        presenter.updateCheckboxes(checked, uiData?.hasPermissionToWithdraw)
                    }
                })
            }
            acknowledgeButton.setOnButtonClickListener {
                presenter.onConfirmClicked(configuration)
            }
            // Syncs the presenter once at bind time. On a fresh start both arguments are null,
            // because uiData is not yet loaded.
            presenter.updateCheckboxes(uiData?.isCheckboxChecked, uiData?.hasPermissionToWithdraw)
        }
    }

    override fun showAcknowledgeText() {
        val tcPart = getString(StringIds.termsLink)
        val privacyPart = getString(StringIds.privacyLink)

        // The same two link strings are used as format arguments and as map keys. That lets the
        // clickable ranges match the exact text inserted into the acknowledgement message.
        val clickableParts = mapOf(
            tcPart to ClickablePartsAndroidHelper.PartClickListener {
                presenter.onTermsClicked()
            },
            privacyPart to ClickablePartsAndroidHelper.PartClickListener {
                presenter.onPrivacyClicked()
            }
        )
        binding.acknowledgeButton.setClickableParts(
            getString(StringIds.acknowledgeMessage, tcPart, privacyPart),
            clickableParts
        )
    }

    override fun copySlipId(slipId: Long?) {
        this.slipId = slipId
    }

    override fun clearSlipId() {
        this.slipId = null
    }

    override fun showProcessId(processId: String?) {
        this.processId = processId
    }

    override fun clearProcessId() {
        this.processId = null
    }

    override fun showFeesInfo(feesInfo: String?) {
        this.feesInfo = feesInfo
    }

    override fun onPartClicked(part: String) {
        // Any part clicked in a BottomSheetLabel, whatever its text, is routed to onTermsClicked.
        presenter.onTermsClicked()
    }

    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        presenter.onNegativeButtonClicked(dialogId)
    }

    override fun onConfirmed(dialogId: Int) {
        presenter.onDialogConfirmed(dialogId)
    }

    override fun onCancelled(dialogId: Int) {
        presenter.onDialogCancelled(dialogId)
    }

    override fun showConfiguration(configuration: EvmeBexPreviewConfiguration) {
        // The block runs each time the lifecycle reaches RESUMED and is cancelled on pause.
        // Returning to the screen therefore reloads the preview, reading the current previewLoaded
        // and checkbox state on each pass.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                presenter.loadCryptoPreview(
                    configuration,
                    previewLoaded,
                    isCheckboxChecked = uiData?.isCheckboxChecked
                )
            }
        }
    }

    override fun reloadFeeTransparencyPreview() {
        // Same resume-driven reload as showConfiguration, but for the fee transparency preview.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                presenter.loadFeeTransparencyPreview(
                    configuration,
                    previewLoaded,
                    isCheckboxChecked = uiData?.isCheckboxChecked
                )
            }
        }
    }

    override fun showLegalDisclosure(title: String, agreementUrl: LegalDisclosure) {
        webViewFlow.openAgreement(this, agreementUrl, title)
    }

    override fun openWithdrawAmount() {
        EvmeBexAmountActivity.start(this)
    }

    override fun openEvmeBex() {
        EvmeBexActivity.start(this)
    }

    override fun showPreviewData(evmeBexPreviewUiData: EvmeBexPreviewUiData) {
        // Stored first so that later clicks, checkbox changes and onSaveInstanceState use the new
        // data.
        uiData = evmeBexPreviewUiData
        with(binding) {
            previewContent.visibility = View.VISIBLE
            bindEstimatedArrival(
                binding,
                evmeBexPreviewUiData.uiModel.arrivalTime.estimatedArrivalTime
            )
            bindReceiveAmount(binding, evmeBexPreviewUiData.uiModel.receiveAmount)
            fxFeeSummaryItem.setRightLabel(evmeBexPreviewUiData.uiModel.fxFee)
            checkbox.setText(evmeBexPreviewUiData.uiModel.checkBoxLabel)
            // transactionFee is nullable, so the label may receive a null amount.
            transactionFeeItem.setRightLabel(evmeBexPreviewUiData.uiModel.transactionFee?.amount)
        }
    }

    private fun bindEstimatedArrival(binding: ActivityEvmeBexPreviewBinding, estimatedArrivalTime: String) {
        with(binding) {
            estimatedArrivalItem.setRightLabel(estimatedArrivalTime)
            // Revealing copyAddress here means the arrival-time tap target only appears once an
            // arrival time exists.
            copyAddress.visibility = View.VISIBLE
        }
    }

    private fun bindReceiveAmount(binding: ActivityEvmeBexPreviewBinding, receiveAmount: ReceiveAmount) {
        with(binding.titleHeader) {
            setTitle(StringIds.receiveTitle)
            setIcon(receiveAmount.currencyIcon)
            // The header shows the crypto amount, while showFiatAmount places the fiat amount in
            // the header's date slot.
            setAmount(receiveAmount.cryptoAmount)
        }
    }

    override fun showStatusScreen(statusScreenUiModel: StatusScreenUiModel) {
        // The activity is registered as primary and dismiss listener. Button taps and dismissals
        // return through onConfirmed and onCancelled carrying statusScreenUiModel.dialogId.
        val dialogBuilder = MessageDialogFragment.Builder(statusScreenUiModel.dialogId)
            .withTitle(statusScreenUiModel.title)
            .withImageId(statusScreenUiModel.image)
            .withImageType(statusScreenUiModel.imageType)
            .withPrimaryButtonText(statusScreenUiModel.primaryButtonText)
            .withPrimaryListenerActivity(this)
            .withPrimaryButtonDismissal(true)
            .withDismissListenerActivity(this)

        // The secondary button and its listener are only added when text is given; its taps reach
        // onNegativeClick.
        statusScreenUiModel.secondaryButtonString?.let {
            dialogBuilder.withSecondaryButtonText(it)
            dialogBuilder.withSecondaryListenerActivity(this)
        }

        statusScreenUiModel.description?.let { description ->
            dialogBuilder.withDescription(description)
        }

        val dialog = dialogBuilder.build()

        dialog.show(supportFragmentManager, "MessageDialogFragment")
    }

    override fun showFeesInfoDialog(feesInfo: String, title: String) {
        // All three bottom sheets share the tag "BottomSheetLabel".
        BottomSheetLabel.newInstance(title, feesInfo)
            .show(supportFragmentManager, "BottomSheetLabel")
    }

    override fun showInfoDialog(title: String, message: String) {
        BottomSheetLabel.newInstance(title, message)
            .show(supportFragmentManager, "BottomSheetLabel")
    }

    override fun showExchangeRateBreakdown(exchangeRateBreakdownConfiguration: CryptoExchangeRateBreakdownConfiguration) {
        CryptoExchangeRateBreakdownActivity.start(this, exchangeRateBreakdownConfiguration)
    }

    override fun showClickableInfo(title: String, message: String, clickableParts: ArrayList<String>) {
        // The strings in clickableParts become tappable. Their clicks come back through
        // onPartClicked.
        BottomSheetLabel.newInstance(title, message, clickableParts)
            .show(supportFragmentManager, "BottomSheetLabel")
    }

    override fun openDashboard() {
        dashboardFlow.openTermsPage(this)
    }

    override fun markPreviewLoaded() {
        this.previewLoaded = true
    }

    override fun showCryptoAddress(truncatedCryptoAddress: String) {
        with(binding) {
            cryptoAddressItem.setRightLabel(truncatedCryptoAddress)
            // feeInfo only becomes tappable once an address is known; its tap opens the address.
            feeInfo.visibility = View.VISIBLE
            cryptoAddressDivider.visibility = View.VISIBLE
        }
    }

    override fun showDataError(exception: DataException) {
        riskFlow.showSearchError(this, exception)
    }

    override fun showSuccessScreen(uiModel: EvmeBexSuccessUiModel) {
        EvmeBexSuccessActivity.start(this, uiModel)
    }

    override fun showFiatAmount(fiatAmount: String) {
        with(binding.titleHeader) {
            // The header's date field carries the fiat amount here.
            setDate(fiatAmount)
            setDateVisibility(true)
        }
    }

    override fun setNetworkFeeVisible(isVisible: Boolean) {
        // Despite the name, this toggles ivExchangeRateInfo, the icon that opens the fees info.
        binding.ivExchangeRateInfo.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showFxFee(fxFee: String) {
        with(binding) {
            fxFeeItem.setRightLabel(fxFee)
            fxFeeDivider.visibility = View.VISIBLE
        }
    }

    override fun showExchangeRate(exchangeRate: String) {
        with(binding) {
            exchangeRateItem.setRightLabel(exchangeRate)
            exchangeRateDivider.visibility = View.VISIBLE
        }
    }

    override fun showTransactionFee(transactionFeeUiModel: TransactionFee) {
        with(binding.transactionFeeDetailsItem) {
            setLeftLabel(transactionFeeUiModel.title)
            setRightLabel(transactionFeeUiModel.amount)
            visibility = View.VISIBLE
        }
    }

    override fun showNetworkFee(networkFee: String) {
        with(binding) {
            networkFeeItem.setRightLabel(networkFee)
            networkFeeDivider.visibility = View.VISIBLE
        }
    }

    override fun showConsentWarning(input: ConsentWarningInput) {
        // The result returns to the callback registered in onCreate, which calls handleSlipResult.
        consentWarningLauncher.launch(input)
    }

    override fun showPinVerification(input: ScaPinVerificationInput) {
        // The result returns to the callback built in onCreate, which calls handleScaResult.
        scaPinVerificationLauncher.launch(input)
    }

    override fun setButtonEnabled(enabled: Boolean) {
        // The presenter drives this from updateCheckboxes and its loading state.
        binding.acknowledgeButton.isEnabled = enabled
    }

    override fun showFinalizeProgress() {
        // showFinalizeProgress, hideProgressBar and hideLoading all map onto the base class's
        // single progress indicator.
        showProgress()
    }

    override fun hideProgressBar() {
        hideProgress()
    }

    override fun hideLoading() {
        hideProgress()
    }

    /**
     * Reverse of showNetworkFee.
     */
    override fun hideNetworkFee() {
        with(binding) {
            networkFeeItem.visibility = View.GONE
            networkFeeDivider.visibility = View.GONE
        }
    }

    override fun hideCheckbox() {
        // Only hides the view; the stored isCheckboxChecked value in uiData is left as it was.
        binding.checkbox.visibility = View.GONE
    }

    override fun dismiss() {
        // Closing is done by finishing the activity, which returns the user to whatever started
        // it.
        finish()
    }

    companion object {
        /**
         * The configuration key is shared by the launch intent and the saved-state bundle, so
         * onCreate can read either source with it.
         */
        private const val EXTRA_PREVIEW_UI_DATA = "EXTRA_PREVIEW_UI_DATA"
        private const val EXTRA_PREVIEW_CONFIGURATION = "EXTRA_PREVIEW_CONFIGURATION"
        private const val SLIP_ID = "SLIP_ID"
        private const val PROCESS_ID = "PROCESS_ID"

        fun start(
            from: Activity,
            configuration: EvmeBexPreviewConfiguration
        ) {
            // Only the configuration is sent. uiData, slipId and processId begin null and are
            // filled by the presenter.
            val intent = Intent(from, EvmeBexPreviewActivity::class.java)
            intent.putExtra(EXTRA_PREVIEW_CONFIGURATION, configuration)
            from.startActivity(intent)
        }
    }
}
