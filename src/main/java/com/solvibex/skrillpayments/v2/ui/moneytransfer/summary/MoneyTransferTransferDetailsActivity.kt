/*
 * Shows a read-only summary of a money transfer built from the MoneyTransferData handed over in
 * the launch intent. The activity is the view side of its presenter: onCreate reads the data,
 * onStart asks the presenter to load details, and the presenter calls back through the show and
 * add methods. Those callbacks fill fixed rows for amounts, fee, rate and name. They also append
 * rows to two linear containers and can swap the total for a discounted figure. All rows read
 * amounts and currencies from the same mMoneyTransferData field, so it must be set before any
 * callback runs.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.summary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.IntentCompat
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.components.listitem.DetailsListItemView
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import transferdetails.MoneyTransferPersonDetailsRepository
import transferdetails.RecipientField
import com.fenretia.wallet.base.ui.BaseActivity
import app.auth3.NextStep as AuthType
import annotations.Ignore
import databinding.ActivityMoneyTransferTransferDetailsBinding
import databinding.ContentMoneyTransferTransferDetailsBinding
import formatting.AmountFormatter
import keys.DisplayKeyResolver
import text.TextFormatter
import views.TransferMessageView

class MoneyTransferTransferDetailsActivity : BaseActivity<MoneyTransferPersonDetailsRepository, RecipientField>(), MoneyTransferPersonDetailsRepository {

    private lateinit var dataBinding: ActivityMoneyTransferTransferDetailsBinding
    /**
     * Set once in onCreate from the intent extra; every bindfield helper reads it, so it must be
     * filled before the presenter calls back.
     */
    private lateinit var mMoneyTransferData: MoneyTransferData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_money_transfer_transfer_details)

        setSupportToolbar(R.id.toolbar, true)
        setTitle(R.string.money_transfer_summary_transfer_details)

        // If the intent or the parcelable extra is missing, the elvis branch throws, so only
        // launches made through start(), which puts the extra under the same key, get past this
        // point.
        mMoneyTransferData = intent?.let {
            IntentCompat.getParcelableExtra(it, EXTRA_MONEY_TRANSFER_DATA, MoneyTransferData::class.java)
        } ?: throw IllegalStateException(
            "MoneyTransferTransferDetailsActivity started without needed extras! Did you use start()?"
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and hands each detail view and both containers to the presenter's
        // registerView.
        registerDetailViews()
    }

    override fun onStart() {
        super.onStart()
        // Starts the presenter flow that ends in calls to showTransferDetails and the other show
        // or add methods.
        presenter.loadTransferDetails(mMoneyTransferData)
    }

    /**
     * The class that BaseActivity receives for its second type parameter, which is the type of the
     * presenter used here.
     */
    override val presenterClass: Class<RecipientField> = RecipientField::class.java

    override fun showTransferDetails(name: String) {
        // Hides the referral views, resets both headers and empties the recipient container before
        // rebinding, so repeated calls do not stack duplicate recipient rows. If this runs after a
        // discount callback, bindfieldTotal writes the total label again.
        dataBinding.content.apply {
            rafOfferDetails.visibility = View.GONE
            mtRafDetails.visibility = View.GONE
            recipientDetailsHeader.reset()
            transferDetailsHeader.reset()
            llRecipientDetailsContainer.removeAllViews()
            transferDetailsHeader.setTitle(getString(R.string.money_transfer_summary_transfer_details))
            bindfieldYouSend()
            bindfieldFee()
            bindfieldExchangeRate()
            bindfieldTheyReceive()
            bindfieldTotal()
            bindfieldBeneficiary(name)
        }
    }

    override fun showTransferMessage(transferMessage: String) {
        // Each call appends a new message view, and showTransferDetails does not clear
        // llTransferDetailsContainer, so two calls leave two messages.
        TransferMessageView(this)
            .apply { setMessage(transferMessage) }
            .let {
                dataBinding.content.apply {
                    llTransferDetailsContainer.apply {
                        addView(it)
                        visibility = View.VISIBLE
                    }
                }
            }
    }

    /**
     * The three discount callbacks differ only in the label resource. Each replaces the total with
     * the string the presenter supplies and shows the discount row.
     */
    override fun showFirstTimeCreditDiscount(totalAmount: String, bonusAmount: String) {
        dataBinding.content.apply {
            bindTotalFirstTimeCredit(totalAmount)
            bindCreditAmount(bonusAmount, R.string.money_transfer_summary_trial_offer)
        }
    }

    override fun showRafDiscount(totalAmount: String, bonusAmount: String) {
        dataBinding.content.apply {
            bindTotalFirstTimeCredit(totalAmount)
            bindCreditAmount(bonusAmount, R.string.money_transfer_summary_referral_credit)
        }
    }

    override fun showPromoDiscount(totalAmount: String, bonusAmount: String) {
        dataBinding.content.apply {
            bindTotalFirstTimeCredit(totalAmount)
            bindCreditAmount(bonusAmount, R.string.money_transfer_summary_promo_credit)
        }
    }

    override fun addDetailRow(displayKey: String, displayValue: String) {
        appendDetailRow(displayKey, displayValue)
    }

    override fun addDetailRowWithPrefix(displayKey: String, displayValue: String, dialPrefix: String) {
        // The value is combined with the dial prefix by TextFormatter before it is appended as an
        // ordinary recipient row.
        appendDetailRow(displayKey, TextFormatter.formatPhoneNumber(dialPrefix, displayValue))
    }

    /**
     * Always asks for PIN verification, whatever the transfer data holds.
     */
    override fun getVerificationType(): AuthType = AuthType.PIN

    private fun ContentMoneyTransferTransferDetailsBinding.bindfieldYouSend() {
        dlivYouSend.setLeftLabel(TextFormatter.formatLabel(getString(R.string.you_send_label)))
        dlivYouSend.setRightLabel(
            AmountFormatter.format(
                mMoneyTransferData.getBigDecimal("senderAmount"),
                mMoneyTransferData.getString("senderCurrency")
            )
        )
    }

    /**
     * The format string receives three arguments in this order: sender currency, fx rate,
     * recipient currency. The resource's placeholders must match that order.
     */
    private fun ContentMoneyTransferTransferDetailsBinding.bindfieldExchangeRate() {
        dlivExchangeRate.setLeftLabel(TextFormatter.formatLabel(getString(R.string.money_transfer_exchange_rate_label)))
        dlivExchangeRate.setRightLabel(
            String.format(
                getString(R.string.money_transfer_calculator_fx_rate),
                mMoneyTransferData.getString("senderCurrency"),
                mMoneyTransferData.getBigDecimal("fxRate"),
                mMoneyTransferData.getString("recipientCurrency")
            )
        )
    }

    private fun ContentMoneyTransferTransferDetailsBinding.bindfieldBeneficiary(beneficiary: String) {
        dlivName.setLeftLabel(TextFormatter.formatLabel(getString(R.string.registration_name_field_hint)))
        dlivName.setRightLabel(beneficiary)
    }

    private fun ContentMoneyTransferTransferDetailsBinding.bindfieldTheyReceive() {
        dlivTheyReceive.setLeftLabel(TextFormatter.formatLabel(getString(R.string.they_receive_label)))
        dlivTheyReceive.setRightLabel(
            AmountFormatter.format(
                mMoneyTransferData.getBigDecimal("recipientAmount"),
                mMoneyTransferData.getString("recipientCurrency")
            )
        )
    }

    private fun ContentMoneyTransferTransferDetailsBinding.bindfieldTotal() {
        // Unlike the other rows, this label is used as is and is not passed through
        // TextFormatter.formatLabel.
        dlivTotal.setLeftLabel(getString(R.string.total))
        dlivTotal.setRightLabel(
            AmountFormatter.format(
                mMoneyTransferData.calculateTotalAmount(),
                mMoneyTransferData.getString("senderCurrency")
            )
        )
    }

    private fun ContentMoneyTransferTransferDetailsBinding.bindfieldFee() {
        dlivFee.setLeftLabel(TextFormatter.formatLabel(getString(R.string.fee)))
        dlivFee.setRightLabel(
            AmountFormatter.format(
                mMoneyTransferData.getBigDecimal("feeAmount"),
                mMoneyTransferData.getString("senderCurrency")
            )
        )
    }

    private fun ContentMoneyTransferTransferDetailsBinding.bindTotalFirstTimeCredit(total: String) {
        // Only the right label changes. The "Total" left label set by bindfieldTotal stays as it
        // is.
        dlivTotal.setRightLabel(total)
    }

    private fun ContentMoneyTransferTransferDetailsBinding.bindCreditAmount(
        amount: String,
        @StringRes labelRes: Int
    ) {
        // Only this method makes the discount row visible, and showTransferDetails does not hide
        // it again.
        mtRafDiscount.apply {
            visibility = View.VISIBLE
            setLeftLabel(TextFormatter.formatLabel(getString(labelRes)))
            setRightLabel(amount)
        }
    }

    private fun registerDetailViews() {
        val detailsPresenter = presenter
        dataBinding.content.apply {
            detailsPresenter.registerView(dlivYouSend)
            detailsPresenter.registerView(dlivFee)
            detailsPresenter.registerView(dlivTheyReceive)
            detailsPresenter.registerView(dlivTotal)
            detailsPresenter.registerView(dlivName)
            detailsPresenter.registerView(llTransferDetailsContainer)
            detailsPresenter.registerView(llRecipientDetailsContainer)
        }
    }

    private fun appendDetailRow(displayKey: String, displayValue: String) {
        // The presenter's key is turned into readable text via the app resources before the row is
        // built. The row goes into the recipient container, which showTransferDetails empties.
        val label = DisplayKeyResolver.resolve(resources, displayKey)
        val detailsRow = DetailsListItemView(this).apply {
            setLeftLabel(TextFormatter.formatLabel(label))
            setRightLabel(displayValue)
        }
        dataBinding.content.llRecipientDetailsContainer.addView(detailsRow)
    }

    companion object {
        /**
         * The same key is used to write the extra in start and to read it back in onCreate.
         */
        private const val EXTRA_MONEY_TRANSFER_DATA = "EXTRA_MONEY_TRANSFER_DATA"

        @Ignore
        fun start(from: Activity, moneyTransferData: MoneyTransferData) {
            val intent = Intent(from, MoneyTransferTransferDetailsActivity::class.java)
                .putExtra(EXTRA_MONEY_TRANSFER_DATA, moneyTransferData)
            from.startActivity(intent)
            // Must be called right after startActivity so the new screen slides up while the
            // calling activity stays still.
            from.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
        }
    }
}
