/*
 * Feeds a ViewPager2 from a plain list of fragment instances, using each fragment's hashCode as
 * its item id.
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentItemAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    var items: List<Fragment> = listOf()

    /**
     * Must agree with getItemId, because FragmentStateAdapter asks this whether a saved item id
     * still exists before discarding its fragment state.
     */
    override fun containsItem(itemId: Long): Boolean = items.any { it.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        return items[position]
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        val item = items[position]
        return item.hashCode().toLong()
    }
}
