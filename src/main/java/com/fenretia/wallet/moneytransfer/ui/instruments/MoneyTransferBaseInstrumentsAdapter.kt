/*
 * A base RecyclerView adapter that places a list of payment instruments between a header row and a
 * footer row. Subclasses create and bind the instrument rows. The header is at position 0,
 * instruments at 1..size and the footer at size+1. selectedItemPosition is kept as an adapter
 * position, so getInstrument subtracts one. Clicks and selections go out through
 * InstrumentActionListener.
 */
package com.fenretia.wallet.moneytransfer.ui.instruments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import app.layout.binding.ButtonRowBinding
import app.layout.binding.LabelBinding
import app.ui.util.ViewClickHelper
import app.image.setSelectableBackground
/**
 * The instruments list is the caller's own mutable list, and updateInstruments changes it in
 * place.
 */
abstract class MoneyTransferBaseInstrumentsAdapter(
    private val instruments: MutableList<PaymentInstrument>,
    private val listener: InstrumentActionListener,
    private val layoutManager: RecyclerView.LayoutManager,
    private var selectedItemPosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun createInstrumentViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater): RecyclerView.ViewHolder
    abstract fun bindInstrumentViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * Stores the adapter position and notifies the listener. The base version ignores holder,
     * which is passed on for overrides.
     */
    open fun selectInstrument(holder: RecyclerView.ViewHolder, instrument: PaymentInstrument, position: Int) {
        selectedItemPosition = position
        listener.onInstrumentSelected(instrument)
    }

    /**
     * Calls selectInstrument again, listener call included, only for the stored position. Any
     * other position does nothing.
     */
    open fun reselectIfSelected(holder: RecyclerView.ViewHolder, instrument: PaymentInstrument, position: Int) {
        if (selectedItemPosition == position) {
            selectInstrument(holder, instrument, position)
        }
    }

    /**
     * The list is cleared before copying, so passing this adapter's own list leaves it empty. The
     * stored selection position is kept as it is.
     */
    open fun updateInstruments(newInstruments: List<PaymentInstrument>) {
        this.instruments.clear()
        this.instruments.addAll(newInstruments)
        notifyDataSetChanged()
    }

    open fun refreshSelectedItem() {
        notifyItemChanged(selectedItemPosition)
    }

    @StringRes
    abstract fun getFooterTitleResId(): Int

    @StringRes
    abstract fun getHeaderTitleResId(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View types are enum ordinals. Any type that is neither header nor footer is created by
        // the subclass.
        return if (viewType == InstrumentViewType.HEADER.ordinal) {
            val binding = ButtonRowBinding.inflate(inflater, parent, false)
            HeaderViewHolder(binding, getHeaderTitleResId(), listener)
        } else if (viewType == InstrumentViewType.FOOTER.ordinal) {
            val binding = LabelBinding.inflate(inflater, parent, false)
            FooterViewHolder(binding, getFooterTitleResId(), listener)
        } else {
            createInstrumentViewHolder(parent, inflater)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and footer need no binding because their holders set their text and clicks in
        // init.
        if (holder.itemViewType == InstrumentViewType.INSTRUMENT.ordinal) {
            bindInstrumentViewHolder(holder, position)
        }
    }

    /**
     * Position 0 is checked first, so an empty list gives the header at 0 and the footer at 1.
     * With three instruments, 4 is the footer.
     */
    override fun getItemViewType(position: Int) = when (position) {
        0 -> InstrumentViewType.HEADER.ordinal
        instruments.size + 1 -> InstrumentViewType.FOOTER.ordinal
        else -> InstrumentViewType.INSTRUMENT.ordinal
    }

    // One extra row each for the header and the footer
    override fun getItemCount() = instruments.size + 2

    fun getSelectedPosition(): Int {
        return selectedItemPosition
    }

    fun getSelectedInstrument(): PaymentInstrument {
        return getInstrument(selectedItemPosition)
    }

    // Adapter positions are shifted by one because of the header row
    protected fun getInstrument(index: Int): PaymentInstrument {
        // Position 1 reads instruments[0]. Position 0 or size+1 falls outside the list.
        return instruments[index - 1]
    }

    private enum class InstrumentViewType {
        HEADER,
        FOOTER,
        INSTRUMENT
    }

    interface InstrumentActionListener {
        fun onInstrumentSelected(instrument: PaymentInstrument)
        fun onAddClicked()
        fun onManageClicked()
    }

    /**
     * The whole footer row is clickable and reports onAddClicked.
     */
    private class FooterViewHolder(binding: LabelBinding, @StringRes private val titleResId: Int, private val listener: InstrumentActionListener) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.label.setText(titleResId)
            ViewClickHelper.setOnClickListener(binding.root, { onClicked() })
            binding.root.setSelectableBackground()
        }

        private fun onClicked() {
            listener.onAddClicked()
        }
    }

    /**
     * In the header only the action button is clickable, and it reports onManageClicked.
     */
    private class HeaderViewHolder(binding: ButtonRowBinding, @StringRes private val titleResId: Int, private val listener: InstrumentActionListener) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.hintText.setText(titleResId)
            binding.actionButton.setOnClickListener { onClicked() }
        }

        private fun onClicked() {
            listener.onManageClicked()
        }
    }

    companion object {
    }
}
