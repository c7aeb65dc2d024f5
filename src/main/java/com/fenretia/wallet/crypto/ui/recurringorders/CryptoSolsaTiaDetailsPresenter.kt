/*
 * Drives the screen for one recurring order: it shows the order's active status, its accumulated
 * amount and its transaction list, and it handles pausing or cancelling the order.
 * showReserveDetails keeps the order model in lastReserve so that onRetry can replay the same
 * request. It starts the active wallet account fetch, reads the order's transactions, and then
 * passes both to renderDetails, which formats the data and pushes it to the view. Each action
 * shows progress first, runs the repository call inside launchJob and updates the view afterwards,
 * and every view update goes through runOnView.
 */
package com.fenretia.wallet.crypto.ui.recurringorders

import android.content.res.Resources
import app.auth3.ModelProvider
import app.fxrate.StringIds
import activityresult.CurrencyFormatter
import app.wallet.recurring.RecurringTransactionItemMapper
import session.WalletAccountSource
import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.data.network.model.CryptoSolsaTiaTransaction
import com.fenretia.wallet.crypto.domain.repository.CryptoRecurringOrdersRepository
import solsatia.CryptoSolsaTiaUiModel as SolsaTiaUiModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CryptoSolsaTiaDetailsPresenter(
    private val cryptoRecurringOrdersRepository: CryptoRecurringOrdersRepository,
    private val cryptoSolsaTiaTransactionMapper: RecurringTransactionItemMapper,
    private val walletAccountRepository: WalletAccountSource,
    private val resources: Resources,
    presenterFacade: ModelProvider
) : RecurringOrdersCallbacks, BasePresenter<RecurringOrdersSummaryView>(presenterFacade) {

    /**
     * This is set only by showReserveDetails, so it stays null until details are first requested,
     * and until then a retry shows the error state instead of reloading.
     */
    private var lastReserve: SolsaTiaUiModel? = null

    override fun onRetry() {
        val reserve = lastReserve
        if (reserve != null) showReserveDetails(reserve) else runOnView { showErrorState() }
    }

    override fun setReserveActive(reserveId: Long, isActive: Boolean) {
        // The event is recorded before progress is shown and before the request runs, so it is
        // logged no matter how the update turns out.
        AnalyticsTracker.trackEvent(analyticsTracker(), "crypto_recurring_manage_reserve_toggled")

        runOnView { showProgress() }

        launchJob {
            // The third argument is always false, and after the call returns the label is set from
            // the requested isActive rather than from a value read back.
            cryptoRecurringOrdersRepository.updateOrder(reserveId, isActive, false)
            runOnView {
                showActiveStatus(isActive)
                hideProgress()
            }
        }
    }

    override fun removeReserve(reserveId: Long) {
        AnalyticsTracker.trackEvent(analyticsTracker(), "crypto_recurring_manage_reserve_deleted")

        runOnView { showProgress() }

        launchJob {
            cryptoRecurringOrdersRepository.cancelOrder(reserveId)
            runOnView {
                // After cancelling, the screen goes straight to the empty state and does not
                // reload the details.
                showEmptyState()
                hideProgress()
            }
        }
    }

    override fun showReserveDetails(reserve: SolsaTiaUiModel) {
        // The model is stored before loading starts, so a retry requests the same order again.
        lastReserve = reserve
        runOnView { showProgress() }

        launchJob {
            coroutineScope {
                // The base wallet account is fetched in parallel with the transactions
                val baseCurrencyAccountFetcher = async { walletAccountRepository.fetchActiveWalletAccount() }
                // This call is made directly in the scope, and the account result is awaited only
                // after it returns, so renderDetails gets both values together.
                val transactionsFetcher = cryptoRecurringOrdersRepository.getTransactions(reserve.id)

                renderDetails(
                    reserve = reserve,
                    transactions = transactionsFetcher,
                    baseWalletAccountCurrency = baseCurrencyAccountFetcher.await().currency
                )
            }
        }
    }

    private fun renderDetails(
        reserve: SolsaTiaUiModel,
        transactions: List<CryptoSolsaTiaTransaction>,
        baseWalletAccountCurrency: Currency
    ) {
        // The accumulated amount is formatted in the crypto currency, using its ticker or id and
        // its own decimal places, not in the base wallet currency.
        val accumulatedAmount = CurrencyFormatter.formatCurrency(
            reserve.accumulatedAmount,
            reserve.cryptoCurrency.tickerOrCurrencyId,
            reserve.cryptoCurrency.decimalPlaces
        )

        // Besides the raw transactions, the mapper gets the order's crypto currency, its buy
        // amount and the base account currency to build the list items.
        val items = cryptoSolsaTiaTransactionMapper.toItems(
            transactions,
            reserve.cryptoCurrency,
            reserve.buyAmount,
            baseWalletAccountCurrency
        )

        // This helper resolves the label string itself and posts its own view update, separate
        // from the block below.
        showActiveStatus(reserve.isActive)

        runOnView {
            hideProgress()
            showAccumulatedAmount(accumulatedAmount)
            showTransactions(items)
        }

        // An empty list is still passed to showTransactions above, and this branch only picks
        // which state the view switches to.
        if(transactions.isEmpty()) {
            runOnView { showNoTransactionsState() }
        } else {
            runOnView { showTransactionsState() }
        }
    }

    private fun showActiveStatus(isActive: Boolean) {
        val formattedStatus = if (isActive) resources.getString(StringIds.solsaTiaActive) else resources.getString(StringIds.solsaTiaInactive)
        runOnView { showActiveStatus(formattedStatus) }
    }
}
