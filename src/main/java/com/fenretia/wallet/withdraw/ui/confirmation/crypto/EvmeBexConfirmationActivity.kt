/*
 * Runs the confirmation screen for a crypto withdrawal. It reads a configuration and a trade
 * session id from its launching intent, renders the preview the presenter supplies, and passes
 * user actions (the consent checkbox, confirm, details, fee info, agreement links, cancel) to the
 * presenter. The presenter calls back through the view interface to show sheets, start SCA PIN
 * verification or the consent-warning screen, and open status screens. The configuration, slip id
 * and preview survive recreation through the saved-instance bundle. Results from the SCA and
 * consent launchers go back to the presenter together with the current slip id and configuration.
 */
package com.fenretia.wallet.withdraw.ui.confirmation.crypto

import com.fenretia.wallet.base.ui.BaseActivity
import actions.ActionButtonItem
import actions.StatusAction
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import app.auth3.NextStep as AuthType
import com.fenretia.wallet.activation.api.model.ScaEvent
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.withdraw.databinding.ActivityEvmeBexConfirmationBinding
import com.fenretia.wallet.withdraw.ui.consentwarning.ConsentWarningActivity
import com.fenretia.wallet.withdraw.ui.status.WithdrawStatusActivity
import common.BaseResultContract
import common.CustomerVerificationResult
import activityresult.bindContentView
import common.getParcelableCompat
import common.requireParcelableExtra
import common.requireStringExtra
import documents.DocumentNavigation
import model.EvmeBexConfiguration
import model.EvmeBexPreview
import res.WithdrawStrings
import risk.RiskFlow
import sca.ScaInput
import sca.ScaRequest
import sca.ScaType
import util.ArgumentPairs
import verification.ScaPinVerificationFlow
import webview.WebViewFlow

