/*
 * Shows a preview of a crypto balance withdrawal, fills its detail rows from presenter callbacks
 * and sends user actions back to the presenter. onCreate takes the configuration from saved state
 * or from the launching intent, registers the SCA PIN and consent warning result handlers, and
 * only then calls presenter.init(). The presenter later calls showPreview, which stores
 * previewData. The slip and process ids inside it are then replaced through copies, and both
 * result handlers read them when they forward a result. Dialog and bottom sheet callbacks reach
 * the presenter as dialog ids or clicked parts.
 */
package com.fenretia.wallet.crypto.ui.withdraw.preview

import activityresult.ResultStatus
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
import app.auth.SignUpLauncherFactory
import com.appdynamics.eumagent.runtime.c
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.crypto.databinding.ActivityCryptoBalanceWithdrawPreviewBinding
import com.fenretia.wallet.crypto.ui.withdraw.amount.CryptoBalanceWithdrawAmountActivity
import com.fenretia.wallet.crypto.ui.withdraw.consent.ConsentWarningActivity
import com.fenretia.wallet.crypto.ui.withdraw.preview.model.StatusScreenUiModel
import com.fenretia.wallet.crypto.ui.withdraw.preview.status.success.EvmeBexSuccessActivity
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.networking.model.DataException
import app.consent3.ConsentWarningInput
import dialog.listener.DialogCancelListener
import dialog.listener.DialogConfirmListener
import dialog.listener.NegativeButtonListener as DialogNegativeListener
import kotlinx.coroutines.launch
import kyc.navigation.SearchPermissionLauncher
import app.navigation.Navigator
import app.fxrate.StringIds
import activation.sca.ScaPinVerificationInput
import app.auth3.NextStep
import legal.LegalDisclosure
import welsavik.WebNavigator
import crypto.withdraw.preview2.CryptoBalanceWithdrawPreviewConfiguration
import crypto.withdraw.preview2.CryptoBalanceWithdrawPreviewData
import crypto.withdraw.preview2.ReceiveAmountUiModel as ReceiveAmount
import crypto.withdraw.preview2.TransactionFeeUiModel as TransactionFee
import ui.model2.EvmeBexSuccessUiModel

