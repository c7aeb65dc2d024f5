/*
 * Presenter for the prepaid card application screen, coordinating repositories, session state and
 * the view. loadData fetches the customer composite first, then fetches eligibility, supported
 * currencies and country together into one ViewData, and applyViewData hands each part to the
 * view. Consent and address screens are opened with request codes, and their results return
 * through onActivityResult, which updates the consent checklist or the shown address. Confirming
 * maps the address and picks between a plain application and one preceded by an address edit.
 * Every ApiException handled here is logged as an application failure, and three error types get
 * their own dialogs.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.apply

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.solvibex.skrillpayments.R
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.ApiException
import session.CountryRepository
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.solvibex.skrillpayments.common.data.repository.UserProfileRepository
import com.solvibex.skrillpayments.core.network.error.ErrorType
import session.SessionStorage
import com.solvibex.skrillpayments.tracking.AnalyticsEvents
import com.solvibex.skrillpayments.v2.data.model.Country
import com.solvibex.skrillpayments.v2.data.model.me.CustomerComposite
import com.fenretia.wallet.prepaid.data.network.model.DeliveryAddress
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardApplyResponse
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAvailabilityResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardEligibilityResponse
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.checklist.CheckListAction
import com.solvibex.skrillpayments.v2.ui.prepaidcard.CardNumberFormatter
import com.solvibex.skrillpayments.v2.ui.prepaidcard.mapper.DeliveryAddressMapper
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.DeliveryAddressUiModel
import com.fenretia.wallet.gui.components.dialog.listener.ConfirmationListener
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.Collections
import javax.inject.Inject

/**
 * The tracker is handed to BasePresenter and read back through tracker(); the other dependencies
 * are held here and used directly.
 */
