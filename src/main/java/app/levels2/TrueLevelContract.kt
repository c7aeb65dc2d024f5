/*
 * Presenter contract for KycChecklistView that is also a LevelsInfoDetailsView. A KYC result
 * arrives together with levels info and benefits, levels can also be shown without a result, and
 * check actions come separately.
 */
package app.levels2

import app.mvp.MvpPresenter
import app.vip.levels.BenefitDescription
import app.vip.levels.LevelsInfo
import com.fenretia.wallet.gui.legacycomponents.checklist.model.CheckActionUiModel
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import levels.info.LevelsInfoDetailsView

interface TrueLevelContract: MvpPresenter<KycChecklistView>, LevelsInfoDetailsView {

    fun showKycResult(result: KycActivityResult, levelsInfo: LevelsInfo, levelsBenefits: List<BenefitDescription>)

    fun showLevels(levelsInfo: LevelsInfo, levelsBenefits: List<BenefitDescription>)

    fun showCheckAction(actionUiModel: CheckActionUiModel)
}
