/*
 * Runs the screen for applying for a virtual prepaid card. initialize shows the card
 * configuration, loads the country in the background to render the country, terms and phone
 * fields, and starts collecting the validator's flow, whose events enable the confirm button and
 * show or clear phone errors. The checkbox and phone callbacks write into the same
 * PrepaidCardApplyValidator that this flow comes from, so their effects reach the view only after
 * initialize has launched it. submitApplication maps the optional form models to requests, calls
 * the repository and either navigates with the new card id or sends the error through
 * ErrorUiMapper.
 */
package com.fenretia.wallet.prepaid.ui.apply.virtual

import androidx.lifecycle.LifecycleOwner
import prepaid.apply.ApplyStep
import prepaid.apply.PrepaidCardApplyValidator
import app.cards3.DisclaimerType
import app.cards3.FeeType
import app.card.types.LocationSource
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import app.model5.PrepaidCardConfiguration as PpmcApplyVirtualConfiguration
import error.ui.ErrorUiMapper
import error.ui.ErrorUiState
import app.auth3.ModelProvider as PresenterFacade
import activityresult.CurrencyFormatter
import kotlinx.coroutines.flow.onEach
import app.prepaid.mapper.ApplyInfoMapper
import app.prepaid.mapper.PrepaidCardRequestMapper
import app.payment2.findFeeByType
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardBillingAddressUiModel
import app.prepaidcard.PrepaidCardPersonalInfoUiModel
import session.CountryRepository
import app.validation.ValidationState
import app.mvp.MvpPresenter

/**
 * Declares no mutable fields of its own. Form state between callbacks lives in the injected
 * validator, and every screen change goes through applyOnView.
 */
