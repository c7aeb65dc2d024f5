/*
 * Drives an abstract rate-alert setup screen: it picks the starting base and quote currencies,
 * offers currency lists, validates the form and submits a new alert. onConfigurationLoaded starts
 * the chain, taking the base currency from its argument, the saved wallet code or the first fiat
 * wallet account, then the quote currency from its argument or the saved currency code. When base
 * and quote match, it picks another configured currency. The configuration travels as a nullable
 * argument and is fetched only when absent. Subclasses must call getBaseFormValidator before
 * startFormValidation, and the validator's flow then enables or disables submit.
 */
package com.fenretia.wallet.moneytransfer.ui.alerts.setupalert

import account.AccountRepository
import alertform.AlertFormField
import alertmodel.AlertChannel
import alertmodel.AlertRequest
import alertmodel.AlertSettings
import alertmodel.BankTransferDetailsData
import alertmodel.CurrencyInfo
import alertresult.RateAlertResult
import alertview.MoneyTransferSetUpAlertContract
import alertview.MoneyTransferSetUpAlertView
import analytics.AnalyticsTracker2
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.moneytransfer.ui.common.base.MoneyTransferPresenter
import com.fenretia.wallet.moneytransfer.ui.common.errors.ErrorClassifier
import com.fenretia.wallet.moneytransfer.ui.common.errors.RecipientField
import session.CurrencyRepository
import formvalidation.DecimalFormatter
import formvalidation.FormValidator
import kotlinx.coroutines.flow.onEach
import com.solvibex.skrillpayments.core.data.ApiException
import app.auth3.ModelProvider as PresenterFacade
import repository.BankTransferRepository
import moneytransfer.repository.MoneyTransferRepository
import repository.RalviLorRepository
import screenrecording.ScreenRecordingInteractor
import java.util.TimeZone

