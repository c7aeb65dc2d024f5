/*
 * Shows one reserve taken from the start intent and lets the presenter fill in and change it.
 * start() puts the reserve parcel under EXTRA_RESERVE, and onCreate reads it, finds the views,
 * wires the switch and the cancel button to presenter calls carrying the reserve's id, and then
 * asks the presenter for the details. The presenter answers through the RecurringOrdersSummaryView
 * callbacks below. These callbacks only set the text and visibility of views found in onCreate, so
 * none of them may run before onCreate has filled those lateinit fields.
 */
package com.fenretia.wallet.crypto.ui.recurringorders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.corecomponents.button.Button
import com.fenretia.wallet.gui.components.toggle.SwitchView
import com.solvibex.skrillpayments.R
import crypto.recurring.TransactionUiModel
import solsatia.CryptoSolsaTiaUiModel as SolsaTiaUiModel

/**
 * A reserve's details, opened from a row of the recurring orders: what it has bought so far, its buys, a switch that
 * pauses or resumes it and a button that cancels it. The presenter loads the buys and changes the reserve.
 */
class CryptoSolsaTiaDetailsActivity :
    HiltBaseSolsaTiaDetailsActivity<RecurringOrdersSummaryView, RecurringOrdersCallbacks>(),
    RecurringOrdersSummaryView {

    override val presenterClass = RecurringOrdersCallbacks::class.java

    /**
     * Read from the intent on first use, which is the title line in onCreate. start() is the
     * method in this class that puts the extra there.
     */
    private val reserve by lazy { IntentCompat.getParcelableExtra(intent, EXTRA_RESERVE, SolsaTiaUiModel::class.java)!! }

    private lateinit var statusText: TextView
    private lateinit var messageText: TextView
    private lateinit var accumulatedText: TextView
    private lateinit var activeSwitch: SwitchView
    private lateinit var cancelButton: Button
    private lateinit var transactionsList: RecyclerView
    private lateinit var progressBar: View

    /** One line per buy: the coin bought, on which day, for how much. */
    private val transactionsAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // Replaced as a whole by showTransactions, which then redraws every row.
        var items: List<TransactionUiModel> = emptyList()
        override fun getItemCount() = items.size
        // Rows use the platform's single-text list item, so each holder's itemView is the TextView
        // that onBindViewHolder casts to.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The row text is the transaction amount, the time, the buy amount and the currency,
            // in that order, separated by single spaces.
            val transaction = items[position]
            (holder.itemView as TextView).text =
                "${transaction.transactionAmount} ${transaction.transactionTime} ${transaction.buyAmount} ${transaction.currency}"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crypto_reserve_details)
        // The title is formatted with the reserve's ticker, or with its currency id when there is
        // no ticker.
        title = getString(R.string.crypto_reserves_details_title, reserve.cryptoCurrency.tickerOrCurrencyId)
        statusText = findViewById(R.id.titleText)
        messageText = findViewById(R.id.descriptionText)
        accumulatedText = findViewById(R.id.tvAccumulatedAmount)
        findViewById<TextView>(R.id.tvAccumulatedLabel).text = getString(R.string.crypto_reserves_accumulated, "")
        progressBar = findViewById(R.id.progressBar)
        transactionsList = findViewById(R.id.transactionsRecyclerView)
        transactionsList.adapter = transactionsAdapter
        // The stored state is set before the listener, so showing it reports no change.
        activeSwitch = findViewById(R.id.switchView)
        activeSwitch.isChecked = reserve.isActive
        // Every toggle, including one made by the user after a failed change, sends the reserve id
        // and the new state to the presenter.
        activeSwitch.setOnCheckedChangeListener { _, isChecked -> presenter.setReserveActive(reserve.id, isChecked) }
        cancelButton = findViewById(R.id.actionButton)
        cancelButton.setButtonTitle(getString(R.string.crypto_reserves_delete_dialog_title))
        // Cancelling goes only through the presenter. The screen changes when the presenter calls
        // showEmptyState.
        cancelButton.setOnClickListener { presenter.removeReserve(reserve.id) }
        // This comes last so that every view is already set when the presenter's first callback
        // arrives.
        presenter.showReserveDetails(reserve)
    }

    override fun showActiveStatus(isActive: String) {
        statusText.text = isActive
    }

    override fun showAccumulatedAmount(accumulatedAmount: String) {
        accumulatedText.text = accumulatedAmount
    }

    override fun showTransactions(transactions: List<TransactionUiModel>) {
        transactionsAdapter.items = transactions
        transactionsAdapter.notifyDataSetChanged()
    }

    override fun showProgress() {
        progressBar.isVisible = true
    }

    override fun hideProgress() {
        progressBar.isVisible = false
    }

    /**
     * This and showNoTransactionsState are opposites: either the list is shown or the message is,
     * never both.
     */
    override fun showTransactionsState() {
        transactionsList.isVisible = true
        messageText.isVisible = false
    }

    override fun showNoTransactionsState() {
        transactionsList.isVisible = false
        messageText.isVisible = true
        messageText.text = getString(R.string.crypto_reserve_details_subtitle, "")
    }

    /** The reserve is cancelled: nothing left to pause, cancel or list. */
    override fun showEmptyState() {
        // The switch and button are hidden rather than disabled, so their listeners can no longer
        // be reached.
        activeSwitch.isVisible = false
        cancelButton.isVisible = false
        transactionsList.isVisible = false
        messageText.isVisible = true
        messageText.text = getString(R.string.crypto_reserves_delete_dialog_message)
    }

    /**
     * Only the message is shown. The list and the controls keep whatever visibility they had
     * before.
     */
    override fun showErrorState() {
        messageText.isVisible = true
        messageText.text = getString(R.string.error_general_message)
    }

    companion object {
        private const val EXTRA_RESERVE = "reserve"

        /**
         * The reserve must be parcelable, because it travels as an intent extra and is read back
         * in onCreate.
         */
        fun start(context: Context, reserve: SolsaTiaUiModel) {
            context.startActivity(Intent(context, CryptoSolsaTiaDetailsActivity::class.java).putExtra(EXTRA_RESERVE, reserve))
        }
    }
}
