/*
 * Collects card-activation inputs and sends each user action to a PrepaidCardActivatePresenter2,
 * which answers through the PrepaidCardActivateView methods implemented here. The configuration
 * comes only from the Intent extra written by start(). onCreate binds the views and then gives the
 * configuration's actions, disclaimers and expiry to the presenter. The presenter reveals the
 * needed inputs, toggles the continue button and opens dialogs or later screens. Edits reach the
 * presenter one field at a time, and the continue click sends all values together.
 */
package com.fenretia.wallet.prepaid.ui.activate

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.core.content.IntentCompat
import annotations.MethodMarker
import app.auth3.NextStep
import app.card.types.LocationSource
import com.fenretia.wallet.cardmanagement.addcard.ui.utils.CreditCardNumberTextWatcher
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.createDateOfBirthPicker
import com.fenretia.wallet.gui.utils.hideKeyboard
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardActivateBinding
import com.fenretia.wallet.prepaid.ui.pin.info.PrepaidCardSetPinInfoActivity
import com.fenretia.wallet.prepaid.ui.pin.show.PrepaidCardShowPinConfiguration as PinScreenModel
import com.fenretia.wallet.prepaid.ui.pin.show.PrepaidCardShowPinActivity
import dialog.listener.DialogCancelListener
import dialog.listener.NegativeButtonListener
import java.util.Calendar
import app.model5.PrepaidCardConfiguration
import app.navigation.Navigator
import app.prepaidcard.PrepaidCardActivateConfiguration
import res.ResourceIds
import res.ViewIds
import activityresult.bindContentView
class PrepaidCardActivateActivity :
    ActivateBaseActivity<PrepaidCardActivateView, PrepaidCardActivatePresenter2>(),
    PrepaidCardActivateView,
    DialogCancelListener,
    NegativeButtonListener {

    override val nextStep: NextStep get() = NextStep.PIN
    override val presenterClass = PrepaidCardActivatePresenter2::class.java

    private lateinit var binding: ActivityPrepaidCardActivateBinding
    lateinit var dashboardFlow: Navigator
    /**
     * Set only by setDateOfBirth. It stays null until the presenter reports a picked date and is
     * passed as is to onContinue.
     */
    private var dateOfBirth: Calendar? = null

    /**
     * Kept so onPause can dismiss the picker and its callbacks can read the chosen date. It is
     * replaced each time showDatePicker runs.
     */
    private var datePickerDialog: DatePickerDialog? = null

    companion object {
        private const val CONFIGURATION_EXTRA = "CONFIGURATION_EXTRA"
        private const val CONTINUE_BUTTON_ENABLED_KEY = "CONTINUE_BUTTON_STATE"
        private const val OK_DIALOG_TAG = "ok_dialog"
        private const val DIALOG_MESSAGE_FRAGMENT_TAG = "MessageDialogFragment"
        /**
         * Dialog id given to the card-activated MessageDialogFragment.
         */
        private const val DIALOG_CARD_ACTIVATED = 442

        @MethodMarker
        fun start(from: Context, configuration: PrepaidCardActivateConfiguration) {
            // The configuration travels as a Parcelable extra under CONFIGURATION_EXTRA, which is
            // the only key the lazy configuration property reads.
            from.startActivity(
                Intent(
                    from,
                    PrepaidCardActivateActivity::class.java
                ).putExtra(CONFIGURATION_EXTRA, configuration)
            )
        }
    }

    /**
     * Resolved on first access, which is the bindViews call in onCreate. A missing extra makes
     * checkNotNull throw IllegalStateException, so the screen cannot run unless it was started
     * through start().
     */
    private val configuration by lazy {
        checkNotNull(
            IntentCompat.getParcelableExtra(
                intent,
                CONFIGURATION_EXTRA,
                PrepaidCardActivateConfiguration::class.java
            )
        ) {
            "You should start this activity by using its static method start()!"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
        binding = bindContentView(ActivityPrepaidCardActivateBinding::inflate)
        setupToolbar(ViewIds.toolbar, true)
        setTitle(ResourceIds.activate_card_title)
        bindViews(configuration)
        presenter.onViewReady(
            configuration.availableActions,
            configuration.disclaimers,
            configuration.expiryMonthYear
        )

        // Restores the button state after bindViews has forced it to false. On a first launch the
        // Bundle is null, so the button stays disabled until the presenter enables it.
        savedInstanceState?.let {
            binding.button.setIsEnabled(it.getBoolean(CONTINUE_BUTTON_ENABLED_KEY))
        }
    }

    private fun registerBackCallback() {
        // Replaces the default back handling. It finishes the activity, then hides the keyboard if
        // a view still holds focus.
        onBackPressedDispatcher.addCallback(this) {
            finish()
            currentFocus?.apply {
                hideKeyboard(this)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes a picker that is still showing when the activity pauses. The field keeps the
        // reference until the next showDatePicker.
        datePickerDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the enabled flag is saved here, not the field contents. onCreate reads it back.
        outState.putBoolean(CONTINUE_BUTTON_ENABLED_KEY, binding.button.isEnabled)
    }

    private fun ActivityPrepaidCardActivateBinding.disableAutofill() {
        // Autofill flags exist from API 26 (O), so on older devices this step is skipped. Only the
        // last-four field is excluded from autofill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            thirdInput.etInputText.importantForAutofill = android.view.View.IMPORTANT_FOR_AUTOFILL_NO
        }
    }

    private fun bindViews(configuration: PrepaidCardActivateConfiguration) {
        binding.disableAutofill()
        // Field mapping used throughout: thirdInput is the last four digits, firstInput the CVV,
        // secondInput the date of birth and fourthInput the PAN.
        binding.thirdInput.afterTextChanged { s ->
            presenter.onLastFourChanged(s)
        }
        binding.firstInput.afterTextChanged { s ->
            presenter.onCvvChanged(s)
        }
        // The date field is not typed into. A click asks the presenter, which may call
        // showDatePicker.
        binding.secondInput.setInputFieldClickListener {
            presenter.onDobClicked()
        }

        binding.fourthInput.etInputText.apply {
            // The watcher reports the PAN as an Editable, which is converted to String before it
            // reaches the presenter.
            addTextChangedListener(
                CreditCardNumberTextWatcher(object : CreditCardNumberTextWatcher.OnCardNumberChangedListener{
                    override fun onCardNumberChanged(cardNumber : Editable){
                        presenter.onPanChanged(cardNumber.toString())
                    }
                })
            )
        }

        binding.button.setOnClickListener {
            // Sends the current text of three fields, the dateOfBirth (which may still be null)
            // and the launch configuration. Validation is left to the presenter.
            presenter.onContinue(
                binding.thirdInput.getText(),
                binding.firstInput.getText(),
                binding.fourthInput.getText(),
                dateOfBirth,
                configuration
            )
        }

        // Stays disabled until the presenter calls setContinueEnabled.
        binding.button.setIsEnabled(false)
    }

    override fun showPanError(error: String?) {
        binding.fourthInput.setErrorWithIcon(error, false)
    }

    override fun setContinueEnabled(enable: Boolean) {
        binding.button.setIsEnabled(enable)
    }

    /**
     * dialogId is ignored, so a negative click from any dialog using this listener confirms the
     * last four digits for the configured card.
     */
    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        presenter.onLastFourConfirmed(configuration.cardId)
    }

    override fun showCardActivatedDialog() {
        // Primary clicks and dismissal both go to this activity, and the primary button does not
        // close the dialog by itself.
        MessageDialogFragment.Builder(DIALOG_CARD_ACTIVATED)
            .withTitleId(ResourceIds.card_activated_dialog_title)
            .withPrimaryButtonText(getString(ResourceIds.dialog_button_text))
            .withPrimaryListenerActivity(this)
            .withPrimaryButtonDismissal(false)
            .withDismissListenerActivity(this)
            .withImageId(R.drawable.ic_il_prepaid_card_activated)
            .build()
            .show(supportFragmentManager, DIALOG_MESSAGE_FRAGMENT_TAG)
    }

    override fun showOkDialog(dialogMessage: String) {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            getString(ResourceIds.ok_dialog_title),
            dialogMessage
        ).show(supportFragmentManager, OK_DIALOG_TAG)
    }

    override fun showPinDialog(
        @StringRes ppcToolbarTitleResourceId: Int,
        @StringRes ppcTitleResourceId: Int,
        currentPin: String,
        pinSecondsToBeDisplayed: Int,
        cardId: String
    ) {
        val ppcToolbarTitle = getString(ppcToolbarTitleResourceId)
        val ppcTitle = getString(ppcTitleResourceId)
        // Two message lines joined by the platform line separator, which is "\n" on Android.
        val ppcMessage = getString(ResourceIds.pin_message_first_line) + System.lineSeparator() +
            getString(ResourceIds.pin_message_second_line)
        val ppcCounter = getString(ResourceIds.pin_counter_text)
        val ppcButton = getString(ResourceIds.dialog_button_text)

        // Positional arguments for the PIN screen's configuration. The PIN, the display time and
        // cardId pass through unchanged from the presenter.
        PrepaidCardShowPinActivity.startWithConfiguration(
            this,
            PinScreenModel(
                ppcToolbarTitle,
                ppcTitle,
                currentPin,
                ppcMessage,
                ppcButton,
                ppcCounter,
                pinSecondsToBeDisplayed,
                true,
                cardId
            )
        )
    }

    override fun setDateOfBirth(formattedDateOfBirth: String, dateOfBirth: Calendar) {
        binding.secondInput.setText(formattedDateOfBirth)
        // Kept for the next onContinue, while the field shows only the formatted text.
        this.dateOfBirth = dateOfBirth
    }

    override fun showDatePicker() {
        val datePicker =
            createDateOfBirthPicker(
                this, { _, _ ->
                    datePickerDialog?.datePicker?.let {
                        presenter.onDobPicked(it.year, it.month, it.dayOfMonth)
                    }
                },
                { _, _ -> datePickerDialog?.cancel() }
            )
        datePicker.show()
        datePickerDialog = datePicker
    }

    override fun showPanInput() {
        // Each show*Input method only makes a field visible; none of these methods hides a field
        // again.
        binding.fourthInput.visibility = android.view.View.VISIBLE
    }

    override fun showDobInput() {
        binding.secondInput.visibility = android.view.View.VISIBLE
    }

    override fun showLastFourInput() {
        binding.thirdInput.visibility = android.view.View.VISIBLE
    }

    override fun navigateToPrepaid(prepaidConfiguration: PrepaidCardConfiguration) {
        // Hands off to the Navigator's prepaid tab. This activity is not finished here.
        dashboardFlow.openPrepaidTab(this, prepaidConfiguration)
    }

    override fun showCvvInput() {
        binding.firstInput.visibility = android.view.View.VISIBLE
    }

    override fun openSetPinInfo(cardId: String, provider: LocationSource) {
        // Finishes after starting the next screen, so going back from the PIN info screen does not
        // return here.
        PrepaidCardSetPinInfoActivity.start(this, cardId, provider)
        finish()
    }

    override fun onCancelled(dialogId: Int) {
        // As in onNegativeClick, dialogId is ignored: any cancel reported here asks the presenter
        // for the configured card's PIN.
        presenter.onPinRequested(configuration.cardId)
    }

    override fun hideKeyboard() {
        // Passes the root view, unlike the back callback, which uses the focused view.
        hideKeyboard(binding.root)
    }

    override fun showDisclaimer(disclaimerText : String) {
         // Each call overwrites the text, so when several disclaimers are sent only the last one
         // stays visible.
         binding.disclaimer.apply {
             visibility = android.view.View.VISIBLE
             text = disclaimerText
         }
    }
}
