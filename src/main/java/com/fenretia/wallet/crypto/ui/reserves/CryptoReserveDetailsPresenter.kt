/*
 * Drives a reserve details screen. init stores the reserve, shows loading, then fetches that
 * reserve's transactions in a coroutine and passes them to bindReserve. bindReserve formats the
 * title, maps the transactions and picks between the list and the empty state. Toggling recurring
 * and deleting each show loading, call the repository and hide loading once the call returns.
 * lastReserve is set only by init and lets onRetryClicked repeat the last load.
 */
package com.fenretia.wallet.crypto.ui.reserves

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.crypto.data.network.model.CryptoReserveTransaction
import com.fenretia.wallet.crypto.domain.repository.CryptoReservesRepository
import com.fenretia.wallet.crypto.ui.reserves.mapper.CryptoReserveTransactionMapper
import com.fenretia.wallet.shared.tracker.trackEvent
import com.fenretia.wallet.utils.formatReserve
import javax.inject.Inject
import model.CryptoReserve

class CryptoReserveDetailsPresenter @Inject constructor(
    private val cryptoReservesRepository: CryptoReservesRepository,
    private val cryptoReserveTransactionMapper: CryptoReserveTransactionMapper,
    presenterFacade: PresenterFacade,
) : BasePresenter<CryptoReserveDetailsContract.View>(presenterFacade), CryptoReserveDetailsContract.Presenter {

    /**
     * Null until init runs; while null, onRetryClicked shows an error instead of reloading.
     */
    private var lastReserve: CryptoReserve? = null

    private fun bindReserve(
        reserve: CryptoReserve,
        transactions: List<CryptoReserveTransaction>,
    ) {
        val title = formatReserve(reserve.name, reserve.balance.currency, reserve.balance.amount)
        // The mapper also gets the reserve balance, and the list goes to showTransactions even
        // when empty, before the empty state is chosen below.
        val transactionItems = cryptoReserveTransactionMapper.map(transactions, reserve.balance)

        applyOnView {
            it.hideLoading()
            it.showReserveTitle(title)
            it.showTransactions(transactionItems)
        }

        // This choice runs after the shared updates, so hideLoading and the title are applied in
        // both branches.
        if (transactions.isEmpty()) {
            applyOnView {
                it.showEmptyTransactions()
            }
        } else {
            applyOnView {
                it.showTransactionList()
            }
        }
    }

    override fun init(reserve: CryptoReserve) {
        lastReserve = reserve
        applyOnView {
            it.showLoading()
        }

        launchInScope {
            val transactions = cryptoReservesRepository.getReserveTransactions(reserve.id)
            bindReserve(reserve, transactions)
        }
    }

    override fun onSwitchToggled(id: Long, enabled: Boolean) {
        tracker.trackEvent("crypto_recurring_manage_reserve_toggled")
        applyOnView {
            it.showLoading()
        }

        launchInScope {
            // The third argument is false for every toggle, and hideLoading runs only after
            // updateRecurring returns without throwing.
            cryptoReservesRepository.updateRecurring(id, enabled, false)
            applyOnView {
                it.hideLoading()
            }
        }
    }

    override fun onDeleteReserveConfirmed(id: Long) {
        tracker.trackEvent("crypto_recurring_manage_reserve_deleted")
        applyOnView {
            it.showLoading()
        }

        launchInScope {
            cryptoReservesRepository.deleteReserve(id)
            applyOnView {
                it.hideLoading()
                it.showDeleteSuccess()
            }
        }
    }

    override fun onRetryClicked() {
        val reserve = lastReserve
        // Retry goes through init again, so loading is re-shown and transactions are fetched anew
        // for the same reserve.
        if (reserve != null) init(reserve) else applyOnView { it.showError() }
    }
}
