/*
 * Shows deposit incentives on an IncentiveCardView. A successful payment result calls
 * loadDepositIncentive. That method asks LoyaltyFlowInteractor for the incentive inside io, then
 * picks the success, failure or error view from the incentive's visibility and clickability. A
 * reward list goes straight to the view.
 */
package incentive.card

import app.loyalty.flow.LoyaltyFlowInteractor
import app.rewards.model.IncentiveRewardUiModel
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.loyalty.ui.rewards.PaymentResult
import java.math.BigDecimal
import app.auth3.ModelProvider

internal class IncentiveCardPresenter(
    presenterFacade: ModelProvider,
    private val loyaltyFlowInteractor: LoyaltyFlowInteractor,
) : BasePresenter<IncentiveCardView>(presenterFacade),
    IncentiveCardActions {

    override fun onPaymentResult(
        result: PaymentResult,
        amount: BigDecimal,
        currency: String,
        paymentOption: String,
    ) {
        // Any other result is ignored, so no incentive is loaded and the view stays as it was.
        if (result == PaymentResult.SUCCESS) {
            loadDepositIncentive(amount, currency, paymentOption)
        }
    }

    override fun loadDepositIncentive(amount: BigDecimal, currency: String, paymentOption: String) {
        io {
            // runCatching catches any exception the interactor throws, so it does not escape the
            // io block.
            val trial = kotlin.runCatching {
                loyaltyFlowInteractor
                    .loadLoyaltyRedeemIncentiveForDeposit(
                        amount,
                        currency,
                        paymentOption
                    )
            }
            // Only a successful call reaches the view.
            if (trial.isSuccess) {
                val incentive = trial.getOrThrow()
                // Visible and clickable shows success, visible but not clickable shows failure,
                // and a hidden incentive falls through to the load error.
                when {
                    incentive.isVisible && incentive.isClickable ->
                        applyOnView { showDepositSuccess(incentive) }
                    incentive.isVisible && !incentive.isClickable ->
                        applyOnView { showDepositFailure(incentive) }
                    else -> applyOnView { showLoadError() }
                }
            }
        }
    }

    override fun loadIncentiveRewards(incentiveRewards: List<IncentiveRewardUiModel>) {
        applyOnView {
            showRewardsOnView(incentiveRewards, this)
        }
    }

    private fun showRewardsOnView(
        incentiveRewards: List<IncentiveRewardUiModel>,
        view: IncentiveCardView
    ) {
        view.showIncentiveRewards(incentiveRewards)
    }
}
