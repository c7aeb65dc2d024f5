/*
 * Drives a verification-code screen across four ScaVerificationType flows: SCA registration, SMS
 * challenge, email challenge and US mobile verification. Each override switches on the screen type
 * to choose the view text, the repository or base-class challenge call, and the analytics key;
 * results reach the view only through applyOnView. A FlowFormValidator, built in dismissDialog,
 * checks the typed code with isValidOtp and streams its validity to the view from onStart, so
 * dismissDialog must run before onStart or showCode. SMS User Consent broadcasts come in through
 * launchIntent, and the consent activity's result comes back to handleActivityResult, where the
 * six-digit code is pulled from the message text.
 */
package com.fenretia.wallet.activation.ui.sca

import android.app.Activity
import android.content.Intent
import android.view.Menu
import androidx.activity.result.ActivityResult
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.core.content.IntentCompat
import androidx.lifecycle.LifecycleOwner
import annotations.MethodMarker
import activation.sca.ScaChallengeData
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.fenretia.wallet.activation.data.network.error.MobileVerificationDataException
import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor
import com.fenretia.wallet.activation.domain.repository.AuthenticationRepository
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import com.fenretia.wallet.activation.domain.repository.LoginSharedPreferences
import com.fenretia.wallet.activation.domain.repository.ScaRepository
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.fenretia.wallet.activation.ui.mobileverification.ScaSetupEventInteractor
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.utils.FlowFormValidator
import activityresult.ResultProvider
import activityresult.isNonBlank
import app.auth.CustomerRepository
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import app.auth3.ModelProvider
import app.auth3.NextStep
import res.ConsentKeys
import res.ViewIds
import app.recaptcha.RootCheckHelper
import session.ConnectionStatus
import session.SessionStorage
import app.activation.repository.MobileVerificationRepository

/**
 * Only the first three constructor arguments are kept here; the rest go straight to
 * BaseScaPresenter, so scaRepository, sessionStorage, analyticsTracker and the launchCoroutine and
 * applyOnView helpers used below come from the base class.
 */
