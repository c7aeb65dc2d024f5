/*
 * Drives the card-not-received screen. `initialize` shows the delivery message straight away when
 * the response carries a delivery date. It then fetches the delivery address from
 * `PrepaidCardRepository`, subscribing on the io scheduler and observing on the main thread. Every
 * view call goes through `doIfViewAttached`, so results that arrive with no view attached are
 * dropped. `onMyCasesClicked` records an analytics event and then asks the view to navigate.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.cardnotreceived

import com.solvibex.skrillpayments.utils.Utils
import com.solvibex.skrillpayments.utils.sendEvent
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import analytics.AnalyticsHub as Tracker
import com.fenretia.wallet.prepaid.data.network.model.DeliveryAddress
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAvailabilityResponse
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PrepaidCardNotReceivedPresenter(
    tracker: Tracker,
    private val prepaidCardRepository: PrepaidCardRepository
) : BasePresenter<PrepaidCardNotReceivedView>(tracker),
    PrepaidCardNotReceivedPresenterContract {

    private fun showDeliveryDate(prepaidCardExtra: PrepaidCardAvailabilityResponse) {
        // A null `deliveryDate` skips the message entirely, leaving the text the layout defines.
        prepaidCardExtra.deliveryDate?.let { deliveryDate ->
            doIfViewAttached { v: PrepaidCardNotReceivedView ->
                v.showCardNotReceivedMessage(
                    prepaidCardExtra.cardBrand,
                    Utils.getDateFormat().format(deliveryDate.time)
                )
            }
        }
    }

    private fun showDeliveryAddress(deliveryAddress: DeliveryAddress) {
        doIfViewAttached { v: PrepaidCardNotReceivedView ->
            v.hideLoading()
            v.showAddress(
                deliveryAddress.lineOne,
                deliveryAddress.lineTwo,
                deliveryAddress.city,
                deliveryAddress.countryCode,
                deliveryAddress.postalCode
            )
        }
    }

    private fun loadDeliveryAddress(skrillCardId: String, skrillCardProvider: String) {
        // The spinner is shown before subscribing and stays until `doFinally`.
        doIfViewAttached { v: PrepaidCardNotReceivedView -> v.showLoading() }
        // The subscription's `Disposable` is handed to `notifyViewOfLoadingFinished`.
        notifyViewOfLoadingFinished(
            prepaidCardRepository.getDeliveryAddress(skrillCardId, skrillCardProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { doIfViewAttached { view: PrepaidCardNotReceivedView -> view.hideLoading() } }
                .subscribe({ deliveryAddress: DeliveryAddress ->
                    showDeliveryAddress(
                        deliveryAddress
                    )
                }, { e: Throwable -> handleError(e) })
        )
    }

    override fun initialize(prepaidCardExtra: PrepaidCardAvailabilityResponse) {
        // The date message is synchronous and appears before the address request completes.
        showDeliveryDate(prepaidCardExtra)
        loadDeliveryAddress(
            prepaidCardExtra.cardId,
            prepaidCardExtra.provider
        )
    }

    override fun onMyCasesClicked() {
        // The event is sent even when no view is attached to navigate.
        sendEvent(tracker, "my_cases_tapped")
        doIfViewAttached { v: PrepaidCardNotReceivedView -> v.openMyCases() }
    }
}
