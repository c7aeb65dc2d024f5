/*
 * Drives the lite-account upgrade details form. It builds a field validator whose combined state
 * enables the submit button, and uses the stored phone number to choose US, UK or other-region
 * fields and legal notices. It also fills fields from pickers, saved data and predefined numbers.
 * Submission runs as one coroutine chain: create the lite account, fetch the SCA two-factor
 * configuration, then update the session and show either SCA verification or upgrade options, with
 * each known failure type routed to its own view reaction. init must run before any field setter,
 * because the setters write into the lateinit validator that init builds.
 */
package com.solvibex.skrillpayments.v2.ui.liteaccount.liteaccountdetails

import activation.interactor.LogoutInteractor
import activityresult.CountryCodes
import activityresult.CountryRegion
import activityresult.ResultProvider
import activityresult.ResultStatus
import activityresult.ValidationUtils
import activityresult.isUk
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.core.content.IntentCompat
import androidx.lifecycle.LifecycleOwner
import app.auth3.ModelProvider
import app.errors.ErrorCode
import app.model.OccupationUiModel
import app.bradalor.LiteAccountGateway
import sca.TwoFactorConfigurationException
import country.DialPrefixResult
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.data.model.me.LiteCustomer
import com.solvibex.skrillpayments.v2.ui.liteaccount.LiteAccountUsageEventInteractor
import com.fenretia.wallet.activation.api.network.error.ActivationDataException
import com.fenretia.wallet.activation.data.network.error.MobileVerificationDataException
import com.fenretia.wallet.activation.data.network.model.TwoFactorConfigurationResponse
import com.fenretia.wallet.activation.domain.repository.TwoFactorConfigurationRepository
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.commons.api.model.customer.CustomerComposite
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.utils.FlowFormValidator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import legal.LegalDisclosure
import legal.RegistrationDocumentType
import session.CountryRepository
import session.CountryResolver
import session.SessionStateChecker
import session.SessionStorage
import signup.view.LiteAccountDetailsContract
import signup.view.SignupDetailsView

/**
 * Customer data is read from and written to sessionStorage. hasSecondaryFlag and hasTertiaryFlag
 * read it during setup, and a successful submission overwrites it.
 */
