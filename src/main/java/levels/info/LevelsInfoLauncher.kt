/*
 * Opens the levels info screen by handing the activity and level model to the injected
 * LevelsInfoNavigation.
 */
package levels.info

import android.app.Activity
import app.vip.levels.LevelDescription

class LevelsInfoLauncher(private val levelsInfoNavigation: LevelsInfoNavigation) {
    fun launchLevelsInfo(from: Activity, model: LevelDescription) {
        levelsInfoNavigation.navigateToLevelsInfo(from, model)
    }
}
