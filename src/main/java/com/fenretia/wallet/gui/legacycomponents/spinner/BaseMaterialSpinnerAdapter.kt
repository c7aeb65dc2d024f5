/*
 * Backs a spinner-style dropdown with a private list of items, and turns each item into an icon
 * and a label through an ItemMapper. setData replaces the list and notifies observers. getView and
 * getDropDownView share one binding path, which reuses or inflates a row and binds it in closed or
 * drop-down mode. Filtering always returns no results and publishes nothing, so typed text never
 * narrows the list.
 */
package com.fenretia.wallet.gui.legacycomponents.spinner

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.annotation.DrawableRes
import com.fenretia.wallet.gui.components.R

abstract class BaseMaterialSpinnerAdapter<T>(private val itemMapper: ItemMapper<T>) : BaseAdapter(), Filterable {
    private val data: MutableList<T> = mutableListOf()
    private val filter: BogusFilter = BogusFilter()

    fun setData(newData: List<T>?) {
        data.clear()

        // Null and empty input both leave the list empty; the caller's items are copied into the
        // private list, not kept by reference.
        if (newData != null && newData.isNotEmpty()) {
            data.addAll(newData)
        }

        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return this.filter
    }

    override fun getCount() = data.size

    override fun getItem(position: Int): T {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getView(position, convertView, parent, false)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getView(position, convertView, parent, true)
    }

    private fun getView(position: Int, convertView: View?, parent: ViewGroup, isDropDown: Boolean): View {
        // A recycled row keeps its ItemViewHolder tag; only a null convertView inflates a new row.
        val view: View = convertView.createIfNull(R.layout.spinner_item_icon_with_text, parent, itemMapper)
        view.bind(getItem(position), isDropDown)
        return view
    }

    internal fun getItemIconAndLabel(position: Int): Pair<Int, String> {
        val item: T = getItem(position)
        return itemMapper.getIcon(item) to itemMapper.getViewLabel(item)
    }

    internal fun getPosition(item: T?): Int {
        // Matches by equals and returns -1 for null or an item not in the list.
        return data.indexOf(item)
    }

    internal fun getItemLabel(position: Int): String {
        return itemMapper.getViewLabel(getItem(position))
    }

    interface ItemMapper<in T> {
        @DrawableRes
        fun getIcon(item: T): Int

        fun getViewLabel(item: T): String
        fun getDropDownLabel(item: T): String
    }
}