class CryptoBalanceWithdrawPreviewActivity :
    CryptoBalanceWithdrawPreviewBaseActivity<EvmeBexPreviewScreen, CryptoBalanceWithdrawPreviewContract>(),
    EvmeBexPreviewScreen,
    DialogCancelListener,
    DialogConfirmListener,
    DialogNegativeListener,
    BottomSheetLabel.OnPartClickedListener {

    lateinit var dashboardFlow: Navigator

    lateinit var webViewFlow: WebNavigator

    lateinit var riskFlow: SearchPermissionLauncher

    /**
     * Must be assigned before onCreate runs, because onCreate calls createSignUpLauncher on it;
     * reading an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var scaPinVerificationFlow: SignUpLauncherFactory

    private lateinit var binding: ActivityCryptoBalanceWithdrawPreviewBinding

    /**
     * Set once in onCreate and written back to the saved state bundle, so a recreated activity
     * keeps the same configuration.
     */
    private lateinit var configuration: CryptoBalanceWithdrawPreviewConfiguration

    /**
     * Stays null until showPreview runs or a saved copy is restored; handlers read it through ?.,
     * so they pass null ids until then.
     */
    private var previewData: CryptoBalanceWithdrawPreviewData? = null

    override val viewModelClass: Class<CryptoBalanceWithdrawPreviewContract> = CryptoBalanceWithdrawPreviewContract::class.java

    override val nextStep: NextStep
        get() = NextStep.PIN

    private lateinit var scaPinVerificationLauncher: ActivityResultLauncher<ScaPinVerificationInput>
    private lateinit var consentWarningLauncher: ActivityResultLauncher<ConsentWarningInput>

    /**
     * Starts false and is set only by onPreviewReloadRequested; reloadPreview passes its current
     * value on each fetch.
     */
    private var reloadRequested: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityCryptoBalanceWithdrawPreviewBinding::inflate)
        setupToolbar(R.id.toolbar, true)

        // The saved bundle is checked first; only when it is absent or lacks the key does the
        // required intent extra supply the configuration.
        configuration = savedInstanceState?.let {
            BundleCompat.getParcelable(
                it,
                "PREVIEW_CONFIGURATION",
                CryptoBalanceWithdrawPreviewConfiguration::class.java
            )
        } ?: getRequiredParcelableExtra("PREVIEW_CONFIGURATION")

        // There is no intent fallback here, so on a first launch previewData stays null until
        // showPreview.
        previewData = savedInstanceState?.let {
            BundleCompat.getParcelable(
                it,
                "DATA",
                CryptoBalanceWithdrawPreviewData::class.java
            )
        }

        // The lambda reads previewData when the result arrives, not at registration, so it
        // forwards the ids current at that moment.
        scaPinVerificationLauncher =
            scaPinVerificationFlow.createSignUpLauncher(this) {
                presenter.handleScaResult(
                    it,
                    configuration,
                    previewData?.processId,
                    previewData?.slipId
                )
            }

        // registerForActivityResult must run before the activity reaches STARTED, which is why it
        // sits in onCreate. Note that the ids are passed here in slip-then-process order, the
        // reverse of the SCA handler.
        consentWarningLauncher =
            registerForActivityResult(
                ConsentWarningActivity.StartContract()
            ) { result: ResultStatus? ->
                presenter.handleSlipResult(
                    result!!,
                    configuration,
                    previewData?.slipId,
                    previewData?.processId
                )
            }

        // Runs after configuration and both launchers are assigned, so presenter calls made from
        // here on find them initialized.
        presenter.init()
        setupListeners()
    }

    /**
     * Writes under the same keys that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("PREVIEW_CONFIGURATION", configuration)
        outState.putParcelable("DATA", previewData)
    }

    override fun reloadPreview() {
        // repeatOnLifecycle starts the block each time the activity reaches RESUMED and cancels it
        // when it drops below. The preview is therefore requested again on every resume, each time
        // with the current reloadRequested value.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                presenter.showWithdrawPreview(configuration, reloadRequested)
            }
        }
    }

    override fun showPreview(previewUiData: CryptoBalanceWithdrawPreviewData) {
        // Stored before the views are updated, so the id updates and handlers that follow work on
        // this data.
        previewData = previewUiData

        binding.contentLayout.visibility = View.VISIBLE

        binding.showEstimatedArrival(previewUiData.arrivalTime.estimatedArrivalTime)

        binding.showReceiveAmount(previewUiData.receivedAmount)

        // The same row later gets its right label from showReference.
        binding.sixthDetailsItem.setRightSubtitle(previewUiData.totalSpendAmount.fiat)

        binding.checkboxLabel.setText(previewUiData.checkBoxLabel)

        binding.fourthDetailsItem.setRightLabel(previewUiData.network)

        binding.showTermsText()
    }

    override fun showTransactionFee(transactionFee: TransactionFee) {
        binding.seventhDetailsItem.apply {
            setLeftLabel(transactionFee.title)
            setRightLabel(transactionFee.amount)
            visibility = View.VISIBLE
        }
    }

    override fun showCryptoAddress(cryptoAddress: String) {
        binding.firstDetailsItem.apply {
            setRightLabel(cryptoAddress)
            visibility = View.VISIBLE
        }
    }

    override fun showNetworkFee(networkFee: String) {
        binding.fifthDetailsItem.setRightLabel(networkFee)
        // The network fee row is revealed by showing its container, not the item itself; showFxFee
        // does the same with secondContainer.
        binding.thirdContainer.visibility = View.VISIBLE
    }

    override fun showFxFee(fxFee: String) {
        binding.thirdDetailsItem.setRightLabel(fxFee)
        binding.secondContainer.visibility = View.VISIBLE
    }

    override fun showReference(title: String) {
        binding.sixthDetailsItem.apply {
            setRightLabel(title)
            visibility = View.VISIBLE
        }
    }

    override fun launchConsentWarning(input: ConsentWarningInput) {
        consentWarningLauncher.launch(input)
    }

    override fun launchScaPinVerification(input: ScaPinVerificationInput) {
        scaPinVerificationLauncher.launch(input)
    }

    override fun openAgreement(title: String, agreementUrl: LegalDisclosure) {
        webViewFlow.openAgreement(this, agreementUrl, title)
    }

    /**
     * Arrival time also makes firstIcon visible; tapping that icon asks the presenter to explain
     * the arrival time.
     */
    private fun ActivityCryptoBalanceWithdrawPreviewBinding.showEstimatedArrival(estimatedArrivalTime: String) {
        secondDetailsItem.setRightLabel(estimatedArrivalTime)
        firstIcon.visibility = View.VISIBLE
    }

    private fun ActivityCryptoBalanceWithdrawPreviewBinding.showReceiveAmount(receiveAmount: ReceiveAmount) {
        titleHeader.apply {
            setTitle(StringIds.receiveAmountTitle)
            setIcon(receiveAmount.currencyIcon)
            setAmount(receiveAmount.cryptoAmount)
        }
    }

    /**
     * Formats acknowledgeLabel with the terms and privacy parts as arguments. The same two strings
     * are then used as map keys, so each clickable part is the text of one argument inside the
     * formatted label, and a tap on it goes to onTermsClicked or onPrivacyClicked.
     */
    private fun ActivityCryptoBalanceWithdrawPreviewBinding.showTermsText() {
        val termsTextRes = getString(StringIds.acknowledgeTermsPart)
        val privacyTextRes = getString(StringIds.acknowledgePrivacyPart)

        val acknowledgeButtonLabel = getString(
            StringIds.acknowledgeLabel,
            termsTextRes,
            privacyTextRes
        )

        val clickableParts = mapOf(
            termsTextRes to ClickablePartsAndroidHelper.PartClickListener { presenter.onTermsClicked() },
            privacyTextRes to ClickablePartsAndroidHelper.PartClickListener { presenter.onPrivacyClicked() }
        )

        acknowledgeButton.setClickableParts(acknowledgeButtonLabel, clickableParts)
    }

    override fun showError(exception: DataException) {
        riskFlow.showSearchError(this, exception)
    }

    private fun setupListeners() {
        // The lambda reads previewData?.arrivalTime when it runs, so it passes null if no preview
        // has been shown yet.
        c.C(binding.firstIcon) { presenter.showArrivalTime(previewData?.arrivalTime) }
        c.C(binding.thirdIcon) { presenter.onInfoClicked() }
        // Sends the configuration to the presenter; setButtonEnabled controls whether this button
        // can be pressed at all.
        binding.acknowledgeButton.setOnButtonClickListener { presenter.showConfiguration(configuration) }
        binding.checkboxLabel.setOnCheckedChangeListener(object : CheckboxView.OnCheckedChangeListener {
            override fun onCheckedChanged(checked: Boolean) {
                // Each check change goes straight to the presenter, which decides the button
                // state.
                presenter.setConfirmationChecked(checked)
            }
        })
    }

    override fun setButtonEnabled(isButtonEnabled: Boolean) {
        binding.acknowledgeButton.isEnabled = isButtonEnabled
    }

    /**
     * These four updates use copy on a nullable value; while previewData is null, nothing is
     * stored and the new id is dropped.
     */
    override fun clearSlipId() {
        previewData = previewData?.copy(slipId = null)
    }

    override fun updateSlipId(slipId: Long?) {
        previewData = previewData?.copy(slipId = slipId)
    }

    override fun clearProcessId() {
        previewData = previewData?.copy(processId = null)
    }

    override fun updateProcessId(processId: String?) {
        previewData = previewData?.copy(processId = processId)
    }

    override fun onPreviewReloadRequested() {
        reloadRequested = true
    }

    /**
     * Each clicked part goes to onTermsClicked, whatever its text.
     */
    override fun onPartClicked(part: String) {
        presenter.onTermsClicked()
    }

    override fun showSubtitle(subtitle: String) {
        binding.titleHeader.run {
            setDate(subtitle)
            setDateVisibility(true)
        }
    }

    override fun openAmountScreen() {
        CryptoBalanceWithdrawAmountActivity.start(this)
    }

    override fun navigateToSuccess(uiModel: EvmeBexSuccessUiModel) {
        EvmeBexSuccessActivity.start(this, uiModel)
    }

    /**
     * The activity is given to the builder as the listener for the primary button and for
     * dismissal, and for the secondary button when it is added. The dialog result then comes back
     * through onConfirmed, onNegativeClick or onCancelled with statusScreenUiModel.dialogId.
     */
    override fun showStatusDialog(statusScreenUiModel: StatusScreenUiModel) {
        val builder = MessageDialogFragment.Builder(statusScreenUiModel.dialogId)
            .withTitle(statusScreenUiModel.title)
            .withImageId(statusScreenUiModel.image)
            .withImageType(statusScreenUiModel.imageType)
            .withPrimaryButtonText(statusScreenUiModel.primaryButtonText)
            .withPrimaryListenerActivity(this)
            .withPrimaryButtonDismissal(true)
            .withDismissListenerActivity(this)

        // A secondary button and its listener are added only when secondaryButtonString is
        // non-null, and a description only when description is non-null.
        statusScreenUiModel.secondaryButtonString?.let {
            builder.withSecondaryButtonText(it)
            builder.withSecondaryListenerActivity(this)
        }

        statusScreenUiModel.description?.let {
            builder.withDescription(it)
        }

        builder.build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    override fun goToDashboard() {
        dashboardFlow.openTermsPage(this)
    }

    /**
     * These three callbacks pass only the dialog id, so the presenter tells dialogs apart by the
     * id it set in StatusScreenUiModel.
     */
    override fun onConfirmed(dialogId: Int) {
        presenter.onDialogConfirmed(dialogId)
    }

    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        presenter.onDialogNegative(dialogId)
    }

    override fun onCancelled(dialogId: Int) {
        presenter.onDialogCancelled(dialogId)
    }

    /**
     * The activity implements BottomSheetLabel.OnPartClickedListener, the type that onPartClicked
     * belongs to.
     */
    override fun showBottomSheet(title: String, message: String, clickableParts: ArrayList<String>?) {
        BottomSheetLabel.newInstance(
            title,
            message,
            clickableParts,
        ).show(supportFragmentManager, "BottomSheetLabel")
    }

    companion object {
        /**
         * With CLEAR_TOP and SINGLE_TOP, an existing instance in the task is kept and the
         * activities above it are removed. The new intent then reaches that instance through
         * onNewIntent instead of onCreate.
         */
        fun start(from: Activity, configuration: CryptoBalanceWithdrawPreviewConfiguration) {
            from.startActivity(
                Intent(from, CryptoBalanceWithdrawPreviewActivity::class.java)
                    .putExtra("PREVIEW_CONFIGURATION", configuration)
                    .addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
            )
        }
    }
}
