/*
 * Declares launching a screen from an Activity or building its Fragment.
 */
package app.analytics.shared

import android.app.Activity
import androidx.fragment.app.Fragment

interface FragmentLauncher {
    fun launch(fromActivity: Activity)
    fun createFragment(): Fragment
}
