/*
 * Shows a list of failed-deposit transactions passed in by the launching Intent and hands the
 * user's pick back to the caller as an activity result. FailedDepositsPickerContract puts the list
 * into the launch Intent as a parcelable extra, and onCreate reads it back and passes it to the
 * presenter. showTransactions renders whatever list it is given, and row taps from the adapter go
 * to the presenter. onTransactionSelected packs the chosen item with the result parser's helper,
 * so the result is written and read under one extra key, while the back button finishes with the
 * parser's no-selection code.
 */
package com.fenretia.wallet.contactus.ui.mycases

import com.fenretia.wallet.base.ui.BaseActivity as MvpActivity
import adapters.FailedDepositAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth3.NextStep as AuthMode
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel
import com.fenretia.wallet.helpcenter.databinding.ActivityFailedDepositsPickerBinding
import com.fenretia.wallet.gui.components.R
import navigation.ActivityResultContractBase

internal class FailedDepositsPickerActivity :
    MvpActivity<BaseView, MyCasesContainerView>(),
    BaseView,
    FailedDepositAdapter.Listener {

    override val presenterClass = MyCasesContainerView::class.java

    private lateinit var binding: ActivityFailedDepositsPickerBinding


    override fun getVerificationType(): AuthMode = AuthMode.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFailedDepositsPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(R.id.toolbar, true)
        // readTransactionList throws before the presenter is reached if the extra is absent, so
        // the presenter always gets a non-null list.
        presenter.setTransactions(readTransactionList())
        binding.backButton.setOnClickListener(::onBackClicked)
    }

    /**
     * Takes a View only so it can be passed as a click listener method reference.
     */
    private fun onBackClicked(view: View) {
        finishWithoutSelection()
    }

    /**
     * Throws IllegalStateException when the extra is missing, so this screen only works when
     * opened with an Intent built like FailedDepositsPickerContract.createIntent.
     */
    private fun readTransactionList(): ArrayList<MyCaseTransactionHistoryModel> =
        IntentCompat.getParcelableArrayListExtra(
            intent,
            EXTRA_MY_CASES_TRANSACTION_LIST,
            MyCaseTransactionHistoryModel::class.java
        )
            ?: error(MISSING_TRANSACTION)

    /**
     * RESULT_CODE_NONE (101) maps to NoSelection in the parser, which keeps it apart from the
     * RESULT_CANCELED (Dismissed) that Android reports when no result was set.
     */
    fun finishWithoutSelection() {
        setResult(FailedDepositsPickerActivityResultParser.RESULT_CODE_NONE)
        finish()
    }

    override fun onTransactionPicked(item: MyCaseTransactionHistoryModel) {
        presenter.onTransactionPicked(item)
    }

    override fun showTransactions(myCaseTransactionHistoryModelList: List<MyCaseTransactionHistoryModel>) {
        binding.transactionsRecyclerView.apply {
            // A new layout manager and adapter are set on every call, so each call replaces the
            // whole list.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = FailedDepositAdapter(
                myCaseTransactionHistoryModelList,
                this@FailedDepositsPickerActivity
            )
        }
    }

    override fun onTransactionSelected(myCaseTransactionHistoryModel: MyCaseTransactionHistoryModel) {
        setResult(
            FailedDepositsPickerActivityResultParser.RESULT_CODE_SELECTED,
            Intent().putExtras(
                bundleOf(
                    *FailedDepositsPickerActivityResultParser.packageTransactionSelection(
                        myCaseTransactionHistoryModel
                    )
                )
            )
        )
        finish()
    }

    class FailedDepositsPickerContract :
        ActivityResultContractBase<FailedDepositsPickerContract.Input, FailedDepositSelection>(
            FailedDepositsPickerActivityResultParser()
        ) {

        data class Input(
            val transactions: List<MyCaseTransactionHistoryModel>
        )

        /**
         * The list is cast rather than copied, so input.transactions must be an ArrayList at
         * runtime for this cast to succeed.
         */
        override fun createIntent(context: Context, input: Input): Intent =
            Intent(context, FailedDepositsPickerActivity::class.java).putParcelableArrayListExtra(
                EXTRA_MY_CASES_TRANSACTION_LIST,
                input.transactions as ArrayList<out Parcelable>
            )
    }

    companion object {

        /**
         * Shared key: createIntent writes the list under it and readTransactionList reads it back.
         */
        private const val EXTRA_MY_CASES_TRANSACTION_LIST = "EXTRA_MY_CASES_TRANSACTION_LIST"

        private const val MISSING_TRANSACTION = "MyCaseTransactionUiModel list not provided!"
    }
}
