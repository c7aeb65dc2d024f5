/*
 * Drives the lost-card replacement screen. refreshScreen shows the card configuration and the
 * lost-card fee, looks up the delivery address's country in a coroutine to render the address and
 * the phone section, and starts collecting validator events that switch the phone error and the
 * continue button. User input comes back through onPhoneNumberEntered, which feeds the validator,
 * and through onDeliveryAddressSelected, which opens the address editor whose outcome arrives in
 * showReplacementResult. submitReplacement sends the request and then opens the dashboard. Every
 * view update goes through runOnView.
 */
package com.fenretia.wallet.prepaid.ui.lost

import app.auth3.ModelProvider
import action.ActionType
import action.containsEditDeliveryAddress
import action.containsMobileNumber
import activityresult.CurrencyFormatter
import app.address.result.DeliveryAddressResult
import app.cards3.FeeType
import app.model5.PrepaidCardConfiguration
import app.payment2.findFeeByType
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardReplacementInformationConfiguration
import app.validation.ValidationState as InputFieldValidationState
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.prepaid.data.network.model.DeliveryAddress
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardReplacementRequest
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardDeliveryAddressMapper
import kotlinx.coroutines.flow.onEach
import prepaid.apply.PrepaidCardApplyValidator
import session.CountryRepository

/**
 * The presenter keeps no screen data in fields. The replacement configuration arrives as lostData
 * with each call that needs it.
 */
