/*
 * Collects prepaid card details for activation, which are the last four card digits, either an
 * expiry date or a CVV, and an optional date of birth, and passes them to a presenter. The
 * presenter decides which fields appear and which screen opens next by calling back into this
 * view. Card scanning goes through BamSDK: the presenter calls initBamSdk, which may first request
 * camera permission and then resume in onRequestPermissionsResult. The activity must be launched
 * through start(), because the configuration extra is read lazily in onCreate, and results from
 * activities it starts are forwarded to the presenter.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.activate

import android.Manifest
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.ixrerex.bam.BamSDK
import com.ixrerex.bam.enums.CreditCardType
import com.ixrerex.core.exceptions.MissingPermissionException
import com.ixrerex.core.exceptions.PlatformNotSupportedException
import com.solvibex.skrillpayments.BuildConfig
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardActivateBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.util.KeyboardUtils
import com.solvibex.skrillpayments.util.PinFormatter
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAvailabilityResponse
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardProvider
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.action.PrepaidCardActionActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.action.PrepaidCardAction
import com.solvibex.skrillpayments.v2.ui.prepaidcard.information.PrepaidCardInformationActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.pin.setpininfo.PrepaidCardSetPinInfoActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.pin.show.PrepaidCardShowPinActivity
import com.fenretia.wallet.prepaid.ui.pin.show.PrepaidCardShowPinConfiguration
import app.prepaidcard.PrepaidCardActivateConfiguration
import app.prepaidcard.PrepaidCardConfigurationUiModel
import com.fenretia.wallet.gui.components.dialogs.factory.DialogFactory
import java.util.Calendar

class PrepaidCardActivateActivity : BaseMvpActivity<PrepaidCardActivateView, PrepaidCardActivateContract>(),
    PrepaidCardActivateView {

    /**
     * Read once, the first time it is used, which is in onCreate. If the extra is missing the
     * activity throws, so start() is the only launch path that works.
     */
    private val configuration: PrepaidCardActivateConfiguration by lazy {
        intent.getParcelableExtra(CONFIGURATION_EXTRA)
            ?: throw IllegalStateException("You should start this activity by using its static method start()!")
    }

    /**
     * Kept so that onPause can dismiss the dialog and the positive button can read the date
     * picker's current selection.
     */
    private var datePickerDialog: DatePickerDialog? = null

    /**
     * Stays null until the presenter calls initBamSdk. If BamSDK.create throws, it is never
     * assigned, and startBamCheckout then does nothing.
     */
    private var bamSdk: BamSDK? = null

    /**
     * Assigned in onCreate before setupViews runs. Any view callback that reaches it earlier would
     * throw an uninitialized-property error.
     */
    private lateinit var dataBinding: ActivityPrepaidCardActivateBinding

    /**
     * Connects the inputs to the presenter. Continue sends the current field texts together with
     * the binding's dateOfBirth variable, which stays unset until setDateOfBirth stores a picked
     * date.
     */
    private fun setupViews(configuration: PrepaidCardActivateConfiguration) {
        with(dataBinding) {
            presenter = this@PrepaidCardActivateActivity.presenter
            // Lets the card number field hold only four characters.
            etCardNumberField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            // Every text change reports whether the expiry is valid, so the presenter can respond
            // through setContinueEnabled.
            etDateField.setOnTextChangedCallback { _, _ ->
                presenter?.onExpiryDateChanged(etDateField.isDateValid())
            }
            btnAddCardContinue.setOnClickListener {
                this@PrepaidCardActivateActivity.presenter.onContinueClicked(
                    etCardNumberField.text.toString(),
                    etDateField.month,
                    etDateField.year,
                    etCvv.text.toString(),
                    dateOfBirth,
                    configuration
                )
            }
            // The button starts disabled, and only setContinueEnabled turns it back on.
            btnAddCardContinue.isEnabled = false
        }
    }

    /**
     * Does nothing when the SDK was never created. If start() throws because the camera permission
     * is missing, a toast is shown instead, and the event is tracked only when start() returns
     * normally.
     */
    private fun startBamCheckout() {
        bamSdk?.apply {
            try {
                start()
                presenter.trackEvent("bam_checkout_started")
            } catch (e: MissingPermissionException) {
                Toast.makeText(
                    this@PrepaidCardActivateActivity,
                    getString(R.string.enable_camera_permission_bam_reason),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Calls super first, then lets the presenter handle results from activities launched here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked because the request asks for the camera permission
        // alone. A denial, or an empty result array from a cancelled request, leaves scanning
        // unstarted.
        if (requestCode == PERMISSION_REQUEST_ID && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            startBamCheckout()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        KeyboardUtils.hideKeyboard(this, currentFocus)
    }

    /**
     * Order matters here. The binding must exist before setupViews, and initialize runs last so
     * the presenter's first view callbacks can use dataBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_prepaid_card_activate)

        setupToolbar(R.id.toolbar, true)
        setTitle(R.string.ppc_activate_card)

        setupViews(configuration)

        // Sends the configured provider and whether this device supports BamSDK, so the presenter
        // can choose between showScanCardButton and hideScanCardButton.
        presenter.initialize(configuration.provider, BamSDK.isSupportedPlatform(this))
    }

    /**
     * Closes a visible date picker whenever the screen leaves the foreground, so it does not stay
     * attached to the paused window.
     */
    override fun onPause() {
        super.onPause()
        datePickerDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    /**
     * Tells the base activity that this screen uses PIN authentication.
     */
    override fun getAuthType(): AuthType = AuthType.PIN

    override val presenterClass: Class<PrepaidCardActivateContract> =
        PrepaidCardActivateContract::class.java

    override fun setCardNumber(cardNumber: String) {
        with(dataBinding) {
            etCardNumberField.setText(cardNumber)
        }
    }

    override fun setDateOfBirth(formattedDateOfBirth: String, dateOfBirth: Calendar) {
        with(dataBinding) {
            etDateOfBirth.setText(formattedDateOfBirth)
            // Also stored on the binding, because the continue click reads the date from there.
            this.dateOfBirth = dateOfBirth
        }
    }

    override fun setExpiryDate(dateYearText: String) {
        with(dataBinding) {
            etDateField.setText(dateYearText)
        }
    }

    override fun showDateOfBirthField() {
        with(dataBinding) {
            tiDateOfBirth.visibility = View.VISIBLE
        }
    }

    /**
     * Every call replaces the stored dialog. The positive button reads year, month and day from
     * that dialog's picker, where the month is zero-based as Android's DatePicker returns it, and
     * passes them to the presenter with the configured date format. The negative button only
     * cancels.
     */
    override fun showDatePicker() {
        datePickerDialog = PinFormatter.createDatePickerDialog(this, DialogInterface.OnClickListener { _, _ ->
            datePickerDialog?.datePicker?.let {
                presenter.onDateOfBirthSelected(
                    configuration.dateFormat,
                    it.year,
                    it.month,
                    it.dayOfMonth
                )
            }
        }, DialogInterface.OnClickListener { _, _ ->
            datePickerDialog?.cancel()
        }).apply { show() }
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(this, dataBinding.getRoot())
    }

    /**
     * One of two exclusive layouts: the expiry field is shown and the CVV field and its icon are
     * hidden. showCvvFieldHideExpiry does the reverse.
     */
    override fun showExpiryDateField() {
        with(dataBinding) {
            cardExpiryDate.visibility = View.VISIBLE
            tiCvv.visibility = View.GONE
            ivCvv.visibility = View.GONE
        }
    }

    /**
     * Creates the scanner, limits it to five card networks and turns off the CVV requirement. It
     * then either requests the camera permission or starts scanning at once. An unsupported
     * platform is reported to the presenter and shown as a toast.
     */
    override fun initBamSdk(apiToken: String, apiSecret: String) {
        try {
            bamSdk = BamSDK.create(this, apiToken, apiSecret, BuildConfig.BAM_DATA_CENTER)

            bamSdk?.apply {
                setSupportedCreditCardTypes(
                    arrayListOf(
                        CreditCardType.VISA,
                        CreditCardType.MASTER_CARD,
                        CreditCardType.AMERICAN_EXPRESS,
                        CreditCardType.DINERS_CLUB,
                        CreditCardType.JCB
                    )
                )

                setCvvRequired(false)
            }

            // Devices below API 23 grant permissions at install, so the runtime check applies only
            // from M upward. When the permission is missing, checkout is deferred to
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.CAMERA), PERMISSION_REQUEST_ID
                )
            } else {
                startBamCheckout()
            }
        } catch (e: PlatformNotSupportedException) {
            presenter.onPlatformNotSupported(e)
            Toast.makeText(this, getString(R.string.device_not_supported), Toast.LENGTH_LONG).show()
        }
    }

    override fun showCvvFieldHideExpiry() {
        with(dataBinding) {
            tiCvv.visibility = View.VISIBLE
            ivCvv.visibility = View.VISIBLE
            cardExpiryDate.visibility = View.GONE
        }
    }

    override fun setContinueEnabled(enable: Boolean) {
        with(dataBinding) {
            btnAddCardContinue.isEnabled = enable
        }
    }

    /**
     * Finishes this screen so that going back does not return to the activation form.
     */
    override fun openSetPinInfo(cardId: String, provider: PrepaidCardProvider) {
        PrepaidCardSetPinInfoActivity.start(this, cardId, provider)
        finish()
    }

    /**
     * Does nothing if the SDK was never created.
     */
    override fun destroyBamSdk() {
        bamSdk?.destroy()
    }

    override fun openCardInformation(
        cardInfo: PrepaidCardAvailabilityResponse,
        shouldSetupPin: Boolean
    ) {
        // Opens card information with clear-top and new-task flags and a fixed true argument, then
        // finishes this screen.
        PrepaidCardInformationActivity.start(this, Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK, cardInfo, true, shouldSetupPin)
        finish()
    }

    override fun showWrongCardDetailsDialog(dialogMessage: String) {
        DialogFactory.createOkDialog(
            this,
            getString(R.string.ppc_wrong_card_details_dialog_title),
            dialogMessage
        ).show(supportFragmentManager, "ok_dialog")
    }

    /**
     * Resolves the title resources and builds a PIN display configuration with the PIN, its
     * display duration and a two-line message joined by the platform line separator. Unlike the
     * navigation methods above, this activity is not finished afterwards.
     */
    override fun showPinDialog(
        @StringRes ppcToolbarTitleResourceId: Int,
        @StringRes ppcTitleResourceId: Int,
        currentPinResponse: String,
        pinSecondsToBeDisplayed: Int,
        prepaidCardConfigurationUiModel: PrepaidCardConfigurationUiModel
    ) {
        val ppcToolbarTitle = getString(ppcToolbarTitleResourceId)
        val ppcTitle = getString(ppcTitleResourceId)

        val message = getString(R.string.ppc_change_pin_at_any_atm) + System.lineSeparator() +
                getString(R.string.ppc_skrill_card_pin_reminder_error_message)

        val remainingSecondsText = getString(R.string.ppc_pin_will_disappear)
        val primaryButtonText = getString(R.string.ppc_got_it)

        val configuration = PrepaidCardShowPinConfiguration(
            toolbarTitle = ppcToolbarTitle,
            title = ppcTitle,
            currentPinResponse = currentPinResponse,
            message = message,
            primaryButtonText = primaryButtonText,
            remainingSecondsText = remainingSecondsText,
            pinSecondsToBeDisplayed = pinSecondsToBeDisplayed,
            prepaidCardConfigurationUiModel = prepaidCardConfigurationUiModel,
            handlePrimaryButtonClick = true
        )
        PrepaidCardShowPinActivity.start(this, configuration)
    }

    /**
     * Builds the same kind of configuration as showPinDialog, but with no PIN or display duration,
     * so those constructor parameters keep their default values.
     */
    override fun showCardActivated(prepaidCardConfigurationUiModel: PrepaidCardConfigurationUiModel) {
        val ppcToolbarTitle = getString(R.string.ppc_card_activated)
        val ppcTitle = getString(R.string.ppc_card_activated_empty_pin_title)
        val message = getString(R.string.ppc_change_pin_at_any_atm) + System.lineSeparator() +
                getString(R.string.ppc_skrill_card_pin_reminder_error_message)
        val primaryButtonText = getString(R.string.ppc_got_it)

        val configuration = PrepaidCardShowPinConfiguration(
            toolbarTitle = ppcToolbarTitle,
            title = ppcTitle,
            message = message,
            primaryButtonText = primaryButtonText,
            prepaidCardConfigurationUiModel = prepaidCardConfigurationUiModel,
            handlePrimaryButtonClick = true
        )
        PrepaidCardShowPinActivity.start(this, configuration)
    }

    override fun showCardSuspended(@StringRes ppcDescriptionResourceId: Int) {
        // The built action is passed to the action screen as the SKRILL_CARD_ACTION extra. This
        // activity stays open underneath it.
        val action = PrepaidCardAction.PrepaidCardActionBuilder().apply {
            setType(1)
            setIcon(R.drawable.ic_skrill_card_blocked)
            setTitle(R.string.ppc_skrill_card_suspended_title)
            setDescription(ppcDescriptionResourceId)
            setPrimaryButton(R.string.ppc_contact_us)
            setSecondaryButton(R.string.ppc_skrill_cacrd_go_to_dashboard)
        }.build()
        val dashboardIntent = Intent(this, PrepaidCardActionActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("SKRILL_CARD_ACTION", action)
        }
        startActivity(dashboardIntent)
    }

    override fun showScanCardButton() {
        with(dataBinding) {
            ibScanCard.visibility = View.VISIBLE
        }
    }

    override fun hideScanCardButton() {
        with(dataBinding) {
            ibScanCard.visibility = View.GONE
        }
    }

    companion object {

        private const val CONFIGURATION_EXTRA = "CONFIGURATION_EXTRA"

        /**
         * The request code sent with the camera permission request and matched again in
         * onRequestPermissionsResult.
         */
        private const val PERMISSION_REQUEST_ID = 750

        /**
         * The only launch path that attaches the configuration the lazy property needs.
         */
        @JvmStatic
        fun start(from: Context, configuration: PrepaidCardActivateConfiguration) {
            val startingIntent = Intent(from, PrepaidCardActivateActivity::class.java)
            startingIntent.putExtra(CONFIGURATION_EXTRA, configuration)

            from.startActivity(startingIntent)
        }
    }
}
