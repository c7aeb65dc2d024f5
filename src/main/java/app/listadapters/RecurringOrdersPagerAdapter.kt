/*
 * Backs a ViewPager2 with one info page fragment per recurring-order model, with fragment state
 * tied to the given manager and lifecycle.
 */
package app.listadapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenretia.wallet.crypto.ui.recurringorders.CryptoRecurringOrdersInfoPageFragment
import crypto.recurring.SolsaTiaInfoUiModel

class RecurringOrdersPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val items: List<SolsaTiaInfoUiModel>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = items.size

    /**
     * Positions map directly onto the fixed list, so position 2 builds the page for the third
     * model.
     */
    override fun createFragment(position: Int): Fragment = CryptoRecurringOrdersInfoPageFragment.newInstance(items[position])
}
