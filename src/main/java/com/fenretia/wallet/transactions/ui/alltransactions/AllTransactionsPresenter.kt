/*
 * Turns paged transaction history into list rows for AllTransactionsView and reacts to load states
 * and taps. reload fetches a currency map, picks a paging stream by LoadParams, maps each item
 * through a per-type mapper, inserts date headers and submits the result to the view. reloadJob is
 * the only mutable state, so each reload replaces the previous collection.
 */
package com.fenretia.wallet.transactions.ui.alltransactions

import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import app.dates.RelativeDateFormatter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.domain.repository.TransactionHistoryRepository
import com.fenretia.wallet.transactions.ui.common.mapper.TransactionMapperProvider
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import navigation.NavigationFeatureGate
import resources2.StringIds
import session.CurrencyRepository
import ui.model3.ListItemUiModel
import ui.model3.TransactionUiModel
import app.model6.TransactionKind

class AllTransactionsPresenter internal constructor(
    presenterFacade: PresenterFacade,
    private val transactionHistoryRepository: TransactionHistoryRepository,
    private val transactionMapperFactory: TransactionMapperProvider,
    private val insertHeadersHelper: RelativeDateFormatter,
    private val moneyTransferSharedApi: NavigationFeatureGate,
    private val currencyRepo: CurrencyRepository
) : BasePresenter<AllTransactionsView>(presenterFacade),
    AllTransactionsContract {

    /**
     * Cancelled before each new reload so an older stream stops submitting pages after a newer one
     * starts.
     */
    private var reloadJob: Job? = null

    /**
     * Each transaction goes through the mapper chosen for its type, and insertSeparators asks
     * formatRelativeDate for an optional header between adjacent rows, with before null at the
     * list start and after null at the end.
     */
    private fun PagingData<Transaction>.asUiModel(currencies: Map<String, String>): PagingData<ListItemUiModel> {
        return this
            .map { transaction -> transactionMapperFactory.getMapper(transaction.type).toDetailsModel(transaction, currencies) }
            .insertSeparators { before: TransactionUiModel?, after: TransactionUiModel? ->
                insertHeadersHelper.formatRelativeDate(before, after)
            }
    }

    private fun renderTransactions(transactions: PagingData<ListItemUiModel>) {
        applyOnView { view ->
            view.submitTransactions(transactions)
        }
    }

    /**
     * LoadAll pages the full history, while RelatedTransactions pages only entries tied to its
     * slipId.
     */
    private fun loadPagingData(repository: TransactionHistoryRepository, loadParams: LoadParams): Flow<PagingData<Transaction>> {
        return when (loadParams) {
            is LoadParams.LoadAll -> repository.pagedTransactions()
            is LoadParams.RelatedTransactions -> repository.pagedRelatedTransactions(
                loadParams.slipId
            )
        }
    }

    override fun onLoadStateUpdated(state: LoadState, itemCount: Int) {
        // A finished or failed load ends the refresh that reload started.
        if (state !is LoadState.Loading) applyOnView { view -> view.hideProgress() }
        // The empty state shows only when loading has stopped with no rows: NotLoading with
        // itemCount 0 shows it, while Loading with 0 or Error with 5 hides it.
        if (state is LoadState.Loading || itemCount != 0) {
            applyOnView { view -> view.hideEmptyState() }
        } else {
            applyOnView { view -> view.showEmptyState() }
        }
    }

    override fun onTransactionSelected(transaction: TransactionDetailsUiModel, loadParams: LoadParams) {
        when (loadParams) {
            is LoadParams.LoadAll -> {
                // A money transfer opens by id only while the gate is on; otherwise the full
                // details model is opened.
                if (TransactionKind.SKRILL_MONEY_TRANSFER == transaction.type &&
                    moneyTransferSharedApi.isFeatureEnabled()
                ) applyOnView { view ->
                    view.openTransactionById(
                        transaction.transactionId
                    )
                } else applyOnView { view -> view.openTransactionDetails(transaction) }
            }
            is LoadParams.RelatedTransactions -> { /* no-op */ }
        }
    }

    override fun reload(loadParams: LoadParams) {
        // Hidden again in onLoadStateUpdated once a non-Loading state arrives.
        applyOnView { view -> view.showProgress() }
        reloadJob?.cancel()
        reloadJob = launch {
            // Fetched once per reload and keyed by id; with duplicate ids, associate keeps the
            // last entry.
            val currencies = currencyRepo.loadCurrencies(true).associate { it.id to it.tickerOrCurrencyId }
            // Rendering happens inside map, collect drives the flow, and catch sends an error to
            // onError, ending this collection until the next reload.
            loadPagingData(transactionHistoryRepository, loadParams)
                .map { transaction -> renderTransactions(transaction.asUiModel(currencies)) }
                .catch { onError(it) }
                .collect()
        }
    }

    override fun loadInitial(loadParams: LoadParams) {
        when (loadParams) {
            is LoadParams.LoadAll -> applyOnView { view ->
                view.setTitleRes(StringIds.allTransactionsError)
            }
            is LoadParams.RelatedTransactions -> applyOnView { view ->
                view.setTitleRes(StringIds.relatedTransactionsError)
            }
        }
    }
}
