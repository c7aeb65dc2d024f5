/*
 * Renders crypto triggers as toggle rows through a ListAdapter, so changes arrive as submitted
 * lists that TriggerDiffCallback compares. Each row shows an icon, a date and an info text. The
 * lambdas bound to firstIcon and switchView pass the trigger to onDeleteTrigger or
 * onTriggerStateChanged. The adapter stores no trigger state of its own, so the host must submit
 * an updated list before a change appears in the rows.
 */
package renmevia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ToggleRowBinding
import app.crypto2.CryptoTriggerUiModel
import app.ui.util.getThemeColor
import com.appdynamics.eumagent.runtime.c_2

class CryptoTriggerAdapter(
    private val onTriggerStateChanged: (CryptoTriggerUiModel) -> Unit,
    private val onDeleteTrigger: (CryptoTriggerUiModel) -> Unit
) : ListAdapter<CryptoTriggerUiModel, CryptoTriggerAdapter.TriggerViewHolder>(TriggerDiffCallback) {

    override fun onBindViewHolder(holder: TriggerViewHolder, position: Int) {
        val trigger = getItem(position)

        holder.bind(trigger)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TriggerViewHolder {
        val binding = ToggleRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TriggerViewHolder(
            binding = binding,
            onTriggerStateChanged = onTriggerStateChanged,
            onDeleteTrigger = onDeleteTrigger
        )
    }

    class TriggerViewHolder(
        private val binding: ToggleRowBinding,
        private val onTriggerStateChanged: (CryptoTriggerUiModel) -> Unit,
        private val onDeleteTrigger: (CryptoTriggerUiModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(cryptoTrigger: CryptoTriggerUiModel) {
            binding.secondIcon.setImageResource(cryptoTrigger.iconResId)
            binding.subtitleText.setText(cryptoTrigger.infoText)
            binding.titleText.setText(cryptoTrigger.date)
            binding.switchView.isChecked = cryptoTrigger.isActive

            c_2.C(binding.firstIcon) {
                onDeleteTrigger(cryptoTrigger)
            }

            c_2.C(binding.switchView) {
                // Reads the switch when the lambda runs, not the bound value, and sends a copy
                // with only isActive replaced; the bound item stays as it was until a new list
                // arrives.
                onTriggerStateChanged(cryptoTrigger.copy(isActive = binding.switchView.isChecked))
            }

            // Alpha, text color and enabled flags are set on every bind, so a recycled row never
            // keeps a previous trigger's dimmed or disabled look.
            binding.secondIcon.alpha = cryptoTrigger.alpha
            binding.subtitleText.setTextColor(binding.root.context.getThemeColor(cryptoTrigger.textColorResId))

            binding.firstIcon.alpha = cryptoTrigger.alpha
            binding.firstIcon.isEnabled = cryptoTrigger.interactionEnabled
            // Both the delete icon and the switch are disabled when interactionEnabled is false,
            // while the second icon is only faded.
            binding.switchView.isEnabled = cryptoTrigger.interactionEnabled
        }
    }

    /**
     * Identity is the id and content is full equality, so a trigger with the same id but a flipped
     * isActive counts as the same row with changed contents and is rebound in place instead of
     * being removed and re-inserted.
     */
    private object TriggerDiffCallback : DiffUtil.ItemCallback<CryptoTriggerUiModel>() {
        override fun areContentsTheSame(oldItem: CryptoTriggerUiModel, newItem: CryptoTriggerUiModel): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: CryptoTriggerUiModel, newItem: CryptoTriggerUiModel): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
