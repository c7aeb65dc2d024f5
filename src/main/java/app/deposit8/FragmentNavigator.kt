/*
 * Shows deposit fragments inside the deposit container and keeps the back stack in step with them.
 * The options group fragment resets the stack. Any other fragment either returns to its existing
 * entry by popping back to its tag, or is added as a new back-stack entry named by that tag.
 */
package app.deposit8

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.res3.ViewIds
import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionsGroupFragment
import deposit.verification.DepositFragment

class FragmentNavigator {
    private fun isDepositOptionsGroupFragment(fragment: Fragment) = fragment is DepositOptionsGroupFragment

    private fun replaceFragment(
        fragmentManager: FragmentManager,
        fragment: DepositFragment<*, *, *>,
        tag: String?
    ) {
        fragmentManager
            .beginTransaction()
            .replace(ViewIds.DepositContainer, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    fun showFragment(fragmentManager: FragmentManager, fragment: DepositFragment<*, *, *>, tag: String?) {
        if (isDepositOptionsGroupFragment(fragment)) {
            // Pops every entry, so the options group becomes the only entry on the back stack.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            replaceFragment(fragmentManager, fragment, tag)
        } else
            if (fragmentManager.findFragmentByTag(tag) != null) {
                fragmentManager.popBackStack(tag, 0)
            } else {
                replaceFragment(fragmentManager, fragment, tag)
            }
    }
}
