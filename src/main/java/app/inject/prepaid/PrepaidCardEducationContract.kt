/*
 * Presenter contract for PrepaidCardEducationView. It shows an education configuration and handles
 * the get-your-card tap with one. It reports a PIN setup result whose apply info may be null, and
 * it hides progress and finishes the education flow.
 */
package app.inject.prepaid

import com.fenretia.wallet.prepaid.ui.dashboard.education.PrepaidCardEducationView
import app.mvp.MvpPresenter
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardEducationConfiguration
import app.cydefen.PrepaidCardPinSetupResult

interface PrepaidCardEducationContract : MvpPresenter<PrepaidCardEducationView> {
    fun onGetYourCardButtonTap(educationUiModel : PrepaidCardEducationConfiguration)

    fun showEducationSetup(educationConfiguration : PrepaidCardEducationConfiguration)

    fun finishEducation()

    fun showPinSetupResult(pinSetupResult : PrepaidCardPinSetupResult, applyInfoModel: PrepaidCardApplyInfoModel?)

    fun hideProgress()
}
