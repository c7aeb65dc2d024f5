/*
 * Runs the physical prepaid card apply screen. It takes apply info, delivery address, consent and
 * phone data through the contract and turns them into view calls made with applyOnView. Delivery
 * address display first loads the country in a background job, then shows the address, the country
 * code and the phone prefix. Form state lives in PrepaidCardApplyValidator: the consent, opt-in
 * and phone setters feed it, and the flow started in showApplyInfoWithTerms turns its events into
 * button and phone-state updates. Phone actions load the primary address and account, copy the
 * account onto the session customer and send the formatted number back to the view.
 */
package com.fenretia.wallet.prepaid.ui.apply.physical

import action.ActionType
import action.containsDeliveryAddress
import action.containsEditDeliveryAddress
import action.containsExpressDelivery
import action.containsPersonalDataSharingConsent
import activityresult.runIfFalse
import activityresult.runIfTrue
import app.address.result.DeliveryAddressResult
import androidx.lifecycle.LifecycleOwner
import app.cards3.DisclaimerType
import app.cards3.FeeType
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.commons.api.model.customer.CustomerComposite
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardDeliveryAddressMapper
import app.auth3.ModelProvider
import app.payment2.findFeeByType
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.CancellationException
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardConfigurationUiModel
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardDeliveryOption2
import app.prepaidcard.PrepaidCardOldDeliveryAddressConfiguration
import app.prepaidcard.ReviewAndDetailsConfiguration
import app.card.types.LocationSource
import session.CountryRepository
import session.SessionStorage
import userprofile.UserProfileSharedApi
import app.validation.ValidationState
import prepaid.apply.PrepaidCardApplyValidator
import prepaid.apply.PrepaidCardApplyValidator.ValidationState as ValidationEvent

/**
 * Holds no screen state of its own. Form state lives in applyValidator, customer data in
 * sessionStorage, and each view update is queued through applyOnView from BasePresenter.
 */
