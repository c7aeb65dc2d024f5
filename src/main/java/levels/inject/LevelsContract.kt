/*
 * A levels-page presenter that also serves as a LevelsInfoDetailsView; showLevels receives the
 * levels info plus benefit descriptions.
 */
package levels.inject

import app.mvp.MvpPresenter
import app.vip.levels.BenefitDescription
import app.vip.levels.LevelsInfo
import levels.info.LevelsInfoDetailsView

interface LevelsContract : MvpPresenter<LevelsPageView>, LevelsInfoDetailsView {
    fun showLevels(levelsInfo: LevelsInfo, levelsBenefits: List<BenefitDescription>)
}