class CodeVerificationPresenter(
    private val mobileVerificationRepository: MobileVerificationRepository,
    private val scaSetupEventInteractor: ScaSetupEventInteractor,
    private val dispatchersProvider: ResultProvider,
    deviceProfileRepo: DeviceProfileAndroidHelper,
    resetPasswordInteractor: ResetPasswordInteractor,
    authRepository: AuthenticationRepository,
    customerSharedApi: CustomerRepository,
    loginSharedPreferences: LoginSharedPreferences,
    rootCheckHelper: RootCheckHelper,
    connectivityInfoProvider: ConnectionStatus,
    tokenProvider: TokenProvider,
    sessionStorage: SessionStorage,
    scaRepository: ScaRepository,
    presenterFacade: ModelProvider,
) : BaseScaPresenter<ScaVerificationView>(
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
), ScaView2 {

    /**
     * Null until dismissDialog builds it, and read only through formValidator, which throws
     * IllegalStateException while it is still null.
     */
    private var validator: FlowFormValidator? = null

    companion object {

        /**
         * Accepts one or more ASCII letters or digits; the length is checked separately in
         * isValidOtp.
         */
        private val OTP_PATTERN = Pattern.compile("^[a-zA-Z0-9]+$")

        /**
         * True only for exactly six ASCII letters or digits: "A1b2C3" and "123456" pass, while
         * "12345", "1234567" and "12 456" fail. Null fails before the matcher runs.
         */
        fun isValidOtp(mobileCode: String?): Boolean =
            mobileCode != null && mobileCode.length == 6 && OTP_PATTERN.matcher(mobileCode).matches()

        /**
         * The lookbehind and lookahead reject six digits inside a longer run of digits, so a
         * message that is only "1234567" yields an empty string, not "123456". Only messages of
         * six or more characters are scanned.
         */
        @MethodMarker
        @VisibleForTesting
        fun extractOtpFromSmsMessage(smsMessage: String?): String? =
            if (smsMessage != null && smsMessage.length >= 6) {
                // Takes the first standalone run of six digits: "Code 123456, valid 10 min" gives
                // "123456". A message shorter than 6 characters gives null, and one with no such
                // run gives an empty string.
                "(?<!\\d)\\d{6}(?!\\d)".toRegex().find(smsMessage)?.value ?: ""
            } else {
                null
            }

    }

    /**
     * showCode and setUpFormValidation both go through this getter, so calling either before
     * dismissDialog crashes with this message instead of doing nothing.
     */
    private val formValidator: FlowFormValidator
        get() = validator
            ?: error("The form validator has not been initialized. Did you call initFormValidator()?")

    /**
     * Receives the message text from the consent activity's result. A missing or empty message is
     * logged as an error and nothing else happens.
     */
    private fun handleSmsMessage(smsMessage: String?) {
        if (smsMessage.isNullOrEmpty()) {
            analyticsTracker.logError(
                IllegalStateException("Cannot parse empty sms message")
            )
            return
        }
        val otp = extractOtpFromSmsMessage(smsMessage)
        // Both a null result (short message) and an empty one (no six-digit run) end here as a
        // logged error, and the view is not touched.
        if (!otp.isNullOrEmpty()) {
            // A usable code is passed to the view's showOtpError and an autofill event is tracked.
            applyOnView {
                trackEvent("mobile_vrf_code_autofill")
                showOtpError(otp)
            }
        } else {
            analyticsTracker.logError(
                IllegalStateException("Cannot extract OTP from sms message")
            )
        }
    }

    /**
     * Only the single VerificationCodeIssueFailureError value, compared by equality, is handled
     * here: the event is tracked, progress is hidden and the input is cleared without the base
     * error handling. Every other throwable goes to the base handleError.
     */
    private fun handleSendError(throwable: Throwable) {
        if (throwable == MobileVerificationDataException.VerificationCodeIssueFailureError) {
            applyOnView {
                trackEvent("mobile_vrf_sms_sent_fail")
                hideProgress()
                clearInput()
            }
        } else {
            super.handleError(throwable)
        }
    }

    /**
     * When the recipient is null, no message is shown.
     */
    private fun showSmsCodeSentTo(recipient: String?) {
        if (recipient != null) applyOnView { showCodeSentTo(recipient) }
    }

    /**
     * When the recipient is null, no message is shown.
     */
    private fun showEmailSentTo(recipient: String?) {
        if (recipient != null) applyOnView { showEmailSent(recipient) }
    }

    private fun showStringResource(@StringRes resId: Int) {
        applyOnView { showMessage(resId) }
    }

    /**
     * Registers the same mobile number again through scaRepository to get a new code. Unlike the
     * US resend, a failure goes to the generic handleError and not to handleSendError.
     */
    private fun resendScaVerificationCode(mobileNumber: String) {
        applyOnView {
            showProgress()
        }
        launchCoroutine {
            runCatching {
                scaRepository.registerMobileNumber(mobileNumber)
            }.onSuccess {
                applyOnView {
                    hideProgress()
                    // An empty string is passed, so the view gets no recipient to display.
                    showChallengeSent("")
                }
            }.onFailure { exception ->
                handleError(exception)
            }
        }
    }

    /**
     * Resends for the US flow. A failure goes through handleSendError, so an issue failure clears
     * the input instead of taking the base error path.
     */
    private fun resendUsVerificationCode() {
        applyOnView {
            showProgress()
        }
        launchCoroutine {
            runCatching {
                mobileVerificationRepository.requestMobileVerification()
            }.onSuccess {
                applyOnView {
                    trackEvent("mobile_vrf_sms_sent_success")
                    hideProgress()
                    showChallengeSent("")
                }
            }.onFailure { exception ->
                handleSendError(exception)
            }
        }
    }

    /**
     * Because of distinctUntilChanged, the view gets setValidState only when validity changes, not
     * on every keystroke. onStart does not keep the returned Job, so only the scope behind
     * collectInPresenterScope ends the collection.
     */
    private fun setUpFormValidation(): Job {
        return formValidator.validationState
                .distinctUntilChanged()
                .onEach { isValid ->
                    applyOnView {
                        setValidState(isValid)
                    }
                }
                .collectInPresenterScope()
    }

    /**
     * Runs block and returns its result only when both values are non-null; otherwise it returns
     * null and block is never called. This way a challenge is sent only when both event ids are
     * present.
     */
    private fun <T1, T2, R> ifBothPresent(v1: T1?, v2: T2?, block: (T1, T2) -> R): R? {
        return if (v1 == null || v2 == null) null else block(v1, v2)
    }

    override fun setupMenu(menu: Menu) {
        applyOnView {
            showMenu(menu)
        }
    }

    /**
     * Only RESULT_OK with non-null data is handled. A cancelled consent dialog or a result without
     * data is ignored and not logged.
     */
    override fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                handleSmsMessage(data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE))
            }
        }
    }

    /**
     * Validation collection starts here, so the validator must already have been built by
     * dismissDialog.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        applyOnView {
            trackEvent("mobile_vrf_submit_code_scr")
        }
        setUpFormValidation()
    }

    /**
     * Writes the code into the validator's verificationCode field, which runs isValidOtp and the
     * field callback registered in dismissDialog.
     */
    override fun showCode(code: String?) {
        formValidator.setValue(ViewIds.verificationCode, code)
    }

    override fun launchIntent(intent: Intent) {
        // Handles the SMS User Consent broadcast and passes its consent intent to the view
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            // A null status is logged. Any status code other than SUCCESS falls through with no
            // logging and no change to the view.
            val smsRetrieverStatus = IntentCompat.getParcelableExtra(
                intent,
                SmsRetriever.EXTRA_STATUS,
                Status::class.java
            )
            if (smsRetrieverStatus == null) {
                analyticsTracker.logError(
                    IllegalStateException("SMS retrieved status is null")
                )
            } else if (smsRetrieverStatus.statusCode == CommonStatusCodes.SUCCESS) {
                // Get consent intent
                val consentIntent = IntentCompat.getParcelableExtra(
                    intent,
                    SmsRetriever.EXTRA_CONSENT_INTENT,
                    Intent::class.java
                )
                // Only a consent intent that is present is handed to the view to launch; a missing
                // one is logged instead.
                if (consentIntent != null) {
                    applyOnView {
                        launchActivity(consentIntent)
                    }
                } else {
                    analyticsTracker.logError(
                        IllegalStateException("SMS retrieved consent intent is null")
                    )
                }
            }
        }
    }

    /**
     * Builds and stores a new validator, replacing any earlier one. The field callback shows the
     * loading indicator only while the value is invalid and passes isNonBlank, so a valid
     * six-character code always hides it.
     */
    override fun dismissDialog() {
        validator = FlowFormValidator.Builder(dispatchersProvider.getResponse())
            .addValidatedField<String>(ViewIds.verificationCode, { isValidOtp(it) }) { mobileCode, isValid ->
                applyOnView {
                    setLoadingVisible(!isValid && mobileCode.isNonBlank())
                }
            }
            .build()
    }

    override fun handleResultCode(resultCode: Int) {
        applyOnView {
            handleResultCodeValue(resultCode)
        }
    }

    /**
     * SCA_VERIFICATION shows loading and opens an external account page. SMS_CHALLENGE sends an
     * email challenge and EMAIL_CHALLENGE sends an SMS one, each only when both ids are present;
     * loading is shown even when neither is sent. US_VERIFICATION reaches the else branch and
     * throws IllegalStateException.
     */
    override fun trackScreenEvent(
        screenType: ScaVerificationType,
        clientEventId: String?,
        eventId: String?
    ) {
        when (screenType) {
            ScaVerificationType.SCA_VERIFICATION -> {
                applyOnView { showLoadingState() }

                applyOnView { openUrl("https://account.wallet.example/") }
            }

            ScaVerificationType.SCA_SMS_CHALLENGE -> {
                applyOnView { showLoadingState() }

                ifBothPresent(clientEventId, eventId) { it1, it2 ->
                    sendScaEmailChallengeToCustomer(
                        it1,
                        it2
                    )
                }
            }

            ScaVerificationType.SCA_EMAIL_CHALLENGE -> {
                applyOnView { showLoadingState() }

                ifBothPresent(clientEventId, eventId) { it1, it2 ->
                    sendScaSmsChallengeToCustomer(
                        it1,
                        it2
                    )
                }
            }

            else -> error("Unsupported screen type provided in tryAlternativeScaMethod: $screenType")
        }
    }

    /**
     * Adds a prefix to the event by flow: "code_fail" becomes "sca_rg_code_fail",
     * "sca_ch_code_fail" or "sca_em_code_fail", and US events are left unchanged. This when has no
     * else, so it compiles only while these four cases cover every ScaVerificationType.
     */
    override fun trackAnalyticsEvent(screenType: ScaVerificationType, analyticsEvent: String) {
        val event = when (screenType)  {
            ScaVerificationType.SCA_VERIFICATION -> "sca_rg_%s".format(analyticsEvent)
            ScaVerificationType.SCA_SMS_CHALLENGE -> "sca_ch_%s".format(analyticsEvent)
            ScaVerificationType.SCA_EMAIL_CHALLENGE -> "sca_em_%s".format(analyticsEvent)
            ScaVerificationType.US_VERIFICATION -> analyticsEvent
        }
        analyticsTracker.trackEvent(event)
    }

    /**
     * Registration and US flows always show the generic resent message, whatever isRetry is. For
     * challenges, a retry shows a resent message, and a first send names the recipient, or shows
     * nothing if the recipient is null.
     */
    override fun sendCodeTo(screenType: ScaVerificationType, recipient: String?, isRetry: Boolean) {
        when (screenType) {
            ScaVerificationType.SCA_VERIFICATION, ScaVerificationType.US_VERIFICATION -> {
                showStringResource(ConsentKeys.codeResentMessage)
            }

            ScaVerificationType.SCA_SMS_CHALLENGE -> {
                if (isRetry) {
                    showStringResource(ConsentKeys.codeResentMessage)
                } else {
                    showSmsCodeSentTo(recipient)
                }
            }

            ScaVerificationType.SCA_EMAIL_CHALLENGE -> {
                if (isRetry) {
                    showStringResource(ConsentKeys.emailResentMessage)
                } else {
                    showEmailSentTo(recipient)
                }
            }
        }
    }

    /**
     * Chooses the description, the displayed recipient and the option text. Registration and SMS
     * challenge always offer switching methods, the email challenge offers it only when
     * allowAlternativeMethod is true, and US never does. A null mobileNumber or scaChallengeData
     * means nothing is shown.
     */
    override fun openMobileVerification(
        screenType: ScaVerificationType,
        mobileNumber: String?,
        scaChallengeData: ScaChallengeData?,
        allowAlternativeMethod: Boolean
    ) {
        when (screenType) {
            ScaVerificationType.SCA_VERIFICATION -> {
                mobileNumber?.let {
                    applyOnView {
                        showResendPrompt(
                            ConsentKeys.mobileCodeSentDescription,
                            mobileNumber,
                            ConsentKeys.resendOrSwitchMethod
                        )
                    }
                }
            }

            ScaVerificationType.SCA_SMS_CHALLENGE -> {
                scaChallengeData?.let {
                    applyOnView {
                        showResendPrompt(
                            ConsentKeys.smsCodeSentDescription,
                            scaChallengeData.recipient,
                            ConsentKeys.resendOrSwitchMethod
                        )
                    }
                }
            }

            ScaVerificationType.SCA_EMAIL_CHALLENGE -> {
                val i1 = if (allowAlternativeMethod) ConsentKeys.resendOrSwitchMethod else ConsentKeys.resendCodeOnly
                scaChallengeData?.let {
                    applyOnView {
                        showResendPrompt(
                            ConsentKeys.emailCodeSentDescription,
                            scaChallengeData.recipient,
                            i1
                        )
                    }
                }
            }

            ScaVerificationType.US_VERIFICATION -> {
                mobileNumber?.let {
                    applyOnView {
                        showResendPrompt(
                            ConsentKeys.smsCodeSentDescription,
                            mobileNumber,
                            ConsentKeys.resendCodeOnly
                        )
                    }
                }
            }
        }
    }

    /**
     * Routes a submitted code to the verifier for its flow; submitVerificationCode is its only
     * caller.
     */
    private fun dispatchVerificationCode(
        screenType: ScaVerificationType,
        verificationCode: String,
        scaChallengeData: ScaChallengeData?,
        isScaRegistrationAfterSignup: Boolean,
        redirectId: String?
    ) {
        when (screenType) {
            ScaVerificationType.SCA_VERIFICATION -> {
                verifyScaMobileCode(
                    code = verificationCode,
                    isScaRegistrationAfterSignup = isScaRegistrationAfterSignup,
                    redirectId = redirectId,
                )
            }

            ScaVerificationType.SCA_SMS_CHALLENGE -> {
                verifySmsChallengeCode(
                    smsCode = verificationCode,
                    scaChallengeData = scaChallengeData,
                    redirectId = redirectId
                )
            }

            ScaVerificationType.SCA_EMAIL_CHALLENGE -> {
                verifyEmailChallengeCode(
                    emailCode = verificationCode,
                    scaChallengeData = scaChallengeData,
                    redirectId = redirectId
                )
            }

            ScaVerificationType.US_VERIFICATION -> {
                verifyUsMobileCode(
                    code = verificationCode,
                    redirectId = redirectId
                )
            }
        }
    }

    /**
     * The failure key is fixed to "sca_em_mobile_vrf_code_fail", which matches
     * trackAnalyticsEvent's email prefix. Without challenge data the code is dropped silently and
     * no progress is shown.
     */
    private fun verifyEmailChallengeCode(
        emailCode: String,
        scaChallengeData: ScaChallengeData?,
        redirectId: String?
    ) {
        val analyticEventKey = "sca_em_%s".format("mobile_vrf_code_fail")
        scaChallengeData?.let {
            doScaEmailLogin(
                it.eventId,
                it.clientEventId,
                it.email,
                emailCode,
                analyticEventKey,
                redirectId,
            )
        }
    }

    /**
     * Works like the email path but uses the "sca_ch_" failure key; null challenge data again
     * drops the code without any view change.
     */
    private fun verifySmsChallengeCode(
        smsCode: String,
        scaChallengeData: ScaChallengeData?,
        redirectId: String?
    ) {
        val analyticEventKey = "sca_ch_%s".format("mobile_vrf_code_fail")
        scaChallengeData?.let {
            doScaSmsLogin(
                it.eventId,
                it.clientEventId,
                it.email,
                smsCode,
                analyticEventKey,
                redirectId,
            )
        }
    }

    /**
     * Progress is shown before the call and is hidden here only on success; on failure
     * handleAuthFailureResponse takes over with the key "sca_rg_mobile_vrf_code_fail". The setup
     * interactor is told about start and completion only for registration after signup, and hears
     * nothing on failure.
     */
    private fun verifyScaMobileCode(
        code: String,
        isScaRegistrationAfterSignup: Boolean,
        redirectId: String?,
    ) {
        applyOnView { showProgress() }
        if (isScaRegistrationAfterSignup) scaSetupEventInteractor.onVerificationStarted()
        launchCoroutine {
            runCatching {
                scaRepository.verifyMobileNumber(code)
            }.onSuccess {
                applyOnView { hideProgress() }
                if (isScaRegistrationAfterSignup) scaSetupEventInteractor.onVerificationCompleted()

                applyOnView {
                    setDataPreferencesOnboarding(true)
                }
            }.onFailure {
                val analyticEventKey = "sca_rg_%s".format("mobile_vrf_code_fail")
                handleAuthFailureResponse(it, analyticEventKey, redirectId)
            }
        }
    }

    /**
     * On success, biometrics are marked enabled in session storage before the view continues with
     * setDataPreferencesOnboarding(false). The failure key has no prefix, matching
     * trackAnalyticsEvent's US case.
     */
    private fun verifyUsMobileCode(
        code: String,
        redirectId: String?,
    ) {
        applyOnView { showProgress() }
        launchCoroutine {
            runCatching {
                mobileVerificationRepository.verifyCode(code)
            }.onSuccess {
                sessionStorage.isBiometricEnabled = true

                applyOnView {
                    trackEvent("mobile_vrf_code_success")
                    hideProgress()
                    setDataPreferencesOnboarding(false)
                }
            }.onFailure {
                handleAuthFailureResponse(it, "mobile_vrf_code_fail", redirectId)
            }
        }
    }

    /**
     * Only US verification leads to the PIN step; every SCA type returns NONE.
     */
    override fun getScaController(screenType: ScaVerificationType): NextStep {
        return when (screenType) {
            ScaVerificationType.SCA_VERIFICATION, ScaVerificationType.SCA_SMS_CHALLENGE, ScaVerificationType.SCA_EMAIL_CHALLENGE -> {
                NextStep.NONE
            }
            ScaVerificationType.US_VERIFICATION -> {
                NextStep.PIN
            }
        }
    }

    /**
     * Sets the two option buttons for each flow. An email challenge with no alternative skips the
     * buttons, shows the success screen and, if challenge data exists, sends the email challenge
     * again. US verification requests a fresh code instead of touching the buttons.
     */
    override fun showScaChallenge(
        screenType: ScaVerificationType,
        scaChallengeData: ScaChallengeData?,
        allowAlternativeMethod: Boolean
    ) {
        when (screenType) {
            ScaVerificationType.SCA_VERIFICATION -> {
                applyOnView {
                    setButtonTitles(
                        ConsentKeys.smsOptionsTitle,
                        ConsentKeys.useAnotherAccountOption
                    )
                }
            }

            ScaVerificationType.SCA_SMS_CHALLENGE -> {
                applyOnView {
                    setButtonTitles(
                        ConsentKeys.smsOptionsTitle,
                        ConsentKeys.switchToEmailOption
                    )
                }
            }

            ScaVerificationType.SCA_EMAIL_CHALLENGE -> {
                if (allowAlternativeMethod) {
                    applyOnView {
                        setButtonTitles(
                            ConsentKeys.emailOptionsTitle,
                            ConsentKeys.switchToSmsOption
                        )
                    }
                } else {
                    applyOnView {
                        showSuccessScreen()
                    }
                    scaChallengeData?.let {
                        sendScaEmailChallengeToCustomer(
                            it.clientEventId,
                            it.eventId
                        )
                    }
                }
            }

            ScaVerificationType.US_VERIFICATION -> {
                resendUsVerificationCode()
            }
        }
    }

    /**
     * The exception is only logged; the user sees nothing.
     */
    override fun showError(exception: Exception) {
        analyticsTracker.logError(exception)
    }

    override fun submitVerificationCode(
        screenType: ScaVerificationType,
        verificationCode: String,
        scaChallengeData: ScaChallengeData?,
        isScaRegistrationAfterSignup: Boolean,
        redirectId: String?
    ) {
        dispatchVerificationCode(screenType, verificationCode, scaChallengeData, isScaRegistrationAfterSignup, redirectId)
    }

    override fun navigateBack() {
        applyOnView { openLink("https://www.wallet.example/en/support/") }
    }

    /**
     * The success and loading states are shown before the flow is checked. Registration resends to
     * the given number, and each challenge resends on its own channel when both ids exist. US
     * verification throws from the else branch after the view has already changed state.
     */
    override fun openSmsVerification(
        screenType: ScaVerificationType,
        clientEventId: String?,
        eventId: String?,
        mobileNumber: String?
    ) {
        applyOnView {
            showSuccessScreen()
            showLoadingState()
        }

        when (screenType) {
            ScaVerificationType.SCA_VERIFICATION -> {
                mobileNumber?.let { resendScaVerificationCode(it) }
            }

            ScaVerificationType.SCA_SMS_CHALLENGE -> {
                ifBothPresent(clientEventId, eventId) { it1, it2 ->
                    sendScaSmsChallengeToCustomer(
                        it1,
                        it2
                    )
                }
            }

            ScaVerificationType.SCA_EMAIL_CHALLENGE -> {
                ifBothPresent(clientEventId, eventId) { it1, it2 ->
                    sendScaEmailChallengeToCustomer(
                        it1,
                        it2
                    )
                }
            }

            else -> error("Unsupported screen type provided in retryCurrentScaMethod: $screenType")
        }
    }

}
