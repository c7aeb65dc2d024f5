/*
 * Presents a prepaid replacement card that is on its way. loadReplacementModel is the entry point:
 * it logs a screen event, then passes the model's configuration, brand, delivery address,
 * progress, disclaimers and delivery date to the view through runOnView, one helper for each
 * piece. The address first needs a country lookup, which runs inside
 * launchWithDefaultErrorHandling between showProgress and hideProgress. onReplaceCardClicked maps
 * the same model to an activation configuration, and onActionClicked opens the help centre.
 */
package com.fenretia.wallet.prepaid.ui.ontheway

import activityresult.runIfTrue
import app.auth3.ModelProvider
import app.cards3.DisclaimerType
import app.prepaid.mapper.OnTheWayMapper
import app.prepaid.mapper.formatAddress
import app.prepaidcard.PrepaidCardConfigurationUiModel
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardReplacementOnTheWayModel
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import resources.ResourceIds
import session.CountryRepository

class PrepaidOnTheWayRouter(
    presenterFacade: ModelProvider,
    private val prepaidCardActivateMapper: OnTheWayMapper,
    private val countryRepository: CountryRepository
) : BasePresenter<PrepaidCardIsOnTheWayDamagedView>(presenterFacade), PrepaidCardIsOnTheWayPresenter {

    private fun showPrepaidCardConfiguration(uiModel: PrepaidCardConfigurationUiModel) {
        runOnView { showConfiguration(uiModel) }
    }

    private fun showCardBrand(brand: String) {
        runOnView { setTitle(brand) }
    }

    /**
     * True when the day count is at or below the progress value: 10 days with progress 12 gives
     * true, and 10 days with progress 7.5 gives false. The result gates setupActionButton through
     * runIfTrue.
     */
    private fun isDeliveryComplete(daysBetweenCreateDeliveryDate: Float, cardDeliveryProgress: Float) = daysBetweenCreateDeliveryDate.toFloat() <= cardDeliveryProgress

    private fun showDeliveryProgress(daysBetweenCreateDeliveryDate: Float, cardDeliveryProgress: Float) {
        isDeliveryComplete(daysBetweenCreateDeliveryDate, cardDeliveryProgress).runIfTrue {
            runOnView { setupActionButton() }
        }
    }

    private fun showDisclaimers(disclaimers: List<DisclaimerType>) {
        // Only one disclaimer is shown. Damaged is checked first, so a list holding both types
        // gets the damaged text, and a list with neither leaves disclaimerResId null so the view
        // is not called.
        val disclaimerResId = when {
            DisclaimerType.DAMAGED_DISCLAIMER in disclaimers -> ResourceIds.card_replacement_ontheway_damaged_disclaimer
            DisclaimerType.RENEWED_DISCLAIMER in disclaimers -> ResourceIds.card_replacement_ontheway_renewed_disclaimer
            else -> null
        }
        disclaimerResId?.let { value ->
            runOnView { showDisclaimer(value) }
        }
    }

    private fun showDeliveryAddress(deliveryAddressUiModel: PrepaidCardDeliveryAddress) {
        // Reached only from handleDeliveryAddress, after countryName has been filled in on this
        // same object.
        runOnView { showDeliveryAddress(deliveryAddressUiModel.formatAddress(", ")) }
    }

    private fun showReplacementCard(replacementOnTheWayModel: PrepaidCardReplacementOnTheWayModel) {
        runOnView {
            showReplacementModel(replacementOnTheWayModel)
            showDeliveryDate(replacementOnTheWayModel.deliveryDate)
        }
    }

    private fun handleDeliveryAddress(deliveryAddress: PrepaidCardDeliveryAddress?) {
        // A null address shows nothing and starts no progress indicator.
        if (deliveryAddress != null) {
            runOnView { showProgress() }
            launchWithDefaultErrorHandling {
                // A missing country throws here, which ends the block before the address or
                // hideProgress calls.
                val country = countryRepository.fetchCountryById(deliveryAddress.countryId)
                    ?: error("Country not found")

                // Writes into the address object taken from the replacement model, so the model
                // itself now carries the country name.
                deliveryAddress.countryName = country.name
                showDeliveryAddress(deliveryAddress)
                runOnView { hideProgress() }
            }
        }
    }

    override fun onActionClicked() {
        runOnView { openHelpCenter() }
    }

    override fun loadReplacementModel(replacementOnTheWayModel: PrepaidCardReplacementOnTheWayModel) {
        analyticsTracker.trackEvent("ppc_is_on_the_way_damaged_screen")
        replacementOnTheWayModel.run {
            showPrepaidCardConfiguration(configurationUiModel)
            showCardBrand(cardBrand)
            handleDeliveryAddress(deliveryAddressUiModel)
            showDeliveryProgress(daysBetweenCreateDeliveryDate, cardDeliveryProgress)
            showDisclaimers(disclaimers)
            showReplacementCard(replacementOnTheWayModel)
        }
    }

    override fun onReplaceCardClicked(replacementOnTheWayModel: PrepaidCardReplacementOnTheWayModel) {
        analyticsTracker.trackEvent("ppc_activate_replaced_card_tap")
        val activateConfiguration = prepaidCardActivateMapper.fromReplacementModel(replacementOnTheWayModel)
        runOnView { openActivateCard(activateConfiguration) }
    }
}
