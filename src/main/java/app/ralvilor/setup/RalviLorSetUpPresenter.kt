/*
 * Runs a rate-alert setup form. It resolves a base and a quote currency, keeps two boolean form
 * fields updated and sends a CreateRateAlert request through the repository. When the
 * configuration loads, the subclass first builds its form in onInitializeForm. The base currency
 * then comes from the argument, the configuration default or the first non-crypto wallet account,
 * and the quote currency is resolved the same way and replaced if it equals the base.
 * getBaseFormValidator must store the builder before startFormValidation reads it, and the
 * validation state then drives the view's setNotificationsEnabled.
 */
package app.ralvilor.setup

import activityresult.formatCurrency
import activityresult.parseDecimal
import androidx.annotation.VisibleForTesting
import app.auth3.ModelProvider
import app.ralvilor.FlowFormField
import app.ralvilor.RalviLorStrings
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.ralvilor.api.RalviLorRepository
import com.fenretia.wallet.ralvilor.ui.search.SearchResult
import com.fenretia.wallet.utils.FlowFormValidator
import java.math.BigDecimal
import java.util.TimeZone
import kotlinx.coroutines.flow.onEach
import ralvilor.RateAlertConfiguration
import zennonex.CreateRateAlert
import zennonex.NotificationChannel2 as NotificationChannel
import zennonex.RateFrequency
import session.CurrencyRepository
import session.WalletAccountSource