internal class PrepaidCardReplaceLostPresenter(
    presenterFacade: ModelProvider,
    private val countryRepository: CountryRepository,
    private val deliveryAddressMapper: PrepaidCardDeliveryAddressMapper,
    private val prepaidCardRepo: PrepaidCardRepository,
    private val validator: PrepaidCardApplyValidator
) : BasePresenter<PrepaidCardReplaceLostView>(presenterFacade), PrepaidCardReplaceLostContract {

    override fun refreshScreen(
        lostData: PrepaidCardReplacementInformationConfiguration,
        phoneNumberState: InputFieldValidationState,
        updatedDeliveryAddress: PrepaidCardDeliveryAddress?
    ) {

        runOnView { showCardConfiguration(lostData.configurationUiModel) }

        // The fee row is shown only when the fees contain LOST_CARD_REPLACEMENT_FEE. Otherwise
        // showReplacementFee is never called. The amount is formatted to two decimal places.
        lostData.fees.findFeeByType(FeeType.LOST_CARD_REPLACEMENT_FEE)?.let { fee ->
            runOnView {
                showReplacementFee(
                    CurrencyFormatter.formatCurrency(
                        amount = fee.feeAmount,
                        currency = fee.feeCurrency,
                        decimalPlaces = 2
                    )
                )
            }
        }


        // The configured address is mapped to the network model so that its countryCode can be
        // looked up. A non-null updatedDeliveryAddress still takes precedence for what is
        // displayed.
        handleDeliveryAddress(
            deliveryAddress = deliveryAddressMapper.toDeliveryAddress(lostData.deliveryAddress),
            actions = lostData.eligibilityUiModel.requiredActions,
            phoneNumberState = phoneNumberState,
            updatedDeliveryAddress = updatedDeliveryAddress
        )

        // handleValidationEvent dispatches each event from this flow. FormValidated drives the
        // continue button and MobileNumberInputValidated drives the phone error.
        validator.buildValidationFlow(lostData.addressValidations, lostData.validationFields)
            .onEach { handleValidationEvent(it) }
            .collectInPresenterScope()
    }

    override fun showReplacementResult(result: DeliveryAddressResult) {
        // Only Success changes the view. Unlike updateDeliveryAddress, this path builds the list
        // with editing always allowed, whatever the required actions are.
        when (result) {
            is DeliveryAddressResult.Success -> {
                runOnView {
                    showDeliveryAddress(
                        result.deliveryAddressUiModel,
                        deliveryAddressMapper.buildAddressListItems(
                            result.deliveryAddressUiModel,
                            canEditAddress = true
                        )
                    )
                }
            }

            DeliveryAddressResult.Cancelled,
            DeliveryAddressResult.Dismissed -> Unit
        }
    }

    override fun submitReplacement(
        phoneNumber: String,
        deliveryAddressUiModel: PrepaidCardDeliveryAddress?,
        lostData: PrepaidCardReplacementInformationConfiguration
    ) {
        // A blank number is sent as null, so "  " becomes null in the request.
        val validatedPhone = phoneNumber.takeIf { it.isNotBlank() }
        // The address the user edited wins. Without one, the address from lostData is sent
        // unchanged.
        val network = deliveryAddressUiModel?.let { deliveryAddressMapper.toDeliveryAddress(it) }
            ?: deliveryAddressMapper.toDeliveryAddress(lostData.deliveryAddress)

        runOnView {
            showLoading()
        }

        // hideLoading and navigation run only after replaceLostCard returns. The dashboard opens
        // for response.cardIdToNavigate, not for lostData.cardId.
        launchWithDefaultErrorHandling {
            val response = prepaidCardRepo.replaceLostCard(
                cardId = lostData.cardId,
                replacementRequest = PrepaidCardReplacementRequest(
                    deliveryAddress = network,
                    phoneNumber = validatedPhone
                )
            )

            runOnView {
                hideLoading()
                launchDashboard(
                    PrepaidCardConfiguration(
                        cardId = response.cardIdToNavigate
                    )
                )
            }
        }
    }

    /**
     * Cancelling makes no network call and returns straight to the dashboard for the given card.
     */
    override fun cancelCardReplacement(cardId: String) {
        runOnView {
            launchDashboard(
                PrepaidCardConfiguration(
                    cardId = cardId
                )
            )
        }
    }

    override fun onPhoneNumberEntered(phoneNumber: String?) {
        // This only passes the value on. The view changes when the validator's flow emits and
        // handleValidationEvent handles the event.
        validator.setPhoneNumber(phoneNumber)
    }

    override fun onDeliveryAddressSelected(
        deliveryAddressUiModel: PrepaidCardDeliveryAddress,
        lostData: PrepaidCardReplacementInformationConfiguration
    ) {
        // The screen model bundles the address with its validations and required actions for the
        // address editor.
        val screenModel = deliveryAddressMapper.buildScreenModel(
            deliveryAddressUiModel = deliveryAddressUiModel,
            addressValidations = lostData.addressValidations,
            requiredActions = lostData.eligibilityUiModel.requiredActions
        )
        runOnView { launchDeliveryAddress(screenModel) }
    }

    // Update UI components
    private fun updatePhoneNumberState(phoneNumberState: InputFieldValidationState) {
        when (phoneNumberState) {
            // NOT_SET is treated as an error. The state is forced to NOT_VALID and the error is
            // shown, so an untouched field looks the same as an invalid one.
            InputFieldValidationState.NOT_SET -> runOnView {
                setPhoneNumberState(InputFieldValidationState.NOT_VALID)
                showPhoneNumberError()
            }

            InputFieldValidationState.NOT_VALID -> runOnView { showPhoneNumberError() }
            InputFieldValidationState.VALID -> runOnView { clearError() }
        }
    }

    private fun updatePhoneSection(
        shouldShowPhoneNumber: Boolean,
        dialPrefix: String?,
        phoneNumberState: InputFieldValidationState

    ) {
        // When no mobile-number action is required, this branch only clears the error. It does not
        // hide the phone fields.
        if (shouldShowPhoneNumber) {
            showDialPrefix(dialPrefix)
            runOnView { showPhoneNumberFields() }
            updatePhoneNumberState(phoneNumberState)
        } else {
            runOnView { clearError() }
        }
    }

    private fun updateDeliveryAddress(
        deliveryAddress: PrepaidCardDeliveryAddress,
        actions: List<ActionType>
    ) {
        // Editing is offered only when the required actions contain the edit-delivery-address
        // action.
        runOnView {
            showDeliveryAddress(
                deliveryAddressUiModel = deliveryAddress,
                roundedListViewUiModel = deliveryAddressMapper.buildAddressListItems(
                    deliveryAddressUiModel = deliveryAddress,
                    canEditAddress = actions.containsEditDeliveryAddress()
                )
            )
        }
    }

    private fun showDialPrefix(dialPrefix: String?) {
        // A null prefix shows nothing. Otherwise a plus sign is prepended, so "44" is shown as
        // "+44".
        dialPrefix?.let {
            runOnView { showDialPrefix("+$dialPrefix") }
        }
    }

    // Prepaid Card Validation
    private fun onPhoneNumberValidity(isPhoneNumberValid: Boolean) {
        // State and error message are set together, so the field's state and its visible error
        // stay consistent.
        if (isPhoneNumberValid) {
            runOnView {
                setPhoneNumberState(InputFieldValidationState.VALID)
                clearError()
            }
        } else {
            runOnView {
                setPhoneNumberState(InputFieldValidationState.NOT_VALID)
                showPhoneNumberError()
            }
        }
    }

    private fun onDeliveryValidity(isValid: Boolean) {
        // The continue button follows the whole-form result from FormValidated, not the phone
        // result alone.
        if (isValid) {
            runOnView { enableContinueButton() }
        } else {
            runOnView { disableContinueButton() }
        }
    }

    private fun handleValidationEvent(validationEvent: PrepaidCardApplyValidator.ValidationState) {
        when (validationEvent) {
            is PrepaidCardApplyValidator.ValidationState.FormValidated -> onDeliveryValidity(
                validationEvent.isValid
            )

            is PrepaidCardApplyValidator.ValidationState.MobileNumberInputValidated -> onPhoneNumberValidity(
                validationEvent.isValid
            )
        }
    }

    private fun handleDeliveryAddress(
        deliveryAddress: DeliveryAddress,
        actions: List<ActionType>,
        phoneNumberState: InputFieldValidationState,
        updatedDeliveryAddress: PrepaidCardDeliveryAddress?
    ) {
        // The loading indicator is shown before the coroutine starts and is hidden at the end of
        // the coroutine body.
        runOnView { showLoading() }
        launchWithDefaultErrorHandling {
            // An unknown country code raises an error, which is left to
            // launchWithDefaultErrorHandling.
            val country = countryRepository.fetchCountryById(deliveryAddress.countryCode)
                ?: error("Country not found")

            // The country name comes from the lookup, so the displayed address is built only after
            // fetchCountryById returns.
            updateDeliveryAddress(
                deliveryAddress = updatedDeliveryAddress
                    ?: deliveryAddressMapper.fromDeliveryAddress(
                        deliveryAddress = deliveryAddress, countryName = country.name
                    ),
                actions = actions
            )

            // The dial prefix comes from the same country as the delivery address.
            updatePhoneSection(
                shouldShowPhoneNumber = actions.containsMobileNumber(),
                dialPrefix = country.dialPrefix,
                phoneNumberState = phoneNumberState
            )

            runOnView { hideLoading() }
        }

        // This check runs right after the coroutine is launched and does not wait for it. Click
        // binding therefore does not depend on the country lookup.
        if (actions.containsEditDeliveryAddress()) {
            runOnView { bindListItemClicks() }
        }
    }
}
