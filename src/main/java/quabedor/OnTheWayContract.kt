/*
 * Declares the presenter side of the on-the-way prepaid card screen, bound to OnTheWayView. It
 * covers configuring from a configuration, resetting, choosing activate or PIN display, tracking
 * links and activation results.
 */
package quabedor

import app.mvp.MvpPresenter
import app.prepaidcard.PrepaidQuabeDorConfiguration
import app.cydefen.PrepaidCardPinSetupResult
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
interface OnTheWayContract : MvpPresenter<OnTheWayView> {

    fun configure(configuration: PrepaidQuabeDorConfiguration)
    fun onReset()
    fun showOnTheWay(onTheWayConfiguration: PrepaidQuabeDorConfiguration)
    fun onTrackingAvailable(model: GarteTorUiModel, trackingUrl: String?)
    fun onActivateResult(config: PrepaidQuabeDorConfiguration, result: PrepaidCardPinSetupResult)
}
