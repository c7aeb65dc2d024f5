/*
 * Binds one card instrument into an overview row: a brand icon, an expiry subtitle and a title
 * built from nickname, bank name or card type plus the card's last four. bind always ends
 * unselected, and setSelectedState switches the start icon and background colour for highlighting.
 */
package com.fenretia.wallet.moneytransfer.ui.instruments

import activityresult.getCardLastFour
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import com.fenretia.wallet.moneytransfer.ui.PaymentInstrumentDateFormatter
import com.fenretia.wallet.moneytransfer.ui.instruments.model.PaymentMethodCard
import app.layout.binding.OverviewCardBinding
import resources.StringIds
import app.resources2.ColorResources
import app.ui.util.getThemeColor
class PaymentInstrumentCardViewHolder(private val binding: OverviewCardBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private const val MANUALLY_ADDED_CARD = "Manually added through"
    }

    fun bind(instrument: PaymentInstrument) {
        // Any non-VISA brand value gets the Mastercard icon.
        if (instrument.brand == PaymentInstrument.CardBrand.VISA) {
            binding.iconEnd.setImageResource(R.drawable.ic_deposit_method_visa)
        } else {
            binding.iconEnd.setImageResource(R.drawable.ic_deposit_method_mastercard)
        }
        val res = binding.root.resources
        // Falls back to the raw expiry string when the formatter returns null.
        val formattedExpiryDate = PaymentInstrumentDateFormatter().formatExpiryDate(instrument) ?: instrument.expiry
        binding.subtitleText.text = res.getString(StringIds.p2p_bank_account_expire_text, formattedExpiryDate)
        val bankName = instrument.bankName
        // When number is null the title is cleared, so a recycled view does not keep its earlier text.
        binding.titleText.text = ""
        instrument.number?.let { number ->
            val cardLastFour = getCardLastFour(number)
            binding.titleText.text = buildDisplayName(instrument.nickname, bankName, cardLastFour, PaymentMethodCard.findByKey(instrument.brand.toString()))
        }
        setSelectedState(false)
    }

    /**
     * Nickname wins, then the card type's name when the bank name is generic, then the bank name;
     * the suffix is appended with no separator, so nickname "Main" and suffix "1234" give
     * "Main1234", and a generic bank name with no matching card type gives an empty title.
     */
    private fun buildDisplayName(nickname: String?, bankName: String?, trimmedCardNumber: String?, paymentMethodCard: PaymentMethodCard?): String {
        return when {
            !nickname.isNullOrEmpty() -> "$nickname$trimmedCardNumber"
            isGenericBankName(bankName) -> paymentMethodCard?.let { "${it.paymentName}$trimmedCardNumber" } ?: ""
            else -> "$bankName$trimmedCardNumber"
        }
    }

    private fun isGenericBankName(bankName: String?): Boolean {
        // A bank name like "Manually added through app" counts as generic, as do null and empty
        // names.
        return bankName.isNullOrEmpty() || bankName.contains(MANUALLY_ADDED_CARD)
    }

    fun setSelectedState(isSelected: Boolean) {
        binding.iconStart.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        val context = binding.root.context
        binding.root.setBackgroundColor(if (isSelected) context.getThemeColor(ColorResources.selected) else context.getThemeColor(ColorResources.unselected))
    }
}
