/*
 * Drives the send-money confirmation screen, from showing the summary through sending, strong
 * customer authentication (SCA) and the final result. loadSummary first fetches the primary
 * account's currency, then fills the recipient, message, rate, amount, fee, total and disclaimer
 * rows. Each row's number is formatted by its own background currency lookup, so rows can fill in
 * any order. A transfer starts when a SendMoneySummaryConfiguration event arrives on the
 * subscribed bus. The send response either opens an SCA challenge, whose request and slip id the
 * view keeps for finalizeSendMoney, or goes through the status handling that ends in an error, a
 * scheduled-transfer message or a success screen, possibly with a levels disclaimer.
 */
package com.solvibex.skrillpayments.v2.ui.send.summary

import android.app.Activity
import android.content.Intent
import android.net.Uri
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.DataException
import com.solvibex.skrillpayments.core.data.repository.AccountRepository
import session.CurrencyRepository
import com.fenretia.wallet.levels.domain.repository.LevelsRepository
import com.solvibex.skrillpayments.core.data.repository.RemoteConfigRepository
import app.p2p.repository.SendMoneyRepository
import com.solvibex.skrillpayments.core.network.error.ErrorType
import session.SessionStorage
import com.solvibex.skrillpayments.utils.AccountUtils
import com.solvibex.skrillpayments.utils.AnalyticsEvents
import com.solvibex.skrillpayments.utils.PinFormatter
import com.solvibex.skrillpayments.v2.data.model.sca.ScaEvent
import com.solvibex.skrillpayments.v2.data.model.send.Fee
import com.solvibex.skrillpayments.v2.data.model.send.SendMoneyFinalizeRequest
import com.solvibex.skrillpayments.v2.data.model.sendcrypto.SendMoneyResponse
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.levels.helper.DisclaimerAction
import com.solvibex.skrillpayments.v2.ui.levels.helper.LevelsHelper
import app.vip.levels.LevelsInfo
import com.solvibex.skrillpayments.v2.ui.send.recipient.RecipientContact
import com.fenretia.wallet.utils.DecimalFormatter
import com.fenretia.wallet.utils.MoneyFormatter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Talks to SendMoneySummaryView only through runOnView. Every repository call here subscribes on
 * the io scheduler and observes on the Android main thread, and each resulting Disposable is
 * passed to addDisposable.
 */
