/*
 * Lists what an IncentiveCardView presenter can be asked to do: react to a payment result, load
 * the deposit incentive for an amount, and show a list of rewards.
 */
package incentive.card

import app.mvp.MvpPresenter
import app.rewards.model.IncentiveRewardUiModel
import com.fenretia.wallet.loyalty.ui.rewards.PaymentResult
import java.math.BigDecimal

interface IncentiveCardActions : MvpPresenter<IncentiveCardView> {

    fun onPaymentResult(
        result: PaymentResult,
        amount: BigDecimal,
        currency: String,
        paymentOption: String,
    )

    fun loadDepositIncentive(
        amount: BigDecimal,
        currency: String,
        paymentOption: String,
    )

    fun loadIncentiveRewards(incentiveRewards: List<IncentiveRewardUiModel>)
}
