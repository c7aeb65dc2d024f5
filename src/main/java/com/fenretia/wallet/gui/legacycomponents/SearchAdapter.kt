/*
 * Shows a list of items as generic list rows in a RecyclerView and narrows it by a text query. The
 * full list passed in is kept unchanged, while an AsyncListDiffer holds the rows currently shown.
 * A SearchFilter subclass picks matches from the full list and submits them back to the differ.
 * Rows are bound through an ItemMapper with an OnItemClickListener, or, with the renderer
 * constructor, through an ItemRenderer with a SearchListener.
 */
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
import com.fenretia.wallet.components.util.ColorUtils as ThemeUtils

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

    /**
     * bindItem calls all four methods on every bind, so each must return a value for every item.
     */
    interface ItemMapper<T> {
        fun getLeftLabel(item: T, context: Context): String
        fun getLeftLabelSubtitle(item: T, context: Context): String
        fun getRightLabel(item: T, context: Context): String
        fun getIcon(item: T, context: Context): Drawable
    }

    /**
     * Row click callback of the search screens. Implementers override the form they use; the
     * adapter calls onItemClicked, which falls through onItemClick to onItemSelected.
     */
    interface SearchListener<T> {
        fun onItemSelected(item: T) {}

        fun onItemClick(item: T) = onItemSelected(item)

        fun onItemClicked(item: T) = onItemClick(item)
    }

    /**
     * Adds no members; like ItemListener, it only names SearchListener under another type.
     */
    interface OnItemSelectedListener<T> : SearchListener<T>

    interface ItemListener<T> : SearchListener<T>

    /**
     * What a row shows for an item. Every form has a default, so a renderer overrides only what it
     * has; the short names fall back to the get… ones.
     */
    interface ItemRenderer<T> {
        /**
         * Neither key form is read by the binding code here.
         */
        fun getKey(item: T, context: Context): String? = null

        fun key(item: T, context: Context): String? = getKey(item, context)

        /** Null leaves the row enabled. */
        fun isEnabled(ui: T, context: Context): Boolean? = null

        fun getIcon(item: T, context: Context): Drawable? = null

        fun icon(item: T, context: Context): Drawable? = getIcon(item, context)

        fun getTitle(item: T, context: Context): String? = null

        fun title(item: T, context: Context): String? = getTitle(item, context)

        fun getLabel(item: T, context: Context): String? = null

        fun label(item: T, context: Context): String? = getLabel(item, context)

        fun getSubtitle(item: T, context: Context): String? = null

        fun subtitle(item: T, context: Context): String? = getSubtitle(item, context)

        fun getDescription(item: T, context: Context): String? = null

        fun description(item: T, context: Context): String? = getDescription(item, context)
    }

    interface ItemDisplay<T> : ItemRenderer<T>

    /**
     * Set only by the renderer constructor; while it is null, onBindViewHolder skips the renderer
     * bind.
     */
    private var renderer: ItemRenderer<T>? = null
    private var searchListener: SearchListener<T>? = null

    private val diffCallback = object : DiffUtil.ItemCallback<T>() {

        // Identity, not equality, decides whether two entries are the same item, so an equal but
        // distinct instance in a new list counts as a removal plus an insertion rather than an
        // in-place change.
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
            oldItem === newItem

        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
            oldItem == newItem
    }

    /**
     * Holds the rows shown; getItemCount and onBindViewHolder read its currentList, never list.
     */
    protected val differ = AsyncListDiffer(this, diffCallback)

    /**
     * Stays unchanged, and every filtering pass starts from it, so widening a query brings back
     * rows that a narrower query removed.
     */
    private val list = list

    init {
        // Shows the full list before any filter runs.
        differ.submitList(list)
    }

    protected constructor(
        list: List<T>,
        context: Context
    ) : this(list, context, null as ItemMapper<T>?, null as OnItemClickListener<T>?)

    /**
     * The search screens' form: rows drawn by [itemRenderer], clicks reported to [listener].
     */
    protected constructor(
        list: List<T>,
        context: Context,
        itemRenderer: ItemRenderer<T>?,
        listener: SearchListener<T>?
    ) : this(list, context, null as ItemMapper<T>?, null as OnItemClickListener<T>?) {
        // Assigned after the primary constructor's init has already submitted the list; the mapper
        // and click listener stay null, so row content comes only from the renderer.
        this.renderer = itemRenderer
        this.searchListener = listener
    }

    protected constructor(
        list: List<T>,
        context: Context,
        itemMapper: ItemMapper<T>?
    ) : this(list, context, itemMapper, null)

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unchecked cast; it holds because onCreateViewHolder builds only ViewHolder instances.
        holder as ViewHolder<T>
        val item = differ.currentList[position]
        // bindItem runs first; when a renderer is set, the renderer bind then writes the icon,
        // titles and subtitle again.
        holder.bindItem(item, context, listener)
        renderer?.let { holder.bindRenderedItem(item, context, it, searchListener) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false leaves attaching the row to the RecyclerView.
        val binding = ItemGenericListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, itemMapper)
    }

    abstract inner class SearchFilter : Filter() {

        /**
         * Filter runs this off the main thread and hands its result to publishResults on the main
         * thread.
         */
        override fun performFiltering(query: CharSequence): FilterResults {
            // Upper-cased first, then control characters and spaces are trimmed from both ends
            val trimmedQuery = query.toString().uppercase(Locale.ROOT).trim { it <= ' ' }

            // Example: the query "  btc\n" becomes "BTC". A blank query yields the full list, so
            // clearing the search restores every row.
            val result = if (trimmedQuery.isEmpty()) {
                list
            } else {
                // matchesQuery receives the upper-cased query, so an implementation comparing item
                // text must upper-case that text too for matches like "Btc" to count.
                list.filter { matchesQuery(it, trimmedQuery) }
            }

            return FilterResults().apply {
                this.values = result
            }
        }

        /** Filters override this or [matches]. */
        protected open fun matchesQuery(item: T, query: String): Boolean = matches(item, query)

        /**
         * Default false: a filter that overrides neither method shows no rows for any non-blank
         * query.
         */
        protected open fun matches(item: T, query: String): Boolean = false

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Unchecked cast of the list built in performFiltering; the differ compares it with
            // the rows shown and dispatches the changes.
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
                itemMapper?.let {
                    setImageDrawable(it.getIcon(item, context))
                    setTitle(it.getLeftLabel(item, context))
                    setSecondTitle(it.getRightLabel(item, context))
                    setSubtitle(it.getLeftLabelSubtitle(item, context))
                    // Background comes from the theme attribute background_base, applied only when
                    // a mapper is present.
                    setBackgroundColor(ThemeUtils.getColorFromAttr(context, R.attr.background_base))
                }
            }
            // The lambda captures this bind's item; with a null listener it calls nothing.
            c_2.C(binding.root) {
                listener?.onItemClick(item)
            }
        }

        /**
         * Binds a row drawn by [renderer]: icon, title (label when there is no title), subtitle
         * and description; a click goes to [listener].
         */
        fun bindRenderedItem(
            item: T,
            context: Context,
            renderer: ItemRenderer<T>,
            listener: SearchListener<T>?
        ) {
            with(binding.genericListItemView) {
                setImageDrawable(renderer.icon(item, context))
                // Example: a null title with the label "Savings" shows "Savings"; if both are
                // null, the title is set to null.
                setTitle(renderer.title(item, context) ?: renderer.label(item, context))
                // The description, not a right label, fills the second title slot.
                setSecondTitle(renderer.description(item, context))
                setSubtitle(renderer.subtitle(item, context))
                // A null from isEnabled leaves the row enabled; only an explicit false disables
                // it.
                isEnabled = renderer.isEnabled(item, context) ?: true
            }
            c_2.C(binding.root) {
                // onItemClicked passes through onItemClick to onItemSelected unless the listener
                // overrides one of these steps.
                listener?.onItemClicked(item)
            }
        }
    }
}
