/*
 * Runs the withdrawal confirmation screen. It takes a WithdrawPreviewUiModel from the launching
 * intent, hands it to the presenter, and lets the presenter fill the header, fee rows, spinners,
 * dynamic form fields and disclaimer through the navigator callbacks. The main button collects
 * purpose, income source and dynamic-field params and passes them to the presenter's finalize
 * flow. Consent, SCA PIN and password screens run through activity-result launchers whose results
 * go back to the presenter. The consent slip is kept in finalizeConfig across recreation. The
 * screen ends with RESULT_OK and a success bundle, or by opening a status screen and finishing.
 */
package com.fenretia.wallet.withdraw.ui.confirmation

import activityresult.ParsingResultContract
import activityresult.bindContentView
import activityresult.getOptionalParcelableExtra
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.auth.DeepLinkNavigator
import app.auth.SignUpLauncherFactory
import com.google.android.material.tabs.TabLayout
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.withdraw.R
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFundsPurpose
import com.fenretia.wallet.withdraw.databinding.ActivityConfirmationWithdrawBinding
import com.fenretia.wallet.withdraw.ui.consentwarning.ConsentWarningActivity
import com.fenretia.wallet.withdraw.ui.dynamicviews.DynamicViewsFragment
import com.fenretia.wallet.withdraw.ui.status.WithdrawStatusActivity
import app.withdraw2.WithdrawConfirmation
import app.withdraw.ConsentSlip
import app.withdraw.WithdrawSuccess
import app.withdraw.WithdrawFragment as DynamicFieldsHost
import app.withdraw.WithdrawView as ValueChangeListener
import app.form.FormField
import app.form.Tooltip
import app.form.WithdrawAction
import app.form.WithdrawNextBestAction
import java.math.BigDecimal
import kyc.navigation.InstrumentKycNavigator
import kyc.navigation.SearchPermissionLauncher
import app.auth3.NextStep
import withdraw.preview.WithdrawPreviewUiModel
import activation.sca.PasswordVerificationInput
import activation.sca.ScaPinVerificationInput
import activation.sca.ScaType
import app.ui.util.ViewClickHelper

/**
 * Serves as the presenter's navigator and as the dynamic-field value listener. Several listener
 * callbacks are deliberately empty because this screen reads field values only when the button is
 * pressed.
 */
