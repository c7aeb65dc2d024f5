/*
 * Lets the user pick one transaction from a list passed in through ResultContract, and returns the
 * choice as a result code that the parser turns into a CaseScreenEvent.
 * ResultContract.createIntent puts the list under a private extra key, and onCreate reads it back
 * and hands it to the presenter. showTransactions and showTransactionSelected, called through the
 * view interface, fill the list and finish with the picked item.
 */
package com.fenretia.wallet.helpcenter.ui.mycases

import activityresult.ParsingResultContract
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth3.NextStep
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel
import com.fenretia.wallet.helpcenter.databinding.ActivityFailedDepositsPickerBinding
import app.mycase.history.TransactionHistoryAdapter

/**
 * Lists the given transactions and lets the user select one of them. The outcome is returned
 * as a [CaseScreenEvent] result through [ResultContract].
 */
internal class FailedDepositsPickerActivity: HiltFailedDepositsPickerActivity<TransactionHistoryView, TransactionHistoryContract>(), TransactionHistoryView, TransactionHistoryAdapter.OnItemClickListener {

    override val presenterClass = TransactionHistoryContract::class.java
    private lateinit var binding: ActivityFailedDepositsPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFailedDepositsPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(R.id.toolbar, true)
        // getTransactionListExtra throws IllegalStateException when the extra is absent, so
        // launching the activity without ResultContract fails here.
        presenter.onTransactionsLoaded(getTransactionListExtra())

        // Finishes with code 101, which the parser maps to EmptyState. Leaving with back keeps the
        // default canceled result, which is mapped to NoSelection.
        binding.actionButton.setOnClickListener {
            this.finishWithCancel()
        }
    }

    override fun showTransactions(myCaseTransactionHistoryModelList: List<MyCaseTransactionHistoryModel>) {
        binding.recyclerView.apply {
            // Builds a new layout manager and adapter on every call, replacing any earlier list;
            // item taps come back through onItemClick.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = TransactionHistoryAdapter(myCaseTransactionHistoryModelList, this@FailedDepositsPickerActivity)
        }
    }

    override fun getAuthenticationType(): NextStep {
        return NextStep.PIN
    }

    private fun getTransactionListExtra(): ArrayList<MyCaseTransactionHistoryModel> {
        return checkNotNull(
            IntentCompat.getParcelableArrayListExtra(
                intent,
                EXTRA_MY_CASES_TRANSACTION_LIST,
                MyCaseTransactionHistoryModel::class.java
            )
        ) { "MyCaseTransactionUiModel list not provided!" }
    }

    override fun onItemClick(item: MyCaseTransactionHistoryModel) {
        presenter.onTransactionSelected(item)
    }

    override fun showTransactionSelected(myCaseTransactionHistoryModel: MyCaseTransactionHistoryModel) {
        val data = Intent()
        // The pairs are spread into bundleOf, which stores the transaction under
        // EXTRA_TRANSACTION. That is the key the parser reads for code 100, and parsing throws if
        // the value is missing.
        val extras = FailedDepositsPickerActivityResultParser.packageTransactionSelection(myCaseTransactionHistoryModel)

        // 100 is parsed as a selected transaction
        setResult(100, data.putExtras(bundleOf(*extras)))
        finish()
    }

    fun finishWithCancel() {
        // 101 is parsed as the empty state
        setResult(101)
        finish()
    }

    companion object {
        /**
         * Shared by createIntent and getTransactionListExtra, so both sides must use this key.
         */
        private const val EXTRA_MY_CASES_TRANSACTION_LIST = "EXTRA_MY_CASES_TRANSACTION_LIST"
    }

    /**
     * Pairs intent creation with FailedDepositsPickerActivityResultParser, so the launcher
     * receives a CaseScreenEvent instead of a raw result code.
     */
    class ResultContract : ParsingResultContract<ResultContract.Input, CaseScreenEvent>(FailedDepositsPickerActivityResultParser()) {

        data class Input(
            val transactions: List<MyCaseTransactionHistoryModel>
        )

        override fun createIntent(context: Context, input: Input): Intent {
            return Intent(context, FailedDepositsPickerActivity::class.java)
                .putParcelableArrayListExtra(
                    EXTRA_MY_CASES_TRANSACTION_LIST,
                    input.transactions as ArrayList<out Parcelable>
                )
        }
    }
}
