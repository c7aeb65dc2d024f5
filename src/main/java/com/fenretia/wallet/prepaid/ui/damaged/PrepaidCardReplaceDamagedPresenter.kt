/*
 * Drives the screen for replacing a damaged prepaid card. initialize shows the card, the reissue
 * fee, the delivery address, the phone section and any damaged-card disclaimer, then subscribes to
 * the validator's flow. Validator events set the phone error state and enable or disable confirm.
 * updatePhoneNumber feeds input to that same validator, so initialize has to run first for those
 * updates to reach the view. The address can be changed on a launched address screen whose result
 * redraws the address list. confirmReplacement re-checks eligibility with the repository and
 * either sends the user to a deposit for the fee or submits the replacement and opens the
 * dashboard.
 */
package com.fenretia.wallet.prepaid.ui.damaged

import action.ActionType
import action.containsEditDeliveryAddress
import action.containsMobileNumber
import app.address.result.DeliveryAddressResult
import app.cards3.AddressField
import app.cards3.DisclaimerType
import app.cards3.FeeType
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.prepaid.data.network.model.DeliveryAddress
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardReplacementRequest
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.fenretia.wallet.prepaid.ui.deposit.info.DepositScreenType
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardDeliveryAddressMapper
import activityresult.formatCurrencyWithCode
import kotlinx.coroutines.flow.onEach
import app.prepaid.mapper.DepositInfoFactory
import app.model5.PrepaidCardConfiguration
import app.payment2.findFeeByType
import app.prepaidcard.PrepaidCardAddressValidationUiModel
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardFeeConfiguration
import app.prepaidcard.PrepaidCardOldDeliveryAddressConfiguration
import app.prepaidcard.PrepaidCardReplacementInformationConfiguration
import app.auth3.ModelProvider
import session.CountryRepository
import app.validation.ValidationState
import prepaid.apply.PrepaidCardApplyValidator
import app.mvp.MvpPresenter

/**
 * Presenter for the damaged-card replacement screen, reached through
 * PrepaidCardReplaceDamagedPresenterContract; it keeps no state of its own between calls beyond
 * its injected collaborators.
 */
