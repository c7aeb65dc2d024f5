/*
 * Forwards level data to the view through dispatchViewAction: received levels info resets the
 * view's level only for the base type, then the benefits are shown, and info models pass straight
 * through.
 */
package com.fenretia.wallet.levels.ui.levelbase

import com.fenretia.wallet.base.ui.BasePresenter
import level.LevelContract
import level.LevelView
import app.auth3.ModelProvider as PresenterFacade
import levels.InfoModel
import levels.LevelBenefit
import levels.LevelType
import app.vip.levels.LevelsInfo
class BaseLevelPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<LevelView>(presenterFacade),
    LevelContract {

    private fun showBenefits(levelsBenefits: List<LevelBenefit>) {
        dispatchViewAction { showBenefits(levelsBenefits) }
    }

    override fun onLevelsInfoReceived(
        levelsInfo: LevelsInfo,
        levelsBenefits: List<LevelBenefit>
    ) {
        // The reset is dispatched before the benefits, so the view is reset first.
        if (LevelType.BASE == levelsInfo.type) dispatchViewAction { resetLevel() }
        showBenefits(levelsBenefits)
    }

    override fun showInfoModel(infoModel: InfoModel) {
        dispatchViewAction { showInfoModel(infoModel) }
    }
}
