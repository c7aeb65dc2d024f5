/*
 * Shows SolsaTia models as switch rows, each with a title, a two-line subtitle and an active
 * toggle. ListAdapter diffs submitted lists by id, onCreateViewHolder hands both click callbacks
 * to each holder, and bind rewires them on every rebind.
 */
package app.listadapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SwitchListItemBinding
import app.fxrate.StringIds
import app.image.setSelectableBackground
import crypto.recurring.SolsaTiaUiModel

class SolsaTiaAdapter(private val onSolsaTiaClicked: (SolsaTiaUiModel) -> Unit, private val onEnableSolsaTiaSwitchClicked: (SolsaTiaUiModel, Boolean) -> Unit) :
    ListAdapter<SolsaTiaUiModel, SolsaTiaAdapter.SolsaTiaViewHolder>(SolsaTiaDiffCallback) {

    private object SolsaTiaDiffCallback : DiffUtil.ItemCallback<SolsaTiaUiModel>() {

        /**
         * Rows match by id, so a model with the same id but new values counts as a change to that
         * row rather than a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: SolsaTiaUiModel, newItem: SolsaTiaUiModel): Boolean = oldItem.id == newItem.id

        /**
         * Any difference that equals detects makes DiffUtil rebind that row.
         */
        override fun areContentsTheSame(oldItem: SolsaTiaUiModel, newItem: SolsaTiaUiModel): Boolean = oldItem == newItem
    }

    class SolsaTiaViewHolder(
        private val binding: SwitchListItemBinding,
        private val onSolsaTiaClicked: (SolsaTiaUiModel) -> Unit,
        private val onEnableSolsaTiaSwitchClicked: (SolsaTiaUiModel, Boolean) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(cryptoSolsaTia: SolsaTiaUiModel) {
            // The subtitle has the accumulated amount on the first line and the formatted next
            // execution time on the second.
            val subtitle = StringBuilder(cryptoSolsaTia.formattedAccumulatedAmount).append("\n")
                .append(itemView.context.getString(StringIds.nextExecutionTimeLabel, cryptoSolsaTia.nextExecutionTime))
                .toString()

            with(binding) {
                item.apply {
                    imageResource = cryptoSolsaTia.iconResId
                    title = cryptoSolsaTia.infoText
                    this.subtitle = subtitle
                }

                toggle.apply {
                    // Clearing the listener first keeps the isChecked assignment on a recycled
                    // view from firing the callback for the item it showed before.
                    setOnCheckedChangeListener(null)
                    isChecked = cryptoSolsaTia.isActive
                    setOnCheckedChangeListener { _, isChecked -> onEnableSolsaTiaSwitchClicked(cryptoSolsaTia, isChecked) }
                }

                // The listeners capture the current model, so each rebind replaces them with
                // listeners for the new item.
                root.setOnClickListener { onSolsaTiaClicked(cryptoSolsaTia) }
                root.setSelectableBackground()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SolsaTiaViewHolder =
        SolsaTiaViewHolder(SwitchListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), onSolsaTiaClicked, onEnableSolsaTiaSwitchClicked)

    override fun onBindViewHolder(holder: SolsaTiaViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
