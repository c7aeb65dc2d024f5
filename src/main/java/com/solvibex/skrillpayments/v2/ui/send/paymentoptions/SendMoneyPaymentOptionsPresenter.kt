/*
 * Fetches the payment instruments available for sending an amount to a recipient, maps them into
 * balance and card options, and hands both lists to the view. It also formats amounts using a
 * currency's decimal places. Repository work runs on the io scheduler, and results arrive on the
 * Android main thread. Each subscription is passed to addDisposable, and every view call goes
 * through withView.
 */
package com.solvibex.skrillpayments.v2.ui.send.paymentoptions

import analytics.AnalyticsHub as Tracker
import session.CurrencyRepository
import com.solvibex.skrillpayments.core.data.repository.SendMoneyRepository2
import com.solvibex.skrillpayments.v2.data.model.send.PaymentInstrumentsResponse
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.send.mapper.P2pMapper
import com.solvibex.skrillpayments.v2.ui.send.paymentoptions.model.PaymentOptionBalance
import com.solvibex.skrillpayments.v2.ui.send.paymentoptions.model.PaymentOptionCard
import com.fenretia.wallet.utils.MoneyFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal

class SendMoneyPaymentOptionsPresenter(private val sendMoneyRepository: SendMoneyRepository2,
                                       private val currencyRepository: CurrencyRepository,
                                       private val p2pMapper: P2pMapper,
                                       tracker: Tracker) :
        BasePresenter<SendMoneyPaymentOptionsView>(tracker), SendMoneyPaymentOptionsContract {
    override fun reset() {
        withView { resetPaymentOptions() }
    }

    override fun loadPaymentOptions(recipientEmail: String?, recipientMobileNumber: String?, amount: String, currency: String) {
        // The loading indicator is shown before the request starts. doAfterTerminate hides it
        // after either the success or the error callback has run.
        withView { showLoading() }
        sendMoneyRepository.getPaymentInstruments(recipientEmail, recipientMobileNumber, amount, currency)
                .map { toBalancesAndCards(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { withView { hideLoading() } }
                .subscribe({ onPaymentOptionsLoaded(it) }, { onLoadPaymentOptionsError(it) })
                .also { addDisposable(it) }
    }

    /**
     * On failure the view still receives two empty lists, which replace any options shown earlier,
     * before handleError deals with the throwable.
     */
    private fun onLoadPaymentOptionsError(throwable: Throwable) {
        withView { showPaymentOptions(emptyList(), emptyList()) }
        handleError(throwable)
    }

    private fun onPaymentOptionsLoaded(balancesAndCards: BalancesAndCards) {
        withView { showPaymentOptions(balancesAndCards.balances, balancesAndCards.cards) }
    }

    /**
     * A null instrument list in the response becomes an empty list, so the view never receives
     * null. For example, a response with only cards yields an empty balances list and the mapped
     * cards.
     */
    private fun toBalancesAndCards(response: PaymentInstrumentsResponse): BalancesAndCards {
        val balances = response.balancePaymentInstruments?.map { p2pMapper.mapBalance(it) } ?: emptyList()
        val cards = response.cardPaymentInstruments?.map { p2pMapper.mapCard(it) } ?: emptyList()
        return BalancesAndCards(balances, cards)
    }

    override fun selectOption(paymentOption: String, paymentInstrument: String) {
        withView { onPaymentOptionSelected(paymentOption, paymentInstrument) }
    }

    /**
     * onFormatted is called once on the main thread, whether the currency lookup succeeds or
     * fails.
     */
    override fun formatAmount(amount: BigDecimal, currencyId: String, onFormatted: (formatedAmount: String) -> Unit) {
        currencyRepository.getCurrency(currencyId)
                .map { MoneyFormatter.formatWithDecimalPlaces(amount, it.id, it.decimalPlaces) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // Without the currency's decimal places, fall back to the default formatting
                .subscribe({ onFormatted(it) }, { onFormatted(MoneyFormatter.format(amount, currencyId)) })
                .also { addDisposable(it) }
    }

    /**
     * Holds both mapped lists so that a single emission carries them together to
     * onPaymentOptionsLoaded.
     */
    private data class BalancesAndCards(val balances: List<PaymentOptionBalance>,
                                        val cards: List<PaymentOptionCard>)
}