abstract class RalviLorSetUpPresenter<V : RateAlertView>(
    presenterFacade: ModelProvider,
    ralviLorRepository: RalviLorRepository,
    currencyRepository: CurrencyRepository,
    walletAccountRepository: WalletAccountSource
) : BasePresenter<V>(presenterFacade), RateAlertPresenter<V> {

    protected val ralviLorRepository = ralviLorRepository
    /**
     * Only getBaseFormValidator assigns this lateinit builder, so calling startFormValidation
     * before it throws UninitializedPropertyAccessException.
     */
    private lateinit var builder: FlowFormValidator.Builder

    /**
     * Stays null until startFormValidation runs, and every setValue call uses ?., so field updates
     * made before then are dropped.
     */
    protected var formValidator: FlowFormValidator? = null
        private set
    private val currencyRepository = currencyRepository
    private val walletAccountRepository = walletAccountRepository

    protected abstract fun onInitializeForm()

    override fun onConfigurationLoaded(
        configuration: RateAlertConfiguration,
        baseCurrency: String?,
        quoteCurrency: String?
    ) {
        // Runs the subclass's form setup before any currency is pushed to the view or the
        // validator.
        onInitializeForm()
        initializeBaseCurrency(configuration, baseCurrency, quoteCurrency)
    }

    override fun onConfigured(configuration: RateAlertConfiguration, baseCurrency: String?) {
        // Removes the current base from the list, so the picker can't offer an identical pair; for
        // example, [EUR, USD] with base EUR shows [USD].
        applyOnView { it.showBaseCurrencies(configuration.quoteCurrencies.filter { it != baseCurrency }) }
    }

    override fun onQuoteCurrencyChanged(configuration: RateAlertConfiguration, quoteCurrency: String?) {
        // Same exclusion in the other direction: the given quote currency is removed from
        // configuration.baseCurrencies.
        applyOnView { it.showQuoteCurrencies(configuration.baseCurrencies.filter { base -> base != quoteCurrency }) }
    }

    override fun onBaseCurrencySearchResult(result: SearchResult) {
        if (result is SearchResult.Success) {
            applyOnView {
                it.showBaseCurrency(result.currency.id)
            }
        }
    }

    override fun onQuoteCurrencySearchResult(result: SearchResult) {
        if (result is SearchResult.Success) {
            applyOnView {
                // Shows the rate input with a zero amount formatted in the newly chosen currency.
                it.showRateInput(result.currency.id, formatZeroAmount(result.currency.id))
            }
        }
    }

    override fun onCurrencyPairChanged(baseCurrencyId: String?, quoteCurrencyId: String?) {
        // Gives true only when the ids differ, so two nulls count as equal and mark the pair
        // invalid.
        formValidator?.setValue(FlowFormField.IS_CURRENCY_PAIR_VALID, baseCurrencyId != quoteCurrencyId)
    }

    override fun onCreateAlert(
        baseCurrencyId: String?,
        quoteCurrencyId: String?,
        rate: String?,
        isPhoneChecked: Boolean,
        isEmailChecked: Boolean,
        areNotificationsEnabled: Boolean
    ) {
        // Returns without any feedback if either currency is missing.
        if (baseCurrencyId == null || quoteCurrencyId == null) return
        // If phone is checked while notifications are disabled, the rate input is cleared and no
        // request is sent.
        if (isPhoneChecked && !areNotificationsEnabled) {
            applyOnView { it.clearRateInput() }
            return
        }
        val createRateAlert =
            buildRateAlertRequest(baseCurrencyId, quoteCurrencyId, rate, isPhoneChecked, isEmailChecked)
        // Shows progress and calls setNotificationsEnabled(false) before the call starts; on
        // success only progress is hidden, because the screen navigates back.
        applyOnView {
            it.showProgress()
            it.setNotificationsEnabled(false)
        }

        launchCoroutine {
            runCatching { ralviLorRepository.createRateAlert(createRateAlert) }
                .onSuccess {
                    applyOnView { it.hideProgress() }
                    onRateAlertCreated()
                }
                .onFailure { onError(it) }
        }
    }

    protected fun startFormValidation() {
        // Each call builds a new validator from the stored builder and starts another collection
        // of its state.
        formValidator = builder.build()
        // Readiness follows the validation state, collected in the presenter's scope.
        formValidator?.validationState?.onEach {
            applyOnView { view ->
                view.setNotificationsEnabled(it)
            }
        }?.let { launchFlow(it) }
    }

    override fun onError(throwable: Throwable) {
        when (throwable) {
            // Invalid currency code and maintenance show the same maintenance message; both also
            // disable and hide progress.
            RalviLorRepository.DataException.InvalidCurrencyCodeRateAlert,
            RalviLorRepository.DataException.Maintenance -> {
                applyOnView {
                    it.setNotificationsEnabled(false)
                    it.hideProgress()
                    it.showErrorDialog(
                        RalviLorStrings.rate_alerts_error_title,
                        RalviLorStrings.rate_alerts_error_body_default_message_maintenance
                    )
                }
            }
            // For a duplicate alert, only progress is hidden and the enabled state is left as it
            // was.
            RalviLorRepository.DataException.DuplicateRateAlert -> applyOnView {
                it.hideProgress()
                it.showErrorDialog(
                    RalviLorStrings.rate_alerts_duplicate_rate_title,
                    RalviLorStrings.rate_alerts_duplicate_rate_message,
                )
            }
            else -> super.onError(throwable)
        }
    }

    override fun onRetry() {
        applyOnView { it.handleRetry() }
    }

    private fun initializeBaseCurrency(
        configuration: RateAlertConfiguration,
        defaultBaseCurrency: String?,
        defaultQuoteCurrency: String?
    ) {
        // Order of precedence: the explicit base argument, then configuration.defaultBaseCurrency,
        // then the first fiat wallet account.
        if (defaultBaseCurrency != null) {
            initializeCurrencies(
                configuration,
                defaultBaseCurrency,
                defaultQuoteCurrency
            )
        } else {
            // Whichever loader finishes hides this progress indicator.
            applyOnView { it.showProgress() }
            configuration.defaultBaseCurrency?.let {
                loadWalletOrSmtCurrency(it, configuration, defaultQuoteCurrency)
            } ?: loadFirstFiatWalletAccount(configuration, defaultQuoteCurrency)
        }
    }

    private fun loadWalletOrSmtCurrency(
        currencyCode: String,
        configuration: RateAlertConfiguration,
        defaultQuoteCurrency: String?
    ) = launchCoroutine {
        runCatching {
            currencyRepository.getCurrencyByCode(currencyCode)
        }.onSuccess { baseCurrency ->
            applyOnView { it.hideProgress() }
            // If the lookup returns null, progress is hidden but neither currency is set.
            baseCurrency?.let {
                initializeCurrencies(configuration, it.id, defaultQuoteCurrency)
            }
        }.onFailure(::onError)
    }

    private fun loadFirstFiatWalletAccount(
        configuration: RateAlertConfiguration,
        defaultQuoteCurrency: String?
    ) = launchInScope {
        val firstFiatWalletAccount =
            walletAccountRepository.fetchWalletAccounts().first { !it.currency.isCrypto }
        applyOnView {
            it.hideProgress()
            initializeCurrencies(
                configuration,
                firstFiatWalletAccount.currency.id,
                defaultQuoteCurrency
            )
            // Marks the wallet currency as selected after the base and quote setup has started.
            it.showSelectedCurrency(firstFiatWalletAccount.currency.id)
        }
    }

    private fun initializeCurrencies(
        configuration: RateAlertConfiguration,
        defaultBaseCurrency: String,
        defaultQuoteCurrency: String?
    ) {
        applyOnView {
            // Shows the base first; initializeQuoteCurrency then compares the quote against this
            // same code.
            it.showBaseCurrency(defaultBaseCurrency)
        }
        initializeQuoteCurrency(configuration, defaultBaseCurrency, defaultQuoteCurrency)
    }

    private fun initializeQuoteCurrency(
        configuration: RateAlertConfiguration,
        baseCurrency: String,
        defaultQuoteCurrency: String?
    ) {
        // An explicit quote is checked directly; otherwise configuration.defaultQuoteCurrency is
        // looked up asynchronously.
        if (defaultQuoteCurrency != null) {
            validateQuoteCurrency(configuration, baseCurrency, defaultQuoteCurrency)
        } else {
            launchCoroutine {
                runCatching {
                    currencyRepository.getCurrencyByCode(configuration.defaultQuoteCurrency)
                }.onSuccess { quoteCurrency ->
                    quoteCurrency?.let {
                        // A null lookup result leaves the quote unset.
                        validateQuoteCurrency(configuration, baseCurrency, it.id)
                    }
                }.onFailure(::onError)
            }
        }
    }

    private fun validateQuoteCurrency(
        configuration: RateAlertConfiguration,
        baseCurrency: String,
        quoteCurrency: String
    ) {
        // For example, base USD with quote USD and quoteCurrencies [USD, EUR] picks EUR; the
        // recursive check then finds a difference and shows the rate input.
        if (baseCurrency == quoteCurrency) {
            selectAlternativeQuoteCurrency(configuration, baseCurrency)
        } else {
            applyOnView {
                it.showRateInput(quoteCurrency, formatZeroAmount(quoteCurrency))
            }
        }
    }

    private fun selectAlternativeQuoteCurrency(
        configuration: RateAlertConfiguration,
        baseCurrency: String
    ) {
        launchInScope {
            // first throws when every quote currency equals the base.
            val alternativeQuoteCurrencyCode = configuration.quoteCurrencies.first { it != baseCurrency }
            // Recurses into validateQuoteCurrency using the repository's id for the chosen code; a
            // null lookup ends the chain.
            currencyRepository.getCurrencyByCode(alternativeQuoteCurrencyCode)?.let { quoteCurrency ->
                validateQuoteCurrency(configuration, baseCurrency, quoteCurrency.id)
            }
        }
    }

    private fun onRateAlertCreated() {
        // Records the success event, then leaves the screen.
        analyticsTracker.trackEvent("smt_rate_alerts_create_success")
        applyOnView { it.navigateBack() }
    }

    /**
     * Sends the rate parsed from text by parseDecimal, the subclass's frequency and the device's
     * default time-zone id.
     */
    private fun buildRateAlertRequest(
        baseCurrency: String,
        quoteCurrency: String,
        rate: String?,
        pushMessage: Boolean,
        emailMessage: Boolean
    ) = CreateRateAlert(
        fromCurrency = baseCurrency,
        toCurrency = quoteCurrency,
        targetRate = rate.parseDecimal(),
        frequency = createNotificationSettings(),
        notifications = buildNotificationChannels(pushMessage, emailMessage),
        customerTimezone = TimeZone.getDefault().id
    )

    /**
     * Each subclass supplies the alert frequency.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    abstract fun createNotificationSettings(): RateFrequency

    /**
     * Keeps PUSH before EMAIL; with both flags false the list is empty.
     */
    private fun buildNotificationChannels(pushEnabled: Boolean, emailEnabled: Boolean): List<NotificationChannel> {
        val channels = mutableListOf<NotificationChannel>()
        if (pushEnabled) {
            channels.add(NotificationChannel.PUSH)
        }
        if (emailEnabled) {
            channels.add(NotificationChannel.EMAIL)
        }
        return channels
    }

    override fun onContactPreferencesChanged(
        isPhoneChecked: Boolean,
        isEmailChecked: Boolean
    ) {
        // Marks the subscription field valid when at least one of phone or email is checked.
        formValidator?.setValue(
            FlowFormField.IS_AT_LEAST_ONE_SUBSCRIPTION_SELECTED,
            isPhoneChecked || isEmailChecked
        )
    }

    /**
     * Formats zero in the given currency code, passing 5 to formatCurrency.
     */
    private fun formatZeroAmount(quoteCurrencyCode: String): String =
        BigDecimal.ZERO.formatCurrency(quoteCurrencyCode, 5)

    /**
     * With debounce 0 and both fields mapping null to false, the form stays invalid until both
     * values are set true; also stores the builder for startFormValidation.
     */
    protected fun getBaseFormValidator(): FlowFormValidator.Builder =
        FlowFormValidator.Builder(debounceTimeout = 0)
            .addValidatedField<Boolean>(FlowFormField.IS_CURRENCY_PAIR_VALID, { isValid -> isValid ?: false }, null)
            .addValidatedField<Boolean>(FlowFormField.IS_AT_LEAST_ONE_SUBSCRIPTION_SELECTED, { isValid -> isValid ?: false }, null)
            .also { builder = it }
}
