/*
 * Loads the payment instruments a sender can use and shows them as balance and card options on the
 * view. initialize shows loading and fetches through the repository in a coroutine. It maps the
 * response with p2pMapper, hides loading, then either shows the lists or clears them and passes
 * the error to handleError. formatAmount separately resolves currency details and reports a
 * formatted string through a callback.
 */
package com.fenretia.wallet.p2p.ui.send.paymentoptions

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.p2p.data.network.model.PaymentInstrumentsResponse
import activityresult.formatCurrency
import app.disclaimer.DisclaimerMapper2 as P2pMapper
import app.auth3.ModelProvider as PresenterFacade
import app.p2p.repository.SendMoneyRepository
import java.math.BigDecimal
import session.CurrencyRepository

internal class SendMoneyPaymentOptionsPresenter(
    private val sendMoneyRepository: SendMoneyRepository,
    private val currencyRepository: CurrencyRepository,
    private val p2pMapper: P2pMapper,
    presenterFacade: PresenterFacade
) : BasePresenter<SendMoneyPaymentOptionsView>(presenterFacade),
    SendMoneyPaymentOptionsContract {

    override fun formatAmount(
        amount: BigDecimal,
        currencyId: String,
        onFormatted: (String) -> Unit
    ) {
        // The formatted text is delivered through onFormatted, not returned, and each branch below
        // calls it once.
        launch {
            // A null currency and a thrown lookup both reach the plain-id fallback.
            runCatching {
                currencyRepository.getCurrencyById(currencyId)
            }
                .onSuccess { currency ->
                    currency?.let { curr ->
                        onFormatted(
                            amount.formatCurrency(
                                currency = curr.id,
                                decimalPlaces = curr.decimalPlaces
                            )
                        )
                    } ?: onFormatted(amount.formatCurrency(currency = currencyId))
                }
                .onFailure {
                    // Without currency details, format with the plain currency id
                    onFormatted(amount.formatCurrency(currency = currencyId))
                }
        }
    }

    override fun onContinueClicked() {
        applyOnView { it.closeView() }
    }

    override fun onPaymentOptionSelected(paymentOption: String, paymentInstrument: String) {
        applyOnView { it.showSelectedPaymentOption(paymentOption, paymentInstrument) }
    }

    override fun initialize(
        recipientEmail: String?,
        recipientMobileNumber: String?,
        amount: String,
        currency: String,
        requestMoneyId: String?
    ) {
        // Called before launch, so loading is requested before the fetch starts.
        applyOnView { it.showLoadingState() }
        launch {
            // Any exception from the fetch becomes a failed Result and ends in the onFailure
            // branch.
            runCatching {
                sendMoneyRepository.getPaymentInstruments(
                    recipientEmail = recipientEmail,
                    recipientMobileNumber = recipientMobileNumber,
                    amount = amount,
                    currency = currency,
                    requestMoneyId = requestMoneyId
                )
            }
                .map(::mapToBalancesAndCards)
                .onSuccess { balancesAndCards ->
                    applyOnView { it.hideLoadingOnSuccess() }
                    // Loading is hidden first, then both lists replace whatever the view showed.
                    showBalancesAndCards(balancesAndCards)
                }
                .onFailure { throwable ->
                    applyOnView { it.hideLoadingOnFailure() }
                    handleLoadError(throwable)
                }
        }
    }

    /**
     * Both option lists are emptied before the shared handleError runs, so options from an earlier
     * load do not stay visible beside the error.
     */
    private fun handleLoadError(throwable: Throwable) {
        applyOnView { it.clearBalancesAndCards() }
        handleError(throwable)
    }

    private fun showBalancesAndCards(balancesAndCards: BalancesAndCards) {
        applyOnView { it.applyBalancesAndCards(balancesAndCards) }
    }

    private fun mapToBalancesAndCards(response: PaymentInstrumentsResponse): BalancesAndCards {
        // A null list in the response maps to an empty one: with no balancePaymentOptions and two
        // card entries, the result holds zero balances and two card items.
        val balances = response.balancePaymentOptions?.map(p2pMapper::toBalanceOption).orEmpty()
        val cards = response.cardPaymentOption?.map(p2pMapper::toCardOption).orEmpty()
        return BalancesAndCards(
            balances = balances,
            cards = cards
        )
    }

    private fun SendMoneyPaymentOptionsView.clearBalancesAndCards() {
        showPaymentOptions(
            balances = emptyList(),
            cards = emptyList()
        )
    }

    private fun SendMoneyPaymentOptionsView.applyBalancesAndCards(balancesAndCards: BalancesAndCards) {
        showPaymentOptions(
            balances = balancesAndCards.balances,
            cards = balancesAndCards.cards
        )
    }

    private fun SendMoneyPaymentOptionsView.showLoadingState() {
        showLoading()
    }

    /**
     * Both loading-end helpers call hideLoading, so success and failure stop the indicator in the
     * same way.
     */
    private fun SendMoneyPaymentOptionsView.hideLoadingOnSuccess() {
        hideLoading()
    }

    private fun SendMoneyPaymentOptionsView.hideLoadingOnFailure() {
        hideLoading()
    }

    /**
     * Continue returns no choice; it calls startFlow on the view.
     */
    private fun SendMoneyPaymentOptionsView.closeView() {
        startFlow()
    }

    private fun SendMoneyPaymentOptionsView.showSelectedPaymentOption(
        paymentOption: String,
        paymentInstrument: String
    ) {
        // The option and instrument strings go to finishWithResult as given, without being checked
        // against the loaded lists.
        finishWithResult(paymentOption, paymentInstrument)
    }

    /**
     * Carries the mapped lists from mapToBalancesAndCards to showPaymentOptions on the success
     * path.
     */
    private data class BalancesAndCards(
        val balances: List<PaymentOptionItem.BalancePaymentOptionItem>,
        val cards: List<PaymentOptionItem.CardPaymentOptionItem>
    )
}