internal class PrepaidCardApplyPhysicalPresenter(
    presenterFacade: ModelProvider,
    private val countryRepository: CountryRepository,
    private val sessionStorage: SessionStorage,
    private val userProfileSharedApi: UserProfileSharedApi,
    private val deliveryAddressMapper: PrepaidCardDeliveryAddressMapper,
    private val applyValidator: PrepaidCardApplyValidator
) : BasePresenter<ApplyPhysicalCardPresenterView>(presenterFacade), PrepaidCardApplyPhysicalContract {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Runs on every lifecycle start, so coming back to the screen tracks it again.
        analyticsTracker().trackScreen("ppmc_apply_scr", owner)
    }

    override fun showCardApplyReview(
        deliveryAddressUiModel: PrepaidCardDeliveryAddress?,
        cardApplyInfoModel: PrepaidCardApplyInfoModel,
        phoneNumberState: ValidationState
    ) {
        displayDeliveryAddress(deliveryAddressUiModel, cardApplyInfoModel, phoneNumberState)
    }

    override fun showPhoneVerification(
        phoneCode: String,
        phoneNumberSuffix: String,
        requiredActions: List<ActionType>
    ) {
        // If the consent action is required, the view only shows a confirmation. Otherwise the
        // same phone data goes on to showPhoneActions, whose parameters come in a different order.
        requiredActions.containsPersonalDataSharingConsent().runIfTrue {
            applyOnView { showConfirmation() }
        }.runIfFalse {
            showPhoneActions(requiredActions, phoneNumberSuffix, phoneCode)
        }
    }

    override fun openPersonalDataSharing(personalDataSharingUrl: String?) {
        // A null or empty URL opens nothing.
        if (!personalDataSharingUrl.isNullOrEmpty()) applyOnView { openUrl(personalDataSharingUrl) }
    }

    override fun setConsentChecked(isChecked: Boolean) {
        // The validator is updated before the view reacts. Unchecking consent navigates back
        // instead of disabling the terms.
        applyValidator.setCheckBoxChecked(isChecked)
        if (isChecked) {
            applyOnView { setTermsEnabled(isTermsAndConditionsEnabled = true) }
        } else {
            applyOnView { navigateBack() }
        }
    }

    override fun showPhoneActions(
        requiredActions: List<ActionType>,
        phoneNumberSuffix: String,
        phoneCode: String
    ) {
        // With express delivery the dialog is dismissed and no profile request is made. Otherwise
        // progress is shown, and on success updateCustomer hides it.
        requiredActions.containsExpressDelivery().runIfTrue {
            applyOnView { dismissDialog() }
        }.runIfFalse {
            applyOnView { showProgress() }
            launchTask {
                // Failures of the request and of the customer update both end in the error handler
                runCatching {
                    val customerComposite = userProfileSharedApi.loadPrimaryAddressAndAccount()
                    updateCustomer(customerComposite, phoneCode, phoneNumberSuffix)
                }.onFailure {
                    // Rethrowing cancellation stops runCatching from reporting a cancelled
                    // coroutine as an error, so the task ends normally.
                    if (it is CancellationException) throw it
                    handleError(it)
                }
            }
        }
    }

    override fun setTermsChecked(isChecked: Boolean) {
        // The opt-in is tracked apart from the consent checkbox, which setConsentChecked records
        // with setCheckBoxChecked.
        applyValidator.setOptInChecked(isChecked)
    }

    override fun showApplyInfoWithTerms(
        cardApplyInfoModel: PrepaidCardApplyInfoModel,
        isTermsAndConditionsEnabled: Boolean
    ) {
        // Steps run in this order: configuration, card currency, terms and fee, the disclaimer
        // check, then collection of validation events into handleEvent.
        displayCardConfiguration(cardApplyInfoModel.configurationUiModel)
        cardApplyInfoModel.provider.let {
            displayCardNumber(
                cardApplyInfoModel, it
            )
        }
        displayTermsAndConditions(cardApplyInfoModel, isTermsAndConditionsEnabled)
        // Null disclaimers skip the check. The credit card disclaimer moves the view on to the
        // next screen.
        cardApplyInfoModel.disclaimers?.let {
            if (it.contains(DisclaimerType.USE_IT_AS_CREDIT_CARD_DISCLAIMER)) {
                applyOnView { showNextScreen() }
            }
        }

        launchFlow(
            applyValidator.buildValidationFlow(
                cardApplyInfoModel.addressValidations,
                cardApplyInfoModel.applyValidationFields
            )
                .onEach { handleEvent(it) }
        )
    }

    override fun showDeliveryAddressConfig(deliveryAddressConfig: PrepaidCardOldDeliveryAddressConfiguration) {
        // If delivery address entry is not a required action, the view gets the whole
        // configuration to update, not just the fields.
        if (deliveryAddressConfig.requiredActions.containsDeliveryAddress()) {
            applyOnView {
                showDeliveryFields(
                    deliveryAddressConfig.deliveryAddressFields,
                    deliveryAddressConfig.deliveryAddressUiModel
                )
            }
        } else {
            applyOnView { updateDeliveryAddressConfig(deliveryAddressConfig) }
        }
    }

    override fun showApplyResult(result: DeliveryAddressResult) {
        // Cancelled and Dismissed leave the screen unchanged. Success rebuilds the options with
        // editing allowed, since the second argument is canEditAddress.
        when (result) {
            is DeliveryAddressResult.Success -> {
                applyOnView {
                    showDeliveryOptions(
                        result.deliveryAddressUiModel,
                        deliveryAddressMapper.buildAddressListItems(
                            result.deliveryAddressUiModel,
                            true
                        )
                    )
                }
            }

            DeliveryAddressResult.Cancelled -> Unit
            DeliveryAddressResult.Dismissed -> Unit
        }
    }

    override fun showPhoneNumber(phoneNumber: String?) {
        // The number only goes into the validator. The view learns whether it is valid through
        // MobileNumberInputValidated events.
        applyValidator.setPhoneNumber(phoneNumber)
    }

    override fun showApplyReview(
        deliveryAddress: PrepaidCardDeliveryAddress,
        cardPin: String?,
        applyInfoModel: PrepaidCardApplyInfoModel
    ) {
        val actionTypeList = applyInfoModel.prepaidCardEligibilityUiModel.requiredActions
        val cardCurrency = applyInfoModel.cardCurrency
        val programName = applyInfoModel.programName
        val configurationModel = applyInfoModel.configurationUiModel
        val fees = applyInfoModel.fees
        // Null disclaimers become an empty list, so the delivery option always gets a list.
        val disclaimers = applyInfoModel.disclaimers.orEmpty()

        // The arguments are positional, so their order must match the PrepaidCardDeliveryOption2
        // constructor.
        val deliveryOptionConfig = PrepaidCardDeliveryOption2(
            deliveryAddress,
            actionTypeList,
            cardCurrency,
            programName,
            configurationModel,
            fees,
            cardPin,
            disclaimers
        )
        applyOnView { showDeliveryOptionConfig(deliveryOptionConfig) }
    }

    override fun showReviewAndDetails(reviewAndDetailsConfig: ReviewAndDetailsConfiguration) {
        applyOnView { showReviewAndDetailsConfig(reviewAndDetailsConfig) }
    }

    private fun displayDeliveryAddress(
        deliveryAddressUiModel: PrepaidCardDeliveryAddress?,
        cardApplyInfoModel: PrepaidCardApplyInfoModel,
        phoneNumberState: ValidationState
    ) {
        applyOnView { showProgress() }
        // The country is looked up by the primary address country id, even when a separate
        // delivery address is given. If no country is found, error throws inside the job.
        launchJob {
            val country: Country = countryRepository.fetchCountryById(
                cardApplyInfoModel.primaryAddress.countryId
            ) ?: error("Country not found")
            displayCardApplyInfo(deliveryAddressUiModel, country, cardApplyInfoModel, phoneNumberState)
            applyOnView { hideProgress() }
        }
    }

    private fun displayCardConfiguration(
        prepaidCardConfigurationUiModel: PrepaidCardConfigurationUiModel
    ) {
        applyOnView { showPrepaidCardConfiguration(prepaidCardConfigurationUiModel) }
    }

    private fun displayAddress(
        deliveryAddressUiModel: PrepaidCardDeliveryAddress?,
        cardApplyInfoModel: PrepaidCardApplyInfoModel,
        country: Country,
        canEditAddress: Boolean
    ) {
        // Without a chosen delivery address the customer's primary address is used
        val addressScreenModel = deliveryAddressUiModel?.let {
            // A chosen address is mapped directly. The fallback also carries the country name,
            // billing address and started screen.
            deliveryAddressMapper.buildScreenModel(
                deliveryAddressUiModel = it,
                addressValidations = cardApplyInfoModel.addressValidations,
                requiredActions = cardApplyInfoModel.prepaidCardEligibilityUiModel.requiredActions,
                deliveryAddressFields = cardApplyInfoModel.deliveryAddressFields,
            )
        } ?: deliveryAddressMapper.buildScreenModelFromAddress(
            deliveryAddress = deliveryAddressMapper.toDeliveryAddress(cardApplyInfoModel.primaryAddress),
            countryName = country.name,
            addressValidations = cardApplyInfoModel.addressValidations,
            requiredActions = cardApplyInfoModel.prepaidCardEligibilityUiModel.requiredActions,
            deliveryAddressFields = cardApplyInfoModel.deliveryAddressFields,
            billingAddress = cardApplyInfoModel.billingAddressUiModel,
            startedScreen = cardApplyInfoModel.startedScreen,
        )
        // The list items come from the screen model's address. In the fallback case they therefore
        // show the primary address.
        applyOnView {
            showDeliveryOptions(
                deliveryAddressUiModel = addressScreenModel.deliveryAddressUiModel,
                roundedListViewUiModel = deliveryAddressMapper.buildAddressListItems(
                    deliveryAddressUiModel = addressScreenModel.deliveryAddressUiModel,
                    canEditAddress = canEditAddress
                )
            )
        }

        // The editable configuration with its validations is shown only when editing is allowed.
        if (canEditAddress) {
            applyOnView {
                showDeliveryAddressConfiguration(addressScreenModel)
            }
        }
    }

    private fun displayCountry(country: Country) {
        applyOnView { setCountryCode(country.id) }
    }

    private fun handlePhoneNumberValidity(isPhoneNumberValid: Boolean) {
        // Maps the boolean onto the two reported states: true gives VALID, false gives NOT_VALID.
        if (isPhoneNumberValid) {
            applyOnView { showPhoneNumberState(ValidationState.VALID) }
        } else {
            applyOnView { showPhoneNumberState(ValidationState.NOT_VALID) }
        }
    }

    private fun handleEvent(event: ValidationEvent) {
        when (event) {
            is ValidationEvent.FormValidated -> applyOnView { setButtonEnabled(event.isValid) }
            is ValidationEvent.MobileNumberInputValidated -> {
                handlePhoneNumberValidity(event.isValid)
                handlePhoneValidity(event.isValid)
            }
        }
    }

    private fun handlePhoneValidity(isValid: Boolean) {
        // Called alongside handlePhoneNumberValidity for every mobile number event.
        if (isValid) applyOnView { showLoading() } else applyOnView { clearInputErrors() }
    }

    private fun displayCardApplyInfo(
        deliveryAddressUiModel: PrepaidCardDeliveryAddress?,
        country: Country,
        cardApplyInfoModel: PrepaidCardApplyInfoModel,
        phoneNumberState: ValidationState
    ) {
        val requiredActions = cardApplyInfoModel.prepaidCardEligibilityUiModel.requiredActions

        // Whether the address can be edited comes from the required actions. The country code and
        // the phone handling follow the address display.
        requiredActions.containsEditDeliveryAddress().let {
            displayAddress(
                deliveryAddressUiModel,
                cardApplyInfoModel,
                country,
                it
            )
        }
        displayCountry(country)
        handleRequiredPhoneAction(
            requiredActions,
            country,
            phoneNumberState
        )
    }

    private fun applyPhoneCountryCode(country: Country) {
        // A null dial prefix shows no prefix. A prefix of 49 is shown as +49.
        country.dialPrefix?.let {
            applyOnView { showPhonePrefix("+$it") }
        }
    }

    private fun displayCardNumber(cardApplyInfoModel: PrepaidCardApplyInfoModel, provider: LocationSource) {
        // Both conditions must hold. A blank currency is hidden for any provider, and GLLO hides
        // even a non-blank one.
        if (cardApplyInfoModel.cardCurrency.isNotBlank() && provider != LocationSource.GLLO) {
            applyOnView { showCardCurrency(cardApplyInfoModel.cardCurrency) }
        }
    }

    private fun handleRequiredPhoneAction(
        requiredActions: List<ActionType>,
        country: Country,
        phoneNumberState: ValidationState
    ) {
        // Phone handling runs only when MOBILE_NUMBER is a required action. NOT_SET is shown as
        // NOT_VALID so a number that was never entered appears invalid, while VALID and NOT_VALID
        // are left as given.
        if (requiredActions.contains(ActionType.MOBILE_NUMBER)) {
            applyPhoneCountryCode(country)
            applyOnView { showSuccess() }
            if (phoneNumberState == ValidationState.NOT_SET) {
                applyOnView { showPhoneNumberState(ValidationState.NOT_VALID) }
            }
        }
    }

    private fun displayTermsAndConditions(
        cardApplyInfoModel: PrepaidCardApplyInfoModel,
        isTermsAndConditionsEnabled: Boolean
    ) {
        // With an e-disclosure the page opens and the caller's flag decides whether terms are
        // enabled. Without one, terms are always enabled.
        cardApplyInfoModel.eDisclosure?.let { value ->
            applyOnView {
                openWebPage(value)
                setTermsEnabled(isTermsAndConditionsEnabled)
            }
        } ?: applyOnView { setTermsEnabled(isTermsAndConditionsEnabled = true) }

        applyOnView {
            // Only the card application fee is looked up. If it is missing, no fee is shown.
            val fee = cardApplyInfoModel.fees.findFeeByType(FeeType.CARD_APPLICATION_FEE)
            fee?.let { showFee(it) }
        }
    }

    private fun updateCustomer(
        customerComposite: CustomerComposite,
        phoneCode: String,
        phoneNumberSuffix: String
    ) {
        applyOnView { hideProgress() }
        // The account is copied only when a customer is stored in the session. With no stored
        // customer this step is skipped.
        sessionStorage.customer?.account = customerComposite.account

        // Code and suffix are joined with one space, so code 49 with suffix 1512345 gives "49
        // 1512345". A blank suffix gives null whatever the code is.
        val phoneNumber = if (phoneNumberSuffix.isNotBlank()) {
            "$phoneCode $phoneNumberSuffix"
        } else {
            null
        }

        applyOnView { showPhoneNumber(phoneNumber) }
    }
}
