/*
 * Lets a screen render the details of a single level description.
 */
package levels.info

import app.vip.levels.LevelDescription

interface LevelsInfoDetailsView {
    fun showLevelInfo(infoModel: LevelDescription)
}
