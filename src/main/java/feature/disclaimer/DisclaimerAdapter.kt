/*
 * RecyclerView adapter that shows a fixed list of disclaimer models, one row each.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder hands the model at that position
 * to the holder, which copies its message and type into the row's view.
 */
package feature.disclaimer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import deposit.disclaimer.DisclaimerUiModel
import ui.binding.DisclaimerBinding

class DisclaimerAdapter(
    private val disclaimers: List<DisclaimerUiModel>
) : RecyclerView.Adapter<DisclaimerAdapter.DisclaimerViewHolder>() {

    class DisclaimerViewHolder(
        private val binding: DisclaimerBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Text and type both come from the same model, so a recycled row shows nothing of its
         * previous item.
         */
        fun bind(disclaimerUiModel: DisclaimerUiModel) {
            binding.view.apply {
                setText(disclaimerUiModel.message)
                setType(disclaimerUiModel.type)
            }
        }
    }

    /**
     * attachToParent is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisclaimerViewHolder {
        return DisclaimerViewHolder(
            DisclaimerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The position is expected to be below getItemCount, which is the list size.
     */
    override fun onBindViewHolder(holder: DisclaimerViewHolder, position: Int) {
        holder.bind(disclaimers[position])
    }

    override fun getItemCount(): Int = disclaimers.size
}
