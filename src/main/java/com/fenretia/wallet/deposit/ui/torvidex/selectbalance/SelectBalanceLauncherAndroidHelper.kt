/*
 * Opens SelectBalanceFragment in the nearest ancestor that provides a container id. It delivers
 * the chosen TorviDexBalance back as a fragment result under a shared request key. Call
 * listenForResult and showSelectBalance on one instance so both use the same key and host.
 */
package com.fenretia.wallet.deposit.ui.torvidex.selectbalance

import androidx.fragment.app.Fragment
import app.balance.TorviDexBalanceConfig as TorviDexBalance
import app.torvidex.inject.ResourceIdProvider
import activityresult.getOptionalParcelable

class SelectBalanceLauncherAndroidHelper(
    private val fragment: Fragment,
    private val requestKey: String
) {
    private val parentFragment: Fragment by lazy {
        findHost(fragment)
    }

    // Walks up the parent chain until it reaches the fragment that provides the container id.
    private fun findHost(fragment: Fragment?): Fragment {
        // The starting fragment counts if it implements ResourceIdProvider. If no ancestor does,
        // requireParentFragment throws at the top of the chain.
        if (fragment !is ResourceIdProvider) {
            return findHost(fragment?.requireParentFragment())
        }

        return fragment
    }

    fun showSelectBalance() {
        parentFragment.childFragmentManager.beginTransaction()
            .replace(
                (parentFragment as ResourceIdProvider).getResId(),
                SelectBalanceFragment.newInstance(requestKey)
            )
            .addToBackStack(TAG)
            .commit()
    }

    fun listenForResult(callback: (TorviDexBalance?) -> Unit) {
        parentFragment.childFragmentManager.setFragmentResultListener(
            requestKey,
            fragment
        ) { _, result ->
            callback(result.getOptionalParcelable(EXTRA_BALANCE_CONFIG))
        }
    }

    companion object {
        const val EXTRA_BALANCE_CONFIG = "EXTRA_BALANCE_CONFIG"

        private val TAG = SelectBalanceFragment::class.simpleName
    }
}