class SendMoneySummaryPresenter(
    tracker: Tracker,
    private val sessionStorage: SessionStorage,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val currencyRepository: CurrencyRepository,
    private val sendMoneyRepository: SendMoneyRepository,
    private val accountRepository: AccountRepository,
    private val levelsRepository: LevelsRepository,
    private val levelsHelper: LevelsHelper
) : BasePresenter<SendMoneySummaryView>(tracker), SendMoneySummaryPresenterContract {

    /**
     * Each SendMoneySummaryConfiguration delivered by the event subscription starts a new transfer
     * through sendMoney, so a second delivered event sends a second transfer.
     */
    init {
        subscribeToEvent(
            SendMoneySummaryConfiguration::class.java,
            Consumer { ev -> sendMoney(ev) })
    }

    /**
     * The raw configuration is shown at once, before the account lookup finishes. Detail rows need
     * the primary account's currency id, so they are only filled after loadPrimaryAccount
     * succeeds. On failure handleError runs and none of the detail rows are filled.
     */
    override fun loadSummary(config: SendMoneySummaryConfiguration) {
        runOnView {
            it.showSummary(config)
        }

        AnalyticsEvents.track(tracker, "send_money_confirmation_preview")

        // show configuration
        val customerAccountDisposable: Disposable =
            accountRepository
                .loadPrimaryAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { baseWalletAccount ->
                        showConfigurationDetails(
                            config,
                            baseWalletAccount.currency.id
                        )
                    },
                    { throwable ->
                        handleError(throwable)
                    }
                )
        addDisposable(customerAccountDisposable)
    }

    /**
     * Sections are requested in a fixed order, but amount, fee, total and rate each format through
     * their own asynchronous currency lookup, so their text may arrive in any order. Amounts are
     * shown in the customer currency; crypto transfers also get a converted value in the account
     * currency.
     */
    private fun showConfigurationDetails(
        config: SendMoneySummaryConfiguration,
        accountCurrencyId: String
    ) {
        val recipientFullName = config.title
        val recipientAccount = config.subtitle
        val recipientInitials = config.recipientInitials
        val recipientPhotoUri = config.recipientPhotoUri
        val message = config.message
        val isCryptoTransfer = config.isCryptoTransfer
        val swapCurrencyId = config.customerCurrencyId

        val recipientCurrencyId = config.recipientCurrencyId
        val amountInCustomerCurrency = config.amountInCustomerCurrency
        val amountInRecipientCurrency = config.amountInRecipientCurrency
        val rate = config.fxRate
        val fee = config.feeAmount
        val total = config.totalAmount

        // show recipient details
        showRecipient(recipientFullName, recipientAccount, recipientInitials, recipientPhotoUri)
        // show message
        showMessage(message)

        if (isCryptoTransfer) {
            runOnView {
                it.showCryptoTransferInfo()
            }
        }

        // show rate if different currencies
        showConversionRate(swapCurrencyId, recipientCurrencyId, rate)

        // show amount in customer currency
        showCustomerAmount(
            amountInCustomerCurrency,
            amountInRecipientCurrency,
            swapCurrencyId,
            accountCurrencyId,
            recipientCurrencyId,
            rate,
            isCryptoTransfer
        )

        // show fee
        showFee(fee, rate, swapCurrencyId, accountCurrencyId, isCryptoTransfer)

        // show total
        showTotal(total, rate, swapCurrencyId, accountCurrencyId, isCryptoTransfer)

        // show disclaimer that higher fee may apply
        showFeeDisclaimer(config)

        // NSP Fees
        handleFee(config)

        // Email-type recipients get the email-specific notice and every other contact type gets
        // the generic one; nothing is shown when the notice flag is off.
        if (config.isRecipientNoticeEnabled) {
            runOnView {
                if (config.recipient.type == RecipientContact.ContactType.EMAIL) {
                    it.showEmailRecipientNotice()
                } else {
                    it.showRecipientNotice()
                }
            }
        }
    }

    private fun showRecipient(
        recipientFullName: String?,
        recipientAccount: String?,
        recipientInitials: String?,
        recipientPhotoUri: Uri?
    ) {
        // show account
        runOnView {
            it.showRecipient(recipientFullName, recipientAccount, recipientInitials, recipientPhotoUri)
        }
        // The subtitle is still passed to showRecipient first, then hidden separately when it is
        // null or empty.
        if (recipientAccount.isNullOrEmpty()) {
            runOnView {
                it.hideRecipientSubtitle()
            }
        }
    }

    /**
     * A null or empty message hides the message row, so the view never receives an empty message
     * text.
     */
    private fun showMessage(message: String?) {
        // show/hide message and set message text
        if (message.isNullOrEmpty()) {
            runOnView {
                it.setMessageVisible(false)
            }
        } else {
            runOnView {
                it.setMessageVisible(true)
                it.setMessage(message)
            }
        }
    }

    private fun showConversionRate(
        customerCurrencyId: String,
        recipientCurrencyId: String,
        rate: BigDecimal
    ) {
        // The rate row appears only when the customer and recipient currency ids differ. For EUR
        // to GBP at a rate of 0.85, the text reads "EUR", the formatted 1, "=", "GBP" and the
        // formatted 0.85, each side using its own currency's decimal places.
        if (customerCurrencyId != recipientCurrencyId) {
            runOnView { it.setConversionRateVisible(true) }
            // get currency decimals
            val primaryFormatDisposable =
                formatAmountSingle(BigDecimal.ONE, customerCurrencyId)
                    .zipWith(
                        formatAmountSingle(rate, recipientCurrencyId),
                        BiFunction<String, String, AmountPair> { a, b ->
                            AmountPair(
                                a,
                                b
                            )
                        }
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { dataHolder ->
                            runOnView {
                                it.setConversionRate(
                                    String.format(
                                        "%s %s = %s %s",
                                        customerCurrencyId,
                                        dataHolder.primaryAmount,
                                        recipientCurrencyId,
                                        dataHolder.secondaryAmount
                                    )
                                )
                            }
                        },
                        { throwable ->
                            handleError(throwable)
                        }
                    )
            addDisposable(primaryFormatDisposable)
        } else {
            runOnView {
                it.setConversionRateVisible(false)
            }
        }
    }

    private fun showCustomerAmount(
        amountInCustomerCurrency: BigDecimal,
        amountInRecipientCurrency: BigDecimal,
        swapCurrencyId: String?,
        accountCurrencyId: String,
        recipientCurrencyId: String,
        rate: BigDecimal,
        isCryptoTransfer: Boolean
    ) {
        // show selected amount
        showSelectedAmount(amountInCustomerCurrency, swapCurrencyId)
        // check if should show user currency amount (for crypto or different currencies transfer)
        if (isCryptoTransfer) {
            // For crypto the converted value is computed here rather than taken from the
            // configuration. For example, 0.01 units at a rate of 30000 gives 300, shown in the
            // account currency; amountInRecipientCurrency is not used on this path.
            val convertedAmount =
                amountInCustomerCurrency.multiply(rate)
            showConvertedAmount(convertedAmount, accountCurrencyId)
        } else {
            // For non-crypto transfers nothing is multiplied; the configured recipient amount is
            // shown only when the two currencies differ.
            if (swapCurrencyId != recipientCurrencyId) {
                showConvertedAmount(amountInRecipientCurrency, recipientCurrencyId)
            }
        }
    }

    private fun showFee(
        fee: BigDecimal,
        rate: BigDecimal,
        swapCurrencyId: String,
        accountCurrencyId: String,
        isCryptoTransfer: Boolean
    ) {
        // show fee
        showFeeAmount(fee, swapCurrencyId)
        // check if should show user currency amount (for crypto transfer)
        if (isCryptoTransfer) {
            // The same conversion as the amount row: the fee times the rate, labelled with the
            // account currency, and only for crypto transfers.
            val convertedFeeAmount =
                fee.multiply(rate)
            showFeeConvertedAmount(convertedFeeAmount, accountCurrencyId)
        }
    }

    private fun showTotal(
        total: BigDecimal,
        rate: BigDecimal,
        swapCurrencyId: String,
        accountCurrencyId: String,
        isCryptoTransfer: Boolean
    ) {
        // show total
        showTotalAmount(total, swapCurrencyId)
        // check if should show user currency amount (for crypto transfer)
        if (isCryptoTransfer) {
            // The total is converted with the same rate and shown in the account currency, so the
            // amount, fee and total rows stay consistent for crypto transfers.
            val convertedTotalAmount =
                total.multiply(
                    rate
                )
            showTotalConvertedAmount(convertedTotalAmount, accountCurrencyId)
        }
    }

    /**
     * The higher-fee disclaimer needs all three: the configuration flag, a non-crypto transfer and
     * a non-default fee. Fee details are shown whatever those checks decide.
     */
    private fun showConfigurationState(
        showFeeOfferDisclaimer: Boolean,
        configuration: SendMoneySummaryConfiguration
    ) {
        if (configuration.isHigherFeeDisclaimerEnabled && !configuration.isCryptoTransfer) {
            if (showFeeOfferDisclaimer) {
                runOnView {
                    it.showHigherFeeDisclaimer()
                }
            }
        }
        runOnView {
            it.showFeeDetails(configuration)
        }
    }

    /**
     * Unlike showConfigurationState, the higher-fee disclaimer is shown here with no checks,
     * followed by the fee details.
     */
    private fun showConfigAndPending(
        configuration: SendMoneySummaryConfiguration
    ) {
        runOnView {
            it.showHigherFeeDisclaimer()
            it.showFeeDetails(configuration)
        }
    }

    /**
     * The fee-rate info takes precedence over the notice when both flags are set; with neither
     * flag set, nothing is shown from here. Both branches pass the fixed text "1.45%" and go
     * through showConfigAndPending, which makes its own runOnView call.
     */
    private fun showFeeDisclaimer(
        config: SendMoneySummaryConfiguration
    ) {
        when {
            config.isFeeRateInfoEnabled -> {
                runOnView {
                    showConfigAndPending(config)
                    it.showFeeRateInfo(
                        "1.45%"
                    )
                }
            }
            config.isFeeRateNoticeEnabled -> {
                runOnView {
                    showConfigAndPending(config)
                    it.showFeeRateNotice(
                        "1.45%"
                    )
                }
            }
        }
    }

    /**
     * Loading stays visible on success, because handleSendResponse and the later steps decide when
     * to hide it. On error it is hidden before the error is mapped to a message.
     */
    private fun sendMoney(event: SendMoneySummaryConfiguration) {
        runOnView { view -> view.showLoading() }
        val sendMoneyDisposable =
            sendMoneyRepository.sendMoney(
                event.recipient,
                event.recipientCurrencyId,
                event.recipientId,
                event.amountInRecipientCurrency,
                event.message
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { sendMoneyResponse ->
                        handleSendResponse(
                            sendMoneyResponse,
                            event.recipientFullName,
                            MoneyFormatter.format(event.amountInRecipientCurrency, event.recipientCurrencyId),
                            event.isCryptoTransfer
                        )
                    },
                    { throwable ->
                        runOnView {
                            it.hideLoading()
                        }
                        handleSendError(throwable)
                    }
                )
        addDisposable(sendMoneyDisposable)
    }

    /**
     * Called after the SCA challenge with the slip id and request the view kept. The response
     * status goes straight to handleTransferStatus, so a missing or FAILED status shows the generic
     * error and any other status other than SCHEDULED leads to checkLevels.
     */
    override fun finalizeSendMoney(
        slipId: String,
        sendMoneyFinalizeRequest: SendMoneyFinalizeRequest,
        recipientFullName: String?,
        recipientCurrencyId: String, amountInRecipientCurrency: BigDecimal,
        isCryptoTransfer: Boolean
    ) {
        runOnView { view -> view.showLoading() }
        val sendMoneyDisposable =
            sendMoneyRepository.finalizeTransfer(slipId, sendMoneyFinalizeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { sendMoneyResponse ->
                        handleTransferStatus(
                            sendMoneyResponse.status,
                            sendMoneyResponse.receiveMoneyUrl,
                            recipientFullName,
                            MoneyFormatter.format(amountInRecipientCurrency, recipientCurrencyId),
                            isCryptoTransfer
                        )
                    },
                    { throwable ->
                        runOnView {
                            it.hideLoading()
                        }
                        handleSendError(throwable)
                    }
                )
        addDisposable(sendMoneyDisposable)
    }

    /**
     * Anything that is not a DataException counts as UNKNOWN and shows the generic error. The cast
     * in the risk-provider branch holds, because that error type can only come from a
     * DataException.
     */
    private fun handleSendError(throwable: Throwable) {
        val errorType = if (throwable is DataException) throwable.errorType else ErrorType.UNKNOWN
        when (errorType) {
            ErrorType.NOT_ENOUGH_BALANCE -> runOnView {
                it.showNotEnoughBalanceError()
            }
            ErrorType.RECIPIENT_CANNOT_RECEIVE_PAYMENTS -> runOnView {
                it.showRecipientCannotReceivePaymentsError()
            }
            ErrorType.LOCKED_REQUEST_ID_DOCUMENTS -> runOnView {
                it.showLockedRequestIdDocumentsError()
            }
            ErrorType.RISK_PROVIDER_ERROR -> runOnView {
                it.showRiskProviderError(throwable as DataException)
            }
            else -> runOnView {
                it.showGenericError()
            }
        }
    }

    /**
     * A null or FAILED status, or SCA_CHALLENGE without an scaEvent, hides loading and shows the
     * generic error. A valid SCA challenge hands off to showScaChallenge, and every other status
     * goes to handleTransferStatus.
     */
    private fun handleSendResponse(
        sendMoneyResponse: SendMoneyResponse,
        recipientFullName: String?,
        formattedAmount: String,
        isCryptoTransfer: Boolean
    ) {
        when (sendMoneyResponse.status) {
            null -> {
                runOnView {
                    it.hideLoading()
                    it.showGenericError()
                }
            }
            "SCA_CHALLENGE" -> {
                val scaEvent = sendMoneyResponse.scaEvent
                if (scaEvent != null) {
                    showScaChallenge(scaEvent, sendMoneyResponse.id)
                } else {
                    runOnView {
                        it.hideLoading()
                        it.showGenericError()
                    }
                }
            }
            "FAILED" -> runOnView {
                it.hideLoading()
                it.showGenericError()
            }
            else -> runOnView {
                handleTransferStatus(
                    sendMoneyResponse.status,
                    sendMoneyResponse.receiveMoneyUrl,
                    recipientFullName,
                    formattedAmount,
                    isCryptoTransfer
                )
            }
        }
    }

    private fun handleTransferStatus(
        status: String?,
        receiveMoneyUrl: String?,
        recipientFullName: String?,
        formattedAmount: String,
        isCryptoTransfer: Boolean
    ) {
        // A missing or FAILED status shows the generic error. Any other status other than SCHEDULED
        // counts as completed and moves on to the levels check.
        when (status) {
            "SCHEDULED" -> {
                runOnView {
                    it.hideLoading()
                }
                // Blank values count as missing, which is what backs the !! below. For example, a
                // link with a blank name leads to showScheduledTransferWithLink with the formatted
                // amount and the link, and a name with no link names the recipient without a link.
                val hasRequestMoneyUrl = !receiveMoneyUrl.isNullOrBlank()
                val hasRecipientFullName = !recipientFullName.isNullOrBlank()
                runOnView {
                    when {
                        (!hasRequestMoneyUrl && !hasRecipientFullName) -> it.showScheduledTransfer()
                        (!hasRequestMoneyUrl) -> it.showScheduledTransferToRecipient(recipientFullName!!)
                        (!hasRecipientFullName) -> it.showScheduledTransferWithLink(
                            formattedAmount,
                            receiveMoneyUrl!!
                        )
                        else -> it.showScheduledTransferToRecipientWithLink(
                            recipientFullName!!,
                            formattedAmount,
                            receiveMoneyUrl!!
                        )
                    }
                }
            }
            null, "FAILED" -> runOnView {
                it.hideLoading()
                it.showGenericError()
            }
            else -> {
                // Loading is left visible here and hidden by checkLevels on each of its paths.
                checkLevels(isCryptoTransfer)
            }
        }
    }

    /**
     * The SCA event is wrapped in a finalize request, and the view keeps it together with the slip
     * id, because finalizeSendMoney must be called later with both. The challenge is started for
     * the customer's country from the session.
     */
    private fun showScaChallenge(
        scaEvent: ScaEvent,
        id: String?
    ) {
        val newEvent = SendMoneyFinalizeRequest(scaEvent)
        runOnView {
            it.hideLoading()
            it.setFinalizeRequest(newEvent)
            it.setSlipId(id)
            it.startScaChallenge(sessionStorage.customerCountryId())
        }
    }

    /**
     * Only request code 1000 is handled. RESULT_OK, RESULT_CANCELED and result code 10 map to the
     * view's ok, cancelled and error callbacks; every other result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1000) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    runOnView {
                        it.onActivityResultOk()
                    }
                }
                Activity.RESULT_CANCELED -> {
                    runOnView {
                        it.onActivityResultCanceled()
                    }
                }
                10 -> {
                    // show error
                    runOnView {
                        it.onActivityResultError()
                    }
                }
            }
        }
    }

    override fun onConfirmClicked(configuration: SendMoneySummaryConfiguration) {
        configure(configuration)
    }

    /**
     * The deposit screen opens and the tap event is tracked on every click. A second event is
     * tracked only when the fee reports isNotDefault.
     */
    override fun onDepositClicked(fee: Fee) {
        runOnView { it.openDeposit() }

        AnalyticsEvents.track(tracker, "send_money_confirmation_deposit_tapped")

        if (fee.isNotDefault()) {
            AnalyticsEvents.track(tracker, "send_money_confirmation_nsp_deposit_tap")
        }
    }

    /**
     * Opens the fixed fees information page through the view.
     */
    override fun onFeesInfoClicked() {
        runOnView {
            it.openUrl("https://www.wallet.example/en/siteinformation/fees/")
        }
    }

    /**
     * The disclaimer and its analytics event need a non-crypto transfer, a non-default fee, and
     * both the default percent and the default minimum. If either value is null, nothing is shown
     * or tracked.
     */
    private fun maybeLogNspDisclaimer(
        showFeeOfferDisclaimer: Boolean,
        isCryptoTransfer: Boolean,
        defaultPercent: BigDecimal?,
        defaultMinAmount: BigDecimal?
    ) {
        if (!isCryptoTransfer && showFeeOfferDisclaimer && defaultPercent != null && defaultMinAmount != null) {
            logNspDisclaimer(
                defaultPercent.toString(), defaultMinAmount.toString()
            )
        }
    }

    /**
     * The tracking event fires every time the disclaimer is shown, and the values arrive as
     * BigDecimal.toString output; for example, 1.50 stays "1.50".
     */
    private fun logNspDisclaimer(defaultPct: String, defaultMin: String) {
        AnalyticsEvents.track(tracker, "send_money_confirmation_nsp_discl")
        runOnView {
            it.showNonStandardFeeDisclaimer(defaultPct, defaultMin)
        }
    }

    /**
     * Without a fee object this path does nothing, so neither the fee details nor the non-standard
     * fee disclaimer come from here. Otherwise the non-default check is computed once and shared
     * by both steps.
     */
    private fun handleFee(config: SendMoneySummaryConfiguration) {
        val fee = config.fee

        fee?.let {
            val defaultPct = fee.defaultPercent
            val defaultMin = fee.defaultMinAmount
            val showFeeOfferDisclaimer = isNonDefaultFee(fee)
            showConfigurationState(showFeeOfferDisclaimer, config)
            maybeLogNspDisclaimer(
                showFeeOfferDisclaimer, config.isCryptoTransfer, defaultPct, defaultMin
            )
        }
    }

    /**
     * The amount is rounded HALF_UP to the currency's decimal places, parsed back into a
     * BigDecimal and returned as plain text without an exponent. A lookup or parse failure goes to
     * handleError and the callback is never called.
     */
    private fun formatAmount(
        amount: BigDecimal,
        currencyId: String?,
        action: AmountCallback
    ) {
        val amountFormatter =
            currencyRepository.getCurrency(currencyId)
                .flatMap { currency ->
                    var formatted = BigDecimal(
                        DecimalFormatter.format(
                            amount,
                            currency.decimalPlaces,
                            RoundingMode.HALF_UP
                        )
                    )

                    // a positive amount never shows as zero; use the smallest unit instead
                    if (amount > BigDecimal.ZERO && formatted.signum() == 0) {
                        // For example, 0.004 with 2 decimal places rounds to 0.00 and is shown as
                        // 0.01; with 0 decimal places the smallest unit is 1. Zero and negative
                        // amounts keep their rounded value.
                        formatted = BigDecimal.ONE.movePointLeft(currency.decimalPlaces)
                    }
                    Single.just(formatted.toPlainString())
                }
        val amountDisposable = amountFormatter
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { amountResponse -> action.onAmount(amountResponse) },
                { throwable -> handleError(throwable) }
            )
        addDisposable(amountDisposable)
    }

    /**
     * Unlike formatAmount, it passes no rounding mode and never substitutes the smallest unit. It
     * returns a Single so the rate row can zip two lookups instead of using a callback.
     */
    private fun formatAmountSingle(
        amount: BigDecimal?,
        currencyId: String?
    ): Single<String> {
        return currencyRepository.getCurrency(currencyId).flatMap { currency ->
            Single.just(DecimalFormatter.format(amount, currency.decimalPlaces))
        }
    }

    /**
     * Receives the formatted plain-string amount on the main thread once the currency lookup has
     * completed.
     */
    fun interface AmountCallback {
        fun onAmount(amount: String)
    }

    /**
     * Each amount helper prefixes the currency id to the formatted number, for example "EUR
     * 10.00", and targets a different view setter.
     */
    private fun showSelectedAmount(amount: BigDecimal, currencyId: String?) {
        formatAmount(
            amount,
            currencyId
        ) { formattedAmount ->
            runOnView { view ->
                view.setAmount(
                    String.format("%s %s", currencyId, formattedAmount)
                )
            }
        }
    }

    /**
     * Fee amounts are labelled with the id passed in, which showFee gives as the customer
     * currency.
     */
    private fun showFeeAmount(amount: BigDecimal?, currencyId: String?) {
        formatAmount(
            amount!!,
            currencyId
        ) { formattedAmount ->
            runOnView { view ->
                view.setFee(
                    String.format("%s %s", currencyId, formattedAmount)
                )
            }
        }
    }

    private fun showTotalAmount(amount: BigDecimal?, currencyId: String?) {
        formatAmount(
            amount!!,
            currencyId
        ) { formattedAmount ->
            runOnView { view ->
                view.setTotal(
                    String.format("%s %s", currencyId, formattedAmount)
                )
            }
        }
    }

    /**
     * Used both for crypto conversions in the account currency and for non-crypto amounts in the
     * recipient currency; the label follows whichever id is passed in.
     */
    private fun showConvertedAmount(amount: BigDecimal, currencyId: String?) {
        formatAmount(
            amount,
            currencyId
        ) { formattedAmount ->
            runOnView { view ->
                view.setConvertedAmount(
                    String.format("%s %s", currencyId, formattedAmount)
                )
            }
        }
    }

    /**
     * Only reached for crypto transfers, with the fee already multiplied by the rate.
     */
    private fun showFeeConvertedAmount(
        amount: BigDecimal?,
        currencyId: String?
    ) {
        formatAmount(
            amount!!,
            currencyId
        ) { formattedAmount ->
            runOnView { view ->
                view.setConvertedFee(
                    String.format("%s %s", currencyId, formattedAmount)
                )
            }
        }
    }

    /**
     * Only reached for crypto transfers, with the total already multiplied by the rate.
     */
    private fun showTotalConvertedAmount(
        amount: BigDecimal?,
        currencyId: String?
    ) {
        formatAmount(
            amount!!,
            currencyId
        ) { formattedAmount ->
            runOnView { view ->
                view.setConvertedTotal(
                    String.format("%s %s", currencyId, formattedAmount)
                )
            }
        }
    }

    /**
     * Levels are considered only when remote config allows them for the customer's country, the
     * transfer is not crypto and the account is not a business account. A failed levels load is
     * logged and falls back to the plain success screen; every path hides loading before any
     * success screen.
     */
    private fun checkLevels(isCryptoTransfer: Boolean) {
        if (canShowLevels() && !isCryptoTransfer && !AccountUtils.isBusinessAccount(sessionStorage.accountType())) {
            val getLimitsDisposable: Disposable =
                levelsRepository.loadLevelsInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { levelsInfo ->
                            runOnView { it.hideLoading() }
                            handleLevelsInfo(levelsInfo)
                        },
                        { throwable ->
                            tracker.logException(Exception("Failed to get levels info"))
                            runOnView { it.hideLoading() }
                            runOnView { it.showSendSuccess() }
                        }
                    )
            addDisposable(getLimitsDisposable)
        } else {
            runOnView { it.hideLoading() }
            runOnView { it.showSendSuccess() }
        }
    }

    /**
     * Each of the three disclaimer actions selects a matching success variant carrying the levels
     * info; any other action shows the plain success screen.
     */
    private fun handleLevelsInfo(levelsInfo: LevelsInfo) {
        when (levelsHelper.getDisclaimerAction(levelsInfo.currentLevel, levelsInfo.limits)) {
            DisclaimerAction.VERIFY_IDENTITY -> runOnView { it.showSendSuccessWithVerifyIdentity(levelsInfo) }
            DisclaimerAction.ADD_MONEY -> runOnView { it.showSendSuccessWithAddMoney(levelsInfo) }
            DisclaimerAction.LEARN_MORE -> runOnView { it.showSendSuccessWithLearnMore(levelsInfo) }
            else -> runOnView { it.showSendSuccess() }
        }
    }

    /**
     * Combines the remote levels switch, the remote country list and the session's customer
     * country through PinFormatter.shouldShowLevels.
     */
    private fun canShowLevels(): Boolean {
        return PinFormatter.shouldShowLevels(
            remoteConfigRepository.levelsEnabled(),
            remoteConfigRepository.levelsCountries(),
            sessionStorage.customerCountryId()
        )
    }

    /**
     * Holds the formatted one-unit amount of the customer currency and the formatted rate in the
     * recipient currency for the rate row.
     */
    class AmountPair internal constructor(
        val primaryAmount: String,
        val secondaryAmount: String
    )

    companion object {
        /**
         * A null fee counts as default, and any fee type other than DEFAULT counts as non-default.
         */
        private fun isNonDefaultFee(fee: Fee?): Boolean {
            return fee != null && fee.getTypeEnum() != Fee.FeeType.DEFAULT
        }
    }
}
