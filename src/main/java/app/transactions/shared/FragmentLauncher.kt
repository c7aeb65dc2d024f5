/*
 * Contract for an object that builds a Fragment and can launch from an Activity.
 */
package app.transactions.shared

import android.app.Activity
import androidx.fragment.app.Fragment

interface FragmentLauncher {

    fun createFragment(): Fragment

    fun launch(from: Activity)
}
