/*
 * Drives a one-time-code screen for four screen types: SCA registration, SCA SMS challenge, SCA
 * email challenge and US mobile verification. The view calls the presenter's overrides, which
 * branch on ScreenType, run repository calls in launchInScope coroutines and answer only by
 * posting small (ScaView) -> Unit actions through postToView. A FormValidator must be built by
 * initFormValidator before onStart or setVerificationCode; it checks the typed code and feeds
 * submit-enabled and flag actions back to the view. SMS autofill runs in steps: onSmsReceived
 * starts the consent screen, onActivityResult with 2001 reads the message, and the six-digit code
 * found in it goes to the view through AutofillCodeAction.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import android.app.Activity
import android.content.Intent
import android.view.Menu
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.core.content.IntentCompat
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.sca.BaseScaPresenter
import com.fenretia.wallet.shared.utils.ConnectivityInfoProvider
import com.fenretia.wallet.shared.utils.RootCheckHelper
import kd.ScaSetupInteractor
import l60.AnalyticsTracker2
import n30.ScaChallengeData
import pc.MobileVerificationRepository
import q8.ScaContract
import com.fenretia.wallet.activation.ui.sca.ScaView
import q8.ScreenType
import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor
import app.auth3.NextStep as AuthType
import app.auth3.ModelProvider as PresenterFacade
import xc.AuthRepository
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import xc.LoginSharedPreferences
import com.fenretia.wallet.activation.domain.repository.ScaRepository
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import z90.DispatchersProvider
import z90.FormValidator
import com.solvibex.skrillpayments.core.network.error.ErrorType as AddCardErrorCode
import zs.ApiException2
import session.SessionStorage
import a50.CustomerSharedApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import java.util.regex.Pattern

/**
 * Anchored at both ends, so the whole string must be ASCII letters or digits; it is private to
 * this file and read only by isSixDigitCode, where "12ab56" passes and "12 456" fails.
 */
private val ALPHANUMERIC_PATTERN: Pattern =
    Pattern.compile("^[a-zA-Z0-9]+$")

/**
 * Passes most constructor dependencies straight to BaseScaPresenter; only the mobile verification
 * repository, the setup interactor and the dispatcher provider are kept as fields of this class.
 */
