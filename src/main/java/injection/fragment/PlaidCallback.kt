/*
 * Presenter contract bound to a PlaidScreen view through MvpPresenter.
 */
package injection.fragment

import app.banking.models.PlaidSession
import app.mvp.MvpPresenter
import app.plaid.PlaidOption

interface PlaidCallback : MvpPresenter<PlaidScreen> {
    fun onSessionResult(isAccepted: Boolean, plaidSession: PlaidSession)
    /**
     * The instrumentId may be null, so implementations must handle that case.
     */
    fun onInstrumentLinked(plaidSessionId: Long, plaidOption: PlaidOption, instrumentId: String?)
    fun onCancelled()
}
