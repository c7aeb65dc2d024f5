/*
 * Defines the view contract for a KYC checklist screen by combining ProgressErrorView and
 * LevelsBenefitsView. It adds calls that render configuration, requirements, progress counts, time
 * estimates, and error or retry states.
 */
package app.levels2

import app.auth3.ProgressErrorView
import com.fenretia.wallet.gui.legacycomponents.checklist.model.CheckActionUiModel
import kyc2.KycConfiguration
import levels.info.LevelsBenefitsView

interface KycChecklistView : ProgressErrorView, LevelsBenefitsView {

    fun showStart()

    fun showKycConfiguration(kycConfiguration: KycConfiguration)

    fun showBenefitsTitle(benefitsTitle: String)

    fun showProgress(progress: Int, stepsCompleted: Int, stepsLeft: Int, allSteps: Int)

    fun showRequirements(requirements: List<CheckActionUiModel>)

    fun showNetverifyError()

    fun showRetry()

    fun showTimeEstimate(stepsCompleted: Int, allSteps: Int, hours: Int)
}
