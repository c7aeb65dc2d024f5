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
import biometricsapi.Biometrics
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
import com.fenretia.wallet.activation.ui.signup.CurrencyPickerResult
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.privacysettings.ui.marketingpreferences.MarketingPreferencesResult
import com.fenretia.wallet.search.ui.state.StateSearchResult
import com.fenretia.wallet.userprofile.api.model.MarketingPreferenceSettings
import com.fenretia.wallet.utils.FlowFormValidator
import com.fenretia.wallet.utils.Optional
import coreutils.DispatchersProvider
import coreutils.StringValidator
import countrypicker.CountryPickerResult
import app.currency4.EvraRelMapper
import dashboardapi.DashboardSharedApi
import emailverification.EmailVerificationArgs
import io.reactivex.Single as y_2
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import legallinks.LegalLinks
import marketingmapping.MarketingPreferencesMapper
import app.marketing.preferences.MarketingPreferences
import networkerrors.DataErrorReason
import notificationsapi.NotificationsSharedApi
import app.auth3.ModelProvider as PresenterFacade
import registrationdata.PasswordRepository
import app.activation.repository.RegistrationRepository
import registrationmodel.EmailVerificationStatus
import app.auth2.RegistrationParams
import registrationrepository.CountryNameRepository
import session.CurrencyRepository
import registrationrepository.Session
import registrationrepository.StateRepository
import riskprovider.RiskProviderSharedApi
import activation.interactor.LoadSignUpInteractor
import signupmodel.EmailVerificationHolder
import statemodel.CountryState
import verificationmapping.EmailVerificationStatusMapper
import viewaction.ViewActions
import java.util.concurrent.TimeUnit

