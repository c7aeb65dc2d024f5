/*
 * Supplies card-style rows for payment instruments, adding header and footer titles, card view
 * holders and single selection to MoneyTransferBaseInstrumentsAdapter. Each bind fills the card
 * and restores its selected look if it is the current selection. It then attaches a click handler.
 * Clicking a different row clears the old selection before marking the new one.
 */
package com.fenretia.wallet.moneytransfer.ui.instruments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layout.binding.OverviewCardBinding
import app.resources4.ResourceIds
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument

class PaymentInstrumentCardAdapter(
    instruments: List<PaymentInstrument>,
    listener: MoneyTransferBaseInstrumentsAdapter.InstrumentActionListener,
    layoutManager: RecyclerView.LayoutManager,
    selectedItemPosition: Int
) :
    MoneyTransferBaseInstrumentsAdapter(
        instruments.toMutableList(),
        listener,
        layoutManager,
        selectedItemPosition
    ) {
    override fun getHeaderTitleResId(): Int = ResourceIds.payment_instruments_header
    override fun getFooterTitleResId(): Int = ResourceIds.payment_instruments_footer

    override fun bindInstrumentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val paymentInstrument: PaymentInstrument = getInstrument(position)
        // Instrument rows are created by createInstrumentViewHolder, so the cast holds for them.
        val holderTyped = holder as PaymentInstrumentCardViewHolder
        holderTyped.bind(paymentInstrument)
        reselectIfSelected(holder, paymentInstrument, position)
        // The listener captures position as of this bind; binding the row again replaces the
        // listener with a fresh position.
        setItemClickListener(holderTyped, paymentInstrument, position)
    }

    override fun createInstrumentViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        return PaymentInstrumentCardViewHolder(
            OverviewCardBinding.inflate(layoutInflater, parent, false)
        )
    }

    override fun selectInstrument(
        holder: RecyclerView.ViewHolder,
        instrument: PaymentInstrument,
        position: Int
    ) {
        // The base class's selection bookkeeping runs first, then the card is drawn in its
        // selected state.
        super.selectInstrument(holder, instrument, position)
        (holder as PaymentInstrumentCardViewHolder).setSelectedState(true)
    }

    private fun setItemClickListener(
        holder: PaymentInstrumentCardViewHolder,
        instrument: PaymentInstrument,
        position: Int
    ) {
        holder.itemView.setOnClickListener(View.OnClickListener { view: View? ->
            PaymentInstrumentCardAdapter.Companion.handleItemClick(
                position,
                this,
                holder,
                instrument,
                view
            )
        })
    }

    companion object {
        private fun handleItemClick(
            position: Int,
            adapter: PaymentInstrumentCardAdapter,
            holder: PaymentInstrumentCardViewHolder,
            instrument: PaymentInstrument,
            view: View?
        ) {
            // With row 2 selected, tapping row 2 does nothing. Tapping row 4 first clears row 2
            // through refreshSelectedItem and then selects row 4.
            if (position == adapter.getSelectedPosition()) {
                return
            }
            adapter.refreshSelectedItem()
            adapter.selectInstrument(holder, instrument, position)
        }
    }
}
