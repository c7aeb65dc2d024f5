/*
 * Adapter for bank-account instruments, binding each one to an overview row that shows account
 * number, bank name and an icon picked by payment option. Taps go through bindItemClick: a tap on
 * a row other than the selected one calls refreshSelectedItem and then selectInstrument, whose
 * override adds the highlighted look. Binding always resets a row to unselected before
 * reselectIfSelected runs, so that order must stay.
 */
package com.fenretia.wallet.moneytransfer.ui.instruments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import app.layout.binding.OverviewItemBinding
import app.p2p.model.PaymentMethodType
import resources.StringIds
import app.resources2.ColorResources
import app.ui.util.getThemeColor
class PaymentInstrumentAdapter(
    instruments: MutableList<PaymentInstrument>,
    listener: InstrumentActionListener,
    layoutManager: RecyclerView.LayoutManager,
    selectedItemPosition: Int
) : MoneyTransferBaseInstrumentsAdapter(instruments, listener, layoutManager, selectedItemPosition) {

    override fun bindInstrumentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Throws IllegalStateException if the base adapter passes another holder type here.
        check(holder is PaymentInstrumentViewHolder)
        val itemInstrument = getInstrument(position)

        holder.bind(itemInstrument)
        reselectIfSelected(holder, itemInstrument, position)
        bindItemClick(holder, itemInstrument, position)
    }

    /**
     * Runs the base selection logic first, then highlights the row; the cast throws
     * ClassCastException for any other holder type.
     */
    override fun selectInstrument(holder: RecyclerView.ViewHolder, instrument: PaymentInstrument, position: Int) {
        super.selectInstrument(holder, instrument, position)
        (holder as PaymentInstrumentViewHolder).setSelectedState(true)
    }

    override fun createInstrumentViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater): RecyclerView.ViewHolder {
        val itemBinding = OverviewItemBinding.inflate(layoutInflater, parent, false)
        return PaymentInstrumentViewHolder(itemBinding)
    }

    private fun bindItemClick(holder: PaymentInstrumentViewHolder, itemInstrument: PaymentInstrument, position: Int) {
        val listener = View.OnClickListener {
            // position is the one captured at bind time; tapping the already selected row is
            // ignored.
            if (position == getSelectedPosition()) return@OnClickListener
            refreshSelectedItem()
            selectInstrument(holder, itemInstrument, position)
        }
        holder.itemView.setOnClickListener(listener)
    }

    override fun getHeaderTitleResId(): Int = StringIds.mt_payments_my_bank_accounts

    override fun getFooterTitleResId(): Int = StringIds.mt_payments_additional_payment_methods

    private class PaymentInstrumentViewHolder(private val binding: OverviewItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(instrument: PaymentInstrument) {
            val context = binding.root.context
            binding.root.setBackgroundColor(context.getThemeColor(ColorResources.unselected))
            binding.subtitleText.text = instrument.bankName
            binding.titleText.text = instrument.accountNumber
            // Only SOFORT and INSTANT_BANK_TRANSFER have icons; valueOf throws
            // IllegalArgumentException for a name not in PaymentMethodType, and any other constant
            // hits the else branch and throws.
            binding.iconEnd.setImageResource(
                    when (PaymentMethodType.valueOf(instrument.paymentOption ?: "")) {
                        PaymentMethodType.SOFORT -> R.drawable.ic_klarna
                        PaymentMethodType.INSTANT_BANK_TRANSFER -> R.drawable.ic_rapid
                        else -> throw IllegalStateException("Unexpected payment option found while binding bank accounts to recycle view.")
                    }
            )

            // Every bind leaves the row unselected, so recycled rows never keep an old highlight.
            setSelectedState(false)
        }

        fun setSelectedState(isSelected: Boolean) {
            // INVISIBLE rather than GONE keeps the start icon's space, so row content does not
            // shift on selection.
            binding.iconStart.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            val context = binding.root.context
            binding.root.setBackgroundColor(if (isSelected) context.getThemeColor(ColorResources.selected) else context.getThemeColor(ColorResources.unselected))
        }
    }
}
