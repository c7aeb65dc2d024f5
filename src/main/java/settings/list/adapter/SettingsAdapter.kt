/*
 * Lists prepaid-card settings rows, each a divider list item with title, subtitle, icon and
 * optional divider. submitList hands the list to an AsyncListDiffer, which diffs it in the
 * background and posts the changes to this adapter. Item count and binding both read the differ's
 * currentList, so they stay in step with each other.
 */
package settings.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.cards3.CardAction
import app.prepaidcard.PrepaidCardSettingsUiModel
import app.resources2.ColorResources
import app.ui.binding6.DividerListItemBinding
import com.appdynamics.eumagent.runtime.c_2

class SettingsAdapter(
    private val settingsClickListener: (action: CardAction) -> Unit
) : RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder>() {

    private val differ = AsyncListDiffer(this, SettingsDiffCallback)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val binding = DividerListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SettingsViewHolder(binding, settingsClickListener)
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val settingsUiModel = differ.currentList[position]
        holder.bind(settingsUiModel)
    }

    fun submitList(list: List<PrepaidCardSettingsUiModel>) {
        // The copy gives the differ a new list instance, since AsyncListDiffer ignores a
        // resubmission of the very list it already holds even if that list was changed in place.
        differ.submitList(list.toMutableList())
    }

    inner class SettingsViewHolder(
        private val binding: DividerListItemBinding,
        private val clickListener: (action: CardAction) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(settingsUiModel: PrepaidCardSettingsUiModel) {
            // Both branches are set because holders are recycled and would otherwise keep a
            // previous row's divider.
            if (settingsUiModel.hasDivider) {
                binding.divider.visibility = View.VISIBLE
            } else {
                binding.divider.visibility = View.GONE
            }
            binding.genericListItem.apply {
                setTitle(settingsUiModel.title)
                setSubtitle(settingsUiModel.subtitle)
                setImageResource(settingsUiModel.drawableRes)
                setIconColor(ColorResources.settingsItemIcon)
            }

            c_2.C(binding.root) { clickListener(settingsUiModel.action) }
        }
    }

    /**
     * Identity is full equality, so a row whose title changes is reported as a removal plus an
     * insertion, not an update; areContentsTheSame then only ever sees equal items.
     */
    private object SettingsDiffCallback : DiffUtil.ItemCallback<PrepaidCardSettingsUiModel>() {
        override fun areItemsTheSame(
            oldItem: PrepaidCardSettingsUiModel,
            newItem: PrepaidCardSettingsUiModel
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: PrepaidCardSettingsUiModel,
            newItem: PrepaidCardSettingsUiModel
        ) = oldItem == newItem
    }
}
