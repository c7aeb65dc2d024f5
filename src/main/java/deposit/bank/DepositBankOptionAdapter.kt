/*
 * Shows deposit bank options in a RecyclerView and binds each one to a payment option view. New
 * lists are diffed through AsyncListDiffer, so list updates reach the adapter as item-level
 * changes. Set the listener before view holders are created, because each holder copies the
 * listener reference when it is made. A bound option shows either a progress bar or a plain title,
 * and its card takes clicks only when its disclaimer is not an error. Card and disclaimer clicks
 * go to DepositBankOptionListener.
 */
package deposit.bank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.consent2.PaymentOptionBinder
import com.fenretia.wallet.components.disclaimer.CardDisclaimerView
import deposit.disclaimer.CardDisclaimerUiModel
import deposit.model.DepositBankOptionUiModel
import ui.binding.PaymentOptionBinding

class DepositBankOptionAdapter : RecyclerView.Adapter<DepositBankOptionAdapter.DepositBankOptionViewHolder>() {

    private var depositBankOptionListener: DepositBankOptionListener? = null

    /**
     * getItemCount and onBindViewHolder both read currentList, so the count and the bound items
     * always come from the same list.
     */
    private val listDiffer = AsyncListDiffer<DepositBankOptionUiModel>(this, DepositBankOptionDiffCallback.instance)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepositBankOptionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = PaymentOptionBinding.inflate(layoutInflater, parent, false)
        // The holder keeps the listener held at this moment; if none is set, its clicks do
        // nothing.
        return DepositBankOptionViewHolder(binding, depositBankOptionListener)
    }

    override fun getItemCount(): Int = listDiffer.currentList.size

    override fun onBindViewHolder(holder: DepositBankOptionViewHolder, position: Int) {
        holder.bind(listDiffer.currentList[position])
    }

    fun setDepositBankOptionListener(depositBankOptionListener: DepositBankOptionListener) {
        this.depositBankOptionListener = depositBankOptionListener
    }

    /**
     * A null list clears the adapter. Otherwise the new list is diffed against the current one by
     * id and then by equality, and only the resulting changes are dispatched.
     */
    fun setDepositBankOptions(depositBankOptions: List<DepositBankOptionUiModel>?) {
        listDiffer.submitList(depositBankOptions)
    }

    class DepositBankOptionViewHolder(
        private val binding: PaymentOptionBinding,
        private val listener: DepositBankOptionListener?,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DepositBankOptionUiModel) {
            binding.view.setIcon(item.drawableId)

            bindDisclaimer(item.disclaimer)
            bindCardState(item)

            binding.view.setTags(item.processingTime, item.fee)

            // For progress items the title is shown as the progress bar's top-start text instead
            // of as the standalone title.
            if (item.shouldShowProgress) {
                bindProgressBar(item)
            } else {
                binding.view.showTitle(binding.view.context.getString(item.title))
            }
        }

        private fun bindCardState(item: DepositBankOptionUiModel) {
            // Only a non-empty error disclaimer disables the option
            val isOptionActive = item.disclaimer.isEmpty || item.disclaimer.disclaimerType != CardDisclaimerView.CardDisclaimerType.ERROR
            binding.view.isEnabled = isOptionActive
            if (isOptionActive) {
                // The lambda captures this item, so a click reports the item that was bound when
                // the listener was set.
                binding.view.setOnCardClickedListener { onCardClick(item, it) }
                binding.view.progressBarView.applyEnabledStyle()
            } else {
                binding.view.progressBarView.applyDisabledStyle()
            }
        }

        private fun onCardClick(item: DepositBankOptionUiModel, view: View) {
            // Forwards the item's country list and option type; nothing happens when no listener
            // was given.
            listener?.onDepositOptionClick(item.includeCountries, item.type)
        }

        private fun bindDisclaimer(disclaimer: CardDisclaimerUiModel) {
            // A disclaimer click reports this disclaimer's action to the listener.
            with(PaymentOptionBinder) { binding.view.setDisclaimer(disclaimer, onDisclaimerClickedListener = { onDisclaimerClick(disclaimer, it) }) }
        }

        private fun onDisclaimerClick(disclaimer: CardDisclaimerUiModel, view: View) {
            listener?.onRequiredActionDisclaimerClick(disclaimer.disclaimerAction)
        }

        /**
         * Puts the card in its progress state and fills the bar: percentage and bottom texts from
         * the item, the title resource as top-start text, and no top-end text.
         */
        private fun bindProgressBar(item: DepositBankOptionUiModel) {
            binding.view.showProgress()
            binding.view.progressBarView.setProgressPercentage(item.progress)
            binding.view.progressBarView.setStartBottomText(item.startText)
            binding.view.progressBarView.setEndBottomText(item.endText)
            binding.view.progressBarView.setStartTopText(binding.view.context.getString(item.title))
            binding.view.progressBarView.setEndTopText(null)
        }
    }

    private class DepositBankOptionDiffCallback : DiffUtil.ItemCallback<DepositBankOptionUiModel>() {
        override fun areItemsTheSame(oldItem: DepositBankOptionUiModel, newItem: DepositBankOptionUiModel): Boolean {
            // Items are matched by id, so an option whose other fields change is rebound in place
            // rather than removed and re-added.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: DepositBankOptionUiModel, newItem: DepositBankOptionUiModel): Boolean {
            // Relies on the model's equals, so any difference it detects triggers a rebind.
            return oldItem == newItem
        }

        companion object {
            /**
             * Every adapter reuses this one shared callback.
             */
            val instance = DepositBankOptionDiffCallback()
        }
    }
}
