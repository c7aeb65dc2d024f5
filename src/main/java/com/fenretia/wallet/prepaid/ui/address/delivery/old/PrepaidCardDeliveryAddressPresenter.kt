/*
 * Drives a prepaid-card delivery address screen: it prepares the address, validates four address
 * fields as the user types, and then saves or routes the result. initialize merges any
 * configuration into the apply model and picks which click listener and configuration drive the
 * screen. It then builds a FlowFormValidator and seeds it with the starting values. Each update
 * call feeds that validator. Its per-field callbacks show or clear errors, and its combined state
 * turns submit on or off. The save methods can update the primary address through the repository
 * before returning a result or moving on to PIN setup or the apply flow.
 */
package com.fenretia.wallet.prepaid.ui.address.delivery.old

import action.ActionType
import action.containsCardPin
import activityresult.ResultProvider
import activityresult.isNonBlank
import activityresult.isUsTerritory
import activityresult.runIfFalse
import activityresult.runIfTrue
import androidx.annotation.VisibleForTesting
import app.auth3.ModelProvider as PresenterFacade
import app.cards3.AddressField
import app.prepaidcard.PrepaidCardAddressValidationUiModel
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardOldDeliveryAddressConfiguration
import app.cydefen.PrepaidCardPinSetupResult
import com.fenretia.wallet.analytics.AnalyticsTracker.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.prepaid.data.network.model.DeliveryAddress
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardDeliveryAddressMapper
import com.fenretia.wallet.utils.FlowFormValidator
import com.solvibex.skrillpayments.R
import kotlinx.coroutines.flow.onEach
import resources.ViewIds
import session.CountryRepository
import session.SessionStorage
import java.util.regex.Pattern

