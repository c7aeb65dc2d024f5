/*
 * Relays loaded level data to LevelsView. When levels load, a base-level member first gets the
 * base-level view, and the benefits list is shown in every case; info requests pass straight
 * through to the view.
 */
package com.solvibex.skrillpayments.v2.ui.levels

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.data.model.levels.MemberLevel
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.levelsinfo.LevelsInfoModel
import com.solvibex.skrillpayments.v2.ui.levels.model.LevelBenefit
import app.vip.levels.LevelsInfo
class BaseLevelPresenter constructor(
    tracker: Tracker
) : BasePresenter<LevelsView>(tracker),
    LevelsActions {

    private fun showBenefits(levelsBenefits: List<LevelBenefit>) {
        runOnView { it.showBenefits(levelsBenefits) }
    }

    override fun onInfoRequested(infoModel: LevelsInfoModel) {
        runOnView { it.showInfo(infoModel) }
    }

    override fun onLevelsLoaded(levelsInfo: LevelsInfo, levelsBenefits: List<LevelBenefit>) {
        // Only BASE triggers showBaseLevel; for TRUE or VIP this is skipped, but showBenefits
        // still runs, even with an empty list.
        if (MemberLevel.BASE == levelsInfo.level) {
            runOnView { it.showBaseLevel() }
        }
        showBenefits(levelsBenefits)
    }
}