class PrepaidCardApplyVirtualPresenter(
    presenterFacade: PresenterFacade,
    private val prepaidCardRepository: PrepaidCardRepository,
    private val countryRepository: CountryRepository,
    private val personalInfoModelMapper: ApplyInfoMapper,
    private val billingAddressModelMapper: PrepaidCardRequestMapper,
    private val applyValidator: PrepaidCardApplyValidator,
    private val errorTranslator: ErrorUiMapper
) : BasePresenter<PrepaidCardApplyVirtualView>(presenterFacade), PrepaidCardApplyVirtualPresenterContract {

    /**
     * Shows the spinner first, because only the success path and the session-expiry branch of
     * handleFailure hide it here. Each mapper runs only on a non-null model, so a missing section
     * is sent as null, not as an empty request.
     */
    override fun submitApplication(
        phoneCode: String,
        phoneNumberSuffix: String,
        cardCurrency: String,
        programName: String,
        personalInfoModel: PrepaidCardPersonalInfoUiModel?,
        billingAddressModel: PrepaidCardBillingAddressUiModel?
    ) {
        applyOnView { showLoading() }
        launchWithErrorHandling {
            // runCatching turns a thrown repository error into a Result, so failures reach
            // handleFailure rather than launchWithErrorHandling's own handling.
            runCatching {
                prepaidCardRepository.applyForVirtualCard(
                    cardCurrency,
                    programName,
                    formatPhoneNumber(phoneNumberSuffix, phoneCode),
                    personalInfoModel?.let(personalInfoModelMapper::toPersonalInfoRequest),
                    billingAddressModel?.let(billingAddressModelMapper::toBillingAddressRequest)
                )
            }.onSuccess { applyResponse ->
                applyOnView {
                    hideLoading()
                    // The card id from the response is the only response value passed on, wrapped
                    // in the configuration for the dashboard.
                    navigateToDashboard(PpmcApplyVirtualConfiguration(applyResponse.cardId))
                }
            }.onFailure(::handleFailure)
        }
    }

    /**
     * Only records the opt-in in the validator; the view is not touched here.
     */
    override fun onTermsAndConditionsChecked(isChecked: Boolean) {
        applyValidator.setOptInChecked(isChecked)
    }

    /**
     * Unchecking consent resets the terms control rather than just disabling it, while checking
     * only re-enables it.
     */
    override fun onConsentChecked(isChecked: Boolean) {
        applyValidator.setCheckBoxChecked(isChecked)
        if (isChecked) {
            applyOnView { setTermsAndConditionsEnabled(true) }
        } else {
            applyOnView { resetTermsAndConditions() }
        }
    }

    override fun onPhoneNumberChanged(phoneNumber: String?) {
        applyValidator.setPhoneNumber(phoneNumber)
    }

    /**
     * The base onStart runs before the screen is tracked.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        analyticsTracker().trackScreen("ppmc_apply_scr", owner)
    }

    /**
     * Only the positive and negative IDs are handled, and results with any other ID are ignored.
     * The positive choice opens the help center; the negative one reopens personal info built from the model.
     */
    override fun onDialogResult(dialogId: Int, applyInfoModel: PrepaidCardApplyInfoModel) {
        when (dialogId) {
            POSITIVE_BUTTON_ID -> applyOnView { openHelpCenter() }
            NEGATIVE_BUTTON_ID -> {
                // The configuration is built before entering applyOnView, so the mapping runs even
                // if the view lambda is not.
                val configuration = personalInfoModelMapper.toApplyUi(applyInfoModel)
                applyOnView { navigateToPersonalInfo(configuration) }
            }
        }
    }

    /**
     * Work before loadCountry is synchronous, but the country-dependent rendering runs later
     * inside launchInScope. The validation flow may therefore emit before the phone prefix and
     * field states are set.
     */
    override fun initialize(
        applyInfoModel: PrepaidCardApplyInfoModel,
        phoneNumberState: ValidationState,
        isTermsAndConditionsEnabled: Boolean
    ) {
        applyOnView { showCardConfiguration(applyInfoModel.configurationUiModel) }
        loadCountry(applyInfoModel, phoneNumberState, isTermsAndConditionsEnabled)
        launchFlow(
            applyValidator.buildValidationFlow(
                applyInfoModel.addressValidations,
                applyInfoModel.applyValidationFields
            ).onEach { handleFormEvent(it) }
        )
        handleProvider(applyInfoModel.provider)

        // The fee is formatted with two decimal places. If no CARD_APPLICATION_FEE entry is found,
        // no fee line is shown.
        applyInfoModel.fees.findFeeByType(FeeType.CARD_APPLICATION_FEE)?.let { fee ->
            applyOnView {
                showCardApplicationFeeAndAmount(
                    CurrencyFormatter.formatCurrency(fee.feeAmount, fee.feeCurrency, 2)
                )
            }
        }

        // A null disclaimer list is treated like one without the credit card disclaimer.
        if (applyInfoModel.disclaimers?.contains(DisclaimerType.USE_IT_AS_CREDIT_CARD_DISCLAIMER) == true) {
            applyOnView { showDisclaimer() }
        }
    }

    /**
     * A missing country throws inside launchInScope, so renderApplyInfo and hideLoading are not
     * reached on that path.
     */
    private fun loadCountry(
        applyInfoModel: PrepaidCardApplyInfoModel,
        phoneNumberState: ValidationState,
        isTermsAndConditionsEnabled: Boolean
    ) {
        applyOnView { showLoading() }
        launchInScope {
            val country = countryRepository.fetchCountryById(applyInfoModel.primaryAddress.countryId)
                ?: throw IllegalStateException("Country not found")
            renderApplyInfo(country, applyInfoModel, phoneNumberState, isTermsAndConditionsEnabled)
            applyOnView { hideLoading() }
        }
    }

    private fun renderApplyInfo(
        country: Country,
        applyInfoModel: PrepaidCardApplyInfoModel,
        phoneNumberState: ValidationState,
        isTermsAndConditionsEnabled: Boolean
    ) {
        // Renders in this order: country id, terms control, then the phone step fields.
        renderCountry(country)
        renderTerms(applyInfoModel, isTermsAndConditionsEnabled)
        renderApplyStates(applyInfoModel.applyValidationFields, country, phoneNumberState)
    }

    /**
     * A mobile number event updates both the field state and its error message from the same
     * isValid flag, while a form event only drives the confirm button.
     */
    private fun handleFormEvent(event: PrepaidCardApplyValidator.ValidationState) {
        when (event) {
            is PrepaidCardApplyValidator.ValidationState.FormValidated -> applyOnView { setConfirmButtonEnabled(event.isValid) }
            is PrepaidCardApplyValidator.ValidationState.MobileNumberInputValidated -> {
                renderPhoneValidity(event.isValid)
                renderValidity(event.isValid)
            }
        }
    }

    /**
     * The stored prefix gets a plus sign, e.g. dialPrefix "44" becomes "+44". A null prefix leaves
     * the view's prefix unchanged.
     */
    private fun renderPhoneCode(country: Country) {
        country.dialPrefix?.let {
            applyOnView { setPhonePrefix("+" + it) }
        }
    }

    private fun renderCountry(country: Country) {
        applyOnView { setCountryCodeId(country.id) }
    }

    private fun renderPhoneValidity(isPhoneNumberValid: Boolean) {
        if (isPhoneNumberValid) {
            applyOnView { setPhoneNumberState(ValidationState.VALID) }
        } else {
            applyOnView { setPhoneNumberState(ValidationState.NOT_VALID) }
        }
    }

    /**
     * Phone fields are shown only when PhoneNumberStep is among the steps. A NOT_SET state is
     * shown as NOT_VALID, while VALID or NOT_VALID passed in from the caller are left as they are.
     */
    private fun renderApplyStates(
        applyStates: List<ApplyStep>,
        country: Country,
        phoneNumberState: ValidationState
    ) {
        if (applyStates.contains(ApplyStep.PhoneNumberStep)) {
            renderPhoneCode(country)
            applyOnView { showFormFields() }
            if (phoneNumberState == ValidationState.NOT_SET) {
                applyOnView { setPhoneNumberState(ValidationState.NOT_VALID) }
            }
        }
    }

    /**
     * With an eDisclosure URL, the link is shown and the caller's enabled flag is used. Without
     * one, the terms control is always enabled, since there is no document to read.
     */
    private fun renderTerms(applyInfoModel: PrepaidCardApplyInfoModel, isTermsAndConditionsEnabled: Boolean) {
        applyInfoModel.eDisclosure?.let { url ->
            applyOnView {
                showTermsAndConditionsLink(url)
                setTermsAndConditionsEnabled(isTermsAndConditionsEnabled)
            }
        } ?: applyOnView { setTermsAndConditionsEnabled(true) }
    }

    /**
     * Joins code and suffix with a space, e.g. "+44" and "7700900" give "+44 7700900". A blank
     * suffix gives null, so no phone number is sent even if a code is set.
     */
    private fun formatPhoneNumber(phoneNumberSuffix: String, phoneCode: String): String? =
        if (phoneNumberSuffix.isNotBlank()) {
            "$phoneCode $phoneNumberSuffix"
        } else {
            null
        }

    /**
     * Only the GLLO provider skips the card fee; every other LocationSource shows it.
     */
    private fun handleProvider(provider: LocationSource) {
        when (provider) {
            LocationSource.GLLO -> Unit
            else -> applyOnView { showCardFee() }
        }
    }

    companion object {
        /**
         * Compared against dialogId in onDialogResult; any other id falls through the when and
         * nothing happens.
         */
        private const val POSITIVE_BUTTON_ID = 1
        private const val NEGATIVE_BUTTON_ID = 2
    }

    /**
     * Valid input clears the phone error and invalid input shows it, in step with
     * renderPhoneValidity for the same event.
     */
    private fun renderValidity(isValid: Boolean) {
        if (isValid) {
            applyOnView { clearPhoneNumberError() }
        } else {
            applyOnView { showPhoneNumberError() }
        }
    }

    private fun handleFailure(throwable: Throwable) {
        // Only the session-expiry branch hides the spinner and shows a dialog here. Other errors
        // are handed to handleError with the original throwable.
        when (val uiState = errorTranslator.mapError(throwable)) {
            is ErrorUiState.SessionExpiredError -> applyOnView {
                hideLoading()
                showErrorDialog(uiState.dialogUiModel)
            }
            is ErrorUiState.DefaultError -> handleError(throwable)
        }
    }
}

/**
 * The view calls these methods. Call initialize first, since it starts the validation flow that
 * the checkbox and phone callbacks feed.
 */
interface PrepaidCardApplyVirtualPresenterContract : MvpPresenter<PrepaidCardApplyVirtualView> {

    fun submitApplication(
        phoneCode: String,
        phoneNumberSuffix: String,
        cardCurrency: String,
        programName: String,
        personalInfoModel: PrepaidCardPersonalInfoUiModel?,
        billingAddressModel: PrepaidCardBillingAddressUiModel?
    )

    fun onTermsAndConditionsChecked(isChecked: Boolean)

    fun onConsentChecked(isChecked: Boolean)

    fun onPhoneNumberChanged(phoneNumber: String?)

    fun onDialogResult(dialogId: Int, applyInfoModel: PrepaidCardApplyInfoModel)

    fun initialize(
        applyInfoModel: PrepaidCardApplyInfoModel,
        phoneNumberState: ValidationState,
        isTermsAndConditionsEnabled: Boolean
    )
}
