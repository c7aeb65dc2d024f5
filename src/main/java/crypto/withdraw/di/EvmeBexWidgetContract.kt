/*
 * Presenter contract for a disclaimer widget shown on a TaxIdView. Actions may arrive as null,
 * results come as a flag or a RegulatoryResult, and results and tracked events carry an event
 * source string.
 */
package crypto.withdraw.di

import app.auth3.ProgressErrorView
import app.crypto.withdraw.EvmeBexCardDisclaimerUiModel
import app.mvp.MvpPresenter
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryResult

interface EvmeBexWidgetContract : MvpPresenter<TaxIdView> {
    fun handleAction(action: EvmeBexCardDisclaimerUiModel.EvmeBexDisclaimerAction?)
    fun trackEvent(eventSource: String)
    fun showResult(result: Boolean, eventSource: String)
    fun showRegulatoryResult(result: RegulatoryResult, eventSource: String)
    fun startFlow(callback: Refreshable?, entryPoint: String)
}
