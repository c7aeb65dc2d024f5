/*
 * RecyclerView adapter that shows a fixed list of BottomSheetListItemUiModel rows, each an icon
 * and a title. It hands an optional tap listener to every view holder it creates.
 */
package app.ui.sheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.IconTextFrameBinding
import com.appdynamics.eumagent.runtime.c_2

class ItemAdapter(
        private var items: List<BottomSheetListItemUiModel>,
        private val listener: OnItemClickListener?
) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {
    interface OnItemClickListener {
        fun onItemClick(item: BottomSheetListItemUiModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = IconTextFrameBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size

    class ItemViewHolder(
            private val binding: IconTextFrameBinding,
            private val listener: OnItemClickListener?
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: BottomSheetListItemUiModel) {
            // This is set on every bind because holders are reused. The lambda captures this
            // model, so a tap reports the item now shown, and a null listener makes taps do
            // nothing.
            c_2.C(binding.root) { listener?.onItemClick(model) }
            binding.text.text = model.title
            binding.icon.setImageResource(model.iconRes)
        }
    }
}
