/*
 * Drives a prepaid-card delivery-address form, used either while applying for a card or when
 * changing an existing address. initialize picks the address source, builds a FormValidator keyed
 * by the four input view ids and replays the prefilled values into it. Each later text change goes
 * through updateField, where that field's predicate decides validity and its callback shows or
 * hides the matching error on the view. onResume subscribes to overall form validity to enable the
 * confirm button, so initialize must run first because the validator is lateinit. A country lookup
 * from the session code switches the form to the US state and ZIP layout.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.deliveryaddress

import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.l.AccountUtils
import com.solvibex.skrillpayments.l.AnalyticsEvents
import session.CountryRepository
import analytics.AnalyticsHub as Tracker
import session.SessionStorage
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAddressValidationName
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.fenretia.wallet.prepaid.data.network.model.AddressValidation
import com.solvibex.skrillpayments.v2.ui.prepaidcard.u.CardApplyInfoModel
import com.solvibex.skrillpayments.v2.ui.prepaidcard.u.DeliveryAddressUiModel
import com.solvibex.skrillpayments.v2.ui.prepaidcard.w.DeliveryAddressMapper
import com.solvibex.skrillpayments.v2.ui.prepaidcard.x.CardTypeUtils
import com.fenretia.wallet.utils.FormValidator
import com.fenretia.wallet.utils.TextUtils2

import java.util.regex.Pattern

class PrepaidCardDeliveryAddressPresenter constructor(
        tracker: Tracker,
        private val countryRepository: CountryRepository,
        private val sessionStorage: SessionStorage,
        private val deliveryAddressMapper: DeliveryAddressMapper
) : DeliveryAddressPresenterContract, BasePresenter<DeliveryAddressView>(tracker) {

    /**
     * Reading this before setupFormValidator assigns it throws
     * UninitializedPropertyAccessException, and every change handler and onResume read it.
     */
    private lateinit var formValidator: FormValidator

    /**
     * A max length from the card config wins over the addressLineMaxLength argument: argument 35
     * with config 40 gives 40, and a null config gives 35. The validator is built even when no
     * address resolves; the validations are then null, so the built-in patterns apply.
     */
    override fun initialize(deliveryAddressUiModel: DeliveryAddressUiModel?, addressLineMaxLength: Int, cardApplyInfoModel: CardApplyInfoModel?) {
        val cardApplyInfoAddressLineMaxLength = cardApplyInfoModel?.cardConfig?.addressLineMaxLength
        val selectedAddressDetails: DeliveryAddressUiModel? = resolveDeliveryAddress(deliveryAddressUiModel, cardApplyInfoModel)
        setupFormValidator(selectedAddressDetails?.addressValidations, resolveAddressLineMaxLength(addressLineMaxLength, cardApplyInfoAddressLineMaxLength))

        // The view receives the model before its fields are replayed through the validator. The
        // country lookup runs only when the session holds a country code, and it uses that session
        // country rather than anything in the model.
        selectedAddressDetails?.let { model ->
            onView { it.setDeliveryAddress(model) }
            fillDeliveryAddress(model)
            sessionStorage.countryCode?.let { countryCode ->
                loadCountry(countryCode, model.countrySubdivision)
            }
        }
    }

    /**
     * Loads the country off the main thread and handles the result on the main thread, where it
     * shows the name and applies the US-only layout and state requirement; failures go to
     * handleError.
     */
    private fun loadCountry(countrySkrillCode: String, countrySubdivision: String?) = countryRepository
            .loadCountry(countrySkrillCode)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { country ->
                    onView { view -> view.showCountryName(country.name) }
                    updateCountryState(country.id)
                    updateStateRequired(countrySubdivision, country.id)
                },
                { handleError(it) })
            .let {
                Xf(it)
                ""
            }

    /**
     * Card-apply info takes precedence: when present, the view is set up for card apply and a new
     * model is mapped from its address and validations, and addressDetails is ignored. Otherwise
     * the view is set up for an address change and the given model is returned, or null when none
     * was given.
     */
    fun resolveDeliveryAddress(
            addressDetails: DeliveryAddressUiModel?,
            cardApplyInfo: CardApplyInfoModel?
    ): DeliveryAddressUiModel? {
        cardApplyInfo?.let {
            onView { view -> view.setupForCardApply(cardApplyInfo) }
            return deliveryAddressMapper.toDeliveryAddressUiModel(cardApplyInfo.address, null, cardApplyInfo.addressValidations)
        }

        addressDetails?.let {
            onView { it.setupForAddressChange(addressDetails) }
            return addressDetails
        }

        return addressDetails
    }

    /**
     * Pushes the prefilled values through the same change handlers as typed input, so the
     * validator evaluates them at once; the subdivision is not replayed and only feeds
     * updateStateRequired.
     */
    private fun fillDeliveryAddress(deliveryAddressUiModel: DeliveryAddressUiModel) {
        onAddressLineOneChanged(deliveryAddressUiModel.addressLineOne)
        onAddressLineTwoChanged(deliveryAddressUiModel.addressLineTwo)
        onCityChanged(deliveryAddressUiModel.city)
        onPostalCodeChanged(deliveryAddressUiModel.postalCode)
    }

    /**
     * Only a US country id changes the inputs and labels; other countries keep the defaults.
     */
    private fun updateCountryState(countryId: String?) {
        if (AccountUtils.isUsa(countryId)) {
            onView { view ->
                view.showStateInput()
                view.showZipCodeLabel()
            }
        }
    }

    override fun onResume() {
        observeFormValidity()
    }

    override fun onPostalCodeChanged(postalCode: String) {
        formValidatorOrThrow().updateField(R.id.et_post_code, postalCode)
    }

    private fun validateAddressLineTwo(
            isValid: Boolean,
            addressLineTwo: String?,
            validation: AddressValidation?,
            maxLength: Int
    ) {
        if (isValid) {
            onView { it.hideAddressLineTwoError() }
        } else {
            val maxLen = validation?.maxLength ?: maxLength

            // Exactly one message shows, chosen in a fixed order: too long, then PO box, then a
            // server-supplied message, then a generic one. For example, with maxLength 35 and no
            // validation, a 40-character PO box line reports the length error.
            when {
                addressLineTwo != null && addressLineTwo.length > maxLen ->
                    onView { it.showAddressLineTwoMaxLengthError(maxLen) }
                PO_BOX_PATTERN.matcher(addressLineTwo).matches() ->
                    onView { it.showAddressLineTwoPoBoxError() }
                // A custom message is shown only for a non-empty value, so an empty invalid value
                // falls through to the generic error.
                validation?.errorMessage != null && !addressLineTwo.isNullOrEmpty() ->
                    onView { it.showAddressLineTwoCustomError(validation.errorMessage) }
                else -> onView { it.showAddressLineTwoInvalidError() }
            }
        }
    }

    private fun updateCityError(isCityValid: Boolean) = if (isCityValid) {
        onView { it.hideCityError() }
    } else {
        onView { it.showCityError() }
    }

    /**
     * The state becomes required only when the address carries a non-empty subdivision and the
     * country is the US.
     */
    private fun updateStateRequired(
            countrySubdivision: String?,
            selectedCountryId: String?
    ) {
        if (!countrySubdivision.isNullOrEmpty() &&
                AccountUtils.isUsa(selectedCountryId)
        ) {
            onView { it.showStateRequired() }
        }
    }

    private fun updatePostcodeError(isPostcodeValid: Boolean) =
            if (isPostcodeValid) {
                onView { it.hidePostcodeError() }
            } else {
                onView { it.showPostcodeError() }
            }

    /**
     * Bounds come from the validation when present; otherwise the maximum is the passed maxLength
     * and the minimum is 0. With max 30 and min 2, "A" fails and a 30-character line passes. A
     * null line always fails.
     */
    private fun isAddressLineLengthValid(addressLine: String?, validation: AddressValidation?, maxLength: Int) =
            addressLine != null &&
                    addressLine.length <= (validation?.maxLength ?: maxLength) &&
                    addressLine.length >= (validation?.minLength ?: 0)

    /**
     * Null counts as not a PO box. matches() needs the whole value to fit the pattern,
     * case-insensitively, so "PO Box 12" and "post office box 7" match but "12 Main St, PO Box 3"
     * does not.
     */
    private fun isPoBox(addressLineTwo: String?) = addressLineTwo?.let { PO_BOX_PATTERN.matcher(it).matches() }
            ?: false

    /**
     * Without a validation the upper check is skipped and the minimum is 0, so length never fails;
     * with one, both minLength and maxLength apply.
     */
    private fun isPostcodeLengthValid(postcode: String, validation: AddressValidation?) =
            postcode.length >= (validation?.minLength ?: 0) && !(validation != null && postcode.length > validation.maxLength)

    /**
     * Each change handler forwards the raw text under its view id; FormValidator then runs that
     * field's predicate and callback.
     */
    override fun onAddressLineOneChanged(addressLineOneInput: String) =
            formValidatorOrThrow().updateField(R.id.et_address_line_one, addressLineOneInput)

    override fun onAddressLineTwoChanged(addressLineTwoInput: String?) =
            formValidatorOrThrow().updateField(R.id.et_address_line_two, addressLineTwoInput)

    override fun onCityChanged(cityInput: String) =
            formValidatorOrThrow().updateField(R.id.et_city, cityInput)

    /**
     * Physical cards open their own confirmation screen. Both branches, and onAddressConfirmed,
     * log the same analytics event name.
     */
    override fun onCardApplyAddressConfirmed(cardAppliedInfo: CardApplyInfoModel) {
        if (CardTypeUtils.isPhysical(cardAppliedInfo.cardConfig.cardType)) {
            onView { it.openPhysicalCardConfirmation(cardAppliedInfo) }
        } else {
            onView { it.openCardConfirmation(cardAppliedInfo) }
        }
        AnalyticsEvents.trackEvent(tracker, "ppmc_change_addr_scr_confirm_btn")
    }

    /**
     * Hands the edited address back to the caller under the result extra key, then closes the
     * screen.
     */
    override fun onAddressConfirmed(addressDetails: DeliveryAddressUiModel) {
        onView {
            it.setResultExtra("DELIVERY_ADDRESS_RESULT_EXTRA", addressDetails)
            it.finish()
        }
        AnalyticsEvents.trackEvent(tracker, "ppmc_change_addr_scr_confirm_btn")
    }

    /**
     * A US country gets the country-and-state wording and any other country the country-only
     * wording; only the dialog text changes.
     */
    override fun onChangeCountryClicked(countryId: String) {
        val title: Int
        val message: Int

        if (AccountUtils.isUsa(countryId)) {
            title = R.string.ppc_change_country_and_state
            message = R.string.ppc_if_you_want_to_change_you_country_state_contact_us
        } else {
            title = R.string.ppc_skrill_card_change_country
            message = R.string.ppc_skrill_card_country_msg
        }

        onView { it.showChangeCountryDialog(title, message) }
    }

    /**
     * Each field pairs a predicate that returns validity with a callback that gets the value and
     * that result. The address lines use the resolved maxLength, while city and postcode limits
     * come only from their validation entries. A missing map or key keeps the built-in pattern and
     * limits for that field.
     */
    private fun setupFormValidator(validation: Map<PrepaidCardAddressValidationName, AddressValidation>?, maxLength: Int) {
        formValidator = FormValidator.Builder(750L, io.reactivex.schedulers.Schedulers.computation())
                .addField(R.id.et_address_line_one, { addressLineInput -> isAddressLineOneValid(addressLineInput, validation?.get(PrepaidCardAddressValidationName.ADDRESS_LINE_ONE), maxLength) },
                        { addressLine, isAddressLineValid -> validateAddressLineOne(isAddressLineValid, addressLine, validation?.get(PrepaidCardAddressValidationName.ADDRESS_LINE_ONE), maxLength) })
                .addField(R.id.et_address_line_two, { addressLineTwoInput -> isAddressLineTwoValid(addressLineTwoInput, validation?.get(PrepaidCardAddressValidationName.ADDRESS_LINE_TWO), maxLength) },
                        { addressLineTwo, isAddressLineValid -> validateAddressLineTwo(isAddressLineValid, addressLineTwo, validation?.get(PrepaidCardAddressValidationName.ADDRESS_LINE_TWO), maxLength) })
                .addField(R.id.et_city, { cityInput -> isCityValid(cityInput, validation?.get(PrepaidCardAddressValidationName.CITY)) },
                        { _, isCityValid -> updateCityError(isCityValid) })
                .addField(R.id.et_post_code, { postCodeInput -> isPostcodeValid(postCodeInput!!, validation?.get(PrepaidCardAddressValidationName.POST_CODE)) },
                        { _, isPostCodeValid -> updatePostcodeError(isPostCodeValid) })
                .build()
    }

    /**
     * Validity changes are moved to the main thread before the view is touched, since the
     * validator was built on the computation scheduler.
     */
    private fun observeFormValidity() {
        Xf(formValidatorOrThrow().observeValidity()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { valid ->
                    onView { view -> view.setConfirmButtonEnabled(valid) }
                })
    }

    private fun formValidatorOrThrow() = formValidator

    /**
     * The card-config value wins, and null falls back to the argument.
     */
    private fun resolveAddressLineMaxLength(addressLineMaxLength: Int, cardApplyInfoAddressLineMaxLength: Int?) =
            cardApplyInfoAddressLineMaxLength ?: addressLineMaxLength

    /**
     * Line one is required: a null or blank value fails matchesPattern before length is checked. A
     * PO box is rejected even when the pattern and length pass.
     */
    private fun isAddressLineOneValid(
            addressLineOne: String?,
            validation: AddressValidation?,
            maxLength: Int
    ) =
            matchesPattern(addressLineOne, patternFor(validation, ADDRESS_VALIDATION_PATTERN)) &&
                    isAddressLineLengthValid(addressLineOne, validation, maxLength) &&
                    !isPoBox(addressLineOne)

    private fun validateAddressLineOne(
            isValid: Boolean,
            addressLineOne: String?,
            validation: AddressValidation?,
            maxLength: Int) {
        if (isValid) {
            onView {
                it.hideAddressLineOneError()
            }
        } else {
            // A null input counts as length 0, so the length branch cannot fire and a later branch
            // applies.
            val inputLength: Int = addressLineOne?.length ?: 0
            val maxLen = validation?.maxLength ?: maxLength

            when {
                addressLineOne != null && inputLength > maxLen ->
                    onView { view -> view.showAddressLineOneMaxLengthError(maxLen) }
                isPoBox(addressLineOne) ->
                    onView { view -> view.showAddressLineOnePoBoxError() }
                validation?.errorMessage != null && !addressLineOne.isNullOrEmpty() ->
                    onView { view -> view.showAddressLineOneCustomError(validation.errorMessage) }
                else -> onView { view -> view.showAddressLineOneInvalidError() }
            }
        }
    }

    /**
     * A non-empty value must meet the same pattern, length and PO-box rules as line one.
     */
    private fun isAddressLineTwoValid(addressLineTwoInput: String?, validation: AddressValidation?, maxLength: Int): Boolean {
        val pattern = patternFor(validation, ADDRESS_VALIDATION_PATTERN)
        // The second address line is optional, so an empty one is valid
        return TextUtils2.isEmpty(addressLineTwoInput) ||
                pattern.matcher(addressLineTwoInput).matches() &&
                isAddressLineLengthValid(addressLineTwoInput, validation, maxLength) &&
                !isPoBox(addressLineTwoInput)
    }

    /**
     * A null or blank value never matches, whatever the pattern.
     */
    private fun matchesPattern(value: String?, pattern: Pattern) = value?.let {
        TextUtils2.isNotBlank(it) && pattern.matcher(it).matches()
    } ?: false

    /**
     * City has no passed maximum: the upper bound applies only when a validation exists, and the
     * minimum defaults to 0. With a validation max of 20, a 25-character city fails; a null or
     * empty city always fails.
     */
    private fun isCityValid(cityInput: String?, validation: AddressValidation?): Boolean {
        val pattern = patternFor(validation, CITY_VALIDATION_PATTERN)
        val length = validation?.minLength ?: 0
        return cityInput?.let {
            it.isNotEmpty() && matchesPattern(it, pattern) &&
                    !(validation != null && it.length > validation.maxLength) &&
                    it.length >= length
        } ?: false
    }

    private fun isPostcodeValid(postcode: String, validation: AddressValidation?): Boolean {
        // The default follows the session country, not the entered address. US sessions need five
        // digits plus an optional dash and four digits, so "12345-6789" passes and "1234" fails.
        fun defaultPattern(): Pattern = if (AccountUtils.isUsa(sessionStorage.countryCode)) {
            POSTCODE_USA_VALIDATION_PATTERN
        } else {
            POSTCODE_VALIDATION_PATTERN
        }

        val pattern = patternFor(validation, defaultPattern())

        return matchesPattern(postcode, pattern) && isPostcodeLengthValid(postcode, validation)
    }

    /**
     * A validation's regex always replaces the default, and it is compiled again on every call.
     */
    private fun patternFor(
            validation: AddressValidation?,
            defaultPattern: Pattern
    ): Pattern = validation?.let { Pattern.compile(it.regex) } ?: defaultPattern

    companion object {
        /**
         * Built-in defaults, used for a field whenever its validation entry is missing.
         */
        private val ADDRESS_VALIDATION_PATTERN = Pattern.compile("^(?:([A-Za-z\\s\\d-/.,]+))$")
        private val POSTCODE_VALIDATION_PATTERN = Pattern.compile("^(([a-zA-Z0-9\\-]{1,15})|(^[a-zA-Z0-9\\s\\-]+\\b(s\\/o|d\\/o|a\\/l|a\\/p)?\\b[a-zA-Z0-9\\s]*$))$")
        private val POSTCODE_USA_VALIDATION_PATTERN = Pattern.compile("\\d{5}(?:-\\d{4})?")
        private val CITY_VALIDATION_PATTERN = Pattern.compile("^(?:([A-Za-z\\s\\d-/.,]+))$")
        private val PO_BOX_PATTERN =
                Pattern.compile("(p(ost|\\.)?\\s*(o(ffice|\\.)?)?)\\s*box\\s*\\d+", Pattern.CASE_INSENSITIVE)
    }
}
