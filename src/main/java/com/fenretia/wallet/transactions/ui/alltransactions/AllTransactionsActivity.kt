/*
 * Shows a paged list of transactions, either all of them or only those related to one slip, and
 * hands every user action to a presenter. In onCreate it inflates the layout, attaches the list
 * adapter with a load-state footer and listener, and then calls the presenter's loadInitial and
 * reload with the same cached load parameters. The presenter responds through the view methods: it
 * submits paging data, toggles the empty state and refresh spinner, sets the title, and opens
 * detail screens. The adapter's refresh state is sent to the presenter along with its current item
 * count.
 */
package com.fenretia.wallet.transactions.ui.alltransactions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth3.NextStep
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.transactions.ui.transactiondetails.TransactionDetailsActivity
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import app.elsato.databinding.ElsaToOverviewBinding
import ui.model3.ListItemUiModel
import navigation.MoneyTransferLauncher
import transactions.list.LoadStateFooterAdapter
import transactions.list.TransactionListAdapter

class AllTransactionsActivity :
    AllTransactionsInjectActivity<AllTransactionsView, AllTransactionsContract>(),
    AllTransactionsView {

    /**
     * Must be assigned before openTransactionById runs. Otherwise, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var moneyTransferFlow: MoneyTransferLauncher

    private lateinit var binding: ElsaToOverviewBinding

    /**
     * One adapter instance is created with the activity and is shared by submitData, retry,
     * itemCount and the load-state listener. Row clicks go to onTransactionClick.
     */
    private val adapter = TransactionListAdapter { transaction -> onTransactionClick(transaction) }

    /**
     * Lazy because the intent can only be read after the activity is attached. It is computed
     * once, so every presenter call gets the same parameters.
     */
    private val loadParams by lazy { createLoadParams() }

    override val presenterClass: Class<AllTransactionsContract> =
        AllTransactionsContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ElsaToOverviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(R.id.toolbar, true)

        setupRecyclerView()
        bindListeners()

        // This is the first read of loadParams, so the intent is parsed here, before loadInitial
        // and reload.
        presenter.loadInitial(loadParams)
        presenter.reload(loadParams)
    }

    // A slip id in the intent restricts the list to the transactions related to that slip.
    private fun createLoadParams(): LoadParams {
        // 0 is the default, so a missing extra and an explicit slip id of 0 both give LoadAll. A
        // slip id of 42 gives RelatedTransactions(42).
        return intent.getLongExtra(EXTRA_SLIP_ID, 0L).let { slipId ->
            if (slipId != 0L) {
                LoadParams.RelatedTransactions(slipId)
            } else {
                LoadParams.LoadAll
            }
        }
    }

    private fun bindListeners(): ElsaToOverviewBinding = binding.apply {
        swipeRefresh.setOnRefreshListener { onSwipeRefresh() }
        c_2.C(button) { onRetryClick() }
    }

    private fun onSwipeRefresh() = reloadTransactions()

    private fun onRetryClick() = reloadTransactions()

    private fun setupRecyclerView(): RecyclerView = binding.recyclerView.apply {
        layoutManager = LinearLayoutManager(this.context)
        // The footer's retry only re-attempts the failed page through adapter.retry.
        // Swipe-to-refresh and the retry button instead go through presenter.reload.
        adapter = this@AllTransactionsActivity.adapter
            .withLoadStateFooter(LoadStateFooterAdapter { retryLoad() })
        // Only the refresh part of the combined load states is passed on; append and prepend
        // states are dropped.
        this@AllTransactionsActivity.adapter.addLoadStateListener { onLoadStateChanged(it) }
    }

    private fun retryLoad() = adapter.retry()

    private fun onLoadStateChanged(loadState: CombinedLoadStates) {
        // itemCount is the adapter's count when the state changes, so an empty list can be told
        // apart from a loaded one.
        presenter.onLoadStateUpdated(loadState.refresh, adapter.itemCount)
    }

    private fun reloadTransactions() = presenter.reload(loadParams)

    private fun onTransactionClick(transaction: TransactionDetailsUiModel) {
        presenter.onTransactionSelected(transaction, loadParams)
    }

    /**
     * This is one of two navigation paths. This one needs only the id and goes through
     * moneyTransferFlow, while the next one passes the whole model.
     */
    override fun openTransactionById(transactionId: String) =
        moneyTransferFlow.startTransactionDetails(this, transactionId)

    override fun openTransactionDetails(transactionDetails: TransactionDetailsUiModel) =
        TransactionDetailsActivity.start(this, transactionDetails)

    override fun showEmptyState() {
        binding.group.isVisible = true
    }

    override fun hideEmptyState() {
        binding.group.isVisible = false
    }

    /**
     * Pages are collected on the activity's lifecycle, and each call replaces any earlier paging
     * data.
     */
    override fun submitTransactions(transactions: PagingData<ListItemUiModel>) =
        adapter.submitData(lifecycle, transactions)

    override fun setTitleRes(@StringRes titleResId: Int) = setTitle(titleResId)

    /**
     * Synchronized on the activity instance, so calls to show and hide the spinner cannot overlap.
     */
    @Synchronized
    override fun showProgress() {
        binding.swipeRefresh.isRefreshing = true
    }

    @Synchronized
    override fun hideProgress() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun getAuthType() = NextStep.PIN

    companion object {
        private const val EXTRA_SLIP_ID = "extra_slip_id"

        @JvmStatic
        fun start(from: Context) =
            from.startActivity(Intent(from, AllTransactionsActivity::class.java))

        /**
         * A slipId of 0 acts the same as start, because createLoadParams maps 0 to LoadAll.
         */
        @JvmStatic
        fun startForRelatedTransactions(from: Context, slipId: Long) =
            from.startActivity(
                Intent(from, AllTransactionsActivity::class.java)
                    .putExtra(EXTRA_SLIP_ID, slipId)
            )
    }
}
