package app.fragment.state

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Adapter that can handle a list of fragments part of ViewPager2.
 * Item ids are the fragments' hash codes.
 */
class FragmentItemsAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
    var items: List<Fragment> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = items[position]

    /**
     * containsItem and getItemId must both key on hashCode, or FragmentStateAdapter treats a
     * still-listed fragment as removed and discards its saved state.
     */
    override fun containsItem(itemId: Long): Boolean =
        items.any { it.hashCode().toLong() == itemId }

    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()
}
