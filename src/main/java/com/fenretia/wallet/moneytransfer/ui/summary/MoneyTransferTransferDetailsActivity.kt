/*
 * Shows the details of one money transfer on a presenter-driven summary screen. start() puts the
 * MoneyTransferData into the launch intent, onCreate reads it back and fails without it, and every
 * onStart hands it to the presenter's loadTransferDetails. The presenter then calls back through
 * TransferDetailsView. showRecipientName resets the screen and fills the fixed amount rows from
 * the same data, and after that the detail rows, bonus rows and transfer message are added. All
 * these methods share the fixed detailRowN views and group containers reached through
 * binding.header.
 */
package com.fenretia.wallet.moneytransfer.ui.summary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.IntentCompat
import annotations.MethodMarker
import app.auth3.NextStep
import app.layout.binding.DetailsScreenBinding
import app.layout.binding.HeaderToolbarBinding
import app.resources4.ResourceIds
import activityresult.bindContentView
import activityresult.formatCurrencyWithCode
import app.transfer.labels.TransferFieldLabels.getFieldLabel
import com.fenretia.wallet.components.listitem.DetailsListItemView
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferFormatter
import com.fenretia.wallet.moneytransfer.ui.view.MoneyTransferFieldView

class MoneyTransferTransferDetailsActivity :
    SummaryHiltActivity<TransferDetailsView, TransferDetailsPresenter>(),
    TransferDetailsView {

    override val presenterClass = TransferDetailsPresenter::class.java

    /**
     * Set in onCreate. binding.header is the DetailsScreenBinding that every show method writes
     * into, so none of them may run before onCreate.
     */
    private lateinit var binding: HeaderToolbarBinding

    /**
     * Holds the transfer read from the intent. bindTransferAmounts reads it again each time the
     * presenter calls showRecipientName.
     */
    private lateinit var mMoneyTransferData: MoneyTransferData

    override fun getVerificationMethod(): NextStep = NextStep.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(HeaderToolbarBinding::inflate)
        setUpToolbar(ComponentResources.id.toolbar, true)
        setTitle(ResourceIds.transfer_details_title)

        // The extra key must match the one start() writes. A launch that skips start() leaves this
        // null, and the check below throws.
        val startedWithTransferData = intent?.let {
            IntentCompat.getParcelableExtra(it, "EXTRA_MONEY_TRANSFER_DATA", MoneyTransferData::class.java)
        }

        if (startedWithTransferData != null) {
            mMoneyTransferData = startedWithTransferData
        } else {
            throw IllegalStateException(
                "MoneyTransferTransferDetailsActivity started without needed extras! Did you use start()?"
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so returning to the screen loads the details again.
        // showRecipientName clears group2 and showTransferMessage clears group3 before refilling,
        // so rows don't pile up.
        getPresenter().loadTransferDetails(mMoneyTransferData)
    }

    /**
     * Reset point for each load. It hides rows and empties group2 so rows from an earlier load
     * vanish, then fills the fixed labels and amounts before the presenter adds new detail rows.
     */
    override fun showRecipientName(name: String) = with(binding.header) {
        detailRow5.setVisibility(View.GONE)
        detailRow1.setVisibility(View.GONE)
        header1.hideAll()
        header2.hideAll()
        group2.removeAllViews()
        bindLabels()
        bindTransferAmounts(name)
    }

    override fun showDetailRow(displayKey: String, displayValue: String) = addDetailRow(
        displayKey = displayKey,
        rightLabel = displayValue
    )

    override fun showDetailRowWithDialPrefix(
        displayKey: String,
        displayValue: String,
        dialPrefix: String
    ) = addDetailRow(
        displayKey = displayKey,
        rightLabel = MoneyTransferFormatter.formatPhoneNumber(dialPrefix, displayValue)
    )

    override fun showTransferMessage(transferMessage: String) = with(binding.header) {
        val transferFieldView = MoneyTransferFieldView(this@MoneyTransferTransferDetailsActivity).also {
            it.showMessage(transferMessage)
        }
        // Clearing first keeps a single message view even when a reload calls this again.
        group3.removeAllViews()
        group3.addView(transferFieldView)
        group3.setVisibility(View.VISIBLE)
    }

    override fun showPromoBonus(totalAmount: String, bonusAmount: String) = with(binding.header) {
        detailRow8.setRightLabel(totalAmount)
        showBonusRow(this, bonusAmount, ResourceIds.promo_bonus_title)
    }

    override fun showCashbackBonus(totalAmount: String, bonusAmount: String) = with(binding.header) {
        detailRow8.setRightLabel(totalAmount)
        showBonusRow(this, bonusAmount, ResourceIds.cashback_bonus_title)
    }

    override fun showRewardBonus(totalAmount: String, bonusAmount: String) = with(binding.header) {
        detailRow8.setRightLabel(totalAmount)
        showBonusRow(this, bonusAmount, ResourceIds.reward_bonus_title)
    }

    /**
     * Maps the key to a label with getFieldLabel and formats it like the fixed labels. It then
     * appends a new row to group2, so rows appear in the order the presenter sends them.
     */
    private fun addDetailRow(
        displayKey: String,
        rightLabel: String
    ) {
        val keyResId = getFieldLabel(resources, displayKey)
        val detailView = DetailsListItemView(this).apply {
            setLeftLabel(MoneyTransferFormatter.formatLabel(keyResId))
            setRightLabel(rightLabel)
        }
        binding.header.group2.addView(detailView)
    }

    private fun bindLabels() = with(binding.header) {
        header2.setTitle(getString(ResourceIds.transfer_details_title))
        detailRow9.setLeftLabel(MoneyTransferFormatter.formatLabel(getString(ResourceIds.sender_amount_label)))
        detailRow3.setLeftLabel(MoneyTransferFormatter.formatLabel(getString(ResourceIds.fee_label)))
        detailRow2.setLeftLabel(MoneyTransferFormatter.formatLabel(getString(ResourceIds.exchange_rate_label)))
        detailRow7.setLeftLabel(MoneyTransferFormatter.formatLabel(getString(ResourceIds.recipient_amount_label)))
        detailRow8.setLeftLabel(getString(ResourceIds.total_amount_label))
        detailRow4.setLeftLabel(MoneyTransferFormatter.formatLabel(getString(ResourceIds.recipient_label)))
    }

    /**
     * Reads the amounts straight from mMoneyTransferData. Sender amount, fee and total are
     * formatted in the sender currency, and the recipient amount in the recipient currency. Only
     * fxRate uses getDecimalParam instead of a require call.
     */
    private fun bindTransferAmounts(recipientDisplayName: String) {
        val conversionRateTemplate = getString(ResourceIds.exchange_rate_format)
        val senderCurrency = mMoneyTransferData.requireParamValue("senderCurrency")
        val senderAmount = mMoneyTransferData.requireDecimalParam("senderAmount")
        val recipientCurrency = mMoneyTransferData.requireParamValue("recipientCurrency")
        val recipientAmount = mMoneyTransferData.requireDecimalParam("recipientAmount")
        val fxRate = mMoneyTransferData.getDecimalParam("fxRate")
        val feeAmount = mMoneyTransferData.requireDecimalParam("feeAmount")
        val totalAmount = mMoneyTransferData.requireTotalAmount()

        binding.header.apply {
            // The template receives sender currency, rate and recipient currency in that order, so
            // its placeholders must follow that order.
            detailRow2.setRightLabel(
                String.format(conversionRateTemplate, senderCurrency, fxRate, recipientCurrency)
            )
            detailRow7.setRightLabel(
                recipientAmount.formatCurrencyWithCode(recipientCurrency)
            )
            detailRow9.setRightLabel(
                senderAmount.formatCurrencyWithCode(senderCurrency)
            )
            detailRow3.setRightLabel(
                feeAmount.formatCurrencyWithCode(senderCurrency)
            )
            detailRow8.setRightLabel(
                totalAmount.formatCurrencyWithCode(senderCurrency)
            )
            detailRow4.setRightLabel(
                recipientDisplayName
            )
        }
    }

    private fun showBonusRow(
        detailsScreenBinding: DetailsScreenBinding,
        bonusAmount: String,
        @StringRes bonusAmountTitle: Int
    ) {
        detailsScreenBinding.detailRow6.also {
            it.setVisibility(View.VISIBLE)
            it.setLeftLabel(MoneyTransferFormatter.formatLabel(getString(bonusAmountTitle)))
            it.setRightLabel(bonusAmount)
        }
    }

    companion object {
        @MethodMarker
        fun start(
            from: Activity,
            moneyTransferData: MoneyTransferData
        ) {
            // overridePendingTransition must come right after startActivity for its enter and exit
            // animations to apply to this launch.
            from.startActivity(
                Intent(from, MoneyTransferTransferDetailsActivity::class.java)
                    .putExtra("EXTRA_MONEY_TRANSFER_DATA", moneyTransferData)
            )
            from.overridePendingTransition(ComponentResources.anim.slide_up_slow, ComponentResources.anim.do_not_move)
        }
    }
}
