package com.fenretia.wallet.crypto.ui.withdraw.preview

import com.fenretia.wallet.base.ui.BaseActivity as MvpActivity
import webview.WebViewFlow

import dashboard.DashboardFlow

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

import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.crypto.R
import com.fenretia.wallet.crypto.databinding.ActivityEvmeBexPreviewBinding
import com.fenretia.wallet.crypto.ui.breakdown.exchangerate.CryptoExchangeRateBreakdownActivity
import com.fenretia.wallet.crypto.ui.withdraw.EvmeBexActivity
import com.fenretia.wallet.crypto.ui.withdraw.consent.ConsentWarningActivity
import com.fenretia.wallet.crypto.ui.withdraw.preview.model.StatusScreenUiModel
import com.fenretia.wallet.crypto.ui.withdraw.preview.status.success.EvmeBexSuccessActivity
import com.fenretia.wallet.networking.model.DataException

import scaflow.ScaPinVerificationFlow

import activation.sca.ScaPinVerificationInput

import app.consent3.ConsentWarningInput

import kotlinx.coroutines.launch

import crypto.withdraw.preview.EvmeBexPreviewUiData
import app.crypto.interactor.ReceiveAmount
import crypto.withdraw.preview2.TransactionFeeUiModel
import withdrawpreview.WithdrawPreviewConfiguration

import risk.RiskFlow

import verification.VerificationType

import breakdown.ExchangeRateBreakdownConfiguration

import agreement.AgreementUrl

import common.requireParcelableExtra
import common.setContentViewBinding

import dialogs.DialogButtonListener
import dialog.listener.DialogDismissListener
import dialogs.DialogNegativeListener

