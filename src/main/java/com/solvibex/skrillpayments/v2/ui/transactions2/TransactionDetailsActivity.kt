/*
 * Shows the details of one transaction, which arrives as a TransactionCardData parcel in the
 * launching intent and is handed to TransactionDetailsPresenter in onCreate. The activity acts as
 * the presenter's view: it renders the header through data binding and the detail items through
 * TransactionHeaderBinder, opens related-transaction, send-money and URL screens on request, and
 * shows confirmation dialogs. The cancellation dialog sends the user's confirmation back to the
 * presenter with the same action it was shown for. Callers are expected to start it through
 * launch, because onCreate throws when the extra is absent.
 */
package com.solvibex.skrillpayments.v2.ui.transactions2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.databinding.ActivityTransactionDetailsBinding
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.send.amount.SendMoneyAmountActivity
import com.solvibex.skrillpayments.v2.ui.send.amount._new.SendMoneyAmountNewActivity
import com.solvibex.skrillpayments.v2.ui.send.amount.content.RecipientData
import com.solvibex.skrillpayments.v2.ui.transactions2.model.TransactionAction
import com.solvibex.skrillpayments.v2.ui.transactions2.model.TransactionCardData
import com.solvibex.skrillpayments.v2.ui.transactions2.model.TransactionDetailItem
import com.solvibex.skrillpayments.v2.ui.transactions2.model.TransactionHeader
import com.fenretia.wallet.gui.components.dialog.DialogFactory
import com.fenretia.wallet.gui.components.dialog.DialogFactory.ConfirmationListener
import com.fenretia.wallet.gui.components.dialog.DialogFactory.DialogParams.DialogBuilder

class TransactionDetailsActivity : BaseMvpActivity<TransactionDetailsView, TransactionDetailsPresenter>(),
    TransactionDetailsView {

    private lateinit var binding: ActivityTransactionDetailsBinding
    override val presenterClass: Class<TransactionDetailsPresenter> = TransactionDetailsPresenter::class.java
    /**
     * Reports PIN as this screen's authentication kind to the base activity.
     */
    override fun getAuthType(): AuthType = AuthType.PIN

    companion object {
        /**
         * Stores the card data under the same extra key that onCreate reads, so the two strings
         * must stay identical.
         */
        @JvmStatic
        fun launch(from: Context, transactionDetails: TransactionCardData) {

            val intent: Intent = Intent(from, TransactionDetailsActivity::class.java)
                .putExtra("EXTRA_TRANSACTION", transactionDetails)

            from.startActivity(intent)
        }
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun openAllTransactions(slipId: Long) {
        AllTransactionsActivityV2.startBySlipId(this, slipId)
    }

    override fun openSendMoneyAmount(recipientData: RecipientData) {
        SendMoneyAmountActivity.start(this, recipientData)
    }

    override fun openSendMoneyNewAmount(recipientData: RecipientData) {
        SendMoneyAmountNewActivity.start(this, recipientData)
    }

    override fun openSendMoneyAmountEdit(recipientData: RecipientData) {
        SendMoneyAmountActivity.startEdit(this, recipientData)
    }

    override fun openSendMoneyNewAmountFromRecipient(recipientData: RecipientData) {
        SendMoneyAmountNewActivity.startFromRecipient(this, recipientData)
    }

    /**
     * A new binder is built on each call over the collapsing header layout and is given the
     * presenter along with the list of detail items.
     */
    override fun showTransactionDetails(details: List<TransactionDetailItem>) {
        TransactionHeaderBinder(this, presenter, binding.collapsingHeaderLayout)
            .bind(details)
    }

    override fun closeScreen() {
        finish()
    }

    override fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    override fun clearErrors() {
    }

    override fun clearContent() {
    }

    /**
     * Assigning the header to the binding variable lets the data-bound layout render it.
     */
    override fun showHeader(header: TransactionHeader) {
        binding.header = header
    }

    /**
     * Only the positive button has a listener; it passes the same action back to the presenter's
     * onCancellationConfirmed, while the negative button is set up with no listener.
     */
    override fun showCancellationConfirmation(action: TransactionAction) {
        DialogFactory.newInstance(
            DialogBuilder(this).apply {
                setMessage(R.string.transactions_cancellation_message)
                setNegativeButton(R.string.transactions_cancellation_cancel, null)
                setPositiveButton(
                    R.string.transactions_cancellation_confirm,
                    object : ConfirmationListener {
                        override fun onClick() {
                            presenter.onCancellationConfirmed(action)
                        }
                    }
                )
            }.build()
        ).showNow(supportFragmentManager, "confirmation_dialog")
    }

    override fun showAlreadyCancelledMessage() {
        DialogFactory.newInstance(
            DialogBuilder(this).apply {
                setMessage(R.string.transactions_already_cancelled_message)
                setPositiveButton(android.R.string.ok, null)
            }.build()
        ).showNow(supportFragmentManager, "ok_dialog")
    }

    /**
     * The status bar is configured before super.onCreate, and the binding is set before the
     * presenter receives the transaction, so any view callback it triggers can already use the
     * binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupStatusBar(R.color.surface, false)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_details2)
        // A missing extra fails immediately with IllegalStateException rather than letting the
        // presenter work without a transaction.
        val arg = intent.getParcelableExtra<TransactionCardData>("EXTRA_TRANSACTION")
            ?: throw IllegalStateException("Missing transaction extra. Please call start() method")
        presenter.onTransactionReceived(arg)

        setupToolbar(R.id.toolbar, true)
    }
}
