/*
 * Runs a screen where the user enters a code to raise a payment instrument's limit. The instrument
 * and currency ids come from the launching intent and go to the presenter, which loads the limits.
 * Button taps, text changes, back presses and dialog actions are all handed to the presenter. The
 * presenter answers through the view methods below, which fill the card section, set the error
 * text, enable the button or show dialogs. The end-flow extra travels with close and dialog
 * actions so the presenter can choose where to go next.
 */
package com.fenretia.wallet.deposit.ui.increaselimit

import activityresult.getOptionalStringExtra
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import annotations.MethodMarker
import app.auth3.NextStep
import app.image.format
import app.navigation.Navigator
import resources.AppResources
import app.ui.util.click
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import deposit.disclaimer.IncreaseLimitCardUiModel
import dialog.listener.DialogCancelListener as MessageDialogListener
import ui.binding.FormWithToolbarBinding
import javax.inject.Inject

class IncreaseLimitActivity :
    IncreaseLimitActivityBase<IncreaseLimitView, IncreaseLimitPresenterContract>(),
    IncreaseLimitView,
    MessageDialogListener {

    private lateinit var binding: FormWithToolbarBinding

    @Inject
    lateinit var dashboardFlow: Navigator

    override val presenterClass: Class<IncreaseLimitPresenterContract> =
        IncreaseLimitPresenterContract::class.java

    companion object {

        private const val EXTRA_INSTRUMENT_ID = "EXTRA_INSTRUMENT_ID"
        private const val EXTRA_CURRENCY_ID = "EXTRA_CURRENCY_ID"
        /**
         * True only when launched via start; createIntent and startForResult store false, and a
         * missing extra also reads as false.
         */
        private const val EXTRA_END_FLOW = "EXTRA_END_FLOW"

        /**
         * Builds the same intent as startForResult without launching it, so the caller decides how
         * to start the screen.
         */
        @MethodMarker
        fun createIntent(
            from: Activity,
            instrumentId: String,
            currencyId: String
        ): Intent = Intent(from, IncreaseLimitActivity::class.java)
            .putExtra(EXTRA_INSTRUMENT_ID, instrumentId)
            .putExtra(EXTRA_END_FLOW, false)
            .putExtra(EXTRA_CURRENCY_ID, currencyId)

        @MethodMarker
        fun start(
            from: Context,
            instrumentId: String,
            currencyId: String
        ) {
            // Plain startActivity returns no result to the caller, so the RESULT_OK set later only
            // matters for the other two launch paths.
            from.startActivity(
                Intent(from, IncreaseLimitActivity::class.java)
                    .putExtra(EXTRA_INSTRUMENT_ID, instrumentId)
                    .putExtra(EXTRA_END_FLOW, true)
                    .putExtra(EXTRA_CURRENCY_ID, currencyId)
            )
        }

        @MethodMarker
        fun startForResult(
            from: Activity,
            instrumentId: String,
            requestCode: Int,
            currencyId: String
        ) {
            // The requestCode comes back to the caller together with RESULT_OK once
            // showCardVerifiedDialog has run.
            from.startActivityForResult(
                Intent(from, IncreaseLimitActivity::class.java)
                    .putExtra(EXTRA_INSTRUMENT_ID, instrumentId)
                    .putExtra(EXTRA_END_FLOW, false)
                    .putExtra(EXTRA_CURRENCY_ID, currencyId),
                requestCode
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses no longer finish the activity by themselves; the presenter decides, using
        // the end-flow flag.
        registerBackCallback()

        // Binding is inflated before loadInstrumentLimits, because the presenter may call view
        // methods such as showCardDetails, which read this lateinit field.
        binding = FormWithToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(toolbarId = ComponentResources.id.toolbar, hasHomeAsUpEnabled = true)
        // Either extra may be absent; a missing id reaches the presenter as an empty string rather
        // than null.
        val instrumentId = getOptionalStringExtra(EXTRA_INSTRUMENT_ID)
        val currencyId = getOptionalStringExtra(EXTRA_CURRENCY_ID)

        presenter.run {
            loadInstrumentLimits(instrumentId.orEmpty(), currencyId.orEmpty())
        }

        bindListeners(instrumentId)
    }

    private fun bindListeners(paymentInstrumentId: String?) {
        setupMessage()

        binding.run {
            // Sends the current input text with the instrument id, where a null id becomes "".
            button.click {
                presenter.onConfirmClicked(paymentInstrumentId.orEmpty(), input.getText())
            }
            // Each edit is checked by the presenter, which replies with showCodeValid or
            // showCodeError to enable or disable the button.
            input.afterTextChanged {
                presenter.showCodeError(it)
            }
        }
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            presenter.onCloseClicked(isEndFlow)
        }
    }

    private fun setupMessage() {
        // The part string is put into the label resource by getString, and format is then given
        // both the full message and that part.
        val part = getString(AppResources.increase_limit_label_part)
        val message = getString(AppResources.increase_limit_label, part)
        binding.label.text = format(this, message, part)
    }

    /**
     * Read from the intent on each access, so it reflects the extras of the launching intent.
     */
    private val isEndFlow: Boolean
        get() = intent.getBooleanExtra(EXTRA_END_FLOW, false)

    override fun showCardVerifiedDialog() {
        // Only marks the result as OK for a caller using startForResult; the screen stays open.
        setResult(Activity.RESULT_OK)
    }

    override fun getVerificationMethod(): NextStep {
        return NextStep.PIN
    }

    override fun showCardDetails(increaseLimitCardUiModel: IncreaseLimitCardUiModel) {
        binding.section.run {
            valueText.text = increaseLimitCardUiModel.title
            subtitleText.text = increaseLimitCardUiModel.limit
            // The icon's tag keeps the same drawable id as the image set on the next line.
            icon.tag = increaseLimitCardUiModel.drawableId
            icon.setImageResource(increaseLimitCardUiModel.drawableId)
        }
    }

    override fun updateContinueState() {
        // Clears any error shown on the input.
        binding.input.setErrorWithIcon(null, false)
    }

    override fun showCardLockedError() {
        binding.input.setErrorWithIcon(
            getString(AppResources.increase_limit_card_locked_error),
            false
        )
    }

    override fun showCodeError() {
        binding.button.setIsEnabled(false)
    }

    override fun showCodeInputHint() {
        binding.input.setErrorWithIcon(getString(AppResources.increase_limit_code_invalid), false)
    }

    override fun dismissDialog() {
        // The presenter's dismiss request finishes the whole activity.
        finish()
    }

    override fun closeScreen() {
        // Opens the terms page through the injected navigator without finishing this activity.
        dashboardFlow.openTermsPage(this)
    }

    override fun showCodeValid() {
        binding.button.setIsEnabled(true)
    }

    override fun onCancelled(dialogId: Int) {
        // Called back by the message dialog built below, because this activity is its listener.
        presenter.onDialogButtonClicked(dialogId, isEndFlow)
    }

    /**
     * The dialog is not cancelable, so its OK button is the only way out, and that button reports
     * the end-flow flag to the presenter.
     */
    override fun showGenericError() = ConfigurableDialogFragment.newInstance(
        ConfigurableDialogFragment.Configuration.Builder(this)
            .setTitle(AppResources.ulb_error_generic_title).setMessage(AppResources.ulb_error_generic_message)
            .setPositiveButton(ComponentResources.string.ok) { presenter.onDialogDismissed(isEndFlow) }
            .setCancelable(false)
            .build()
    ).show(supportFragmentManager, "verify_card_too_many_attempts")

    /**
     * The primary button's text is chosen by the presenter from the end-flow flag.
     */
    override fun showMessageDialog(dialogId: Int) = MessageDialogFragment.Builder(dialogId)
        .withTitle(getString(AppResources.increase_limit_dialog_title))
        .withDescription("")
        .withImageId(ComponentResources.drawable.ic_il_success)
        .withPrimaryButtonText(presenter.getContinueButtonText(isEndFlow))
        .withPrimaryListenerActivity(this)
        .build()
        .show(supportFragmentManager, "MessageDialogFragment")
}
