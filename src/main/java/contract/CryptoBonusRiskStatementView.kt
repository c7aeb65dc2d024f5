package contract

import app.auth3.ProgressErrorView

/**
 * View of the crypto bonus risk statement screen: shows the statement, then moves on to the bonus onboarding.
 */
interface CryptoBonusRiskStatementView : ProgressErrorView {
    fun showRiskStatementContent()

    fun proceedToOnboarding()
}
