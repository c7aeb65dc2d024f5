/*
 * Hosts a one-time code entry screen. Its mode comes from a required screen-type extra, and
 * onCreate reads challenge data, a mobile number and flags from the launching intent and passes
 * them to the presenter. User input, bottom-sheet taps, SMS consent broadcasts and results from
 * launched activities all go to the presenter. The presenter answers through the view methods to
 * update the input, show sheets or dialogs, or finish. When a code is resent to a new recipient,
 * the screen restarts itself with rebuilt challenge data and forwards its result to the original
 * caller.
 */
package com.fenretia.wallet.activation.ui.sca

import activation.sca.CodeVerificationInput
import activation.sca.CodeVerificationInput.ScaEmailChallengeCodeVerificationInput
import activation.sca.CodeVerificationInput.ScaRegistrationCodeVerificationInput
import activation.sca.CodeVerificationInput.ScaSmsChallengeCodeVerificationInput
import activation.sca.CodeVerificationInput.UsNumberCodeVerificationInput
import activation.sca.ScaChallengeData
import activation.sca.ScaResult
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.fenretia.wallet.activation.R
import com.fenretia.wallet.activation.databinding.ActivityCodeVerificationBinding
import com.fenretia.wallet.activation.ui.mobileverification.CodeVerificationStatusActivity
import com.fenretia.wallet.gui.components.R as ComponentsR
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.legacycomponents.bottomsheet.TwoButtonBottomSheet
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.gui.utils.hideKeyboard
import activityresult.ParsingResultContract
import activityresult.bindContentView
import activityresult.getOptionalStringExtra
import app.auth3.NextStep
import helpcenter.HelpCenterLauncher
import javax.inject.Inject
import com.fenretia.wallet.activation.ui.sca.ScaVerificationType as CodeVerificationType

