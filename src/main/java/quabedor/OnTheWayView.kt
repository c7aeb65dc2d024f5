/*
 * Declares what the on-the-way screen can render: delivery address, card details, express tracking
 * items and URL, activation or PIN entry, a passed delivery period and a reset, plus inherited
 * progress and error display.
 */
package quabedor

import app.auth3.ProgressErrorView
import app.prepaidcard.PrepaidCardActivateConfiguration
import app.prepaidcard.PrepaidQuabeDorConfiguration
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
interface OnTheWayView : ProgressErrorView {
    fun showDeliveryPeriodPassed()
    fun showDeliveryAddress(deliveryAddress: String)
    fun showActivate(activateConfiguration: PrepaidCardActivateConfiguration)
    fun showTrackingUrl(trackingUrl: String)
    fun showTrackOrder(trackOrder: List<GarteTorUiModel>, trackingUrl: String?)
    fun showPin(regex: String?)
    fun showConfiguration(configuration: PrepaidQuabeDorConfiguration)
    fun showCardDetails(cardBrand: String, deliveryDate: String)
    fun reset()
}
