/*
 * Drives the prepaid card delivery address screen: it fills a form from either a card application
 * or a bare address model, checks four address fields as the user types, and on confirmation can
 * save the address as primary before moving on. onCardDataLoaded is the entry point. It overlays
 * the address onto the card info, tells the view which data arrived, builds the FormValidator,
 * fills the fields and looks up the session country. The setters feed text into the validator,
 * whose per-field callbacks push error or valid states to the view, while its overall validity
 * flow toggles the primary-address flag. confirmCardApply and confirmDeliveryAddress both run the
 * optional primary-address save inside a coroutine before the view moves on.
 */
package com.fenretia.wallet.prepaid.ui.deliveryaddress

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.prepaid.R
import com.fenretia.wallet.prepaid.data.network.model.DeliveryAddress
import com.fenretia.wallet.prepaid.domain.repository.BillingAddressContract
import com.fenretia.wallet.prepaid.ui.mapper.DeliveryAddressMapper
import com.fenretia.wallet.prepaid.ui.util.PrepaidUiUtils
import session.CountryRepository
import session.SessionStorage
import com.fenretia.wallet.shared.tracker.Tracker
import com.fenretia.wallet.shared.utils.SharedTextUtils
import com.fenretia.wallet.utils.DispatchersProvider
import com.fenretia.wallet.utils.FormValidator
import com.fenretia.wallet.utils.TextUtils2
import kotlinx.coroutines.flow.onEach
import qb.BillingFieldType
import com.fenretia.wallet.prepaid.data.network.model.AddressValidation
import xb.CardApplyInfo
import app.prepaidcard.PrepaidCardDeliveryAddress as DeliveryAddressUiModel
import xb.DeliveryAddressUiModelChecker
import java.util.regex.Pattern
import javax.inject.Inject

class PrepaidCardDeliveryAddressPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    private val countryRepository: CountryRepository,
    private val sessionStorage: SessionStorage,
    private val deliveryAddressMapper: DeliveryAddressMapper,
    private val dispatchersProvider: DispatchersProvider,
    private val repository: BillingAddressContract
) : BasePresenter<DeliveryAddressContract.View>(presenterFacade),
    DeliveryAddressContract.Presenter {

    /**
     * Built only in setUpFormFields, so every setter below throws
     * UninitializedPropertyAccessException if it is called before card data has been loaded.
     */
    private lateinit var formValidator: FormValidator

    /**
     * Stores the text under the city view id; the key must match an id registered in
     * setUpFormFields.
     */
    override fun setCity(city: String?) {
        formValidator.setFieldValue(R.id.city_input, city)
    }

    override fun setAddressLineOne(addressLineOne: String?) {
        formValidator.setFieldValue(R.id.address_line_one_input, addressLineOne)
    }

    override fun setPostCode(postCode: String?) {
        formValidator.setFieldValue(R.id.post_code_input, postCode)
    }

    override fun setAddressLineTwo(addressLineTwo: String?) {
        formValidator.setFieldValue(R.id.address_line_two_input, addressLineTwo)
    }

    override fun onCardDataLoaded(
        deliveryAddressUiModel: DeliveryAddressUiModel?,
        cardApplyInfoModel: CardApplyInfo?
    ) {
        // If both arguments are present, the UI model's four address fields replace those in the
        // card info's delivery address before anything else uses the card info.
        val cardInfoWrithAddress =
            withDeliveryAddress(deliveryAddressUiModel, cardApplyInfoModel)
        dispatchCardApplyInfo(deliveryAddressUiModel, cardInfoWrithAddress)

        // Nothing below runs when both inputs are null. Form setup must come before
        // applyDeliveryAddressToForm, because the setters need the validator that setUpFormFields
        // builds.
        mergeDeliveryAddress(deliveryAddressUiModel, cardInfoWrithAddress)?.let {
            setUpFormFields(it.addressValidations)
            sendToView { view -> view.showDeliveryAddressUi(it) }
            applyDeliveryAddressToForm(it)
            // The country lookup is skipped entirely when the session has no country id.
            this.sessionStorage.getCountryId()?.let { countryId ->
                loadCountryName(countryId, it.countryId)
            }

            // The flag list comes from the merged model, so for a card application it holds the
            // card info's flags.
            if (it.flags.contains("UPDATE_PRIMARY_ADDRESS")) {
                sendToView { view -> view.showAddressSaved() }
            }
        }
    }

    /**
     * Saves the delivery address as primary address when [updatePrimaryAddress] is set,
     * then continues to the new card application or the card update confirmation.
     */
    override fun confirmCardApply(
        cardApplyInfoModel: CardApplyInfo,
        updatePrimaryAddress: Boolean
    ) {
        launchCoroutine {
            savePrimaryAddress(updatePrimaryAddress, cardApplyInfoModel.deliveryAddress)
            // New applications and updates of an existing card go to different view screens, but
            // the same CardApplyInfo is passed to each.
            if (PrepaidUiUtils.isNewCardApplication(cardApplyInfoModel.cardDetails.productType)) {
                sendToView { it.showCardApplyInfo(cardApplyInfoModel) }
            } else {
                sendToView { it.showCardApplyInfoUpdate(cardApplyInfoModel) }
            }
        }
        // Tracking sits outside the launched block and uses the same event name as
        // confirmDeliveryAddress.
        Tracker.track(trackingScreen(), "ppmc_change_addr_scr_confirm_btn")
    }

    private suspend fun savePrimaryAddress(
        updatePrimaryAddress: Boolean,
        deliveryAddress: DeliveryAddress,
    ) {
        // When the flag is false this does nothing, and callers continue straight to their view
        // updates.
        if (updatePrimaryAddress) {
            repository.updatePrimaryAddress(deliveryAddress)
        }
    }

    override fun onCountryChanged(countryId: String) {
        // An empty or null country id selects the default hint strings; any other id selects the
        // regular hints.
        sendToView {
            val addressLineOne =
                if (SharedTextUtils.isNullOrEmpty(countryId)) {
                    R.string.address_line_one_hint_default
                } else {
                    R.string.address_line_one_hint
                }
            val addressLineTwo =
                if (SharedTextUtils.isNullOrEmpty(countryId)) {
                    R.string.address_line_two_hint_default
                } else {
                    R.string.address_line_two_hint
                }
            it.showFormFieldValues(
                addressLineOne,
                addressLineTwo
            )
        }
    }

    fun mergeDeliveryAddress(
        deliveryAddressUiModel: DeliveryAddressUiModel?,
        cardApplyInfoModel: CardApplyInfo?
    ): DeliveryAddressUiModel? {
        // When card info is present it always wins: its delivery address, which onCardDataLoaded
        // has already overlaid, is mapped back to a UI model with null validations, and the plain
        // UI model argument is ignored.
        return if (cardApplyInfoModel != null) {
            deliveryAddressMapper.toUiModel(
                deliveryAddress = cardApplyInfoModel.deliveryAddress,
                addressValidations = null,
                modelFlags = cardApplyInfoModel.flags,
                productType = cardApplyInfoModel.cardDetails.productType
            )
        } else {
            deliveryAddressUiModel
        }
    }

    override fun confirmDeliveryAddress(
        deliveryAddressUiModel: DeliveryAddressUiModel,
        updatePrimaryAddress: Boolean
    ) {
        // Runs before the coroutine is launched, so the model is checked before any save is
        // attempted.
        DeliveryAddressUiModelChecker.check(deliveryAddressUiModel)
        launchCoroutine {
            val deliveryAddress =
                deliveryAddressMapper.toDeliveryAddress(deliveryAddressUiModel)
            savePrimaryAddress(updatePrimaryAddress, deliveryAddress)
            sendToView {
                // The result carries the UI model as given, not the mapped DeliveryAddress that
                // was saved.
                it.setResult(DELIVERY_ADDRESS_RESULT_EXTRA, deliveryAddressUiModel)
                it.finish()
            }
        }
        Tracker.track(trackingScreen(), "ppmc_change_addr_scr_confirm_btn")
    }

    /**
     * countryId is the session country that gets fetched, and deliveryCountryId is the country
     * from the delivery address, which is compared with it afterwards.
     */
    private fun loadCountryName(countryId: String, deliveryCountryId: String?): String {
        launchCoroutine {
            val country = countryRepository.getCountry(countryId)
            sendToView { it.showCountryName(country.name) }
            // The country name is shown first, then cleared again if the fetched country comes
            // back with an empty id.
            onEmptyCountry(country.id)
            showCountryMissingState(deliveryCountryId, country.id)
        }
        return ""
    }

    private fun onEmptyCountry(countryId: String?) {
        if (SharedTextUtils.isNullOrEmpty(countryId)) {
            sendToView {
                it.clearCountryName()
                it.clearCountryCode()
            }
        }
    }

    /**
     * Shows the missing-country state only when the first id is non-empty and the second is null
     * or empty. loadCountryName passes the delivery country first and the fetched country's id
     * second.
     */
    private fun showCountryMissingState(countryId: String?, sessionCountryId: String?) {
        if (!countryId.isNullOrEmpty() && SharedTextUtils.isNullOrEmpty(sessionCountryId)) {
            sendToView { it.showCountryMissing() }
        }
    }

    private fun dispatchCardApplyInfo(
        deliveryAddressUiModel: DeliveryAddressUiModel?,
        cardApplyInfo: CardApplyInfo?
    ) {
        // Card info takes precedence over the UI model; if both are null the view is told nothing.
        if (cardApplyInfo != null) {
            sendToView { it.showCardApplyInfoLoaded(cardApplyInfo)
            }
        } else if (deliveryAddressUiModel != null) {
            sendToView { it.showDeliveryAddressLoaded(deliveryAddressUiModel) }
        }
    }

    /**
     * Each field is registered with a validator lambda and a state callback. The validations map
     * may be null or lack a field, in which case that field uses the default patterns and limits.
     */
    private fun setUpFormFields(addressValidations: Map<BillingFieldType?, AddressValidation>?) {
        val options =
            FormValidator.ValidationOptions(dispatchersProvider.getDispatcher())
        options.addField(
            R.id.address_line_one_input,
            { text ->
                validateAddressLineOne(text, addressValidations?.get(BillingFieldType.ADDRESS_LINE_ONE))
            },
            { text, isAddressLineOneValid ->
                showAddressLineOneState(
                    isAddressLineOneValid,
                    text,
                    addressValidations?.get(BillingFieldType.ADDRESS_LINE_ONE)
                )
            }
        )
        options.addField(
            R.id.address_line_two_input,
            { text -> validateAddressLineTwo(text, addressValidations?.get(BillingFieldType.ADDRESS_LINE_TWO)) },
            { text, isAddressLineTwoValid ->
                showAddressLineTwoState(
                    isAddressLineTwoValid,
                    text,
                    addressValidations?.get(BillingFieldType.ADDRESS_LINE_TWO)
                )
            }
        )
        options.addField(
            R.id.city_input,
            { input -> validateCity(input, addressValidations?.get(BillingFieldType.CITY)) },
            { _, valid -> onCityValidityChanged(valid) }
        )
        options.addField(
            R.id.post_code_input,
            { input -> validatePostCode(input!!, addressValidations?.get(BillingFieldType.POST_CODE)) },
            { _, valid -> onPostCodeValidityChanged(valid) }
        )
        formValidator = options.build()
        // The aggregate validity of all four fields decides whether the view offers the
        // primary-address flag.
        collectFlow(formValidator.validity.onEach { isValid ->
            sendToView { view ->
                view.showPrimaryAddressFlag(isValid)
            }
        }
        )
    }

    /**
     * The order of these calls does not matter to the validator, since each field is keyed
     * separately.
     */
    private fun applyDeliveryAddressToForm(deliveryAddressUiModel: DeliveryAddressUiModel) {
        setAddressLineOne(deliveryAddressUiModel.addressLineOne)
        setAddressLineTwo(deliveryAddressUiModel.addressLineTwo)
        setCity(deliveryAddressUiModel.city)
        setPostCode(deliveryAddressUiModel.postCode)
    }

    private fun showAddressLineOneState(
        isValid: Boolean,
        text: String?,
        addressValidations: AddressValidation?
    ) {
        if (isValid) {
            sendToView { view -> view.resetView() }
        } else {
            // Reasons are checked in a fixed priority: too long, then PO box, then a server error
            // message for non-empty text. For example, with no validation a 31-character line
            // exceeds the default 30 and shows the limit 30.
            val maxLength =
                addressValidations?.maxLength ?: MAX_ADDRESS_LENGTH
            if (text != null && text.length > maxLength) {
                sendToView { view -> view.showAddressLineOneLimit(maxLength) }
            } else if (isPoBox(text)) {
                sendToView { view -> view.showPoBoxError() }
            } else if (addressValidations?.errorMessage != null && !text.isNullOrEmpty()) {
                sendToView { view ->
                    view.showAddressLineOneError(
                        addressValidations.errorMessage
                    )
                }
            } else {
                // The remaining invalid case, such as empty text with no server message, calls
                // showAddressLineOneValid.
                sendToView { view -> view.showAddressLineOneValid() }
            }
        }
    }

    private fun showAddressLineTwoState(
        isValid: Boolean,
        text: String?,
        addressValidations: AddressValidation?
    ) {
        if (isValid) {
            sendToView { view -> view.showAddressLineTwoValid() }
        } else {
            // Same priority as line one: the length limit first, then PO box, then the server
            // error message.
            val maxLength =
                addressValidations?.maxLength ?: MAX_ADDRESS_LENGTH
            if (text != null && text.length > maxLength) {
                sendToView { view -> view.showAddressLineTwoLimit(maxLength) }
            } else if (PO_BOX_PATTERN.matcher(text).matches()) {
                sendToView { view -> view.showPoBoxError() }
            } else if (addressValidations?.errorMessage != null && !text.isNullOrEmpty()) {
                sendToView { view ->
                    view.showAddressLineTwoError(
                        addressValidations.errorMessage
                    )
                }
            } else {
                sendToView { view -> view.showCityError() }
            }
        }
    }

    /**
     * Unlike the address lines, city and post code show only a valid or invalid state, with no
     * specific reason.
     */
    private fun onCityValidityChanged(isValid: Boolean) {
        if (isValid) {
            sendToView { view: DeliveryAddressContract.View ->
                view.showCityValid()
            }
        } else {
            sendToView { view: DeliveryAddressContract.View ->
                view.showCityError()
            }
        }
    }

    private fun onPostCodeValidityChanged(isValid: Boolean) {
        if (isValid) {
            sendToView { view: DeliveryAddressContract.View ->
                view.showPostCodeValid()
            }
        } else {
            sendToView { view: DeliveryAddressContract.View ->
                view.showPostCodeInvalid()
            }
        }
    }

    private fun validateAddressLineOne(
        text: String?,
        addressValidation: AddressValidation?
    ): Boolean {
        val pattern = compilePatternOrDefault(
            addressValidation,
            ADDRESS_VALIDATION_PATTERN
        )
        // All three checks must hold: the pattern over the whole non-empty text, length between
        // the minimum (default 0) and maximum (default 30), and not a PO box.
        return matchesPattern(text, pattern) && isLengthWithinLimits(
            text,
            addressValidation
        ) && !isPoBox(text)
    }

    // Address line two is optional, so an empty value is valid
    private fun validateAddressLineTwo(
        text: String?,
        addressValidation: AddressValidation?
    ): Boolean {
        val pattern = compilePatternOrDefault(
            addressValidation,
            ADDRESS_VALIDATION_PATTERN
        )
        // Because && binds tighter than ||, empty text returns true at once; otherwise pattern,
        // length and the PO box exclusion must all pass.
        return TextUtils2.isEmpty(text) || pattern.matcher(text)
            .matches() && isLengthWithinLimits(text, addressValidation) && !isPoBox(text)
    }

    private fun validateCity(text: String?, addressValidation: AddressValidation?): Boolean {
        val pattern =
            compilePatternOrDefault(addressValidation, CITY_VALIDATION_PATTERN)
        // A city has no default maximum length: an upper bound applies only when a validation is
        // supplied, and the minimum defaults to 0.
        return text != null && text.isNotEmpty() && matchesPattern(
            text,
            pattern
        ) && (addressValidation == null || text.length <= addressValidation.maxLength) && text.length >= (addressValidation?.minLength
            ?: 0)
    }

    private fun validatePostCode(text: String, addressValidation: AddressValidation?): Boolean {
        // With no session country the US pattern is the default, so "12345-6789" passes and "1234"
        // fails; any session country switches to the general pattern. A server regex replaces
        // either.
        val defaultPattern =
            if (SharedTextUtils.isNullOrEmpty(sessionStorage.getCountryId())) POSTCODE_USA_VALIDATION_PATTERN else POSTCODE_VALIDATION_PATTERN
        val postCodePattern = compilePatternOrDefault(addressValidation, defaultPattern)
        // Length bounds apply only through the validation's minLength and maxLength; without a
        // validation, only the pattern limits the post code.
        return matchesPattern(text, postCodePattern) && isCityLengthValid(text, addressValidation)
    }

    // A regex from the address validation overrides the default pattern
    private fun compilePatternOrDefault(
        addressValidation: AddressValidation?,
        defaultPattern: Pattern
    ): Pattern {
        // The regex is compiled on every validation call; a malformed server regex makes
        // Pattern.compile throw PatternSyntaxException.
        return addressValidation?.let {
            Pattern.compile(it.regex)
        } ?: defaultPattern
    }

    private fun isPoBox(text: String?): Boolean {
        // matches() tests the whole string, so "PO Box 12" is a PO box while "12 PO Box Street" is
        // not.
        return text != null && PO_BOX_PATTERN.matcher(text).matches()
    }

    private fun isLengthWithinLimits(
        text: String?,
        addressValidation: AddressValidation?
    ): Boolean {
        // Null text fails. Otherwise the length must be at most maxLength, or MAX_ADDRESS_LENGTH
        // when there is no validation, and at least minLength, or 0.
        return text != null && text.length <= (addressValidation?.maxLength
            ?: MAX_ADDRESS_LENGTH) && text.length >= (addressValidation?.minLength ?: 0)
    }

    private fun isCityLengthValid(text: String, addressValidation: AddressValidation?): Boolean {
        // Text shorter than minLength fails. The upper bound is checked only when a validation is
        // present.
        return text.length >= (addressValidation?.minLength ?: 0) && (addressValidation == null || text.length <= addressValidation.maxLength)
    }

    private fun withDeliveryAddress(
        deliveryAddressUiModel: DeliveryAddressUiModel?,
        cardApplyInfoModel: CardApplyInfo?
    ): CardApplyInfo? {
        // Only the four address fields are overwritten; the rest of the delivery address and the
        // card info stay as copied. If either argument is null, the card info is returned
        // unchanged, possibly null.
        return if (cardApplyInfoModel != null && deliveryAddressUiModel != null) {
            cardApplyInfoModel.copy(
                deliveryAddress =
                cardApplyInfoModel.deliveryAddress.copy(
                    addressLineOne = deliveryAddressUiModel.addressLineOne,
                    addressLineTwo = deliveryAddressUiModel.addressLineTwo,
                    city = deliveryAddressUiModel.city,
                    postCode = deliveryAddressUiModel.postCode,
                )
            )
        } else {
            cardApplyInfoModel
        }
    }

    private fun matchesPattern(text: String?, pattern: Pattern): Boolean {
        // Null or empty text never matches, even if the pattern would accept an empty string.
        return (text != null && TextUtils2.isNotEmpty(text) && pattern.matcher(text).matches())
    }

    companion object {
        /**
         * Key under which confirmDeliveryAddress hands the chosen UI model back to the caller.
         */
        const val DELIVERY_ADDRESS_RESULT_EXTRA = "DELIVERY_ADDRESS_RESULT_EXTRA"

        @VisibleForTesting
        const val MAX_ADDRESS_LENGTH: Int = 30
        private val ADDRESS_VALIDATION_PATTERN =
            Pattern.compile("^(?:([A-Za-z\\s\\d-/.,]+))$")
        /**
         * Accepts either 1 to 15 letters, digits or hyphens, or a longer alphanumeric form that
         * may contain spaces.
         */
        private val POSTCODE_VALIDATION_PATTERN: Pattern =
            Pattern.compile("^(([a-zA-Z0-9\\-]{1,15})|(^[a-zA-Z0-9\\s\\-]+\\b(s\\/o|d\\/o|a\\/l|a\\/p)?\\b[a-zA-Z0-9\\s]*$))$")
        private val POSTCODE_USA_VALIDATION_PATTERN: Pattern =
            Pattern.compile("\\d{5}(?:-\\d{4})?")
        private val CITY_VALIDATION_PATTERN = Pattern.compile("^(?:([A-Za-z\\s\\d-/.,]+))$")
        /**
         * Case-insensitive and used with matches(), so "PO Box 5", "p.o. box 7" and "Post Office
         * Box 3" match as whole strings, while a plain "Box 5" does not.
         */
        private val PO_BOX_PATTERN = Pattern.compile(
            "(p(ost|\\.)?\\s*(o(ffice|\\.)?)?)\\s*box\\s*\\d+",
            Pattern.CASE_INSENSITIVE
        )
    }
}
