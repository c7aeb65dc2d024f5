/*
 * View contract for the levels info screen: navigation, help and agreement dialogs, email, loyalty
 * config and the missing prepaid card notice. Progress and errors come from ProgressErrorView.
 */
package levels.info

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.model5.LoyaltyConfig
import legal.LegalDisclosure

interface LevelsInfoView : ProgressErrorView {
    fun navigateToWithdraw()
    fun showHelpDialog(helpPageMessage: String, agreementUrl: LegalDisclosure, helpPageLink: String, @StringRes titleRes: Int)
    fun navigateToDashboard()
    fun navigateToSendMoney()
    fun showAgreementView(agreementUrl: LegalDisclosure, @StringRes titleRes: Int)
    fun showLoyaltyConfig(loyaltyConfig: LoyaltyConfig)
    fun showEmail(email: String)
    fun showPrepaidCardMissing()
}
