/*
 * Shows a fixed two-row list where row 0 is the deliver-to choice and row 1 is the pay-with
 * choice, and the row's position alone decides its label and which listener callback it forwards
 * to. The two default models seed the backing list. updateDeliverTo and updatePayWith each replace
 * one slot and notify only that row, so just that row is rebound. Every row inflates the same
 * divider layout and takes its subtitle text and end icon from its item.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferPaymentMethodUiModel as PaymentMethodUiModel
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferDeliveryMethodUiModel as DeliveryMethodUiModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.c_2
import app.layout.binding.DividerItemBinding
import app.image.setSelectableBackground
import resources.StringIds

class MoneyTransferCalculatorAdapter(
    defaultDeliverToModel: DeliveryMethodUiModel,
    defaultPayWithModel: PaymentMethodUiModel,
    private val listener: CalculatorItemListener
) : RecyclerView.Adapter<MoneyTransferCalculatorAdapter.CalculatorItemViewHolder>() {

    interface CalculatorItemListener {
        fun onDeliverToClick()
        fun onPayWithClick()
    }

    /**
     * Order matters: index 0 must hold the deliver-to item and index 1 the pay-with item, because
     * calculatorItemTypeAt maps those positions to types; nothing adds or removes items, so the
     * count stays two.
     */
    private val items: MutableList<MethodItem> = mutableListOf(
        defaultDeliverToModel,
        defaultPayWithModel
    )

    enum class CalculatorItemType {
        DELIVER_TO, PAY_WITH
    }

    override fun getItemCount(): Int = items.size

    fun updateDeliverTo(methodItem: MethodItem) {
        updateAtPosition(methodItem, 0)
    }

    fun updatePayWith(methodItem: MethodItem) {
        updateAtPosition(methodItem, 1)
    }

    /**
     * Overwrites the slot instead of inserting, so the item count never changes; an index outside
     * 0..1 would throw from the list's set.
     */
    private fun updateAtPosition(methodItem: MethodItem, index: Int) {
        items[index] = methodItem
        notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalculatorItemViewHolder {
        val binding = DividerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).also { it.root.setSelectableBackground() }
        return CalculatorItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CalculatorItemViewHolder, position: Int) {
        val model = items[position]
        // The row's role comes from its position, not from the model, so a pay-with model placed
        // at index 0 would still be labelled and clicked as deliver-to.
        holder.bind(model, listener, position)
    }

    /**
     * Any position past 1 fails through error() with an IllegalStateException whose message cites
     * the enum size of 2.
     */
    private fun calculatorItemTypeAt(position: Int): CalculatorItemType {
        return when (position) {
            0 -> CalculatorItemType.DELIVER_TO
            1 -> CalculatorItemType.PAY_WITH
            else -> error("Adapter initialised with more items than the allowed number of ${CalculatorItemType.values().size}")
        }
    }

    companion object {}

    inner class CalculatorItemViewHolder(
        private val binding: DividerItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: MethodItem, listener: CalculatorItemListener, position: Int) {
            bindTitle(model)
            bindLabel(position)
            bindIcon(model)
            bindClickListener(position, listener)
        }

        private fun bindIcon(model: MethodItem) {
            binding.iconEnd.setImageResource(model.icon)
        }

        private fun bindClickListener(position: Int, listener: CalculatorItemListener) {
            when (calculatorItemTypeAt(position)) {
                // The lambda only forwards to the listener; the chosen callback depends on the
                // row's position, not on the bound item.
                CalculatorItemType.DELIVER_TO -> c_2.C(binding.root) { listener.onDeliverToClick() }
                CalculatorItemType.PAY_WITH -> c_2.C(binding.root) { listener.onPayWithClick() }
            }
        }

        private fun bindLabel(position: Int) {
            // The position-based label goes into titleText, while bindTitle puts the model's title
            // into subtitleText.
            val labelTextRes = when (calculatorItemTypeAt(position)) {
                CalculatorItemType.DELIVER_TO -> StringIds.moneyTransferDeliverTo
                CalculatorItemType.PAY_WITH -> StringIds.moneyTransferPayWith
            }
            binding.titleText.setText(labelTextRes)
        }

        private fun bindTitle(model: MethodItem) {
            binding.subtitleText.setText(model.title)
        }
    }
}
