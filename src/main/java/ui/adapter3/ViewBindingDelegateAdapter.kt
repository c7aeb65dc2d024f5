/*
 * A base delegate that builds holders from a view-binding inflater and hands subclasses the typed
 * binding instead of the raw holder. createViewHolder inflates with attachToParent false, calls
 * onInflated, then wraps the binding. Later bind, attach, detach and recycle events unwrap that
 * binding and forward it to the open hooks. Subclasses choose their items with isItemOfType and
 * give identity through computeItemId.
 */
package ui.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class ViewBindingDelegateAdapter<T, V : ViewBinding> constructor(
    private val viewBindingInflater: (
        LayoutInflater,
        ViewGroup,
        Boolean
    ) -> V
) : AdapterDelegate {

    private class ViewBindingHolder<V : ViewBinding>(viewBinding: V) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding: V = viewBinding
    }

    abstract fun isItemOfType(item: Any): Boolean

    abstract fun bindItem(
        binding: V,
        item: T,
        nextItemInList: Any?,
        position: Int,
        payloads: MutableList<Any>
    )

    open fun onInflated(binding: V) {}

    open fun onAttached(binding: V) {}

    open fun onDetached(binding: V) {}

    open fun onRecycled(binding: V) {}

    override fun isForItem(
        items: List<Any>,
        position: Int
    ): Boolean {
        return isItemOfType(items[position])
    }

    abstract fun computeItemId(item: T): Any

    final override fun getItemId(item: Any): Any {
        // The cast is unchecked, so only items that isItemOfType accepted as T should arrive here.
        return computeItemId(item as T)
    }

    /**
     * Returns the item itself, so content comparison uses the item's equals; override to compare a
     * narrower value.
     */
    override fun getItemContent(item: Any): Any {
        return item
    }

    final override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        onAttached((holder as ViewBindingHolder<V>).binding)
    }

    final override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        items: List<Any>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // nextItemInList is null for the last item; with 3 items, position 2 gets null and
        // position 1 gets items[2].
        bindItem(
            binding = (holder as ViewBindingHolder<V>).binding,
            item = items[position] as T,
            nextItemInList = if (position < items.size - 1) items[position + 1] else null,
            position = position,
            payloads = payloads
        )
    }

    override fun onViewDetached(holder: RecyclerView.ViewHolder) {
        onDetached((holder as ViewBindingHolder<V>).binding)
    }

    final override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        onRecycled((holder as ViewBindingHolder<V>).binding)
    }

    final override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the view itself.
        val viewBinding = viewBindingInflater(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        onInflated(viewBinding)
        return ViewBindingHolder(viewBinding)
    }
}
