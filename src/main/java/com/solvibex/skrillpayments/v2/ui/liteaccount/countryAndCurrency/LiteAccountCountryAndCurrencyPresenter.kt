/*
 * Drives a screen where the user picks a country, an optional state and a currency, and then
 * creates a lite account from that choice. restoreState must run first: it builds the form
 * validator, then either restores earlier picks from a Bundle or loads supported countries,
 * currencies and the default country code in parallel. onStart subscribes to the validator so the
 * view's Continue control follows form validity. Picker and search results pass through
 * applyCountry, showState and applyCurrency, which write validator fields and update the view.
 * showSelection posts the account, refreshes session data, resolves the country ISO code, and
 * handleCountryIso decides where to navigate.
 */
package com.solvibex.skrillpayments.v2.ui.liteaccount.countryAndCurrency

import activityresult.ResultProvider
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.core.os.BundleCompat
import androidx.lifecycle.LifecycleOwner
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.data.model.me.LiteCustomer
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.commons.api.model.customer.CustomerComposite
import com.fenretia.wallet.commons.api.model.customer.PrimaryAddress
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import com.fenretia.wallet.search.ui.currency.CurrencySearchResult
import com.fenretia.wallet.search.ui.state.SearchState
import com.fenretia.wallet.utils.FlowFormValidator
import app.search2.CountrySearchView as CountryAndCurrencyPresenterContract
import country.CountryResult
import app.auth3.ModelProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kyc.KycRepository2
import liteaccount.LiteAccountService
import app.currency4.EvraRelMapper
import session.CountryRepository
import session.CountryResolver
import session.CountryWalletMapper
import session.CurrencyRepository
import session.SessionStateChecker
import session.SessionStorage
import session.WalletAccountRepository
import wallet.model.State

