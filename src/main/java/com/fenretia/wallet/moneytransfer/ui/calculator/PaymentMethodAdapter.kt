/*
 * Lists payment methods in a RecyclerView; each row shows a method's title, icon and fee, and a
 * tap passes that row's model to the click listener. The same list goes to BaseUiModelAdapter and
 * is indexed by position in onBindViewHolder. The base adapter is handed a SummaryRowBinding and
 * calls createViewHolder to wrap it. Each bind sets the row's text, image and click handler
 * afresh, so recycled holders never keep an earlier model.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferPaymentMethodUiModel as PaymentMethodUiModel
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.layout.binding.SummaryRowBinding
import app.resources4.ResourceIds
import app.ui.util.ViewClickHelper
import java.math.BigDecimal

internal class PaymentMethodAdapter(
    private val paymentMethodUiModels: MutableList<PaymentMethodUiModel>,
    onItemClickListener: PaymentMethodClickListener
) : BaseUiModelAdapter<PaymentMethodUiModel, PaymentMethodAdapter.PaymentMethodViewHolder>(paymentMethodUiModels) {
    private val itemClickListener: PaymentMethodClickListener = onItemClickListener

    internal class PaymentMethodViewHolder(private val binding: SummaryRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            model: PaymentMethodUiModel,
            listener: PaymentMethodClickListener
        ) {
            bindTitle(model)
            bindIcon(model)
            bindPrice(model)
            bindClickListener(model, listener)
        }

        private fun bindTitle(model: PaymentMethodUiModel) {
            binding.valueText.text = model.title
        }

        private fun bindIcon(model: PaymentMethodUiModel) {
            binding.icon.setImageResource(model.icon)
        }

        private fun bindPrice(model: PaymentMethodUiModel) {
            val fee = model.fee
            val context = binding.root.resources
            // compareTo ignores scale, so a fee of 0.00 still counts as zero and shows the no-fee
            // text; equals would treat 0.00 and 0 as different.
            binding.labelText.text = if (fee.compareTo(BigDecimal.ZERO) == 0) {
                context.getString(ResourceIds.noFee)
            } else {
                // The format string receives the fee, the model's currency and a separately
                // resolved suffix string, in that order.
                val formatted = context.getString(
                    ResourceIds.feeFormat,
                    fee,
                    model.currency,
                    context.getString(ResourceIds.feeSuffix)
                )
                formatted
            }
        }

        private fun bindClickListener(
            model: PaymentMethodUiModel,
            itemClickListener: PaymentMethodClickListener
        ) {
            // Replaced on every bind, so a recycled row reports the model it currently shows.
            ViewClickHelper.setOnClickListener(binding.root) {
                onItemClicked(itemClickListener, model, it)
            }
        }

        private fun onItemClicked(
            itemClickListener: PaymentMethodClickListener,
            model: PaymentMethodUiModel,
            view: View
        ) {
            itemClickListener.onItemClick(model)
        }
    }

    internal interface PaymentMethodClickListener {
        fun onItemClick(paymentMethodUiModel: PaymentMethodUiModel)
    }

    override fun createViewHolder(binding: SummaryRowBinding): PaymentMethodViewHolder {
        return PaymentMethodViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: PaymentMethodViewHolder,
        position: Int
    ) {
        // Indexes the same list given to the base adapter, so position refers to the same item in
        // both.
        holder.bind(paymentMethodUiModels[position], itemClickListener)
    }
}
