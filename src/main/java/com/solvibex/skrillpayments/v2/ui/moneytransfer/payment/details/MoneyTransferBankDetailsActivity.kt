/*
 * Shows the bank details for a money transfer and lets the user copy single values or confirm. The
 * screen needs two Parcelable extras that start() puts in. They are read lazily on first use in
 * onCreate and passed to presenter.setupBankDetails. The presenter then fills the screen through
 * showItems, setBoldText and showMessage. A tap on a list item sends the item's value to the
 * presenter, which may call copyToClipboard. Confirm passes the same two objects to
 * onConfirmClicked.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.payment.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import bankdetails.BankDetailsContract
import bankdetails.BankDetailsView
import bankmodel.BankDetails
import com.fenretia.wallet.base.ui.BaseActivity
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferBankDetailsBinding as MoneyTransferBankDetailsBinding
import com.appdynamics.eumagent.runtime.c_2
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.shared.utils.MessageUtils
import app.auth3.NextStep as AuthType
import detailslist.DetailItem
import detailslist.DetailItemClickListener
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import uiutils.BoldTextFormatter
import uiutils.resolveColor
import utils.BundleArgs
import utils.ClipboardUtils

class MoneyTransferBankDetailsActivity : BaseActivity<BankDetailsView, BankDetailsContract>(), BankDetailsView {

    private lateinit var binding: MoneyTransferBankDetailsBinding

    override val presenterClass = BankDetailsContract::class.java

    override fun getScreenType(): AuthType = AuthType.PIN

    /**
     * Read lazily, so a missing extra fails at its first use in onCreate through
     * requireParcelable, with the message below.
     */
    private val bankDetails: BankDetails by lazy { getExtra("EXTRA_BANK_DETAILS") }

    private val moneyTransferData: MoneyTransferData by lazy {
        getExtra("EXTRA_MONEY_TRANSFER_DATA")
    }

    // Reads a required extra, failing if the activity was not started through start()
    private fun <T : Parcelable> getExtra(extraKey: String): T =
        BundleArgs.requireParcelable(
            intent.extras,
            extraKey,
            "Missing mandatory extra! Did you start the activity using start()?"
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before bindConfirmClick and before the presenter calls back into
        // binding fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_money_transfer_bank_details)
        setupToolbar(R.id.toolbar, shouldDisplayBackNavigation = true)
        bindConfirmClick()

        // This runs last, once the layout and the confirm click are in place, because the
        // presenter's callbacks write into binding views.
        presenter.setupBankDetails(bankDetails, moneyTransferData)
    }

    private fun bindConfirmClick() {
        c_2.C(binding.confirmButton) {
            presenter.onConfirmClicked(
                bankDetails,
                moneyTransferData
            )
        }
    }

    /**
     * Copies the text, then shows the "copied" toast for a short time.
     */
    override fun copyToClipboard(text: String) {
        ClipboardUtils.copy(this, text)
        Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_SHORT).show()
    }

    override fun showMessage(text: String) {
        MessageUtils.show(this, message = text)
    }

    /**
     * Calls super to set up back navigation, then swaps in a close icon tinted with
     * label_primary_on_surface from the theme.
     */
    override fun setupToolbar(toolbarId: Int, shouldDisplayBackNavigation: Boolean) {
        super.setupToolbar(toolbarId, shouldDisplayBackNavigation)
        setUpToolbarIconWithTintColor(
            this,
            R.drawable.ic_close_template,
            this.resolveColor(R.attr.label_primary_on_surface)
        )
    }

    override fun setBoldText(text: String, vararg boldParts: String) {
        binding.detailsText.text = BoldTextFormatter.format(this, text, *boldParts)
    }

    override fun showItems(uiModels: List<DetailItem>) {
        // toMutableList gives setItems a mutable copy of the presenter's list.
        binding.detailsList.setItems(uiModels.toMutableList())
        binding.detailsList.setOnItemClickListener(object : DetailItemClickListener {
            override fun onItemClick(model: DetailItem) {
                // Only the item's value string reaches the presenter, not the whole DetailItem.
                presenter.onItemClicked(model.value)
            }
        })
    }

    companion object {
        @JvmStatic
        fun start(from: Activity, bankDetails: BankDetails, moneyTransferData: MoneyTransferData) {
            val intent = Intent(from, MoneyTransferBankDetailsActivity::class.java).apply {
                // These keys must match the ones read by getExtra, or the lazy fields fail in
                // onCreate.
                putExtra("EXTRA_BANK_DETAILS", bankDetails)
                putExtra("EXTRA_MONEY_TRANSFER_DATA", moneyTransferData)
            }
            from.startActivity(intent)
        }
    }

}
