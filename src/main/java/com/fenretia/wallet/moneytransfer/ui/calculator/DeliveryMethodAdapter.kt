/*
 * Recycler adapter for delivery-method rows. The UI model at each position is bound to a holder
 * built on SummaryRowBinding, which shows the title, sets the icon resource and reports clicks
 * with that model through OnItemClickListener. The adapter reads from the same mutable list it
 * passes to BaseUiModelAdapter, so rows follow their position in that list.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

import androidx.recyclerview.widget.RecyclerView
import app.layout.binding.SummaryRowBinding
import app.ui.util.setClickListener

/**
 * [BaseUiModelAdapter] used to define the [DeliveryMethodViewHolder].
 */
internal class DeliveryMethodAdapter(
    private val deliveryMethodUiModels: MutableList<MoneyTransferDeliveryMethodUiModel>,
    private val onItemClickListener: OnItemClickListener
) : BaseUiModelAdapter<MoneyTransferDeliveryMethodUiModel, DeliveryMethodAdapter.DeliveryMethodViewHolder>(
    deliveryMethodUiModels
) {

    override fun onBindViewHolder(holder: DeliveryMethodViewHolder, position: Int) {
        // Every row gets the same listener, together with the model at its adapter position.
        holder.bind(deliveryMethodUiModel = deliveryMethodUiModels[position], onItemClickListener)
    }

    /**
     * Only wraps the binding it is given in a holder; no views are inflated here.
     */
    override fun createViewHolder(binding: SummaryRowBinding): DeliveryMethodViewHolder {
        return DeliveryMethodViewHolder(binding)
    }

    /**
     * Interface which notifies when each item from list is clicked.
     */
    interface OnItemClickListener {
        fun onMethodClicked(deliveryMethodUiModel: MoneyTransferDeliveryMethodUiModel)
    }

    /**
     * A ViewHolder that displays the Delivery methods.
     */
    internal class DeliveryMethodViewHolder(
        private val binding: SummaryRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds components of interface defined by [SummaryRowBinding].
         */
        fun bind(
            deliveryMethodUiModel: MoneyTransferDeliveryMethodUiModel,
            onItemClickListener: OnItemClickListener
        ) {
            // Each bind resets the title, icon and click handler, so a recycled row shows nothing
            // from its previous item.
            bindTitle(deliveryMethodUiModel)
            bindIcon(deliveryMethodUiModel)
            bindClickListener(deliveryMethodUiModel, onItemClickListener)
        }

        private fun bindTitle(deliveryMethodUiModel: MoneyTransferDeliveryMethodUiModel) =
            binding.valueText.setText(deliveryMethodUiModel.title)

        private fun bindIcon(deliveryMethodUiModel: MoneyTransferDeliveryMethodUiModel) {
            // icon is used directly as a drawable resource id.
            binding.icon.setImageResource(deliveryMethodUiModel.icon)
        }

        private fun bindClickListener(
            deliveryMethodUiModel: MoneyTransferDeliveryMethodUiModel,
            onItemClickListener: OnItemClickListener
        ) {
            // The lambda captures the model from this bind. Rebinding replaces it, so a tap always
            // reports the row's current model.
            binding.root.setClickListener {
                onItemClickListener.onMethodClicked(deliveryMethodUiModel)
            }
        }
    }
}
