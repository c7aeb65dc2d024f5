/*
 * Reports availability when the night-mode bits of the current uiMode say dark theme is on.
 */
package app.core

import android.content.res.Configuration
import android.content.res.Resources
import session.AvailabilityCheck

class DarkThemeChecker(private val resources: Resources) : AvailabilityCheck {
    override fun isAvailable(): Boolean {
        return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                Configuration.UI_MODE_NIGHT_YES
    }
}
