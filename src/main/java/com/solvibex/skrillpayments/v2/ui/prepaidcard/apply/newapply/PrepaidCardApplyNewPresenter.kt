/*
 * Runs the prepaid card application form. It fetches the customer profile, the delivery country
 * and consent documents through Rx requests that run on the io scheduler and deliver on the main
 * thread, registers each disposable with addDisposable, and passes results to the view through
 * runOnView. onCardApplyInfoLoaded is the main entry point: it shows the provider, builds the
 * phone FormValidator, and then fills the address, name, disclosure and mobile-number sections
 * once the country arrives. formValidator is shared lateinit state, so setPhoneNumber and onResume
 * must only run after onCardApplyInfoLoaded. Otherwise they throw
 * UninitializedPropertyAccessException.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.apply.newapply

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.solvibex.skrillpayments.R
import analytics.AnalyticsHub as Tracker
import session.CountryRepository
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.solvibex.skrillpayments.core.data.repository.UserProfileRepository
import session.SessionStorage
import com.solvibex.skrillpayments.v2.data.model.Country
import com.solvibex.skrillpayments.v2.data.model.me.CustomerComposite
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAddressValidationName
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardApplyConsentResponse
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.prepaidcard.CardNumberFormatter
import com.solvibex.skrillpayments.v2.ui.prepaidcard.mapper.DeliveryAddressMapper
import com.fenretia.wallet.prepaid.data.network.model.AddressValidation
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.CardApplyDetails
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.CardApplyInfoModel
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.DeliveryAddressUiModel
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.DeliveryAddressUiModelUtils
import com.fenretia.wallet.utils.FormValidator
import com.fenretia.wallet.utils.TextUtils2
import java.util.regex.Pattern

class PrepaidCardApplyNewPresenter(
        tracker: Tracker,
        private val prepaidCardRepository: PrepaidCardRepository,
        private val countryRepository: CountryRepository,
        private val sessionStorage: SessionStorage,
        private val userProfileRepository: UserProfileRepository,
        private val deliveryAddressMapper: DeliveryAddressMapper
) : BasePresenter<PrepaidCardApplyNewView>(tracker), PrepaidCardApplyNewPresenterApi {

    /**
     * Assigned only by setupFormValidator. Each call to onCardApplyInfoLoaded replaces it with a
     * new validator holding the single mobile-number field.
     */
    private lateinit var formValidator: FormValidator

    /**
     * Feeds the text into the et_mobile_number field registered in setupFormValidator, which
     * checks it with isValidAddressField and reports the verdict through showPhoneValidity.
     */
    override fun setPhoneNumber(phoneNumber: String) {
        formValidator.setValue(R.id.et_mobile_number, phoneNumber)
    }

    /**
     * isPhoneNumberValid has three states: true, false, or null for no verdict. Only the three
     * branches below enable submit, and every other combination hides it.
     */
    override fun updateSubmitState(isTermsAndConditionsChecked: Boolean, isConsentChecked: Boolean,
                                   isConsentCheckBoxVisible: Boolean, isPhoneNumberValid: Boolean?,
                                   isMobileNumberFieldVisible: Boolean) {
        // Example: terms checked, consent checkbox hidden and isPhoneNumberValid null takes the
        // second branch, so submit is enabled even with isConsentChecked false. Terms and consent
        // checked with isPhoneNumberValid false falls through to hideSubmit.
        if (isTermsAndConditionsChecked && isConsentChecked && isPhoneNumberValid == true) {
            runOnView { it.enableSubmit() }
        } else if (isTermsAndConditionsChecked && !isConsentCheckBoxVisible && isPhoneNumberValid == null) {
            runOnView { it.enableSubmit() }
        } else if (isTermsAndConditionsChecked && isConsentChecked && isPhoneNumberValid == null && !isMobileNumberFieldVisible) {
            runOnView { it.enableSubmit() }
        } else {
            runOnView { it.hideSubmit() }
        }
    }

    /**
     * Checking consent only clears errors and does not enable submit itself; that decision stays
     * with updateSubmitState. Unchecking resets consent and hides submit straight away.
     */
    override fun onConsentChecked(isChecked: Boolean) {
        if (isChecked) {
            runOnView { it.clearErrors() }
        } else {
            runOnView {
                it.resetConsent()
                it.hideSubmit()
            }
        }
    }

    /**
     * doAfterTerminate hides progress after both success and error. applyPhoneToProfile hides it
     * again on success.
     */
    override fun loadUserProfile(phoneCode: String, phoneNumberSuffix: String) {
        runOnView { it.showLoading() }

        val disposable = userProfileRepository.getCustomerComposite("primary-address", "default-account")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doAfterTerminate { runOnView { it.hideProgress() } }
                .subscribe({ applyPhoneToProfile(it, phoneCode, phoneNumberSuffix) }, this::handleError)

        addDisposable(disposable)
    }

    /**
     * showProviderName and setupFormValidator run synchronously, so the validator exists before
     * the asynchronous country lookup calls back into showCardApplyInfo.
     */
    override fun onCardApplyInfoLoaded(shouldUpdateDeliveryAddress: Boolean, provider: String, cardApplyInfoModel: CardApplyInfoModel,
                                       isPhoneNumberValid: Boolean?) {
        showProviderName(provider)
        loadCountryAndShow(shouldUpdateDeliveryAddress, provider, cardApplyInfoModel, isPhoneNumberValid)
        setupFormValidator(cardApplyInfoModel.addressValidations)
    }

    private fun loadCountryAndShow(shouldUpdateDeliveryAddress: Boolean, provider: String, cardApplyInfoModel: CardApplyInfoModel,
                                   isPhoneNumberValid: Boolean?) {
        runOnView { it.showLoading() }

        // Looks up the Country for the delivery address country code. On success showCardApplyInfo
        // fills the form with it, and errors go to handleError.
        val disposable = countryRepository.getCountry(cardApplyInfoModel.deliveryAddress.countryCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doAfterSuccess { runOnView { it.hideProgress() } }
                .subscribe({ showCardApplyInfo(shouldUpdateDeliveryAddress, provider, it,
                        cardApplyInfoModel, isPhoneNumberValid) }, this::handleError)
        addDisposable(disposable)
    }

    /**
     * Copies the fetched account onto the session's current customer in place. Nothing is copied
     * when the session has no customer.
     */
    private fun applyPhoneToProfile(customerComposite: CustomerComposite, phoneCode: String, phoneNumberSuffix: String) {
        runOnView { it.hideProgress() }

        val sessionCompositeCustomer = sessionStorage.currentCustomer()
        sessionCompositeCustomer?.account = customerComposite.account

        // Joins code and suffix with a space: "+1" and "234" give "+1 234". A blank suffix such as
        // "  " yields null, whatever the code.
        val phone = if (!phoneNumberSuffix.isBlank()) "$phoneCode $phoneNumberSuffix" else null
        runOnView { it.showPhone(phone) }
    }

    /**
     * A null country code does nothing, not even the loading indicator. Otherwise the "TNC"
     * consent is fetched and shown as web content.
     */
    override fun loadTermsAndConditions(countryCodeId: String?) {
        countryCodeId?.let { code ->
            runOnView { it.showLoading() }

            val disposable = prepaidCardRepository.getConsent("TNC", code)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doAfterTerminate { runOnView { it.hideProgress() } }
                    .subscribe({ showConsentWebFor(it) }, this::handleError)
            addDisposable(disposable)
        }
    }

    /**
     * Acts only on an OK result for the delivery address request code. A missing intent or extra
     * is ignored silently.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode && REQUEST_CODE_DELIVERY_ADDRESS == requestCode) {
            data?.getParcelableExtra<DeliveryAddressUiModel?>(ACTIVITY_RESULT_DELIVERY_ADDRESS)?.let {
                // The returned model goes through DeliveryAddressUiModelUtils.prepare before it
                // reaches the view.
                DeliveryAddressUiModelUtils.prepare(it)
                runOnView { view -> view.showDeliveryAddressResult(it) }
            }
        }
    }

    /**
     * Clears errors only for provider "GLLO" with terms enabled; every other combination does
     * nothing.
     */
    override fun updateProviderTerms(isEnableTermsAndConditions: Boolean, provider: String) {
        if (isEnableTermsAndConditions && provider == "GLLO") {
            runOnView { it.clearErrors() }
        }
    }

    /**
     * Fetches the same "TNC" consent as loadTermsAndConditions, but hands only its url to
     * showTermsUrl instead of rendering the consent text.
     */
    override fun openTermsUrl(countryCodeId: String?) {
        countryCodeId?.let { code ->
            runOnView { it.showLoading() }

            val disposable = prepaidCardRepository.getConsent("TNC", code)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doAfterTerminate { runOnView { it.hideProgress() } }
                    .subscribe({ showTermsUrlFor(it.url) }, this::handleError)
            addDisposable(disposable)
        }

    }

    private fun showTermsUrlFor(url: String) {
        runOnView {
            it.hideProgress()
            it.showTermsUrl(url)
        }
    }

    /**
     * The delivery address screen's result comes back through onActivityResult under
     * REQUEST_CODE_DELIVERY_ADDRESS.
     */
    override fun openDeliveryAddress(deliveryAddressUiModel: DeliveryAddressUiModel, addressLineMaxLength: Int) {
        router().openDeliveryAddressForResult(REQUEST_CODE_DELIVERY_ADDRESS, deliveryAddressUiModel, addressLineMaxLength)
    }

    /**
     * Subscribes to validity changes again on every resume, which needs formValidator to be built
     * already.
     */
    override fun onResume() {
        observeValidity()
    }

    override fun onViewStarted(owner: LifecycleOwner) {
        super.onViewStarted(owner)

        // The screen is tracked after the base presenter has handled the start.
        tracker.trackScreen(PREPAID_CARD_APPLY_SCREEN, owner)
    }

    /**
     * Fetches the "E_DISCLOSURE" consent and shows it in a dialog, where the terms paths use the
     * web or URL views.
     */
    override fun openDisclosure(countryCodeId: String?) {
        countryCodeId?.let { code ->
            runOnView { it.showLoading() }

            val disposable = prepaidCardRepository.getConsent("E_DISCLOSURE", code)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doAfterTerminate { runOnView { it.hideProgress() } }
                    .subscribe({ showConsentDialogFor(it) }, this::handleError)
            addDisposable(disposable)
        }
    }

    /**
     * Both consent views receive REQUEST_CODE_CONSENT so their results can be told apart from the
     * delivery address request.
     */
    private fun showConsentDialogFor(consentResponse: PrepaidCardApplyConsentResponse) {
        runOnView {
            it.hideProgress()
            it.showConsentDialog(consentResponse.consent, REQUEST_CODE_CONSENT)
        }
    }

    private fun showConsentWebFor(consentResponse: PrepaidCardApplyConsentResponse) {
        runOnView {
            it.hideProgress()
            it.showConsentWeb(consentResponse.consent, REQUEST_CODE_CONSENT)
        }
    }

    /**
     * Only the delivery address depends on shouldUpdateDeliveryAddress; the other sections are
     * refreshed on every call.
     */
    private fun showCardApplyInfo(shouldUpdateDeliveryAddress: Boolean, provider: String,
                                  country: Country, cardApplyInfoModel: CardApplyInfoModel,
                                  isPhoneNumberValid: Boolean?) {
        val requiredActions = cardApplyInfoModel.details.requiredActions

        if (shouldUpdateDeliveryAddress) {
            showDeliveryAddressUi(mapDeliveryAddress(cardApplyInfoModel, country))
        }

        showCountryIdFor(country)
        showEditAddressIfNeeded(requiredActions)
        showAddressLinesIfNeeded(cardApplyInfoModel, provider)
        showUserData(cardApplyInfoModel.details)
        showAddressMaxLengthFor(cardApplyInfoModel.details.addressLineMaxLength)
        // The mobile requirements come last, so a hide issued there is the final visibility change
        // made by this pass.
        showMobileNumberRequirements(requiredActions, country, isPhoneNumberValid)
    }

    /**
     * A country with no dial prefix shows nothing. A prefix such as "44" is displayed as "+44".
     */
    private fun showCountryDialPrefix(country: Country) {
        country.dialPrefix?.let {
            runOnView { view -> view.showDialPrefix("+$it") }
        }
    }

    private fun showAddressLinesIfNeeded(cardApplyInfoModel: CardApplyInfoModel, provider: String) {
        // Only the first address line is shown, and never for provider "GLLO" or when that line is
        // blank.
        if (!cardApplyInfoModel.addressLines.first().isBlank() && provider != "GLLO") {
            runOnView { it.showAddressLines(cardApplyInfoModel.addressLines.first()) }
        }
    }

    private fun showCountryIdFor(country: Country) {
        runOnView { it.showCountryId(country.id) }
    }

    private fun showAddressMaxLengthFor(addressLineMaxLength: Int) {
        runOnView { it.showAddressMaxLength(addressLineMaxLength) }
    }

    private fun setupFormValidator(addressValidations: Map<PrepaidCardAddressValidationName, AddressValidation>) {
        // Registers the mobile number as the only field. It is checked against the PHONE_NUMBER
        // entry of addressValidations, which is null when that entry is absent, and each verdict
        // goes to showPhoneValidity.
        formValidator = FormValidator.FormValidatorBuilder(VALIDATION_DELAY_LONG, io.reactivex.schedulers.Schedulers.computation())
                .apply {
                    addField(R.id.et_mobile_number, { text: String? ->
                        isValidAddressField(text, addressValidations[PrepaidCardAddressValidationName.PHONE_NUMBER])
                    }, { _, isValid -> showPhoneValidity(isValid) })
                }
                .build()
    }

    private fun observeValidity() {
        // Every validity emission toggles the mobile-number field's visibility on the main thread.
        val disposable = formValidator.validityChanges()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { isValid: Boolean ->
                    runOnView { it.setMobileNumberVisible(isValid) }
                }
        addDisposable(disposable)
    }

    private fun showMobileNumberRequirements(requiredActions: List<String>, country: Country, isPhoneNumberValid: Boolean?) {
        // Applies only when the required actions include "MOBILE_NUMBER". It shows the dial prefix
        // and the required marker, and hides the mobile field while no phone verdict exists.
        if (requiredActions.contains("MOBILE_NUMBER")) {
            showCountryDialPrefix(country)
            runOnView { it.showMobileRequired() }
            if (isPhoneNumberValid == null) {
                runOnView { it.setMobileNumberVisible(false) }
            }
        }
    }

    private fun showUserData(userData: CardApplyDetails) {
        // The disclosure section is shown exactly when "E_DISCLOSURE" is among the required
        // actions, and hidden otherwise.
        if (userData.requiredActions.contains("E_DISCLOSURE")) {
            runOnView { it.showDisclosure() }
        } else {
            runOnView { it.hideDisclosure() }
        }

        // First and last name are joined with one space: "Ann" and "Lee" give "Ann Lee".
        runOnView { it.showFullName(userData.firstName + " " + userData.lastName) }
    }

    private fun showEditAddressIfNeeded(requiredActions: List<String>) {
        if (requiredActions.contains("EDIT_DELIVERY_ADDRESS")) {
            runOnView { it.showEditAddress() }
        }
    }

    private fun showDeliveryAddressUi(deliveryAddressUiModel: DeliveryAddressUiModel) {
        runOnView { it.showDeliveryAddress(deliveryAddressUiModel) }
    }

    // An optional empty value is valid; otherwise it must be non-empty, match the pattern and fit the length limits.
    private fun isValidAddressField(value: String?, addressValidation: AddressValidation?): Boolean {
        // Trace with no validation entry: the pattern is the ten-digit default and the field is
        // optional, so "" passes, "12345" fails the pattern and "0123456789" passes.
        val pattern = phonePattern(addressValidation)
        return isOptionalAndEmpty(value, addressValidation) ||
                (!value.isNullOrEmpty() && isValidFormat(value, pattern) && isLengthValid(value, addressValidation))
    }

    private fun isValidFormat(value: String, pattern: Pattern) =
            TextUtils2.hasValidCharacters(value) && pattern.matcher(value).matches()

    /**
     * With no validation there is no maximum and the minimum is 0. With minLength 8 and maxLength
     * 15, a 7-character value fails and a 15-character one passes.
     */
    private fun isLengthValid(value: String, addressValidation: AddressValidation?) =
            (addressValidation == null || value.length <= addressValidation.maxLength) &&
                    (value.length >= (addressValidation?.minLength ?: 0))

    /**
     * A missing validation counts as not required, so an empty or null value is accepted.
     */
    private fun isOptionalAndEmpty(value: String?, addressValidation: AddressValidation?) =
            !(addressValidation?.isRequired ?: false) && TextUtils2.isEmpty(value)

    /**
     * A server-supplied pattern replaces the default entirely and is compiled again on every
     * check.
     */
    private fun phonePattern(addressValidation: AddressValidation?): Pattern =
            addressValidation?.let { it.pattern.toPattern() } ?: PHONE_PATTERN_DEFAULT.toPattern()

    /**
     * Combines the model's delivery address, the looked-up country name and the address
     * validations into the UI model.
     */
    private fun mapDeliveryAddress(cardApplyInfoModel: CardApplyInfoModel, country: Country): DeliveryAddressUiModel =
            deliveryAddressMapper.map(cardApplyInfoModel.deliveryAddress, country.name, cardApplyInfoModel.addressValidations)

    private fun showProviderName(provider: String) {
        runOnView { it.showProvider(CardNumberFormatter.format(provider)) }
    }

    /**
     * Receives the validator's verdict for the mobile field: true shows the valid state and false
     * shows the invalid state.
     */
    private fun showPhoneValidity(isPhoneValidAndRequired: Boolean) {
        if (isPhoneValidAndRequired) {
            runOnView { it.showPhoneValid() }
        } else {
            runOnView { it.showPhoneInvalid() }
        }
    }

    /**
     * The two request codes separate delivery address results from consent results.
     * VALIDATION_DELAY_LONG is the first argument to the validator builder.
     */
    companion object {
        private const val PREPAID_CARD_APPLY_SCREEN = "ppmc_apply_scr"
        /**
         * The default accepts exactly ten digits and nothing else, and applies only when no
         * PHONE_NUMBER validation is supplied.
         */
        private const val PHONE_PATTERN_DEFAULT = "^[\\d]{10}$"
        private const val REQUEST_CODE_DELIVERY_ADDRESS = 103
        private const val REQUEST_CODE_CONSENT = 101
        private const val ACTIVITY_RESULT_DELIVERY_ADDRESS = "DELIVERY_ADDRESS_RESULT_EXTRA"
        private const val VALIDATION_DELAY_LONG = 750L
    }
}