internal class PrepaidCardReplaceDamagedPresenter(
    presenterFacade: ModelProvider,
    private val countryRepository: CountryRepository,
    private val deliveryAddressMapper: PrepaidCardDeliveryAddressMapper,
    private val repository: PrepaidCardRepository,
    private val actionConfigurationMapper: DepositInfoFactory,
    private val validator: PrepaidCardApplyValidator
) : BasePresenter<PrepaidCardReplaceDamagedView>(presenterFacade),
    PrepaidCardReplaceDamagedPresenterContract {

    /**
     * Each step is independent: the fee step and the disclaimer step are skipped when their data
     * is absent, while the card and address steps always run.
     */
    override fun initialize(
        replaceData: PrepaidCardReplacementInformationConfiguration,
        phoneNumberState: ValidationState,
        updatedDeliveryAddress: PrepaidCardDeliveryAddress?
    ) {

        runOnView { view ->
            showReplaceDataCard(replaceData, view)
        }

        // Only the DAMAGED_CARD_REISSUE_FEE entry is shown; if the fee list lacks it, no fee line
        // is sent to the view.
        replaceData.fees.findFeeByType(FeeType.DAMAGED_CARD_REISSUE_FEE)?.let { fee ->
            runOnView { view ->
                showReissueFee(fee, view)
            }
        }

        // The stored address is mapped to the network model first, because the country lookup
        // below needs its countryCode.
        handleDeliveryAddress(
            deliveryAddress = deliveryAddressMapper.toDeliveryAddress(replaceData.deliveryAddress),
            requiredActions = replaceData.eligibilityUiModel.requiredActions,
            phoneNumberState = phoneNumberState,
            updatedDeliveryAddress = updatedDeliveryAddress
        )

        replaceData.disclaimers?.let {
            handleDisclaimers(it)
        }

        // The flow is collected for the presenter's lifetime, so phone and address validity keep
        // updating the view after initialize returns.
        validator.buildValidationFlow(replaceData.addressValidations, replaceData.validationFields)
            .onEach { event -> handleValidationEvent(event) }
            .collectInPresenterScope()
    }

    /**
     * Only DAMAGED_DISCLAIMER is acted on; any other disclaimer in the list is ignored, and an
     * empty list shows nothing.
     */
    private fun handleDisclaimers(disclaimers: List<DisclaimerType>) {
        when {
            disclaimers.contains(DisclaimerType.DAMAGED_DISCLAIMER) -> {
                runOnView { view ->
                    showDamagedDisclaimer(view)
                }
            }
        }
    }

    /**
     * A phone result drives the phone field's error state, and a whole-form result drives the
     * confirm button.
     */
    private fun handleValidationEvent(event: PrepaidCardApplyValidator.ValidationState) {
        when (event) {
            is PrepaidCardApplyValidator.ValidationState.MobileNumberInputValidated -> {
                handlePhoneNumberValidity(event.isValid)
            }

            is PrepaidCardApplyValidator.ValidationState.FormValidated -> {
                handleAddressValidity(event.isValid)
            }
        }
    }

    /**
     * Shows progress, then loads the country in a coroutine and renders the address and phone
     * section from it before hiding progress.
     */
    private fun handleDeliveryAddress(
        deliveryAddress: DeliveryAddress,
        requiredActions: List<ActionType>,
        phoneNumberState: ValidationState,
        updatedDeliveryAddress: PrepaidCardDeliveryAddress?
    ) {
        runOnView { view ->
            showProgress(view)
        }
        // If fetchCountryById returns null, error throws IllegalStateException, which goes to the
        // launch's default error handling, and the rest of the block, including hideProgress, is
        // skipped.
        launchWithDefaultErrorHandling {
            val country =
                (countryRepository.fetchCountryById(deliveryAddress.countryCode)
                    ?: error("Country not found"))

            // An address already edited by the user wins over the stored one; only the stored one
            // needs the country name to be mapped into the UI model.
            Pair(
                first = (updatedDeliveryAddress
                    ?: deliveryAddressMapper.fromDeliveryAddress(deliveryAddress, country.name)),
                second = country
            ).let { (address, country) ->
                showDeliveryAddress(address, requiredActions)
                // The phone section needs the country's dial prefix, which is why it is shown here
                // and not in initialize.
                showPhoneNumberSection(requiredActions.containsMobileNumber(), country.dialPrefix, phoneNumberState)
            }
            runOnView { view ->
                view.hideProgress()
            }
        }
        // This check runs right after the coroutine is launched, not after it finishes, so the
        // general error can appear before the address does.
        if (requiredActions.containsEditDeliveryAddress()) {
            runOnView { view ->
                showGenericError(view)
            }
        }
    }

    private fun showReplaceDataCard(
        replaceData: PrepaidCardReplacementInformationConfiguration,
        view: PrepaidCardReplaceDamagedView
    ) {
        // The copy keeps every field of the configuration model and swaps only the overlay image
        // for the damaged-card drawable.
        view.showCardConfiguration(
            replaceData.configurationUiModel.copy(
                overlayImageRes = R.drawable.ic_prepaid_card_overlay_damaged
            )
        )
    }

    private fun showReissueFee(
        feeConfiguration: PrepaidCardFeeConfiguration,
        view: PrepaidCardReplaceDamagedView
    ) {
        // The fee amount and its currency are formatted into one string before being passed to the
        // view.
        view.showReplacementFee(
            formatCurrencyWithCode(
                feeConfiguration.feeAmount,
                feeConfiguration.feeCurrency,
                2
            )
        )
    }

    private fun showDamagedDisclaimer(view: PrepaidCardReplaceDamagedView) {
        view.showDamagedDisclaimerDialog()
    }

    private fun hideProgress(view: PrepaidCardReplaceDamagedView) {
        view.hideProgress()
    }

    private fun showProgress(view: PrepaidCardReplaceDamagedView) {
        view.showProgress()
    }

    /**
     * The address list items are built as editable only when the required actions include editing
     * the delivery address.
     */
    private fun showDeliveryAddress(deliveryAddress: PrepaidCardDeliveryAddress, requiredActions: List<ActionType>) {
        runOnView { view ->
            view.showDeliveryAddress(
                deliveryAddressUiModel = deliveryAddress,
                roundedListViewUiModel = deliveryAddressMapper.buildAddressListItems(
                    deliveryAddress,
                    requiredActions.containsEditDeliveryAddress()
                )
            )
        }
    }

    /**
     * A null prefix leaves the field as it is; otherwise a plus is prepended, so "44" becomes
     * "+44".
     */
    private fun showDialPrefix(dialPrefix: String?) {
        if (dialPrefix == null) return
        runOnView { view -> view.setDialPrefix("+$dialPrefix") }
    }

    private fun showGenericError(view: PrepaidCardReplaceDamagedView) {
        view.showGeneralError()
    }

    /**
     * Opens the address screen with the request code from the companion object; its outcome comes
     * back through handleDeliveryAddressResult.
     */
    private fun showDeliveryAddressDetails(addressConfiguration: PrepaidCardOldDeliveryAddressConfiguration, view: PrepaidCardReplaceDamagedView) {
        view.launchDeliveryAddress(SELECT_DELIVERY_ADDRESS_REQUEST_CODE, addressConfiguration)
    }

    /**
     * A null address opens nothing; otherwise the mapper combines the address, its field
     * validations and the required actions into the address screen's model.
     */
    override fun showAddressValidations(
        deliveryAddressUiModel: PrepaidCardDeliveryAddress?,
        addressValidations: Map<AddressField, PrepaidCardAddressValidationUiModel>,
        requiredActions: List<ActionType>,
    ) {
        deliveryAddressUiModel?.let {
            val addressConfiguration = deliveryAddressMapper.buildScreenModel(
                deliveryAddressUiModel = it,
                addressValidations = addressValidations,
                requiredActions = requiredActions
            )
            runOnView { view ->
                showDeliveryAddressDetails(
                    addressConfiguration,
                    view
                )
            }
        }
    }

    /**
     * Only Success changes the screen; Cancelled and Dismissed keep the address already shown.
     */
    override fun handleDeliveryAddressResult(activityResult: DeliveryAddressResult) {
        when (activityResult) {
            is DeliveryAddressResult.Success -> {
                runOnView { view ->
                    applyCountryResult(activityResult, view)
                }
            }
            DeliveryAddressResult.Cancelled, DeliveryAddressResult.Dismissed -> {

            }
        }
    }

    /**
     * Eligibility is fetched fresh rather than read from replaceData, so a fee requirement that
     * has arisen since the screen opened still routes to the deposit.
     */
    override fun confirmReplacement(
        phoneNumber: String,
        deliveryAddressUiModel: PrepaidCardDeliveryAddress?,
        replaceData: PrepaidCardReplacementInformationConfiguration
    ) {
        runOnView { view -> showProgress(view) }
        launchWithDefaultErrorHandling {
            val response = repository.getDamagedReplacementInformation(
                replaceData.cardId,
                program = replaceData.program
            )

            // When REPLACEMENT_FEE is still required, no replacement request is sent; the user is
            // sent to pay the fee instead.
            if (response.replacementEligibilityChecklist.requiredActions.contains(ActionType.REPLACEMENT_FEE)) {
                showReplacementInfo(replaceData)
            } else {
                replaceDamagedCard(phoneNumber, deliveryAddressUiModel, replaceData)
            }

        }
    }

    /**
     * Validation results for this number arrive later as a MobileNumberInputValidated event from
     * the flow subscribed in initialize.
     */
    override fun updatePhoneNumber(phoneNumber: String?) {
        validator.setPhoneNumber(phoneNumber)
    }

    /**
     * Suspends until the repository call returns; if it throws, the success step below is skipped.
     */
    private suspend fun replaceDamagedCard(
        phoneNumber: String?,
        deliveryAddressUiModel: PrepaidCardDeliveryAddress?,
        replaceData: PrepaidCardReplacementInformationConfiguration
    ) {
        // A blank phone number is sent as no phone number
        val mobileNumber = phoneNumber?.takeIf { it.isNotBlank() }
        // A user-edited address takes priority; with none, the address from the replacement data
        // is sent. For example, a null UI model with phone " " sends the stored address and no
        // phone number.
        val address = deliveryAddressUiModel?.let {
            deliveryAddressMapper.toDeliveryAddress(
                it
            )
        } ?: deliveryAddressMapper.toDeliveryAddress(replaceData.deliveryAddress)

        repository.replaceDamagedCard(
            replaceData.cardId,
            PrepaidCardReplacementRequest(address, mobileNumber)
        )

        runOnView { view ->
            showReplaceSuccess(replaceData, view)
        }
    }

    /**
     * Progress is hidden before navigating, so the spinner shown by confirmReplacement does not
     * stay behind.
     */
    private fun showReplaceSuccess(replaceData: PrepaidCardReplacementInformationConfiguration, view: PrepaidCardReplaceDamagedView) {
        view.hideProgress()
        view.openPrepaidDashboard(PrepaidCardConfiguration(replaceData.cardId))
    }

    private fun showReplacementInfo(replacementInfo: PrepaidCardReplacementInformationConfiguration) {
        runOnView { view ->
            applyReplacementInfo(replacementInfo, view)
        }
    }

    /**
     * Progress is hidden even when no reissue fee is found, in which case no navigation happens
     * and the user stays on this screen.
     */
    private fun applyReplacementInfo(replaceData: PrepaidCardReplacementInformationConfiguration, view: PrepaidCardReplaceDamagedView) {
        view.hideProgress()
        replaceData.fees.findFeeByType(FeeType.DAMAGED_CARD_REISSUE_FEE)?.let { fee ->
            view.navigateToDeposit(
                actionConfigurationMapper.createDepositInfo(fee, replaceData.cardId, DepositScreenType.OtherDeposit)
            )
        }
    }

    /**
     * Maps the phone state passed in at initialize onto the view: NOT_SET is recorded as NOT_VALID
     * with an error shown, NOT_VALID shows the error, and VALID clears it.
     */
    private fun handlePhoneNumberState(phoneNumberState: ValidationState) {
        when (phoneNumberState) {
            ValidationState.NOT_SET -> {
                runOnView { view ->
                    showPhoneNumberNotSet(view)
                }
            }

            ValidationState.NOT_VALID -> {
                runOnView { view ->
                    hidePhoneNumberError(view)
                }
            }

            ValidationState.VALID -> {
                runOnView { view ->
                    hideLoadingAndContinue(view)
                }
            }
        }
    }

    private fun handlePhoneNumberValidity(isPhoneNumberValid: Boolean) {
        if (isPhoneNumberValid) {
            runOnView { view ->
                showPhoneNumberValid(view)
            }
        } else {
            runOnView { view ->
                showPhoneNumberInvalid(view)
            }
        }
    }

    private fun hideLoadingAndContinue(view: PrepaidCardReplaceDamagedView) {
        view.clearPhoneNumberError()
    }

    private fun hidePhoneNumberError(view: PrepaidCardReplaceDamagedView) {
        view.showPhoneError()
    }

    private fun showPhoneNumberNotSet(view: PrepaidCardReplaceDamagedView) {
        view.setPhoneNumberState(ValidationState.NOT_VALID)
        view.showPhoneError()
    }

    /**
     * With the phone section off, only the phone error is cleared; the prefix and the incoming
     * phone state are not applied.
     */
    private fun showPhoneNumberSection(
        shouldShowPhoneNumber: Boolean,
        dialPrefix: String?,
        phoneNumberState: ValidationState
    ) {
        when (shouldShowPhoneNumber) {
            true -> {
                showDialPrefix(dialPrefix)
                runOnView { view ->
                    showPhoneNumberField(view)
                }
                handlePhoneNumberState(phoneNumberState)
            }
            else -> {
                runOnView { view ->
                    hidePhoneNumberField(view)
                }
            }
        }
    }

    private fun showPhoneNumberField(view: PrepaidCardReplaceDamagedView) {
        view.showPhoneInputFields()
    }

    private fun hidePhoneNumberField(view: PrepaidCardReplaceDamagedView) {
        view.clearPhoneNumberError()
    }

    private fun showPhoneNumberValid(view: PrepaidCardReplaceDamagedView) {
        view.setPhoneNumberState(ValidationState.VALID)
        view.clearPhoneNumberError()
    }

    private fun showPhoneNumberInvalid(view: PrepaidCardReplaceDamagedView) {
        view.setPhoneNumberState(ValidationState.NOT_VALID)
        view.showPhoneError()
    }

    private fun showAddressValid(view: PrepaidCardReplaceDamagedView) {
        view.enableConfirm()
    }

    private fun showAddressInvalid(view: PrepaidCardReplaceDamagedView) {
        view.disableConfirm()
    }

    /**
     * Confirm is enabled only while the latest FormValidated event reports the whole form valid.
     */
    private fun handleAddressValidity(isValid: Boolean) {
        if (isValid) {
            runOnView { view -> showAddressValid(view) }
        } else {
            runOnView { view -> showAddressInvalid(view) }
        }
    }

    /**
     * The returned address is always drawn as editable, because the user could reach the address
     * screen only through editing.
     */
    private fun applyCountryResult(activityResult: DeliveryAddressResult.Success, view: PrepaidCardReplaceDamagedView) {
        view.showDeliveryAddress(
            deliveryAddressUiModel = activityResult.deliveryAddressUiModel,
            roundedListViewUiModel = deliveryAddressMapper.buildAddressListItems(activityResult.deliveryAddressUiModel, true)
        )
    }

    /**
     * Holds the request code passed when launching the delivery-address screen.
     */
    companion object {
        private const val SELECT_DELIVERY_ADDRESS_REQUEST_CODE = 4242
    }
}

/**
 * The operations the view calls on this presenter; initialize must come before the others, since
 * it starts the validation flow they depend on.
 */
interface PrepaidCardReplaceDamagedPresenterContract : MvpPresenter<PrepaidCardReplaceDamagedView> {
    fun initialize(
        replaceData: PrepaidCardReplacementInformationConfiguration,
        phoneNumberState: ValidationState,
        updatedDeliveryAddress: PrepaidCardDeliveryAddress?
    )

    fun updatePhoneNumber(phoneNumber: String?)

    fun showAddressValidations(
        deliveryAddressUiModel: PrepaidCardDeliveryAddress?,
        addressValidations: Map<AddressField, PrepaidCardAddressValidationUiModel>,
        requiredActions: List<ActionType>
    )

    fun handleDeliveryAddressResult(activityResult: DeliveryAddressResult)

    fun confirmReplacement(
        phoneNumber: String,
        deliveryAddressUiModel: PrepaidCardDeliveryAddress?,
        replaceData: PrepaidCardReplacementInformationConfiguration
    )
}
