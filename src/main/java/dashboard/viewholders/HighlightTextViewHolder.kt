/*
 * Renders a time-left line in which one range of the text is colored with the theme's highlight
 * color.
 */
package dashboard.viewholders

import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import app.referral.model.ListItem
import app.resources2.ColorResources
import app.ui.binding7.LinksLabelRootBinding
import app.ui.util.getThemeColor

class HighlightTextViewHolder(private val binding: LinksLabelRootBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ListItem.TimeLeft) {
        val stringBuilder = SpannableString(item.text)
        val color = binding.root.context.getThemeColor(ColorResources.highlightColor)
        // Start is inclusive and end exclusive: with text "3 days left", start 0 and end 6 color
        // "3 days"; indices past the text length make setSpan throw.
        stringBuilder.setSpan(ForegroundColorSpan(color), item.coloredTextStart, item.coloredTextEnd, SPAN_INCLUSIVE_INCLUSIVE)
        binding.root.setText(stringBuilder)
    }
}
