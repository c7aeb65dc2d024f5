/*
 * Presenter contract paired with DepositView. Because depositInstrumentId defaults to empty and
 * comes before currencyId, callers that omit it must pass currencyId by name.
 */
package deposit.verification

import app.mvp.MvpPresenter
import app.plaid.TorteBexStatus
import deposit.disclaimer.CardDisclaimerUiModel.CardDisclaimerAction

interface DepositPresenter<in V : DepositView> : MvpPresenter<@UnsafeVariance V> {
    fun onActivityResult(resultCode: Int)
    fun onPlaidResult(plaidResult: TorteBexStatus)
    fun handleDisclaimerLinkClicked(
        requiredActionDisclaimer: CardDisclaimerAction,
        depositInstrumentId: String = "",
        currencyId: String
    )
}
