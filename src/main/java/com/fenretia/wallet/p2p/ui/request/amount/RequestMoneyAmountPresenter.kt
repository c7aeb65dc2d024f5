/*
 * Drives a screen for asking for money, either as a shareable link or from a chosen recipient, and
 * sends every UI change to RequestMoneyAmountView through runOnView. start shows a non-crypto
 * currency directly; for a crypto currency it first fetches the active wallet account and uses
 * that account's currency. Either way, setCurrency configures the amount input and then loads the
 * request options, which supply the minimum amount. validateAmount switches the continue action on
 * or off against a minimum supplied by the caller. onActionButtonClicked creates the request in a
 * coroutine and shows the returned link.
 */
package com.fenretia.wallet.p2p.ui.request.amount

import activityresult.DecimalInputFilter
import activityresult.formatCurrencyWithCode
import activityresult.formatDecimal
import activityresult.parseDecimal
import app.auth3.ModelProvider
import app.p2p.recipient.Contact
import app.p2p.recipient.Recipient2
import app.p2p.repository.RequestMoneyRepository
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.p2p.data.network.model.Consumer
import com.fenretia.wallet.p2p.data.network.model.RequestMoneyOptionsResponse
import com.fenretia.wallet.p2p.data.network.model.RequestMoneyResponse
import com.fenretia.wallet.p2p.ui.currency.RecipientCurrencyResult
import java.math.BigDecimal
import session.WalletAccountSource