class CodeVerificationPresenter(
    private val mobileVerificationRepository: MobileVerificationRepository,
    private val scaSetupEventInteractor: ScaSetupInteractor,
    private val dispatchersProvider: DispatchersProvider,
    deviceProfileRepo: DeviceProfileAndroidHelper,
    resetPasswordInteractor: ResetPasswordInteractor,
    authRepository: AuthRepository,
    customerSharedApi: CustomerSharedApi,
    loginSharedPreferences: LoginSharedPreferences,
    rootCheckHelper: RootCheckHelper,
    connectivityInfoProvider: ConnectivityInfoProvider,
    tokenProvider: TokenProvider,
    sessionStorage: SessionStorage,
    scaRepository: ScaRepository,
    presenterFacade: PresenterFacade,
) : BaseScaPresenter<ScaView>(
    sessionStorage,
    scaRepository,
    deviceProfileRepo,
    resetPasswordInteractor,
    authRepository,
    customerSharedApi,
    loginSharedPreferences,
    rootCheckHelper,
    connectivityInfoProvider,
    tokenProvider,
    presenterFacade
), ScaContract {
    // Assigned only in initFormValidator; every read in this class goes through
    // requireFormValidator so that use before initialization fails with a readable message.
    private lateinit var formValidator: FormValidator

    private fun requireFormValidator(): FormValidator {
        // check throws IllegalStateException with this text, so calling onStart or
        // setVerificationCode before initFormValidator stops here.
        check(::formValidator.isInitialized) {
            "The form validator has not been initialized. Did you call initFormValidator()?"
        }
        return formValidator
    }

    // Called with the message returned by the consent screen. A null or empty message, and a
    // message with no usable code, are each reported to errorReporter and leave the input as it
    // is; otherwise the code reaches the view via AutofillCodeAction.
    private fun autoFillCode(message: String?) {
        if (message.isNullOrEmpty()) {
            errorReporter.report(IllegalStateException("Cannot parse empty sms message"))
            return
        }
        val code = getValidCodeFromMessage(message)
        // getValidCodeFromMessage gives null for messages under six characters and "" when no
        // standalone six-digit run exists, so both end here; "Code 12345" has ten characters,
        // gives "" and is reported.
        if (code.isNullOrEmpty()) {
            errorReporter.report(IllegalStateException("Cannot extract OTP from sms message"))
        } else {
            postToView(AutofillCodeAction(code))
        }
    }

    // Only an ApiException2 whose errorCode is VERIFICATION_CODE_ISSUE_FAILURE gets the dedicated
    // SMS-failure action; any other throwable goes to the base class's handleUnexpectedError.
    private fun showSmsRetrievingError(throwable: Throwable) {
        if (throwable is ApiException2 && throwable.errorCode == AddCardErrorCode.VERIFICATION_CODE_ISSUE_FAILURE) {
            postToView(SmsSentFailureAction)
        } else {
            super.handleUnexpectedError(throwable)
        }
    }

    // A null message posts nothing, so a failed challenge send without text leaves the screen
    // unchanged; showEmailErrorMsg below follows the same rule.
    private fun showSmsErrorMsg(message: String?) {
        message?.let { postToView(ShowSmsErrorAction(it)) }
    }

    private fun showEmailErrorMsg(message: String?) {
        message?.let { postToView(ShowEmailErrorAction(it)) }
    }

    // Loading is posted before the coroutine starts. On success ResendScaDoneAction hides loading
    // and empties the input; any failure goes straight to handleUnexpectedError, without the
    // SMS-specific check used for US resends.
    private fun resendScaVerificationCode(email: String) {
        postToView(ShowLoadingResendAction)
        launchInScope {
            runCatching {
                scaRepository.resendCode(email)
            }.onSuccess {
                postToView(ResendScaDoneAction)
            }.onFailure {
                handleUnexpectedError(it)
            }
        }
    }

    // Called from setupScreen for US verification. Failures pass through showSmsRetrievingError,
    // so a refused send shows SmsSentFailureAction instead of the generic error handling.
    private fun resendUsVerificationCode() {
        postToView(ShowLoadingResendUsAction)
        launchInScope {
            runCatching {
                mobileVerificationRepository.resendUsCode()
            }.onSuccess {
                postToView(ResendUsDoneAction)
            }.onFailure {
                showSmsRetrievingError(it)
            }
        }
    }

    // Runs action only when both values are non-null and returns its result, otherwise returns
    // null; the callers here ignore the result, so a missing cei or ei just skips the send.
    private fun <A : Any, B : Any, T> withNotNull(a: A?, b: B?, action: (A, B) -> T): T? =
        if (a != null && b != null) action(a, b) else null

    // Collects the validator's flow through launchFlow. distinctUntilChanged drops repeated
    // values, so emissions true, true, false post SetScaFlagAction(true) and then
    // SetScaFlagAction(false).
    private fun setUpFormValidation() = run {
        launchFlow(
            requireFormValidator().validationFlow.distinctUntilChanged().onEach { isScaEnabled ->
                postToView(SetScaFlagAction(isScaEnabled))
            }
        )
    }

    private fun showMessage(@StringRes message: Int) {
        postToView(ShowMessageResAction(message))
    }

    // Routes a submitted code by screen type. The challenge types need challenge data: with null
    // data nothing is sent and no loading is shown. Failure events get a per-type prefix; the SMS
    // branch, for example, builds "sca_ch_mobile_vrf_code_fail".
    private fun setupVerification(
        screenType: ScreenType,
        verificationCode: String,
        scaChallengeData: ScaChallengeData?,
        isScaRegistrationAfterSignup: Boolean,
    ) = when (screenType) {

        ScreenType.SCA_VERIFICATION -> verifyScaMobileCode(verificationCode, isScaRegistrationAfterSignup)

        ScreenType.SCA_SMS_CHALLENGE -> {
            val event = String.format("sca_ch_%s", "mobile_vrf_code_fail")
            scaChallengeData?.let {
                doScaSmsLogin(it.ei, it.cei, it.identifier, verificationCode, event)
            }
        }

        ScreenType.SCA_EMAIL_CHALLENGE -> {
            val event = String.format("sca_em_%s", "mobile_vrf_code_fail")
            scaChallengeData?.let {
                doScaEmailLogin(it.ei, it.cei, it.identifier, verificationCode, event)
            }
        }

        ScreenType.US_VERIFICATION -> verifyUsMobileCode(verificationCode)
    }

    // Loading is posted before the coroutine starts. When isScaEnabled is true,
    // onRegistrationStart runs before the request; complete is called only in onSuccess. Failures
    // go to handleScaError with "sca_rg_mobile_vrf_code_fail".
    private fun verifyScaMobileCode(messagePin: String, isScaEnabled: Boolean) {
        postToView(ShowLoadingAction)
        if (isScaEnabled) {
            scaSetupEventInteractor.onRegistrationStart()
        }

        launchInScope {
            runCatching {
                scaRepository.verifyCode(messagePin)
            }.onSuccess {
                // ScaVerifiedAction hides loading, then complete() runs, and only after that is
                // ScaFinishAction posted to close the screen.
                postToView(ScaVerifiedAction)
                if (isScaEnabled) {
                    scaSetupEventInteractor.complete()
                }
                postToView(ScaFinishAction)
            }.onFailure {
                val event = String.format("sca_rg_%s", "mobile_vrf_code_fail")
                super.handleScaError(it, event)
            }
        }
    }

    // Loading is posted first. On success the session's US-verification flag is stored before
    // UsVerifiedAction is posted to finish the screen. Failures use the unprefixed
    // "mobile_vrf_code_fail" event.
    private fun verifyUsMobileCode(code: String) {
        postToView(ShowLoadingUsAction)
        launchInScope {
            runCatching {
                mobileVerificationRepository.verifyUsCode(code)
            }.onSuccess {
                sessionStorage.setUsVerificationDone(true)
                postToView(UsVerifiedAction)
            }.onFailure {
                super.handleScaError(it, "mobile_vrf_code_fail")
            }
        }
    }

    // Builds a validator on the io dispatcher with a single field, the code input, checked by
    // isSixDigitCode. Its callback posts SetSubmitEnabledAction with the validity and the value.
    // This must run before onStart and setVerificationCode, because both use requireFormValidator.
    override fun initFormValidator() {
        formValidator = FormValidator.Builder(dispatchersProvider.io)
            .field(
                R.id.et_verification_code,
                { isSixDigitCode(it) }
            ) { value, valid ->
                postToView(SetSubmitEnabledAction(valid, value))
            }.build()
    }

    // Adds a prefix for each SCA type, so SCA_EMAIL_CHALLENGE with "x" tracks "sca_em_x";
    // US_VERIFICATION tracks the name unchanged.
    override fun trackScreenEvent(screenType: ScreenType, analyticsEvent: String) {
        val event = when (screenType) {
            ScreenType.SCA_VERIFICATION -> String.format("sca_rg_%s", analyticsEvent)
            ScreenType.SCA_SMS_CHALLENGE -> String.format("sca_ch_%s", analyticsEvent)
            ScreenType.SCA_EMAIL_CHALLENGE -> String.format("sca_em_%s", analyticsEvent)
            ScreenType.US_VERIFICATION -> analyticsEvent
        }
        AnalyticsTracker2.track(errorReporter, event)
    }

    override fun setupMenu(menu: Menu) {
        postToView(ShowMenuAction(menu))
    }

    // Posts the description for the screen type only when its input is present: a null value or a
    // null challenge posts nothing. For the email challenge the flag picks the link text:
    // didnt_receive_code when true, otherwise the send-new-code string.
    override fun setupDescription(
        screenType: ScreenType,
        value: String?,
        scaChallenge: ScaChallengeData?,
        isScaEnabled: Boolean,
    ) {
        when (screenType) {
            ScreenType.SCA_VERIFICATION ->
                value?.let { postToView(ShowVerificationCodeSentAction(it)) }

            ScreenType.SCA_SMS_CHALLENGE ->
                scaChallenge?.let { postToView(ShowSmsCodeSentAction(it)) }

            ScreenType.SCA_EMAIL_CHALLENGE -> {
                val message = if (isScaEnabled) {
                    R.string.didnt_receive_code
                } else {
                    R.string.mobile_verification_send_new_code_text
                }
                scaChallenge?.let { postToView(ShowEmailCodeSentAction(it, message)) }
            }

            ScreenType.US_VERIFICATION ->
                value?.let { postToView(ShowNewCodeSentAction(it)) }
        }
    }

    // Writes the code into the validator's code field instead of calling the view directly; this
    // needs initFormValidator to have run.
    override fun setVerificationCode(code: String?) {
        requireFormValidator().setFieldValue(R.id.et_verification_code, code)
    }

    override fun showException(exception: Exception) {
        errorReporter.report(exception)
    }

    // First step of SMS autofill: broadcasts with any action other than SMS_RETRIEVED_ACTION are
    // ignored. A SUCCESS status with a consent intent starts the consent screen through
    // StartSmsConsentAction, which uses request code 2001. A missing status, a non-success status
    // code or a missing consent intent is only reported to errorReporter, and nothing is posted to
    // the view.
    override fun onSmsReceived(intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) {
            return
        }
        // The typed IntentCompat lookup returns null when the extra is absent, which leads to the
        // last else branch.
        val status = IntentCompat.getParcelableExtra(intent, SmsRetriever.EXTRA_STATUS, Status::class.java)
        if (status != null) {
            if (status.statusCode == CommonStatusCodes.SUCCESS) {
                val smsRetrieverIntent = IntentCompat.getParcelableExtra(
                    intent,
                    SmsRetriever.EXTRA_CONSENT_INTENT,
                    Intent::class.java
                )
                if (smsRetrieverIntent != null) {
                    postToView(StartSmsConsentAction(smsRetrieverIntent))
                } else {
                    errorReporter.report(IllegalStateException("SMS retrieved consent intent is null"))
                }
            } else {
                errorReporter.report(IllegalStateException("Unsuccessful sms status: " + status.statusCode))
            }
        } else {
            errorReporter.report(IllegalStateException("SMS retrieved status is null"))
        }
    }

    // 1001 forwards the result code to the view without checking it. For 2001, autofill runs only
    // when the consent screen returned RESULT_OK with data, so a declined consent does nothing.
    // Any other request code is reported.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1001 -> postToView(ShowResultCodeAction(resultCode))
            // Result of the SMS user consent screen
            2001 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    autoFillCode(data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE))
                }
            }

            else -> errorReporter.report(IllegalStateException("Unhandled request code $requestCode"))
        }
    }

    // ShowScreenStateAction is posted before the type check, so the input is cleared even when
    // nothing is sent. SCA_VERIFICATION resends to originalContact only if it is non-null. The
    // challenge types resend on the same channel only when cei and ei are both present.
    // US_VERIFICATION throws IllegalStateException.
    override fun retryCurrentScaMethod(
        screenType: ScreenType,
        cei: String?,
        ei: String?,
        originalContact: String?,
    ) {
        postToView(ShowScreenStateAction)
        when (screenType) {
            ScreenType.SCA_VERIFICATION -> originalContact?.let {
                resendScaVerificationCode(it)
            }

            ScreenType.SCA_SMS_CHALLENGE -> withNotNull(cei, ei) { customerId, entityId ->
                sendScaSmsChallengeToCustomer(customerId, entityId)
            }

            ScreenType.SCA_EMAIL_CHALLENGE -> withNotNull(cei, ei) { customerId, entityId ->
                sendScaEmailChallengeToCustomer(customerId, entityId)
            }

            else -> {
                throw IllegalStateException("Unsupported screen type provided in retryCurrentScaMethod: $screenType")
            }
        }
    }

    // super.onStart runs first. setUpFormValidation then needs initFormValidator to have been
    // called earlier, or requireFormValidator throws.
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        postToView(TrackSubmitScreenAction)
        setUpFormValidation()
    }

    // For SCA_VERIFICATION and US_VERIFICATION the SMS-sent message is shown whatever isSuccess
    // and value are. The challenge types show a success message or, on failure, the error text,
    // which is skipped when value is null.
    override fun showCodeResult(screenType: ScreenType, value: String?, isSuccess: Boolean) {
        when (screenType) {
            ScreenType.SCA_VERIFICATION, ScreenType.US_VERIFICATION -> {
                showMessage(R.string.sms_sent_successfully)
            }

            ScreenType.SCA_SMS_CHALLENGE -> {
                if (isSuccess) {
                    showMessage(R.string.sms_sent_successfully)
                } else {
                    showSmsErrorMsg(value)
                }
            }

            ScreenType.SCA_EMAIL_CHALLENGE -> {
                if (isSuccess) {
                    showMessage(R.string.email_sent_successfully)
                } else {
                    showEmailErrorMsg(value)
                }
            }
        }
    }

    override fun loadSupport() {
        postToView(OpenSupportPageAction)
    }

    override fun getInputType(screenType: ScreenType): AuthType {
        // This when is exhaustive with no else branch, so a new ScreenType needs a branch here, as
        // it does in several other when blocks of this class.
        return when (screenType) {
            ScreenType.SCA_VERIFICATION,
            ScreenType.SCA_SMS_CHALLENGE,
            ScreenType.SCA_EMAIL_CHALLENGE -> AuthType.NONE

            ScreenType.US_VERIFICATION -> AuthType.PIN
        }
    }

    // Switches channel: an SMS challenge clears the input and sends an email challenge, and an
    // email challenge clears the input and sends an SMS one, each only when cei and ei are both
    // non-null. SCA_VERIFICATION opens the account page, and US_VERIFICATION throws.
    override fun tryAlternativeScaMethod(screenType: ScreenType, cei: String?, ei: String?) {
        when (screenType) {
            ScreenType.SCA_VERIFICATION -> postToView(OpenAccountPageAction)
            ScreenType.SCA_SMS_CHALLENGE -> {
                postToView(ResetScreenAction)
                withNotNull(cei, ei) { customerId, entityId ->
                    sendScaEmailChallengeToCustomer(customerId, entityId)
                }
            }

            ScreenType.SCA_EMAIL_CHALLENGE -> {
                postToView(ResetScreenEmailAction)
                withNotNull(cei, ei) { customerId, entityId ->
                    sendScaSmsChallengeToCustomer(customerId, entityId)
                }
            }

            else -> {
                throw IllegalStateException("Unsupported screen type provided in tryAlternativeScaMethod: $screenType")
            }
        }
    }

    // For an email challenge the flag decides between offering resend options and hiding the
    // resend option while sending the email at once; that send needs non-null challenge data.
    // US_VERIFICATION requests a fresh code on every setupScreen call.
    override fun setupScreen(
        screenType: ScreenType,
        scaChallenge: ScaChallengeData?,
        isScaEnabled: Boolean,
    ) {
        when (screenType) {
            ScreenType.SCA_VERIFICATION -> postToView(ShowResendSmsOptionsAction)
            ScreenType.SCA_SMS_CHALLENGE -> postToView(ShowSmsAlternativeAction)

            ScreenType.SCA_EMAIL_CHALLENGE -> {
                if (isScaEnabled) {
                    postToView(ShowEmailAlternativeAction)
                } else {
                    postToView(HideResendAction)
                    scaChallenge?.let { sendScaEmailChallengeToCustomer(it.cei, it.ei) }
                }
            }

            ScreenType.US_VERIFICATION -> resendUsVerificationCode()
        }
    }

    // The public entry point for a submitted code; all routing happens in setupVerification.
    override fun verifyCode(
        screenType: ScreenType,
        verificationCode: String,
        scaChallenge: ScaChallengeData?,
        isScaEnabled: Boolean,
    ) {
        setupVerification(screenType, verificationCode, scaChallenge, isScaEnabled)
    }

    companion object {
        /**
         * Accepts exactly six ASCII letters or digits, so "abc123" passes while "12345", "1234567"
         * and null fail.
         */
        private fun isSixDigitCode(mobileCode: String?): Boolean {
            return mobileCode != null &&
                mobileCode.length == 6 &&
                ALPHANUMERIC_PATTERN.matcher(mobileCode).matches()
        }

        /**
         * Returns null for a null message or one under six characters. The lookarounds reject
         * longer digit runs, so "1234567" yields "" rather than its first six digits.
         */
        @vd0.b_2
        @VisibleForTesting
        fun getValidCodeFromMessage(message: String?): String? {
            // Takes the first standalone run of six digits: "Your code is 123456." gives "123456".
            // A message with no such run gives "".
            return if (message != null && message.length >= 6) {
                "(?<!\\d)\\d{6}(?!\\d)".toRegex().find(message)?.value ?: ""
            } else {
                null
            }
        }
    }
}
