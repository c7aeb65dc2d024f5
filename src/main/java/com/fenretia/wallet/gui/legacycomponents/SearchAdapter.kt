package com.fenretia.wallet.gui.legacycomponents

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ItemGenericListBinding
import java.util.Locale
import theme.ThemeUtils

abstract class SearchAdapter<T> protected constructor(
    list: List<T>,
    protected val context: Context,
    protected val itemMapper: ItemMapper<T>?,
    protected val listener: OnItemClickListener<T>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {

    interface OnItemClickListener<T> {
        fun onItemClick(item: T)
    }

    interface ItemMapper<T> {
        fun getLeftLabel(item: T, context: Context): String
        fun getLeftLabelSubtitle(item: T, context: Context): String
        fun getRightLabel(item: T, context: Context): String
        fun getIcon(item: T, context: Context): Drawable
    }

    /**
     * Items count as the same only when they are the same instance, so an equal but separate
     * object is diffed as a removal plus an insertion; contents are compared with equals().
     */
    private val diffCallback = object : DiffUtil.ItemCallback<T>() {

        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
            oldItem === newItem

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
            oldItem == newItem
    }

    protected val differ = AsyncListDiffer(this, diffCallback)

    /**
     * The full, unfiltered source. Every filter pass starts from it rather than from the shown
     * list, so widening or clearing a query brings hidden items back.
     */
    private val list = list

    init {
        differ.submitList(list)
    }

    protected constructor(
        list: List<T>,
        context: Context
    ) : this(list, context, null, null)

    protected constructor(
        list: List<T>,
        context: Context,
        itemMapper: ItemMapper<T>?
    ) : this(list, context, itemMapper, null)

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolder.
        holder as ViewHolder<T>
        val item = differ.currentList[position]
        holder.bindItem(item, context, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGenericListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, itemMapper)
    }

    abstract inner class SearchFilter : Filter() {

        override fun performFiltering(query: CharSequence): FilterResults {
            // Upper-cased first, then control characters and spaces are trimmed from both ends
            val trimmedQuery = query.toString().uppercase(Locale.ROOT).trim { it <= ' ' }

            // An empty or all-whitespace query shows the whole source list.
            val result = if (trimmedQuery.isEmpty()) {
                list
            } else {
                list.filter { matchesQuery(it, trimmedQuery) }
            }

            return FilterResults().apply {
                this.values = result
            }
        }

        protected abstract fun matchesQuery(item: T, query: String): Boolean

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // The result is always the List built in performFiltering, so this cast matches.
            differ.submitList(filterResults.values as List<T>)
        }
    }

    class ViewHolder<T>(
        private val binding: ItemGenericListBinding,
        private val itemMapper: ItemMapper<T>?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(
            item: T,
            context: Context,
            listener: OnItemClickListener<T>?
        ) {
            with(binding.genericListItemView) {
                // Without a mapper, nothing on the item view is set.
                itemMapper?.let {
                    setImageDrawable(it.getIcon(item, context))
                    setTitle(it.getLeftLabel(item, context))
                    setSecondTitle(it.getRightLabel(item, context))
                    setSubtitle(it.getLeftLabelSubtitle(item, context))
                    setBackgroundColor(ThemeUtils.getColorFromAttr(context, R.attr.background_base))
                }
            }
            c_2.C(binding.root) {
                listener?.onItemClick(item)
            }
        }
    }
}
