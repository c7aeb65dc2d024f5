/*
 * Forwards level and benefit data to the attached LevelsPageView by wrapping each view call in bw.
 */
package levels.inject

import app.auth3.ModelProvider
import app.vip.levels.BenefitDescription
import app.vip.levels.LevelDescription
import app.vip.levels.LevelsInfo
import app.vip.levels.VipLevelType
import com.fenretia.wallet.base.ui.BasePresenter

class LevelsPresenter(presenterFacade: ModelProvider) : BasePresenter<LevelsPageView>(presenterFacade),
    LevelsContract {

    private fun showBenefits(levelsBenefits: List<BenefitDescription>) {
        bw {
            showBenefits(levelsBenefits)
        }
    }

    /**
     * Benefits are shown for every level. showBaseLevel is requested first, and only when the
     * current level is BASE, so any other level gets just the benefits.
     */
    override fun showLevels(levelsInfo: LevelsInfo, levelsBenefits: List<BenefitDescription>) {
        if (VipLevelType.BASE == levelsInfo.currentLevel) {
            bw { showBaseLevel() }
        }
        showBenefits(levelsBenefits)
    }

    override fun showLevelInfo(infoModel: LevelDescription) {
        bw {
            showLevelDescription(infoModel)
        }
    }
}
