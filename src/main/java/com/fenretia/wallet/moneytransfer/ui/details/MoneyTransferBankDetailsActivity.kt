/*
 * Displays transfer bank details passed in as intent extras, and lets the user copy single values
 * or share all of them. onCreate binds the layout, sets up the toolbar and share button, and then
 * hands both extras to the presenter. The presenter fills the screen through the BankDetailsView
 * callbacks below. The extras are read lazily, so they are first fetched inside onCreate and
 * reused afterwards by the share button.
 */
package com.fenretia.wallet.moneytransfer.ui.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import activityresult.bindContentView
import activityresult.copyToClipboard
import activityresult.getRequiredParcelable
import activityresult.shareTextFiltered
import annotations.MethodMarker
import app.image.format
import app.ui.util.getThemeColor
import app.auth3.NextStep
import bank.details.BankDetailsHolder
import com.fenretia.wallet.gui.components.R as GuiR
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.moneytransfer.R
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferBankDetailsBinding
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
class MoneyTransferBankDetailsActivity :
    MoneyTransferBankDetailsHiltActivity<BankDetailsView, BankDetailsPresenterContract>(),
    BankDetailsView {

    override val viewModelClass = BankDetailsPresenterContract::class.java

    private val bankDetails: BankDetailsHolder by lazy { requireExtra(EXTRA_BANK_DETAILS) }
    private val moneyTransferData: MoneyTransferData by lazy { requireExtra(EXTRA_MONEY_TRANSFER_DATA) }
    private lateinit var binding: ActivityMoneyTransferBankDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned here, before setupClickListeners reads binding.button and
        // before any view callback writes into it.
        binding = bindContentView(ActivityMoneyTransferBankDetailsBinding::inflate)

        setUpToolbar(GuiR.id.toolbar, includeBackButton = true)
        setupClickListeners()

        // Comes after binding and listeners are in place, because the presenter's answers arrive
        // through callbacks that write into binding.
        presenter.onBankDetailsReceived(bankDetails, moneyTransferData)
    }

    /**
     * Reads the extras put by start(). getRequiredParcelable receives a message that points anyone
     * who launched the activity another way back to start().
     */
    private fun <T : Parcelable> requireExtra(extraKey: String): T =
        intent.extras.getRequiredParcelable(
            extraKey,
            "Missing mandatory extra! Did you start the activity using start()?"
        )

    private fun setupClickListeners() = binding.button.setOnClickListener {
        presenter.shareBankDetails(bankDetails, moneyTransferData)
    }

    override fun showHighlightedText(text: String, vararg boldParts: String?) {
        // Null parts have nothing to emphasise and are left out.
        binding.text.text = format(this, text, *boldParts.filterNotNull().toTypedArray())
    }

    override fun showMessage(text: String) {
        // The given text goes to the clipboard, and the toast shows a fixed hint string rather
        // than the text itself.
        copyToClipboard(text)
        Toast.makeText(this, getString(R.string.mt_bank_details_clipboard_hint), Toast.LENGTH_SHORT)
            .show()
    }

    override fun showUiModels(uiModels: List<GarteTorUiModel>) {
        binding.transferDetails.setUiModels(uiModels.toMutableList())
        // Tapping a row sends that row's text back to the presenter.
        binding.transferDetails.setOnItemClickListener { model -> presenter.showText(model.text) }
    }

    override fun setUpToolbar(toolbarLayoutId: Int, includeBackButton: Boolean) {
        super.setUpToolbar(toolbarLayoutId, includeBackButton)
        // After the base toolbar setup, replaces the toolbar icon with a close drawable tinted
        // from the icColorToolbarIcon theme attribute.
        setUpToolbarIconWithTintColor(
            this,
            GuiR.drawable.ic_ui_close,
            getThemeColor(this, R.attr.icColorToolbarIcon)
        )
    }

    override fun showShareText(text: String) {
        shareTextFiltered(this, message = text)
    }

    override fun getVerificationType(): NextStep = NextStep.PIN

    companion object {
        private const val EXTRA_BANK_DETAILS = "EXTRA_BANK_DETAILS"
        private const val EXTRA_MONEY_TRANSFER_DATA = "EXTRA_MONEY_TRANSFER_DATA"

        @MethodMarker
        fun start(
            from: Activity,
            bankDetails: BankDetailsHolder,
            moneyTransferData: MoneyTransferData
        ) {
            // Stores both extras under the keys that requireExtra reads. An Intent built without
            // them would leave the lazy properties with nothing to load.
            Intent(from, MoneyTransferBankDetailsActivity::class.java).apply {
                putExtra(EXTRA_BANK_DETAILS, bankDetails)
                putExtra(EXTRA_MONEY_TRANSFER_DATA, moneyTransferData)
            }
                .also(from::startActivity)
        }
    }
}