class LiteAccountDetailsPresenter(
    presenterFacade: ModelProvider,
    private val liteAccountRepository: LiteAccountGateway,
    private val sessionStorage: SessionStorage,
    private val twoFactorConfigurationRepository: TwoFactorConfigurationRepository,
    private val countryRepository: CountryRepository,
    private val accountStatusHelper: SessionStateChecker,
    private val liteAccountUsageEventInteractor: LiteAccountUsageEventInteractor,
    private val dispatchersProvider: ResultProvider,
    private val logoutInteractor: LogoutInteractor,
    private val countryNameRepository: CountryResolver,
) : BasePresenter<SignupDetailsView>(presenterFacade), LiteAccountDetailsContract {

    /**
     * Assigned only in setUpFormFields. Any setValue call before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var formValidator: FlowFormValidator
    /**
     * Uses the device default locale, so month abbreviations in the date-of-birth field follow the
     * user's language.
     */
    private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    /**
     * Order matters: the region is derived once from the stored phone number, the validator is
     * built before any view callbacks, and the upgrade-form event is posted last.
     */
    override fun init(isStartedFromLiteDashboard: Boolean) {
        val userCountry = CountryCodes.regionOf(sessionStorage.getPhoneNumber())
        setUpFormFields(userCountry)
        setUpUserFlow(
            isUsCustomer(userCountry),
            isUk(sessionStorage.getPhoneNumber()),
            isStartedFromLiteDashboard
        )
        if (hasSecondaryFlag()) {
            applyOnView { dismissDialog() }
        }
        if (hasTertiaryFlag()) {
            applyOnView { showNext() }
        }
        // The USA branch also tracks the incomplete add-info event via showAddInfoScreen; every
        // other region only toggles the optional fields.
        when (userCountry) {
            CountryRegion.USA -> {
                showAddInfoScreen()
                applyOnView {
                    hideLoading()
                    showOptionalFields(true, false, false)
                }
            }
            else -> {
                applyOnView { showOptionalFields(false, true, true) }
            }
        }
        postUpgradeFormDisplayedEvent()
    }

    private fun postUpgradeFormDisplayedEvent() {
        // runCatching discards any failure, so an event-posting error never reaches the form or
        // handleError.
        launchCoroutine {
            runCatching {
                liteAccountUsageEventInteractor.postUpgradeFormDisplayedEvent()
            }
        }
    }

    /**
     * Used only for UK customers. It shows the comprehensive privacy notice, then branches on
     * whether the screen was opened from the lite dashboard.
     */
    private fun showPrivacyNotice(isStartedFromLiteDashboard: Boolean) {
        val registrationDisclosure = LegalDisclosure.RegistrationDisclosure(
            RegistrationDocumentType.COMPREHENSIVE_PRIVACY_NOTICE,
            sessionStorage.getPhoneNumber() ?: ""
        )
        applyOnView { showPrivacyUrl(registrationDisclosure) }
        if (isStartedFromLiteDashboard)
            applyOnView { showSummary() }
        else
            applyOnView { hideErrorMessage() }
    }

    /**
     * Fields added here are required unless given a default. The resulting validator emits one
     * combined state that drives the submit button.
     */
    private fun setUpFormFields(userCountry: CountryRegion) {
        val formValidatorBuilder =
            FlowFormValidator.Builder(
                dispatchersProvider.getResponse(),
                DELAY_MILLIS
            )
        formValidatorBuilder.addValidatedField<String>(
            R.id.edtxt_signup_details_last_name,
            { text -> isValidName(text ?: "") },
            { _, valid -> applyOnView { setEmailValid(valid) } })
        // The only field registered with a default (""), and its check accepts blank input, so
        // leaving it empty does not block submission.
        formValidatorBuilder.addFieldWithDefault<String>(
            R.id.edtxt_signup_details_address,
            "",
            { text -> isValidNameOrBlank(text ?: "") },
            { _, valid -> applyOnView { setAddressValid(valid) } })
        formValidatorBuilder.addValidatedField<String>(
            R.id.edtxt_signup_details_first_name,
            { text -> isValidName(text ?: "") },
            { _, valid -> applyOnView { setPhoneValid(valid) } })
        formValidatorBuilder.addNonEmptyTextField(R.id.edtxt_signup_details_date_of_birth, null)

        // The nationality and occupation flags come from sessionStorage.customer, so these fields
        // are validated only when the stored customer asks for them.
        if (hasSecondaryFlag())
            formValidatorBuilder.addNonEmptyTextField(R.id.edtxt_signup_details_phone_country, null)

        if (hasTertiaryFlag())
            formValidatorBuilder.addNonEmptyTextField(R.id.edtxt_signup_details_postcode, null)

        when (userCountry) {
            CountryRegion.USA -> setUpUsFormFields(formValidatorBuilder)
            else -> setUpOtherFormFields(formValidatorBuilder)
        }
        // build() must come after every add call; fields added later would not be part of
        // validationState.
        formValidator = formValidatorBuilder.build()
        // distinctUntilChanged means the view is only told when the overall state flips, not on
        // every keystroke.
        launchFlow(formValidator.validationState
            .distinctUntilChanged()
            .onEach { state ->
                applyOnView { setButtonEnabled(state) }
            })
    }

    /**
     * Non-US layout: a validated street line plus required country and mobile number fields.
     */
    private fun setUpOtherFormFields(
        formValidatorBuilder: FlowFormValidator.Builder
    ) {
        formValidatorBuilder.addValidatedField<String>(
            R.id.edtxt_signup_details_street,
            { text -> isValidAddressLine(text) },
            { _, valid -> applyOnView { setNameValid(valid) } })
        formValidatorBuilder.addNonEmptyTextField(R.id.edtxt_signup_details_country, null)
        formValidatorBuilder.addNonEmptyTextField(R.id.edtxt_signup_details_mobile_number, null)
    }

    /**
     * US layout: a single field that must pass isValidPostalAddress, for example "12345" or
     * "12345-6789".
     */
    private fun setUpUsFormFields(
        formValidatorBuilder: FlowFormValidator.Builder
    ) {
        formValidatorBuilder.addValidatedField<String>(
            R.id.edtxt_signup_details_city,
            { text -> isValidPostalAddress(text) },
            { _, valid -> applyOnView { setDateValid(valid) } }
        )
    }

    /**
     * Exactly one branch runs. The US check takes priority over the UK check, and both are derived
     * from the same stored phone number.
     */
    private fun setUpUserFlow(
        isUsCustomer: Boolean,
        isUkCustomer: Boolean,
        isStartedFromLiteDashboard: Boolean
    ) {
        if (isUsCustomer) {
            applyOnView {
                showPrivacyUrl(
                    LegalDisclosure.RegistrationDisclosure(
                        RegistrationDocumentType.PRIVACY_NOTICE,
                        sessionStorage.getPhoneNumber() ?: ""
                    )
                )
                showSuccess()
            }
        } else if (isUkCustomer) {
            showPrivacyNotice(isStartedFromLiteDashboard)
        } else {
            if (isStartedFromLiteDashboard)
                applyOnView { goBack() }
            else
                applyOnView { clearErrors() }
        }
    }

    private fun isUsCustomer(userCountry: CountryRegion) =
        userCountry == CountryRegion.USA

    /**
     * Matches the number's dial code against the fetched prefix list. If the list is null or has
     * no match, nothing is shown.
     */
    private fun loadPredefinedMobileNumber(preDefinedMobileNumber: String) {
        launchCoroutine {
            val dialCodes = countryRepository.fetchDialPrefixes()
            val dialCode = dialCodes?.firstOrNull { dialCode -> dialCode.dialPrefix == extractDialCode(preDefinedMobileNumber) }
            dialCode?.let { prefix ->
                applyOnView {
                    showDialPrefix(prefix.dialPrefix)
                    showMobileNumberField(extractPhoneNumber(preDefinedMobileNumber))
                    resetForm()
                }
            }
        }
    }

    /**
     * Expects the form "+<code> <number>": for "+1 5550100" this yields "1".
     */
    private fun extractDialCode(mobileNumber: String) = mobileNumber.substring(1, mobileNumber.indexOf(' '))


    /**
     * For "+1 5550100" this yields "5550100". Without a space, indexOf gives -1, so the whole
     * string is returned.
     */
    private fun extractPhoneNumber(mobileNumber: String) = mobileNumber.substring(mobileNumber.indexOf(' ') + 1)

    override fun showCustomerDetails(
        liteCustomer: LiteCustomer,
        occupation: OccupationUiModel?
    ) {
        // Written before submission starts, so the stored value is kept even if the network calls
        // fail.
        liteCustomer.mobileNumberData?.let {
            sessionStorage.preferredLanguage = it.mobileNumber
        }
        handleContinueClicked(liteCustomer)
    }

    /**
     * Each mapCatching step runs only if the previous one succeeded. The first exception skips the
     * rest and lands in handleError.
     */
    private fun handleContinueClicked(liteCustomer: LiteCustomer) {
        applyOnView { showProgress() }
        liteAccountUsageEventInteractor.trackSignupUpgradeFormDisplayed()
        launchCoroutine {
            runCatching {
                updateLiteAccountData(liteCustomer)
            }.mapCatching {
                checkForSca(it)
            }.mapCatching {
                onAccountDataLoaded(it)
            }.onFailure { exception ->
                handleError(exception)
            }
        }
    }

    /**
     * Creates the account remotely and caches its not-completed list. A missing lightRegistration
     * is logged, then thrown, so the chain ends in handleError's fallback onError.
     */
    private suspend fun updateLiteAccountData(liteCustomer: LiteCustomer): CustomerComposite {
        val customer = liteAccountRepository.createLiteAccount(liteCustomer)
        customer.lightRegistration?.let {
            sessionStorage.setFavouriteCountries(it.notCompleted.orEmpty())
        } ?: run {
            IllegalStateException("The light registration should not be null").let {
                analyticsTracker.logError(it)
                throw it
            }
        }
        return customer
    }

    /**
     * Any failure while fetching the "SCA" configuration is replaced by
     * TwoFactorConfigurationException, which handleError answers with requestFocus.
     */
    private suspend fun checkForSca(customerComposite: CustomerComposite) =
        withContext(dispatchersProvider.getResponse()) {
            try {
                LiteAccountData(
                    customerComposite,
                    twoFactorConfigurationRepository.fetchConfiguration("SCA")
                )
            } catch (throwable: Throwable) {
                throw TwoFactorConfigurationException()
            }
        }

    /**
     * A locked session stops the flow at a dialog, so the session is not updated and no analytics
     * event is sent. Progress is hidden in both cases.
     */
    private fun onAccountDataLoaded(liteAccountData: LiteAccountData) {
        if (accountStatusHelper.isSessionLocked(sessionStorage)) {
            applyOnView { showDialog() }
        } else {
            handleAccountData(liteAccountData)
        }
        applyOnView { hideProgress() }
    }

    /**
     * The session is updated before branching, so the SCA and upgrade paths both see the new
     * customer data.
     */
    private fun handleAccountData(liteAccountData: LiteAccountData) {
        trackAnalyticsEvent(LITE_ACCOUNT_ADD_INFO_COMPLETED)
        updateSessionFromAccountData(liteAccountData)
        val twoFactorConfigurationResponse = liteAccountData.twoFactorConfigurationResponse
        // A null configuration or an empty scaMethodsRequired list both count as "no SCA needed"
        // and lead straight to the upgrade options.
        if (!twoFactorConfigurationResponse?.scaMethodsRequired.isNullOrEmpty()) {
            showScaRequired(liteAccountData)
        } else {
            showUpgradeOptions(
                liteAccountData.customerComposite.hasScheduledSendCrypto,
                liteAccountData.customerComposite.profileSettings?.isEnableCryptoExchange == true
            )
        }
    }

    /**
     * updateCustomer runs first. The listed fields are then copied onto the stored customer, but
     * only if one exists; when customer is null this is skipped.
     */
    private fun updateSessionFromAccountData(liteAccountData: LiteAccountData) {
        sessionStorage.updateCustomer(liteAccountData.customerComposite)
        sessionStorage.customer?.apply {
            shouldCollectNationality =
                liteAccountData.customerComposite.shouldCollectNationality
            profile = liteAccountData.customerComposite.profile
            mobileNumber = liteAccountData.customerComposite.mobileNumber
            mobileNumberStatus = liteAccountData.customerComposite.mobileNumberStatus
            lightRegistration = liteAccountData.customerComposite.lightRegistration
        }
    }

    private fun showAddInfoScreen() {
        applyOnView { showNetworkError() }
        trackAnalyticsEvent(LITE_ACCOUNT_ADD_INFO_SCREEN_INCOMPLETED)
    }

    /**
     * Passes REQUEST_CODE_MOBILE_SCA_VERIFICATION and both crypto flags along, so the SCA result
     * can later be routed back through showCryptoCheckResult.
     */
    private fun showScaRequired(liteAccountData: LiteAccountData) {
        trackAnalyticsEvent(LITE_ACCOUNT_ADD_INFO_SCA_REQUIRED)
        applyOnView {
            hideProgress()
            showRequestResult(
                REQUEST_CODE_MOBILE_SCA_VERIFICATION,
                liteAccountData.customerComposite.hasScheduledSendCrypto,
                liteAccountData.customerComposite.profileSettings?.isEnableCryptoExchange == true
            )
        }
    }

    /**
     * The setters below only write the value for the given field id into formValidator. Each must
     * run after init.
     */
    override fun showDateOfBirth(date: String) {
        formValidator.setValue(R.id.edtxt_signup_details_date_of_birth, date)
    }

    override fun showLastName(value: String) {
        formValidator.setValue(R.id.edtxt_signup_details_address, value)
    }

    override fun showFirstName(value: String) {
        formValidator.setValue(R.id.edtxt_signup_details_last_name, value)
    }

    override fun showEmailAddress(value: String) {
        formValidator.setValue(R.id.edtxt_signup_details_first_name, value)
    }

    override fun showMobileNumber(mobileNumber: String) {
        formValidator.setValue(R.id.edtxt_signup_details_mobile_number, mobileNumber)
    }

    override fun showStreet(value: String) {
        formValidator.setValue(R.id.edtxt_signup_details_street, value)
    }

    override fun showAddress(value: String) {
        formValidator.setValue(R.id.edtxt_signup_details_country, value)
    }

    override fun showCity(value: String) {
        formValidator.setValue(R.id.edtxt_signup_details_city, value)
    }

    override fun showPhoneCountry(value: String) {
        formValidator.setValue(R.id.edtxt_signup_details_phone_country, value)
    }

    override fun showPostcode(value: String) {
        formValidator.setValue(R.id.edtxt_signup_details_postcode, value)
    }

    override fun showAgreementUrl(agreementUrl: LegalDisclosure) {
        applyOnView { showTermsUrl(agreementUrl) }
    }

    /**
     * Calendar.MONTH is zero-based: (1990, 0, 5) formats as "05 Jan 1990" in an English locale.
     * The same string goes into the validator and the view.
     */
    override fun showDatePicked(year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        val formattedDate: String = dateFormat.format(calendar.time)
        formValidator.setValue(R.id.edtxt_signup_details_date_of_birth, formattedDate)
        applyOnView { showBirthDate(formattedDate) }
    }

    override fun showProgress() {
        applyOnView { showReview() }
    }

    override fun hideKeyboard() {
        applyOnView { showCompleted() }
    }

    /**
     * Only a RESULT_OK result with data counts. The picked Country is read from "extra_item" and
     * shown with its name from countryNameRepository.
     */
    override fun handleFormResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val country = IntentCompat.getParcelableExtra(data, "extra_item", Country::class.java)
            country?.let { picked ->
                val localizedName = countryNameRepository.getCountryName(picked.isoCode)
                applyOnView { showCountry(picked, localizedName) }
            }
        }
    }

    /**
     * Reads an OccupationUiModel from the same "extra_item" key; cancelled results or a missing
     * extra are ignored.
     */
    override fun handleActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val occupation =
                IntentCompat.getParcelableExtra(data, "extra_item", OccupationUiModel::class.java)
            occupation?.let {
                onOccupationSelected(occupation)
            }
        }
    }

    /**
     * Besides updating the view, this stores occupation.name under the postcode field id. That id
     * is registered with the validator only when hasTertiaryFlag is true.
     */
    private fun onOccupationSelected(occupation: OccupationUiModel) {
        applyOnView { showOccupation(occupation) }
        showPostcode(occupation.name)
    }

    /**
     * The crypto-exchange flag is only used when hasScheduledSendCrypto is true; otherwise a
     * warning is shown.
     */
    private fun showUpgradeOptions(hasScheduledSendCrypto: Boolean, isEnabledCryptoExchange: Boolean) {
        if (hasScheduledSendCrypto) {
            applyOnView { setCryptoExchangeVisible(isEnabledCryptoExchange) }
        } else {
            applyOnView { showWarning() }
        }
    }

    /**
     * Handles the SCA verification result. Only SUCCESS moves on to the upgrade options, and both
     * CANCELLED and ERROR just request focus.
     */
    override fun showCryptoCheckResult(
        result: ResultStatus,
        hasScheduledSendCrypto: Boolean,
        isEnabledCryptoExchange: Boolean
    ) {
        when (result) {
            ResultStatus.SUCCESS -> showUpgradeOptions(hasScheduledSendCrypto, isEnabledCryptoExchange)
            ResultStatus.CANCELLED, ResultStatus.ERROR -> applyOnView { requestFocus() }

        }
    }

    /**
     * Screen tracking needs a LifecycleOwner, so views that are not one are attached without it.
     */
    override fun attachView(view: SignupDetailsView) {
        super.attachView(view)
        if (view is LifecycleOwner)
            analyticsTracker.trackScreen(
                LITE_ACCOUNT_ADD_INFO_SCREEN_DISPLAYED,
                view as LifecycleOwner
            )
    }

    /**
     * Shows the alert only after a successful logout. A failure is caught by runCatching and
     * nothing is shown.
     */
    override fun launchSettings(context: Context) {
        launchCoroutine {
            runCatching {
                logoutInteractor.logout(context)
            }.onSuccess {
                applyOnView { showAlert() }
            }
        }
    }

    override fun showError() {
        applyOnView { showEmptyState() }
    }

    override fun navigateToNext() {
        applyOnView { showCancelled() }
    }

    /**
     * Each mapped exception hides progress or requests focus in the view. Any DataException goes
     * through handleDataException, and every other exception falls to onError.
     */
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is MobileVerificationDataException.MobileNumberAlreadyExistsError -> {
                applyOnView {
                    finishScreen()
                    hideProgress()
                }
            }
            is ActivationDataException.MultipleAccountsLockedError -> {
                applyOnView {
                    showRetry()
                    hideProgress()
                }
            }
            is DataException -> handleDataException(throwable)
            is TwoFactorConfigurationException -> {
                applyOnView {
                    requestFocus()
                }
            }
            else -> onError(throwable)
        }
    }

    /**
     * Only INVALID_PARAMETER gets special treatment; all other reasons go to the generic onError.
     */
    private fun handleDataException(throwable: DataException) {
        when (throwable.reason) {
            ErrorCode.INVALID_PARAMETER -> applyOnView {
                showTermsPrompt()
                hideProgress()
            }
            else -> onError(throwable)
        }
    }

    override fun showLoading() {
        applyOnView { enableSubmit() }
    }

    /**
     * A predefined number always wins. Otherwise the dial prefix is looked up from the stored
     * phone number, but only on a fresh start (no saved state).
     */
    override fun initializeWithSavedState(
        savedInstanceState: Bundle?,
        predefinedMobileNumber: String
    ) {
        if (predefinedMobileNumber.isNotEmpty()) {
            loadPredefinedMobileNumber(predefinedMobileNumber)
        } else if (savedInstanceState == null) {
            val savedPhoneNumberId = sessionStorage.getPhoneNumber()
            savedPhoneNumberId?.let {
                launchCoroutine {
                    runCatching {
                        countryRepository.fetchDialPrefixById(it)
                    }.onSuccess { response ->
                        response?.let { prefix -> applyOnView { showDialPrefix(prefix.dialPrefix) } }
                    }.onFailure { throwable ->
                        analyticsTracker.logError(throwable)
                    }
                }
            }
        }
    }

    /**
     * Using the when as an expression through let forces the compiler to check that every
     * DialPrefixResult case is handled. Canceled and Error leave the current prefix unchanged.
     */
    override fun showValidationResult(result: DialPrefixResult) {
        when (result) {
            DialPrefixResult.Canceled,
            DialPrefixResult.Error,
            -> return
            is DialPrefixResult.Success -> applyOnView { showDialPrefix(result.dialPrefix) }
        }.let {
            /* do nothing */
        }
    }

    private fun hasSecondaryFlag() = sessionStorage.customer?.shouldCollectNationality == true

    private fun hasTertiaryFlag() = sessionStorage.customer?.shouldCollectOccupation == true

    /**
     * The whole input must match NAME_PATTERN, so any character outside its class fails. Input
     * that is entirely a PO box phrase, such as "P.O. Box 12", is rejected.
     */
    private fun isValidName(input: String) =
        ValidationUtils.isNonBlank(input) && NAME_PATTERN.matcher(input)
            .matches() && !PO_BOX_PATTERN.matcher(input).matches()

    /**
     * && binds tighter than ||, so this means blank OR (matches NAME_PATTERN AND is not a PO box).
     */
    private fun isValidNameOrBlank(input: String) =
        ValidationUtils.isNullOrBlank(input) || NAME_PATTERN.matcher(input)
            .matches() && !PO_BOX_PATTERN.matcher(input).matches()

    /**
     * Accepts either a short token of up to 15 letters, digits or hyphens (e.g. "Flat-12"), or a
     * longer line of letters, digits, spaces and hyphens (e.g. "10 Main Street"). A comma, as in
     * "12, Main", fails. The pattern is compiled again on every call.
     */
    private fun isValidAddressLine(input: String?): Boolean {
        val regex = "^(([a-zA-Z0-9\\-]{1,15})|(^[a-zA-Z0-9\\s\\-]+\\b(s\\/o|d\\/o|a\\/l|a\\/p)?\\b[a-zA-Z0-9\\s]*$))\$"
        val streetAddressPattern = Pattern.compile(regex)
        return !ValidationUtils.isNullOrBlank(input) && streetAddressPattern.matcher(input ?: "")
            .matches()
    }

    /**
     * Both patterns must match the whole input. "12345-6789" passes because it fits the 5+4 digit
     * form and, at 10 characters, the short-token branch. "1234" fails the digit pattern.
     */
    private fun isValidPostalAddress(input: String?): Boolean {
        val regex = "^(([a-zA-Z0-9\\-]{1,15})|(^[a-zA-Z0-9\\s\\-]+\\b(s\\/o|d\\/o|a\\/l|a\\/p)?\\b[a-zA-Z0-9\\s]*$))\$"
        val streetAddressPattern = Pattern.compile(regex)
        val streetNumberPattern = Pattern.compile("\\d{5}(?:-\\d{4})?")
        return !ValidationUtils.isNullOrBlank(input) && streetNumberPattern.matcher(input ?: "")
            .matches() && streetAddressPattern.matcher(input ?: "").matches()
    }

    /**
     * Carries the created customer and its two-factor configuration from checkForSca to
     * onAccountDataLoaded.
     */
    private data class LiteAccountData(
        val customerComposite: CustomerComposite,
        val twoFactorConfigurationResponse: TwoFactorConfigurationResponse?,
    )

    /**
     * Sends a name-only event through the analyticsTracker inherited from BasePresenter.
     */
    private fun trackAnalyticsEvent(action: String) =
        analyticsTracker.trackEvent(
            AnalyticsTrackerEvent.Builder()
                .withName(action)
                .build()
        )

    companion object {
        /**
         * Visible to tests so they can match the request code passed to showRequestResult.
         */
        @VisibleForTesting
        const val REQUEST_CODE_MOBILE_SCA_VERIFICATION = 9990

        /**
         * Passed to FlowFormValidator.Builder together with the dispatcher from
         * dispatchersProvider.
         */
        private const val DELAY_MILLIS = 750L
        private const val LITE_ACCOUNT_ADD_INFO_COMPLETED = "lite_account_add_info_completed"
        private const val LITE_ACCOUNT_ADD_INFO_SCREEN_INCOMPLETED = "lite_account_add_info_scr_inc"
        private const val LITE_ACCOUNT_ADD_INFO_SCA_REQUIRED = "lite_account_add_info_sca_required"
        private const val LITE_ACCOUNT_ADD_INFO_SCREEN_DISPLAYED = "lite_account_add_info_scr_displayed"

        /**
         * Allows only letters, digits, whitespace and a few punctuation marks across the whole
         * value.
         */
        private val NAME_PATTERN = Pattern.compile("^(?:([A-Za-z\\s\\d-/.,]+))$")
        /**
         * Case-insensitive and needs a leading "p": matches "PO Box 5", "p.o. box 5" and "Post
         * Office Box 5", but not "Box 5".
         */
        private val PO_BOX_PATTERN = Pattern.compile(
            "(p(ost|\\.)?\\s*(o(ffice|\\.)?)?)" + "\\s*box\\s*\\d+",
            Pattern.CASE_INSENSITIVE
        )
    }
}
