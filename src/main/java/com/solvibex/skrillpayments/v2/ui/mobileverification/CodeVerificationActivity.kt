/*
 * An Android screen that collects a one-time verification code for four flows: mobile, US, SMS
 * challenge and email challenge. It acts as the view for CodeVerificationPresenter. onCreate
 * copies the launch extras into the data binding, then initializes and starts the presenter. It
 * also asks SMS Retriever for user consent and registers a receiver that hands each retrieved SMS
 * to the presenter. The presenter drives the screen through the view-binder callbacks, while
 * clicks, menu actions and activity results flow from the activity back into the presenter. The
 * nested contract builds the launch intent for each input kind and parses results with
 * ChallengeResultParser.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import codeverification.CodeVerificationPresenter
import codeverification.CodeVerificationViewBinder
import codeverification.VerificationScreenType
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.activation.ui.mobileverification.CodeVerificationStatusActivity
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.legacycomponents.bottomsheet.TwoButtonBottomSheet
import com.fenretia.wallet.gui.utils.hideKeyboard
import contract.IntentContract
import com.fenretia.wallet.activation.databinding.ActivityCodeVerificationBinding
import helprouter.HelpInLiteOnboardingRouter
import scachallenge.ScaChallengeData
import textinput.setTextInputError
import verification.ChallengeResult
import verification.ChallengeResultParser
import verification.CodeVerificationInput

internal class CodeVerificationActivity :
    BaseMvpActivity<CodeVerificationViewBinder, CodeVerificationPresenter>(),
    CodeVerificationViewBinder,
    TwoButtonBottomSheet.OnButtonClickListener {

    /**
     * Assigned in onCreate before the presenter starts. The binding also stores the screen type,
     * mobile number and challenge data that later callbacks read back, so the !! reads depend on
     * onCreate having set them.
     */
    private lateinit var binding: ActivityCodeVerificationBinding

    /**
     * Every SMS_RETRIEVED broadcast goes to the presenter unchanged, and the presenter decides
     * what to do with the intent it carries.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter.onSmsReceived(intent)
        }
    }

    /**
     * The receiver is registered only after the consent request succeeds. If the task fails,
     * nothing is registered, which is why unregisterSmsReceiver tolerates a missing receiver.
     */
    private fun registerSmsReceiver() {
        val client = SmsRetriever.getClient(this)
        val task = client.startSmsUserConsent(ANY_MOBILE_NUMBER)
        task.addOnSuccessListener {
            val intent = IntentFilter().apply {
                addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
            }
            // Requiring SmsRetriever.SEND_PERMISSION limits which senders can deliver the
            // broadcast. The receiver is exported because the broadcast comes from Google Play
            // services rather than from this app.
            ContextCompat.registerReceiver(
                this,
                receiver,
                intent,
                SmsRetriever.SEND_PERMISSION,
                null,
                ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

    /**
     * Launches a fresh instance of this screen for the new challenge, always allowing the
     * alternative method. FLAG_ACTIVITY_FORWARD_RESULT passes the original caller's result target
     * to the new instance, and finish() then removes the current one.
     */
    private fun restartWithChallenge(challengeData: ScaChallengeData, screenType: VerificationScreenType) {
        val intent = Intent(this, CodeVerificationActivity::class.java)
            .putExtra("extra_sca_challenge_data", challengeData)
            .putExtra("extra_screen_type", screenType)
            .putExtra("extra_allow_alternative_method", true)
            .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        startActivity(intent)
        finish()
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver was never registered,
     * for example when the consent task failed or had not completed before onDestroy.
     */
    private fun unregisterSmsReceiver() {
        try {
            unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            //Receiver not present, do nothing
        }
    }

    /**
     * Read only by openHelpUrl. Accessing it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var helpInLiteOnboardingRouter: HelpInLiteOnboardingRouter

    /**
     * The resend request uses the screen type and number stored in the binding, and the loading
     * flag is cleared as soon as the request is issued.
     */
    override fun resendCode(recipient: String) {
        presenter.resendCodeTo(binding.screenType!!, recipient, binding.mobileNumber)
        binding.isLoading = false
    }

    override fun showCodeError() {
        binding.tilVerificationCode.setTextInputError(
            getString(R.string.mobile_verification_invalid_code)
        )
    }

    /**
     * Keeps the email, phone and challenge id of the current challenge, replaces only the
     * recipient, and relaunches as an email challenge. The !! reads throw if the screen was opened
     * without challenge data, as the mobile and US intents are.
     */
    override fun sendEmailChallenge(recipient: String) {
        restartWithChallenge(
            ScaChallengeData(
                binding.scaChallenge!!.email,
                binding.scaChallenge!!.phoneNumber,
                binding.scaChallenge!!.challengeId,
                recipient
            ),
            VerificationScreenType.SCA_EMAIL_CHALLENGE
        )
    }

    override fun showStatusScreen(statusCode: Int, isSuccess: Boolean) {
        CodeVerificationStatusActivity.start(
            this,
            isSuccess = isSuccess,
            statusCode = statusCode
        )
    }

    override fun showGenericError() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            R.string.something_went_wrong,
            R.string.issue_code_error_msg, null
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun startActivityForIntent(intent: Intent, requestCode: Int) {
        try {
            startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            presenter.onActivityNotFound(e)
        }
    }

    override fun showLoading() {
        binding.isLoading = true
    }

    /**
     * Throws IllegalStateException rather than returning null when no challenge data was passed
     * in.
     */
    override fun getScaChallengeEmail(): String =
        binding.scaChallenge?.email ?: error("sca challenge email is not present")

    /**
     * The presenter maps the stored screen type to the auth step, and this throws if the screen
     * type was never bound.
     */
    override fun getAuthType(): AuthType =
        presenter.authTypeFor(binding.screenType!!)

    override fun dismissTwoButtonSheet() {
        // Finds the sheet by the tag used in showTwoButtonSheet. The as? cast yields null when no
        // sheet is showing, so dismiss is then skipped.
        val fragment = supportFragmentManager.findFragmentByTag(TwoButtonBottomSheet.TAG) as? TwoButtonBottomSheet
        fragment?.dismiss()
    }

    override fun showHelpMenu(menu: Menu) {
        menuInflater.inflate(R.menu.menu_help, menu)
    }

    override fun showMobileVerificationText(@StringRes phoneRes: Int, mobileNumberOrEmail: String, @StringRes labelText: Int) {
        binding.messageText.text = getString(phoneRes, mobileNumberOrEmail)
        binding.footer.setLabel(labelText)
    }

    /**
     * Setting the text and then clicking verify submits the retrieved code through the same path
     * as a manual tap.
     */
    override fun fillOtp(otp: String) {
        binding.otpEditText.setText(otp)
        binding.verifyButton.performClick()
    }

    /**
     * The keyboard is hidden only when the button becomes enabled; disabling leaves it as it is.
     */
    override fun setButtonEnabled(enabled: Boolean) {
        binding.verifyButton.setIsEnabled(enabled)
        if (enabled) hideKeyboard(binding.root)
    }

    /**
     * Passing null clears any error shown, so this both sets and resets the invalid-code state.
     */
    override fun showInvalidCodeState(invalid: Boolean) {
        binding.tilVerificationCode.setTextInputError(
            if (invalid) getString(R.string.mobile_verification_invalid_code) else null
        )
    }

    override fun openHelpUrl(url: String) = helpInLiteOnboardingRouter.open(this)

    override fun trackAnalyticsEvent(analyticsEvent: String) {
        presenter.trackEvent(binding.screenType!!, analyticsEvent)
    }

    /**
     * The caller receives RESULT_OK with the username under EMAIL_EXTRA.
     */
    override fun finishWithEmail(username: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra("EMAIL_EXTRA", username))
        finish()
    }

    override fun sendSmsChallenge(recipient: String) {
        restartWithChallenge(
            ScaChallengeData(
                binding.scaChallenge!!.email,
                binding.scaChallenge!!.phoneNumber,
                binding.scaChallenge!!.challengeId,
                recipient
            ),
            VerificationScreenType.SCA_SMS_CHALLENGE
        )
    }

    override fun showTwoButtonSheet(first: Int, second: Int) {
        TwoButtonBottomSheet.newInstance(first, second)
            .show(supportFragmentManager, TwoButtonBottomSheet.TAG)
    }

    override val presenterClass: Class<CodeVerificationPresenter> =
        CodeVerificationPresenter::class.java

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Attaches the listener every time a TwoButtonBottomSheet is attached. A sheet recreated by
     * the fragment manager therefore still reports its clicks to this activity.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is TwoButtonBottomSheet) {
            fragment.setOnButtonClickListener(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed getSerializableExtra, while older versions use the
        // deprecated call with a cast. A missing or mistyped screen type crashes through error(),
        // so every launch path must include it, as all four builders and restartWithChallenge do.
        val screenType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "extra_screen_type",
                VerificationScreenType::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("extra_screen_type") as? VerificationScreenType
        } ?: error("Missing mandatory extra!")

        binding = DataBindingUtil.setContentView(this, R.layout.activity_code_verification)
        binding.presenter = presenter
        binding.screenType = screenType
        // Only the mobile and US intents carry a number, so this is null for challenge flows.
        val mobileNumber = intent.getStringExtra("extra_mobile_number")
        binding.mobileNumber = mobileNumber
        val scaEmail = IntentCompat.getParcelableExtra(intent, "extra_sca_challenge_data", ScaChallengeData::class.java)
        binding.scaChallenge = scaEmail
        // Defaults to true when absent, so the mobile and US intents, which never set it, allow
        // the alternative method.
        val allowAlternativeMethod = intent.getBooleanExtra("extra_allow_alternative_method", true)
        binding.allowAlternativeMethod = allowAlternativeMethod

        // Defaults to false; only the mobile-verification intent sets this flag.
        val isRegistrationAfterSignUp = intent.getBooleanExtra("extra_sca_registration_after_signup", false)
        binding.registrationAfterSignup = isRegistrationAfterSignUp

        setupToolbar(R.id.toolbar, true)

        // The presenter is initialized and started before the receiver is registered, so any SMS
        // delivered later finds the presenter ready.
        presenter.initialize(screenType, mobileNumber, scaEmail, allowAlternativeMethod)
        presenter.start()
        registerSmsReceiver()
    }

    /**
     * Returning true keeps the menu shown, whatever the presenter adds to it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        presenter.onCreateOptionsMenu(menu)
        return true
    }

    /**
     * The receiver is unregistered after super.onDestroy, using the guarded call in case it was
     * never registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterSmsReceiver()
    }

    /**
     * Unlike the second button, this one also passes allowAlternativeMethod. The challenge fields
     * are nullable here because non-challenge screens carry no challenge data.
     */
    override fun onFirstButtonClick() {
        presenter.onFirstButtonClicked(
            binding.screenType!!, binding.scaChallenge?.phoneNumber,
            binding.scaChallenge?.challengeId,
            binding.allowAlternativeMethod
        )
    }

    /**
     * Only the FAQ item is handled here; every other item, including toolbar navigation, falls
     * through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when {
            item.itemId == R.id.action_faq -> {
                presenter.onFaqClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onSecondButtonClick() {
        presenter.onSecondButtonClicked(
            binding.screenType!!,
            binding.scaChallenge?.phoneNumber,
            binding.scaChallenge?.challengeId
        )
    }

    override fun finishWithResult(resultCode: Int) {
        this.setResult(resultCode)
        finish()
    }

    override fun showToast(messageRes: Int) {
        Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
    }

    override fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        // No sender filter: consent is requested for an SMS from any number
        private val ANY_MOBILE_NUMBER: String? = null
    }

    /**
     * Launch intents are built from a CodeVerificationInput, and the returned result is turned
     * into a ChallengeResult by ChallengeResultParser.
     */
    class ChallengeIntentContract :
        IntentContract<CodeVerificationInput, ChallengeResult>(ChallengeResultParser()) {

        /**
         * This when has no else branch, so the compiler requires these four cases to cover every
         * input kind.
         */
        override fun createIntent(context: Context, input: CodeVerificationInput): Intent = when (input) {
            is CodeVerificationInput.MobileVerification -> buildMobileVerificationIntent(context, input)
            is CodeVerificationInput.UsVerification -> buildUsVerificationIntent(context, input)
            is CodeVerificationInput.SmsChallenge -> buildSmsChallengeIntent(context, input)
            is CodeVerificationInput.EmailChallenge -> buildEmailChallengeIntent(context, input)
        }

        /**
         * No challenge data is sent, so allowAlternativeMethod falls back to true. The
         * registration-after-signup flag is passed through from the input.
         */
        private fun buildMobileVerificationIntent(context: Context, input: CodeVerificationInput.MobileVerification): Intent =
            Intent(context, CodeVerificationActivity::class.java)
                .putExtra("extra_mobile_number", input.mobileNumber)
                .putExtra("extra_screen_type", VerificationScreenType.SCA_VERIFICATION)
                .putExtra("extra_sca_registration_after_signup", input.registrationAfterSignup)

        /**
         * Carries only the number and screen type, so registrationAfterSignup reads false and
         * allowAlternativeMethod reads true.
         */
        private fun buildUsVerificationIntent(context: Context, input: CodeVerificationInput.UsVerification): Intent =
            Intent(context, CodeVerificationActivity::class.java)
                .putExtra("extra_mobile_number", input.mobileNumber)
                .putExtra("extra_screen_type", VerificationScreenType.US_VERIFICATION)

        /**
         * The SMS challenge always allows switching to the alternative method, matching the
         * relaunch in restartWithChallenge.
         */
        private fun buildSmsChallengeIntent(context: Context, input: CodeVerificationInput.SmsChallenge): Intent =
            Intent(context, CodeVerificationActivity::class.java)
                .putExtra("extra_sca_challenge_data", input.challengeData)
                .putExtra("extra_screen_type", VerificationScreenType.SCA_SMS_CHALLENGE)
                .putExtra("extra_allow_alternative_method", true)

        /**
         * Unlike the SMS challenge, the email challenge takes allowAlternativeMethod from the
         * caller's input.
         */
        private fun buildEmailChallengeIntent(context: Context, input: CodeVerificationInput.EmailChallenge): Intent =
            Intent(context, CodeVerificationActivity::class.java)
                .putExtra("extra_sca_challenge_data", input.challengeData)
                .putExtra("extra_screen_type", VerificationScreenType.SCA_EMAIL_CHALLENGE)
                .putExtra("extra_allow_alternative_method", input.allowAlternativeMethod)
    }
}