abstract class MoneyTransferSetUpAlertPresenter<V : MoneyTransferSetUpAlertView>(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor,
    protected val moneyTransferRalviLorRepository: RalviLorRepository,
    private val moneyTransferRepository: MoneyTransferRepository,
    private val sharedPreferences: BankTransferRepository,
    private val currencyRepository: CurrencyRepository,
    private val accountRepository: AccountRepository
) : MoneyTransferPresenter<V>(
    presenterFacade,
    screenRecordingInteractor
), MoneyTransferSetUpAlertContract<V> {

    /**
     * Null until startFormValidation runs, so until then the safe calls in onQuoteCurrencyChanged
     * and onChannelsChanged update nothing.
     */
    protected var formValidator: FormValidator? = null
        private set
    /**
     * Assigned only in getBaseFormValidator; startFormValidation throws
     * UninitializedPropertyAccessException if it runs first.
     */
    private lateinit var builder: FormValidator.Builder

    /**
     * Read from the repository on every access, not cached.
     */
    protected val savedCurrencyCode: String
        get() = sharedPreferences.getSavedCurrencyCode()

    /**
     * The amount goes through DecimalFormatter, the settings come from the subclass's
     * startValueSettings, and the timezone is the device's default zone ID, such as
     * "Europe/London".
     */
    private fun createAlertRequest(
        sendCurrency: String,
        getCurrency: String,
        amount: String?,
        smsChannel: Boolean,
        emailChannel: Boolean,
    ): AlertRequest {
        val baseAmount = DecimalFormatter.parseDecimal(amount)
        val alertSettings = startValueSettings()
        val alertChannels = alertChannels(smsChannel, emailChannel)
        val timezone = TimeZone.getDefault().id

        return AlertRequest(
            sendCurrency = sendCurrency,
            getCurrency = getCurrency,
            amount = baseAmount,
            alertSettings = alertSettings,
            channels = alertChannels,
            timezone = timezone
        )
    }

    override fun onError(throwable: Throwable) {
        val error = RecipientField.INVALID_CURRENCY_CODE
        // An unknown currency code (or a 404) disables submission instead of taking the generic error path
        val isAlternativeCurrency = ErrorClassifier.matches(
            throwable = throwable,
            recipientField = error
        ) || (throwable as? ApiException)?.getStatusCode() == HTTP_NOT_FOUND

        if (!isAlternativeCurrency) {
            super.onError(throwable)
        } else {
            // Submit stays disabled and the error is reported under INVALID_CURRENCY_CODE, even
            // when a 404 triggered it.
            applyOnView {
                setSubmitEnabled(false)
            }
            reportError(throwable, error)
        }
    }

    private fun alertChannels(
        smsChannel: Boolean,
        emailChannel: Boolean
    ): MutableList<AlertChannel> {
        // With both flags false the list is empty; PUSH is always added before EMAIL.
        val channels = mutableListOf<AlertChannel>()

        if (smsChannel) {
            channels.add(AlertChannel.PUSH)
        }

        if (emailChannel) {
            channels.add(AlertChannel.EMAIL)
        }

        return channels
    }

    /**
     * Removes only entries equal to skip. For example, base [EUR, USD] and quote [USD, GBP] with
     * skip EUR give USD and GBP, in set iteration order.
     */
    private suspend fun getCurrencies(
        configuration: BankTransferDetailsData?,
        skip: String?
    ): List<String> {
        val onlyConfiguration = getOrLoadConfiguration(configuration)
        val currencies = getUniqueCurrencies(onlyConfiguration)

        return currencies.filter {
            it != skip
        }
    }

    private fun getUniqueCurrencies(configuration: BankTransferDetailsData): List<String> {
        // The HashSet drops CurrencyInfo duplicates by equals. Two entries with the same code but
        // other differing fields both survive, so the later toSet on the codes removes those
        // repeats. The result follows hash order, not configuration order.
        val uniqueCurrencies = HashSet<CurrencyInfo>()
            .apply {
                addAll(configuration.baseCurrencies)
                addAll(configuration.quoteCurrencies)
            }
            .map {
                it.code
            }

        return uniqueCurrencies.toSet().toList()
    }

    private fun onCreateAlertSuccess() {
        // The analytics event is sent before the view shows success.
        AnalyticsTracker2.trackEvent(getTracker(), "smt_rate_alerts_create_success")
        applyOnView {
            showCreateSuccess()
        }
    }

    private fun initializeCurrencies(
        configuration: BankTransferDetailsData?,
        baseCurrency: String?,
        quoteCurrency: String?
    ) {
        if (baseCurrency != null) {
            initializeBaseCurrency(configuration, baseCurrency, quoteCurrency)
        } else {
            // The form is reset only on this branch, before the asynchronous lookup of a base
            // currency.
            applyOnView {
                resetForm()
            }

            // loadFirstFiatWalletAccount stores this code, so later runs take the lookup branch
            // instead of fetching the account again.
            val walletCurrency = getWalletCurrencyCode()

            if (walletCurrency != null) {
                loadWalletOrSmtCurrency(walletCurrency, configuration, quoteCurrency)
            } else {
                loadFirstFiatWalletAccount(configuration, quoteCurrency)
            }
        }
    }

    private fun validateQuoteCurrency(
        configuration: BankTransferDetailsData?,
        baseCurrency: String,
        quoteCurrency: String
    ) {
        // When they match, selectAlternativeQuoteCurrency calls back in with a repository
        // currencyId; the repeat stops once that id differs from the base.
        if (baseCurrency == quoteCurrency) {
            selectAlternativeQuoteCurrency(configuration, baseCurrency)
        } else {
            applyOnView { showQuoteCurrency(quoteCurrency) }
        }
    }

    private fun initializeQuoteCurrency(
        configuration: BankTransferDetailsData?,
        baseCurrency: String,
        quoteCurrency: String?
    ) {
        // Without a quote, the saved currency code is looked up. A null result leaves the quote
        // unset, and a failure goes to the overridden onError.
        if (quoteCurrency == null) {
            launch {
                val currency = try {
                    currencyRepository.getCurrency(savedCurrencyCode)
                } catch (throwable: Throwable) {
                    return@launch onError(throwable)
                }

                currency?.let {
                    validateQuoteCurrency(configuration, baseCurrency, it.currencyId)
                }
            }
        } else {
            validateQuoteCurrency(configuration, baseCurrency, quoteCurrency)
        }
    }

    private fun initializeBaseCurrency(
        configuration: BankTransferDetailsData?,
        baseCurrency: String,
        quoteCurrency: String?
    ) {
        applyOnView {
            showBaseCurrency(baseCurrency)
        }

        initializeQuoteCurrency(configuration, baseCurrency, quoteCurrency)
    }

    private suspend fun loadConfiguration(): BankTransferDetailsData {
        // Reached only through getOrLoadConfiguration when a caller had no configuration; the view
        // is reset before the fetch and shown after it.
        applyOnView { resetForm() }

        val configuration = moneyTransferRepository.getConfiguration()

        applyOnView {
            hideProgress()
            showConfiguration(configuration)
        }

        return configuration
    }

    private fun loadFirstFiatWalletAccount(
        configuration: BankTransferDetailsData?,
        quoteCurrency: String?
    ) {
        launchWithDefaultErrorHandling {
            // The account's currency id becomes the base and is persisted after the view update,
            // so the next initializeCurrencies call uses loadWalletOrSmtCurrency.
            val account = accountRepository.getFirstFiatWalletAccount()

            applyOnView {
                hideProgress()

                initializeBaseCurrency(configuration, account.currency.currencyId, quoteCurrency)
            }

            sharedPreferences.saveWalletCurrencyCode(account.currency.currencyId)
        }
    }

    private fun loadWalletOrSmtCurrency(
        currencyCode: String,
        configuration: BankTransferDetailsData?,
        quoteCurrencyCode: String?
    ) {
        launch {
            // Failures go to onError, so an invalid currency code disables submit. A null currency
            // hides progress but shows no base.
            val currency = try {
                currencyRepository.getCurrency(currencyCode)
            } catch (throwable: Throwable) {
                return@launch onError(throwable)
            }

            applyOnView { hideProgress() }

            currency?.let {
                initializeBaseCurrency(configuration, it.currencyId, quoteCurrencyCode)
            }
        }
    }

    protected fun getWalletCurrencyCode(): String? {
        return sharedPreferences.getWalletCurrencyCode()
    }

    private suspend fun getOrLoadConfiguration(
        configuration: BankTransferDetailsData?
    ): BankTransferDetailsData {
        return configuration ?: loadConfiguration()
    }

    private fun selectAlternativeQuoteCurrency(
        configuration: BankTransferDetailsData?,
        baseCurrency: String
    ) {
        launchWithDefaultErrorHandling {
            val currentConfiguration = getOrLoadConfiguration(configuration)
            // first throws NoSuchElementException inside the launched block when every configured
            // code equals the base, for example a configuration listing only EUR with EUR as base.
            val foundCurrency = getUniqueCurrencies(currentConfiguration).first { it != baseCurrency }
            val currency = currencyRepository.getCurrency(foundCurrency)

            currency?.let {
                validateQuoteCurrency(currentConfiguration, baseCurrency, it.currencyId)
            }
        }
    }

    override fun onCreateAlertClicked(
        sendCurrency: String?,
        getCurrency: String?,
        amount: String?,
        smsChannel: Boolean,
        emailChannel: Boolean,
        isEdit: Boolean
    ) {
        // A missing currency ends the call silently, before any view change or request.
        val onlySendCurrency = sendCurrency ?: return
        val onlyGetCurrency = getCurrency ?: return

        val createAlertRequest = createAlertRequest(
            sendCurrency = onlySendCurrency,
            getCurrency = onlyGetCurrency,
            amount = amount,
            smsChannel = smsChannel,
            emailChannel = emailChannel
        )

        // The form is reset and submit disabled before the request starts.
        applyOnView {
            resetForm()
            setSubmitEnabled(false)
        }

        // Only when createAlert returns do progress hiding and the success path run; any exception
        // goes to onError instead.
        launch {
            try {
                moneyTransferRalviLorRepository
                    .createAlert(
                        alertRequest = createAlertRequest
                    )
            } catch (throwable: Throwable) {
                return@launch onError(throwable)
            }

            applyOnView {
                hideProgress()
            }

            onCreateAlertSuccess()
        }
    }

    private companion object {

        /**
         * Status that onError treats like an invalid currency code.
         */
        private const val HTTP_NOT_FOUND: Int = 404
    }

    /**
     * The current base is left out of the offered list, so the picker cannot offer it.
     */
    override fun onQuoteCurrencyClicked(
        configuration: BankTransferDetailsData?,
        baseCurrency: String?
    ) {
        launchWithDefaultErrorHandling {
            val availableCurrencies = getCurrencies(configuration, baseCurrency)

            applyOnView {
                showAvailableCurrencies(availableCurrencies)
            }
        }
    }

    override fun onAlertResult(result: RateAlertResult) {
        // Results other than Success leave the view unchanged.
        if (result is RateAlertResult.Success) {
            applyOnView {
                showBaseCurrency(result.alert.id)
            }
        }
    }

    /**
     * Like onQuoteCurrencyClicked, this loads the configuration if needed and excludes the given
     * base currency.
     */
    override fun onBaseCurrencyClicked(
        configuration: BankTransferDetailsData?,
        baseCurrency: String?
    ) {
        launchWithDefaultErrorHandling {
            val currencies = getCurrencies(configuration, baseCurrency)

            applyOnView {
                showCurrencies(currencies)
            }
        }
    }

    /**
     * Both checks pass through a Boolean the presenter computes itself, with null counting as
     * invalid. A debounce of 0 means each update is checked at once. The stored builder is the
     * same object returned, so startFormValidation builds whatever that object holds when it runs.
     */
    protected fun getBaseFormValidator(): FormValidator.Builder {
        val toCheckQuoteCurrencyIsNotEqualToBaseCurrency: suspend (Boolean?) -> Boolean = {
            it ?: false
        }
        val builder = FormValidator.Builder(debounceMillis = 0L)
            .addCheck(AlertFormField.QUOTE_CURRENCY, toCheckQuoteCurrencyIsNotEqualToBaseCurrency, null)
            .addCheck(AlertFormField.CHANNELS, { it ?: false }, null)

        this.builder = builder
        return builder
    }

    override fun onQuoteCurrencyChanged(baseCurrency: String?, quoteCurrency: String?) {
        // EUR against EUR gives false and disables submit; two nulls are also equal and so
        // invalid.
        val isValid = baseCurrency != quoteCurrency
        formValidator?.updateField(AlertFormField.QUOTE_CURRENCY, isValid)
    }

    override fun onChannelsChanged(smsChannel: Boolean, emailChannel: Boolean) {
        // Valid when at least one channel is chosen.
        val isValid = smsChannel || emailChannel
        formValidator?.updateField(AlertFormField.CHANNELS, isValid)
    }

    override fun onConfigurationLoaded(
        configuration: BankTransferDetailsData?,
        baseCurrency: String?,
        quoteCurrency: String?
    ) {
        // Subclass view setup runs before currency resolution begins.
        initializeViews()
        initializeCurrencies(configuration, baseCurrency, quoteCurrency)
    }

    override fun onUpdateResult(result: RateAlertResult) {
        if (result is RateAlertResult.Success) {
            applyOnView {
                showQuoteCurrency(result.alert.id)
            }
        }
    }

    protected fun startFormValidation() {
        // Each call builds a new validator from the current builder and replaces the previous one.
        val validator = builder.build()
        formValidator = validator

        val flow = validator
            .validationFlow
            .onEach { isValid ->
                applyOnView {
                    setSubmitEnabled(isValid)
                }
            }

        collectInPresenterScope(flow)
    }

    /**
     * Supplies the settings placed in every AlertRequest built by createAlertRequest.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    abstract fun startValueSettings(): AlertSettings
    protected abstract fun initializeViews()
}
