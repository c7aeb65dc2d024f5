/*
 * Shows a list of case transactions passed in by the caller and returns the one the user taps,
 * using a view and presenter pair. A caller launches it through start(), which puts the list into
 * the intent. onCreate reads that list back and hands it to the presenter, which asks the view to
 * fill the RecyclerView. A tap goes from the adapter to the presenter and back to
 * finishWithSelection, which returns the chosen transaction with result code SELECT. Back, the
 * close button and closeScreen all end with CANCEL, so the caller must compare against these
 * custom codes, not RESULT_OK.
 */
package com.solvibex.skrillpayments.v2.ui.mycases.transactionhistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.databinding.MyCasesTransactionHistoryBinding
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.mycases.adapter.TransactionHistoryAdapter
import com.solvibex.skrillpayments.v2.ui.mycases.forms.model.MyCaseTransaction

class MyCasesTransactionHistoryActivity : BaseMvpActivity<MyCasesTransactionHistoryView, MyCasesTransactionHistoryPresenterApi>(),
                                          MyCasesTransactionHistoryView, TransactionHistoryAdapter.TransactionSelectionListener {

    override val presenterClass: Class<MyCasesTransactionHistoryPresenterApi> = MyCasesTransactionHistoryPresenterApi::class.java

    private lateinit var binding: MyCasesTransactionHistoryBinding

    /**
     * The intent is read again on every access, and reading throws if start() was not used;
     * onCreate is its only reader.
     */
    private val transactionList: ArrayList<MyCaseTransaction>
        get() = intent.getParcelableArrayListExtra(EXTRA_MY_CASES_TRANSACTION_LIST)
                ?: throw IllegalStateException("MyCaseTransactionUiModel list not provided!")

    override fun getAuthType() = AuthType.PIN

    /*
    P R E S E N T E R  A C T I O N S
   _______________________________________________________________________________________________
   */

    override fun selectTransaction(myCaseTransactionHistoryModel: MyCaseTransaction) {
        // Selection goes through the presenter rather than finishing here directly, so the
        // presenter decides what happens with the choice.
        presenter.selectTransaction(myCaseTransactionHistoryModel)
    }

    /*
    V I E W  A P I   O V E R R I D E S
   _______________________________________________________________________________________________
   */

    override fun showTransactions(myCaseTransactionHistoryModelList: List<MyCaseTransaction>) {
        with(binding.rvTransactions) {
            // A new layout manager and adapter are set on every call, so a second call replaces
            // the list.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = TransactionHistoryAdapter(
                    myCaseTransactionHistoryModelList,
                    this@MyCasesTransactionHistoryActivity
            )
        }
    }

    override fun finishWithSelection(myCaseTransactionHistoryModel: MyCaseTransaction) {
        // The selected transaction travels back under EXTRA_DATA_SELECTED_TRANSACTION, and SELECT
        // (100) is the result code the caller has to check.
        setResult(SELECT, Intent().putExtra(EXTRA_DATA_SELECTED_TRANSACTION, myCaseTransactionHistoryModel))
        finish()
    }

    override fun onBackPressed() {
        // Back is routed to closeScreen so the caller receives CANCEL (101) and not the default
        // result.
        closeScreen()
    }


    /*
    L I F E C Y C L E
   _______________________________________________________________________________________________
   */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_cases_transaction_history)
        setupToolbar(R.id.toolbar, true)
        // This must follow setContentView, because the presenter calls straight back into
        // showTransactions, which uses binding.
        presenter.loadTransactions(transactionList)

        binding.btnClose.setOnClickListener { closeScreen() }
    }

    /*
    U T I L
   _______________________________________________________________________________________________
    */

    fun closeScreen() {
        setResult(CANCEL)
        finish()
    }

    companion object {

        private const val EXTRA_MY_CASES_TRANSACTION_LIST = "EXTRA_MY_CASES_TRANSACTION_LIST"
        const val EXTRA_DATA_SELECTED_TRANSACTION = "DATA_SELECTED_TRANSACTION"

        /**
         * These result codes are the values passed to setResult, not request codes.
         */
        const val SELECT = 100
        const val CANCEL = 101

        @JvmStatic
        fun start(
                from: Activity,
                requestCode: Int,
                myCasesTransactionHistoryModelList: List<MyCaseTransaction>
        ) {
            // The list is cast to ArrayList of Parcelable, so callers must pass an ArrayList whose
            // items are Parcelable, or the cast throws.
            from.startActivityForResult(
                    Intent(from, MyCasesTransactionHistoryActivity::class.java).putParcelableArrayListExtra(
                            EXTRA_MY_CASES_TRANSACTION_LIST,
                            myCasesTransactionHistoryModelList as java.util.ArrayList<out Parcelable>
                    ), requestCode)
        }
    }
}
