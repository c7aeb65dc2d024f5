/*
 * Drives a screen for creating a rate alert on a currency pair, with subclasses supplying the form
 * setup (prepareForm) and the alert settings (createAlertSettings). onCurrenciesLoaded first fills
 * the base currency: the given id, otherwise a repository lookup of the saved quote id, otherwise
 * the first fiat wallet account. It then fills the quote currency, picking another configured code
 * when the quote would equal the base. Currency pickers list codes from the configuration, which
 * is fetched when none is passed, and their results return through onActivityResult keyed by
 * request code. A FormValidator built from createValidatorBuilder gates the submit button, and
 * onCreateAlertClicked sends the finished request through the alerts repository.
 */
package com.fenretia.wallet.moneytransfer.ralvilor.ui

import alertsmodel.AlertSettings
import alertsmodel.CreateAlertRequest
import alertsmodel.NotificationChannel
import alertsrepository.RalviLorRepository
import android.app.Activity
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.core.content.IntentCompat
import apierror.ServiceException
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import com.fenretia.wallet.moneytransfer.MoneyTransferResources
import com.fenretia.wallet.moneytransfer.common.ui.base.MoneyTransferPresenter
import com.fenretia.wallet.moneytransfer.common.ui.errors.MoneyTransferError
import com.fenretia.wallet.moneytransfer.common.ui.errors.MoneyTransferErrors
import session.CurrencyRepository
import com.fenretia.wallet.shared.screenrecording.ScreenRecordingInteractor
import com.fenretia.wallet.shared.tracker.AnalyticsTracker
import com.fenretia.wallet.shared.walletaccount.repository.WalletAccountRepository
import com.fenretia.wallet.utils.DecimalParser
import com.fenretia.wallet.utils.FormValidator
import kotlinx.coroutines.flow.onEach
import transfermodel.ConfigurationItem
import transfermodel.MoneyTransferConfiguration
import transferrepository.MoneyTransferPreferences
import moneytransfer.repository.MoneyTransferRepository
import java.util.TimeZone

