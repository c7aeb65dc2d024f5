/*
 * Opens the levels info screen from an activity for a given level.
 */
package levels.info

import android.app.Activity
import app.vip.levels.LevelDescription

interface LevelsInfoNavigation {
    fun navigateToLevelsInfo(from: Activity, model: LevelDescription)
}
