/*
 * Runs a registration screen. It builds a debounced form validator over the name, email, password,
 * country, currency, state, bonus-code and terms fields, feeds every view callback into it, and
 * enables the next button whenever the whole form validates. Choosing a country sets the state,
 * currency, terms and bonus UI. A sign-up click goes through a processor that, once onStart has
 * subscribed, runs one registration at a time: captcha, integrity token, network registration,
 * token storage, analytics, a verification holder and a Smart Lock credential save. Failures go to
 * handleSignUpError, and success continues in onSignUpSuccess, which branches on the verification
 * status.
 */
package com.solvibex.skrillpayments.v2.ui.registration

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.core.os.BundleCompat
import androidx.core.util.Pair
import cylanix.SecurePromptManager as Biometrics
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.activation.api.network.error.ActivationDataException
import com.fenretia.wallet.activation.data.network.error.AccountStatusDataException
import com.fenretia.wallet.activation.data.network.model.LiteRegistrationResponse
import com.fenretia.wallet.activation.data.util.GoogleSmartLockAndroidHelper
import com.fenretia.wallet.activation.domain.RegistrationEventTracker
import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig
import com.fenretia.wallet.activation.domain.repository.BonusCampaignsRepository
import com.fenretia.wallet.activation.domain.repository.CaptchaRepository
import com.fenretia.wallet.activation.domain.repository.PlayIntegrityTokenRepository
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.fenretia.wallet.activation.domain.repository.model.AuthenticationTokenHeadersConfiguration
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupResult
import com.fenretia.wallet.activation.ui.login.LoginResult
import com.fenretia.wallet.activation.ui.signup.CurrencySelectionResult as CurrencyPickerResult
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.privacysettings.ui.marketingpreferences.MarketingPreferencesResult
import com.fenretia.wallet.search.ui.state.SearchState as StateSearchResult
import com.fenretia.wallet.userprofile.api.model.MarketingPreferenceSettings
import com.fenretia.wallet.utils.FlowFormValidator
import com.fenretia.wallet.utils.Optional
import activityresult.ValidationUtils as StringValidator
import country.CountryResult as CountryPickerResult
import app.currency4.EvraRelMapper
import app.navigation.SuspendAction as DashboardSharedApi
import account.config.EmailVerificationConfig as EmailVerificationArgs
import io.reactivex.Single
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import legal.LegalDisclosure
import legal.RegistrationDocumentType
import marketing.PreferenceSettingsMapper as MarketingPreferencesMapper
import app.marketing.preferences.MarketingPreferences
import app.errors.ErrorCode as DataErrorReason
import app.auth3.ModelProvider as PresenterFacade
import app.activation.repository.ValidatePasswordRepository as PasswordRepository
import app.activation.repository.RegistrationRepository
import app.auth2.VerificationResult as EmailVerificationStatus
import app.auth2.RegistrationParams
import session.CountryResolver as CountryNameRepository
import session.CurrencyRepository
import session.CountryWalletMapper as StateRepository
import activation.interactor.LoadSignUpInteractor
import app.signup.model.EmailVerificationData as EmailVerificationHolder
import wallet.model.State as CountryState
import kotlinx.coroutines.Dispatchers
import com.solvibex.skrillpayments.v2.ui.registration.SignUpScreen as SignUpView
import com.solvibex.skrillpayments.v2.ui.registration.RegistrationDependencies as SignUpClickParameters
import com.solvibex.skrillpayments.v2.ui.registration.SignUpClickException as SignUpException
import java.util.concurrent.TimeUnit

/**
 * Presenter behind SignUpView. Every view update goes through applyOnView, so updates made while
 * no view is attached are skipped. The validator must be built by onViewCreated before any
 * callback that writes a field value.
 */
