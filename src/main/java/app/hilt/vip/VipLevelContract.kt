/*
 * Presenter contract for LevelDetailsView that is also a LevelsInfoDetailsView; it shows levels
 * with VIP limits and benefit descriptions.
 */
package app.hilt.vip

import app.mvp.MvpPresenter
import app.vip.levels.BenefitDescription
import app.vip.levels.LevelsInfo
import app.vip.levels.LevelsVipLimits
import levels.info.LevelsInfoDetailsView

interface VipLevelContract : MvpPresenter<LevelDetailsView>, LevelsInfoDetailsView {
    fun showLevels(levelsInfo: LevelsInfo, vipLimits: LevelsVipLimits, levelsBenefits: List<BenefitDescription>)
}
