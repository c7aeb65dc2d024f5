/*
 * Drives the screen for a replacement card on its way. When a CardStatus arrives,
 * onReplacementLoaded tracks an event and then pushes the summary, title, delivery address,
 * progress, disclaimer and card details to the view, in that order. The address step looks up a
 * country name in a coroutine and wraps it in waiting and done states. A tap on activate maps the
 * status to activation data for the view.
 */
package com.fenretia.wallet.prepaid.ui.ontheway

import bx.ReplaceCondition
import com.fenretia.wallet.base.ui.BasePresenter
import l60.trackEvent
import ry.PrepaidAddressFormatter
import ry.PrepaidCardActivateMapper
import sy.CardApplyCardModel
import app.card.types.CardStatus
import app.prepaidcard.PrepaidCardDeliveryAddress as DeliveryAddressUiModel
import ty.PrepaidCardIsOnTheWayDamagedPresenterContract
import com.fenretia.wallet.prepaid.ui.ontheway.PrepaidCardIsOnTheWayDamagedView
import session.CountryRepository
import app.auth3.ModelProvider as PresenterFacade
import z90.animate
import zw.ManageStrings

class PrepaidCardIsOnTheWayDamagedPresenter(
    presenterFacade: PresenterFacade,
    private val prepaidCardActivateMapper: PrepaidCardActivateMapper,
    private val countryRepository: CountryRepository
) : BasePresenter<PrepaidCardIsOnTheWayDamagedView>(presenterFacade),
    PrepaidCardIsOnTheWayDamagedPresenterContract {

    private fun showReplacementSummary(summary: CardApplyCardModel) {
        applyOnView { showSummary(summary) }
    }

    private fun loadDeliveryAddress(address: DeliveryAddressUiModel?) {
        // A null address skips the whole step, so neither the waiting state nor the done state is
        // shown.
        address?.run {
            applyOnView { showWaitingState() }
            launchWithCoroutine({
                val country = countryRepository.getCountry(countryCode)
                // The resolved name is written into the address object itself, which changes the
                // caller's model before it is formatted.
                this@run.country = country.name
                // If getCountry throws, the lines after it don't run, so this block never shows
                // the done state.
                showDeliveryAddress(this@run)
                applyOnView { showDoneState() }
            })
        }
    }

    private fun showDisclaimer(list: List<ReplaceCondition>) {
        // When both conditions are listed, the damaged disclaimer wins. With neither, no
        // disclaimer is shown.
        val disclaimer = if (list.contains(ReplaceCondition.DAMAGED_DISCLAIMER)) {
            ManageStrings.damaged_disclaimer
        } else if (list.contains(ReplaceCondition.RENEWED_DISCLAIMER)) {
            ManageStrings.renewed_disclaimer
        } else null

        disclaimer?.let {
            applyOnView { showDisclaimerRes(it) }
        }
    }

    private fun checkProgress(daysBetweenStartEnd: Float, progress: Float) {
        animate(isProgressComplete(daysBetweenStartEnd, progress)) {
            applyOnView { showProgressDone() }
        }
    }

    /**
     * Complete once progress reaches the day span. For example, a span of 10 with progress 10 is
     * complete, while progress 9.5 is not.
     */
    private fun isProgressComplete(daysBetweenStartEnd: Float, progress: Float): Boolean {
        return daysBetweenStartEnd <= progress
    }

    private fun showTitle(cardStatusTitle: String) {
        applyOnView { setTitle(cardStatusTitle) }
    }

    override fun onCloseTap() {
        applyOnView {
            close()
        }
    }

    override fun onReplacementLoaded(replacementOnTheWayModel: CardStatus) {
        // The screen event is tracked on every load, before anything is shown.
        trackEvent(screenName, "ppc_is_on_the_way_damaged_screen")
        showReplacementSummary(replacementOnTheWayModel.replacementSummary)
        showTitle(replacementOnTheWayModel.title)
        loadDeliveryAddress(replacementOnTheWayModel.deliveryAddress)
        checkProgress(
            replacementOnTheWayModel.daysBetweenStartEnd,
            replacementOnTheWayModel.progress
        )

        showDisclaimer(replacementOnTheWayModel.disclaimers)
        showReplacementOnTheWay(replacementOnTheWayModel)
    }

    override fun onActivateTap(replacementOnTheWayModel: CardStatus) {
        trackEvent(screenName, "ppc_activate_replaced_card_tap")
        // Activation data is built from the status passed with the tap, not from the one loaded
        // earlier.
        val card = prepaidCardActivateMapper.toActivateCard(replacementOnTheWayModel)
        applyOnView { showActivateData(card) }
    }

    private fun showReplacementOnTheWay(model: CardStatus) {
        applyOnView {
            showReplacementCard(model)
            showCardDetails(model.cardDetails)
        }
    }

    private fun showDeliveryAddress(deliveryAddress: DeliveryAddressUiModel) {
        applyOnView { showDeliveryAddressText(PrepaidAddressFormatter.format(deliveryAddress, ", ")) }
    }
}