private typealias AlertFieldId = MoneyTransferResources.Fields
abstract class MoneyTransferSetUpAlertPresenter<V: CreateAlertContract.View>(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor,
    private val moneyTransferRalviLorRepository: RalviLorRepository,
    private val moneyTransferRepository: MoneyTransferRepository,
    private val sharedPreferences: MoneyTransferPreferences,
    private val currencyRepository: CurrencyRepository,
    private val accountRepository: WalletAccountRepository
): MoneyTransferPresenter<V>(presenterFacade, screenRecordingInteractor), com.fenretia.wallet.moneytransfer.ralvilor.ui.CreateAlertContract.Presenter<V> {

    /**
     * Only assigned by createValidatorBuilder; startFormValidation reads it, so calling that first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var builder: FormValidator.ValidationOptions

    /**
     * Null until startFormValidation or setValidator runs; until then the setFieldState calls
     * below are skipped through the safe call.
     */
    private var validator: FormValidator? = null

    protected fun setValidator(validator: FormValidator?) {
        this.validator = validator
    }

    override fun onBaseCurrencyClicked(configuration: MoneyTransferConfiguration?,  currencyId: String?) {
        handleCurrencyClicked(
            configuration = configuration,
            excludedCurrencyId = currencyId,
            requestCode = BASE_CURRENCY_REQUEST,
            fieldId = AlertFieldId.BASE_CURRENCY_FIELD
        )
    }

    override fun onCreateAlertClicked(
        baseCurrencyId: String?,
        quoteCurrencyId: String?,
        rate: String?,
        isPushChecked: Boolean,
        isEmailChecked: Boolean,
        isPhoneValid: Boolean
    ) {
        // Without both currencies nothing happens: no validation error is shown and no request is
        // sent.
        if (baseCurrencyId == null || quoteCurrencyId == null) return
        // Choosing push while the phone check fails shows a validation error and stops before the
        // request is built.
        if(isPushChecked && !isPhoneValid) {
            runOnView { showValidationError() }
            return
        }

        val createAlertRequest = buildAlertRequest(
            baseCurrencyId = baseCurrencyId,
            quoteCurrencyId = quoteCurrencyId,
            rate = rate,
            isPhoneChecked = isPushChecked,
            isEmailChecked = isEmailChecked,
        )

        // Loading is shown and submit disabled before the call, so repeated taps cannot send a
        // second request while one is in flight.
        runOnView {
            toggleLoading()
            setSubmitEnabled(false)
        }

        launchCoroutine {
            runCatching {
                moneyTransferRalviLorRepository.createAlert(createAlertRequest)
            }.onSuccess {
                runOnView { hideProgress() }
                onCreateAlertSuccess()
            }.onFailure {
                // Failures go through the overridden handleError below, which may keep submit
                // disabled for currency errors.
                handleError(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        // A successful result must carry a EvraRel under "extra_item"; a missing intent or
        // extra throws here instead of being ignored.
        val item = data?.let { IntentCompat.getParcelableExtra(it, "extra_item", EvraRel::class.java) }!!
        val currencyId = item.id
        // Any request code other than BASE_CURRENCY_REQUEST, not only QUOTE_CURRENCY_REQUEST,
        // fills the quote currency.
        if (BASE_CURRENCY_REQUEST == requestCode) {
            runOnView { setBaseCurrencyName(currencyId) }
        } else  {
            runOnView { setQuoteCurrencyName(currencyId) }
        }
    }

    override fun onCurrenciesLoaded(
        configuration: MoneyTransferConfiguration?,
        baseCurrencyId: String?,
        quoteCurrencyId: String?
    ) {
        // The subclass prepares the form before currencies are filled in, so any view setup it
        // does is in place when the names arrive.
        prepareForm()
        initializeCurrencies(
            configuration = configuration,
            baseCurrencyId = baseCurrencyId,
            quoteCurrencyId = quoteCurrencyId,
        )
    }

    override fun onQuoteCurrencyChanged(baseCurrencyId: String?, quoteCurrencyId: String?) {
        // The pair is only valid when base and quote currencies differ
        val validState = baseCurrencyId != quoteCurrencyId
        // Marks the base-currency field invalid when both ids are equal, for example base "A" and
        // quote "A" give false, which the validator turns into a disabled submit button.
        validator?.setFieldState(fieldId = AlertFieldId.BASE_CURRENCY_FIELD, validState)
    }

    protected abstract fun prepareForm()

    protected fun getValidator(): FormValidator? = validator
    protected fun getRalviLorRepository(): RalviLorRepository =  moneyTransferRalviLorRepository

    override fun onQuoteCurrencyClicked(configuration: MoneyTransferConfiguration?, currencyId: String?) {
        handleCurrencyClicked(
            configuration = configuration,
            excludedCurrencyId = currencyId,
            requestCode = QUOTE_CURRENCY_REQUEST,
            fieldId = AlertFieldId.QUOTE_CURRENCY_FIELD
        )
    }
    protected fun startFormValidation() {
        // Builds a fresh validator on each call and replaces the stored one; each call also starts
        // another collection of its state flow.
        val builder = builder
        val validator = builder.build()
        this.validator = validator
        // Every emitted validity value enables or disables submit, so field states set later drive
        // the button.
        collectFlow(validator.validationStateFlow().onEach { isValid -> runOnView { setSubmitEnabled(isValidated = isValid) } })
    }

    protected fun getSavedQuoteCurrencyId(): String? = sharedPreferences.savedQuoteCurrencyId

    private fun initializeCurrencies(
        configuration: MoneyTransferConfiguration?,
        baseCurrencyId: String?,
        quoteCurrencyId: String?,
    ) {
        // A known base id skips all lookups. Otherwise loading is shown and hidden again by
        // whichever load path succeeds.
        if (baseCurrencyId != null) {
            selectBaseCurrency(
                configuration = configuration,
                baseCurrencyId = baseCurrencyId,
                quoteCurrencyId = quoteCurrencyId,
            )
        } else {
            runOnView { toggleLoading() }

           // The saved quote id, when present, is what gets looked up and used as the base
           // currency; only when it is null does the first fiat account supply the base.
           getSavedQuoteCurrencyId()?.let {
                loadWalletOrSmtCurrency(
                    currencyId = it,
                    configuration = configuration,
                    quoteCurrencyId = quoteCurrencyId
                )
            } ?: loadFirstFiatWalletAccount(
               configuration = configuration,
               quoteCurrencyId = quoteCurrencyId
           )
        }
    }

    override fun onFormStateChanged(isPushChecked: Boolean, isEmailChecked: Boolean) {
        // At least one notification channel has to be selected
        val state = isPushChecked || isEmailChecked
        // Pushing only gives true, email only gives true, and neither gives false.
        validator?.setFieldState(fieldId = AlertFieldId.NOTIFICATION_CHANNELS_FIELD, state)
    }

    private fun selectBaseCurrency(
        configuration: MoneyTransferConfiguration?,
        baseCurrencyId: String,
        quoteCurrencyId: String?,
    ) {
        // The base name is set before the quote is resolved, so the quote step can compare against
        // this base id.
        runOnView { setBaseCurrencyName(baseCurrencyId) }
        initializeQuoteCurrency(
            configuration = configuration,
            baseCurrencyId = baseCurrencyId,
            quoteCurrencyId = quoteCurrencyId,
        )
    }

    private fun handleCurrencyClicked(
        configuration: MoneyTransferConfiguration?,
        excludedCurrencyId: String?,
        requestCode: Int,
        fieldId: Int,
    ) {
        // The configuration may need a network fetch, so the picker opens from a background task
        // rather than directly.
        launchTask {
            val resolvedConfiguration = resolveConfiguration(configuration)
            showFilteredQuoteCurrencies(
                configuration = resolvedConfiguration,
                excludedCurrencyId = excludedCurrencyId,
                requestCode = requestCode,
                fieldId = fieldId,
            )
        }
    }

    override fun handleError(throwable: Throwable) {
        // Since && binds tighter than ||, this reads as "invalid currency code" or "a
        // ServiceException with status 404"; both cases disable submit and show the
        // invalid-currency error.
        if (MoneyTransferErrors.matches(throwable, MoneyTransferError.INVALID_CURRENCY_CODE) ||
            throwable is ServiceException && 404 == throwable.statusCode()
        ) {
            runOnView { setSubmitEnabled(false) }
            showError(throwable, MoneyTransferError.INVALID_CURRENCY_CODE)
        } else {
            super.handleError(throwable)
        }
    }

    private suspend fun resolveConfiguration(configuration: MoneyTransferConfiguration?): MoneyTransferConfiguration {
        // A passed configuration is reused; only a null one triggers a fetch.
        return configuration ?: loadConfiguration()
    }

    private suspend fun loadConfiguration(): MoneyTransferConfiguration {
        // Loading is shown before the fetch and hidden after it, and the fetched configuration is
        // also handed to the view.
        runOnView { toggleLoading() }
        return moneyTransferRepository
            .fetchConfiguration()
            .also { configuration ->
                runOnView {
                    hideProgress()
                    showConfiguration(configuration)
                }
            }
    }

    private fun loadWalletOrSmtCurrency(
        currencyId: String,
        configuration: MoneyTransferConfiguration?,
        quoteCurrencyId: String?,
    ) {
        launchCoroutine {
            runCatching {
                currencyRepository.getCurrency(currencyId)
            }.onSuccess {
                runOnView { hideProgress() }
                // A null currency from the repository leaves the base unset and calls nothing
                // further.
                it?.let {
                    selectBaseCurrency(
                        configuration = configuration,
                        baseCurrencyId = it.id,
                        quoteCurrencyId = quoteCurrencyId,
                    )
                }
            }.onFailure {
                handleError(it)
            }
        }
    }

    private fun selectAlternativeQuoteCurrency(
        configuration: MoneyTransferConfiguration?,
        baseCurrencyId: String
    ) {
        launchTask {
            val resolvedConfiguration = resolveConfiguration(configuration)

            // first throws NoSuchElementException when every configured code equals the base id.
            // The found code is looked up, and its id goes through handleQuoteCurrency again,
            // which repeats the search if that id still matches the base.
            collectCurrencyCodes(resolvedConfiguration)
                .first { it != baseCurrencyId }
                .run { currencyRepository.getCurrency(code = this) }
                ?.also { evraRel ->
                    handleQuoteCurrency(
                        configuration = resolvedConfiguration,
                        baseCurrencyId = baseCurrencyId,
                        quoteCurrencyId = evraRel.id,
                    )
                }
        }
    }

    private fun loadFirstFiatWalletAccount(configuration: MoneyTransferConfiguration?, quoteCurrencyId: String?) {
        launchTask {
            // The view update is queued before the account's currency id is saved as the base
            // preference, so the view step runs even if that save later fails.
            accountRepository.getFirstFiatAccount().also { account ->
                runOnView {
                    hideProgress()
                    selectBaseCurrency(
                        configuration = configuration,
                        baseCurrencyId = account.currency.id,
                        quoteCurrencyId = quoteCurrencyId,
                    )
                }

                sharedPreferences.savedBaseCurrencyId = account.currency.id
            }
        }
    }

    /**
     * Merges base and quote items and removes duplicate codes. For example, base [A, B] and quote
     * [B, C] give the three codes A, B and C, in hash-set order rather than configuration order,
     * which decides what first picks above.
     */
    private fun collectCurrencyCodes(configuration: MoneyTransferConfiguration): List<String> =
        HashSet<ConfigurationItem>()
            .apply {
                addAll(configuration.baseItems)
                addAll(configuration.quoteItems)
            }
            .map { it.code }
            .toSet()
            .toList()

    private fun showFilteredQuoteCurrencies(
        configuration: MoneyTransferConfiguration,
        excludedCurrencyId: String?,
        requestCode: Int,
        fieldId: Int,
    ) {
        // Drops the currently selected id so the picker never offers the currency already chosen
        // on that side.
        val currencies = collectCurrencyCodes(configuration)
            .filter { currency -> currency != excludedCurrencyId }

        runOnView { showQuoteCurrencies(currencies, requestCode, fieldId) }
    }

    private fun handleQuoteCurrency(
        configuration: MoneyTransferConfiguration?,
        baseCurrencyId: String,
        quoteCurrencyId: String,
    ) {
        // When the quote equals the base, a different quote is searched for instead of showing the
        // pair.
        if (baseCurrencyId == quoteCurrencyId) {
            selectAlternativeQuoteCurrency(
                configuration = configuration,
                baseCurrencyId = baseCurrencyId,
            )
        } else {
            runOnView { setQuoteCurrencyName(quoteCurrencyId) }
        }
    }

    private fun initializeQuoteCurrency(
        configuration: MoneyTransferConfiguration?,
        baseCurrencyId: String,
        quoteCurrencyId: String?,
    ) {
        // With no quote id, the saved base-currency preference is looked up and used as the quote
        // candidate; equality with the base is still checked in handleQuoteCurrency.
        if (quoteCurrencyId != null) {
            handleQuoteCurrency(
                configuration = configuration,
                baseCurrencyId = baseCurrencyId,
                quoteCurrencyId = quoteCurrencyId,
            )
        } else {
            launchCoroutine {
                runCatching {
                    currencyRepository.getCurrency(code = getSavedBaseCurrencyId())
                }.onSuccess {
                    it?.let {
                        handleQuoteCurrency(
                            configuration = configuration,
                            baseCurrencyId = baseCurrencyId,
                            quoteCurrencyId = it.id,
                        )
                    }
                }.onFailure {
                    handleError(it)
                }
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    abstract fun createAlertSettings(): AlertSettings

    protected fun createValidatorBuilder(): FormValidator.ValidationOptions {
        // Both fields are registered with no violation handler, and a null state counts as
        // invalid, so submit stays off until setFieldState reports true for each.
        builder = FormValidator.ValidationOptions()
            .withValidator(
                fieldId = AlertFieldId.BASE_CURRENCY_FIELD,
                onValidate = { it ?: false },
                violationHandler = null
            )
            .withValidator(
                fieldId = AlertFieldId.NOTIFICATION_CHANNELS_FIELD,
                onValidate = { it ?: false },
                violationHandler = null
            )
        return builder
    }

    protected fun getSavedBaseCurrencyId(): String = sharedPreferences.savedBaseCurrencyId

    private fun buildAlertRequest(
        baseCurrencyId: String,
        quoteCurrencyId: String,
        rate: String?,
        isPhoneChecked: Boolean,
        isEmailChecked: Boolean
    ): CreateAlertRequest {
        // The raw rate text is parsed here, at submit time, rather than while it is typed.
        val alertRate = DecimalParser.parse(rate)
        val alertSettings = createAlertSettings()
        val notificationChannels = buildNotificationChannels(isPhoneChecked, isEmailChecked)
        // The device's default time-zone id is sent with the request.
        val deviceTimeZone = TimeZone.getDefault().id

        return CreateAlertRequest(
            baseCurrencyId,
            quoteCurrencyId,
            alertRate,
            alertSettings,
            notificationChannels,
            deviceTimeZone
        )
    }

    private fun buildNotificationChannels(
        isPhoneChecked: Boolean,
        isEmailChecked: Boolean
    ): MutableList<NotificationChannel> {
        val notificationChannels = mutableListOf<NotificationChannel>()
        // Push and email checked give [PUSH, EMAIL] in that order; neither checked gives an empty
        // list.
        if (isPhoneChecked)  notificationChannels.add(NotificationChannel.PUSH)
        if (isEmailChecked)  notificationChannels.add(NotificationChannel.EMAIL)
        return notificationChannels
    }

    companion object {
        /**
         * These request codes tell onActivityResult which picker returned a result.
         */
        @VisibleForTesting
        const val BASE_CURRENCY_REQUEST = 1
        @VisibleForTesting
        const val QUOTE_CURRENCY_REQUEST = 2
    }

    private fun onCreateAlertSuccess() {
        // The success event is tracked before the created confirmation is shown.
        AnalyticsTracker.trackEvent(
            screen = trackingContext,
            event = "smt_rate_alerts_create_success"
        )

        runOnView { showAlertCreated() }
    }
}
