/*
 * Backs an autocomplete dropdown of FAQ suggestions with its own list and renders each title in a
 * platform single-line row. Callers replace the whole list through updateItems.
 */
package app.ui.search

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.resources2.ColorResources
import app.ui.util.getThemeColor

internal class FaqAutoCompleteAdapter(
    context: Context
) : ArrayAdapter<FaqAutoCompleteUiModel>(context, 0) {

    /**
     * Suggestions live here rather than in ArrayAdapter's own storage, which is created empty.
     * getCount and getItem read this list, so both stay in step with it.
     */
    private val items = mutableListOf<FaqAutoCompleteUiModel>()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled row when one is given, and inflates the platform simple_list_item_1
        // layout otherwise.
        val view = convertView
            ?: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
        val textView = view.findViewById<TextView>(android.R.id.text1)
        textView.text = items[position].title

        val context = textView.context

        textView.setTextColor(context.getThemeColor(ColorResources.listItemTextColor))
        textView.ellipsize = TextUtils.TruncateAt.END

        return view
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): FaqAutoCompleteUiModel {
        return items[position]
    }

    fun updateItems(newList: List<FaqAutoCompleteUiModel>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }
}
