/*
 * Declares a contract to create a Fragment, to receive a Context, and to place content into a
 * container by resource id through a given child FragmentManager.
 */
package fragment.host

import android.content.Context
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface FragmentLauncher {
    fun createFragment(): Fragment

    fun attachContext(context: Context)

    fun attachToContainer(
        childFragmentManager: FragmentManager,
        @IdRes fragmentId: Int
    )

}
