/*
 * Screen contract joining progress/error and benefits display with a base-level hook.
 */
package levels.inject

import app.auth3.ProgressErrorView
import levels.info.LevelsBenefitsView

interface LevelsPageView : ProgressErrorView, LevelsBenefitsView {
    fun showBaseLevel()
}
