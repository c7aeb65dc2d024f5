/*
 * View contract extending ProgressErrorView with session, instrument, consent and outcome display
 * calls.
 */
package injection.fragment

import app.banking.models.PlaidSession
import app.auth3.ProgressErrorView

interface PlaidScreen : ProgressErrorView {
    override fun hideLoading()

    override fun showLoading()

    fun showSuccess()

    /**
     * Here instrumentId is non-null, unlike the parameter of onInstrumentLinked.
     */
    fun showInstrument(instrumentId: String)

    fun showSession(plaidSession: PlaidSession)

    fun showRetry()

    fun dismiss()

    fun showCancel()

    fun showConsent()

    fun showDone()
}
