/*
 * Presents the delivery details of a prepaid card that is on its way. When a configuration
 * arrives, the presenter pushes the address, express delivery note, tracking data and card-status
 * views to the view through applyOnView. The delivery address waits on an asynchronous country
 * lookup, while the other updates are applied directly. A separate entry maps the same
 * configuration type to an on-the-way state through the activate mapper.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.cardisontheway

import app.cards3.DeliveryType
import app.prepaidcard.PrepaidCardDeliveryAddress as DeliveryAddressUiModel
import cardmodel.DeliveryInfo
import cardmodel.OnTheWayConfiguration
import app.card.types.CardStatus
import com.fenretia.wallet.base.ui.BasePresenter
import ontheway.PrepaidCardIsOnTheWayPresenterContract
import ontheway.PrepaidCardIsOnTheWayView
import details.DetailItem
import kotlinx.coroutines.Job
import prepaidutil.ActivateMapper
import prepaidutil.AddressFormatter
import app.prepaid.mapper.OnTheWayMapper
import session.CountryRepository
import app.auth3.ModelProvider as PresenterFacade

class PrepaidCardIsOnTheWayPresenter(
    presenterFacade: PresenterFacade,
    private val countryRepository: CountryRepository,
    private val onTheWayMapper: OnTheWayMapper,
    private val activateMapper: ActivateMapper
) : BasePresenter<PrepaidCardIsOnTheWayView>(presenterFacade), PrepaidCardIsOnTheWayPresenterContract {

    /**
     * Returns the launched job, or null when there is no address, and only then skips the view
     * reset; the current caller ignores the job.
     */
    private fun handleDeliveryAddress(address: DeliveryAddressUiModel?): Job? {
        if (address != null) {
            applyOnView { reset() }
            return launchInScope {
                // On success the country name is written into the address model itself before
                // formatting, so the formatted text includes it.
                runCatching { countryRepository.getCountry(address.countryCode) }.onSuccess { countryApiModel ->
                    address.countryName = countryApiModel.name
                    showDeliveryAddress(address)
                    applyOnView { showAddressState() }
                }.onFailure {
                    // The address is still shown when the country name cannot be resolved
                    showDeliveryAddress(address)
                    applyOnView { showAddressState() }
                }
            }
        }
        return null
    }

    private fun handleExpressDelivery(info: DeliveryInfo?) {
        // Only EXPRESS deliveries show a note; null info or any other type leaves the view
        // untouched.
        if (info != null && DeliveryType.EXPRESS == info.deliveryType) {
            applyOnView {
                // The flag is true for a null or blank note ("  " gives true), since null !=
                // false; "Leave at door" gives false.
                showDeliveryInfo(onTheWayMapper.mapDeliveryInfoTitle(info.deliveryNote?.isBlank() != false), info.deliveryNote)
            }
        }
    }

    private fun handleDeliveryPeriod(configuration: OnTheWayConfiguration) {
        // Only these two statuses update the view, and the passed period also marks the card as
        // delivered.
        when (configuration.cardStatus) {
            CardStatus.ACTIVATE_CARD -> applyOnView { showConfiguration(configuration) }
            CardStatus.DELIVERY_PERIOD_PASSED -> {
                applyOnView {
                    showConfiguration(configuration)
                    showDeliveredCard()
                }
            }
            else -> Unit
        }
    }

    private fun showDeliveryAddress(address: DeliveryAddressUiModel) {
        // Address parts are joined with a comma and a space.
        applyOnView { showDeliveryAddress(AddressFormatter.formatAddress(address, ", ")) }
    }

    override fun onDetailItemClick(model: DetailItem, clipboardData: String?) {
        when {
            "TRACKING_ORDER_ID" == model.type -> {
                clipboardData?.let {
                    applyOnView {
                        showTrackingOrder(it)
                    }
                }
            }
        }
    }

    override fun onOnTheWayStateReceived(onTheWayConfiguration: OnTheWayConfiguration) {
        applyOnView {
            showOnTheWayState(
                activateMapper.map(onTheWayConfiguration)
            )
        }
    }

    override fun onConfigurationReceived(configuration: OnTheWayConfiguration) {
        handleDeliveryAddress(configuration.deliveryAddress)
        handleExpressDelivery(configuration.deliveryInfo)
        applyOnView {
            showTrackingInfo(configuration.trackingOrderId, configuration.trackingLink)
        }
        handleDeliveryPeriod(configuration)
    }

    override fun onFinishClicked() {
        applyOnView {
            finish()
        }
    }
}