class SignUpPresenter(
    private val captchaRepo: CaptchaRepository,
    private val registrationRepo: RegistrationRepository,
    private val currencyRepo: CurrencyRepository,
    private val passwordRepo: PasswordRepository,
    private val googleSmartLock: GoogleSmartLockAndroidHelper,
    private val stateRepository: StateRepository,
    // Email of the account being registered (read back after biometrics setup).
    private val dashboardSharedApi: DashboardSharedApi,
    private val referralLinkProviderRepository: ReferralLinkProviderRepository,
    private val tokenProvider: TokenProvider,
    private val bonusCampaignsRepository: BonusCampaignsRepository,
    private val activationRemoteConfig: ActivationRemoteConfig,
    private val currencyMapper: EvraRelMapper,
    private val countryNameRepository: CountryNameRepository,
    private val marketingPreferencesMapper: MarketingPreferencesMapper,
    private val playIntegrityTokenRepository: PlayIntegrityTokenRepository,
    private val loadSignUpInteractor: LoadSignUpInteractor,
    private val biometrics: Biometrics,
    private val registrationEventTracker: RegistrationEventTracker,
    presenterFacade: PresenterFacade,
) : BasePresenter<SignUpView>(presenterFacade), SignUpContract {

    /**
     * Built only in setUpFormFields. Every setValue call before onViewCreated hits an
     * uninitialised lateinit and throws. The terms validator also reads the current country back
     * from it.
     */
    private lateinit var formValidator: FlowFormValidator
    /**
     * Holds the email of the last registration. performRegistration and onSignUpSuccess write it,
     * and onBiometricsSetupResult reads it. While it is null, a biometrics result shows no prompt.
     */
    private val session = object { var email: String? = null }

    /**
     * onSignUpClicked pushes into it and subscribeToSignUpClicks consumes it. A PublishProcessor
     * does not buffer, so clicks emitted before onStart subscribes are lost.
     */
    private val signUpClicks: io.reactivex.processors.PublishProcessor<SignUpClickParameters> = io.reactivex.processors.PublishProcessor.create()
    /**
     * The first currency returned by loadSignUpData. updateCurrencyForCountry uses it as a
     * fallback when a country's default currency code is not found.
     */
    private var selectedCurrency: EvraRel? = null

    /**
     * Analytics event names, bundle keys and analytics data keys, exposed so tests can assert on
     * them.
     */
    companion object {
        /**
         * Passed as the debounce argument of FlowFormValidator.Builder, together with
         * Dispatchers.Default.
         */
        @VisibleForTesting
        const val DEBOUNCE_TIMEOUT = 300L

        @VisibleForTesting
        const val EVENT_CREDENTIALS_STORED = "smart_lock_store_credentials_stored"

        @VisibleForTesting
        const val EVENT_REGISTRATION_ERROR = "registration_error"

        @VisibleForTesting
        const val EVENT_REGISTRATION_FAILURE = "registration_failure"

        @VisibleForTesting
        const val EVENT_REGISTRATION_PASSWORD_VALIDATION_FAILED = "registration_password_validation_failed"

        @VisibleForTesting
        const val EVENT_REGISTRATION_SCREEN_DISPLAYED = "registration_screen_displayed"

        @VisibleForTesting
        const val EVENT_REGISTRATION_SUCCESS = "registration_success"

        @VisibleForTesting
        const val EVENT_STORE_CREDENTIALS_PROMPT = "smart_lock_store_credentials_prompt"

        /**
         * Key of the launch bundle that prefillFields reads to pre-enter the email.
         */
        @VisibleForTesting
        const val EXTRA_EMAIL = "extra_email"

        /**
         * Key under which restoreState finds a saved verification holder after recreation.
         */
        @VisibleForTesting
        const val EXTRA_EMAIL_VERIFICATION_HOLDER = "extra_email_verification_holder"

        @VisibleForTesting
        const val EXTRA_MARKETING_PREFERENCES = "extra_marketing_preferences"

        /**
         * This key and the UTM keys below are data keys on the registration_success event that
         * trackRegistrationSuccess builds.
         */
        @VisibleForTesting
        const val KEY_STATUS = "status"

        @VisibleForTesting
        const val KEY_UTM_CAMPAIGN = "utm_campaign"

        @VisibleForTesting
        const val KEY_UTM_CONTENT = "utm_content"

        @VisibleForTesting
        const val KEY_UTM_MEDIUM = "utm_medium"

        @VisibleForTesting
        const val KEY_UTM_SOURCE = "utm_source"

        @VisibleForTesting
        const val KEY_UTM_TERM = "utm_term"
    }

    /**
     * A non-null state is written to the validator and shown on the view. A null state only hides
     * the field, so the validator keeps any state it already holds for input_state.
     */
    private fun setState(state: CountryState?) {
        val isSelected = state != null
        if (isSelected) {
            formValidator.setValue(R.id.input_state, state)
        }
        applyOnView {
            setState(state)
            setStateVisible(isSelected)
        }
    }

    /**
     * The currency picker is disabled for Canada and the USA. When the country has a default
     * currency id, the code is looked up off the main path and mapped. If the lookup returns null,
     * selectedCurrency is used instead. If the lookup throws, the result is null, setCurrency
     * ignores it, and the current currency stays.
     */
    private fun updateCurrencyForCountry(country: Country) {
        applyOnView { setCurrencyEnabled(!country.isCanadaOrUsa) }

        country.defaultCurrencyId?.let { currencyCode ->
            launchCoroutine {
                val currency = runCatching {
                    currencyRepo.getCurrencyByCode(currencyCode)?.let { currencyMapper.toEvraRel(it) }
                        ?: selectedCurrency
                }.getOrNull()
                setCurrency(currency)
            }
        }
    }

    /**
     * A null currency is a no-op. Failed lookups and missing bundle entries therefore never clear
     * a chosen currency.
     */
    private fun setCurrency(currency: EvraRel?) {
        if (currency == null) return
        formValidator.setValue(R.id.input_currency, currency)
        applyOnView { setCurrency(currency) }
    }

    /**
     * The country is written to the validator before the view is updated, so the terms validator
     * sees the new country. For Canada and the USA the currency field is hidden, the terms
     * checkbox is shown, and the promo-code check runs. Every other country gets the terms dialog
     * straight away.
     */
    private fun setCountry(country: Country?) {
        country ?: return
        formValidator.setValue(R.id.input_country, country)
        val isCanadaOrUsa = country.isCanadaOrUsa
        val countryName = countryNameRepository.getCountryName(country.isoCode)

        applyOnView {
            setCurrencyVisible(!isCanadaOrUsa)
            setCurrencyEnabled(!isCanadaOrUsa)
            showSelectedCountryName(country, countryName)
            setTermsCheckboxVisible(isTermsCheckRequired(country.isoCode))
        }

        if (isCanadaOrUsa) {
            showBonusFieldIfCampaignIsActive()
        } else {
            applyOnView { showTermsDialog() }
        }
    }

    private fun updateStateForCountry(country: Country) {
        // For Canada and the USA, the first entry of getWalletsForCountry becomes the default
        // state. For other countries null is passed, which hides the state field.
        setState(if (country.isCanadaOrUsa) stateRepository.getWalletsForCountry(country)[0] else null)
    }

    /**
     * Exact three-letter match: "CAN" and "USA" require the checkbox, while "can" or "DEU" do not.
     */
    private fun isTermsCheckRequired(countryIsoCode: String) =
        countryIsoCode == "CAN" || countryIsoCode == "USA"

    /**
     * Valid only when both the length check, with bounds 2 and 50, and the name rule pass. For
     * example, a one-letter name fails before the name rule matters.
     */
    private fun isValidName(value: String?): Boolean =
        StringValidator.isLengthInRange(value, 2, 50) && StringValidator.isValidName(value)

    /**
     * Always returns true. The marketing checkbox is therefore always shown, and
     * marketingThirdParty is always forwarded in onSignUpClicked.
     */
    private fun isOptInEnabled(): Boolean = true

    /**
     * Explicit settings are mapped only when the user has left the defaults. With defaults in use,
     * null is sent.
     */
    private fun getMarketingPreferenceSettings(
        useDefaultPreferences: Boolean,
        preferences: MarketingPreferences,
    ): MarketingPreferenceSettings? =
        if (!useDefaultPreferences) mapMarketingPreferences(preferences) else null

    private fun mapMarketingPreferences(preferences: MarketingPreferences): MarketingPreferenceSettings =
        marketingPreferencesMapper.toSettings(preferences)

    /**
     * The returned token is passed as the integrity-token header of the registration request.
     */
    private fun getIntegrityToken(email: String): Single<String> =
        playIntegrityTokenRepository.getIntegrityToken(email)

    /**
     * Checks are ordered. Known exception types and captcha challenges are handled first, then a
     * no-connection DataException, and anything left falls through to BasePresenter.onError. Each
     * handled branch returns so that onError is never reached for it.
     */
    private fun handleSignUpError(signUpClickParameters: SignUpClickParameters?, throwable: Throwable) {
        when (throwable) {
            is ResolvableApiException -> {
                applyOnView {
                    hideLoading()
                    startPendingIntent(throwable.resolution)
                }
                analyticsTracker.track(
                    AnalyticsTrackerEvent.Builder().withName(EVENT_STORE_CREDENTIALS_PROMPT).build()
                )
                return
            }

            AccountStatusDataException.UnauthorizedCaptchaChallengeError -> {
                // requireNotNull throws when no click parameters were passed, as happens for
                // errors from loadSignUpViewData.
                retrySignUpWithCaptcha(
                    requireNotNull(signUpClickParameters) { "Missing sign up params" })
                return
            }

            is ActivationDataException.EmailAlreadyExistsError -> {
                applyOnView {
                    // The dialog gets the submitted email, or an empty string when no parameters
                    // exist.
                    showExistingUserDialog(signUpClickParameters?.registrationParams?.email ?: "", true)
                }
                return
            }

            is ActivationDataException.PasswordSameAsEmailError -> {
                applyOnView {
                    hideLoading()
                    showPasswordSameAsEmailError()
                }
                return
            }

            is ActivationDataException.InvalidFirstNameError -> {
                applyOnView {
                    showFirstNameError(true)
                    hideLoading()
                }
                return
            }

            is ActivationDataException.InvalidLastNameError -> {
                applyOnView {
                    showLastNameError(true)
                    hideLoading()
                }
                return
            }

            else -> {}
        }

        // Only the NO_CONNECTION reason gets the dedicated dialog. Any other DataException goes to
        // onError.
        if (throwable is DataException && throwable.reason == DataErrorReason.NO_CONNECTION) {
            applyOnView { showNoInternetDialog() }
            return
        }
        onError(throwable)
    }

    // Runs the registration again with a forced captcha check.
    private fun retrySignUpWithCaptcha(signUpClickParameters: SignUpClickParameters) {
        // Same chain as signUp, with these differences: the captcha is forced, the integrity token
        // is the empty string instead of a fetched one, and errors go straight to
        // handleSignUpError without wrapping. Loading is shown on the main thread, registration
        // and the following steps run on io, and results return to the main thread. If the retried
        // call is challenged again, this method runs again.
        verifyCaptcha(true)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSuccess { applyOnView { showLoading() } }
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .flatMap { captcha ->
                performRegistration(signUpClickParameters.registrationParams, captcha.orElse(null), "")
            }
            .doOnSuccess { response -> trackRegistrationSuccess(response?.profile?.customerId, response?.status) }
            .flatMap { response -> createEmailVerificationHolder(signUpClickParameters, response) }
            .doOnSuccess { holder -> saveEmailVerificationHolder(holder) }
            .flatMap { emailVerificationHolder -> saveCredentials(signUpClickParameters).toSingleDefault(emailVerificationHolder) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doFinally { applyOnView { hideLoading() } }
            .subscribe(
                { holder -> onSignUpSuccess(holder) },
                { throwable -> handleSignUpError(signUpClickParameters, throwable) }
            )
            .also { addDisposable(it) }
    }

    /**
     * Returns a completable. Its failure, including a ResolvableApiException that needs the user's
     * consent, fails the whole sign-up chain and reaches handleSignUpError.
     */
    private fun saveCredentials(signUpClickParameters: SignUpClickParameters) =
        googleSmartLock.saveCredentials(
            signUpClickParameters.context,
            signUpClickParameters.registrationParams.email,
            signUpClickParameters.registrationParams.password,
            signUpClickParameters.registrationParams.firstName,
            signUpClickParameters.registrationParams.lastName,
        )

    /**
     * Without forcing, an empty Optional is returned immediately and no captcha runs; signUp
     * always calls it this way. With forcing, the recaptcha flow runs, success or failure is
     * tracked, and the token is wrapped.
     */
    private fun verifyCaptcha(forceCaptcha: Boolean): Single<Optional<String>> {
        if (!forceCaptcha) return Single.just(Optional.empty())

        return captchaRepo.getRecaptchaFlow()
            .doOnSuccess {
                analyticsTracker.track(
                    AnalyticsTrackerEvent.Builder().withName("registration_captcha_success").build()
                )
            }
            .doOnError { throwable ->
                if (throwable is ApiException) {
                    // ApiException failures are reported with CommonStatusCodes' readable name for
                    // the status code. Other failures are reported with their message.
                    val statusCode = throwable.statusCode
                    analyticsTracker.track(
                        AnalyticsTrackerEvent.Builder()
                            .eventName("registration_captcha_failure")
                            .withAdditionalInformation(CommonStatusCodes.getStatusCodeString(statusCode))
                            .build()
                    )
                } else {
                    analyticsTracker.track(
                        AnalyticsTrackerEvent.Builder()
                            .eventName("registration_captcha_failure")
                            .withAdditionalInformation(throwable.message)
                            .build()
                    )
                }
            }
            .map { token -> Optional.of(token) }
    }

    /**
     * Null or empty codes are valid without a server call. A non-empty code counts as valid when
     * validateBonusCampaignCode returns without throwing, and its return value is ignored. Any
     * exception makes the result false. For example, "" gives true, and a code the repository
     * rejects by throwing gives false.
     */
    private suspend fun validateBonusCodeOnServer(value: String?): Boolean =
        runCatching {
            if (!value.isNullOrEmpty()) {
                bonusCampaignsRepository.validateBonusCampaignCode(value)
            }
            true
        }.getOrDefault(false)

    /**
     * Returns the server's verdict, and tracks a validation-failed event when it is false. If the
     * call throws, getOrDefault(true) treats the password as valid, so a network failure does not
     * block the form.
     */
    private suspend fun validatePasswordOnServer(value: String): Boolean =
        runCatching {
            passwordRepo.validatePassword(value).also { isValid ->
                if (!isValid) {
                    analyticsTracker.track(
                        AnalyticsTrackerEvent.Builder()
                            .eventName(EVENT_REGISTRATION_PASSWORD_VALIDATION_FAILED)
                            .build()
                    )
                }
            }
        }.getOrDefault(true)

    /**
     * Only the validator value is cleared. The view's checkbox is not touched here.
     */
    override fun resetTermsCheckbox() {
        formValidator.setValue(R.id.input_terms_checked, false)
    }

    /**
     * Runs in a coroutine and first records the email for the later biometrics result. SUCCESS
     * executes the dashboard action and tracking inside runCatching, so their exceptions are
     * swallowed, and then continues to the biometrics step. The other two statuses return early,
     * so only SUCCESS reaches it.
     */
    private fun onSignUpSuccess(emailVerificationHolder: EmailVerificationHolder) = launchCoroutine {
        session.email = emailVerificationHolder.email
        when (emailVerificationHolder.status) {
            EmailVerificationStatus.SUCCESS -> runCatching {
                dashboardSharedApi.execute()
                registrationEventTracker.trackRegistrationSuccess()
            }

            EmailVerificationStatus.VERIFICATION_LINK_SENT -> {
                // A link-sent status needs an onboarding token to open email verification. Without
                // one, the status is reported as an error instead of navigating.
                val onboardingToken = emailVerificationHolder.onboardingToken
                if (onboardingToken != null) {
                    applyOnView {
                        hideLoading()
                        applyConfig(EmailVerificationArgs(emailVerificationHolder.email, onboardingToken))
                    }
                } else {
                    val exception = IllegalStateException("Onboarding token should not be null")
                    analyticsTracker.trackError(exception)
                    onError(exception)
                }
                return@launchCoroutine
            }

            EmailVerificationStatus.UNKNOWN -> {
                val exception = IllegalStateException("Status parameter unknown")
                analyticsTracker.trackError(exception)
                onError(exception)
                return@launchCoroutine
            }
        }

        // With biometrics available, the setup screen opens and its outcome returns through
        // onBiometricsSetupResult. Otherwise the final prompt is shown directly with biometrics
        // marked as not enabled.
        applyOnView { hideLoading() }

        if (biometrics.isAvailable()) {
            applyOnView { navigateToBiometricsSetup(emailVerificationHolder.email) }
        } else {
            applyOnView { showBiometricsPrompt(emailVerificationHolder.email, false) }
        }
    }

    private fun saveEmailVerificationHolder(holder: EmailVerificationHolder?) {
        // A null holder is ignored. The holder is passed both after a registration and when
        // restoring saved state.
        holder?.let { h -> applyOnView { showActivityHolder(h) } }
    }

    private fun trackRegistrationSuccess(customerId: Long?, status: String?) {
        val analytics = analyticsTracker

        // The customer id is set before the event is tracked, so the success event can be tied to
        // that customer when the response has one.
        customerId?.let { analytics.setCustomerId(it) }
        val utmParameters = referralLinkProviderRepository.getReferralLinkParams()

        analytics.track(
            AnalyticsTrackerEvent.Builder()
                .eventName(EVENT_REGISTRATION_SUCCESS)
                .withData(KEY_UTM_SOURCE, utmParameters.utmSource)
                .withData(KEY_UTM_MEDIUM, utmParameters.utmMedium)
                .withData(KEY_UTM_CAMPAIGN, utmParameters.utmCampaign)
                .withData(KEY_UTM_TERM, utmParameters.utmTerm)
                .withData(KEY_UTM_CONTENT, utmParameters.utmContent)
                .withData(KEY_STATUS, status)
                .build()
        )
    }

    /**
     * On success, the access and refresh tokens go into tokenProvider; both are null when the
     * response has no authenticationInfo. The email is also stored in session. On failure,
     * registration_failure is always tracked, and DataException failures additionally send
     * registration_error with the reason name. The error itself still continues downstream.
     */
    private fun performRegistration(
        params: RegistrationParams,
        captchaResponse: String?,
        jwsToken: String?,
    ): Single<LiteRegistrationResponse> {
        return sendRegistration(captchaResponse, jwsToken, params)
            .doOnSuccess { liteRegistrationResponse ->
                tokenProvider.accessToken = liteRegistrationResponse.authenticationInfo?.accessToken
                tokenProvider.refreshToken = liteRegistrationResponse.authenticationInfo?.refreshToken
                session.email = params.email
            }
            .doOnError { throwable ->
                analyticsTracker.track(AnalyticsTrackerEvent.Builder().withName(EVENT_REGISTRATION_FAILURE).build())
                if (throwable is DataException) {
                    // Takes the first destructuring component of the DataException, used as the
                    // error reason whose name is reported.
                    val (reason) = throwable
                    analyticsTracker.track(
                        AnalyticsTrackerEvent.Builder()
                            .asError()
                            .eventName(EVENT_REGISTRATION_ERROR)
                            .withAdditionalInformation(reason.name)
                            .build()
                    )
                }
            }
    }

    private fun sendRegistration(
        captchaResponse: String?,
        jwsToken: String?,
        params: RegistrationParams,
    ): Single<LiteRegistrationResponse> {
        // The captcha response and integrity token travel as request header configuration,
        // separate from the form parameters. A null captcha means none was solved.
        return registrationRepo.register(
            AuthenticationTokenHeadersConfiguration.Builder()
                .setRecaptchaResponse(captchaResponse)
                .setIntegrityToken(jwsToken)
                .build(),
            params,
        )
    }

    /**
     * A non-null bundle means recreation: country, state, currency, marketing preferences and the
     * verification holder are restored, and the terms checkbox is reset so it has to be ticked
     * again. Restoring the country re-runs setCountry's terms and bonus UI. A null bundle means a
     * fresh start, and the data is loaded through the interactor.
     */
    private fun restoreState(data: Bundle?) {
        data?.run {
            setCountry(BundleCompat.getParcelable(this, "extra_country", Country::class.java))
            setState(BundleCompat.getParcelable(this, "extra_state", CountryState::class.java))
            setCurrency(BundleCompat.getParcelable(this, "extra_currency", EvraRel::class.java))
            applyOnView { setMarketingCheckboxVisible(isOptInEnabled()) }
            restoreMarketingPreferences(
                BundleCompat.getParcelable(this, EXTRA_MARKETING_PREFERENCES, MarketingPreferences::class.java)
            )
            saveEmailVerificationHolder(
                BundleCompat.getParcelable(this, EXTRA_EMAIL_VERIFICATION_HOLDER, EmailVerificationHolder::class.java)
            )
            resetTermsCheckbox()
        } ?: loadSignUpViewData()
    }

    private fun restoreMarketingPreferences(savedPreferences: MarketingPreferences?) {
        savedPreferences?.let { p -> applyOnView { applyMarketingPreferences(p) } }
    }

    /**
     * Runs after restoreState in onViewCreated, so launch extras are applied last. Null or empty
     * values leave the field as it is.
     */
    private fun prefillFields(params: Bundle?) {
        if (params == null) return

        params.getString(EXTRA_EMAIL)?.takeIf { StringValidator.isNotEmpty(it) }?.let { email ->
            applyOnView { setEmail(email) }
        }

        params.getString("extra_first_name")?.takeIf { StringValidator.isNotEmpty(it) }?.let { firstName ->
            applyOnView { setFirstName(firstName) }
        }

        params.getString("extra_last_name")?.takeIf { StringValidator.isNotEmpty(it) }?.let { lastName ->
            applyOnView { setLastName(lastName) }
        }
    }

    /**
     * Shows loading, then loads screen data in a coroutine. The first currency is stored before
     * updateCurrencyForCountry runs, so the fallback is ready. Inside the view block, the terms
     * reset comes before setCountry, and the country is set before state and currency, in the same
     * order a picker result uses. Failures go to handleSignUpError with null parameters.
     */
    private fun loadSignUpViewData(onLoaded: (() -> Unit)? = null) {
        applyOnView { showLoading() }

        launchCoroutine {
            runCatching { loadSignUpInteractor.loadSignUpData() }
                .onSuccess { viewData ->
                    selectedCurrency = viewData.currencies.firstOrNull()
                    onLoaded?.invoke()
                    applyOnView {
                        resetTermsCheckbox()
                        setCountry(viewData.selectedCountry)
                        updateStateForCountry(viewData.selectedCountry)
                        updateCurrencyForCountry(viewData.selectedCountry)
                        setMarketingCheckboxVisible(isOptInEnabled())
                        hideLoading()
                    }
                }
                .onFailure { handleSignUpError(null, it) }
        }
    }

    override fun attachView(view: SignUpView) {
        // The displayed event is tracked on every attach, so a re-attached view counts again.
        super.attachView(view)
        analyticsTracker.track(AnalyticsTrackerEvent.Builder().withName(EVENT_REGISTRATION_SCREEN_DISPLAYED).build())
    }

    /**
     * Builds a legal link from the document type and country id. A null country opens nothing; the
     * terms and fees handlers below work the same way.
     */
    override fun onPrivacyPolicyClicked(country: Country?) {
        if (country != null) {
            val link = LegalDisclosure.RegistrationDisclosure(RegistrationDocumentType.PRIVACY_POLICY, country.id)
            applyOnView { openAgreement(link) }
        }
    }

    override fun onMarketingPreferencesClicked(preferences: MarketingPreferences) {
        applyOnView { setMarketingPreferencesField(preferences) }
    }

    /**
     * Only Success changes the state. Failed and Dismissed keep the current selection.
     */
    override fun onStateSelected(result: StateSearchResult) {
        when (result) {
            is StateSearchResult.Success -> setState(result.state)
            StateSearchResult.Failed -> {}
            StateSearchResult.Dismissed -> {}
        }
    }

    override fun onCurrencyPickerResult(activityResult: CurrencyPickerResult) {
        when (activityResult) {
            is CurrencyPickerResult.Success -> setCurrency(activityResult.currency)
            CurrencyPickerResult.Canceled -> {}
            CurrencyPickerResult.Failed -> {}
        }
    }

    /**
     * On success the country and its default state are applied. The currency update runs only when
     * the country has a default currency id. Canceled and Failure change nothing.
     */
    override fun onCountryPickerResult(activityResult: CountryPickerResult) {
        when (activityResult) {
            is CountryPickerResult.Success -> {
                val country = activityResult.country
                setCountry(country)
                updateStateForCountry(country)

                country.defaultCurrencyId ?: return

                updateCurrencyForCountry(country)
            }

            CountryPickerResult.Canceled -> {}
            CountryPickerResult.Failure -> {}
        }
    }

    /**
     * The validator is built first, because restoreState and later callbacks write into it. Launch
     * prefills are applied after restoring.
     */
    override fun onViewCreated(params: Bundle?, data: Bundle?) {
        setUpFormFields()
        applyOnView { showSuccess() }
        restoreState(data)
        prefillFields(params)
    }

    /**
     * A successful login only hides the error banner. Any other result closes the screen.
     */
    override fun onLoginResult(result: LoginResult) {
        when (result) {
            is LoginResult.Success -> applyOnView { hideErrorBanner() }
            else -> applyOnView { finish() }
        }
    }

    /**
     * Only a Success result marks biometrics as enabled. The prompt needs the email saved by the
     * last registration.
     */
    override fun onBiometricsSetupResult(result: BiometricsSetupResult) {
        val email = session.email
        val isBiometricsEnabled = result is BiometricsSetupResult.Success
        if (email != null) {
            applyOnView { showBiometricsPrompt(email, isBiometricsEnabled) }
        }
    }

    override fun onMarketingPreferencesResult(result: MarketingPreferencesResult) {
        if (result is MarketingPreferencesResult.Success) {
            // Defaults are switched off on the view before the chosen preferences are applied.
            applyOnView {
                setDefaultPreferences(false)
                applyMarketingPreferences(result.preferences)
            }
        }
    }

    override fun onTermsCheckedChanged(isChecked: Boolean) {
        formValidator.setValue(R.id.input_terms_checked, isChecked)
    }

    override fun onEmailChanged(email: String?) {
        formValidator.setValue(R.id.input_email, email)
    }

    override fun onLastNameChanged(lastName: String) {
        // Spaces are removed before validation, so "Van Der" is stored as "VanDer". The view text
        // is not changed.
        val formattedLastName = lastName.replace(" ", "")
        formValidator.setValue(R.id.input_last_name, formattedLastName)
    }

    override fun onFirstNameChanged(firstName: String) {
        // Same as for the last name: "Mary Ann" is validated and stored as "MaryAnn".
        val formattedFirstName = firstName.replace(" ", "")
        formValidator.setValue(R.id.input_first_name, formattedFirstName)
    }

    override fun onPasswordChanged(password: String?) {
        formValidator.setValue(R.id.input_password, password)
    }

    override fun onBonusCodeChanged(bonusCode: String) {
        // The bonus code is checked on the server after the validator's debounce.
        formValidator.setValue(R.id.input_bonus_code, bonusCode)
    }

    /**
     * A null country opens no state search.
     */
    override fun onStateClicked(country: Country?) {
        country?.run {
            val selectedCountry = this
            applyOnView { navigateToStateSearch(selectedCountry) }
        }
    }

    override fun onTermsClicked(country: Country?) {
        if (country != null) {
            val link = LegalDisclosure.RegistrationDisclosure(RegistrationDocumentType.TERMS, country.id)
            applyOnView { openAgreement(link) }
        }
    }

    override fun onFeesClicked(country: Country?) {
        if (country != null) {
            val link = LegalDisclosure.RegistrationDisclosure(RegistrationDocumentType.FEES, country.id)
            applyOnView { openAgreement(link) }
        }
    }

    override fun onSignUpClicked(
        signUpParams: SignUpParams,
        redirectId: String?,
    ) {
        // Maps the screen's input to RegistrationParams. The country, state and currency reduce to
        // their id or code name, the referral content comes from the referral repository, and
        // marketing settings are attached only when defaults are not used. Nothing runs until
        // subscribeToSignUpClicks has subscribed.
        val country = signUpParams.country
        val state = signUpParams.state
        val currency = signUpParams.currency

        val data = RegistrationParams(
            firstName = signUpParams.firstName,
            lastName = signUpParams.lastName,
            email = signUpParams.email,
            bonusCode = signUpParams.bonusCode,
            countryId = country?.id,
            stateCodeName = state?.codeName,
            currencyId = currency?.id,
            referredBy = referralLinkProviderRepository.getReferralContent(),
            password = signUpParams.password,
            marketingThirdParty = if (isOptInEnabled()) signUpParams.marketingThirdParty else null,
            useDefaultMarketingPreferences = signUpParams.useDefaultMarketingPreferences,
            marketingPreferenceSettings = getMarketingPreferenceSettings(signUpParams.useDefaultMarketingPreferences, signUpParams.marketingPreferenceSettings),
        )

        signUpClicks.onNext(
            SignUpClickParameters(
                context = signUpParams.context,
                registrationParams = data,
            )
        )
    }

    override fun onSaveCredentialsResult(
        resultCode: Int,
        holder: EmailVerificationHolder?,
        data: Intent?,
    ) {
        // RESULT_OK records that credentials were stored. RESULT_CANCELED tracks any
        // SendIntentException carried in the result intent.
        if (Activity.RESULT_OK == resultCode) {
            analyticsTracker.trackEvent(EVENT_CREDENTIALS_STORED)
        } else if (Activity.RESULT_CANCELED == resultCode) {
            data?.apply {
                val exception: IntentSender.SendIntentException? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getSerializableExtra(
                            ActivityResultContracts.StartIntentSenderForResult.EXTRA_SEND_INTENT_EXCEPTION,
                            IntentSender.SendIntentException::class.java
                        )
                    } else {
                        getSerializableExtra(
                            ActivityResultContracts.StartIntentSenderForResult.EXTRA_SEND_INTENT_EXCEPTION
                        ) as? IntentSender.SendIntentException
                    }
                exception?.let {
                    analyticsTracker.trackError(it)
                }
            }
        }
        // Whatever the result code, a present holder continues the success path, so declining
        // Smart Lock does not stop the sign-up. A missing holder is only reported.
        holder?.let {
            onSignUpSuccess(it)
        } ?: run {
            analyticsTracker.trackError(IllegalArgumentException("Email verification holder should not be null"))
        }
    }

    override fun onCloseClicked() {
        applyOnView { finish() }
    }

    /**
     * Sign-up clicks are only processed after this subscription.
     */
    override fun onStart() {
        subscribeToSignUpClicks()
    }

    override fun reloadSignUpData() {
        loadSignUpViewData()
    }

    override fun onCountryClicked() {
        applyOnView { navigateToCountrySearch() }
    }

    override fun onCurrencyClicked() {
        applyOnView { navigateToCurrencySearch() }
    }

    private fun subscribeToSignUpClicks() {
        // Backpressure dropping combined with a flatMapSingle concurrency of 1 runs one
        // registration at a time. Clicks that arrive while one is running are discarded instead of
        // queued.
        signUpClicks.onBackpressureDrop()
            .flatMapSingle({ signUpClickParameters -> signUp(signUpClickParameters) }, false, 1)
            // Every failure is reported and the click stream keeps running.
            .retry { _, throwable ->
                val signUpClickParameters = (throwable as SignUpException).signUpClickParameters
                // The cast holds because signUp wraps every error in SignUpException. When there
                // is no cause, a plain Throwable is passed on, which ends in onError.
                val cause = throwable.cause
                handleSignUpError(signUpClickParameters, cause ?: Throwable())
                true
            }
            .subscribe { holder -> onSignUpSuccess(holder) }
            .also { addDisposable(it) }
    }

    /**
     * Every field gets an id, a check and an error callback. Errors show only for non-empty
     * invalid input, so blank fields stay unmarked. Country and currency accept any value, state
     * defaults to null, the bonus code defaults to "" (valid without a call), and terms default to
     * false.
     */
    private fun setUpFormFields() {
        val builder = FlowFormValidator.Builder(Dispatchers.Default, DEBOUNCE_TIMEOUT)

        builder.addValidatedField(R.id.input_first_name, { value: String -> isValidName(value) }) { value, isValid ->
            applyOnView { showFirstNameError(!isValid && StringValidator.isNotEmpty(value)) }
        }
        builder.addValidatedField(R.id.input_last_name, { value: String -> isValidName(value) }) { value, isValid ->
            applyOnView { showLastNameError(!isValid && StringValidator.isNotEmpty(value)) }
        }
        builder.addEmailField(R.id.input_email) { value, isValid ->
            val showError = StringValidator.isNotEmpty(value) && !isValid
            applyOnView { showEmailError(showError) }
        }
        builder.addPasswordField(
            R.id.input_password,
            { value: String -> validatePasswordOnServer(value) }
        ) { value, isValid ->
            applyOnView { showPasswordError(!isValid && StringValidator.isNotEmpty(value)) }
        }
        builder.addValidatedField(R.id.input_country, { _: Country -> true }, null)
        builder.addValidatedField(R.id.input_currency, { _: EvraRel -> true }, null)
        builder.addFieldWithDefault<CountryState>(
            R.id.input_state,
            null,
            { _: CountryState -> true },
            null
        )
        builder.addFieldWithDefault(
            R.id.input_bonus_code,
            "",
            { value: String -> validateBonusCodeOnServer(value) }
        ) { value, isValid ->
            applyOnView { showBonusCodeError(!isValid && StringValidator.isNotEmpty(value)) }
        }
        // The terms value depends on the current country. With "USA" or "CAN", false is invalid.
        // With "DEU", or with no country yet, any value passes.
        builder.addFieldWithDefault(
            R.id.input_terms_checked,
            false,
            { isChecked: Boolean ->
                val country = formValidator.getValue<Country>(R.id.input_country)
                if (country != null && isTermsCheckRequired(country.isoCode)) isChecked == true else true
            },
            null
        )

        formValidator = builder.build()
        // The overall validity is collected, with repeats dropped, to enable or disable the next
        // button.
        launchFlow(
            formValidator.validationState
                .distinctUntilChanged()
                .onEach { isValid -> applyOnView { setNextEnabled(isValid) } }
        )
    }

    /**
     * With the promo-code flag off, the terms dialog shows at once. Otherwise campaigns are
     * fetched: an active campaign shows the terms of use, while no active campaign or a failed
     * fetch shows the dialog. Loading is hidden on both outcomes.
     */
    private fun showBonusFieldIfCampaignIsActive() {
        if (!activationRemoteConfig.isRegistrationPromoCodeEnabled()) {
            applyOnView { showTermsDialog() }
            return
        }

        launchCoroutine {
            runCatching { bonusCampaignsRepository.getBonusCampaigns() }
                .onSuccess { response ->
                    if (response.hasActiveCampaign) {
                        applyOnView { showTermsOfUse() }
                    } else {
                        applyOnView { showTermsDialog() }
                    }

                    applyOnView { hideLoading() }
                }
                .onFailure {
                    applyOnView {
                        showTermsDialog()
                        hideLoading()
                    }
                }
        }
    }

    private fun signUp(signUpClickParameters: SignUpClickParameters): Single<EmailVerificationHolder> {
        // verifyCaptcha(false) emits an empty Optional at once. Loading is shown on the main
        // thread, and the integrity token is fetched and paired with the captcha on io before
        // registering. Every error is wrapped with the click parameters so the retry in
        // subscribeToSignUpClicks can recover them. doFinally hides loading after success or
        // error.
        return verifyCaptcha(false)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSuccess { applyOnView { showLoading() } }
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .flatMap { captchaResponse ->
                getIntegrityToken(signUpClickParameters.registrationParams.email)
                    .map { jwsToken -> Pair(captchaResponse, jwsToken) }
            }
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .flatMap { captchaAndJwsPair ->
                performRegistration(
                    signUpClickParameters.registrationParams,
                    captchaAndJwsPair.first!!.orElse(null),
                    captchaAndJwsPair.second
                )
                    .doOnSuccess { response -> trackRegistrationSuccess(response?.profile?.customerId, response?.status) }
                    .flatMap { response -> createEmailVerificationHolder(signUpClickParameters, response) }
                    .doOnSuccess { holder -> saveEmailVerificationHolder(holder) }
                    .flatMap { emailVerificationHolder ->
                        saveCredentials(signUpClickParameters).toSingleDefault(emailVerificationHolder)
                    }
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .onErrorResumeNext { throwable -> Single.error(SignUpException(signUpClickParameters, throwable)) }
            .doFinally { applyOnView { hideLoading() } }
    }

    /**
     * The status string must match an enum name exactly. "SUCCESS" maps to SUCCESS, while
     * "success" or null map to UNKNOWN. The email comes from the submitted parameters and the
     * onboarding token from the response.
     */
    private fun createEmailVerificationHolder(
        signUpClickParameters: SignUpClickParameters,
        response: LiteRegistrationResponse,
    ): Single<EmailVerificationHolder> {
        return Single.just(
            EmailVerificationHolder(
                signUpClickParameters.registrationParams.email,
                EmailVerificationStatus.entries.firstOrNull { it.name == response.status } ?: EmailVerificationStatus.UNKNOWN,
                response.onboardingToken
            )
        )
    }
}