class EvmeBexPreviewActivity :
    MvpActivity<CryptoBalanceWithdrawPreviewContract, EvmeBexPreviewPresenter>(),
    CryptoBalanceWithdrawPreviewContract,
    BottomSheetLabel.OnPartClickedListener,
    DialogButtonListener,
    DialogDismissListener,
    DialogNegativeListener {

    /**
     * These lateinit flows are not assigned in this class, so they must be set before onCreate
     * runs; onCreate calls scaPinVerificationFlow.registerForResult, and reading an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var webViewFlow: WebViewFlow

    lateinit var scaPinVerificationFlow: ScaPinVerificationFlow

    lateinit var dashboardFlow: DashboardFlow

    lateinit var riskFlow: RiskFlow

    private lateinit var binding: ActivityEvmeBexPreviewBinding

    /**
     * The presenter sets this through setSlipId and clears it through onSlipIdCleared. It is
     * passed to both result callbacks and survives recreation only through the SLIP_ID key.
     */
    private var slipId: Long? = null
    /**
     * Stays null until the presenter calls setFeesInfo, and only the exchange-rate info click
     * reads it.
     */
    private var feesInfo: String? = null
    /**
     * Stays null until showCryptoPreview runs, so taps before the preview loads send null values
     * to the presenter through safe calls.
     */
    private var uiData: EvmeBexPreviewUiData? = null
    private lateinit var configuration: WithdrawPreviewConfiguration
    private lateinit var scaPinVerificationLauncher: ActivityResultLauncher<ScaPinVerificationInput>
    private lateinit var consentWarningLauncher: ActivityResultLauncher<ConsentWarningInput>

    companion object {
        // Writes the configuration under the same key that onCreate and onSaveInstanceState use,
        // so all three must keep that key string in step.
        fun start(from: Activity, configuration: WithdrawPreviewConfiguration) {
            from.startActivity(
                Intent(from, EvmeBexPreviewActivity::class.java)
                    .putExtra("EXTRA_PREVIEW_CONFIGURATION", configuration)
            )
        }
    }

    override val presenterClass: Class<EvmeBexPreviewPresenter> get() {
        return EvmeBexPreviewPresenter::class.java
    }

    override fun getVerificationType(): VerificationType {
        return VerificationType.PIN
    }

    override fun showFeesInfo(feesInfo: String, title: String) {
        BottomSheetLabel.newInstance(title, feesInfo)
            .show(supportFragmentManager, "BottomSheetLabel")
    }

    /**
     * The launchers are registered here, before the activity is started, which the Activity Result
     * API requires; registering them later, for example in a click, would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setContentViewBinding(ActivityEvmeBexPreviewBinding::inflate)
        setupToolbar(binding.toolbarLayout.toolbar.id, true)

        // A saved bundle takes precedence over the intent extra. On first launch
        // savedInstanceState is null, so the elvis falls through to requireParcelableExtra, and
        // the same happens if the bundle lacks the key and getParcelable yields null.
        configuration = savedInstanceState?.let {
            BundleCompat.getParcelable(it, "EXTRA_PREVIEW_CONFIGURATION", WithdrawPreviewConfiguration::class.java)
        } ?: requireParcelableExtra("EXTRA_PREVIEW_CONFIGURATION")

        // The slip id is only saved when present, so a missing key means no slip id.
        slipId = savedInstanceState?.takeIf { it.containsKey("SLIP_ID") }?.getLong("SLIP_ID")

        // The lambda reads slipId and configuration when the result arrives, not at registration
        // time, so it sees any slip id the presenter set in between.
        scaPinVerificationLauncher = scaPinVerificationFlow.registerForResult(this) { result ->
            presenter.onScaPinVerificationResult(result, configuration, slipId)
        }

        // The consent result is forwarded together with the slip id held at that moment, so the
        // presenter can continue the same withdrawal.
        consentWarningLauncher = registerForActivityResult(
            ConsentWarningActivity.Contract()
        ) { result ->
            presenter.onConsentWarningResult(slipId, configuration, result!!)
        }

        // Runs on every onCreate, including after recreation, so the preview is fetched again
        // rather than rebuilt from saved UI data.
        presenter.loadPreview(configuration, false)

        setupListeners()
    }

    /**
     * Stores the configuration and, when present, the slip id so that onCreate can restore them
     * after process death or a configuration change.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable("EXTRA_PREVIEW_CONFIGURATION", configuration)
        outState.putParcelable("EXTRA_PREVIEW_UI_DATA", uiData)
        // Storing the slip id only when it is non-null is what makes onCreate's containsKey check
        // work. For example, slipId = 42 saves SLIP_ID and restores 42, while a null slip id
        // writes no key and restores null instead of getLong's default of 0.
        slipId?.let { outState.putLong("SLIP_ID", it) }
    }

    override fun onDialogButtonClicked(dialog: DialogInterface, dialogId: Int) {
        presenter.onDialogButtonClicked(dialogId)
    }

    override fun onFirstButtonClicked(dialogId: Int) {
        presenter.onFirstButtonClicked(dialogId)
    }

    override fun onSecondButtonClicked(dialogId: Int) {
        presenter.onSecondButtonClicked(dialogId)
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        binding.btnAcknowledge.isEnabled = enabled
    }

    /**
     * Each listener reads uiData, feesInfo and configuration at click time, so values stored after
     * setup are still the ones passed to the presenter.
     */
    private fun setupListeners() {
        binding.ivEstimatedArrivalInfo.setOnClickListener {
            presenter.onEstimatedArrivalInfoClicked(uiData?.summary?.estimatedArrival)
        }
        binding.ivNetworkFeeInfo.setOnClickListener {
            presenter.onNetworkFeeInfoClicked()
        }
        binding.ivExchangeRateInfo.setOnClickListener {
            presenter.onExchangeRateInfoClicked(feesInfo, uiData?.exchangeRateInfo)
        }
        binding.ivFxFeeInfo.setOnClickListener {
            presenter.onFxFeeInfoClicked()
        }
        binding.ivCryptoAddressInfo.setOnClickListener {
            presenter.onCryptoAddressInfoClicked(uiData?.cryptoAddressInfo)
        }
        // Sends consentRequired with each toggle so the presenter can decide whether confirm
        // becomes enabled; it answers through setConfirmEnabled.
        binding.cbConsent.setOnCheckedChangeListener(
            object : CheckboxView.OnCheckedChangeListener {
                override fun onCheckedChanged(checked: Boolean) {
                    presenter.onConsentCheckedChanged(checked, uiData?.consentRequired)
                }
            }
        )
        binding.btnAcknowledge.setOnButtonClickListener {
            presenter.onConfirmClicked(configuration)
        }
    }

    /**
     * Delegates every DataException to riskFlow, which receives this activity as context for
     * whatever screen it shows.
     */
    override fun showError(exception: DataException) {
        riskFlow.handleError(this, exception)
    }

    override fun showInfoBottomSheet(title: String, message: String) {
        BottomSheetLabel.newInstance(title, message).show(supportFragmentManager, "BottomSheetLabel")
    }

    override fun launchConsentWarning(input: ConsentWarningInput) {
        consentWarningLauncher.launch(input)
    }

    override fun launchScaPinVerification(input: ScaPinVerificationInput) {
        scaPinVerificationLauncher.launch(input)
    }

    /**
     * Clicks on the listed parts come back through onPartClicked, because this activity implements
     * BottomSheetLabel.OnPartClickedListener.
     */
    override fun showBottomSheetLabelWithClickables(
        title: String,
        message: String,
        clickableParts: ArrayList<String>,
    ) {
        BottomSheetLabel.newInstance(title, message, clickableParts)
            .show(supportFragmentManager, "BottomSheetLabel")
    }

    override fun setSlipId(slipId: Long?) {
        this.slipId = slipId
    }

    /**
     * The part text is ignored, so a click on any clickable part in a bottom sheet opens the terms
     * of use.
     */
    override fun onPartClicked(part: String) {
        presenter.onTermsOfUseClicked()
    }

    override fun setFeesInfo(feesInfo: String?) {
        this.feesInfo = feesInfo
    }

    /**
     * Fills both labels before making the row visible, and nothing in this class hides it again.
     */
    override fun showTransactionFee(transactionFeeUiModel: TransactionFeeUiModel) {
        binding.itemTransactionFee.apply {
            setLeftLabel(transactionFeeUiModel.label)
            setRightLabel(transactionFeeUiModel.value)
            visibility = View.VISIBLE
        }
    }

    override fun showExchangeRate(exchangeRate: String) {
        binding.itemExchangeRate.setRightLabel(exchangeRate)
        binding.groupExchangeRate.visibility = View.VISIBLE
    }

    override fun showFxFee(fxFee: String) {
        binding.itemFxFee.setRightLabel(fxFee)
        binding.groupFxFee.visibility = View.VISIBLE
    }

    override fun setExchangeRateInfoVisible(isVisible: Boolean) {
        binding.ivExchangeRateInfo.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showNetworkFee(networkFee: String) {
        binding.itemNetworkFee.setRightLabel(networkFee)
        binding.groupNetworkFee.visibility = View.VISIBLE
    }

    /**
     * Shows the info icon alongside the address row, and that icon's click handler passes uiData's
     * cryptoAddressInfo to the presenter.
     */
    override fun showCryptoAddress(truncatedCryptoAddress: String) {
        binding.itemCryptoAddress.setRightLabel(truncatedCryptoAddress)
        binding.ivCryptoAddressInfo.visibility = View.VISIBLE
        binding.groupCryptoAddress.visibility = View.VISIBLE
    }

    /**
     * The fiat amount goes into the header's date slot, and that slot is then made visible.
     */
    override fun showFiatAmount(fiatAmount: String) {
        binding.headerReceiveAmount.apply {
            setDate(fiatAmount)
            setDateVisibility(true)
        }
    }

    /**
     * uiData is stored before any binding so that every listener sees the new data once content is
     * shown.
     */
    override fun showCryptoPreview(evmeBexPreviewUiData: EvmeBexPreviewUiData) {
        this.uiData = evmeBexPreviewUiData
        binding.contentContainer.visibility = View.VISIBLE
        binding.apply {
            bindEstimatedArrival(evmeBexPreviewUiData.summary.estimatedArrival.time)
            bindReceiveAmount(evmeBexPreviewUiData.summary.receiveAmount)
            itemTotal.setRightLabel(evmeBexPreviewUiData.summary.total)
            cbConsent.setText(evmeBexPreviewUiData.summary.consentText)
            itemNetwork.setRightLabel(evmeBexPreviewUiData.summary.network)
        }
    }

    private fun bindEstimatedArrival(estimatedArrivalTime: String?) {
        binding.apply {
            itemEstimatedArrival.setRightLabel(estimatedArrivalTime)
            ivEstimatedArrivalInfo.visibility = View.VISIBLE
        }
    }

    private fun bindReceiveAmount(receiveAmount: ReceiveAmount) {
        binding.headerReceiveAmount.apply {
            setTitle(R.string.crypto_preview_receive_amount)
            setCurrency(receiveAmount.currency)
            setAmount(receiveAmount.amount)
        }
    }

    /**
     * The map keys are the same localized strings passed into crypto_preview_ack_text, so the
     * helper can find those substrings in the formatted text and attach the matching presenter
     * call to each one.
     */
    override fun showAcknowledgement() {
        val termsOfUse = getString(R.string.common_terms_of_use)
        val privacyPolicy = getString(R.string.common_privacy_policy)
        val mapOfClickableParts = mapOf(
            termsOfUse to ClickablePartsAndroidHelper.OnPartClickListener { text ->
                presenter.onTermsOfUseClicked()
            },
            privacyPolicy to ClickablePartsAndroidHelper.OnPartClickListener { text ->
                presenter.onPrivacyPolicyClicked()
            }
        )
        val textWithClickableParts = getString(
            R.string.crypto_preview_ack_text,
            termsOfUse,
            privacyPolicy
        )

        binding.btnAcknowledge.apply {
            setTextWithClickableParts(textWithClickableParts, mapOfClickableParts)
        }
    }

    override fun showSuccessScreen(addressUrl: String?) {
        EvmeBexSuccessActivity.start(this, addressUrl)
    }

    override fun openExchangeRateBreakdown(configuration: ExchangeRateBreakdownConfiguration) {
        CryptoExchangeRateBreakdownActivity.start(this, configuration)
    }

    /**
     * The dialog carries statusScreenUiModel.dialogId, which comes back through
     * onFirstButtonClicked and onSecondButtonClicked so the presenter can tell its dialogs apart.
     * The second button and footer are added only when their texts are non-null.
     */
    override fun showStatusScreen(statusScreenUiModel: StatusScreenUiModel) {
        val fragment = MessageDialogFragment.Builder(statusScreenUiModel.dialogId)
            .setTitle(statusScreenUiModel.title)
            .setMessage(statusScreenUiModel.message)
            .setSubtitle(statusScreenUiModel.subtitle)
            .setFirstButtonText(statusScreenUiModel.firstButtonText)
            .setFirstButtonListener(this)
            .setCancelable(true)
            .setDismissListener(this).apply {
                statusScreenUiModel.secondButtonText?.let {
                    setSecondButtonText(it)
                    setSecondButtonListener(this@EvmeBexPreviewActivity)
                }
                statusScreenUiModel.footerText?.let {
                    setFooterText(it)
                }
            }.build()
        fragment.show(supportFragmentManager, "MessageDialogFragment")
    }

    /**
     * repeatOnLifecycle runs the block each time the activity reaches RESUMED and cancels it when
     * the activity drops below that state. The presenter reload therefore repeats on every later
     * resume, and each call to this method launches another such coroutine in lifecycleScope.
     */
    override fun reloadCryptoPreview(configuration: WithdrawPreviewConfiguration) {
        this.lifecycleScope.launch {
            this@EvmeBexPreviewActivity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                presenter.reloadCryptoPreview(configuration)
            }
        }
    }

    /**
     * Works like reloadCryptoPreview but uses the activity's configuration field instead of a
     * parameter, so it sends whatever configuration is held when each resume happens.
     */
    override fun reloadFeeTransparencyPreview() {
        this.lifecycleScope.launch {
            this@EvmeBexPreviewActivity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                presenter.reloadFeeTransparencyPreview(configuration)
            }
        }
    }

    /**
     * After this, both result callbacks and any saved state carry no slip id.
     */
    override fun onSlipIdCleared() {
        slipId = null
    }

    override fun openAgreement(title: String, agreementUrl: AgreementUrl) {
        webViewFlow.open(this, agreementUrl, title)
    }

    override fun openWithdraw() {
        EvmeBexActivity.start(this)
    }

    /**
     * Back navigation here opens the dashboard through dashboardFlow rather than finishing this
     * activity.
     */
    override fun navigateBack() {
        dashboardFlow.openDashboard(this)
    }
}
