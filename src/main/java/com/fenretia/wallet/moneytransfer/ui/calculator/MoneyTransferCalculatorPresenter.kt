/*
 * Drives a money transfer calculator screen. It loads the transfer configuration, resolves the
 * sender and recipient countries, keeps a live fee and exchange-rate quote for the typed amount,
 * and decides whether the transfer may continue. Amount edits go into one replaying shared flow,
 * whose collector posts a preview and writes the returned amounts, rate, fee and payment options
 * into the shared MoneyTransferData before rendering them. A FlowFormValidator tracks the amount,
 * the delivery method and, when required, terms acceptance, and its state is passed to the view's
 * setEnabled. Until applyConfiguration runs, validator updates are skipped, and amounts are
 * dropped until some call has created the preview flow.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferPaymentMethodUiModel as PaymentMethodUiModel
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferDeliveryMethodUiModel as DeliveryMethodUiModel
import android.content.res.Resources
import app.moneytransfer.base.MoneyTransferBasePresenter
import app.moneytransfer.model.Announcement
import app.moneytransfer.model.Configuration2 as Configuration
import app.moneytransfer.model.DeliveryTime
import app.moneytransfer.model.DeliveryTimeType
import app.moneytransfer.model.MoneyTransferCountry
import app.moneytransfer.model.TransferPreview
import app.moneytransfer.payments.PaymentMethodRouter
import app.p2p.model.PaymentInstrumentType
import app.p2p.model.PaymentMethodType
import app.p2p.model.PresentationMode
import app.resources4.ResourceIds
import app.resources4.ViewIds
import activityresult.DecimalInputFilter
import activityresult.formatCurrency
import activityresult.getDecimalStringValue
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.SenderAndRecipientsListData
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferRecipientRepository
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferSharedPrefs
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferFormatter
import com.fenretia.wallet.moneytransfer.ui.common.SmtCurrencyResult as CurrencyActivityResult
import com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator.PaymentAmountCountryCurrencyView
import com.fenretia.wallet.moneytransfer.ui.calculator.announcements.AnnouncementResult
import com.fenretia.wallet.utils.FlowFormValidator
import legal.LegalDisclosure
import legal.MoneyTransferDocumentType
import moneytransfer.mapper.PaymentFieldMapper as PaymentInstrumentFieldMapper
import moneytransfer.repository.MoneyTransferCountriesRepository
import moneytransfer.repository.MoneyTransferRepository
import app.auth3.ModelProvider as PresenterFacade
import ralvilor.RateAlertConfiguration
import session.CountryResolver
import session.CurrencyRepository
import java.math.BigDecimal
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen

/**
 * Presenter for CalculatorView that is also the screen's navigator and the amount listener of the
 * amount-and-currency view; most of its work ends in toViewWithState calls and in params written
 * to a MoneyTransferData supplied by the caller.
 */
