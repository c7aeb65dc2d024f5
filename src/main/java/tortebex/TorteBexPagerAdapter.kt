/*
 * ViewPager2 adapter that builds one TorteBexFragment page for each entry in the option list,
 * passing that entry's title, description and drawable resource ids. The page count is the list
 * size, so an empty list shows no pages.
 */
package tortebex

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.verification2.TorteBexOptions as VerificationOptions
import com.fenretia.wallet.plaid.ui.manualverification.TorteBexFragment

class TorteBexPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val torteBexOptions: List<VerificationOptions>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = torteBexOptions.size

    override fun createFragment(position: Int): Fragment {
        // ViewPager2 only asks for positions from 0 until getItemCount, so this index stays within
        // the list.
        val verificationOptions = torteBexOptions[position]
        return TorteBexFragment.newInstance(
            verificationOptions.titleResId,
            verificationOptions.descriptionResId,
            verificationOptions.drawableRes
        )
    }
}
