/*
 * Display contract for a level's details screen that adds text, description, benefits title,
 * tagged progress and requirement rows to the inherited progress, error and benefits methods.
 */
package app.hilt.vip

import app.auth3.ProgressErrorView
import app.vip.levels.LevelProgressUiModel
import levels.info.LevelsBenefitsView

interface LevelDetailsView : ProgressErrorView, LevelsBenefitsView {

    fun showText(text: String)

    fun showDescription(description: String)

    fun showBenefitsTitle(benefitsTitle: String)

    fun showLevelProgress(tagText: String?, levelProgressUiModel: LevelProgressUiModel)

    fun showRequirements(requirements: List<LevelProgressUiModel>)
}
