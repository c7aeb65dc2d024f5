/*
 * Serves ViewPager2 pages from a public mutable list of existing fragment instances, with each
 * position indexing straight into the list.
 */
package ui.pager2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentItemsAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    var items = mutableListOf<Fragment>()

    override fun createFragment(position: Int): Fragment = items[position]

    override fun getItemCount(): Int = items.size

    // Item ids are the fragments' hash codes, see getItemId
    override fun containsItem(itemId: Long): Boolean = items.any { fragment -> fragment.hashCode().toLong() == itemId }

    /**
     * Ids follow the fragment object rather than its position, so an id stays valid when the list
     * is reordered.
     */
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()
}
