/*
 * Looks up a deposit incentive through the loyalty interactor and tells the view which of three
 * states to render. showIncentiveRewards passes an already-built list straight to the view, while
 * loadDepositIncentive runs the lookup inside a coroutine. onPaymentResult repeats that lookup
 * with the same amount, currency and payment option, but only after a successful payment.
 */
package com.fenretia.wallet.loyalty.ui.incentivecard

import com.fenretia.wallet.base.ui.BasePresenter
import aq.IncentiveCardContract
import incentive.card.IncentiveCardView
import app.loyalty.flow.LoyaltyFlowInteractor
import fq.PaymentResult
import ip.IncentiveReward
import app.auth3.ModelProvider as PresenterFacade
import java.math.BigDecimal

class IncentiveCardPresenter(
    presenterFacade: PresenterFacade,
    private val loyaltyFlowInteractor: LoyaltyFlowInteractor
) : BasePresenter<IncentiveCardView>(presenterFacade), IncentiveCardContract {

    override fun showIncentiveRewards(incentiveRewards: List<IncentiveReward>) {
        applyOnView {
            renderIncentiveRewards(incentiveRewards)
        }
    }

    override fun loadDepositIncentive(amount: BigDecimal, currency: String, paymentOption: String) {
        launchCoroutine {
            // runCatching has no onFailure branch, so if the lookup throws, nothing is rendered.
            runCatching {
                loyaltyFlowInteractor.getDepositIncentive(
                    amount = amount,
                    currency = currency,
                    paymentOption = paymentOption
                )
            }.onSuccess { incentive ->
                when {
                    // The order of the checks matters: an incentive that is present and available
                    // renders fully, one that is present but unavailable gets its own view, and
                    // anything without an incentive falls to renderNoIncentive whatever
                    // isAvailable returns.
                    incentive.hasIncentive() && incentive.isAvailable() ->
                        applyOnView { renderIncentive(incentive) }

                    incentive.hasIncentive() && !incentive.isAvailable() ->
                        applyOnView { renderIncentiveUnavailable(incentive) }

                    else ->
                        applyOnView { renderNoIncentive() }
                }
            }
        }
    }

    override fun onPaymentResult(
        result: PaymentResult,
        amount: BigDecimal,
        currency: String,
        paymentOption: String
    ) {

        // Any result other than SUCCESS does nothing.
        if (result == PaymentResult.SUCCESS) {
            loadDepositIncentive(
                amount = amount,
                currency = currency,
                paymentOption = paymentOption
            )
        }
    }
}
