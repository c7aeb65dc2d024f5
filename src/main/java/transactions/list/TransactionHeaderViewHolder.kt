/*
 * Holds a section header row and copies the header model's title into its sectionHeader view when
 * bound.
 */
package transactions.list

import androidx.recyclerview.widget.RecyclerView
import app.elsato.databinding.SectionHeaderBinding
import ui.model3.HeaderUiModel

internal class TransactionHeaderViewHolder(private val binding: SectionHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindHeader(uiModel: HeaderUiModel) {
        binding.sectionHeader.setTitle(uiModel.title)
    }
}