class PrepaidCardApplyPresenter @Inject constructor(
    tracker: Tracker,
    private val prepaidCardRepository: PrepaidCardRepository,
    private val userProfileRepository: UserProfileRepository,
    private val countryRepository: CountryRepository,
    private val sessionStorage: SessionStorage,
    private val deliveryAddressMapper: DeliveryAddressMapper
) : BasePresenter<PrepaidCardApplyView>(tracker), PrepaidCardApplyPresenter2 {

    /**
     * Holds the combined result of the four loads in loadData. country is null when the session
     * had no country code, because the zip then receives an empty list.
     */
    private class ViewData(
        val customerComposite: CustomerComposite,
        val prepaidCardEligibility: PrepaidCardEligibilityResponse,
        val supportedCurrencies: List<String>,
        val country: Country?
    )

    override fun onViewStarted(owner: LifecycleOwner) {
        super.onViewStarted(owner)

        /**
         * Runs each time the view starts, so the screen is tracked again whenever the user returns
         * to it.
         */
        tracker().trackScreen(PPC_APPLY_SCREEN_NAME, owner)
    }

    override fun onTncLinkClicked() {
        // Without a stored country code the click does nothing, and no loading indicator is shown.
        val country = sessionStorage.getCountryCode() ?: return
        withView { showLoading() }
        addDisposable(prepaidCardRepository
            .getConsent(ACTION_TNC, country)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { withView { hideLoading() } }
            .subscribe({
                withView {
                    hideLoading()
                    // Opens the consent as a plain URL, with no request code, so nothing returns
                    // through onActivityResult and the checklist is not advanced.
                    openUrl(it.url)
                }
            }, {
                handleError(it)
            })
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        consentCheckActionList: List<CheckListAction>
    ) {
        // Cancelled or failed results are ignored, so the checklist and the address stay as they
        // were.
        if (resultCode != AppCompatActivity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CONSENT -> handleConsentActionResult(consentCheckActionList)
            REQUEST_DELIVERY_ADDRESS -> {
                val deliveryAddressUiModel =
                    data?.getParcelableExtra<DeliveryAddressUiModel>(EXTRA_RESULT_DELIVERY_ADDRESS)
                // An OK result without the address extra throws here instead of being ignored.
                deliveryAddressUiModel?.let {
                    setDeliveryAddress(it)
                } ?: throw IllegalStateException("Delivery address should be returned in data.")
            }
        }
    }

    override fun onEDisclosureClicked() {
        val country = sessionStorage.getCountryCode() ?: return
        withView { showLoading() }
        addDisposable(prepaidCardRepository
            .getConsent(ACTION_E_DISCLOSURE, country)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { withView { hideLoading() } }
            .subscribe({
                withView {
                    hideLoading()
                    // Opening with REQUEST_CONSENT routes the result back to onActivityResult and
                    // then to handleConsentActionResult.
                    openConsent(it.consent, REQUEST_CONSENT)
                }
            }, {
                handleError(it)
            })
        )
    }

    override fun loadData() {
        // Card status comes synchronously from the session, so it can be shown before any network
        // result arrives.
        loadPrepaidCardStatus()

        withView { showLoading() }

        fetchCustomer()
            .flatMap {
                Single.zip(
                    Single.just(it),
                    fetchEligibility(),
                    fetchSupportedCurrencies(),
                    fetchCountry(sessionStorage.getCountryCode())?.map { listOf(it) }
                        ?: Single.just(emptyList<Country>()),
                    Function4 { composite: CustomerComposite,
                                prepaidCardEligibility: PrepaidCardEligibilityResponse,
                                supportedCurrencies: List<String>,
                                country: List<Country> ->
                        ViewData(composite, prepaidCardEligibility, supportedCurrencies, country.firstOrNull())
                    }
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                withView {
                    hideLoading()
                }
            }
            .subscribe({
                applyViewData(it)
            }, {
                handleError(it)
            })
            .also { addDisposable(it) }
    }

    override fun handleError(throwable: Throwable) {
        // Only ApiException is mapped here; any other throwable goes to the base handler
        // unchanged.
        if (throwable is ApiException) {
            withView {
                hideLoading()
            }

            // Three error types get dedicated dialogs. Any other type falls back to the base
            // handler but is still logged as a failure below.
            when (throwable.errorType) {
                ErrorType.COVER_APPLICATION_FEE -> withView { showInsufficientBalance() }
                ErrorType.CUSTOMERS_ELIGIBILITY_ERROR -> withView { showAlreadySubmitted() }
                ErrorType.INVALID_PARAMETER -> withView { showInvalidAddress() }
                else -> super.handleError(throwable)
            }

            tracker().logEvent(
                AnalyticsEventBuilder().apply {
                    setEventName(PPC_APPLICATION_FAILED_EVENT_NAME)
                    // errorType can be null, and then the reason parameter is an empty string.
                    addParameter(FAILURE_EVENT_REASON_PARAM_KEY, throwable.errorType?.name.orEmpty())
                }.build()
            )
        } else {
            super.handleError(throwable)
        }
    }

    override fun onConfirmClicked(deliveryAddressUiModel: DeliveryAddressUiModel, selectedCurrency: String, cardPin: String?) {
        view().showLoading()
        AnalyticsEvents.trackEvent(tracker(), PPC_APPLY_CONFIRM_CLICKED_EVENT_NAME)

        // The UI model is converted to the network DeliveryAddress before choosing the submission
        // path.
        val deliveryAddress = deliveryAddressMapper.toDeliveryAddress(deliveryAddressUiModel)
        submitApplication(deliveryAddress, selectedCurrency, cardPin)
    }

    private fun submitApplication(deliveryAddress: DeliveryAddress, selectedCurrency: String, cardPin: String?) {
        if (requiresAddressUpdate(deliveryAddress)) {
            applyWithAddressUpdate(deliveryAddress, selectedCurrency, cardPin)
        } else {
            applyWithoutAddressUpdate(deliveryAddress, selectedCurrency, cardPin)
        }
    }

    private fun applyWithoutAddressUpdate(deliveryAddress: DeliveryAddress, selectedCurrency: String, cardPin: String?) {
        // With no composite in the session the loading indicator is cleared and no application is
        // sent.
        sessionStorage.getComposite() ?: run {
            withView { hideLoading() }
            return
        }

        // The provider name may be null and is passed on as is, together with a null final
        // argument.
        val providerName = sessionStorage.getPrepaidCardStatus()?.provider?.name
        addDisposable(prepaidCardRepository
            .applyForCard(selectedCurrency, deliveryAddress, providerName, cardPin, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { withView { hideLoading() } }
            .subscribe({
                handleApplySuccess(it)
            }, {
                handleError(it)
            })
        )
    }

    private fun applyWithAddressUpdate(deliveryAddress: DeliveryAddress, selectedCurrency: String, cardPin: String?) {
        sessionStorage.getComposite() ?: return

        addDisposable(prepaidCardRepository
            .editDeliveryAddress(deliveryAddress)
            .flatMap {
                prepaidCardRepository.applyForCardWithAddress(
                    selectedCurrency,
                    it,
                    sessionStorage.getPrepaidCardStatus()?.provider?.name,
                    cardPin
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { withView { hideLoading() } }
            .subscribe({
                handleApplySuccess(it)
            }, {
                handleError(it)
            })
        )
    }

    private fun handleApplySuccess(applyForCardResponse: PrepaidCardApplyResponse) {
        withView {
            hideLoading()

            // The availability view is reused for the success state: insertTime becomes
            // createdDate, and delivery date and card brand are copied across.
            PrepaidCardAvailabilityResponse().also {
                it.createdDate = applyForCardResponse.insertTime
                it.deliveryDate = applyForCardResponse.deliveryDate
                it.cardBrand = applyForCardResponse.cardBrand

                showCardAvailability(it)
            }
        }

        // The success event is logged outside withView, so it is recorded whether or not a view is
        // attached.
        AnalyticsEvents.trackEvent(tracker(), PPC_EXPECTED_APPLY_SUCCESS_EVENT_NAME)
    }

    override fun onChangeAddressClicked(deliveryAddressUiModel: DeliveryAddressUiModel, addressLineMaxLength: Int) {
        // REQUEST_DELIVERY_ADDRESS brings the edited address back through onActivityResult into
        // setDeliveryAddress.
        view().openDeliveryAddress(REQUEST_DELIVERY_ADDRESS, deliveryAddressUiModel, addressLineMaxLength)

        AnalyticsEvents.trackEvent(tracker(), PPC_APPLY_CHANGE_ADDRESS_CLICKED_EVENT_NAME)
    }

    override fun onConsentChecked(isChecked: Boolean, consentCheckActionList: List<CheckListAction>) {
        // Unchecking always disables confirm, whatever state the checklist is in.
        if (!isChecked) {
            withView { setConfirmEnabled(false) }
            return
        }
        // Confirm is enabled only when every action has state 1. For states [1, 0] find returns
        // the second item, so confirm stays disabled; an empty list enables it.
        val allPerformed = consentCheckActionList.find { it.state() != 1 } == null
        withView { setConfirmEnabled(allPerformed) }
    }

    override fun onTncClicked() {
        // Does the same as onTncLinkClicked, but opens the consent with a result so that accepting
        // it advances the checklist.
        val country = sessionStorage.getCountryCode() ?: return
        withView { showLoading() }
        addDisposable(prepaidCardRepository
            .getConsent(ACTION_TNC, country)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { withView { hideLoading() } }
            .subscribe({
                withView {
                    hideLoading()
                    openConsentWithResult(it.consent, REQUEST_CONSENT)
                }
            }, {
                handleError(it)
            })
        )
    }

    private fun handleConsentActionResult(consentCheckActionList: List<CheckListAction>) {
        val list = consentCheckActionList.iterator()
        // The loop stops after the first pending action. For states [0, 0, 0], only the first
        // becomes 1 and the second ends up checked.
        while (list.hasNext()) {
            val actionItem = list.next()
            // a pending action (state 0) becomes performed (state 1) and the next one gets checked
            if (actionItem.state() == 0) {
                actionItem.apply {
                    setState(1)
                    setChecked(false)
                }
                if (list.hasNext()) {
                    list.next().setChecked(true)
                } else {
                    // The pending action was the last in the list, so nothing else can be checked
                    // and the view is told consent is required.
                    withView { showConsentRequired() }
                }

                // The list was changed in place, and the view gets the same instance back to
                // redraw it. If no item has state 0 the view is not refreshed at all.
                withView { setConsentActions(consentCheckActionList) }
                break
            }
        }
    }

    private fun fetchCustomer() = userProfileRepository
        .getCustomerComposite("primary-address", "default-account")

    private fun fetchEligibility() = prepaidCardRepository.getSkrillCardEligibility()

    private fun fetchSupportedCurrencies(): Single<List<String>> {
        // Program and provider both come from the stored card status, and either can be null.
        val programName = sessionStorage.getPrepaidCardStatus()?.program
        val provider = sessionStorage.getPrepaidCardStatus()?.provider?.name
        return prepaidCardRepository.getSupportedCurrencies(programName, provider)
    }

    private fun fetchCountry(country: String?): Single<Country>? {
        // Returns null rather than a Single when there is no country code; loadData substitutes an
        // empty result.
        return if (country != null) countryRepository.getCountry(country) else null
    }

    private fun applyViewData(viewData: ViewData) {
        withView { hideLoading() }
        // Order matters: the address is set first, then the fee and required actions (which may
        // disable confirm), then currencies and country.
        applyCustomerAddress(viewData.customerComposite)
        handleEligibility(viewData.prepaidCardEligibility)
        handleCurrencies(viewData.supportedCurrencies)
        viewData.country?.let { showCountry(it) }
    }

    private fun applyCustomerAddress(customerComposite: CustomerComposite) {
        setDeliveryAddress(deliveryAddressMapper.toUiModel(customerComposite.primaryAddress))
        // The freshly loaded account is written into the session composite, if one exists; both
        // apply paths check that composite later.
        sessionStorage.getComposite()?.account = customerComposite.account
        sessionStorage.getPrepaidCardStatus()?.run {
            // For the GLLO provider (case-insensitive) the address editor is hidden regardless of
            // the required actions.
            if (PROVIDER_GLLO.equals(provider?.name, true)) withView { hideAddressEdit() }
        }
    }

    private fun handleEligibility(eligibility: PrepaidCardEligibilityResponse) {
        // compareTo ignores scale, so a fee of 0.00 counts as zero here, whereas BigDecimal.equals
        // would return false for it.
        val isFeeAmountZero = BigDecimal.ZERO.compareTo(eligibility.displayFeeAmount) == 0
        showFeeInfo(isFeeAmountZero, eligibility.displayFeeAmount, eligibility.feeCurrency)
        handleEligibilityRequiredActions(eligibility, isFeeAmountZero)
    }

    private fun handleCurrencies(currencies: List<String>) {
        orderCurrencies(currencies)
        showCurrencySelection(currencies)
    }

    private fun showCountry(country: Country) {
        withView { showCountryName(country.name) }
    }

    private fun handleEligibilityRequiredActions(eligibility: PrepaidCardEligibilityResponse, isFeeAmountZero: Boolean) {
        withView {
            setAddressLineMaxLength(eligibility.addressLineMaxLength)
            // A non-zero fee starts with confirm disabled; a zero fee starts with it enabled.
            setConfirmEnabled(isFeeAmountZero)
        }

        val actionsRequired = eligibility.requiredActions
        // With no required actions, only the fee decides whether confirm is enabled.
        if (actionsRequired.isEmpty()) {
            return
        }

        // Consent actions clear the fee info and disable confirm until the checklist is complete.
        // Any other set of actions marks the user not eligible. For ["EDIT_ADDRESS"] alone,
        // not-eligible is shown and the address editor is still offered below unless the provider
        // is GLLO.
        if (hasConsentRequired(actionsRequired)) {
            handleConsentChecks(actionsRequired)
            withView {
                clearFeeInfo()
                setConfirmEnabled(false)
            }
        } else {
            withView { showNotEligible() }
        }

        if (actionsRequired.contains(ACTION_EDIT_ADDRESS)) {
            // do not show address edit View for GLLO account
            if (!PROVIDER_GLLO.equals(sessionStorage.getPrepaidCardStatus()?.provider?.name, true)) {
                withView { showAddressEdit(eligibility.addressLineMaxLength) }
            }
        }
    }

    private fun showFeeInfo(
        isFeeAmountZero: Boolean,
        feeAmount: BigDecimal,
        feeCurrency: String?
    ) {
        // A zero fee hides the fee section entirely; otherwise both the amount and the fee content
        // are shown.
        if (isFeeAmountZero) {
            withView { hideFee() }
        } else {
            withView {
                showFee(feeAmount, feeCurrency)
                showFeeContent()
            }
        }
    }

    /**
     * True if either consent type is present, so a list holding only EDIT_ADDRESS returns false.
     */
    private fun hasConsentRequired(actionsRequired: List<String>) =
        actionsRequired.contains(ACTION_E_DISCLOSURE) || actionsRequired.contains(ACTION_TNC)

    private fun handleConsentChecks(actionsRequired: List<String>) {
        // Both checks run independently, so both requirements can be shown at once.
        if (actionsRequired.contains(ACTION_E_DISCLOSURE)) withView { showEDisclosureRequired() }
        if (actionsRequired.contains(ACTION_TNC)) withView { showTncRequired() }
    }

    private fun loadPrepaidCardStatus() {
        sessionStorage.getPrepaidCardStatus()?.let {
            withView { showCardStatus(CardNumberFormatter.format(it)) }
        }
    }

    private fun requiresAddressUpdate(deliveryAddress: DeliveryAddress): Boolean {
        val providerName = sessionStorage.getPrepaidCardStatus()?.provider?.name
        // Only the FIS provider (case-insensitive) compares addresses; for every other provider no
        // address edit is sent.
        if ("FIS".equals(providerName, true)) {
            val customerComposite = sessionStorage.getComposite()
            val customerAddress = customerComposite?.getPrimaryAddress()
            // Without a primary address in the session this returns false, and the application
            // goes ahead without an edit.
            return customerAddress != null && !customerAddress.hasSameFields(deliveryAddress)
        }

        return false
    }

    private fun orderCurrencies(currencies: List<String>) {
        val customerCurrency = sessionStorage.getDefaultCurrency()
        if (customerCurrency != null && currencies.contains(customerCurrency)) {
            // Collections.swap changes the list in place, so the list must be mutable at runtime.
            // The list is not sorted: ["USD","EUR","GBP"] with default GBP becomes
            // ["GBP","EUR","USD"].
            Collections.swap(currencies, 0, currencies.indexOf(customerCurrency))
        } else if (currencies.contains("EUR")) {
            Collections.swap(currencies, 0, currencies.indexOf("EUR"))
        }
    }

    private fun showCurrencySelection(currencies: List<String>) {
        // The second argument is true only when there is more than one currency. A single currency
        // is still shown, and an empty list hides the selector.
        if (currencies.size > 1) {
            withView { setCurrencies(currencies, true) }
        } else if (currencies.size == 1) {
            withView { setCurrencies(currencies, false) }
        } else {
            withView { hideCurrencies() }
        }
    }

    private fun setDeliveryAddress(deliveryAddressUiModel: DeliveryAddressUiModel) {
        withView { showDeliveryAddress(deliveryAddressUiModel) }
    }

    private fun showInsufficientBalance() {
        withView {
            showDialog(
                R.string.insufficient_balance,
                R.string.your_balance_is_not_enough_to_cover_the_shipping_fee_please_top_up_your_balance,
                ConfirmationListener {
                    // Both error dialogs with a listener pass the confirmation to
                    // onDialogConfirmed; the invalid-address dialog has no listener.
                    onDialogConfirmed()
                }
            )
        }
    }

    private fun showAlreadySubmitted() {
        withView {
            showDialog(
                R.string.application_already_submitted,
                R.string.ppc_your_card_application_has_already_been_submitted,
                ConfirmationListener {
                    onDialogConfirmed()
                }
            )
        }
    }

    private fun showInvalidAddress() {
        withView {
            showDialog(
                R.string.invalid_address,
                R.string.please_enter_a_valid_delivery_address,
                null
            )
        }
    }

    companion object {

        /**
         * The request codes tell the consent and delivery address results apart in
         * onActivityResult.
         */
        private const val REQUEST_CONSENT = 101

        private const val REQUEST_DELIVERY_ADDRESS = 102

        private const val EXTRA_RESULT_DELIVERY_ADDRESS = "DELIVERY_ADDRESS_RESULT_EXTRA"

        /**
         * The action strings are matched exactly against eligibility.requiredActions and also
         * passed to getConsent.
         */
        private const val ACTION_EDIT_ADDRESS = "EDIT_ADDRESS"

        private const val ACTION_TNC = "TNC"

        private const val ACTION_E_DISCLOSURE = "E_DISCLOSURE"

        private const val PROVIDER_GLLO = "GLLO"

        /**
         * Analytics screen and event names, sent through tracker().
         */
        private const val PPC_APPLY_SCREEN_NAME = "ppmc_apply_scr"

        private const val PPC_EXPECTED_APPLY_SUCCESS_EVENT_NAME = "ppmc_application_success"

        private const val PPC_APPLICATION_FAILED_EVENT_NAME = "ppmc_application_failure"

        private const val FAILURE_EVENT_REASON_PARAM_KEY = "reason"

        private const val PPC_APPLY_CONFIRM_CLICKED_EVENT_NAME = "ppmc_apply_scr_confirm_btn"

        private const val PPC_APPLY_CHANGE_ADDRESS_CLICKED_EVENT_NAME = "ppmc_apply_scr_change_address_btn"
    }
}
