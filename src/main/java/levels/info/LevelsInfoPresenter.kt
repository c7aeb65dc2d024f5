/*
 * Presenter contract for the levels info screen, covering button navigation, help, email and
 * agreement actions.
 */
package levels.info

import androidx.annotation.StringRes
import app.mvp.MvpPresenter
import app.vip.levels.NavigationTarget
import legal.LegalDisclosure

interface LevelsInfoPresenter<V : LevelsInfoView> : MvpPresenter<V> {
    fun handleButtonNavigation(buttonNavigation: NavigationTarget)
    /**
     * BaseLevelsInfoPresenter does not implement this, so each concrete subclass must.
     */
    fun showHelpPage(visibility: Int, helpPageMessage: String, helpPageLink: String)
    fun onEmailClicked(email: String)
    fun showAgreement(agreementUrl: LegalDisclosure, @StringRes titleRes: Int)

}
