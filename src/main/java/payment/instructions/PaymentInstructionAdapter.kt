/*
 * Shows payment instruction rows as labeled text views. submitList hands lists to an
 * AsyncListDiffer, which diffs them in the background and updates this adapter; the item count and
 * binding both read its current list. A row with an action icon is clickable and passes its text
 * to the listener.
 */
package payment.instructions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ui.binding.LabeledTextBinding

class PaymentInstructionAdapter : RecyclerView.Adapter<PaymentInstructionAdapter.PaymentInstructionViewHolder>() {

    class PaymentInstructionViewHolder(
        private val binding: LabeledTextBinding,
        private val paymentInstructionListener: PaymentInstructionClickListener?,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Rows without an icon are disabled and lose their listener, so a recycled holder that was
         * clickable stops responding.
         */
        fun bind(paymentInstructionUiModel: PaymentInstructionUiModel) {
            binding.view.setBackgroundState(paymentInstructionUiModel.backgroundState)
            if (paymentInstructionUiModel.actionIcon != null) {
                binding.view.isEnabled = true
                binding.view.setOnClickListener { paymentInstructionListener?.onItemClick(paymentInstructionUiModel.text) }
            } else {
                binding.view.setOnClickListener(null)
                binding.view.isEnabled = false
            }
            binding.view.setLabel(paymentInstructionUiModel.label)
            binding.view.setText(paymentInstructionUiModel.text)
            paymentInstructionUiModel.subText?.let { binding.view.setSubText(it) }
            binding.view.setIcon(paymentInstructionUiModel.actionIcon)
        }
    }

    /**
     * Rows match by id and compare contents over all fields, so a row with the same id but changed
     * text is rebound in place.
     */
    private object PaymentInstructionDiffCallback : DiffUtil.ItemCallback<PaymentInstructionUiModel>() {
        override fun areItemsTheSame(
            oldItem: PaymentInstructionUiModel,
            newItem: PaymentInstructionUiModel,
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: PaymentInstructionUiModel,
            newItem: PaymentInstructionUiModel,
        ): Boolean = oldItem == newItem
    }

    private val differ = AsyncListDiffer(this, PaymentInstructionDiffCallback)

    /**
     * Read only when a holder is created, so set it before submitting a list; existing holders
     * keep the listener they were given.
     */
    private var clickListener: PaymentInstructionClickListener? = null

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: PaymentInstructionViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentInstructionViewHolder {
        val binding = LabeledTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentInstructionViewHolder(binding, clickListener)
    }

    fun setPaymentInstructionClickListener(paymentInstructionClickListener: PaymentInstructionClickListener?) {
        clickListener = paymentInstructionClickListener
    }

    /**
     * AsyncListDiffer ignores a resubmitted list that is the same instance, so pass a new list for
     * changes to show.
     */
    fun submitList(bankDetails: List<PaymentInstructionUiModel>) {
        differ.submitList(bankDetails)
    }

}