class RequestMoneyAmountPresenter(
    private val requestMoneyRepository: RequestMoneyRepository,
    private val walletAccountRepository: WalletAccountSource,
    presenterFacade: ModelProvider
) : BasePresenter<RequestMoneyAmountView>(presenterFacade), RequestMoneyAmountContract {

    companion object {
        /**
         * Digit limit before the decimal point for the amount filter; the limit after it comes
         * from the currency's decimalPlaces.
         */
        private const val VALUE_MAX_LENGTH = 10
    }

    override fun updateShareTarget(
        link: String,
        recipientFullName: String?,
        startedFor: RequestAmountType
    ) {
        when (startedFor) {
            RequestAmountType.LINK -> runOnView { showLink(link) }
            // A null name is shown as empty text.
            RequestAmountType.RECIPIENT -> runOnView { showRecipientName(recipientFullName.orEmpty()) }
        }
    }

    override fun validateAmount(amountString: String, minAmount: BigDecimal) {
        // Empty input disables continue without showing the error that unreadable or too-small
        // input gets.
        if (amountString.isEmpty()) {
            runOnView {
                hideLoading()
                disableContinue()
            }
            return
        }

        val amount = parseDecimal(amountString)
        amount?.let { parsed ->
            runOnView { showAmount(parsed) }
        }
        // BigDecimal comparison ignores scale. With minAmount 5, "4.99" shows the error, while "5"
        // and "5.00" both enable continue.
        if (amount == null || amount < minAmount) {
            runOnView {
                disableContinue()
                showAmountError()
            }
        } else {
            runOnView {
                enableContinue()
                hideLoading()
            }
        }
    }

    override fun clearAmount() {
        runOnView { resetAmountField() }
    }

    override fun start(
        currency: Currency,
        recipient: Recipient2?,
        startedFor: RequestAmountType
    ) {
        // Continue stays off until validateAmount accepts an amount.
        runOnView { disableContinue() }
        // For a crypto currency, the wallet account's currency is fetched asynchronously and shown
        // instead of the one passed in.
        if(currency.isCrypto) {
            loadUserWalletAccountCurrency()
        } else {
            setCurrency(currency)
        }
        when (startedFor) {
            RequestAmountType.LINK -> showLinkDefaults()
            // With a null recipient, nothing is bound.
            RequestAmountType.RECIPIENT -> recipient?.let { bindRecipient(it) }
        }
    }

    override fun onActivityResult(activityResult: RecipientCurrencyResult) {
        when(activityResult) {
            is RecipientCurrencyResult.Success -> {
                runOnView {
                    showCurrency(activityResult.currency)
                    // This mirrors setCurrency, but it also clears the typed amount, which was
                    // entered under the old currency's decimal places.
                    loadOptions(activityResult.currency)
                    showCurrencyId(activityResult.currency.id)
                    clearAmountInput()
                    setAmountInputFilter(DecimalInputFilter(VALUE_MAX_LENGTH, activityResult.currency.decimalPlaces))
                    showAmountHint(formatDecimal(BigDecimal.ZERO, activityResult.currency.decimalPlaces))
                }
            }
            // Cancel and failure leave the current currency and input unchanged.
            RecipientCurrencyResult.Canceled -> {  }
            RecipientCurrencyResult.Failed -> {  }
        }
    }

    override fun onActionButtonClicked(
        amount: BigDecimal?,
        currencyId: String,
        recipient: Recipient2?,
        startedFor: RequestAmountType
    ) {
        // The minimum is not checked again here. Only a null, zero or negative amount skips the
        // request.
        amount?.takeIf { it > BigDecimal.ZERO }?.let {
            // Only recipient mode sends a consumer. Link mode, or a null recipient, passes null.
            val consumer = when (startedFor) {
                RequestAmountType.RECIPIENT -> {
                    recipient?.let { recipient -> Consumer(recipient.contact.type.toConsumerType(), recipient.contact.value) }
                }
                else -> null
            }
            runOnView { showProgress() }

            launchInScope {
                // Failures of the create call go to handleError instead of the success path.
                runCatching {
                    requestMoneyRepository.createRequest(it, currencyId, consumer)
                }.onSuccess {
                    runOnView { hideProgress() }
                    // Here it is the RequestMoneyResponse; its link href is shown.
                    it.showRequestResult()
                }.onFailure {
                    handleError(it)
                }
            }
        }
    }

    /**
     * This when is an expression, so every ContactType must map to a ConsumerType or it won't
     * compile.
     */
    private fun Contact.ContactType.toConsumerType(): Consumer.ConsumerType = when (this) {
        Contact.ContactType.MOBILE_NUMBER -> Consumer.ConsumerType.MOBILE_NUMBER
        Contact.ContactType.EMAIL -> Consumer.ConsumerType.EMAIL
    }

    private fun RequestMoneyOptionsResponse.showRequestOptions(currency: Currency) {
        // The formatted text uses the caller's currency id and decimal places. The currency id
        // sent to the view is the response's own currency field.
        val formattedMinAmount = minAmount.formatCurrencyWithCode(currency.id, currency.decimalPlaces)
        runOnView {
            showMinimumAmount(minAmount, this@showRequestOptions.currency, formattedMinAmount)
        }
    }

    private fun loadOptions(currency: Currency) {
        launchInScope {
            requestMoneyRepository.getRequestOptions(currency.id)
                .showRequestOptions(currency)
        }
    }

    private fun loadUserWalletAccountCurrency() {
        launchInScope {
            // The fetched account's currency goes through setCurrency, which starts a second call
            // for its options.
            walletAccountRepository.fetchActiveWalletAccount()
                .also { setCurrency(it.currency) }
        }
    }

    private fun RequestMoneyResponse.showRequestResult() {
        runOnView { showRequestLink(link.href) }
    }

    private fun showLinkDefaults() {
        runOnView {
            clearRecipientFields()
            clearLinkField()
            hideLinkSection()
        }
    }

    private fun bindRecipient(recipient: Recipient2) {
        // The photo takes priority; initials are shown only when photoUri is null.
        recipient.photoUri?.let { photoUri ->
            runOnView { showRecipientPhoto(photoUri) }
        } ?: run {
            runOnView { showRecipientInitials(recipient.initials) }
        }
        runOnView {
            showRecipientFullName(recipient.name.fullName)
            showRecipientSection()
        }
    }

    /**
     * Both start paths share this setup. The filter allows 10 digits before the decimal point and
     * decimalPlaces after it, and the hint is zero formatted to that many places.
     */
    private fun setCurrency(currency: Currency) {
        runOnView {
            showCurrency(currency)
            showCurrencyId(currency.id)
            setAmountInputFilter(
                DecimalInputFilter(
                    beforeDecimal = VALUE_MAX_LENGTH,
                    afterDecimal = currency.decimalPlaces
                )
            )
            showAmountHint(formatDecimal(BigDecimal.ZERO, currency.decimalPlaces))
        }
        // Loads the minimum amount for this currency once the input is set up.
        loadOptions(currency)
    }
}