class EvmeBexConfirmationActivity : BaseActivity<EvmeBexConfirmationView, EvmeBexConfirmationPresenter>(),
    EvmeBexConfirmationView,
    BottomSheetLabel.OnPartClickListener {

    override val presenterClass: Class<EvmeBexConfirmationPresenter> = EvmeBexConfirmationPresenter::class.java

    private lateinit var binding: ActivityEvmeBexConfirmationBinding

    /**
     * Set in onCreate before any listener can fire, and replaced later whenever
     * onConfigurationLoaded delivers a newer configuration.
     */
    private lateinit var configuration: EvmeBexConfiguration

    /**
     * Null means no slip exists yet. The presenter sets and clears it through setSlipId and
     * clearSlipId, and it is handed back with consent results and SCA events.
     */
    private var slipId: Long? = null

    /**
     * Stays null until showPreview runs. The SCA input and the consent warning fall back to empty
     * strings while it is null.
     */
    private var previewData: EvmeBexPreview? = null

    /**
     * Filled by showFeesInfo and handed unchanged to the presenter when the info icon is tapped,
     * so it may still be null.
     */
    private var feesInfo: String? = null

    /**
     * Not written to the saved-instance bundle, so after recreation it starts as false again.
     */
    private var isInProgress: Boolean = false

    lateinit var riskFlow: RiskFlow

    lateinit var webViewFlow: WebViewFlow

    /**
     * Must be assigned before onCreate reaches registerScaLauncher, or the lateinit access throws.
     */
    lateinit var scaPinVerificationFlow: ScaPinVerificationFlow

    private lateinit var scaPinVerificationLauncher: ActivityResultLauncher<ScaRequest>

    /**
     * Registered while the activity is being constructed, because result launchers must be
     * registered before the activity reaches the STARTED state.
     */
    private val consentWarningLauncher = registerForActivityResult(
        ConsentWarningActivity.Contract(),
        ::onConsentResult
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityEvmeBexConfirmationBinding::inflate)
        setupToolbar(binding.toolbarLayout.toolbar.id, true)

        // A saved bundle takes precedence. On a first launch there is no bundle, so the intent
        // extra is required and its absence fails here.
        configuration = savedInstanceState?.let {
            BundleCompat.getParcelable(it, KEY_PREVIEW_CONFIGURATION, EvmeBexConfiguration::class.java)
        } ?: requireParcelableExtra<EvmeBexConfiguration>(KEY_PREVIEW_CONFIGURATION)
        // The slip id is only saved when present, so a missing key means no slip
        slipId = savedInstanceState?.takeIf { it.containsKey(SLIP_ID) }?.getLong(SLIP_ID)
        // Null on a first launch, and also when no preview had been shown before the state was
        // saved.
        previewData = savedInstanceState?.getParcelableCompat<EvmeBexPreview>(KEY_PREVIEW_UI_DATA)

        // The session id is not saved in the bundle. It is read from the intent each time, and
        // Android keeps the intent across recreation.
        bindListeners(requireStringExtra(KEY_TRADE_SESSION_ID))
        registerScaLauncher()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the presenter receives the latest configuration and whether a
        // submission was marked in progress.
        presenter.onViewResumed(configuration, isInProgress)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_PREVIEW_CONFIGURATION, configuration)
        outState.putParcelable(KEY_PREVIEW_UI_DATA, previewData)
        // putLong cannot store null, so the key is written only when a slip exists, which matches
        // the containsKey check in onCreate.
        slipId?.let { outState.putLong(SLIP_ID, it) }
    }

    private fun registerScaLauncher() {
        scaPinVerificationLauncher = scaPinVerificationFlow.registerLauncher(this) { result ->
            presenter.onScaResult(result)
        }
    }

    override fun getAuthType(): AuthType = AuthType.PIN

    /**
     * After replacing the configuration, the current checkbox state is re-sent so the presenter
     * checks consent against the new configuration without waiting for the user to toggle the box.
     */
    override fun onConfigurationLoaded(configuration: EvmeBexConfiguration) {
        this.configuration = configuration

        presenter.onConsentCheckedChanged(binding.checkboxConsent.isChecked, configuration)
    }

    private fun bindListeners(tradeSessionId: String) {
        // The trade session id is captured in this closure, so every confirm tap submits the id
        // from the launching intent.
        binding.acknowledgeButton.setOnButtonClickListener { onConfirmClick(tradeSessionId, it) }

        binding.checkboxConsent.setOnCheckedChangeListener(object : CheckboxView.OnCheckedChangeListener {
            override fun onCheckedChanged(checked: Boolean) {
                onCheckChanged(checked)
            }
        })

        binding.viewDetails.setOnClickListener(this::onDetailsClick)

        binding.cancelButton.setOnClickListener(this::onCancelClick)

        binding.ivRateFeeInfo.setOnClickListener(this::onFeesInfoClick)
    }

    private fun onConfirmClick(tradeSessionId: String, view: View) {
        presenter.onConfirmClicked(configuration, tradeSessionId)
    }

    private fun onDetailsClick(view: View) {
        presenter.onDetailsClicked(previewData)
    }

    private fun onCancelClick(view: View) {
        presenter.onCancelClicked()
    }

    private fun onFeesInfoClick(view: View) {
        presenter.onFeesInfoClicked(feesInfo)
    }

    /**
     * Any clickable part of a BottomSheetLabel leads to the same agreement action as the first
     * acknowledgement link.
     */
    override fun onPartClick(part: String) {
        presenter.onAgreementClicked()
    }

    override fun showPreview(previewData: EvmeBexPreview) {
        // Kept so it can be saved in onSaveInstanceState and reused by the details view, SCA input
        // and consent warning.
        this.previewData = previewData

        with(binding) {
            titleHeader.setIcon(CurrencyMapper.getIconResIdForCurrency(previewData.currency))
            titleHeader.setAmount(previewData.amount)
            // The localized prefix and the asset name are joined by one space. For example, a
            // prefix "Withdraw" and an asset "BTC" give "Withdraw BTC".
            titleHeader.setTitle("${getString(WithdrawStrings.withdraw_title)} ${previewData.assetName}")

            networkRow.setRightLabel(previewData.network.name)

            viewDetails.visibility = View.VISIBLE
            addressRow.setRightLabel(previewData.destinationAddress)
            // The fee percentage is passed as the format argument of the localized label.
            feeRow.setLeftLabel(getString(WithdrawStrings.fee_label, previewData.feePercentage))
            feeRow.setRightLabel(previewData.fee)
            exchangeRateRow.setRightLabel(previewData.exchangeRate)
            receiveAmountRow.setRightLabel(previewData.receiveAmount)
            totalAmountRow.setRightLabel(previewData.totalAmount)

            // The disclaimer shows unless the preview explicitly hides it.
            disclaimer.visibility = if (previewData.isDisclaimerHidden) View.GONE else View.VISIBLE

            checkboxConsent.setText(previewData.consentText)

            processingTimeRow.setRightLabel(previewData.processingTime)
        }
    }

    private fun onCheckChanged(isChecked: Boolean) {
        presenter.onConsentCheckedChanged(isChecked, configuration)
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        binding.acknowledgeButton.isEnabled = isEnabled
    }

    override fun clearSlipId() {
        slipId = null
    }

    override fun setSlipId(slipId: Long?) {
        this.slipId = slipId
    }

    override fun setInProgress(inProgress: Boolean) {
        isInProgress = inProgress
    }

    /**
     * The slip id arrives here as a String, unlike the Long field. The recipient is empty if no
     * preview has been shown, and isResend is always false from this screen.
     */
    override fun launchScaPinVerification(slipId: String, scaEvent: ScaEvent) {
        val scaInput = ScaInput(
            recipient = previewData?.destinationAddress.orEmpty(),
            scaEvent = scaEvent,
            slipId = slipId,
            assetName = previewData?.assetName,
            isResend = false
        )

        scaPinVerificationLauncher.launch(
            ScaRequest(
                scaType = ScaType.SCA_TYPE_WITHDRAWAL,
                scaInput = scaInput
            )
        )
    }

    override fun launchConsentWarning() {
        consentWarningLauncher.launch(
            input = ConsentWarningActivity.Input(
                title = getString(WithdrawStrings.consent_warning_title),
                titleSubstring = getString(WithdrawStrings.consent_warning_title_highlight),
                termsOfUseLabel = getString(WithdrawStrings.consent_warning_terms_label),
                leadingMessage = getString(WithdrawStrings.consent_warning_leading_message),
                trailingMessage = getString(WithdrawStrings.consent_warning_trailing_message),
                assetName = previewData?.assetName.orEmpty(),
                currencyLabel = getString(R.string.placeholder_amount),
                destinationAddress = previewData?.destinationAddress.orEmpty()
            )
        )
    }

    override fun showFeesInfoSheet(feesInfo: String) {
        BottomSheetLabel.newInstance(
            getString(WithdrawStrings.fees_info_title),
            feesInfo
        ).show(supportFragmentManager, "BottomSheetLabel")
    }

    /**
     * The slip id may be null here if the presenter has not set one yet.
     */
    private fun onConsentResult(result: CustomerVerificationResult) {
        presenter.onConsentResult(slipId, configuration, result)
    }

    override fun showRiskSheet() {
        BottomSheetLabel.newInstance(
            getString(WithdrawStrings.info_sheet_title),
            getString(WithdrawStrings.info_sheet_message),
            listOf(getString(WithdrawStrings.info_sheet_item))
        ).show(supportFragmentManager, "BottomSheetLabel")
    }

    override fun openAgreement(title: String, agreementUrl: DocumentNavigation) {
        webViewFlow.openDocument(this, agreementUrl, title)
    }

    override fun showLabelSheet(@StringRes title: Int, @StringRes message: Int) {
        BottomSheetLabel.newInstance(
            getString(title),
            getString(message)
        ).show(supportFragmentManager, "BottomSheetLabel")
    }

    override fun showFeesInfo(feesInfo: String?, isFeesInfoVisible: Boolean) {
        this.feesInfo = feesInfo
        // Visibility is controlled by its own flag, so the icon can show even when the stored text
        // is null.
        binding.ivRateFeeInfo.visibility = if (isFeesInfoVisible) View.VISIBLE else View.GONE
    }

    override fun showDataError(dataException: DataException) {
        riskFlow.handleError(this, dataException)
    }

    override fun showLoadFailure() {
        // Unlike showTryAgainFailure, this does not call finish, so the confirmation screen stays
        // beneath the status screen.
        WithdrawStatusActivity.startForFailure(
            this,
            buttons = listOf(
                ActionButtonItem(StatusAction.TRY_AGAIN),
                ActionButtonItem(StatusAction.GO_HOME)
            )
        )
    }

    override fun showResetPinFailure() {
        WithdrawStatusActivity.startForFailure(
            this,
            buttons = listOf(
                ActionButtonItem(StatusAction.RESET_PIN),
                ActionButtonItem(StatusAction.TRY_AGAIN)
            )
        )
    }

    override fun showTryAgainFailure() {
        WithdrawStatusActivity.startForFailure(
            this,
            message = getString(WithdrawStrings.withdraw_failed_message),
            buttons = listOf(
                ActionButtonItem(StatusAction.TRY_AGAIN),
                ActionButtonItem(StatusAction.GO_HOME)
            )
        )
        finish()
    }

    override fun showPending() {
        WithdrawStatusActivity.startForPending(
            this,
            listOf(
                ActionButtonItem(StatusAction.GO_HOME)
            )
        )
        finish()
    }

    override fun showAcknowledgement() {
        // Each link text is looked up once and used both as a format argument and as a map key.
        // The clickable parts are found by matching those same strings inside the formatted text.
        val firstPart = getString(WithdrawStrings.acknowledge_first_link)
        val secondPart = getString(WithdrawStrings.acknowledge_second_link)

        val bindings = mapOf(
            ArgumentPairs.of(firstPart, ClickablePartsAndroidHelper.OnPartClickListener { onFirstLinkClick() }),
            ArgumentPairs.of(secondPart, ClickablePartsAndroidHelper.OnPartClickListener { onSecondLinkClick() })
        )

        binding.acknowledgeButton.setClickableText(
            getString(WithdrawStrings.acknowledge_text, firstPart, secondPart),
            bindings
        )
    }

    private fun onFirstLinkClick() {
        presenter.onAgreementClicked()
    }

    private fun onSecondLinkClick() {
        presenter.onSecondAgreementClicked()
    }

    /**
     * The event is forwarded with the current slip id, which may be null.
     */
    override fun onScaEventReceived(scaEvent: ScaEvent) {
        presenter.onScaEventReceived(
            slipId = slipId,
            configuration = configuration,
            scaEvent = scaEvent
        )
    }

    override fun finishWithFailure() {
        WithdrawStatusActivity.startForFailure(
            this,
            buttons = listOf(
                ActionButtonItem(StatusAction.GO_HOME)
            )
        )

        finish()
    }

    override fun finishWithSuccess() {
        WithdrawStatusActivity.startForSuccess(
            this,
            buttons = listOf(
                ActionButtonItem(StatusAction.WITHDRAW_AGAIN),
                ActionButtonItem(StatusAction.GO_HOME)
            )
        )
        // RESULT_OK is set only on this path. Every other path that finishes leaves the default
        // result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Builds an intent carrying both extras that onCreate requires. Reading the returned result is
     * left to EvmeBexConfirmationResultParser.
     */
    class EvmeBexConfirmationContract :
        BaseResultContract<Input, EvmeBexConfirmationResult>(
            EvmeBexConfirmationResultParser()
        ) {

        override fun createIntent(context: Context, input: Input): Intent =
            Intent(context, EvmeBexConfirmationActivity::class.java)
                .putExtra(KEY_PREVIEW_CONFIGURATION, input.data)
                .putExtra(KEY_TRADE_SESSION_ID, input.tradeSessionId)
    }

    data class Input(
        val data: EvmeBexConfiguration,
        val tradeSessionId: String
    )

    companion object {
        /**
         * These keys are used for both the intent extras and the saved-instance bundle, so the
         * configuration is found under one name in either source.
         */
        private const val KEY_PREVIEW_CONFIGURATION = "EXTRA_PREVIEW_CONFIGURATION"
        private const val KEY_PREVIEW_UI_DATA = "EXTRA_PREVIEW_UI_DATA"
        private const val KEY_TRADE_SESSION_ID = "EXTRA_TRADE_SESSION_ID"
        private const val SLIP_ID = "SLIP_ID"
    }
}