class PrepaidCardDeliveryAddressPresenter(
    presenterFacade: PresenterFacade,
    private val countryRepository: CountryRepository,
    private val sessionStorage: SessionStorage,
    private val deliveryAddressMapper: PrepaidCardDeliveryAddressMapper,
    private val dispatchersProvider: ResultProvider,
    private val repository: PrepaidCardRepository
) : BasePresenter<PrepaidCardDeliveryAddressView>(presenterFacade),
    PrepaidCardDeliveryAddressPresenter2 {

    private lateinit var formValidator: FlowFormValidator

    /**
     * Returns the apply model with its primary address line one, line two, city and postal code
     * taken from the configuration, leaving any other primary-address fields as they were. Both
     * inputs must be non-null; otherwise the model comes back unchanged, possibly null. Example:
     * configuration city "Leeds" and model city "York" give a merged city of "Leeds".
     */
    private fun mergeDeliveryConfig(
        deliveryAddressConfig: PrepaidCardOldDeliveryAddressConfiguration?,
        cardApplyInfoModel: PrepaidCardApplyInfoModel?
    ): PrepaidCardApplyInfoModel? {
        return if (cardApplyInfoModel != null && deliveryAddressConfig != null) {
            cardApplyInfoModel.copy(
                primaryAddress = cardApplyInfoModel.primaryAddress.copy(
                    lineOne = deliveryAddressConfig.deliveryAddressUiModel.lineOne,
                    lineTwo = deliveryAddressConfig.deliveryAddressUiModel.lineTwo,
                    city = deliveryAddressConfig.deliveryAddressUiModel.city,
                    postalCode = deliveryAddressConfig.deliveryAddressUiModel.postalCode
                )
            )
        } else {
            cardApplyInfoModel
        }
    }

    /**
     * Order matters here: setUpFormFields must run before fillAddressFields, because the update
     * methods write to the lateinit formValidator and would throw
     * UninitializedPropertyAccessException before it is assigned. When no effective configuration
     * results, only the click listener step runs.
     */
    override fun initialize(
        deliveryAddressConfig: PrepaidCardOldDeliveryAddressConfiguration?,
        cardApplyInfoModel: PrepaidCardApplyInfoModel?
    ) {
        val mergedApplyInfoModel = mergeDeliveryConfig(deliveryAddressConfig, cardApplyInfoModel)
        applyCardOrConfig(deliveryAddressConfig, mergedApplyInfoModel)
        val effectiveConfig = buildDeliveryConfig(deliveryAddressConfig, mergedApplyInfoModel)

        effectiveConfig?.also {
            setUpFormFields(it.addressValidations)
            // The view gets the values to display, while fillAddressFields below pushes the same
            // values into the validator, so prefilled text is validated and submit is enabled or
            // disabled accordingly.
            applyOnView { _ -> populateDeliveryAddress(it.deliveryAddressUiModel) }
            fillAddressFields(it.deliveryAddressUiModel)
            // The value read here is used as the country id for the lookup. When it is null, the
            // country name, postal code hint and subdivision field are never loaded.
            val countryId = sessionStorage.getPhoneNumber()
            if (countryId != null) {
                loadCountryName(countryId, it.deliveryAddressUiModel.countrySubdivision)
            }
            // The primary address checkbox is offered only when the required actions include
            // UPDATE_PRIMARY_ADDRESS.
            if (it.requiredActions.contains(ActionType.UPDATE_PRIMARY_ADDRESS)) {
                applyOnView { showPrimaryAddressCheckbox() }
            }
        }
    }

    /**
     * The apply model wins. When both are non-null, only the card-apply listener is set; when both
     * are null, no listener is set.
     */
    private fun applyCardOrConfig(
        deliveryAddressConfig: PrepaidCardOldDeliveryAddressConfiguration?,
        mergedApplyInfoModel: PrepaidCardApplyInfoModel?
    ) {
        if (mergedApplyInfoModel != null) {
            applyOnView {
                setCardApplyClickListener(mergedApplyInfoModel)
            }
        } else if (deliveryAddressConfig != null) {
            applyOnView {
                setDeliveryAddressClickListener(deliveryAddressConfig)
            }
        }
    }

    /**
     * With an apply model, builds a fresh configuration from that model's primary address through
     * the mapper, passing null as the second argument plus the model's validations and required
     * actions. Without one, it returns the given configuration, which may be null. Because
     * initialize passes the merged model, the configuration's address values already reach the
     * result through mergeDeliveryConfig.
     */
    fun buildDeliveryConfig(
        deliveryAddressConfig: PrepaidCardOldDeliveryAddressConfiguration?,
        mergedApplyInfoModel: PrepaidCardApplyInfoModel?
    ): PrepaidCardOldDeliveryAddressConfiguration? {
        val effectiveConfig = if (mergedApplyInfoModel != null) {
            deliveryAddressMapper.buildScreenModelFromAddress(
                deliveryAddressMapper.toDeliveryAddress(
                    mergedApplyInfoModel.primaryAddress
                ),
                null,
                mergedApplyInfoModel.addressValidations,
                mergedApplyInfoModel.prepaidCardEligibilityUiModel.requiredActions
            )
        } else {
            deliveryAddressConfig
        }
        return effectiveConfig
    }

    private fun fillAddressFields(deliveryAddressUiModel: PrepaidCardDeliveryAddress) {
        updateAddressLineOne(deliveryAddressUiModel.lineOne)
        updateAddressLineTwo(deliveryAddressUiModel.lineTwo)
        updateCity(deliveryAddressUiModel.city)
        updatePostalCode(deliveryAddressUiModel.postalCode)
    }

    /**
     * This runs asynchronously, so labels and the subdivision field can appear after the address
     * fields are filled.
     */
    private fun loadCountryName(countryId: String, countrySubdivision: String?) {
        launchJob {
            val country = countryRepository.fetchCountryById(countryId)
            applyOnView { setCountry(country.name) }
            applyCountryUiState(country.id)
            updateSubdivisionField(countrySubdivision, country.id)
        }
    }

    /**
     * Only the postal code hint changes, and only for US territories; other countries keep the
     * view's default hint.
     */
    private fun applyCountryUiState(countryId: String) {
        if (isUsTerritory(countryId)) {
            applyOnView { setPostalCodeHint() }
        }
    }

    /**
     * Both conditions must hold. For example, a subdivision "CA" with a US territory shows the
     * field, while a null or empty subdivision never does, whatever the country.
     */
    private fun updateSubdivisionField(countrySubdivision: String?, countryId: String) {
        if (!countrySubdivision.isNullOrEmpty() && isUsTerritory(countryId)) {
            applyOnView {
                showCountrySubdivision()
            }
        }
    }

    /**
     * Each call builds a new validator and replaces the earlier one. Every field looks up its own
     * entry in validations, and a missing map or entry makes the helpers fall back to the built-in
     * patterns and lengths. The PPMC_PIN_CODE id holds the postal code.
     */
    private fun setUpFormFields(validations: Map<AddressField, PrepaidCardAddressValidationUiModel>?) {
        formValidator = FlowFormValidator.Builder(dispatchersProvider.getResponse()).apply {
            addValidatedField<String>(
                fieldIdRes = ViewIds.PPMC_ADDRESS_LINE_ONE,
                validator = { validateAddressLineOne(it, validations?.get(AddressField.ADDRESS_LINE_ONE)) },
                validationCallback = { value, isValid ->
                    applyAddressLineOneValidation(isValid, value, validations?.get(AddressField.ADDRESS_LINE_ONE))
                }
            )
            addValidatedField<String>(
                fieldIdRes = ViewIds.PPMC_ADDRESS_LINE_TWO,
                validator = { validateAddressLineTwo(it, validations?.get(AddressField.ADDRESS_LINE_TWO)) },
                validationCallback = { value, isValid ->
                    applyAddressLineTwoValidation(isValid, value, validations?.get(AddressField.ADDRESS_LINE_TWO))
                }
            )
            addValidatedField<String>(
                fieldIdRes = ViewIds.PPMC_CITY,
                validator = { validateCity(it, validations?.get(AddressField.CITY)) },
                validationCallback = { _, isValid -> applyCityValidity(isValid) }
            )
            addValidatedField<String>(
                fieldIdRes = ViewIds.PPMC_PIN_CODE,
                validator = { validatePostcode(it!!, validations?.get(AddressField.POST_CODE)) },
                validationCallback = { _, isValid -> applyPostcodeValidity(isValid) }
            )
        }.build()

        // Submitting is enabled while every field is valid.
        collectFlow(
            formValidator.validationState
                .onEach { isValid ->
                    applyOnView {
                        setSubmitEnabled(isValid)
                    }
                }
        )
    }

    /**
     * Line one is valid only when it is non-blank, matches the pattern, has a length within
     * min..max (default 0..30) and is not a PO box. Example: "PO Box 5" matches the default
     * pattern but fails the PO box check.
     */
    private fun validateAddressLineOne(
        inputText: String?,
        validation: PrepaidCardAddressValidationUiModel?
    ): Boolean {
        val pattern = resolvePattern(validation, ADDRESS_VALIDATION_PATTERN)
        return matchesPattern(inputText, pattern) && isLengthValid(
            inputText,
            validation
        ) && !isPoBox(inputText)
    }

    /**
     * Line two is optional: null, empty or whitespace-only text counts as valid. Any other text
     * must pass the same pattern, length and PO box checks as line one.
     */
    private fun validateAddressLineTwo(
        inputText: String?,
        validation: PrepaidCardAddressValidationUiModel?
    ): Boolean {
        val pattern = resolvePattern(validation, ADDRESS_VALIDATION_PATTERN)
        return inputText.isNullOrBlank()
                || (pattern.matcher(inputText ?: "").matches()
                && isLengthValid(inputText, validation)
                && !isPoBox(inputText))
    }

    /**
     * The city must be non-empty, match the pattern and fit the length bounds. Unlike the address
     * lines, there is no 30-character default maximum, so a 40-character city with no validation
     * entry passes if it matches the pattern.
     */
    private fun validateCity(
        inputText: String?,
        validation: PrepaidCardAddressValidationUiModel?
    ): Boolean {
        val pattern = resolvePattern(validation, CITY_VALIDATION_PATTERN)
        return !inputText.isNullOrEmpty() && matchesPattern(inputText, pattern) &&
                (validation?.maxLength == null || inputText.length <= validation.maxLength) &&
                inputText.length >= (validation?.minLength ?: 0)
    }

    /**
     * The default pattern depends on whether the session value counts as a US territory. The US
     * default accepts "12345" or "12345-6789", and the other default accepts up to 15 letters,
     * digits or hyphens, or a longer free-text form. A server pattern replaces the default in
     * either case.
     */
    private fun validatePostcode(
        inputText: String,
        validation: PrepaidCardAddressValidationUiModel?
    ): Boolean {
        val matches = if (isUsTerritory(sessionStorage.getPhoneNumber())) {
            matchesPattern(inputText, resolvePattern(validation, POSTCODE_USA_VALIDATION_PATTERN))
        } else {
            matchesPattern(inputText, resolvePattern(validation, POSTCODE_VALIDATION_PATTERN))
        }
        return matches && isPostcodeLengthValid(inputText, validation)
    }

    /**
     * Errors are chosen in priority order: too long, then PO box, then the server's format hint
     * for non-empty text, else the required error. Example: 35 characters with no validation entry
     * gives the too-long error with 30, even if the text is also a PO box. Input that is only
     * shorter than minLength and has no hint falls through to the required error.
     */
    private fun applyAddressLineOneValidation(
        validity: Boolean,
        fieldValue: String?,
        validation: PrepaidCardAddressValidationUiModel?
    ) {
        validity.runIfTrue {
            applyOnView { clearAddressLineOneError() }
        }.runIfFalse {
            // The same 30 fallback as isLengthValid, so the shown limit matches the rule that
            // failed.
            val maxLength = validation?.maxLength ?: ADDRESS_LINE_MAX_LENGTH
            val hintText = validation?.patternDescription

            when {
                fieldValue != null && fieldValue.length > maxLength -> {

                    applyOnView { showAddressLineOneTooLong(maxLength) }
                }

                isPoBox(fieldValue) -> {
                    applyOnView { showAddressLineOneEmptyError() }
                }

                hintText != null && !fieldValue.isNullOrEmpty() -> {
                    applyOnView { showAddressLineOneInvalidFormat(hintText) }
                }

                else -> {
                    applyOnView { showAddressLineOneRequiredError() }
                }
            }
        }
    }

    /**
     * Follows line one's priority order. It is reached only for non-blank text that failed, so the
     * else branch covers cases such as disallowed characters with no pattern description.
     */
    private fun applyAddressLineTwoValidation(
        validity: Boolean,
        fieldValue: String?,
        validation: PrepaidCardAddressValidationUiModel?
    ) {
        validity.runIfTrue {
            applyOnView { clearAddressLineTwoError() }
        }.runIfFalse {
            val maxLength = validation?.maxLength ?: ADDRESS_LINE_MAX_LENGTH
            val hintText = validation?.patternDescription

            when {
                fieldValue != null && fieldValue.length > maxLength -> {
                    applyOnView { showAddressLineTwoTooLong(maxLength) }
                }

                // Equivalent to isPoBox, with null treated as an empty string that never matches.
                poBoxPattern.matcher(fieldValue ?: "").matches() -> {
                    applyOnView { showAddressLineTwoEmptyError() }
                }

                hintText != null && !fieldValue.isNullOrEmpty() -> {
                    applyOnView { showAddressLineTwoInvalidFormat(hintText) }
                }

                else -> {
                    applyOnView { showAddressLineTwoRequiredError() }
                }
            }
        }
    }

    /**
     * The city reports a single error whatever the cause, whether empty, pattern or length.
     */
    private fun applyCityValidity(validity: Boolean) {
        if (validity) {
            applyOnView {
                clearCityError()
            }
        } else {
            applyOnView {
                showCityError()
            }
        }
    }

    /**
     * As with the city, one postal code error covers pattern and length failures alike.
     */
    private fun applyPostcodeValidity(validity: Boolean) {
        if (validity) {
            applyOnView {
                clearPostalCodeError()
            }
        } else {
            applyOnView {
                showPostalCodeError()
            }
        }
    }

    /**
     * The repository is called only when the user opted in. Because this suspends, callers
     * continue only after the update returns.
     */
    private suspend fun updatePrimaryAddressIfRequested(
        updatePrimaryAddress: Boolean,
        deliveryAddress: DeliveryAddress
    ) {
        if (updatePrimaryAddress) {
            repository.updateDeliveryAddress(deliveryAddress)
        }
    }

    /**
     * The result is returned and the screen finished only after the optional update, inside the
     * same job. If the update throws, the view steps after it in that block are not reached.
     */
    override fun saveDeliveryAddress(
        deliveryAddressUiModel: PrepaidCardDeliveryAddress,
        updatePrimaryAddress: Boolean
    ) {
        launchJob {
            updatePrimaryAddressIfRequested(
                updatePrimaryAddress,
                deliveryAddressMapper.toDeliveryAddress(deliveryAddressUiModel)
            )
            applyOnView {
                returnDeliveryAddressResult("DELIVERY_ADDRESS_RESULT_EXTRA", deliveryAddressUiModel)
                finish()
            }
        }
        // Tracked right away, before the job finishes. The card-apply path uses the same event
        // name.
        trackEvent(analyticsTracker, "ppmc_change_addr_scr_confirm_btn")
    }

    /**
     * After the optional update, the route depends on containsCardPin over the required actions:
     * PIN setup first, or straight to the apply flow. The PIN setup outcome comes back through
     * handlePinSetupResult.
     */
    override fun saveCardApplyAddress(
        cardApplyInfoModel: PrepaidCardApplyInfoModel,
        updatePrimaryAddress: Boolean
    ) {
        launchJob {
            updatePrimaryAddressIfRequested(
                updatePrimaryAddress,
                deliveryAddressMapper.toDeliveryAddress(cardApplyInfoModel.primaryAddress)
            )
            if (containsCardPin(cardApplyInfoModel.prepaidCardEligibilityUiModel.requiredActions)) {
                applyOnView { launchPinSetup(cardApplyInfoModel) }
            } else {
                applyOnView { navigateToApplyScreenFlow(cardApplyInfoModel) }
            }
        }
        trackEvent(analyticsTracker, "ppmc_change_addr_scr_confirm_btn")
    }

    override fun selectCountry(countryId: String) {
        // The country is not changed here: USA addresses get the country-and-state wording, all
        // other countries the country-only dialog, both pointing to customer support.
        val (title, message) = if (isUsTerritory(countryId)) {
            Pair(R.string.ppc_change_country_and_state, R.string.ppc_if_you_want_to_change_you_country_state_contact_us)
        } else {
            Pair(R.string.ppc_skrill_card_change_country, R.string.ppc_skrill_card_country_msg)
        }
        applyOnView { showChangeCountryDialog(title, message) }
    }

    /**
     * Cancelled leaves the screen as it is. Success passes the PIN on together with the apply
     * model, and a null model means nothing happens.
     */
    override fun handlePinSetupResult(
        result: PrepaidCardPinSetupResult,
        applyInfoModel: PrepaidCardApplyInfoModel?
    ) {
        when (result) {
            PrepaidCardPinSetupResult.Cancelled -> {
            }

            is PrepaidCardPinSetupResult.Success -> {
                applyInfoModel?.let {
                    applyOnView { _ -> navigateToApplyScreenFlow(it, result.cardPin) }
                }
            }
        }
    }

    /**
     * Each update method hands the value to the validator, which runs that field's validator and
     * callback. All four require setUpFormFields to have run first.
     */
    override fun updateAddressLineOne(addressLineOne: String?) {
        formValidator.setValue(ViewIds.PPMC_ADDRESS_LINE_ONE, addressLineOne)
    }

    override fun updateAddressLineTwo(addressLineTwo: String?) {
        formValidator.setValue(ViewIds.PPMC_ADDRESS_LINE_TWO, addressLineTwo)
    }

    override fun updateCity(city: String?) {
        formValidator.setValue(ViewIds.PPMC_CITY, city)
    }

    override fun updatePostalCode(postalCode: String?) {
        formValidator.setValue(ViewIds.PPMC_PIN_CODE, postalCode)
    }

    // Matches post office box addresses such as "P.O. Box 12", ignoring case
    private val poBoxPattern = Pattern.compile(
        "(p(ost|\\.)?\\s*(o(ffice|\\.)?)?)\\s*box\\s*\\d+",
        Pattern.CASE_INSENSITIVE
    )

    /**
     * matches() needs the whole text to be the box form, so "12 PO Box 5 Road" is not treated as a
     * PO box.
     */
    private fun isPoBox(text: String?) = text != null && poBoxPattern.matcher(text).matches()

    /**
     * The minimum defaults to 0, and with no maxLength there is no upper bound, unlike the
     * 30-character default for address lines.
     */
    private fun isPostcodeLengthValid(
        inputText: String,
        validation: PrepaidCardAddressValidationUiModel?
    ): Boolean {
        return inputText.length >= (validation?.minLength ?: 0) &&
                (validation?.maxLength == null ||
                        inputText.length <= validation.maxLength)
    }

    /**
     * A server pattern string is compiled again on every validation run. A malformed string makes
     * Pattern.compile throw PatternSyntaxException rather than fall back to the default.
     */
    private fun resolvePattern(
        validation: PrepaidCardAddressValidationUiModel?,
        defaultPattern: Pattern
    ): Pattern {
        val patternString = validation?.pattern
        return if (patternString != null) {
            Pattern.compile(patternString) ?: defaultPattern
        } else {
            defaultPattern
        }
    }

    /**
     * Null text, and text that fails isNonBlank, are rejected before the regex runs.
     */
    private fun matchesPattern(text: String?, pattern: Pattern): Boolean {
        return text != null && text.isNonBlank() && pattern.matcher(text).matches()
    }

    /**
     * Example: 31 characters with no validation entry fail the 30 default, but pass with a
     * maxLength of 40.
     */
    private fun isLengthValid(
        text: String?,
        validation: PrepaidCardAddressValidationUiModel?
    ): Boolean {
        return text != null &&
                text.length <= (validation?.maxLength ?: ADDRESS_LINE_MAX_LENGTH) &&
                text.length >= (validation?.minLength ?: 0)
    }

    companion object {
        /**
         * Also used as the limit shown in the too-long messages when the server sends no
         * maxLength.
         */
        @VisibleForTesting
        const val ADDRESS_LINE_MAX_LENGTH = 30

        /**
         * The default allows letters A-Z and a-z, whitespace, digits and a few punctuation marks,
         * so text containing '#' or accented letters fails.
         */
        private val ADDRESS_VALIDATION_PATTERN: Pattern = Pattern.compile(
            // A-Za-z => A-Z, a-z. \\s => whitespace, \\d = digits
            "^(?:([A-Za-z\\s\\d-/.,]+))\$"
        )

        private val POSTCODE_VALIDATION_PATTERN: Pattern = Pattern.compile(
            // a-zA-Z0-9\\- => a-z, A-Z, 0-9, - (hyphen)
            "^(([a-zA-Z0-9\\-]{1,15})|(^[a-zA-Z0-9\\s\\-]+\\b(s\\/o|d\\/o|a\\/l|a\\/p)?\\b[a-zA-Z0-9\\s]*\$))\$"
        )

        /**
         * Without anchors, this still needs the whole input to match, because matchesPattern calls
         * matches().
         */
        private val POSTCODE_USA_VALIDATION_PATTERN: Pattern = Pattern.compile(
            // \\d = digits
            "\\d{5}(?:-\\d{4})?"
        )

        /**
         * This is the same expression as the address default, kept as its own constant for city
         * input.
         */
        private val CITY_VALIDATION_PATTERN: Pattern = Pattern.compile(
            // A-Za-z => A-Z, a-z. \\s => whitespace, \\d = digits
            "^(?:([A-Za-z\\s\\d-/.,]+))\$"
        )
    }
}
