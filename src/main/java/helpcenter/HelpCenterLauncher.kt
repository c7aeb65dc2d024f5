/*
 * Forwards each launch request to HelpNavigator.openContactSupport and passes along the calling
 * Activity unchanged.
 */
package helpcenter

import android.app.Activity
import app.help.navigation.HelpNavigator

class HelpCenterLauncher(
    private val helpCenterFlow: HelpNavigator
) {
    fun launch(from: Activity) {
        helpCenterFlow.openContactSupport(from)
    }
}
