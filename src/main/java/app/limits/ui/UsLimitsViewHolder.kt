/*
 * Shows a US limits list row as plain text, writing the model's title into the TextView on each
 * bind.
 */
package app.limits.ui

import androidx.recyclerview.widget.RecyclerView
import app.limits.uslimits.UsLimitsListUiModel
import app.viewbinding3.TextViewBinding

class UsLimitsViewHolder(
    private val binding: TextViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(usLimitsData: UsLimitsListUiModel) {
        binding.textView.text = usLimitsData.title
    }
}
