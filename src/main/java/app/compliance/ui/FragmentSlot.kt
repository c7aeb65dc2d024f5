/*
 * Declares a holder that supplies a fragment and can show it in a container view.
 */
package app.compliance.ui

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface FragmentSlot {

    fun getFragment(): Fragment
    fun showIn(fragmentManager: FragmentManager, @IdRes containerViewId: Int)
}