class CodeVerificationActivity :
    HiltCodeVerificationActivity<ScaVerificationView, ScaView2>(),
    ScaVerificationView,
    TwoButtonBottomSheet.OnButtonClickListener {

    companion object {
        /**
         * Kept null, so the consent request passed to startSmsUserConsent is not tied to one
         * sender number.
         */
        private val smsSenderNumber: String? = null
    }

    /**
     * Assigned in onCreate through bindContentView, so any view callback that runs before that
     * would throw on the uninitialized lateinit.
     */
    private lateinit var binding: ActivityCodeVerificationBinding

    @Inject
    lateinit var helpInLiteOnboardingRouter: HelpCenterLauncher

    /**
     * Required extra: onCreate throws through error() when it is absent, and every later reader
     * relies on onCreate having run.
     */
    private lateinit var screenType: CodeVerificationType
    private var mobileNumber: String? = null
    private var scaChallengeData: ScaChallengeData? = null
    /**
     * Set by showSuccessScreen and used by the next showChallengeSent, which passes it to
     * sendCodeTo and then clears it, so it affects one send only.
     */
    private var recipientPending: Boolean = false
    /**
     * Falls back to true when the launching intent has no such extra.
     */
    private var allowAlternativeMethod: Boolean = false
    private var registrationAfterSignup: Boolean = false
    /**
     * Lazy, so the extra is read on first use (by the submit listener or restartWithChallenge) and
     * then reused.
     */
    private val redirectId by lazy(::readRedirectId)

    override fun showMenu(menu: Menu) {
        menuInflater.inflate(R.menu.menu_code_verification, menu)
    }

    /**
     * Registered only after the consent request succeeds; each SMS_RETRIEVED broadcast's intent
     * goes to the presenter unchanged.
     */
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter.launchIntent(intent)
        }
    }

    /**
     * Results of intents started through launchActivity go back to the presenter unchanged.
     */
    private val externalIntentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        presenter.handleActivityResult(activityResult)
    }

    /**
     * Receives the result of the status screen started by setDataPreferencesOnboarding.
     */
    private val statusLauncher = registerForActivityResult(
        CodeVerificationStatusActivity.VerificationStatusContract()
    ) {
        presenter.handleResultCode(it)
    }

    override val presenterClass: Class<ScaView2> = ScaView2::class.java

    override fun showLoadingState() {
        // Entering the loading state hides the two-button sheet if one is showing; the safe cast
        // makes this a no-op when none is attached.
        val bottomSheet = supportFragmentManager.findFragmentByTag(TwoButtonBottomSheet.TAG)
        ((bottomSheet as? TwoButtonBottomSheet))?.dismiss()
    }

    override fun buildUiModel(): NextStep = presenter.getScaController(screenType)

    override fun onLoginSucceeded(username: String) {
        // Hands the username back to the caller under EMAIL_EXTRA.
        setResult(Activity.RESULT_OK, Intent().putExtra("EMAIL_EXTRA", username))
        finish()
    }

    override fun showEmailSent(recipient: String) {
        // Keeps the email and both event ids from the current challenge and swaps in only the new
        // recipient; scaChallengeData must be non-null here or the !! throws.
        restartWithChallenge(
            ScaChallengeData(
                scaChallengeData!!.email,
                scaChallengeData!!.clientEventId,
                scaChallengeData!!.eventId,
                recipient
            ),
            CodeVerificationType.SCA_EMAIL_CHALLENGE
        )
    }

    override fun showCodeSentTo(recipient: String) {
        // Same rebuild as showEmailSent, but the restart is in SMS challenge mode.
        restartWithChallenge(
            ScaChallengeData(
                scaChallengeData!!.email,
                scaChallengeData!!.clientEventId,
                scaChallengeData!!.eventId,
                recipient
            ),
            CodeVerificationType.SCA_SMS_CHALLENGE
        )
    }

    override fun showOtpError(otp: String) {
        // Puts the code into the field and triggers the confirm button's listener, so it goes
        // through the same submit path as a manual tap.
        binding.input.setText(otp)
        binding.confirmButton.performClick()
    }

    override fun showSuccessScreen() {
        recipientPending = true
    }

    override fun launchActivity(intent: Intent) {
        // If no activity can handle the intent, the error is reported through the presenter and
        // the screen does not crash.
        try {
            externalIntentLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            presenter.showError(e)
        }
    }

    override fun showScaFailure() {
        binding.input.setErrorWithIcon(
            getString(R.string.code_verification_invalid_code),
            false
        )
    }

    override fun showResendPrompt(
        @StringRes titleResId: Int,
        mobileNumberOrEmail: String,
        @StringRes resendCodeResId: Int
    ) {
        // The title resource takes the number or email as its format argument, and the cancel
        // button's label becomes the resend text.
        binding.subtitleText.text =
            getString(titleResId, mobileNumberOrEmail)
        binding.cancelButton.setText(resendCodeResId)
    }

    override fun setButtonTitles(firstButtonResId: Int, secondButtonResId: Int) {
        // Shown under TAG so that showLoadingState can find and dismiss it; its button callbacks
        // are wired in onAttachFragment.
        TwoButtonBottomSheet.newInstance(firstButtonResId, secondButtonResId)
            .show(supportFragmentManager, TwoButtonBottomSheet.TAG)
    }

    override fun setLoadingVisible(isShown: Boolean) {
        // Passing null clears the field's error.
        binding.input.setErrorWithIcon(
            if (isShown) {
                getString(R.string.code_verification_invalid_code)
            } else {
                null
            },
            false
        )
    }

    override fun trackEvent(analyticsEvent: String) {
        presenter.trackAnalyticsEvent(screenType, analyticsEvent)
    }

    override fun openUrl(url: String) {
        startImplicitIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)), this)
    }

    override fun clearInput() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            R.string.code_verification_dialog_title,
            R.string.code_verification_dialog_message,
            null
        )
            .show(supportFragmentManager, "ok_dialog")
    }

    override fun handleResultCodeValue(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    override fun onAttachFragment(fragment: Fragment) {
        // Every attached TwoButtonBottomSheet, including one the fragment manager recreates, sends
        // its button clicks back to this activity.
        when (fragment) {
            is TwoButtonBottomSheet -> fragment.onButtonClickListener = this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 33 the typed getSerializableExtra is used. Older versions use the untyped call
        // with a safe cast, so a value of the wrong type counts as missing.
        val screenType = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "extra_screen_type",
                    CodeVerificationType::class.java
                )
            } else {
                intent.getSerializableExtra("extra_screen_type")
                    as? CodeVerificationType
            }
            ?: error("Missing mandatory extra!")
            )

        // The layout is bound before any setup step that touches binding.
        binding = bindContentView(ActivityCodeVerificationBinding::inflate)
        this.screenType = screenType
        mobileNumber =
            intent.getStringExtra("extra_mobile_number")
        // Stays null for the registration and US flows, whose intents don't carry this extra.
        scaChallengeData = IntentCompat.getParcelableExtra(
            intent,
            "extra_sca_challenge_data",
            ScaChallengeData::class.java
        )
        allowAlternativeMethod = intent.getBooleanExtra(
            "extra_allow_alternative_method",
            true
        )
        // Only the registration intent sets this extra; other flows read false.
        registrationAfterSignup =
            intent.getBooleanExtra("extra_sca_registration_after_signup", false)
        setupToolbar(ComponentsR.id.toolbar, true)
        setupCodeTextWatcher()
        setupAlternativeClickListener()
        setupSubmitClickListener()
        // Called after binding and listener setup, so any view callback the presenter makes can
        // already reach the views.
        presenter.openMobileVerification(
            screenType,
            mobileNumber,
            scaChallengeData,
            allowAlternativeMethod
        )
        presenter.dismissDialog()
        // Asks for SMS consent on every create; the receiver is registered only when the request
        // succeeds.
        requestSmsConsent()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        presenter.setupMenu(menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering is tolerant of a receiver that was never registered.
        unregisterSmsReceiver()
    }

    override fun onFirstButtonClick() {
        // First sheet button: with no challenge data, both ids passed here are null.
        presenter.openSmsVerification(
            screenType,
            scaChallengeData?.clientEventId,
            scaChallengeData?.eventId,
            mobileNumber
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.code_verification_menu_item) {
            presenter.navigateBack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSecondButtonClick() {
        // Second sheet button only reports to the presenter, with the same nullable ids.
        presenter.trackScreenEvent(
            screenType,
            scaChallengeData?.clientEventId,
            scaChallengeData?.eventId
        )
    }

    override fun openLink(url: String) {
        helpInLiteOnboardingRouter.launch(this)
    }

    override fun setDataPreferencesOnboarding(
        showDataPreferencesOnboarding: Boolean
    ) {
        // Starts the status screen, whose result comes back through statusLauncher to
        // handleResultCode.
        statusLauncher.launch(
            CodeVerificationStatusActivity.VerificationStatusContract.Input(
                showDataPreferencesOnboarding
            )
        )
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun showChallengeSent(recipient: String) {
        // Example: after showSuccessScreen, the next call sends with true and resets the flag, so
        // a following call sends with false.
        presenter.sendCodeTo(screenType, recipient, recipientPending)
        recipientPending = false
    }

    override fun setValidState(isValid: Boolean) {
        // Valid input enables confirm and hides the keyboard; invalid input only disables the
        // button.
        binding.confirmButton.setIsEnabled(isValid)
        if (isValid) hideKeyboard(binding.root)
    }

    private fun setupCodeTextWatcher() {
        // Each text change goes to the presenter, which can answer with setValidState.
        binding.input.afterTextChanged { code ->
            presenter.showCode(code)
        }
    }

    private fun setupAlternativeClickListener() {
        // The cancel button asks for the alternative challenge rather than closing the screen.
        binding.cancelButton.setOnClickListener {
            presenter.showScaChallenge(
                screenType,
                scaChallengeData,
                allowAlternativeMethod
            )
        }
    }

    private fun setupSubmitClickListener() {
        binding.confirmButton.setOnClickListener {
            // Submits the raw field text with the current mode, challenge data and flag; this is
            // where redirectId is first read lazily.
            presenter.submitVerificationCode(
                screenType,
                binding.input.etInputText.text.toString(),
                scaChallengeData,
                registrationAfterSignup,
                redirectId
            )
        }
    }

    private fun requestSmsConsent() {
        val task = SmsRetriever.getClient(this).startSmsUserConsent(smsSenderNumber)
        task.addOnSuccessListener {
            // Exported receiver, but only senders holding SmsRetriever.SEND_PERMISSION can deliver
            // to it.
            ContextCompat.registerReceiver(
                this,
                smsReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

    private fun unregisterSmsReceiver() {
        // unregisterReceiver throws IllegalArgumentException when the receiver was never
        // registered, for example when the consent request failed or has not yet completed.
        try {
            unregisterReceiver(smsReceiver)
        } catch (exc: IllegalArgumentException) {
            // do nothing
        }
    }

    /**
     * Returns null when the launching intent has no redirect id.
     */
    private fun readRedirectId() = getOptionalStringExtra(
        "extra_redirect_id"
    )

    private fun restartWithChallenge(challengeData: ScaChallengeData, screenType: CodeVerificationType) {
        // FLAG_ACTIVITY_FORWARD_RESULT sends the new instance's result to this instance's caller,
        // and finish then removes this instance. The restart always allows the alternative method
        // and does not carry the mobile number or the registration flag.
        startActivity(
            Intent(this, CodeVerificationActivity::class.java)
                .putExtra("extra_sca_challenge_data", challengeData)
                .putExtra("extra_screen_type", screenType)
                .putExtra("extra_allow_alternative_method", true)
                .putExtra("extra_redirect_id", redirectId)
                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        )
        finish()
    }

    /**
     * Builds the launch intent for each input subtype; results are parsed by
     * CodeVerificationActivityResultParser.
     */
    class CodeVerificationContract : ParsingResultContract<CodeVerificationInput, ScaResult>(CodeVerificationActivityResultParser()) {

        /**
         * Used as an expression, so the when must cover every input subtype; a new subtype needs
         * its own branch here.
         */
        override fun createIntent(context: Context, input: CodeVerificationInput) = when (input) {
            is ScaRegistrationCodeVerificationInput -> buildMobileVerificationIntent(context, input)
            is UsNumberCodeVerificationInput -> buildUsVerificationIntent(context, input)
            is ScaSmsChallengeCodeVerificationInput -> buildSmsChallengeIntent(context, input)
            is ScaEmailChallengeCodeVerificationInput -> buildEmailChallengeIntent(context, input)
        }

        /**
         * The US flow sends only the number and redirect id, so the alternative method falls back
         * to its default of true.
         */
        private fun buildUsVerificationIntent(
            context: Context,
            input: UsNumberCodeVerificationInput
        ) = Intent(context, CodeVerificationActivity::class.java)
            .putExtra(
                "extra_mobile_number",
                input.mobileNumber
            )
            .putExtra(
                "extra_screen_type",
                CodeVerificationType.US_VERIFICATION
            )
            .putExtra(
                "extra_redirect_id",
                input.redirectId
            )

        /**
         * The only builder that sets the registration-after-signup flag.
         */
        private fun buildMobileVerificationIntent(
            context: Context,
            input: ScaRegistrationCodeVerificationInput
        ) = Intent(context, CodeVerificationActivity::class.java)
            .putExtra(
                "extra_mobile_number",
                input.mobileNumber
            )
            .putExtra(
                "extra_screen_type",
                CodeVerificationType.SCA_VERIFICATION
            )
            .putExtra(
                "extra_sca_registration_after_signup",
                input.isScaRegistrationAfterSignup
            )
            .putExtra(
                "extra_redirect_id",
                input.redirectId
            )

        /**
         * The SMS challenge always allows the alternative method, while the email challenge takes
         * that flag from its input.
         */
        private fun buildSmsChallengeIntent(
            context: Context,
            input: ScaSmsChallengeCodeVerificationInput
        ) = Intent(context, CodeVerificationActivity::class.java)
            .putExtra(
                "extra_sca_challenge_data",
                input.scaChallengeData
            )
            .putExtra(
                "extra_screen_type",
                CodeVerificationType.SCA_SMS_CHALLENGE
            )
            .putExtra("extra_allow_alternative_method", true)
            .putExtra(
                "extra_redirect_id",
                input.redirectId
            )

        private fun buildEmailChallengeIntent(
            context: Context,
            input: ScaEmailChallengeCodeVerificationInput
        ) = Intent(context, CodeVerificationActivity::class.java)
            .putExtra(
                "extra_sca_challenge_data",
                input.scaChallengeData
            )
            .putExtra(
                "extra_screen_type",
                CodeVerificationType.SCA_EMAIL_CHALLENGE
            )
            .putExtra(
                "extra_allow_alternative_method",
                input.allowAlternativeMethod
            )
            .putExtra(
                "extra_redirect_id",
                input.redirectId
            )
    }
}
