/*
 * Shows a single crypto reserve that arrives in the launch intent, and forwards user actions to a
 * ConsentPresenter. start() packs the reserve into the intent, and onCreate inflates the layout,
 * sets the title and fills the fixed fields. Every onResume asks the presenter to load data for
 * that reserve. The presenter then drives the screen through the ConsentView callbacks: loading
 * state, transaction list, accumulated amount, delete confirmation and closing. Toggling the
 * switch and confirming deletion both pass the reserve id back to the presenter.
 */
package com.fenretia.wallet.crypto.ui.reserves

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.crypto.R
import com.solvibex.skrillpayments.databinding.ActivityCryptoReserveDetailsBinding
import com.fenretia.wallet.crypto.ui.reserves.CryptoReserveDetailsContract.ConsentPresenter
import com.fenretia.wallet.crypto.ui.reserves.CryptoReserveDetailsContract.ConsentView
import com.fenretia.wallet.crypto.ui.reserves.adapter.TransactionsAdapter
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import com.fenretia.wallet.utils.getExtra
import model.CryptoReserve
import model.CryptoReserveTransaction

class CryptoReserveDetailsActivity: BaseMvpActivity<ConsentView, ConsentPresenter>(), ConsentView {

    companion object {
        private const val extraReserveKey = "extraReserve"
        private const val deleteReserveDialogTag = "deleteReserveDialog"

        @JvmStatic
        fun start(context: Context, reserve: CryptoReserve) {
            // This putExtra overload only compiles if CryptoReserve is Parcelable or Serializable.
            // The same key is read back by the reserve property.
            context.startActivity(Intent(context, CryptoReserveDetailsActivity::class.java).putExtra(extraReserveKey, reserve))
        }
    }

    override val presenterClass: Class<ConsentPresenter> = ConsentPresenter::class.java

    override fun getAuthType(): AuthType {
        return AuthType.PIN
    }

    private lateinit var binding: ActivityCryptoReserveDetailsBinding

    /**
     * The value is resolved on first access, which happens in onCreate when the intent is already
     * set. The cast throws if the stored extra is not a CryptoReserve.
     */
    private val reserve by lazy { getExtra(extraReserveKey) as CryptoReserve }
    private val transactionsAdapter: TransactionsAdapter = TransactionsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_crypto_reserve_details
        )
        setUpToolbar(R.id.toolbar, true)
        title = getString(R.string.crypto_reserve_details_title, reserve.currency.displayName)
        populateViews()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so the presenter reloads the reserve each
        // time the screen comes back to the foreground.
        presenter.onViewResumed(reserve)
    }

    private fun populateViews() {
        binding.titleText.setText(getString(R.string.crypto_reserve_details_subtitle, ""))

        binding.switchView.isChecked = reserve.isActive
        // The listener is attached only after the initial isChecked assignment. Otherwise, filling
        // in the stored state would itself report a change to the presenter.
        binding.switchView.setOnCheckedChangeListener { _, isChecked -> presenter.onActiveStateChanged(reserve.id, isChecked) }

        binding.nameText.text = reserve.name
        binding.descriptionText.text = reserve.description

        binding.actionButton.setOnClickListener {
            presenter.onDeleteClicked()
        }

        binding.iconImage.setImageResource(CurrencyMapper.getIconResIdForCurrency(reserve.currency.id))

        binding.transactionsRecyclerView.adapter = transactionsAdapter
        // The item animation duration follows the platform's medium animation time.
        binding.transactionsRecyclerView.itemAnimator = ItemAnimatorAndroidHelper(resources.getInteger(android.R.integer.config_mediumAnimTime))
    }

    override fun onClose() {
        finish()
    }

    override fun showTransactions(transactions: MutableList<CryptoReserveTransaction>) {
        transactionsAdapter.submitList(transactions)
    }

    override fun showAccumulatedAmount(accumulatedAmount: String) {
        binding.accumulatedAmountText.text = accumulatedAmount
    }

    /**
     * showNow adds the dialog synchronously. Only the confirm button triggers deletion, by passing
     * the reserve id. The cancel action is null.
     */
    override fun showDeleteConfirmationDialog() {
        ConfigurableDialogFragment
                .newConfirmationDialogInstance(
                        this,
                        R.string.crypto_reserve_delete_dialog_title,
                        R.string.crypto_reserve_delete_dialog_message,
                        R.string.crypto_reserve_delete_dialog_confirm,
                        R.string.crypto_reserve_delete_dialog_cancel,
                        { presenter.deleteReserve(reserve.id) },
                        null
                )
                .showNow(supportFragmentManager, deleteReserveDialogTag)
    }

    /**
     * The list and the progress bar are swapped, so only one of them is visible at a time.
     * hideLoading reverses this.
     */
    override fun showLoading() {
        binding.transactionsRecyclerView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.transactionsRecyclerView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }
}
