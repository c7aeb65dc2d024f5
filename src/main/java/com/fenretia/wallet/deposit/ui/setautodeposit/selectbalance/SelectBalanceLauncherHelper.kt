/*
 * Opens SelectBalanceFragment inside the nearest TorviDexContainer ancestor and routes its result
 * back. listenForResult should be registered on that host before showSelectBalance, so the posted
 * BalanceConfig is caught. On a result, the selection screen is popped off the host's child back
 * stack and the config is passed to the callback.
 */
package com.fenretia.wallet.deposit.ui.setautodeposit.selectbalance

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import com.fenretia.wallet.deposit.ui.torvidex.TorviDexContainer
import extensions.getValue
import model.BalanceConfig

internal class SelectBalanceLauncherHelper(
    fragment: Fragment,
    private val requestKey: String
) {

    /**
     * Lazy so the parent chain is walked only on first use, after attachment;
     * requireParentFragment throws if no container ancestor exists.
     */
    private val hostFragment by lazy { findHostFragment(fragment) }

    fun showSelectBalance() {
        hostFragment.childFragmentManager.beginTransaction()
            .replace(
                (hostFragment as TorviDexContainer).containerId,
                SelectBalanceFragment.newInstance(requestKey)
            )
            .addToBackStack(backStackTag)
            .commit()
    }

    fun listenForResult(callback: (BalanceConfig) -> Unit) {
        hostFragment.setFragmentResultListener(requestKey = requestKey) { _, bundle ->
            hostFragment.childFragmentManager.popBackStack(
                backStackTag,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )

            bundle.getValue<BalanceConfig>(SelectBalanceFragment.PARAM_BALANCE_CONFIG).run(callback)
        }
    }

    // Walks up the parent chain until the auto-deposit container is reached.
    private fun findHostFragment(fragment: Fragment?): Fragment = when (fragment) {
        is TorviDexContainer -> fragment
        else -> findHostFragment(fragment?.requireParentFragment())
    }

    companion object {
        /**
         * The same tag is used for the push and the inclusive pop, so the pop removes the
         * selection entry and anything above it.
         */
        private val backStackTag: String? = SelectBalanceFragment::class.simpleName
    }

}
