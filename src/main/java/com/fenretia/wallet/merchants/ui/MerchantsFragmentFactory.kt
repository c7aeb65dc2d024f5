/*
 * Supplies a FragmentProvider that builds a new MerchantsFragment on every createFragment call.
 */
package com.fenretia.wallet.merchants.ui

import androidx.fragment.app.Fragment
import app.merchants.shared.FragmentProvider

class MerchantsFragmentFactory : FragmentProvider {
    override fun createFragment(): Fragment {
        return MerchantsFragment.newInstance()
    }
}
