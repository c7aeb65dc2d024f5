/*
 * Shows a fixed list of crypto sorting options in a RecyclerView, with one inflated
 * ImageListItemBinding row per option. Each row displays the option's name and shows a check icon
 * only when the option is marked checked. It also binds a lambda that reports the option's
 * sortType and viewByName to the one OnSortingClickListener shared by all rows. The list is taken
 * at construction and held in a val, and the adapter offers no way to swap it, so a new checked
 * state needs new data from outside.
 */
package renmevia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageListItemBinding
import app.crypto2.CryptoSortingUiModel
import app.model4.SortOption
import com.appdynamics.eumagent.runtime.c_2

class CryptoSortingAdapter(
    private val cryptoSortingOptions: List<CryptoSortingUiModel>,
    private val onItemClickListener: OnSortingClickListener
) : RecyclerView.Adapter<CryptoSortingAdapter.SortingViewHolder>() {

    override fun onBindViewHolder(holder: SortingViewHolder, position: Int) {
        val sortingOption = cryptoSortingOptions[position]
        holder.bind(sortingOption)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortingViewHolder {
        val binding = ImageListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SortingViewHolder(binding, onItemClickListener)
    }

    override fun getItemCount(): Int = cryptoSortingOptions.size

    class SortingViewHolder(
        private val binding: ImageListItemBinding,
        private val onItemClickListener: OnSortingClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(cryptoSortingUiModel: CryptoSortingUiModel) {
            binding.item.setTitle(cryptoSortingUiModel.name)
            // GONE rather than INVISIBLE, so unchecked rows give up the check icon's space instead
            // of leaving a gap.
            binding.ivCheck.visibility = if (cryptoSortingUiModel.isChecked) View.VISIBLE else View.GONE

            c_2.C(binding.root) {
                // The listener receives viewByName as sortName, not the name shown as the row
                // title.
                onItemClickListener.onSortingSelected(sortType = cryptoSortingUiModel.sortType, sortName = cryptoSortingUiModel.viewByName)
            }
        }
    }

    interface OnSortingClickListener {
        fun onSortingSelected(sortType: SortOption, sortName: String)
    }
}
