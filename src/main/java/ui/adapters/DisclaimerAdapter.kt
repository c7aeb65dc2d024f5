/*
 * Lists disclaimers, with each row showing a DisclaimerUiModel's message and type. The adapter
 * reads items by position from the list it was given.
 */
package ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import deposit.disclaimer.DisclaimerUiModel
import ui.binding.DisclaimerListBinding

class DisclaimerAdapter(private val disclaimers: MutableList<DisclaimerUiModel>) :
    RecyclerView.Adapter<DisclaimerAdapter.DisclaimerViewHolder>() {

    override fun onBindViewHolder(holder: DisclaimerViewHolder, position: Int) {
        holder.bind(disclaimers[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisclaimerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = DisclaimerListBinding.inflate(layoutInflater, parent, false)
        return DisclaimerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return disclaimers.size
    }

    class DisclaimerViewHolder(private val binding: DisclaimerListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both the text and the type are set on every bind, so a recycled row keeps nothing from
         * an earlier item.
         */
        fun bind(disclaimerUiModel: DisclaimerUiModel) {
            binding.view.setText(disclaimerUiModel.message)
            binding.view.setType(disclaimerUiModel.type)
        }
    }
}