internal class LiteAccountCountryAndCurrencyPresenter(
    presenterFacade: ModelProvider,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val sessionStorage: SessionStorage,
    private val countryRepository: CountryRepository,
    private val currencyRepository: CurrencyRepository,
    private val stateRepository: CountryWalletMapper,
    private val liteAccountService: LiteAccountService,
    private val accountStatusHelper: SessionStateChecker,
    private val kycSharedApi: KycRepository2,
    private val coroutineDispatchersProvider: ResultProvider,
    private val currencyMapper: EvraRelMapper,
    private val countryNameRepository: CountryResolver
) : BasePresenter<LiteAccountCountryAndCurrencyContract.View>(presenterFacade),
    CountryAndCurrencyPresenterContract {
    /**
     * Built only by initFormValidator. Every read or write goes through requireFormValidator,
     * which throws IllegalStateException if restoreState has not run yet.
     */
    private lateinit var formValidator: FlowFormValidator
    /**
     * Written only on the default-load path, with the first mapped currency. It is applied before
     * the country's default currency, which replaces it later if that lookup succeeds.
     */
    private var selectedCurrency: EvraRel? = null

    override fun onCurrencyActivityResult(currencySearchResult: CurrencySearchResult) {
        // Cancelled and Unexpected leave the form unchanged. Only Success writes the currency
        // field.
        when (currencySearchResult) {
            CurrencySearchResult.Cancelled -> {
            }
            CurrencySearchResult.Unexpected -> {
            }
            is CurrencySearchResult.Success -> {
                applyCurrency(currencySearchResult.currency)
            }
        }
    }

    override fun onPickerActivityResult(countryResult: CountryResult) {
        // Success goes through onCountrySelected, so the state row and the currency are refreshed
        // along with the country.
        when (countryResult) {
            is CountryResult.Success -> onCountrySelected(countryResult.country)
            CountryResult.Canceled -> Unit
            CountryResult.Failure -> Unit
        }
    }

    override fun attachView(view: LiteAccountCountryAndCurrencyContract.View) {
        super.attachView(view)
        // The screen is tracked only when the view is a LifecycleOwner. The tracker is inherited
        // from the base presenter.
        if (view is LifecycleOwner) {
            analyticsTracker.trackScreen("lite_account_set_country_scr_displayed", view)
        }
    }

    override fun onStart() {
        // Needs the validator that restoreState builds. Calling this first throws.
        setUpFormValidation()
    }

    override fun showSelection(
        country: Country?,
        state: State?,
        currency: EvraRel?
    ) {
        // Without both a country and a currency this does nothing: no progress is shown and no
        // request is sent.
        if (country != null && currency != null) {
            applyOnView { view ->
                view.showProgress()
            }

            launchCoroutine {
                // Account creation
                runCatching {
                    val liteCustomer = createLiteCustomer(
                        country = country,
                        state = state,
                        currency = currency
                    )
                    val customerComposite = liteAccountService.createLiteAccount(liteCustomer)
                    updateAppInternals(customerComposite)

                    // The country is looked up again through the id on the returned primary
                    // address. A missing id or an unknown country throws IllegalStateException via
                    // error(), which runCatching routes to onError.
                    val countryId =
                        customerComposite.primaryAddress?.countryId ?: error("countryId is null")
                    countryRepository.fetchCountryById(countryId) ?: error("Country not found")
                }.map {
                    it.isoCode
                }.onSuccess(::handleCountryIso)
                    .onFailure(::onError)
            }
        }
    }

    override fun selectCountry(country: Country) {
        // The chosen country opens the state search (request code 25), not the country picker.
        applyOnView { view ->
            view.launchStateSearch(REQUEST_CODE_SELECT_STATE, country)
        }
    }

    override fun onSearchActivityResult(searchActivityResult: SearchState) {
        // Only Success changes the form. Dismissed and Failed are ignored.
        when (searchActivityResult) {
            SearchState.Dismissed -> {
            }
            SearchState.Failed -> {
            }
            is SearchState.Success -> {
                searchActivityResult.state.let(::showState)
            }
        }
    }

    override fun restoreState(data: Bundle?) {
        // The validator must exist before loadFormData, because every apply call writes into it.
        initFormValidator()
        loadFormData(data)
    }

    // Private functions

    private fun initFormValidator() {
        // Field changes are debounced by DEBOUNCE_TIMEOUT (750 ms) on the dispatcher from the
        // provider. Country and currency are valid once non-null. State starts as null.
        formValidator =
            FlowFormValidator.Builder(
                coroutineDispatchersProvider.getResponse(),
                DEBOUNCE_TIMEOUT
            )
                .addValidatedField<Any>(FIELD_COUNTRY, { it != null }, null)
                .addValidatedField<Any>(FIELD_CURRENCY, { it != null }, null)
                .addFieldWithDefault<Any>(
                    FIELD_STATE,
                    null,
                    {
                        // The lambda reads the validator's current country each time it runs, not
                        // at build time. For example, a country with isCanadaOrUsa and a null
                        // state is invalid, while any other country is valid with no state.
                        val country = formValidator.getValue(FIELD_COUNTRY) as Country?
                        country == null || !country.isCanadaOrUsa || it != null
                    },
                    null
                )
                .build()
    }

    private fun loadFormData(data: Bundle?) {
        if (data != null) {
            // Restore path: country and currency are applied only if present. Because applyCountry
            // runs without updateCurrencyForCountry here, a restored currency is not replaced by
            // the country default.
            BundleCompat.getParcelable(data, "extra_country", Country::class.java)?.let(::applyCountry)
            // Called even when the key is absent, so a missing state hides the state row.
            showState(BundleCompat.getParcelable(data, "extra_state", State::class.java))
            BundleCompat.getParcelable(data, "extra_currency", EvraRel::class.java)?.let(::applyCurrency)
        } else {
            applyOnView { view ->
                view.showProgress()
            }

            launchCoroutine {
                runCatching {
                    // Loads countries, currencies and the default country code in parallel
                    coroutineScope {
                        val countries = async { countryRepository.fetchSupportedCountries() }
                        val currencies = async { currencyRepository.loadCurrencies(false, false) }
                        val defaultCountryIsoCode = async { countryRepository.fetchSelectedCountryCode() }
                        val currencyUis = currencies.await().map { currency -> currencyMapper.toEvraRel(currency) }
                        // first() throws NoSuchElementException on an empty currency list, which
                        // ends in onError.
                        selectedCurrency = currencyUis.first()

                        // A null default code becomes an empty string before the lookup.
                        countryNameRepository.findCountry(countries.await(), defaultCountryIsoCode.await().orEmpty())
                    }
                }.onSuccess { country ->
                    applyCountry(country)
                    showStateForCountry(country)
                    // The first loaded currency is shown at once. updateCurrencyForCountry may
                    // replace it asynchronously with the country's default.
                    selectedCurrency?.let(::applyCurrency)
                    updateCurrencyForCountry(country)
                    applyOnView { view ->
                        view.hideProgress()
                    }
                }.onFailure { error ->
                    onError(error)
                }
            }
        }
    }

    private fun setUpFormValidation() {
        val formValidator = requireFormValidator()

        // distinctUntilChanged makes the view update only when validity flips, not on every
        // debounced emission.
        launchFlow(
            formValidator
                .validationState
                .distinctUntilChanged()
                .onEach { isValid ->
                    applyOnView { view ->
                        view.setContinueEnabled(isEnabled = isValid)
                    }
                }
        )
    }

    private fun onCountrySelected(country: Country) {
        applyCountry(country)
        showStateForCountry(country)
        updateCurrencyForCountry(country)
    }

    private fun updateCurrencyForCountry(country: Country) {
        val currencyId = country.defaultCurrencyId

        // Currency selection is enabled only for countries that are not blocked.
        applyOnView { view ->
            view.setCurrencyEnabled(!countryNameRepository.isCountryBlocked(country.isoCode))
        }

        // A null or empty default currency id skips the lookup and keeps the current currency.
        if (!currencyId.isNullOrEmpty()) {
            launchCoroutine {
                runCatching {
                    currencyRepository.getCurrencyById(currencyId)
                }.getOrNull()
                    ?.let { currency ->
                        applyCurrency(currencyMapper.toEvraRel(currency))
                    }
            }
        }
    }

    private fun showStateForCountry(country: Country) {
        showState(
            if (country.isCanadaOrUsa) {
                // Takes the first entry for countries with isCanadaOrUsa. An empty list throws
                // IndexOutOfBoundsException.
                stateRepository.getWalletsForCountry(country)[0]
            } else {
                null
            }
        )
    }

    private fun showState(state: State?) {
        // Only a non-null state is written to the validator. A null state leaves the stored field
        // as it was but hides the row.
        state?.let {
            requireFormValidator().setValue(FIELD_STATE, it)
        }

        applyOnView { view ->
            view.showState(state)
            view.setStateVisible(state != null)
        }
    }

    private suspend fun updateAppInternals(updatedLiteAccountData: CustomerComposite) {
        // The stored wallet account is reset to null before the new customer data is saved to both
        // the session and the cache.
        currentWalletAccountRepository.saveWalletAccount(null)

        sessionStorage.updateCustomer(updatedLiteAccountData)
        sessionStorage.setCachedCustomer(updatedLiteAccountData)
    }

    private fun handleCountryIso(countryIso: String) {
        // Runs after the account has been created: it clears the KYC cache, stores the ISO code
        // through setPhoneNumber and hides progress before branching.
        launchCoroutine {
            kycSharedApi.clearKycCache()

            sessionStorage.setPhoneNumber(countryIso)

            applyOnView { view ->
                view.hideProgress()
            }

            // Locked session: stored favourites are set, then the flow moves on unless the session
            // has expired. If it has expired, the view stays on this screen. Unlocked session: go
            // back instead.
            if (accountStatusHelper.isSessionLocked(sessionStorage)) {
                val lightRegistrationReason = sessionStorage.customer?.lightRegistration

                if (lightRegistrationReason != null) {
                    // Favourite countries are set from the notCompleted list, or to an empty list
                    // when that is null.
                    sessionStorage.setFavouriteCountries(lightRegistrationReason.notCompleted.orEmpty())
                }

                if (!accountStatusHelper.isSessionExpired(sessionStorage)) {
                    applyOnView { view ->
                        view.onNavigateNext()
                    }
                }
            } else {
                applyOnView { view ->
                    view.navigateBack()
                }
            }
        }
    }

    private fun applyCountry(country: Country) {
        // The validator is written before the view, so validation sees the new country.
        requireFormValidator().setValue(FIELD_COUNTRY, country)
        val countryName = countryNameRepository.getCountryName(country.isoCode)

        applyOnView { view ->
            view.setCurrencySpinnerVisible(!countryNameRepository.isCountryBlocked(country.isoCode))

            view.setCurrencyEnabled(!countryNameRepository.isCountryBlocked(country.isoCode))

            view.showCountry(country, countryName)
        }
    }

    private fun applyCurrency(currency: EvraRel) {
        // Every currency change, whether restored, defaulted or picked, goes through here.
        requireFormValidator().setValue(FIELD_CURRENCY, currency)

        applyOnView { view ->
            view.showCurrency(currency)
        }
    }

    override fun dismissSearch() {
        // Opens the country search with request code 24.
        applyOnView { view -> view.launchCountrySearch(REQUEST_CODE_SELECT_COUNTRY) }
    }

    override fun hideSearch() {
        // Opens the currency search with request code 26.
        applyOnView { view ->
            view.launchCurrencySearch(requestCode = REQUEST_CODE_SELECT_CURRENCY)
        }
    }

    private fun requireFormValidator(): FlowFormValidator {
        check(::formValidator.isInitialized) { "The form validator has not been initialized. Did you call initFormValidator()?" }
        return formValidator
    }

    private fun createLiteCustomer(
        country: Country,
        state: State?,
        currency: EvraRel
    ): LiteCustomer {
        // A state code is sent only for countries with isCanadaOrUsa and a chosen state. Every
        // other optional customer field is sent as null.
        val stateCode = if (country.isCanadaOrUsa && state != null) {
            state.codeName
        } else {
            null
        }

        return LiteCustomer(
            address = PrimaryAddress(
                stateId = stateCode,
                countryId = country.id
            ),
            birthDate = null,
            currency = currency.id,
            mobileNumberData = null,
            occupation = null,
            nationality = null
        )
    }

    companion object {
        /**
         * The request codes distinguish the three searches. DEBOUNCE_TIMEOUT is in milliseconds.
         */
        @VisibleForTesting
        const val DEBOUNCE_TIMEOUT = 750L

        @VisibleForTesting
        const val REQUEST_CODE_SELECT_COUNTRY = 24

        @VisibleForTesting
        const val REQUEST_CODE_SELECT_STATE = 25

        @VisibleForTesting
        const val REQUEST_CODE_SELECT_CURRENCY = 26

        /**
         * View resource ids serve as the validator's field keys.
         */
        private const val FIELD_COUNTRY = R.id.country_and_currency_country
        private const val FIELD_STATE = R.id.country_and_currency_state
        private const val FIELD_CURRENCY = R.id.country_and_currency_currency
    }
}
