/*
 * Feeds ViewPager2 from a caller-supplied fragment list, returning the stored instance for each
 * position and its hash code as the item id.
 */
package ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentItemsAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    private var fragments: List<Fragment> = emptyList()

    fun setItems(value: List<Fragment>) {
        fragments = value
    }

    /**
     * An id stays valid only while some fragment in the current list has that hash.
     */
    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { it.hashCode().toLong() == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }
}
