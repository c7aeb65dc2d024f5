/*
 * Backs a ViewPager2 with a caller-supplied list of ready-made fragments. The fragment at a
 * position is handed out directly, and its hash code serves as the item id. getItemId and
 * containsItem must agree on that id so the adapter can match pages to saved fragment state.
 */
package ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentTabsAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fm, lifecycle) {
    /**
     * Public and replaceable. Callers who change it must notify the adapter themselves, because
     * nothing here does.
     */
    var items: MutableList<Fragment> = mutableListOf()

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance rather than a new fragment, so the position must be within
        // the list's size.
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Two fragments with equal hash codes would share an id.
        return items[position].hashCode().toLong()
    }

    // Item ids are the fragments' hash codes, as returned by getItemId
    override fun containsItem(itemId: Long): Boolean {
        // A linear scan over the list, adequate for a small number of tabs.
        for (fragment in items) {
            if (fragment.hashCode().toLong() == itemId) {
                return true
            }
        }
        return false
    }

}