internal class WithdrawalConfirmationActivity :
    WithdrawalConfirmationBaseActivity<WithdrawConfirmationNavigator, WithdrawConfirmationContract>(),
    WithdrawConfirmationNavigator,
    ValueChangeListener {

    /**
     * Used only by onDataError to show a permission error for a DataException.
     */
    lateinit var riskFlow: SearchPermissionLauncher

    /**
     * Used only by onInstrumentChosen to start instrument verification.
     */
    lateinit var bankVerificationFlow: InstrumentKycNavigator

    /**
     * Must be assigned before onCreate runs, because registerActivityLaunchers reads it there; if
     * it is still unassigned, Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var loginFlow: DeepLinkNavigator

    /**
     * Same requirement as loginFlow: it is read in onCreate to build the PIN verification
     * launcher.
     */
    lateinit var scaPinVerificationFlow: SignUpLauncherFactory

    private lateinit var binding: ActivityConfirmationWithdrawBinding
    /**
     * Read from the intent in onCreate and replaced whenever showPreviewModel is called; the
     * launcher callbacks and headers always read the current value.
     */
    private lateinit var previewUiModel: WithdrawPreviewUiModel
    /**
     * Assigned only in showConfirmationModel. Tab selection and onRequestCodeHandled read it, so
     * they must not run before the presenter has delivered a confirmation model.
     */
    private lateinit var withdrawConfirmationUiModel: WithdrawConfirmation
    /**
     * Null until navigateToFinalize stores a slip. While it is null, showSuccessScreen and
     * onFinalizeConfirmed do nothing.
     */
    private var finalizeConfig: ConsentSlip? = null

    /**
     * Registered as a property initializer so it exists before the activity is started, as the
     * Activity Result API requires. The consent outcome goes straight to the presenter.
     */
    private val consentWarningLauncher = registerForActivityResult(ConsentWarningActivity.ConsentWarningContract()) {
        getPresenter().showAuthorizationResult(it)
    }

    /**
     * Created in registerActivityLaunchers rather than here because it depends on the flow objects
     * assigned after construction.
     */
    private lateinit var scaPinVerificationLauncher: ActivityResultLauncher<ScaPinVerificationInput>
    private lateinit var passwordVerificationLauncher: ActivityResultLauncher<PasswordVerificationInput>

    override val presenterClass: Class<WithdrawConfirmationContract> = WithdrawConfirmationContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityConfirmationWithdrawBinding::inflate)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar.id, true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        // Throws IllegalArgumentException if the activity is started without "extra_data";
        // WithdrawalConfirmationContract.createIntent always sets it.
        previewUiModel = requireNotNull(getOptionalParcelableExtra<WithdrawPreviewUiModel>("extra_data"))

        // Must run inside onCreate so both launchers are registered before the activity reaches
        // STARTED.
        registerActivityLaunchers()

        // On first creation there is no saved slip, so finalizeConfig stays null. The key matches
        // the one written in onSaveInstanceState.
        if (savedInstanceState != null) {
            finalizeConfig = BundleCompat.getParcelable(
                savedInstanceState,
                "EXTRA_FINALIZE_CONFIG",
                ConsentSlip::class.java
            )
        }
        getPresenter().showWithdrawPreview(previewUiModel)
        // Called after the presenter has been given the preview; does nothing when the preview
        // lists no processing currencies.
        setupCurrencyTabs(previewUiModel.supportedProcessingCurrencies)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("EXTRA_FINALIZE_CONFIG", finalizeConfig)
    }

    /**
     * Returns null when nothing is in fragmentContainer. showDynamicFields is what places a
     * fragment there.
     */
    private fun findDynamicFragment(): DynamicFieldsHost? {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        return fragment as DynamicFieldsHost?
    }

    /**
     * Both callbacks read previewUiModel and finalizeConfig when the result arrives, not when they
     * are registered, so a slip stored later by navigateToFinalize still reaches
     * showWithdrawResult.
     */
    private fun registerActivityLaunchers() {
        scaPinVerificationLauncher = scaPinVerificationFlow.createSignUpLauncher(this) {
            getPresenter().showWithdrawResult(it, previewUiModel, finalizeConfig)
        }
        passwordVerificationLauncher = loginFlow.registerDeepLinkLauncher(this) {
            getPresenter().showVerificationResult(it)
        }
    }

    private fun setupCurrencyTabs(processingCurrencies: List<String>) {
        if (processingCurrencies.isEmpty()) return
        binding.tlTabLayout.apply {
            // The tabCount guard makes repeated calls harmless. For example, two calls with
            // ["CAD", "USD"] still leave two tabs and one listener.
            if (tabCount == 0) {
                binding.sectionHeader.visibility = View.VISIBLE
                visibility = View.VISIBLE
                // TabLayout selects the first tab added. Because the listener is attached
                // afterwards, that initial selection does not reach the presenter, and tapping it
                // again counts as a reselect, which is ignored.
                processingCurrencies.forEach { addTab(newTab().setText(it)) }

                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // The tab label is passed on as the chosen processing currency, together
                        // with both models.
                        getPresenter().showConfirmation(
                            tab?.text.toString(),
                            previewUiModel,
                            withdrawConfirmationUiModel
                        )
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        // do nothing
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        // do nothing
                    }
                })
            }
        }
    }

    override fun showValue(value: String) {
        // Do nothing
    }

    override fun hideValidation() {
        // Do nothing
    }

    /**
     * showProcessingFee, showProcessingCurrency and showSummary also write to this disclaimer
     * view, so whichever call comes last decides what it shows.
     */
    override fun showInternationalDisclaimer() {
        binding.disclaimer.visibility = View.VISIBLE
        binding.disclaimer.text = getString(R.string.infoText)
    }

    override fun showGeneralError() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ComponentResources.string.error,
            R.string.genericError
        ).show(supportFragmentManager, "ok_dialog")
    }

    /**
     * Opens the consent warning screen with the instrument and the amount as two detail rows; its
     * result goes to consentWarningLauncher.
     */
    override fun showInstrumentSummary(
        instrumentTitle: String,
        instrumentName: String,
        amount: String
    ) {
        consentWarningLauncher.launch(
            ConsentWarningActivity.ConsentWarningInput(
                toolbarTitle = getString(R.string.consentTitle),
                title = getString(R.string.consentMessage),
                description = getString(R.string.consentConfirm),
                sectionHeaderTitle = getString(R.string.consentCancel),
                firstDetailsListItemLeftLabel = instrumentTitle,
                firstDetailsListItemRightLabel = instrumentName,
                secondDetailsListItemLeftLabel = getString(ComponentResources.string.placeholder_amount),
                secondDetailsListItemRightLabel = amount
            )
        )
    }

    override fun onFreshTokenUpdated(isFreshToken: Boolean) {
        // isShown is true only if the spinner and all its parents are visible, so the purpose
        // stays null until showPurposes has revealed it.
        val purpose = if (binding.secondSelect.isShown) {
            binding.secondSelect.selectedItem as? WithdrawFundsPurpose
        } else null
        val purposeValue = purpose?.value

        var incomeSource: String? = null
        // The income source is looked up only when showIncomeSources has set an adapter and an
        // item is selected; if the adapter is not a DataMapAdapter, the result is null.
        if (binding.firstSelect.adapter != null) {
            if (binding.firstSelect.selectedItem != null) {
                val position = binding.firstSelect.selectedItemPosition?.toInt()
                if (position != null) {
                    incomeSource = (binding.firstSelect.adapter as? DataMapAdapter)?.getValueAt(position)
                }
            }
        }

        // The dynamic-field params are null when no dynamic fragment is hosted.
        getPresenter().showFinalizeFlow(
            previewUiModel,
            isFreshToken,
            purposeValue,
            incomeSource,
            findDynamicFragment()?.getParams()
        )
    }

    override fun getAuthType() = NextStep.PIN

    /**
     * Builds the PIN prompt from the confirmed amount and the instrument name, so
     * withdrawConfirmationUiModel must already be set. The verification result goes to
     * showWithdrawResult.
     */
    override fun onRequestCodeHandled(requestCode: Int) {
        val challenge = getString(
            R.string.scaPinPrompt,
            withdrawConfirmationUiModel.amount,
            previewUiModel.instrumentName
        )
        scaPinVerificationLauncher.launch(
            ScaPinVerificationInput(
                challenge,
                "sca_pin_challenge_wwl_scr",
                ScaType.PinType.Pin
            )
        )
    }

    /**
     * Finishes the screen, so back navigation from the status screen does not return here. The
     * offered actions are reset PIN and try again.
     */
    override fun showErrorDialog(localizedErrorTitle: String?, localizedErrorMessage: String?) {
        WithdrawStatusActivity.startForFailure(
            this,
            localizedErrorTitle,
            localizedErrorMessage,
            listOf(WithdrawNextBestAction(WithdrawAction.RESET_PIN), WithdrawNextBestAction(WithdrawAction.TRY_AGAIN)),
        )
        finish()
    }

    /**
     * Same as showErrorDialog, but the offered actions are try again and go home.
     */
    override fun openTransactionFailedScreen(localizedErrorTitle: String?, localizedErrorMessage: String?) {
        WithdrawStatusActivity.startForFailure(
            this,
            localizedErrorTitle,
            localizedErrorMessage,
            listOf(WithdrawNextBestAction(WithdrawAction.TRY_AGAIN), WithdrawNextBestAction(WithdrawAction.GO_HOME)),
        )
        finish()
    }

    override fun showProcessingFee(processingCurrency: String, processingPercent: BigDecimal) {
        binding.disclaimer.visibility = View.VISIBLE
        binding.disclaimer.text =
            getString(R.string.processingFeeFormat, processingCurrency, processingPercent)
    }

    /**
     * Revealing the spinner is what lets onFreshTokenUpdated start reading a purpose.
     */
    override fun showPurposes(purposeList: List<WithdrawFundsPurpose>) {
        val adapter = PurposeSpinnerAdapter()
        adapter.setData(purposeList)
        binding.secondSelect.apply {
            visibility = View.VISIBLE
            this.adapter = adapter
        }
    }

    override fun showMessage(message: String) {
        BottomSheetLabel.newInstance(getString(R.string.bottomSheetTitle), message)
            .show(supportFragmentManager, "BottomSheetLabel")
    }

    /**
     * Passes false as the consent answer; onFinalizeConfirmed passes true with the same slip and
     * preview.
     */
    override fun showSuccessScreen() {
        finalizeConfig?.let { getPresenter().onConsentAnswered(it, false, previewUiModel) }
    }

    override fun setEnabledState(isEnabled: Boolean) {
        binding.button.setIsEnabled(isEnabled)
    }

    /**
     * commitNow makes the new fragment available at once, so a later findDynamicFragment call can
     * see it.
     */
    override fun showDynamicFields(dynamicFields: List<FormField>) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, DynamicViewsFragment.newInstance(dynamicFields))
            .commitNow()
    }

    /**
     * After this, the consent callbacks become no-ops and onSaveInstanceState stores null.
     */
    fun clearFinalizeConfig() {
        finalizeConfig = null
    }

    override fun showTermsScreen() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ComponentResources.string.error,
            R.string.termsError
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun showTooltip(tooltip: Tooltip) {
        // Do nothing
    }

    /**
     * The password check's result goes to showVerificationResult through
     * passwordVerificationLauncher.
     */
    override fun showEmail(email: String?) {
        passwordVerificationLauncher.launch(PasswordVerificationInput(email))
    }

    /**
     * Only stores the slip; the PIN callback and the consent callbacks use it later.
     */
    override fun navigateToFinalize(finalizeConfig: ConsentSlip) {
        this.finalizeConfig = finalizeConfig
    }

    override fun showCancelDialog() {
        WithdrawStatusActivity.startForInteracTorviDexDisabled(this)
        finish()
    }

    override fun showDocuments() {}

    override fun showLoadingState() {}

    override fun showContent() {}

    override fun showSummary() {
        binding.disclaimer.visibility = View.GONE
    }

    override fun finishFlow() {
        finish()
    }

    /**
     * Hides the FX row that showReviewModel makes visible.
     */
    override fun showRetry() {
        binding.section.fxRow.visibility = View.GONE
    }

    override fun showProcessingCurrency(processingCurrency: String, feeCurrency: String) {
        binding.disclaimer.visibility = View.VISIBLE
        binding.disclaimer.text =
            getString(R.string.processingCurrencyFormat, processingCurrency, feeCurrency)
    }

    /**
     * Uses the actions supplied by the presenter instead of a fixed pair, then finishes.
     */
    override fun showNextBestActions(
        localizedErrorTitle: String?,
        localizedErrorMessage: String?,
        nextBestActions: List<WithdrawNextBestAction>
    ) {
        WithdrawStatusActivity.startForFailure(
            this,
            localizedErrorTitle,
            localizedErrorMessage,
            nextBestActions,
        )
        finish()
    }

    override fun showConfirmationModel(model: WithdrawConfirmation) {
        title = getString(R.string.screenTitle)
        withdrawConfirmationUiModel = model
        binding.titleHeader.run {
            setTagVisibility(false)
            setIcon(model.icon)
            setTitle(getString(R.string.titleFormat, previewUiModel.instrumentName))
            setAmount(model.amount)
            setDate(model.createDate)
        }
        // Purposes come from the preview, and the presenter answers through showPurposes.
        getPresenter().showPurposes(previewUiModel.purposeList)
        // Pressing the button starts the finalize flow with isFreshToken set to false.
        binding.button.setOnClickListener {
            onFreshTokenUpdated(false)
        }
    }

    override fun showReviewModel(model: WithdrawConfirmation) {
        binding.section.fxRow.run {
            visibility = View.VISIBLE
            setLeftSubtitle(model.fxFee)
            setRightLabel(model.fxConversion)
        }
    }

    /**
     * Sets the click listener again with the same action, so the button works whichever model
     * arrives last.
     */
    override fun showFinalizeModel(model: WithdrawConfirmation) {
        binding.section.run {
            amountWithdrawnRow.setRightLabel(model.amountWithdrawn)
            totalRow.setSecondTitle(model.totalAmount)
            maxBusinessDaysRow.setRightLabel(model.maxBusinessDays)
            feeRow.setRightLabel(model.fee)
            feeInfoIcon.apply {
                val tooltip = model.feeTooltip
                // The fee info icon appears only when the model has a tooltip. Its debounced click
                // sends that tooltip to the presenter.
                if (tooltip != null) {
                    visibility = View.VISIBLE
                    ViewClickHelper.setDebouncedClickListener(this) { getPresenter().showError(tooltip) }
                } else {
                    visibility = View.GONE
                }
            }
        }
        binding.button.setOnClickListener {
            onFreshTokenUpdated(false)
        }
    }

    override fun onFinalizeConfirmed() {
        finalizeConfig?.let { getPresenter().onConsentAnswered(it, true, previewUiModel) }
    }

    override fun showEmptyState() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ComponentResources.string.error,
            R.string.emptyStateError
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun showIncomeSources(incomeSourceOptionsList: Map<Int, String>) {
        // The map keys are string resource IDs and are resolved to their labels. If two IDs
        // resolve to the same text, mapKeys keeps only the later entry.
        val adapter = DataMapAdapter(incomeSourceOptionsList.mapKeys { getString(it.key) })
        binding.firstSelect.apply {
            visibility = View.VISIBLE
            this.adapter = adapter
        }
    }

    /**
     * From here on, the header, the PIN prompt and the launcher callbacks use this preview.
     */
    override fun showPreviewModel(withdrawPreviewUiModel: WithdrawPreviewUiModel) {
        previewUiModel = withdrawPreviewUiModel
    }

    override fun setActionEnabled(enable: Boolean) {
        binding.button.setIsEnabled(enable)
    }

    override fun showWithdrawSuccess(withdrawSuccessDomainModel: WithdrawSuccess) {
        // The success model is copied with the decimal places and option type from the preview
        // before being returned to the launching screen under "EXTRA_WITHDRAW_SUCCESS".
        val bundle = bundleOf(
            "EXTRA_WITHDRAW_SUCCESS" to withdrawSuccessDomainModel.copy(
                decimalPlaces = previewUiModel.customerCurrencyDecimalPlaces,
                withdrawOptionType = previewUiModel.withdrawOptionType
            )
        )
        val intent = Intent().apply { putExtras(bundle) }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onDataError(error: DataException) {
        riskFlow.showPermissionError(this, error)
    }

    override fun onInstrumentChosen(instrumentId: Long, countryId: String) {
        bankVerificationFlow.startInstrumentKyc(this, instrumentId, countryId)
    }

    /**
     * Starts this activity with the preview under "extra_data", the key onCreate requires. The
     * returned result is parsed by ConfirmationResultParser.
     */
    class WithdrawalConfirmationContract :
        ParsingResultContract<WithdrawalConfirmationContract.Input, ConfirmationResult>(ConfirmationResultParser()) {

        override fun createIntent(context: Context, input: Input): Intent {
            return Intent(context, WithdrawalConfirmationActivity::class.java)
                .putExtra("extra_data", input.previewData)
        }

        data class Input(
            val previewData: WithdrawPreviewUiModel
        )
    }

    companion object
}
