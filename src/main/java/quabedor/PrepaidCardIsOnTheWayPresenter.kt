/*
 * Drives the on-the-way prepaid card screen by turning a PrepaidQuabeDorConfiguration into view
 * calls. configure fans one configuration out to the address, express delivery, card details and
 * screen-state steps. The address step resolves a country name inside launch, so its output can
 * reach the view after the other calls. showOnTheWay and onActivateResult choose between the PIN
 * and activate views from the available card actions, using the two mappers for view models.
 */
package quabedor

import activityresult.runIfTrue
import app.auth3.ModelProvider
import app.cards3.CardAction
import app.cards3.DeliveryType
import app.cards3.PinFlow
import app.cards3.VerificationMethod
import app.model5.OnTheWayScreenState
import app.prepaid.mapper.OnTheWayMapper
import app.prepaid.mapper.formatAddress
import app.prepaidcard.PrepaidCardAvailableActionConfiguration
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardDeliveryDetails2
import app.prepaidcard.PrepaidQuabeDorConfiguration
import app.cydefen.PrepaidCardPinSetupResult
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidQuabeDorMapper
import kotlinx.coroutines.Job
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
import session.CountryRepository

class PrepaidCardIsOnTheWayPresenter(
    presenterFacade: ModelProvider,
    private val countryRepository: CountryRepository,
    private val onTheWayMapper: PrepaidQuabeDorMapper,
    private val activateMapper: OnTheWayMapper,
) : BasePresenter<OnTheWayView>(presenterFacade), OnTheWayContract {

    override fun onReset() = applyOnView { reset() }

    override fun showOnTheWay(onTheWayConfiguration: PrepaidQuabeDorConfiguration) {
        if (isPinSetupCompleted(onTheWayConfiguration.availableActions)) {
            applyOnView { showPin(findPin(onTheWayConfiguration.availableActions)) }
        } else {
            val activateConfiguration = activateMapper.toOnTheWayModel(onTheWayConfiguration)

            applyOnView { showActivate(activateConfiguration) }
        }
    }

    override fun onTrackingAvailable(model: GarteTorUiModel, trackingUrl: String?) {
        // Both conditions are needed: a null URL or any other row id leaves the view unchanged.
        if (trackingUrl != null && "TRACKING_ORDER_ID" == model.id) {
            applyOnView { showTrackingUrl(trackingUrl) }
        }
    }

    override fun onActivateResult(config: PrepaidQuabeDorConfiguration, result: PrepaidCardPinSetupResult) {
        when (result) {
            is PrepaidCardPinSetupResult.Success -> {
                // A successful PIN setup rebuilds the activate model with the returned card pin,
                // while cancellation leaves the screen as it is.
                applyOnView { showActivate(activateMapper.toOnTheWayModel(config, result.cardPin)) }
            }
            PrepaidCardPinSetupResult.Cancelled -> {
                // ignore
            }
        }
    }

    override fun configure(configuration: PrepaidQuabeDorConfiguration) {
        configuration.let {
            handleDeliveryAddress(it.deliveryAddressUiModel)
            handleDeliveryDetails(it.deliveryDetails)
            // Card details are shown right away, without waiting for the address lookup, and the
            // screen-state step runs last.
            applyOnView { showCardDetails(configuration.cardBrand, configuration.deliveryDate) }
            handleCardStatus(it)
        }
    }

    /**
     * Returns the launched job, or null when there is no address, in which case neither progress
     * nor an address is shown.
     */
    private fun handleDeliveryAddress(address: PrepaidCardDeliveryAddress?): Job? {
        if (address != null) {
            applyOnView { showProgress() }
            return launch {
                // A null lookup is turned into an error, so a missing country and a thrown
                // exception both end as a failure.
                val result = runCatching {
                    countryRepository.fetchCountryById(address.countryId)
                        ?: error("Country not found")
                }

                if (result.isSuccess) {
                    // Writes the resolved name onto the passed address object itself, so the
                    // configuration holding that address sees the change too.
                    address.also {
                        it.countryName = result.getOrThrow().name
                    }
                    showAddress(address)
                    applyOnView { hideProgress() }
                }

                // On failure the address is still shown, only without an updated country name, and
                // progress is hidden on either path.
                if (result.isFailure) {
                    showAddress(address)
                    applyOnView { hideProgress() }
                }
            }
        }
        return null
    }

    private fun handleDeliveryDetails(deliveryDetails: PrepaidCardDeliveryDetails2?) {
        if (deliveryDetails != null) {
            // Tracking items are shown only for EXPRESS delivery. buildActionItems is told whether
            // the tracking URL is null or blank, and the URL is passed on unchanged, possibly
            // null.
            if (DeliveryType.EXPRESS == deliveryDetails.type) {
                applyOnView {
                    with(deliveryDetails.trackingUrl) {
                        showTrackOrder(
                            onTheWayMapper.buildActionItems(this.isNullOrBlank()),
                            this
                        )
                    }
                }
            }
        }
    }

    private fun showAddress(addressUiModel: PrepaidCardDeliveryAddress) {
        applyOnView {
            showDeliveryAddress(deliveryAddress = addressUiModel.formatAddress(separator = ", "))
        }
    }

    /**
     * True only if some ACTIVATE action requires SET_PIN and some SET_PIN action requires NATIVE.
     * For example, [ACTIVATE{SET_PIN}, SET_PIN{NATIVE}] gives true, while [ACTIVATE{SET_PIN}]
     * alone or an empty list gives false.
     */
    private fun isPinSetupCompleted(actions: List<PrepaidCardAvailableActionConfiguration>): Boolean {
        val isAuthorized = actions.any {
            it.action == CardAction.ACTIVATE && it.requirements.contains(VerificationMethod.SET_PIN)
        }

        return if (isAuthorized) {
            actions.any {
                it.action == CardAction.SET_PIN && it.requirements.contains(VerificationMethod.NATIVE)
            }
        } else false
    }

    /**
     * Uses the first SET_PIN action only, and gives null when there is none or it has no SET_PIN
     * validation entry.
     */
    private fun findPin(actions: List<PrepaidCardAvailableActionConfiguration>): String? {
        val setPinAction = actions.firstOrNull { it.action == CardAction.SET_PIN }
        return setPinAction?.validations?.get(PinFlow.SET_PIN)
    }

    private fun handleCardStatus(configuration: PrepaidQuabeDorConfiguration) {
        when (configuration.screenState) {
            OnTheWayScreenState.NO_ACTIONS -> {
                // no action
            }
            OnTheWayScreenState.ACTIVATE_CARD -> {
                activateIfNeeded(configuration)
            }
            // A passed delivery period still offers activation when an ACTIVATE action exists, and
            // then always shows the passed-period message.
            OnTheWayScreenState.DELIVERY_PERIOD_PASSED -> {
                activateIfNeeded(configuration)
                applyOnView { showDeliveryPeriodPassed() }
            }
        }
    }

    private fun hasActivateAction(actions: List<PrepaidCardAvailableActionConfiguration>): Boolean {
        return actions.any { it.action == CardAction.ACTIVATE }
    }

    /**
     * Shows the full configuration only when the list holds any ACTIVATE action, whatever its
     * requirements.
     */
    private fun activateIfNeeded(configuration: PrepaidQuabeDorConfiguration) {
        hasActivateAction(configuration.availableActions).runIfTrue {
            applyOnView { showConfiguration(configuration) }
        }
    }
}
