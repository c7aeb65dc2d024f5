/*
 * Adapts the BelvoLio screens to the FragmentLauncher contract: launch delegates to the activity
 * companion's start, and createFragment builds a new home widget fragment through its companion on
 * every call.
 */
package app.analytics

import android.app.Activity
import androidx.fragment.app.Fragment
import app.analytics.shared.FragmentLauncher
import com.fenretia.wallet.belvolio.ui.BelvoLioActivity
import com.fenretia.wallet.belvolio.ui.widget.BelvoLioHomeWidgetFragment

class BelvoLioNavigatorImpl(
    private val belvoLioHomeWidgetFragmentCompanion: BelvoLioHomeWidgetFragment.Companion,
    private val belvoLioActivityCompanion: BelvoLioActivity.Companion
) : FragmentLauncher {

    override fun launch(fromActivity: Activity) {
        belvoLioActivityCompanion.start(fromActivity)
    }

    override fun createFragment(): Fragment = belvoLioHomeWidgetFragmentCompanion.newInstance()
}
