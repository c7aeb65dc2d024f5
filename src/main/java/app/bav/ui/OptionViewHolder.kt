/*
 * Binds one BavOptionUiModel into a card. Each bind creates a fresh MethodInstrumentSelectionView,
 * applies the shared setup, fills it from the model and installs it as the card's content.
 */
package app.bav.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.model.BavOptionUiModel
import app.viewbinding3.CardWithDisclaimerBinding
import com.fenretia.wallet.components.card.MethodInstrumentSelectionView

class OptionViewHolder(
    private val binding: CardWithDisclaimerBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bavOptionUiModel: BavOptionUiModel, onOptionSelected: (BavOptionUiModel) -> Unit) {
        val ctx = binding.root.context
        MethodInstrumentSelectionView(ctx)
            .also(MethodInstrumentViewConfigurer::configure)
            .run {
                setTitle(bavOptionUiModel.title)
                setIcon(bavOptionUiModel.iconResId)
                setLimit(bavOptionUiModel.description, "")

                binding.disclaimerCard.setContent(this)
                // Setting the listener replaces any earlier one, so a recycled holder reports only
                // the model it was last bound to.
                binding.disclaimerCard.setOnClickListener {
                    onOptionSelected(bavOptionUiModel)
                }
            }
    }
}
