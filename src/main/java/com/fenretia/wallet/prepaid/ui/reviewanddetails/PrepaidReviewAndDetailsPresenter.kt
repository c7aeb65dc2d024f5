/*
 * Presenter for the prepaid card review screen. It turns a CardReviewConfiguration into view
 * updates and a card application. onCardInformationLoaded maps the address, picks a currency,
 * hides loading, and then starts the apply request in a coroutine. When the request returns, the
 * view is told about success and the new card id. showReviewAndDetails sends the mapped summary
 * plus each detail that is present, and every view update goes through postToView.
 */
package com.fenretia.wallet.prepaid.ui.reviewanddetails

import cardapply.CardApplyRequest
import cardreview.CardReviewConfiguration
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.prepaid.data.network.model.DeliveryAddress
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.fenretia.wallet.prepaid.ui.mapper.DeliveryAddressMapper
import com.fenretia.wallet.prepaid.ui.mapper.ReviewAndDetailsMapper
import com.fenretia.wallet.shared.tracker.Tracking
import javax.inject.Inject

class PrepaidReviewAndDetailsPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    private val prepaidCardRepository: PrepaidCardRepository,
    private val deliveryAddressMapper: DeliveryAddressMapper,
    private val reviewAndDetailsMapper: ReviewAndDetailsMapper
) : BasePresenter<PrepaidReviewAndDetailsContract.PrepaidReviewAndDetailsView>(presenterFacade),
    PrepaidReviewAndDetailsContract.PrepaidReviewAndDetailsPresenter {

    override fun onCardInformationLoaded(userCardInformation: CardReviewConfiguration) {
        val address = deliveryAddressMapper.map(userCardInformation.addressInfo)
        // When the configuration has no currency, the application is sent with "USD".
        val currency = userCardInformation.currency ?: "USD"
        // Loading is hidden before the apply request is launched, so it is not on screen while the
        // request is in flight.
        postToView {
            hideLoading()
        }
        applyForCard(
            currency = currency,
            address = address,
            firstName = userCardInformation.firstName,
            lastName = userCardInformation.lastName,
            phoneNumber = userCardInformation.phoneNumber,
            request = userCardInformation.request
        )
    }

    override fun showReviewAndDetails(reviewAndDetails: CardReviewConfiguration) {
        postToView { this.showReviewAndDetails(reviewAndDetailsMapper.map(reviewAndDetails)) }
        // Each detail is posted only when it is non-null, so the view gets the summary call plus
        // zero to three detail calls.
        reviewAndDetails.firstDetail?.let {
            postToView {
                this.showFirstDetail(it)
            }
        }
        reviewAndDetails.secondDetail?.let {
            postToView {
                this.showSecondDetail(it)
            }
        }
        reviewAndDetails.thirdDetail?.let {
            postToView {
                this.showThirdDetail(it)
            }
        }
    }

    private fun applyForCard(
        currency: String,
        address: DeliveryAddress,
        firstName: String,
        lastName: String,
        phoneNumber: String,
        request: CardApplyRequest? = null
    ) {
        launchCoroutine {
            val response = prepaidCardRepository.apply(
                phoneNumber = phoneNumber,
                currency = currency,
                address = address,
                firstName = firstName,
                lastName = lastName,
                request = request
            )
            // This block runs only after apply returns, so if apply throws, no success, card id or
            // tracking event follows.
            postToView {
                showApplySuccess()
                showCardId(response.cardId)
                Tracking.track(tracker, "ppmc_application_success")
            }
        }
    }
}
