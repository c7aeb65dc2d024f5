/*
 * Presenter contract for adding an account through Plaid, attached to a PlaidSessionCallbacks
 * view. It receives the link outcome together with the chosen option and an instrument id that may
 * be null.
 */
package app.plaid.link

import app.mvp.MvpPresenter
import app.plaid.PlaidOption
import app.plaid.link.PlaidSessionCallbacks as PlaidContract
import com.fenretia.wallet.plaid.ui.addaccount.addnative.PlaidAddAccountResult

interface PlaidAddAccountCallbacks : MvpPresenter<PlaidContract> {
    fun onPlaidLinkResult(
        plaidOption: PlaidOption,
        instrumentId: String?,
        linkResult: PlaidAddAccountResult
    )

    fun onInstrumentSelected(instrumentId: String?)
}