class SignUpPresenter(
    private val captchaRepo: CaptchaRepository,
    private val registrationRepo: RegistrationRepository,
    private val currencyRepo: CurrencyRepository,
    private val passwordRepo: PasswordRepository,
    private val googleSmartLock: GoogleSmartLockAndroidHelper,
    private val stateRepository: StateRepository,
    private val session: Session,
    private val dashboardSharedApi: DashboardSharedApi,
    private val referralLinkProviderRepository: ReferralLinkProviderRepository,
    private val tokenProvider: TokenProvider,
    private val notificationsSharedApi: NotificationsSharedApi,
    private val dispatchersProvider: DispatchersProvider,
    private val bonusCampaignsRepository: BonusCampaignsRepository,
    private val activationRemoteConfig: ActivationRemoteConfig,
    private val currencyMapper: EvraRelMapper,
    private val riskProviderSharedApi: RiskProviderSharedApi,
    private val countryNameRepository: CountryNameRepository,
    private val marketingPreferencesMapper: MarketingPreferencesMapper,
    private val emailVerificationStatusMapper: EmailVerificationStatusMapper,
    private val playIntegrityTokenRepository: PlayIntegrityTokenRepository,
    private val loadSignUpInteractor: LoadSignUpInteractor,
    private val biometrics: Biometrics,
    private val registrationEventTracker: RegistrationEventTracker,
    presenterFacade: PresenterFacade,
) : BasePresenter<SignUpView>(presenterFacade), SignUpPresenterContract {

    private lateinit var formValidator: FlowFormValidator

    private val viewActions: io.reactivex.processors.PublishProcessor<ViewActions.ViewAction<SignUpView>> = io.reactivex.processors.PublishProcessor.create()
    private val signUpClicks: io.reactivex.processors.PublishProcessor<SignUpClickParameters> = io.reactivex.processors.PublishProcessor.create()
    private var selectedCurrency: EvraRel? = null

    companion object {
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

        @VisibleForTesting
        const val EXTRA_EMAIL = "extra_email"

        @VisibleForTesting
        const val EXTRA_EMAIL_VERIFICATION_HOLDER = "extra_email_verification_holder"

        @VisibleForTesting
        const val EXTRA_MARKETING_PREFERENCES = "extra_marketing_preferences"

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
     * A null state only clears the view. The validator keeps whatever state value it held before.
     */
    private fun setState(state: CountryState?) {
        val isSelected = state != null
        if (isSelected) {
            formValidator.updateField(R.id.input_state, state)
        }
        applyOnView {
            showState(state)
            setStateSelected(isSelected)
        }
    }

    private fun updateCurrencyForCountry(country: Country) {
        // Currency cannot be changed for Canada or USA.
        applyOnView { setCurrencySelectionEnabled(!countryNameRepository.isCanadaOrUsa(country.isoCode)) }

        country.currencyCode?.let { currencyCode ->
            launchCoroutine {
                // If the repository has no currency for the code, it falls back to
                // selectedCurrency, the first currency from loadSignUpViewData. Any exception
                // yields null, which setCurrency ignores.
                val currency = runCatching {
                    currencyRepo.getCurrencyForCountry(currencyCode)?.let { currencyMapper.map(it) }
                        ?: selectedCurrency
                }.getOrNull()
                setCurrency(currency)
            }
        }
    }

    /**
     * Null is ignored, so the current currency stays both in the validator and on screen.
     */
    private fun setCurrency(currency: EvraRel?) {
        if (currency == null) return
        formValidator.updateField(R.id.input_currency, currency)
        applyOnView { showCurrency(currency) }
    }

    private fun setCountry(country: Country?) {
        country ?: return
        formValidator.updateField(R.id.input_country, country)
        val isCanadaOrUsa = countryNameRepository.isCanadaOrUsa(country.isoCode)
        val countryName = countryNameRepository.getCountryName(country.isoCode)

        applyOnView {
            setRegionalInfoVisible(!isCanadaOrUsa)
            setCurrencySelectionEnabled(!isCanadaOrUsa)
            showCountry(country, countryName)
            setTermsCheckboxVisible(isTermsCheckRequired(country.isoCode))
        }

        // The bonus code field is offered only for Canada or USA, and only when the campaign
        // config and server allow it.
        if (isCanadaOrUsa) {
            showBonusFieldIfCampaignIsActive()
        } else {
            applyOnView { hideBonusCodeField() }
        }
    }

    private fun updateStateForCountry(country: Country) {
        // Preselects the first state of the country. When hasStates is true the list must not be
        // empty, or indexing throws.
        setState(if (country.hasStates) stateRepository.getStates(country)[0] else null)
    }

    /**
     * Terms must be accepted for Canada, USA, and any country that requires explicit consent.
     */
    private fun isTermsCheckRequired(countryIsoCode: String) =
        countryNameRepository.isCanadaOrUsa(countryIsoCode) ||
            countryNameRepository.requiresExplicitConsent(countryIsoCode)

    /**
     * A name is valid at 2 to 50 characters that also pass StringValidator.isValidName.
     */
    private fun isValidName(value: String?): Boolean =
        StringValidator.isLengthInRange(value, 2, 50) && StringValidator.isValidName(value)

    /**
     * Always true, so the opt-in control is always shown.
     */
    private fun isOptInEnabled(): Boolean = true

    private fun getMarketingPreferenceSettings(
        useDefaultPreferences: Boolean,
        preferences: MarketingPreferences,
    ): MarketingPreferenceSettings? =
        if (!useDefaultPreferences) mapMarketingPreferences(preferences) else null

    private fun mapMarketingPreferences(preferences: MarketingPreferences): MarketingPreferenceSettings =
        marketingPreferencesMapper.map(preferences)

    private fun getIntegrityToken(email: String): y_2<String> =
        playIntegrityTokenRepository.getIntegrityToken(email)

    private fun handleSignUpError(signUpClickParameters: SignUpClickParameters?, throwable: Throwable) {
        when (throwable) {
            is ResolvableApiException -> {
                applyOnView {
                    hideLoading()
                    startCredentialsResolution(throwable.resolution)
                }
                analyticsHub.track(
                    AnalyticsTrackerEvent.Builder().withName(EVENT_STORE_CREDENTIALS_PROMPT).build()
                )
                return
            }

            // This retry needs the click parameters. loadSignUpViewData passes null, so a
            // CaptchaRequired raised while loading would make requireNotNull throw instead of
            // retrying.
            AccountStatusDataException.CaptchaRequired -> {
                retrySignUpWithCaptcha(
                    requireNotNull(signUpClickParameters) { "Missing sign up params" })
                return
            }

            is AccountStatusDataException.Restricted -> {
                val statusMessage = throwable.details.reasonCode?.let { riskProviderSharedApi.getErrorMessageRes(it) }
                if (statusMessage != null) {
                    applyOnView { showAccountStatusError(statusMessage) }
                    return
                }
            }

            is ActivationDataException.EmailAlreadyRegistered -> {
                applyOnView {
                    // Without click parameters the message is shown with an empty email.
                    showEmailAlreadyRegistered(signUpClickParameters?.registerParams?.email ?: "", true)
                }
                return
            }

            is ActivationDataException.RegistrationRejected -> {
                applyOnView {
                    showRegistrationRejected()
                    hideLoading()
                }
                return
            }

            is ActivationDataException.InvalidFirstName -> {
                applyOnView {
                    showFirstNameError(true)
                    hideLoading()
                }
                return
            }

            is ActivationDataException.InvalidLastName -> {
                applyOnView {
                    showLastNameError(true)
                    hideLoading()
                }
                return
            }

            else -> {}
        }

        // Only errors not handled in the cases above reach this point.
        if (throwable is DataException && throwable.reason == DataErrorReason.NO_CONNECTION) {
            applyOnView { showNoConnection() }
            return
        }
        onError(throwable)
    }

    // Runs the registration again with a forced captcha check.
    private fun retrySignUpWithCaptcha(signUpClickParameters: SignUpClickParameters) {
        // The retry forces a captcha token and passes an empty string as the JWS token instead of
        // fetching a new integrity token. Only the first attempt in signUp calls
        // getIntegrityToken.
        verifyCaptcha(true)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSuccess { applyOnView { showLoading() } }
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .flatMap { captcha ->
                performRegistration(signUpClickParameters.registerParams, captcha.orElse(null), "")
            }
            .doOnSuccess { response -> trackRegistrationSuccess(response?.userProfile?.customerId, response?.status) }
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

    private fun saveCredentials(signUpClickParameters: SignUpClickParameters) =
        googleSmartLock.saveCredentials(
            signUpClickParameters.signUpParams,
            signUpClickParameters.registerParams.email,
            signUpClickParameters.registerParams.firstName,
            signUpClickParameters.registerParams.lastName,
            signUpClickParameters.registerParams.password,
        )

    private fun verifyCaptcha(forceCaptcha: Boolean): y_2<Optional<String>> {
        // Without forcing, no captcha is requested and an empty Optional is returned.
        if (!forceCaptcha) return y_2.just(Optional.empty())

        return captchaRepo.getCaptchaToken()
            .doOnSuccess {
                analyticsHub.track(
                    AnalyticsTrackerEvent.Builder().withName("registration_captcha_success").build()
                )
            }
            .doOnError { throwable ->
                if (throwable is ApiException) {
                    val statusCode = throwable.statusCode
                    analyticsHub.track(
                        AnalyticsTrackerEvent.Builder()
                            .eventName("registration_captcha_failure")
                            .message(CommonStatusCodes.getStatusCodeString(statusCode))
                            .build()
                    )
                } else {
                    analyticsHub.track(
                        AnalyticsTrackerEvent.Builder()
                            .eventName("registration_captcha_failure")
                            .message(throwable.message)
                            .build()
                    )
                }
            }
            .map { token -> Optional.of(token) }
    }

    private suspend fun validateBonusCodeOnServer(value: String?): Boolean =
        runCatching {
            if (!value.isNullOrEmpty()) {
                bonusCampaignsRepository.validateBonusCode(value)
            }
            true
        }.getOrDefault(false)

    /**
     * A server or network failure counts as valid (getOrDefault(true)), so an unreachable password
     * check does not disable sign-up. The failure event is tracked only when the server answers
     * invalid.
     */
    private suspend fun validatePasswordOnServer(value: String): Boolean =
        runCatching {
            passwordRepo.validatePassword(value).also { isValid ->
                if (!isValid) {
                    analyticsHub.track(
                        AnalyticsTrackerEvent.Builder()
                            .eventName(EVENT_REGISTRATION_PASSWORD_VALIDATION_FAILED)
                            .build()
                    )
                }
            }
        }.getOrDefault(true)

    override fun resetTermsCheckbox() {
        applyOnView { uncheckTerms() }
        formValidator.updateField(R.id.input_terms_checked, false)
    }

    /**
     * SUCCESS continues to biometrics or completion even if preloading or tracking throws, because
     * runCatching swallows those errors. VERIFICATION_LINK_SENT and UNKNOWN return early and never
     * offer biometrics.
     */
    private fun onSignUpSuccess(emailVerificationHolder: EmailVerificationHolder) = launchCoroutine {
        // onBiometricsSetupResult later reads this email; if it is null there, registration is
        // never completed.
        session.email = emailVerificationHolder.email
        notificationsSharedApi.setNotificationsEnabled(true)
        when (emailVerificationHolder.status) {
            EmailVerificationStatus.SUCCESS -> runCatching {
                dashboardSharedApi.preloadDashboard()
                registrationEventTracker.trackRegistrationCompleted()
            }

            EmailVerificationStatus.VERIFICATION_LINK_SENT -> {
                val onboardingToken = emailVerificationHolder.onboardingToken
                // Email verification cannot open without the onboarding token, so a missing token
                // is reported as an error.
                if (onboardingToken != null) {
                    applyOnView {
                        hideLoading()
                        openEmailVerification(EmailVerificationArgs(emailVerificationHolder.email, onboardingToken))
                    }
                } else {
                    val exception = IllegalStateException("Onboarding token should not be null")
                    analyticsHub.trackError(exception)
                    onError(exception)
                }
                return@launchCoroutine
            }

            EmailVerificationStatus.UNKNOWN -> {
                val exception = IllegalStateException("Status parameter unknown")
                analyticsHub.trackError(exception)
                onError(exception)
                return@launchCoroutine
            }
        }

        applyOnView { hideLoading() }

        if (biometrics.isAvailable()) {
            applyOnView { openBiometricsSetup(emailVerificationHolder.email) }
        } else {
            applyOnView { completeRegistration(emailVerificationHolder.email, false) }
        }
    }

    private fun saveEmailVerificationHolder(holder: EmailVerificationHolder?) {
        holder?.let { applyOnView { setEmailVerificationHolder(it) } }
    }

    private fun trackRegistrationSuccess(customerId: Long?, status: String?) {
        val analytics = analyticsHub

        // The customer id is set before the success event is tracked, so the event is tied to that
        // customer.
        customerId?.let { analytics.setCustomerId(it) }
        val utmParameters = referralLinkProviderRepository.getUtmParameters()

        analytics.track(
            AnalyticsTrackerEvent.Builder()
                .eventName(EVENT_REGISTRATION_SUCCESS)
                .addParameter(KEY_UTM_SOURCE, utmParameters.utmSource)
                .addParameter(KEY_UTM_MEDIUM, utmParameters.utmMedium)
                .addParameter(KEY_UTM_CAMPAIGN, utmParameters.utmCampaign)
                .addParameter(KEY_UTM_TERM, utmParameters.utmTerm)
                .addParameter(KEY_UTM_CONTENT, utmParameters.utmContent)
                .addParameter(KEY_STATUS, status)
                .build()
        )
    }

    private fun performRegistration(
        params: RegistrationParams,
        captchaResponse: String?,
        jwsToken: String?,
    ): y_2<LiteRegistrationResponse> {
        return sendRegistration(captchaResponse, jwsToken, params)
            .doOnSuccess { liteRegistrationResponse ->
                tokenProvider.accessToken = liteRegistrationResponse.auth?.accessToken
                tokenProvider.refreshToken = liteRegistrationResponse.auth?.refreshToken
                session.email = params.email
            }
            .doOnError { throwable ->
                analyticsHub.track(AnalyticsTrackerEvent.Builder().withName(EVENT_REGISTRATION_FAILURE).build())
                if (throwable is DataException) {
                    // The first component of a DataException is its reason, whose name is sent as
                    // the error message.
                    val (reason) = throwable
                    analyticsHub.track(
                        AnalyticsTrackerEvent.Builder()
                            .asError()
                            .eventName(EVENT_REGISTRATION_ERROR)
                            .message(reason.name)
                            .build()
                    )
                }
            }
    }

    private fun sendRegistration(
        captchaResponse: String?,
        jwsToken: String?,
        params: RegistrationParams,
    ): y_2<LiteRegistrationResponse> {
        return registrationRepo.register(
            AuthenticationTokenHeadersConfiguration.Builder()
                .captchaResponse(captchaResponse)
                .jwsToken(jwsToken)
                .build(),
            params,
        )
    }

    /**
     * With saved data the fields are restored locally and nothing is loaded. Only a fresh start
     * calls loadSignUpViewData. Country is restored before state because the state rule reads the
     * country field.
     */
    private fun restoreState(data: Bundle?) {
        data?.run {
            setCountry(BundleCompat.getParcelable(this, "extra_country", Country::class.java))
            setState(BundleCompat.getParcelable(this, "extra_state", CountryState::class.java))
            setCurrency(BundleCompat.getParcelable(this, "extra_currency", EvraRel::class.java))
            applyOnView { setOptInVisible(isOptInEnabled()) }
            restoreMarketingPreferences(
                BundleCompat.getParcelable(this, EXTRA_MARKETING_PREFERENCES, MarketingPreferences::class.java)
            )
            saveEmailVerificationHolder(
                BundleCompat.getParcelable(this, EXTRA_EMAIL_VERIFICATION_HOLDER, EmailVerificationHolder::class.java)
            )
            // The terms checkbox is never restored. After a restore the user must check it again.
            resetTermsCheckbox()
        } ?: loadSignUpViewData()
    }

    private fun restoreMarketingPreferences(savedPreferences: MarketingPreferences?) {
        savedPreferences?.let { applyOnView { showMarketingPreferences(it) } }
    }

    private fun prefillFields(params: Bundle?) {
        if (params == null) return

        params.getString(EXTRA_EMAIL)?.takeIf { StringValidator.isNotEmpty(it) }?.let { email ->
            applyOnView { prefillEmail(email) }
        }

        params.getString("extra_first_name")?.takeIf { StringValidator.isNotEmpty(it) }?.let { firstName ->
            applyOnView { prefillFirstName(firstName) }
        }

        params.getString("extra_last_name")?.takeIf { StringValidator.isNotEmpty(it) }?.let { lastName ->
            applyOnView { prefillLastName(lastName) }
        }
    }

    /**
     * selectedCurrency is set before updateCurrencyForCountry runs, because that method uses it as
     * its fallback. onLoaded runs before the view is updated.
     */
    private fun loadSignUpViewData(onLoaded: (() -> Unit)? = null) {
        applyOnView { showLoading() }

        launchCoroutine {
            runCatching { loadSignUpInteractor.load() }
                .onSuccess { viewData ->
                    selectedCurrency = viewData.currencies.firstOrNull()
                    onLoaded?.invoke()
                    applyOnView {
                        resetTermsCheckbox()
                        setCountry(viewData.country)
                        updateStateForCountry(viewData.country)
                        updateCurrencyForCountry(viewData.country)
                        setOptInVisible(isOptInEnabled())
                        hideLoading()
                    }
                }
                .onFailure { handleSignUpError(null, it) }
        }
    }

    override fun attachView(view: SignUpView) {
        super.attachView(view)
        analyticsHub.track(AnalyticsTrackerEvent.Builder().withName(EVENT_REGISTRATION_SCREEN_DISPLAYED).build())
    }

    override fun onPrivacyPolicyClicked(country: Country?) {
        if (country != null) {
            val link = LegalLinks.Link(
                LegalLinks.LinkType.PRIVACY_POLICY,
                country.countryCode,
            )
            applyOnView { openLink(link) }
        }
    }

    override fun onMarketingPreferencesClicked(preferences: MarketingPreferences) {
        applyOnView { openMarketingPreferences(preferences) }
    }

    override fun onStateSelected(result: StateSearchResult) {
        when (result) {
            is StateSearchResult.Selected -> setState(result.state)
            StateSearchResult.Cancelled -> {}
            StateSearchResult.Dismissed -> {}
        }
    }

    override fun onCurrencyPickerResult(activityResult: CurrencyPickerResult) {
        when (activityResult) {
            is CurrencyPickerResult.Selected -> setCurrency(activityResult.currency)
            CurrencyPickerResult.Cancelled -> {}
            CurrencyPickerResult.Dismissed -> {}
        }
    }

    override fun onCountryPickerResult(activityResult: CountryPickerResult) {
        when (activityResult) {
            is CountryPickerResult.Selected -> {
                val country = activityResult.country
                setCountry(country)
                updateStateForCountry(country)

                // A country without a currency code keeps the previously selected currency.
                country.currencyCode ?: return

                updateCurrencyForCountry(country)
            }

            CountryPickerResult.Cancelled -> {}
            CountryPickerResult.Dismissed -> {}
        }
    }

    /**
     * The form validator must exist before restoreState, because setCountry, setState and
     * setCurrency write into it. Prefill runs last, after restored or loaded values.
     */
    override fun onViewCreated(params: Bundle?, data: Bundle?) {
        setUpFormFields()
        restoreState(data)
        prefillFields(params)
    }

    override fun onLoginResult(result: LoginResult) {
        // Any result other than Succeeded closes the screen.
        when (result) {
            is LoginResult.Succeeded -> applyOnView { openDashboard() }
            else -> applyOnView { finish() }
        }
    }

    /**
     * Any result other than Enabled completes registration with biometrics off.
     */
    override fun onBiometricsSetupResult(result: BiometricsSetupResult) {
        val email = session.email
        val isBiometricsEnabled = result is BiometricsSetupResult.Enabled
        if (email != null) {
            applyOnView { completeRegistration(email, isBiometricsEnabled) }
        }
    }

    override fun onMarketingPreferencesResult(result: MarketingPreferencesResult) {
        // Any result other than Saved marks the preferences with an error and keeps the previous
        // selection.
        if (result is MarketingPreferencesResult.Saved) {
            applyOnView {
                setMarketingPreferencesError(false)
                showMarketingPreferences(result.preferences)
            }
        } else {
            applyOnView { setMarketingPreferencesError(true) }
        }
    }

    override fun onTermsCheckedChanged(isChecked: Boolean) {
        formValidator.updateField(R.id.input_terms_checked, isChecked)
    }

    override fun onEmailChanged(email: String?) {
        formValidator.updateField(R.id.input_email, email)
    }

    override fun onLastNameChanged(lastName: String) {
        // Spaces are removed before validation, so "Van Dyke" is checked as "VanDyke".
        val formattedLastName = lastName.replace(" ", "")
        formValidator.updateField(R.id.input_last_name, formattedLastName)
    }

    override fun onFirstNameChanged(firstName: String) {
        val formattedFirstName = firstName.replace(" ", "")
        formValidator.updateField(R.id.input_first_name, formattedFirstName)
    }

    override fun onPasswordChanged(password: String?) {
        formValidator.updateField(R.id.input_password, password)
    }

    override fun onBonusCodeChanged(bonusCode: String) {
        formValidator.updateField(R.id.input_bonus_code, bonusCode)
    }

    override fun onStateClicked(country: Country?) {
        country?.run {
            val selectedCountry = this
            viewActions.onNext(object : ViewActions.ViewAction<SignUpView> {
                override fun execute(view: SignUpView) {
                    view.openStatePicker(selectedCountry)
                }
            })
        }
    }

    override fun onTermsClicked(country: Country?) {
        if (country != null) {
            val link = LegalLinks.Link(
                LegalLinks.LinkType.TERMS,
                country.countryCode,
            )
            applyOnView { openLink(link) }
        }
    }

    override fun onFeesClicked(country: Country?) {
        if (country != null) {
            val link = LegalLinks.Link(
                LegalLinks.LinkType.FEES,
                country.countryCode,
            )
            applyOnView { openLink(link) }
        }
    }

    override fun onSignUpClicked(
        signUpParams: SignUpParams,
        redirectId: String?,
    ) {
        val country = signUpParams.country
        val state = signUpParams.state
        val currency = signUpParams.currency

        val data = RegistrationParams(
            signUpParams.firstName,
            signUpParams.lastName,
            signUpParams.email,
            signUpParams.bonusCode,
            country?.countryCode,
            state?.code,
            currency?.id,
            referralLinkProviderRepository.getReferralId(),
            signUpParams.password,
            if (isOptInEnabled()) signUpParams.optIn else null,
            signUpParams.useDefaultPreferences,
            getMarketingPreferenceSettings(signUpParams.useDefaultPreferences, signUpParams.marketingPreferences),
        )

        signUpClicks.onNext(
            SignUpClickParameters(
                signUpParams = signUpParams.displayName,
                registerParams = data,
            )
        )
    }

    override fun onSaveCredentialsResult(
        resultCode: Int,
        holder: EmailVerificationHolder?,
        data: Intent?,
    ) {
        // Whatever the result code, sign-up continues with the holder. A refused or failed
        // credential save never blocks completion; it is only tracked.
        if (Activity.RESULT_OK == resultCode) {
            analyticsHub.trackEvent(EVENT_CREDENTIALS_STORED)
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
                    analyticsHub.trackError(it)
                }
            }
        }
        holder?.let {
            onSignUpSuccess(it)
        } ?: run {
            // Without a holder nothing else happens. The user stays on this screen, and only the
            // error is tracked.
            analyticsHub.trackError(IllegalArgumentException("Email verification holder should not be null"))
        }
    }

    override fun onCloseClicked() {
        applyOnView { finish() }
    }

    /**
     * Both subscriptions are created here and registered with addDisposable.
     */
    override fun onStart() {
        subscribeToViewActions()
        subscribeToSignUpClicks()
    }

    override fun reloadSignUpData() {
        loadSignUpViewData { applyOnView { onSignUpDataReloaded() } }
    }

    override fun onCountryClicked() {
        viewActions.onNext(object : ViewActions.ViewAction<SignUpView> {
            override fun execute(view: SignUpView) {
                view.openCountryPicker()
            }
        })
    }

    override fun onCurrencyClicked() {
        viewActions.onNext(object : ViewActions.ViewAction<SignUpView> {
            override fun execute(view: SignUpView) {
                view.openCurrencyPicker()
            }
        })
    }

    private fun subscribeToViewActions() {
        // DEBOUNCE_TIMEOUT (300 ms) applies only to picker requests sent through viewActions by
        // onCountryClicked, onCurrencyClicked and onStateClicked. Other view calls go straight
        // through applyOnView.
        viewActions.throttleFirst(DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS)
            .subscribe { action -> executeViewAction(action) }
            .also { addDisposable(it) }
    }

    private fun subscribeToSignUpClicks() {
        signUpClicks.onBackpressureDrop()
            .flatMapSingle({ signUpClickParameters -> signUp(signUpClickParameters) }, false, 1)
            // Every failure is reported and the click stream keeps running.
            .retry { _, throwable ->
                val signUpClickParameters = (throwable as SignUpException).signUpClickParameters
                val cause = throwable.cause
                // handleSignUpError needs a non-null throwable; a missing cause becomes a bare
                // Throwable, which matches no case and ends in onError.
                handleSignUpError(signUpClickParameters, cause ?: Throwable())
                true
            }
            .subscribe { holder -> onSignUpSuccess(holder) }
            .also { addDisposable(it) }
    }

    private fun setUpFormFields() {
        val builder = FlowFormValidator.Builder(dispatchersProvider.getDefault(), DEBOUNCE_TIMEOUT)

        builder.addField(R.id.input_first_name, { value: String? -> isValidName(value) }) { value, isValid ->
            applyOnView { showFirstNameError(!isValid && StringValidator.isNotEmpty(value)) }
        }
        builder.addField(R.id.input_last_name, { value: String? -> isValidName(value) }) { value, isValid ->
            applyOnView { showLastNameError(!isValid && StringValidator.isNotEmpty(value)) }
        }
        builder.addEmailField(R.id.input_email) { value, isValid ->
            val showError = StringValidator.isNotEmpty(value) && !isValid
            applyOnView { showEmailError(showError) }
        }
        builder.addPasswordField(
            R.id.input_password,
            { value: String? -> validatePasswordOnServer(value ?: "") }
        ) { value, isValid ->
            applyOnView { showPasswordError(!isValid && StringValidator.isNotEmpty(value)) }
        }
        builder.addField(R.id.input_country, { country: Country? -> country != null }, null)
        builder.addField(R.id.input_currency, { currency: EvraRel? -> currency != null }, null)
        // Valid when no country is chosen, when the country has no states, or when a state is set.
        // The initial value is null.
        builder.addFieldWithInitialValue(
            R.id.input_state,
            null,
            { state: CountryState? ->
                val country = formValidator.getFieldValue(R.id.input_country) as Country?
                country == null || !country.hasStates || state != null
            },
            null
        )
        builder.addFieldWithInitialValue(
            R.id.input_bonus_code,
            "",
            { value: String? -> validateBonusCodeOnServer(value) }
        ) { value, isValid ->
            applyOnView { showBonusCodeError(!isValid && StringValidator.isNotEmpty(value)) }
        }
        // Unchecked terms make the form invalid only when a country is chosen and that country
        // requires the check.
        builder.addField(
            R.id.input_terms_checked,
            { isChecked: Boolean? ->
                val country = formValidator.getFieldValue(R.id.input_country) as Country?
                if (country != null && isTermsCheckRequired(country.isoCode)) isChecked == true else true
            },
            null
        )

        formValidator = builder.build()
        // Only changes in overall validity reach the view, so the button is not re-set on every
        // keystroke.
        launchFlow(
            formValidator.observeValidity()
                .distinctUntilChanged()
                .onEach { isValid -> applyOnView { setSignUpEnabled(isValid) } }
        )
    }

    private fun showBonusFieldIfCampaignIsActive() {
        if (!activationRemoteConfig.isBonusCampaignEnabled()) {
            applyOnView { hideBonusCodeField() }
            return
        }

        launchCoroutine {
            runCatching { bonusCampaignsRepository.getBonusCampaigns() }
                .onSuccess { response ->
                    if (response.hasActiveCampaign) {
                        applyOnView { showBonusCodeField() }
                    } else {
                        applyOnView { hideBonusCodeField() }
                    }

                    applyOnView { hideLoading() }
                }
                .onFailure {
                    applyOnView {
                        hideBonusCodeField()
                        hideLoading()
                    }
                }
        }
    }

    private fun signUp(signUpClickParameters: SignUpClickParameters): y_2<EmailVerificationHolder> {
        // The first attempt never asks for a captcha: verifyCaptcha(false) yields an empty
        // Optional, so the captcha header is null. A CaptchaRequired reply sends the flow to
        // retrySignUpWithCaptcha.
        return verifyCaptcha(false)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSuccess { applyOnView { showLoading() } }
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .flatMap { captchaResponse ->
                getIntegrityToken(signUpClickParameters.registerParams.email)
                    .map { jwsToken -> Pair(captchaResponse, jwsToken) }
            }
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .flatMap { captchaAndJwsPair ->
                performRegistration(
                    signUpClickParameters.registerParams,
                    captchaAndJwsPair.first!!.orElse(null),
                    captchaAndJwsPair.second
                )
                    .doOnSuccess { response -> trackRegistrationSuccess(response?.userProfile?.customerId, response?.status) }
                    .flatMap { response -> createEmailVerificationHolder(signUpClickParameters, response) }
                    .doOnSuccess { holder -> saveEmailVerificationHolder(holder) }
                    .flatMap { emailVerificationHolder ->
                        saveCredentials(signUpClickParameters).toSingleDefault(emailVerificationHolder)
                    }
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .onErrorResumeNext { throwable -> y_2.error(SignUpException(signUpClickParameters, throwable)) }
            .doFinally { applyOnView { hideLoading() } }
    }

    private fun createEmailVerificationHolder(
        signUpClickParameters: SignUpClickParameters,
        response: LiteRegistrationResponse,
    ): y_2<EmailVerificationHolder> {
        // The status string is mapped to EmailVerificationStatus; the onboarding token may be null
        // and is checked later in onSignUpSuccess.
        return y_2.just(
            EmailVerificationHolder(
                signUpClickParameters.registerParams.email,
                emailVerificationStatusMapper.map(response.status),
                response.onboardingToken
            )
        )
    }
}
