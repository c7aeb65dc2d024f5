/*
 * Screen that lists transactions in pages, filtered either by currency or by a slip id taken from
 * the launch intent. The companion launchers each put one of the two extras, and createSource
 * turns it into a TransactionLoadParams once. That value goes to the presenter on start, on each
 * load and on each click. The presenter drives the view back through the AllTransactionsView
 * methods: the refresh spinner, paged data for the adapter, the empty state and navigation to
 * details or money transfer. Loads are triggered from onResume, pull-to-refresh and the empty
 * state's try-again button.
 */
package com.solvibex.skrillpayments.v2.ui.transactions2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.databinding.TransactionsBinding
import com.solvibex.skrillpayments.utils.IntentExtras
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.moneytransfer.webview.MoneyTransferActivity
import com.solvibex.skrillpayments.v2.ui.transactions2.adapter.LoadStateFooterAdapter
import com.solvibex.skrillpayments.v2.ui.transactions2.adapter.TransactionClickListener
import com.solvibex.skrillpayments.v2.ui.transactions2.adapter.TransactionsAdapter
import com.solvibex.skrillpayments.v2.ui.transactions2.model.TransactionCardData
import com.solvibex.skrillpayments.v2.ui.transactions2.model.TransactionItem

class AllTransactionsActivityV2 : BaseMvpActivity<AllTransactionsView, AllTransactionsPresenter>(), AllTransactionsView,
    TransactionClickListener {

    companion object {

        @JvmStatic
        fun startByCurrency(from: Context, currency: String?) {
            from.startActivity(
                Intent(
                    from, AllTransactionsActivityV2::class.java
                ).putExtra("extra_currency", currency)
            )
        }

        @JvmStatic
        fun startBySlipId(from: Context, slipId: Long) {
            from.startActivity(
                Intent(
                    from, AllTransactionsActivityV2::class.java
                ).putExtra("extra_slip_id", slipId)
            )
        }
    }

    private lateinit var binding: TransactionsBinding

    private val transactionsAdapter: TransactionsAdapter = TransactionsAdapter(this)

    override val presenterClass: Class<AllTransactionsPresenter> = AllTransactionsPresenter::class.java

    /**
     * Lazy because the intent is read only after construction; the value is built on first use in
     * onCreate and reused for every load and click.
     */
    private val source: TransactionLoadParams by lazy {
        createSource()
    }

    override fun getAuthType(): AuthType = AuthType.PIN

    override fun onTransactionClicked(position: Int, transaction: TransactionCardData) {
        presenter.onTransactionClicked(transaction, source)
    }

    override fun showLoading() {
        // Both refresh toggles lock on the activity instance, so a show and a hide run one after
        // the other.
        synchronized(this) { binding.transactionsListContainer.isRefreshing = true}
    }

    override fun hideLoading() {
        synchronized(this) { binding.transactionsListContainer.isRefreshing = false}
    }

    override fun showTransactions(transactions: PagingData<TransactionItem>) {
        transactionsAdapter.submitData(lifecycle, transactions)
    }

    override fun showEmptyState() {
        binding.viewNoTransactions.visibility = View.VISIBLE
    }

    override fun hideEmptyState() {
        binding.viewNoTransactions.visibility = View.GONE
    }

    override fun showTransactionDetails(transactionDetails: TransactionCardData) {
        TransactionDetailsActivity.launch(this, transactionDetails)
    }

    override fun openMoneyTransfer(transactionId: String) {
        MoneyTransferActivity.start(this, transactionId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is assigned first because setupTransactionsList and bindListeners both read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_transactions_v2)

        setupToolbar(R.id.toolbar, true)

        setupTransactionsList()
        bindListeners()

        presenter.start(source)
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first show, right after onCreate's start call, and again each time the
        // screen returns, so transactions are requested anew every time.
        loadTransactions()
    }

    private fun setupTransactionsList() = binding.transactionsList.apply {
        layoutManager = LinearLayoutManager(context)
        // The footer shows paging load state under the list, and its retry goes to the adapter's
        // retry rather than to the presenter.
        adapter = transactionsAdapter.withLoadStateFooter(
            LoadStateFooterAdapter(
                retry = { transactionsAdapter.retry() }
            )
        )

        transactionsAdapter.addLoadStateListener {
            // Every load-state change passes the refresh state and the current item count to the
            // presenter.
            presenter.updateLoadState(it.refresh, transactionsAdapter.itemCount)
        }
    }

    private fun bindListeners() {
        binding.transactionsListContainer.setOnRefreshListener(this::loadTransactions)

        binding.viewNoTransactions.setOnTryAgainClickListener { loadTransactions() }
    }

    override fun setTitleRes(@StringRes titleResId: Int) = setTitle(titleResId)

    private fun loadTransactions() {
        presenter.loadTransactions(source)
    }

    private fun createSource(): TransactionLoadParams {
        // 0 is the default when no slip extra is set, so startByCurrency launches take the
        // currency branch. For example, startBySlipId(context, 42) gives BySlipId(42), but a slip
        // id of 0 also falls through to currency.
        val slipId = intent.getLongExtra("extra_slip_id", 0)
        return if (slipId != 0L) {
            TransactionLoadParams.BySlipId(slipId)
        } else {
            TransactionLoadParams.ByCurrency(IntentExtras.getStringExtra(this, "extra_currency"))
        }
    }
}