internal class MoneyTransferCalculatorPresenter constructor(
    private val moneyTransferRepository: MoneyTransferRepository,
    private val moneyTransferCountriesRepository: MoneyTransferCountriesRepository,
    private val moneyTransferRecipientRepository: MoneyTransferRecipientRepository,
    private val currencyRepository: CurrencyRepository,
    private val sharedPreferences: MoneyTransferSharedPrefs,
    private val transferMethodsMapper: TransferMethodsMapper,
    private val moneyTransferEligibilityResolver: PaymentMethodRouter,
    private val paymentInstrumentFieldMapper: PaymentInstrumentFieldMapper,
    private val resources: Resources,
    private val countryNameRepository: CountryResolver,
    presenterFacade: PresenterFacade
) : MoneyTransferBasePresenter<CalculatorView>(presenterFacade), CalculatorNavigator,
    PaymentAmountCountryCurrencyView.AmountChangeListener {

    /**
     * Preview request stream; it stays null until createSharedFlow runs, and onAmountChanged drops
     * amounts while it is null.
     */
    private var actionCollectorFlow: MutableSharedFlow<PreviewData>? = null
    /**
     * Set by createFormValidation; every setValue goes through a safe call, so validation updates
     * made before configuration is applied are skipped.
     */
    private var formValidator: FlowFormValidator? = null

    /**
     * Builds the preview flow and starts collecting it, at most once per presenter.
     */
    private fun createSharedFlow(
        data: MoneyTransferData
    ) {
        // Only the first call takes effect, so the flow keeps filtering on and writing to the
        // MoneyTransferData it was first given; later calls with another instance return here.
        if (actionCollectorFlow != null) return

        // With replay 1 and DROP_OLDEST, tryEmit never fails: a new amount replaces one that has
        // not been consumed, so only the most recent amount waits to be quoted.
        val previewFlow = MutableSharedFlow<PreviewData>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
        // Every emitted amount change requests a new preview and renders its result, once both
        // ends of the corridor are known: the sender and recipient countries load side by side,
        // and whichever comes last asks for the quote.
        collectFlow(
            previewFlow
                .filter { data.getParam("senderCurrency") != null && data.getParam("recipientCurrency") != null }
                .mapLatest { previewData ->
                    moneyTransferRepository.postPreview(
                        previewData.direction, previewData.amount,
                        false, data
                    )
                }
                .onEach { onPreviewResponse(data, it) }
                // A failed quote shows the error and the flow is collected again without replaying the
                // amount that failed, so the next amount typed is quoted.
                .retryWhen { cause, _ -> previewFlow.resetReplayCache(); onError(cause); true }
        )
        // Published only after the collector is set up, so onAmountChanged can emit into it from
        // here on.
        actionCollectorFlow = previewFlow
    }

    /**
     * Handles one successful quote. It stores the quote in the transfer data, renders amounts,
     * rate and fee, and refreshes the payment methods. It then re-evaluates the limits, delivery
     * time, announcements and the selected delivery method. It runs inside onEach before
     * retryWhen, so an exception thrown here is handled like a failed request.
     */
    private suspend fun onPreviewResponse(data: MoneyTransferData, previewResponse: TransferPreview) {
        // The preview values are written before anything is shown, so later reads such as
        // limitAmountSent see the amounts of the last successful quote.
        data.putDecimalParam("senderAmount", previewResponse.senderAmount)
        data.putDecimalParam("recipientAmount", previewResponse.recipientAmount)
        data.putParam("timestamp", previewResponse.timestamp)
        data.putDecimalParam("fxRate", previewResponse.fxRate)
        data.putDecimalParam("feeAmount", previewResponse.feeAmount)
        data.setTotalAmount(previewResponse.totalAmount)

        // Both currencies passed the flow's filter, so they are present when these values are
        // required.
        val senderCurrency = data.requireParamValue("senderCurrency")
        val recipientCurrency = data.requireParamValue("recipientCurrency")

        // The rate line pairs one unit of the sender currency at 2 decimals with fxRate in the
        // recipient currency at 5 decimals.
        val fxRateMessage = resources.getString(
            ResourceIds.exchangeRateFormat,
            formatCurrency(BigDecimal.ONE, senderCurrency, 2),
            formatCurrency(previewResponse.fxRate, recipientCurrency, 5)
        )

        // Fee and total are both shown in the sender currency with 2 decimals, filled with their
        // labels into a single format string.
        val senderPreview =
            resources.getString(
                ResourceIds.feeAndTotalFormat,
                resources.getString(ResourceIds.feeLabel),
                formatCurrency(previewResponse.feeAmount, senderCurrency, 2),
                resources.getString(ResourceIds.totalLabel),
                formatCurrency(previewResponse.totalAmount, senderCurrency, 2)
            )

        toViewWithState {
            hideProgress()
            clearFocus()
            showAmounts(previewResponse.senderAmount, previewResponse.recipientAmount)
            showFxRate(fxRateMessage)
            showFeeTotal(senderPreview)
        }

        // The quote's payment options are mapped to payment methods once, and that result is
        // reused for both the UI list and the transfer data.
        val paymentMethods =
            transferMethodsMapper.getPaymentMethodsFromOptions(previewResponse.paymentOptions)
        toViewWithState {
            showPaymentMethods(
                transferMethodsMapper.getPaymentMethodUiModels(
                    paymentMethods,
                    senderCurrency
                )
            )
        }
        data.setPayWithMethods(paymentMethods)
        // The field is marked valid before checkPreviewResponse, which may set it back to false
        // when the quote blocks sending or receiving; with these two steps swapped, a blocked
        // amount would end up valid.
        formValidator?.setValue(ViewIds.amountField, true)

        checkPreviewResponse(data, previewResponse)

        showDeliveryTimeInfo(previewResponse.deliveryTimes)
        showAnnouncements(previewResponse.announcements)

        // This step suspends for a country lookup, so it runs last, after everything visible for
        // this quote has been rendered.
        validateSelectedDeliveryMethod(data)
    }

    /**
     * Turns the quote's blockSend and blockReceive flags into a limit message for the sender ("S")
     * or recipient ("R") side, and marks the amount invalid when either flag is set.
     */
    private fun checkPreviewResponse(
        data: MoneyTransferData,
        previewResponse: TransferPreview
    ) {
        if (previewResponse.blockSend) {
            val minSenderAmount = previewResponse.minSenderAmount
            val senderAmount = previewResponse.senderAmount
            // Example: with a minimum of 10, an amount of 5000 gives true and shows
            // maxSenderAmount. An amount of 10 or 5 gives false and shows 10, because the
            // comparison is strict.
            val isValidAmount = senderAmount > minSenderAmount
            // Above the minimum, the send is blocked for being too high: the bound shown is the maximum.
            val amount: BigDecimal = if (isValidAmount) {
                previewResponse.maxSenderAmount
            } else {
                minSenderAmount
            }
            toViewWithState {
                showPreview(
                    "S",
                    isValidAmount,
                    amount,
                    data.requireParamValue("senderCurrency")
                )
            }
        }
        // maxRecipientAmount can be null; in that case the recipient side reports the minimum with
        // false, whatever the amount.
        if (previewResponse.blockReceive) {
            val status = previewResponse.maxRecipientAmount
            val maxRecipientAmount: BigDecimal?
            val isValidAmount: Boolean
            // Example: with a maximum of 1000, a recipient amount of 1500 shows 1000 with true,
            // while a recipient amount of 1000 or 3 falls through to the minimum with false.
            if (status != null && previewResponse.recipientAmount > status) {
                // The specified recipient amount is too high !
                maxRecipientAmount = status
                isValidAmount = true
            } else {
                // The specified recipient amount is too low !
                maxRecipientAmount = previewResponse.minRecipientAmount
                isValidAmount = false
            }
            toViewWithState {
                showPreview(
                    "R", isValidAmount,
                    maxRecipientAmount,
                    data.requireParamValue("recipientCurrency")
                )
                // The limit message is held to one line, whereas displayErrorMessage allows two.
                setMaxLines(1)
            }
        }
        // This runs after onPreviewResponse set the field to true, so a blocked quote always ends
        // with the amount field invalid.
        if (previewResponse.blockSend || previewResponse.blockReceive) {
            formValidator?.setValue(ViewIds.amountField, false)
        }
    }

    /**
     * Picks the view call from the quote's delivery time type; the plural resource for each bound
     * is taken from that bound's time unit.
     */
    private fun showDeliveryTimeInfo(deliveryTimeInfo: DeliveryTime) {
        val upBound = deliveryTimeInfo.upperBound
        val lowBound = deliveryTimeInfo.lowerBound
        when (deliveryTimeInfo.type) {
            DeliveryTimeType.INSTANT -> {
                toViewWithState { hideAmountError() }
            }
            DeliveryTimeType.UP_TO -> {
                // An UP_TO time without an upper bound shows nothing.
                upBound?.let { bound ->
                    toViewWithState {
                        showTimeLimit(
                            MoneyTransferFormatter
                                .getDeliveryTimeUnitPluralRes(bound.timeUnit),
                            bound.amount
                        )
                    }
                }
            }
            DeliveryTimeType.BETWEEN -> {
                // A BETWEEN time needs both bounds; if either one is missing, nothing is shown.
                if (upBound != null && lowBound != null) {
                    val lowBoundRes = MoneyTransferFormatter
                        .getDeliveryTimeUnitPluralRes(lowBound.timeUnit)
                    val upBoundRes = MoneyTransferFormatter
                        .getDeliveryTimeUnitPluralRes(upBound.timeUnit)
                    toViewWithState {
                        showLimitsMessage(
                            lowBoundRes,
                            lowBound.amount,
                            upBoundRes,
                            upBound.amount
                        )
                    }
                }
            }
            DeliveryTimeType.UNKNOWN -> {
                toViewWithState { clearAmountInput() }
            }
        }
    }

    // The screen's showLoading() hides the announcement list (its hideAnnouncements() opens the transfer history).
    private fun showAnnouncements(announcements: List<Announcement>?) {
        // A null list, and a list whose entries were all dismissed, lead to the same view call.
        if (announcements == null) {
            toViewWithState {
                showLoading()
            }
        } else {
            // Announcements the user has already dismissed are not shown again
            val remainingAnnouncements = announcements
                .filterNot { sharedPreferences.getDismissedAnnouncements().contains(it.id) }
            // The dismissed set is read from preferences once per announcement while filtering.
            if (remainingAnnouncements.isEmpty()) {
                toViewWithState { showLoading() }
            } else {
                toViewWithState { showAnnouncements(remainingAnnouncements) }
            }
        }
    }

    /**
     * Entry point for every amount edit; direction is "S" or "R", and the amount may be null.
     * onAmountCleared also calls it, passing zero.
     */
    override fun onAmountChanged(
        direction: String,
        amount: BigDecimal?
    ) {
        // The amount counts as invalid from the moment of the edit until a quote for it arrives,
        // so the field stays invalid while the preview is pending or after it fails.
        formValidator?.setValue(ViewIds.amountField, false)
        // The amount is dropped silently when no preview flow has been created yet.
        actionCollectorFlow?.let {
            it.tryEmit(PreviewData(direction, amount))
        }
    }

    override fun openSenderCountry() {
        // The branch depends on whether setRalviLorMenuClicked has already been called, which
        // happens in showConfiguration.
        if (sharedPreferences.isRalviLorMenuClicked()) {
            toViewWithState { hideLoading() }
        } else {
            toViewWithState { showAmountError() }
        }
    }

    override fun openNoCountriesMessage() {
        toViewWithState { setFeesVisible(true) }
    }

    override fun openCountrySelection() {
        toViewWithState {
            setSendButtonVisible(true)
        }
    }

    // The pay-with row opens the payment method sheet, as the deliver-to row opens the delivery
    // method sheet in openCountrySelection.
    override fun onPayWithClick() {
        toViewWithState { setFeesVisible(true) }
    }

    override fun showTransferSummary(moneyTransferData: MoneyTransferData) {
        toViewWithState { it.showTransferSummary(moneyTransferData) }
    }

    // Every announcement dismissed: the empty list is hidden.
    override fun openHelp() {
        toViewWithState {
            showLoading()
        }
    }

    override fun onAnnouncementClicked(itemLayoutPosition: Int, announcement: Announcement) {
        toViewWithState { showAnnouncementAction(itemLayoutPosition, announcement, 4) }
    }

    /**
     * Only the currencies of the sender countries reach the view, in the same order as the list.
     */
    override fun showSenderCountries(senderCountries: List<MoneyTransferCountry>) {
        val currencyList = senderCountries.map { it.currency }
        toViewWithState { showSenderCurrencies(currencyList) }
    }

    override fun trackEvent(event: String) {
        analyticsTracker.trackEvent(AnalyticsTrackerEvent.Builder()
            .eventName(event)
            .build())
    }

    override fun showAnnouncement(announcement: Announcement) {
        // The announcement is stored as dismissed before it opens, so showAnnouncements filters it
        // out of every later quote.
        sharedPreferences.addDismissedAnnouncement(announcement.id)
        toViewWithState { openAnnouncement(announcement) }
    }

    // The amount fields' help icon (shown with a limit error) opens the transfer limits.
    override fun openTransferSummary(moneyTransferData: MoneyTransferData) {
        toViewWithState { showReceiptData(moneyTransferData) }
    }

    override fun showTransferDetails(moneyTransferData: MoneyTransferData) {
        toViewWithState { showReceiptData(moneyTransferData) }
    }

    /**
     * A null data object is ignored; otherwise a preview flow is created for this instance if none
     * exists yet.
     */
    override fun showMoneyTransferData(moneyTransferData: MoneyTransferData?) {
        if (moneyTransferData != null) {
            createSharedFlow(moneyTransferData)
        }
    }

    override fun handleAnnouncementResult(announcementResult: AnnouncementResult) {
        when (announcementResult) {
            AnnouncementResult.Succeeded -> {
                toViewWithState {
                    // The whole stored set of dismissed ids is passed, not only the announcement
                    // that was just opened.
                    markAnnouncementsRead(sharedPreferences.getDismissedAnnouncements())
                }
            }
            AnnouncementResult.Failed, AnnouncementResult.Canceled -> {
                // no-op
            }
        }
    }

    override fun handleSendMoneyResult(
        activityResult: CurrencyActivityResult,
        moneyTransferData: MoneyTransferData
    ) {
        when (activityResult) {
            is CurrencyActivityResult.SuccessResult -> {
                handleActivityResultSenderCurrency(activityResult.currency, moneyTransferData)
            }

            CurrencyActivityResult.CanceledResult,
            CurrencyActivityResult.FailedResult -> {
                //no-op
            }
        }
    }

    override fun handleCountryResult(
        activityResult: ActivityResult2,
        moneyTransferData: MoneyTransferData
    ) {
        when (activityResult) {
            is ActivityResult2.Success -> {
                val recipientCountry = activityResult.moneyTransferCountry
                handleActivityResultRecipientCountry(
                    recipientCountry,
                    activityResult.openSendMoney,
                    moneyTransferData
                )
            }

            ActivityResult2.Canceled,
            ActivityResult2.Unknown -> {
                //no-op
            }
        }
    }

    /**
     * Resolves the currency picked on the currency screen to a sender country and switches to it.
     * A currency with no matching country changes nothing, and a lookup error goes to onError.
     */
    private fun handleActivityResultSenderCurrency(
        evraRel: EvraRel,
        moneyTransferData: MoneyTransferData
    ) {
        launch {
            runCatching {
                moneyTransferCountriesRepository.findCountryByCurrencyIsoCode(
                    MoneyTransferCountry.MoneyTransferCountryType.SENDER_COUNTRIES,
                    evraRel.id
                )
            }
                .onSuccess { senderCountry ->
                    senderCountry?.let { switchSenderCountry(moneyTransferData, it) }
                }
                .onFailure {
                    onError(it)
                }
        }
    }

    /**
     * With openSendMoney set, the view's showSenderCurrency receives the current sender currency.
     * Otherwise the picked country is resolved again through the repository, with the stored
     * recipient country as the third input, before the switch.
     */
    private fun handleActivityResultRecipientCountry(
        recipientCountry: MoneyTransferCountry?,
        openSendMoney: Boolean,
        moneyTransferData: MoneyTransferData
    ) {
        when (openSendMoney) {
            true -> {
                // Launching send money screen instead of country of recipient
                val senderCurrency =
                    moneyTransferData.requireParamValue("senderCurrency")
                toViewWithState { showSenderCurrency(senderCurrency) }
            }
            false -> {
                // A null country in the result does nothing.
                recipientCountry?.let {
                    launch {
                        runCatching {
                            moneyTransferCountriesRepository.getRecipientCountry(
                                recipientCountry.isoCode, recipientCountry.currency,
                                sharedPreferences.getRecipientCountry()
                            )
                        }
                            .onSuccess { country ->
                                country?.let { switchRecipientCountry(moneyTransferData, it) }
                            }
                            .onFailure {
                                onError(it)
                            }
                    }
                }
            }
        }
    }

    /**
     * Applies a new sender country: the currency is saved in preferences, the transfer data and
     * the amount filter are updated, the country is shown and a new quote is requested. A null
     * country is only logged.
     */
    private fun switchSenderCountry(moneyTransferData: MoneyTransferData, senderCountry: MoneyTransferCountry?) {
        if (senderCountry == null)
            analyticsTracker.logError(IllegalStateException("Trying to switch to null sender country"))
        else {
            val senderCurrency = senderCountry.currency
            sharedPreferences.setSenderCurrency(senderCurrency)
            // Makes sure the preview flow exists before the quote request below; this does nothing
            // when configuration already created it.
            createSharedFlow(moneyTransferData)
            setSenderCountry(moneyTransferData, senderCountry)

            val countryName = countryNameRepository.getCountryName(senderCountry.isoCode)
            toViewWithState {
                showCountry("S", senderCountry, countryName)
                // Requests a new quote in the sender direction using the sender amount the view
                // currently holds, because a new currency changes the fee, rate and recipient
                // amount.
                onAmountChanged("S", getSenderAmount())
            }
        }
    }

    /**
     * Recipient counterpart of switchSenderCountry. It also shows a fresh list of delivery methods
     * for the new country, with the mapper's default already chosen.
     */
    private fun switchRecipientCountry(
        moneyTransferData: MoneyTransferData,
        recipientCountry: MoneyTransferCountry?
    ) {
        if (recipientCountry == null)
            analyticsTracker.logError(IllegalStateException("Trying to switch to null recipient country"))
        else {
            sharedPreferences.setRecipientCountry(recipientCountry.isoCode)
            sharedPreferences.setRecipientCurrency(recipientCountry.currency)
            setRecipientCountry(moneyTransferData, recipientCountry)

            val deliveryMethodUi = transferMethodsMapper.getDeliveryMethodUiModels(recipientCountry)
            // Passing null as the type lets the mapper pick its default, whatever delivery method
            // is stored in the data.
            val defaultDeliveryMethod =
                transferMethodsMapper.findDeliveryMethodUiModel(null, deliveryMethodUi)
            createSharedFlow(moneyTransferData)
            val countryName = countryNameRepository.getCountryName(recipientCountry.isoCode)
            toViewWithState {
                showCountry(
                    "R",
                    recipientCountry, countryName
                )
                showDeliveryMethods(deliveryMethodUi, defaultDeliveryMethod)
                onAmountChanged(
                    "S",
                    getSenderAmount()
                )
            }
        }
    }

    /**
     * Handles the rate alert entry. It logs the tap and sets the menu flag even when configuration
     * is null, then offers every sender and recipient currency on both sides, preselecting the
     * stored currencies.
     */
    override fun showConfiguration(configuration: Configuration?) {
        analyticsTracker.trackEvent(AnalyticsTrackerEvent.Builder().eventName("smt_rate_alerts_icon_tap").build())
        sharedPreferences.setRalviLorMenuClicked()
        if (configuration == null) return

        val sCountries = configuration.senderCountries
        val rCountries = configuration.recipientCountries
        val allCountries = sCountries + rCountries
        // Example: sender currencies EUR and GBP with recipient currencies GBP, INR and PHP give
        // EUR, GBP, INR, PHP, with duplicates removed and the list sorted.
        val allCurrencies = allCountries.toSet()
            .map { it.currency }
            .distinct()
            .sorted()

        toViewWithState {
            showRateAlert(
                RateAlertConfiguration(
                    "MoneyTransferRalviLorRepository",
                    allCurrencies,
                    allCurrencies,
                    sharedPreferences.getSenderCurrency(),
                    sharedPreferences.getRecipientCurrency()
                )
            )
        }
    }

    /**
     * Uses the configuration the caller already holds. Otherwise it shows progress, fetches the
     * configuration and passes any failure to onError. A null data object is replaced by a new
     * instance in applyConfiguration.
     */
    override fun showDataWithConfiguration(moneyTransferData: MoneyTransferData?, configuration: Configuration?) {
        if (configuration != null) {
            applyConfiguration(moneyTransferData, configuration)
            return
        }
        toViewWithState { showProgress() }

        launch {
            runCatching {
                moneyTransferRepository.getConfiguration()
            }
                .onSuccess {
                    applyConfiguration(moneyTransferData, it)
                }
                .onFailure {
                    onError(it)
                }
        }
    }

    /**
     * Continue action: it saves the current sender amount for the next visit, then routes by the
     * paymentOptionType stored in the data. valueOf throws IllegalArgumentException when that
     * value matches no PaymentMethodType name.
     */
    override fun showTermsAcceptance(
        moneyTransferData: MoneyTransferData,
        shouldIncCustomerAcceptTerms: Boolean
    ) {
        limitAmountSent(moneyTransferData)
        routePaymentMethod(
            moneyTransferData,
            PaymentMethodType.valueOf(moneyTransferData.requireParamValue("paymentOptionType")),
            shouldIncCustomerAcceptTerms
        )
    }

    override fun closeScreen() {
        toViewWithState { hideAnnouncements() }
    }

    /**
     * Stores the chosen delivery method and shows it. Only an Enabled method triggers a new quote;
     * any other method is still handed to the validator, which shows the error of a Disabled one.
     */
    override fun onDeliveryMethodChanged(data: MoneyTransferData,
                                         deliveryMethod: DeliveryMethodUiModel) {
        onDeliveryMethodSelected(data, deliveryMethod)
        toViewWithState {
            showDeliveryMethodSelected(deliveryMethod)
            setSendButtonVisible(false)
        }

        if (deliveryMethod.status is DeliveryMethodUiModel.DeliveryStatus.Enabled) {
            createSharedFlow(data)
            toViewWithState {
                onAmountChanged("S", getSenderAmount())
            }
        }
    }

    /**
     * Stores and shows the chosen payment method, then requests a new quote with the view's sender
     * amount.
     */
    override fun onPaymentMethodChanged(data: MoneyTransferData,
                                        paymentMethod: PaymentMethodUiModel) {
        onPaymentMethodSelected(data, paymentMethod)
        toViewWithState {
            showPaymentMethodSelection(paymentMethod)
            setFeesVisible(false)
            onAmountChanged("S", getSenderAmount())
        }
    }

    /**
     * A cleared field is quoted as zero in its own direction, not as null.
     */
    override fun onAmountCleared(amountDirection: String) {
        onAmountChanged(amountDirection, BigDecimal.ZERO)
    }

    /**
     * Feeds the terms checkbox into the validator; this field only takes part in validation when
     * the configuration required terms acceptance.
     */
    override fun setCheckboxChecked(isChecked: Boolean) {
        formValidator?.setValue(ViewIds.acceptTermsField, isChecked)
    }

    /**
     * The validator is built before the preview flow and before the country loads, so the first
     * quote and the delivery checks find it in place.
     */
    private fun applyConfiguration(data: MoneyTransferData?, configuration: Configuration) {
        // Without data a fresh MoneyTransferData is created, and the view, the preview flow and
        // both country loads all share this one instance.
        val moneyTransferData = data ?: MoneyTransferData.newInstance()
        createFormValidation(configuration.shouldIncCustomerAcceptTerms)
        toViewWithState {
            showConfiguration(configuration)
            showTransferSummary(moneyTransferData)
            // The first defaults shown are the BANK delivery method and the DEBIT_CARD payment
            // method; the country loads replace them once they resolve.
            val availablePaymentOptions = transferMethodsMapper.toDeliveryMethodUiModel(PaymentInstrumentType.BANK)
            val paymentMethodIcon = transferMethodsMapper.toPaymentMethodUiModel(PaymentMethodType.DEBIT_CARD)
            showDefaultMethods(availablePaymentOptions, paymentMethodIcon)
        }
        createSharedFlow(moneyTransferData)
        // The sender and recipient loads each launch their own coroutine, so their results may
        // arrive in either order.
        handleConfigurationSenderData(moneyTransferData)
        handleConfigurationRecipientData(moneyTransferData)
        // When terms are required, the terms agreement opens right away, and the validator also
        // waits for the checkbox.
        if (configuration.shouldIncCustomerAcceptTerms) {
            toViewWithState {
                openAgreement(
                    LegalDisclosure.MoneyTransferDisclosure(MoneyTransferDocumentType.TERMS)
                )
            }
        }
        // setTermsSupported receives true only when there is more than one sender country; a
        // single country gives false.
        updateSenderCountriesCount(configuration.senderCountries.size)
    }

    private fun updateSenderCountriesCount(senderCountriesSize: Int) {
        toViewWithState { setTermsSupported(senderCountriesSize > 1) }
    }

    /**
     * Saves the senderAmount of the latest quote as a decimal string, which setInitialAmount can
     * restore on a later visit for the same currency.
     */
    private fun limitAmountSent(data: MoneyTransferData) {
        val senderAmount = data.getDecimalParam("senderAmount")
        sharedPreferences.setSenderAmount(getDecimalStringValue(senderAmount))
    }

    /**
     * Resolves the starting sender country from the data's country and currency and the stored
     * sender currency. It then sets the country, payment method and initial amount, and requests a
     * quote. A null country stops silently, and a failure is only logged rather than passed to
     * onError.
     */
    private fun handleConfigurationSenderData(moneyTransferData: MoneyTransferData) {
        val senderCountryIso = moneyTransferData.getParam("senderCountry")
        val senderCurrencyIso = moneyTransferData.getParam("senderCurrency")

        launch {
            runCatching {
                moneyTransferCountriesRepository.getSenderCountry(
                    senderCountryIso,
                    senderCurrencyIso,
                    sharedPreferences.getSenderCurrency()
                )
            }
                .onSuccess { senderCountry ->
                    senderCountry ?: return@onSuccess
                    setSenderCountryData(
                        senderCountry,
                        countryNameRepository.getCountryName(senderCountry.isoCode),
                        moneyTransferData
                    )
                    setPaymentMethod(senderCountry, moneyTransferData)
                    setInitialAmount(senderCountry, moneyTransferData)
                    toViewWithState { onAmountChanged("S", getSenderAmount()) }
                }
                .onFailure {
                    // The log message carries the three inputs of the failed lookup.
                    analyticsTracker.logError(
                        IllegalStateException(
                            "Failed to load sender country with data: $senderCountryIso $senderCurrencyIso ${sharedPreferences.getSenderCurrency()}"
                        )
                    )
                }
        }
    }

    /**
     * Writes the sender country and currency into the data, sets the sender dial prefix, and
     * updates the sender amount filter for this currency.
     */
    private fun setSenderCountry(
        moneyTransferData: MoneyTransferData,
        senderCountry: MoneyTransferCountry
    ) {
        moneyTransferData.apply {
            putParam("senderCountry", senderCountry.isoCode)
            putParam("senderCurrency", senderCountry.currency)
        }
        setAmountInputField("S", senderCountry.currency)
        moneyTransferData.setSenderDialPrefix(senderCountry.dialPrefix)
    }

    private fun setSenderCountryData(
        senderCountry: MoneyTransferCountry,
        senderCountryTranslatedName: String,
        moneyTransferData: MoneyTransferData
    ) {
        setSenderCountry(moneyTransferData, senderCountry)
        toViewWithState {
            showCountry("S", senderCountry, senderCountryTranslatedName)
        }
    }

    /**
     * Shows the sender country's pay-with methods with one of them preselected; when there are no
     * options, an error is logged and nothing is shown.
     */
    private fun setPaymentMethod(
        senderCountry: MoneyTransferCountry,
        moneyTransferData: MoneyTransferData
    ) {
        val payWithOptions = senderCountry.paymentOptions
        if (payWithOptions.isNullOrEmpty()) {
            analyticsTracker.logError(
                IllegalStateException("Missing 'Pay With' methods for sender country ${senderCountry.isoCode}")
            )
            return
        }

        val paymentMethods = transferMethodsMapper.getPayWithPaymentMethods(payWithOptions)

        // payWithOptions is not empty at this point, so index 0 exists and acts as the last
        // fallback in resolvePaymentOption.
        val payWithOption = resolvePaymentOption(moneyTransferData, payWithOptions[0])
        val selected = transferMethodsMapper.findPaymentMethodUiModel(
            payWithOption,
            paymentMethods
        )

        toViewWithState {
            showSelectedPaymentMethods(paymentMethods, selected)
        }
    }

    /**
     * An amount already in the data wins. Otherwise the saved amount is restored only when the
     * stored sender currency equals this country's currency. Example: a saved "150.00" with stored
     * EUR and an EUR country shows 150.00; with a GBP country, no amount is set.
     */
    private fun setInitialAmount(
        senderCountry: MoneyTransferCountry,
        moneyTransferData: MoneyTransferData
    ) {
        val amount = moneyTransferData.getDecimalParam("senderAmount")
        if (amount != null) {
            setSenderAmountView(amount)
            return
        }
        val isSameCurrency = senderCountry.currency == sharedPreferences.getSenderCurrency()
        val sendingAmount = sharedPreferences.getSenderAmount()
        if (isSameCurrency && !sendingAmount.isNullOrEmpty()) {
            setSenderAmountView(BigDecimal(sendingAmount))
        }
    }

    private fun setSenderAmountView(bigDecimal: BigDecimal) {
        toViewWithState { setSenderAmount(bigDecimal) }
    }

    /**
     * Returns the data's paymentOptionType if present, else the pay-with method saved in
     * preferences, else the fallback passed in.
     */
    private fun resolvePaymentOption(
        moneyTransferData: MoneyTransferData,
        paymentOption: String
    ): String {
        val savedMoneyTransferOption = moneyTransferData.getParam("paymentOptionType")
            ?: sharedPreferences.getPayWithMethod()
        return savedMoneyTransferOption ?: paymentOption
    }

    /**
     * Recipient counterpart of handleConfigurationSenderData, using the stored recipient country
     * as the third input. It ends by showing the delivery methods and requesting a quote.
     */
    private fun handleConfigurationRecipientData(moneyTransferData: MoneyTransferData) {
        val defaultRecipientCountryIso =
            moneyTransferData.getParam("recipientCountry")
        val defaultRecipientCurrencyIso =
            moneyTransferData.getParam("recipientCurrency")

        launch {
            runCatching {
                moneyTransferCountriesRepository.getRecipientCountry(
                    defaultRecipientCountryIso, defaultRecipientCurrencyIso,
                    sharedPreferences.getRecipientCountry()
                )
            }
                .onSuccess { recipientCountry ->
                    recipientCountry ?: return@onSuccess
                    setRecipientCountryData(
                        recipientCountry,
                        countryNameRepository.getCountryName(recipientCountry.isoCode),
                        moneyTransferData
                    )
                    setDeliveryMethodData(recipientCountry, moneyTransferData)
                    toViewWithState { onAmountChanged("S", getSenderAmount()) }
                }
                .onFailure {
                    analyticsTracker.logError(
                        IllegalStateException(
                            "Failed to load recipient country with data: $defaultRecipientCountryIso $defaultRecipientCurrencyIso ${sharedPreferences.getRecipientCountry()}"
                        )
                    )
                }
        }
    }

    /**
     * Writes the recipient country and currency, updates the recipient amount filter, and sets the
     * recipient dial prefix.
     */
    private fun setRecipientCountry(
        moneyTransferData: MoneyTransferData,
        recipientCountry: MoneyTransferCountry
    ) {
        moneyTransferData.apply {
            putParam("recipientCountry", recipientCountry.isoCode)
            putParam("recipientCurrency", recipientCountry.currency)
        }
        setAmountInputField("R", recipientCountry.currency)
        moneyTransferData.setDialPrefix(recipientCountry.dialPrefix)
    }

    private fun setRecipientCountryData(
        recipientCountry: MoneyTransferCountry,
        senderCountryTranslatedName: String,
        moneyTransferData: MoneyTransferData
    ) {
        setRecipientCountry(moneyTransferData, recipientCountry)
        toViewWithState {
            showCountry("R", recipientCountry, senderCountryTranslatedName)
        }
    }

    /**
     * Shows the recipient country's delivery methods, preselecting the mapper's match for the type
     * stored in the data, which may be null.
     */
    private fun setDeliveryMethodData(
        recipientCountry: MoneyTransferCountry,
        moneyTransferData: MoneyTransferData
    ) {
        val deliveryMethods =
            transferMethodsMapper.getDeliveryMethodUiModels(recipientCountry)
        val deliveryMethodType =
            moneyTransferData.getParam("deliveryMethodType")
        val defaultDeliveryMethod =
            transferMethodsMapper.findDeliveryMethodUiModel(deliveryMethodType, deliveryMethods)

        toViewWithState {
            showDeliveryMethods(deliveryMethods, defaultDeliveryMethod)
        }
    }

    /**
     * Keeps the payment type in the data and its value in preferences, where resolvePaymentOption
     * reads it on a later visit.
     */
    override fun onPaymentMethodSelected(
        moneyTransferData: MoneyTransferData,
        paymentMethod: PaymentMethodUiModel
    ) {
        val paymentOptionType = paymentMethod.type
        moneyTransferData.setPaymentMethod(paymentOptionType)
        // Save the payment option for the next time the user opens the transfer screen
        sharedPreferences.setPayWithMethod(paymentOptionType.value)
    }

    /**
     * Keeps the delivery type, operator and processing time in the data, and hands the method to
     * the validator, whose delivery field is valid only for an Enabled status.
     */
    override fun onDeliveryMethodSelected(
        moneyTransferData: MoneyTransferData,
        deliveryMethod: DeliveryMethodUiModel
    ) {
        val type = deliveryMethod.type
        moneyTransferData.setDeliveryMethod(type)

        // CARD and MOBILE keep the method's operator name, while BANK removes any operator left
        // over from an earlier choice.
        when(type) {
            PaymentInstrumentType.CARD, PaymentInstrumentType.MOBILE ->
                moneyTransferData.putParam("remittanceOperator", deliveryMethod.operatorName)
            PaymentInstrumentType.BANK ->
                moneyTransferData.removeParam("remittanceOperator")
        }

        moneyTransferData.putParam("deliveryProcessTime", deliveryMethod.processingTime)
        formValidator?.setValue(ViewIds.deliveryMethodField, deliveryMethod)
    }

    /**
     * After each quote, looks up the recipient country again and re-validates the stored delivery
     * type against that country's current methods. A missing country, a missing recipientCountry
     * param or a failed lookup leaves the field unchanged.
     */
    private suspend fun validateSelectedDeliveryMethod(data: MoneyTransferData) {
        runCatching {
            moneyTransferCountriesRepository.findCountryByIsoCode(
                MoneyTransferCountry.MoneyTransferCountryType.RECIPIENT_COUNTRIES,
                data.requireParamValue("recipientCountry")
            )
        }.onSuccess { country ->
            country ?: return@onSuccess
            // A stored type that the country no longer offers yields null, which fails the
            // delivery field validation.
            formValidator?.setValue(
                ViewIds.deliveryMethodField,
                findSelectedDeliveryMethod(data.getParam("deliveryMethodType"), country)
            )
        }
    }

    /**
     * Compares the stored type string with each method's type.value and returns the first match,
     * or null when nothing matches.
     */
    private fun findSelectedDeliveryMethod(
        selectedDeliveryMethod: String?,
        country: MoneyTransferCountry
    ): DeliveryMethodUiModel? =
        transferMethodsMapper.getDeliveryMethodUiModels(country)
            .firstOrNull { selectedDeliveryMethod == it.type.value }

    /**
     * Looks up the currency and applies a DecimalInputFilter built with the currency's decimal
     * places to the amount field of the given side ("S" or "R"). An unknown currency or a failed
     * lookup leaves the filter unchanged.
     */
    private fun setAmountInputField(inputFieldType: String, isoCode: String) {
        launch {
            runCatching {
                currencyRepository.getCurrencyByCode(isoCode)
            }
                .onSuccess { currency ->
                    currency?.let {
                        val maxAmount = DecimalInputFilter(
                            10,
                            it.decimalPlaces
                        )
                        toViewWithState {
                            applyAmountInputFilter(inputFieldType, maxAmount)
                        }
                    }
                }
        }
    }

    /**
     * Builds a new validator each time configuration is applied and collects its state, so
     * setEnabled follows the combined result of all registered fields.
     */
    private fun createFormValidation(shouldIncCustomerAcceptTerms: Boolean) {
        val validator = FlowFormValidator
                .Builder(debounceTimeout = 0L)
                .addValidatedField(
                    ViewIds.amountField,
                    { isValid: Boolean? -> isValid == true },
                    null
                )
                .addValidatedField(
                    ViewIds.deliveryMethodField,
                    { deliveryMethod: DeliveryMethodUiModel? ->
                        deliveryMethod?.status is DeliveryMethodUiModel.DeliveryStatus.Enabled
                    }
                ) { deliveryMethod: DeliveryMethodUiModel?, isValid: Boolean ->
                    if (!isValid) {
                        // Only a Disabled status carries an error message to show; a null method
                        // or any other status stays silent.
                        val deliveryOptionState = deliveryMethod?.status
                        if (deliveryOptionState is DeliveryMethodUiModel.DeliveryStatus.Disabled)
                            displayErrorMessage(deliveryOptionState.errorMessage)
                    }
                }
                .addAcceptTermsField(shouldIncCustomerAcceptTerms)
                .build()
        formValidator = validator
        collectFlow(
            validator.validationState.onEach { isEnabled ->
                toViewWithState { setEnabled(isEnabled) }
            }
        )
    }

    /**
     * Adds the terms field only when terms acceptance is required; otherwise it returns the
     * builder unchanged.
     */
    private fun FlowFormValidator.Builder.addAcceptTermsField(
        shouldIncCustomerAcceptTerms: Boolean
    ): FlowFormValidator.Builder =
        if (shouldIncCustomerAcceptTerms) {
            addValidatedField(
                ViewIds.acceptTermsField,
                { isAccepted: Boolean? -> isAccepted == true },
                null
            )
        } else {
            this
        }

    /**
     * Error messages get two lines, unlike the one-line limit message.
     */
    private fun displayErrorMessage(errorMessage: String) {
        toViewWithState {
            showErrorMessage(errorMessage)
            setMaxLines(2)
        }
    }

    /**
     * Native continuation: it accepts the terms first when required, then fetches the recipient
     * and sender field configuration for the chosen corridor. It saves two flags from that result
     * and maps the sender fields into the data before the recipient step is shown.
     */
    private fun continueToMoneyTransferNativeFlow(
        moneyTransferData: MoneyTransferData,
        shouldIncCustomerAcceptTerms: Boolean
    ) {
        // The params are read before launching, so the request uses the values present at the time
        // of the call. If any of the four required ones is null, !! throws inside runCatching and
        // the error ends in onError.
        val destinationCountryCode = moneyTransferData
                .getParam("recipientCountry")
        val deliveryMethodType = moneyTransferData
                .getParam("deliveryMethodType")
        val recipientCurrency = moneyTransferData
                .getParam("recipientCurrency")
        val paymentOptionType = moneyTransferData
                .getParam("paymentOptionType")
        val operator = moneyTransferData.getParam("remittanceOperator")

        toViewWithState {
            showProgress()
        }

        launch {
            runCatching {
                // Terms acceptance runs inside the same runCatching as the recipient request, so a
                // failure there skips everything after it.
                if (shouldIncCustomerAcceptTerms) {
                    moneyTransferRepository.acceptTerms()
                }

                val nativeConfiguration = moneyTransferRecipientRepository.getRecipientsWithSenderFields(
                    destinationCountryCode!!, recipientCurrency!!,
                    deliveryMethodType!!,
                    paymentOptionType!!, operator
                )

                // Stores whether sender fields are needed and whether sending to a business is
                // available; a null availability counts as false.
                moneyTransferRecipientRepository.saveSenderAndRecipients(
                    SenderAndRecipientsListData(
                        nativeConfiguration.senderFields.isNotEmpty(),
                        nativeConfiguration.isSendToBusinessAvailable == true
                    )
                )

                nativeConfiguration
            }
                .onSuccess { senderAndRecipientsNativeConfiguration ->

                    val fields = senderAndRecipientsNativeConfiguration
                        .senderFields
                        .map {
                            paymentInstrumentFieldMapper.mapField(it)
                        }

                    moneyTransferData.setSenderFields(fields)

                    toViewWithState {
                        hideProgress()
                        resetForm()
                        showRecipientData(moneyTransferData)
                    }
                }
                .onFailure {
                    onError(it)
                }
        }
    }

    private fun routePaymentMethod(
        moneyTransferData: MoneyTransferData,
        paymentType: PaymentMethodType,
        shouldIncCustomerAcceptTerms: Boolean
    ) {
        // Routes by the mode the router returns for this payment type; NONE leaves the screen as
        // it is.
        when (moneyTransferEligibilityResolver.routeFor(paymentType)) {
            PresentationMode.NATIVE -> continueToMoneyTransferNativeFlow(moneyTransferData, shouldIncCustomerAcceptTerms)
            PresentationMode.WEB_VIEW -> openWebViewPayment(paymentType)
            PresentationMode.NONE -> {
                //no-op
            }
        }
    }

    /**
     * Only BANKWIRE has a web view path; each of the other listed types is logged as unsupported.
     */
    private fun openWebViewPayment(paymentOptionType: PaymentMethodType) {
        when (paymentOptionType) {
            PaymentMethodType.BANKWIRE -> toViewWithState { hideAnnouncements() }
            PaymentMethodType.CREDIT_CARD,
            PaymentMethodType.DEBIT_CARD,
            PaymentMethodType.ACH,
            PaymentMethodType.INSTANT_BANK_TRANSFER,
            PaymentMethodType.SOFORT,
            PaymentMethodType.PAYSAFECASH -> analyticsTracker.logError(
                    IllegalStateException("WebView is not support for payment option: ${paymentOptionType.value}")
            )
        }
    }

    /*
    *
    * The model that is send as parameter
    * to the preview request
    *
    * */
    private data class PreviewData constructor(val direction: String, val amount: BigDecimal?)
}
